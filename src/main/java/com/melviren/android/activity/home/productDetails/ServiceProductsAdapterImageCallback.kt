/*
 * Picasso callback that gives a service product row one retry. On failure it reloads the image of
 * the allProductsArrayList entry at the captured position into the holder's productImg. The retry
 * carries no callback, so it cannot trigger itself again.
 */
package com.melviren.android.activity.home.productDetails

import com.melviren.android.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ServiceProductsAdapterImageCallback internal constructor(internal val adapter: AllServiceProductsDetails.ServiceProductsAdapter, internal val position: Int, internal val holder: AllServiceProductsDetails.ServiceProductsAdapter.ViewHolder) : Callback {
    /**
     * Retries the product image at 540 by 540 with the loading banner as placeholder and error
     * image.
     */
    public override fun onError(e: Exception?) {
        // Throws if the holder's productImg is null, since it is force-unwrapped.
        Picasso.get().load(adapter.allProductsArrayList.get(position).productImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(holder.productImg!!)
    }

    /**
     * Success needs no work, because the first load has already filled the row.
     */
    public override fun onSuccess() {
    }
}
