package com.melviren.android.activity.coupon

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.checkout.PaymentSelection
import com.melviren.android.addAddress
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.logIn
import com.melviren.android.moveOrder
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.placeOrder
import com.melviren.android.row
import com.melviren.android.scratchTheGiftCard
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.backend.Order
import com.melviren.backend.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.util.concurrent.TimeUnit

/**
 * The coupon screen the cart opens (subtotal and delivery charge as extras): the cart's shop's
 * coupons from the back end, and a typed code checked with coupon_check.php; a coupon it takes on the
 * cart's subtotal holds at checkout, and so does a claimed scratch card, up to the placed order.
 */
@RunWith(RobolectricTestRunner::class)
class CouponOfferActivityTest {
    @get:Rule
    val app = AppRule()

    /**
     * Shared with the app under test, so values set here are what the screens read.
     */
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())

    /** A logged-in user (the session OTPVerification keeps) with the cart of Spice Route Kitchen. */
    private fun logIn(): User {
        val store = app.server.store
        val user = User(store.newId(), "+2482512345").also { it.verified = true; store.users[it.id] = it }
        preferences.setStr("USERID", user.id.toString())
        preferences.setStr("USERTOKEN", store.newToken(user, true))
        preferences.setStr("HOME_USER_LAT", "-4.6191")
        preferences.setStr("HOME_USER_LONG", "55.4513")
        preferences.setStr("USER_LAT", "-4.6191")
        preferences.setStr("USER_LONG", "55.4513")
        // Shop 1 is the cart's shop, whose coupons are listed.
        preferences.setInt("STORE_ID", 1)
        return user
    }

    /**
     * Delivery is fixed at 25 here; only the subtotal varies between callers.
     */
    private fun open(subTotal: Float) = Robolectric.buildActivity(
        CouponOfferActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CouponOfferActivity::class.java)
            .putExtra("sub_total_amount", subTotal).putExtra("delivery_charge", 25f)
    ).setup().get().also { ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }

    /**
     * A member extension with a String argument, so screen.apply("…") calls this and not the
     * standard apply, which takes a lambda.
     */
    private fun CouponOfferActivity.apply(code: String) {
        findViewById<TextView>(R.id.coupon_text)!!.text = code
        findViewById<TextView>(R.id.apply_button)!!.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /** The cart of the lines put in (its bill's items [subTotal] before VAT), and the coupon screen its Apply Coupon opens. */
    private fun couponsFromTheCart(subTotal: String): CouponOfferActivity {
        val cart = Robolectric.buildActivity(CartListActivity::class.java, Intent().putExtra("activity", "AllProductActivity")).setup().get()
        // The cart's sub_total text is without VAT; the coupon screen receives the subtotal with
        // VAT.
        waitFor("the bill") { cart.activitysinglecartpageBinding.subTotal.text.toString() == subTotal }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        cart.activitysinglecartpageBinding.applyCouponRedeem.performClick()
        val toCoupons = shadowOf(cart).nextStartedActivity
        assertEquals(CouponOfferActivity::class.java.name, toCoupons.component!!.className)
        return Robolectric.buildActivity(CouponOfferActivity::class.java, toCoupons).setup().get()
            .also { ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }
    }

    /** Proceed on the cart and the address confirmed: gives the payment screen it opens. */
    private fun proceed(cart: CartListActivity): Intent {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        cart.activitysinglecartpageBinding.buttonContinue1.performClick()
        waitFor("the address confirmation") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.question1)?.text?.toString() == "Address Confirmation"
        }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn)!!.performClick()
        var next: Intent? = null
        waitFor("the payment screen") { next = shadowOf(cart).nextStartedActivity; next != null }
        assertEquals(PaymentSelection::class.java.name, next!!.component!!.className)
        return next!!
    }

    /**
     * The app's toasts use a custom view, so their text is read from its R.id.text.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    @Test
    fun listsTheShopsCouponsAndAppliesATypedCode() {
        logIn()
        val screen = open(300f)
        val offers = screen.findViewById<RecyclerView>(R.id.coupon_offer_list)!!
        // WELCOME50, FLAT75 (this shop's) and FREEDEL; SUMMER20 has expired
        waitFor("the coupons") { (offers.adapter?.itemCount ?: 0) > 0 }
        // Expired SUMMER20 is left out of the list, which leaves three.
        assertEquals(3, offers.adapter!!.itemCount)
        assertEquals("WELCOME50", offers.row(0).findViewById<TextView>(R.id.offer_code)!!.text.toString())

        // 50% of 300, at most 100, handed back to the cart
        screen.apply("WELCOME50")
        // The asserts run only once an intent appears, and each poll pops one.
        waitFor("the cart") { shadowOf(screen).nextStartedActivity?.also {
            assertEquals(CartListActivity::class.java.name, it.component!!.className)
            assertEquals("CouponActivity", it.getStringExtra("activity"))
        } != null }
        // 50 % of 300 is 150, capped at 100.
        assertEquals(100f, preferences.getFloat("Coupon_Applied"))
        assertEquals("WELCOME50", preferences.getStr("SELECT_COUPON"))
        assertEquals(1, preferences.getInt("SELECT_COUPON_ID"))
    }

    @Test
    fun flat75OnTheCartsItemsWithVatHoldsAtCheckoutToo() {
        // 2 Chicken 65 (Half) and 3 Masala Chai of Spice Route Kitchen, as the menu puts them in the
        // cart: 402.5 with VAT, 350 without
        app.server.store.addAddress(app.logIn())
        preferences.setStr("Cart_Limit", "20")
        val lines = OrderProductAddonsDatabase(RuntimeEnvironment.getApplication())
        // 2 × 149.5 = 299 with VAT, 2 × 130 = 260 without.
        lines.addToCartFile(OrderProducts("2", "1", "1", "Chicken 65", 149.5f, 130f, "2", "3", "Half plate", "1",
            "0", "0", "", "", "", "", "0", "", "", "", "", "0"))
        // 3 × 34.5 = 103.5 with VAT, 3 × 30 = 90 without, which gives 402.5 and 350 in total.
        lines.addToCartFile(OrderProducts("5", "3", "1", "Masala Chai", 34.5f, 30f, "3", "6", "Cup", "1",
            "0", "0", "", "", "", "", "0", "", "", "", "", "0"))
        val screen = couponsFromTheCart("350.0")
        // The extra carries the amount with VAT, 402.5, not the 350 on the cart's bill.
        assertEquals(402.5f, screen.intent.getFloatExtra("sub_total_amount", 0f))

        // The coupon screen tests the minimum (399) on 402.5: FLAT75 applied
        screen.apply("FLAT75")
        var back: Intent? = null
        waitFor("the cart") { back = shadowOf(screen).nextStartedActivity; back != null }
        // A flat 75, since 402.5 is above FLAT75's minimum of 399.
        assertEquals(75f, preferences.getFloat("Coupon_Applied"))

        // And checkout (generate_hash.php) counts the same 402.5: the cart goes on to payment with it
        val cartAgain = Robolectric.buildActivity(CartListActivity::class.java, back).setup().get()
        val binding = cartAgain.activitysinglecartpageBinding
        waitFor("the coupon in the bill") { binding.couponCost.text.toString() == "75.0" }
        proceed(cartAgain)
        // The check was stored when Proceed went through generate_hash.php.
        val check = app.server.store.checks[preferences.getInt("HashID")]!!
        assertEquals("FLAT75", check.couponCode)
        assertEquals(75.0, check.couponDiscount, 0.001)
    }

    @Test
    fun aClaimedScratchCardIsTakenOnTheItemsWithVatUpToThePlacedOrder() {
        // A received order earns a card to scratch: SCRATCH20 (20 % off above 150, at most 60), claimed
        val user = app.logIn()
        val store = app.server.store
        // Status 9 is the received state that earns the scratch card.
        app.moveOrder(store.placeOrder(user, store.addAddress(user)).id, 9)
        scratchTheGiftCard()
        // Waits for the server to record the claim of card 1.
        waitFor("the claim") { synchronized(store) { store.scratchClaims[user.id]?.get(1) } == 2 }
        preferences.setStr("Cart_Limit", "20")
        val lines = OrderProductAddonsDatabase(RuntimeEnvironment.getApplication())
        // The gift list fills asynchronously, so the card is tapped only once it is listed.
        fun pickTheCard(from: CouponOfferActivity) = from.findViewById<RecyclerView>(R.id.gift_offer_list)!!.run {
            waitFor("the card") { (adapter?.itemCount ?: 0) == 1 }
            row(0).findViewById<View>(R.id.coupon_layout)!!.performClick()
        }

        // 1 Chicken 65 (Half), 149.5 with VAT: below the card's minimum, nothing taken
        lines.addToCartFile(OrderProducts("2", "1", "1", "Chicken 65", 149.5f, 130f, "1", "3", "Half plate", "1",
            "0", "0", "", "", "", "", "0", "", "", "", "", "0"))
        // 130 without VAT but 149.5 with it, which is still below the card's minimum of 150.
        val below = couponsFromTheCart("130.0")
        pickTheCard(below)
        assertEquals("Coupon Not Available to cart,The minimum amount should be above ${below.getString(R.string.amount_symbol)} 150.0", lastToast())
        assertEquals("", preferences.getStr("SELECT_OFFERS"))
        // A refused card leaves the coupon screen open.
        assertNull(shadowOf(below).nextStartedActivity)

        // A Greek Salad of Green Leaf Cafe instead, 184 with VAT (160 without): 20 % of 184, 37 off
        lines.deleteAll()
        lines.addToCartFile(OrderProducts("7", "4", "2", "Greek Salad", 184f, 160f, "1", "8", "Bowl", "1",
            "0", "0", "", "", "", "", "0", "", "", "", "", "0"))
        // 160 without VAT, 184 with it, which is above 150.
        val screen = couponsFromTheCart("160.0")
        pickTheCard(screen)
        var back: Intent? = null
        waitFor("the cart") { back = shadowOf(screen).nextStartedActivity; back != null }
        val cart = Robolectric.buildActivity(CartListActivity::class.java, back).setup().get()
        val binding = cart.activitysinglecartpageBinding
        // 20 % of 184 is 36.8, shown as 37 and under the cap of 60.
        waitFor("the card in the bill") { binding.couponCost.text.toString() == "37.0" }
        assertEquals(View.VISIBLE, binding.couponPriceLayout.visibility)
        // items 160 + delivery 20 + packing 8 + VAT 24 - 37
        assertEquals("175.0", binding.totalBill.text.toString())

        // Proceed: the payment screen gets the same total, and the order is placed at it
        val payment = Robolectric.buildActivity(PaymentSelection::class.java, proceed(cart)).setup().get()
        val paying = payment.activityPaymentSelectionLayoutBinding
        // The payment screen shows the same 175 as the cart.
        assertEquals("${payment.getString(R.string.amount_symbol)} 175.0", paying.total.text.toString())
        waitFor("cash on delivery to be offered") { preferences.getInt("Cash On Delivery") == 1 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        paying.choice1layout.performClick()
        paying.continueButton.performClick()
        // Read under the store's lock, since the server writes orders from its own thread.
        waitFor("the order") { synchronized(store) { store.orders.values.any { it.scratchCardId == 1 && it.status == 2 } } }
        val order = synchronized(store) { store.orders.values.single { it.scratchCardId == 1 } }
        // The placed order keeps the card's 37 off and the 175 total.
        assertEquals(37.0, order.couponDiscount, 0.001)
        assertEquals(175.0, order.total, 0.001)
    }

    @Test
    fun theServersAndTheCartsRulesRefuseACode() {
        val user = logIn()
        // an order received before: no more first-order coupon
        val store = app.server.store
        // An order in status 9 exists for the user, so the first-order coupon no longer applies.
        store.orders[1001] = Order(1001, user.id, Instant.now()).also { it.status = 9 }
        val screen = open(300f)
        for ((code, message) in listOf(
            "SUMMER20" to "Coupon Not Available to cart",   // expired
            "WELCOME50" to "Coupon Not Available to cart",  // first order only
            "FLAT75" to "Coupon Not Available to cart,The minimum amount should be above ${screen.getString(R.string.amount_symbol)} 399.0"
        )) {
            // Clears the previous toast so that the wait sees the answer to this code.
            ShadowToast.reset()
            screen.apply(code)
            waitFor("the answer to $code") { lastToast() != null }
            // The code is the assert's message, so a failure names the coupon.
            assertEquals(code, message, lastToast())
            // A refused code leaves no coupon selected and stays on the screen.
            assertEquals("", preferences.getStr("SELECT_COUPON"))
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }
}
