/*
 * Picasso callback for a restaurant combo card. When the card image fails, onError loads the
 * comboImage of the adapter's mData entry at the captured position into the holder's offer_image.
 * It does this once and with no callback, so repeated failures end on the loading banner.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class RestaurantsComboImageCallback internal constructor(internal val adapter: AllServiceProductsDetails.RestaurantsComboAdapter, internal val position: Int, internal val holder: AllServiceProductsDetails.RestaurantsComboAdapter.ViewHolder?) : Callback {
    /**
     * Retry uses a 580 by 740 size and tags the request with the adapter's cont, unlike the square
     * product retries.
     */
    public override fun onError(e: Exception?) {
        // The holder is nullable but force-unwrapped, so a null holder throws here.
        Picasso.get().load("""${adapter.mData.get(position).comboImage}""").placeholder(R.drawable.banner_loading).tag(adapter.cont).error(R.drawable.banner_loading).resize(580, 740).into(holder!!.offer_image)
    }

    /**
     * Success needs no work; the card image is already set.
     */
    public override fun onSuccess() {
    }
}
