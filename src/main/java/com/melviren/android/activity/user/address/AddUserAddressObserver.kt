/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each onChanged value to
 * it; equality and hashing both go through the wrapped function.
 */
package com.melviren.android.activity.user.address

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddUserAddressObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same function compare equal, so LiveData treats them as one observer
     * when adding or removing.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun: Function<*> = getFunctionDelegate()
        return if (other is Observer<*> && other is FunctionAdapter) {
            val otherFun: Function<*> = other.getFunctionDelegate()
            thisFun == otherFun
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(
            value
        )
    }
}
