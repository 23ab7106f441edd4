/*
 * Checks LoadingLocationScreen under Robolectric in four cases. With location permission granted
 * and GPS on, a simulated fix is reverse-geocoded, shown, written into AppPreferences and followed
 * by HomeMainScreen. A geocoder that throws leads to SelectLocation instead. Leaving early starts
 * nothing. A network that returns after five seconds offline starts SelectLocation exactly once.
 * The class runs with VictoriaGeocoder as a shadow, and one test adds UnreachableGeocoder through
 * its own Config. Time is moved by idling the main looper for set spans, so delayed hand-offs and
 * the watchdog fire without real waiting.
 */
package com.melviren.android.activity.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import com.melviren.android.AppRule
import com.melviren.android.VictoriaGeocoder
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.util.concurrent.TimeUnit

/** With location granted and on, the device's fix is named, stored for the home screen, and home opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VictoriaGeocoder::class])
class LoadingLocationScreenTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun theCurrentFixIsNamedStoredAndHomeOpens() {
        val context = RuntimeEnvironment.getApplication()
        // Both permissions are granted on the shadow application before the activity is built, so
        // its checks pass from onCreate onward.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Enabling the GPS provider on the shadow LocationManager lets simulateLocation below
        // reach listeners registered on that provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // PermissionScreen opens it with gps true when permission is granted and GPS is on
        val intent = Intent(context, LoadingLocationScreen::class.java).putExtra("gps", true)
        val screen = Robolectric.buildActivity(LoadingLocationScreen::class.java, intent).setup().get()
        val binding = screen.activityLocationSelectBgBinding
        // The loading view is up while no fix has arrived yet.
        assertEquals(View.VISIBLE, binding.locationLoading.visibility)

        // a fix in Victoria
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -4.6191
            longitude = 55.4513
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        waitFor("the place named") { binding.addressLayout1.visibility == View.VISIBLE }
        assertEquals("Victoria", binding.primaryText.text.toString())
        assertEquals("Victoria Market, Market Street, Victoria, Seychelles", binding.secondaryText.text.toString())

        // stored under the names HomeMainScreen reads
        val preferences = AppPreferences(context)
        assertEquals("-4.6191", preferences.getStr("HOME_USER_LAT"))
        assertEquals("55.4513", preferences.getStr("HOME_USER_LONG"))
        assertEquals("Victoria", preferences.getStr("HOME_USER_ADDRESS1"))
        assertEquals(true, preferences.getBool("HOME_USER_LOCATION_SELECT"))

        // and home opens after the screen has shown the place
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HomeMainScreen::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0, so this assertion also fails if the position extra is
        // missing.
        assertEquals(1, next.getIntExtra("position", 0))
        // isFinishing being true shows the screen closes itself after starting home, rather than
        // staying under it on the back stack.
        assertEquals(true, screen.isFinishing)
    }

    @Test
    @Config(shadows = [UnreachableGeocoder::class])
    fun aFixTheGeocoderCannotNameOpensTheAddressChoice() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val intent = Intent(context, LoadingLocationScreen::class.java).putExtra("gps", true)
        val screen = Robolectric.buildActivity(LoadingLocationScreen::class.java, intent).setup().get()

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -4.6191
            longitude = 55.4513
            accuracy = 10f
            time = System.currentTimeMillis()
        })
        // the lookup fails; past the 5 second watchdog the user is not left on the loading screen
        waitFor("the address choice") {
            // Idling inside the condition moves the clock one second per check, and
            // peekNextStartedActivity leaves the intent queued so the nextStartedActivity read
            // below still finds it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            shadowOf(screen).peekNextStartedActivity() != null
        }
        assertEquals(SelectLocation::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingBeforeAFixOpensNothingLater() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val intent = Intent(context, LoadingLocationScreen::class.java).putExtra("gps", true)
        val screen = Robolectric.buildActivity(LoadingLocationScreen::class.java, intent).setup().get()

        // Back goes through the OnBackPressedDispatcher as a real back gesture would, ending the
        // screen before any fix is delivered.
        screen.onBackPressedDispatcher.onBackPressed()
        // Six seconds runs past the five-second watchdog, so any hand-off still pending from the
        // closed screen would have started an activity by now.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun offlinePastFiveSecondsThenOnlineOpensTheAddressChoiceOnce() {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so it can be put back after the offline spell.
        val network = connectivity.activeNetworkInfo
        // With no active network, the screen is offline from its first check; it is built with no
        // extras at all.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(LoadingLocationScreen::class.java).setup().get()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The CONNECTIVITY_ACTION broadcast tells any registered receiver that the network is
        // back.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(SelectLocation::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // A second read returning null shows that only one SelectLocation was started, not one
        // from the watchdog and another from the broadcast.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}

/** The platform Geocoder with its service out of reach: the lookup throws, as it does off the network. */
@Implements(Geocoder::class)
class UnreachableGeocoder {
    /**
     * Every reverse lookup throws IOException, whatever the coordinates or maximum count.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = throw IOException("Service not Available")

    companion object {
        // isPresent is static on Geocoder, so its shadow sits in the companion with JvmStatic;
        // returning true reports a geocoder as available, and the throwing getFromLocation is what
        // the app then meets.
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
