/*
 * Shows a list of recommended brand shops, fetched through a view model for the user's stored home
 * coordinates, and a bar that sums the item count and total price of the local cart. onCreate
 * wires the screen: with a network it loads the list and the cart summary at once, and otherwise a
 * blocking no-internet dialog repeats both loads when a connection returns. The veg filter switch
 * reloads the list, and the observer rebuilds the adapter on each result, putting open shops
 * before the rest. Tapping a row stores the shop id in preferences and opens the product details
 * screen, while the cart icon stores the first cart item's store and service ids and opens the
 * cart. onResume recomputes the cart summary so it reflects changes made on other screens.
 */
package com.melviren.android.activity.home.shop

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
import android.widget.CompoundButton
import android.widget.ImageView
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
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.model.all_products.spotlightres.PopularBrands
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.home.allDetails.GetPopularBrandsListViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.Locale

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class PopularBrandActivity : AppCompatActivity() {

    private var orderProducts: ArrayList<OrderProducts> = ArrayList()
    /**
     * Elapsed-realtime mark of the last cart tap accepted by isOpenRecently; starting at 0 lets
     * the first tap pass unless it comes within a second of boot.
     */
    private  var mLastClickTime: Long = 0
    /**
     * Inflated in onCreate before any listener or load can touch views, so later reads of this
     * lateinit field find it set.
     */
    private lateinit var activityTopbrandResLayoutBinding: ActivityTopbrandResLayoutBinding
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    /**
     * Read by getPopularBrandsDetails for the stored coordinates and token; the adapter keeps its
     * own separate instance.
     */
    private lateinit var appPreferences: AppPreferences

     /**
      * Finishes without calling the superclass, then sets the slide animation, which has to follow
      * finish directly to apply to this exit. The toolbar back button routes here too.
      */
     @Deprecated(message = "Deprecated in Java")
     override fun onBackPressed() {
         finish()
         overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
     }

     /**
      * Recomputes the cart bar each time the screen returns to the foreground, so quantities
      * changed on the cart or details screens show here.
      */
     override fun onResume() {
         super.onResume()
         getOrderStatus()
     }

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // Window features can only be requested before content is set, so this call must stay
         // ahead of setContentView.
         window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

         activityTopbrandResLayoutBinding = ActivityTopbrandResLayoutBinding.inflate(layoutInflater)
         setContentView(activityTopbrandResLayoutBinding.root)

         appPreferences = AppPreferences(this@PopularBrandActivity)

         // A second preferences instance held as a local so the cart icon listener below can
         // capture it.
         val preferences = AppPreferences(this@PopularBrandActivity)
         // Sends one app event per screen creation, carrying date and time stamps from ApiUtils
         // plus the stored USERNAME and USERMOBILE values.
         val logger = AppEventsLogger.newLogger(this@PopularBrandActivity)
         val bundle = Bundle()
         bundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
         bundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
         bundle.putString("fb_mobile_user_name", preferences.getStr("USERNAME"))
         bundle.putString("fb_mobile_user_mobile", preferences.getStr("USERMOBILE"))
         logger.logEvent("fb_mobile_top_brand_layout", bundle)

         activityTopbrandResLayoutBinding.title.text = "Recommended Brands"

         orderProductDatabase = OrderProductAddonsDatabase(this@PopularBrandActivity)
         // The inline progress bar stays hidden; loading is shown by the refresh layout's spinner,
         // which getPopularBrandsDetails turns on.
         activityTopbrandResLayoutBinding.idPBLoading.visibility = View.GONE

         activityTopbrandResLayoutBinding.backButton.setOnClickListener {
             onBackPressed()
         }

         // Connectivity is checked once here; when offline nothing is loaded until the dialog's
         // callback reports a connection, and the online path never builds the dialog.
         if (ApiUtils.hasNetwork(this@PopularBrandActivity)) {
             getPopularBrandsDetails()
             getOrderStatus()
         } else {
             val builder =
                 NoInternetDialogSignal.Builder(this@PopularBrandActivity, lifecycle)
             val dialogProperties = builder.dialogProperties

             // The reload is posted with runOnUiThread so it touches views on the UI thread
             // whichever thread reports the change; a report of no connection is ignored and the
             // screen stays empty.
             dialogProperties.connectionCallback = object : ConnectionCallback {
                 override fun hasActiveConnection(hasActiveConnection: Boolean) {
                     if (!hasActiveConnection) return
                     this@PopularBrandActivity.runOnUiThread(java.lang.Runnable {
                         getPopularBrandsDetails()
                         getOrderStatus()
                     })
                 }
             }

             // Not cancelable, so the dialog cannot be dismissed while offline; the remaining
             // properties set its texts and which quick-setting buttons it offers.
             dialogProperties.cancelable = false
             dialogProperties.noInternetConnectionTitle = "No Internet"
             dialogProperties.noInternetConnectionMessage = "Check your Internet connection and try again"
             dialogProperties.showInternetOnButtons = true
             dialogProperties.pleaseTurnOnText = "Please turn on"
             dialogProperties.wifiOnButtonText = "Wifi"
             dialogProperties.mobileDataOnButtonText = "Mobile data"
             dialogProperties.onAirplaneModeTitle = "No Internet"
             dialogProperties.onAirplaneModeMessage = "You have turned on the airplane mode."
             dialogProperties.pleaseTurnOffText = "Please turn off"
             dialogProperties.airplaneModeOffButtonText = "Airplane mode"
             dialogProperties.showAirplaneModeOffButtons = true

             builder.build()
         }
         activityTopbrandResLayoutBinding.brandsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
         // Toggling the switch reloads the brand list, whose observer reads filter.isChecked when
         // results arrive, and refreshes the cart bar; the label names the active mode.
         activityTopbrandResLayoutBinding.filter.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->

             if(activityTopbrandResLayoutBinding.filter.isChecked){
                 activityTopbrandResLayoutBinding.statusTxt.text = "Veg"

                 getPopularBrandsDetails()
                 getOrderStatus()

             }else{
                 getPopularBrandsDetails()
                 getOrderStatus()

                 activityTopbrandResLayoutBinding.statusTxt.text = "Non-Veg/Veg"

             }
         }

         // Opens the cart; isOpenRecently drops taps within one second of the last accepted one,
         // so a double tap cannot start the cart screen twice.
         activityTopbrandResLayoutBinding.viewCartIcon.setOnClickListener(View.OnClickListener {
             if (isOpenRecently) {
                 return@OnClickListener
             }
             // The cart is read on each tap, so items added after this screen opens are seen here.
             val cartRecipe: List<OrderProducts> = OrderProductAddonsDatabase(this@PopularBrandActivity).allCartList()
             // Only the first cart row is read: its restaurantId and serviceId become STORE_ID and
             // SERVICE_ID, and both must be non-null and convertible to Int or the !! throws. With
             // an empty cart the stored ids are left as they were.
             if (cartRecipe.isNotEmpty()) {
                 val storeId = cartRecipe[0].restaurantId!!.toInt()
                 preferences.setInt("STORE_ID", storeId)
                 preferences.setInt(
                     "SERVICE_ID",
                     cartRecipe[0].serviceId?.toInt()!!
                 )
             }
             // The extra names the calling screen for the cart; this screen then finishes, so it
             // is removed from the back stack and going back from the cart does not return here.
             startActivity(
                 Intent(this@PopularBrandActivity, CartListActivity::class.java)
                     .putExtra("activity","SearchActivity")
             )
             finish()
             overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
         })

     }

     /**
      * Shows a short toast built from the custom_toast layout with message in its text view, at
      * the bottom with a 250-pixel offset. The adapter has its own copy of this method, and rows
      * call that one.
      */
     @SuppressLint("InflateParams")
     private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {
         val inflater = activity.layoutInflater
         val layout =
             inflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))
         val text = layout.findViewById<AppCompatTextView>(R.id.text)
         text.text = message
         toast.setGravity(Gravity.BOTTOM, 0, 250)
         toast.duration = Toast.LENGTH_SHORT
         toast.view = layout
         toast.show()
     }

     /**
      * Debounce check with a side effect: reading it returns true when under 1000 ms have passed
      * since mLastClickTime, and otherwise records the current time and returns false. With an
      * accepted tap at 5000 ms, a tap at 5600 ms reads true and changes nothing, and a tap at 6100
      * ms reads false and moves the mark to 6100. Read it once per event, because each false read
      * restarts the window.
      */
     val isOpenRecently: Boolean
         get() = if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
             true
         } else {
             mLastClickTime = SystemClock.elapsedRealtime()
             false
         }

     /**
      * Recomputes the cart bar from the local cart, reading the database fresh on every call: the
      * bar shows the unit count and rounded total when the cart has rows and is hidden otherwise.
      * Called from onCreate, onResume, the filter switch and the reconnect callback.
      */
     fun getOrderStatus() {
         val cartRecipe: List<OrderProducts> = OrderProductAddonsDatabase(this@PopularBrandActivity).allCartList()
         if (cartRecipe.isNotEmpty()) {
             activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.VISIBLE
             // totItem sums quantities across rows, not distinct rows; totPrice sums each row's
             // unit price plus its add-ons and beverages, multiplied by its quantity.
             var totPrice = 0f
             var totItem = 0
             if (cartRecipe.isNotEmpty()) {
                 for (i in cartRecipe.indices) {
                     // Rows with an empty quantity string or a recipe price of exactly 0 are left
                     // out of both totals.
                     if (cartRecipe[i].noQuantity != "" && cartRecipe[i].recipePrice != 0f) {
                         var addonAmounts = 0f
                         var addonWithoutVATAmount = 0f
                         var beveragesAmounts = 0f
                         var beveragesWithoutVATAmount = 0f
                         // addonAmount and beveragesAmount hold comma-separated prices; each part
                         // is parsed as a float and summed. The branches below cover add-ons with
                         // beverages, add-ons only, beverages only and neither, and all add
                         // (recipePrice + addons + beverages) × quantity.
                         if (cartRecipe[i].addonAmount != "") {
                             val addonsPrice = cartRecipe[i].addonAmount.toString()
                             val addonsPriceWithoutVAT = cartRecipe[i].addonAmountWithoutVAT.toString()
                             // If any part fails to parse, the exception is caught and printed and
                             // the row adds nothing, because the totals are only updated after all
                             // parsing in the try has finished.
                             try {
                                 val tempSelectedPrice = addonsPrice.split(",")
                                 if (tempSelectedPrice.isNotEmpty()) {
                                     for (a in tempSelectedPrice.indices) {
                                         addonAmounts += tempSelectedPrice[a].toFloat()
                                     }
                                 }
                                 val tempSelectedPriceWithoutVAT = addonsPriceWithoutVAT.split(",")
                                 if (tempSelectedPriceWithoutVAT.isNotEmpty()) {
                                     for (a in tempSelectedPriceWithoutVAT.indices) {
                                         addonWithoutVATAmount += tempSelectedPriceWithoutVAT[a].toFloat()
                                     }
                                 }
                                 if (cartRecipe[i].beveragesAmount != "") {
                                     val beveragesPrice = cartRecipe[i].beveragesAmount.toString()
                                     val beveragesPriceWithoutVAT =
                                         cartRecipe[i].beveragesAmountWithoutVAT.toString()
                                     try {
                                         // Same comma split as the add-ons, so "20,15" sums to 35.
                                         val selectedBeveragePrice = beveragesPrice.split(",")
                                         if (selectedBeveragePrice.isNotEmpty()) {
                                             for (a in selectedBeveragePrice.indices) {
                                                 beveragesAmounts += selectedBeveragePrice[a].toFloat()
                                             }
                                         }
                                         val selectedBeveragePriceWithoutVAT =
                                             beveragesPriceWithoutVAT.split(",")
                                         if (selectedBeveragePriceWithoutVAT.isNotEmpty()) {
                                             for (a in selectedBeveragePriceWithoutVAT.indices) {
                                                 beveragesWithoutVATAmount += selectedBeveragePriceWithoutVAT[a].toFloat()
                                             }
                                         }
                                         // Calculate addons And Beverages
                                         totItem += cartRecipe[i].noQuantity!!.toInt()
                                         // Worked example: recipePrice 100, addonAmount "10,5",
                                         // beveragesAmount "20" and noQuantity "2" give add-ons 15
                                         // and beverages 20, so totPrice grows by (100 + 15 + 20)
                                         // × 2 = 270 and totItem by 2.
                                         totPrice += (((cartRecipe[i].recipePrice!! + addonAmounts) + beveragesAmounts)
                                                 * cartRecipe[i].noQuantity!!.toInt())
                                     } catch (e: java.lang.Exception) {
                                         e.printStackTrace()
                                     }
                                 } else {
                                     // Add-ons without beverages: beveragesAmounts stays 0, so
                                     // price 80, add-ons "5,5" and quantity 3 add (80 + 10) × 3 =
                                     // 270.
                                     totItem += cartRecipe[i].noQuantity!!.toInt()
                                     totPrice += (((cartRecipe[i].recipePrice!! + addonAmounts)) * cartRecipe[i].noQuantity!!.toInt())

                                 }
                             } catch (e: java.lang.Exception) {
                                 e.printStackTrace()
                             }
                         } else {
                             // No add-ons: only the beverage list is parsed, and a parse failure
                             // here likewise leaves the row out of both totals.
                             if (cartRecipe[i].beveragesAmount != "") {
                                 val beveragesPrice = cartRecipe[i].beveragesAmount.toString()
                                 val beveragesPriceWithoutVAT =
                                     cartRecipe[i].beveragesAmountWithoutVAT.toString()
                                 try {
                                     val selectedBeveragePrice = beveragesPrice.split(",")
                                     if (selectedBeveragePrice.isNotEmpty()) {
                                         for (a in selectedBeveragePrice.indices) {
                                             beveragesAmounts += selectedBeveragePrice[a].toFloat()
                                         }
                                     }
                                     val selectedBeveragePriceWithoutVAT =
                                         beveragesPriceWithoutVAT.split(",")
                                     if (selectedBeveragePriceWithoutVAT.isNotEmpty()) {
                                         for (a in selectedBeveragePriceWithoutVAT.indices) {
                                             beveragesWithoutVATAmount += selectedBeveragePriceWithoutVAT[a].toFloat()
                                         }
                                     }
                                     // Calculate beverages
                                     totItem += cartRecipe[i].noQuantity!!.toInt()
                                     totPrice += (((cartRecipe[i].recipePrice!! + beveragesAmounts)) * cartRecipe[i].noQuantity!!.toInt())
                                 } catch (e: java.lang.Exception) {
                                     e.printStackTrace()
                                 }
                             } else {
                                 // Plain row with neither list: price times quantity, so 45.5 with
                                 // quantity 2 adds 91.0.
                                 totItem += cartRecipe[i].noQuantity!!.toInt()
                                 totPrice += ((cartRecipe[i].recipePrice!!) * cartRecipe[i].noQuantity!!.toInt())

                             }
                         }
                     }
                 }
             }
             // Uses item_word only when the units total exactly 1; any other count, including 0
             // when every row was left out, uses items_word.
             if (totItem == 1) activityTopbrandResLayoutBinding.noOfItems.text =
                 "$totItem " + getString(R.string.item_word) else activityTopbrandResLayoutBinding.noOfItems.text =
                 "$totItem " + getString(R.string.items_word)
             // Rounds to two decimals: 12.345 × 100 = 1234.5, Math.round gives 1235, and 1235 /
             // 100.0 = 12.35. Whole amounts print with one decimal, so 270 shows as 270.0.
             val roundPrice = (Math.round(totPrice * 100) / 100.0).toFloat()
             activityTopbrandResLayoutBinding.recipePrice.text = "" + roundPrice
         } else {
             // An empty cart hides the whole bar rather than showing zero.
             activityTopbrandResLayoutBinding.viewCartDialog.visibility = View.GONE
         }
     }

    /**
     * Requests the brand list for the stored home coordinates and renders it when the view model's
     * LiveData delivers a result; the filter switch decides which shops are kept.
     */
    private fun getPopularBrandsDetails() {

        // The spinner is turned on here and turned off again in every branch of the observer
        // below; loading_screen stays hidden throughout.
        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = true
        findViewById<View>(R.id.loading_screen).visibility = View.GONE

        // ViewModelProviders.of scopes the view model to this activity, so repeated calls from the
        // filter switch or the reconnect callback get the same instance; init runs on it before
        // each request.
        val popularBrandsListViewModel =
            ViewModelProviders.of(this@PopularBrandActivity)[GetPopularBrandsListViewModel::class.java]
        popularBrandsListViewModel.init()
        // HOME_USER_LAT and HOME_USER_LONG must be stored before this screen opens, since the !!
        // throws on a missing value; the token is passed through toString rather than asserted.
        popularBrandsListViewModel.getPopularBrandsList(
            this@PopularBrandActivity, appPreferences.getStr(
                "HOME_USER_LAT"
            )!!,
            appPreferences.getStr(
                "HOME_USER_LONG"
            )!!,
            appPreferences.getStr(
                "USERTOKEN"
            ).toString(),appPreferences
        )
        // popularBrandsListLiveData must be non-null once the request is made. The observer is
        // bound to this activity's lifecycle, so results are delivered only while the screen is
        // started.
        popularBrandsListViewModel.popularBrandsListLiveData!!.observe(
            this@PopularBrandActivity,
            { popularBrandsDetails: GetSpotlightDetails? ->
                if (popularBrandsDetails != null) {
                    // Open shops are collected apart from the rest so the final list puts every
                    // open shop before any other, keeping server order within each group.
                    val popularBrandsOpen = ArrayList<PopularBrands>()//shopStatus = 1
                    val popularBrandsClosed = ArrayList<PopularBrands>()//shopStatus other than 1

                    // A non-null response must carry spotlight.popularBrands, as the !! throws
                    // otherwise. Shops with a null shopStatus are dropped in both modes, and in
                    // veg mode so are shops whose is_veg is not 1.
                    for (gg in popularBrandsDetails.spotlight?.popularBrands!!) {
                        // The switch is read when the result arrives, not when the request was
                        // sent.
                        if (activityTopbrandResLayoutBinding.filter.isChecked) {
                            //Veg Mode
                            if (gg.is_veg != null && gg.is_veg == 1) {
                                if (gg.shopStatus != null) {
                                    if ((gg.shopStatus == 1)) {
                                        popularBrandsOpen.add(gg)
                                    } else {
                                        //Closed
                                        popularBrandsClosed.add(gg)
                                    }
                                }
                            }
                        } else {
                            if (gg.shopStatus != null) {
                                if ((gg.shopStatus == 1)) {
                                    popularBrandsOpen.add(gg)
                                } else {
                                    //Closed
                                    popularBrandsClosed.add(gg)
                                }
                            }
                        }
                    }

                    // Example: statuses [0, 1, null, 1] in server order give [second, fourth,
                    // first], the two open shops followed by the closed one, with the null entry
                    // dropped.
                    popularBrandsOpen.addAll(popularBrandsClosed)

                    // An empty list after filtering, such as veg mode with no veg shops, shows the
                    // no-items view instead.
                    if (popularBrandsOpen.isNotEmpty()) {
                        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                        findViewById<View>(R.id.loading_screen).visibility = View.GONE
                        activityTopbrandResLayoutBinding.noItemStatus.visibility = View.GONE
                        activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.VISIBLE
                        // A new layout manager and adapter are set on every result, replacing the
                        // previous list outright.
                        activityTopbrandResLayoutBinding.brandsRecyclerview.layoutManager = LinearLayoutManager(
                            this@PopularBrandActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )

                        try {
                            val brandsResAdapter = PopularBrandsAdapter(this@PopularBrandActivity, popularBrandsOpen)
                            // The fade-in wrapper runs a one-second alpha animation with an
                            // overshoot interpolator; setFirstOnly(false) animates rows each time
                            // they are bound while scrolling, not only the first time.
                            val alphaAdapter = AlphaInAnimationAdapter(brandsResAdapter)
                            alphaAdapter.setDuration(1000)
                            alphaAdapter.setInterpolator(OvershootInterpolator())
                            alphaAdapter.setFirstOnly(false)
                            activityTopbrandResLayoutBinding.brandsRecyclerview.adapter = alphaAdapter
                            activityTopbrandResLayoutBinding.brandsRecyclerview.isNestedScrollingEnabled = false
                            ApiUtils.loadAnimation(activityTopbrandResLayoutBinding.brandsRecyclerview)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: NegativeArraySizeException) {
                            e.printStackTrace()
                        } catch (e: ArrayStoreException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                        findViewById<View>(R.id.loading_screen).visibility = View.GONE
                        activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                        activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                    }
                } else {
                    // A null result is handled the same way as an empty list.
                    activityTopbrandResLayoutBinding.refreshPage.isRefreshing = false
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    activityTopbrandResLayoutBinding.brandsRecyclerview.visibility = View.GONE
                    activityTopbrandResLayoutBinding.noItemStatus.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Binds one row per brand shop into item_service_nearyby. It is an inner class, so bare calls
     * such as resources.getColor resolve against the activity.
     */
    inner class PopularBrandsAdapter(
        context: Context,
        data: ArrayList<PopularBrands>
    ) : RecyclerView.Adapter<PopularBrandsAdapter.ViewHolder>() {

        private val mData: ArrayList<PopularBrands>
        private val cont: Context
        /**
         * Recreated on every bind and read by callActivity; its !! holds because the row's click
         * listener is attached only after this field is set in onBindViewHolder.
         */
        var appPreferences: AppPreferences? = null

        /**
         * Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_nearyby, parent, false)
            return ViewHolder(view)
        }

        /**
         * Fills every view of a row from the shop at position; rows whose shopId is null are not
         * bound at all. The steps run in order: text fields, description, rating, badges, closed
         * overlay, price for two, timing message, image, click handler and offer.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            appPreferences = AppPreferences(cont)

            if (mData[position].shopId != null) {

                // Name, distance, preparation time and location are written only when shopName is
                // present.
                if (mData[position].shopName != null) {
                    holder.productName.text = "" + mData[position].shopName!!.capitalize()
                    holder.productName.isSelected = true
                    if (mData[position].shopDistance != null) {
                        // Distance is lower-cased and then its first letter capitalised, so "2.5
                        // KM" shows as "2.5 km" and "NEAR BY" as "Near by".
                        holder.distance.text =
                            "" + mData[position].shopDistance!!.lowercase(Locale.ROOT)
                                .capitalize()
                    }
                    if (mData[position].shopPreparationTime != null) {
                        holder.deliveryTime.text =
                            mData[position].shopPreparationTime.toString() + " Mins"
                    }
                    if ((mData[position].shopLocation != null) && (mData[position].shopLocation != "")) {
                        holder.cityName.text = "" + mData[position].shopLocation!!.capitalize()
                    }
                }

                // Newlines are removed so the description stays on one line; a null or empty
                // description hides the view.
                if ((mData[position].shopDescription != null) && (mData[position].shopDescription != "") && (mData[position].shopDescription!!.length > 0)) {
                    holder.productDescription.text =
                        "" + mData[position].shopDescription!!.capitalize().replace("\n", "")
                    holder.productDescription.visibility = View.VISIBLE
                } else {
                    holder.productDescription.visibility = View.GONE
                }

                if (mData[position].shopRating != null) {
                    holder.hotelRating.text = "" + mData[position].shopRating
                }

                // The exclusive badge shows only when shopExclusive is exactly 1; null also hides
                // it.
                if (mData[position].shopExclusive != null) {
                    if (mData[position].shopExclusive != 1) {
                        holder.exclusive_layout.visibility = View.GONE
                    } else {
                        holder.exclusive_layout.visibility = View.VISIBLE
                    }
                } else {
                    holder.exclusive_layout.visibility = View.GONE
                }

                // The brand badge uses INVISIBLE, so its space is kept, and it is left as the row
                // had it when shopBrand is null.
                if (mData[position].shopBrand != null) {
                    if (mData[position].shopBrand != 1) {
                        holder.brandLayout.visibility = View.INVISIBLE
                    } else {
                        holder.brandLayout.visibility = View.VISIBLE
                    }
                }

                // Closed overlay: any shopStatus other than 1 shows "Closed". An open shop with
                // available_status 0 shows "Not Available" plus available_message in red,
                // available_status 1 hides the overlay, and any other available_status, null
                // included, leaves the overlay as the row had it.
                if (mData[position].shopStatus != null) {
                    if (mData[position].shopStatus != 1) {
                        holder.close_layout.visibility = View.VISIBLE
                        holder.closed_layout1.visibility = View.VISIBLE
                        holder.closedText.text = "Closed"
                    } else {
                        if (mData[position].available_status!= 1) {
                            if (mData[position].available_status == 0) {
                                if (mData[position].available_message != null) {
                                    if (mData[position].available_message != "") {
                                        holder.serviceTiming.visibility = View.VISIBLE
                                        holder.serviceTiming.text =
                                            mData[position].available_message!!.capitalize()
                                        holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                                    }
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

                // The price-for-two text is written even when its layout is hidden. shopForTwo is
                // a float, so 250 shows as the amount_symbol string followed by " 250.0 for two",
                // and exactly 0 hides the layout.
                if (mData[position].shopForTwo != null) {

                   if(mData[position].shopForTwo == 0f){
                       holder.minOrderLayout.visibility = View.GONE
                   }else{
                       holder.minOrderLayout.visibility = View.VISIBLE
                   }
                    holder.minOrder.text =
                        cont.getString(R.string.amount_symbol) + " " + mData[position].shopForTwo + " for two"
                }

                // Timing line: shopStatus 0 shows shopMessage in red; an open shop shows
                // available_message in red when available_status is not 1 and hides the line when
                // it is 1. Any other status leaves the line unchanged.
                if (mData[position].shopStatus != null) {
                    if (mData[position].shopStatus != 0) {
                        if (mData[position].shopStatus == 1) {
                            if (mData[position].available_status != 1) {
                                if (mData[position].available_message != null) {
                                    if (mData[position].available_message != "") {
                                        holder.serviceTiming.visibility = View.VISIBLE
                                        holder.serviceTiming.text =
                                            mData[position].available_message!!.capitalize()
                                        holder.serviceTiming.setTextColor(
                                            resources.getColor(
                                                R.color.red
                                            )
                                        )
                                    }
                                }
                            } else {
                                holder.serviceTiming.visibility = View.GONE
                            }
                        }
                    } else {
                        if (mData[position].shopMessage != null) {
                            if (mData[position].shopMessage != "") {
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    mData[position].shopMessage!!.capitalize()
                                holder.serviceTiming.setTextColor(resources.getColor(R.color.red))
                            }
                        }
                    }
                }

                if (mData[position].shopImage != null && mData[position].shopImage != "") {
                    if (mData[position].shopImage!!.contains("http://") || mData[position].shopImage!!.contains(
                            "https://"
                        )
                    ) {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            // Picasso decodes the image at 540 by 540, shows banner_loading while
                            // loading and on failure, and tags the request with the context so
                            // requests can be paused or cancelled together by that tag.
                            Picasso.get()
                                .load(mData[position].shopImage.toString())
                                .placeholder(R.drawable.banner_loading)
                                .tag(cont)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg, object : Callback {
                                    override fun onSuccess() {
                                    }

                                    // On failure the placeholder is also set with FIT_CENTER, so
                                    // it is scaled to fit inside the view.
                                    override fun onError(e: Exception) {
                                        holder.productImg.setImageResource(R.drawable.banner_loading)
                                        holder.productImg.scaleType = ImageView.ScaleType.FIT_CENTER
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
                } else {
                    holder.productImg.setImageResource(R.drawable.banner_loading)
                }

                // Connectivity is checked at tap time, and offline taps show the custom toast
                // instead of opening the shop. The shop opened is the one at position when the row
                // was bound.
                holder.labeled.setOnClickListener(View.OnClickListener {

                    if (ApiUtils.hasNetwork(cont)) {
                        callActivity(mData[position])
                    } else {
                        val toast = Toast(cont)
                        // cont is cast to Activity here, so the adapter must be created with an
                        // activity context, as the outer class does.
                        showCustomToast(
                            toast,
                            "Please check your Internet Connection",
                            cont as Activity
                        )
                    }
                })

                // Offer text comes only from the first coupon, whose element must be non-null. A
                // delivery_charge of null, 0 or 1 shows the offer and any other value hides it.
                // The text uses offerPercentage when non-zero, so 20 gives "20% OFF", and
                // otherwise the amount_symbol string, a space, the flatAmount and " OFF".
                if(mData[position].shopCoupon?.isNotEmpty() == true){
                    if (mData[position].shopCoupon!![0]!!.delivery_charge != null) {

                        if (mData[position].shopCoupon!![0]!!.delivery_charge != 0) {
                            if (mData[position].shopCoupon!![0]!!.delivery_charge != 1) {
                                holder.offer.visibility = View.GONE
                                holder.offer_layout.visibility = View.GONE
                            } else {
                                holder.offer_layout.visibility = View.VISIBLE
                                holder.offer.visibility = View.VISIBLE
                                if (mData[position].shopCoupon!![0]!!.offerPercentage != 0) {
                                    holder.offer.text =
                                        mData[position].shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                } else {
                                    holder.offer.text =
                                        cont.resources.getString(R.string.amount_symbol) + " " +
                                                mData[position].shopCoupon!![0]!!.flatAmount + " OFF"
                                }
                                holder.productOffer.text =
                                    "" + mData[position].shopCoupon!![0]!!.offerCouponDescription
                            }
                        } else {
                            holder.offer_layout.visibility = View.VISIBLE
                            holder.offer.visibility = View.VISIBLE
                            if (mData[position].shopCoupon!![0]!!.offerPercentage != 0) {
                                holder.offer.text =
                                    mData[position].shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                            } else {
                                holder.offer.text =
                                    cont.resources.getString(R.string.amount_symbol) + " " +
                                            mData[position].shopCoupon!![0]!!.flatAmount + " OFF"
                            }
                            holder.productOffer.text =
                                "" + mData[position].shopCoupon!![0]!!.offerCouponDescription
                        }
                    } else {
                        holder.offer_layout.visibility = View.VISIBLE
                        holder.offer.visibility = View.VISIBLE
                        if (mData[position].shopCoupon!![0]!!.offerPercentage != 0) {
                            holder.offer.text =
                                mData[position].shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                        } else {
                            holder.offer.text =
                                cont.resources.getString(R.string.amount_symbol) + " " +
                                        mData[position].shopCoupon!![0]!!.flatAmount + " OFF"
                        }
                        holder.productOffer.text =
                            "" + mData[position].shopCoupon!![0]!!.offerCouponDescription
                    }
                }else{
                    // No coupons, or a null coupon list, hides both offer views.
                    holder.offer.visibility = View.GONE
                    holder.offer_layout.visibility = View.GONE
                }
            }
        }

        /**
         * Same toast as the activity's method; unqualified calls from rows resolve to this copy.
         * The view comes from custom_toast and is shown for the short duration at the bottom with
         * a 250-pixel offset.
         */
        @SuppressLint("InflateParams")
        private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {
            val inflater = activity.layoutInflater
            val layout =
                inflater.inflate(
                    R.layout.custom_toast,
                    activity.findViewById(R.id.custom_toast_layout_id)
                )
            val text = layout.findViewById<AppCompatTextView>(R.id.text)
            text.text = message
            toast.setGravity(Gravity.BOTTOM, 0, 250)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()
        }

        /**
         * Opens the shop's product screen: DEAL_SELECTED is reset to "0" and STORE_ID set to the
         * shop id before the launch, and the intent carries no extras, so the choice is passed
         * only through these preferences.
         */
        private fun callActivity(getNearBy: PopularBrands) {
            try {
                if (getNearBy.shopId != null) {
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    appPreferences!!.setInt(
                        "STORE_ID", getNearBy.shopId!!
                    )
                    val intent = Intent(cont, AllServiceProductsDetails::class.java)
                    cont.startActivity(intent)
                    (cont as Activity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                } else {
                    Log.d("Acme Eats User", "Restaurant id missing")
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Counts every entry of the merged open-then-closed list.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Looks up each row view once when the holder is created, so binding a reused row does not
         * search the layout again; every lateinit field below is assigned in init.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var productImg : RoundedImageView
            lateinit var productName : AppCompatTextView
            lateinit var productDescription : AppCompatTextView
            lateinit var hotelRating: AppCompatTextView
            lateinit var offer: AppCompatTextView
            lateinit var exclusive_layout: LinearLayout
            lateinit var cityName: AppCompatTextView
            lateinit var productOffer: AppCompatTextView
            lateinit var deliveryTime: AppCompatTextView
            lateinit var minOrder: AppCompatTextView
            lateinit var distance: AppCompatTextView
            lateinit var brandLayout: LinearLayout
            lateinit var closed_layout1: View
            lateinit var closedText: AppCompatTextView
            lateinit var close_layout: LinearLayout
            lateinit var serviceTiming: AppCompatTextView
            lateinit var labeled: RelativeLayout
            lateinit var minOrderLayout: LinearLayout
            lateinit var offer_layout: LinearLayout


            init {

                productImg = itemView.findViewById(R.id.product_img)
                productName = itemView.findViewById(R.id.product_name)
                productDescription = itemView.findViewById(R.id.product_description)
                hotelRating = itemView.findViewById(R.id.hotel_rating)
                offer = itemView.findViewById(R.id.offer)
                exclusive_layout = itemView.findViewById(R.id.exclusive_layout)
                cityName = itemView.findViewById(R.id.city_name)
                productOffer = itemView.findViewById(R.id.product_offer)
                deliveryTime = itemView.findViewById(R.id.delivery_time)
                minOrder = itemView.findViewById(R.id.min_order)
                distance = itemView.findViewById(R.id.distance)
                brandLayout = itemView.findViewById(R.id.brand_layout)
                closed_layout1 = itemView.findViewById(R.id.closed_layout1)
                closedText = itemView.findViewById(R.id.closedText)
                close_layout = itemView.findViewById(R.id.closed_layout)
                serviceTiming = itemView.findViewById(R.id.service_timing)
                labeled = itemView.findViewById(R.id.labeled)
                minOrderLayout = itemView.findViewById(R.id.min_order_layout)
                offer_layout = itemView.findViewById(R.id.offer_layout)

            }
        }

        /**
         * Runs after the property declarations and stores the list and context that binding,
         * clicks and getItemCount read.
         */
        init {
            mData = data
            cont = context
        }
    }

}
