/*
 * Starts LoginIntroScreen without AppRule and checks that its back button starts HomeMainScreen
 * with an "activity" extra, then finishes the screen.
 */
package com.melviren.android.activity.intro

import com.melviren.android.activity.home.HomeMainScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Its sign-in button opening UserLogin is walked in SplashActivityTest; back leads home. */
@RunWith(RobolectricTestRunner::class)
class LoginIntroScreenTest {

    @Test
    fun backGoesToTheHomeScreen() {
        val screen = Robolectric.buildActivity(LoginIntroScreen::class.java).setup().get()

        screen.findViewById<android.view.View>(com.melviren.android.R.id.back_button)!!.performClick()

        val started = shadowOf(screen).nextStartedActivity
        assertEquals(HomeMainScreen::class.java.name, started.component!!.className)
        // getStringExtra yields null when the extra is missing, so this fails both on a wrong
        // value and on no extra at all.
        assertEquals("HomeActivity", started.getStringExtra("activity"))
        assertTrue(screen.isFinishing)
    }
}
