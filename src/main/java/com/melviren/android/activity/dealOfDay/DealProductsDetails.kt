package com.melviren.android.activity.dealOfDay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.productDetails.AllComboProductDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences

class DealProductsDetails : AppCompatActivity() {

    private var dialog1: BottomDialog? = null
    private var mLastClickTime: Long = 0
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var logger: AppEventsLogger? = null
    private lateinit var paramsfb: Bundle

    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    private var appPreferences: AppPreferences? = null

    private var shopStatus: Int? = 0

    private var addonsArray = arrayListOf<String>()
    private var addonsNameArray = arrayListOf<String>()

    private var addonsAmountArray = arrayListOf<String>()
    private var addonsAmountArrayWithoutVat = arrayListOf<String>()

    private var beverageArray = arrayListOf<String>()
    private var beverageNameArray = arrayListOf<String>()

    private var beverageAmountArray = arrayListOf<String>()
    private var beverageAmountArrayWithoutVat = arrayListOf<String>()

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onPause() {
        super.onPause()
        getOrderStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleShopPageBinding = ActivitySingleShopCustomizedProductBinding.inflate(layoutInflater)
        setContentView(activitySingleShopPageBinding.root)

        activitySingleShopPageBinding.toolbarTitle.visibility = View.VISIBLE
        activitySingleShopPageBinding.toolbarTitle.text = "Deal Products"
        activitySingleShopPageBinding.title123.text = "Deal Product List"


        appPreferences = AppPreferences(this)
        // The coupon and offer selections are reset every time this screen is created, so a coupon
        // chosen earlier does not carry into this deal flow.
        appPreferences!!.setFloat("Coupon_Applied", 0F)
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        paramsfb = Bundle()

        initializeId()

        activitySingleShopPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        orderProductDatabase = OrderProductAddonsDatabase(this@DealProductsDetails)
        activitySingleShopPageBinding.viewAll.visibility = View.GONE
        activitySingleShopPageBinding.mainLayout.visibility = View.VISIBLE
        FirebaseAnalytics.getInstance(this)
        if (intent.extras != null) {
            // Each path of this chain (link with an id, link without one, no pending link, lookup
            // failure) ends in exactly one loadShopList call, so the list is always loaded once
            // per launch with extras.
            Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener(this) { pendingDynamicLinkData ->
                System.out.print("Success")
                if (pendingDynamicLinkData != null) {
                    val data: Uri? = pendingDynamicLinkData.link
                    Log.d("TAG", "==> $data")
                    // getBooleanQueryParameter only treats "false" and "0" as false, so a numeric
                    // id other than 0 passes; this branch only logs and does not decide which
                    // store loads.
                    if (data != null && data.getBooleanQueryParameter("id", false)) {
                        Log.d("TAG", "==> ${data.getQueryParameter("id")}")
                    }

                    // The link id wins over the saved STORE_ID; toInt() throws
                    // NumberFormatException on a non-numeric id, and that throw happens inside the
                    // success listener, not the failure one.
                    if (data!!.getQueryParameter("id") != null && data.getQueryParameter("id").toString() != "") {
                        loadShopList(data.getQueryParameter("id").toString().toInt())
                    }
                    else {
                        loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                    }
                }
                else {
                    loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                }
            }.addOnFailureListener {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
            }.addOnCompleteListener {
                System.out.print("Completed")
            }
        } else if(intent.extras == null) {
            loadShopList(appPreferences!!.getInt("STORE_ID")!!)
        }

        activitySingleShopPageBinding.filter.visibility = View.GONE
        // Both states reload the same saved store; only the status label differs. The filter is
        // hidden two lines above, so the user cannot toggle it unless it is made visible again.
        activitySingleShopPageBinding.filter.setOnCheckedChangeListener { _, _ ->
            if (activitySingleShopPageBinding.filter.isChecked) {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                activitySingleShopPageBinding.statusTxt.text = "Veg"
            } else {
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                activitySingleShopPageBinding.statusTxt.text = "Non-Veg/Veg"
            }
        }

        activitySingleShopPageBinding.statusTxt.visibility = View.GONE
        activitySingleShopPageBinding.viewAll.visibility = View.GONE
        activitySingleShopPageBinding.restaurantFollows.setOnClickListener {
            startActivity(Intent(this, AppDetails::class.java).putExtra("App_Content", "policy"))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewAll.setOnClickListener {
            startActivity(Intent(this, AllComboProductDetails::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.changeHomeButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewCartIcon.setOnClickListener {
            if(ApiUtils.hasNetwork(this)) {
                val cartProductList = orderProductDatabase!!.allCartList()
                // The cart's first row sets STORE_ID and SERVICE_ID before checkout opens, so the
                // cart screen follows the store of the saved items, not the store shown here. With
                // an empty cart or no network the tap does nothing.
                if (cartProductList.isNotEmpty() && cartProductList.size != 0) {
                    appPreferences!!.setInt("STORE_ID", cartProductList[0].restaurantId!!.toInt())
                    appPreferences!!.setInt("SERVICE_ID", cartProductList[0].serviceId!!.toInt())
                    startActivity(Intent(this, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                    // finish() takes this screen off the back stack, so going back from the cart
                    // skips it.
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
    }

    /**
     * Debounce: returns true if under 1000 ms have passed since the last accepted call. A blocked
     * call does not reset the timestamp, so the window counts from the last accepted tap.
     * elapsedRealtime keeps counting through deep sleep and is not moved by clock changes.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    companion object {
        /**
         * Null or empty input gives "". Otherwise only the first character is uppercased, for
         * example "veg" becomes "Veg", and the rest is left unchanged.
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) {
                return ""
            }
            return if (str.length == 1) {
                str.uppercase()
            } else str[0].uppercaseChar().toString() + str.substring(1)
        }
    }
}
