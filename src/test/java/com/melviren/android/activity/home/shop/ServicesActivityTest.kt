/*
 * Opens ServicesActivity from a home tile's intent and reads the HomeFragment it hosts, checking
 * that the grocery service lists only its one nearby shop. The second test points the app at a
 * bare socket that accepts the shop list request. The test then closes the screen, drops the
 * connection, and waits for the failed call's callback to run.
 */
package com.melviren.android.activity.home.shop

import android.view.View
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.fragment.HomeFragment
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.android.logIn
import com.melviren.android.retrofitAnswers
import com.melviren.android.row
import com.melviren.android.tapHomeTile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.ServerSocket

/** A service's page, opened from its tile on the home screen: the shops of that service near the stored location. */
@RunWith(RobolectricTestRunner::class)
class ServicesActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun listsTheShopsOfTheChosenService() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        // Home's service tiles, in the seed's order: Food, Grocery, Pick & Drop; the grocery tile opens its page
        val started = tapHomeTile(1)
        assertEquals(ServicesActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(ServicesActivity::class.java, started).setup().get()
        // The shop list lives in the fragment held in home_fragments.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.home_fragments) as HomeFragment
        val binding = fragment.fragmentHomeServiceBinding
        assertEquals("Near By Grocery", binding.sectionTitle2.text.toString())
        waitFor("the service's shops") { (fragment.adapter?.itemCount ?: 0) > 0 }
        // Victoria's only grocery shop: the service's popular shops, then its open shops
        val list = binding.restaurantRecyclerview
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, binding.noServiceLayout.visibility)
        // Names go through a set because the popular and the open lists may both hold the same
        // shop.
        val names = (0 until fragment.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.product_name)!!.text.toString() }
        assertEquals(setOf("Daily Fresh Mart"), names.toSet())
    }

    @Test
    fun leavingBeforeTheShopListFailsIsQuiet() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        val started = tapHomeTile(0)

        // A back end that takes the shop list request and drops the connection once the user has gone back
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { backEnd ->
            System.setProperty("melviren.base_url", "http://127.0.0.1:${backEnd.localPort}/")
            app.logIn()
            val controller = Robolectric.buildActivity(ServicesActivity::class.java, started).setup()
            // Blocks until the screen's shop list request connects, so the screen is known to be
            // waiting on it.
            val request = backEnd.accept()
            controller.get().onBackPressed()
            controller.pause().stop().destroy()
            // Closing the accepted connection without an answer makes the call fail after the
            // screen is destroyed.
            request.close()
        }
        // The counter is read before waiting so only the failed call's answer can raise it. The
        // test therefore ends only once that late callback has run.
        val answers = retrofitAnswers.get()
        waitFor("the failed call's answer") { retrofitAnswers.get() > answers }
    }
}
