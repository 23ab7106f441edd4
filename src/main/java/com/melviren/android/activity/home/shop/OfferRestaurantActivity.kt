/*
 * Shows shops from GetOfferShopListViewModel, with open shops (shopStatus 1) first and an optional
 * veg-only toggle, above a cart summary bar worked out from OrderProductAddonsDatabase. onCreate
 * logs an analytics event and wires the listeners. It then loads at once, or when offline shows a
 * no-internet dialog whose callback loads once a connection appears. getCatalogDetails and
 * getOrderStatus always run together on each load and each filter change, and getOrderStatus also
 * runs in onResume. The cart icon copies the first cart line's store and service ids into
 * AppPreferences before opening CartListActivity.
 */
package com.melviren.android.activity.home.shop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.Window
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
import com.melviren.android.databinding.ActivityOfferResLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetOfferShopListViewModel
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

@Suppress("DEPRECATION")
class OfferRestaurantActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so getOrderStatus relies on onCreate having run before it. That holds
     * for the onResume call, which comes after onCreate.
     */
    private lateinit var activityOfferResLayoutBinding: ActivityOfferResLayoutBinding
    /**
     * Nullable, but assigned in onCreate before any read, which every appPreferences!! in this
     * class relies on.
     */
    private var appPreferences: AppPreferences? = null
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    /**
     * Refilled from the database only when the cart icon is tapped; nothing else reads it.
     */
    private var orderProducts: ArrayList<OrderProducts> = ArrayList()
    /**
     * elapsedRealtime of the last accepted cart tap. It starts at 0, so the first tap passes once
     * the device has been up longer than 1000 ms.
     */
    private var mLastClickTime = 0L

    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Recomputes the cart bar from the database each time the screen returns. On a first online
     * start this runs right after onCreate's own getOrderStatus call.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    @SuppressLint("CommitPrefEdits", "LogNotTimber", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView below, or the window rejects
        // the request.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityOfferResLayoutBinding = ActivityOfferResLayoutBinding.inflate(layoutInflater)
        setContentView(activityOfferResLayoutBinding.root)
        appPreferences = AppPreferences(this)
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        // getStr may return null here. Bundle.putString stores a null value without failing.
        params.putString("fb_mobile_user_name", appPreferences!!.getStr("USERNAME"))
        params.putString(
            "fb_mobile_user_mobile",
            appPreferences!!.getStr("USERMOBILE")
        )
        logger.logEvent("fb_mobile_offer_restaurant_layout", params)
        // Used only by the cart icon handler; getOrderStatus opens its own instance each time it
        // runs.
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activityOfferResLayoutBinding.backButton.setOnClickListener { onBackPressed() }

        if (ApiUtils.hasNetwork(this)) {
            getCatalogDetails()
            getOrderStatus()

        } else {
            // Tied to the activity lifecycle. It is built only when offline at creation, and
            // loading then waits for the callback below.
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // Only a true report triggers loading, and each true report loads
                            // again. runOnUiThread keeps the view updates on the main thread
                            // whatever thread delivers the callback.
                            if (hasActiveConnection) runOnUiThread {
                                getCatalogDetails()
                                getOrderStatus()
                            }
                        }
                    }
                    // Not cancelable, so the user stays on the dialog until a connection is
                    // reported.
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage = "Check your Internet connection and try again"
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
        // Both branches reload the same way and differ only in the label. getCatalogDetails reads
        // filter.isChecked when results arrive, so the new state takes effect there.
        activityOfferResLayoutBinding.filter.setOnCheckedChangeListener { _, _ ->
            if (activityOfferResLayoutBinding.filter.isChecked) {
                activityOfferResLayoutBinding.statusTxt.text = "Veg"
                getCatalogDetails()
                getOrderStatus()

            } else {
                getCatalogDetails()
                getOrderStatus()
                activityOfferResLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        //Cart Listener
        activityOfferResLayoutBinding.viewCartIcon.setOnClickListener {
            // A second tap within 1000 ms of an accepted one is dropped, so the cart screen is not
            // opened twice.
            if (isOpenRecently()) {
                return@setOnClickListener
            }
            // The store and service ids come from the first cart line, read at the tap. A null id
            // would throw here.
            orderProducts = orderProductDatabase.allCartList()
            // With an empty cart the stored ids are left as they were, and the cart screen still
            // opens.
            if (orderProducts.isNotEmpty()) {
                appPreferences!!.setInt(
                    "STORE_ID",
                    orderProducts[0].restaurantId!!.toInt()
                )
                appPreferences!!.setInt(
                    "SERVICE_ID",
                    orderProducts[0].serviceId!!.toInt()
                )
            }
            startActivity(
                Intent(
                    applicationContext,
                    CartListActivity::class.java
                ).putExtra(
                    "activity",
                    "SearchActivity"
                )
            )
            // This screen is closed after starting the cart, so it is not left under
            // CartListActivity.
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    /**
     * Inflates custom_toast under the view with id custom_toast_layout_id, puts the message into
     * its text view, and shows the toast near the bottom, raised 250 pixels.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        // set a message
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Returns true while under 1000 ms have passed since the last accepted call. Rejected calls
     * don't move the timestamp. Example: accepted at 5000, a call at 5600 is rejected, and a call
     * at 6000 passes because 6000 - 5000 is not below 1000.
     */
    fun isOpenRecently(): Boolean {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Sums quantity and value over cart lines whose noQuantity is not empty and whose recipePrice
     * is not 0. Each line's subtotal is recipePrice plus its comma-separated addon and beverage
     * prices, times its quantity. Example: price 10, addons "1.5,2", beverages "3", quantity 2
     * gives subtotal 16.5, amount 33 and count 2.
     */
    fun getOrderStatus() {
        val getData = OrderProductAddonsDatabase(this).allCartList()
        if (getData.isNotEmpty()) {
            activityOfferResLayoutBinding.viewCartDialog.visibility = View.VISIBLE
            var count = 0
            var amount = 0.0f
            for (i in getData.indices) {
                if (getData[i].noQuantity != "" && getData[i].recipePrice != 0f) {
                    var addonsAmount = 0.0f
                    var beverageAmount = 0.0f
                    var subTotal = 0.0f
                    var noQuantity = 0
                    // An empty addon string skips addon parsing, since splitting it would give one
                    // empty piece that fails toFloat.
                    if (getData[i].addonAmount != "") {
                        val addonsPrice = getData[i].addonAmount.toString()
                        val addonsPriceWithoutVAT =
                            getData[i].addonAmountWithoutVAT.toString()
                        // If any addon price, or any addon price without VAT, fails to parse, the
                        // catch at the end skips the line entirely. It then adds nothing to count
                        // or amount.
                        try {
                            val addonsSplitter: List<String> =
                                addonsPrice.split(",")
                            if (addonsSplitter.isNotEmpty()) {
                                for (j in addonsSplitter.indices) {
                                    addonsAmount += addonsSplitter[j].toFloat()
                                }
                            }
                            // prices without VAT are only validated, not added
                            val addonsSplitterWithoutVAT: List<String> =
                                addonsPriceWithoutVAT.split(",")
                            if (addonsSplitterWithoutVAT.isNotEmpty()) {
                                for (j in addonsSplitterWithoutVAT.indices) {
                                    addonsSplitterWithoutVAT[j].toFloat()
                                }
                            }

                            // Beverage prices follow the same pattern. A parse failure in either
                            // beverage list skips the line through the inner catch, before count
                            // is touched.
                            if (getData[i].beveragesAmount != "") {
                                val beveragePrice =
                                    getData[i].beveragesAmount.toString()
                                val beveragePriceWithoutVAT =
                                    getData[i].beveragesAmountWithoutVAT.toString()
                                try {
                                    val beverageSplitter: List<String> =
                                        beveragePrice.split(",")
                                    if (beverageSplitter.isNotEmpty()) {
                                        for (j in beverageSplitter.indices) {
                                            beverageAmount += beverageSplitter[j].toFloat()
                                        }
                                    }
                                    val beverageSplitterWithoutVAT: List<String> =
                                        beveragePriceWithoutVAT.split(",")
                                    if (beverageSplitterWithoutVAT.isNotEmpty()) {
                                        for (j in beverageSplitterWithoutVAT.indices) {
                                            beverageSplitterWithoutVAT[j].toFloat()
                                        }
                                    }
                                    // count is only raised after every list for the line has
                                    // parsed, so a skipped line never shows up in the item count.
                                    count += getData[i].noQuantity!!.toInt()
                                    subTotal = getData[i].recipePrice!! + addonsAmount + beverageAmount
                                    noQuantity = getData[i].noQuantity!!.toInt()
                                } catch (f: Exception) {
                                    f.printStackTrace()
                                    continue
                                }
                            } else {
                                count += getData[i].noQuantity!!.toInt()
                                subTotal = getData[i].recipePrice!! + addonsAmount
                                noQuantity = getData[i].noQuantity!!.toInt()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            continue
                        }
                    } else {
                        // Same beverage handling as above, for lines with no addons; the subtotal
                        // is the recipe price plus beverages only.
                        if (getData[i].beveragesAmount != "") {
                            val beveragePrice =
                                getData[i].beveragesAmount.toString()
                            val beveragePriceWithoutVAT =
                                getData[i].beveragesAmountWithoutVAT.toString()
                            try {
                                val beverageSplitter: List<String> =
                                    beveragePrice.split(",")
                                if (beverageSplitter.isNotEmpty()) {
                                    for (j in beverageSplitter.indices) {
                                        beverageAmount += beverageSplitter[j].toFloat()
                                    }
                                }
                                val beverageSplitterWithoutVAT: List<String> =
                                    beveragePriceWithoutVAT.split(",")
                                if (beverageSplitterWithoutVAT.isNotEmpty()) {
                                    for (j in beverageSplitterWithoutVAT.indices) {
                                        beverageSplitterWithoutVAT[j].toFloat()
                                    }
                                }
                                count += getData[i].noQuantity!!.toInt()
                                subTotal = getData[i].recipePrice!! + beverageAmount
                                noQuantity = getData[i].noQuantity!!.toInt()
                            } catch (d: Exception) {
                                d.printStackTrace()
                                continue
                            }
                        } else {
                            // No addons and no beverages: the subtotal is the recipe price alone,
                            // and nothing is parsed.
                            count += getData[i].noQuantity!!.toInt()
                            subTotal = getData[i].recipePrice!!
                            noQuantity = getData[i].noQuantity!!.toInt()
                        }

                    }
                    // Reached only by lines that were not skipped. noQuantity and subTotal start
                    // at 0, but every branch that gets here sets both.
                    amount += (subTotal * noQuantity).toFloat()
                }
            }
            // Picks the singular word only for exactly one item. Zero, which occurs when every
            // line is filtered out or skipped, uses the plural.
            if (count == 1) {
                activityOfferResLayoutBinding.noOfItems.text =
                    "$count " + getString(R.string.item_word)
            } else {
                activityOfferResLayoutBinding.noOfItems.text =
                    "$count " + getString(R.string.items_word)
            }

            // Rounds to two decimals. Example: 33.456 becomes Math.round(3345.6) = 3346, and 3346
            // / 100.0 = 33.46.
            val totalPrice =
                (Math.round(amount * 100) / 100.0)
                    .toFloat()
            // Shown as the plain float text, so 33.5 appears as "33.5" with no padding to two
            // decimals.
            activityOfferResLayoutBinding.recipePrice.text = "" + totalPrice
        } else {
            // With an empty cart the summary bar is hidden entirely.
            activityOfferResLayoutBinding.viewCartDialog.visibility = View.GONE
        }
    }

    @SuppressLint("LogNotTimber")
    private fun getCatalogDetails() {
        // The loading screen is hidden before the request starts, and again in every result path
        // below.
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        // ViewModelProviders returns the same ViewModel for this activity on every call, so each
        // reload calls init and getOfferShopList again on that instance.
        val catalogList = ViewModelProviders.of(this).get(GetOfferShopListViewModel::class.java)
        catalogList.init()
        // The stored home latitude and longitude must be present; the !! throws if either is null.
        catalogList.getOfferShopList(
            this@OfferRestaurantActivity, appPreferences!!
                .getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr(
                "HOME_USER_LONG"
            )!!,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // A fresh observer bound to this activity's lifecycle is registered on every call to this
        // method.
        val catalogDetailsLiveData = catalogList.getOfferShopListLiveData()!!
        catalogDetailsLiveData.observe(this) { result: GetNearByDetails1? ->
            if (result != null) {
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                val list = result.getNearByArrayList
                val sortedList: ArrayList<GetNearBy1> = ArrayList()
                val status0 = ArrayList<GetNearBy1>()
                // A null list from the response is treated as empty. Shops with a null shopStatus are
                // always excluded, and with the filter on, so are shops whose is_veg is not 1.
                for (details in list.orEmpty()) {
                    if (activityOfferResLayoutBinding.filter.isChecked) {
                        if (details.is_veg != null && details.is_veg == 1 && details.shopStatus != null) {
                            if (details.shopStatus == 1) {
                                sortedList.add(details)
                            } else {
                                status0.add(details)
                            }
                        }
                    } else if (details.shopStatus != null) {
                        if (details.shopStatus == 1) {
                            sortedList.add(details)
                        } else {
                            status0.add(details)
                        }
                    }
                }

                // Open shops first, then the rest, each group keeping the response order. Example:
                // statuses 0, 1, 0, 1 are shown in the order second, fourth, first, third.
                sortedList.addAll(status0)

                try {
                    // Each result gets a new layout manager and adapter, replacing whatever list
                    // was shown before.
                    if (sortedList.isNotEmpty()) {
                        val layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        activityOfferResLayoutBinding.listRadio.layoutManager = layoutManager
                        val orderListAdapter =
                            HomeNearByAdapter(
                                this@OfferRestaurantActivity,
                                sortedList
                            )
                        activityOfferResLayoutBinding.listRadio.adapter = orderListAdapter
                        activityOfferResLayoutBinding.listRadio.visibility = View.VISIBLE
                        activityOfferResLayoutBinding.noItemStatus.visibility = View.GONE
                        // The list is animated only when it has entries; the empty-state branch
                        // shows the no-item view instead.
                        ApiUtils.loadAnimation(activityOfferResLayoutBinding.listRadio)
                    } else {
                        findViewById<View>(R.id.loading_screen).visibility = View.GONE
                        activityOfferResLayoutBinding.listRadio.visibility = View.GONE
                        activityOfferResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                    }
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    // A failure while building the list is only logged, and the views keep their
                    // previous visibility.
                    ex.printStackTrace()
                } catch (ex: NegativeArraySizeException) {
                    ex.printStackTrace()
                } catch (ex: ArrayStoreException) {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A null result is treated like an empty list: the list is hidden and the no-item
                // view is shown.
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                activityOfferResLayoutBinding.listRadio.visibility = View.GONE
                activityOfferResLayoutBinding.noItemStatus.visibility = View.VISIBLE

            }
        }
    }
}
