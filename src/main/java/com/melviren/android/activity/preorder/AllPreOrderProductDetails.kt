package com.melviren.android.activity.preorder

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import java.util.Locale

/**
 * Pre-order product list screen. It resolves which store to load from a dynamic link or from the
 * saved STORE_ID preference.
 */
class AllPreOrderProductDetails : AppCompatActivity() {
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    private var mLastClickTime: Long = 0

    private var shopStatus: Int? = 0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var params: Bundle? = null
    private var dialog1: BottomDialog? = null

    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var appPreferences: AppPreferences? = null

    companion object {
        /**
         * Only the first character is upper-cased and the rest is kept as it is. For example,
         * "veg" becomes "Veg" and "vEG" becomes "VEG". Null or empty input gives "".
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) {
                return ""
            }
            if (str.length == 1) {
                return str.uppercase(Locale.ROOT)
            }
            return "${Character.toUpperCase(str[0])}${str.substring(1)}"
        }
    }


    override fun onResume() {
        super.onResume()
        getOrderStatus()
    }

    override fun onPause() {
        super.onPause()
        getOrderStatus()
    }


    /**
     * FEATURE_CONTENT_TRANSITIONS must be requested before setContentView, or requestFeature
     * throws.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleShopPageBinding = ActivitySingleShopCustomizedProductBinding.inflate(layoutInflater)
        setContentView(activitySingleShopPageBinding.root)
        activitySingleShopPageBinding.toolbarTitle.visibility= View.VISIBLE
        activitySingleShopPageBinding.toolbarTitle.text = "PreOrder Products"
        activitySingleShopPageBinding.title123.text = "PreOrder Product List"
        appPreferences = AppPreferences(this)
        // Coupon and offer selections are reset each time this screen is created, so none carry
        // over from an earlier checkout.
        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")

        initializeId()
        activitySingleShopPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        orderProductDatabase = OrderProductAddonsDatabase(this)
        activitySingleShopPageBinding.mainLayout.visibility = View.VISIBLE

        //Load Product List
        if (intent.extras != null) {
            val pendingDynamicLinkData =
                Firebase.dynamicLinks.getDynamicLink(intent)
            pendingDynamicLinkData.addOnSuccessListener(this) {
                print("Success")
                if (it == null) {
                    // No dynamic link was found although extras exist, so the saved store is used.
                    loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                } else {
                    val deepLink = it.link
                    Log.d("TAG", "==> $deepLink")
                    if (deepLink?.getBooleanQueryParameter("id", false) == true) {
                        Log.d("TAG", "==> " + deepLink.getQueryParameter("id"))

                    }
                    // A link with an id parameter overrides the saved store. toInt throws on a
                    // non-numeric id, and no handler here catches it.
                    if (!deepLink!!.getQueryParameter("id").isNullOrEmpty()) {
                        loadShopList(deepLink.getQueryParameter("id")!!.toInt())
                    } else {
                        loadShopList(appPreferences!!.getInt("STORE_ID")!!)
                    }
                }
            }.addOnFailureListener {
                // If link resolution fails, the saved store still loads, so the list is never left
                // empty because of the link.
                loadShopList(appPreferences!!.getInt("STORE_ID")!!)
            }.addOnCompleteListener {
                print("Completed")
            }

        } else if (intent.extras == null) {
            // The listing loads synchronously only in this branch. With extras, loading waits for
            // the dynamic link task.
            loadShopList(appPreferences!!.getInt("STORE_ID")!!)

        }

        activitySingleShopPageBinding.filter.visibility = View.GONE
        activitySingleShopPageBinding.statusTxt.visibility = View.GONE
        // Both branches reload the same store. Only the status label changes with the checked
        // state.
        activitySingleShopPageBinding.filter.setOnCheckedChangeListener { compoundButton, checked ->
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
            val intent = Intent(this, AppDetails::class.java).putExtra("App_Content", "policy")
            startActivity(intent)

        }

        activitySingleShopPageBinding.changeHomeButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        activitySingleShopPageBinding.viewCartIcon.setOnClickListener {
            // Without a network, tapping the cart does nothing and shows no message.
            if (ApiUtils.hasNetwork(this)) {
                val cartList = orderProductDatabase!!.allCartList()
                // An empty cart is ignored, and the cart screen never opens with no items.
                if (cartList.isNotEmpty()) {
                    // The cart's first item decides STORE_ID and SERVICE_ID before the cart opens.
                    // This relies on the cart holding a single store. A null restaurantId or
                    // serviceId throws here.
                    appPreferences!!.setInt("STORE_ID", cartList[0].restaurantId!!.toInt())
                    appPreferences!!.setInt("SERVICE_ID", cartList[0].serviceId!!.toInt())
                    startActivity(Intent(this, CartListActivity::class.java).putExtra("activity","PreorderActivity"))
                }
            }
        }

    }

    // True when called again within one second of the last accepted call
    fun isOpenRecently(): Boolean {
        // elapsedRealtime is monotonic, so changing the wall clock cannot reopen the window.
        // mLastClickTime starts at 0, so the first call after boot passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return true
        }
        // The timestamp only moves on an accepted call, so rapid repeated taps stay blocked until
        // a full second passes after the first one.
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

}
