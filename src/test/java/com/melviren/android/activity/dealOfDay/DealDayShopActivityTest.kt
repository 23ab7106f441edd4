/*
 * Drives the deal-of-the-day screens under Robolectric: DealDayShopActivity lists the shops that
 * have deals, and tapping a shop starts DealProductsDetails for it. Adding a deal writes a line to
 * OrderProductAddonsDatabase and updates the cart bar. Every test seeds the home coordinates and
 * an empty user token before building the shop list. Each started screen is read from the recorded
 * intent and built by hand, because Robolectric records launches but doesn't perform them. A
 * product of one shop added over another shop's cart goes through the Proceed question, and the
 * last test checks that the cart bar and cart icon follow the cart rather than the shop last
 * visited.
 */
package com.melviren.android.activity.dealOfDay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.addFromSheet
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

/** Deal of the day: the nearby shops with deal products, a tapped shop's deal products, and adding one to the cart. */
@RunWith(RobolectricTestRunner::class)
class DealDayShopActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun listsTheDealShopsAndATappedShopsDeals() {
        // Written before buildActivity, so the values are in place when the screen is created and
        // starts loading.
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        val shops = Robolectric.buildActivity(DealDayShopActivity::class.java).setup().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        // Spice Route Kitchen and Green Leaf Cafe have deals of the day
        waitFor("the deal shops") { (shopList.adapter?.itemCount ?: 0) > 0 }
        // Exactly the two deal shops; the first row is the nearer or first-served Spice Route
        // Kitchen as the server orders them.
        assertEquals(2, shopList.adapter!!.itemCount)
        val first = shopList.row(0)
        assertEquals("Spice Route Kitchen", first.findViewById<TextView>(R.id.product_name)!!.text.toString())

        // Lets two seconds of main-looper time pass before the tap, so delayed work posted while
        // the list loaded has run first.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        first.findViewById<View>(R.id.labeled)!!.performClick()
        // Pops the intent Robolectric recorded for the tap; a second call would return null.
        val started = shadowOf(shops).nextStartedActivity
        assertEquals(DealProductsDetails::class.java.name, started.component!!.className)
        // The tap records the shop's id; 1 is Spice Route Kitchen, matching the restaurantId "1"
        // its cart lines carry below.
        assertEquals(1, preferences.getInt("STORE_ID"))

        val deals = Robolectric.buildActivity(DealProductsDetails::class.java, started).setup().get()
        val products = deals.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
        waitFor("the shop's deal products") { (products.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Spice Route Kitchen", deals.findViewById<TextView>(R.id.shop_name)!!.text.toString())
        // its two deals, Chicken 65 and Veg Biryani
        assertEquals(2, products.adapter!!.itemCount)
        assertEquals("Chicken 65", products.row(0).findViewById<TextView>(R.id.product_name)!!.text.toString())
        assertEquals("Veg Biryani", products.row(1).findViewById<TextView>(R.id.product_name)!!.text.toString())
    }

    @Test
    fun proceedWithAnotherShopsDealLeavesOnlyThatShopInTheCart() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(context)
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        val shops = Robolectric.buildActivity(DealDayShopActivity::class.java).setup().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        // Waits for the full count of 2, not just a first row, because the helper below indexes
        // rows 0 and 1.
        waitFor("the deal shops") { (shopList.adapter?.itemCount ?: 0) == 2 }
        // Each call consumes the next started intent, so calls must follow one tap each; it ends
        // with two idle seconds so the products' rows are ready to tap.
        fun openDeals(row: Int): DealProductsDetails {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            shopList.row(row).findViewById<View>(R.id.labeled)!!.performClick()
            val deals = Robolectric.buildActivity(DealProductsDetails::class.java, shadowOf(shops).nextStartedActivity).setup().get()
            val products = deals.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
            waitFor("the shop's deal products") { (products.adapter?.itemCount ?: 0) > 0 }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            return deals
        }

        // Green Leaf Cafe's Greek Salad (one variation, no add-ons) goes straight into the cart
        val greenLeaf = openDeals(1)
        val salad = greenLeaf.findViewById<RecyclerView>(R.id.combo_recyclerview)!!.row(0)
        assertEquals("Greek Salad", salad.findViewById<TextView>(R.id.product_name)!!.text.toString())
        salad.findViewById<View>(R.id.add_to_bag)!!.performClick()
        // Runs the posted work without moving the clock, so the cart write is done before the
        // database is read.
        ShadowLooper.idleMainLooper()
        // "2" is Green Leaf Cafe, the shop whose cart the next shop's deal will meet.
        assertEquals(listOf("2"), OrderProductAddonsDatabase(context).allCartList().map { it.restaurantId })
        greenLeaf.onBackPressed()

        // Spice Route Kitchen's Chicken 65: Half plate, Extra Gravy and Cola on the add-on sheet
        val spiceRoute = openDeals(0)
        spiceRoute.findViewById<RecyclerView>(R.id.combo_recyclerview)!!.row(0).findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        // Picks the sheet's second variation (Half plate) and the first add-on and drink.
        addFromSheet(variation = 1, addon = 0, beverage = 0)

        val question = ShadowDialog.getLatestDialog()
        // The cart still holds Green Leaf Cafe's line, so adding raises the other-shop question;
        // the helper answers Proceed and returns the one remaining line.
        val line = proceedOverAnotherShopsCart()
        // Restaurant 1, recipe 2 (Chicken 65), price 3 (Half plate), add-on 2 (Extra Gravy),
        // beverage 1 (Cola).
        assertEquals(listOf("1", "2", "3", "2", "1"), listOf(line.restaurantId, line.recipeId, line.priceId, line.addonId, line.beveragesId))
        // Proceed closes both the question and the add-on sheet.
        assertFalse(question.isShowing || sheet.isShowing)
        assertEquals("1 item", spiceRoute.findViewById<TextView>(R.id.no_of_items)!!.text.toString())
        // The single Half plate line with its extras totals 230.0, the same as on the shop menu.
        assertEquals("230.0", spiceRoute.findViewById<TextView>(R.id.recipe_price)!!.text.toString())
    }

