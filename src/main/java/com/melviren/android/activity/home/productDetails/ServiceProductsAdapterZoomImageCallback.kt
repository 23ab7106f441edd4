/*
 * Picasso callback for the enlarged product image. On failure it reloads the entry at the captured
 * position of the adapter's allProductsArrayList into the given rounded view. The retry has no
 * callback, so a second failure just keeps the loading banner.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Holds the adapter, the row position and the target view until Picasso reports the first load's
 * result.
 */
class ServiceProductsAdapterZoomImageCallback internal constructor(internal val adapter: AllServiceProductsDetails.ServiceProductsAdapter, internal val position: Int, internal val shopImage: RoundedImageView?) : Callback {
    /**
     * This retry resizes to 540 by 720, a taller shape than the 540 by 540 retries elsewhere.
     */
    public override fun onError(e: Exception?) {
        // Looks up the product at the captured position; a changed list can shift or invalidate
        // that index.
        Picasso.get().load(adapter.allProductsArrayList.get(position).productImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 720).into(shopImage!!)
    }

    public override fun onSuccess() {
    }
}
