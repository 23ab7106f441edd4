/*
 * Picasso callback for a service product row: onSuccess is empty, and onError reloads the image of
 * the product at index i into the row's view.
 */
package com.melviren.android.activity.dealOfDay

import com.melviren.android.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ServiceProductsAdapterImageCallback(
    private val adapter: DealProductsDetails.ServiceProductsAdapter,
    private val i: Int,
    private val holder: DealProductsDetails.ServiceProductsAdapter.ViewHolder
) :
    Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // Index i is resolved against allProductsArrayList at error time, not at construction, so
        // a shrunken list can throw. This load has no callback, so it does not repeat.
        Picasso.get().load(adapter.allProductsArrayList[i].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading).resize(540, 540).into(holder.productImg!!)
    }
}
