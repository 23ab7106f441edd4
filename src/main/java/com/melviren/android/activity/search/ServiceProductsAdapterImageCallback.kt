/*
 * Gives a ServiceProductsAdapter product image a single fallback attempt. A successful load needs
 * no further work. A failed load is retried once with a 540 by 540 resize and the loading
 * drawable, into the holder and position given to the constructor.
 */
package com.melviren.android.activity.search

import com.melviren.android.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Picasso callback for a product image in ServiceProductsAdapter.
 * When the first load fails, the image is loaded again with a placeholder and fixed size.
 */
class ServiceProductsAdapterImageCallback internal constructor(
    private val adapter: SearchRestaurantsProductsActivity.ServiceProductsAdapter,
    private val position: Int,
    private val holder: SearchRestaurantsProductsActivity.ServiceProductsAdapter.ViewHolder
) : Callback {

    /**
     * A successful load leaves the bound image unchanged and starts no further request.
     */
    override fun onSuccess() {
        // Image loaded successfully
    }

    /**
     * The URL is read again from allProductsArrayList at position when the failure arrives. The
     * retry is resized to 540 by 540 and uses the loading drawable for placeholder and error. It
     * has no callback, so a second failure does not retry again.
     */
    override fun onError(e: Exception?) {
        // Indexing allProductsArrayList with the captured position throws when the list has
        // shrunk, and holder.productImg!! throws when the view is null.
        Picasso.get().load(adapter.allProductsArrayList[position].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 540)
            .into(holder.productImg!!)
    }
}
