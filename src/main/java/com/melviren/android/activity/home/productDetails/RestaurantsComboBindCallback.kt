/*
 * Retries a restaurant combo row's image once after Picasso reports a failure. It reloads the
 * combo's comboImage at 540 by 540, tagged with the adapter's cont value, and uses no callback, so
 * a second failure just shows banner_loading.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.melviren.android.model.all_products.products.ComboProducts
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class RestaurantsComboBindCallback constructor(
    private val adapter: AllComboProductDetails.RestaurantsComboAdapter,
    private val position: Int,
    private val holder: AllComboProductDetails.RestaurantsComboAdapter.ViewHolder
) : Callback {
    override fun onSuccess() {}
    override fun onError(e: Exception) {
        val comboProducts = adapter.mData[position] as ComboProducts
        Picasso.get()
            .load(comboProducts.comboImage.toString())
            .placeholder(R.drawable.banner_loading)
            .tag(adapter.cont)
            .error(R.drawable.banner_loading)
            .resize(540, 540)
            .into(holder.offer_image)

    }
}
