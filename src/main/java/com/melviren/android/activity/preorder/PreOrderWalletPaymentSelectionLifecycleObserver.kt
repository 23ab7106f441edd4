package com.melviren.android.activity.preorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that passes every value it receives to the given function.
 * Two observers are equal when they wrap the same function.
 */
internal class PreOrderWalletPaymentSelectionLifecycleObserver(
    private val handler: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Equality goes by the wrapped function alone, so two observers built around the same function
     * count as one, for example when LiveData looks up an observer to remove it.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash code follows the wrapped function so that it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(resource: Any?) {
        handler(resource)
    }
}
