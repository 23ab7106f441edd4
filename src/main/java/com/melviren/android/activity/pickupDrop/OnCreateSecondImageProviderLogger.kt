/*
 * Takes an ImageProvider and logs its name at debug level under the ImagePicker tag, with no other
 * effect.
 */
package com.melviren.android.activity.pickupDrop

import android.util.Log

import com.github.dhaval2404.imagepicker.constant.ImageProvider

internal object OnCreateSecondImageProviderLogger : (ImageProvider) -> Unit {
    override fun invoke(imageProvider: ImageProvider) {
        Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.name)
    }
}
