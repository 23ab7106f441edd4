/*
 * Feeds an auto image slider with home banners, each loading its image with Glide. What a tap does
 * depends on the banner's shop_list. With exactly one shop, the tap logs a Facebook app event,
 * saves the store in AppPreferences and opens AllServiceProductsDetails. With several shops, it
 * passes the whole list to BannerNearAllActivity, and with a null or empty list it does nothing.
 * onBindViewHolder creates appPreferences before it installs the click listener, so every tap
 * handler finds it set.
 */
package com.melviren.android.adapter.banner

import android.annotation.SuppressLint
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
import java.io.Serializable
import pl.droidsonroids.gif.GifImageView

class SliderAdapter(context: Context, var mSliderItems: ArrayList<Banner>) : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {
    private val mContext: Context = context
    var appPreferences: AppPreferences? = null

    /**
     * Swaps in the caller's list by reference, so later deleteItem and addItem calls change that
     * same list.
     */
    fun renewItems(sliderItems: ArrayList<Banner>) {
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException unless position is in 0 until size.
     */
    fun deleteItem(position: Int) {
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * A null item still triggers a rebind, even though nothing is added.
     */
    fun addItem(sliderItem: Banner?) {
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
        // A null parent means the root layout params of banner_sliding are not resolved against
        // the slider.
        val view = inflate.inflate(R.layout.banner_sliding, null)
        return SliderAdapterVH(view)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {

        appPreferences = AppPreferences(mContext)

        if (mSliderItems[position].bannerImage != null && mSliderItems[position].bannerImage != "") {
            if ((mSliderItems[position].bannerImage.toString().contains("http://") || mSliderItems[position].bannerImage.toString().contains("https://"))) {
                try {
                    val url = mSliderItems[position].bannerImage.toString()

                    // banner_loading2 covers both the loading state and the error state.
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


        // The banner is read from mSliderItems when the tap happens, using the position captured
        // at bind time.
        viewHolder.touchImageView.setOnClickListener {
            val intent: Intent
            // A null or empty shop_list makes the tap do nothing.
            if (mSliderItems[position].shop_list != null && !mSliderItems[position].shop_list!!.isEmpty()) {
                // The size decides the path: 1 opens that shop directly, and 2 or more opens the
                // list screen.
                if (mSliderItems[position].shop_list!!.size == 1) {


                    // The logger is built per tap from mContext and is used for a single event.
                    val facebookEventLogger = AppEventsLogger.newLogger(mContext)

                    val params = Bundle()
                    // A one-shop banner whose shop has no id is inert, and nothing is logged.
                    val shopId = mSliderItems[position].shop_list!![0].shopId ?: return@setOnClickListener
                    // The shop id is logged as text, so a shopId of 42 becomes "42".
                    params.putString("fb_restaurant", shopId.toString())
                    params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    // Username and mobile are sent exactly as stored under these preference keys.
                    params.putString("fb_mobile_user", appPreferences!!.getStr("USERNAME"))
                    params.putString("fb_mobile_user_mobile", appPreferences!!.getStr("USERMOBILE"))
                    facebookEventLogger.logEvent("fb_mobile_top_banner_click", params)

                    // DEAL_SELECTED is reset to "0" before either screen is opened, in both
                    // branches.
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    // Stores the same first-shop id that was checked for null above, and
                    // AllServiceProductsDetails gets no extras, only this preference.
                    appPreferences!!.setInt("STORE_ID", mSliderItems[position].shop_list!![0].shopId!!)
                    intent = Intent(mContext, AllServiceProductsDetails::class.java)
                    mContext.startActivity(intent)
                    (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    intent = Intent(mContext, BannerNearAllActivity::class.java)
                    // The whole shop list travels as one Serializable extra under "shop_array".
                    intent.putExtra("shop_array", (mSliderItems[position].shop_list as ArrayList<ShopList>) as Serializable)
                    mContext.startActivity(intent)
                    (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        // When a view with custom_toast_layout_id exists, the toast layout is attached to it and
        // that view is returned; otherwise the inflated layout is returned.
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        // Shown at the bottom, 250 pixels up, for Toast.LENGTH_SHORT.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        /**
         * The image view is found once per created page and reused when the page is rebound.
         */
        val touchImageView: GifImageView = itemView.findViewById(R.id.image)


    }
}
