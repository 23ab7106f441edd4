/*
 * Shows a list of shops for an id passed in the launching intent, with a cart summary bar totalled
 * from the local cart database. onCreate logs an app event and reads the id and title from the
 * extras. It then either loads at once or waits for the no-internet dialog's connection callback.
 * Each load calls getTopBrandsDetails for the list and getOrderStatus for the cart bar. The list
 * arrives through a view model's live data, is split into status-1 shops and the rest (optionally
 * veg-only), and is shown through an animated adapter. onResume reruns getOrderStatus, and tapping
 * the bar copies ids from the first cart row into preferences before opening the cart screen.
 */
package com.melviren.android.activity.home.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopcusineLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetTopCuisineViewModel

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class CuisineActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything else runs; getOrderStatus and the list observer both
     * write to its views, so neither may run before onCreate has inflated it.
     */
    private lateinit var activityTopcusineLayoutBinding: ActivityTopcusineLayoutBinding
    private lateinit var appPreferences: AppPreferences
    /**
     * Starts at 0, and getIntExtra also falls back to 0, so in the shown code it never becomes
     * null even though getTopBrandsDetails unwraps it with !!.
     */
    private var id:Int? = 0
    /**
     * Never changed in the shown code, so every request sends the page as the text "0".
     */
    private var page:Int = 0
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    /**
     * Time of the last accepted cart tap on the elapsedRealtime clock; only isOpenRecently reads
     * and writes it.
     */
    private var mLastClickTime: Long = 0
    /**
     * Refilled from the database on each cart tap; getOrderStatus declares its own local list with
     * the same name and does not touch this field.
     */
    private var orderProducts = ArrayList<OrderProducts>()

    /**
     * onResume also runs right after onCreate on first start, so a launch with network computes
     * the cart bar twice; on return from another screen it picks up cart changes made there.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to come before setContentView; the window rejects feature requests
        // once content has been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopcusineLayoutBinding = ActivityTopcusineLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopcusineLayoutBinding.root)
        appPreferences = AppPreferences(this)
        // The event carries the current date and time stamps and the user name and mobile number
        // stored in preferences.
        val logger = AppEventsLogger.newLogger(this)
        val parameters = Bundle()
        parameters.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        parameters.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        parameters.putString("fb_mobile_user_name", appPreferences.getStr("USERNAME"))
        parameters.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger.logEvent("fb_mobile_cusine_layout", parameters)
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activityTopcusineLayoutBinding.backButton.setOnClickListener { onBackPressed() }
        // Without an extras bundle, id stays 0 and the title keeps whatever text the layout gives
        // it.
        if (intent.extras != null) {
            id = intent.getIntExtra("cusine_id", 0)
            activityTopcusineLayoutBinding.title.text = intent.getStringExtra("cusine_name")
        }
        /*** Check Internet connection
         */
        if (ApiUtils.hasNetwork(this)) {
            getTopBrandsDetails(id)
            getOrderStatus()
        } else {
            // With no network, the dialog's callback triggers the loads once a connection is
            // reported.
            NoInternetDialogSignal.Builder(
                    this,
                    lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // A report of no connection does nothing and the dialog stays up; only
                            // a true value starts the loads.
                            if (!hasActiveConnection) return
                            // Both loads touch views and the view model, so they are posted to the
                            // main thread rather than run in the callback's own thread.
                            runOnUiThread(Runnable {
                                getTopBrandsDetails(id)
                                getOrderStatus()
                            })
                        }
                    }
                    // The user cannot dismiss the dialog, so the screen stays blocked until a
                    // connection comes back.
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                            "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"
                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage = "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()
        }
        // Both branches issue the same request; veg filtering happens later in the observer, which
        // reads filter.isChecked when the data arrives, so only the label text differs between the
        // branches here.
        activityTopcusineLayoutBinding.filter.setOnCheckedChangeListener { compoundButton, b ->
            if (activityTopcusineLayoutBinding.filter.isChecked) {
                activityTopcusineLayoutBinding.statusTxt.text = "Veg"
                getTopBrandsDetails(id)
                getOrderStatus()
            } else {
                getTopBrandsDetails(id)
                getOrderStatus()
                activityTopcusineLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }
        activityTopcusineLayoutBinding.viewCartIcon.setOnClickListener {
            // Taps within 1000 ms of the last accepted tap are ignored, so a double tap cannot
            // open the cart screen twice.
            if (isOpenRecently()) {
                //double click
                return@setOnClickListener
            }
            // The store and service ids come from the first cart line, read at the tap.
            orderProducts = orderProductDatabase.allCartList()
            if(orderProducts.isNotEmpty()){
                // Both ids are unwrapped with !!, so a first cart row missing either one throws
                // here; with an empty cart, preferences keep their earlier values.
                appPreferences.setInt("STORE_ID", orderProducts[0].restaurantId!!.toInt())
                appPreferences.setInt("SERVICE_ID", orderProducts[0].serviceId!!.toInt())
            }
            startActivity(
                    Intent(
                            this@CuisineActivity,
                            CartListActivity::class.java
                    )
                            .putExtra("activity", "SearchActivity")
            )
            // Finishing removes this screen from the back stack, so going back from the cart does
            // not return here.
            finish()
            // Called after startActivity and finish so that the slide-in and slide-out animations
            // replace the default transition.
            overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
            )
        }
    }
    /**
     * Inflates the custom_toast layout, puts the message in its text view and shows it for a short
     * time at the bottom of the screen, raised 250 px.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )

        // set the text of the TextView of the message
        val textView = layout.findViewById<AppCompatTextView>(R.id.text)
        textView.text= message

        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }

    /**
     * Reads a fresh cart list through a new database instance. It hides the bar and stops when the
     * list is empty. Otherwise each counted row adds (recipePrice + sum of its comma-separated
     * addon amounts + sum of its beverage amounts) × quantity to the total. Example: recipePrice
     * 100, addonAmount "10,5" and no beverages give 115 × quantity 2 = 230.
     */
    fun getOrderStatus() {
        val db = OrderProductAddonsDatabase(this)
        val orderProducts: ArrayList<OrderProducts> = db.allCartList()
        if (orderProducts.isNotEmpty()) {
            activityTopcusineLayoutBinding.viewCartDialog.visibility = View.VISIBLE
        } else {
            activityTopcusineLayoutBinding.viewCartDialog.visibility = View.GONE
            return
        }
        var total = 0f
        var noOfItems = 0
        // Always true here, because the empty case has already returned above.
        if (orderProducts.isNotEmpty()) {
            for (i in orderProducts.indices) {
                // Rows whose quantity is an empty string or whose recipe price is 0 are skipped
                // entirely: they add nothing to the item count or the total.
                if (orderProducts[i].noQuantity != "" && orderProducts[i].recipePrice != 0f) {
                    var price = 0f
                    var quantity = 0
                    if (orderProducts[i].addonAmount != "") {
                        val addonAmount: String = orderProducts[i].addonAmount.toString()
                        val addonAmountWithoutVAT: String =
                                orderProducts[i].addonAmountWithoutVAT.toString()
                        // Any part that does not parse as a float jumps to the catch below. For
                        // example, "10,,5" yields an empty part. The item count is only raised
                        // after all parsing succeeds, so such a row keeps price and quantity at 0
                        // and adds neither items nor money.
                        try {
                            val parts = addonAmount.split(",")
                            var addonPrice = 0f
                            var addonPriceWithoutVAT = 0f
                            if (parts.isNotEmpty()) {
                                for (j in parts.indices) {
                                    addonPrice += parts[j].toFloat()
                                }
                            }

                            // amounts without VAT are parsed but not added to the total
                            val parts2 = addonAmountWithoutVAT.split(",")
                            if (parts2.isNotEmpty()) {
                                for (j in parts2.indices) {
                                    addonPriceWithoutVAT += parts2[j].toFloat()
                                }
                            }
                            // Rows with both addons and beverages take this nested path. A
                            // beverage parse failure drops only this row through the inner catch.
                            if (orderProducts[i].beveragesAmount != "") {
                                val beverageAmount: String =
                                        orderProducts[i].beveragesAmount.toString()
                                val beveragesAmountWithoutVAT: String =
                                        orderProducts[i].beveragesAmountWithoutVAT.toString()
                                try {
                                    val parts1 = beverageAmount.split(",")
                                    var beveragePrice = 0f
                                    var beveragePriceWithoutVAT = 0f
                                    if (parts1.isNotEmpty()) {
                                        for (k in parts1.indices) {
                                            beveragePrice += parts1[k].toFloat()
                                        }
                                    }

                                    val parts3 =
                                            beveragesAmountWithoutVAT.split(",")
                                    if (parts3.isNotEmpty()) {
                                        for (k in parts3.indices) {
                                            beveragePriceWithoutVAT += parts3[k].toFloat()
                                        }
                                    }
                                    noOfItems += orderProducts[i].noQuantity!!.toInt()

                                    // Full line price, which is multiplied by the quantity below.
                                    price = (
                                            orderProducts[i].recipePrice!! +
                                                    addonPrice +
                                                    beveragePrice
                                            )
                                    quantity = orderProducts[i].noQuantity!!.toInt()
                                } catch (el: java.lang.Exception) {
                                    el.printStackTrace()
                                }
                            } else {
                                noOfItems = noOfItems + orderProducts[i].noQuantity!!.toInt()
                                price = (
                                        orderProducts[i].recipePrice!! +
                                                addonPrice
                                        )
                                quantity = orderProducts[i].noQuantity!!.toInt()
                            }
                        } catch (el: java.lang.Exception) {
                            el.printStackTrace()
                        }
                    } else if (orderProducts[i].beveragesAmount != "") {
                        val beverageAmount: String = orderProducts[i].beveragesAmount.toString()
                        val beveragesAmountWithoutVAT: String =
                                orderProducts[i].beveragesAmountWithoutVAT.toString()
                        try {
                            val parts1 = beverageAmount.split(",")
                            var beveragePrice = 0f
                            var beveragePriceWithoutVAT = 0f
                            if (parts1.isNotEmpty()) {
                                for (k in parts1.indices) {
                                    beveragePrice += parts1[k].toFloat()
                                }
                            }

                            // amounts without VAT are parsed but not added to the total
                            val parts3 = beveragesAmountWithoutVAT.split(",")
                            if (parts3.isNotEmpty()) {
                                for (k in parts3.indices) {
                                    beveragePriceWithoutVAT += parts3[k].toFloat()
                                }
                            }
                            // As in the addon path, the count rises only after both beverage
                            // strings have parsed.
                            noOfItems += orderProducts[i].noQuantity!!.toInt()

                            price = (
                                    orderProducts[i].recipePrice!! +
                                            beveragePrice
                                    )
                            quantity = orderProducts[i].noQuantity!!.toInt()
                        } catch (el: java.lang.Exception) {
                            el.printStackTrace()
                        }
                    } else {
                        // No addons and no beverages: the line price is the recipe price alone.
                        price = orderProducts[i].recipePrice!!
                        noOfItems = noOfItems + orderProducts[i].noQuantity!!.toInt()
                        quantity = orderProducts[i].noQuantity!!.toInt()
                    }
                    // Rows that fail parsing still reach this line, but with price and quantity
                    // both 0, so they add 0.
                    total += price * quantity
                }
            }
        }
        // The singular word is used only for exactly 1; a count of 0, possible when every row is
        // skipped or fails, gets the plural word.
        if (noOfItems == 1) activityTopcusineLayoutBinding.noOfItems.text =
                noOfItems.toString() + " " + getString(R.string.item_word) else activityTopcusineLayoutBinding.noOfItems.text =
                noOfItems.toString() + " " + getString(R.string.items_word)
        // Rounds to two decimals. Example: 230.456 × 100 = 23045.6, which rounds to 23046, and
        // dividing by 100.0 gives 230.46.
        total = (Math.round(total * 100) / 100.0).toFloat()
        // Shown as the plain float text, so a whole total of 230 appears as "230.0".
        activityTopcusineLayoutBinding.recipePrice.text = "" + total
    }

    /**
     * Returns true while less than 1000 ms have passed since the last accepted tap. The timestamp
     * moves only when a tap is accepted, so taps at 0, 600 and 1100 ms give accepted, ignored and
     * accepted.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Shows the loading screen, then asks the activity-scoped view model for shops near the stored
     * home latitude and longitude. A missing latitude or longitude throws through !!. The result
     * is observed, and the observer rebuilds the list or shows the empty state.
     */
    private fun getTopBrandsDetails(id: Int?) {
        findViewById<View>(R.id.loading_screen).visibility = View.VISIBLE
        // ViewModelProviders returns the same instance for this activity on every call, so each
        // reload reuses one view model.
        val model = ViewModelProviders.of(this).get(GetTopCuisineViewModel::class.java)
        model.init()
        model.getTopCuisine(
                this@CuisineActivity, appPreferences.getStr(
                "HOME_USER_LAT"
        )!!, appPreferences.getStr("HOME_USER_LONG")!!, id!!, page.toString(), appPreferences.getStr(
                "USERTOKEN"
        ).toString(),
                appPreferences
        )
        // If getTopCuisineLiveData() is still null after init and the request, this throws.
        model.getTopCuisineLiveData()!!
                .observe(
                        this,
                        Observer { getNearByDetails ->
                            if (getNearByDetails != null) {
                                // Non-null data hides the loading screen; the response's list is
                                // then unwrapped with !!, so a response without a list throws.
                                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                                val getNearByArrayList: List<GetNearBy1> =
                                        getNearByDetails.getNearByArrayList!!
                                val getNearByArrayList_OrderStatus0 = ArrayList<GetNearBy1>()
                                val getNearByArrayList_OrderStatus1 = ArrayList<GetNearBy1>()

                                // open shops first, closed shops after; veg-only when the filter is on
                                for (i in getNearByArrayList.indices) {
                                    // The filter is read when the data is delivered, not when the
                                    // request was made.
                                    if (activityTopcusineLayoutBinding.filter.isChecked) {
                                        // With the filter on, a shop needs is_veg equal to 1 and a
                                        // non-null shopStatus; every other shop is dropped.
                                        if (getNearByArrayList[i].is_veg != null) {
                                            if(getNearByArrayList[i].is_veg==1 && getNearByArrayList[i].shopStatus!=null){
                                                // Status 1 goes in the first group, and any other
                                                // non-null status in the second; each group keeps
                                                // the server's order.
                                                if(getNearByArrayList[i].shopStatus==1){
                                                    getNearByArrayList_OrderStatus1.add(getNearByArrayList[i])
                                                }else{
                                                    getNearByArrayList_OrderStatus0.add(getNearByArrayList[i])
                                                }
                                            }
                                        }
                                    } else {
                                        // With the filter off, only shops whose shopStatus is null
                                        // are dropped.
                                        if(getNearByArrayList[i].shopStatus!=null){
                                            if(getNearByArrayList[i].shopStatus==1){
                                                getNearByArrayList_OrderStatus1.add(getNearByArrayList[i])
                                            }else{
                                                getNearByArrayList_OrderStatus0.add(getNearByArrayList[i])
                                            }
                                        }
                                    }
                                }
                                // Appends the second group after the first. Example: statuses [0,
                                // 1, 2, 1] become [1, 1, 0, 2].
                                getNearByArrayList_OrderStatus1.addAll(getNearByArrayList_OrderStatus0)
                                // The list is never null here, so this is just an emptiness check
                                // on the merged result.
                                if(!getNearByArrayList_OrderStatus1.isNullOrEmpty()) {
                                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                                    activityTopcusineLayoutBinding.noItemStatus.visibility =
                                            View.GONE
                                    activityTopcusineLayoutBinding.brandsRecyclerview.visibility =
                                            View.VISIBLE
                                    // Each delivery installs a new layout manager and adapter,
                                    // replacing whatever the list showed before.
                                    activityTopcusineLayoutBinding.brandsRecyclerview.setLayoutManager(
                                            LinearLayoutManager(
                                                    this,
                                                    LinearLayoutManager.VERTICAL,
                                                    false
                                            )
                                    )
                                    // Any exception while building or attaching the adapter is
                                    // printed and swallowed; the list stays visible with whatever
                                    // adapter it already had.
                                    try {
                                        val adapter = HomeNearByAdapter(
                                            this@CuisineActivity,
                                            getNearByArrayList_OrderStatus1
                                        )
                                        // Wraps the adapter so rows fade in over 1000 ms with an
                                        // overshoot curve; setFirstOnly(false) replays the fade
                                        // each time a row is bound, not just on first appearance.
                                        val swingAdapter = AlphaInAnimationAdapter(adapter)

                                        swingAdapter.setDuration(1000)
                                        swingAdapter.setInterpolator(OvershootInterpolator())
                                        swingAdapter.setFirstOnly(false)

                                        activityTopcusineLayoutBinding.brandsRecyclerview.adapter =
                                            swingAdapter
                                        activityTopcusineLayoutBinding.brandsRecyclerview.isNestedScrollingEnabled =
                                                false
                                        ApiUtils.loadAnimation(
                                                activityTopcusineLayoutBinding.brandsRecyclerview
                                        )
                                    } catch (e: ArrayIndexOutOfBoundsException) {
                                        e.printStackTrace()
                                    } catch (e: NegativeArraySizeException) {
                                        e.printStackTrace()
                                    } catch (e: ArrayStoreException) {
                                        e.printStackTrace()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }else{
                                    // Every shop was filtered out or dropped, so the list is
                                    // hidden and the no-items view is shown.
                                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                                    activityTopcusineLayoutBinding.brandsRecyclerview.visibility =
                                            View.GONE
                                    activityTopcusineLayoutBinding.noItemStatus.visibility =
                                            View.VISIBLE
                                }
                            } else {
                                // Null data from the live data leads to the same empty state as a
                                // list with nothing left after filtering.
                                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                                activityTopcusineLayoutBinding.brandsRecyclerview.visibility =
                                        View.GONE
                                activityTopcusineLayoutBinding.noItemStatus.visibility =
                                        View.VISIBLE
                            }
                        })
    }
}
