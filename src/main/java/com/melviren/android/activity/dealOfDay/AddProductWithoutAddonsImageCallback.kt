/*
 * Picasso callback for a product image load: success does nothing, while failure starts one more
 * load of the product's image URL into the same rounded image view.
 */
package com.melviren.android.activity.dealOfDay

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class AddProductWithoutAddonsImageCallback(
    private val products: AllProducts,
    private val shopImage: RoundedImageView?
) :
    Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // This second load has no callback, so if it also fails it shows banner_loading instead of
        // trying again. shopImage must be non-null at this point or the !! throws.
        Picasso.get().load(products.productImage).placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading).resize(540, 540).into(shopImage!!)
    }
}
