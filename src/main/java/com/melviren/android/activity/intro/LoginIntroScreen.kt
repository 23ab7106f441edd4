/*
 * Shows an intro screen with two exits: the login button opens UserLogin, and the back path opens
 * HomeMainScreen, both passing the extra "activity" = "HomeActivity". A login tap must first pass
 * the one-second debounce in isOpenRecently. It then logs a click event to Firebase Analytics and
 * to AppEventsLogger, with date and time stamps from ApiUtils. Each exit finishes this screen and
 * plays a slide transition.
 */
package com.melviren.android.activity.intro

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.databinding.Introscreen2Binding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences

class LoginIntroScreen : AppCompatActivity() {

    private lateinit var introscreen2Binding: Introscreen2Binding
    /**
     * Elapsed-realtime milliseconds of the last accepted click. At 0 the first tap passes unless
     * the device booted less than a second ago.
     */
    private var mLastClickTime: Long = 0

    private lateinit var appPreferences: AppPreferences

    // Debounces clicks made within one second of each other
    fun isOpenRecently(): Boolean {
        // Only accepted clicks move mLastClickTime. With it at 5000, a tap at 5600 gives 600 <
        // 1000 and is dropped without an update, so a tap at 6100 is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        introscreen2Binding = Introscreen2Binding.inflate(layoutInflater)
        setContentView(introscreen2Binding.root)

        appPreferences = AppPreferences(this)

        introscreen2Binding.backButton.setOnClickListener {
            onBackPressed()
        }

        introscreen2Binding.loginBtn.setOnClickListener {

            if (isOpenRecently()) return@setOnClickListener

            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("click_Sign_in_Sign_up", null)

            val logger = AppEventsLogger.newLogger(this)
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger.logEvent("click_Sign_in/Sign_up", params)

            // finish keeps this screen off the back stack, and overridePendingTransition right
            // after it sets the slide for the switch.
            startActivity(Intent(this, UserLogin::class.java).putExtra("activity", "HomeActivity"))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The default back handling runs first, then HomeMainScreen is started explicitly, so Back
        // always leads there.
        super.onBackPressed()
        startActivity(Intent(this, HomeMainScreen::class.java).putExtra("activity", "HomeActivity"))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


}
