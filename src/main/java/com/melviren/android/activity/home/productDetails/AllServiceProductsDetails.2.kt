package com.melviren.android.activity.home.productDetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel

class AllServiceProductsDetails : AppCompatActivity() {

    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    var appPreferences: AppPreferences? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var params: Bundle
    lateinit var logger: AppEventsLogger
    lateinit var paramsfb: Bundle

    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding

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
                    if (deepLink!!.getQueryParameter("id") != null && "${deepLink.getQueryParameter("id")}" != "") {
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



    override fun onBackPressed() {
        // Back first collapses an open menu transform, and only leaves the screen when none is
        // running.
        if (activitySingleShopPageBinding.transformationLayout.isTransforming){
            activitySingleShopPageBinding.backgroundView.visibility = View.GONE
            activitySingleShopPageBinding.transformationLayout.finishTransform()
        } else {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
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
}
