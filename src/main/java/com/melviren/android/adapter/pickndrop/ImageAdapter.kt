/*
 * Binds each image URL in the list to one tile and loads it with Picasso, showing a loading banner
 * until it arrives. The list is only read, never changed, so the row count is always its size.
 */
package com.melviren.android.adapter.pickndrop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.databinding.ItemReviewImageBinding
import com.squareup.picasso.Picasso

/**
 * Shows the photos sent with a pickup-and-drop order on its details screen, one item_review_image
 * tile per image URL.
 */
class ImageAdapter(private val cont: Context, private val mData: ArrayList<String>) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemReviewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * An empty URL starts no load, so the tile keeps whatever the layout or an earlier bind left
     * in it. A load that throws only prints its stack trace.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mData[position] != "") {
            try {
                Picasso.get().load(mData[position]).placeholder(R.drawable.banner_loading)
                    .into(holder.binding.image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount() = mData.size

    class ViewHolder(val binding: ItemReviewImageBinding) : RecyclerView.ViewHolder(binding.root)
}
