/*
 * Shows the shops of one brand, whose id and name come from the launching intent, with a veg
 * filter and a bar summing the local cart. onCreate logs an analytics event, then either loads the
 * list and counts the cart at once, or, when offline, hands the same two calls to a no-internet
 * dialog callback that runs them once a connection comes back. getTopBrandsDetails asks
 * GetTopBrandViewModel for the data, and its observer sorts the result into the list.
 * getOrderStatus rebuilds the cart bar from OrderProductAddonsDatabase, and it runs again on every
 * onResume. The cart icon is debounced through isOpenRecently, and it stores the first cart item's
 * store and service ids before opening CartListActivity.
 */
package com.melviren.android.activity.home.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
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
import com.melviren.android.viewmodel.shop.GetTopBrandViewModel
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class TopBrandActivity : AppCompatActivity() {
    /**
     * Holds the elapsedRealtime of the last accepted click, and isOpenRecently both reads and
     * updates it.
     */
    private var mLastClickTime: Long = 0
  /**
   * Sent as a string page number with each request; nothing in this class changes it, so every
   * request asks for page "0".
   */
  private   var page = 0
  /**
   * Stays 0 when the intent has no extras; getTopBrandsDetails unwraps it with !!, and nothing
   * here sets it to null.
   */
  private   var id: Int? = 0
    /**
     * Refreshed from the database only when the cart icon is clicked; getOrderStatus works on its
     * own local list instead.
     */
    private var orderProducts: ArrayList<OrderProducts> = ArrayList()
    // View binding
    private lateinit var activityTopcusineLayoutBinding: ActivityTopcusineLayoutBinding
    //Preference
    private lateinit var appPreferences: AppPreferences
    // Database
   private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    /**
     * Recounts the cart whenever the screen returns to the front, for example after the cart
     * screen changed it. On first launch this runs after onCreate has already counted once.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A window feature has to be requested before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopcusineLayoutBinding =
            ActivityTopcusineLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopcusineLayoutBinding!!.root)
     // Initialization
        appPreferences = AppPreferences(this)
        // Sends one analytics event per screen open, carrying the current date and time and the
        // stored user name and mobile number.
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user_name", appPreferences.getStr("USERNAME"))
        params.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger.logEvent("fb_mobile_cusine_layout", params)
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activityTopcusineLayoutBinding!!.backButton!!.setOnClickListener { onBackPressed() }
        // getIntExtra falls back to 0 when "brand_id" is absent, so the request is then made with
        // brand id 0.
        if (intent.extras != null) {
            id = intent.getIntExtra("brand_id", 0)
            activityTopcusineLayoutBinding!!.title!!.text = intent.getStringExtra("brand_name")
        }
        // Online at start: load the list and count the cart at once. Offline: both calls wait for
        // the dialog's callback.
        if (ApiUtils.hasNetwork(this)) {
             getTopBrandsDetails(id)
            getOrderStatus()
        } else {
            // The callback may be called off the main thread, so the view work is posted back with
            // runOnUiThread.
            val connectionCallback = object :
                ConnectionCallback {
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    if (hasActiveConnection) runOnUiThread(Runnable {
                        getTopBrandsDetails(id)
                        getOrderStatus() })
                }

            }
            // The value that build() returns is not kept. The dialog is driven by the library,
            // which is given this activity's lifecycle.
            val builder = NoInternetDialogSignal.Builder(
                this,
                lifecycle
            )
            builder.apply {
                dialogProperties.apply {
                    this.connectionCallback =
                        connectionCallback
                    // The user cannot dismiss the dialog, so the screen stays blocked until a
                    // connection is found.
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
        // Both branches send the same request. The veg filter is applied on the client, in the
        // observer, which reads isChecked when the data arrives, and only the label text differs.
        activityTopcusineLayoutBinding!!.filter!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (activityTopcusineLayoutBinding!!.filter!!.isChecked) {
                activityTopcusineLayoutBinding!!.statusTxt!!.text = "Veg"

                getTopBrandsDetails(id)
                getOrderStatus()
            } else {
                getTopBrandsDetails(id)
                getOrderStatus()
                activityTopcusineLayoutBinding!!.statusTxt!!.text = "Non-Veg/Veg"
            }
        }
        // Opens the cart. It ends this activity, so pressing back from the cart does not return
        // here.
        activityTopcusineLayoutBinding.viewCartIcon!!.setOnClickListener {
            // Ignores a second tap that comes within one second of the last accepted one.
            if (isOpenRecently) {
                return@setOnClickListener
            }
            // Takes the restaurant and service ids from the first cart item. The !! unwraps throw
            // if either id is null.
            orderProducts = ArrayList(orderProductDatabase.allCartList())
            if (orderProducts.isNotEmpty()) {
                appPreferences.setInt("STORE_ID", orderProducts[0].restaurantId!!.toInt())
                appPreferences.setInt("SERVICE_ID", orderProducts[0].serviceId!!.toInt())
            }
            // Passes "SearchActivity" as the "activity" extra. The slide animation is set after
            // finish, so it applies to this change of screens.
            startActivity(Intent(this, CartListActivity::class.java).putExtra("activity","SearchActivity"))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
    // Custom toast
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text: AppCompatTextView = layout.findViewById(R.id.text)
        text.text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }
    // Order status
    fun getOrderStatus() {
        val orderProducts = OrderProductAddonsDatabase(this).allCartList()
        val status = orderProducts.isNotEmpty()

        if (status) {
            activityTopcusineLayoutBinding.viewCartDialog!!.visibility = View.VISIBLE
            var noItems = 0
            var cartAmount = 0f
            var unitPrice = 0f
            var quantity = 0
            if (orderProducts.isNotEmpty()) {

                // An item counts only when noQuantity is not "" and recipePrice is not 0. Its unit
                // price is recipePrice plus the sum of its comma-separated addon amounts plus the
                // sum of its beverage amounts. Example: price 10, addonAmount "2,1.5",
                // beveragesAmount "3", noQuantity "2" gives a unit price of 16.5, adds 33 to
                // cartAmount and adds 2 to noItems.
                for (i in orderProducts.indices) {
                    if (orderProducts[i].noQuantity != "" && orderProducts[i].recipePrice != 0f) {
                        if (orderProducts[i].addonAmount != "") {
                            val addonTax = "${orderProducts[i].addonAmount}"
                            val addonTaxWithoutVAT = "${orderProducts[i].addonAmountWithoutVAT}"
                            // If any value fails to parse, continue skips the item. noItems is
                            // only increased after all its lists have parsed, so a skipped item
                            // changes neither the count nor the amount.
                            try {
                                var addOnPrice = 0f
                                // split always returns at least one element, so this check always
                                // passes. An empty part, as in "2,", fails toFloat and so skips
                                // the item.
                                if (addonTax.split(",").isNotEmpty()) {

                                    for (a in addonTax.split(",").indices) {
                                        addOnPrice += addonTax.split(",")[a].toFloat()

                                    }
                                }

                                var beverageAddOnPrice = 0f
                                // VAT-free amounts are only parsed, not added to the total
                                if (addonTaxWithoutVAT.split(",").isNotEmpty()) {


                                    // These values are parsed only to check them: a bad entry
                                    // still reaches the catch and drops the whole item.
                                    for (a in addonTaxWithoutVAT.split(",").indices) {
                                        addonTaxWithoutVAT.split(",")[a].toFloat()

                                    }
                                }
                                // An item with both addons and beverages gets both sums added to
                                // its unit price.
                                if (orderProducts[i].beveragesAmount != "") {
                                    val addonBeverageTax = "${orderProducts[i].beveragesAmount}"
                                    val addonBeverageTaxWithoutVAT =
                                        "${orderProducts[i].beveragesAmountWithoutVAT}"
                                    try {
                                        if (addonBeverageTax.split(",").isNotEmpty()) {

                                            for (b in addonBeverageTax.split(",").indices) {
                                                beverageAddOnPrice += addonBeverageTax.split(",")[b].toFloat()
                                            }
                                        }
                                        if (addonBeverageTaxWithoutVAT.split(",").isNotEmpty()) {

                                            for (a in addonBeverageTaxWithoutVAT.split(",").indices) {
                                                addonBeverageTaxWithoutVAT.split(
                                                    ","
                                                )[a].toFloat()
                                            }
                                        }
                                        noItems += orderProducts[i].noQuantity!!.toInt()
                                        unitPrice =
                                            (orderProducts[i].recipePrice!! + addOnPrice + beverageAddOnPrice)
                                        quantity = orderProducts[i].noQuantity!!.toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        continue
                                    }
                                } else {
                                    noItems += orderProducts[i].noQuantity!!.toInt()
                                    unitPrice = (orderProducts[i].recipePrice!! + addOnPrice)
                                    quantity = orderProducts[i].noQuantity!!.toInt()

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }

                        } else if (orderProducts[i].beveragesAmount != "") {
                            val addonBeverageTax = "${orderProducts[i].beveragesAmount}"
                            val addonBeverageTaxWithoutVAT =
                                "${orderProducts[i].beveragesAmountWithoutVAT}"
                            try {
                                var beverageAddOnPrice = 0f
                                if (addonBeverageTax.split(",").isNotEmpty()) {

                                    for (a in addonBeverageTax.split(",").indices) {
                                        beverageAddOnPrice += addonBeverageTax.split(",")[a].toFloat()

                                    }
                                }

                                if (addonBeverageTaxWithoutVAT.split(",").isNotEmpty()) {

                                    for (a in addonBeverageTaxWithoutVAT.split(",").indices) {
                                        addonBeverageTaxWithoutVAT.split(
                                            ","
                                        )[a].toFloat()

                                    }
                                }

                                noItems += orderProducts[i].noQuantity!!.toInt()
                                unitPrice = (orderProducts[i].recipePrice!! + beverageAddOnPrice)
                                quantity = orderProducts[i].noQuantity!!.toInt()

                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                        } else {
                            noItems += orderProducts[i].noQuantity!!.toInt()
                            unitPrice = orderProducts[i].recipePrice!!
                            quantity = orderProducts[i].noQuantity!!.toInt()
                        }
                        // unitPrice and quantity are always set by the branch just taken before
                        // this line runs, so the previous item's values never leak in.
                        cartAmount += unitPrice * quantity
                    }
                }
            }
            // Only exactly one item takes the singular word; 0 and 2 or more take the plural.
            if (noItems == 1) {
                activityTopcusineLayoutBinding.noOfItems!!.text =
                    noItems.toString() + " " + getString(R.string.item_word)
            } else {
                activityTopcusineLayoutBinding.noOfItems!!.text =
                    noItems.toString() + " " + getString(R.string.items_word)
            }


            // Rounds to two decimals: 33.456 becomes 3345.6, which rounds to 3346, which gives
            // 33.46. Float.toString drops trailing zeros, so 33.50 shows as "33.5".
            cartAmount = (Math.round(cartAmount * 100) / 100.0).toFloat()
            activityTopcusineLayoutBinding.recipePrice!!.text = cartAmount.toString() + ""
        } else {
            activityTopcusineLayoutBinding.viewCartDialog!!.visibility = View.GONE
        }
    }
    // Prevent double click
    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }
    // Get Top brand
    private fun getTopBrandsDetails(id: Int?) {
        // The loading view is hidden before the request starts, and again in every observer
        // branch.
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        // ViewModelProviders.of(this) returns the same view model for this activity on each call.
        // init and getTopBrand then run again each time the list is reloaded.
        val getTopBrandViewModel =
            ViewModelProviders.of(this)[GetTopBrandViewModel::class.java]
        getTopBrandViewModel.init()
        // Sends the stored home latitude and longitude (!! throws if either is missing), the brand
        // id, the page and the user token.
        getTopBrandViewModel.getTopBrand(
            this@TopBrandActivity,
            appPreferences.getStr("HOME_USER_LAT")!!,
            appPreferences.getStr("HOME_USER_LONG")!!,
            id!!, "" + page,
            "${appPreferences.getStr("USERTOKEN")}",
            appPreferences
        )
        // The list is built only when the payload is not null. A null payload shows the
        // empty-state view instead.
        getTopBrandViewModel.getTopBrandLiveData()!!.observe(this, { getNearByDetails1 ->
            if (getNearByDetails1 != null) {
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                val getNearBy1ArrayList: List<GetNearBy1> =
                    getNearByDetails1.getNearByArrayList!!
                // tempOrdersZero collects shops with shopStatus 1, and tempOrdersOne collects the
                // rest. Shops whose shopStatus is null are dropped in both modes, and with the
                // filter on, only shops with is_veg equal to 1 are kept.
                val tempOrdersZero: ArrayList<GetNearBy1> = ArrayList<GetNearBy1>()
                val tempOrdersOne: ArrayList<GetNearBy1> = ArrayList<GetNearBy1>()
                for (i in getNearBy1ArrayList.indices) {
                    if (activityTopcusineLayoutBinding!!.filter!!.isChecked) {
                        if (getNearBy1ArrayList[i].is_veg != null) {
                            if (getNearBy1ArrayList[i].is_veg != null && getNearBy1ArrayList[i].is_veg == 1 && getNearBy1ArrayList[i].shopStatus != null) {
                                if (getNearBy1ArrayList[i].shopStatus != null && getNearBy1ArrayList[i].shopStatus == 1) {
                                    tempOrdersZero.add(getNearBy1ArrayList[i])
                                } else {
                                    tempOrdersOne.add(getNearBy1ArrayList[i])
                                }
                            }
                        }
                    } else {
                        if (getNearBy1ArrayList[i].shopStatus != null) {
                            if (getNearBy1ArrayList[i].shopStatus != null && getNearBy1ArrayList[i].shopStatus == 1) {
                                tempOrdersZero.add(getNearBy1ArrayList[i])
                            } else {
                                tempOrdersOne.add(getNearBy1ArrayList[i])
                            }
                        }
                    }
                }
                // open shops first, then the rest
                tempOrdersZero.addAll(tempOrdersOne)
                if (tempOrdersZero.isNotEmpty()) {
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopcusineLayoutBinding.noItemStatus!!.visibility = View.GONE
                    activityTopcusineLayoutBinding.brandsRecyclerview!!.visibility = View.VISIBLE
                    // A fresh vertical layout manager and adapter are set on every load, which
                    // replaces whatever list was shown before.
                    activityTopcusineLayoutBinding.brandsRecyclerview!!.layoutManager =
                        LinearLayoutManager(this@TopBrandActivity, LinearLayoutManager.VERTICAL, false)
                    try {
                        // Each row fades in over 1000 ms with an overshoot. With
                        // setFirstOnly(false), rows animate every time they are bound, not only
                        // the first time.
                        val topRatedAdapter = HomeNearByAdapter(this@TopBrandActivity, tempOrdersZero,)
                        activityTopcusineLayoutBinding.brandsRecyclerview!!.adapter=AlphaInAnimationAdapter(topRatedAdapter).apply {
                            setDuration(1000)
                            setInterpolator(OvershootInterpolator())
                            setFirstOnly(false)
                        }
                        // Scrolling is left to the enclosing layout rather than handled by the
                        // list on its own.
                        activityTopcusineLayoutBinding.brandsRecyclerview!!.isNestedScrollingEnabled = false
                        ApiUtils.loadAnimation(activityTopcusineLayoutBinding.brandsRecyclerview!!)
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
                    // The request succeeded but no shop survived the filters, so the empty-state
                    // view replaces the list.
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopcusineLayoutBinding.brandsRecyclerview!!.visibility = View.GONE
                    activityTopcusineLayoutBinding.noItemStatus!!.visibility = View.VISIBLE
                }
            } else {
                // The data came back null, so the screen shows the same empty state.
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                activityTopcusineLayoutBinding.brandsRecyclerview!!.visibility = View.GONE
                activityTopcusineLayoutBinding.noItemStatus!!.visibility = View.VISIBLE
            }
        })
    }

}
