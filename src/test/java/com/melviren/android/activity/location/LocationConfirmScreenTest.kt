/*
 * Walks a delivery location from a SelectLocation recent-search row through
 * LocationConfirmScreen's confirm button to HomeMainScreen, checking the place travels as string
 * extras and ends in AppPreferences. A second case confirms an unserved place and expects only a
 * toast. Each screen is built separately, with the intent captured from the previous one.
 */
package com.melviren.android.activity.location

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.DatabaseRecentSearchHandler
import com.melviren.android.model.notification.SearchPlaceLocation
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Choosing the delivery location against the replacement back end (stubs/server): a place picked
 * on SelectLocation is confirmed on LocationConfirmScreen, which asks the back end whether it is
 * served (check_location_service.php).
 */
@RunWith(RobolectricTestRunner::class)
class LocationConfirmScreenTest {
    @get:Rule
    val app = AppRule()

    /**
     * Getters, so each use fetches the application and wraps it in a fresh AppPreferences instead
     * of one kept from when the test object was constructed.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val preferences get() = AppPreferences(context)

    @Test
    fun aPlaceInTheServiceAreaIsKeptAndHomeOpens() {
        // The map key comes with the app control answer; a place picked before is in the recent
        // searches as PlaceDetailsCallback keeps it (the Places stand-in's id is "lat,lng")
        preferences.setStr("GoogleMapKey", "map-key")
        // Location allowed on PermissionScreen
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Stored before SelectLocation is built, so the recent list holds exactly this one entry
        // when the screen starts.
        DatabaseRecentSearchHandler(context).addContact(SearchPlaceLocation(
            "-4.6191,55.4513", "Victoria Centre", "Independence Avenue, Victoria", "-4.6191", "55.4513"))

        val select = Robolectric.buildActivity(SelectLocation::class.java).setup().get()
        val binding = select.activitySearchLocationLayoutBinding
        assertEquals(View.VISIBLE, binding.recentSearchAddressLayout.visibility)
        assertEquals(1, binding.recentSearchAddressList.adapter!!.itemCount)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out the
        // row, which is why the looper is idled first.
        val row = binding.recentSearchAddressList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Victoria Centre", row.findViewById<TextView>(R.id.primaryText)!!.text.toString())
        row.findViewById<View>(R.id.address_layout)!!.performClick()

        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the first
        // non-null one is kept in next and later polls only wait for finishing.
        waitFor("LocationConfirmScreen to open") {
            next = next ?: shadowOf(select).nextStartedActivity
            next != null && select.isFinishing
        }
        val picked = next!!
        assertEquals(LocationConfirmScreen::class.java.name, picked.component!!.className)
        assertEquals("Victoria Centre", picked.getStringExtra("primaryText"))
        assertEquals("Independence Avenue, Victoria", picked.getStringExtra("secondaryText"))
        assertEquals("-4.6191", picked.getStringExtra("latitude"))
        assertEquals("55.4513", picked.getStringExtra("longitude"))

        // Robolectric records started activities without launching them, so the captured intent is
        // replayed into a new LocationConfirmScreen.
        val confirm = Robolectric.buildActivity(LocationConfirmScreen::class.java, picked).setup().get()
        assertEquals("Victoria Centre", confirm.findViewById<TextView>(R.id.primaryText)!!.text.toString())
        assertEquals("Independence Avenue, Victoria", confirm.findViewById<TextView>(R.id.secondaryText)!!.text.toString())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        confirm.findViewById<View>(R.id.confirm_button)!!.performClick()

        // Reset so the wait below keeps only what the confirm screen starts.
        next = null
        waitFor("home to open") {
            next = next ?: shadowOf(confirm).nextStartedActivity
            next != null && confirm.isFinishing
        }
        assertEquals(HomeMainScreen::class.java.name, next!!.component!!.className)
        // Kept under the names HomeMainScreen reads
        assertEquals("-4.6191", preferences.getStr("HOME_USER_LAT"))
        assertEquals("55.4513", preferences.getStr("HOME_USER_LONG"))
        assertEquals("Victoria Centre", preferences.getStr("HOME_USER_ADDRESS1"))
        assertEquals("Independence Avenue, Victoria", preferences.getStr("HOME_USER_ADDRESS2"))
        assertEquals(true, preferences.getBool("HOME_USER_LOCATION_SELECT"))
    }

    @Test
    fun outsideTheServiceAreaTheScreenSaysSo() {
        // Port Louis, Mauritius: no city of the seed serves it
        val intent = Intent(context, LocationConfirmScreen::class.java)
            .putExtra("primaryText", "Port Louis").putExtra("secondaryText", "Port Louis, Mauritius")
            .putExtra("latitude", "-20.1609").putExtra("longitude", "57.5012")
        val confirm = Robolectric.buildActivity(LocationConfirmScreen::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        confirm.findViewById<View>(R.id.confirm_button)!!.performClick()

        // The toast's presence is the signal that the service answer has been handled.
        waitFor("the answer") { ShadowToast.getLatestToast() != null }
        // ShadowToast keeps the last toast shown; its text is read from the view it carries, found
        // by R.id.text.
        assertEquals("We do not deliver here yet",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.toString())
        assertNull(shadowOf(confirm).nextStartedActivity)
        assertFalse(confirm.isFinishing)
        // Nothing in this test set HOME_USER_LAT, so finding it unchanged shows the unserved place
        // was not saved.
        assertEquals("", preferences.getStr("HOME_USER_LAT"))
    }
}
