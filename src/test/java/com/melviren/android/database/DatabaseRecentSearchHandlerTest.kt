/*
 * Searches for "market" on SelectLocation, picks the first result, and checks that the confirm
 * screen opens with the place's latitude. It then checks that the pick was written to the table
 * DatabaseRecentSearchHandler reads and is listed when a fresh SelectLocation opens. The
 * VictoriaGeocoder shadow answers the search, and the assertions expect its Victoria Market at
 * -4.6191, 55.4513. The map key is stored before any screen is built.
 */
package com.melviren.android.database

import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.VictoriaGeocoder
import com.melviren.android.row
import com.melviren.android.activity.location.LocationConfirmScreen
import com.melviren.android.activity.location.SelectLocation
import com.melviren.android.databinding.ItemSearchLocationBinding
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A place picked from the location search is kept in the recent searches and offered again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VictoriaGeocoder::class])
class DatabaseRecentSearchHandlerTest {
    @get:Rule
    val app = AppRule()

    /**
     * Reads a row's primary text by binding the row view to the search item layout; both the
     * results list and the recent list use it.
     */
    private fun RecyclerView.primaryText(position: Int) =
        ItemSearchLocationBinding.bind(row(position)).primaryText.text.toString()

    @Test
    fun aPickedPlaceIsKeptAndShownAgain() {
        // the app control's map key turns the place search on
        AppPreferences(RuntimeEnvironment.getApplication()).setStr("GoogleMapKey", "key")

        val first = Robolectric.buildActivity(SelectLocation::class.java).setup().get()
        // The recent-search layout starts hidden because nothing has been picked yet.
        assertEquals(android.view.View.GONE, first.activitySearchLocationLayoutBinding.recentSearchAddressLayout.visibility)
        // The clock is moved on two seconds before any input, as the other screen tests do before
        // their first tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // With submit set to true, SearchView fires its submit callback, which starts the place
        // search.
        first.activitySearchLocationLayoutBinding.searchKeyword.setQuery("market", true)
        val places = first.activitySearchLocationLayoutBinding.listPlaces
        // Results arrive off the click, so the test polls until the adapter has at least one row.
        waitFor("the places found") { (places.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Victoria Market", places.primaryText(0))
        ItemSearchLocationBinding.bind(places.row(0)).addressLayout.performClick()
        // waitFor keeps polling until the pick has started an activity; the also block then checks
        // that it is the confirm screen and that it carries the latitude as the string "-4.6191".
        waitFor("the confirm screen") { shadowOf(first).nextStartedActivity?.also {
            assertEquals(LocationConfirmScreen::class.java.name, it.component!!.className)
            assertEquals("-4.6191", it.getStringExtra("latitude"))
        } != null }

        // kept in its table, newest first, and listed when the screen opens again
        val kept = DatabaseRecentSearchHandler(RuntimeEnvironment.getApplication()).getAllContacts()
        // Exactly one row is kept, the picked place, with its longitude stored as the string
        // "55.4513".
        assertEquals(listOf("Victoria Market"), kept.map { it.placeName })
        assertEquals("55.4513", kept[0].placeLong)
        val again = Robolectric.buildActivity(SelectLocation::class.java).setup().get()
        val recent = again.activitySearchLocationLayoutBinding.recentSearchAddressList
        // The second screen shows the layout the first one hid, now holding the single kept place.
        assertEquals(android.view.View.VISIBLE, again.activitySearchLocationLayoutBinding.recentSearchAddressLayout.visibility)
        assertEquals(1, recent.adapter!!.itemCount)
        assertEquals("Victoria Market", recent.primaryText(0))
    }
}
