/*
 * Dismiss callback that only writes a debug line under the ImagePicker tag.
 */
package com.melviren.android.activity.pickupDrop

import android.util.Log

internal object GoogleApiClientDismissLogger : () -> Unit {
    override fun invoke() {
        Log.d("ImagePicker", "onDismiss")
    }
}
