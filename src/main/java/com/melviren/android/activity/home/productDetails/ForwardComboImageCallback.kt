/*
 * Handles the outcome of a forward-button image load: success is ignored, and a failed load is
 * tried once more.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.ComboProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

internal class ForwardComboImageCallback(
    private val   comboProducts: ComboProducts,
    private val index: Ref.IntRef,
    private val shopImage: RoundedImageView
) : Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // The index is read when the error arrives, not when the load began; this retry has no
        // callback, so it is never repeated and a second failure leaves the error drawable.
        Picasso.get().load(comboProducts.allProductsArrayList!![index.element].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 720)
            .into(shopImage)
    }
}
