/*
 * Feeds an auto image slider with pre-order banners. Each page loads the item's banner image with
 * Glide, and a tap opens PreOrderShopActivity for that item's pre-order. renewItems, deleteItem
 * and addItem change mSliderItems and then ask the slider to rebind, so getCount and
 * onBindViewHolder always read the current list. The click listener looks up
 * mSliderItems[position] when the tap happens, not when the page is bound. The context has to be
 * an Activity, because the tap handler casts it to play the transition.
 */
package com.melviren.android.adapter.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.activity.preorder.PreOrderShopActivity
import com.melviren.android.model.PreOrderList
import com.melviren.android.utils.AppPreferences
import com.smarteist.autoimageslider.SliderViewAdapter
import java.io.IOException
import java.io.Serializable
import pl.droidsonroids.gif.GifImageView

class PreOrderSliderAdapter(context: Context, var mSliderItems: ArrayList<PreOrderList>) : SliderViewAdapter<PreOrderSliderAdapter.SliderAdapterVH>() {
    private val mContext: Context = context
    var appPreferences: AppPreferences? = null

    /**
     * Swaps in the caller's list by reference instead of copying it, so later deleteItem and
     * addItem calls also change that list.
     */
    fun renewItems(sliderItems: ArrayList<PreOrderList>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    /**
     * position must be in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun deleteItem(position: Int) {
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * A null item adds nothing but still triggers a rebind.
     */
    fun addItem(sliderItem: PreOrderList?) {
        if (sliderItem != null) {
            mSliderItems.add(sliderItem)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        //slider view count could be dynamic size
        return mSliderItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {

        val inflate = LayoutInflater.from(parent.context)
        // Inflated with no parent, so the root layout params of banner_sliding are not resolved
        // against the slider.
        val view = inflate.inflate(R.layout.banner_sliding, null)
        return SliderAdapterVH(view)
    }


    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {

        appPreferences = AppPreferences(mContext)

        if (mSliderItems[position].bannerImage != null && mSliderItems[position].bannerImage != "") {
            if ((mSliderItems[position].bannerImage.toString().contains("http://") || mSliderItems[position].bannerImage.toString().contains("https://"))) {
                try {
                    val url = mSliderItems[position].bannerImage.toString()

                    // banner_loading2 is shown while loading and again on failure, and
                    // centerInside fits the whole image without cropping.
                    Glide.with(mContext)
                            .load(url)
                            .placeholder(R.drawable.banner_loading2)
                            .error(R.drawable.banner_loading2)
                            .centerInside()
                            .into(viewHolder.touchImageView)

                } catch (e: IllegalStateException) {

                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {

                    e.printStackTrace()
                }

            }
        }


        viewHolder.touchImageView.setOnClickListener {
            val intent: Intent


            // A preorder_id of 0 or null makes the tap do nothing.
            if ((mSliderItems[position].preorder_id ?: 0) != 0) {

                // Both ids go into the intent as Serializable extras under "pre_order_id" and
                // "service_id".
                intent = Intent(mContext, PreOrderShopActivity::class.java)
                intent.putExtra("pre_order_id", mSliderItems[position].preorder_id as Serializable?)
                intent.putExtra("service_id", mSliderItems[position].service_id as Serializable?)
                // The cast below throws ClassCastException when mContext is not an Activity, and
                // that happens after the activity has already been started.
                mContext.startActivity(intent)
                (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        // If the activity holds a view with custom_toast_layout_id, the toast layout is attached
        // to it and that view is returned; otherwise the inflated toast layout itself is returned.
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        // Anchors the toast at the bottom, raised 250 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        /**
         * Looked up once per created page and reused on every bind.
         */
        val touchImageView: GifImageView = itemView.findViewById(R.id.image)


    }
}
