/*
 * Retries the first shop image once after its initial load fails, this time without a callback.
 * The product is picked by the shared index n as it stands when the error comes back.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.ComboProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

class LoadSingleComboImageCallback constructor(
    private val products: ComboProducts,
    private val n: Ref.IntRef,
    private val shopImage: RoundedImageView
) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {
        // A null list or an out-of-range n throws from inside this callback, because nothing here
        // catches it.
        Picasso.get().load(products.allProductsArrayList!![n.element].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 720)
            .into(shopImage)
    }
}
