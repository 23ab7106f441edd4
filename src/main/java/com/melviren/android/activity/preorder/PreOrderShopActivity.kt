/*
 * Shows a list of pre-order shops for the pre-order id passed in the launching intent, and a cart
 * summary bar built from the locally stored cart. On create, the screen logs an analytics event
 * and then either loads right away or shows a no-internet dialog that reloads once a connection
 * returns. Each load asks the shop view model for results, filters them by the veg toggle, puts
 * open shops before closed ones and shows them through an animated adapter. The cart bar sums
 * quantity and price from the cart database and, when tapped, saves the first cart item's store
 * and service ids to preferences before opening the cart. A nested adapter lays out brand rows,
 * with open, closed and unavailable states, offers and images, and opens a shop's detail screen on
 * tap.
 */
package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.adapter.services.PreOrderShopAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopbrandResLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.spotlightres.PopularBrands
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetPreOrderShopViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.Locale
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Activity that hosts the pre-order shop list and the cart summary bar; getPopularBrandsDetails
 * and getOrderStatus are always called as a pair, so the list and the cart bar refresh together.
 */
class PreOrderShopActivity : AppCompatActivity() {
    private var orderProducts: ArrayList<OrderProducts> = ArrayList()
    private lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding
    /**
     * Nullable but set early in onCreate; getPopularBrandsDetails dereferences it with !!, so it
     * must not run before that assignment.
     */
    private var appPreferences: AppPreferences? = null
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime, which isOpenRecently uses
     * to drop repeat taps.
     */
    private var mLastClickTime: Long = 0
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase


    /**
     * Closes this screen and plays the slide animation; the back button in the layout calls this
     * too.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the platform throws, so this
        // line has to stay ahead of the inflate and setContentView calls.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopbrandResLayoutBinding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopbrandResLayoutBinding.root)
        appPreferences = AppPreferences(this)

        /***Bundle Data***/
        val appPreferences1 = AppPreferences(this)
        // Sends one analytics event per screen open, carrying the current date and time and the
        // stored user name and mobile taken from preferences.
        val logger = AppEventsLogger.newLogger(this)
        val data = Bundle()

        data.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        data.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        data.putString("fb_mobile_user_name", appPreferences1.getStr("USERNAME"))
        data.putString("fb_mobile_user_mobile", appPreferences1.getStr("USERMOBILE"))

        logger.logEvent("fb_mobile_top_brand_layout", data)

