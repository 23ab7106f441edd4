/*
 * Logs the name of every ImageProvider passed to it as a debug message under the ImagePicker tag.
 */
package com.melviren.android.activity.pickupDrop

import android.util.Log

import com.github.dhaval2404.imagepicker.constant.ImageProvider

internal object GoogleApiClientImageProviderLogger : (ImageProvider) -> Unit {
    override fun invoke(imageProvider: ImageProvider) {
        Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.name)
    }
}
