/*
 * Shows the deal-of-the-day shop list and a cart summary bar that totals what is in the local
 * cart. On create it logs an open event, then loads the shop list and cart total at once if the
 * network is up. If not, it waits behind a no-internet dialog that loads both when a connection
 * comes back. The veg toggle reloads the list with a veg-only filter, and onResume recomputes the
 * cart bar so changes made on other screens show up. The nested adapter binds shop rows and, on a
 * tap, stores the shop id in preferences before opening the product details screen.
 */
package com.melviren.android.activity.dealOfDay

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
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.adapter.services.DealShopAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityTopbrandResLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.spotlightres.PopularBrands
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetDealOfTheDayShopViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.Locale

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * The screen state lives in these fields and in the view binding; the shop list itself is rebuilt
 * from each view-model response and is not kept here.
 */
class DealDayShopActivity: AppCompatActivity() {
    private val orderProducts = ArrayList<OrderProducts>()

    /**
     * Set in onCreate; getPopularBrandsDetails dereferences it with !!, so it must only run after
     * onCreate has assigned it.
     */
    private var appPreferences: AppPreferences? = null

    /**
     * Timestamp in elapsedRealtime milliseconds of the last accepted cart click, read and updated
     * only by isOpenRecently.
     */
    private var mLastClickTime: Long = 0

    /**
     * Assigned in onCreate before any view access; every method that touches views relies on that
     * order.
     */
    private lateinit var binding: ActivityTopbrandResLayoutBinding

