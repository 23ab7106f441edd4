/*
 * Picasso callback for the product image in the repeat-cart dialog. It keeps the product and its
 * view, and on failure loads productImage into the view once more. The retry has no callback, so a
 * repeated failure leaves the loading banner showing.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class RepeatCartDialogImageCallback internal constructor(internal val allProducts: AllProducts, internal val shopImage: RoundedImageView?) : Callback {
    /**
     * Fallback load: retries the product image, showing the loading banner while loading and if
     * this retry fails too.
     */
    public override fun onError(e: Exception?) {
        // Throws if shopImage is null, since the view is force-unwrapped.
        Picasso.get().load(allProducts.productImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(shopImage!!)
    }

    /**
     * Success needs no work; the first load already filled the view.
     */
    public override fun onSuccess() {
    }
}
