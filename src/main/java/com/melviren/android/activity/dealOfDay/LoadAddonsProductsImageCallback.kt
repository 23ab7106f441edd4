/*
 * Picasso callback for an add-on product image: onSuccess is empty, and onError loads the
 * product's image URL again into the given view, resized to 540 by 540.
 */
package com.melviren.android.activity.dealOfDay

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class LoadAddonsProductsImageCallback(
    private val alProducts: AllProducts,
    private val shopImage: RoundedImageView?
) :
    Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // No callback is attached here, so a repeated failure ends with the banner_loading
        // drawable. A null shopImage makes the !! throw when the error arrives.
        Picasso.get().load(alProducts.productImage).placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading).resize(540, 540).into(shopImage!!)
    }
}
