/*
 * Picasso callback that ignores success and, on failure, reloads the product's image into the same
 * rounded view at 540x540 with the loading banner as both placeholder and error image.
 */
package com.melviren.android.activity.preorder

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class UpdateProductImageCallback(
    private val allProducts: AllProducts,
    private val shopImage: RoundedImageView?
) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {
        // No callback is attached to this retry, so a repeated failure stops at the error banner.
        Picasso.get().load(allProducts.productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 540)
            .into(shopImage!!)
    }

}
