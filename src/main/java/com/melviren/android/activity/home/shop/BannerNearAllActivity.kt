/*
 * Shows a list of nearby shops whose ids arrive in the "shop_array" intent extra, together with a
 * bar that sums up the local cart. getPopularBrandsDetails sends those ids, with the home
 * coordinates and token from AppPreferences, through GetBannerNearByListShopViewModel. Its
 * LiveData observer then sorts the returned shops into open ones followed by the rest.
 * getOrderStatus reads the cart database afresh each time and fills in or hides the cart bar. Both
 * run from onCreate (at once when online, otherwise after the no-internet dialog reports a
 * connection) and again on each toggle of the veg filter; getOrderStatus also runs on every
 * resume.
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
import com.melviren.android.model.all_products.nearby_api.ShopList
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetBannerNearByListShopViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class BannerNearAllActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener, loader or cart method touches it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding

    /**
     * Set in onCreate; getPopularBrandsDetails dereferences it with !!, so that method can only
     * run after onCreate has assigned it.
     */
    private var appPreferences: AppPreferences? = null
    /**
     * Comes from the intent extra; of each entry only shopId goes into the request.
     */
    var shop_array = ArrayList<ShopList>()
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var orderProducts = ArrayList<OrderProducts>()
    /**
     * Elapsed-realtime timestamp of the last cart tap that isOpenRecently let through; it starts
     * at 0, so the first tap passes.
     */
    private var mLastClickTime: Long = 0

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The transition is overridden after finish, so the slide animation applies to this
        // screen's exit.
        finish()
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the cart bar so quantities changed on other screens show when the user comes
        // back.
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise the framework throws
        // AndroidRuntimeException.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopbrandResLayoutBinding =
            ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopbrandResLayoutBinding.root)

        appPreferences = AppPreferences(this@BannerNearAllActivity)

        // Facebook Event Default call
        val appPreferences = AppPreferences(this@BannerNearAllActivity)
        // Logs an analytics event with the current date, time, user name and mobile on every
        // creation of the activity.
        val logger = AppEventsLogger.newLogger(this@BannerNearAllActivity)
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user_name", appPreferences.getStr("USERNAME"))
        params.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger.logEvent("fb_mobile_top_brand_layout", params)
        if (intent != null) {
            // Expects a serialized ArrayList<ShopList> under "shop_array"; the cast is unchecked,
            // so element types are not verified here.
            shop_array = intent.getSerializableExtra("shop_array") as ArrayList<ShopList>
        }

        activityTopbrandResLayoutBinding.title.text = "Nearby Shops"

        orderProductDatabase = OrderProductAddonsDatabase(this@BannerNearAllActivity)
        // The loader shows its progress through refreshPage's refreshing indicator, not this
        // progress bar.
        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
        activityTopbrandResLayoutBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        val activity: AppCompatActivity = this@BannerNearAllActivity
        // With a network, both loads start immediately; otherwise a dialog tied to this lifecycle
        // is built, and the loads run only once its callback reports an active connection.
        if (ApiUtils.hasNetwork(activity)) {
            getPopularBrandsDetails(shop_array)
            getOrderStatus()
        } else {
            NoInternetDialogSignal.Builder(
                activity,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // Reports of a lost connection are ignored; on a restored one the
                            // loads are posted to the UI thread because they touch views and
                            // observe LiveData.
                            if (!hasActiveConnection) return
                            activity.runOnUiThread {
                                getPopularBrandsDetails(shop_array)
                                getOrderStatus()
                            }
                        }
                    }
                    // The user cannot dismiss the dialog with back or an outside tap.
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage =
                        "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()
        }
        activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {}
        )

        // Each toggle requests the shop list again so the observer filters it by the new checked
        // state, and it also refreshes the cart bar; only the label text depends on which branch
        // runs.
        activityTopbrandResLayoutBinding.filter.setOnCheckedChangeListener { _, isChecked ->
            if (activityTopbrandResLayoutBinding.filter.isChecked) {
                activityTopbrandResLayoutBinding.statusTxt.text =
                    "Veg"
                getPopularBrandsDetails(shop_array)
                getOrderStatus()
            } else {
                getPopularBrandsDetails(shop_array)
                getOrderStatus()
                activityTopbrandResLayoutBinding.statusTxt.text =
                    "Non-Veg/Veg"
            }
        }
        activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener {
            // Ignores taps that come within one second of the last accepted tap, so rapid taps
            // cannot open the cart twice.
            if (isOpenRecently()) {
                return@setOnClickListener
            }
            // The cart is read on each tap, so cart changes made after onCreate are seen here.
            val cartList =
                OrderProductAddonsDatabase(this@BannerNearAllActivity).allCartList()
            // The first cart row decides STORE_ID and SERVICE_ID. A null id fails at !!, and a
            // non-numeric one makes parseInt throw NumberFormatException. With an empty cart the
            // preferences stay unchanged and the cart screen still opens.
            if (cartList.isNotEmpty()) {
                appPreferences.setInt(
                    "STORE_ID",
                    Integer.parseInt(cartList[0].restaurantId!!)
                )
                appPreferences.setInt(
                    "SERVICE_ID",
                    Integer.parseInt(cartList[0].serviceId!!)
                )
            }
            // Opens the cart with "activity" set to "SearchActivity" and closes this screen, so
            // back from the cart does not return here.
            startActivity(
                Intent(
                    this@BannerNearAllActivity,
                    CartListActivity::class.java
                ).putExtra("activity", "SearchActivity")
            )
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Extension on Toast that inflates the custom toast layout, puts the message in its text view
     * and shows it for a short time.
     */
    private fun Toast.showCustomToast(
        message: String,
        activity: Activity
    ) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        // set a message
        val text: AppCompatTextView = layout.findViewById(R.id.text)
        text.text = message
        // The y offset lifts the toast 250 pixels above the bottom edge.
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        setView(layout)
        show()
    }

    fun isOpenRecently(): Boolean {
        // A call is rejected while fewer than 1000 ms have passed since the last accepted one, and
        // only accepted calls move the timestamp. Example: accepted at 5000, a tap at 5600 is
        // rejected, and a tap at 6000 is accepted because 6000 - 5000 is not below 1000.
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

    fun getOrderStatus() {
        // A fresh database instance is read on every call, so the figures always reflect the
        // stored cart.
        val cartList = OrderProductAddonsDatabase(this@BannerNearAllActivity).allCartList()
        val isCartNotEmpty = cartList.isNotEmpty()
        var tot_qty = 0
        var total = 0f

        if (isCartNotEmpty) {

            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE
            if (cartList.isNotEmpty()) {
                for (i in cartList.indices) {

                    // Rows with an empty quantity or a zero price add nothing to either the item
                    // count or the total.
                    if (cartList[i].noQuantity != "" && cartList[i].recipePrice != 0f) {

                        // Four cases follow: addons and beverages, addons only, beverages only, or
                        // neither. In each, the row adds (recipePrice + addon sum + beverage sum)
                        // × quantity to the total and its quantity to the count.
                        if (cartList[i].addonAmount != "") {
                            var total1 = 0f
                            val addonAmount: String = cartList[i].addonAmount.toString()
                            val addonAmountWithoutVAT: String =
                                cartList[i].addonAmountWithoutVAT.toString()

                            try {
                                // Addon prices are stored comma-separated; for example, "1.5,2"
                                // gives total1 = 3.5. A part that is not a float throws
                                // NumberFormatException, which the catch at the end of this block
                                // handles, and the whole row is left out.
                                val addonpriceArry = addonAmount.split(",")
                                if (addonpriceArry.isNotEmpty()) {
                                    for (l in addonpriceArry.indices) {
                                        total1 += addonpriceArry[l].toFloat()
                                    }
                                }
                                // The without-VAT values are parsed and then discarded, so they
                                // change the result only when a malformed entry throws and the row
                                // is skipped.
                                val defaultpriceWithoutVatArry =
                                    addonAmountWithoutVAT.split(",")
                                if (defaultpriceWithoutVatArry.isNotEmpty()) {
                                    for (l in defaultpriceWithoutVatArry.indices) {
                                        defaultpriceWithoutVatArry[l].toFloat()
                                    }
                                }
                                if (cartList[i].beveragesAmount != "") {
                                    var beveragesTotal = 0f
                                    val beveragesAmount: String =
                                        cartList[i].beveragesAmount.toString()
                                    val beveragesAmountWithoutVAT: String =
                                        cartList[i].beveragesAmountWithoutVAT.toString()

                                    try {
                                        // Beverage prices are summed the same way as addons; for
                                        // example, "2" gives beveragesTotal = 2.
                                        val beveragesAmountpriceArray =
                                            beveragesAmount.split(",")
                                        if (beveragesAmountpriceArray.isNotEmpty()) {
                                            for (l in beveragesAmountpriceArray.indices) {
                                                beveragesTotal += beveragesAmountpriceArray[l].toFloat()
                                            }
                                        }
                                        val beveragesAmountpriceWithoutVatArray =
                                            beveragesAmountWithoutVAT.split(",")
                                        if (beveragesAmountpriceWithoutVatArray.isNotEmpty()) {
                                            for (l in beveragesAmountpriceWithoutVatArray.indices) {
                                                beveragesAmountpriceWithoutVatArray[l].toFloat()
                                            }
                                        }

                                        // Worked example: price 10, addons 3.5, beverages 2 and
                                        // quantity "2" add 2 to tot_qty and (10 + 3.5 + 2) × 2 =
                                        // 31 to total. A non-integer quantity throws and is
                                        // caught, which drops the row.
                                        tot_qty += cartList[i].noQuantity!!.toInt()
                                        total += (cartList[i].recipePrice!! + total1 + beveragesTotal) * cartList[i].noQuantity!!.toInt()

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    tot_qty += cartList[i].noQuantity!!.toInt()
                                    total += (cartList[i].recipePrice!! + total1) * cartList[i].noQuantity!!.toInt()

                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            if (cartList[i].beveragesAmount != "") {
                                var beveragesTotal = 0f
                                val beveragesAmount: String = cartList[i].beveragesAmount.toString()
                                val beveragesAmountWithoutVAT: String =
                                    cartList[i].beveragesAmountWithoutVAT.toString()

                                try {
                                    val beveragesAmountpriceArray =
                                        beveragesAmount.split(",")
                                    if (beveragesAmountpriceArray.isNotEmpty()) {
                                        for (l in beveragesAmountpriceArray.indices) {
                                            beveragesTotal += beveragesAmountpriceArray[l].toFloat()
                                        }
                                    }
                                    val beveragesAmountpriceWithoutVatArray =
                                        beveragesAmountWithoutVAT.split(",")
                                    if (beveragesAmountpriceWithoutVatArray.isNotEmpty()) {
                                        for (l in beveragesAmountpriceWithoutVatArray.indices) {
                                            beveragesAmountpriceWithoutVatArray[l].toFloat()
                                        }
                                    }

                                    tot_qty += cartList[i].noQuantity!!.toInt()
                                    total += (cartList[i].recipePrice!! + beveragesTotal) * cartList[i].noQuantity!!.toInt()

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                tot_qty += cartList[i].noQuantity!!.toInt()
                                // With no addons and no beverages, the line total is just price ×
                                // quantity; for example, 12.5 × 3 = 37.5.
                                total += cartList[i].recipePrice!! * cartList[i].noQuantity!!.toInt()
                            }

                        }
                    }
                }
            }
            // Exactly one item takes the singular string resource; zero and every larger count
            // take the plural.
            if (tot_qty == 1) {
                activityTopbrandResLayoutBinding.noOfItems.text =
                    tot_qty.toString() + " " + getString(R.string.item_word)
            } else {
                activityTopbrandResLayoutBinding.noOfItems.text =
                    tot_qty.toString() + " " + getString(R.string.items_word)
            }
            // Rounds to two decimals: a total of 31.456 gives Math.round(3145.6) = 3146, and 3146
            // / 100.0 = 31.46. A whole total such as 31 is displayed as "31.0".
            val result_price_shipping = (Math.round(total * 100) / 100.0).toFloat()
            activityTopbrandResLayoutBinding.recipePrice.text = "" + result_price_shipping
        } else {
            // An empty cart hides the whole bar, leaving the count and price texts as they were.
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
        }
    }

    private fun getPopularBrandsDetails(shop_array: ArrayList<ShopList>) {
        // The refreshing indicator stays on until the observer receives a response, whether that
        // is a list or null.
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
        // loading_screen is found by id rather than through the binding and is hidden both before
        // and after the response.
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        val shopArrayList = ArrayList<ShopList>()
        for (i in shop_array.indices) {
            // Each request entry carries only the shop id, copied from the extra's list in the
            // same order.
            shopArrayList.add(ShopList(shop_array[i].shopId))
        }

        // ViewModelProviders.of scoped to this activity returns the same view model on each call;
        // init is then run again before every request.
        val getBannerNearByListShopViewModel: GetBannerNearByListShopViewModel =
            ViewModelProviders.of(this@BannerNearAllActivity).get(
                GetBannerNearByListShopViewModel::class.java
            )
        getBannerNearByListShopViewModel.init()
        // HOME_USER_LAT and HOME_USER_LONG must be stored, because the !! on them throws
        // NullPointerException when either is missing.
        getBannerNearByListShopViewModel.getBannerNearByListShop(
            this@BannerNearAllActivity,
            appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            shopArrayList,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // The observer runs on each value the LiveData emits while the activity is at least
        // started, and it is removed when the activity is destroyed.
        getBannerNearByListShopViewModel.getBannerNearByListShopLiveData()!!
            .observe(this@BannerNearAllActivity, { getBannerNearByListShop: GetNearByDetails1? ->
                if (getBannerNearByListShop != null) {
                    val getNearByGetNearBy: List<GetNearBy1>? =
                        getBannerNearByListShop.getNearByArrayList
                    val listItem = ArrayList<GetNearBy1>()
                    val outOfStock = ArrayList<GetNearBy1>()
                    // getNearByArrayList must be non-null in a non-null response, otherwise !!
                    // throws inside the observer.
                    for (GetTopBrands in getNearByGetNearBy!!) {
                        // The filter is read at the moment the response arrives, not when the
                        // request was sent.
                        if (activityTopbrandResLayoutBinding.filter.isChecked) {
                            // only veg shops with a known status are listed
                            if (GetTopBrands.is_veg != null && GetTopBrands.is_veg == 1 && GetTopBrands.shopStatus != null) {
                                // Status 1 goes to the first group and any other non-null status
                                // to the second; shops with a null status are dropped in both
                                // filter modes.
                                if (GetTopBrands.shopStatus == 1) {
                                    listItem.add(GetTopBrands)
                                } else {
                                    outOfStock.add(GetTopBrands)
                                }
                            }
                        } else {
                            if (GetTopBrands.shopStatus != null) {
                                if (GetTopBrands.shopStatus == 1) {
                                    listItem.add(GetTopBrands)
                                } else {
                                    outOfStock.add(GetTopBrands)
                                }
                            }
                        }
                    }

                    // Open shops come first, then the rest, and each group keeps the server's
                    // order. For example, statuses [0, 1, 1] come out as the two open shops
                    // followed by the closed one.
                    listItem.addAll(outOfStock)
                    if (listItem.isNotEmpty()) {
                        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                        findViewById<View>(R.id.loading_screen).visibility = View.GONE
                        activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                        activityTopbrandResLayoutBinding.brandsRecyclerview.visibility =
                            View.VISIBLE

                        // A new layout manager and adapter replace the previous ones on every
                        // response instead of updating the existing list.
                        activityTopbrandResLayoutBinding.brandsRecyclerview.layoutManager =
                            LinearLayoutManager(
                                this@BannerNearAllActivity,
                                LinearLayoutManager.VERTICAL, false
                            )
                        try {
                            val topBrandsAdapter =
                                HomeNearByAdapter(
                                    this@BannerNearAllActivity,
                                    listItem
                                )

                            val animationAdapter =
                                AlphaInAnimationAdapter(topBrandsAdapter)
                            // Items fade in over 1000 ms with an overshoot. Because first-only is
                            // off, every bind is animated, including rows scrolled back into view.
                            animationAdapter.setDuration(1000)
                            animationAdapter.setInterpolator(OvershootInterpolator())
                            animationAdapter.setFirstOnly(false)
                            activityTopbrandResLayoutBinding.brandsRecyclerview.adapter =
                                animationAdapter
                            // Turning off nested scrolling lets the list scroll as part of its
                            // parent instead of on its own.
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
                        // A response with no listable shops stops the refresh indicator, hides the
                        // list and shows the empty-state view.
                        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                        findViewById<View>(R.id.loading_screen).visibility = View.GONE
                        activityTopbrandResLayoutBinding.brandsRecyclerview.visibility =
                            View.GONE
                        activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                    }
                } else {
                    // A null response is treated like an empty list, so the empty-state view is
                    // shown instead of the shops.
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }
            })
    }

}
