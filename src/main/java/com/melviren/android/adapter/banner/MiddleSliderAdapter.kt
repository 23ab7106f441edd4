/*
 * Supplies the pages of an auto image slider from a list of Banner items. Each page inflates
 * banner_sliding, and Glide loads bannerImage into its GifImageView. A tap branches on the
 * banner's shop_list. A single shop is logged to Facebook app events, stored as STORE_ID and
 * opened in AllServiceProductsDetails. Several shops are handed as an intent extra to
 * BannerNearAllActivity. renewItems, deleteItem and addItem change mSliderItems and call
 * notifyDataSetChanged so the slider rebuilds its pages.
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
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.activity.home.shop.BannerNearAllActivity
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.ShopList
import com.melviren.android.model.services.splash.Banner
import com.melviren.android.utils.AppPreferences
import com.smarteist.autoimageslider.SliderViewAdapter
import java.io.IOException
import pl.droidsonroids.gif.GifImageView

class MiddleSliderAdapter(private val mContext: Context, var mSliderItems: ArrayList<Banner>) : SliderViewAdapter<MiddleSliderAdapter.SliderAdapterVH>() {
    /**
     * Assigned on each bind. The click handlers read it with !!, so they depend on a bind having
     * run before any tap.
     */
    var appPreferences: AppPreferences? = null
    /**
     * Keeps the caller's list reference, so later edits through deleteItem or addItem change that
     * same list.
     */
    fun renewItems(sliderItems: ArrayList<Banner>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    /**
     * The position must be in range, or removeAt throws IndexOutOfBoundsException.
     */
    fun deleteItem(position: Int) {
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * A null banner is skipped, but the redraw still happens.
     */
    fun addItem(sliderItem: Banner?) {
        if (sliderItem != null) {
            mSliderItems.add(sliderItem)
        }
        notifyDataSetChanged()
    }

    /**
     * This size is the slider's page count.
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

        if (mSliderItems[position].bannerImage != null && mSliderItems[position].bannerImage != "") {
            if ((mSliderItems[position].bannerImage).toString().contains("http://") || (mSliderItems[position].bannerImage).toString().contains("https://")) {
                // The placeholder covers loading and the error drawable covers failure. Exceptions
                // raised while building the request are printed and swallowed, so the click
                // listener below is still attached.
                try {
                    val requestBuilder = Glide.with(mContext)
                        .load((mSliderItems[position].bannerImage).toString())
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

        // The listener captures the bind-time position and looks up the banner only when tapped.
        viewHolder!!.touchImageView.setOnClickListener {
            // A banner with a null or empty shop_list does nothing when tapped.
            if (mSliderItems[position].shop_list != null && mSliderItems[position].shop_list!!.isNotEmpty()) {
                // Exactly one shop goes straight to its detail screen. For example, a list of 3
                // shops takes the else branch instead.
                if (mSliderItems[position].shop_list!!.size == 1) {
                    //fb_restaurant
                    val logger: AppEventsLogger = AppEventsLogger.newLogger(mContext)
                    val params = Bundle()
                    // A one-shop banner whose shop has no id is inert, and nothing is logged.
                    val shopId = mSliderItems[position].shop_list!![0].shopId ?: return@setOnClickListener
                    // Logs the shop id, the date and time from ApiUtils, and the stored user name
                    // and mobile.
                    params.putString("fb_restaurant", shopId.toString())
                    params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    params.putString("fb_mobile_user", appPreferences!!.getStr("USERNAME"))
                    params.putString("fb_mobile_user_mobile", appPreferences!!.getStr("USERMOBILE"))
                    logger.logEvent("fb_mobile_top_banner_click", params)

                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    // The !! cannot fail here, because the elvis return above has already left the
                    // handler when shopId is null.
                    appPreferences!!.setInt("STORE_ID", (mSliderItems[position].shop_list!![0].shopId)!!)
                    // The shop is passed only through the STORE_ID preference, since the intent
                    // has no extras.
                    val intent = Intent(mContext, AllServiceProductsDetails::class.java)
                    // mContext must be an Activity for the transition cast that follows, or it
                    // throws ClassCastException.
                    mContext.startActivity(intent)
                    (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    // The multi-shop path logs no event and leaves STORE_ID unchanged.
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    val intent = Intent(mContext, BannerNearAllActivity::class.java)
                    // The cast requires shop_list to be an ArrayList at runtime, or it throws
                    // ClassCastException.
                    intent.putExtra("shop_array", (mSliderItems[position].shop_list as ArrayList<ShopList>))
                    mContext.startActivity(intent)
                    (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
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
     * Resolves the image view once when the holder is created, and every bind reuses it.
     */
    inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        val touchImageView: GifImageView = itemView.findViewById(R.id.image)
    }
}
