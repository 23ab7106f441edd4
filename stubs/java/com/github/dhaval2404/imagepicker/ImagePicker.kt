// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which the registry does
// not serve. ImagePicker.with(activity)...start(requestCode) opens the system picker for an image
// (ACTION_GET_CONTENT, limited to the given MIME types) for a result; the caller's onActivityResult
// gets RESULT_OK with the picked image's Uri as data.data, or RESULT_CANCELED. Crop, compress,
// maxResultSize and saveDir are accepted but not applied: the Uri of the picked image is returned
// as it is.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import java.io.File

class ImagePicker {
    companion object {
        /** Result code a picker reports when it could not produce an image. */
        const val RESULT_ERROR = 64

        /** The error text an ImagePicker result carries, or a generic one. */
        const val EXTRA_ERROR = "extra.error"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        @JvmStatic
        fun getError(data: Intent?): String =
            data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val activity: Activity) {
        private var mimeTypes: Array<String> = emptyArray()
        private var imageProviderInterceptor: ((ImageProvider) -> Unit)? = null

        fun crop(): Builder = this
        fun cropSquare(): Builder = this
        fun compress(maxSize: Int): Builder = this
        fun maxResultSize(width: Int, height: Int): Builder = this
        fun saveDir(file: File): Builder = this

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        fun setImageProviderInterceptor(interceptor: (ImageProvider) -> Unit): Builder {
            imageProviderInterceptor = interceptor
            return this
        }

        /** Called when the provider chooser is dismissed; this picker shows none, so never called. */
        fun setDismissListener(listener: () -> Unit): Builder = this

        fun start(reqCode: Int) {
            // The interceptor always gets GALLERY here. The library instead reports the source the
            // user picks in its chooser.
            imageProviderInterceptor?.invoke(ImageProvider.GALLERY)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
            if (mimeTypes.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            }
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
