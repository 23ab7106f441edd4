/*
 * Adapts a one-argument Kotlin function to an androidx Observer. onChanged passes each LiveData
 * value straight to the function. getFunctionDelegate exposes that function, so equals and
 * hashCode can compare wrappers by it.
 */
package com.melviren.android.activity.preorder

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin lambda as a LiveData observer. Equality and hash go by the wrapped function, so
 * two wrappers of one lambda count as the same observer.
 */
internal class AllPreOrderProductDetailsObserver constructor(private val function: Function1<Any?, Unit>) :
    androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Each value goes to the function unchanged, including null.
     */
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also exposes a function delegate, not only this class.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the delegate so that wrappers that are equal also share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
