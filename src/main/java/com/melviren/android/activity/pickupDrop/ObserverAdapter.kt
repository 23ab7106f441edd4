package com.melviren.android.activity.pickupDrop

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Used in place of the SAM constructor of Observer: forwards onChanged to the
 * wrapped function, and compares equal to any other adapter wrapping the same function.
 *
 * @property function the function called with each changed value
 */
internal class ObserverAdapter<T:Any?>(
    private val function: (T) -> Unit
):Observer<T>,FunctionAdapter{
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash depend only on the wrapped function, so removing an observer works with a
     * new adapter around the same function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }


}
