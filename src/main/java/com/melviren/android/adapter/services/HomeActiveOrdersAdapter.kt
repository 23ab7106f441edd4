/*
 * Shows each active order as one page of a ViewPager, with the order's text and a tappable icon
 * that opens order tracking. instantiateItem builds and attaches each page and returns that same
 * view as the page key, so isViewFromObject compares by identity and destroyItem casts the key
 * back to a View to detach it. A tap logs one click event to both Facebook and Firebase analytics,
 * then starts TrackMap for that order. The context must be an Activity, because the slide
 * transition casts it to one.
 */
package com.melviren.android.adapter.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.ActiveOrder
import com.melviren.android.utils.AppPreferences

class HomeActiveOrdersAdapter(var context: Context, data: List<ActiveOrder>) : PagerAdapter() {
    /**
     * The page count and each page's contents come from this list, and position indexes straight
     * into it.
     */
    private val banners: List<ActiveOrder> = data
    var appPreferences: AppPreferences? = null

    override fun getCount(): Int {
        return banners.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the view can be added by hand on the next line, because
        // PagerAdapter expects instantiateItem itself to add the page to the container.
        val layout = inflater.inflate(R.layout.item_order_processing_layout, collection, false) as ViewGroup
        collection.addView(layout)

        appPreferences = AppPreferences(context)
        val view_order_icon = layout.findViewById<LinearLayout>(R.id.view_order_icon)
        val active_order_name = layout.findViewById<AppCompatTextView>(R.id.active_order_name)
        appPreferences = AppPreferences(context)

        // When order_string is null, the freshly inflated page keeps the layout's default text.
        if (banners[position].order_string != null) {
            active_order_name.text = banners[position].order_string.toString()
        }
        view_order_icon.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val logger = AppEventsLogger.newLogger(context)
            // Both analytics calls share this bundle, so each tap takes its date and time stamps
            // once.
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger.logEvent("cick_track", params)
            mFirebaseAnalytics.logEvent("cick_track", params)

            context.startActivity(Intent(context, TrackMap::class.java)
                    .putExtra("order_id", banners[position].order_id)
                    .putExtra("timer", "")
                    .putExtra("activity", "Home"))

            (context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        return layout
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
