/*
 * Checks two helpers that turn a Uri into a File. A fake provider answers every query with one row
 * holding a data path and a display name. FileUtils.getFile should return a file Uri's path, a
 * content Uri's data column, or null otherwise. PickndropFileUtils.getFile should copy a content
 * Uri's stream into the cache under the display name.
 */
package com.melviren.android.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** Answers queries as a media or document provider does: a _data path and a display name. */
class FakeFileProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the uri and all arguments, so every uri under the authority gets the same single
     * row; both tests rely on this.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME))
        // The display name differs from DATA_PATH's file name, so a test can tell which column a
        // helper read.
        cursor.addRow(arrayOf<Any>(DATA_PATH, "invoice.pdf"))
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.melviren.test.files"
        const val DATA_PATH = "/storage/emulated/0/Pictures/item.jpg"
    }
}

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @Test
    fun fileAndContentUrisGiveTheFileTheyNameOnTheDevice() {
        val context = RuntimeEnvironment.getApplication()
        // Registers the fake under AUTHORITY so the content Uri below resolves to it.
        Robolectric.setupContentProvider(FakeFileProvider::class.java, FakeFileProvider.AUTHORITY)

        assertEquals("/data/cache/photo.jpg",
            FileUtils.getFile(context, Uri.parse("file:///data/cache/photo.jpg"))!!.path)
        assertEquals(FakeFileProvider.DATA_PATH,
            FileUtils.getFile(context, Uri.parse("content://${FakeFileProvider.AUTHORITY}/images/42"))!!.path)
        assertNull(FileUtils.getFile(context, Uri.parse("https://example.com/a.jpg")))
    }

    @Test
    fun pickedDocumentIsCopiedIntoTheCacheUnderItsDisplayName() {
        val context = RuntimeEnvironment.getApplication()
        val bytes = "%PDF-1.4 test".toByteArray()
        val uri = Uri.parse("content://${FakeFileProvider.AUTHORITY}/document/7")
        Robolectric.setupContentProvider(FakeFileProvider::class.java, FakeFileProvider.AUTHORITY)
        // The shadow resolver serves these bytes when the helper opens this uri.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))

        val file = PickndropFileUtils.getFile(context, uri)!!

        assertEquals("invoice.pdf", file.name)
        // The grandparent check means the copy sits one folder below cacheDir, not directly in it.
        assertEquals(context.cacheDir, file.parentFile!!.parentFile)
        assertArrayEquals(bytes, file.readBytes())
        // A file Uri is expected back as its own path, with no copy made.
        assertEquals("/data/cache/a.pdf", PickndropFileUtils.getFile(context, Uri.parse("file:///data/cache/a.pdf"))!!.path)
    }
}