    /**
     * getOrderStatus and the cart click each open their own database instance rather than using
     * this one.
     */
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    /**
     * Calling finish before overridePendingTransition makes the slide animation apply to this
     * screen closing.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Recomputes the cart bar each time the screen comes back to the front, for example after
     * items were changed in the cart screen; on first start this repeats the call made in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this comes ahead
        // of inflating the binding.
        window?.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPreferences = AppPreferences(this)

        // This second preferences instance is captured by the analytics block and the cart click
        // listener below.
        val appPreferences2= AppPreferences(this)
        // Logs an open event through the Facebook app events logger with the current date, time,
        // stored user name and mobile number as parameters.
        val eventsLogger1 = AppEventsLogger.newLogger(this)
        val params1 = Bundle()
        params1.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params1.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params1.putString("fb_mobile_user_name", appPreferences2.getStr("USERNAME"))
        params1.putString("fb_mobile_user_mobile", appPreferences2.getStr("USERMOBILE"))
        eventsLogger1.logEvent("fb_mobile_top_brand_layout", params1)

        // The layout is shared with another list screen, so the title is set here in code.
        binding.title.text = "Deal Shops"
        orderProductDatabase = OrderProductAddonsDatabase(this)

        // The progress bar stays hidden; loading is shown through the swipe-refresh indicator in
        // getPopularBrandsDetails instead.
        binding.idPBLoading.visibility=View.GONE
        binding.backButton.setOnClickListener{
            onBackPressed()
        }

        // With a network, both the shop list and the cart bar load right away; otherwise the
        // dialog below takes over and loads them later.
        if (ApiUtils.hasNetwork(this)) {
            getPopularBrandsDetails()
            getOrderStatus()
        } else {
            // The dialog is bound to this activity's lifecycle, so it watches connectivity only
            // while the screen is alive.
            val noInternetDialogSignal = NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    // Called when connectivity changes; a false value does nothing and leaves the
                    // dialog showing.
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // Both loads update views, so they are posted to the main thread
                            // rather than run on whatever thread reports the connection.
                            if (hasActiveConnection) runOnUiThread {
                                getPopularBrandsDetails()
                                getOrderStatus()
                            }
                        }
                    }
                    // The user cannot dismiss the dialog, so the screen stays blocked until a
                    // connection returns.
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
        // The cart is read on each cart click, so items added after this screen opens are in the
        // list the cart click uses.
        binding.brandsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        // Before opening the cart, copies the store and service ids of the first cart row into
        // preferences, then closes this screen so back from the cart does not return here.
        binding.viewCartIcon.setOnClickListener {
            // Drops repeated taps that come within one second of the last accepted tap, so the
            // cart screen is not opened twice.
            if(isOpenRecently()) return@setOnClickListener
            val cartLists = OrderProductAddonsDatabase(this).allCartList()
            if(!cartLists.isEmpty()) {
                // Only the first row is read, so the ids stored are those of whatever item sits
                // first in the cart; both ids are unwrapped with !! and converted with toInt.
                val restaurantID = cartLists[0].restaurantId
                appPreferences2.setInt("STORE_ID",restaurantID!!.toInt())
                val serviceID = cartLists[0].serviceId
                appPreferences2.setInt("SERVICE_ID",serviceID!!.toInt())
            }
            // The extra names the caller for the cart screen; it carries the value SearchActivity,
            // not this screen's name.
            startActivity(
                Intent(
                    this,
                    CartListActivity::class.java
                ).putExtra("activity","SearchActivity")
            )
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Both states reload the shop list and the cart bar; the veg filter is applied inside
        // getPopularBrandsDetails, which reads the checked state again when the response arrives.
        binding.filter.setOnCheckedChangeListener { buttonView, isChecked ->
            if(binding.filter.isChecked){
                (binding.statusTxt).text="Veg"
                getPopularBrandsDetails()
                getOrderStatus()
            } else{
                getPopularBrandsDetails()
                getOrderStatus()
                (binding.statusTxt).text="Non-Veg/Veg"
            }
        }
    }

    /* Custom Toast message */
    @SuppressLint("InflateParams", "CutPasteId")
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        // Inflates the custom toast layout and puts the message into its text view, then shows it
        // near the bottom of the screen for the short duration.
        val inflater: LayoutInflater = activity.layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<View>(R.id.custom_toast_layout_id) as ViewGroup?
        )

        val text = layout.findViewById<View>(R.id.text) as AppCompatTextView
        text.text = message

        // The y offset of 250 pixels lifts the toast above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /* Inner class to list the Popular Brands */
    inner class PopularBrandsAdapter(context: Context, data: ArrayList<PopularBrands>) : RecyclerView.Adapter<PopularBrandsAdapter.ViewHolder>() {
        /**
         * The row list and context are assigned in the init block at the end of this class;
         * appPreferences is created again on every bind.
         */
        private val mData: ArrayList<PopularBrands>
        private val cont: Context
        var appPreferences: AppPreferences? = null

        /* Holds the views of a shop item */
        @SuppressLint("LogNotTimber")
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Views of one shop row, looked up once per holder so rebinding does not search the
             * layout again.
             */
            var productImg: RoundedImageView
            var productName: AppCompatTextView
            var productDescription: AppCompatTextView
            var hotelRating: AppCompatTextView
            var exclusive_layout: LinearLayout
            var offer: AppCompatTextView
            var cityName: AppCompatTextView
            var productOffer: AppCompatTextView
            var deliveryTime: AppCompatTextView
            var serviceTiming: AppCompatTextView
            var closedText: AppCompatTextView
            var minOrder: AppCompatTextView
            var distance: AppCompatTextView
            var brandLayout: LinearLayout
            var close_layout: LinearLayout
            var closed_layout1: View
            var labeled: RelativeLayout
            var minOrderLayout: LinearLayout
            var offer_layout: LinearLayout

            /**
             * Every id must exist in the row layout, because the fields are non-null and
             * findViewById would hand back null for a missing id.
             */
            init {
                productImg = itemView.findViewById(R.id.product_img)
                productName = itemView.findViewById(R.id.product_name)
                productDescription = itemView.findViewById(R.id.product_description)
                hotelRating = itemView.findViewById(R.id.hotel_rating)
                exclusive_layout = itemView.findViewById(R.id.exclusive_layout)
                offer = itemView.findViewById(R.id.offer)
                cityName = itemView.findViewById(R.id.city_name)
                productOffer = itemView.findViewById(R.id.product_offer)
                deliveryTime = itemView.findViewById(R.id.delivery_time)
                serviceTiming = itemView.findViewById(R.id.service_timing)
                closedText = itemView.findViewById(R.id.closedText)
                minOrder = itemView.findViewById(R.id.min_order)
                distance = itemView.findViewById(R.id.distance)
                brandLayout = itemView.findViewById(R.id.brand_layout)
                close_layout = itemView.findViewById(R.id.closed_layout)
                closed_layout1 = itemView.findViewById(R.id.closed_layout1)
                labeled = itemView.findViewById(R.id.labeled)
                minOrderLayout = itemView.findViewById(R.id.min_order_layout)
                offer_layout = itemView.findViewById(R.id.offer_layout)
            }
        }

        @SuppressLint("InflateParams")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflating against the parent with attachToRoot false gives the row correct layout
            // params and leaves attaching to the RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_nearyby, parent, false)
            return ViewHolder(view)
        }

        /* Bind the items to ViewHolder */
        @SuppressLint("LogNotTimber", "SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // callActivity relies on this being set, which holds because its click listener is
            // only attached further down in this same bind.
            appPreferences = AppPreferences(cont)
            // Rows without a shop id are left unbound, so a recycled holder keeps whatever the
            // previous row showed.
            if (mData[position].shopId != null) {
                if (mData[position].shopName != null) {
                    holder.productName.text = "" + mData[position].shopName!!.capitalize()
                    holder.productName.isSelected = true
                    // The distance text is lowercased with the root locale and then its first
                    // letter is upper-cased, so NEAR BY becomes Near by.
                    if (mData[position].shopDistance != null) holder.distance.text =  "" + mData[position].shopDistance!!.lowercase(
                        Locale.ROOT).capitalize()
                    // The preparation time is shown in minutes as is, for example 30 becomes 30
                    // Mins.
                    holder.deliveryTime.text = "" + mData[position].shopPreparationTime + " Mins"
                    if (mData[position].shopLocation != null && mData[position].shopLocation != "") {
                        holder.cityName.text = "" + mData[position].shopLocation!!.capitalize()
                    }
                }
                // A null or empty description hides the text view; otherwise line breaks are
                // removed so the description stays on one line.
                if (mData[position].shopDescription == null || mData[position].shopDescription == "") {
                    holder.productDescription.visibility = View.GONE
                } else {
                    if (mData[position].shopDescription!!.length > 0) {
                        holder.productDescription.text =
                            "" + mData[position].shopDescription!!.capitalize().replace("\n", "")
                        holder.productDescription.visibility = View.VISIBLE
                    } else {
                        holder.productDescription.visibility = View.GONE
                    }
                }
                // The exclusive badge shows only when the flag is exactly 1; null or any other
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
                if (mData[position].shopRating != null) {
                    holder.hotelRating.text = "" + mData[position].shopRating
                }
                // A brand flag of 1 shows the badge, any other number makes it invisible while
                // keeping its space, and null leaves the previous visibility untouched.
                if (mData[position].shopBrand != null) {
                    if (mData[position].shopBrand == 1) {
                        holder.brandLayout.visibility = View.VISIBLE
                    } else {
                        holder.brandLayout.visibility = View.INVISIBLE
                    }
                }
                // Status 1 with availability 1 hides both closed overlays; status 1 with
                // availability 0 shows them as Not Available; any other non-null status shows them
                // as Closed. A status of 1 with a null availability changes nothing.
                if (mData[position].shopStatus != null) {
                    if (mData[position].shopStatus == 1) {
                        if (mData[position].available_status != null && mData[position].available_status == 1) {
                            holder.close_layout.visibility = View.GONE
                            holder.closed_layout1.visibility = View.GONE
                        } else if (mData[position].available_status != null && mData[position].available_status == 0) {
                            if (mData[position].available_message != null && mData[position].available_message != "") {
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    "" + mData[position].available_message!!.capitalize()
                                holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                            }
                            holder.close_layout.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                            holder.closedText.text= "Not Available"
                        }
                    } else {
                        holder.close_layout.visibility = View.VISIBLE
                        holder.closed_layout1.visibility = View.VISIBLE
                        holder.closedText.text = "Closed"
                    }
                }
                // A value of 0 hides the minimum-order row, but the text is still filled; for
                // 300.0 it reads the currency symbol, then 300.0 for two.
                if (mData[position].shopForTwo != null) {
                    if (mData[position].shopForTwo == 0f) {
                        holder.minOrderLayout.visibility = View.GONE
                    } else {
                        holder.minOrderLayout.visibility = View.VISIBLE
                    }
                    holder.minOrder.text = "" + cont.getString(R.string.amount_symbol) + " " + mData[position].shopForTwo + " for two"
                }
                // The timing line shows the shop message when the shop status is 0, and the
                // availability message when the status is 1 and availability is not 1. With an
                // empty message the line keeps its previous state.
                if (mData[position].shopStatus != null) {
                    if (mData[position].shopStatus == 0) {
                        if (mData[position].shopMessage != null && mData[position].shopMessage != "") {
                            holder.serviceTiming.visibility = View.VISIBLE
                            holder.serviceTiming.text =
                                "" + mData[position].shopMessage!!.capitalize()
                            holder.serviceTiming.setTextColor(resources.getColor(R.color.red))
                        }
                    } else if (mData[position].shopStatus == 1) {
                        if (mData[position].available_status != null && mData[position].available_status == 1) {
                            holder.serviceTiming.visibility = View.GONE
                        } else {
                            if (mData[position].available_message != null && mData[position].available_message != "") {
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    "" + mData[position].available_message!!.capitalize()
                                holder.serviceTiming.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                    }
                }

                // A missing image, or any value without an http or https prefix, shows the loading
                // banner instead of being fetched.
                if (mData[position].shopImage == null || mData[position].shopImage == "") {
                    holder.productImg.setImageResource(R.drawable.banner_loading)
                } else {
                    if (mData[position].shopImage!!.contains("http://") || mData[position].shopImage!!.contains("https://")) {
                        try {
                            // Picasso scales the image to 540 by 540 pixels and tags the request
                            // with the context, so requests can be paused or cancelled as a group;
                            // on a failed load the error callback puts back the loading banner.
                            Picasso.get()
                                .load(mData[position].shopImage.toString())
                                .placeholder(R.drawable.banner_loading)
                                .tag(cont)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg, object : Callback {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(e: Exception?) {
                                        holder.productImg.setImageResource(R.drawable.banner_loading)
                                    }
                                })
                        } catch (ex: IllegalStateException) {
                            ex.printStackTrace()
                        } catch (ex: IllegalArgumentException) {
                            ex.printStackTrace()
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        } catch (ex: IndexOutOfBoundsException) {
                            ex.printStackTrace()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                }

                // The tap only moves on to the product screen when a network is present; otherwise
                // it shows the custom toast, which needs the context to be an Activity.
                holder.labeled.setOnClickListener {
                    if (ApiUtils.hasNetwork(cont)) {
                        callActivity(mData[position])
                    }
                    else
                        showCustomToast(
                            Toast(cont),
                            "Please check your Internet Connection",
                            cont as Activity
                        )
                }

                // The offer shows when the first coupon has a delivery charge of null, 0 or 1. Any
                // other charge, or no coupons at all, hides it. Only the first coupon is ever
                // shown.
                if(!mData[position].shopCoupon.isNullOrEmpty() && mData[position].shopCoupon!![0]!!.delivery_charge!=0){
                    if(mData[position].shopCoupon!![0]!!.delivery_charge==null
                        || mData[position].shopCoupon!![0]!!.delivery_charge==1){
                        holder.offer_layout.visibility=View.VISIBLE
                        holder.offer.visibility=View.VISIBLE
                        // A percentage of 0 switches to the flat amount, so 20 reads 20% OFF,
                        // while 0 with a flat amount of 50 reads the currency symbol, then 50 OFF.
                        holder.offer.text = if(mData[position].shopCoupon!![0]!!.offerPercentage==null ||
                            mData[position].shopCoupon!![0]!!.offerPercentage!=0){
                            "" + mData[position].shopCoupon!![0]!!.offerPercentage + "% OFF"
                        } else{
                            ""+cont.resources.getString(R.string.amount_symbol) +" "+ mData[position].shopCoupon!![0]!!.flatAmount + " OFF"
                        }
                        holder.productOffer.text = "" + mData[position].shopCoupon!![0]!!.offerCouponDescription
                    }else{
                        holder.offer_layout.visibility=View.GONE
                        holder.offer.visibility = View.GONE
                    }
                }else{
                    // Reached when there are no coupons or the first coupon's charge is 0; only
                    // the second case shows the offer.
                    if(!mData[position].shopCoupon.isNullOrEmpty() && mData[position].shopCoupon!![0]!!.delivery_charge==0){
                        holder.offer_layout.visibility=View.VISIBLE
                        holder.offer.visibility=View.VISIBLE
                        holder.offer.text = if(mData[position].shopCoupon!![0]!!.offerPercentage==null ||
                            mData[position].shopCoupon!![0]!!.offerPercentage!=0){
                            "" + mData[position].shopCoupon!![0]!!.offerPercentage + "% OFF"
                        } else{
                            ""+cont.resources.getString(R.string.amount_symbol) +" "+ mData[position].shopCoupon!![0]!!.flatAmount + " OFF"
                        }
                        holder.productOffer.text = "" + mData[position].shopCoupon!![0]!!.offerCouponDescription
                    }else{
                        holder.offer.visibility = View.GONE
                        holder.offer_layout.visibility=View.GONE
                    }
                }
            }
        }

        /* Custom Toast message */
        @SuppressLint("InflateParams", "CutPasteId")
        private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
            // Shows the given message through the custom toast layout, the same way the activity's
            // own toast helper does.
            val inflater: LayoutInflater = activity.layoutInflater
            val layout = inflater.inflate(
                R.layout.custom_toast,
                activity.findViewById<View>(R.id.custom_toast_layout_id) as ViewGroup?
            )

            val text = layout.findViewById<View>(R.id.text) as AppCompatTextView
            text.text = message

            toast.setGravity(Gravity.BOTTOM, 0, 250)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }

        /* Call the next activity to get their products based on the selected item */
        private fun callActivity(getNearBy: PopularBrands) {
            // Stores the deal flag as 0 and the chosen shop id in preferences, then opens the
            // product details screen with the slide animation.
            try {
                if (getNearBy.shopId != null) {
                    // appPreferences is dereferenced with !!, so this must run after
                    // onBindViewHolder has set it.
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    appPreferences!!.setInt("STORE_ID", getNearBy.shopId!!)
                    val all_pro_det = Intent(cont, AllServiceProductsDetails::class.java)
                    cont.startActivity(all_pro_det)
                    (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    Log.d("Tasty Bites User", "Restaurant id missing")
                }
            } catch (ex: IndexOutOfBoundsException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * The row count follows the list passed in; it is not copied, so changes made to that list
         * elsewhere show up here.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Runs after the property declarations above, which fills the two non-null fields before
         * any bind call can read them.
         */
        init {
            mData = data
            cont = context
        }
    }

    /**
     * Returns true when the last accepted call was less than 1000 ms ago. For example, with the
     * last tap at 5000 ms, a tap at 5600 is rejected, while a tap at 6200 is accepted and becomes
     * the new mark.
     */
    fun isOpenRecently(): Boolean {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        // The timestamp moves forward only on accepted calls, so a stream of rejected taps does
        // not keep pushing the window forward.
        mLastClickTime = SystemClock.elapsedRealtime()
        return  false
    }

    /**
     * Rebuilds the cart bar from the local cart each time it is called. The bar is shown only when
     * the cart has rows. For every counted row it adds that row's quantity to the item count, and
     * adds the unit price plus addons and beverages, times the quantity, to the total.
     */
    fun getOrderStatus(){
        // Opens a new database instance on each call, so the totals always reflect the cart as it
        // is now.
        val databaseStatus = this.let { OrderProductAddonsDatabase(it).allCartList() }

        if(databaseStatus!=null && !databaseStatus.isEmpty()){
            binding.viewCartDialog.visibility=View.VISIBLE

            // These two sums carry across all rows: checkCount is the total quantity and
            // offerPrice is the cart total before rounding.
            var offerPrice = 0f
            var checkCount = 0

            if(databaseStatus!=null && !databaseStatus.isEmpty()){
                for(position in databaseStatus.indices){
                    // Rows with an empty quantity string or a price of 0 are skipped and add
                    // nothing to either sum.
                    if(!databaseStatus[position].noQuantity.equals("") && (databaseStatus[position]
                            .recipePrice!=0f)){
                        var offerAddonSum = 0f
                        var offerBeverageSum = 0f
                        var offerTotalPrice = 0f
                        var offerTotalPriceWithoutVAT = 0f
                        var quantity = 0

                        /* Add the addon amounts */
                        if (!databaseStatus[position].addonAmount.equals("")) {
                            // The addon and beverage amounts are stored as comma-separated
                            // numbers, for example 10,5 for two addons worth 15 in all.
                            val addonAmount: String = databaseStatus[position].addonAmount.toString()
                            val addonAmountWithoutVAT: String = databaseStatus[position].addonAmountWithoutVAT.toString()
                            try {
                                // If any part fails to parse as a float, the outer catch skips the
                                // rest of the row, leaving its quantity at 0, so the row adds
                                // nothing to the total or the count.
                                val result = addonAmount.split(",").toTypedArray()
                                if (result.isNotEmpty()) {
                                    for (position1 in result.indices) {
                                        offerAddonSum += result[position1].toFloat()
                                    }
                                }
                                val resultWithoutVAT =
                                    addonAmountWithoutVAT.split(",").toTypedArray()
                                if (resultWithoutVAT.isNotEmpty()) {
                                    for (positionWithoutVAT in resultWithoutVAT.indices) {
                                        offerTotalPriceWithoutVAT += resultWithoutVAT[positionWithoutVAT].toFloat()
                                    }
                                }

                                /* Add the beverage amounts */
                                if (!databaseStatus[position].beveragesAmount.equals("")) {
                                    val beverageItem: String = databaseStatus[position].beveragesAmount.toString()
                                    val beveragesAmountWithoutVAT: String = databaseStatus[position].beveragesAmountWithoutVAT.toString()
                                    try {
                                        val result = beverageItem.split(",").toTypedArray()
                                        if (result.isNotEmpty()) {
                                            for (position1 in result.indices) {
                                                offerBeverageSum += result[position1].toFloat()
                                            }
                                        }
                                        val beveragesWithoutVAT =
                                            beveragesAmountWithoutVAT.split(",").toTypedArray()
                                        if (beveragesWithoutVAT.isNotEmpty()) {
                                            for (positionBeveragesWithoutVAT in beveragesWithoutVAT.indices) {
                                                offerTotalPriceWithoutVAT += beveragesWithoutVAT[positionBeveragesWithoutVAT].toFloat()
                                            }
                                        }

                                        // With a unit price of 100, addons 10,5, beverage 20 and
                                        // quantity 2, the unit total is 135 and the row adds 270
                                        // to offerPrice and 2 to checkCount.
                                        checkCount += databaseStatus[position].noQuantity!!.toInt()
                                        offerTotalPrice = (databaseStatus[position].recipePrice!!) +
                                                offerAddonSum + offerBeverageSum
                                        quantity = databaseStatus[position].noQuantity!!.toInt()
                                    } catch (ex: java.lang.Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {
                                    checkCount += databaseStatus[position].noQuantity!!.toInt()
                                    offerTotalPrice =
                                        (databaseStatus[position].recipePrice!!) + offerAddonSum
                                    quantity = databaseStatus[position].noQuantity!!.toInt()
                                }
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            /* Add the beverage amounts */
                            if (!databaseStatus[position].beveragesAmount.equals("")) {
                                // This branch runs when there are no addons: the unit total is the
                                // price plus the summed beverage amounts.
                                val beverageItem: String = databaseStatus[position].beveragesAmount.toString()

                                try {
                                    val result = beverageItem.split(",").toTypedArray()
                                    if (result.isNotEmpty()) {
                                        for (position1 in result.indices) {
                                            offerBeverageSum += result[position1].toFloat()
                                        }
                                    }
                                    checkCount += databaseStatus[position].noQuantity!!.toInt()
                                    offerTotalPrice =
                                        (databaseStatus[position].recipePrice!!) + offerBeverageSum
                                    quantity = databaseStatus[position].noQuantity!!.toInt()
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }
                            } else {
                                // Without addons or beverages, the unit total is just the stored
                                // price.
                                checkCount += databaseStatus[position].noQuantity!!.toInt()
                                offerTotalPrice = (databaseStatus[position].recipePrice!!)
                                quantity = databaseStatus[position].noQuantity!!.toInt()
                            }
                        }
                        // quantity stays 0 for a row whose parsing failed, so such a row adds
                        // nothing to the total.
                        offerPrice += (offerTotalPrice * quantity)
                    }
                }
            }

            /* To check for item count */
            if(checkCount==1){
                // The singular word is used only for exactly one item; zero and two or more take
                // the plural.
                binding.noOfItems.text = "" + checkCount+ " "+getString(R.string.item_word)
            }else{
                binding.noOfItems.text = "" + checkCount+ " "+getString(R.string.items_word)
            }

            /* Round off to two digits for order amount */
            val roundOfPrice = (Math.round(offerPrice * 100) / 100.0).toFloat()
            // Rounds to two decimals by scaling by 100, rounding, then dividing, so 270.456
            // becomes 27045.6, then 27046, then 270.46.
            binding.recipePrice.text = "" + roundOfPrice
        }else{
            binding.viewCartDialog.visibility=View.GONE
        }
    }

    /* To get the deal of the day shops from the server */
    private fun getPopularBrandsDetails() {
        // The swipe-refresh spinner acts as the loading indicator until the observer below clears
        // it.
        binding.refreshPage.isRefreshing = true
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        val shopDetList: LiveData<GetNearByDetails1>
        // The view model is scoped to this activity, so repeated loads reuse one instance; init is
        // still called before each request.
        val getShopDetails = ViewModelProviders.of(this)[GetDealOfTheDayShopViewModel::class.java]
        getShopDetails.init()
        // Latitude, longitude and token come from preferences and are passed to the view model
        // with the preferences object itself.
        getShopDetails.getDealOfTheDayShop(this,
            "" + appPreferences!!.getStr("HOME_USER_LAT"), "" + appPreferences!!.getStr(
                "HOME_USER_LONG"), "" + appPreferences!!.getStr("USERTOKEN"),appPreferences!!)
        // The LiveData must exist once the request has been started, because it is unwrapped with
        // !!.
        shopDetList = getShopDetails.getDealOfTheDayShopLiveData()!!
        // Runs on the main thread for each value the LiveData emits; a null value is shown as the
        // empty state.
        shopDetList.observe(this) { Response ->
            if (Response != null) {
                val getShopDetails = ArrayList<GetNearBy1>()
                val getShopDetails1 = ArrayList<GetNearBy1>()
                val result = Response.getNearByArrayList!!
                // Splits shops into open ones (status 1) and all other statuses. Shops with a null
                // status are dropped, and with the veg toggle on, only shops whose veg flag is 1
                // are kept.
                for (data in result) {
                    if(binding.filter.isChecked) {
                        if (data.is_veg != null && data.is_veg == 1 && data.shopStatus != null) {
                            if(data.shopStatus != null && data.shopStatus==1) {
                                getShopDetails.add(data)
                            }else{
                                getShopDetails1.add(data)
                            }
                        }
                    }else{
                        if(data.shopStatus != null) {
                            if(data.shopStatus==1) {
                                getShopDetails.add(data)
                            }else{
                                getShopDetails1.add(data)
                            }
                        }
                    }

                }

                // Open shops come first and the rest follow in server order, so statuses 0, 1,
                // null, 1 become 1, 1, 0.
                getShopDetails.addAll(getShopDetails1)

                if (getShopDetails != null && !getShopDetails.isEmpty()) {
                    binding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    binding.noItemStatus.visibility = View.GONE
                    binding.brandsRecyclerview.visibility = View.VISIBLE
                    // A new layout manager and adapter are set on every response, which resets the
                    // list to the top.
                    binding.brandsRecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    try {
                        val adapter = DealShopAdapter(this, getShopDetails)
                        // Rows fade in over 1000 ms with an overshoot curve; first-only off makes
                        // the fade replay each time a row is bound again while scrolling.
                        val adapterAnim = AlphaInAnimationAdapter(adapter)
                        adapterAnim.setDuration(1000)
                        adapterAnim.setInterpolator(OvershootInterpolator())
                        adapterAnim.setFirstOnly(false)
                        binding.brandsRecyclerview.adapter=adapterAnim
                        binding.brandsRecyclerview.isNestedScrollingEnabled = false
                        ApiUtils.loadAnimation(binding.brandsRecyclerview)
                    } catch (ex: ArrayIndexOutOfBoundsException) {
                        ex.printStackTrace()
                    } catch (ex: NegativeArraySizeException) {
                        ex.printStackTrace()
                    } catch (ex: ArrayStoreException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else {
                    // An empty list after filtering shows the no-items view rather than an empty
                    // list.
                    binding.refreshPage.isRefreshing= false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    binding.brandsRecyclerview.visibility = View.GONE
                    binding.noItemStatus.visibility = View.VISIBLE
                }
            } else {
                // A null response is handled like an empty one: the spinner stops and the no-items
                // view shows.
                binding.refreshPage.isRefreshing= false
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
                binding.brandsRecyclerview.visibility = View.GONE
                binding.noItemStatus.visibility = View.VISIBLE
            }
        }
    }
}
