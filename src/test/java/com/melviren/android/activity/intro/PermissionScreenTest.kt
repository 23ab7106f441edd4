package com.melviren.android.activity.intro

import android.Manifest
import android.location.LocationManager
import android.widget.TextView
import com.melviren.android.R
import com.melviren.android.activity.location.LoadingLocationScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The permission screen checks the location permission and providers, says what it found and goes
 * on to the loading location screen with "gps" telling whether it can locate the user.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    @Test
    fun goesOnToLoadingTheLocationWithWhatItFound() {
        val application = RuntimeEnvironment.getApplication()
        val locationManager = application.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // Not granted (a first start): the screen says so and goes on without GPS
        val denied = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        assertEquals("Location Permission Need to Enable", denied.findViewById<TextView>(R.id.name)!!.text.toString())
        assertGoesOn(denied, gps = false)

        // Granted with a provider on: goes on with GPS
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val granted = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        assertEquals("Both Location Permission and GPS are Enabled", granted.findViewById<TextView>(R.id.name)!!.text.toString())
        assertGoesOn(granted, gps = true)
    }

    private fun assertGoesOn(screen: PermissionScreen, gps: Boolean) {
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LoadingLocationScreen::class.java.name, started.component!!.className)
        assertEquals(gps, started.getBooleanExtra("gps", !gps))
        assertTrue(screen.isFinishing)
    }
}
