/*
 * Shows one shop's combo products. The shop id comes from a dynamic link or from the STORE_ID
 * preference. Shop details, coupons and combos load through view models, and their observers fill
 * the page and two RecyclerView adapters. Rows and a bottom sheet write combos into a local cart
 * database, a number picker updates or deletes those rows within a Cart_Limit preference, and
 * getOrderStatus re-reads every cart row after each change to refresh the cart bar. The
 * shop-details observer writes shopStatus and availableStatus, which decide whether rows, the
 * sheet and the picker allow ordering, and it then starts loadCombo, so combos load only after
 * shop details arrive.
 */
package com.melviren.android.activity.home.productDetails

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.nearby_api.Coupon
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.ComboProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetComboProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleComboProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker

import java.io.IOException
import java.util.ArrayList
import java.util.Locale

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Holds the view binding, preferences, analytics and cart database for the whole screen. The inner
 * adapters read these and the two status fields through the outer instance, so they work only
 * while attached to a live activity.
 */
class AllComboProductDetails : AppCompatActivity() {
    private var params: Bundle? = null
    private var dialog1: BottomDialog? = null
    /**
     * elapsedRealtime, in milliseconds, of the last isOpenRecently call that returned false. It is
     * 0 until the first such call.
     */
    private var mLastClickTime: Long = 0
    /**
     * Shop open flag copied from the shop-details response. It defaults to 0, so until details
     * arrive every combo row's controls are invisible and the sheet's quantity layout is hidden.
     */
    private var shopStatus: Int? = 0
    /**
     * Availability flag from the same response. Add and quantity controls appear only when both
     * this and shopStatus are 1.
     */
    private var availableStatus: Int? = 0
    /**
     * Set in onCreate. The adapters, the picker listener and the combo sheet all read and write
     * the cart through this field, so no cart action may run before onCreate.
     */
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    private lateinit var appPreferences: AppPreferences
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding

