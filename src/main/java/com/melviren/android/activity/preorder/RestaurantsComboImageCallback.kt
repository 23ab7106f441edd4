/*
 * Picasso callback for a combo-list row that does nothing on success. When a load fails, it
 * retries the product at this adapter position into the row's offer_image at 540x540, tagged with
 * the adapter's cont and showing the loading banner.
 */
package com.melviren.android.activity.preorder

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class RestaurantsComboImageCallback(
    private val adapter: AllPreOrderProductDetails.RestaurantsComboAdapter,
    private val position: Int,
    private val holder: AllPreOrderProductDetails.RestaurantsComboAdapter.ViewHolder?
) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {
        // Each mData entry is cast to AllProducts, so a different item type at this position
        // throws ClassCastException.
        Picasso.get().load((adapter.mData[position] as AllProducts).productImage.toString())
            .placeholder(R.drawable.banner_loading).tag(adapter.cont)
            .error(R.drawable.banner_loading).resize(540, 540)
            .into(holder!!.offer_image)
    }

}
