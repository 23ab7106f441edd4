/*
 * Adapts a one-argument Kotlin function to LiveData's Observer callback and exposes that function
 * through FunctionAdapter.
 */
package com.melviren.android.activity.batch

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; equality follows the wrapped function.
internal class BatchPickupDropPaymentSelectionObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function.invoke(value)
    /**
     * Equality requires both Observer and FunctionAdapter, so a plain Observer or a bare function
     * is never equal to this wrapper.
     */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionAdapter &&
            this.functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashing the delegate gives equal wrappers equal hash codes, as the equals contract requires.
     */
    override fun hashCode() = this.functionDelegate.hashCode()
}
