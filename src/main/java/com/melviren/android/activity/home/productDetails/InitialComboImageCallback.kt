/*
 * Handles the first combo image load made when the details arrive: success does nothing, and an
 * error retries once.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.ComboProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Ref

internal class InitialComboImageCallback(
    private val comboProducts: ComboProducts,
    private val index: Ref.IntRef,
    private val shopImage: RoundedImageView
) :
    Callback {
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        // The same index object is shared with the paging buttons, so the retry targets the
        // current position; no callback is passed, so a second failure stays on the error
        // drawable.
        Picasso.get().load(comboProducts.allProductsArrayList!![index.element].productImage)
            .placeholder(R.drawable.banner_loading)
            .error(R.drawable.banner_loading)
            .resize(540, 720).into(shopImage)
    }
}
