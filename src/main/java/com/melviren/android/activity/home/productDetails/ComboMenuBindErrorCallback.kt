/*
 * Retries a combo menu row's product image once after Picasso reports a failed load. The reload
 * goes out without a callback, so a second failure just leaves the banner_loading drawable in
 * place.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ComboMenuBindErrorCallback constructor(
    private val adapter: AllComboProductDetails.ComboMenuAdapter,
    private val position: Int,
    private val holder: AllComboProductDetails.ComboMenuAdapter.MyViewHolder
) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {
        // The row is looked up by the position stored at construction, and the cast throws
        // ClassCastException unless that element is an AllProducts.
        val allProducts = adapter.societyDetails[position] as AllProducts
        Picasso.get()
            .load(allProducts.productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 540)
            .into(holder.productImg)
    }
}
