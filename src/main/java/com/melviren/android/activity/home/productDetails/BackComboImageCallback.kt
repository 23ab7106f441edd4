/*
 * Handles the outcome of a back-button image load: success needs no action, and an error triggers
 * one retry.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.ComboProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

internal class BackComboImageCallback(
    private val   comboProducts: ComboProducts,
    private val index: Ref.IntRef,
    private val shopImage: RoundedImageView
) : Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // Uses the shared index at error time, so it loads whatever position is current; with no
        // callback attached, a second failure just shows the error drawable.
        Picasso.get().load(comboProducts.allProductsArrayList!![index.element].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 720)
            .into(shopImage)
    }
}
