package com.melviren.android.activity.checkout

import android.content.Intent
import android.widget.TextView
import com.melviren.android.R
import com.melviren.android.AppRule
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.backend.Store
import com.melviren.backend.User
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A logged-in user (made through Store's API, kept in AppPreferences as OTPVerification keeps it)
 * with a saved address in Victoria and a Veg Biryani of Spice Route Kitchen in the local cart, put
 * there as the menu does. Also used by PaymentSelectionTest.
 */
fun loggedInUserWithCart(store: Store): User {
    // The id is one past the number of users, so in a fresh store the first user is 1.
    val user = User(store.users.size + 1, "+2482512345").also { it.verified = true; store.users[it.id] = it }
    // Also one past the count: in a fresh store this address is 1, which is the SELECT_ADDRESS_ID
    // that PaymentSelectionTest sets.
    store.addresses += linkedMapOf<String, Any?>("user_id" to user.id, "user_address_id" to store.addresses.size + 1,
        "user_address_name" to "Home", "user_address_details" to "Victoria Centre, Mahé",
        "user_address_latitude" to "-4.6191", "user_address_longitude" to "55.4513")
    val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    // The same coordinates as the saved address, so the delivery is priced for the shortest
    // distance.
    preferences.setStr("HOME_USER_LAT", "-4.6191")
    preferences.setStr("HOME_USER_LONG", "55.4513")
    preferences.setInt("USERID", user.id)
    preferences.setStr("USERMOBILE", user.mobile)
    // A verified token, so the back end accepts the cart and checkout calls.
    preferences.setStr("USERTOKEN", store.newToken(user, verified = true))
    preferences.setBool("New_AppLogin", true)
    preferences.setStr("Cart_Limit", "20")
    // the menu's line for a product with one variation and no add-ons
    OrderProductAddonsDatabase(RuntimeEnvironment.getApplication()).addToCartFile(OrderProducts(
        "3", "2", "1", "Veg Biryani", 207f, 180f, "1", "4", "Regular bowl", "1",
        "0", "0", "", "", "", "", "0", "", "", "", "", "0"))
    // Callers use the user to check that the order or check belongs to them.
    return user
}

/**
 * The cart against the replacement back end: with a line in the local cart and a logged-in user,
 * the screen shows the charges the back end computes, and Proceed checks the order out.
 */
@RunWith(RobolectricTestRunner::class)
class CartListActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun cartShowsTheServersChargesAndProceedsToPayment() {
        val user = loggedInUserWithCart(app.server.store)
        val controller = Robolectric.buildActivity(CartListActivity::class.java,
            Intent().putExtra("activity", "AllProductActivity")).setup()
        val screen = controller.get()
        val binding = screen.activitysinglecartpageBinding

        // The saved address is chosen, and the bill holds the back end's charges for it: delivery
        // 20 (within 3 km), packing 10, VAT 15 % of 180
        waitFor("the bill") { binding.totalBill.text.toString() == "237.0" }
        // The one line put into the local cart.
        assertEquals(1, binding.cartList.adapter!!.itemCount)
        // The subtotal is the line's price without VAT (180); 207 is 180 with 15 % VAT.
        assertEquals("180.0", binding.subTotal.text.toString())
        assertEquals("20.0", binding.delivery.text.toString())
        assertEquals("10.0", binding.paking.text.toString())
        // 15 % of 180 is 27, and 180 + 20 + 10 + 27 = 237.
        assertEquals("27.0", binding.tax.text.toString())
        assertEquals("Proceed", binding.buttonContinue.text.toString())
        assertEquals("1", binding.cartCount.text.toString())

        // The first of the back end's tips (10) is added to the bill
        waitFor("the tips") { AppPreferences(screen).getStr("Amount1")?.toFloatOrNull() == 10f }
        // Checking the tip button is what adds the first tip to the bill.
        binding.ten.isChecked = true
        // 237 + the tip of 10 = 247.
        waitFor("the bill with the tip") { binding.totalBill.text.toString() == "247.0" }

        // Instructions, then Proceed and the address confirmed: generate_hash.php checks the cart and
        // PaymentSelection opens
        binding.deliveryInstructions.setText("Ring twice")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.buttonContinue1.performClick()
        waitFor("the address confirmation") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.question1)?.text?.toString() == "Address Confirmation"
        }
        val confirmation = ShadowDialog.getLatestDialog()
        assertTrue(confirmation.findViewById<TextView>(R.id.question2)!!.text.contains("Victoria Centre, Mahé"))
        confirmation.findViewById<TextView>(R.id.yes_btn)!!.performClick()
        var next: Intent? = null
        // The assignment is inside the wait because each call pops a started intent.
        waitFor("PaymentSelection to open") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(PaymentSelection::class.java.name, next!!.component!!.className)
        // The tip reaches the payment screen inside the overall total: 247.
        assertEquals(247f, next!!.getFloatExtra("overall_total_amount", 0f))
        assertEquals(10f, next!!.getFloatExtra("tip_charges", 0f))
        assertEquals(20f, next!!.getFloatExtra("delivery_charges", 0f))
        assertEquals(180f, next!!.getFloatExtra("recipe_total_amount", 0f))
        // HashID is the key under which generate_hash.php kept its check of the cart.
        val hashId = AppPreferences(screen).getInt("HashID")!!
        val check = app.server.store.checks[hashId]!!
        assertEquals(user.id, check.userId)
        assertEquals(10.0, check.tipAmount, 0.001)
        assertEquals(247.0, check.total, 0.001)
        assertEquals("Ring twice", AppPreferences(screen).getStr("NOTE"))
        // Product id 3 is the first argument of the cart line above.
        assertEquals(3, check.lines.single().productId)

        // Tears the activity down so that it leaves nothing running into the next test.
        controller.pause().stop().destroy()
    }
}
