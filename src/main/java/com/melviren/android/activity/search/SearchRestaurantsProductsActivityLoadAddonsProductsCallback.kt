package com.melviren.android.activity.search

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Picasso callback for the addons product image.
 * When the first load fails, the image is loaded again with a placeholder and fixed size.
 */
class SearchRestaurantsProductsActivityLoadAddonsProductsCallback internal constructor(
    private val allProducts: AllProducts,
    private val shopImage: RoundedImageView?
) : Callback {

    override fun onSuccess() {
        // Image loaded successfully
    }

    /**
     * The retry loads the same URL again, resized to 540 by 540, with the loading drawable as both
     * placeholder and error image. No callback is passed, so a second failure only shows that
     * drawable and does not retry again.
     */
    override fun onError(e: Exception?) {
        Picasso.get().load(allProducts.productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 540)
            .into(shopImage!!)
    }
}
