/*
 * Opens the login screen with the terms ticked but no mobile number typed, taps login, and checks
 * that the screen refuses. A toast asks for the number, no other activity starts, the screen stays
 * open, and the test server's store holds no user.
 */
package com.melviren.android.activity.user

import android.widget.CheckBox
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** UserLogin's refusal of an empty number (the login itself is OTPVerificationTest's round trip). */
@RunWith(RobolectricTestRunner::class)
class UserLoginTest {
    /**
     * The rule gives the test its back-end server, whose user list is read at the end to show that
     * nothing was registered.
     */
    @get:Rule
    val app = AppRule()

    @Test
    fun emptyMobileNumberIsRefusedAndNothingOpens() {
        val activity = Robolectric.buildActivity(UserLogin::class.java).setup().get()
        // The terms are ticked so that the only thing missing is the mobile number.
        activity.findViewById<CheckBox>(R.id.termsConditionCheckBox)!!.isChecked = true

        // Taps within a second of the clock's start are dropped as double taps.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<TextView>(R.id.login_button)!!.performClick()
        // Runs whatever the click queued on the main looper, so any posted result is in place
        // before the checks.
        ShadowLooper.idleMainLooper()

        val toast = ShadowToast.getLatestToast()
        // The text is read from the toast view's R.id.text TextView, so the screen's toast must be
        // built on a layout with that id.
        assertEquals("Please enter your mobile number", toast.view!!.findViewById<TextView>(R.id.text)!!.text.toString())
        // No started activity and a screen that is not finishing together show the login went no
        // further.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(false, activity.isFinishing)
        assertTrue(app.server.store.users.isEmpty())
    }
}