    @Test
    fun aDealWithNoAddOnListButADrinkIsAddedAndRepeated() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(context)
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        // Only this test sets Cart_Limit, ahead of the repeat that takes the quantity to 2.
        preferences.setStr("Cart_Limit", "20")

        val shops = Robolectric.buildActivity(DealDayShopActivity::class.java).setup().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        waitFor("the deal shops") { (shopList.adapter?.itemCount ?: 0) == 2 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        shopList.row(1).findViewById<View>(R.id.labeled)!!.performClick()
        val deals = Robolectric.buildActivity(DealProductsDetails::class.java, shadowOf(shops).nextStartedActivity).setup().get()
        val products = deals.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
        waitFor("the shop's deal products") { (products.adapter?.itemCount ?: 0) > 0 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        // Green Leaf Cafe's Falafel Wrap has one variation, no add-on list and Mint Lemonade: its row shows, the sheet offers the lemonade
        val wrap = products.row(1)
        assertEquals("Falafel Wrap", wrap.findViewById<TextView>(R.id.product_name)!!.text.toString())
        wrap.findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Null for variation and add-on because this product's sheet offers neither, only its
        // drink.
        addFromSheet(variation = null, addon = null, beverage = 0)
        assertEquals("Mint Lemonade", OrderProductAddonsDatabase(context).allCartList().single().beveragesName)

        // "+" on it asks whether to repeat its line; Repeat makes 2 of it
        products.row(1).findViewById<View>(R.id.increment)!!.performClick()
        // yes_btn is Repeat: it adds one to the existing line instead of opening a fresh sheet.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("2", OrderProductAddonsDatabase(context).allCartList().single().noQuantity)
        assertEquals("2 items", deals.findViewById<TextView>(R.id.no_of_items)!!.text.toString())
    }

    @Test
    fun afterAddingInAShopTheCartBarAndCartButtonUseTheCartAsItIsNow() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        // The controller is kept so the list's lifecycle can be moved by hand while the deals
        // screen is in front.
        val controller = Robolectric.buildActivity(DealDayShopActivity::class.java).setup()
        val shops = controller.get()
        val shopList = shops.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        waitFor("the deal shops") { (shopList.adapter?.itemCount ?: 0) == 2 }
        // With the cart empty, the cart bar starts hidden.
        assertEquals(View.GONE, shops.findViewById<View>(R.id.view_cart_dialog)!!.visibility)
        fun visit(row: Int): DealProductsDetails {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            shopList.row(row).findViewById<View>(R.id.labeled)!!.performClick()
            // Pausing and stopping the list stands in for it going to the background, so the later
            // restart().resume() runs its return-to-screen path.
            controller.pause().stop()
            val deals = Robolectric.buildActivity(DealProductsDetails::class.java, shadowOf(shops).nextStartedActivity).setup().get()
            val products = deals.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
            waitFor("the shop's deal products") { (products.adapter?.itemCount ?: 0) > 0 }
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            return deals
        }

        // Green Leaf Cafe's Greek Salad into the cart, then back to the deal shops
        val greenLeaf = visit(1)
        greenLeaf.findViewById<RecyclerView>(R.id.combo_recyclerview)!!.row(0).findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()
        greenLeaf.onBackPressed()
        // Coming back reruns the list's resume path, which now finds one line and shows the bar.
        controller.restart().resume()
        assertEquals(View.VISIBLE, shops.findViewById<View>(R.id.view_cart_dialog)!!.visibility)
        assertEquals("1 item", shops.findViewById<TextView>(R.id.no_of_items)!!.text.toString())

        // A look at Spice Route Kitchen's deals without adding any; the cart still holds Green Leaf Cafe's
        visit(0).onBackPressed()
        controller.restart().resume()
        // Visiting Spice Route Kitchen left STORE_ID at 1 even though nothing of it was added.
        assertEquals(1, preferences.getInt("STORE_ID"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        shops.findViewById<View>(R.id.view_cart_icon)!!.performClick()
        // The cart icon switches STORE_ID to 2, the shop of the line in the cart, not the shop
        // visited last.
        assertEquals(2, preferences.getInt("STORE_ID"))
    }
}
