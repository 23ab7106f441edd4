/*
 * Shows a list of shops near the user's saved home location, fetched through
 * GetExclusiveShopViewModel, above a bottom bar that sums the cart stored in
 * OrderProductAddonsDatabase. onCreate logs an analytics event and wires the veg filter and the
 * cart icon. If the network is up it then loads the list and the cart bar; if not, it builds a
 * no-internet dialog whose callback loads them once a connection is reported. getTopBrandsDetails
 * puts open shops first and hands them to TopBrandsAdapter, which binds each row and, on tap,
 * saves the shop id as STORE_ID and opens the shop's product screen. getOrderStatus recomputes the
 * cart bar on creation, on resume and on each filter toggle.
 */
package com.melviren.android.activity.home.shop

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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopbrandResLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetExclusiveShopViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.Locale

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * The activity holds the view binding, the cart database handle and the click time used by
 * isOpenRecently. appPreferences is set in onCreate before any load, because getTopBrandsDetails
 * and the cart icon both read it.
 */
class ExclusiveShopActivity : AppCompatActivity() {
    /**
     * Set in onCreate before setContentView, and every method here reaches its views through it,
     * so none of them may run before onCreate.
     */
    private lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var orderProducts = ArrayList<OrderProducts>()
    /**
     * Time of the last accepted cart tap, in SystemClock.elapsedRealtime milliseconds. It starts
     * at 0, so the first tap is accepted unless the device booted less than a second earlier.
     */
    private var mLastClickTime: Long = 0
    private lateinit var appPreferences: AppPreferences

