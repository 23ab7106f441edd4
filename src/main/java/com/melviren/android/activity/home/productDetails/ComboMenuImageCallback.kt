/*
 * Picasso callback for one combo menu row. When the first load into the row's productImg fails,
 * onError loads the same URL again from the adapter's societyDetails list. The retry has no
 * callback of its own, so a second failure ends on the loading banner and does not loop.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ComboMenuImageCallback internal constructor(internal val adapter: AllServiceProductsDetails.ComboMenuAdapter, internal val position: Int, internal val holder: AllServiceProductsDetails.ComboMenuAdapter.MyViewHolder) : Callback {
    /**
     * On a failed load, retries the same product image once with the loading banner as both
     * placeholder and error image, resized to 540 by 540.
     */
    public override fun onError(e: Exception?) {
        // Reads the list entry at the captured position, so the list must still hold that index
        // when the error fires.
        Picasso.get().load(adapter.societyDetails.get(position).productImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(holder.productImg)
    }

    /**
     * Success needs no work, since the first request has already put the image into the view.
     */
    public override fun onSuccess() {
    }
}
