package com.melviren.android.activity.home.productDetails

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.AppRule
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.addFromSheet
import com.melviren.android.activity.home.shop.NearAllActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.row
import com.melviren.android.utils.AppPreferences
import com.melviren.android.proceedOverAnotherShopsCart
import com.melviren.android.waitFor
import com.travijuu.numberpicker.library.NumberPicker
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A shop's menu, opened from the nearby-shops list, against the replacement back end: the shop's
 * category tabs and products load, and adding a product puts its row in the local SQLite cart and
 * shows the cart bar; a product with an add-on (or with no add-on list but a drink) goes through the
 * add-on sheet, "+" on it asks to repeat the line, and a product of another shop replaces the cart on
 * Proceed. Browse menu and the cart bar's icon open the shop's menu and the cart.
 */
@RunWith(RobolectricTestRunner::class)
class AllServiceProductsDetailsTest {
    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun location() {
        val preferences = AppPreferences(context)
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        preferences.setInt("SERVICE_ID", 1)
        preferences.setStr("Cart_Limit", "20")
    }

    /** Taps the shop [name] in the nearby-shops list (the home's "view all") and opens the screen it starts. */
    private fun openShop(name: String): ActivityController<AllServiceProductsDetails> {
        val shops = Robolectric.buildActivity(NearAllActivity::class.java).setup().get()
        waitFor("the open shops") { (shops.adapter?.itemCount ?: 0) >= 3 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val list = shops.activityTopbrandResLayoutBinding.brandsRecyclerview
        (0 until shops.adapter!!.itemCount).map { list.row(it) }
            .first { it.findViewById<TextView>(R.id.product_name)!!.text.toString() == name }
            .findViewById<View>(R.id.labeled)!!.performClick()
        val controller = Robolectric.buildActivity(AllServiceProductsDetails::class.java, shadowOf(shops).nextStartedActivity).setup()
        waitFor(name) { controller.get().activitySingleShopPageBinding.shopName.text.toString() == name }
        return controller
    }

    /** The row of [product] on the selected tab, once the screen's one-second guard against double taps has passed. */
    private fun AllServiceProductsDetails.productRow(product: String): View {
        val list = activitySingleShopPageBinding.productsRecyclerview
        val products = { (list.adapter as? AllServiceProductsDetails.ServiceProductsAdapter)?.allProductsArrayList }
        waitFor(product) { products()?.any { it.productName == product } == true }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return list.row(products()!!.indexOfFirst { it.productName == product })
    }

    @Test
    fun menuListsProductsByCategoryAndAddsOneToTheCart() {
        val controller = openShop("Spice Route Kitchen")
        val screen = controller.get()
        val binding = screen.activitySingleShopPageBinding

        // A recommended shop: "Recommended" and its three categories, the recommended products first
        waitFor("the category tabs") { binding.slidingTabs.tabCount == 4 }
        assertEquals(listOf("Recommended", "Starters", "Main Course", "Beverages"),
            (0 until 4).map { binding.slidingTabs.getTabAt(it)!!.text.toString() })
        val products = { binding.productsRecyclerview.adapter as? AllServiceProductsDetails.ServiceProductsAdapter }
        waitFor("the recommended products") { products()?.allProductsArrayList?.size == 2 }
        assertEquals(listOf("Paneer Tikka", "Chicken 65"), products()!!.allProductsArrayList.map { it.productName })

        binding.slidingTabs.getTabAt(2)!!.select()
        waitFor("the main courses") { products()?.allProductsArrayList?.any { it.productName == "Veg Biryani" } == true }
        assertEquals(View.GONE, binding.viewCartDialog.visibility)

        // Veg Biryani has one variation and no add-ons: one tap puts it in the cart
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val adapter = products()!!
        val position = adapter.allProductsArrayList.indexOfFirst { it.productName == "Veg Biryani" }
        val holder = adapter.createViewHolder(binding.productsRecyclerview, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.addToBag.performClick()
        ShadowLooper.idleMainLooper()

        val cart = OrderProductAddonsDatabase(context).allCartList()
        assertEquals(listOf("3"), cart.map { it.recipeId })
        assertEquals("1", cart[0].restaurantId)
        assertEquals("1", cart[0].noQuantity)
        assertEquals(207f, cart[0].recipePrice)
        assertEquals(View.VISIBLE, holder.numberPicker.visibility)
        assertEquals(View.VISIBLE, binding.viewCartDialog.visibility)
        assertEquals("1 item", binding.noOfItems.text.toString())
        assertEquals("207.0", binding.recipePrice.text.toString())

        // Paneer Tikka (recommended) has an add-on: the add-on sheet opens, Mint Chutney is ticked, Add
        binding.slidingTabs.getTabAt(0)!!.select()
        waitFor("the recommended products again") { products()?.allProductsArrayList?.any { it.productName == "Paneer Tikka" } == true }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val recommended = products()!!
        val tikka = recommended.createViewHolder(binding.productsRecyclerview, 0)
        recommended.bindViewHolder(tikka, recommended.allProductsArrayList.indexOfFirst { it.productName == "Paneer Tikka" })
        tikka.addToBag.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val addons = sheet.findViewById<RecyclerView>(R.id.addons_recyclerview)!!
        @Suppress("UNCHECKED_CAST")
        val addonsAdapter = addons.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(1, addonsAdapter.itemCount)
        val addon = addonsAdapter.createViewHolder(addons, 0).also { addonsAdapter.bindViewHolder(it, 0) }
        val check = addon.itemView.findViewById<CheckBox>(R.id.addon_check)!!
        assertEquals("Mint Chutney", check.text.toString())
        check.isChecked = true
        sheet.findViewById<TextView>(R.id.yes_btn)!!.performClick()
        ShadowLooper.idleMainLooper()

        val line = OrderProductAddonsDatabase(context).allCartList().single { it.recipeId == "1" }
        assertEquals("1", line.addonId)
        assertEquals("Mint Chutney", line.addonName)
        assertEquals("2 items", binding.noOfItems.text.toString())
        assertEquals("391.0", binding.recipePrice.text.toString())

        controller.pause().stop().destroy()
    }

    @Test
    fun repeatAddsOneMoreOfTheSameLine() {
        val controller = openShop("Green Leaf Cafe")
        val screen = controller.get()
        val binding = screen.activitySingleShopPageBinding
        waitFor("the category tabs") { binding.slidingTabs.tabCount == 2 }
        binding.slidingTabs.getTabAt(1)!!.select()
        screen.productRow("Club Sandwich").findViewById<View>(R.id.add_to_bag)!!.performClick()
        addFromSheet(variation = null, addon = 0, beverage = null)
        assertEquals("1 item", binding.noOfItems.text.toString())

        // "+" on the sandwich asks whether to repeat its line with the Cheese Slice; Repeat makes 2 of it
        val sandwich = screen.productRow("Club Sandwich")
        sandwich.findViewById<View>(R.id.increment)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("You already added this product in cart.", sheet.findViewById<TextView>(R.id.question1)!!.text.toString())
        sheet.findViewById<TextView>(R.id.yes_btn)!!.performClick()
        ShadowLooper.idleMainLooper()

        val line = OrderProductAddonsDatabase(context).allCartList().single()
        assertEquals("Cheese Slice", line.addonName)
        assertEquals("2", line.noQuantity)
        assertEquals(2, sandwich.findViewById<NumberPicker>(R.id.number_picker)!!.value)
        assertEquals("2 items", binding.noOfItems.text.toString())
        assertEquals("356.5", binding.recipePrice.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aProductWithNoAddOnListButADrinkIsAddedAndRepeated() {
        val controller = openShop("Spice Route Kitchen")
        val screen = controller.get()
        val binding = screen.activitySingleShopPageBinding
        waitFor("the category tabs") { binding.slidingTabs.tabCount == 4 }
        binding.slidingTabs.getTabAt(1)!!.select()

        // Samosa Plate has one variation, no add-on list and Masala Tea to drink: its row shows, the sheet offers the tea
        screen.productRow("Samosa Plate").findViewById<View>(R.id.add_to_bag)!!.performClick()
        addFromSheet(variation = null, addon = null, beverage = 0)
        assertEquals("Masala Tea", OrderProductAddonsDatabase(context).allCartList().single().beveragesName)

        // "+" on it asks whether to repeat its line; Repeat makes 2 of it
        screen.productRow("Samosa Plate").findViewById<View>(R.id.increment)!!.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<TextView>(R.id.yes_btn)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("2", OrderProductAddonsDatabase(context).allCartList().single().noQuantity)
        assertEquals("2 items", binding.noOfItems.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun proceedWithAnotherShopsProductLeavesOnlyThatShopInTheCart() {
        val greenLeaf = openShop("Green Leaf Cafe")
        greenLeaf.get().productRow("Greek Salad").findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("2"), OrderProductAddonsDatabase(context).allCartList().map { it.restaurantId })
        greenLeaf.pause().stop().destroy()

        // Chicken 65 of Spice Route Kitchen, Half plate with Extra Gravy and Cola: Proceed empties the cart first
        val controller = openShop("Spice Route Kitchen")
        val screen = controller.get()
        screen.productRow("Chicken 65").findViewById<View>(R.id.add_to_bag)!!.performClick()
        addFromSheet(variation = 1, addon = 0, beverage = 0)
        val line = proceedOverAnotherShopsCart()
        assertEquals(listOf("1", "2", "Half plate", "Extra Gravy", "Cola"),
            listOf(line.restaurantId, line.recipeId, line.priceName, line.addonName, line.beveragesName))
        assertEquals("1 item", screen.activitySingleShopPageBinding.noOfItems.text.toString())
        assertEquals("230.0", screen.activitySingleShopPageBinding.recipePrice.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun browseMenuAndTheCartIconOpenTheMenuAndTheCart() {
        val controller = openShop("Green Leaf Cafe")
        val screen = controller.get()
        val binding = screen.activitySingleShopPageBinding
        screen.productRow("Greek Salad").findViewById<View>(R.id.add_to_bag)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Browse menu turns into the card of the shop's categories; a category picks its tab and closes the card
        binding.browseMenu.performClick()
        waitFor("the shop's categories") { binding.menuRecyclerview.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, binding.menuHome.visibility)
        val sandwiches = binding.menuRecyclerview.row(1)
        assertEquals("Sandwiches", sandwiches.findViewById<TextView>(R.id.variation_name)!!.text.toString())
        sandwiches.findViewById<View>(R.id.layout)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, binding.slidingTabs.selectedTabPosition)
        assertEquals(View.VISIBLE, binding.transformationLayout.visibility)

        binding.viewCartIcon.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(CartListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
