/*
 * Opens the combo list for store 1 with a home location saved, and waits for two combos and the
 * shop name to load from the back end. It then binds the first row by hand and taps its add
 * button. It confirms in the bottom sheet that opens, and checks that the local cart holds exactly
 * one combo line priced 184 and that the cart bar shows it.
 */
package com.melviren.android.activity.home.productDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.AppRule
import com.melviren.android.R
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
 * A shop's combos (the menu's "view all"): the back end's combos are listed, and a combo added
 * through its sheet is one combo line in the local cart, shown in the cart bar.
 */
@RunWith(RobolectricTestRunner::class)
class AllComboProductDetailsTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun combosAreListedAndOneGoesToTheCart() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(context)
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USERTOKEN", "")
        preferences.setStr("Cart_Limit", "20")
        preferences.setInt("STORE_ID", 1)

        val controller = Robolectric.buildActivity(AllComboProductDetails::class.java).setup()
        val screen = controller.get()
        val combos = screen.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
        waitFor("the combos") { combos.adapter?.itemCount == 2 }
        waitFor("the shop") { screen.findViewById<TextView>(R.id.shop_name)!!.text.toString() == "Spice Route Kitchen" }

        // Runs the main looper's pending tasks for two seconds so that work posted after loading
        // finishes before rows are bound.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        @Suppress("UNCHECKED_CAST")
        val adapter = combos.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created and bound through the adapter directly, so the row exists without
        // waiting for a layout pass; the unchecked cast allows this with a plain ViewHolder.
        val row = adapter.createViewHolder(combos, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Tikka and Chai", row.itemView.findViewById<TextView>(R.id.product_name)!!.text.toString())
        row.itemView.findViewById<View>(R.id.add_to_bag)!!.performClick()

        // The sheet loads the combo's products from the back end, then adds it
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The sheet's own list loads the combo's products from the back end, so the test polls
        // until both are present before confirming.
        waitFor("the combo's products") { sheet.findViewById<RecyclerView>(R.id.menu_recyclerview)!!.adapter?.itemCount == 2 }
        sheet.findViewById<TextView>(R.id.yes_btn)!!.performClick()
        // Idling lets the tasks posted after the confirm run before the cart and the cart bar are
        // checked.
        ShadowLooper.idleMainLooper()

        // single() throws if the cart holds no line or more than one, so the combo must be stored
        // as exactly one line.
        val line = OrderProductAddonsDatabase(context).allCartList().single()
        assertEquals("1", line.recipeId)
        assertEquals("1", line.isCombo)
        assertEquals(184f, line.recipePrice)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.view_cart_dialog)!!.visibility)
        assertEquals("1 item", screen.findViewById<TextView>(R.id.no_of_items)!!.text.toString())
        assertEquals("184.0", screen.findViewById<TextView>(R.id.recipe_price)!!.text.toString())

        // Runs the activity through pause, stop and destroy so that its lifecycle ends within the
        // test.
        controller.pause().stop().destroy()
    }
}
