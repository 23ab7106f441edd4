/*
 * Opens HomeMainScreen against the rule's back end with a stored location. It waits for the
 * services, nearby shops and news to fill asynchronously, then checks that the search box starts
 * the search screen. A second test nulls a seeded service name and taps its tile through a shared
 * helper.
 */
package com.melviren.android.activity.home

import android.view.View
import android.view.ViewGroup
import com.melviren.android.AppRule
import com.melviren.android.waitFor
import com.melviren.android.tapHomeTile
import com.melviren.android.activity.home.shop.ServicesActivity
import com.melviren.android.activity.search.SearchRestaurantsProductsActivity
import com.melviren.android.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home screen against the replacement back end (stubs/server): it opens with its binding,
 * asks the back end for its lists and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMainScreenTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun homeShowsTheBackEndsListsForTheStoredLocation() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Victoria, the seed's first city
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("HOME_USER_ADDRESS1", "Victoria Centre")
        preferences.setStr("HOME_USER_ADDRESS2", "Victoria, Seychelles")
        preferences.setStr("USERTOKEN", "")

        val controller = Robolectric.buildActivity(HomeMainScreen::class.java).setup()
        val screen = controller.get()
        val binding = screen.activityHomeScreenBinding
        // The binding's root is the content view's first child, which shows the screen set its
        // content from that binding.
        assertSame(binding.root, screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The header reads the stored address preferences directly.
        assertEquals("Victoria Centre", binding.title1.text.toString())
        assertEquals("Victoria, Seychelles", binding.address.text.toString())

        // The city's three services, and the nearby shops that are open
        waitFor("the services") { (binding.servicesRecyclerview.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, binding.servicesRecyclerview.adapter!!.itemCount)
        assertEquals(View.GONE, binding.noServiceLayout.visibility)
        // screen.adapter is the nearby-shops list, which fills from a separate request from the
        // services.
        waitFor("the nearby shops") { (screen.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, binding.layoutTitle6.visibility)
        // The seed's news feed turns in its pager
        waitFor("the news") { (binding.newsRecyclerview.adapter?.count ?: 0) == 2 }

        // The search box opens the search as the other screens' bottom bars do
        binding.searchButton.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(SearchRestaurantsProductsActivity::class.java.name, started.component!!.className)
        // The extra tells the search screen which screen opened it.
        assertEquals("Home", started.getStringExtra("activity"))

        controller.pause().stop().destroy()
    }

    @Test
    fun aServiceTileWithoutANameOpensItsPage() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        // The back end sends the grocery service without its name
        synchronized(app.server.store) {
            // The store hands the service back as a map; setting service_name to null changes what
            // the back end sends.
            @Suppress("UNCHECKED_CAST")
            (app.server.store.service(2) as MutableMap<String, Any?>)["service_name"] = null
        }

        // Index 1 is the grocery tile, which must still open with no name.
        val started = tapHomeTile(1)
        assertEquals(ServicesActivity::class.java.name, started.component!!.className)
        // The tap stores the service's id, 2, for the services page.
        assertEquals(2, preferences.getInt("SERVICE_ID"))
    }
}