    /**
     * Back closes this screen and plays the slide animation. The transition call comes after
     * finish so that it applies to this exit.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The cart can change on other screens, so the bar is recomputed each time this screen returns
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must be called before content is set, which is why it comes before the
        // inflate and setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopbrandResLayoutBinding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopbrandResLayoutBinding.root)
        // This field is the copy used by the cart icon and getTopBrandsDetails, so it must be
        // assigned before either can run.
        appPreferences = AppPreferences(this)
        val appPreferences = AppPreferences(this)
        // One analytics event is logged per creation. It carries the current date and time stamps
        // and the user name and mobile number read from preferences.
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user_name", appPreferences.getStr("USERNAME"))
        params.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger.logEvent("fb_mobile_top_brand_layout", params)
        // The title is set in code, so the shared layout reads "Exclusive Shop" on this screen.
        activityTopbrandResLayoutBinding.title.text = "Exclusive Shop"
        // The handle is kept in a field, while getOrderStatus and the cart icon open their own
        // instance for each read.
        orderProductDatabase = OrderProductAddonsDatabase(this)

        // Loading is shown by the refresh indicator that getTopBrandsDetails switches on, so this
        // bar stays hidden.
        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE
        // The back arrow takes the same path as the system back button, slide animation included.
        activityTopbrandResLayoutBinding.backButton.setOnClickListener { onBackPressed() }


        // Without a network nothing loads until the dialog's callback reports a connection, so the
        // list and the cart bar stay as the layout defines them.
        if (ApiUtils.hasNetwork(this))
        {
            getTopBrandsDetails()
            getOrderStatus()
        }
        else
        {
            // The dialog is built against this activity's lifecycle. Its texts and the Wi-Fi,
            // mobile data and airplane-mode buttons are all set before build.
            NoInternetDialogSignal.Builder(this, lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // The reload runs only when a connection is reported. runOnUiThread is
                        // needed because both calls touch views.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                getTopBrandsDetails()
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

        activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        val filter = activityTopbrandResLayoutBinding.filter
        // The observer in getTopBrandsDetails reads the switch state again, so a toggle only needs
        // to reload; when checked, only shops whose is_veg is 1 are kept. Both branches reload the
        // list and the cart bar, and only the status label differs.
        filter.setOnCheckedChangeListener { _, _ ->
            if (filter.isChecked) {
                activityTopbrandResLayoutBinding.statusTxt.text = "Veg"
                getTopBrandsDetails()
                getOrderStatus()
            } else {
                getTopBrandsDetails()
                getOrderStatus()
                activityTopbrandResLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener {
            // A tap within one second of the last accepted tap is ignored, so a double tap cannot
            // open the cart twice.
            if (isOpenRecently) {
                return@setOnClickListener
            }
            // The cart is read on each tap, so cart changes made after creation are seen here.
            val orderProducts = OrderProductAddonsDatabase(this).allCartList()
            // The first cart row's store and service become the current ones in preferences before
            // the cart opens. The !! calls throw if that row lacks either id. With an empty cart,
            // the stored ids are left unchanged.
            if (orderProducts.isNotEmpty()) {
                appPreferences.setInt("STORE_ID", orderProducts[0].restaurantId!!.toInt())
                appPreferences.setInt("SERVICE_ID", orderProducts[0].serviceId!!.toInt())
            }
            // The cart screen receives "SearchActivity" under the "activity" extra. This screen
            // then finishes, so it is no longer in the back stack behind the cart.
            startActivity(
                Intent(
                    this@ExclusiveShopActivity,
                    CartListActivity::class.java
                ).putExtra("activity", "SearchActivity")
            )
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Inflates the custom toast layout, puts the message into its text view and shows it briefly
     * at the bottom, 250 pixels up. If the activity has no view with custom_toast_layout_id,
     * findViewById returns null and the layout is inflated without a parent.
     */
    private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Reading this property has a side effect: whenever it returns false, it records the current
     * time. Example: taps at 5000 ms and 5400 ms give false, then true. A third tap at 6100 ms
     * comes 1100 ms after the last accepted tap, so it gives false again.
     */
    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    /**
     * Reads the whole cart from the database and fills the bottom bar with the item count and the
     * total price, or hides the bar when the cart is empty. Each counted row adds (recipePrice +
     * sum of its addon amounts + sum of its beverage amounts) times its quantity. Example: price
     * 100, addons "10,5" and beverages "20" at quantity 2 give 135 × 2 = 270.
     */
    fun getOrderStatus() {
        val orderProducts =
            OrderProductAddonsDatabase(this).allCartList()
        if (orderProducts.isNotEmpty()) {
            // The bar is shown as soon as the cart has rows. If every row is then skipped, it
            // reads 0 items and "0.0".
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE
            var noCartItem = 0
            var totalPrice = 0F
            if (!orderProducts.isEmpty()) {
                var quantity = 0
                for (i in orderProducts.indices) {
                    // Rows with an empty quantity or a zero recipe price are skipped and add
                    // nothing to the count or the total.
                    if (orderProducts[i].noQuantity != "" && orderProducts[i].recipePrice != 0F) {
                        var productTotalPrice = 0F
                        var productTotalQuantity = 0
                        // Addon and beverage amounts are comma-separated numbers, so "10,5" sums
                        // to 15. Four cases follow: addons with beverages, addons alone, beverages
                        // alone, and neither.
                        if (orderProducts[i].addonAmount != "") {
                            val addon: String = orderProducts[i].addonAmount.toString()
                            val addonAmountWithoutVAT: String =
                                orderProducts[i].addonAmountWithoutVAT.toString()
                            try {
                                var totalAddonAmount = 0F
                                val string: List<String> = addon.split(",")
                                if (string.isNotEmpty()) {
                                    for (i in string.indices) {
                                        totalAddonAmount += string[i].toFloat()
                                    }
                                }
                                val string1: List<String> = addonAmountWithoutVAT.split(",")
                                if (string1.isNotEmpty()) {
                                    for (i in string1.indices) {
                                        string1[i].toFloat()
                                    }
                                }
                                // When the row also has beverages, their sum is added on top of
                                // the addon sum and the recipe price.
                                if (orderProducts[i].beveragesAmount != "") {
                                    val `object`: String =
                                        orderProducts[i].beveragesAmount.toString()
                                    val object1: String =
                                        orderProducts[i].beveragesAmountWithoutVAT.toString()
                                    try {
                                        var totalBeverageAmount = 0F
                                        val string2: List<String> = `object`.split(",")
                                        if (string2.isNotEmpty()) {
                                            for (i in string2.indices) {
                                                totalBeverageAmount += string2[i].toFloat()
                                            }
                                        }
                                        val string1Beverages: List<String> = object1.split(",")
                                        if (string1Beverages.isNotEmpty()) {
                                            for (i in string1Beverages.indices) {
                                                string1Beverages[i].toFloat()
                                            }
                                        }
                                        quantity += (orderProducts[i].noQuantity)!!.toInt()
                                        productTotalPrice =
                                            orderProducts[i].recipePrice!!.plus(totalAddonAmount)
                                                .plus(totalBeverageAmount)
                                        productTotalQuantity =
                                            orderProducts[i].noQuantity!!.toInt()
                                    } catch (parseException: Exception) {
                                        // A parse failure here happens before the quantity and
                                        // price are assigned. The row then adds 0 × 0 to the total
                                        // and nothing to the count.
                                        parseException.printStackTrace()
                                    }
                                } else {
                                    quantity += (orderProducts[i].noQuantity)!!.toInt()
                                    productTotalPrice =
                                        orderProducts[i].recipePrice!!.plus(totalAddonAmount)
                                    productTotalQuantity =
                                        orderProducts[i].noQuantity!!.toInt()
                                }
                            } catch (parseException: Exception) {
                                // Same as above for the addon list: a non-numeric entry leaves
                                // this row out of both the count and the total.
                                parseException.printStackTrace()
                            }
                        } else if (orderProducts[i].beveragesAmount != "") {
                            val beveragesAmount = orderProducts[i].beveragesAmount.toString()
                            val beveragesAmountWithoutVAT =
                                orderProducts[i].beveragesAmountWithoutVAT.toString()
                            try {
                                var totalBeverageAmount = 0F
                                val string: List<String> = beveragesAmount.split(",")
                                if (string.isNotEmpty()) {
                                    for (i in string.indices) {
                                        totalBeverageAmount += string[i].toFloat()
                                    }
                                }
                                val string1: List<String> = beveragesAmountWithoutVAT.split(",")
                                if (string1.isNotEmpty()) {
                                    for (i in string1.indices) {
                                        string1[i].toFloat()
                                    }
                                }
                                quantity += (orderProducts[i].noQuantity)!!.toInt()
                                productTotalPrice =
                                    orderProducts[i].recipePrice!!.plus(totalBeverageAmount)
                                productTotalQuantity =
                                    orderProducts[i].noQuantity!!.toInt()
                            } catch (parseException: Exception) {
                                // A non-numeric beverage entry leaves this row out of both the
                                // count and the total.
                                parseException.printStackTrace()
                            }
                        } else {
                            // Neither addons nor beverages: the row's unit price is its recipe
                            // price alone.
                            quantity += (orderProducts[i].noQuantity)!!.toInt()
                            productTotalPrice = orderProducts[i].recipePrice!!
                            productTotalQuantity = orderProducts[i].noQuantity!!.toInt()
                        }
                        // quantity accumulates over all counted rows, so noCartItem ends as the
                        // total quantity, not the number of rows. Rows with quantities 2 and 1
                        // give 3.
                        totalPrice += productTotalPrice.times(productTotalQuantity)
                        noCartItem = quantity
                    }
                }
            } else {
                totalPrice = 0F
            }
            // Only a count of exactly 1 takes the singular word. A count of 0, which happens when
            // every row was skipped, takes the plural.
            if (noCartItem == 1) {
                activityTopbrandResLayoutBinding.noOfItems.text = (noCartItem.toString() + " " + getString(R.string.item_word))
            } else {
                activityTopbrandResLayoutBinding.noOfItems.text = (noCartItem.toString() + " " + getString(R.string.items_word))
            }
            // Rounds to two decimals: 123.456 becomes round(12345.6) = 12346, which divided by 100
            // gives 123.46.
            val roundOffPrice = (Math.round(totalPrice * 100) / 100.0).toFloat()
            // The text is the float's plain form with no currency symbol, so 270 shows as "270.0".
            activityTopbrandResLayoutBinding.recipePrice.text = "" + roundOffPrice
        } else {
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
        }
    }

