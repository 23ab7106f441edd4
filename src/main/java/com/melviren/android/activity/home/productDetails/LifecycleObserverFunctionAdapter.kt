/*
 * Turns a plain Kotlin function into a LiveData Observer of combo details, passing each onChanged
 * value, including null, straight to that function. Equality and hashing depend only on the
 * wrapped function, so two adapters around the same function are equal.
 */
package com.melviren.android.activity.home.productDetails

import androidx.lifecycle.Observer
import com.melviren.android.model.all_products.products.AllSingleComboProductsDetails
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverFunctionAdapter constructor(
    private val function: (AllSingleComboProductsDetails?) -> Unit
) : Observer<AllSingleComboProductsDetails?>, FunctionAdapter {
    override fun onChanged(t: AllSingleComboProductsDetails?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // The other object must also be both an Observer and a FunctionAdapter, and it must return
        // the same function delegate.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
