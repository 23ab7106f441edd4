/*
 * Picasso callback for the product image in a repeat-cart view: success is ignored, and on failure
 * it loads the same product image again into the rounded view.
 */
package com.melviren.android.activity.dealOfDay

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class RepeatCartDialogImageCallback(
    private val alProducts: AllProducts,
    private val shopImage: RoundedImageView?
) :
    Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // The reload has no callback, so a second failure leaves banner_loading in place instead
        // of repeating. shopImage must not be null here, or the !! throws.
        Picasso.get().load(alProducts.productImage).placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading).resize(540, 540).into(shopImage!!)
    }
}
