/*
 * Runs a shop search and shows the results as a list. The search method restyles the
 * restaurant/product toggle, logs the search to Facebook app events and Firebase Analytics, and
 * asks GetSearchShopViewModel for shops near the stored home coordinates. It then renders the
 * LiveData result in listRadio. Shops are optionally kept to vegetarian ones, and open shops
 * (status 1) are listed before the others. A null or empty result shows the no-items panel
 * instead. A private Toast extension shows a message in a custom inflated layout.
 */
package com.melviren.android.activity.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.databinding.ActivityServiceSearchLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.search.GetSearchShopViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

/**
 * Search screen for restaurants and products.
 */
class SearchRestaurantsProductsActivity : AppCompatActivity() {
    private lateinit var activityServiceSearchLayoutBinding: ActivityServiceSearchLayoutBinding
    var firstVisibleItem: Int = 0
    var page: Int = 0
    var totalItemCount: Int = 0
    var visibleItemCount: Int = 0
    var mLayoutManager: LinearLayoutManager? = null
    var addonsArray: ArrayList<String?> = ArrayList()
    var addonsNameArray: ArrayList<String?> = ArrayList()
    /**
     * These three are created on the first search and reused by later ones; because the same
     * Bundle is reused, keys put by an earlier search stay in it for later events.
     */
    private var paramsfb: Bundle? = null
    private var logger: AppEventsLogger? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Highlights the restaurant tab, logs analytics, starts the view-model request and registers
     * an observer that fills the list when results arrive. A search_type of "0" logs the
     * restaurant event; any other value logs the dishes event.
     */
    private fun getSearchRestaurantListDetails(search_keyword: String, search_type: String) {
        activityServiceSearchLayoutBinding.restaurantView.setBackgroundResource(R.drawable.btn_background)
        activityServiceSearchLayoutBinding.restaurantView.setTextColor(getColor(R.color.white))
        activityServiceSearchLayoutBinding.productView.setBackgroundResource(R.drawable.add_picker_bg)
        activityServiceSearchLayoutBinding.productView.setTextColor(getColor(R.color.black))
        // The loading screen is hidden and the list shown up front, before any result has arrived.
        findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
        activityServiceSearchLayoutBinding.listRadio.setVisibility(View.VISIBLE)
        val context: Context = this
        val appPreferences = AppPreferences(context)
        if (paramsfb == null) paramsfb = Bundle()
        if (logger == null) logger = AppEventsLogger.newLogger(context)
        if (mFirebaseAnalytics == null) mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        paramsfb!!.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, search_keyword)
        paramsfb!!.putString("fb_search_type", search_type)
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        if (search_type == "0") {
            paramsfb!!.putString("restrauant", "restrauant")
            logger!!.logEvent("Click_search_restrauant", paramsfb)
            mFirebaseAnalytics!!.logEvent("Click_search_restrauant", paramsfb)
        } else {
            paramsfb!!.putString("Dishes", "Dishes")
            logger!!.logEvent("click_search_dishes", paramsfb)
            mFirebaseAnalytics!!.logEvent("click_search_dishes", paramsfb)
        }
        // A second event uses a fresh Bundle so that the standard SEARCH event carries only the
        // search term.
        val mFirebaseAnalytics2: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params: Bundle = Bundle()
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, search_keyword)
        mFirebaseAnalytics2.logEvent(FirebaseAnalytics.Event.SEARCH, params)
        // ViewModelProviders.of(this) hands back the same view model instance for this activity on
        // every call, and init() runs again on each search.
        val model = ViewModelProviders.of(this).get(GetSearchShopViewModel::class.java)
        model.init()
        // The double-bang operators throw if the home latitude or longitude has never been stored
        // in preferences.
        val str: String = appPreferences.getStr("HOME_USER_LAT")!!
        val str2: String = appPreferences.getStr("HOME_USER_LONG")!!
        // A missing token turns into the literal text "null" through Kotlin's nullable toString().
        model.getSearchShop(context, str, str2, search_keyword, appPreferences.getStr("USERTOKEN").toString(), appPreferences)
        // The observer is tied to this activity's lifecycle, so results are only delivered while
        // it is at least started.
        model.getSearchShopLiveData()!!.observe(this, Observer { getNearByDetails ->
            if (getNearByDetails != null) {
                val getNearByList: List<GetNearBy1> = getNearByDetails.getGetNearByArrayList()!!
                // Open shops go first, closed ones are appended after them
                val greenlist: ArrayList<GetNearBy1> = ArrayList()
                val redlist: ArrayList<GetNearBy1> = ArrayList()
                for (getNearBy in getNearByList) {
                    // The veg switch is read when results arrive, not when the search began. When
                    // it is checked, only shops with is_veg equal to 1 are kept. In both branches
                    // a shop with a null status is dropped. For example, statuses [0, 1, null, 1]
                    // give greenlist [1, 1] and redlist [0]; the null one is discarded.
                    if (activityServiceSearchLayoutBinding.filter.isChecked()) {
                        if (getNearBy.is_veg() != null && getNearBy.is_veg() == 1) {
                            if (getNearBy.getShopStatus() != null) {
                                if (getNearBy.getShopStatus() == 1) {
                                    greenlist.add(getNearBy)
                                } else {
                                    redlist.add(getNearBy)
                                }
                            }
                        }
                    } else if (getNearBy.getShopStatus() != null) {
                        if (getNearBy.getShopStatus() == 1) {
                            greenlist.add(getNearBy)
                        } else {
                            redlist.add(getNearBy)
                        }
                    }
                }
                // greenlist now holds the final display order, with open shops first and then the
                // rest in their original relative order.
                greenlist.addAll(redlist)
                try {
                    if (!greenlist.isEmpty()) {
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list
                        // is not reversed.
                        activityServiceSearchLayoutBinding.listRadio.setLayoutManager(LinearLayoutManager(this@SearchRestaurantsProductsActivity, 1, false))
                        val itemRecyclerviewAdapter = HomeNearByAdapter(this@SearchRestaurantsProductsActivity, greenlist)
                        // The adapter is wrapped so rows fade in over 1000 ms with an overshoot
                        // curve. With setFirstOnly(false) the animation replays every time a row
                        // is bound, not only on first display.
                        val animAdapter = AlphaInAnimationAdapter(itemRecyclerviewAdapter)
                        animAdapter.setDuration(1000)
                        animAdapter.setInterpolator(OvershootInterpolator())
                        animAdapter.setFirstOnly(false)
                        activityServiceSearchLayoutBinding.listRadio.setAdapter(animAdapter)
                        activityServiceSearchLayoutBinding.listRadio.setNestedScrollingEnabled(false)
                        findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
                        activityServiceSearchLayoutBinding.noItemStatus.setVisibility(View.GONE)
                        ApiUtils.loadAnimation(activityServiceSearchLayoutBinding.listRadio)
                    } else {
                        activityServiceSearchLayoutBinding.listRadio.setVisibility(View.GONE)
                        findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
                        activityServiceSearchLayoutBinding.noItemStatus.setVisibility(View.VISIBLE)
                        activityServiceSearchLayoutBinding.no.setText(R.string.no_resturants)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e2: NegativeArraySizeException) {
                    e2.printStackTrace()
                } catch (e3: ArrayStoreException) {
                    e3.printStackTrace()
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
            } else {
                // A null response shows the same empty state as a filtered-to-empty list.
                activityServiceSearchLayoutBinding.listRadio.setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.loading_screen).setVisibility(View.GONE)
                activityServiceSearchLayoutBinding.noItemStatus.setVisibility(View.VISIBLE)
                activityServiceSearchLayoutBinding.no.setText(R.string.no_resturants)
            }
        } )
    }

    /**
     * The custom_toast layout is inflated using the view with id custom_toast_layout_id in the
     * activity as its parent. The toast is placed at the bottom of the screen with a 250 px
     * vertical offset and shown for the short duration.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.getLayoutInflater().inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        layout.findViewById<AppCompatTextView>(R.id.text).setText(message)
        setGravity(Gravity.BOTTOM, 0, 250)
        setDuration(Toast.LENGTH_SHORT)
        setView(layout)
        show()
    }
}
