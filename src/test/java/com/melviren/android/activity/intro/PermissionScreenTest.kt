package com.melviren.android.activity.intro

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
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
        // GPS is on in both cases, so only the permission decides what the screen finds.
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

    @Test
    fun offlineThenBackOnlineGoesOnWithGps() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        // Kept so the same connection can be brought back later.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // Offline: the screen waits for the connection
        val screen = Robolectric.buildActivity(PermissionScreen::class.java).setup().get()
        assertEquals("No Internet Connection", screen.findViewById<TextView>(R.id.name)!!.text.toString())

        // Back online: the connection callback finds the permission and GPS and goes on with GPS
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The screen's receiver learns of the change from this broadcast, sent by hand; idling the
        // main looper delivers it.
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Both Location Permission and GPS are Enabled", screen.findViewById<TextView>(R.id.name)!!.text.toString())
        assertGoesOn(screen, gps = true)
    }

    /**
     * Asserts that the screen started LoadingLocationScreen with the given "gps" extra and
     * finished itself.
     */
    private fun assertGoesOn(screen: PermissionScreen, gps: Boolean) {
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(LoadingLocationScreen::class.java.name, started.component!!.className)
        // The default is the opposite of the expected value, so a missing extra fails.
        assertEquals(gps, started.getBooleanExtra("gps", !gps))
        assertTrue(screen.isFinishing)
    }
}
