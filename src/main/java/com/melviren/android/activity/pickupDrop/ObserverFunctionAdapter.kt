/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, with equality and hash code
 * taken from the wrapped function, so two adapters around one function count as the same observer
 * when it is added or removed.
 */
package com.melviren.android.activity.pickupDrop

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function so it can be registered as a LiveData Observer
internal class ObserverFunctionAdapter(private val function: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only an Observer that is also a FunctionAdapter can be equal, and only when both wrap an
        // equal function.
        if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(el: Any?) {
        (function as Function1<in Any?, Unit>).invoke(el)
    }
}
