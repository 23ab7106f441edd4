/*
 * Shows a vertical list of shops fetched through GetHomeTopPicksListViewModel, with a veg-only
 * switch, and a bar that summarises the local cart. getTopBrandsDetails starts the request and
 * observes its LiveData, then splits the result into open and not-open shops and hands the merged
 * list to a fresh TopBrandsAdapter. getOrderStatus reads the cart from OrderProductAddonsDatabase,
 * totals item count and price, and shows or hides the cart bar. Both loaders run in onCreate when
 * a network is present, and again on every switch toggle and on every connection the offline
 * dialog reports. getOrderStatus also runs in onResume. Tapping a shop or the cart bar hands the
 * chosen ids to the next screen through AppPreferences, not through intent extras.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopbrandResLayoutBinding
import com.melviren.android.json.ApiUtils.getCurrentDateStamp
import com.melviren.android.json.ApiUtils.getCurrentTimeStamp
import com.melviren.android.json.ApiUtils.hasNetwork
import com.melviren.android.json.ApiUtils.loadAnimation
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.services.splash.Coupon
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.model.services.splash.TopPicks
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.home.allDetails.GetHomeTopPicksListViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import java.io.IOException
import java.util.Locale

class TopPicksActivity : AppCompatActivity() {
    private lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding
    private var appPreferences: AppPreferences? = null

    /**
     * Time of the last accepted cart-bar tap, from SystemClock.elapsedRealtime; 0 until the first
     * tap gets through isOpenRecently.
     */
    private var mLastClickTime: Long = 0

    /**
     * Nothing in this activity reads or writes this list; cart rows are always read fresh from the
     * database.
     */
    private var orderProducts = arrayListOf<OrderProducts>()
    /**
     * Set in onCreate before any listener or loader that could use it, so lateinit access is never
     * early.
     */
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    /*back pressed*/
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The slide animation is applied after finish() so it covers this activity's exit rather
        // than the next screen's entry.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Runs after onCreate and on every return to this screen, so the cart bar reflects changes
     * made on other screens, e.g. items removed in the cart list.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of the binding's setContentView below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityTopbrandResLayoutBinding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(activityTopbrandResLayoutBinding.root)

        // The field feeds getTopBrandsDetails, which dereferences it with !!, so it must be set
        // before either loader runs.
        appPreferences = AppPreferences(this@TopPicksActivity)
        val appPreferences = AppPreferences(this)

         // Logs one app event per screen open, carrying the current date and time stamps and the
         // stored user name and mobile from preferences.
         val logger = AppEventsLogger.newLogger(this)
         val fbBundle = Bundle()
         fbBundle.putString("fb_mobile_date", getCurrentDateStamp())
         fbBundle.putString("fb_mobile_time", getCurrentTimeStamp())
         fbBundle.putString("fb_mobile_user_name", appPreferences.getStr("USERNAME"))
         fbBundle.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
         logger.logEvent("fb_mobile_top_brand_layout", fbBundle)

        // The title is fixed in code, so the layout's own title text is always replaced.
        activityTopbrandResLayoutBinding.title.text = "Top Picks For You"
        orderProductDatabase = OrderProductAddonsDatabase(this)
        activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE

        activityTopbrandResLayoutBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Offline, the dialog's callback reloads both the list and the cart bar whenever it
        // reports a connection.
        if (hasNetwork(this)) {
            // With a network present both loads run at once; otherwise they wait for the dialog's
            // connection callback below.
            getTopBrandsDetails()
            getOrderStatus()
        } else {
            // The dialog builder takes this activity's lifecycle, so the dialog is tied to this
            // screen's lifecycle instead of being dismissed by hand.
            val builder = NoInternetDialogSignal.Builder(
                this@TopPicksActivity,
                lifecycle
            )
            val dialogPropertiesSignal = builder.dialogProperties

            dialogPropertiesSignal.connectionCallback = object : ConnectionCallback { // Optional
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    // A report of no connection does nothing, so the list stays in whatever state
                    // it was in.
                    if (!hasActiveConnection) return
                    // The library may call back off the main thread; both loaders touch views, so
                    // they are posted to the UI thread.
                    runOnUiThread {
                        getTopBrandsDetails()
                        getOrderStatus()
                    }
                }
            }

            // Not cancelable, so the user cannot dismiss the dialog and use the screen while
            // offline.
            dialogPropertiesSignal.cancelable = false // Optional
            dialogPropertiesSignal.noInternetConnectionTitle = "No Internet" // Optional
            dialogPropertiesSignal.noInternetConnectionMessage =
                "Check your Internet connection and try again" // Optional
            dialogPropertiesSignal.showInternetOnButtons = true // Optional
            dialogPropertiesSignal.pleaseTurnOnText = "Please turn on" // Optional
            dialogPropertiesSignal.wifiOnButtonText = "Wifi" // Optional
            dialogPropertiesSignal.mobileDataOnButtonText = "Mobile data" // Optional
            dialogPropertiesSignal.onAirplaneModeTitle = "No Internet" // Optional
            dialogPropertiesSignal.onAirplaneModeMessage =
                "You have turned on the airplane mode." // Optional
            dialogPropertiesSignal.pleaseTurnOffText = "Please turn off" // Optional
            dialogPropertiesSignal.airplaneModeOffButtonText = "Airplane mode" // Optional
            dialogPropertiesSignal.showAirplaneModeOffButtons = true // Optional

            // build() both creates and shows the dialog; none of the properties set above take
            // effect unless they are assigned before this call.
            builder.build()
        }

        // The cart is read on each view-cart click, so cart changes made after onCreate are seen.
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this)

        activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {}
        )

        // Both branches reload the list and the cart bar; only the label differs, and the veg
        // filtering itself happens in getTopBrandsDetails by reading filter.isChecked.
        activityTopbrandResLayoutBinding.filter.setOnCheckedChangeListener { buttonView, isChecked ->
            if (activityTopbrandResLayoutBinding.filter.isChecked) {
                activityTopbrandResLayoutBinding.statusTxt.text = "Veg"
                getTopBrandsDetails()
                getOrderStatus()
            } else {
                getTopBrandsDetails()
                getOrderStatus()
                activityTopbrandResLayoutBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        //view_cart
        activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener {
            // Drops a second tap within one second, so fast double taps cannot start
            // CartListActivity twice.
            if (isOpenRecently()) return@setOnClickListener
            // An empty cart skips the preference writes but still opens the cart screen.
            val cart_list_data1 = orderProductAddonsDatabase.allCartList()
            // The first cart row decides STORE_ID and SERVICE_ID. This relies on every cart row
            // sharing one store and service, and it throws if either id is null or not numeric.
            if (cart_list_data1.isNotEmpty()) {
                appPreferences.setInt(
                    "STORE_ID",
                    cart_list_data1[0].restaurantId!!.toInt()
                )
                appPreferences.setInt(
                    "SERVICE_ID",
                    cart_list_data1[0].serviceId!!.toInt()
                )
            }
            // The extra names "SearchActivity" as the caller, so CartListActivity takes whatever
            // path it uses for that caller, not one specific to this screen.
            startActivity(
                Intent(this@TopPicksActivity, CartListActivity::class.java).putExtra(
                    "activity",
                    "SearchActivity"
                )
            )
            // This screen is finished after starting the cart, so going back from the cart does
            // not return here.
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Inflates the custom toast layout and shows it near the bottom, 250 px up, for the short
     * duration. Setting toast.view is what replaces the default toast text.
     */
    private fun showCustomToast(
        toast: Toast,
        message: String?,
        activity: Activity
    ) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val text: AppCompatTextView = layout.findViewById(R.id.text)
        text.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * A debounce with a 1000 ms window. Example: a tap at 5000 ms passes and stores 5000; a tap at
     * 5600 is rejected (600 < 1000) and leaves 5000 stored; a tap at 6200 passes and stores 6200.
     * Rejected taps never move the window.
     */
    fun isOpenRecently(): Boolean {
        val MIN_CLICK_INTERVAL: Long = 1000
        val currentTime = SystemClock.elapsedRealtime()
        return if (currentTime - mLastClickTime < MIN_CLICK_INTERVAL) {
            true
        } else {
            // The clock is read a second time here, so the stored time can be a little later than
            // currentTime; the difference is too small to matter at this scale.
            mLastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

    /**
     * Sums every cart row into an item count and a total price, then shows the cart bar. If the
     * cart is empty, the bar is hidden.
     */
    fun getOrderStatus() {
        // A new database helper is made per call, so each call reads the current cart rather than
        // a cached copy.
        val cart_list_data: ArrayList<OrderProducts> = OrderProductAddonsDatabase(this).allCartList()
        if (cart_list_data.isNotEmpty()) {
            //card view show
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE

            // totalItemCost counts units, not rows. Two rows with quantities 2 and 3 give 5.
            var totalItemCost = 0
            var totalCost = 0f
            if (cart_list_data.isNotEmpty()) {
                for (i in cart_list_data.indices) {
                    // Rows with an empty quantity string or a zero price add nothing, neither to
                    // the count nor to the total.
                    if (cart_list_data[i].noQuantity != "" && cart_list_data[i].recipePrice != 0f) {
                        // Add-on and beverage amounts are comma-separated price strings. Each list
                        // is summed per unit and added to recipePrice before multiplying by the
                        // quantity.
                        if (cart_list_data[i].addonAmount != "") {
                            val addonAmount = cart_list_data[i].addonAmount + ""
                            val addonProductAmount =
                                cart_list_data[i].addonAmountWithoutVAT + ""

                            try {
                                var itemValue = 0f
                                // Example: addonAmount "10,5" sums to 15. With recipePrice 100 and
                                // quantity 2, the row adds (100 + 15) × 2 = 230 to the total and 2
                                // to the count.
                                val arr = addonAmount.split(",")
                                if (arr.isNotEmpty()) {
                                    for (value in arr) {
                                        itemValue += value.toFloat()
                                    }
                                }

                                var addOnValue = 0f
                                val arrProduct = addonProductAmount.split(",")
                                if (arrProduct.isNotEmpty()) {
                                    for (value in arrProduct) {
                                        addOnValue += value.toFloat()
                                    }
                                }

                                // Rows with both add-ons and beverages take this path. Beverages
                                // are summed the same way and added alongside the add-ons.
                                if (cart_list_data[i].beveragesAmount != "") {
                                    val shop_addon_price =
                                        cart_list_data[i].beveragesAmount + ""
                                    val shop_addon_price_without_vat =
                                        cart_list_data[i].beveragesAmountWithoutVAT + ""

                                    try {
                                        var beverageValue = 0f
                                        val arrBeverage = shop_addon_price.split(",")
                                        if (arrBeverage.isNotEmpty()) {
                                            for (value in arrBeverage) {
                                                beverageValue += value.toFloat()
                                            }
                                        }

                                        var beverageAddOnValueWithoutVAT = 0f
                                        val arrBeverageValues =
                                            shop_addon_price_without_vat.split(",")
                                        if (arrBeverageValues.isNotEmpty()) {
                                            for (value in arrBeverageValues) {
                                                beverageAddOnValueWithoutVAT += value.toFloat()
                                            }
                                        }

                                        // The count is added only after every amount string has
                                        // parsed. A row whose string fails toFloat is caught below
                                        // and adds neither count nor cost.
                                        totalItemCost =
                                            totalItemCost + cart_list_data[i].noQuantity!!
                                                .toInt()

                                        // Example: recipePrice 100, add-ons "10,5" (15), beverages
                                        // "20" (20), quantity 2 gives (100 + 15 + 20) × 2 = 270.
                                        totalCost =
                                            totalCost + ((cart_list_data[i].recipePrice!!) + itemValue + beverageValue) * (cart_list_data[i].noQuantity!!
                                                .toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    // Add-ons without beverages: (recipePrice + add-on sum) ×
                                    // quantity.
                                    totalItemCost =
                                        totalItemCost + cart_list_data[i].noQuantity!!
                                            .toInt()
                                    totalCost =
                                        totalCost + (cart_list_data[i].recipePrice!! + itemValue) * (cart_list_data[i].noQuantity!!
                                            .toInt())
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (cart_list_data[i].beveragesAmount != "") {
                            // Beverages without add-ons: the beverage sum plays the part that the
                            // add-on sum plays above.
                            val shop_addon_price =
                                cart_list_data[i].beveragesAmount + ""
                            val shop_addon_price_without_vat =
                                cart_list_data[i].beveragesAmountWithoutVAT + ""

                            try {
                                var itemValue = 0f
                                val arr = shop_addon_price.split(",")
                                if (arr.isNotEmpty()) {
                                    for (value in arr) {
                                        itemValue += value.toFloat()
                                    }
                                }

                                var itemValueWithoutVAT = 0f
                                val arrWithoutVAT =
                                    shop_addon_price_without_vat.split(",")
                                if (arrWithoutVAT.isNotEmpty()) {
                                    for (value in arrWithoutVAT) {
                                        itemValueWithoutVAT += value.toFloat()
                                    }
                                }

                                totalItemCost =
                                    totalItemCost + cart_list_data[i].noQuantity!!.toInt()
                                totalCost =
                                    totalCost + ((cart_list_data[i].recipePrice!!) + itemValue) * (cart_list_data[i].noQuantity!!
                                        .toInt())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // A plain row is recipePrice × quantity, for example 80 × 3 = 240 with
                            // a count of 3. This path has no try, so a non-numeric quantity here
                            // propagates out of getOrderStatus.
                            totalItemCost =
                                totalItemCost + cart_list_data[i].noQuantity!!.toInt()
                            totalCost =
                                totalCost + (cart_list_data[i].recipePrice!!) * (cart_list_data[i].noQuantity!!
                                    .toInt())
                        }
                    }
                }
            }
            // The singular word is used only for exactly one unit; 0 and 2 or more take the
            // plural. For the price, 230.456 × 100 rounds to 23046, then 23046 / 100.0 gives
            // 230.46. A total with trailing zeros prints as a float, e.g. 230.5 or 230.0.
            if (totalItemCost == 1) activityTopbrandResLayoutBinding.noOfItems.text =
                "" + totalItemCost + " " + this.getString(R.string.item_word)
            else activityTopbrandResLayoutBinding.noOfItems.text =
                "" + totalItemCost + " " + this.getString(R.string.items_word)

            // total rounded to two decimals
            activityTopbrandResLayoutBinding.recipePrice.text = "" + (Math.round(totalCost * 100) / 100.0).toFloat()
        } else {
            //card view hide
            activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
        }
    }

    /**
     * Inner class so it can reach the activity's resources, and so each row's click can call
     * callActivity and the activity-level helpers. The list it gets is already filtered and
     * ordered.
     */
    inner class TopBrandsAdapter(context: Context, data: ArrayList<TopPicks>) : RecyclerView.Adapter<TopBrandsAdapter.ViewHolder>() {
        /**
         * Must be an Activity at runtime: the no-network toast and the slide transition both cast
         * it to Activity.
         */
        private val cont: Context = context
        private val mData: ArrayList<TopPicks> = data

        /**
         * Assigned on every bind, so it is set before any row can be clicked; callActivity depends
         * on that for its !! accesses.
         */
        var appPreferences: AppPreferences? = null

        /**
         * Every row uses the same item_service_nearyby layout; there is a single view type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_service_nearyby,
                parent, false
            )
            return ViewHolder(view)
        }

        /**
         * Rows with a null shop_id are left exactly as the recycled view had them. For the others,
         * each field is written only when its source value is present.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A fresh AppPreferences is created on every bind and stored in the adapter-wide
            // field, not per row.
            appPreferences = AppPreferences(cont)

            // shop_id is the key for navigation, so everything else is bound only when it is
            // present.
            if (mData[position].shop_id != null) {
                if (mData[position].shop_name != null) {
                    holder.productName.text = "" + mData[position].shop_name!!.capitalize()
                    holder.productName.isSelected = true

                    if (mData[position].shop_distance != null) holder.distance.text =
                        "" + mData[position].shop_distance!!.lowercase(
                            Locale.ROOT
                        ).capitalize()

                    if (mData[position].shop_preparation_time != null) holder.deliveryTime.text =
                        "" + mData[position].shop_preparation_time + " " + "Mins"

                    // area is dereferenced with !!, so a shop with a name but no area object
                    // throws here during binding.
                    if (mData[position].area!!.area_name != null && mData[position].area!!.area_name != "") {
                        holder.cityName.text =
                            "" + mData[position].area!!.area_name!!.capitalize()
                    }
                }

                //exclusive
                if (mData[position].shop_exclusive != null) {
                    // Only the value 1 shows the exclusive badge; any other value, or null, hides
                    // it.
                    if (mData[position].shop_exclusive == 1) holder.exclusive_layout.visibility =
                        View.VISIBLE
                    else holder.exclusive_layout.visibility = View.GONE
                } else holder.exclusive_layout.visibility = View.GONE

                // The length check adds nothing to the empty-string test; an empty or null
                // description hides the view, so it takes no space.
                if (mData[position].shop_description != null && mData[position].shop_description != "" && mData[position].shop_description!!.length > 0) {
                    holder.productDescription.text =
                        "" + mData[position].shop_description!!.capitalize()
                    holder.productDescription.visibility = View.VISIBLE
                } else holder.productDescription.visibility = View.GONE

                if (mData[position].shop_rating != null) holder.hotelRating.text =
                    "" + mData[position].shop_rating

                //brand
                if (mData[position].shop_brand != null) {
                    // The brand badge uses INVISIBLE rather than GONE, so it keeps its space and
                    // the row layout stays aligned.
                    if (mData[position].shop_brand == 1) holder.brandLayout.visibility =
                        View.VISIBLE
                    else holder.brandLayout.visibility = View.INVISIBLE
                }

                // The shop state picks the overlay. Open and available hides both closed layouts.
                // Open but unavailable shows them with "Not Available". Any other non-null status
                // shows "Closed".
                if (mData[position].shopStatus != null) {
                    if (mData[position].shopStatus == 1) {
                        // An available_status other than 0 or 1 leaves the overlays untouched.
                        if (mData[position].available_status == 1) {
                            holder.close_layout.visibility = View.GONE
                            holder.closed_layout1.visibility = View.GONE
                        } else if (mData[position].available_status == 0) {
                            // The unavailable message is shown in red only if the server sent one;
                            // otherwise serviceTiming keeps its earlier state.
                            if (mData[position].available_message != null && mData[position].available_message != "") {
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    "" + mData[position].available_message!!.capitalize()
                                holder.serviceTiming.setTextColor(
                                    cont.resources.getColor(
                                        R.color.red
                                    )
                                )
                            }
                            // close_layout and closed_layout1 always change together, so both
                            // overlay views show or hide as a pair.
                            holder.close_layout.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                            holder.closedText.text = "Not Available"
                        }
                    } else {
                        // Any shopStatus other than 1 counts as closed here, including values
                        // other than 0.
                        holder.close_layout.visibility = View.VISIBLE
                        holder.closed_layout1.visibility = View.VISIBLE
                        holder.closedText.text = "Closed"
                    }
                }

                // Zero hides the minimum-order row but still fills its text. Example: 300 gives
                // "<amount_symbol> 300.0 for two", since the value is a Float.
                if (mData[position].shop_for_two != null) {
                    if (mData[position].shop_for_two == 0f) {
                        holder.minOrderLayout.visibility = View.GONE
                    } else {
                        holder.minOrderLayout.visibility = View.VISIBLE
                    }
                    holder.minOrder.text =
                        cont.getString(R.string.amount_symbol) + " " + mData[position].shop_for_two + " " + "for two"
                }

                // This second pass over shopStatus only controls serviceTiming. When closed, it
                // shows shopMessage in red. When open and available, it hides the timing. When
                // open but unavailable, it repeats the unavailable message.
                if (mData[position].shopStatus != null) {
                    if (mData[position].shopStatus == 0) {
                        if (mData[position].shopMessage != null && mData[position].shopMessage != "") {
                            holder.serviceTiming.visibility = View.VISIBLE
                            holder.serviceTiming.text =
                                "" + mData[position].shopMessage!!.capitalize()
                            holder.serviceTiming.setTextColor(
                                resources.getColor(
                                    R.color.red
                                )
                            )
                        }
                    } else if (mData[position].shopStatus == 1) {
                        // Hiding serviceTiming here undoes any message a recycled row showed
                        // earlier.
                        if (mData[position].available_status == 1) {
                            holder.serviceTiming.visibility = View.GONE
                        } else {
                            if (mData[position].available_message != null && mData[position].available_message != "") {
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    "" + mData[position].available_message!!.capitalize()
                                holder.serviceTiming.setTextColor(
                                    resources.getColor(
                                        R.color.red
                                    )
                                )
                            }
                        }
                    }
                }

                if (mData[position].shop_image != null && mData[position].shop_image != "" && (mData[position].shop_image!!.contains(
                        "http://"
                    ) || mData[position].shop_image!!.contains("https://"))
                ) {
                    holder.productImg.visibility = View.VISIBLE
                    try {
                        // Tagging with the context groups these requests under this activity's
                        // tag. The 540×540 resize bounds the decoded bitmap's memory. The error
                        // drawable and the onError callback both fall back to the same
                        // placeholder.
                        Picasso.get().load("" + mData[position].shop_image)
                            .placeholder(
                                R.drawable.banner_loading
                            )
                            .tag(cont).error(
                                R.drawable.banner_loading
                            ).resize(540, 540).into(holder.productImg,
                                object : Callback {
                                    override fun onSuccess() {}
                                    override fun onError(e: Exception) {
                                        holder.productImg.setImageResource(R.drawable.banner_loading)
                                    }
                                })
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
                } else {
                    holder.productImg.setImageResource(R.drawable.banner_loading)
                }

                // The click captures this bind's position, so it acts on the shop shown when the
                // row was last bound.
                holder.labeled.setOnClickListener {
                    // The network is checked at tap time, not bind time, so a row bound while
                    // online still shows the toast if the connection drops later.
                    if (hasNetwork(cont)) callActivity(
                        mData[position]
                    ) else {
                        // The toast text comes from the custom layout's text view, which
                        // showCustomToast fills in.
                        val toast = Toast(cont)
                        showCustomToast(
                            toast, "Please check your Internet Connection", cont as Activity
                        )
                    }
                }

                // Only the first coupon in the list is displayed, even when a shop has several.
                if (mData[position].shopCoupon != null && mData[position].shopCoupon!!.isNotEmpty()) {
                    // The offer badge appears only when delivery_charge is null, 0 or 1; any other
                    // value hides it, just like having no coupon.
                    val coupon: Coupon = mData[position].shopCoupon!![0]
                    //PRODUCT OFFERS
                    if (coupon.delivery_charge == null || coupon.delivery_charge == 0 || coupon.delivery_charge == 1) {
                        holder.offer.visibility = View.VISIBLE
                        holder.offer_layout.visibility = View.VISIBLE
                        // A percentage of 0 means a flat offer. For example, flatAmount 50 gives
                        // "<amount_symbol> 50 OFF", while offerPercentage 20 gives "20% OFF".
                        if (coupon.offerPercentage == 0) holder.offer.text =
                            "" + cont.resources.getString(R.string.amount_symbol) + " " + coupon.flatAmount + " " + "OFF" else holder.offer.text =
                            "" + coupon.offerPercentage + "% " + "OFF"
                        holder.productOffer.text = "" + coupon.offerCouponDescription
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

        /**
         * Same as the activity-level helper but reachable from the adapter; it inflates
         * custom_toast with the activity's custom_toast_layout_id view as parent.
         */
        private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {
            val layout = activity.layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
            )

            // set a message
            val text: AppCompatTextView = layout.findViewById(R.id.text)
            text.text = message

            toast.setGravity(Gravity.BOTTOM, 0, 250)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }

        /**
         * The shop id travels through preferences: DEAL_SELECTED is reset to "0" and STORE_ID is
         * set. The intent itself carries no extras, so the details screen must read the store from
         * preferences.
         */
        private fun callActivity(getNearBy: TopPicks) {
            try {
                if (getNearBy.shop_id != null) {
                    // Both preference writes happen before startActivity, so the values are stored
                    // by the time the next screen starts.
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    appPreferences!!.setInt("STORE_ID", getNearBy.shop_id!!)
                    val intent = Intent(
                        cont,
                        AllServiceProductsDetails::class.java
                    )
                    // Unlike the cart bar, this does not finish the activity, so back from the
                    // details screen returns to the list.
                    cont.startActivity(intent)
                    (cont as Activity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                } else Log.d("Acme Eats User", "Restaurant id missing")
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Counts every item in the list handed in, open shops and closed shops alike.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * All views are looked up once per inflated row, so binding does no findViewById calls.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var productImg: RoundedImageView
            var productName: AppCompatTextView
            var productOffer: AppCompatTextView
            var productDescription: AppCompatTextView
            var offer_layout: LinearLayout
            var hotelRating: AppCompatTextView
            var distance: AppCompatTextView
            var deliveryTime: AppCompatTextView
            var brandLayout: LinearLayout
            var serviceTiming: AppCompatTextView
            var cityName: AppCompatTextView
            var offer: AppCompatTextView
            var minOrder: AppCompatTextView
            var exclusive_layout: LinearLayout
            var close_layout: LinearLayout
            var closed_layout1: View
            var labeled: RelativeLayout
            var closedText: AppCompatTextView
            var minOrderLayout: LinearLayout

            /**
             * Every id must exist in item_service_nearyby; a missing one makes findViewById return
             * null, and the non-null property throws during construction.
             */
            init {
                productImg = itemView.findViewById(R.id.product_img)
                productName = itemView.findViewById(R.id.product_name)
                productOffer = itemView.findViewById(R.id.product_offer)
                productDescription = itemView.findViewById(R.id.product_description)
                offer_layout = itemView.findViewById(R.id.offer_layout)
                hotelRating = itemView.findViewById(R.id.hotel_rating)
                distance = itemView.findViewById(R.id.distance)
                deliveryTime = itemView.findViewById(R.id.delivery_time)
                brandLayout = itemView.findViewById(R.id.brand_layout)
                serviceTiming = itemView.findViewById(R.id.service_timing)
                cityName = itemView.findViewById(R.id.city_name)
                offer = itemView.findViewById(R.id.offer)
                minOrder = itemView.findViewById(R.id.min_order)
                exclusive_layout = itemView.findViewById(R.id.exclusive_layout)
                close_layout = itemView.findViewById(R.id.closed_layout)
                closed_layout1 = itemView.findViewById(R.id.closed_layout1)
                labeled = itemView.findViewById(R.id.labeled)
                closedText = itemView.findViewById(R.id.closedText)
                minOrderLayout = itemView.findViewById(R.id.min_order_layout)
            }
        }
    }

    /**
     * Fetches the top picks for the stored home location and user token, observes the result, and
     * rebuilds the list. It is called from onCreate, from the offline callback and from every
     * filter toggle.
     */
    private fun getTopBrandsDetails() {
        // The refresh spinner stays on until the observer handles a result, whether that result is
        // a list, an empty list or null.
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
        findViewById<View>(R.id.loading_screen).visibility = View.GONE

        // ViewModelProviders scopes the ViewModel to this activity, so repeated calls get the same
        // instance and the same LiveData.
        val getHomeTopPicksListViewModel = ViewModelProviders.of(this@TopPicksActivity).get(
            GetHomeTopPicksListViewModel::class.java
        )
        // init() runs before the request on every call, so each toggle or reconnect prepares the
        // ViewModel again before asking for the list.
        getHomeTopPicksListViewModel.init()
        // HOME_USER_LAT and HOME_USER_LONG must already be in preferences; a missing value fails
        // the !! here. A missing token becomes the text "null" through the string concatenation.
        getHomeTopPicksListViewModel.getTopPicksList(
            this@TopPicksActivity, appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!, "" + appPreferences!!.getStr(
                "USERTOKEN"
            ), appPreferences!!
        )

        // A null result and an empty filtered list end the same way: spinner off, list hidden,
        // no-items view shown.
        getHomeTopPicksListViewModel.topPicksListLiveData!!.observe(this@TopPicksActivity, Observer { listOfSuggestedFheds: ServicesDetails? ->
            if (listOfSuggestedFheds != null) {
                //get top pics list
                val getTopBrandsList: List<TopPicks> =  listOfSuggestedFheds.topContent!!.topPicks!!

                // Open shops (shopStatus 1) go first, then all others, each group in server order.
                // Example: [A open, B closed, C open] becomes [A, C, B]. Items with a null
                // shopStatus are dropped.
                val openList = ArrayList<TopPicks>()
                val closeList = ArrayList<TopPicks>()

                for (item: TopPicks in getTopBrandsList) {
                    // The switch is read when each result arrives, so a result that lands after a
                    // toggle is filtered by the switch's current state.
                    if (activityTopbrandResLayoutBinding.filter.isChecked) {
                        if (item.is_veg!= null && item.is_veg == 1 && item.shopStatus!= null) {
                            if (item.shopStatus == 1) {
                                openList.add(item)
                            } else {
                                closeList.add(item)
                            }
                        }
                    } else {
                        // With the veg filter off, every shop with a known status is kept, veg or
                        // not.
                        if (item.shopStatus!= null) {
                            if (item.shopStatus == 1) {
                                openList.add(item)
                            } else {
                                closeList.add(item)
                            }
                        }
                    }
                }

                // openList becomes the final ordered list, with the closed shops appended after
                // the open ones.
                openList.addAll(closeList)

                // When the list is not empty, the whole adapter is replaced rather than updated,
                // so scroll position and row animations start over on each load.
                if (openList.isNotEmpty()) {
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.VISIBLE
                    // A new layout manager is set on every load, along with the new adapter.
                    activityTopbrandResLayoutBinding.brandsRecyclerview.layoutManager =
                        LinearLayoutManager(
                            this@TopPicksActivity,
                            LinearLayoutManager.VERTICAL, false
                        );
                    try {
                        // The adapter gets this activity as its context, which its Activity casts
                        // for toasts and transitions need.
                        val adapter = this@TopPicksActivity.TopBrandsAdapter(
                            this@TopPicksActivity,
                            openList
                        )
                        // The wrapper fades rows in over 1000 ms with an overshoot curve. With
                        // setFirstOnly(false), rows animate every time they are bound, not only
                        // the first time.
                        val alphaAdapter = AlphaInAnimationAdapter(adapter)
                        alphaAdapter.setDuration(1000)
                        alphaAdapter.setInterpolator(OvershootInterpolator())
                        alphaAdapter.setFirstOnly(false)
                        activityTopbrandResLayoutBinding.brandsRecyclerview.adapter =
                            alphaAdapter
                        activityTopbrandResLayoutBinding.brandsRecyclerview.isNestedScrollingEnabled =
                            false;
                        // Applies the shared ApiUtils animation to the whole list after the
                        // adapter is set.
                        loadAnimation(activityTopbrandResLayoutBinding.brandsRecyclerview)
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
                    // The filter removed every shop, or the server returned none.
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }
            } else {
                // A null result from the LiveData ends the same way as an empty list.
                activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
            }
        })
    }
}
