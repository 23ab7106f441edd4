/*
 * Drives SearchRestaurantsProductsActivity under Robolectric against the AppRule back end. Each
 * test first calls openSearch, which stores a home location and token in AppPreferences, builds
 * the activity with the extras the home screen sends, and idles the main looper. The tests then
 * submit a word through the search view, wait for the list to fill, and read the names from each
 * row's product_name. When a tab or query changes, the wait compares adapter identity, so it
 * passes only once a new adapter is set and not while the previous results still show. The last
 * test goes through the add-on sheet and the other-shop prompt, then checks the cart database and
 * the bottom bar.
 */
package com.melviren.android.activity.search

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.addFromSheet
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.proceedOverAnotherShopsCart
import com.melviren.android.row
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The search the home's search box opens: a typed word finds the nearby shops, then the dishes, and a dish goes into the cart. */
@RunWith(RobolectricTestRunner::class)
class SearchRestaurantsProductsActivityTest {
    @get:Rule
    val app = AppRule()

    /** The search as HomeMainScreen's search box opens it, for a guest in Victoria. */
    private fun openSearch(): SearchRestaurantsProductsActivity {
        // Stored before the activity is built, so the values are already in place when setup()
        // runs its creation and resume callbacks.
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        // setup() moves the activity through create, start, resume and visible in one call, and
        // get() hands back the instance.
        val screen = Robolectric.buildActivity(SearchRestaurantsProductsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchRestaurantsProductsActivity::class.java)
                .putExtra("activity", "Home").putExtra("search_type", "0").putExtra("search_content", "")).setup().get()
        // Runs the main-looper work posted up to two seconds ahead, so the first load settles
        // before any view is touched.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return screen
    }

    /**
     * Reads the name at every adapter position in order, so a list comparison also checks the
     * order, for example Spice Route Kitchen before Midnight Biryani. The !! makes the test fail
     * at once if there is no adapter or a row has no product_name.
     */
    private fun RecyclerView.names() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.product_name)!!.text.toString() }

    @Test
    fun aTypedWordListsTheMatchingShopsAndDishes() {
        val screen = openSearch()
        val preferences = AppPreferences(screen)
        val list = screen.findViewById<RecyclerView>(R.id.list_radio)!!
        val search = screen.findViewById<SearchView>(R.id.search_keyword)!!

        // Shops: Spice Route Kitchen (its biryanis, open) before Midnight Biryani (closed)
        search.setQuery("biryani", true)
        // The ?: 0 keeps the wait polling while no adapter has been set yet.
        waitFor("the shops") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.no_item_status)!!.visibility)
        assertEquals(listOf("Spice Route Kitchen", "Midnight Biryani"), list.names())
        // nextStartedActivity takes the recorded intent off the shadow's queue, so each started
        // screen can be checked once only.
        list.row(0).findViewById<View>(R.id.labeled)!!.performClick()
        assertEquals(AllServiceProductsDetails::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(1, preferences.getInt("STORE_ID"))

        // Dishes: the tab searches the typed word, the nearby shops' biryanis; Anse Royale Grill is too far
        val shopsAdapter = list.adapter
        screen.findViewById<View>(R.id.product_view)!!.performClick()
        // Requiring exactly 3 makes the wait fail if an extra dish shows, instead of letting it
        // pass early on a partial list.
        waitFor("the dishes") { list.adapter !== shopsAdapter && (list.adapter?.itemCount ?: 0) == 3 }
        // Compared as a set because the order of the dishes is not checked here.
        assertEquals(setOf("Veg Biryani", "Mutton Biryani", "Hyderabadi Biryani"), list.names().toSet())

        // Back to the restaurants: the typed word's shops again
        val dishesAdapter = list.adapter
        // Lets work posted by the dishes load finish before the tab is switched back.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        screen.findViewById<View>(R.id.restaurant_view)!!.performClick()
        waitFor("the shops again") { list.adapter !== dishesAdapter && (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Spice Route Kitchen", "Midnight Biryani"), list.names())
    }

    @Test
    fun openedOfflineAWordTypedOnceBackOnlineListsTheShops() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so the same object can be restored once the screen is
        // open.
        val network = connectivity.activeNetworkInfo
        // With no active network info, the shadow reports the device as offline while the screen
        // opens.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // opened while offline
        val screen = openSearch()
        val list = screen.findViewById<RecyclerView>(R.id.list_radio)!!

        // Back online, the typed word finds the shops
        shadowOf(connectivity).setActiveNetworkInfo(network)
        screen.findViewById<SearchView>(R.id.search_keyword)!!.setQuery("biryani", true)
        waitFor("the shops") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Spice Route Kitchen", "Midnight Biryani"), list.names())
    }

    @Test
    fun aDishWithNoAddOnListIsListed() {
        // Samosa Plate has one variation, no add-on list and a drink
        val screen = openSearch()
        // The dishes tab is chosen before the adapter is captured, so the wait needs the adapter
        // that the query sets.
        val list = screen.findViewById<RecyclerView>(R.id.list_radio)!!
        screen.findViewById<View>(R.id.product_view)!!.performClick()
        val before = list.adapter
        screen.findViewById<SearchView>(R.id.search_keyword)!!.setQuery("samosa", true)
        waitFor("the dishes") { list.adapter !== before && (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Samosa Plate"), list.names())
    }

    @Test
    fun proceedWithAnotherShopsDishLeavesOnlyThatShopInTheCart() {
        val context = RuntimeEnvironment.getApplication()
        val screen = openSearch()
        val list = screen.findViewById<RecyclerView>(R.id.list_radio)!!
        val search = screen.findViewById<SearchView>(R.id.search_keyword)!!
        // Captures the current adapter, submits the word, waits for a newer non-empty adapter,
        // idles, and returns the row whose name matches.
        fun dish(word: String, name: String): View {
            val before = list.adapter
            search.setQuery(word, true)
            waitFor("the dishes of $word") { list.adapter !== before && (list.adapter?.itemCount ?: 0) > 0 }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            return list.row(list.names().indexOf(name))
        }

        // Green Leaf Cafe's Greek Salad (one variation, no add-ons) goes straight into the cart
        screen.findViewById<View>(R.id.product_view)!!.performClick()
        dish("salad", "Greek Salad").findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()
        // After the dish with no choices is added, the cart holds one line, from restaurant 2.
        assertEquals(listOf("2"), OrderProductAddonsDatabase(context).allCartList().map { it.restaurantId })

        // Spice Route Kitchen's Chicken 65: Half plate, Extra Gravy and Cola on the add-on sheet
        dish("chicken", "Chicken 65").findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Kept before addFromSheet, because the prompt that follows becomes the latest dialog.
        val sheet = ShadowDialog.getLatestDialog()
        addFromSheet(variation = 1, addon = 0, beverage = 0)

        val question = ShadowDialog.getLatestDialog()
        val line = proceedOverAnotherShopsCart()
        // The five ids are compared as one list, so a single failure reports them all.
        assertEquals(listOf("1", "2", "3", "2", "1"), listOf(line.restaurantId, line.recipeId, line.priceId, line.addonId, line.beveragesId))
        // Both the sheet and the prompt must be closed once the cart is replaced.
        assertFalse(question.isShowing || sheet.isShowing)
        // The bottom bar counts the one remaining line and shows its total.
        assertEquals("1 item", screen.findViewById<TextView>(R.id.no_of_items)!!.text.toString())
        assertEquals("230.0", screen.findViewById<TextView>(R.id.recipe_price)!!.text.toString())
    }
}
