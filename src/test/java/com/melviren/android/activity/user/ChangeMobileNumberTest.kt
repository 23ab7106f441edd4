package com.melviren.android.activity.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.backend.User
import `in`.aabhasjindal.otptextview.OtpTextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A logged-in user moves to a new mobile number against the replacement back end: the number goes
 * to change_mobilenumber.php, the OTP sent to it is verified on OTPVerification (type "1").
 */
@RunWith(RobolectricTestRunner::class)
class ChangeMobileNumberTest {
    @get:Rule
    val app = AppRule()

    /**
     * nextStartedActivity consumes the intent it returns. The first non-null one is therefore held
     * in next while waiting for the screen to finish; a later poll would give null.
     */
    private fun nextScreen(from: Activity): Intent {
        var next: Intent? = null
        waitFor("the next screen") {
            next = next ?: shadowOf(from).nextStartedActivity
            next != null && from.isFinishing
        }
        return next!!
    }

    @Test
    fun theUserMovesToTheNewNumberWithItsOtp() {
        // A user logged in as OTPVerification leaves it
        val store = app.server.store
        val user = User(1, "+2482512345").apply { firstName = "Marie"; verified = true }
        store.users[user.id] = user
        // A verified token, the kind OTPVerification leaves. It is later checked to have stopped
        // working.
        val oldToken = store.newToken(user, verified = true)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setInt("USERID", user.id)
        preferences.setStr("USERTOKEN", oldToken)
        preferences.setBool("New_AppLogin", true)

        val change = Robolectric.buildActivity(ChangeMobileNumber::class.java).setup().get()
        change.findViewById<EditText>(R.id.mobile)!!.setText("2598765")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        change.findViewById<View>(R.id.confirm_button)!!.performClick()
        val intent = nextScreen(change)
        assertEquals(OTPVerification::class.java.name, intent.component!!.className)
        // The typed local number "2598765" comes back with the same "+248" prefix as the seeded
        // user's number.
        assertEquals("+2482598765", intent.getStringExtra("USERMOBILE"))
        assertEquals("1", intent.getStringExtra("type"))

        // The OTP went to the new number
        val sms = store.outbox.last()
        assertEquals("+2482598765", sms.mobile)
        val verify = Robolectric.buildActivity(OTPVerification::class.java, intent).setup().get()
        // The code is the SMS text's last four characters.
        verify.findViewById<OtpTextView>(R.id.otp_view)!!.setOTP(sms.text.takeLast(4))
        verify.findViewById<TextView>(R.id.confirm_button)!!.performClick()
        // the app has the answer (its new token) before the one-second wait it then starts
        waitFor("the verification") { user.mobile == "+2482598765" && preferences.getStr("USERTOKEN") != oldToken }
        // Lets that one-second wait run out, so the next screen is started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // A user with a name goes home; the old session is closed, the new token is kept
        assertEquals(HomeMainScreen::class.java.name, nextScreen(verify).component!!.className)
        // The old token no longer resolves to any user, while the stored new one resolves to the
        // same user.
        assertNull(store.userOf(oldToken))
        assertEquals(user.id, store.userOf(preferences.getStr("USERTOKEN"))!!.id)
    }
}
