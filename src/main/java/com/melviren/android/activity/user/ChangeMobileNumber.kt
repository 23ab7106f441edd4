/*
 * Takes a new mobile number from a logged-in user on the forgot-OTP layout, with its texts
 * replaced. The number is posted with the stored USERTOKEN, the FCM token and type 1 through
 * ApiUtils.apiService. The FCM token is fetched asynchronously in onCreate and read only when the
 * request is built, so it is null if that fetch has not finished. A successful answer opens
 * OTPVerification and finishes this screen. A 401 or 901 opens the session dialog, and any other
 * error shows the server's message in a custom toast. Back goes to EditProfileScreen.
 */
package com.melviren.android.activity.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.user.profile.EditProfileScreen
import com.melviren.android.databinding.ActivityForgetOtpVerificationLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.user.mobilecheck.UserCheckMobileInput
import com.melviren.android.utils.AppPreferences
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * New mobile number for a logged-in user, opened from EditProfileScreen: sends it to
 * change_mobilenumber.php (type 1) and opens OTPVerification with type "1", whose back and
 * resend follow that type.
 */
class ChangeMobileNumber : AppCompatActivity() {
    /**
     * This is the forgot-OTP layout, so onCreate overwrites its title and texts.
     */
    private lateinit var activityForgetOtpVerificationLayoutBinding: ActivityForgetOtpVerificationLayoutBinding
    var appPreferences: AppPreferences? = null
    /**
     * FCM token; it stays null until the fetch completes, and also when the fetch fails.
     */
    private var token: String? = null
    private var mLastClickTime: Long = 0

    /**
     * Drops a tap that comes less than 1000 ms after the last accepted one. Example: after a tap
     * accepted at 2000 ms, a tap at 2500 is dropped and one at 3000 is accepted.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView adds content.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityForgetOtpVerificationLayoutBinding = ActivityForgetOtpVerificationLayoutBinding.inflate(layoutInflater)
        setContentView(activityForgetOtpVerificationLayoutBinding.root)
        appPreferences = AppPreferences(this)

        activityForgetOtpVerificationLayoutBinding.title1.text = "Change Mobile Number"
        activityForgetOtpVerificationLayoutBinding.text.text = "Please enter your new mobile number"
        activityForgetOtpVerificationLayoutBinding.entryText.text = "We will send you an OTP to verify the new number"

        val fireBaseEvent = FirebaseAnalytics.getInstance(this)
        val fbEvent = AppEventsLogger.newLogger(this@ChangeMobileNumber)
        // The date and time stamps are taken once, here in onCreate, so every click event carries
        // the time the screen opened rather than the time of the click.
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("Demo Shop Log", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                token = task.result
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activityForgetOtpVerificationLayoutBinding.backButton.setOnClickListener { onBackPressed() }

        activityForgetOtpVerificationLayoutBinding.confirmButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            fbEvent.logEvent("click_change_mobile_number", params)
            fireBaseEvent.logEvent("click_change_mobile_number", null)
            // Local digits as on UserLogin; "+248" is added before sending.
            val mobileText = activityForgetOtpVerificationLayoutBinding.mobile.text.toString().replace("+248", "").trim()
            if (mobileText.isEmpty()) {
                showCustomToast(Toast(this), "Please enter your mobile number", this)
            } else if (mobileText.length != 7) {
                showCustomToast(Toast(this), "Please enter valid mobile number", this)
            } else {
                changeMobileNumber("+248$mobileText")
            }
        }
    }

    /**
     * Builds the change request and posts it with the stored USERTOKEN. Only a successful answer
     * moves on to OTP verification.
     */
    private fun changeMobileNumber(mobileNumber: String) {
        val userCheckMobileInput = UserCheckMobileInput()
        userCheckMobileInput.mobileNumber = mobileNumber
        userCheckMobileInput.fcmToken = token
        // Type 1 pairs with the "type" extra "1" passed to OTPVerification.
        userCheckMobileInput.type = 1
        userCheckMobileInput.device = "version - 1.1.1"
        val service = ApiUtils.apiService(this)
        val call = service.changeMobileNumber(appPreferences!!.getStr("USERTOKEN").toString(), userCheckMobileInput)
        call.enqueue(object : Callback<StatusMessage?> {
            override fun onResponse(call: Call<StatusMessage?>, response: Response<StatusMessage?>) {
                // Any authorization header replaces the stored USERTOKEN before the status is
                // checked, so a new token is kept on error answers too.
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful) {
                    startActivity(
                        Intent(this@ChangeMobileNumber, OTPVerification::class.java)
                            .putExtra("USERMOBILE", mobileNumber)
                            .putExtra("type", "1")
                    )
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else if (response.code() == 401 || response.code() == 901) {
                    ApiUtils.sessionDialog(this@ChangeMobileNumber)
                } else {
                    try {
                        // The error body is read as JSON with a "message" key. A missing key, a
                        // body that is not JSON or a null body throws, and the catch shows the
                        // generic text instead. An empty message shows nothing.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        if (jObjError.getString("message") != "") {
                            showCustomToast(Toast(this@ChangeMobileNumber), jObjError.getString("message"), this@ChangeMobileNumber)
                        }
                    } catch (e: Exception) {
                        showCustomToast(Toast(this@ChangeMobileNumber), "Server error, " + "Please check again later", this@ChangeMobileNumber)
                    }
                }
            }

            override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {}
        })
    }

    // EditProfileScreen finished when it opened this screen, so back reopens it.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(this, EditProfileScreen::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Inflates custom_toast, puts the message in R.id.text, and shows the toast at the bottom, 250
     * pixels up, for the short duration.
     */
    internal fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<View>(R.id.custom_toast_layout_id) as ViewGroup?
        )
        val text: AppCompatTextView = layout.findViewById<View>(R.id.text) as AppCompatTextView
        text.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }
}
