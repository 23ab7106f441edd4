/*
 * Runs the number step of the login. The button checks the local digits, their length and the
 * terms box, and then checkMobileNumber posts the number, the referral code, the FCM token and
 * type 0 with whatever USERTOKEN is stored. A successful answer stores USERID and USERMOBILE in
 * AppPreferences before OTPVerification opens. An authorization header in any answer replaces
 * USERTOKEN. termsDialog shows the stored terms HTML and can tick the terms box. The "activity"
 * extra read in onCreate is the only state onBackPressed uses to choose its target.
 */
package com.melviren.android.activity.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.pickupDrop.PickupDropScreen
import com.melviren.android.databinding.ActivityUserLoginBinding
import com.melviren.android.databinding.DialogLoginPrivacyBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.user.mobilecheck.UserCheckMobileInput
import com.melviren.android.utils.AppPreferences
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Mobile number screen of the login: sends the number to login.php (type 0) and opens
 * OTPVerification with the number, the referral code and type "0". The "activity" extra names the
 * screen that sent the user here, where back returns.
 */
class UserLogin : AppCompatActivity() {
    private lateinit var activityUserLoginBinding: ActivityUserLoginBinding
    var appPreferences: AppPreferences? = null
    /**
     * Stays "" when the intent has no extras. It becomes null when there are extras but no
     * "activity" key. Either way, back falls to the default.
     */
    private var activity: String? = ""
    private var token: String? = null
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds; it starts at 0.
     */
    private var mLastClickTime: Long = 0

