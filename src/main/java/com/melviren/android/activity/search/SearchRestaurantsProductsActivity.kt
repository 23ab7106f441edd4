package com.melviren.android.activity.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityServiceSearchLayoutBinding
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.utils.AppPreferences
import java.util.ArrayList

class SearchRestaurantsProductsActivity: AppCompatActivity() {

    private lateinit var activityServiceSearchLayoutBinding: ActivityServiceSearchLayoutBinding
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    private var orderProducts = ArrayList<OrderProducts>()

    private lateinit var appPreferences: AppPreferences

    private var addonsArray = ArrayList<String>()
    private var addonsNameArray = ArrayList<String>()
    private var addonsAmountArray = ArrayList<String>()
    private var addonsAmountArrayWithoutVAT = ArrayList<String>()
    private var beverageArray = ArrayList<String>()
    private var beverageNameArray = ArrayList<String>()
    private var beverageAmountArray = ArrayList<String>()
    private var beverageAmountArrayWithoutVAT = ArrayList<String>()

    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Kept as a string; "0" is the starting value until a search type is set.
     */
    private var searchType = "0"
    private var searchContent = ""
    private var activity=""

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var logger: AppEventsLogger
    private var paramsfb: Bundle? = null
    private var mLastClickTime: Long = 0

    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    /**
     * Paging state starts at page 0 with loading true, so no further page is requested until the
     * first load ends.
     */
    private var page = 0
    private var loading = true

    fun getParamsfb(): Bundle? {
        return paramsfb
    }

    fun setParamsfb(paramsfb: Bundle?) {
        this.paramsfb = paramsfb
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always opens HomeMainScreen and finishes this screen instead of returning to
        // whatever launched it.
        startActivity(
            Intent(this,
                HomeMainScreen::class.java)
        )
        finish()
        // Must follow startActivity/finish so the slide animation is applied to this transition.
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }


    private fun hideKeyboard() {
        val view = currentFocus
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun showInputMethod(view: View) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests the keyboard without forcing it; the request may be ignored if the view
        // cannot take input.
        inputManager.showSoftInput(view, 0)
    }

    // Returns true if called again within one second of the last accepted call.
    fun isOpenRecently(): Boolean {
        // Uses elapsedRealtime, which counts from boot and keeps running in deep sleep, so
        // wall-clock changes cannot shorten or stretch the one-second window. A rejected call
        // leaves mLastClickTime untouched, so the window is measured from the last accepted call,
        // not from each tap.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    fun getActivity(): String {
        return activity
    }

    fun setActivity(activity: String) {
        this.activity = activity
    }

}