    /**
     * Fetches the shop list for the saved home coordinates and shows it. The empty-state view is
     * shown instead when nothing remains after filtering or the response is null.
     */
    private fun getTopBrandsDetails() {

        // loading_screen is found by id rather than through the binding. It is kept hidden because
        // the refresh indicator marks loading.
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        // Each of the three outcomes in the observer switches this indicator off again.
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true

        // ViewModelProviders returns the same GetExclusiveShopViewModel for this activity on every
        // call. Each reload therefore reuses it, calls init and sends a new request.
        val getDealProductViewModel =
            ViewModelProviders.of(this).get(GetExclusiveShopViewModel::class.java)
        getDealProductViewModel.init()
        // HOME_USER_LAT and HOME_USER_LONG must already be stored; the !! calls throw if either is
        // missing.
        getDealProductViewModel.getExclusiveShop(
            this, appPreferences.getStr("HOME_USER_LAT")!!,
            appPreferences.getStr("HOME_USER_LONG")!!,
            appPreferences.getStr("USERTOKEN").toString(), appPreferences
        )
        // The observer runs on the main thread with this activity as its lifecycle owner, so it
        // stops receiving once the activity is destroyed.
        getDealProductViewModel.getExclusiveShopLiveData()!!.observe(this)
        { getTopBrands: GetNearByDetails1? ->

            if (getTopBrands != null)
            {

                val getNearBy = getTopBrands.getNearByArrayList

                val availableStoreList: MutableList<GetNearBy1> = java.util.ArrayList()
                val notAvailableStoreList: MutableList<GetNearBy1> = java.util.ArrayList()

                // Shops with a null shopStatus are dropped in both modes. In veg mode, shops whose
                // is_veg is null or not 1 are dropped too. The !! throws if the response has no
                // list.
                for (getNearBy1 in getNearBy!!) {
                    if (activityTopbrandResLayoutBinding.filter.isChecked) {
                        if (getNearBy1.is_veg != null) {
                            if (getNearBy1.is_veg == 1) {
                                if (getNearBy1.shopStatus != null) {
                                    if (getNearBy1.shopStatus == 1) {
                                        availableStoreList.add(getNearBy1)
                                    } else {
                                        notAvailableStoreList.add(getNearBy1)
                                    }
                                }
                            }
                        }
                    } else {
                        if (getNearBy1.shopStatus != null) {
                            if (getNearBy1.shopStatus == 1) {
                                availableStoreList.add(getNearBy1)
                            } else {
                                notAvailableStoreList.add(getNearBy1)
                            }
                        }
                    }
                }

                // Open shops (shopStatus 1) come first and every other status follows, each group
                // in response order. Statuses [0, 1, 2, 1] become [1, 1, 0, 2].
                availableStoreList.addAll(notAvailableStoreList)

                // An empty result after filtering shows noItemStatus instead of the list.
                if (availableStoreList.isNotEmpty())
                {

                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.VISIBLE
                    // A new layout manager and adapter are installed on each response, so a filter
                    // toggle rebuilds the list from scratch.
                    activityTopbrandResLayoutBinding.brandsRecyclerview.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)

                    try {
                        // The cast holds because the list was created as java.util.ArrayList, the
                        // type that Kotlin's ArrayList maps to.
                        val homeAdapter = TopBrandsAdapter(
                            this,
                            availableStoreList as ArrayList<GetNearBy1>
                        )

                        // Every row fades in over 1000 ms with an overshoot curve. With
                        // setFirstOnly(false), the animation plays whenever a row is bound again
                        // while scrolling, not only on its first appearance.
                        val adapterAlpha =
                            AlphaInAnimationAdapter(homeAdapter).apply {
                                setDuration(1000)
                                setInterpolator(OvershootInterpolator())
                                setFirstOnly(false)
                            }

                        activityTopbrandResLayoutBinding.brandsRecyclerview.adapter =
                            adapterAlpha
                        activityTopbrandResLayoutBinding.brandsRecyclerview.isNestedScrollingEnabled =
                            false
                        ApiUtils.loadAnimation(activityTopbrandResLayoutBinding.brandsRecyclerview)
                    } catch (aioore: ArrayIndexOutOfBoundsException) {
                        aioore.printStackTrace()
                    } catch (ndex: NegativeArraySizeException) {
                        ndex.printStackTrace()
                    } catch (ndeoore: ArrayStoreException) {
                        ndeoore.printStackTrace()
                    } catch (ndeore: Exception) {
                        ndeore.printStackTrace()
                    }
                } else {

                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }
            } else {
                // A null response is handled like an empty list.
                activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                findViewById<View>(R.id.loading_screen).visibility =
                    View.GONE
                activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Binds one row per shop. As an inner class it uses the activity's resources and keeps the
     * list it is given, assigned directly to mData.
     */
    inner class TopBrandsAdapter(context: Context, data: ArrayList<GetNearBy1>) :
        RecyclerView.Adapter<TopBrandsAdapter.ViewHolder>() {
        val mData: ArrayList<GetNearBy1> = data
        val cont : Context = context
        /**
         * Created in onBindViewHolder and read by callActivity. callActivity runs only from a
         * click listener set during binding, so the value is set by then.
         */
        var appPreferences: AppPreferences? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_service_nearyby, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            appPreferences = AppPreferences(cont)
            // When shopId is null, none of the fields below are set, and the row's views keep
            // their previous contents.
            if (mData[position].shopId != null) {
                // Distance, preparation time and location are filled only when the shop name is
                // present.
                if (mData[position].shopName != null) {
                    holder.productName.text = mData[position].shopName!!
                        .capitalize()
                    holder.productName.isSelected = true
                    if (mData[position].shopDistance != null) {
                        // Lowercased with the root locale, then the first character is
                        // upper-cased: "2.5 KM" becomes "2.5 km" and "NEAR" becomes "Near".
                        holder.distance.text = mData[position].shopDistance!!
                            .lowercase(Locale.ROOT).capitalize()
                    }
                    if (mData[position].shopPreparationTime != null) {
                        // A preparation time of 30 shows "30 Mins".
                        holder.deliveryTime.text =
                            mData[position].shopPreparationTime.toString() + " Mins"
                    }
                    if (mData[position].shopLocation != null && mData[position].shopLocation != "") {
                        holder.cityName.text = mData[position].shopLocation!!
                            .capitalize()
                    }
                }

                // The description is shown with its first character capitalized and its line
                // breaks removed. A null or empty description hides the view.
                if (mData[position].shopDescription != null && mData[position].shopDescription != "") {
                    if (mData[position].shopDescription!!.isNotEmpty()) {
                        holder.productDescription.text = mData[position].shopDescription!!
                            .capitalize().replace("\n", "")
                        holder.productDescription.visibility = View.VISIBLE
                    } else {
                        holder.productDescription.visibility = View.GONE
                    }
                } else {
                    holder.productDescription.visibility = View.GONE
                }
                if (mData[position].shopRating != null) {
                    // The rating is shown in its string form, so 4.5 shows "4.5".
                    holder.hotelRating.text = "" + mData[position].shopRating
                }

                if (mData[position].shopBrand != null) {
                    if (mData[position].shopBrand == 1) {
                        holder.brandLayout.visibility = View.VISIBLE
                    } else {
                        // For a non-brand shop the badge is INVISIBLE and keeps its space. A null
                        // shopBrand leaves the view unchanged.
                        holder.brandLayout.visibility = View.INVISIBLE
                    }
                }

                // The exclusive badge appears only when shopExclusive is 1; a null or any other
                // value hides it.
                if (mData[position].shopExclusive != null) {
                    if (mData[position].shopExclusive == 1) {
                        holder.exclusive_layout.visibility = View.VISIBLE
                    } else {
                        holder.exclusive_layout.visibility = View.GONE
                    }
                } else {
                    holder.exclusive_layout.visibility = View.GONE
                }

                // Overlay rules: an open, available shop hides both closed layouts. An open shop
                // with available_status 0 shows them with "Not Available" and its
                // available_message in red. Any other non-null shopStatus shows them with
                // "Closed". An open shop with another available_status, or a null shopStatus,
                // leaves them unchanged.
                if (mData[position].shopStatus != null)
                {
                    if (mData[position].shopStatus == 1)
                    {
                        if (mData[position].available_status == 1)
                        {
                            holder.close_layout.visibility = View.GONE
                            holder.closed_layout1.visibility = View.GONE
                        }

                        else if (mData[position].available_status == 0)
                        {
                            if (mData[position].available_message != null)
                            {
                                if (mData[position].available_message != "")
                                {
                                    holder.serviceTiming.visibility = View.VISIBLE
                                    holder.serviceTiming.text =
                                        (mData[position].available_message)!!.capitalize()
                                    holder.serviceTiming.setTextColor(
                                        cont.resources.getColor(R.color.red)
                                    )
                                }
                            }

                            holder.close_layout.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                            holder.closedText.text = "Not Available"
                        }
                    }

                    else
                    {
                        holder.close_layout.visibility = View.VISIBLE
                        holder.closed_layout1.visibility = View.VISIBLE
                        holder.closedText.text = "Closed"
                    }
                }

                // A for-two amount of zero hides the layout, but the text is still written. An
                // amount of 300.0 gives the currency symbol followed by " 300.0 for two".
                if (mData[position].shopForTwo != null) {
                    if (mData[position].shopForTwo == 0F) {
                        holder.minOrderLayout.visibility = View.GONE
                    } else {
                        holder.minOrderLayout.visibility = View.VISIBLE
                    }

                    holder.minOrder.text = cont.getString(R.string.amount_symbol) + " " + mData[position].shopForTwo + " for two"
                }

                // serviceTiming for a shop with status 0 shows shopMessage in red. For an open
                // shop it is hidden when available and otherwise shows available_message in red. A
                // null or empty message leaves the view unchanged.
                if (mData[position].shopStatus != null)
                {
                    if (mData[position].shopStatus == 0)
                    {
                        if (mData[position].shopMessage != null)
                        {
                            if ((mData[position].shopMessage) != "")
                            {
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    (mData[position].shopMessage)!!.capitalize()
                                // The activity's resources are used directly, which works because
                                // the adapter is an inner class.
                                holder.serviceTiming.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                    }

                    else if (mData[position].shopStatus == 1)
                    {
                        if (mData[position].available_status == 1)
                        {
                            holder.serviceTiming.visibility = View.GONE
                        }
                        else
                        {
                            if (mData[position].available_message != null)
                            {
                                if (mData[position].available_message != "")
                                {
                                    holder.serviceTiming.visibility = View.VISIBLE
                                    holder.serviceTiming.text =
                                        (mData[position].available_message)!!.capitalize()
                                    holder.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            }
                        }
                    }
                }

                if (mData[position].shopImage != null && mData[position].shopImage != "")
                {
                    if (mData[position].shopImage!!.contains("http://") ||
                        mData[position].shopImage!!.contains("https://")) {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            // Picasso resizes the image to 540 by 540, shows banner_loading while
                            // loading or on error, and tags the request with the context. The
                            // callback hides the view if loading fails, so a broken image takes no
                            // space.
                            Picasso.get()
                                .load(mData[position].shopImage.toString())
                                .placeholder(R.drawable.banner_loading)
                                .tag(cont)
                                .error(R.drawable.banner_loading).resize(540, 540)
                                .into(
                                    holder.productImg,
                                    object : Callback {
                                        override fun onSuccess() {
                                            holder.productImg.visibility = View.VISIBLE
                                        }

                                        override fun onError(ex: Exception) {
                                            holder.productImg.visibility = View.GONE
                                        }
                                    })
                        } catch (exception: IllegalStateException) {
                            exception.printStackTrace()
                        } catch (exception: IllegalArgumentException) {
                            exception.printStackTrace()
                        } catch (exception: IOException) {
                            exception.printStackTrace()
                        } catch (exception: IndexOutOfBoundsException) {
                            exception.printStackTrace()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    } else {
                        holder.productImg.visibility = View.GONE
                    }
                } else {
                    holder.productImg.visibility = View.GONE
                }

                // position is captured when the row is bound and used when it is tapped. Without a
                // network, a toast is shown instead of opening the shop.
                holder.labeled.setOnClickListener {
                    if (ApiUtils.hasNetwork(cont)) {
                        callActivity(mData[position])
                    } else {
                        showCustomToast(
                            Toast(cont),
                            "Please check your Internet Connection",
                            cont as Activity
                        )
                    }
                }

                // Only the first coupon is shown. A delivery_charge of 0, 1 or null shows the
                // offer; any other value hides it.
                if (mData[position].shopCoupon != null && !mData[position].shopCoupon!!
                        .isEmpty()
                ) {
                    if (mData[position].shopCoupon!![0].delivery_charge != null) {
                        when (mData[position].shopCoupon!![0].delivery_charge) {
                            0 -> {
                                holder.offer_layout.visibility = View.VISIBLE
                                holder.offer.visibility = View.VISIBLE
                                // An offerPercentage of 0 marks a flat offer, so flatAmount 50
                                // shows the currency symbol, then " 50 OFF". Otherwise a
                                // percentage of 20 shows "20% OFF".
                                if (mData[position].shopCoupon!![0].offerPercentage == 0) {
                                    holder.offer.text = cont.resources.getString(R.string.amount_symbol) + " " + mData[position].shopCoupon?.get(
                                        0
                                    )?.flatAmount + " OFF"
                                } else {
                                    holder.offer.text = "" + mData[position].shopCoupon?.get(
                                        0
                                    )?.offerPercentage + "% OFF"
                                }
                                holder.productOffer.text =
                                    "" + mData[position].shopCoupon?.get(
                                        0
                                    )?.offerCouponDescription
                            }
                            1 -> {
                                holder.offer_layout.visibility = View.VISIBLE
                                holder.offer.visibility = View.VISIBLE
                                if (mData[position].shopCoupon!![0].offerPercentage == 0) {
                                    holder.offer.text = cont.resources.getString(R.string.amount_symbol) + " " + mData[position].shopCoupon?.get(
                                        0
                                    )?.flatAmount + " OFF"
                                } else {
                                    holder.offer.text = "" + mData[position].shopCoupon?.get(
                                        0
                                    )?.offerPercentage + "% OFF"
                                }
                                holder.productOffer.text =
                                    "" + mData[position].shopCoupon?.get(
                                        0
                                    )?.offerCouponDescription
                            }
                            else -> {
                                holder.offer.visibility = View.GONE
                                holder.offer_layout.visibility = View.GONE
                            }
                        }
                    } else {
                        holder.offer_layout.visibility = View.VISIBLE
                        holder.offer.visibility = View.VISIBLE
                        if (mData[position].shopCoupon!![0].offerPercentage == 0) {
                            holder.offer.text = cont.resources.getString(R.string.amount_symbol) + " " + mData[position].shopCoupon?.get(
                                0
                            )?.flatAmount + " OFF"
                        } else {
                            holder.offer.text = "" + mData[position].shopCoupon?.get(
                                0
                            )?.offerPercentage + "% OFF"
                        }
                        holder.productOffer.text =
                            "" + mData[position].shopCoupon
                                ?.get(0)?.offerCouponDescription
                    }
                } else {
                    holder.offer.visibility = View.GONE
                    holder.offer_layout.visibility = View.GONE
                }
            }
        }

        /**
         * The caller casts cont to Activity, which holds because the adapter is built with this
         * activity as its context.
         */
        private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {
            val layout = activity.layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
            )
            val text = layout.findViewById<AppCompatTextView>(R.id.text)
            text.text = message
            toast.setGravity(Gravity.BOTTOM, 0, 250)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }

        /**
         * Writes the shop id as STORE_ID and "0" as DEAL_SELECTED, then opens
         * AllServiceProductsDetails. The intent carries no extras, so the shop id is passed only
         * through these preferences.
         */
        private fun callActivity(getNearBy: GetNearBy1) {
            try {
                if (getNearBy.shopId != null) {
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    // shopId was just checked, so only appPreferences!! depends on a prior bind,
                    // which the click listener guarantees.
                    appPreferences!!.setInt("STORE_ID", getNearBy.shopId!!)
                    val intent = Intent(
                        cont,
                        AllServiceProductsDetails::class.java
                    )
                    // The slide transition is applied through cont, which must be an Activity; the
                    // adapter is created with this activity.
                    cont.startActivity(intent)
                    (cont as Activity).overridePendingTransition(
                        R.anim.slide_in_right, R.anim.slide_out_left
                    )
                } else
                    Log.d("Demo Eats User", "Restaurant id missing")
            } catch (iooore: IndexOutOfBoundsException) {
                iooore.printStackTrace()
            } catch (ioreooore: java.lang.Exception) {
                ioreooore.printStackTrace();
            }
        }

        /**
         * One row per shop in the merged list, with open shops first.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Looks up every row view once, when the row is inflated, so binding needs no findViewById
         * calls.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productDescription: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var hotelRating: AppCompatTextView = itemView.findViewById(R.id.hotel_rating)
            var cityName: AppCompatTextView = itemView.findViewById(R.id.city_name)
            var productOffer: AppCompatTextView = itemView.findViewById(R.id.product_offer)
            var deliveryTime: AppCompatTextView = itemView.findViewById(R.id.delivery_time)
            var minOrder: AppCompatTextView = itemView.findViewById(R.id.min_order)
            var distance: AppCompatTextView = itemView.findViewById(R.id.distance)
            var brandLayout: LinearLayout = itemView.findViewById(R.id.brand_layout)
            var serviceTiming: AppCompatTextView = itemView.findViewById(R.id.service_timing)
            var close_layout: LinearLayout = itemView.findViewById(R.id.closed_layout)
            var closed_layout1: View = itemView.findViewById(R.id.closed_layout1)
            var closedText: AppCompatTextView = itemView.findViewById(R.id.closedText)
            var offer: AppCompatTextView = itemView.findViewById(R.id.offer)
            var labeled: RelativeLayout = itemView.findViewById(R.id.labeled)
            var exclusive_layout: LinearLayout = itemView.findViewById(R.id.exclusive_layout)
            var minOrderLayout: LinearLayout = itemView.findViewById(R.id.min_order_layout)
            var offer_layout: LinearLayout = itemView.findViewById(R.id.offer_layout)
        }
    }
}
