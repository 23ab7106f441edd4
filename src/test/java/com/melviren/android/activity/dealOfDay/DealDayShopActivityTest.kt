package com.melviren.android.activity.dealOfDay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.row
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Deal of the day: the nearby shops with deal products, and a tapped shop's deal products. */
@RunWith(RobolectricTestRunner::class)
class DealDayShopActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun listsTheDealShopsAndATappedShopsDeals() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        val shops = Robolectric.buildActivity(DealDayShopActivity::class.java).setup().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        // Spice Route Kitchen and Green Leaf Cafe have deals of the day
        waitFor("the deal shops") { (shopList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, shopList.adapter!!.itemCount)
        val first = shopList.row(0)
        assertEquals("Spice Route Kitchen", first.findViewById<TextView>(R.id.product_name)!!.text.toString())

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        first.findViewById<View>(R.id.labeled)!!.performClick()
        val started = shadowOf(shops).nextStartedActivity
        assertEquals(DealProductsDetails::class.java.name, started.component!!.className)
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
}
