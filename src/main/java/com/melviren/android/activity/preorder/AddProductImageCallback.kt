/*
 * Picasso callback that does nothing on success and, when a load fails, retries the product's
 * image into the same rounded view at 540x540 with the loading banner as placeholder and error
 * image.
 */
package com.melviren.android.activity.preorder

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class AddProductImageCallback(
    private val allProducts: AllProducts,
    private val shopImage: RoundedImageView?
) : Callback {
    override fun onSuccess() {}
    /**
     * The retry passes no callback, so a second failure just leaves the banner in place.
     */
    override fun onError(e: Exception) {
        Picasso.get().load(allProducts.productImage).placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading).resize(540, 540).into(shopImage!!)
    }

}
