/*
 * Shows the chosen place as a title and an editable address line, and contacts the back end only
 * when confirm is pressed with a non-blank address. The click passes a one-second guard and logs
 * the same event, with date and time, to both analytics services. After that, checkLocationService
 * posts the coordinates and user id with the saved token. An authorization header in the reply
 * replaces the saved token before the body is read. The toolbar back, the Change button and
 * onBackPressed all return to SelectLocation instead of the previous screen.
 */
package com.melviren.android.activity.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.databinding.ActivityLocationConfirmBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage2
import com.melviren.android.model.all_products.cusine.CusineInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Confirms the location picked on SelectLocation (extras primaryText, secondaryText, latitude and
 * longitude, the coordinates as strings). The back end tells whether the place is served
 * (check_location_service.php, status "1"); only then is it kept as the home location and the
 * home screen opens.
 */
class LocationConfirmScreen : AppCompatActivity() {
    private lateinit var activityLocationConfirmBinding: ActivityLocationConfirmBinding
    private lateinit var appPreferences: AppPreferences
    /**
     * These start as "" and stay so when the intent has no extras; getStringExtra gives null for a
     * missing key, so they are nullable.
     */
    private var primaryText: String? = ""
    private var secondaryText: String? = ""
    private var latitude: String? = ""
    private var longitude: String? = ""
    /**
     * Same one-second guard as on the other screens: a tap within 1000 ms of the last accepted one
     * is ignored and does not move the mark.
     */
    private var mLastClickTime: Long = 0

    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the window throws when the feature is requested
        // after content exists.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityLocationConfirmBinding = ActivityLocationConfirmBinding.inflate(layoutInflater)
        setContentView(activityLocationConfirmBinding.root)
        appPreferences = AppPreferences(this)

        if (intent.extras != null) {
            primaryText = intent.getStringExtra("primaryText")
            secondaryText = intent.getStringExtra("secondaryText")
            latitude = intent.getStringExtra("latitude")
            longitude = intent.getStringExtra("longitude")
        }
        // An empty or missing title leaves the layout's own text.
        if (primaryText != null && primaryText != "") {
            activityLocationConfirmBinding.primaryText.text = primaryText
        }
        // The address field can be edited; the text confirmed and saved later is read back from
        // this view, not from secondaryText.
        activityLocationConfirmBinding.secondaryText.setText(secondaryText ?: "")

        activityLocationConfirmBinding.backButton.setOnClickListener { onBackPressed() }
        activityLocationConfirmBinding.changeBtn.setOnClickListener { onBackPressed() }

        activityLocationConfirmBinding.confirmButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            AppEventsLogger.newLogger(this).logEvent("click_confirm_location", params)
            FirebaseAnalytics.getInstance(this).logEvent("click_confirm_location", params)
            // Trimming makes an address of only spaces count as empty, so no request is sent for
            // it.
            if (activityLocationConfirmBinding.secondaryText.text.toString().trim() == "") {
                showCustomToast(Toast(this), "Please enter the Address", this)
            } else {
                checkLocationService()
            }
        }
    }

    private fun checkLocationService() {
        // Only latitude, longitude and user id are filled in this input; the coordinates stay the
        // strings from the intent.
        val input = CusineInput()
        input.latitude = latitude
        input.longitude = longitude
        input.userId = appPreferences.getInt("USERID")
        val call = ApiUtils.apiService(this).checkLocationService(appPreferences.getStr("USERTOKEN").toString(), input)
        call.enqueue(object : Callback<StatusMessage2> {
            override fun onResponse(call: Call<StatusMessage2>, response: Response<StatusMessage2>) {
                // The token is refreshed before the success check, so even an error reply that
                // carries the header updates the saved token.
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful && response.body() != null) {
                    // Only status "1" counts as a served area; any other value keeps the user here
                    // with the server's message.
                    if (response.body()!!.status == "1") {
                        // The same keys LoadingLocationScreen and SavedAddressAdapter write for
                        // the home location.
                        appPreferences.setBool("MAP_GPS", true)
                        appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                        appPreferences.setStr("HOME_USER_LAT", latitude)
                        appPreferences.setStr("HOME_USER_LONG", longitude)
                        appPreferences.setStr("HOME_USER_ADDRESS1", primaryText)
                        appPreferences.setStr("HOME_USER_ADDRESS2", activityLocationConfirmBinding.secondaryText.text.toString())
                        // The home screen gets the position extra 1 with it.
                        startActivity(Intent(this@LocationConfirmScreen, HomeMainScreen::class.java).putExtra("position", 1))
                        // Finishing here keeps this screen out of the back stack behind the home
                        // screen.
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        val message = response.body()!!.message
                        showCustomToast(
                            Toast(this@LocationConfirmScreen),
                            if (message != null && message != "") message else getString(R.string.no_service_available_right_now),
                            this@LocationConfirmScreen
                        )
                    }
                } else {
                    // Covers a non-2xx reply or one with no body.
                    showCustomToast(Toast(this@LocationConfirmScreen), "Server error, " + "Please check again later", this@LocationConfirmScreen)
                }
            }

            override fun onFailure(call: Call<StatusMessage2>, t: Throwable) {}
        })
    }

    // SelectLocation finished when it opened this screen, so back and "Change" reopen it.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Starts a new SelectLocation and finishes this one, so back never returns to the screen
        // that came before SelectLocation.
        startActivity(Intent(this, SelectLocation::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater
            .inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        (layout.findViewById<View>(R.id.text) as AppCompatTextView).text = message
        // Shown at the bottom, raised 250 pixels by the y offset, for the short duration.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }
}
