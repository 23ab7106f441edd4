/*
 * Supplies the pages of an auto image slider from a list of DealBanner items. Each page inflates
 * banner_sliding, and Glide loads the banner URL into its GifImageView. Tapping a page logs a
 * Facebook app event, stores the shop id in AppPreferences and opens DealProductsDetails.
 * renewItems, deleteItem and addItem change mSliderItems and then call notifyDataSetChanged so the
 * slider rebuilds its pages.
 */
package com.melviren.android.adapter.banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.dealOfDay.DealProductsDetails
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.DealBanner
import com.melviren.android.utils.AppPreferences
import com.smarteist.autoimageslider.SliderViewAdapter
import java.io.IOException
import pl.droidsonroids.gif.GifImageView

class DealSliderAdapter(private val mContext: Context, var mSliderItems: ArrayList<DealBanner>) : SliderViewAdapter<DealSliderAdapter.SliderAdapterVH>() {
    /**
     * Stays null until the first onBindViewHolder assigns it. The click listener reads it with !!,
     * so it depends on a bind having run before any tap.
     */
    var appPreferences: AppPreferences? = null
    /**
     * Only the reference is stored, so later deleteItem and addItem calls edit the caller's list
     * itself.
     */
    fun renewItems(sliderItems: ArrayList<DealBanner>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    /**
     * The position must be in range, or removeAt throws IndexOutOfBoundsException. For example,
     * with 3 items only 0 to 2 are valid.
     */
    fun deleteItem(position: Int) {
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * A null item adds nothing, but the slider is still told to redraw.
     */
    fun addItem(sliderItem: DealBanner?) {
        if (sliderItem != null) {
            mSliderItems.add(sliderItem)
        }
        notifyDataSetChanged()
    }

    /**
     * The slider uses this size as its page count, so an empty list shows no pages.
     */
    override fun getCount(): Int {
        return mSliderItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.banner_sliding, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH?, position: Int) {
        appPreferences = AppPreferences(mContext)

        if (mSliderItems[position].banner != null && mSliderItems[position].banner != "") {
            if ((mSliderItems[position].banner).toString().contains("http://") || (mSliderItems[position].banner).toString().contains("https://")) {
                // The placeholder shows during loading and the error drawable replaces a failed
                // load. Exceptions thrown while building the request are printed and swallowed, so
                // binding goes on to set the click listener.
                try {
                    val requestBuilder = Glide.with(mContext)
                        .load((mSliderItems[position].banner).toString())
                        .placeholder(R.drawable.banner_loading2)
                        .error(R.drawable.banner_loading2)
                        .centerInside()

                    requestBuilder.into(viewHolder!!.touchImageView)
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

        // The listener keeps the position from bind time and reads mSliderItems only when tapped.
        viewHolder!!.touchImageView.setOnClickListener {
            // A null or zero shop_id leaves the tap with no effect.
            if (mSliderItems[position].shop_id != null && mSliderItems[position].shop_id != 0) {
                //fb_restaurant
                val logger: AppEventsLogger = AppEventsLogger.newLogger(mContext)
                // The event carries the shop id, the date and time from ApiUtils, and the stored
                // user name and mobile.
                val params = Bundle()
                params.putString("fb_restaurant", mSliderItems[position].shop_id.toString())
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                params.putString("fb_mobile_user", appPreferences!!.getStr("USERNAME"))
                params.putString("fb_mobile_user_mobile", appPreferences!!.getStr("USERMOBILE"))
                logger.logEvent("fb_mobile_top_banner_click", params)

                // The intent carries no extras, so the chosen shop reaches the next screen only
                // through the STORE_ID preference, written just before the launch.
                appPreferences!!.setStr("DEAL_SELECTED", "0")
                appPreferences!!.setInt("STORE_ID", (mSliderItems[position].shop_id)!!)
                val intent = Intent(mContext, DealProductsDetails::class.java)
                // mContext must be an Activity, because the transition call that follows casts it.
                // Any other Context throws ClassCastException.
                mContext.startActivity(intent)
                (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val view = activity.layoutInflater.inflate(R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id))
        view.findViewById<AppCompatTextView>(R.id.text).text = message

        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            setView(view)
            show()
        }
    }

    /**
     * Looks up the image view once per holder, and onBindViewHolder reuses it on every bind.
     */
    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        val touchImageView: GifImageView = itemView.findViewById(R.id.image)
    }
}
