package com.melviren.android.activity.home.productDetails

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.AppRule
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A shop's menu against the replacement back end: the shop's category tabs and products load, and
 * adding a product puts its row in the local SQLite cart and shows the cart bar; a product with an
 * add-on goes through the add-on sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AllServiceProductsDetailsTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun menuListsProductsByCategoryAndAddsOneToTheCart() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(context)
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        preferences.setInt("SERVICE_ID", 1)
        preferences.setStr("Cart_Limit", "20")
        // as the home screen's nearby shops list opens a shop
        preferences.setStr("DEAL_SELECTED", "0")
        preferences.setInt("STORE_ID", 1)

        val controller = Robolectric.buildActivity(AllServiceProductsDetails::class.java).setup()
        val screen = controller.get()
        val binding = screen.activitySingleShopPageBinding
        waitFor("the shop") { binding.shopName.text.toString() == "Spice Route Kitchen" }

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
}
