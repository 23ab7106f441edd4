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
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.makeramen.roundedimageview.RoundedImageView
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.adapter.order.GetPastOrderDetailsAdapter
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.getorderstails.GetPastOrder
import com.melviren.android.model.all_products.getorderstails.GetPastOrderDetails
import com.melviren.android.model.all_products.nearby_api.Coupon
import com.melviren.android.model.all_products.nearby_api.GetNearBy
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.model.all_products.products.ComboProducts
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.model.category.HomeCategory
import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.receiver.OnSwipeTouchListener
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetCategoryProductViewModel
import com.melviren.android.viewmodel.singleshop.GetCategoryViewModel
import com.melviren.android.viewmodel.singleshop.GetComboProductViewModel
import com.melviren.android.viewmodel.singleshop.GetRecentProductViewModel
import com.melviren.android.viewmodel.singleshop.GetRecommendedProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleComboProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import kotlin.jvm.internal.Ref
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shop page activity: loads the category tabs and product list for a shop, and shows or
// hides the shimmer loading screen.
// Loads the recent and category product lists, sorts them and updates the screen.
/**
 * Shows one shop's details and, for sessions flagged by "New_AppLogin", its coupon strip;
 * everything is driven by loadServices.
 */
/**
 * Product details screen that offers the variation, addon and beverage picker and adds the chosen
 * product to the cart.
 */
/**
 * The cart writes in this screen go through OrderProductAddonsDatabase, keyed by product, shop,
 * variation, addon and beverage ids.
 */
/**
 * Screen for a single shop. Its shop and availability flags decide whether items can be added to
 * the cart.
 */
// Shop product screen, with the category menu and combo list adapters.
@Suppress("DEPRECATION")
class AllServiceProductsDetails : AppCompatActivity() {

    private var params         : Bundle?                           = null
    var paramsfb       : Bundle?                                   = null
    lateinit var logger        : AppEventsLogger
    /**
     * This must be set before addProductWithAddons runs; every branch dereferences it with `!!`.
     */
    var appPreferences : AppPreferences?                           = null
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    /**
     * Cart store used for every lookup and write in this screen; the !! uses throw if it has not
     * been assigned before a quantity change.
     */
    private var orderProductDatabase  : OrderProductAddonsDatabase ?= null
    lateinit var mFirebaseAnalytics : FirebaseAnalytics
    private var dialog1             : BottomDialog?              = null
    private var mLastClickTime    : Long                         = 0
    /**
     * Starts at 0 and is changed only when a shop-details response carries a non-null shopStatus.
     */
    /**
     * shopStatus 1 means open and 0 means closed; other values leave add-to-bag handling without
     * any action.
     */
    /**
     * A value of 1 means the shop is open. Null, 0 or any other value makes every row show the
     * closed layout, and quantity changes only show the service timing toast.
     */
    private var shopStatus        : Int?                         = 0
    /**
     * availableStatus 1 allows adding items while the shop is open.
     */
    /**
     * A value of 1 means the shop is currently taking orders. Any other value, including null, is
     * treated like a closed shop, even when shopStatus is 1.
     */
    private var availableStatus   : Int?                         = 0

    /**
     * The order status is refreshed each time the screen comes to the front and again when it
     * leaves.
     */
    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onPause() {
        super.onPause()
        getOrderStatus()
    }

