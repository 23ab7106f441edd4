/*
 * Wraps a function as a LiveData Observer and passes every changed value straight to it.
 */
package com.melviren.android.activity.checkout

import androidx.lifecycle.Observer

internal class PaymentWebviewObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is PaymentWebviewObserver && function == other.function

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
