package com.melviren.android.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * Turns the Uri of a document picked for a pickup-and-drop order into a File to upload. Picked
 * documents come as content Uris with no path of their own, so their bytes are copied into the
 * app's cache under the document's display name.
 */
object PickndropFileUtils {

    /**
     * The file of a file Uri, or a cache copy of a content Uri's document; null when the content
     * cannot be opened.
     */
    @JvmStatic
    fun getFile(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        // A file Uri already names its file, so nothing is copied.
        if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path?.let { File(it) }
        }
        try {
            // A provider that hands back no stream gives null; failures while opening or copying
            // are caught below.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val dir = File(context.cacheDir, "pickndrop")
            // The result of mkdirs is not checked; if the directory is still missing,
            // FileOutputStream throws and the method returns null.
            dir.mkdirs()
            // A file of the same name in the cache is overwritten, so two documents with one
            // display name share a single copy and the later one wins.
            val file = File(dir, getFileName(context, uri))
            // use closes both streams, also when the copy fails halfway.
            input.use { source ->
                FileOutputStream(file).use { target -> source.copyTo(target) }
            }
            return file
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The provider's display name, or else the Uri's last segment, reduced to a bare file name.
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var name: String? = null
        try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0) name = cursor.getString(index)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty display name falls back to the Uri's last segment, as a missing one does.
        if (name.isNullOrEmpty()) name = uri.lastPathSegment
        // "a/b.pdf" gives "b.pdf", so the copy lands directly in the pickndrop directory.
        val bare = name?.substringAfterLast('/')
        // A null name, or one ending in "/", becomes "document".
        return if (bare.isNullOrEmpty()) "document" else bare
    }
}