    // Drops a second tap within one second of the last accepted one
    fun isOpenRecently(): Boolean {
        // Example: with a tap accepted at 5000 ms, a tap at 5600 returns true and leaves
        // mLastClickTime unchanged. A tap at 6000 is accepted, because 1000 is not below 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView adds content.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityUserLoginBinding = ActivityUserLoginBinding.inflate(layoutInflater)
        setContentView(activityUserLoginBinding.root)

        appPreferences = AppPreferences(this)
        if (intent.extras != null) {
            activity = intent.getStringExtra("activity")
        }

        val fireBaseEvent = FirebaseAnalytics.getInstance(this)
        val fbEvent = AppEventsLogger.newLogger(this@UserLogin)
        val params = Bundle()
        // The date and time stamps are taken once in onCreate, so each click_login event carries
        // the screen's opening time.
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

        // The FCM token is fetched asynchronously; the request sends whatever token holds when
        // the button is pressed, null if the fetch has not finished.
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

        // The login is by OTP only, so there is no password to recover.
        activityUserLoginBinding.forgotPassword.visibility = View.GONE

        activityUserLoginBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        activityUserLoginBinding.termsSubscription.setOnClickListener {
            termsDialog()
        }

        activityUserLoginBinding.loginButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            fbEvent.logEvent("click_login", params)
            fireBaseEvent.logEvent("click_login", null)
            // The field holds the local digits; "+248" is added before sending, as the profile
            // screens strip it when they show the number.
            val mobileText = activityUserLoginBinding.mobile.text.toString().replace("+248", "").trim()
            if (mobileText.isEmpty()) {
                showCustomToast(Toast(this), "Please enter your mobile number", this)
            } else if (mobileText.length != 7) {
                showCustomToast(Toast(this), "Please enter valid mobile number", this)
            } else if (!activityUserLoginBinding.termsConditionCheckBox.isChecked) {
                showCustomToast(Toast(this), "Please accept the Terms and Conditions", this)
            } else {
                // The referral code is trimmed and may be an empty string; it is sent as it is and
                // passed on to OTPVerification.
                checkMobileNumber("+248$mobileText", activityUserLoginBinding.referralCode.text.toString().trim())
            }
        }
    }

    /**
     * Posts the login request and, on success, stores the user's id and number before handing over
     * to OTP verification. Errors show the server's message.
     */
    private fun checkMobileNumber(mobileNumber: String, referral: String) {
        val userCheckMobileInput = UserCheckMobileInput()
        userCheckMobileInput.mobileNumber = mobileNumber
        userCheckMobileInput.fcmToken = token
        userCheckMobileInput.referral = referral
        // Type 0 pairs with the "type" extra "0" that OTPVerification receives.
        userCheckMobileInput.type = 0
        userCheckMobileInput.device = "version - 1.1.1"
        val service = ApiUtils.apiService(this)
        val call = service.checkMobileNumber(
            appPreferences!!.getStr("USERTOKEN").toString(),
            userCheckMobileInput
        )
        call.enqueue(object : Callback<StatusMessage?> {
            override fun onResponse(call: Call<StatusMessage?>, response: Response<StatusMessage?>) {
                // The header is stored before isSuccessful is checked, so a token returned with an
                // error answer is kept too.
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful) {
                    // OTPVerification sends USERID with the OTP, so the id from this answer is
                    // kept before it opens.
                    if (response.body() != null && response.body()!!.userId != null) {
                        appPreferences!!.setInt("USERID", response.body()!!.userId!!)
                    }
                    // USERMOBILE is stored here as well as passed as an extra.
                    appPreferences!!.setStr("USERMOBILE", mobileNumber)
                    startActivity(
                        Intent(this@UserLogin, OTPVerification::class.java)
                            .putExtra("USERMOBILE", mobileNumber)
                            .putExtra("referral", referral)
                            .putExtra("type", "0")
                    )
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    try {
                        // The error body is read as JSON with a "message" key. A missing key, a
                        // body that is not JSON or a null body throws, and the catch shows the
                        // generic text. An empty message shows nothing.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        if (jObjError.getString("message") != "") {
                            showCustomToast(Toast(this@UserLogin), jObjError.getString("message"), this@UserLogin)
                        }
                    } catch (e: Exception) {
                        showCustomToast(
                            Toast(this@UserLogin),
                            "Server error, " + "Please check again later", this@UserLogin
                        )
                    }
                }
            }

            override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {}
        })
    }

    /**
     * The screens that send the user here finish themselves first, so back returns to the one the
     * "activity" extra names; without it back acts as usual.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The names are matched exactly. Example: "Pickupdrop" starts PickupDropScreen, then
        // finishes this screen with the slide. Any other value goes to the default back handling,
        // and the return skips the finish and the slide.
        when (activity) {
            "cartActivity" -> startActivity(Intent(this, CartListActivity::class.java))
            "Pickupdrop" -> startActivity(Intent(this, PickupDropScreen::class.java))
            "HomeActivity" -> startActivity(Intent(this, HomeMainScreen::class.java))
            else -> {
                super.onBackPressed()
                return
            }
        }
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // Shows the terms stored from the app control answer; accepting ticks the check box.
    private fun termsDialog() {
        val dialog = Dialog(this)
        // The title feature has to be requested before setContentView runs on the dialog.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the dialog layout's own background show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogLoginPrivacyBinding = DialogLoginPrivacyBinding.inflate(layoutInflater)
        dialog.setContentView(dialogLoginPrivacyBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // The terms are loaded as HTML text from the "termsConditions" preference, with no base
        // URL.
        dialogLoginPrivacyBinding.webView.loadDataWithBaseURL(
            null, appPreferences!!.getStr("termsConditions").toString(), "text/html", "UTF-8", null
        )
        // Accepting ticks the terms box and closes the dialog. Declining closes it and leaves the
        // box as it was.
        dialogLoginPrivacyBinding.yesBtn.setOnClickListener {
            activityUserLoginBinding.termsConditionCheckBox.isChecked = true
            if (dialog.isShowing) dialog.dismiss()
        }
        dialogLoginPrivacyBinding.noBtn.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
        }
        // show can throw BadTokenException when the activity's window is no longer valid. The
        // catch logs it, so no dialog appears and the screen stays open.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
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
