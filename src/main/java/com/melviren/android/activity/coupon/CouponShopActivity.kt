/*
 * Shows the shops for one coupon, split into open and closed lists, and keeps a cart summary bar
 * in step with the local cart database. onCreate builds the screen, logs an analytics event and
 * reads the coupon id from the intent. If the device has a network, it loads the shop list and the
 * cart summary at once; otherwise a no-internet dialog reloads both once a connection is reported.
 * getTopBrandsDetails asks the coupon-shop ViewModel for shops and fills the list from its
 * LiveData, and getOrderStatus sums the cart rows into an item count and total. The veg switch,
 * onResume and the cart button all feed back into these two methods.
 */
package com.melviren.android.activity.coupon

import android.app.Activity
import android.content.Context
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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopbrandResLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetCouponShopViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class CouponShopActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other method reads it, so every later view access depends on
     * onCreate having run first.
     */
    private lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    /**
     * Set in onCreate; getTopBrandsDetails dereferences it with !!, so that method must only run
     * after onCreate.
     */
    private var appPreferences: AppPreferences? = null
    private var orderProducts: ArrayList<OrderProducts> = ArrayList()
    /**
     * Time of the last accepted cart tap, in SystemClock.elapsedRealtime milliseconds; it starts
     * at 0.
     */
    private var mLastClickTime: Long = 0


    /**
     * Closes this screen and plays a slide animation; overridePendingTransition is called right
     * after finish so that transition replaces the default one.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    /**
     * Recomputes the cart bar each time the screen comes to the front, so cart changes made on
     * another screen show up here; on first launch it runs after the call made in onCreate.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this line has to stay above
        // setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopbrandResLayoutBinding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopbrandResLayoutBinding.root)

        val mContext: Context = this@CouponShopActivity
        appPreferences = AppPreferences(mContext)

        // A second preferences instance, used for the analytics parameters and for writing the
        // store and service ids when the cart is opened.
        val appPreferences1 = AppPreferences(mContext)

        // Sends the event fb_coupon_shop_layout with the current date and time and the stored user
        // name and mobile number as parameters.
        val logger = AppEventsLogger.newLogger(this)
        val params1 = Bundle()
        params1.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params1.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params1.putString("fb_mobile_user_name", appPreferences1.getStr("USERNAME"))
        params1.putString("fb_mobile_user_mobile", appPreferences1.getStr("USERMOBILE"))
        logger.logEvent("fb_coupon_shop_layout", params1)

        activityTopbrandResLayoutBinding.title.text = "Coupons For You"
        orderProductDatabase = OrderProductAddonsDatabase(this@CouponShopActivity)
        // The progress bar stays hidden; loading is shown through the refresh spinner in
        // getTopBrandsDetails instead.
        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
        activityTopbrandResLayoutBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Falls back to 0 when the launching intent has no coupon_id extra, and that 0 is still
        // passed on to the shop request.
        val couponId = intent.getIntExtra("coupon_id", 0)

        // With a network, both loads run right away; without one, neither runs until the dialog's
        // callback reports a connection.
        if (ApiUtils.hasNetwork(this)) {
            getTopBrandsDetails(couponId)
            getOrderStatus()
        } else {
            // The builder takes the activity's lifecycle, and build() creates the dialog from the
            // properties set below.
            val builder = NoInternetDialogSignal.Builder(
                this, lifecycle
            )
            builder.apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // The reload runs when the callback reports a connection. It is posted to
                        // the UI thread because it touches views and observes LiveData.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                getTopBrandsDetails(couponId)
                                getOrderStatus()
                            }
                        }
                    }
                    // The dialog cannot be dismissed by the user, so the screen stays blocked
                    // until a connection comes back.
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
            }
            builder.build()
        }

        activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {}
        )

        // Both branches reload the shops and the cart bar; only the label differs. The veg filter
        // itself is applied inside the LiveData observer by reading filter.isChecked when results
        // arrive.
        activityTopbrandResLayoutBinding.filter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (activityTopbrandResLayoutBinding.filter.isChecked) {
                activityTopbrandResLayoutBinding.statusTxt.text = "Veg"
                getTopBrandsDetails(couponId)
                getOrderStatus()
            } else {
                getTopBrandsDetails(couponId)
                getOrderStatus()
                activityTopbrandResLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }




        activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener {
            // Taps within one second of the last accepted tap are ignored, so a double tap does
            // not start the cart screen twice.
            if (isOpenRecently()) {
                return@setOnClickListener
            }
            // orderProducts1 is read on each tap, so this uses the current cart. The store and
            // service ids come from the first cart row only. If that row's restaurantId or
            // serviceId is null, the !! throws.
            val orderProducts1: ArrayList<OrderProducts> = OrderProductAddonsDatabase(mContext).allCartList()
            if (orderProducts1.isNotEmpty()) {
                appPreferences1.setInt("STORE_ID", orderProducts1[0].restaurantId!!.toInt())
                appPreferences1.setInt("SERVICE_ID", orderProducts1[0].serviceId!!.toInt())
            }
            // The extra activity=SearchActivity is passed to the cart screen. finish() removes
            // this screen from the back stack, so going back from the cart does not return here.
            val cartIntent = Intent(this, CartListActivity::class.java)
                .putExtra("activity", "SearchActivity")
            startActivity(cartIntent)
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Shows a toast with a custom layout, placed at the bottom 250 pixels up from the edge, for
     * the short duration. It inflates R.layout.custom_toast and writes the message into its
     * R.id.text view.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout =
            activity.layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
            )

        //set the text of the TextView of the message
        val textView = layout.findViewById<View>(R.id.text) as AppCompatTextView
        textView.text = message

        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Debounce check: it returns true when less than 1000 ms have passed since the last accepted
     * call. It only moves mLastClickTime forward when it returns false, so rapid taps never extend
     * the blocked window. For example, accepted at 5000, then tapped at 5600, gives true; tapped
     * at 6100 gives false and the time is stored.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Reads the whole cart from the database and totals it. With no rows, the summary bar is
     * hidden; otherwise it shows the item count and the rounded total. Each row's unit price is
     * recipePrice plus the sum of its comma-separated addon amounts and beverage amounts, and that
     * price is multiplied by noQuantity.
     */
    fun getOrderStatus() {
        var totalOrderAmount = 0.0F
        var noOfItems = 0
        val modifiersList = OrderProductAddonsDatabase(this@CouponShopActivity).allCartList()
        if (modifiersList.isNotEmpty()) {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE

            if (modifiersList.isNotEmpty()) {
                for (notes in modifiersList) {
                    // Rows with an empty quantity or a zero recipe price are skipped outright, so
                    // they add neither to the item count nor to the total.
                    if (notes.noQuantity != "" && notes.recipePrice != 0.0f) {
                        var price = 0.0f
                        var minPrice = 0.0f
                        var count: Int
                        // Addon branch: for example, addonAmount "2.5,1.5" gives minPrice 4.0, and
                        // with recipePrice 10 and quantity "2" the row adds 2 items and 28.0 to
                        // the total.
                        if (notes.addonAmount != "") {
                            // Appending "" turns the value into a String; a null value becomes the
                            // text "null", which then fails toFloat below.
                            val modifierGroupAmount: String =
                                notes.addonAmount + ""
                            val modifierGroupAmountWithoutVat: String =
                                notes.addonAmountWithoutVAT + ""
                            minPrice = 0.0f
                            var minAmount = 0.0f
                            try {
                                val tokens = modifierGroupAmount.split(",").toTypedArray()
                                for (str in tokens) {
                                    val x = str.toFloat()
                                    minPrice += x
                                }
                                // The without-VAT list must also parse, because a bad token throws
                                // here too and skips the row, even though minAmount does not enter
                                // the price.
                                val tokens1 = modifierGroupAmountWithoutVat.split(",").toTypedArray()
                                for (str in tokens1) {
                                    val x = str.toFloat()
                                    minAmount += x
                                }
                                var beveragePrice = 0.0f
                                var beverageMinPrice = 0.0f
                                // Addon rows that also carry beverages add both sums to
                                // recipePrice, so the unit price is recipePrice plus minPrice plus
                                // beveragePrice.
                                if (notes.beveragesAmount != "") {
                                    val beverageGroupAmount =
                                        notes.beveragesAmount + ""
                                    val beverageGroupAmountWithoutVat =
                                        notes.beveragesAmountWithoutVAT + ""
                                    beveragePrice = 0.0f
                                    beverageMinPrice = 0.0f
                                    try {
                                        val beverage = beverageGroupAmount.split(",").toTypedArray()
                                        for (str in beverage) {
                                            val bev = str.toFloat()
                                            beveragePrice += bev
                                        }
                                        val beverage1 = beverageGroupAmountWithoutVat.split(",").toTypedArray()
                                        for (str in beverage1) {
                                            val bev = str.toFloat()
                                            beverageMinPrice += bev
                                        }
                                        count = notes.noQuantity!!.toInt()
                                        noOfItems += count
                                        price = notes.recipePrice!! + minPrice + beveragePrice
                                        count = notes.noQuantity!!.toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        continue
                                    }
                                } else {
                                    count = notes.noQuantity!!.toInt()
                                    noOfItems += count
                                    price = notes.recipePrice!! + minPrice
                                    count = notes.noQuantity!!.toInt()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                        } else if (notes.beveragesAmount != "") {
                            val beverageGroupAmount = notes.beveragesAmount + ""
                            val beverageGroupAmountWithoutVat = notes.beveragesAmountWithoutVAT + ""
                            var beveragePrice = 0.0f
                            var beverageMinPrice = 0.0f
                            try {
                                val beverage = beverageGroupAmount.split(",").toTypedArray()
                                for (str in beverage) {
                                    val bev = str.toFloat()
                                    beveragePrice += bev
                                }
                                val beverage1 = beverageGroupAmountWithoutVat.split(",").toTypedArray()
                                for (str in beverage1) {
                                    val bev = str.toFloat()
                                    beverageMinPrice += bev
                                }
                                count = notes.noQuantity!!.toInt()
                                noOfItems += count
                                price = notes.recipePrice!! + beveragePrice
                                count = notes.noQuantity!!.toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                        } else {
                            count = notes.noQuantity!!.toInt()
                            noOfItems += count
                            price = notes.recipePrice!!
                            count = notes.noQuantity!!.toInt()
                        }


                        // Reached only by rows that parsed; count holds that row's quantity. For
                        // example, 14.0 times 2 adds 28.0.
                        totalOrderAmount += price * count
                    }
                }
            }
            // Uses the singular word only for exactly one item; 0 and 2 or more use the plural
            // string.
            if (noOfItems == 1) {
                activityTopbrandResLayoutBinding.noOfItems.text =
                    noOfItems.toString() + " " + getString(R.string.item_word)
            } else {
                activityTopbrandResLayoutBinding.noOfItems.text =
                    noOfItems.toString() + " " + getString(R.string.items_word)
            }
            // Rounds to two decimals: 28.456 becomes 2845.6 after multiplying by 100, rounds to
            // 2846, and divides back to 28.46.
            val recipePrice = (Math.round(totalOrderAmount * 100) / 100.0).toFloat()
            activityTopbrandResLayoutBinding.recipePrice.text = recipePrice.toString()

        } else {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
        }

    }

    /**
     * Starts the refresh spinner, asks the ViewModel for the coupon's shops with the stored home
     * coordinates and token, and then observes the result. ViewModelProviders.of(this) returns the
     * same ViewModel across calls within this activity. The observer filters and sorts the shops
     * and then shows either the list or the empty state.
     */
    private fun getTopBrandsDetails(couponId: Int) {
        activityTopbrandResLayoutBinding.refreshPage.setRefreshing(true)
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        val brandsDetailsRepository =
            ViewModelProviders.of(this).get(GetCouponShopViewModel::class.java)
        brandsDetailsRepository.init()
        val lati = appPreferences!!.getStr("HOME_USER_LAT")!!
        val lngi = appPreferences!!.getStr("HOME_USER_LONG")!!
        // Prefixing "" makes the token a String; a missing token becomes the text "null".
        val token = "" + appPreferences!!.getStr("USERTOKEN")
        brandsDetailsRepository.getCouponShop(
            this,
            lati,
            lngi,
            couponId,
            token,
            appPreferences!!
        )
        // The observer is tied to this activity's lifecycle. A null result is treated the same as
        // an empty list, showing the no-items view.
        brandsDetailsRepository.getCouponShopLiveData()!!.observe(
            this
        ) { newsArticles: GetNearByDetails1? ->
            if (newsArticles != null) run {
                val getNearBykal = newsArticles.getNearByArrayList
                val getNearBys = ArrayList<GetNearBy1>()
                val setNearBys = ArrayList<GetNearBy1>()
                // Shops whose shopStatus is null are dropped in both modes. With the veg switch
                // on, only shops with is_veg equal to 1 are kept. Status 1 goes to the open list
                // and any other status goes to the closed list, each in server order.
                for (shop in getNearBykal!!) {
                    if (activityTopbrandResLayoutBinding.filter.isChecked) {
                        if (shop.is_veg != null && shop.is_veg == 1) {
                            if (shop.shopStatus != null) {
                                if (shop.shopStatus == 1) {
                                    getNearBys.add(shop)
                                } else {
                                    setNearBys.add(shop)
                                }
                            }
                        }
                    } else {
                        if (shop.shopStatus != null) {
                            if (shop.shopStatus == 1) {
                                getNearBys.add(shop)
                            } else {
                                setNearBys.add(shop)
                            }
                        }
                    }
                }

                // Open shops first, then the closed ones
                getNearBys.addAll(setNearBys)

                // Each non-empty result creates a fresh layout manager and adapter, so the whole
                // list is rebuilt rather than updated in place.
                if (getNearBys.isNotEmpty()) {
                    activityTopbrandResLayoutBinding.refreshPage.setRefreshing(false)
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.VISIBLE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.setLayoutManager(
                        LinearLayoutManager(
                            this@CouponShopActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                    )

                    try {
                        val homeNearByAdapter =
                            HomeNearByAdapter(this@CouponShopActivity, getNearBys)
                        activityTopbrandResLayoutBinding.brandsRecyclerview.setAdapter(
                            AlphaInAnimationAdapter(
                                homeNearByAdapter
                            ).apply {
                                // Items fade in over 1000 ms with an overshoot curve.
                                // setFirstOnly(false) replays the animation every time a row is
                                // bound, not just the first time it appears.
                                setDuration(1000)
                                setInterpolator(OvershootInterpolator())
                                setFirstOnly(false)
                            })
                        // Nested scrolling is turned off so the RecyclerView does not pass scroll
                        // events up to a scrolling parent.
                        activityTopbrandResLayoutBinding.brandsRecyclerview.isNestedScrollingEnabled =
                            false
                        ApiUtils.loadAnimation(activityTopbrandResLayoutBinding.brandsRecyclerview)

                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NegativeArraySizeException) {
                        e.printStackTrace()
                    } catch (e: ArrayStoreException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    activityTopbrandResLayoutBinding.refreshPage.setRefreshing(false)
                    findViewById<View>(R.id.loading_screen).visibility =
                        View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }

            } else {
                activityTopbrandResLayoutBinding.refreshPage.setRefreshing(false)
                findViewById<View>(R.id.loading_screen).visibility =
                    View.GONE
                activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
            }
        }
    }

}
