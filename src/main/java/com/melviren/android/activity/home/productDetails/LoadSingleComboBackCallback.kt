/*
 * Retries the shop image once after a back-button load fails, this time without a callback. The
 * shared index n is read when the error arrives, not when the first request was made.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.ComboProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

class LoadSingleComboBackCallback constructor(
    private val products: ComboProducts,
    private val n: Ref.IntRef,
    private val shopImage: RoundedImageView
) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {
        // If n changed between the request and the error, this loads the product at the new index.
        Picasso.get().load(products.allProductsArrayList!![n.element].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 720)
            .into(shopImage)
    }
}
