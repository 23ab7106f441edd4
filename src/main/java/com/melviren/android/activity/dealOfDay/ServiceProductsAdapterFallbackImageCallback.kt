/*
 * Picasso callback for a list row's product image: success does nothing, and failure loads that
 * row's product image again into the holder's image view at 540 by 540.
 */
package com.melviren.android.activity.dealOfDay

import com.melviren.android.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ServiceProductsAdapterFallbackImageCallback(
    private val adapter: DealProductsDetails.ServiceProductsAdapter,
    private val i: Int,
    private val holder: DealProductsDetails.ServiceProductsAdapter.ViewHolder
) :
    Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // The product is looked up in the adapter's list only when the error arrives, so i must
        // still be in range then. productImg must also be non-null.
        Picasso.get().load(adapter.allProductsArrayList[i].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading).resize(540, 540).into(holder.productImg!!)
    }
}
