package com.melviren.android.adapter.pickndrop

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.databinding.ItemUploadFilesBinding

/**
 * Lists the documents picked for a pickup-and-drop order by file name; the remove icon takes a
 * document out of the list the screen uploads.
 */
class UploadFilesAdapter(private val cont: Context, private val mData: ArrayList<Uri>) :
    RecyclerView.Adapter<UploadFilesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemUploadFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.file.text = getFileName(mData[position])
        holder.binding.fileRightIcon.setOnClickListener {
            // The row's current position, since earlier removals shift the rows up.
            val pos = holder.bindingAdapterPosition
            // NO_POSITION means the row is already leaving the list, so a second tap during the
            // removal animation does nothing.
            if (pos != RecyclerView.NO_POSITION) {
                // mData is the list the screen passed in, so the removal also drops the document
                // from what it uploads.
                mData.removeAt(pos)
                notifyItemRemoved(pos)
                // Rebinds the rows from pos onward so they show the data that moved up into them.
                notifyItemRangeChanged(pos, mData.size)
            }
        }
    }

    /**
     * The provider's display name of the document, or else the Uri's last segment.
     */
    private fun getFileName(uri: Uri): String {
        try {
            // A null cursor, a missing column (index -1) or an empty name all fall through to the
            // Uri-based name. use() closes the cursor on every path.
            cont.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (index >= 0 && !cursor.getString(index).isNullOrEmpty()) {
                            return cursor.getString(index)
                        }
                    }
                }
        } catch (e: Exception) {
            // Any query error also falls through to the Uri-based name.
            e.printStackTrace()
        }
        // For a content Uri whose last segment decodes to "primary:Download/b.pdf" this gives
        // "b.pdf". A Uri with no path shows its whole string.
        return uri.lastPathSegment?.substringAfterLast('/') ?: uri.toString()
    }

    override fun getItemCount() = mData.size

    class ViewHolder(val binding: ItemUploadFilesBinding) : RecyclerView.ViewHolder(binding.root)
}
