/*
 * Drives NearAllActivity under Robolectric with a stored home location and checks three things:
 * the list it loads, the shop screen a tap on a row opens, and the request for a further page when
 * the list is scrolled to its end. Each test first writes the latitude, longitude and token into
 * AppPreferences and only then builds the activity, because the screen reads them as it starts.
 * setup() takes the activity through create, start and resume before any assertion is made.
 */
package com.melviren.android.activity.home.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.android.row
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The nearby-shops list (the home's "view all"): the stored location's shops, a tap opens the shop's menu. */
@RunWith(RobolectricTestRunner::class)
class NearAllActivityTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own AppRule.
     */
    @get:Rule
    val app = AppRule()

    @Test
    fun listsTheLocationsShopsAndOpensTheTappedShop() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        val screen = Robolectric.buildActivity(NearAllActivity::class.java).setup().get()
        val binding = screen.activityTopbrandResLayoutBinding
        assertEquals("Nearby Shops", binding.title.text.toString())
        // Victoria's shops within 12 km, nearest first: three open ones, then Midnight Biryani (closed)
        waitFor("the open shops") { (screen.adapter?.itemCount ?: 0) >= 3 }
        val list = binding.brandsRecyclerview
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, binding.noItemStatus.visibility)
        val first = list.row(0)
        assertEquals("Spice Route Kitchen", first.findViewById<TextView>(R.id.product_name)!!.text.toString())

        // Idling the main looper for two seconds runs main-thread work posted up to that far ahead
        // before the tap is made.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        first.findViewById<View>(R.id.labeled)!!.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(AllServiceProductsDetails::class.java.name, started.component!!.className)
        // The tap on the first row's labeled view stores the chosen shop's id, which the test
        // expects to be 1 for that row, before the next screen opens.
        assertEquals(1, preferences.getInt("STORE_ID"))
        // The deal choice is reset to "0" by the same tap, so a deal picked earlier does not carry
        // into the shop's menu.
        assertEquals("0", preferences.getStr("DEAL_SELECTED"))
    }

    @Test
    fun scrollingOnToTheEndAsksForTheNextPage() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        val screen = Robolectric.buildActivity(NearAllActivity::class.java).setup().get()
        val binding = screen.activityTopbrandResLayoutBinding
        waitFor("the shops") { (screen.adapter?.itemCount ?: 0) >= 3 }
        val list = binding.brandsRecyclerview

        // a push down and back up while the last shop is not yet on screen, then on to the end
        list.scrollBy(0, 50)
        // The long scroll starts only once no pull-to-refresh is showing, so a refresh left
        // running by the short drags cannot be what triggers the next request.
        waitFor("the list to settle") { !binding.refreshPage.isRefreshing }
        list.scrollBy(0, -20)
        waitFor("the list to settle") { !binding.refreshPage.isRefreshing }
        list.scrollBy(0, 5000)
        // The loading bar is asserted right after the scroll, before any answer comes back;
        // pageNum reaching 2 then marks the arrival of the second page's answer.
        assertEquals(View.VISIBLE, binding.idPBLoading.visibility)
        waitFor("the next page's answer") { screen.pageNum == 2 }
    }
}
