package com.melviren.android.activity.home.productDetails

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.utils.AppPreferences
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllServiceProductsDetails : AppCompatActivity() {

    private var params         : Bundle?                           = null
    var paramsfb       : Bundle?                                   = null
    lateinit var logger        : AppEventsLogger
    var appPreferences : AppPreferences?                           = null
    var activitySingleShopPageBinding : ActivitySingleShopPageBinding ?= null
    private var orderProductDatabase  : OrderProductAddonsDatabase ?= null
    lateinit var mFirebaseAnalytics : FirebaseAnalytics
    private var dialog1             : BottomDialog?              = null
    private var mLastClickTime    : Long                         = 0
    private var shopStatus        : Int?                         = 0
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

    private var addonsArray = ArrayList<String>()
    private var addonsNameArray = ArrayList<String>()
    private var addonsAmountArray = ArrayList<String>()
    private var addonsAmountArrayWithoutVAT = ArrayList<String>()

    private var beverageArray = ArrayList<String>()
    private var beverageNameArray = ArrayList<String>()
    private var beverageAmountArray = ArrayList<String>()
    private var beverageAmountArrayWithoutVAT = ArrayList<String>()

    companion object {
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
