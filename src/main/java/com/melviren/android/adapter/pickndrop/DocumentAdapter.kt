package com.melviren.android.adapter.pickndrop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.databinding.ItemUploadFilesBinding

/**
 * Lists the documents sent with a pickup-and-drop order on its details screen, by file name.
 */
class DocumentAdapter(private val cont: Context, private val mData: ArrayList<String>) :
    RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemUploadFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = mData[position]
        // For ".../docs/bill.pdf" the row shows "bill.pdf". A string with no '/' is shown whole.
        holder.binding.file.text = url.substringAfterLast('/')
        // A sent document can't be taken back, so the row has no remove icon.
        holder.binding.fileRightIcon.visibility = View.GONE
    }

    override fun getItemCount() = mData.size

    class ViewHolder(val binding: ItemUploadFilesBinding) : RecyclerView.ViewHolder(binding.root)
}
