package com.melviren.android.activity.checkout

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.activity.preorder.AllPreOrderProductDetails
import com.melviren.android.activity.search.SearchRestaurantsProductsActivity
import com.melviren.android.activity.ui.AppMapView
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences

class CartListActivity : AppCompatActivity() {

    /**
     * These totals are Float, so amounts accumulate binary rounding error across many items.
     */
    var subTotalAmount = 0f

    var overallTotalAmount = 0f

    var userLat: String? = null
    var userLong: String? = null
    var bundle: Bundle? = null
    private var taxPercentageAmount = 0F
    private var tipCharges = 0F
    private var deliveryCharges = 0F
    var surgeCharges = 0F
    private var peakCharges = 0F
    private var packingCharges = 0F
    var sub_total_amount_without_tax = 0F

    private var instructionsText = ""
    private var activityName: String? = ""

    lateinit var appPreferences: AppPreferences
    var token: String? = null
    lateinit var logger: AppEventsLogger
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var timer: String? = null


    var mMap: GoogleMap? = null
    var mMapView: AppMapView? = null
    private var UserMarker: Marker? = null
    private var userMarker: MarkerOptions? = null
    private var taxPercentage = "0"


    private var mLastClickTime: Long = 0

    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

    private val arrayAddressTitle: ArrayList<String?> = ArrayList()


    private var shopStatus: Int? = 0

    private var addonsArray: ArrayList<String> = ArrayList()
    private var addonsNameArray: ArrayList<String> = ArrayList()
    private var addonsAmountArray: ArrayList<String> = ArrayList()
    private var addonsAmountArrayWithoutVAT: ArrayList<String> = ArrayList()
    private var beverageArray: ArrayList<String> = ArrayList()
    private var beverageNameArray: ArrayList<String> = ArrayList()
    private var beverageAmountArray: ArrayList<String> = ArrayList()
    private var beverageAmountArrayWithoutVAT: ArrayList<String> = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        // The map view may never have been created, so it is only destroyed when present.
        if (mMapView != null)
            mMapView?.onDestroy()
    }


    /**
     * Opens the database on each call and reads the whole cart just to get its size.
     */
    fun countlist() {

        val mDB = OrderProductAddonsDatabase(this)
        val list = mDB.allCartList() as ArrayList

        // With no network the badge is left in whatever state it already had, neither shown nor
        // hidden.
        if (ApiUtils.hasNetwork(this)) {
            if (list.isNotEmpty()) {
                activitysinglecartpageBinding.cartCount.visibility = View.VISIBLE
                activitysinglecartpageBinding.cartCount.text = "" + list.size
            } else {
                activitysinglecartpageBinding.cartCount.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The add-to-cart layout is hidden on every resume, before loadShopList runs, so a stale
        // layout is not shown when returning from another screen.
        activitysinglecartpageBinding.addToCartItemLayout.visibility = View.GONE

        loadShopList()
    }


    private fun initFields() {

        if (intent.extras != null) {
            activityName = intent.getStringExtra("activity")

        }


        //it basically displays the data in negative sign

        activitysinglecartpageBinding.walletSymbol.text =
            "- ${getString(R.string.amount_symbol)}"
        activitysinglecartpageBinding.otherAmountLayout.visibility = View.GONE


        //Firebase messaging token

        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch leaves token unchanged, null if no earlier fetch
                    // succeeded. Code reading it must handle null.
                    return@OnCompleteListener
                }

                // Store the new messaging token
                token = task.result

            }
        )

    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // activityName comes from the "activity" extra in initFields. An unknown value, a null or
        // the default "" takes the else branch and only finishes. The named cases start a fresh
        // screen because the caller may already have been finished.
        when (activityName) {
            "Home" -> {
                val intent = Intent(this, HomeMainScreen::class.java)
                startActivity(intent)
                // finish comes after startActivity so the new screen replaces this one and a
                // second back press does not return to the cart.
                finish()
                // Zero animations make the swap look like an in-place back navigation.
                overridePendingTransition(0, 0)

            }
            "Profile" -> {
                val intent = Intent(this, UserProfileActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }
            "Search" -> {
                val intent = Intent(this, SearchRestaurantsProductsActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }
            "PreorderActivity" -> {
                val intent = Intent(this, AllPreOrderProductDetails::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }
            "AllProductActivity" -> {
                val intent = Intent(this, AllServiceProductsDetails::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }

            else -> {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Debounce guard for repeated taps. Returns true if the previous accepted call was under 1000
     * ms ago, without resetting the window. Otherwise it records the current time and returns
     * false. The first call always passes because mLastClickTime starts at 0. Example: calls at
     * 5000, 5400 and 6100 ms return false, true, false.
     */
    fun isOpenRecently(): Boolean {
        // elapsedRealtime is monotonic and keeps counting during sleep, so a wall-clock change
        // cannot reopen or block the window.
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

}