    /**
     * Rebuilds the cart bar from the database whenever the screen comes to the front, so cart
     * changes made elsewhere show here.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    /**
     * Also refreshes the bar on pause. getOrderStatus only reads the cart and sets views, so
     * calling it twice has no other effect.
     */
    override fun onPause() {
        super.onPause()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android accepts window features only before
        // content is added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleShopPageBinding = ActivitySingleShopCustomizedProductBinding.inflate(layoutInflater)
        setContentView(activitySingleShopPageBinding.root)

        activitySingleShopPageBinding.toolbarTitle.visibility = View.VISIBLE
        // The title is fixed text. Shop names go to shopName, searchTitle and serviceName once
        // details load.
        activitySingleShopPageBinding.toolbarTitle.text = "Combo Products"

        appPreferences = AppPreferences(this)
        // Each creation of this screen clears any chosen coupon: applied amount 0, coupon id 0,
        // and empty coupon and offer texts. The Proceed path of the combo sheet clears the same
        // four keys after it empties the cart.
        appPreferences.setFloat("Coupon_Applied", 0f)
        appPreferences.setInt("SELECT_COUPON_ID", 0)
        appPreferences.setStr("SELECT_COUPON", "")
        appPreferences.setStr("SELECT_OFFERS", "")
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        params = Bundle()
        // Hides servicesDetails until the shop-details observer shows it for a non-null shop.
        initializeId()

        activitySingleShopPageBinding.mainLayout.visibility = View.VISIBLE
        activitySingleShopPageBinding.backButton.setOnClickListener {
            // Goes through the overridden onBackPressed, so the slide animation is used here too.
            onBackPressed()
        }
        orderProductDatabase = OrderProductAddonsDatabase(this)

        FirebaseAnalytics.getInstance(this)


        // A dynamic link is looked up only when the intent has extras. A non-empty id query
        // parameter picks the shop. Every other outcome (no link data, no id, or a failed lookup)
        // loads the shop stored in STORE_ID. The success listener is registered with this
        // activity, so the task drops it when the activity stops.
        if (intent.extras != null) {
            Firebase.dynamicLinks
                    .getDynamicLink(intent)
                    .addOnSuccessListener(this) { pendingDynamicLinkData ->
                        // Get deep link from result (may be null if no link is found)
                        print("Success")

                        if (pendingDynamicLinkData != null) {
                            val deepLink = pendingDynamicLinkData.link

                            Log.d("TAG", "==> $deepLink")

                            deepLink?.let {
                                // getBooleanQueryParameter is false when id is absent or equals
                                // "false" or "0", so only other id values are logged.
                                if (it.getBooleanQueryParameter("id", false))
                                    Log.d("TAG", "==> ${it.getQueryParameter("id")}")
                            }


                            // When the dynamic link result exists but holds no link, linkId is
                            // null and the STORE_ID fallback below is used.
                            val linkId = deepLink?.getQueryParameter("id")
                            if (!linkId.isNullOrEmpty()) {
                                loadShopList(Integer.parseInt(linkId))
                            } else {
                                val storeId = appPreferences.getInt("STORE_ID")
                                // The STORE_ID preference is unwrapped with !!, so it must be
                                // non-null on this path and on every fallback below. loadShopList
                                // then checks the network before fetching.
                                loadShopList(storeId!!)
                            }

                        } else {
                            val storeId = appPreferences.getInt("STORE_ID")
                            loadShopList(storeId!!)
                        }
                    }
                    .addOnFailureListener {
                        val storeId = appPreferences.getInt("STORE_ID")
                        loadShopList(storeId!!)
                    }
                    .addOnCompleteListener {
                        print("Completed")
                    }


        } else if (intent.extras == null) {
            // Without extras no link is looked up, and the stored shop loads at once.
            val storeId = appPreferences.getInt("STORE_ID")
            loadShopList(storeId!!)
        }

        // filter and statusTxt start hidden. The listener below still fires if the switch is
        // toggled.
        activitySingleShopPageBinding.filter.visibility = View.GONE
        activitySingleShopPageBinding.statusTxt.visibility = View.GONE

        // Both switch states reload the shop held in STORE_ID. They differ only in the label text
        // they set, "Veg" or "Non-Veg/Veg".
        activitySingleShopPageBinding.filter.setOnCheckedChangeListener { vieww, isChecked ->
            if (activitySingleShopPageBinding.filter.isChecked) {
                val storeId = appPreferences.getInt("STORE_ID")
                loadShopList(storeId!!)
                activitySingleShopPageBinding.statusTxt.text = "Veg"
            } else {
                val storeId = appPreferences.getInt("STORE_ID")
                loadShopList(storeId!!)
                activitySingleShopPageBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        activitySingleShopPageBinding.statusTxt.visibility = View.GONE
        activitySingleShopPageBinding.viewAll.visibility = View.GONE

        activitySingleShopPageBinding.restaurantFollows.setOnClickListener {
            // Opens AppDetails with App_Content set to "policy", using the same slide animation as
            // the other exits.
            startActivity(Intent(this, AppDetails::class.java).putExtra("App_Content","policy"))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.changeHomeButton.setOnClickListener {
            // Closes this screen and returns to whatever started it.
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewCartIcon.setOnClickListener {
            // Opens the cart only when there is a network and the cart is non-empty. Otherwise the
            // tap does nothing.
            if (ApiUtils.hasNetwork(this)) {
                val bagList = orderProductDatabase.allCartList()
                if (!bagList.isEmpty()) {
                    // STORE_ID and SERVICE_ID are taken from the first cart row, which stores them
                    // as text, so the cart screen works against the shop the cart holds rather
                    // than the shop shown here.
                    appPreferences.setInt("STORE_ID", Integer.parseInt(bagList[0].restaurantId!!))
                    appPreferences.setInt("SERVICE_ID", Integer.parseInt(bagList[0].serviceId!!))
                    startActivity(Intent(this, CartListActivity::class.java)
                            .putExtra("activity", "AllProductActivity"))
                    // This screen finishes after starting the cart, so going back from the cart
                    // does not return here.
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }

    }

    /**
     * Debounce check with a 1000 ms window. With calls at 5000, 5600 and 6100 ms it returns false,
     * then true (600 ms gap, mark unchanged), then false again (1100 ms since 5000), and the mark
     * moves to 6100.
     */
    fun isOpenRecently(): Boolean {
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

    /**
     * Rebuilds the cart bar from every cart row. Each counted row adds its quantity to the item
     * count, and adds (price + sum of addon amounts + sum of beverage amounts) × quantity to the
     * total. For example, price 120, addons "10,5", beverages "20" and quantity 2 give a count of
     * 2 and a total of (120+15+20)×2 = 310. An empty cart hides the bar.
     */
    fun getOrderStatus() {
        val orderProductDatabase = OrderProductAddonsDatabase(this)
        var totalPrice = 0.0f
        var totalList = 0
        val bagList = orderProductDatabase.allCartList()
        if (bagList.isNotEmpty()) {
            activitySingleShopPageBinding.viewCartDialog.visibility = View.VISIBLE
            if (bagList.isNotEmpty()) {
                for (i in bagList.indices) {

                    // A row with an empty quantity or a zero price counts toward neither the item
                    // count nor the total.
                    if (bagList[i].noQuantity != "" && bagList[i].recipePrice != 0.0f) {

                        if (bagList[i].addonAmount != "") {
                            // Parsing is inside try, and the totals are added only after every
                            // token parses. A token that toFloat cannot read, such as the empty
                            // piece after a trailing comma, therefore skips the whole row from
                            // both count and total.
                            try {
                                val addonString: String = bagList[i].addonAmount.toString()
                                var addon_final_Price = 0.0f

                                val addonstringwithoutvat: String = bagList[i].addonAmountWithoutVAT.toString()
                                // split(",") gives one token per addon, so "10,5" becomes 10 and
                                // 5, summed here to 15.
                                val addonstringarray = addonString.split(",")
                                if (!addonstringarray.isEmpty()) {
                                    for (addonvalue in addonstringarray) {
                                        addon_final_Price += addonvalue.toFloat() //addon final price with vat
                                    }
                                }
                                val addonstringwithoutvatarray = addonstringwithoutvat.split(",")
                                var addon_final_Price_without_vat = 0.0f
                                if (!addonstringwithoutvatarray.isEmpty()) {
                                    for (addonvalue in addonstringwithoutvatarray) {
                                        addon_final_Price_without_vat += addonvalue.toFloat()//addon final price without vat
                                    }
                                }

                                // This branch handles a row with both addons and beverages. Both
                                // comma-separated lists are summed the same way as the addon list.
                                if (bagList[i].beveragesAmount != "") { // beverage amount, addon amount
                                    val beveragestring: String = bagList[i].beveragesAmount.toString()
                                    val beveragestringwithoutvat: String = bagList[i].beveragesAmountWithoutVAT.toString()
                                    val beveragestringarray = beveragestring.split(",")
                                    var beverages_final_Price = 0.0f
                                    if (!beveragestringarray.isEmpty()) {
                                        for (beveragesvalue in beveragestringarray) {
                                            beverages_final_Price += beveragesvalue.toFloat()//beverages amount with vat
                                        }
                                    }

                                    val beveragestringwithoutvatarray = beveragestringwithoutvat.split(",")
                                    var beverages_final_Price_without_vat = 0.0f
                                    if (!beveragestringwithoutvatarray.isEmpty()) {
                                        for (beveragesvaluewithoutvat in beveragestringwithoutvatarray) {
                                            beverages_final_Price_without_vat += beveragesvaluewithoutvat.toFloat()//beverages amount without vat
                                        }
                                    }

                                    totalList += bagList[i].noQuantity!!.toInt()
                                    // The addon and beverage sums are per unit, so they are
                                    // multiplied by the quantity along with the base price. For
                                    // example, (50 + 15 + 20) × 3 = 255.
                                    totalPrice += ((bagList[i].recipePrice!!.toFloat() + addon_final_Price + beverages_final_Price) * bagList[i].noQuantity!!.toInt())

                                } else {//addon amount not equals to blank but beverages amount equals to blank
                                    totalList += bagList[i].noQuantity!!.toInt()
                                    // With addons but no beverages, the per-unit price is the base
                                    // price plus the addon sum.
                                    totalPrice += ((bagList[i].recipePrice!!.toFloat() + addon_final_Price) * bagList[i].noQuantity!!.toInt())

                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else if (bagList[i].beveragesAmount != "") { // beverage amount not equals to blank,addon amount equals to blank
                            // With beverages but no addons, the same parse-then-add rule applies:
                            // an unreadable token drops the whole row.
                            try {
                                val beveragestring: String = bagList[i].beveragesAmount.toString()
                                val beveragestringwithoutvat: String = bagList[i].beveragesAmountWithoutVAT.toString()
                                val beveragestringarray = beveragestring.split(",")
                                var beverages_final_Price = 0.0f
                                var beverages_final_Price_without_vat = 0.0f

                                if (!beveragestringarray.isEmpty()) {
                                    for (beveragesvalue in beveragestringarray) {
                                        beverages_final_Price += beveragesvalue.toFloat()
                                    }
                                }

                                val beveragestringwithoutvatarray = beveragestringwithoutvat.split(",")

                                if (!beveragestringwithoutvatarray.isEmpty()) {
                                    for (beveragespriceValue in beveragestringwithoutvatarray) {
                                        beverages_final_Price_without_vat += beveragespriceValue.toFloat()
                                    }
                                }

                                totalList += bagList[i].noQuantity!!.toInt()
                                // The per-unit price is the base price plus the beverage sum. For
                                // example, (80 + 20) × 2 = 200.
                                totalPrice += ((bagList[i].recipePrice!!.toFloat() + beverages_final_Price) * bagList[i].noQuantity!!.toInt())

                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else { //both addon and beverage amount equals to blank
                            totalList += bagList[i].noQuantity!!.toInt()
                            // With neither addons nor beverages, the row adds price × quantity.
                            // For example, 99.5 × 3 = 298.5.
                            totalPrice += (bagList[i].recipePrice!!.toFloat() * bagList[i].noQuantity!!.toInt())
                        }

                    }
                }
            }
            // The singular word is used only for exactly one item. A count of 0, when every row
            // was skipped, uses the plural.
            if (totalList == 1) {
                activitySingleShopPageBinding.noOfItems.text = totalList.toString() + " " + getString(R.string.item_word)
            } else activitySingleShopPageBinding.noOfItems.text = totalList.toString() + " " + getString(R.string.items_word)
            // Rounds to two decimals. For 310.456: × 100 = 31045.6, Math.round gives 31046, and ÷
            // 100.0 gives 310.46.
            val priceString = (Math.round(totalPrice * 100) / 100.0).toFloat()
            activitySingleShopPageBinding.recipePrice.text = "" + priceString
        } else {
            // No cart rows means no bar at all, so the count and price views keep their last text
            // while hidden.
            activitySingleShopPageBinding.viewCartDialog.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


    /**
     * Shows coupons in a horizontal list. An empty list hides the whole coupon strip instead.
     */
    private fun getCouponList(couponCode: List<Coupon>) {
        if (!couponCode.isEmpty()) {
            activitySingleShopPageBinding.couponRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val resCouponAdapter = ResCouponOfferAdapter(this, couponCode)
            activitySingleShopPageBinding.couponRecyclerview.adapter = resCouponAdapter
            // Nested scrolling is turned off, so the list scrolls with the page rather than on its
            // own.
            activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled = false
            ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)
        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
        }
    }

    /**
     * Loads the combos for one shop. The section is shown first, and then the observer either
     * keeps it with a fresh adapter or hides it.
     */
    private fun loadCombo(hotel_id: Int) {
        activitySingleShopPageBinding.comboLayout.visibility = View.VISIBLE
        // ViewModelProviders.of(this) returns the view model scoped to this activity, so every
        // call to loadCombo gets the same instance.
        val getComboProduct = ViewModelProviders.of(this).get(GetComboProductViewModel::class.java)
        getComboProduct.init()
        getComboProduct.getComboProduct(this, hotel_id, appPreferences.getStr("USERTOKEN").toString(), appPreferences)
        // The observer is tied to this activity's lifecycle and runs for each value the live data
        // posts. A null response or an empty combo list hides the combo section and shows
        // noServiceLayout. The loading screen is hidden in every outcome.
        getComboProduct.getComboProductLiveData()!!.observe(this, Observer { getComboProductDetails ->
            if (getComboProductDetails != null) {

                val comboProducts = getComboProductDetails.comboProducts
                if (comboProducts != null && comboProducts.isNotEmpty()) {
                    hideShimmer()
                    activitySingleShopPageBinding.comboLayout.visibility = View.VISIBLE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.GONE
                    activitySingleShopPageBinding.comboRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    // A new adapter replaces the old one on each posted value. The list is cast to
                    // ArrayList, which the adapter's constructor requires.
                    val comboMenuAdapter = RestaurantsComboAdapter(this, comboProducts as ArrayList<ComboProducts>)
                    val alphaAdapter1 = AlphaInAnimationAdapter(comboMenuAdapter)
                    // Rows fade in over 1000 ms with an overshoot curve. setFirstOnly(false)
                    // animates every bind, not only the first one.
                    alphaAdapter1.setDuration(1000)
                    alphaAdapter1.setInterpolator(OvershootInterpolator())
                    alphaAdapter1.setFirstOnly(false)
                    activitySingleShopPageBinding.comboRecyclerview.adapter = alphaAdapter1
                    ApiUtils.loadAnimation(activitySingleShopPageBinding.comboRecyclerview)
                    activitySingleShopPageBinding.comboRecyclerview.isNestedScrollingEnabled = false
                } else {
                    hideShimmer()
                    activitySingleShopPageBinding.comboLayout.visibility = View.GONE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                }
            } else {
                hideShimmer()
                activitySingleShopPageBinding.comboLayout.visibility = View.GONE
                activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
            }

        })
    }

    /**
     * Binds each combo as a row with its image, name, price and veg marker, plus an add button and
     * a quantity picker. Because it is an inner class, it writes to the outer activity's cart
     * database, reads shopStatus and availableStatus when a row is bound, and calls getOrderStatus
     * after each cart change so the bar stays in step.
     */
    inner class RestaurantsComboAdapter(context: Context, data: ArrayList<ComboProducts>) : RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {
        var mData: ArrayList<ComboProducts> = data
        val cont: Context = context
        /**
         * A separate preferences handle, used here only to read Cart_Limit in the picker listener.
         */
        private val appPreferences: AppPreferences = AppPreferences(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_combo_product, parent, false)
            return ViewHolder(view)
        }

        /**
         * position is captured by the listeners created in this bind, so each click acts on the
         * item that was at that index when the row was bound.
         */
        override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            if (mData[position].comboName != null && mData[position].comboName != "") {
                // Kotlin's String.capitalize uppercases only the first character and leaves the
                // rest as stored.
                holder.product_name.text = mData[position].comboName!!.capitalize()
                holder.product_name.isSelected = true
            }

            // A null or zero price leaves whatever text the view already had.
            if (mData[position].comboPrice != null && mData[position].comboPrice != 0.0f) {
                holder.product_amount.text = "" + mData[position].comboPrice
            }

            // comboType 0 shows the non-veg mark and 1 shows the veg mark. Any other non-null
            // value shows the marker view without setting an image on it.
            if (mData[position].comboType != null) {
                holder.veg_non_veg.visibility = View.VISIBLE
                when (mData[position].comboType) {
                    0 -> {
                        holder.veg_non_veg.setImageResource(R.drawable.nonveg)
                    }
                    1 -> {
                        holder.veg_non_veg.setImageResource(R.drawable.veg)
                    }
                    else -> {
                    }
                }
            } else {
                holder.veg_non_veg.visibility = View.GONE
            }
            if (mData[position].comboImage != null && mData[position].comboImage != "") {
                if (mData[position].comboImage.toString().contains("http://") || mData[position].comboImage.toString().contains("https://")) {
                    holder.offer_image.visibility = View.VISIBLE
                    try {
                        // Picasso scales the image to 540×540 and tags the request with the
                        // context, so it can be paused or cancelled by that tag.
                        Picasso.get().load(mData[position].comboImage.toString())
                                .placeholder(R.drawable.banner_loading)
                                .tag(cont)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.offer_image, object : Callback {
                                    override fun onSuccess() {
                                        holder.offer_image.visibility = View.VISIBLE
                                    }

                                    // On a load error the image view stays visible and shows the
                                    // placeholder, so a row never loses its image slot once a URL
                                    // was given.
                                    override fun onError(e: Exception?) {
                                        holder.offer_image.visibility = View.VISIBLE
                                        holder.offer_image.setImageResource(R.drawable.banner_loading)
                                    }

                                });
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    holder.offer_image.visibility = View.GONE
                }
            } else {
                holder.offer_image.visibility = View.GONE
            }

            // The controls in container show only when shopStatus and availableStatus are both 1.
            // Status 0, or status 1 with any other availability, makes them invisible while
            // keeping their space. A shopStatus other than 0 or 1 keeps the visibility from the
            // previous bind.
            when (shopStatus) {
                1 -> {
                    when (availableStatus) {
                        1 -> {
                            holder.container.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.container.visibility = View.INVISIBLE
                        }
                    }
                }
                0 -> {
                    holder.container.visibility = View.INVISIBLE
                }
            }


            // Runs on every picker change. The cart is touched only when the shop is open and
            // available. When the shop is not open, the listener shows serviceTiming's text, which
            // loadServices fills with the shop message or the opening hours. With status 1 and any
            // other availability it does nothing.
            holder.numberPicker.setValueChangedListener { value, action ->
                if (shopStatus == 1) {
                    when (availableStatus) {
                        1 -> {


                            // Cart_Limit is stored as text and parsed on each change. Values up to
                            // the limit are applied, and larger values are clamped back to it with
                            // a message.
                            if (value <= Integer.parseInt(appPreferences.getStr("Cart_Limit")!!)) {
                                when (action) {
                                    ActionEnum.INCREMENT -> {
                                        // Only a combo already in the cart is updated. Presence is
                                        // checked by combo id, the first product's shop id and
                                        // flag "1", the same flag used to update and read combo
                                        // rows.
                                        if (orderProductDatabase.recipeComboPresent(mData[position].comboId!!.toString(), mData[position].allProductsArrayList!![0].shopId!!.toString(), "1") != 0) {

                                            orderProductDatabase.updateComboCart(value.toString(), mData[position].comboId.toString(), "1")

                                            // After the update the picker is reset to the sum of
                                            // noQuantity over all cart rows for this combo, so it
                                            // shows what the database holds. For example, rows
                                            // with 2 and 1 give 3.
                                            val SpecificAddonVerifyList = orderProductDatabase.cartComboProduct(mData[position].comboId!!.toString(), "1")!!
                                            var quantity = 0
                                            for (i in SpecificAddonVerifyList.indices) {
                                                Log.e("combo_list", SpecificAddonVerifyList[i].recipeName.toString())
                                                quantity += SpecificAddonVerifyList[i].noQuantity!!.toInt()
                                            }

                                            holder.numberPicker.value = quantity
                                            // Refreshes the cart bar totals after the quantity
                                            // change.
                                            getOrderStatus()
                                            holder.numberPicker.visibility = View.VISIBLE
                                            holder.addToBag.visibility = View.GONE

                                        }
                                    }
                                    ActionEnum.DECREMENT -> {
                                        // Going down to 0 deletes the combo's rows and swaps the
                                        // picker for the add button. A decrement to any other
                                        // value updates the rows the same way an increment does.
                                        if (value == 0) {
                                            if (orderProductDatabase.recipeComboPresent(mData[position].comboId!!.toString(), mData[position].allProductsArrayList!![0].shopId!!.toString(), "1") != 0) {

                                                orderProductDatabase.deleteComboCart(mData[position].comboId.toString(),"1")
                                                getOrderStatus()
                                                holder.numberPicker.visibility = View.GONE
                                                holder.addToBag.visibility = View.VISIBLE
                                            }
                                        } else {
                                            if (orderProductDatabase.recipeComboPresent(mData[position].comboId!!.toString(), mData[position].allProductsArrayList!![0].shopId!!.toString(), "1") != 0) {

                                                orderProductDatabase.updateComboCart(value.toString(), mData[position].comboId.toString(), "1")

                                                val SpecificAddonVerifyList = orderProductDatabase.cartComboProduct(mData[position].comboId!!.toString(), "1")!!
                                                var quantity = 0
                                                for (i in SpecificAddonVerifyList.indices) {
                                                    quantity += SpecificAddonVerifyList[i].noQuantity!!.toInt()
                                                }

                                                holder.numberPicker.value = quantity
                                                getOrderStatus()
                                                holder.numberPicker.visibility = View.VISIBLE
                                                holder.addToBag.visibility = View.GONE

                                            }
                                        }

                                    }
                                    else -> {
                                    }
                                }
                            } else {
                                if (value > Integer.parseInt(appPreferences.getStr("Cart_Limit")!!)) {
                                    // Puts the picker back to the limit. For example, with
                                    // Cart_Limit "5", a value of 6 becomes 5 and the toast is
                                    // shown.
                                    holder.numberPicker.value = Integer.parseInt(appPreferences.getStr("Cart_Limit")!!)
                                    Toast(this@AllComboProductDetails).showCustomToast("Maximum limit exceed", this@AllComboProductDetails)

                                }
                            }
                        }
                    }
                } else {
                    // For a closed shop, the toast repeats the status text that loadServices
                    // placed in serviceTiming.
                    Toast(this@AllComboProductDetails).showCustomToast(activitySingleShopPageBinding.serviceTiming.text.toString(), this@AllComboProductDetails)
                }
            }

            //on adding products in cart
            holder.addToBag.setOnClickListener {
                // Adding needs a network and a combo with at least one product, because the first
                // product's shop id is used in every later cart check. Otherwise only a toast is
                // shown.
                if (ApiUtils.hasNetwork(cont)) {
                    if (mData[position].allProductsArrayList!!.isNotEmpty()) {
                        loadSingleCombo(mData[position].comboId, mData[position], holder.addToBag, holder.numberPicker)
                    } else {
                        Toast(cont).showCustomToast("No Combo Product is there", cont as Activity);
                    }
                } else {
                    Toast(cont).showCustomToast("Please check your Internet Connection", cont as Activity);
                }
            }

            // Tapping the image opens the same combo sheet as the add button, under the same
            // checks.
            holder.offer_image.setOnClickListener {
                if (ApiUtils.hasNetwork(cont)) {
                    if (mData[position].allProductsArrayList!!.isNotEmpty()) {
                        loadSingleCombo(mData[position].comboId, mData[position], holder.addToBag, holder.numberPicker)
                    } else {
                        Toast(cont).showCustomToast("No Combo Product is there", cont as Activity);
                    }
                } else {
                    Toast(cont).showCustomToast("Please check your Internet Connection", cont as Activity);
                }
            }

            // Syncs the row with the cart. A combo already in the cart shows the picker set to its
            // summed quantity, and any other combo shows the add button. When the cart is empty or
            // the combo's product list is null or empty, the visibility from the previous bind is
            // left in place.
            if (!orderProductDatabase.allCartList().isEmpty() && mData[position].allProductsArrayList != null) {
                if(mData[position].allProductsArrayList!!.isNotEmpty()) {
                    if (orderProductDatabase.recipeComboPresent(mData[position].comboId!!.toString(), mData[position].allProductsArrayList!![0].shopId!!.toString(), "1") != 0) {
                        var quantity = 0
                        holder.addToBag.visibility = View.GONE

                        val SpecificAddonVerifyList = orderProductDatabase.cartComboProduct(mData[position].comboId!!.toString(), "1")!!
                        Log.e("combo_size", SpecificAddonVerifyList.size.toString())
                        for (i in SpecificAddonVerifyList.indices) {
                            quantity += SpecificAddonVerifyList[i].noQuantity!!.toInt()
                        }

                        holder.numberPicker.value = quantity
                        holder.numberPicker.visibility = View.VISIBLE
                    } else {
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * One row per combo in mData.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Looks up the row views once per holder. A missing id or a different view type makes its
         * cast throw when the holder is created.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var offer_image: RoundedImageView
            var product_name: AppCompatTextView
            var veg_non_veg: ImageView
            var product_amount: AppCompatTextView
            var container: RelativeLayout
            var addToBag: LinearLayout
            var numberPicker: NumberPicker
            var customizable: AppCompatTextView

            init {
                offer_image = itemView.findViewById(R.id.product_img) as RoundedImageView
                product_name = itemView.findViewById<View>(R.id.product_name) as AppCompatTextView
                veg_non_veg = itemView.findViewById<View>(R.id.veg_non_veg) as ImageView
                product_amount = itemView.findViewById<View>(R.id.product_amount) as AppCompatTextView
                container = itemView.findViewById<View>(R.id.container) as RelativeLayout
                addToBag = itemView.findViewById<View>(R.id.add_to_bag) as LinearLayout
                numberPicker = itemView.findViewById<View>(R.id.number_picker) as NumberPicker
                customizable = itemView.findViewById<View>(R.id.customizable) as AppCompatTextView
            }
        }
    }


    companion object {
        /**
         * A one-character string is uppercased with Locale.ROOT. A longer string gets only its
         * first character uppercased with Character.toUpperCase. null or empty gives "".
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) return ""
            return if (str.length == 1) str.uppercase(Locale.ROOT) else Character.toUpperCase(str[0]) + str.substring(1)
        }
    }

    fun showShimmer() {
        // Finds loading_screen by id on each call instead of going through the binding.
        val loadingScreen = findViewById<LinearLayout>(R.id.loading_screen)
        loadingScreen.visibility = View.VISIBLE
    }

    fun hideShimmer() {
        // loadCombo's observer calls this in every outcome, so the loading screen stays up until a
        // combo result arrives.
        val loadingScreen = findViewById<LinearLayout>(R.id.loading_screen)
        loadingScreen.visibility = View.GONE
    }

    /**
     * Returns a string unchanged if it already starts with an uppercase character. Otherwise it
     * uppercases the first character, so "abc X1" becomes "Abc X1". null or empty gives "".
     */
    private fun capitalize(str: String?): String {
        if (str == null || str.isEmpty()) return ""
        val first = str[0]
        return if (Character.isUpperCase(first)) str else Character.toUpperCase(first) + str.substring(1)
    }


    /**
     * Entry point for every shop load. With a network it goes straight to loadServices. Without
     * one it builds a no-internet dialog whose callback loads the same hotel_id once a connection
     * is reported, so the load is put off rather than lost.
     */
    fun loadShopList(hotel_id: Int) {
        if (ApiUtils.hasNetwork(this)) {
            loadServices(hotel_id)
        }else{
            val builder = NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {

                dialogProperties.apply {

                    // The callback reloads when a connection is reported. runOnUiThread is used
                    // because loadServices touches views and lifecycle owners.
                    connectionCallback = object : ConnectionCallback { // Optional
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // A report of no connection is ignored, and only a positive report
                            // reloads.
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                loadServices(hotel_id)
                            }
                        }
                    }

                    // The remaining settings only set the dialog's texts, buttons and cancel
                    // behaviour; none of them changes what gets loaded.
                    cancelable = false // Optional
                    noInternetConnectionTitle = "No Internet" // Optional
                    noInternetConnectionMessage = "Check your Internet connection and try again" // Optional
                    showInternetOnButtons = true // Optional
                    pleaseTurnOnText = "Please turn on" // Optional
                    wifiOnButtonText = "Wifi" // Optional
                    mobileDataOnButtonText = "Mobile data" // Optional

                    onAirplaneModeTitle = "No Internet" // Optional
                    onAirplaneModeMessage = "You have turned on the airplane mode." // Optional
                    pleaseTurnOffText = "Please turn off" // Optional
                    airplaneModeOffButtonText = "Airplane mode" // Optional
                    showAirplaneModeOffButtons = true // Optional
                }
            }

            builder.build()
        }

    }

    /**
     * Fetches shop details for hotel_id and, when New_AppLogin is set, the shop's coupons. Both go
     * through activity-scoped view models, and the results are applied in observers. The details
     * observer fills the header, stores shopStatus, availableStatus and STORE_ID, and starts
     * loadCombo.
     */
    private fun loadServices(hotel_id: Int) {

        val manufacturer = Build.MANUFACTURER
        // The device label sent with the requests. It is MODEL, BRAND and the Android release
        // joined as "X1 abc (13)" when MODEL is "X1", BRAND is "abc" and the release is "13".
        val model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ")"
        val deviceModelName: String
        // The manufacturer is prefixed only when the model text does not already start with it,
        // and the match is case-sensitive. With manufacturer "abc" and model "X1 abc (13)" the
        // result is "Abc X1 abc (13)".
        deviceModelName = if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }

        Log.e("Acme Eats User", deviceModelName)
        // Coupons are requested only when New_AppLogin is true; otherwise the coupon strip stays
        // hidden. The request takes its shop id from the STORE_ID preference, not from hotel_id.
        if (appPreferences.getBool("New_AppLogin")) {
            activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE
            val getSingleShopCouponsDetails = ViewModelProviders.of(this).get(GetSingleShopCouponsDetailsViewModel::class.java)
            getSingleShopCouponsDetails.init()
            getSingleShopCouponsDetails.getSingleShopCouponsDetails(this, appPreferences.getStr("HOME_USER_LAT")!!, appPreferences.getStr("HOME_USER_LONG")!!, appPreferences.getInt("STORE_ID")!!, "$deviceModelName (version - 1.1.1)", appPreferences.getStr("USERTOKEN").toString(), appPreferences)
            // A null response, a null coupon list or an empty list hides the strip. Only a
            // non-empty list reaches getCouponList.
            getSingleShopCouponsDetails.getSingleShopCouponsDetailsLiveData()!!.observe(this, Observer { getSingleShopCouponsList ->
                if (getSingleShopCouponsList != null) {
                    if (getSingleShopCouponsList.shopCoupon != null) {
                        if (getSingleShopCouponsList.shopCoupon!!.isNotEmpty()) {
                            getCouponList(getSingleShopCouponsList.shopCoupon!!)
                        } else {
                            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                    }
                } else {
                    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                }
            })

        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
        }

        // The details request uses the stored home latitude and longitude, both unwrapped with !!,
        // so they must be present in preferences.
        val getSingleShopDetails = ViewModelProviders.of(this).get(GetSingleShopDetailsViewModel::class.java)
        getSingleShopDetails.init()
        getSingleShopDetails.getSingleShopDetails(this, appPreferences.getStr("HOME_USER_LAT")!!, appPreferences.getStr("HOME_USER_LONG")!!, hotel_id, "$deviceModelName (version - 1.1.1)", appPreferences.getStr("USERTOKEN").toString(), appPreferences)
        // A null response switches to the no-details state at the bottom. A null shop inside a
        // non-null response changes nothing.
        getSingleShopDetails.getSingleShopDetailsLiveData()!!.observe(this, Observer { getNearByDetails ->
            if (getNearByDetails != null) {

                val getNearByArrayList = getNearByDetails.getNearByArrayList
                if (getNearByArrayList != null) {

                    activitySingleShopPageBinding.servicesDetails.visibility = View.VISIBLE
                    // Combos are requested with the shop id from this response, and that id then
                    // replaces STORE_ID, so later reloads from the filter switch use the same
                    // shop.
                    loadCombo(getNearByArrayList.shopId!!)
                    if (getNearByArrayList.shopId != null) {
                        appPreferences.setInt("STORE_ID", getNearByArrayList.shopId!!)
                    }
                    // Only the first coupon is shown. Whatever delivery_charge holds, the text
                    // depends on offerPercentage alone. A percentage of 0 shows the currency
                    // symbol, the flat amount and "OFF", for example "<symbol> 50 OFF". Any other
                    // value shows it as a percentage, for example 15 gives "15% OFF".
                    if(getNearByArrayList.shopCoupon != null) {
                        if (getNearByArrayList.shopCoupon!!.isNotEmpty()) {
                            activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                            if (getNearByArrayList.shopCoupon!![0]!!.delivery_charge != null) {

                                when (getNearByArrayList.shopCoupon!![0]!!.delivery_charge) {
                                    0 -> {
                                        if (getNearByArrayList.shopCoupon!![0]!!.offerPercentage == 0) {
                                            activitySingleShopPageBinding.offer.text = "" + resources.getString(R.string.amount_symbol) + " " + getNearByArrayList.shopCoupon!![0]!!.flatAmount + " OFF"
                                        } else {
                                            activitySingleShopPageBinding.offer.text = getNearByArrayList.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                        }
                                    }
                                    1 -> {
                                        if (getNearByArrayList.shopCoupon!![0]!!.offerPercentage == 0) {
                                            activitySingleShopPageBinding.offer.text = "" + resources.getString(R.string.amount_symbol) + " " + getNearByArrayList.shopCoupon!![0]!!.flatAmount + " OFF"
                                        } else {
                                            activitySingleShopPageBinding.offer.text = getNearByArrayList.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                        }
                                    }
                                    else -> {
                                        if (getNearByArrayList.shopCoupon!![0]!!.offerPercentage == 0) {
                                            activitySingleShopPageBinding.offer.text = "" + resources.getString(R.string.amount_symbol) + " " + getNearByArrayList.shopCoupon!![0]!!.flatAmount + " OFF"
                                        } else {
                                            activitySingleShopPageBinding.offer.text = getNearByArrayList.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                        }
                                    }
                                }
                            } else {
                                if (getNearByArrayList.shopCoupon!![0]!!.offerPercentage == 0) {
                                    activitySingleShopPageBinding.offer.text = "" + resources.getString(R.string.amount_symbol) + " " + getNearByArrayList.shopCoupon!![0]!!.flatAmount + " OFF"
                                } else {
                                    activitySingleShopPageBinding.offer.text = getNearByArrayList.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                }
                            }
                        } else {
                                activitySingleShopPageBinding.offer.visibility = View.GONE
                        }
                    }else{
                        activitySingleShopPageBinding.offer.visibility = View.GONE
                    }
                    // brand value 1 shows the brand badge. Any other value makes it invisible but
                    // keeps its space. null leaves it as it was.
                    if (getNearByArrayList.shopBrand != null) {
                        when (getNearByArrayList.shopBrand) {
                            1 -> activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE
                            else -> {
                                activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // An empty or missing name, description or address hides its view. A missing
                    // address hides its icon too.
                    if (getNearByArrayList.shopName != null && getNearByArrayList.shopName != "") {
                        activitySingleShopPageBinding.shopName.text = getNearByArrayList.shopName
                    } else {
                        activitySingleShopPageBinding.shopName.visibility = View.GONE
                    }
                    if (getNearByArrayList.shopDescription != null && getNearByArrayList.shopDescription != "") {
                        activitySingleShopPageBinding.shopDescription.text = getNearByArrayList.shopDescription
                    } else {
                        activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                    }
                    if (getNearByArrayList.shopAddress != null && getNearByArrayList.shopAddress != "") {
                        activitySingleShopPageBinding.shopAddress.text = getNearByArrayList.shopAddress
                    } else {
                        activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                        activitySingleShopPageBinding.addressIcon2.visibility = View.GONE

                    }
                    // Any non-null licence, even an empty one, shows the licence row with "Licence
                    // No " and the value.
                    if (getNearByArrayList.shopLicense != null) {
                        activitySingleShopPageBinding.licenceLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding.licenceNumber.text = "Licence No " + getNearByArrayList.shopLicense
                    } else {
                        activitySingleShopPageBinding.licenceLayout.visibility = View.GONE
                    }
                    if (getNearByArrayList.shopImage != null) {
                        activitySingleShopPageBinding.shopImage.visibility = View.VISIBLE
                        try {
                            // Glide shows the placeholder while loading and on failure. The
                            // catches only log, so a failed request leaves the placeholder in
                            // place.
                            Glide.with(this)
                                    .load(getNearByArrayList.shopImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .into(activitySingleShopPageBinding.shopImage)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activitySingleShopPageBinding.shopImage.visibility = View.GONE
                    }
                    // The closed banner is hidden only when the shop is open and available. Any
                    // other status shows it, and a null status leaves it unchanged.
                    if (getNearByArrayList.shopStatus != null) {

                        when (getNearByArrayList.shopStatus) {
                            1 -> {
                                when (getNearByArrayList.available_status) {
                                    1 -> activitySingleShopPageBinding.closedLayout.visibility = View.GONE
                                    else -> {
                                        activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                                    }
                                }
                            }
                            else -> activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                        }
                    }

                    // The shop name also fills the search title and the service name. These views
                    // are left untouched when the name is missing.
                    if (getNearByArrayList.shopName != null && getNearByArrayList.shopName != "") {
                        activitySingleShopPageBinding.searchTitle.text = getNearByArrayList.shopName
                    }

                    if (getNearByArrayList.shopName != null && getNearByArrayList.shopName != "") {
                        activitySingleShopPageBinding.serviceName.text = "" + getNearByArrayList.shopName
                    }

                    // The description is repeated in serviceSpecial and hidden with it when empty.
                    if (getNearByArrayList.shopDescription != null && getNearByArrayList.shopDescription != "") {
                        activitySingleShopPageBinding.serviceSpecial.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceSpecial.text = "" + getNearByArrayList.shopDescription
                    } else {
                        activitySingleShopPageBinding.serviceSpecial.visibility = View.GONE
                    }

                    if (getNearByArrayList.shopLocation != null && getNearByArrayList.shopLocation != "") {
                        activitySingleShopPageBinding.cityName.text = "" + getNearByArrayList.shopLocation
                    }
                    activitySingleShopPageBinding.serviceSpecial1.visibility = View.GONE

                    if (getNearByArrayList.shopRating != null) {
                        activitySingleShopPageBinding.hotelRating.text = "" + getNearByArrayList.shopRating
                    }

                    // A value of 0 hides the min-order row, and any other value shows it. The text
                    // is set either way, so 300 gives "<symbol> 300.0 for two".
                    if (getNearByArrayList.shopForTwo != null) {
                        if (getNearByArrayList.shopForTwo == 0.0f) {
                            activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                        } else {
                            activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE
                        }
                        activitySingleShopPageBinding.fortwo.text = "" + resources.getString(R.string.amount_symbol) + " " + getNearByArrayList.shopForTwo + " for two"
                    }
                    if (getNearByArrayList.shopPreparationTime != null) {
                        // The preparation time is shown in minutes, so 25 gives "25 mins".
                        activitySingleShopPageBinding.deliveryTime.text = getNearByArrayList.shopPreparationTime.toString() + " mins"
                    }
                    if (getNearByArrayList.shopDistance != null && getNearByArrayList.shopDistance != "") {
                        activitySingleShopPageBinding.distance.text = "" + getNearByArrayList.shopDistance
                    }

                    // Timing (Close to Open)
                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.GONE
                    // Both timing views start hidden. They are shown again below only if opening
                    // hours or a status message exist.
                    activitySingleShopPageBinding.serviceTiming.visibility = View.GONE


                    // These two fields feed the combo rows and the combo sheet, which read them
                    // when they bind or open. A null value keeps the previous state.
                    if (getNearByArrayList.shopStatus != null) {
                        shopStatus = getNearByArrayList.shopStatus
                    }

                    if (getNearByArrayList.available_status != null) {
                        availableStatus = getNearByArrayList.available_status
                    }
                    // exclusive value 1 shows the exclusive badge. Any other value, or null, hides
                    // it.
                    if (getNearByArrayList.shopExclusive != null) {
                        when (getNearByArrayList.shopExclusive) {
                            1 -> activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE
                            else -> {
                                activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                            }
                        }
                    } else {
                        activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    }

                    // Hours are shown only when both open and close times are non-empty, for
                    // example "10:00 - 22:00".
                    if (getNearByArrayList.shop_open_time != null && getNearByArrayList.shop_open_time != "") {
                        if (getNearByArrayList.shop_close_time != null && getNearByArrayList.shop_close_time != "") {
                            activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceTiming.text = getNearByArrayList.shop_open_time + " - " + getNearByArrayList.shop_close_time
                        }
                    }

                    // This runs after the hours text, so a status message replaces it. Status 0
                    // shows shopMessage in red. Status 1 shows available_message in the primary
                    // color when availableStatus is 1, and in red otherwise. Each message also
                    // hides openingHrs. A missing message keeps the hours.
                    if (getNearByArrayList.shopStatus != null) {
                        shopStatus = getNearByArrayList.shopStatus
                        when (getNearByArrayList.shopStatus) {
                            0 -> {
                                if (getNearByArrayList.shopMessage != null && getNearByArrayList.shopMessage != "") {
                                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                    activitySingleShopPageBinding.serviceTiming.text = getNearByArrayList.shopMessage
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }

                            }
                            1 -> {
                                when (availableStatus) {
                                    1 -> {
                                        if (getNearByArrayList.available_message != null && getNearByArrayList.available_message != "") {
                                            activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                            activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                            activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                            activitySingleShopPageBinding.serviceTiming.text = getNearByArrayList.available_message
                                            activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                        }
                                    }
                                    else -> {
                                        if (getNearByArrayList.available_message != null && getNearByArrayList.available_message != "") {
                                            activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                            activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                            activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                            activitySingleShopPageBinding.serviceTiming.text = getNearByArrayList.available_message
                                            activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no details response at all, the page body is replaced by the no-tab layout
                // and a red "Shop Details not available" line. Combos are not loaded.
                activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.servicesDetails.visibility = View.GONE
                activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming.text = "Shop Details not available"
                activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))

            }
        })

    }

    private fun initializeId() {
        // Keeps the details header hidden until the shop-details observer shows it.
        activitySingleShopPageBinding.servicesDetails.visibility = View.GONE
    }

    //shows the combo details bottom sheet with its add-to-cart action
    private fun loadSingleCombo(comboId: Int?, allComboProducts: ComboProducts, addToBag: LinearLayout, numberPicker: NumberPicker) {

        // Opens the sheet at once and fills it in when the single-combo view model returns. The
        // row's add button and picker are passed in, so adding from the sheet updates that row.
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the Layout
        val layout: View
        layout = inflater.inflate(R.layout.dialog_combo_screen, null)

        val dialog12 = BottomSheetDialog(this)
        // setting the custom layout to the dialog
        dialog12.setContentView(layout)
        // The sheet can be dismissed by back or an outside touch without adding anything.
        dialog12.setCancelable(true)

        dialog12.show()

        val shop_image: RoundedImageView = layout.findViewById(R.id.shop_image)
        val close: RoundedImageView = layout.findViewById(R.id.close)
        val back: RoundedImageView = layout.findViewById(R.id.back)
        val forward: RoundedImageView = layout.findViewById(R.id.forword)
        val shop_name: AppCompatTextView = layout.findViewById(R.id.shop_name)
        val combo_price: AppCompatTextView = layout.findViewById(R.id.combo_price)
        val menu_recyclerview: RecyclerView = layout.findViewById(R.id.menu_recyclerview)
        val addToBagButton: AppCompatTextView = layout.findViewById(R.id.yes_btn)
        val quantity_layout: LinearLayout = layout.findViewById(R.id.quantity_layout)

        // check becomes true only when a non-null combo response arrives. Until then, or after a
        // null response, the sheet's add button does nothing.
        var check = false
        var resultcount = 0
        // Same gate as the rows: the quantity area is visible only when the shop is open and
        // available. Statuses other than 0 or 1 leave the layout's default visibility.
        when (shopStatus) {
            1 -> {
                when (availableStatus) {
                    1 -> {
                        quantity_layout.visibility = View.VISIBLE
                    }
                    else -> {
                        quantity_layout.visibility = View.INVISIBLE
                    }
                }
            }
            0 -> quantity_layout.visibility = View.INVISIBLE
        }
        val comboViewModel = ViewModelProviders.of(this).get(GetSingleComboProductViewModel::class.java)
        comboViewModel.init()
        // comboId is unwrapped with !!, so the row's combo must have an id.
        comboViewModel.getSingleComboProduct(this, comboId!!, appPreferences.getStr("USERTOKEN").toString(), appPreferences)
        comboViewModel.getSingleComboProductLiveData()!!.observe(this, Observer { comboDetails ->
            if (comboDetails != null) {
                // The sheet's texts come from the fresh response, not from the row's data. The
                // name is unwrapped with !!.
                shop_name.text = comboDetails.comboProducts!!.comboName!!
                // A space is put before the price so it sits apart from the label before it.
                combo_price.text = " " + comboDetails.comboProducts!!.comboPrice

                // toString() turns a null image into "null", so a null counts as missing just as
                // an empty string does. The URL check here ignores case, unlike the row adapter.
                if (comboDetails.comboProducts!!.comboImage.toString() != "null" && comboDetails.comboProducts!!.comboImage.toString() != "") {
                    if (comboDetails.comboProducts!!.comboImage.toString().contains("http://",true) || comboDetails.comboProducts!!.comboImage.toString().contains("https://",true)) {
                        shop_image.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(comboDetails.comboProducts!!.comboImage.toString())
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(shop_image, object : Callback {
                                        override fun onSuccess() {
                                            shop_image.visibility = View.VISIBLE
                                        }

                                        override fun onError(e: Exception?) {
                                            shop_image.visibility = View.VISIBLE
                                            shop_image.setImageResource(R.drawable.banner_loading)
                                        }

                                    });
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        shop_image.visibility = View.GONE
                    }
                } else {
                    shop_image.visibility = View.GONE
                }
                if (comboDetails.comboProducts!!.allProductsArrayList != null) {
                    // The product list is shown only when the response carries one. Otherwise the
                    // recycler keeps no adapter.
                    menu_recyclerview.adapter = ComboMenuAdapter(this, comboDetails.comboProducts!!.allProductsArrayList!!, dialog12)
                    menu_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    menu_recyclerview.isNestedScrollingEnabled = false
                }
                check = true
            } else {
                menu_recyclerview.visibility = View.GONE
            }
        })


        // Logs an add event, then applies the cart rule: an empty cart takes the combo directly,
        // and a cart with items either takes it or asks to replace its contents.
        addToBagButton.setOnClickListener {
            if (check) {
                //Event of add combo in cart
                val facebookEventLogger: AppEventsLogger = AppEventsLogger.newLogger(this)
                // The same bundle, holding the current date, time, shop name and combo name, is
                // logged as click_add_item to both Facebook App Events and Firebase Analytics.
                val fbBundle = Bundle()
                fbBundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                fbBundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                fbBundle.putString("restaurant_name", activitySingleShopPageBinding.shopName.text.toString())
                fbBundle.putString("food_items", allComboProducts.comboName.toString())
                facebookEventLogger.logEvent("click_add_item", fbBundle)
                mFirebaseAnalytics.logEvent("click_add_item", fbBundle)

                val bagList = orderProductDatabase.allCartList()
                if (!bagList.isEmpty()) {
                    if (allComboProducts.allProductsArrayList != null) {
                        if ((allComboProducts.allProductsArrayList!!).isNotEmpty()) {
                            // With items in the cart, shopPresent for the combo's first-product
                            // shop id and "0" decides. A nonzero result adds the combo directly,
                            // and zero opens the replace-cart question. A combo with no products
                            // does nothing and leaves the sheet open.
                            if (orderProductDatabase.shopPresent(allComboProducts.allProductsArrayList!![0].shopId!!.toString(), "0") != 0) {
                                addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                                dialog12.dismissWithAnimation = true
                                dialog12.dismiss()
                            } else {
                                // A question dialog that cannot be cancelled by back or an outside
                                // touch, so one of its two buttons must be pressed.
                                val custom_ques_screen = Dialog(this)
                                custom_ques_screen.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                custom_ques_screen.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                custom_ques_screen.setContentView(R.layout.dialog_ques_screen)
                                custom_ques_screen.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                custom_ques_screen.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                                custom_ques_screen.setCancelable(false)

                                val no_btn = custom_ques_screen.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                val yes = custom_ques_screen.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                                val question1 = custom_ques_screen.findViewById<View>(R.id.question1) as AppCompatTextView

                                question1.text = "Do you want to add the other shop products in your cart?"
                                yes.text = "Proceed"
                                no_btn.text = "Cancel"
                                // Cancel closes the question and shows the row's add button again.
                                // The cart and the sheet are left as they are.
                                no_btn.setOnClickListener {
                                    if (custom_ques_screen.isShowing) {
                                        custom_ques_screen.dismiss()
                                    }
                                    numberPicker.visibility = View.GONE
                                    addToBag.visibility = View.VISIBLE
                                }
                                yes.setOnClickListener {
                                    // The whole cart and the tip are cleared before the combo is
                                    // added, so the new combo is the only thing in the cart. The
                                    // coupon keys are then reset as in onCreate.
                                    orderProductDatabase.deleteAll()
                                    appPreferences.setFloat("TIP_CHARGES", 0f)
                                    if (custom_ques_screen.isShowing) {
                                        custom_ques_screen.dismiss()
                                    }
                                    addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                                    appPreferences.setFloat("Coupon_Applied", 0f)
                                    appPreferences.setInt("SELECT_COUPON_ID", 0)
                                    appPreferences.setStr("SELECT_COUPON", "")
                                    appPreferences.setStr("SELECT_OFFERS", "")
                                    dialog12.dismissWithAnimation = true
                                    dialog12.dismiss()
                                }
                                // show() is wrapped so that a window that is no longer valid
                                // (BadTokenException) or a state error is logged instead of
                                // crashing.
                                try {
                                    custom_ques_screen.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                } else {
                    // An empty cart has no conflict, so the combo is added and the sheet closes.
                    addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                    dialog12.dismissWithAnimation = true
                    dialog12.dismiss()
                }
            }
        }

        close.setOnClickListener {
            // Closes the sheet without touching the cart.
            dialog12.dismissWithAnimation = true
            dialog12.dismiss()
        }
    }

    //load combo without addons
    private fun addComboProductWithoutAddons(allProducts: ComboProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        // Adds one unit of the combo as a single cart row, then shows the row's picker with the
        // combo's total quantity. The add button is shown first and the picker hidden, so if any
        // step before the end throws, the row is left offering the add button.
        if (allProducts.allProductsArrayList != null) {
            if ((allProducts.allProductsArrayList!!).isNotEmpty()) {
                numberPicker.visibility = View.GONE
                addToBag.visibility = View.VISIBLE

                // Builds comma-separated product ids and names, each ending with a period. Ids 11,
                // 12 and 13 give "11,12,13.", and names A and B give "A,B.".
                var comboIds = ""
                var comboNames = ""
                for (i in allProducts.allProductsArrayList!!.indices) {

                    comboIds += if (i == allProducts.allProductsArrayList!!.size - 1) {
                        allProducts.allProductsArrayList!![i].productId.toString() + "."
                    } else {
                        allProducts.allProductsArrayList!![i].productId.toString() + ","
                    }
                    comboNames += if (i == allProducts.allProductsArrayList!!.size - 1) {
                        allProducts.allProductsArrayList!![i].productName + "."
                    } else {
                        allProducts.allProductsArrayList!![i].productName + ","
                    }
                }
                //Add combo in cart
                orderProductDatabase.addToCartFile(OrderProducts(
                        /* orderId = */ allProducts.comboId!!.toString(),
                        /* userId = */ "",
                        /* restaurantId = */ allProducts.allProductsArrayList!![0].shopId!!.toString(),
                        /* recipeName = */ allProducts.comboName!!.toString(),
                        /* recipePrice = */ allProducts.comboPrice!!.toFloat(),
                        /* recipePrice_without_vat = */ allProducts.combo_price_without_tax!!.toFloat(),
                        /* noQuantity = */ "1",
                        /* recipeId = */ comboIds,//list of combo ids
                        /* addonId = */ comboNames,//list of combo names
                        /* serviceId = */ allProducts.allProductsArrayList!![0].service!!.serviceId.toString(),
                        /* time */ "0",
                        /* addonLimit = */ "0",
                        /* addonItemName = */ "",
                        /* addonItemPrice = */ "",
                        /* addonAmount = */ "",
                        /* beverageItemName = */ "",
                        /* beveragesAmount = */ "0",
                        /* beveragesItemLimit = */ "",
                        /* beveragesLimit = */ "",
                        /* beverageItemPrice = */ "",
                        /* beverageGstAmount = */ "",
                        /* recipe_status = */ "1"))

                // Re-reads every row for this combo with flag "1" and sums the quantities. A new
                // combo gives 1, or more when earlier rows for it exist.
                val SpecificAddonVerifyList = orderProductDatabase.cartComboProduct(allProducts.comboId!!.toString(), "1")!!
                var quantity = 0
                for (i in SpecificAddonVerifyList.indices) {
                    quantity += SpecificAddonVerifyList[i].noQuantity!!.toInt()
                }

                numberPicker.value = quantity
                // Refreshes the cart bar so its count and total include the new row.
                getOrderStatus()
                numberPicker.visibility = View.VISIBLE
                addToBag.visibility = View.GONE
            }
        }
    }

    //Combo menu adapter
    inner class ComboMenuAdapter(private val mContext: Context, val societyDetails: List<AllProducts>, val dialog12: BottomSheetDialog) : RecyclerView.Adapter<ComboMenuAdapter.MyViewHolder>() {
        /**
         * Lists the products inside one combo in the bottom sheet. The rows have no click
         * handling.
         */
        var context: Context = mContext
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_combo_product_list, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            appPreferences = AppPreferences(mContext)

            if (societyDetails[position].productName != null && societyDetails[position].productName != "") {
                // Kotlin's String.capitalize uppercases only the first character, and it is also
                // applied to the description below.
                holder.productName.text = societyDetails[position].productName!!.capitalize()
                holder.productName.isSelected = true
            }

            if (societyDetails[position].productDescription != null && societyDetails[position].productDescription != "") {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = societyDetails[position].productDescription.toString().capitalize()
            } else {
                holder.productHotel.visibility = View.GONE
            }
            // priceVariation must have at least one entry. The first entry's price is shown with
            // strike-through.
            if (societyDetails[position].priceVariation!![0].productPrice != null) {
                holder.productAmount.text = "" + societyDetails[position].priceVariation!![0].productPrice
                holder.productAmount.paintFlags = holder.demoProductAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.productAmount.paintFlags = holder.demoAmountSymbol.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // The second currency symbol is always hidden in these rows.
            holder.demoAmountSymbol.visibility = View.GONE

            if (societyDetails[position].productType != null) {

                // productType 0 shows the non-veg mark and 1 the veg mark. Other values leave the
                // marker as it was.
                when (societyDetails[position].productType) {
                    0 -> {
                        holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                    }
                    1 -> {
                        holder.vegNonVeg.setImageResource(R.drawable.veg)
                    }
                }
            }

            // Unlike the combo rows, any non-empty image string is handed to Picasso without a URL
            // check. An empty or null image shows the placeholder.
            if (societyDetails[position].productImage != null && societyDetails[position].productImage != "") {

                holder.productImg.visibility = View.VISIBLE
                try {
                    Picasso.get().load(societyDetails[position].productImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .resize(540, 540)
                            .into(holder.productImg, object : Callback {
                                override fun onSuccess() {
                                    holder.productImg.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception?) {
                                    holder.productImg.visibility = View.VISIBLE
                                    holder.productImg.setImageResource(R.drawable.banner_loading)
                                }

                            });
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.productImg.setImageResource(R.drawable.banner_loading)
            }

        }

        override fun getItemCount(): Int {
            // One row per product in the combo.
            return societyDetails.size
        }


        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var productImg: RoundedImageView
            var vegNonVeg: ImageView
            var productName: AppCompatTextView
            var productHotel: AppCompatTextView
            var productAmount: AppCompatTextView
            var demoProductAmount: AppCompatTextView
            var amountSymbol: AppCompatTextView
            var demoAmountSymbol: AppCompatTextView

            init {
                productImg = itemView.findViewById<View>(R.id.product_img) as RoundedImageView
                vegNonVeg = itemView.findViewById<View>(R.id.veg_non_veg) as ImageView
                productName = itemView.findViewById<View>(R.id.product_name) as AppCompatTextView
                productHotel = itemView.findViewById<View>(R.id.product_description) as AppCompatTextView
                productAmount = itemView.findViewById<View>(R.id.product_amount) as AppCompatTextView
                demoProductAmount = itemView.findViewById<View>(R.id.demo_product_amount) as AppCompatTextView
                amountSymbol = itemView.findViewById<View>(R.id.amount_symbol) as AppCompatTextView
                demoAmountSymbol = itemView.findViewById<View>(R.id.demo_amount_symbol) as AppCompatTextView
            }
        }
    }

    fun Toast.showCustomToast(message: String, activity: Activity) {
        // Inflates custom_toast and puts the message in its text view. The Toast receiver supplies
        // only gravity, duration and showing.
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        val text = layout.findViewById<View>(R.id.text) as AppCompatTextView
        text.text = message
        // Bottom of the screen, raised 250 pixels so the toast clears the cart bar area.
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout //setting the view of custom toast layout
        this.show()
    }

}
