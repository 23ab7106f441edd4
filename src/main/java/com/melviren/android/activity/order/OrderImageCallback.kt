package com.melviren.android.activity.order

import android.widget.ImageView
import com.melviren.android.R
import com.melviren.android.model.trackorder.TrackSingleGetOrder
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Picasso callback; when the first image load fails it retries with the delivery partner image.
 */
class OrderImageCallback(private val body: TrackSingleGetOrder, private val trackMap: TrackMap):Callback {
    override fun onSuccess() {

    }

    override fun onError(e: java.lang.Exception) {
        // Shows the loading banner if the order has no delivery partner; the loading banner is used both while
        // loading and on error.
        Picasso.get().load(body.delivery_partner?.let { it.image.toString() })
            .placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading)
            .into(trackMap.activitySingleOrderDetailsBinding.deliveryImg as ImageView)
    }
}
