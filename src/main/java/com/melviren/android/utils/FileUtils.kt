package com.melviren.android.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File

/**
 * Turns a content or file Uri into the File it stands for on the device, for uploads.
 */
object FileUtils {

    /**
     * The file behind [uri]: the path of a file Uri, the external-storage, download or media file
     * a document Uri names, or the "_data" path a content provider reports. Null when no path can
     * be found.
     */
    @JvmStatic
    fun getFile(context: Context, uri: Uri?): File? {
        // A null Uri gives null rather than a File with no path.
        if (uri == null) return null
        val path = getPath(context, uri) ?: return null
        return File(path)
    }

    private fun getPath(context: Context, uri: Uri): String? {
        // Document Uris are tried first, because their path names a document id, not a file; each
        // provider's id is read its own way.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    // "primary:Download/a.pdf" is Download/a.pdf on the primary volume.
                    val split = docId.split(":")
                    // The size check keeps an id with no colon, e.g. "primary", from reaching
                    // split[1]. Only the primary volume is mapped; ids of other volumes end in
                    // null.
                    if ("primary".equals(split[0], ignoreCase = true) && split.size > 1) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // A "raw:" id already holds the full path after its four-character prefix.
                    if (docId.startsWith("raw:")) return docId.substring(4)
                    // An id that is not a number names no download row, so the result is null
                    // instead of a parse exception.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id)
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // "image:42" is row 42 of the image table.
                    val split = docId.split(":")
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
            // A document Uri that no branch above resolved gives null; it is never retried as a
            // plain content Uri.
            return null
        }
        // The scheme is lower-cased, so "Content" or "FILE" match too.
        return when (uri.scheme?.lowercase()) {
            "content" -> getDataColumn(context, uri, null, null)
            "file" -> uri.path
            else -> null
        }
    }

    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)
            // Only the first row counts; an empty result or a provider without the "_data" column
            // gives null.
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0) return cursor.getString(index)
            }
        } catch (e: Exception) {
            // Any query failure, such as a SecurityException, is logged and ends in null.
            e.printStackTrace()
        } finally {
            // The finally block also closes the cursor when the path is returned from inside try.
            cursor?.close()
        }
        return null
    }
}
