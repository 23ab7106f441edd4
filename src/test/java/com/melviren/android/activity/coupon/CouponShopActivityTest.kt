/*
 * Opens the coupon shop screen for coupon id 2 with a home location saved in AppPreferences. It
 * waits for the screen's list to fill from the back end that AppRule provides, then checks the
 * screen title and that exactly two shops are listed, in a fixed order.
 */
package com.melviren.android.activity.coupon

import android.content.Intent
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

/** A home coupon's shops: the nearby shops the coupon is good for. */
@RunWith(RobolectricTestRunner::class)
class CouponShopActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun listsTheShopsTheCouponFits() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")

        // FLAT75, as HomeCouponOfferAdapter opens it: Spice Route Kitchen and Green Leaf Cafe only
        val screen = Robolectric.buildActivity(CouponShopActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CouponShopActivity::class.java).putExtra("coupon_id", 2)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        // The list fills only after the back end answers, so the check polls until the adapter has
        // any rows rather than reading it right after setup.
        waitFor("the coupon's shops") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Coupons For You", screen.findViewById<TextView>(R.id.title)!!.text.toString())
        // row(0) and row(1) read the shop names in adapter order, so the back end's ordering is
        // part of what is tested.
        assertEquals("Spice Route Kitchen", list.row(0).findViewById<TextView>(R.id.product_name)!!.text.toString())
        assertEquals("Green Leaf Cafe", list.row(1).findViewById<TextView>(R.id.product_name)!!.text.toString())
    }
}
