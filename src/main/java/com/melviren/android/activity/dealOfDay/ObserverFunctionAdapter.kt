/*
 * Wraps a one-argument function as a LiveData Observer, and onChanged passes each new value
 * straight to that function.
 */
package com.melviren.android.activity.dealOfDay

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter(private val function: kotlin.Function1<Any?, Unit>) :
    Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * equals and hashCode both go by the wrapped function, so two adapters around the same
     * function compare equal and hash alike wherever observers are compared.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): kotlin.Function<*> =
        function

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