        // The layout is a shared one, so its title is overwritten here.
        activityTopbrandResLayoutBinding.title.text = "PreOrder Shops"
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
        activityTopbrandResLayoutBinding.backButton.setOnClickListener { onBackPressed() }
        // A missing extra falls back to 0, and that 0 is passed to the shop request unchanged.
        val preOrderId = intent.getIntExtra("pre_order_id", 0)
        // When online, the list and the cart bar load at once; when offline, nothing loads until
        // the dialog's connection callback fires.
        if (ApiUtils.hasNetwork(this)) {
            getPopularBrandsDetails(preOrderId)
            getOrderStatus()
        } else {
            val lifecycle = lifecycle
            // The dialog is bound to this activity's lifecycle and is built non-cancelable, so the
            // user cannot dismiss it while offline.
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            // This reloads when the dialog reports a connection. It hops to the
                            // UI thread because the callback may arrive on another thread and both
                            // calls touch views.
                            runOnUiThread {
                                getPopularBrandsDetails(preOrderId)
                                getOrderStatus()
                            }
                        }
                    }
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
        val orderProductDatabase = OrderProductAddonsDatabase(this)
        // This list is read once, at creation, and the cart-icon click handler below captures it,
        // so that handler sees the cart as it was when the screen opened.
        val orderProductList: List<OrderProducts> = orderProductDatabase.allCartList()
        activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {}
        )
        // Both branches reload from the server; the veg filter itself is applied later, in the
        // observer, which reads filter.isChecked when results arrive.
        activityTopbrandResLayoutBinding.filter.setOnCheckedChangeListener { _, _ ->
            if (activityTopbrandResLayoutBinding.filter.isChecked) {
                activityTopbrandResLayoutBinding.statusTxt.text = "Veg"
                getPopularBrandsDetails(preOrderId)
                getOrderStatus()
            } else {
                getPopularBrandsDetails(preOrderId)
                getOrderStatus()
                activityTopbrandResLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }
        // Opening the cart is guarded by isOpenRecently, so a second tap within one second does
        // nothing.
        activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            else {
                // With a non-empty cart, the first item's restaurant and service ids are saved as
                // STORE_ID and SERVICE_ID; an empty cart opens the cart screen without touching
                // those preferences.
                if (orderProductList.isNotEmpty()) {
                    val restaurantTiming = orderProductList[0].restaurantId!!
                    appPreferences1.setInt("STORE_ID", restaurantTiming.toInt())
                    val serviceId = orderProductList[0].serviceId!!
                    appPreferences1.setInt("SERVICE_ID", serviceId.toInt())
                }
                // The cart screen is told it came from "SearchActivity", and this activity
                // finishes, so back from the cart does not return here.
                val i = Intent(this, CartListActivity::class.java)
                i.putExtra("activity", "SearchActivity")
                startActivity(i)
                finish()
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }

    /***Reusable Toast Method***/

    private fun showCustomToast(toast: Toast, text: String?, activity: Activity) {
        // Inflates the shared custom_toast layout, with the activity's custom_toast_layout_id view
        // as the parent, and places the message in its text view.
        val inflater = activity.layoutInflater
        val toast_layout = inflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val text_toast = toast_layout.findViewById<View>(R.id.text) as AppCompatTextView
        text_toast.text = text
        // Shows the toast at the bottom of the screen, raised 250 pixels by the y offset.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toast_layout
        toast.show()
    }

    /***Reusable onClick event multi clicks Handle***/
    fun isOpenRecently(): Boolean {
        // The timestamp is not updated when a click is rejected, so the one-second window counts
        // from the last accepted click: a click at 5000 ms is accepted, one at 5600 ms is dropped,
        // and one at 6100 ms is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    // Totals the cart quantity and price, including addon and beverage amounts
    fun getOrderStatus() {
        // Reads the cart again on every call, unlike the list captured in onCreate, so the bar
        // matches the database at the time of each reload.
        val orderProductDatabase = OrderProductAddonsDatabase(this)
        val orderProductList: List<OrderProducts> = orderProductDatabase.allCartList()

        // An empty cart hides the summary bar entirely, and none of the totals are computed.
        if (orderProductList.isNotEmpty()) {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE
            var total = 0f
            var noOfItems = 0
            var resultPrice = 0f
            if (orderProductList.isNotEmpty()) {
                for (i in orderProductList.indices) {
                    // Rows whose quantity is an empty string, or whose recipe price is 0, are
                    // skipped, so they add nothing to either the item count or the total.
                    if (orderProductList[i].noQuantity != "" && orderProductList[i].recipePrice != 0f) {
                        var priceSum = 0f
                        var sumOfMenuPrice = 0f
                        var price = 0f
                        var qty = 0

                        // Addon amounts are stored as one comma-separated string; for example,
                        // "10,5" adds 15 to priceSum, which is then added to the unit price.
                        if (orderProductList[i].addonAmount != "") {
                            val strNum = "${orderProductList[i].addonAmount}"
                            val strNumWithoutVAT =
                                "${orderProductList[i].addonAmountWithoutVAT}"
                            // If any entry fails to parse, the exception is caught and price and
                            // qty stay 0, so that row adds nothing to the total.
                            try {
                                val items =
                                    strNum.split(",".toRegex()).toTypedArray()
                                for (item: String in items) {
                                    priceSum += item.toFloat()
                                }
                                val itemsWithoutVAT =
                                    strNumWithoutVAT.split(",".toRegex()).toTypedArray()
                                for (item: String in itemsWithoutVAT) {
                                    sumOfMenuPrice += item.toFloat()
                                }
                                // Beverage amounts use the same comma-separated form and are added
                                // on top of the addon sum before the unit price is set.
                                if (orderProductList[i].beveragesAmount != "") {
                                    val strNum1 = "${orderProductList[i].beveragesAmount}"
                                    val strNumWithoutVAT1 =
                                        "${orderProductList[i].beveragesAmountWithoutVAT}"
                                    try {
                                        val items =
                                            strNum1.split(",".toRegex()).toTypedArray()
                                        for (item: String in items) {
                                            priceSum += item.toFloat()
                                        }
                                        val itemsWithoutVAT =
                                            strNumWithoutVAT1.split(",".toRegex())
                                                .toTypedArray()
                                        for (item: String in itemsWithoutVAT) {
                                            sumOfMenuPrice += item.toFloat()
                                        }
                                        // Item count and quantity are taken only after both amount
                                        // strings parse, so a row that fails parsing is not
                                        // counted.
                                        noOfItems += orderProductList[i].noQuantity!!.toInt()
                                        price =
                                            orderProductList[i].recipePrice!! + priceSum
                                        qty = orderProductList[i].noQuantity!!.toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    noOfItems += orderProductList[i].noQuantity!!.toInt()
                                    price = orderProductList[i].recipePrice!! + priceSum
                                    qty = orderProductList[i].noQuantity!!.toInt()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // With no addons, only the beverage amounts are added to the recipe
                            // price.
                            if (orderProductList[i].beveragesAmount != "") {
                                val strNum1 = "${orderProductList[i].beveragesAmount}"
                                val strNumWithoutVAT1 =
                                    "${orderProductList[i].beveragesAmountWithoutVAT}"
                                try {
                                    val items =
                                        strNum1.split(",".toRegex()).toTypedArray()
                                    for (item: String in items) {
                                        priceSum += item.toFloat()
                                    }
                                    val itemsWithoutVAT =
                                        strNumWithoutVAT1.split(",".toRegex())
                                            .toTypedArray()
                                    for (item: String in itemsWithoutVAT) {
                                        sumOfMenuPrice += item.toFloat()
                                    }
                                    noOfItems += orderProductList[i].noQuantity!!.toInt()
                                    price = orderProductList[i].recipePrice!! + priceSum
                                    qty = orderProductList[i].noQuantity!!.toInt()
                                } catch (e: Exception) {
                                    e.printStackTrace()

                                }
                            } else {
                                // A row with neither addons nor beverages costs just its recipe
                                // price for each unit.
                                noOfItems += orderProductList[i].noQuantity!!.toInt()
                                price = orderProductList[i].recipePrice!!
                                qty = orderProductList[i].noQuantity!!.toInt()
                            }
                        }
                        // Line total is unit price times quantity; for example, recipe price 100,
                        // addons "10,5", no beverages and quantity "2" give (100 + 15) × 2 = 230.
                        resultPrice = price * qty
                        total += resultPrice
                    }
                }
            } else {
                total = 0f
                resultPrice = 0f
            }
            if (orderProductList.isNotEmpty()) {
                // Uses the singular word only for exactly one item; zero or several items use the
                // plural.
                if (noOfItems == 1) {
                    activityTopbrandResLayoutBinding.noOfItems.text =
                        "" + noOfItems + " " + (getString(R.string.item_word))
                } else {

                    activityTopbrandResLayoutBinding.noOfItems.text =
                        "" + noOfItems + " " + (getString(R.string.items_word))
                }
            }
            // Rounds to two decimals: a total of 230.456 becomes 23045.6, rounds to 23046, and is
            // shown as 230.46.
            val price = (Math.round(total * 100) / 100.0).toFloat()
            activityTopbrandResLayoutBinding.recipePrice.text = "" + price
        } else {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
        }
    }

    /**
     * Starts a shop request through the activity-scoped view model and fills the list, or the
     * empty state, when its live data emits.
     */
    private fun getPopularBrandsDetails(preOrderId: Int) {
        // Turns on the refresh spinner; each branch of the observer below turns it off again.
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        // ViewModelProviders.of(this) gives back the same view model instance for this activity on
        // every call, and init runs before each request.
        val mLocService = ViewModelProviders.of(this)[GetPreOrderShopViewModel::class.java]
        mLocService.init()

        // Latitude, longitude and token are read from preferences and prefixed with "" so they are
        // passed as strings.
        mLocService.getPreOrderShop(
            this,
            preOrderId,
            "" + appPreferences!!.getStr("HOME_USER_LAT"),
            "" + appPreferences!!.getStr("HOME_USER_LONG"),
            "" + appPreferences!!.getStr("USERTOKEN"),
            appPreferences!!
        )

        // Observes with this activity as the lifecycle owner, so updates are delivered only while
        // the activity is started.
        mLocService.getPreOrderShopLiveData()!!.observe(this, Observer { newsData: GetNearByDetails1? ->
            if (newsData != null) {
                val getNearBy = newsData.getNearByArrayList!!
                val tempArr1 = ArrayList<GetNearBy1>()
                val tempArr2 = ArrayList<GetNearBy1>()

                // Open shops go first, closed shops are appended after them
                for (j in getNearBy.indices) {

                    // With the veg filter on, only shops whose is_veg equals 1 are kept; in both
                    // modes, shops with a null shopStatus are dropped.
                    if (activityTopbrandResLayoutBinding.filter.isChecked) {
                        if (getNearBy[j].is_veg != null) {
                            if (getNearBy[j].is_veg == 1) {
                                if (getNearBy[j].shopStatus != null) {
                                    if (getNearBy[j].shopStatus == 1) {
                                        // Status 1 goes to the open list and any other non-null
                                        // status goes to the closed list, each keeping server
                                        // order; for example, statuses [0, 1, null, 1] end up as
                                        // items 1 and 3, then item 0.
                                        tempArr1.add(getNearBy[j])
                                    } else {
                                        tempArr2.add(getNearBy[j])
                                    }
                                }
                            }
                        }
                    } else {
                        if (getNearBy[j].shopStatus != null) {
                            if (getNearBy[j].shopStatus == 1) {
                                tempArr1.add(getNearBy[j])
                            } else {
                                tempArr2.add(getNearBy[j])
                            }
                        }
                    }
                }
                // Appending the closed shops after the open ones gives the final display order.
                tempArr1.addAll(tempArr2)
                if (!tempArr1.isNullOrEmpty()) {
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.VISIBLE
                    // A fresh vertical layout manager and adapter are set on every emission,
                    // replacing the previous list.
                    activityTopbrandResLayoutBinding.brandsRecyclerview.layoutManager =
                        LinearLayoutManager(
                            this,
                            LinearLayoutManager.VERTICAL, false
                        )

                    // Any exception while building or attaching the adapter is logged, and the
                    // list view is left as it was.
                    try {
                        val homeScreenNearestAdapter = PreOrderShopAdapter(
                            this,
                            tempArr1
                        )

                        // Wraps the adapter so rows fade in over 1000 ms with an overshoot curve;
                        // setFirstOnly(false) makes rows animate each time they appear, not only
                        // the first time.
                        val swingAnimationAdapter =
                            AlphaInAnimationAdapter(homeScreenNearestAdapter)
                        swingAnimationAdapter.setDuration(1000)
                        swingAnimationAdapter.setInterpolator(OvershootInterpolator())
                        swingAnimationAdapter.setFirstOnly(false)
                        activityTopbrandResLayoutBinding.brandsRecyclerview.adapter =
                            swingAnimationAdapter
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
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }
            } else {
                activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Adapter for PopularBrands rows on the item_service_nearyby layout; it keeps the passed
     * context for resources, toasts and navigation, and that context must be an Activity, because
     * the click path casts it to one.
     */
    inner class PopularBrandsAdapter(
        context: Context,
        data: java.util.ArrayList<PopularBrands>

    ) : RecyclerView.Adapter<PopularBrandsAdapter.ViewHolder>() {
        private val mData: java.util.ArrayList<PopularBrands> = data
        /**
         * Assigned on each bind; callActivity relies on it being set, which holds because the
         * click listener is only attached during a bind.
         */
        var appPreferences: AppPreferences? = null

        private val cont = context



        // inflates the cell layout from xml when needed
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_nearyby, parent, false)
            return ViewHolder(view)
        }

        // binds the data from the ArrayList to the views in each cell
        override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") pos: Int) {
            appPreferences = AppPreferences(cont)
            // Rows whose shopId is null are left unbound, so the holder keeps whatever its views
            // already show.
            if (mData[pos].shopId != null) {
                if (mData[pos].shopName != null) {
                    holder.productName.text = "" + mData[pos].shopName!!.capitalize()
                    holder.productName.isSelected = true
                    if (mData[pos].shopDistance != null) {
                        holder.distance.text =
                            "" + mData[pos].shopDistance!!.lowercase(Locale.ROOT)
                    }
                    // Preparation time is shown even when it is null, since it is turned into a
                    // string before " Mins" is added.
                    holder.deliveryTime.text = mData[pos].shopPreparationTime.toString() + " Mins"
                    if (mData[pos].shopLocation != null && mData[pos].shopLocation != "") {
                        holder.cityName.text = "" + mData[pos].shopLocation!!.capitalize()
                    }
                }

                // The exclusive badge shows only when shopExclusive is exactly 1; null or any
                // other value hides it.
                if (mData[pos].shopExclusive != null) {
                    if (mData[pos].shopExclusive != 1) {
                        holder.exclusive_layout.visibility = View.GONE
                    } else {
                        holder.exclusive_layout.visibility = View.VISIBLE
                    }
                } else {
                    holder.exclusive_layout.visibility = View.GONE
                }

                if (mData[pos].shopDescription != null && mData[pos].shopDescription != "") {
                    if (mData[pos].shopDescription!!.isNotEmpty()) {
                        holder.productDescription.text = "" + mData[pos].shopDescription!!
                            .capitalize().replace("\n", "")
                        holder.productDescription.visibility = View.VISIBLE
                    } else {
                        holder.productDescription.visibility = View.GONE
                    }
                } else {
                    holder.productDescription.visibility = View.GONE
                }

                if (mData[pos].shopRating != null) {

                    holder.hotelRating.text = "" + mData[pos].shopRating
                }


                // A shopBrand of 1 shows the brand layout and any other value makes it invisible,
                // but a null value leaves it as it was.
                if (mData[pos].shopBrand != null) {
                    if (mData[pos].shopBrand != 1) {
                        holder.brandLayout.visibility = View.INVISIBLE
                    } else {
                        holder.brandLayout.visibility = View.VISIBLE
                    }
                }


                // A status other than 1 shows the "Closed" overlay; an open shop whose
                // available_status is 0 shows "Not Available" and its message in red;
                // available_status 1 hides both overlays.
                if (mData[pos].shopStatus != null) {
                    if (mData[pos].shopStatus != 1) {
                        holder.close_layout.visibility = View.VISIBLE
                        holder.closed_layout1.visibility = View.VISIBLE
                        holder.closedText.text = "Closed"
                    } else {
                        if (mData[pos].available_status != 1) {
                            if (mData[pos].available_status != null && mData[pos].available_status == 0) {
                                if (mData[pos].available_message != null && mData[pos].available_message != "") {
                                    holder.serviceTiming.visibility = View.VISIBLE
                                    holder.serviceTiming.text =
                                        mData[pos].available_message!!.capitalize()
                                    holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                                }
                                holder.close_layout.visibility = View.VISIBLE
                                holder.closed_layout1.visibility = View.VISIBLE
                                holder.closedText.text = "Not Available"
                            }
                        } else {
                            holder.close_layout.visibility = View.GONE
                            holder.closed_layout1.visibility = View.GONE
                        }
                    }
                }
                // Zero hides the for-two layout, but the text is still set; a value of 250.0 reads
                // as the amount symbol followed by "250.0 for two".
                if (mData[pos].shopForTwo != null) {
                    if (mData[pos].shopForTwo == 0.0f) {
                        holder.minOrderLayout.visibility = View.GONE
                    } else {
                        holder.minOrderLayout.visibility = View.VISIBLE
                    }
                    holder.minOrder.text =
                        cont.getString(R.string.amount_symbol) + " " + mData[pos].shopForTwo + " for two"
                }

                // Sets the timing line a second time: a closed shop (status 0) shows shopMessage
                // in red, an open but unavailable shop shows available_message, and an available
                // shop hides the line.
                if (mData[pos].shopStatus != null) {
                    if (mData[pos].shopStatus != 0) {
                        if (mData[pos].shopStatus == 1) {
                            if (mData[pos].available_status != 1) {
                                if (mData[pos].available_message != null && mData[pos].available_message != "") {
                                    holder.serviceTiming.visibility = View.VISIBLE
                                    holder.serviceTiming.text =
                                        mData[pos].available_message!!.capitalize()
                                    holder.serviceTiming.setTextColor(this@PreOrderShopActivity.resources.getColor(R.color.red))
                                }
                            } else {
                                holder.serviceTiming.visibility = View.GONE
                            }
                        }
                    } else {
                        if (mData[pos].shopMessage != null && mData[pos].shopMessage != "") {
                            holder.serviceTiming.visibility = View.VISIBLE
                            holder.serviceTiming.text = mData[pos].shopMessage
                            holder.serviceTiming.setTextColor(this@PreOrderShopActivity.resources.getColor(R.color.red))
                        }
                    }
                }


                if (mData[pos].shopImage != null && mData[pos].shopImage != "") {
                    val imageUrl1 = mData[pos].shopImage
                    val imageUrl2 = mData[pos].shopImage
                    if (imageUrl1!!.contains("http://") || imageUrl2!!.contains("https://")) {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            // Picasso resizes to 540×540 and uses the same drawable for both
                            // placeholder and error, and tagging with the context lets requests be
                            // paused or cancelled as a group.
                            Picasso.get().load("" + mData[pos].shopImage)
                                .placeholder(R.drawable.banner_loading).tag(cont)
                                .error(R.drawable.banner_loading).resize(540, 540)
                                .into(holder.productImg, object : Callback {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(e: Exception) {
                                    }
                                })
                        } catch (e: java.lang.IllegalStateException) {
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
                    } else {
                        holder.productImg.visibility = View.GONE
                    }
                } else {
                    holder.productImg.visibility = View.GONE
                }


                // A tap opens the shop only when a network is present; otherwise the custom toast
                // asks the user to check the connection.
                holder.labeled.setOnClickListener {
                    if (ApiUtils.hasNetwork(cont)) {
                        callActivity(mData[pos])
                    } else {
                        showCustomToast(
                            Toast(cont),
                            "Please check your Internet Connection",
                            cont as Activity
                        )

                    }
                }

                if (mData[pos].shopCoupon != null) {
                    if (mData[pos].shopCoupon!!.isNotEmpty()) {
                        // Only the first coupon is used, and only when its delivery_charge is 0, 1
                        // or null; any other value hides the offer views.
                        if (mData[pos].shopCoupon!![0]!!.delivery_charge == 0 || mData[pos].shopCoupon!![0]!!.delivery_charge == 1 || mData[pos].shopCoupon!![0]!!.delivery_charge == null) {
                            holder.offer_layout.visibility = View.VISIBLE
                            holder.offer.visibility = View.VISIBLE
                            // A nonzero percentage is shown as, for example, "20% OFF"; a
                            // percentage of 0 switches to the flat amount, prefixed with the
                            // amount symbol.
                            if (mData[pos].shopCoupon!![0]!!.offerPercentage != 0) {
                                holder.offer.text =
                                    mData[pos].shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                            } else {
                                holder.offer.text =
                                    cont.getResources()
                                        .getString(R.string.amount_symbol) + " " + mData[pos].shopCoupon!![0]!!.flatAmount + " OFF"
                            }
                            holder.productOffer.text =
                                "" + mData[pos].shopCoupon!![0]!!.offerCouponDescription
                        } else {
                            holder.offer.visibility = View.GONE
                            holder.offer_layout.visibility = View.GONE
                        }
                    } else {
                        holder.offer.visibility = View.GONE
                        holder.offer_layout.visibility = View.GONE
                    }
                } else {
                    holder.offer.visibility = View.GONE
                    holder.offer_layout.visibility = View.GONE
                }
            }
        }

        // total number of cells
        override fun getItemCount(): Int {
            return mData.size
        }

        /***Reusable Toast Method***/
        private fun showCustomToast(toast: Toast, text: String?, activity: Activity) {
            // Same toast as the activity's own helper, repeated here because the adapter calls it
            // with the context cast to an Activity.
            val inflater = activity.getLayoutInflater()
            val toast_layout = inflater.inflate(
                R.layout.custom_toast,
                activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
            )
            val text_toast = toast_layout.findViewById<View>(R.id.text) as AppCompatTextView
            text_toast.text = text
            toast.setGravity(Gravity.BOTTOM, 0, 250)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = toast_layout
            toast.show()
        }

        /**
         * Stores the chosen shop as STORE_ID and resets DEAL_SELECTED to "0" before opening the
         * product details screen, with no intent extras, using the slide animation.
         */
        private fun callActivity(getNearBy: PopularBrands) {
            try {

                if (getNearBy.shopId != null) {
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    appPreferences!!.setInt("STORE_ID", getNearBy.shopId!!)
                    val i = Intent(cont, AllServiceProductsDetails:: class.java)
                    cont.startActivity(i)
                    (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    // With a null shopId nothing opens, and the tap only writes a debug log.
                    Log.d("Acme Eats User", "Restaurant id missing")
                }
            }catch (e: IndexOutOfBoundsException){
                e.printStackTrace()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        /**
         * Looks up every row view once, when the holder is created, so binding only sets text,
         * colour and visibility.
         */
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var productImg:RoundedImageView = itemView.findViewById(R.id.product_img)
            var productName:AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productDescription:AppCompatTextView = itemView.findViewById(R.id.product_description)
            var hotelRating:AppCompatTextView = itemView.findViewById(R.id.hotel_rating)
            var exclusive_layout:LinearLayout = itemView.findViewById(R.id.exclusive_layout)
            var offer:AppCompatTextView = itemView.findViewById(R.id.offer)
            var cityName:AppCompatTextView = itemView.findViewById(R.id.city_name)
            var productOffer:AppCompatTextView = itemView.findViewById(R.id.product_offer)
            var deliveryTime:AppCompatTextView = itemView.findViewById(R.id.delivery_time)
            var minOrder:AppCompatTextView = itemView.findViewById(R.id.min_order)
            var distance:AppCompatTextView = itemView.findViewById(R.id.distance)
            var brandLayout:LinearLayout = itemView.findViewById(R.id.brand_layout)
            var serviceTiming:AppCompatTextView = itemView.findViewById(R.id.service_timing)
            var closed_layout1:View = itemView.findViewById(R.id.closed_layout1)
            var closedText:AppCompatTextView = itemView.findViewById(R.id.closedText)
            var close_layout:LinearLayout = itemView.findViewById(R.id.closed_layout)
            var labeled:RelativeLayout = itemView.findViewById(R.id.labeled)
            var minOrderLayout:LinearLayout = itemView.findViewById(R.id.min_order_layout)
            var offer_layout:LinearLayout = itemView.findViewById(R.id.offer_layout)
        }

    }
}