    // Sends the saved home location to the server and keeps any refreshed auth token
    private fun updateLocation() {
        // Nothing is sent unless the "New_AppLogin" flag is set.
        if (appPreferences!!.getBool("New_AppLogin")) {
            val userLocationDatum = GetNearByInput()
            // Each !! throws if the preference returns null, so all four values must be saved
            // before this runs.
            userLocationDatum.serviceId = appPreferences!!.getInt("SERVICE_ID")!!
            userLocationDatum.latitude = appPreferences!!.getStr("HOME_USER_LAT")!!
            userLocationDatum.longitude = appPreferences!!.getStr("HOME_USER_LONG")!!
            userLocationDatum.userId = appPreferences!!.getInt("USERID")!!
            val callNearbyAPI: Call<StatusMessage> = ApiUtils.apiService(this).updateLocation(appPreferences!!.getStr("USERTOKEN").toString(),userLocationDatum)
            callNearbyAPI.enqueue(object : Callback<StatusMessage> {
                override fun onResponse(
                    call: Call<StatusMessage>,
                    response: Response<StatusMessage>
                ) {
                    // The header is read before the success check, so a refreshed token from a
                    // non-2xx response still replaces the stored one.
                    val token = response.headers()["authorization"]
                    // An absent or empty header leaves the stored token unchanged.
                    if ( token != null && token != "" )
                    {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }

                    if (response.isSuccessful) {
                        Log.e("Location", "Update Successfully")
                    }
                }

                // A failed call is ignored: the stored token and location stay as they were and
                // nothing is retried.
                override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                }
            })
        }
    }

    var addonsArray: ArrayList<String> = arrayListOf()
    var beverageArray: ArrayList<String> = arrayListOf()

    /**
     * These lists pair by index: position i in each name list lines up with position i in its
     * amount list and its without-VAT amount list.
     */
    var addonsNameArray: ArrayList<String> = arrayListOf()
    var addonsAmountArray: ArrayList<String> = arrayListOf()
    var addonsAmountArrayWithoutVAT: ArrayList<String> = arrayListOf()
    var beverageNameArray: ArrayList<String> = arrayListOf()
    var beverageAmountArray: ArrayList<String> = arrayListOf()
    var beverageAmountArrayWithoutVAT: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView. Calling requestFeature
        // after content is set throws AndroidRuntimeException.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleShopPageBinding = ActivitySingleShopPageBinding.inflate(layoutInflater)
        setContentView(activitySingleShopPageBinding.root)

        activitySingleShopPageBinding.toolbarTitle.visibility = View.GONE

        appPreferences = AppPreferences(this@AllServiceProductsDetails)
        // The coupon and offer selections are reset on every entry, so a coupon chosen for another
        // shop does not carry over into this one.
        appPreferences!!.setFloat("Coupon_Applied", 0F)
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@AllServiceProductsDetails)
        params = Bundle()
        logger = AppEventsLogger.newLogger(this@AllServiceProductsDetails)
        paramsfb = Bundle()

        initializeId()

        activitySingleShopPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        orderProductDatabase = OrderProductAddonsDatabase(this)

        activitySingleShopPageBinding.mainLayout.visibility = View.VISIBLE

        // With no extras there is no link to resolve, so the stored STORE_ID is loaded at once
        // instead of waiting on the asynchronous lookup.
        if (intent.extras != null) {
            val pendingDynamicLinkData = Firebase.dynamicLinks.getDynamicLink(intent)
            // Binding the listener to this activity removes it when the activity stops, so a late
            // link result does not call loadShopList on a finished screen.
            pendingDynamicLinkData.addOnSuccessListener(this) { pendingDynamicLinkData ->
                System.out.print("Success")

                if (pendingDynamicLinkData != null) {
                    val deepLink = pendingDynamicLinkData.link
                    Log.d("TAG", "==> $deepLink")

                    // getBooleanQueryParameter returns false when "id" is "0" or "false", so an id
                    // of 0 is not logged even though the branch below still loads it.
                    if (deepLink != null && deepLink.getBooleanQueryParameter("id", false)) {
                        val id = deepLink.getQueryParameter("id")
                        Log.d("TAG", "==> $id")
                    }

                    // Open the shop from the link's id, or fall back to the stored shop
                    if (deepLink?.getQueryParameter("id") != null && "${deepLink.getQueryParameter("id")}" != "") {
                        // Reached only when "id" is present and non-empty. toInt() throws
                        // NumberFormatException for a non-numeric id, and that exception is not
                        // routed to the failure listener.
                        loadShopList("${deepLink.getQueryParameter("id")}".toInt())
                    } else {
                        loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                    }
                } else {
                    loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                }

            }
                .addOnFailureListener { e ->
                    loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                }.addOnCompleteListener {
                    System.out.print("Completed")
                }

        }else{
            // getInt("STORE_ID")!! throws if the preference returns null, so this path assumes a
            // store id was saved before this screen opens.
            loadShopList(appPreferences!!.getInt("STORE_ID")!!)
        }

        // Both branches reload the same STORE_ID, and only the label differs. The veg filter state
        // is presumably read by loadShopList from the switch itself.
        activitySingleShopPageBinding.filter.setOnCheckedChangeListener { buttonView, isChecked ->
            if(activitySingleShopPageBinding.filter.isChecked){
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                activitySingleShopPageBinding.statusTxt.text = "Veg"
            } else {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                activitySingleShopPageBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        // Update Location
        updateLocation()

        activitySingleShopPageBinding.menuHome.setOnClickListener {
            // The background is hidden only when no transform is running, while finishTransform is
            // still called either way to collapse the menu.
            if (!activitySingleShopPageBinding.transformationLayout.isTransforming) activitySingleShopPageBinding.backgroundView.visibility = View.GONE
            activitySingleShopPageBinding.transformationLayout.finishTransform()
        }

        activitySingleShopPageBinding.backgroundView.setOnClickListener {
            if (!activitySingleShopPageBinding.transformationLayout.isTransforming) activitySingleShopPageBinding.backgroundView.visibility = View.GONE
            activitySingleShopPageBinding.transformationLayout.finishTransform()
        }

        activitySingleShopPageBinding.browseMenu.setOnClickListener {
            if (!activitySingleShopPageBinding.transformationLayout.isTransforming) {
                activitySingleShopPageBinding.backgroundView.visibility = View.VISIBLE
                activitySingleShopPageBinding.loadingMenu.visibility = View.VISIBLE
            }

            activitySingleShopPageBinding.transformationLayout.startTransform()

            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE +")"
            // Avoids repeating the maker when the model already starts with it. For example, a
            // model of "Pixel 7 google (14)" from maker "Google" becomes "Google Pixel 7 google
            // (14)".
            val deviceName = if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
            Log.e("Northwind Diner User", deviceName)
            var version = "(version - 1.1.1)"
            val userToken = "${appPreferences!!.getStr("USERTOKEN")}"

            // A new observer is added on every tap, so repeated taps register repeated handlers on
            // the same LiveData.
            val singleShopDetailsViewModel = ViewModelProviders.of(this).get(GetSingleShopDetailsViewModel::class.java)
            singleShopDetailsViewModel.init()
            singleShopDetailsViewModel.getSingleShopDetails(this@AllServiceProductsDetails,
                appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, appPreferences!!.getInt("STORE_ID")!!,
                "$deviceName $version", userToken, appPreferences!!)
            singleShopDetailsViewModel.getSingleShopDetailsLiveData()!!.observe(this, singleShopDetailsHandler(this))
        }

        activitySingleShopPageBinding.restaurantFollows.setOnClickListener {
            startActivity(
                Intent(this@AllServiceProductsDetails, AppDetails::class.java).putExtra(
                    "App_Content",
                    "policy"
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewAll.setOnClickListener {
            startActivity(Intent(this@AllServiceProductsDetails, AllComboProductDetails::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.changeHomeButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.changeHomeButton1.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewCartIcon.setOnClickListener {
            if (!activitySingleShopPageBinding.transformationLayout.isTransforming) activitySingleShopPageBinding.backgroundView.visibility = View.GONE
            activitySingleShopPageBinding.transformationLayout.finishTransform()

            if (ApiUtils.hasNetwork(this@AllServiceProductsDetails)){
                val orderProductAddonsList = orderProductDatabase!!.allCartList()
                if (orderProductAddonsList.isNotEmpty()) {
                    // Only the first cart row is read, which relies on every cart row belonging to
                    // the same store and service.
                    if (orderProductAddonsList[0].restaurantId != null &&  orderProductAddonsList[0].restaurantId != "") {
                        val restaurantId = orderProductAddonsList[0].restaurantId
                        // toInt() throws on a non-numeric restaurantId. The non-empty check above
                        // only guards against null and "".
                        appPreferences!!.setInt("STORE_ID", restaurantId!!.toInt())
                    }
                    if (orderProductAddonsList[0].serviceId != null &&  orderProductAddonsList[0].serviceId != "") {
                        val serviceId = orderProductAddonsList[0].serviceId
                        appPreferences!!.setInt("SERVICE_ID", serviceId!!.toInt())
                    }
                    // The cart opens only when the network is available and the cart is non-empty.
                    // Otherwise the tap just closes the menu.
                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                    // Finishing here means returning from the cart does not come back to this shop
                    // page.
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
    }

    /**
     * Uppercases the first letter after the start or after any whitespace and leaves the rest
     * unchanged. For example, "samsung sm-a50" becomes "Samsung Sm-a50". An empty input is
     * returned as is.
     */
    private fun capitalize(str: String): String {
        if(str.isEmpty()) {
            return str
        }
        val arr: CharArray = str.toCharArray()
        var capitalizeNext = true
        var phrase = ""
        for (c in arr) {
            // Non-letter characters such as digits or "(" keep capitalizeNext set, so "(abc"
            // becomes "(Abc".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c)
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            // String concatenation in a loop builds a new string on each character, which is fine
            // for short device names only.
            phrase += c
        }
        return phrase
    }

    /**
     * Returns true for calls within 1000 ms of the last accepted one; the timestamp moves only
     * when a call is accepted, so repeated taps do not extend the window. elapsedRealtime is
     * monotonic, so wall-clock changes do not affect it.
     */
    fun isOpenRecently(): Boolean {
        // preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }
    }

    fun getOrderStatus() {
        var cartCount = 0
        var total = 0F
        val cartList = OrderProductAddonsDatabase(this@AllServiceProductsDetails)
            .allCartList()
        // The cart bar is shown whenever rows exist, even if every row is skipped and the count
        // stays 0.
        if (cartList.size > 0) {
            activitySingleShopPageBinding.viewCartDialog.visibility = View.VISIBLE
            if (cartList.isNotEmpty()) {
                for (model in cartList) {
                    // Items with an empty quantity or a zero recipePrice are skipped entirely and
                    // add nothing to the count or the total.
                    if (model.noQuantity != "") {
                        if (model.recipePrice != 0F) {
                            if (model.addonAmount != "") {
                                var addTotal = 0F
                                val adds: String = model.addonAmount.toString()
                                val addsWithoutVAT: String =
                                    model.addonAmountWithoutVAT.toString()
                                try {
                                    val adds_model = adds.split(",")
                                    if (adds_model.isNotEmpty()) {
                                        // Each comma-separated entry is one addon price and is
                                        // summed into addTotal; a non-numeric entry throws and the
                                        // whole item is left out of both count and total.
                                        for (element in adds_model) {
                                            addTotal += element.toFloat()
                                        }
                                    }
                                    val adds_model_without_VAT =
                                        addsWithoutVAT.split(",")
                                    if (adds_model_without_VAT.isNotEmpty()) {
                                        for (element in adds_model_without_VAT) {
                                            // The values are parsed only, never summed, so a bad
                                            // without-VAT entry still throws and drops the item
                                            // from the count and the total.
                                            element.toFloat()
                                        }
                                    }


                                    if (model.beveragesAmount != "") {
                                        var beveragesAmount_Total = 0F

                                        val beveragesAdds = model.beveragesAmount.toString()
                                        val beveragesAddsWithoutVAT =
                                            model.beveragesAmountWithoutVAT.toString()
                                        try {
                                            val bevAdds_model = beveragesAdds.split(",")
                                            if (bevAdds_model.isNotEmpty()) {
                                                for (element in bevAdds_model) {
                                                    beveragesAmount_Total += element.toFloat()
                                                }
                                            }

                                            val bevAdds_model_without_VAT =
                                                beveragesAddsWithoutVAT.split(",")
                                            if (bevAdds_model_without_VAT.isNotEmpty()) {
                                                for (element in bevAdds_model_without_VAT) {
                                                    element.toFloat()
                                                }
                                            }
                                            // Count and total are only updated after every parse
                                            // has succeeded, so a failing item adds nothing to
                                            // either.
                                            cartCount += model.noQuantity!!.toInt()

                                            // Worked example: recipePrice 10, addons "2,3",
                                            // beverages "1", quantity 2 gives (10 + 5 + 1) * 2 =
                                            // 32.
                                            total +=
                                                ((model.recipePrice!! + addTotal + beveragesAmount_Total)
                                                        * model.noQuantity!!.toInt())
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    } else {
                                        cartCount += model.noQuantity!!.toInt()

                                        total +=
                                            ((model.recipePrice!! + addTotal)
                                                    * model.noQuantity!!.toInt())
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                if (model.beveragesAmount != "") {
                                    // Here there are no addons, so addTotal holds only the
                                    // beverage sum.
                                    var addTotal = 0F
                                    val adds: String = model.beveragesAmount.toString()
                                    val addsWithoutVAT: String =
                                        model.beveragesAmountWithoutVAT.toString()
                                    try {
                                        val adds_model = adds.split(",")
                                        if (adds_model.isNotEmpty()) {
                                            for (element in adds_model) {
                                                addTotal += element.toFloat()
                                            }
                                        }
                                        val adds_model_without_VAT =
                                            addsWithoutVAT.split(",")
                                        if (adds_model_without_VAT.isNotEmpty()) {
                                            for (element in adds_model_without_VAT) {
                                                element.toFloat()
                                            }
                                        }

                                        cartCount += model.noQuantity!!.toInt()

                                        total +=
                                            ((model.recipePrice!! + addTotal)
                                                    * model.noQuantity!!.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    cartCount += model.noQuantity!!.toInt()

                                    total +=
                                        model.recipePrice!! * model.noQuantity!!.toInt()
                                }
                            }
                        }
                    }
                }
            }
            // Singular wording only for exactly one unit; zero units uses the plural.
            if (cartCount == 1) {
                activitySingleShopPageBinding.noOfItems.text =
                    cartCount.toString() + " " + getString(R.string.item_word)
            } else {
                activitySingleShopPageBinding.noOfItems.text =
                    cartCount.toString() + " " + getString(R.string.items_word)
            }

            // Rounds to two decimals, e.g. 12.345 gives 1235 / 100 = 12.35; whole amounts show as
            // "12.0".
            activitySingleShopPageBinding.recipePrice.text =
                "" + ((Math.round(total * 100).toDouble() / 100).toFloat())
        } else {
            activitySingleShopPageBinding.viewCartDialog.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the background overlay is visible, back collapses the transformation instead of
        // leaving the screen.
        if (activitySingleShopPageBinding.backgroundView.visibility == View.VISIBLE) {
            // The overlay is hidden immediately only if no transform is running; finishTransform
            // is called either way.
            if (!activitySingleShopPageBinding.transformationLayout.isTransforming) {
                activitySingleShopPageBinding.backgroundView.visibility = View.GONE
            }
            activitySingleShopPageBinding.transformationLayout.finishTransform()
        } else {
            finish()
            // Applied after finish so the closing uses these slide animations.
            overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_left
            )
        }
    }

    /**
     * An empty list hides the coupon section; otherwise a horizontal list is shown with nested
     * scrolling off so it does not compete with the page scroll.
     */
    private fun getCouponList(couponCode: List<Coupon>) {

        if (couponCode.isNotEmpty()) {
            activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE
            activitySingleShopPageBinding.couponRecyclerview.layoutManager =
                LinearLayoutManager(
                    this@AllServiceProductsDetails,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            val adapter =
                ResCouponOfferAdapter(this@AllServiceProductsDetails, couponCode)
            activitySingleShopPageBinding.couponRecyclerview.adapter = adapter
            activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled =
                false
            ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)
        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
        }

    }

    private fun loadCombo(hotel_id: Int) {
        activitySingleShopPageBinding.comboLayout!!.visibility = View.VISIBLE
        val model = ViewModelProviders.of(this@AllServiceProductsDetails)[GetComboProductViewModel::class.java]
        model.init()
        model.getComboProduct(this@AllServiceProductsDetails, hotel_id, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)

        // The observer is tied to this activity's lifecycle. Because ViewModelProviders.of returns
        // the same view model for this activity each time, a later call observes the same LiveData
        // again.
        model.getComboProductLiveData()!!.observe(this) { allComboProductsDetails ->
            if (allComboProductsDetails != null) {
                val productsComboArrayList = allComboProductsDetails.comboProducts
                val arrayList: ArrayList<ComboProducts> = ArrayList()
                val comboProducts: ArrayList<ComboProducts> = ArrayList()

                // With the filter on, only combos of type 1 are listed
                for (i1 in 0 until productsComboArrayList!!.size) {
                    if (activitySingleShopPageBinding.filter!!.isChecked) {
                        // "1".toInt() is just the number 1, so only combos whose comboType equals
                        // 1 pass when the filter is checked. When it is unchecked, every combo
                        // passes.
                        if (productsComboArrayList[i1].comboType == "1".toInt()) {
                            arrayList.add(productsComboArrayList[i1])
                        }
                    } else {
                        arrayList.add(productsComboArrayList[i1])
                    }
                }
                // The combo section is hidden when the response is null, when no combo passes the
                // filter, or when nothing is left after trimming. It only stays visible when there
                // is at least one card to show.
                if (arrayList.isNotEmpty()) {
                    // Only the first combos are shown in the horizontal list
                    if (arrayList.size <= 6) {
                        comboProducts.addAll(arrayList)
                    } else {
                        for (i1 in 0 until arrayList.size) {
                            // For a list longer than six, indexes 0 through 6 pass this check, so
                            // seven combos are kept. For example, ten filtered combos give seven
                            // cards, while exactly six give six through the branch above.
                            if (i1 <= 6) {
                                comboProducts.add(arrayList[i1])
                            }
                        }
                    }
                    if (comboProducts.isNotEmpty()) {
                        activitySingleShopPageBinding.comboRecyclerview!!.layoutManager = LinearLayoutManager(this@AllServiceProductsDetails, LinearLayoutManager.HORIZONTAL, false)
                        val adapter = RestaurantsComboAdapter(this@AllServiceProductsDetails, comboProducts)
                        val animationAdapter = AlphaInAnimationAdapter(adapter)
                        // Each card fades in over 1000 ms with an overshoot. setFirstOnly(false)
                        // replays the animation every time a card is bound again while scrolling.
                        animationAdapter.setDuration(1000)
                        animationAdapter.setInterpolator(OvershootInterpolator())
                        animationAdapter.setFirstOnly(false)
                        activitySingleShopPageBinding.comboRecyclerview!!.adapter = animationAdapter
                        // Nested scrolling is turned off so this horizontal list does not take
                        // vertical scroll gestures from the page around it.
                        activitySingleShopPageBinding.comboRecyclerview!!.isNestedScrollingEnabled = false
                        ApiUtils.loadAnimation(activitySingleShopPageBinding.comboRecyclerview!!)
                    } else {
                        activitySingleShopPageBinding.comboLayout!!.visibility = View.GONE
                    }
                } else {
                    activitySingleShopPageBinding.comboLayout!!.visibility = View.GONE
                }

            } else {
                activitySingleShopPageBinding.comboLayout!!.visibility = View.GONE
            }
        }
    }

    private fun loadSingleCombo(comboId: Int?, allComboProducts: ComboProducts, addToBag: LinearLayout, numberPicker: NumberPicker) {

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val sheetView = inflater.inflate(R.layout.dialog_combo_screen, null)
        val shineButtonDialog = BottomSheetDialog(this)
        shineButtonDialog.setContentView(sheetView)
        // The combo sheet can be dismissed by tapping outside or pressing back, as well as with
        // the close button.
        shineButtonDialog.setCancelable(true)
        shineButtonDialog.show()
        val shopImage = sheetView.findViewById<RoundedImageView>(R.id.shop_image)
        val shopName = sheetView.findViewById<AppCompatTextView>(R.id.shop_name)
        val comboPrice = sheetView.findViewById<AppCompatTextView>(R.id.combo_price)
        val recyclerView = sheetView.findViewById<RecyclerView>(R.id.menu_recyclerview)
        val yesBtn = sheetView.findViewById<AppCompatTextView>(R.id.yes_btn)
        val close = sheetView.findViewById<RoundedImageView>(R.id.close)
        val back = sheetView.findViewById<RoundedImageView>(R.id.back)
        val forword = sheetView.findViewById<RoundedImageView>(R.id.forword)
        val quantityLayout = sheetView.findViewById<LinearLayout>(R.id.quantity_layout)

        val shopImageLoadStatus = Ref.BooleanRef()
        val imageCount = Ref.IntRef()
        // The quantity controls are visible only when both shopStatus and availableStatus equal 1.
        // With shopStatus 0 they are invisible. For any other shopStatus value, or null, the
        // visibility set in the layout is kept.
        if (shopStatus != null && shopStatus == 1) {
            if (availableStatus != null && availableStatus == 1) {
                quantityLayout.visibility = View.VISIBLE
            } else {
                quantityLayout.visibility = View.INVISIBLE
            }
        } else if (shopStatus != null && shopStatus == 0) {
            quantityLayout.visibility = View.INVISIBLE
        }

        val model = ViewModelProviders.of(this@AllServiceProductsDetails)[GetSingleComboProductViewModel::class.java]
        model.init()
        // comboId!! throws on a null id before any request is made. The sheet has already been
        // shown by then.
        model.getSingleComboProduct(this@AllServiceProductsDetails, comboId!!, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)

        // This callback fills the sheet that is already open. Image, name, price and the product
        // grid all appear once the data arrives, not when the sheet opens.
        model.getSingleComboProductLiveData()!!.observe(this, LifecycleObserverFunctionAdapter(SingleComboHandler(imageCount, shopImage, forword, back, shopName, comboPrice, shopImageLoadStatus, recyclerView, this, shineButtonDialog)))

        yesBtn.setOnClickListener {

            // This stays false until the combo details have arrived with at least one product
            // (SingleComboHandler sets it). Until then a tap on the confirm button does nothing: no
            // event is logged and nothing is added to the cart.
            if (shopImageLoadStatus.element) {
                // The same paramsfb bundle is reused for every tap, so each key is overwritten and
                // the latest values are sent to both the Facebook and Firebase loggers.
                paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                paramsfb!!.putString("restaurant_name", activitySingleShopPageBinding.shopName!!.text.toString())
                paramsfb!!.putString("food_items", allComboProducts.comboName.toString())
                logger!!.logEvent("click_add_item", paramsfb)
                mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)

                // An empty cart takes the combo directly. A non-empty cart needs the combo's first
                // product shop to already be in the cart (shopPresent not 0), otherwise a
                // confirmation dialog asks first. If allProductsArrayList is null or empty,
                // nothing is added and the sheet stays open.
                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                    if (allComboProducts.allProductsArrayList != null && allComboProducts.allProductsArrayList!!.isNotEmpty()) {
                        // "0" is passed as the second argument of shopPresent. The returned count
                        // decides between adding the combo directly and asking first.
                        if (orderProductDatabase!!.shopPresent(allComboProducts.allProductsArrayList!![0].shopId!!.toString(), "0") != 0) {
                            addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                            // The sheet closes only after the combo has been added. In the
                            // other-shop case it stays open until Proceed is chosen.
                            shineButtonDialog.dismissWithAnimation = true
                            shineButtonDialog.dismiss()
                        } else {
                            // The cart holds products of another shop: ask before clearing it
                            val dialog = Dialog(this)
                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setContentView(R.layout.dialog_ques_screen)
                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                            // The dialog cannot be dismissed by tapping outside it or pressing
                            // back, so the user must choose Cancel or Proceed.
                            dialog.setCancelable(false)

                            val no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                            val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                            val question: AppCompatTextView = dialog.findViewById(R.id.question1)
                            question.text = "Do you want to add the other shop products in your cart?"
                            yes.text = "Proceed"
                            no.text = "Cancel"
                            // On Cancel, the add button is shown again in place of the quantity
                            // picker, so the row goes back to its not-added state.
                            no.setOnClickListener {
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            }
                            yes.setOnClickListener {

                                // Proceeding clears the whole cart and the tip before the combo is
                                // added, so the cart only ever holds one shop's products. The
                                // coupon and offer selections are reset afterwards because they
                                // belonged to the cleared cart.
                                orderProductDatabase!!.deleteAll()

                                appPreferences!!.setFloat("TIP_CHARGES", 0f)

                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)

                                appPreferences!!.setFloat("Coupon_Applied", 0f)
                                appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                appPreferences!!.setStr("SELECT_COUPON", "")
                                appPreferences!!.setStr("SELECT_OFFERS", "")

                                shineButtonDialog.dismissWithAnimation = true
                                shineButtonDialog.dismiss()
                            }
                            // show() can throw, for example with BadTokenException when the
                            // activity window is gone. Each failure is only logged and the dialog
                            // is not shown.
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                e.printStackTrace()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    addComboProductWithoutAddons(allComboProducts, numberPicker, addToBag)
                    shineButtonDialog.dismissWithAnimation = true
                    shineButtonDialog.dismiss()
                }


            }

        }
        close.setOnClickListener {
            shineButtonDialog.dismissWithAnimation = true
            shineButtonDialog.dismiss()
        }

    }


    /**
     * Observes the same category request and fills menu_recyclerview through MenuLoadHandler.
     * hotel_id must be non-null.
     */
    internal fun loadMenu(hotel_id: Int?, recommended: Int?, menu_recyclerview: RecyclerView?) {
        val menuViewModel = ViewModelProviders.of(this).get(GetCategoryViewModel::class.java)
        menuViewModel.init()
        menuViewModel.getCategory(this, hotel_id!!, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
        menuViewModel.getCategoryLiveData()!!.observe(this!!, Observer(MenuLoadHandler(recommended, this, menu_recyclerview!!)))
    }

    /**
     * Browse menu: once the shop details arrive, loads the menu of that shop into menu_recyclerview.
     */
    private fun singleShopDetailsHandler(owner: AllServiceProductsDetails) = Observer<GetNearByDetails?> { details ->
        details?.getNearByArrayList?.let { shop -> owner.loadMenu(shop.shopId, shop.shopRecommended, owner.activitySingleShopPageBinding.menuRecyclerview) }
    }

    /**
     * Builds the category tabs for a shop. Only categories with productCount above 0 and
     * categoryStatus 1 get a tab. shopRecommended decides the layout: 1 adds a leading
     * "Recommended" tab, 0 adds category tabs only, and null adds no tabs and loads no products.
     */
    private fun loadCategory(hotelId: Int, shopRecommended: Int?) {
        // Shown before the request starts, so the loading view is visible until a result arrives.
        activitySingleShopPageBinding!!.productLoading.visibility = View.VISIBLE
        val menuViewModel = ViewModelProviders.of(this).get(GetCategoryViewModel::class.java)
        menuViewModel.init()
        menuViewModel.getCategory(this, hotelId, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
        menuViewModel.getCategoryLiveData()!!.observe(this, { categoryDetails ->
            if (categoryDetails != null) {
                val categoryList = categoryDetails.categoryArrayList
                val newCategoryList = ArrayList<HomeCategory>()
                try {
                    if (!categoryList!!.isEmpty()) {
                        for (i in categoryList.indices) {
                            // A null productCount throws here and lands in the catch below. The
                            // tab and layout visibility are then left as they were before this
                            // emission.
                            if (categoryList[i].productCount!!.toInt() > 0 && categoryList[i].categoryStatus == 1)
                                newCategoryList.add(categoryList[i])
                        }
                        if (!newCategoryList.isEmpty()) {
                            activitySingleShopPageBinding!!.noTabLayout.visibility = View.GONE
                            activitySingleShopPageBinding!!.browseMenu.visibility = View.VISIBLE
                            activitySingleShopPageBinding!!.productsLayout.visibility = View.VISIBLE
                            // Tabs and their listener are cleared first so that another LiveData
                            // emission rebuilds the list instead of appending to it.
                            activitySingleShopPageBinding!!.slidingTabs.clearOnTabSelectedListeners()
                            activitySingleShopPageBinding!!.slidingTabs.removeAllTabs()
                            when (shopRecommended) {
                                null -> {

                                }
                                0 -> {
                                    for (i in newCategoryList.indices) {
                                        activitySingleShopPageBinding!!.slidingTabs.addTab(activitySingleShopPageBinding!!.slidingTabs.newTab().setText(newCategoryList[i].categoryName!!.capitalize(Locale.getDefault())))
                                    }
                                    // Safe to read index 0, because this branch runs only when
                                    // newCategoryList is not empty. The first category's products
                                    // are loaded without waiting for a tab selection.
                                    val id = newCategoryList[0].categoryId
                                    getSubCatalogDetails(id!!)
                                    getOrderStatus()
                                }
                                1 -> {
                                    activitySingleShopPageBinding!!.slidingTabs.addTab(activitySingleShopPageBinding!!.slidingTabs.newTab().setText("Recommended"))
                                    for (i in newCategoryList.indices) {
                                        activitySingleShopPageBinding!!.slidingTabs.addTab(activitySingleShopPageBinding!!.slidingTabs.newTab().setText(newCategoryList[i].categoryName!!.capitalize(Locale.getDefault())))
                                    }
                                    // The recommended list is keyed by the stored STORE_ID, not by
                                    // hotelId.
                                    getRecommendedDetails(appPreferences!!.getInt("STORE_ID")!!)
                                    getOrderStatus()
                                }
                            }

                            //swipe up to products view
                            Log.e("TAB COUNT", activitySingleShopPageBinding!!.slidingTabs.tabCount.toString())
                            // Captured by the swipe listener below and overwritten on each right
                            // swipe.
                            var tabPosition = 0
                            activitySingleShopPageBinding!!.productsRecyclerview.addOnItemTouchListener(OnSwipeTouchListener(this@AllServiceProductsDetails, activitySingleShopPageBinding!!.productsRecyclerview, object : OnSwipeTouchListener.OnTouchActionListener {
                                override fun onLeftSwipe(view: View?) {}

                                override fun onRightSwipe(view: View?) {
                                    // A right swipe on the first tab does nothing. Otherwise it
                                    // re-scrolls the strip to the tab that is already selected.
                                    // Selection does not change, so onTabSelected is not fired.
                                    if (activitySingleShopPageBinding!!.slidingTabs.selectedTabPosition != 0) {
                                        tabPosition = activitySingleShopPageBinding!!.slidingTabs.selectedTabPosition
                                        activitySingleShopPageBinding!!.slidingTabs.setScrollPosition(tabPosition, 0f, true)
                                    }
                                }

                                override fun onTouchAction(customView: View?) {}
                                override fun onSwipedUpFullyVisibility() {
                                    // onTouchAction has an empty body, so this call has no effect.
                                    onTouchAction(null)
                                    activitySingleShopPageBinding!!.bottomContainer.visibility = View.GONE
                                }

                                override fun onSwipedUp(view: View?) {
                                    showShimmer()
                                }

                                override fun onSwipedDown(view: View?) {
                                    // bottomContainer comes back after a swipe down. A full swipe
                                    // up hides it.
                                    hideShimmer()
                                    activitySingleShopPageBinding!!.bottomContainer.visibility = View.VISIBLE

                                }

                                override fun onSwipedDownFullyVisibility() {
                                    activitySingleShopPageBinding!!.bottomContainer.visibility = View.VISIBLE
                                    onTouchAction(null)
                                }
                            }))
                            activitySingleShopPageBinding!!.slidingTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    when (shopRecommended) {
                                        null -> {

                                        }
                                        0 -> {
                                            // With shopRecommended 0, tabs were added in the same
                                            // order as newCategoryList, so the tab position is the
                                            // list index.
                                            val id = newCategoryList[tab.position].categoryId
                                            getSubCatalogDetails(id!!)
                                        }
                                        1 -> {
                                            if (tab.position == 0) {
                                                getRecommendedDetails(appPreferences!!.getInt("STORE_ID")!!)
                                            } else {
                                                // With shopRecommended 1, tab 0 is "Recommended", so
                                                // category tabs are shifted by one. For example, tab
                                                // 3 maps to newCategoryList[2].
                                                val id = newCategoryList[tab.position - 1].categoryId
                                                getSubCatalogDetails(id!!)
                                            }
                                        }
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab) {}
                                override fun onTabReselected(tab: TabLayout.Tab) {}
                            })
                        } else {
                            // Categories were returned, but none passed the filter, so the
                            // empty-menu layout is shown.
                            activitySingleShopPageBinding!!.noTabLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding!!.browseMenu.visibility = View.GONE
                            activitySingleShopPageBinding!!.productsLayout.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding!!.noTabLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding!!.browseMenu.visibility = View.GONE
                        activitySingleShopPageBinding!!.productsLayout.visibility = View.GONE
                    }
                } catch (AIOOBE: ArrayIndexOutOfBoundsException) {
                    AIOOBE.printStackTrace()
                } catch (NASE: NegativeArraySizeException) {
                    NASE.printStackTrace()
                } catch (ASE: ArrayStoreException) {
                    ASE.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A null result is treated the same as an empty category list.
                activitySingleShopPageBinding!!.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding!!.browseMenu.visibility = View.GONE
                activitySingleShopPageBinding!!.productsLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Called on swipe up. It reveals the product list and keeps the loading screen hidden.
     */
    fun showShimmer() {
        val llBottom = activitySingleShopPageBinding.productsRecyclerview
        llBottom.visibility=View.VISIBLE
        findViewById<LinearLayout>(R.id.loading_screen).visibility=View.GONE
    }
    /**
     * Called on swipe down. It only hides the loading screen and leaves the product list
     * visibility unchanged.
     */
    fun hideShimmer() {
         findViewById<LinearLayout>(R.id.loading_screen).visibility=View.GONE
    }

    private fun getRecentProducts(finalShopId: Int) {
        // ViewModelProviders.of(this) returns the same view model for this activity. Each call
        // still registers one more observer on its live data, and every observer rebuilds the list
        // on each update.
        val getRecentProductViewModel: GetRecentProductViewModel =
            ViewModelProviders.of(this).get(GetRecentProductViewModel::class.java)
        getRecentProductViewModel.init()
        getRecentProductViewModel.getRecentProduct(
            this,
            finalShopId,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // The filter switch is read when the data arrives, not when the request is made, so its
        // state at delivery time decides which products are shown.
        getRecentProductViewModel.getRecentProductLiveData()!!.observe(this, Observer {
            if (it != null) {
                // A null product list inside a non-null response throws here, before the try block
                // below.
                val allProductsArrayList = it.allProductsArrayList!!
                // Active products come first, the rest are appended after them
                val updatedAllProductsArrayList = arrayListOf<AllProducts>()
                val disabledProductsArrayList = arrayListOf<AllProducts>()
                // The server order is kept within each group. For example, statuses [0, 1, 0, 1]
                // for items A, B, C, D produce B, D, A, C.
                for (i in allProductsArrayList.indices) {
                    if (activitySingleShopPageBinding.filter.isChecked) {
                        // When the filter switch is checked, only products with productType 1 are
                        // kept. In both modes productDisable must be 0, so any product with a
                        // non-zero productDisable never reaches the list.
                        if (allProductsArrayList[i].productDisable == 0 && allProductsArrayList[i].productType == "1".toInt()) {
                            if (allProductsArrayList[i].productStatus == 1) {
                                updatedAllProductsArrayList.add(allProductsArrayList[i])
                            } else {
                                disabledProductsArrayList.add(allProductsArrayList[i])
                            }
                        }
                    } else {
                        if (allProductsArrayList[i].productDisable == 0) {
                            if (allProductsArrayList[i].productStatus == 1) {
                                updatedAllProductsArrayList.add(allProductsArrayList[i])
                            } else {
                                disabledProductsArrayList.add(allProductsArrayList[i])
                            }
                        }
                    }
                }
                try {
                    // Appending after the loop puts every entry whose productStatus is not 1
                    // behind all active ones, whatever their original position.
                    updatedAllProductsArrayList.addAll(disabledProductsArrayList)
                    if (updatedAllProductsArrayList.isNotEmpty()) {
                        activitySingleShopPageBinding.repeatProductLayout.visibility = View.GONE
                        // Every delivery builds a new layout manager and adapter, so the previous
                        // list is replaced as a whole rather than updated.
                        activitySingleShopPageBinding.repeatProductRecyclerview.layoutManager =
                            LinearLayoutManager(
                                this,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        // This list is given 0 as the last adapter argument, while the category
                        // list is given 1. That is the only difference between the two adapter
                        // setups.
                        val serviceProductsAdapter = ServiceProductsAdapter(
                            this@AllServiceProductsDetails,
                            updatedAllProductsArrayList, 0
                        )
                        activitySingleShopPageBinding.repeatProductRecyclerview.adapter =
                            serviceProductsAdapter
                        // With nested scrolling off, the enclosing scroll container handles
                        // scrolling, and the list does not fling on its own.
                        activitySingleShopPageBinding.repeatProductRecyclerview.isNestedScrollingEnabled =
                            false
                        // The item animator only affects later item changes. The entry animation
                        // for the first display comes from ApiUtils.loadAnimation.
                        activitySingleShopPageBinding.repeatProductRecyclerview.itemAnimator =
                            SlideInLeftAnimator(OvershootInterpolator(1f))
                        ApiUtils.loadAnimation(activitySingleShopPageBinding.repeatProductRecyclerview)
                    } else {
                        activitySingleShopPageBinding.repeatProductLayout.visibility = View.GONE
                    }
                } catch (aIOE: ArrayIndexOutOfBoundsException) {
                    aIOE.printStackTrace()
                } catch (nASE: NegativeArraySizeException) {
                    nASE.printStackTrace()
                } catch (aSE: ArrayStoreException) {
                    aSE.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A null response hides the repeat section, just as an empty result does.
                activitySingleShopPageBinding.repeatProductLayout.visibility = View.GONE
            }
        })
    }

    internal fun getSubCatalogDetails(finalCatalogId: Int) {
        // The shimmer and the loading indicator stay visible until the observer receives a
        // response. Each branch below hides both of them again.
        showShimmer()
        activitySingleShopPageBinding.productLoading.visibility = View.VISIBLE
        val getCategoryProductViewModel: GetCategoryProductViewModel =
            ViewModelProviders.of(this).get(GetCategoryProductViewModel::class.java)
        getCategoryProductViewModel.init()
        getCategoryProductViewModel.getCategoryProduct(
            this,
            finalCatalogId,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // The live data is observed with this activity as the lifecycle owner, so updates stop
        // when the activity is destroyed.
        getCategoryProductViewModel.getCategoryProductLiveData()!!
            .observe(this, Observer {
                if (it != null) {
                    val allProductsArrayList = it.allProductsArrayList!!
                    // Active products come first, the rest are appended after them
                    val updatedAllProductsArrayList = arrayListOf<AllProducts>()
                    val disabledProductsArrayList = arrayListOf<AllProducts>()
                    for (i in allProductsArrayList.indices) {
                        if (activitySingleShopPageBinding.filter.isChecked) {
                            if (allProductsArrayList[i].productDisable == 0 && allProductsArrayList[i].productType == "1".toInt()) {
                                if (allProductsArrayList[i].productStatus == 1) {
                                    updatedAllProductsArrayList.add(allProductsArrayList[i])
                                } else {
                                    disabledProductsArrayList.add(allProductsArrayList[i])
                                }
                            }
                        } else {
                            if (allProductsArrayList[i].productDisable == 0) {
                                if (allProductsArrayList[i].productStatus == 1) {
                                    updatedAllProductsArrayList.add(allProductsArrayList[i])
                                } else {
                                    disabledProductsArrayList.add(allProductsArrayList[i])
                                }
                            }
                        }
                    }
                    try {
                        updatedAllProductsArrayList.addAll(disabledProductsArrayList)

                        if (updatedAllProductsArrayList.isNotEmpty()) {
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            hideShimmer()
                            activitySingleShopPageBinding.productsRecyclerview.layoutManager =
                                LinearLayoutManager(
                                    this,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            // The product list and the no-service layout are always switched
                            // together, so exactly one of them is visible after a response.
                            activitySingleShopPageBinding.productsRecyclerview.visibility =
                                View.VISIBLE
                            activitySingleShopPageBinding.noServiceLayout.visibility =
                                View.GONE
                            val serviceProductsAdapter = ServiceProductsAdapter(
                                this@AllServiceProductsDetails,
                                updatedAllProductsArrayList, 1
                            )
                            activitySingleShopPageBinding.productsRecyclerview.adapter =
                                serviceProductsAdapter
                            activitySingleShopPageBinding.productsRecyclerview.isNestedScrollingEnabled =
                                false
                            activitySingleShopPageBinding.productsRecyclerview.itemAnimator =
                                SlideInLeftAnimator(OvershootInterpolator(1f))
                            ApiUtils.loadAnimation(activitySingleShopPageBinding.productsRecyclerview)
                        } else {
                            // An empty result after filtering shows the no-service layout, even
                            // when the server returned products that the filter removed.
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            hideShimmer()
                            activitySingleShopPageBinding.productsRecyclerview.visibility =
                                View.GONE
                            activitySingleShopPageBinding.noServiceLayout.visibility =
                                View.VISIBLE
                        }
                    } catch (aIOE: ArrayIndexOutOfBoundsException) {
                        aIOE.printStackTrace()
                    } catch (nASE: NegativeArraySizeException) {
                        nASE.printStackTrace()
                    } catch (aSE: ArrayStoreException) {
                        aSE.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A null response is handled the same way as an empty list: loading stops and
                    // the no-service layout is shown.
                    activitySingleShopPageBinding.productLoading.visibility = View.GONE
                    hideShimmer()
                    activitySingleShopPageBinding.productsRecyclerview.visibility = View.GONE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                }
            })
    }

    fun getRecommendedDetails(shopID: Int) {
        showShimmer()
        activitySingleShopPageBinding.productLoading.visibility = View.VISIBLE

        val model = ViewModelProviders.of(this).get(GetRecommendedProductViewModel::class.java)
        // init() runs on each call before the request. The provider returns the same ViewModel for
        // this activity every time.
        model.init()
        model.getRecommendedProduct(
            this,
            shopID,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        // Builds one observer on every call, so calling this again for the same activity adds
        // another observer to the same LiveData and each update then rebuilds the list once per
        // observer.
        model.getRecommendedProductLiveData()!!
            .observe(this) { details ->

                if (details != null) {
                    val allProductsArrayList = details.allProductsArrayList
                    val activeProducts = ArrayList<AllProducts>()
                    val inactiveProducts = ArrayList<AllProducts>()

                    // Keep enabled products (only type 1 when the filter is on),
                    // split by status so active ones come first
                    for (i in 0 until allProductsArrayList!!.size) {
                        // The switch state is read when the data arrives, not when the request was
                        // made. Toggling it later has no effect until LiveData delivers again.
                        if (activitySingleShopPageBinding.filter.isChecked) {
                            // A product with a null productDisable is skipped in both branches.
                            // Only a value of 0 lets it through.
                            if (allProductsArrayList[i].productDisable != null) {
                                if (allProductsArrayList[i].productDisable == "0".toInt()
                                    && allProductsArrayList[i].productType != null
                                ) {
                                    // With the filter on, a product with a null productType is
                                    // excluded, and so is any type other than 1.
                                    if (allProductsArrayList[i].productType == "1".toInt()) {
                                        // Any productStatus other than 1, including null, counts
                                        // as inactive rather than being dropped.
                                        if (allProductsArrayList[i].productStatus == 1) {
                                            activeProducts.add(allProductsArrayList[i])
                                        } else {
                                            inactiveProducts.add(allProductsArrayList[i])
                                        }
                                    }
                                }
                            }
                        } else if (allProductsArrayList[i].productDisable != null) {
                            if (allProductsArrayList[i].productDisable == "0".toInt()) {
                                if (allProductsArrayList[i].productStatus == 1) {
                                    activeProducts.add(allProductsArrayList[i])
                                } else {
                                    inactiveProducts.add(allProductsArrayList[i])
                                }
                            }
                        }
                    }

                    try {
                        // Appending inactive products after active ones is what puts active items
                        // at the top. Both lists keep the server's order within their own group.
                        activeProducts.addAll(inactiveProducts)
                        val shownProducts = ArrayList<AllProducts>()
                        // At most 40 products are shown. With 55 filtered products the first 40
                        // are kept, and because inactive ones were appended after active ones,
                        // inactive items are the first to be dropped.
                        if (activeProducts.size < 40) {
                            shownProducts.addAll(activeProducts)
                        } else {
                            for (i in 0 until activeProducts.size) {
                                if (i < 40) {
                                    shownProducts.add(activeProducts[i])
                                }
                            }
                        }

                        // An empty result, whether nothing came back or everything was filtered
                        // out, gets the same empty-state views as a null response.
                        if (shownProducts.isNotEmpty()) {
                            hideShimmer()
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            activitySingleShopPageBinding.productsRecyclerview.layoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            activitySingleShopPageBinding.productsRecyclerview.visibility = View.VISIBLE
                            activitySingleShopPageBinding.noServiceLayout.visibility = View.GONE
                            val adapter = ServiceProductsAdapter(this, shownProducts, 1)
                            activitySingleShopPageBinding.productsRecyclerview.adapter = adapter
                            // Nested scrolling is turned off so that the list scrolls together
                            // with its parent instead of on its own.
                            activitySingleShopPageBinding.productsRecyclerview.isNestedScrollingEnabled = false
                            activitySingleShopPageBinding.productsRecyclerview.itemAnimator =
                                SlideInLeftAnimator(OvershootInterpolator(1f))
                            ApiUtils.loadAnimation(activitySingleShopPageBinding.productsRecyclerview)
                        } else {
                            activitySingleShopPageBinding.productLoading.visibility = View.GONE
                            hideShimmer()
                            activitySingleShopPageBinding.productsRecyclerview.visibility = View.GONE
                            activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                        }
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
                    activitySingleShopPageBinding.productLoading.visibility = View.GONE
                    hideShimmer()
                    activitySingleShopPageBinding.productsRecyclerview.visibility = View.GONE
                    activitySingleShopPageBinding.noServiceLayout.visibility = View.VISIBLE
                }
            }
    }


    fun loadShopList(hotel_id: Int) {

        // The network is checked once, up front. When it is down, nothing loads until the dialog
        // reports a connection.
        if (ApiUtils.hasNetwork(this)) {

            loadServices(hotel_id)

        } else {

            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // loadServices runs when a connection is reported, and runOnUiThread
                        // moves it onto the main thread because the callback may arrive on another
                        // thread.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                loadServices(hotel_id)
                            }
                        }

                    }

                    // The dialog cannot be dismissed, so the user has to wait here until a
                    // connection is reported.
                    cancelable = false

                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"

                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText =
                        "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage =
                        "You have turned on the airplane mode."
                    pleaseTurnOffText =
                        "Please turn off"
                    airplaneModeOffButtonText =
                        "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()

        }

    }

    /**
     * Fetches coupons (when the login flag is set) and the shop details for hotel_id. Both
     * requests send the stored home coordinates and token, and fail with a NullPointerException if
     * the coordinates are absent.
     */
    private fun loadServices(hotel_id: Int) {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ")"
    // Avoids repeating the maker in the label. For example, MANUFACTURER "Google" with a MODEL
    // starting with "Google" gives just the capitalised model string, while otherwise the
    // manufacturer is prefixed.
    val deviceName = if (model.startsWith(manufacturer)) {
    capitalize(model)
    } else {
    capitalize(manufacturer) + " " + model
    }
    Log.e("Demo Eats User", deviceName)
    if (appPreferences!!.getBool("New_AppLogin")) {
    activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE
    val couponsDetailsViewModel = ViewModelProviders.of(this).get<GetSingleShopCouponsDetailsViewModel>(GetSingleShopCouponsDetailsViewModel::class.java)
    couponsDetailsViewModel.init()
    couponsDetailsViewModel
    .getSingleShopCouponsDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!,
    appPreferences!!.getStr("HOME_USER_LONG")!!, appPreferences!!.getInt("STORE_ID")!!,
    "$deviceName (version - 1.1.1)", "${appPreferences!!.getStr("USERTOKEN")}", appPreferences!!)
    // A null body or an empty coupon list hides the coupon strip instead of leaving an empty
    // section visible.
    couponsDetailsViewModel.getSingleShopCouponsDetailsLiveData()!!.observe(this, Observer { dataBean: GetSingleShopCouponsList? ->
    if (dataBean != null) {
    val shopCoupons: List<Coupon>? = dataBean.shopCoupon
    if (shopCoupons != null && !shopCoupons.isEmpty()) {
    getCouponList(shopCoupons)
    } else {
    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
    } else {
    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
    })
    getPastOrderDetails()
    } else {
    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
    val mViewModel = ViewModelProviders.of(this).get<GetSingleShopDetailsViewModel>(GetSingleShopDetailsViewModel::class.java)
        mViewModel.init()
        mViewModel
                .getSingleShopDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!,
                        appPreferences!!.getStr("HOME_USER_LONG")!!, hotel_id, "$deviceName (version - 1.1.1)", "${appPreferences!!.getStr("USERTOKEN")}", appPreferences!!)
        // When the response has data but getNearByArrayList is null, nothing on screen changes.
        // Only a null response switches to the "not available" state.
        mViewModel.getSingleShopDetailsLiveData()!!.observe(this, Observer { dataBean: GetNearByDetails? ->
            if (dataBean != null) {
                val nearByArrayListBean: GetNearBy? = dataBean.getNearByArrayList
                if (nearByArrayListBean != null) {
                    activitySingleShopPageBinding.servicesDetails.visibility = View.VISIBLE
                    // shopId is force-unwrapped here, before the null check further down, so a
                    // response with a null shopId throws at this line.
                    loadCombo(nearByArrayListBean.shopId!!)
                    getRecentProducts(nearByArrayListBean.shopId!!)
                    loadCategory(nearByArrayListBean.shopId!!, nearByArrayListBean.shopRecommended)
                    if (nearByArrayListBean.shopRecommended != null && nearByArrayListBean.shopRecommended == 1) {
                        // This reads STORE_ID before it is overwritten with this shop's id further
                        // down, so the recommended list uses the previously stored id, not
                        // nearByArrayListBean.shopId.
                        val storeId = appPreferences!!.getInt("STORE_ID")!!
                        getRecommendedDetails(storeId)
                        getOrderStatus()
                    }
                    // Later screens read STORE_ID from preferences, so this response updates it
                    // only when shopId is non-null.
                    if (nearByArrayListBean.shopId != null) appPreferences!!.setInt("STORE_ID", nearByArrayListBean.shopId!!)
                    if (nearByArrayListBean.shopName != null && nearByArrayListBean.shopName != "") activitySingleShopPageBinding.shopName.text = nearByArrayListBean.shopName else {
                        activitySingleShopPageBinding.shopName.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopDescription != null && nearByArrayListBean.shopDescription != "") {
                        activitySingleShopPageBinding.shopDescription.text = nearByArrayListBean.shopDescription
                    } else {
                        activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopAddress != null && nearByArrayListBean.shopAddress != "") {
                        activitySingleShopPageBinding.shopAddress.text = nearByArrayListBean.shopAddress
                    } else {
                        activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                        activitySingleShopPageBinding.addressIcon2.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopLicense != null) {
                        activitySingleShopPageBinding.licenceLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding.licenceNumber.text = "Licence No " + nearByArrayListBean.shopLicense
                    } else {
                        activitySingleShopPageBinding.licenceLayout.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopCoupon != null && nearByArrayListBean.shopCoupon!!.isNotEmpty()) {
                        activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                        // All four branches below build the badge the same way: offerPercentage 0
                        // shows the flat amount, e.g. "₹ 50 OFF", otherwise e.g. "10% OFF". The
                        // delivery_charge value only picks the branch; it never changes the text.
                        if (nearByArrayListBean.shopCoupon!![0].delivery_charge != null) if (nearByArrayListBean.shopCoupon!![0].delivery_charge == 0) {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        } else if (nearByArrayListBean.shopCoupon!![0].delivery_charge == 1) {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        } else {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        } else {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        }
                    } else {
                        activitySingleShopPageBinding.offer.visibility = View.GONE
                    }


                    if (nearByArrayListBean.shopBrand != null) {
                        if (nearByArrayListBean.shopBrand == 1) activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE else activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                    }
                    // A failed image request is printed and ignored, so the rest of the shop
                    // details still load.
                    try {
                        Glide.with(this).load(nearByArrayListBean.shopImage)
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
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A shop counts as open only when shopStatus is 1 and available_status is also
                    // 1. Any other shopStatus shows the closed overlay. A null shopStatus leaves
                    // the overlay as it was.
                    if (nearByArrayListBean.shopStatus != null) {
                        if (nearByArrayListBean.shopStatus == 1) {
                            if (nearByArrayListBean.available_status == 1) {
                                activitySingleShopPageBinding.closedLayout.visibility = View.GONE
                            } else {
                                activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                            }
                        } else {
                            activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                        }
                    }
                    if (nearByArrayListBean.shopName != null && nearByArrayListBean.shopName != "") {
                        activitySingleShopPageBinding.serviceName.text = nearByArrayListBean.shopName + ""
                        activitySingleShopPageBinding.searchTitle.text = nearByArrayListBean.shopName
                    }
                    if (nearByArrayListBean.shopDescription != null && nearByArrayListBean.shopDescription != "") {
                        activitySingleShopPageBinding.serviceSpecial.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceSpecial.text = nearByArrayListBean.shopDescription + ""
                    } else {
                        activitySingleShopPageBinding.serviceSpecial.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopLocation != null && nearByArrayListBean.shopLocation != "") {
                        activitySingleShopPageBinding.cityName.text = nearByArrayListBean.shopLocation + ""
                    }
                    activitySingleShopPageBinding.serviceSpecial1.visibility = View.GONE
                    if (nearByArrayListBean.shopRating != null) {
                        activitySingleShopPageBinding.hotelRating.text = "" + nearByArrayListBean.shopRating
                    }
                    if (nearByArrayListBean.shopForTwo != null) {
                        // The "for two" text is set even when the amount is 0, but its layout is
                        // hidden in that case.
                        if (nearByArrayListBean.shopForTwo != 0f) activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE else activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                        activitySingleShopPageBinding.fortwo.text = resources.getString(R.string.amount_symbol) + " " + nearByArrayListBean.shopForTwo + " for two"
                    }
                    if (nearByArrayListBean.shopPreparationTime != null) {
                        activitySingleShopPageBinding.deliveryTime.text = nearByArrayListBean.shopPreparationTime.toString() + " mins"
                    }
                    if (nearByArrayListBean.shopDistance != null && nearByArrayListBean.shopDistance != "") {
                        activitySingleShopPageBinding.distance.text = nearByArrayListBean.shopDistance + ""
                    }
                    // Timing rows start hidden. They are shown below only when both open and close
                    // times are non-empty, or when a status message replaces them.
                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.GONE
                    activitySingleShopPageBinding.serviceTiming.visibility = View.GONE
                    if (nearByArrayListBean.shopExclusive != null) {
                        if (nearByArrayListBean.shopExclusive == 1) activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE else activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    } else activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    if (nearByArrayListBean.shop_open_time != null && nearByArrayListBean.shop_open_time != "" && nearByArrayListBean.shop_close_time != null && nearByArrayListBean.shop_close_time != "") {
                        activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.shop_open_time + " - " + nearByArrayListBean.shop_close_time
                    }
                    // availableStatus and shopStatus keep their previous values (initially 0) when
                    // the response omits them.
                    if (nearByArrayListBean.available_status != null) {
                        availableStatus = nearByArrayListBean.available_status
                    }
                    // The closed message (shopStatus 0) and the availability message (shopStatus
                    // 1) are written after the open–close timing, so they overwrite that text. Red
                    // marks unavailability. The primary colour is used when the shop is available
                    // but still sends a message.
                    if (nearByArrayListBean.shopStatus != null) {
                        shopStatus = nearByArrayListBean.shopStatus
                        if (nearByArrayListBean.shopStatus == 0) {
                            if (nearByArrayListBean.shopMessage != null && nearByArrayListBean.shopMessage != "") {
                                activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.shopMessage
                                activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                            }
                        } else if (nearByArrayListBean.shopStatus == 1) {
                            if (nearByArrayListBean.available_status != 1) {
                                if (nearByArrayListBean.available_message != null && nearByArrayListBean.available_message != "") {
                                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                    activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.available_message
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            } else {
                                if (nearByArrayListBean.available_message != null && nearByArrayListBean.available_message != "") {
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.available_message
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                            }
                        }
                    }
                }
            } else {
                // With no shop data, the main, menu, product and details areas are hidden and only
                // the red "not available" message and toast remain.
                activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.browseMenu.visibility = View.GONE
                activitySingleShopPageBinding.productsLayout.visibility = View.GONE
                activitySingleShopPageBinding.servicesDetails.visibility = View.GONE
                activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming.text = "Shop Details not available"
                activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                showCustomToast(Toast(this), "Shop Details not available", this)
            }
        })
    }

    private fun getPastOrderDetails() {
        val input = CategoryInput()
        // Both the preference lookup and its result are forced non-null, so this throws before any
        // request if appPreferences is unset.
        input.shopId = appPreferences!!.getInt("STORE_ID")!!
        try {
            val apiService =
                ApiUtils.apiService(this)
            apiService.getPastOrderDetails(
                appPreferences!!.getStr("USERTOKEN").toString(),
                input
            )
                .enqueue(object : Callback<GetPastOrderDetails> {
                    override fun onResponse(
                        call: Call<GetPastOrderDetails>,
                        response: Response<GetPastOrderDetails>
                    ) {
                        // A non-empty "authorization" header replaces the stored USERTOKEN, so
                        // later calls send the refreshed token; a missing or empty header keeps
                        // the old one.
                        val token = response.headers()["authorization"]
                        if (token != null && token != "") {
                            appPreferences!!.setStr("USERTOKEN", token.toString())
                        }
                        // Any failure path (non-2xx, empty list or onFailure) hides
                        // pastOrderLayout, so the section only shows when there is at least one
                        // past order to list.
                        if (response.isSuccessful) {
                            // A successful response is assumed to carry a body and a non-null
                            // getOrders list; either being null throws inside the callback rather
                            // than hiding the layout.
                            val getOrdersDetails = response.body()!!
                            val getPastOrder: List<GetPastOrder> = getOrdersDetails.getOrders!!
                            if (getPastOrder.isNotEmpty()) {
                                activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.VISIBLE

                                activitySingleShopPageBinding.pastorderRecyclerview!!.layoutManager =
                                    LinearLayoutManager(
                                        this@AllServiceProductsDetails,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                val orderDetailsAdapter = GetPastOrderDetailsAdapter(
                                    this@AllServiceProductsDetails,
                                    getPastOrder
                                )
                                activitySingleShopPageBinding.pastorderRecyclerview!!.adapter = orderDetailsAdapter
                                // Nested scrolling is off so the horizontal list does not take
                                // vertical scroll gestures from the enclosing page.
                                activitySingleShopPageBinding.pastorderRecyclerview!!.isNestedScrollingEnabled = false
                                ApiUtils.loadAnimation(activitySingleShopPageBinding.pastorderRecyclerview!!)
                            } else {
                                activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.GONE
                            }
                        } else {
                            activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.GONE
                        }
                    }

                    override fun onFailure(call: Call<GetPastOrderDetails>, t: Throwable) {
                        activitySingleShopPageBinding.pastOrderLayout!!.visibility = View.GONE
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeId() {
        activitySingleShopPageBinding.servicesDetails!!.visibility = View.GONE
    }

    /**
     * The toast text comes from R.id.text in custom_toast; the layout replaces the default toast
     * view and is shown 250 px above the bottom edge.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )

        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message

        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    fun showCustomToast(toast: Toast, message: String, activity: Activity) = toast.showCustomToast(message, activity)

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun RepeatCartDialog(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addTOBag: LinearLayout,
        value: Int
    ) {
        val layoutInflaterAndroid =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = layoutInflaterAndroid.inflate(R.layout.dialog_repeat_screen, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        // show() can fail when the activity window is gone; each failure is only logged and the
        // method carries on wiring the views.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val shopImage: RoundedImageView = dialogView.findViewById(R.id.shop_image)
        val vegNon: AppCompatImageView = dialogView.findViewById(R.id.veg_non)
        val productName: AppCompatTextView = dialogView.findViewById(R.id.product_name)
        val productDescription: AppCompatTextView =
            dialogView.findViewById(R.id.product_description)
        val viewMore: AppCompatTextView = dialogView.findViewById(R.id.view_more)

        if (allProducts.productType != null) {

            // Only 0 and 1 set an icon; any other productType leaves vegNon with its layout
            // default.
            when (allProducts.productType) {
                0 -> {
                    vegNon.setImageResource(R.drawable.nonveg)
                }
                1 -> {
                    vegNon.setImageResource(R.drawable.veg)
                }
            }
        }
        if (allProducts.productName != null && allProducts.productName != "") {
            productName.text = allProducts.productName!!.capitalize()
            productName.isSelected = true
        }
        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            productDescription.visibility = View.VISIBLE
            productDescription.text = allProducts.productDescription!!.capitalize()
        } else {
            productDescription.visibility = View.GONE
            viewMore.visibility = View.GONE
        }
        // viewMore ends up hidden in both branches, so its click toggle below is not reachable
        // from the shown flow.
        viewMore.visibility = View.GONE

        viewMore.setOnClickListener {
            // The toggle keys off maxLines == 2: at 2 it expands to unlimited lines, otherwise it
            // collapses back to 2. The underline flag is OR-ed in both branches, so it stays set.
            if (productDescription.maxLines == 2) {
                productDescription.maxLines = Integer.MAX_VALUE
                viewMore.text = "Hide"
                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                productDescription.maxLines = 2
                viewMore.text = "Read More"
                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }

        }
        if (allProducts.productImage != null && allProducts.productImage != "") {
            shopImage.visibility = View.VISIBLE
            try {
                val picassoImageLoader = Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                picassoImageLoader.into(shopImage, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                    }

                    override fun onError(e: Exception?) {
                        // Retry without resizing when the sized load fails
                        Picasso.get().load(allProducts.productImage)
                            .placeholder(R.drawable.banner_loading)
                            .into(shopImage)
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
            shopImage.visibility = View.GONE
        }

        val noBtn: AppCompatTextView = dialogView.findViewById(R.id.no_btn)
        val yesBtn: AppCompatTextView = dialogView.findViewById(R.id.yes_btn)
        val question1: AppCompatTextView = dialogView.findViewById(R.id.question1)
        val question2: AppCompatTextView = dialogView.findViewById(R.id.question2)
        val question3: AppCompatTextView = dialogView.findViewById(R.id.question3)
        question1.text = "You already added this product in cart."
        var details = ""
        question2.visibility = View.VISIBLE
        // The "0" argument is passed to both cart lookups; productId and shopId must be non-null
        // or the dialog throws here.
        val cartAddonsModel = orderProductDatabase!!.getRecipeAddonsPresent(
            allProducts.productId!!.toString(),
            allProducts.shopId!!.toString(),
            "0"
        )
        val getCartProducts =
            orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
        // Joins the cart price names with commas and ends with a period, e.g. names A, B, C give
        // "A,B,C."; an empty list leaves details as "".
        for (i in 0 until getCartProducts.size) {
            if (i == getCartProducts.size - 1) {
                details += getCartProducts[i].priceName + "."
            } else {
                details += getCartProducts[i].priceName + ","
            }
        }
        // The addon line is always shown even if addonName is empty, while the beverage line is
        // shown only when beveragesName is non-empty.
        question2.text = "$details Addons - ${cartAddonsModel.addonName}"
        if (cartAddonsModel.beveragesName != null && cartAddonsModel.beveragesName != "") {
            question3.visibility = View.VISIBLE
            question3.text = "$details Beverages - ${cartAddonsModel.beveragesName}"
        } else {
            question3.visibility = View.GONE
        }
        yesBtn.text = "Repeat"
        noBtn.text = "I'll Choose"
        noBtn.setOnClickListener {
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
            LoadAddonsProducts(allProducts, numberPicker, addTOBag)
        }
        yesBtn.setOnClickListener {
            repeatCartDialog(dialog, this, allProducts, value, numberPicker, addTOBag, it)
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
        }
        // show() runs a second time after all views are filled; if the sheet is already showing,
        // this call changes nothing.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Closes the bottom sheet, then either updates the single cart line of the product with the
    // chosen quantity, or asks whether to edit the product's multiple cart lines in the cart.
    private fun repeatCartDialog(
        registerBottomSheetDialog: BottomSheetDialog,
        activity: AllServiceProductsDetails,
        productsItem: AllProducts,
        sumCheckQtyDouble: Int,
        numberPicker: NumberPicker,
        llAddToBag: LinearLayout,
        view: View
    ) {
        registerBottomSheetDialog.setDismissWithAnimation(true)
        registerBottomSheetDialog.dismiss()
        // The "0" argument is passed the same way to every cart query and update here, so all of
        // them act on the same set of lines.
        val cartProductsList = activity.orderProductDatabase!!.cartProduct(
            productsItem.productId!!.toString(),
            "0"
        )!!
        // With no cart line for the product, nothing is updated and no dialog appears; the bottom
        // sheet is still dismissed.
        if (cartProductsList.isNotEmpty()) {
            if (cartProductsList.size == 1) {
                activity.orderProductDatabase!!.updateCart(
                    sumCheckQtyDouble.toString(),
                    cartProductsList[0].cartId!!,
                    "0"
                )
                // Re-reads the product's cart lines after the update so the picker shows the
                // stored total, not the requested value; with one line the sum equals that line's
                // quantity, e.g. 3.
                val cartProductsList1 = activity.orderProductDatabase!!.cartProduct(
                    productsItem.productId!!.toString(),
                    "0"
                )!!
                val size: Int = cartProductsList1.size
                var qty = 0
                for (cartCount in 0 until size) {
                    // Quantities are stored as strings; a null or non-numeric value throws here.
                    qty += cartProductsList1[cartCount].noQuantity!!.toInt()
                }
                numberPicker.setValue(qty)
                activity.getOrderStatus()

                // Once the product is in the cart, the quantity picker replaces the add button.
                numberPicker.visibility = View.VISIBLE
                llAddToBag.visibility = View.GONE

            } else {

                // Several cart lines for one product cannot be merged into one quantity, so the
                // user is sent to the cart to edit them instead.
                val dialogQuestion = Dialog(activity)
                dialogQuestion.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialogQuestion.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogQuestion.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation
                dialogQuestion.setContentView(com.melviren.android.R.layout.dialog_ques_screen)
                // Not cancelable, so the dialog closes only through the two buttons.
                dialogQuestion.setCancelable(false)
                dialogQuestion.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val no = dialogQuestion.findViewById(R.id.no_btn) as AppCompatTextView
                val yes = dialogQuestion.findViewById(R.id.yes_btn) as AppCompatTextView
                val questionText1 =
                    dialogQuestion.findViewById(R.id.question1) as AppCompatTextView
                val questionText2 =
                    dialogQuestion.findViewById(R.id.question2) as AppCompatTextView
                questionText2.visibility = View.VISIBLE
                questionText2.text = "Multiple customized products added to your cart"
                questionText1.text = "Do you want edit this product in cart?"
                yes.text = "Proceed"
                no.text = "Cancel"

                no.setOnClickListener {
                    if (dialogQuestion.isShowing)
                        dialogQuestion.dismiss()
                }
                yes.setOnClickListener {

                    if (dialogQuestion.isShowing)
                        dialogQuestion.dismiss()

                    activity.startActivity(
                        Intent(
                            activity,
                            CartListActivity::class.java
                        ).putExtra("activity", "AllProductActivity")
                    )
                    // Finishing before the transition call lets the slide animation apply to
                    // leaving this screen.
                    activity.finish()
                    activity.overridePendingTransition(
                        com.melviren.android.R.anim.slide_in_right,
                        com.melviren.android.R.anim.slide_out_left
                    )
                }

                // Showing can throw when the activity's window is gone; the exceptions are only
                // logged, so the dialog is simply not shown and no cart change is made.
                try {
                    dialogQuestion.show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException){
                    e.printStackTrace()
                }
                catch (e: RuntimeException){
                    e.printStackTrace()
                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the picker bottom sheet for one product. The chosen variation is held in
     * AppPreferences under the Product_variation_* keys. The addon and beverage choices are held
     * in the parallel lists on this class. Add to cart reads from both places when the yes button
     * is tapped.
     */
    private fun LoadAddonsProducts(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        // Clear the variation left from a previous product. The yes button treats an id of 0 as
        // "nothing chosen", so a stale id would let a product be added with another product's
        // variation.
        appPreferences!!.setInt("Product_variation_id", 0)
        appPreferences!!.setStr("Product_variation_name", "")
        appPreferences!!.setFloat("Product_variation_amount", 0.0f)
        appPreferences!!.setFloat("Product_var_amount_without_tax", 0.0f)
        // The four addon lists and the four beverage lists are read by the same index when joined.
        // They are cleared together so every entry keeps its name, id and amounts at one position.
        addonsArray.clear()
        addonsNameArray.clear()
        addonsAmountArray.clear()
        addonsAmountArrayWithoutVAT.clear()
        beverageArray.clear()
        beverageNameArray.clear()
        beverageAmountArray.clear()
        beverageAmountArrayWithoutVAT.clear()

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.dialog_addon_layout, null)
        val addonsDialog = BottomSheetDialog(this)
        addonsDialog.setContentView(view)
        addonsDialog.setCancelable(true)
        addonsDialog.show()

        val vegNonVegImage = view.findViewById<AppCompatImageView>(R.id.veg_non)
        val productNameText = view.findViewById<AppCompatTextView>(R.id.product_name)
        val productDescriptionText = view.findViewById<AppCompatTextView>(R.id.product_description)
        val viewMoreText = view.findViewById<AppCompatTextView>(R.id.view_more)
        view.findViewById<RoundedImageView>(R.id.close).setOnClickListener {
            addonsDialog.dismissWithAnimation = true
            addonsDialog.dismiss()
        }
        val variationLayout = view.findViewById<LinearLayout>(R.id.variation_layout)
        val variationRecyclerView = view.findViewById<RecyclerView>(R.id.variation_recyclerview)
        val addonsLayout = view.findViewById<LinearLayout>(R.id.addons_layout)
        val beverageLayout = view.findViewById<LinearLayout>(R.id.beverage_layout)
        val addonsRecyclerView = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
        val beverageRecyclerView = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
        val yesBtn = view.findViewById<AppCompatTextView>(R.id.yes_btn)
        val shopImage = view.findViewById<RoundedImageView>(R.id.shop_image)

        if (allProducts.productType != null) {
            if (allProducts.productType == 0) {
                vegNonVegImage.setImageResource(R.drawable.nonveg)
            } else if (allProducts.productType == 1) {
                vegNonVegImage.setImageResource(R.drawable.veg)
            }
        }

        if (allProducts.productName != null && allProducts.productName != "") {
            productNameText.text = allProducts.productName!!.capitalize()
            productNameText.isSelected = true
        }

        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            productDescriptionText.visibility = View.VISIBLE
            productDescriptionText.text = allProducts.productDescription!!.capitalize()
        } else {
            viewMoreText.visibility = View.GONE
            productDescriptionText.visibility = View.GONE
        }
        // Read More starts hidden whatever the description. The listener below only takes effect
        // once the link is shown.
        viewMoreText.visibility = View.GONE
        viewMoreText.setOnClickListener {
            // A limit of 2 lines means the description is collapsed, so tapping expands it. Any
            // other limit collapses it back to 2.
            if (productDescriptionText.maxLines == 2) {
                productDescriptionText.maxLines = Int.MAX_VALUE
                viewMoreText.text = "Hide"
                viewMoreText.paintFlags = viewMoreText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                productDescriptionText.maxLines = 2
                viewMoreText.text = "Read More"
                viewMoreText.paintFlags = viewMoreText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        if (allProducts.productImage != null && allProducts.productImage != "") {
            shopImage.visibility = View.VISIBLE
            try {
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shopImage, LoadAddonsProductsImageCallback(allProducts, shopImage))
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
            shopImage.visibility = View.GONE
        }

        // The priceVariation and beverageContent lists are dereferenced with !!. If one is null,
        // the throw is caught below and every section after it keeps its layout default
        // visibility. A null addonContent (a beverage-only product) hides the addon section.
        try {
            if (allProducts.priceVariation!!.isNotEmpty()) {
                // With exactly one variation there is nothing to choose. Its values go straight
                // into preferences, so the yes button passes its id check without a variation
                // list.
                if (allProducts.priceVariation!!.size == 1) {
                    // A single variation is selected right away
                    variationLayout.visibility = View.GONE
                    // Each field is copied only when present. A missing id leaves 0, and the yes
                    // button will still ask for a variation.
                    if (allProducts.priceVariation!![0].productVariationId != null) {
                        appPreferences!!.setInt(
                            "Product_variation_id",
                            allProducts.priceVariation!![0].productVariationId!!
                        )
                    }
                    if (allProducts.priceVariation!![0].productVariationName != null) {
                        appPreferences!!.setStr(
                            "Product_variation_name",
                            allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        )
                    }
                    if (allProducts.priceVariation!![0].productPrice != null) {
                        appPreferences!!.setFloat(
                            "Product_variation_amount",
                            allProducts.priceVariation!![0].productPrice!!
                        )
                    }
                    if (allProducts.priceVariation!![0].product_price_without_vat != null) {
                        appPreferences!!.setFloat(
                            "Product_var_amount_without_tax",
                            allProducts.priceVariation!![0].product_price_without_vat!!
                        )
                    }
                } else {
                    // With several variations the list is shown and the id stays 0. Until a
                    // non-zero Product_variation_id is stored, the yes button only shows the
                    // "Please select variation" toast.
                    variationLayout.visibility = View.VISIBLE
                    variationRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    variationRecyclerView.adapter = VariationSlotAdapter(this, allProducts.priceVariation!!)
                    variationRecyclerView.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(variationRecyclerView)
                }
            } else {
                variationLayout.visibility = View.GONE
            }

            if (!allProducts.addonContent.isNullOrEmpty()) {
                addonsLayout.visibility = View.VISIBLE
                addonsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // The adapter is given the list cast to ArrayList. Any other List type throws a
                // cast error, which the catch below swallows.
                addonsRecyclerView.adapter =
                    AddonsAdapter(this, allProducts.addonContent as ArrayList<AddonsPriceVariation>)
                addonsRecyclerView.isNestedScrollingEnabled = false
                addonsRecyclerView.itemAnimator = SlideInLeftAnimator(OvershootInterpolator(1.0f))
                ApiUtils.loadAnimation(addonsRecyclerView)
            } else {
                addonsLayout.visibility = View.GONE
            }

            if (allProducts.beverageContent!!.isNotEmpty()) {
                beverageLayout.visibility = View.VISIBLE
                beverageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                beverageRecyclerView.adapter =
                    BeverageAdapter(this, allProducts.beverageContent as ArrayList<BeveragePriceVariation>)
                beverageRecyclerView.isNestedScrollingEnabled = false
                beverageRecyclerView.itemAnimator = SlideInLeftAnimator(OvershootInterpolator(1.0f))
                ApiUtils.loadAnimation(beverageRecyclerView)
            } else {
                beverageLayout.visibility = View.GONE
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NegativeArraySizeException) {
            e.printStackTrace()
        } catch (e: ArrayStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        yesBtn.setOnClickListener {
            // An id of 0 means no variation has been chosen yet.
            if (appPreferences!!.getInt("Product_variation_id") != 0) {
                var addonsIds = ""
                var addonsNames = ""
                var addonsAmounts = ""
                var addonsAmountsWithoutVAT = ""
                var beverageIds = ""
                var beverageNames = ""
                var beverageAmounts = ""
                var beverageAmountsWithoutVAT = ""

                // Join the selected addons into comma separated strings
                if (addonsArray.isNotEmpty()) {
                    // Each list is joined with commas and no trailing comma. For example, ids
                    // ["3","7"] become "3,7" and amounts ["20.0","35.5"] become "20.0,35.5". The
                    // name and amount lists are read at the id list's indices, so they must be at
                    // least as long. An empty selection leaves all four strings empty.
                    for (i in addonsArray.indices) {
                        if (i == addonsArray.size - 1) {
                            addonsNames = "" + addonsNames + addonsNameArray[i]
                            addonsIds = "" + addonsIds + addonsArray[i]
                            addonsAmounts = "" + addonsAmounts + addonsAmountArray[i]
                            addonsAmountsWithoutVAT = "" + addonsAmountsWithoutVAT + addonsAmountArrayWithoutVAT[i]
                        } else {
                            addonsNames = "" + addonsNames + addonsNameArray[i] + ","
                            addonsIds = "" + addonsIds + addonsArray[i] + ","
                            addonsAmounts = "" + addonsAmounts + addonsAmountArray[i] + ","
                            addonsAmountsWithoutVAT = "" + addonsAmountsWithoutVAT + addonsAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                // Join the selected beverages into comma separated strings
                if (beverageArray.isNotEmpty()) {
                    // Same joining as the addons, with the same index rule across the four
                    // beverage lists.
                    for (i in beverageArray.indices) {
                        if (i == beverageArray.size - 1) {
                            beverageNames = "" + beverageNames + beverageNameArray[i]
                            beverageIds = "" + beverageIds + beverageArray[i]
                            beverageAmounts = "" + beverageAmounts + beverageAmountArray[i]
                            beverageAmountsWithoutVAT = "" + beverageAmountsWithoutVAT + beverageAmountArrayWithoutVAT[i]
                        } else {
                            beverageNames = "" + beverageNames + beverageNameArray[i] + ","
                            beverageIds = "" + beverageIds + beverageArray[i] + ","
                            beverageAmounts = "" + beverageAmounts + beverageAmountArray[i] + ","
                            beverageAmountsWithoutVAT = "" + beverageAmountsWithoutVAT + beverageAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                // An empty cart accepts the product from any shop without asking.
                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                    // A non-zero result from shopPresent lets the product be added with no prompt.
                    // A zero result shows the confirmation dialog below before anything is added.
                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                        addProductWithAddons(
                            allProducts, numberPicker, addToBag, addonsIds, addonsNames, addonsAmounts,
                            addonsAmountsWithoutVAT, beverageIds, beverageNames, beverageAmounts,
                            beverageAmountsWithoutVAT
                        )
                        addonsDialog.dismissWithAnimation = true
                        addonsDialog.dismiss()
                    } else {
                        // The cart holds products of another shop, ask before adding
                        val dialog = Dialog(this)
                        // The title feature must be requested before setContentView, or the window
                        // rejects the request.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_ques_screen)
                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        // The dialog cannot be dismissed by tapping outside or Back, so the user
                        // must pick Cancel or Proceed.
                        dialog.setCancelable(false)
                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                        val proceedBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                        val question: AppCompatTextView = dialog.findViewById(R.id.question1)
                        question.text = "Do you want to add the other shop products in your cart?"
                        proceedBtn.text = "Proceed"
                        noBtn.text = "Cancel"
                        noBtn.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            // On Cancel nothing is added. The item's quantity picker is hidden and
                            // the add to bag button is shown again.
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                            addonsDialog.dismissWithAnimation = true
                            addonsDialog.dismiss()
                        }
                        // Proceed empties the cart of the other shop's products, then adds the
                        // product with the strings joined when the yes button was tapped, not with
                        // any later selection.
                        fun ref(value: String) = Ref.ObjectRef<String>().apply { element = value }
                        proceedBtn.setOnClickListener(AddToBagConfirmedClickListener(
                            this, dialog, allProducts, numberPicker, addToBag,
                            ref(addonsIds), ref(addonsNames), ref(addonsAmounts), ref(addonsAmountsWithoutVAT),
                            ref(beverageIds), ref(beverageNames), ref(beverageAmounts), ref(beverageAmountsWithoutVAT),
                            addonsDialog
                        ))
                        // Showing a dialog while the activity window is gone throws
                        // BadTokenException. Here that is logged and the dialog is simply not
                        // shown.
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // With an empty cart the product goes straight in and the sheet closes.
                    addProductWithAddons(
                        allProducts, numberPicker, addToBag, addonsIds, addonsNames, addonsAmounts,
                        addonsAmountsWithoutVAT, beverageIds, beverageNames, beverageAmounts,
                        beverageAmountsWithoutVAT
                    )
                    addonsDialog.dismissWithAnimation = true
                    addonsDialog.dismiss()
                }
            } else {
                Toast(this).showCustomToast("Please select variation", this)
            }
        }
        // The sheet is already shown right after its content is set. This second call runs once
        // every view and listener is in place.
        addonsDialog.show()
    }

    // Clears the saved add-ons, tip and coupon state, adds the product with its add-ons
    // to the bag and closes the bottom sheet.
    internal fun onAddToBagConfirmed(
        dialog: Dialog,
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        addonId: Ref.ObjectRef<String>,
        addonName: Ref.ObjectRef<String>,
        addonAmount: Ref.ObjectRef<String>,
        addonAmountWithoutVat: Ref.ObjectRef<String>,
        beverageId: Ref.ObjectRef<String>,
        beverageName: Ref.ObjectRef<String>,
        beverageAmount: Ref.ObjectRef<String>,
        beverageAmountWithoutVat: Ref.ObjectRef<String>,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        // Wipes every saved add-on row before the new product is added, so the bag ends up holding
        // only this product's add-ons rather than a mix with earlier selections.
        orderProductDatabase!!.deleteAll()
        appPreferences!!.setFloat("TIP_CHARGES", 0f)

        if (dialog.isShowing) {
            dialog.dismiss()
        }

        // The Ref holders are read here, at confirm time, so the add-on and beverage chosen last
        // in the sheet are the ones passed on.
        addProductWithAddons(
            allProducts,
            numberPicker,
            addToBag,
            addonId.element,
            addonName.element,
            addonAmount.element,
            addonAmountWithoutVat.element,
            beverageId.element,
            beverageName.element,
            beverageAmount.element,
            beverageAmountWithoutVat.element
        )
        // Coupon and offer selections are reset to zero or empty after the product is added, so no
        // earlier coupon carries over to the changed bag.
        appPreferences!!.setFloat("Coupon_Applied", 0f)
        appPreferences!!.setInt("SELECT_COUPON_ID",0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")
        // The sheet is closed last, after the bag and preferences are updated.
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

    /**
     * Updates the cart entry of a product without addons after its quantity changed; when the
     * product has several price variations, the user is asked how to proceed.
     */
    private fun updateProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int, action: ActionEnum?) {
        // Only acts when a matching cart row exists; otherwise the else branch puts the "add to
        // bag" button back in place of the picker.
        if (orderProductDatabase!!.recipePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0") != 0) {
            // A value of 0 means the user decremented to nothing, so the entry is removed rather
            // than updated.
            if (value == 0) {
                if (allProducts.priceVariation != null && !allProducts.priceVariation!!.isEmpty()) {
                    // With a single price variation the row can be found by its variation id; with
                    // several, the row to remove has to be found by product instead.
                    if (allProducts.priceVariation!!.size == 1) {
                        // Deletes only when a row for this exact variation is present, so a picker
                        // at 0 with no matching row leaves the views unchanged.
                        if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                            orderProductDatabase!!.deleteRecipePriceSelected(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())
                            getOrderStatus()
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {
                        // Loads all cart rows for the product across variations; the !! throws if
                        // the query returns null.
                        val cartList = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                        if (!cartList.isEmpty()) {
                            // A single cart row is removed directly; several rows cannot be
                            // matched to one picker, so the user is sent to the cart to edit them
                            // there.
                            if (cartList.size == 1) {
                                orderProductDatabase!!.deleteCart(cartList[0].cartId!!)
                                getOrderStatus()
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {
                                // Built on this activity, so the dialog depends on the activity
                                // window being alive when it is shown.
                                val dialog = Dialog(this)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                // Not cancellable, so the user must pick Proceed or Cancel to
                                // close it.
                                dialog.setCancelable(false)
                                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                question2.visibility = View.VISIBLE
                                question2.text = "Multiple customized products added to your cart"
                                question1.text = "Do you want edit this product in cart?"
                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"
                                no_btn.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }

                                // Proceed closes the dialog before leaving so it is not left
                                // attached to the finishing activity.
                                yes_btn.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Opens the cart and finishes this screen; the "activity"
                                    // extra tells the cart screen which screen launched it.
                                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java)
                                            .putExtra("activity", "AllProductActivity"))
                                    finish()
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }
                                // Showing can fail when the activity window is no longer valid;
                                // the failure is logged and the screen stays as it was.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } else {
                // The quantity is stored as text, so the picker value is converted before it is
                // written to the cart.
                val orderQuantity = value.toString()
                if (allProducts.priceVariation != null && !allProducts.priceVariation!!.isEmpty()) {
                    if (allProducts.priceVariation!!.size == 1) {
                        var productVariationName = ""
                        // The label is filled only when the variation name, unit name and product
                        // name are all non-null; otherwise an empty label is stored.
                        if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            productVariationName = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        }

                        // Overwrites the row for this product and variation with the new quantity;
                        // every !! here throws if the product lacks an id, category, shop, service
                        // or price.
                        orderProductDatabase!!.updateToCartPriceFile(OrderProducts(allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(), allProducts.shopId!!.toString(),
                                allProducts.productName!!, allProducts.priceVariation!![0].productPrice!!.toFloat(), allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                                orderQuantity, allProducts.priceVariation!![0].productVariationId!!.toString(),
                                productVariationName, allProducts.service!!.serviceId.toString(),
                                "0", "0", "",
                                "", "", "",
                                "0", "", "",
                                "", "", "0"), allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                        // Sums noQuantity over every cart row for this product and variation, so
                        // the picker shows the total, e.g. rows with quantities 2 and 3 give 5; a
                        // non-numeric noQuantity throws NumberFormatException.
                        val cartPriceList = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0")!!
                        var newQuantity = 0
                        for (i in cartPriceList.indices) {
                            newQuantity += cartPriceList[i].noQuantity!!.toInt()
                        }
                        // The picker is set from the stored rows rather than from the incoming
                        // value, so it reflects what the database actually holds.
                        numberPicker.value = newQuantity
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                    } else {
                        // With several variations the change is not applied here; a bottom sheet
                        // asks whether to repeat the last choice or pick again.
                        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(R.layout.dialog_repeat_screen, null)
                        val dialog = BottomSheetDialog(this)
                        dialog.setContentView(view)
                        dialog.setCancelable(true)
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val shopImage: RoundedImageView = view.findViewById(R.id.shop_image)
                        val vegNon: AppCompatImageView = view.findViewById(R.id.veg_non)
                        val productName: AppCompatTextView = view.findViewById(R.id.product_name)
                        val viewMore: AppCompatTextView = view.findViewById(R.id.view_more)
                        val productDescription: AppCompatTextView = view.findViewById(R.id.product_description)
                        // A productType of 0 shows the non-veg icon and 1 shows the veg icon; any
                        // other value, or null, leaves the icon unchanged.
                        if (allProducts.productType != null) {
                            if (allProducts.productType == null || allProducts.productType != 0) {
                                if (allProducts.productType != null && allProducts.productType == 1) {
                                    vegNon.setImageResource(R.drawable.veg)
                                }
                            } else {
                                vegNon.setImageResource(R.drawable.nonveg)
                            }
                        }
                        if (allProducts.productName != null && allProducts.productName != "") {
                            productName.text = allProducts.productName!!.capitalize()
                            productName.isSelected = true
                        }

                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            productDescription.visibility = View.VISIBLE
                            productDescription.text = allProducts.productDescription!!.capitalize()
                        } else {
                            productDescription.visibility = View.GONE
                            viewMore.visibility = View.GONE
                        }
                        viewMore.visibility = View.GONE
                        viewMore.setOnClickListener {
                            // Toggles on the current line limit: 2 lines means collapsed, anything
                            // else is treated as expanded.
                            if (productDescription.maxLines == 2) {
                                productDescription.maxLines = Integer.MAX_VALUE
                                viewMore.text = "Hide"
                                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                productDescription.maxLines = 2
                                viewMore.text = "Read More"
                                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }

                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shopImage.visibility = View.VISIBLE
                            try {
                                // Loads the image at 540x540; the banner placeholder is shown
                                // while loading and also on error.
                                Picasso.get().load(allProducts.productImage)
                                        .placeholder(R.drawable.banner_loading)
                                        .error(R.drawable.banner_loading).resize(540, 540).
                                        into(shopImage, object : com.squareup.picasso.Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: Exception) {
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
                            shopImage.visibility = View.GONE
                        }
                        val no_btn: AppCompatTextView = view.findViewById(R.id.no_btn)
                        val yes_btn: AppCompatTextView = view.findViewById(R.id.yes_btn)
                        val question1: AppCompatTextView = view.findViewById(R.id.question1)
                        val question2: AppCompatTextView = view.findViewById(R.id.question2)
                        question1.text = "You already added this product in cart."
                        question2.visibility = View.VISIBLE
                        // Lists every cart row for this product so the user can see which
                        // variations are already added.
                        val cartPriceList = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                        var productVariationName = ""
                        // Joins the variation names of the cart rows with commas and ends with a
                        // period, e.g. names "Small" and "Large" give "Small,Large.".
                        for (i in cartPriceList.indices) {
                            productVariationName += if (i == cartPriceList.size - 1) {
                                cartPriceList[i].priceName + "."
                            } else {
                                cartPriceList[i].priceName + ","
                            }
                        }
                        question2.text = productVariationName

                        // The button labels follow the picker direction; when the action is null
                        // or any other value, the layout's own labels stay.
                        if (action == ActionEnum.DECREMENT) {
                            yes_btn.text = "Continue"
                            no_btn.text = "I'll Choose"
                        } else if (action == ActionEnum.INCREMENT) {
                            yes_btn.text = "Repeat"
                            no_btn.text = "I'll Choose"
                        }

                        // Choosing again closes the sheet and runs the normal add flow so a
                        // variation can be picked.
                        no_btn.setOnClickListener {
                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)
                        }

                        // Repeating re-reads the cart on click instead of using the list read when
                        // the sheet opened.
                        yes_btn.setOnClickListener {

                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()
                            val cartList = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                            if (!cartList.isEmpty()) {
                                // The new quantity is written straight to the only row; with
                                // several rows the user is sent to the cart to choose one.
                                if (cartList.size == 1) {
                                    // Sets the row to the picker value rather than adding to it,
                                    // so the stored quantity equals what the picker showed.
                                    orderProductDatabase!!.updateCart(orderQuantity, cartList[0].cartId!!, "0")
                                    // Re-reads after the update so the picker total matches the
                                    // stored rows, e.g. a single row updated to 4 gives 4.
                                    val cartPriceList1 = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                                    var newQuantity = 0
                                    for (i in cartPriceList1.indices) {
                                        newQuantity += cartPriceList1[i].noQuantity!!.toInt()
                                    }
                                    numberPicker.value = newQuantity
                                    getOrderStatus()
                                    numberPicker.visibility = View.VISIBLE
                                    addToBag.visibility = View.GONE
                                } else {
                                    // Same Proceed/Cancel dialog as in the removal path, shown
                                    // when several rows make the edit ambiguous.
                                    val dialog = Dialog(this)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.setCancelable(false)
                                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                    val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                    val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                    val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                    question2.visibility = View.VISIBLE
                                    question2.text = "Multiple customized products added to your cart"
                                    question1.text = "Do you want edit this product in cart?"
                                    yes_btn.text = "Proceed"
                                    no_btn.text = "Cancel"
                                    no_btn.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    }

                                    yes_btn.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java)
                                                .putExtra("activity", "AllProductActivity"))
                                        finish()
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                    }
                                    try {
                                        dialog.show()
                                    } catch (e: WindowManager.BadTokenException) {
                                        e.printStackTrace()
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: RuntimeException) {
                                        e.printStackTrace()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Whenever the cart already holds the product and the value is above 0, the picker
                // stays visible even while the bottom sheet is open.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        } else {
            // No cart row for this product means nothing to update, so the add button is shown
            // again.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }


    // Adds the selected variation (with its addon or beverage) to the cart, or raises its
    // quantity if it is already there, then shows the summed quantity in the picker.
    private fun addProductWithAddons(
        allProductsCategory: AllProducts,
        picker_quantity: NumberPicker,
        add_to_bag: LinearLayout,
        addon_id: String,
        addon_name: String,
        addon_amount: String,
        addon_amount_without_tax: String,
        beverage_id: String,
        beverage_name: String,
        beverage_amount: String,
        beverage_amount_without_tax: String
    ) {
        // The picker is hidden and add_to_bag shown first. Each branch ends by swapping them back,
        // so if any step in between throws (for example a null `!!` field), the add button stays
        // visible.
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this@AllServiceProductsDetails)
        picker_quantity.setVisibility(View.GONE)
        add_to_bag.setVisibility(View.VISIBLE)

        // The branch order sets precedence: a non-empty addon_id wins even when beverage_id is
        // also set, and the beverage branch runs only when addon_id is empty. Both ids are still
        // passed to the lookup, so a row is matched on the pair.
        if (addon_id != "") {
            // The variation id, name and amounts come from appPreferences, not from
            // allProductsCategory. They must be stored before this runs, or the row is written
            // against whatever variation was saved last.
            val recipe_price = orderProductAddonsDatabase.recipePriceAddonsPresent(allProductsCategory.productId!!.toString(),
                allProductsCategory.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(), 
                addon_id, beverage_id, "0")
            // A nonzero result from recipePriceAddonsPresent means a cart row already exists for
            // this product, shop, variation, addon and beverage, so that row is updated instead of
            // a new one being added. Zero sends the flow to addToCartFile in the else branch.
            if (recipe_price != 0) {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //update product in cart products
                val orderProductPrice = OrderProducts(
                    allProductsCategory.productId!!.toString(),
                    allProductsCategory.category!!.categoryId.toString(),
                    allProductsCategory.shopId!!.toString(),
                    allProductsCategory.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!,
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                    ((orderProductAddonsDatabase.getRecipeQuantity(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.shopId!!.toString(),
                        addon_id,
                        "0",
                        beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    productVariantName,
                    allProductsCategory.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id,
                    addon_name,
                    addon_amount.toString(),
                    addon_amount_without_tax.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount,
                    beverage_amount_without_tax,
                    "0"
                )
                // The row is replaced by matching product, variation, addon and beverage. Only the
                // quantity changes against the stored row, while prices are re-read from
                // preferences.
                orderProductAddonsDatabase.updateToCartPriceFile(
                    orderProductPrice,
                    allProductsCategory.productId!!.toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(), 
                    addon_id, 
                    beverage_id
                )
                // The picker shows the total for the product and variation across every addon and
                // beverage row, not just the row changed above. For example, rows with quantities
                // 2 and 3 show 5. The sum is read back after the write so it includes this tap.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(),"0")!!

                // Every noQuantity in the returned list must be non-null and parse as an integer,
                // or this loop throws. An empty list leaves the picker at zero.
                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                // getOrderStatus runs after the picker value is set, so any state it refreshes
                // sees the cart after this add.
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            } else {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //add product to cart products
                orderProductAddonsDatabase.addToCartFile(
                    OrderProducts(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.category!!.categoryId.toString(),
                        allProductsCategory.shopId!!.toString(),
                        allProductsCategory.productName!!.toString(),
                        appPreferences!!.getFloat("Product_variation_amount")!!,
                        appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                        "1",
                        appPreferences!!.getInt("Product_variation_id").toString(),
                        productVariantName,
                        allProductsCategory.service!!.serviceId!!.toString(),
                        "0",
                        "1",
                        addon_id,
                        addon_name,
                        addon_amount.toString(),
                        addon_amount_without_tax.toString(),
                        "1",
                        beverage_id,
                        beverage_name,
                        beverage_amount.toString(),
                        beverage_amount_without_tax.toString(),
                        "0"
                    )
                )
                // `!!` assumes cartPriceProduct returns a list right after the row was added. It
                // throws if the lookup returns null.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(),"0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            }
        } else if (beverage_id != "") {
            //check beverage already available
            val recipe_price = orderProductAddonsDatabase.recipePriceAddonsPresent(
                allProductsCategory.productId!!.toString(),
                allProductsCategory.shopId!!.toString(), 
                appPreferences!!.getInt("Product_variation_id").toString(), 
                addon_id, beverage_id,"0")
            // This is the same lookup as the addon branch, with addon_id empty here, so a row
            // matches only on beverage_id.
            if (recipe_price != 0) {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //update product in cart products
                val orderProductPrice = OrderProducts(
                    allProductsCategory.productId!!.toString(),
                    allProductsCategory.category!!.categoryId.toString(),
                    allProductsCategory.shopId!!.toString(),
                    allProductsCategory.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!,
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                    ((orderProductAddonsDatabase.getRecipeQuantity(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.shopId!!.toString(),
                        addon_id,
                        "0",
                        beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    productVariantName,
                    allProductsCategory.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id,
                    addon_name,
                    addon_amount.toString(),
                    addon_amount_without_tax.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount,
                    beverage_amount_without_tax,
                    "0"
                )
                // The empty addon_id is passed as part of the match key, so only the beverage row
                // with no addon is replaced.
                orderProductAddonsDatabase.updateToCartPriceFile(
                    orderProductPrice,
                    allProductsCategory.productId!!.toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(), 
                    addon_id, 
                    beverage_id
                )
                // Again, the total is summed across all rows for the product and variation.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            } else {
                // A new beverage-only row starts at quantity "1".
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //add product to cart products
                orderProductAddonsDatabase.addToCartFile(
                    OrderProducts(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.category!!.categoryId.toString(),
                        allProductsCategory.shopId!!.toString(),
                        allProductsCategory.productName!!.toString(),
                        appPreferences!!.getFloat("Product_variation_amount")!!,
                        appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                        "1",
                        appPreferences!!.getInt("Product_variation_id").toString(),
                        productVariantName,
                        allProductsCategory.service!!.serviceId!!.toString(),
                        "0",
                        "1",
                        addon_id,
                        addon_name,
                        addon_amount.toString(),
                        addon_amount_without_tax.toString(),
                        "1",
                        beverage_id,
                        beverage_name,
                        beverage_amount.toString(),
                        beverage_amount_without_tax.toString(),
                        "0"
                    )
                )
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            }
        } else {
            // With no addon and no beverage, the row stored below blanks all addon and beverage
            // fields and uses "0" for their flags. Rows from the other two branches use "1" for
            // those flags.
            val recipe_price = orderProductAddonsDatabase.recipePricePresent(allProductsCategory.productId!!.toString(),
                allProductsCategory.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")
            // This path has no addon and no beverage, so only the product, shop and variation are
            // matched, through recipePricePresent rather than the addon lookup.
            if (!(recipe_price == 0)) {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //update product in cart products
                val orderProductPrice = OrderProducts(
                    allProductsCategory.productId!!.toString(),
                    allProductsCategory.category!!.categoryId.toString(),
                    allProductsCategory.shopId!!.toString(),
                    allProductsCategory.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!,
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                    ((orderProductAddonsDatabase.getRecipeQuantity(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.shopId!!.toString(),
                        addon_id,
                        "0",
                        beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    productVariantName,
                    allProductsCategory.service!!.serviceId!!.toString(),
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "0"
                )
                // Both empty ids are passed, so the update targets the plain row rather than one
                // with an addon or beverage.
                orderProductAddonsDatabase.updateToCartPriceFile(
                    orderProductPrice,
                    allProductsCategory.productId!!.toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(), 
                    addon_id, 
                    beverage_id
                )
                // This sum includes rows with addons or beverages, so the picker can show more
                // than the plain row's own quantity.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            } else {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //add product to cart products
                orderProductAddonsDatabase.addToCartFile(
                    OrderProducts(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.category!!.categoryId.toString(),
                        allProductsCategory.shopId!!.toString(),
                        allProductsCategory.productName!!.toString(),
                        appPreferences!!.getFloat("Product_variation_amount")!!,
                        appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                        "1",
                        appPreferences!!.getInt("Product_variation_id").toString(),
                        productVariantName,
                        allProductsCategory.service!!.serviceId!!.toString(),
                        "0",
                        "0",
                        "",
                        "",
                        "",
                        "",
                        "0",
                        "",
                        "",
                        "",
                        "",
                        "0"
                    )
                )
                // This sum is read back after the insert so the new row is counted.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            }
        }
    }

    // Adds a combo product to the cart without add-ons, then sets the quantity picker
    // to the total quantity of that combo in the cart.
    private fun addComboProductWithoutAddons(allProducts: ComboProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        // A null or empty product list does nothing: nothing is added and the visibility stays
        // unchanged.
        if (allProducts.allProductsArrayList != null && allProducts.allProductsArrayList!!.isNotEmpty()) {
            numberPicker.visibility = View.GONE
            addToBag.visibility = View.VISIBLE

            var productId = ""
            var productName = ""
            val length = allProducts.allProductsArrayList!!.size
            for (i in 0 until length)
                // Builds a comma-separated id list ending in a period, e.g. ids 4, 7, 9 give
                // "4,7,9.". The first element also ends with "." when the combo holds one product.
                productId = if (i == allProducts.allProductsArrayList!!.size - 1) {
                    productId + allProducts.allProductsArrayList!![i].productId.toString() + "."
                } else {
                    productId + allProducts.allProductsArrayList!![i].productId.toString() + ","
                }
            // Product names are joined the same way, so the ids and names stay in matching order.
            for (i in 0 until length)
                productName = if (i == allProducts.allProductsArrayList!!.size - 1) {
                    productName + allProducts.allProductsArrayList!![i].productName + "."
                } else {
                    productName + allProducts.allProductsArrayList!![i].productName + ","
                }

            // Shop and service come from the first product only. The quantity passed is "1", so
            // each call adds one combo unit.
            orderProductDatabase!!.addToCartFile(OrderProducts(allProducts.comboId!!.toString(),
                "", allProducts.allProductsArrayList!![0].shopId!!.toString(),
                allProducts.comboName!!.toString(), allProducts.comboPrice!!,
                allProducts.combo_price_without_tax!!, "1", productId, productName,
                allProducts.allProductsArrayList!![0].service!!.serviceId.toString(), "0", "0", "",
                "", "", "", "0", "", "", "", "", "1"))

            var quantity = 0
            // The picker shows the sum of all cart rows for this combo id, not just the row added
            // here. Two rows of quantity 1 give 2.
            val list = orderProductDatabase!!.cartComboProduct(allProducts.comboId!!.toString(), "1")!!
            val arrayListSize = list.size
            for (i in 0 until arrayListSize)
                quantity += list[i].noQuantity!!.toInt()

            numberPicker.value = quantity
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addToBag.visibility = View.GONE
        }
    }

    /**
     * Adds one unit of a product that has no addon choices. With exactly one price variation it
     * goes straight to the cart; with several it opens a bottom sheet so the user picks one first.
     * With a null or empty variation list nothing is added, yet the number picker is hidden and
     * the add-to-bag button shown.
     */
    private fun addProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        numberPicker.visibility = View.GONE
        addToBag.visibility = View.VISIBLE
        if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
            if (allProducts.priceVariation!!.size == 1) {
                // A non-zero result means this product, shop and variation are already in the
                // cart, so the row is updated rather than a second row inserted. The final "0"
                // argument is passed the same way to every cart lookup here.
                if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                    // The variation label is built only when name, unit name and product name are
                    // all present; otherwise an empty label is stored.
                    var variationName = ""
                    if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                        variationName = allProducts.priceVariation!![0].productVariationName.toString() + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                    // The new quantity is the stored quantity plus one, for example a stored "2"
                    // becomes "3"; a null stored quantity counts as 0, so the row becomes "1". The
                    // trailing fixed "0" and "" values are passed the same way as in the insert
                    // below.
                    orderProductDatabase!!.updateToCartPriceFile(
                        OrderProducts(allProducts.productId!!.toString(),
                        allProducts.category!!.categoryId.toString(),
                        allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!,allProducts.priceVariation!![0].product_price_without_vat!!,((if (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0").noQuantity != null
                                ) orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0").noQuantity!!.toInt() else 0) + 1).toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),variationName,allProducts.service!!.serviceId.toString(),"0","0","","","","","0","","","","","0"),allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())
                } else {
                    var variationName = ""
                    if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                        variationName = allProducts.priceVariation!![0].productVariationName.toString() + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                    // A first-time add always stores a quantity of "1".
                    orderProductDatabase!!.addToCartFile(
                        OrderProducts(allProducts.productId!!.toString(),
                        allProducts.category!!.categoryId!!.toString(),
                        allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!,allProducts.priceVariation!![0].product_price_without_vat!!,
                        "1",allProducts.priceVariation!![0].productVariationId!!.toString(),variationName,
                        allProducts.service!!.serviceId.toString(),"0","0","","","","","0","","","","","0"))
                }
                // Reads back every cart row for this product and variation so the picker shows the
                // real stored total rather than a locally counted value.
                val noQuantity = orderProductDatabase!!.cartPriceProduct(
                    allProducts.productId!!.toString(),
                    allProducts.priceVariation!![0].productVariationId!!.toString(),"0"
                )

                // The rows are summed, for example rows of "2" and "1" give 3. A quantity that is
                // not a whole number makes parseInt throw.
                var productQuantity = 0
                for (i in 0 until noQuantity!!.size) {
                    productQuantity += Integer.parseInt(noQuantity[i].noQuantity!!)
                }
                numberPicker.value = productQuantity
                // Once the item is in the cart, the picker replaces the add-to-bag button.
                getOrderStatus()
                numberPicker.visibility = View.VISIBLE
                addToBag.visibility = View.GONE
            } else {
                // Several variations: the user picks one in a bottom sheet before adding to the cart
                appPreferences!!.setInt("Product_variation_id", 0)
                appPreferences!!.setStr("Product_variation_name", "")
                appPreferences!!.setFloat("Product_variation_amount", 0.0f)
                appPreferences!!.setFloat("Product_var_amount_without_tax", 0.0f)
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_addon_layout, null)

                // The sheet can be dismissed by the user at any time; nothing is written to the
                // cart unless Yes is pressed with a variation chosen.
                val dialog = BottomSheetDialog(this@AllServiceProductsDetails)
                dialog.setContentView(dialogView)
                dialog.setCancelable(true)
                dialog.show()
                val ivVegNonVeg: AppCompatImageView = dialogView.findViewById(R.id.veg_non)
                val productName: AppCompatTextView = dialogView.findViewById(R.id.product_name)
                val tvViewMore: AppCompatTextView = dialogView.findViewById(R.id.view_more)
                val tvProductDesc: AppCompatTextView = dialogView.findViewById(R.id.product_description)
                val tvCancel: RoundedImageView = dialogView.findViewById(R.id.close)
                tvCancel.setOnClickListener {
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
                val llVariationLayout: LinearLayout = dialogView.findViewById(R.id.variation_layout)
                val rcVariation: RecyclerView = dialogView.findViewById(R.id.variation_recyclerview)
                val llAddons: LinearLayout = dialogView.findViewById(R.id.addons_layout)
                val llBeverageLayout: LinearLayout = dialogView.findViewById(R.id.beverage_layout)
                val rcAddons: RecyclerView = dialogView.findViewById(R.id.addons_recyclerview)
                val rcBeverage: RecyclerView = dialogView.findViewById(R.id.beverage_recyclerview)
                val tvYesBtn: AppCompatTextView = dialogView.findViewById(R.id.yes_btn)
                // This dialog only offers a variation choice, so the addon and beverage sections
                // are always hidden.
                llAddons.visibility = View.GONE
                llBeverageLayout.visibility = View.GONE
                rcAddons.visibility = View.GONE
                rcBeverage.visibility = View.GONE
                val ivProductImage: RoundedImageView = dialogView.findViewById(R.id.shop_image)
                // A productType of 0 shows the non-veg icon and 1 shows the veg icon; any other
                // value or null leaves the layout's default image.
                if (allProducts.productType != null && allProducts.productType == 0) {
                    ivVegNonVeg.setImageResource(R.drawable.nonveg)
                } else if (allProducts.productType != null && allProducts.productType == 1) {
                    ivVegNonVeg.setImageResource(R.drawable.veg)
                }
                if (allProducts.productName != null && allProducts.productName != "") {
                    productName.text = allProducts.productName!!.capitalize()
                    productName.isSelected = true
                }
                if (allProducts.productDescription != null && allProducts.productDescription != "") {
                    tvProductDesc.visibility = View.VISIBLE
                    tvProductDesc.text = allProducts.productDescription
                } else {
                    tvViewMore.visibility = View.GONE
                    tvProductDesc.visibility = View.GONE
                }
                // This hides Read More even when a description exists, so the expand toggle below
                // never becomes reachable in this dialog.
                tvViewMore.visibility = View.GONE
                tvViewMore.setOnClickListener {
                    // A maxLines of exactly 2 counts as collapsed; any other value is treated as
                    // expanded.
                    if (tvProductDesc.maxLines == 2) {
                        tvProductDesc.maxLines = Integer.MAX_VALUE
                        tvViewMore.text = "Hide"
                        tvViewMore.paintFlags = tvViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        tvProductDesc.maxLines = 2
                        tvViewMore.text = "Read More"
                        tvViewMore.paintFlags = tvViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }
                if (allProducts.productImage != null && allProducts.productImage != "") {
                    ivProductImage.visibility = View.VISIBLE
                    try {
                        // A load failure is only logged, and the error drawable is shown in place
                        // of the image.
                        Picasso.get()
                            .load(allProducts.productImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .resize(540,540)
                            .into(ivProductImage, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception?) {
                                    e?.printStackTrace()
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
                    ivProductImage.visibility = View.GONE
                }
                // This branch is only reached with two or more variations, so the else side does
                // not run from here.
                if (allProducts.priceVariation!!.isNotEmpty()) {
                    llVariationLayout.visibility = View.VISIBLE
                    rcVariation.layoutManager = LinearLayoutManager(this@AllServiceProductsDetails, LinearLayoutManager.VERTICAL, false)
                    // VariationSlotAdapter is expected to write the chosen variation's id, name
                    // and both prices into the shared preferences that the Yes button reads.
                    val allVariation = VariationSlotAdapter(this@AllServiceProductsDetails, allProducts.priceVariation!!)
                    rcVariation.adapter = allVariation
                    rcVariation.isNestedScrollingEnabled = false
                    allVariation.notifyDataSetChanged()
                    ApiUtils.loadAnimation(rcVariation)
                } else {
                    llVariationLayout.visibility = View.GONE
                }
                tvYesBtn.setOnClickListener {
                    // A variation id of 0 means no variation was picked, because the reset above
                    // sets it to 0.
                    if (appPreferences!!.getInt("Product_variation_id") != 0) {
                        // This is the same update-or-insert rule as the single-variation path,
                        // keyed by the variation id picked in the sheet.
                        if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(), "0") != 0) {
                            var variationName = ""
                            // toString() never returns null, so this condition always holds and
                            // the stored name is always used.
                            if (appPreferences!!.getStr("Product_variation_name").toString() != null) {
                                variationName = appPreferences!!.getStr("Product_variation_name").toString()
                            }
                            // The prices come from the selected variation as stored in
                            // preferences, not from the product object. The quantity is the
                            // selected variation's stored quantity plus one.
                            orderProductDatabase!!.updateToCartPriceFile(
                                OrderProducts(allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                (orderProductDatabase!!.cartPriceProduct(
                                    allProducts.productId!!.toString(),
                                    appPreferences!!.getInt("Product_variation_id").toString(),"0"
                                )!!.sumOf { it.noQuantity?.toInt() ?: 0 } + 1).toString(),
                                    appPreferences!!.getInt("Product_variation_id").toString(),variationName,allProducts.service!!.serviceId!!.toString(),"0","0","","","","","0","","","","","0"),allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString())
                        } else {
                            var variationName = ""
                            if (appPreferences!!.getStr("Product_variation_name").toString() != null) {
                                variationName = appPreferences!!.getStr("Product_variation_name").toString()
                            }
                            orderProductDatabase!!.addToCartFile(
                                OrderProducts(allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                "1",appPreferences!!.getInt("Product_variation_id").toString(),variationName,
                                allProducts.service!!.serviceId!!.toString(),"0","0","","","","","0","","","","","0"))
                        }
                        // The picker total is read back from the cart for the chosen variation, as
                        // in the single-variation path.
                        val noQuantity = orderProductDatabase!!.cartPriceProduct(
                            allProducts.productId!!.toString(),
                            appPreferences!!.getInt("Product_variation_id").toString(),"0"
                        )
                        var productQuantity = 0
                        for (i in 0 until noQuantity!!.size) {
                            productQuantity += Integer.parseInt(noQuantity[i].noQuantity!!)
                        }
                        numberPicker.value = productQuantity
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                        // The sheet closes only after a successful add; if no variation was chosen
                        // it stays open and shows a toast instead.
                        dialog.setDismissWithAnimation(true)
                        dialog.dismiss()
                    } else {
                        showCustomToast(Toast(this@AllServiceProductsDetails), "Please select variation",this@AllServiceProductsDetails)
                    }
                }
            }
        }
    }

    // Lists the shop's combos, each with a quantity picker and an add-to-bag button.
    inner class RestaurantsComboAdapter constructor(
        context: Context,
        data: ArrayList<ComboProducts>
    ) : RecyclerView.Adapter<RestaurantsComboAdapter.ViewHolder>() {
        val cont: Context
        /**
         * The list passed in is kept as given and is not copied here.
         */
        var mData = ArrayList<ComboProducts>()
        private val appPreferences: AppPreferences

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_shop_combo,
                    parent, false
                )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            // The image is loaded only when comboImage is non-empty and contains an http or https
            // scheme; any other value hides the image view.
            if (mData[position].comboImage != null && mData[position].comboImage != "") {
                if (mData[position].comboImage.toString().contains("http://") || mData[position].comboImage
                        .toString().contains("https://")
                ) {
                    holder.offer_image!!.visibility = View.VISIBLE
                    try {
                        // Requests are tagged with the context so they can be grouped with that
                        // context, and they are resized to 580 by 740.
                        Picasso.get()
                            .load(mData[position].comboImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .error(R.drawable.banner_loading)
                            .resize(580, 740)
                            .into(holder.offer_image, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {
                                    holder.offer_image!!.visibility = View.VISIBLE
                                }

                                // A failed load hides the image view rather than leaving the
                                // placeholder in place.
                                override fun onError(e: java.lang.Exception) {
                                    holder.offer_image!!.visibility = View.GONE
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
                    holder.offer_image!!.visibility = View.GONE
                }
            } else {
                holder.offer_image!!.visibility = View.GONE
            }
            // Add-to-bag is shown only when both shopStatus and availableStatus equal 1; INVISIBLE
            // keeps the row's layout space.
            if (shopStatus != null && shopStatus == 1) {
                if (availableStatus != null && availableStatus == 1) {
                    holder.addToBag!!.visibility = View.VISIBLE
                } else {
                    holder.addToBag!!.visibility = View.INVISIBLE
                }
            } else if (shopStatus != null && shopStatus == 0) {
                holder.addToBag!!.visibility = View.INVISIBLE
            }
            holder.numberPicker.setValueChangedListener { value: Int, action: ActionEnum? ->
                // Undo the picker's own step; the shown quantity is taken from the cart below
                when (action) {
                    // The picker has already stepped by the time this runs, so value holds the
                    // quantity the user asked for while the picker is put back to its previous
                    // number.
                    ActionEnum.INCREMENT -> holder.numberPicker!!.value = value - 1
                    else -> holder.numberPicker!!.value = value + 1
                }
                if (shopStatus != null && shopStatus == 1) {
                    if (availableStatus != null && availableStatus == 1) {
                        // The cart limit is read from preferences on every change and parsed as an
                        // integer; a requested quantity equal to the limit is still accepted.
                        if (value <= appPreferences.getStr("Cart_Limit")!!.toInt()) {
                            when (action) {
                                ActionEnum.INCREMENT -> {
                                    val cartComboPresent =
                                        orderProductDatabase!!.recipeComboPresent(
                                            mData[position].comboId!!.toString(),
                                            mData[position].allProductsArrayList!![0].shopId!!.toString(),
                                            "1"
                                        )

                                    // The quantity changes only when this combo is already in the
                                    // cart for this shop; otherwise the picker keeps its reverted
                                    // number and nothing is written.
                                    if (cartComboPresent != 0) {
                                        //Update the quantity of the Order
                                        orderProductDatabase!!.updateComboCart(
                                            value.toString() + "",
                                            mData[position].comboId.toString(),
                                            "1"
                                        )
                                        // The shown quantity is rebuilt from the stored rows
                                        // rather than taken from value, so the picker matches what
                                        // the cart holds.
                                        val comboProductArrayList =
                                            orderProductDatabase!!.cartComboProduct(
                                                mData[position].comboId!!.toString(), "1"
                                            )!!
                                        // The total is the sum of noQuantity over every stored row
                                        // of this combo; for example, rows holding 2 and 3 show 5.
                                        val productQuantityLength = comboProductArrayList.size
                                        var totalComboProductQuantity = 0
                                        for (j in 0 until productQuantityLength) {
                                            val quantityAddOns =
                                                comboProductArrayList[j].noQuantity
                                            totalComboProductQuantity += quantityAddOns!!.toInt()
                                        }
                                        holder.numberPicker!!.value = totalComboProductQuantity
                                        getOrderStatus()
                                        holder.numberPicker!!.visibility = View.VISIBLE
                                        holder.addToBag!!.visibility = View.GONE
                                    }
                                }

                                // Stepping down to zero removes the combo from the cart and brings
                                // back the add-to-bag button instead of storing a zero quantity.
                                ActionEnum.DECREMENT -> if (value == 0) {
                                    val cartComboPresent =
                                        orderProductDatabase!!.recipeComboPresent(
                                            mData[position].comboId!!.toString(),
                                            mData[position].allProductsArrayList!![0].shopId!!.toString(),
                                            "1"
                                        )

                                    if (cartComboPresent != 0) {
                                        orderProductDatabase!!.deleteComboCart(
                                            mData[position].comboId.toString(),
                                            "1"
                                        )
                                        getOrderStatus()
                                        holder.numberPicker!!.visibility = View.GONE
                                        holder.addToBag!!.visibility = View.VISIBLE
                                    }
                                } else {
                                    // A decrement that stays above zero writes the new quantity
                                    // and then shows the summed stored quantity, the same way as
                                    // an increment.
                                    val cartComboPresent =
                                        orderProductDatabase!!.recipeComboPresent(
                                            mData[position].comboId!!.toString(),
                                            mData[position].allProductsArrayList!![0].shopId!!.toString(),
                                            "1"
                                        )

                                    if (cartComboPresent != 0) {
                                        //Update the quantity of the Order
                                        orderProductDatabase!!.updateComboCart(
                                            value.toString() + "",
                                            mData[position].comboId.toString(),
                                            "1"
                                        )
                                        val comboProductArrayList =
                                            orderProductDatabase!!.cartComboProduct(
                                                mData[position].comboId!!.toString(), "1"
                                            )!!
                                        val productQuantityLength = comboProductArrayList.size
                                        var totalComboProductQuantity = 0
                                        for (i in 0 until productQuantityLength) {
                                            val quantityAddOns =
                                                comboProductArrayList[i].noQuantity
                                            totalComboProductQuantity += quantityAddOns!!.toInt()
                                        }
                                        holder.numberPicker!!.value = totalComboProductQuantity
                                        getOrderStatus()
                                        holder.numberPicker!!.visibility = View.VISIBLE
                                        holder.addToBag!!.visibility = View.GONE
                                    }
                                }

                                else -> {}
                            }
                        } else if (value > appPreferences.getStr("Cart_Limit")!!.toInt()) {
                            // The limit is parsed again here, so the picker shows exactly the
                            // stored limit.
                            holder.numberPicker!!.value = appPreferences.getStr("Cart_Limit")!!.toInt()
                            showCustomToast(
                                Toast(this@AllServiceProductsDetails),
                                "Maximum limit exceed",
                                this@AllServiceProductsDetails
                            )
                        }
                    } else {
                        // When the shop is open but the item is unavailable, the message shown is
                        // whatever text the service-timing view currently holds.
                        showCustomToast(
                            Toast(this@AllServiceProductsDetails),
                            "" + activitySingleShopPageBinding.serviceTiming!!.text,
                            this@AllServiceProductsDetails
                        )
                    }
                } else {
                    // When the shop is not open, the same service-timing text is used as the
                    // message.
                    showCustomToast(
                        Toast(this@AllServiceProductsDetails),
                        "" + activitySingleShopPageBinding.serviceTiming!!.text,
                        this@AllServiceProductsDetails
                    )
                }
            }
            holder.addToBag!!.setOnClickListener { v: View? ->
                if (shopStatus != null && shopStatus == 1) {
                    if (availableStatus != null && availableStatus == 1) {
                        // The network is checked before the combo is loaded; with no connection
                        // only a toast is shown.
                        if (ApiUtils.hasNetwork(cont)) {
                            // A combo needs at least one product, because the shop id for cart
                            // lookups is taken from the first product.
                            if (mData[position].allProductsArrayList!!.isNotEmpty()) {
                                // The button and picker are passed along so the load can switch
                                // this row between the two views.
                                loadSingleCombo(
                                    mData[position].comboId,
                                    mData[position],
                                    holder.addToBag,
                                    holder.numberPicker
                                )
                            } else {
                                showCustomToast(
                                    Toast(cont),
                                    "No Combo Product is there",
                                    cont as Activity
                                )
                            }
                        } else {
                            showCustomToast(
                                Toast(cont),
                                "Please check your Internet Connection",
                                cont as Activity
                            )
                        }
                    } else {
                        showCustomToast(
                            Toast(this@AllServiceProductsDetails),
                            "" + activitySingleShopPageBinding.serviceTiming!!.text,
                            this@AllServiceProductsDetails
                        )
                    }
                } else if (shopStatus != null && shopStatus == 0) {
                    showCustomToast(
                        Toast(this@AllServiceProductsDetails),
                        "" + activitySingleShopPageBinding.serviceTiming!!.text,
                        this@AllServiceProductsDetails
                    )
                }
            }
            // The cart state is restored only when the cart holds something and the combo has
            // products; otherwise the visibility set above stays as it is.
            if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                if (mData[position].allProductsArrayList != null && !mData[position].allProductsArrayList!!.isEmpty()) {
                    val cartComboPresent = orderProductDatabase!!.recipeComboPresent(
                        mData[position].comboId!!.toString(),
                        mData[position].allProductsArrayList!![0].shopId!!.toString(),
                        "1"
                    )
                    // A combo already in the cart shows its summed quantity in the picker in place
                    // of the add-to-bag button.
                    if (cartComboPresent != 0) {
                        holder.addToBag!!.visibility = View.GONE
                        val comboProductArrayList = orderProductDatabase!!.cartComboProduct(
                            mData[position].comboId!!.toString(), "1"
                        )!!
                        val productQuantityLength = comboProductArrayList.size
                        var totalComboProductQuantity = 0
                        for (j in 0 until productQuantityLength) {
                            val quantityAddOns = comboProductArrayList[j].noQuantity
                            totalComboProductQuantity += quantityAddOns!!.toInt()
                        }
                        holder.numberPicker!!.value = totalComboProductQuantity
                        holder.numberPicker!!.visibility = View.VISIBLE
                    } else {
                        // A combo that is not in the cart hides the picker and offers add-to-bag.
                        holder.numberPicker!!.visibility = View.GONE
                        holder.addToBag!!.visibility = View.VISIBLE
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * The adapter builds its own AppPreferences from the given context, separate from the
         * activity's.
         */
        init {
            mData = data
            cont = context
            appPreferences = AppPreferences(context)
        }

        /**
         * Both offer layouts must contain all five ids, because each field is non-null and a
         * missing view makes construction throw.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var offer_image: RoundedImageView = itemView.findViewById(R.id.offer_image)
            var layout: RelativeLayout = itemView.findViewById(R.id.layout)
            var addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
        }
    }

    /**
     * Inner class, so each instance keeps a reference to its enclosing activity.
     */
    /**
     * Adapter for one list of service products. Each row shows the name, description, veg mark,
     * price, image and a cart control. The row is bound against the local cart table and the
     * shop's open or available flags. `type` only decides whether a quantity change reloads the
     * shop list afterwards.
     */
    /**
     * Adapter for the service product list. The type value decides whether a tap reloads the shop
     * list afterwards: only 0 does.
     */
    inner class ServiceProductsAdapter(
        private val cont: Context,
        val allProductsArrayList: ArrayList<AllProducts>,
        val type: Int
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        /**
         * These fields shadow the activity's own appPreferences and orderProductDatabase, so code
         * inside the adapter reads these copies, not the outer ones.
         */
        /**
         * Re-created on every bind from `cont`. It is shared by the row's listeners, which read
         * whichever instance was bound last.
         */
        private lateinit var appPreferences: AppPreferences
        /**
         * Re-opened on every bind, so each bound row and its listeners use the most recent helper
         * instance.
         */
        private lateinit var orderProductDatabase: OrderProductAddonsDatabase

        // type 1 uses the full product row, anything else the recent-product row
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // type is fixed when the adapter is built, so every row in one adapter uses the same
            // layout.
            if (type == 1) {
                return ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
                )
            } else {
                return ViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_recent_product, parent, false)
                )
            }


        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Built here and not in the constructor because `cont` is only used at bind time.
            // Every later step in this method depends on both objects being set.
            appPreferences = AppPreferences(cont)
            orderProductDatabase = OrderProductAddonsDatabase(cont)

            // Blank or null names leave the previous text in a recycled holder, because this
            // branch has no else.
            if (allProductsArrayList[position].productName != null && allProductsArrayList[position].productName != "") {
                holder.productName.text = "${allProductsArrayList[position].productName!!.capitalize()}"
                // Selection is needed for a marquee-style scroll of long names, if the layout
                // enables it.
                holder.productName.isSelected = true
            }

            if (allProductsArrayList[position].productDescription != null && allProductsArrayList[position].productDescription != "") {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = "${allProductsArrayList[position].productDescription!!.capitalize()}"
            } else {
                holder.productHotel.visibility = View.GONE
            }

            // The best seller badge is always hidden for service products, whatever the data says.
            holder.bestSellerLayout.visibility = View.GONE

            // Only 0 and 1 change the icon. Any other productType keeps whatever image the
            // recycled holder had.
            if (allProductsArrayList[position].productType != null ) {
                when (allProductsArrayList[position].productType) {
                    0 -> {
                        holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                    }
                    1 -> {
                        holder.vegNonVeg.setImageResource(R.drawable.veg)
                    }

                }
            }

                /******** Update Product Quantity Wise **********/

                if (orderProductDatabase.allCartList().isNotEmpty()) {
                    // Copies every non-"0" preOrderId into PRE_ORDER. With several such rows, the
                    // last one in cart order wins. Rows with "0" never reset the stored value.
                    for(products : OrderProducts in orderProductDatabase.allCartList()){
                        if(products.preOrderId != "0"){
                            appPreferences.setStr("PRE_ORDER",products.preOrderId)
                        }
                    }
                    // While a pre-order id is stored, every row shows only the add button, so
                    // quantities of normal cart items are not shown in this list.
                    if(appPreferences.getStr("PRE_ORDER") != null && appPreferences.getStr("PRE_ORDER") != "0"){
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE
                    }else{
                        // Quantities are restored only for products with at least one price
                        // variation. Products without one keep their previous picker state.
                        if (allProductsArrayList[position].priceVariation != null && allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                            // The trailing "0" is passed to every cart query in this file. It
                            // appears to select cart rows that are not pre-orders, matching the
                            // PRE_ORDER check above.
                            if (orderProductDatabase.recipePresent(allProductsArrayList[position].productId!!.toString(), allProductsArrayList[position].shopId!!.toString(), "0") != 0) {
                                holder.addToBag.visibility = View.GONE
                                // One product can have several cart rows, for example one per
                                // chosen variation or addon set. All rows for this product id are
                                // fetched.
                                val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(allProductsArrayList[position].productId!!.toString(), "0")!!
                                // The picker shows the total across those rows. Rows with
                                // quantities "2" and "3" give 5. A null or non-numeric noQuantity
                                // throws here.
                                var recipeQuantity = 0
                                val recipeTotalSize = recipeAddedProduct.size
                                for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                    val countQuantity= recipeAddedProduct[recipeQuantityIndex].noQuantity
                                    recipeQuantity += Integer.parseInt(countQuantity!!)
                                }
                                // Setting the value here comes before the value-changed listener
                                // is attached further down.
                                holder.numberPicker.value=recipeQuantity
                                holder.numberPicker.visibility = View.VISIBLE
                            } else {
                                holder.numberPicker.visibility = View.GONE
                                holder.addToBag.visibility = View.VISIBLE
                            }
                        }
                    }
                }



            /***** Price Variation ******/
            if (!allProductsArrayList[position].priceVariation.isNullOrEmpty()) {
                if (allProductsArrayList[position].priceVariation!![0].productPrice != null) {
                    // The price is shown as its raw numeric string, so 120.0 appears as "120.0".
                    holder.productAmount.text = "${allProductsArrayList[position].priceVariation!![0].productPrice!!}"
                }

                if (allProductsArrayList[position].priceVariation!![0].demoProductPrice != null) {
                    // A demo price above zero is shown struck through beside the real price as the
                    // former price. Both the symbol and the amount get the strike flag, so they
                    // read as one crossed-out value.
                    if (allProductsArrayList[position].priceVariation!![0].demoProductPrice!! > 0) {
                        holder.demoAmountSymbol.visibility = View.VISIBLE
                        holder.demoProductAmount.visibility = View.VISIBLE
                        holder.demoProductAmount.text = "${allProductsArrayList[position].priceVariation!![0].demoProductPrice!!}"
                        // Flags are OR-ed in, so binding the same holder again never removes the
                        // strike.
                        holder.demoProductAmount.paintFlags = holder.demoProductAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.demoAmountSymbol.paintFlags = holder.demoAmountSymbol.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else if (allProductsArrayList[position].priceVariation!![0].demoProductPrice == 0.0F) {
                        holder.demoAmountSymbol.visibility = View.GONE
                        holder.demoProductAmount.visibility = View.GONE
                    }
                } else {
                    holder.demoAmountSymbol.visibility = View.GONE
                    holder.demoProductAmount.visibility = View.GONE
                }
            }
            // Tapping the image opens a bottom sheet with a larger image, the name, the
            // description, the veg mark and the first variation's price. It is built fresh on each
            // tap.
            holder.productImg.setOnClickListener {
                val inflater = this@AllServiceProductsDetails.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val zoomView = inflater.inflate(R.layout.dialog_image_zoomin_screen, null)
                // The activity is the dialog's context, so the sheet lives only as long as this
                // screen.
                val dialog = BottomSheetDialog(this@AllServiceProductsDetails)
                dialog.setContentView(zoomView)
                dialog.setCancelable(true)
                // The sheet is shown before its views are filled. Content appears as the
                // assignments below run, within the same frame.
                dialog.show()
                val shopImage = zoomView.findViewById<RoundedImageView>(R.id.shop_image)
                val closeImage = zoomView.findViewById<RoundedImageView>(R.id.close)
                val zoomShopName = zoomView.findViewById<AppCompatTextView>(R.id.shop_name)
                val zoomDescription = zoomView.findViewById<AppCompatTextView>(R.id.product_descp)
                val zoomVegNonVeg = zoomView.findViewById<AppCompatImageView>(R.id.veg_non_veg)
                val zoomComboPrice = zoomView.findViewById<AppCompatTextView>(R.id.combo_price)

                if (allProductsArrayList[position].productType != null) {
                    when(allProductsArrayList[position].productType){
                        0 -> {
                            zoomVegNonVeg.setImageResource(R.drawable.nonveg)
                        }

                        1 -> {
                            zoomVegNonVeg.setImageResource(R.drawable.veg)
                        }
                    }
                }

                if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                    shopImage.visibility = View.VISIBLE
                    try {
                        // The zoom image is resized to 540x720, a 3:4 portrait frame. The row
                        // thumbnails below use a 540x540 square.
                        Picasso.get().load(allProductsArrayList[position].productImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .resize(540, 720)
                            .into(shopImage, ServiceProductsAdapterZoomImageCallback(this,position,shopImage))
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
                    // Products without an image show the loading banner as a fixed placeholder.
                    shopImage.setImageResource(R.drawable.banner_loading)
                }

                if (allProductsArrayList[position].productName != null && allProductsArrayList[position].productName != "") {
                    zoomShopName.text = "${allProductsArrayList[position].productName!!.capitalize()}"
                    zoomShopName.isSelected = true
                }

                if (allProductsArrayList[position].productDescription != null && allProductsArrayList[position].productDescription != "") {
                    zoomDescription.visibility = View.VISIBLE
                    zoomDescription.text = "${allProductsArrayList[position].productDescription!!.capitalize()}"
                } else {
                    zoomDescription.visibility = View.GONE
                }


                // This assumes at least one price variation, unlike the row binding above, which
                // checks isNotEmpty. A product with an empty list throws when its image is tapped.
                if (allProductsArrayList[position].priceVariation!![0].productPrice != null) {
                    zoomComboPrice.text = "${allProductsArrayList[position].priceVariation!![0].productPrice!!}"
                }

                closeImage.setOnClickListener {
                    // Dismissing with animation slides the sheet down instead of removing it at
                    // once.
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }


            }

            // The add button logic lives in onAddToBagClick. It needs the activity, this adapter,
            // the position, the holder and the clicked view to choose between adding directly and
            // opening a customization flow.
            holder.addToBag.setOnClickListener {
                onAddToBagClick(this@AllServiceProductsDetails,this,position,holder,it)
            }


            // Listener for the quantity picker. `value` is the new number the picker moved to and
            // `action` is the direction. The handling below decides whether the cart accepts it.
            holder.numberPicker.setValueChangedListener { value, action ->

                // Undo the picker's own step; the cart handling below sets the shown value
                if (action == ActionEnum.INCREMENT) {
                    holder.numberPicker.value = value - 1
                } else {
                    holder.numberPicker.value = value + 1
                }

                // A closed shop rejects every change. The toast reuses the service timing text
                // from the screen's binding, so that text must already be set.
                if (shopStatus == null || shopStatus != 1) {
                    Toast(this@AllServiceProductsDetails).showCustomToast(activitySingleShopPageBinding.serviceTiming.text.toString(),this@AllServiceProductsDetails)
                } else if (availableStatus == null || availableStatus != 1) {
                    Toast(this@AllServiceProductsDetails).showCustomToast(activitySingleShopPageBinding.serviceTiming.text.toString(),this@AllServiceProductsDetails)
                } else if (value <= appPreferences.getStr("Cart_Limit")!!.toInt()) {
                    // Only active (status 1) and enabled (disable 0) products can change quantity.
                    // Otherwise the product's own message is shown. Both fields must be non-null.
                    if (allProductsArrayList[position].productStatus!! == 1 && allProductsArrayList[position].productDisable!! == 0) {

                        val productsList = allProductsArrayList[position]

                        // Products are routed by their extras. If addonContent is present, its
                        // size picks the path. Only when addonContent is null is beverageContent
                        // checked.
                        if (allProductsArrayList[position].addonContent != null) {
                            // No addons: the product is a plain item, so the quantity is written
                            // directly, after making sure the cart holds only this shop's items.
                            if (allProductsArrayList[position].addonContent!!.size == 0) {
                                if (orderProductDatabase.allCartList().isNotEmpty()) {
                                    // A non-zero result means the cart already holds items from
                                    // this shop, so the change is applied in place.
                                    if (orderProductDatabase.shopPresent(productsList.shopId!!.toString(), "0") != 0) {
                                        updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                    } else {
                                        // The cart holds another shop's items. The user must agree
                                        // to empty it before this product can be added, because
                                        // the cart holds one shop at a time.
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                        // This dialog cannot be cancelled with back or an outside
                                        // tap. Only Proceed or Cancel closes it, so the row is
                                        // always left in a defined state.
                                        dialog.setCancelable(false)
                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yesBtn.text = "Proceed"
                                        noBtn.text = "Cancel"
                                        // Cancel leaves the other shop's cart as it is and shows
                                        // the add button again, since nothing was added.
                                        noBtn.setOnClickListener {
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        // Proceed empties the whole cart and resets the tip, then
                                        // adds this product. The coupon and offer selections are
                                        // cleared afterwards, because they belonged to the
                                        // previous shop's cart.
                                        yesBtn.setOnClickListener {
                                            // This must run before the add. Otherwise the new item
                                            // would be deleted together with the old shop's rows.
                                            orderProductDatabase.deleteAll()
                                            appPreferences.setFloat("TIP_CHARGES",0.0F)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            // A fresh add ignores the picker's value and starts
                                            // the product at its initial quantity, as decided
                                            // inside addProductWithoutAddons.
                                            addProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag)
                                            appPreferences.setFloat("Coupon_Applied",0.0F)
                                            appPreferences.setInt("SELECT_COUPON_ID",0)
                                            appPreferences.setStr("SELECT_COUPON","")
                                            appPreferences.setStr("SELECT_OFFERS","")
                                        }
                                        // Shown inside a try because the activity may already be
                                        // finishing when the picker fires. A bad window token
                                        // would otherwise crash the screen.
                                        try {
                                            dialog.show()
                                        } catch (e: WindowManager.BadTokenException) {
                                            e.printStackTrace()
                                        } catch (e: IllegalStateException) {
                                            e.printStackTrace()
                                        } catch (e: RuntimeException) {
                                            e.printStackTrace()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                } else {
                                    // With an empty cart there is no other shop to clash with, so
                                    // the change is applied without asking.
                                    updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                }
                            } else if (productsList.addonContent!!.size == 1) {
                                when (action) {
                                    ActionEnum.DECREMENT -> {
                                        // Restores the pre-step value again, so the picker only
                                        // changes when a cart row below is actually updated or
                                        // deleted.
                                        holder.numberPicker.value = value + 1
                                        // Zero means the user removed the last unit, so the cart
                                        // row is deleted and the add button returns.
                                        if (value == 0) {
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                // With a single variation, the row is found by
                                                // product, shop and that variation's id, and deleted
                                                // by the same keys.
                                                if (productsList.priceVariation!!.size == 1) {
                                                    if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                        orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                        // Refreshes the screen's cart summary after any cart
                                                        // change. Every branch that writes to the table
                                                        // calls it.
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.GONE
                                                        holder.addToBag.visibility = View.VISIBLE
                                                    }
                                                } else {
                                                    // With several variations, the rows for this product
                                                    // are looked up. One row can be deleted directly.
                                                    // Several rows mean different customizations, and
                                                    // the user is sent to the cart to pick one.
                                                    val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    if (recipeAddedProduct.isNotEmpty()) {
                                                        if (recipeAddedProduct.size == 1) {
                                                            orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        } else {
                                                            // Several customized rows exist for this product, so
                                                            // a single step cannot say which row to change.
                                                            // Proceed opens the cart screen instead.
                                                            val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                            dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                            dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                            dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                            dialogRecipe.setCancelable(false)
                                                            dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                            val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                            val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                            val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                            val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                            question2.visibility = View.VISIBLE
                                                            question2.text = "Multiple customized products added to your cart"
                                                            question1.text = "Do you want edit this product in cart?"
                                                            yesBtn.text = "Proceed"
                                                            noBtn.text = "Cancel"

                                                            noBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                            }
                                                            yesBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                                // Marks the caller so the cart screen knows where
                                                                // the user came from. This screen is finished with
                                                                // no transition, so it is not left behind on the
                                                                // back stack.
                                                                startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                finish()
                                                                overridePendingTransition(0, 0)
                                                            }

                                                            try {
                                                                dialogRecipe.show()
                                                            } catch (e: WindowManager.BadTokenException) {
                                                                e.printStackTrace()
                                                            } catch (e: IllegalStateException) {
                                                                e.printStackTrace()
                                                            } catch (e: RuntimeException) {
                                                                e.printStackTrace()
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // For a decrease that does not reach zero, a single
                                            // cart row is updated to the new value. Several rows
                                            // again defer to the cart screen.
                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                            if (recipeAddedProduct.isNotEmpty()) {
                                                if (recipeAddedProduct.size == 1) {
                                                    // The new value is written as a string, matching how
                                                    // noQuantity is stored and parsed above.
                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                    // The rows are read back after the update, so the
                                                    // picker shows the stored total, not the raw picker
                                                    // value.
                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    var recipeQuantity = 0
                                                    val recipeTotalSize = recipeClickedProduct.size
                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                        val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                    }
                                                    // With one row, the total equals `value`. The loop
                                                    // keeps the sum correct if the query returns more
                                                    // than one row.
                                                    holder.numberPicker.value=recipeQuantity
                                                    getOrderStatus()
                                                    holder.numberPicker.visibility = View.VISIBLE
                                                    holder.addToBag.visibility = View.GONE
                                                } else {
                                                    val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                    dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                    dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                    dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                    dialogRecipe.setCancelable(false)
                                                    dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                    val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                    val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                    val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                    val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                    question2.visibility = View.VISIBLE
                                                    question2.text = "Multiple customized products added to your cart"
                                                    question1.text = "Do you want edit this product in cart?"
                                                    yesBtn.text = "Proceed"
                                                    noBtn.text = "Cancel"

                                                    noBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                    }
                                                    yesBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                        startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                        finish()
                                                        overridePendingTransition(0, 0)
                                                    }

                                                    try {
                                                        dialogRecipe.show()
                                                    } catch (e: WindowManager.BadTokenException) {
                                                        e.printStackTrace()
                                                    } catch (e: IllegalStateException) {
                                                        e.printStackTrace()
                                                    } catch (e: RuntimeException) {
                                                        e.printStackTrace()
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    ActionEnum.INCREMENT -> {
                                        // The picker stays at the old value until the repeat
                                        // dialog's choice updates the cart. RepeatCartDialog
                                        // receives the attempted value.
                                        holder.numberPicker.value = value - 1
                                        RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                    }
                                    else -> {}
                                }
                            } else {
                                // Two or more addon groups. The stored cart entry tells whether
                                // this product was added with addons. "1" means it was, and it
                                // follows the same edit or repeat paths as above. "0" means it was
                                // added plain and is handled like a product without addons.
                                val recipeAddonsPresent = orderProductDatabase.getRecipeAddonsPresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), "0")
                                // isAddons is compared through its string form, so both a numeric
                                // 1 and the string "1" match. Any other value falls through both
                                // branches and leaves the cart unchanged.
                                if (recipeAddonsPresent.isAddons.toString() == "1") {
                                    when (action) {
                                        ActionEnum.DECREMENT -> {
                                            holder.numberPicker.value = value + 1
                                            if (value == 0) {
                                                if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                    if (productsList.priceVariation!!.size == 1) {
                                                        if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                            orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        }
                                                    } else {
                                                        val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        if (recipeAddedProduct.isNotEmpty()) {
                                                            if (recipeAddedProduct.size == 1) {
                                                                orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility = View.GONE
                                                                holder.addToBag.visibility = View.VISIBLE
                                                            } else {
                                                                val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                                dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                                dialogRecipe.setCancelable(false)
                                                                dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                                val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                                val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                                val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                                val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                                question2.visibility = View.VISIBLE
                                                                question2.text = "Multiple customized products added to your cart"
                                                                question1.text = "Do you want edit this product in cart?"
                                                                yesBtn.text = "Proceed"
                                                                noBtn.text = "Cancel"

                                                                noBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                }
                                                                yesBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                    finish()
                                                                    overridePendingTransition(0, 0)
                                                                }

                                                                try {
                                                                    dialogRecipe.show()
                                                                } catch (e: WindowManager.BadTokenException) {
                                                                    e.printStackTrace()
                                                                } catch (e: IllegalStateException) {
                                                                    e.printStackTrace()
                                                                } catch (e: RuntimeException) {
                                                                    e.printStackTrace()
                                                                } catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                if (recipeAddedProduct.isNotEmpty()) {
                                                    if (recipeAddedProduct.size == 1) {
                                                        orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                        val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        var recipeQuantity = 0
                                                        val recipeTotalSize = recipeClickedProduct.size
                                                        for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                            val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                            recipeQuantity += Integer.parseInt(countQuantity!!)
                                                        }
                                                        holder.numberPicker.value=recipeQuantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                        dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                        dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                        dialogRecipe.setCancelable(false)
                                                        dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                        val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                        val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                        val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                        val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                        question2.visibility = View.VISIBLE
                                                        question2.text = "Multiple customized products added to your cart"
                                                        question1.text = "Do you want edit this product in cart?"
                                                        yesBtn.text = "Proceed"
                                                        noBtn.text = "Cancel"

                                                        noBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                        }
                                                        yesBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                            startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        }

                                                        try {
                                                            dialogRecipe.show()
                                                        } catch (e: WindowManager.BadTokenException) {
                                                            e.printStackTrace()
                                                        } catch (e: IllegalStateException) {
                                                            e.printStackTrace()
                                                        } catch (e: RuntimeException) {
                                                            e.printStackTrace()
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        ActionEnum.INCREMENT -> {
                                            // Increasing a product that has addons depends on the
                                            // variation count and the addon count. A single addon
                                            // group with a single cart row is increased in place.
                                            // More addon groups defer to the repeat dialog.
                                            holder.numberPicker.value = value - 1
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                if (productsList.priceVariation!!.size == 1) {
                                                    // A null or empty addonContent on this path does
                                                    // nothing. The picker simply stays reverted.
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                // Several rows for the product leave the cart
                                                                // unchanged on increase, since no row can be chosen
                                                                // automatically.
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                } else {
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                } else if (recipeAddonsPresent.isAddons.toString() == "0") {
                                    // Added without addons before, so it is updated or added as a
                                    // plain product, with the same single-shop cart check.
                                    val addonsProducts = allProductsArrayList[position]
                                    if (orderProductDatabase.allCartList().isNotEmpty()) {
                                        if (orderProductDatabase.shopPresent(addonsProducts.shopId!!.toString(), "0") != 0) {
                                            updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                        } else {
                                            val dialog = Dialog(cont)
                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                            dialog.setCancelable(false)
                                            val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                            val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                            question1.text = "Do you want to add the other shop products in your cart?"
                                            yesBtn.text = "Proceed"
                                            noBtn.text = "Cancel"
                                            noBtn.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                holder.numberPicker.visibility = View.GONE
                                                holder.addToBag.visibility = View.VISIBLE
                                            }
                                            yesBtn.setOnClickListener {
                                                orderProductDatabase.deleteAll()
                                                appPreferences.setFloat("TIP_CHARGES",0.0F)
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                addProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag)
                                                appPreferences.setFloat("Coupon_Applied",0.0F)
                                                appPreferences.setInt("SELECT_COUPON_ID",0)
                                                appPreferences.setStr("SELECT_COUPON","")
                                                appPreferences.setStr("SELECT_OFFERS","")
                                            }
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                                e.printStackTrace()
                                            } catch (e: IllegalStateException) {
                                                e.printStackTrace()
                                            } catch (e: RuntimeException) {
                                                e.printStackTrace()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    } else {
                                        updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                    }
                                }
                            }
                        } else if (allProductsArrayList[position].beverageContent != null) {
                            // An empty beverage list means a plain product. It gets the same
                            // single-shop cart check as the no-addon path.
                            if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                if (orderProductDatabase.allCartList().isNotEmpty()) {
                                    if (orderProductDatabase.shopPresent(productsList.shopId!!.toString(), "0") != 0) {
                                        updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                    } else {
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                        dialog.setCancelable(false)
                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yesBtn.text = "Proceed"
                                        noBtn.text = "Cancel"
                                        noBtn.setOnClickListener {
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        yesBtn.setOnClickListener {
                                            orderProductDatabase.deleteAll()
                                            appPreferences.setFloat("TIP_CHARGES",0.0F)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            addProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag)
                                            appPreferences.setFloat("Coupon_Applied",0.0F)
                                            appPreferences.setInt("SELECT_COUPON_ID",0)
                                            appPreferences.setStr("SELECT_COUPON","")
                                            appPreferences.setStr("SELECT_OFFERS","")
                                        }
                                        try {
                                            dialog.show()
                                        } catch (e: WindowManager.BadTokenException) {
                                            e.printStackTrace()
                                        } catch (e: IllegalStateException) {
                                            e.printStackTrace()
                                        } catch (e: RuntimeException) {
                                            e.printStackTrace()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                } else {
                                    updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                }
                            } else if (productsList.beverageContent!!.size == 1) {
                                when (action) {
                                    ActionEnum.DECREMENT -> {
                                        holder.numberPicker.value = value + 1
                                        if (value == 0) {
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                if (productsList.priceVariation!!.size == 1) {
                                                    if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                        orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.GONE
                                                        holder.addToBag.visibility = View.VISIBLE
                                                    }
                                                } else {
                                                    val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    if (recipeAddedProduct.isNotEmpty()) {
                                                        if (recipeAddedProduct.size == 1) {
                                                            orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        } else {
                                                            val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                            dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                            dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                            dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                            dialogRecipe.setCancelable(false)
                                                            dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                            val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                            val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                            val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                            val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                            question2.visibility = View.VISIBLE
                                                            question2.text = "Multiple customized products added to your cart"
                                                            question1.text = "Do you want edit this product in cart?"
                                                            yesBtn.text = "Proceed"
                                                            noBtn.text = "Cancel"

                                                            noBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                            }
                                                            yesBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                                startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                finish()
                                                                overridePendingTransition(0, 0)
                                                            }

                                                            try {
                                                                dialogRecipe.show()
                                                            } catch (e: WindowManager.BadTokenException) {
                                                                e.printStackTrace()
                                                            } catch (e: IllegalStateException) {
                                                                e.printStackTrace()
                                                            } catch (e: RuntimeException) {
                                                                e.printStackTrace()
                                                            } catch (e: Exception) {
                                                                e.printStackTrace()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                            if (recipeAddedProduct.isNotEmpty()) {
                                                if (recipeAddedProduct.size == 1) {
                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    var recipeQuantity = 0
                                                    val recipeTotalSize = recipeClickedProduct.size
                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                        val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                    }
                                                    holder.numberPicker.value=recipeQuantity
                                                    getOrderStatus()
                                                    holder.numberPicker.visibility = View.VISIBLE
                                                    holder.addToBag.visibility = View.GONE
                                                } else {
                                                    val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                    dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                    dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                    dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                    dialogRecipe.setCancelable(false)
                                                    dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                    val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                    val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                    val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                    val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                    question2.visibility = View.VISIBLE
                                                    question2.text = "Multiple customized products added to your cart"
                                                    question1.text = "Do you want edit this product in cart?"
                                                    yesBtn.text = "Proceed"
                                                    noBtn.text = "Cancel"

                                                    noBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                    }
                                                    yesBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                        startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                        finish()
                                                        overridePendingTransition(0, 0)
                                                    }

                                                    try {
                                                        dialogRecipe.show()
                                                    } catch (e: WindowManager.BadTokenException) {
                                                        e.printStackTrace()
                                                    } catch (e: IllegalStateException) {
                                                        e.printStackTrace()
                                                    } catch (e: RuntimeException) {
                                                        e.printStackTrace()
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    ActionEnum.INCREMENT -> {
                                        holder.numberPicker.value = value - 1
                                        RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                    }
                                    else -> {}
                                }
                            } else {
                                // For beverage products, the stored isAddons flag also picks
                                // between the customized path and the plain path.
                                val recipeAddonsPresent = orderProductDatabase.getRecipeAddonsPresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), "0")
                                if (recipeAddonsPresent.isAddons.toString() == "1") {
                                    when (action) {
                                        ActionEnum.DECREMENT -> {
                                            holder.numberPicker.value = value + 1
                                            if (value == 0) {
                                                if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                    if (productsList.priceVariation!!.size == 1) {
                                                        if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                            orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        }
                                                    } else {
                                                        val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        if (recipeAddedProduct.isNotEmpty()) {
                                                            if (recipeAddedProduct.size == 1) {
                                                                orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility = View.GONE
                                                                holder.addToBag.visibility = View.VISIBLE
                                                            } else {
                                                                val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                                dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                                dialogRecipe.setCancelable(false)
                                                                dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                                val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                                val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                                val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                                val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                                question2.visibility = View.VISIBLE
                                                                question2.text = "Multiple customized products added to your cart"
                                                                question1.text = "Do you want edit this product in cart?"
                                                                yesBtn.text = "Proceed"
                                                                noBtn.text = "Cancel"

                                                                noBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                }
                                                                yesBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                    finish()
                                                                    overridePendingTransition(0, 0)
                                                                }

                                                                try {
                                                                    dialogRecipe.show()
                                                                } catch (e: WindowManager.BadTokenException) {
                                                                    e.printStackTrace()
                                                                } catch (e: IllegalStateException) {
                                                                    e.printStackTrace()
                                                                } catch (e: RuntimeException) {
                                                                    e.printStackTrace()
                                                                } catch (e: Exception) {
                                                                    e.printStackTrace()
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                if (recipeAddedProduct.isNotEmpty()) {
                                                    if (recipeAddedProduct.size == 1) {
                                                        orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                        val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        var recipeQuantity = 0
                                                        val recipeTotalSize = recipeClickedProduct.size
                                                        for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                            val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                            recipeQuantity += Integer.parseInt(countQuantity!!)
                                                        }
                                                        holder.numberPicker.value=recipeQuantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                        dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                        dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                        dialogRecipe.setCancelable(false)
                                                        dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                        val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                        val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                        val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                        val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                        question2.visibility = View.VISIBLE
                                                        question2.text = "Multiple customized products added to your cart"
                                                        question1.text = "Do you want edit this product in cart?"
                                                        yesBtn.text = "Proceed"
                                                        noBtn.text = "Cancel"

                                                        noBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                        }
                                                        yesBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                            startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        }

                                                        try {
                                                            dialogRecipe.show()
                                                        } catch (e: WindowManager.BadTokenException) {
                                                            e.printStackTrace()
                                                        } catch (e: IllegalStateException) {
                                                            e.printStackTrace()
                                                        } catch (e: RuntimeException) {
                                                            e.printStackTrace()
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        ActionEnum.INCREMENT -> {
                                            holder.numberPicker.value = value - 1
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                if (productsList.priceVariation!!.size == 1) {
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                } else {
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                }
                                            }
                                        }
                                        else -> {}
                                    }
                                } else if (recipeAddonsPresent.isAddons.toString() == "0") {
                                    val addonsProducts = allProductsArrayList[position]
                                    if (orderProductDatabase.allCartList().isNotEmpty()) {
                                        if (orderProductDatabase.shopPresent(addonsProducts.shopId!!.toString(), "0") != 0) {
                                            updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                        } else {
                                            val dialog = Dialog(cont)
                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                            dialog.setCancelable(false)
                                            val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                            val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                            question1.text = "Do you want to add the other shop products in your cart?"
                                            yesBtn.text = "Proceed"
                                            noBtn.text = "Cancel"
                                            noBtn.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                holder.numberPicker.visibility = View.GONE
                                                holder.addToBag.visibility = View.VISIBLE
                                            }
                                            yesBtn.setOnClickListener {
                                                orderProductDatabase.deleteAll()
                                                appPreferences.setFloat("TIP_CHARGES",0.0F)
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                addProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag)
                                                appPreferences.setFloat("Coupon_Applied",0.0F)
                                                appPreferences.setInt("SELECT_COUPON_ID",0)
                                                appPreferences.setStr("SELECT_COUPON","")
                                                appPreferences.setStr("SELECT_OFFERS","")
                                            }
                                            try {
                                                dialog.show()
                                            } catch (e: WindowManager.BadTokenException) {
                                                e.printStackTrace()
                                            } catch (e: IllegalStateException) {
                                                e.printStackTrace()
                                            } catch (e: RuntimeException) {
                                                e.printStackTrace()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    } else {
                                        updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                    }
                                }
                            }
                        }
                    } else {
                        // Products that are not active or are disabled show their own message.
                        // String concatenation turns a null message into the text "null".
                        Toast(this@AllServiceProductsDetails).showCustomToast("" + allProductsArrayList[position].productMessage,this@AllServiceProductsDetails)
                    }
                } else {
                    // Values above the limit are clamped back to the limit, and a toast explains
                    // why. Nothing is written to the cart in this case.
                    if (value > appPreferences.getStr("Cart_Limit")!!.toInt()) {
                        holder.numberPicker.value = appPreferences.getStr("Cart_Limit")!!.toInt()
                        Toast(this@AllServiceProductsDetails).showCustomToast("Maximum limit exceed",this@AllServiceProductsDetails)
                    }
                }

                // Half a second after any picker change, the shop list is reloaded when type is 0,
                // so other rows and totals pick up the cart changes. The delay lets the cart
                // writes and dialogs above start first. The reload always runs, even if a dialog
                // is still open.
                Handler().postDelayed({
                    // Handler() binds to the calling thread's looper. runOnUiThread makes sure the
                    // reload touches views on the main thread either way.
                    runOnUiThread {
                        // STORE_ID must be set in preferences. A missing value throws when the
                        // delayed task runs, not when the picker fires.
                        if (type == 0) loadShopList(appPreferences.getInt("STORE_ID")!!)
                    }
                }, 500)
            }

            /******** Shop Status ********/
            if (allProductsArrayList[position].productDisable != null && allProductsArrayList[position].productDisable == 0) {
                if (allProductsArrayList[position].productStatus != null && allProductsArrayList[position].productStatus == 1) {
                    // Order matters. The check for "open but not available" must come before the
                    // plain "open" case, or an unavailable shop would show the cart controls. Any
                    // shopStatus other than 0 or 1 matches no case.
                    when {
                        shopStatus == 0 -> {
                            // INVISIBLE, not GONE, keeps the control's space, so closed and open
                            // rows have the same height.
                            holder.actionContainer.visibility = View.INVISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                        }
                        shopStatus == 1 && availableStatus != 1 -> {
                            holder.actionContainer.visibility = View.INVISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                        }
                        shopStatus == 1 -> {
                            holder.actionContainer.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.INVISIBLE
                        }
                    }

                    when {
                        // More than one variation always means the user must choose, so the
                        // customizable hint is shown. A null or empty list matches no case and
                        // keeps the previous hint state.
                        (allProductsArrayList[position].priceVariation?.size ?: 0) > 1 -> {
                            holder.customizable.visibility = View.VISIBLE
                        }
                        allProductsArrayList[position].priceVariation?.size == 1-> {
                            // A single variation is customizable only if it has addons or beverage
                            // extras. A null list counts as no extras.
                            if (!allProductsArrayList[position].addonContent.isNullOrEmpty()) {
                                holder.customizable.visibility = View.VISIBLE
                            } else {
                                if (!allProductsArrayList[position].beverageContent.isNullOrEmpty()) {
                                    holder.customizable.visibility = View.VISIBLE
                                } else {
                                    holder.customizable.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }

                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg, ServiceProductsAdapterImageCallback(this,position,holder))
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
                    // Available products never show the unavailable message. This clears it on
                    // recycled holders.
                    holder.product_message.visibility = View.GONE
                } else if (allProductsArrayList[position].productStatus == 0) {
                    holder.actionContainer.visibility = View.INVISIBLE
                    holder.closed_layout1.visibility = View.VISIBLE
                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg,ServiceProductsAdapterFallbackImageCallback(this,position,holder))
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
                    // The message is only shown when present. An empty message leaves the view's
                    // previous visibility, so a recycled holder may still show an older message.
                    if (allProductsArrayList[position].productMessage != null && allProductsArrayList[position].productMessage != "") {
                        holder.product_message.text = allProductsArrayList[position].productMessage
                        holder.product_message.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Tap on a product's add button: checks the shop state, then adds the product,
        // offers the combo list, or asks before replacing another shop's cart.
        private fun onAddToBagClick(activity:AllServiceProductsDetails,
                                             adapter:ServiceProductsAdapter,position: Int,holder:ViewHolder,
                                             view:View){
            // A recent-open guard returns before anything else, so a tap in that window also skips
            // the delayed shop-list reload at the end of this method.
            if(isOpenRecently())
            {
                return
            }
            else
            {
                // A tap goes ahead only when both shopStatus and availableStatus equal 1. Any
                // other value, including null, falls through to the service-timing toast.
                if (shopStatus == 1)
                {
                    if (availableStatus == 1)
                    {
                        // The same paramsfb bundle is reused on every tap, so each tap overwrites
                        // these keys in place. The one bundle is sent to both the Facebook and
                        // Firebase loggers.
                        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        paramsfb!!.putString("restaurant_name", activitySingleShopPageBinding.shopName!!.text.toString())
                        paramsfb!!.putString("food_items", allProductsArrayList[position].productName.toString())
                        logger!!.logEvent("click_add_item", paramsfb)
                        mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)
                        // Branch order matters. When comboStatus is 1, the combo prompt wins even
                        // if productStatus is not 1. In that case the status check runs only after
                        // the user taps "Add into cart".
                        when {
                            allProductsArrayList[position].comboStatus == 1 -> {


                                val dialog = Dialog(activity)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_exit_screen)
                                dialog.setCancelable(false)
                                dialog.window!!.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // The button ids are crossed. "Add into cart" sits on no_btn and
                                // "View List" sits on yes_btn, so the layout's labels do not match
                                // the variable names.
                                val okButton = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                val cancelButton = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val questionTextView = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                val questionTextView2 = dialog.findViewById<AppCompatTextView>(R.id.question2)
                                questionTextView2.visibility = View.VISIBLE
                                questionTextView.text = "Combo Available"
                                cancelButton.text = "View List"
                                okButton.text = "Add into cart"


                                val infoStr = "This product has combo product,Do you want to view the list of combo products?"
                                questionTextView2.text=infoStr


                                // "View List" opens the combo screen with no extras attached, so
                                // nothing about the tapped product is passed to it.
                                cancelButton.setOnClickListener { it: View? ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    startActivity(Intent(activity, AllComboProductDetails::class.java))
                                    overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left
                                    )
                                }

                                // "Add into cart" runs the same status, addon and beverage checks
                                // as the productStatus branch below. A change to one copy needs
                                // the same change in the other.
                                okButton.setOnClickListener { it: View? ->

                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    if(allProductsArrayList[position].productStatus == 1) {
                                        if (allProductsArrayList[position].productDisable == 0) {
                                            // addonContent is checked before beverageContent. When
                                            // addonContent is non-null, beverageContent is never
                                            // looked at. When both are null, the tap adds nothing
                                            // and shows no message.
                                            if (allProductsArrayList[position].addonContent != null) {
                                                // Only an empty addon list adds directly. A
                                                // non-empty list goes to LoadAddonsProducts so the
                                                // user can choose addons first.
                                                if (allProductsArrayList[position].addonContent!!.size == 0) {
                                                    val addProducts = allProductsArrayList[position]
                                                    // With an empty cart, no shop check is needed.
                                                    if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                        addProductWithoutAddons(
                                                            addProducts,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )
                                                    } else {
                                                       // A nonzero shopPresent result for this shopId lets
                                                       // the add go through without asking. A zero result
                                                       // means the cart holds items from elsewhere, so the
                                                       // user must confirm before the cart is replaced.
                                                       if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                            addProductWithoutAddons(addProducts, holder.numberPicker,
                                                            holder.addToBag)
                                                        }
                                                       else{
                                                           // The replace-cart dialog is built on the adapter's
                                                           // context, not the activity passed in.
                                                           val dg = Dialog(cont)
                                                           dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                           dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                           dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                                           dg.setContentView(R.layout.dialog_ques_screen)
                                                           dg.window!!.setLayout(
                                                               ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT
                                                           )
                                                           // The dialog is not cancelable, so it can only be
                                                           // closed through Proceed or Cancel. Each of those
                                                           // resets the row's controls.
                                                           dg.setCancelable(false)


                                                           val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                           val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView

                                                           val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                           question_label.setText("Do you want to add the other shop products in your cart?")
                                                           yes_btn.text = "Proceed"
                                                           no_btn.text = "Cancel"

                                                           // On Cancel, the row goes back to showing addToBag
                                                           // and hides the quantity picker, and the cart stays
                                                           // untouched.
                                                           no_btn.setOnClickListener {
                                                               if (dg.isShowing) dg.dismiss()
                                                               holder.numberPicker.visibility= View.GONE
                                                               holder.addToBag.visibility= View.VISIBLE
                                                           }


                                                          yes_btn.setOnClickListener {
                                                              // The cart is cleared before the new product is
                                                              // added, so afterwards it holds only this shop's
                                                              // item. Tip, coupon and offer selections are then
                                                              // zeroed or blanked, because they belonged to the
                                                              // old cart.
                                                              orderProductDatabase!!.deleteAll()
                                                              appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                              if (dg.isShowing) dg.dismiss()
                                                              addProductWithoutAddons(addProducts, holder.numberPicker,
                                                                  holder.addToBag)
                                                              appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                              appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                              appPreferences!!.setStr("SELECT_COUPON", "")
                                                              appPreferences!!.setStr("SELECT_OFFERS", "")

                                                          }

                                                           // show() can throw if the window token is gone, for
                                                           // example when the activity is finishing. Every
                                                           // failure is only printed, so the user sees no
                                                           // prompt and the cart is unchanged.
                                                           try {
                                                               dg.show()
                                                           } catch (e: WindowManager.BadTokenException) {
                                                               e.printStackTrace()
                                                           }  catch (e: IllegalStateException) {
                                                               e.printStackTrace()
                                                           }   catch (e: RuntimeException) {
                                                               e.printStackTrace()
                                                           } catch (e: Exception) {
                                                               e.printStackTrace()
                                                           }



                                                       }
                                                    }
                                                } else {
                                                    // A non-empty addon list hands the product to
                                                    // LoadAddonsProducts, along with the row's picker
                                                    // and add button.
                                                    LoadAddonsProducts(
                                                        allProductsArrayList[position],
                                                        holder.numberPicker, holder.addToBag
                                                    )
                                                }
                                            } else if (allProductsArrayList[position].beverageContent != null) {
                                                // Beverage content follows the same rule as addons:
                                                // an empty list adds directly, and a non-empty list
                                                // goes to LoadAddonsProducts.
                                                if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                                    val addProducts = allProductsArrayList[position]
                                                    if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                        addProductWithoutAddons(
                                                            addProducts,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )
                                                    } else {
                                                        // Same shop check as the addon path: a nonzero count
                                                        // adds directly, and zero asks before clearing the
                                                        // cart.
                                                        if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                            addProductWithoutAddons(addProducts, holder.numberPicker,
                                                                holder.addToBag)
                                                        }
                                                       else {
                                                           val dg = Dialog(cont)
                                                           dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                           dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                           dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                           dg.setContentView(R.layout.dialog_ques_screen)
                                                           dg.window!!.setLayout(
                                                               ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.WRAP_CONTENT
                                                           )
                                                           dg.setCancelable(false)


                                                           val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                           val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView

                                                           val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                           question_label.setText("Do you want to add the other shop products in your cart?")
                                                           yes_btn.text = "Proceed"
                                                           no_btn.text = "Cancel"

                                                           no_btn.setOnClickListener{
                                                               if (dg.isShowing) dg.dismiss()
                                                               holder.numberPicker.visibility= View.GONE
                                                               holder.addToBag.visibility= View.VISIBLE
                                                           }


                                                           yes_btn.setOnClickListener{
                                                               // Clearing happens before the add, and the coupon
                                                               // and offer keys are reset afterwards, the same as
                                                               // in the addon path.
                                                               orderProductDatabase!!.deleteAll()
                                                               appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                               if (dg.isShowing) dg.dismiss()
                                                               addProductWithoutAddons(addProducts, holder.numberPicker,
                                                                   holder.addToBag)
                                                               appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                               appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                               appPreferences!!.setStr("SELECT_COUPON", "")
                                                               appPreferences!!.setStr("SELECT_OFFERS", "")

                                                           }

                                                           // A failure to show the dialog is printed and
                                                           // swallowed, so the tap then has no visible effect.
                                                           try {
                                                               dg.show()
                                                           } catch (e: WindowManager.BadTokenException) {
                                                               e.printStackTrace()
                                                           }  catch (e: IllegalStateException) {
                                                               e.printStackTrace()
                                                           }   catch (e: RuntimeException) {
                                                               e.printStackTrace()
                                                           } catch (e: Exception) {
                                                               e.printStackTrace()
                                                           }



                                                       }
                                                    }
                                                } else LoadAddonsProducts(allProductsArrayList[position],
                                                    holder.numberPicker, holder.addToBag)
                                            }
                                        } else {
                                            // "" + productMessage turns a null message into the
                                            // text "null" in the toast.
                                            showCustomToast(
                                                Toast(activity),
                                                "" + allProductsArrayList[position].productMessage,activity
                                            )
                                        }
                                    }


                                    else{
                                        showCustomToast(
                                            Toast(activity),
                                            "" + allProductsArrayList[position].productMessage,activity
                                        )
                                    }

                                }

                               // A failed show of the combo dialog is swallowed the same way, so
                               // the product is neither added nor listed.
                               try {
                                   dialog.show()
                               } catch (e: WindowManager.BadTokenException) {
                                   e.printStackTrace()
                               }  catch (e: IllegalStateException) {
                                   e.printStackTrace()
                               }   catch (e: RuntimeException) {
                                   e.printStackTrace()
                               } catch (e: Exception) {
                                   e.printStackTrace()
                               }








                            }



                            // Reached only when comboStatus is not 1. This path repeats the checks
                            // of the combo dialog's "Add into cart" handler, without the prompt.
                            allProductsArrayList[position].productStatus == 1->{
                                // Only a productDisable value of 0 allows adding. Any other value
                                // shows the product's own message instead.
                                if (allProductsArrayList[position].productDisable == 0) {
                                    if (allProductsArrayList[position].addonContent != null) {
                                        if (allProductsArrayList[position].addonContent!!.size == 0) {
                                            val addProducts = allProductsArrayList[position]
                                            // An empty cart skips the other-shop confirmation.
                                            if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                addProductWithoutAddons(
                                                    addProducts,
                                                    holder.numberPicker,
                                                    holder.addToBag
                                                )
                                            } else {
                                                // A nonzero shopPresent result means no confirmation
                                                // is needed for this shopId.
                                                if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                    addProductWithoutAddons(addProducts, holder.numberPicker,
                                                    holder.addToBag)
                                                }
                                               else {
                                                   val dg = Dialog(cont)
                                                   dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                   dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                   dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                   dg.setContentView(R.layout.dialog_ques_screen)
                                                   dg.window!!.setLayout(
                                                       ViewGroup.LayoutParams.MATCH_PARENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT
                                                   )
                                                   dg.setCancelable(false)


                                                   val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                   val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                                                   val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                   question_label.setText("Do you want to add the other shop products in your cart?")
                                                   yes_btn.text = "Proceed"
                                                   no_btn.text = "Cancel"

                                                   no_btn.setOnClickListener{
                                                       if (dg.isShowing) dg.dismiss()
                                                       holder.numberPicker.visibility= View.GONE
                                                       holder.addToBag.visibility= View.VISIBLE
                                                   }


                                                  yes_btn.setOnClickListener{
                                                      // The cart is wiped before adding, and the tip is
                                                      // reset, because the new shop starts a fresh order.
                                                      orderProductDatabase!!.deleteAll()
                                                      appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                      if (dg.isShowing) dg.dismiss()
                                                      addProductWithoutAddons(addProducts, holder.numberPicker,
                                                          holder.addToBag)
                                                      // Coupon and offer selections are cleared after the
                                                      // add, so no discount carries over from the old
                                                      // shop.
                                                      appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                      appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                      appPreferences!!.setStr("SELECT_COUPON", "")
                                                      appPreferences!!.setStr("SELECT_OFFERS", "")

                                                  }

                                                   // If the window cannot be shown, the exception is
                                                   // printed and the tap does nothing more.
                                                   try {
                                                       dg.show()
                                                   } catch (e: WindowManager.BadTokenException) {
                                                       e.printStackTrace()
                                                   }  catch (e: IllegalStateException) {
                                                       e.printStackTrace()
                                                   }   catch (e: RuntimeException) {
                                                       e.printStackTrace()
                                                   } catch (e: Exception) {
                                                       e.printStackTrace()
                                                   }



                                               }
                                            }
                                        } else {
                                            LoadAddonsProducts(
                                                allProductsArrayList[position],
                                                holder.numberPicker, holder.addToBag
                                            )
                                        }
                                    } else if (allProductsArrayList[position].beverageContent != null) {
                                        // Beverage content is checked only when addonContent is
                                        // null.
                                        if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                            val addProducts = allProductsArrayList[position]
                                            if (orderProductDatabase!!.allCartList().isEmpty()) {
                                                addProductWithoutAddons(
                                                    addProducts,
                                                    holder.numberPicker,
                                                    holder.addToBag
                                                )
                                            } else {
                                                // Same shop check as above: a nonzero result adds
                                                // without a prompt.
                                                if (orderProductDatabase!!.shopPresent(addProducts.shopId.toString(), "0") != 0) {
                                                    addProductWithoutAddons(addProducts, holder.numberPicker,
                                                    holder.addToBag)
                                                }
                                               else {
                                                   val dg = Dialog(cont)
                                                   dg.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                   dg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                   dg.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                   dg.setContentView(R.layout.dialog_ques_screen)
                                                   dg.window!!.setLayout(
                                                       ViewGroup.LayoutParams.MATCH_PARENT,
                                                       ViewGroup.LayoutParams.WRAP_CONTENT
                                                   )
                                                   dg.setCancelable(false)


                                                   val no_btn = dg.findViewById<View>(R.id.no_btn) as AppCompatTextView
                                                   val yes_btn = dg.findViewById<View>(R.id.yes_btn) as AppCompatTextView

                                                   val question_label = dg.findViewById<View>(R.id.question1) as AppCompatTextView
                                                   question_label.setText("Do you want to add the other shop products in your cart?")
                                                   yes_btn.text = "Proceed"
                                                   no_btn.text = "Cancel"

                                                   no_btn.setOnClickListener{
                                                       if (dg.isShowing) dg.dismiss()
                                                       holder.numberPicker.visibility= View.GONE
                                                       holder.addToBag.visibility= View.VISIBLE
                                                   }


                                                   // Proceed clears the cart and the tip, adds the
                                                   // product, then clears the coupon and offer
                                                   // selections.
                                                   yes_btn.setOnClickListener{
                                                       orderProductDatabase!!.deleteAll()
                                                       appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                                       if (dg.isShowing) dg.dismiss()
                                                       addProductWithoutAddons(addProducts, holder.numberPicker,
                                                           holder.addToBag)
                                                       appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                                                       appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                                       appPreferences!!.setStr("SELECT_COUPON", "")
                                                       appPreferences!!.setStr("SELECT_OFFERS", "")

                                                   }

                                                   // A failed show is printed only.
                                                   try {
                                                       dg.show()
                                                   } catch (e: WindowManager.BadTokenException) {
                                                       e.printStackTrace()
                                                   }  catch (e: IllegalStateException) {
                                                       e.printStackTrace()
                                                   }   catch (e: RuntimeException) {
                                                       e.printStackTrace()
                                                   } catch (e: Exception) {
                                                       e.printStackTrace()
                                                   }



                                               }
                                            }
                                        } else LoadAddonsProducts(allProductsArrayList[position],
                                            holder.numberPicker, holder.addToBag)
                                    }
                                } else {
                                    showCustomToast(
                                        Toast(activity),
                                        "" + allProductsArrayList[position].productMessage,activity
                                    )
                                }

                            }

                            else->{
                                // Products with productStatus other than 1 and no combo show their
                                // own message.
                                showCustomToast(
                                    Toast(activity),
                                    "" + allProductsArrayList[position].productMessage,activity
                                )
                            }


                        }


                    } else {
                        // When the product is not available, the shop's service timing text is
                        // shown.
                        showCustomToast(Toast(activity), "" + activitySingleShopPageBinding.serviceTiming.text,activity)
                    }
                } else {
                    // When the shop is not open, the shop's service timing text is shown.
                    showCustomToast(Toast(activity), "" + activitySingleShopPageBinding.serviceTiming.text,activity)
                }
              }
            // The reload runs 500 ms after every tap that passes the recent-open guard, whichever
            // branch ran. It does not wait for any dialog to be answered.
            Handler().postDelayed({
                runOnUiThread {
                    if (type == 0) {
                        // getInt's result is force-unwrapped, so a missing STORE_ID value throws
                        // here.
                        val hotelId: Int = appPreferences!!.getInt("STORE_ID")!!
                        loadShopList(hotelId)
                    }
                }
            }, 500)
        }

        private fun onBindViewHolderClick(
            currentDialog: Dialog,
            adapter: ServiceProductsAdapter,
            i: Int,
            activity: AllServiceProductsDetails,
            holder: ViewHolder,
            view: View
        ) {
            // The dialog that triggered this click is dismissed first, whatever the product's
            // state turns out to be.
            if (currentDialog.isShowing) {
                currentDialog.dismiss()
            }
            // Both productStatus and productDisable are force-unwrapped, so a product with either
            // value null throws here instead of showing its message.
            if(adapter.allProductsArrayList[i].productStatus!! == 1) {
                if(adapter.allProductsArrayList[i].productDisable!! == 0) {
                    // A non-empty addon list takes priority. Beverage content alone opens the
                    // addon loader only when addonContent is null, not when it is an empty list.
                    if (adapter.allProductsArrayList[i].addonContent!=null && adapter.allProductsArrayList[i].addonContent!!.isNotEmpty()) {
                        activity.LoadAddonsProducts(adapter.allProductsArrayList[i],holder.numberPicker,holder.addToBag)
                    }
                    else if (adapter.allProductsArrayList[i].addonContent==null && adapter.allProductsArrayList[i].beverageContent!=null && adapter.allProductsArrayList[i].beverageContent!!.isNotEmpty()) {
                        activity.LoadAddonsProducts(adapter.allProductsArrayList[i],holder.numberPicker,holder.addToBag)
                    }
                    else if (adapter.allProductsArrayList[i].addonContent!=null || adapter.allProductsArrayList[i].beverageContent!=null) {
                        val allProducts = adapter.allProductsArrayList[i]
                        if (adapter.orderProductDatabase!!.allCartList().isNotEmpty()){
                            // A nonzero count from shopPresent means the cart already has items
                            // from this product's shop, so the product can be added without
                            // clearing anything.
                            if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(),"0")!=0){
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            }
                            else{
                                // The cart holds products of another shop: ask before clearing it
                                val dialog = Dialog(adapter.cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                // Not cancelable, so the dialog can only close through Cancel or
                                // Proceed, and the item views are always left in a defined state.
                                dialog.setCancelable(false)
                                val no_btn = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                val yes_btn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                question1.text = "Do you want to add the other shop products in your cart?"
                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"
                                no_btn.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Cancel restores the add-to-bag button because nothing was
                                    // added to the cart.
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }
                                yes_btn.setOnClickListener {
                                    // Proceed empties the whole cart before this product is added,
                                    // so the cart only ever holds one shop's products. The tip and
                                    // the coupon and offer selections below are reset because they
                                    // belonged to the cleared cart.
                                    adapter.orderProductDatabase!!.deleteAll()
                                    adapter.appPreferences!!.setFloat("TIP_CHARGES",0.0f)
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                                    adapter.appPreferences!!.setFloat("Coupon_Applied",0.0f)
                                    adapter.appPreferences!!.setInt("SELECT_COUPON_ID",0)
                                    adapter.appPreferences!!.setStr("SELECT_COUPON","")
                                    adapter.appPreferences!!.setStr("SELECT_OFFERS","")
                                }
                                // If the activity window is no longer valid, show() can throw. The
                                // error is logged and the dialog is not shown, which leaves the
                                // cart untouched.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        else{
                            activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                        }

                    }
                }
                else{
                    // Status is active but the product is disabled. The server's productMessage is
                    // shown; a null message prints as the text "null".
                    Toast(activity).showCustomToast(
                        ""+adapter.allProductsArrayList[i].productMessage, activity
                    )
                }
            }
            else {
                Toast(activity).showCustomToast(
                    ""+adapter.allProductsArrayList[i].productMessage, activity
                )
            }

        }

        /**
         * Ids are positions, not product ids, so they are only stable while the list's order stays
         * the same.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * There is one row per product in the list passed to the constructor.
         */
        override fun getItemCount(): Int {
            // The count follows the list's current size, so changes to allProductsArrayList need a
            // notify call to show up.
            return allProductsArrayList.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var bestSellerLayout: LinearLayout = itemView.findViewById(R.id.best_seller_layout)
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var vegNonVeg: ImageView = itemView.findViewById(R.id.veg_non_veg)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productHotel: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var closed_layout1: LinearLayout = itemView.findViewById(R.id.closed_layout1)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
            var amountSymbol: AppCompatTextView = itemView.findViewById(R.id.amount_symbol)
            var demoAmountSymbol: AppCompatTextView = itemView.findViewById(R.id.demo_amount_symbol)
            var actionContainer: LinearLayout = itemView.findViewById(R.id.action_container)
            var addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var product_message: AppCompatTextView = itemView.findViewById(R.id.product_message)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
        }
    }

    inner class VariationSlotAdapter(private val mContext: Context, val societyDetails: List<ProductPriceVariation>) : RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton = itemView.findViewById(R.id.button)
            val variation_name: AppCompatTextView = itemView.findViewById(R.id.variation_name)
            val variation_amount: AppCompatTextView = itemView.findViewById(R.id.variation_amount)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)

        }

        /**
         * -1 means no variation is selected, so every radio button starts unchecked until a row is
         * tapped.
         */
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null
        var context: Context

        init {
            context = mContext
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Preferences are rebuilt on each bind so the click handler below always has a
            // non-null instance to write to.
            appPreferences = AppPreferences(mContext)
            if (societyDetails.get(position).productVariationName != null) {
                holder.variation_name.text = (societyDetails.get(position).productVariationName
                        + " " + societyDetails.get(position).productVariationUnitName)
            }
            if (societyDetails.get(position).productPrice != null) {
                holder.variation_amount.text = (context.resources.getString(R.string.amount_symbol)
                        + " " + societyDetails.get(position).productPrice)
            }
            // Checked state is driven only by selectedPosition, so after notifyDataSetChanged the
            // previously chosen row is cleared.
            holder.button.isChecked = position == selectedPosition
            // Selecting a row stores the chosen variation in preferences and refreshes the radio buttons
            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true
                if (societyDetails.get(position).productVariationId != null) {
                    appPreferences!!.setInt("Product_variation_id", societyDetails.get(position).productVariationId!!)
                }
                // toString never yields null, so only the empty-string check can skip the name; a
                // null name is stored as the text "null".
                if (societyDetails.get(position).productVariationName.toString() != null && societyDetails.get(position).productVariationName.toString() != "") {
                    appPreferences!!.setStr("Product_variation_name", societyDetails.get(position).productVariationName + " " + societyDetails.get(position).productVariationUnitName)
                }
                if (societyDetails.get(position).productPrice != null) {
                    appPreferences!!.setFloat("Product_variation_amount", societyDetails.get(position).productPrice!!)
                }
                if (societyDetails.get(position).product_price_without_vat != null) {
                    appPreferences!!.setFloat("Product_var_amount_without_tax", societyDetails.get(position).product_price_without_vat!!)
                }
                // A full refresh rebinds every row so the old radio button is unchecked; updating
                // one row would leave two checked.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }

    inner class MenuAdapter(
        private val mContext: Context,
        val societyDetails: ArrayList<HomeCategory>
    ) : RecyclerView.Adapter<MenuAdapter.MyViewHolder>() {
        /**
         * -1 means no row is selected, so no radio button starts checked.
         */
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null
        var context: Context

        init {
            context = mContext
        }
        // create ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdapter.MyViewHolder {
            // create a new view
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_menu_list, parent, false)
            return MyViewHolder(itemView)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A new AppPreferences is created on every bind and replaces the previous one. This
            // adapter's field shadows the activity's appPreferences.
            appPreferences = AppPreferences(mContext)
            if (societyDetails[position].categoryName != null) {
                holder.variation_name.text = societyDetails[position].categoryName
            }
            // A categoryId of 0 hides the count badge. A null categoryId falls into the else
            // branch and shows the badge.
            if (societyDetails[position].categoryId!=null && societyDetails[position].categoryId==0){
                holder.variation_amount.visibility= View.GONE
            }else{
                holder.variation_amount.visibility= View.VISIBLE
                // With a null count, the badge stays visible and keeps whatever text the recycled
                // view last held.
                if (societyDetails[position].productCount!=null){
                    holder.variation_amount.text = societyDetails[position].productCount.toString()
                }

            }
            // Rebinding from selectedPosition is what clears the old checked row: a recycled
            // holder keeps its last checked state, so every row is reset here, not just the one
            // that was clicked.
            holder.button.isChecked = position == selectedPosition
            holder.layout.setOnClickListener {
                // The listener captures the bind-time position. Rows are not rebound when the list
                // is only reordered or inserted into, so a click can pass a stale index to the tab
                // lookup below.
                selectedPosition = position
                holder.button.isChecked = true
                val itemNumber = selectedPosition
                if (activitySingleShopPageBinding.slidingTabs!=null){
                    // Rows map one-to-one onto tabs by index. If the list has more entries than
                    // slidingTabs has tabs, getTabAt returns null and the !! throws.
                    activitySingleShopPageBinding.slidingTabs!!.getTabAt(selectedPosition)!!.select()
                    activitySingleShopPageBinding.slidingTabs!!.setScrollPosition(selectedPosition, 0f, true)
                    // notifyDataSetChanged is only called when slidingTabs is present. Without
                    // tabs, the previously checked row keeps its checked state until it is rebound
                    // some other way.
                    notifyDataSetChanged()
                }

                // backgroundView is only hidden when no transform is running. finishTransform is
                // still always called, so the layout always moves toward its finished state.
                if(!activitySingleShopPageBinding.transformationLayout.isTransforming) {
                    activitySingleShopPageBinding.backgroundView.visibility = View.GONE
                }
                activitySingleShopPageBinding.transformationLayout.finishTransform()

            }
        }

        // Return the size of your data set (invoked by the layout manager)
        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // init the item view's
            val button: RadioButton = itemView.findViewById(R.id.button)
            val variation_name: AppCompatTextView = itemView.findViewById(R.id.variation_name)
            val variation_amount: AppCompatTextView = itemView.findViewById(R.id.variation_amount)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        }
    }
    inner class ComboMenuAdapter(private val mContext: Context, val societyDetails: List<AllProducts>, val dialog12 : BottomSheetDialog) :
        RecyclerView.Adapter<ComboMenuAdapter.MyViewHolder>() {
        private var selectedPosition = -1
        var appPreferences: AppPreferences? = null
        var context: Context

        init {
            context = mContext
        }
        // create ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboMenuAdapter.MyViewHolder {
            // create a new view
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_combo_product_list, parent, false)
            return MyViewHolder(itemView)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: ComboMenuAdapter.MyViewHolder, position: Int) {
            appPreferences = AppPreferences(mContext)
            // A null or empty name skips the assignment, so the recycled view keeps the previous
            // row's name.
            if (societyDetails[position].productName != null) {
                if (!societyDetails[position].productName.equals("")){
                    holder.productName.text = societyDetails[position].productName!!.capitalize()
                    // isSelected is set so the single-line name can scroll as a marquee, if the
                    // layout enables marquee.
                    holder.productName.isSelected = true
                }
            }
            if (societyDetails[position].productDescription != null && !societyDetails[position].productDescription.equals("")) {
                holder.productHotel.visibility= View.VISIBLE
                holder.productHotel.text = societyDetails[position].productDescription.toString().capitalize()
            }else{
                holder.productHotel.visibility = View.GONE
            }
            // Only the first price variation is read. A null priceVariation throws on the !!, and
            // an empty list throws on [0], so every product bound here needs at least one
            // variation.
            if (societyDetails[position].priceVariation!![0].productPrice != null) {
                holder.productAmount.text = "" + societyDetails[position].priceVariation!![0].productPrice!!
                // Each call replaces productAmount's paint flags with another view's flags plus
                // strike-through. The second call wins, so productAmount ends up with
                // demoAmountSymbol's flags plus strike-through.
                holder.productAmount.setPaintFlags(holder.demoProductAmount.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                holder.productAmount.setPaintFlags(holder.demoAmountSymbol.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            }
            holder.demoAmountSymbol.visibility= View.GONE
            if (societyDetails[position].productType != null) {
                // productType 0 selects the nonveg icon and 1 selects veg. Any other value leaves
                // the icon from whichever row last used this view.
                if (societyDetails[position].productType!=null && societyDetails[position].productType==0){
                    holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                }else if (societyDetails[position].productType!=null && societyDetails[position].productType==1) {
                    holder.vegNonVeg.setImageResource(R.drawable.veg)
                }
            }
             if (societyDetails[position].productImage !=null  ){
                 if (!societyDetails[position].productImage.equals("")){
                     holder.productImg.visibility = View.VISIBLE
                     // These catches only cover errors thrown synchronously while building and
                     // starting the request. Load failures arrive in the callback's onError, which
                     // retries the image once.
                     try {
                         Picasso.get()
                             .load(societyDetails[position].productImage)
                             .placeholder(R.drawable.banner_loading)
                             .error(R.drawable.banner_loading)
                             .resize(540, 540)
                             .into(holder.productImg, ComboMenuImageCallback(this, position, holder))
                     } catch (e: IllegalStateException) {
                         e.printStackTrace()
                     } catch (e: IllegalArgumentException) {
                         e.printStackTrace()
                     } catch (e: java.io.IOException) {
                         e.printStackTrace()
                     } catch (e: IndexOutOfBoundsException) {
                         e.printStackTrace()
                     }catch (e: Exception) {
                         e.printStackTrace()
                     }
                 }else{
                     holder.productImg.setImageResource(R.drawable.banner_loading)
                 }

            }else{
                 holder.productImg.setImageResource(R.drawable.banner_loading)
             }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // init the item view's
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var vegNonVeg: ImageView = itemView.findViewById(R.id.veg_non_veg)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productHotel: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
            var amountSymbol: AppCompatTextView = itemView.findViewById(R.id.amount_symbol)
            var demoAmountSymbol: AppCompatTextView = itemView.findViewById(R.id.demo_amount_symbol)
        }
    }

    internal inner class AddonsAdapter(
        context: Context,
        val mData: java.util.ArrayList<AddonsPriceVariation>
    ) :
        RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context ).inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // When the name is null or empty, the text is left as it was, whether from the layout
            // or an earlier bind.
            if (mData[position].addonName!= null && mData[position].addonName!="") {
                holder?.addonCheck!!.text = "" + mData[position].addonName
            }
            if (mData[position].addonPrice != null) {
                // The price goes through toFloat(), so "5" is shown as "5.0" and a non-numeric
                // value throws.
                holder.productAmount.text = "" + mData[position].addonPrice!!.toFloat()
            }



            holder.addonCheck.setOnCheckedChangeListener(null)
            holder.addonCheck.isChecked = addonsArray.contains("" + mData[position].addonId)
            // This listener is reattached on every bind, and every toggle updates all four add-on
            // lists together, so the same index in each list refers to the same add-on.
            holder.addonCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                if (!isChecked) {
                    // remove() drops only the first entry equal to this string, so two add-ons
                    // that share a name or price each take out just one matching entry.
                    addonsArray.remove("" + mData[position].addonId!!)
                    addonsNameArray.remove("" + mData[position].addonName!!)
                    addonsAmountArray.remove("" + mData[position].addonPrice!!)
                    addonsAmountArrayWithoutVAT.remove("" + mData[position].addon_price_without_vat!!)

                }
                else
                {
                    // Entries are stored as strings, with "" + forcing the conversion; the !!
                    // calls throw if the add-on has no id, name or price.
                    addonsArray.add("" + mData[position].addonId!!)
                    addonsNameArray.add("" + mData[position].addonName!!)
                    addonsAmountArray.add("" + mData[position].addonPrice!!)
                    addonsAmountArrayWithoutVAT.add("" + mData[position].addon_price_without_vat!!)
                }
            }

        }


        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var primaryText:AppCompatTextView
            var productAmount:AppCompatTextView
            var addonCheck:AppCompatCheckBox
            var addonLayout:RelativeLayout
            init {
                primaryText  = itemView.findViewById(R.id.primaryText) as AppCompatTextView
                productAmount = itemView.findViewById(R.id.product_amount) as AppCompatTextView
                addonCheck = itemView.findViewById(R.id.addon_check) as AppCompatCheckBox
                addonLayout = itemView.findViewById(R.id.addon_layout) as RelativeLayout
            }
        }

        init {
            this.mContext = context
            appPreferences = AppPreferences(mContext)

        }
    }

    internal inner class BeverageAdapter(
        context: Context,
        val mData: java.util.ArrayList<BeveragePriceVariation>
    ) :
        RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences? = null
        /**
         * A value of -1 matches no position, so no beverage is checked until the user clicks one.
         */
        private var selectedPosition = -1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context ).inflate(R.layout.item_date_list, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (mData[position].beverageName!= null && mData[position].beverageName!="") {
                holder.variation_name.text = "" + mData[position].beverageName
            }
            if (mData[position].beveragePrice != null) {
                // The price is parsed to a Float, so "12" shows as the currency symbol followed by
                // "12.0"; a non-numeric price throws NumberFormatException.
                holder.variation_amount.text = mContext.resources.getString(R.string.amount_symbol) + " " + mData[position].beveragePrice!!.toFloat()
            }

            // The checked state is set from selectedPosition on every bind, so a recycled holder
            // never keeps another row's radio state.
            holder.button.isChecked = (position == selectedPosition)

            // The beverage choice is single-select, so the four lists are cleared first and hold
            // at most one beverage after a click.
            holder.layout.setOnClickListener {
                // This records the bound position, which later binds compare against to decide
                // which radio button is checked.
                selectedPosition = position
                beverageArray.clear()
                beverageNameArray.clear()
                beverageAmountArray.clear()
                beverageAmountArrayWithoutVAT.clear()
                holder.button.isChecked=true
                beverageArray.add("" + mData[position].beverageId!!)
                beverageNameArray.add("" + mData[position].beverageName!!)
                beverageAmountArray.add("" + mData[position].beveragePrice!!)
                beverageAmountArrayWithoutVAT.add("" + mData[position].beverage_price_without_vat!!)
                // This rebinds every row so the row that was checked before is unchecked by the
                // selectedPosition comparison.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val button:RadioButton
            val variation_name: AppCompatTextView
            val variation_amount: AppCompatTextView
            val layout:RelativeLayout

            init {
                button = itemView.findViewById(R.id.button) as RadioButton
                variation_name = itemView.findViewById(R.id.variation_name) as AppCompatTextView
                variation_amount = itemView.findViewById(R.id.variation_amount) as AppCompatTextView
                layout = itemView.findViewById(R.id.layout) as RelativeLayout
            }
        }

        init {
            this.mContext = context
            appPreferences = AppPreferences(mContext)

        }
    }

    companion object {
        /**
         * Null or empty input returns "", "a" becomes "A", and "abc" becomes "Abc"; only the first
         * character changes.
         */
        // Returns "" for null or empty input; otherwise only the first character is uppercased and
        // the rest is left as is, e.g. "pizza" gives "Pizza" and "bOX" gives "BOX".
        private fun capitalize(str: String?): String {
            if ( str == null || str.isEmpty()) {
                return ""
            }
            // A single character goes through String.uppercase, which can yield more than one
            // character, while longer strings use uppercaseChar on the first character only.
            return if (str.length == 1) {
                str.uppercase(Locale.ROOT)
            } else str[0].uppercaseChar().toString() + str.substring(1)
        }
    }
}
