/*
 * Drives the pre-order flow through real activities under Robolectric, checking each screen's
 * effect on shared preferences, the local cart database and the in-process server's store. The
 * first test runs the whole path: the shop list, then the products screen opened with the very
 * intent the shop tap started, then the payment screen set up with the preferences the cart would
 * leave. The wallet tests share walletPaymentWithSlots, which seeds a cart line, wallet money and
 * preferences before the slots are picked. Every asynchronous load is awaited with waitFor, and
 * the main looper is advanced before taps so pending delayed work has run.
 */
package com.melviren.android.activity.preorder

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.addAddress
import com.melviren.android.addFromSheet
import com.melviren.android.logIn
import com.melviren.android.row
import com.melviren.backend.User
import com.melviren.backend.dbl
import com.melviren.backend.objs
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
import org.robolectric.shadows.ShadowToast

/**
 * Pre-orders against the replacement back end: the seed's pre-order lists its shops near Victoria,
 * a shop's pre-order products go to the cart, and the payment screen books a date and time slot of
 * the pre-order and places it with RazorPay (the one mode the screen places), which lands in the
 * server's store waiting for payment while the payment page opens.
 */
@RunWith(RobolectricTestRunner::class)
class PreOrderShopActivityTest {
    @get:Rule
    val app = AppRule()

    /**
     * The application context; AppPreferences and the cart database built from it in different
     * steps all see the same stored data.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** A logged-in user as OTPVerification leaves one, with a saved address in Victoria. */
    private fun loggedInWithAnAddress(): User = app.logIn().also { app.server.store.addAddress(it, details = "Victoria Centre") }

    /** Picks the pre-order's first delivery date, then its first time slot, each in its dialog. */
    private fun pickSlots(date: TextView, time: TextView) {
        val store = app.server.store
        // Each pair links a field to the text it must show once picked: the date field to the day
        // four days after the store's today, the time field to the noon slot.
        for ((field, expected) in listOf(date to store.dayString(store.today().plusDays(4)), time to "12:00 PM - 02:00 PM")) {
            field.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val slots = dialog.findViewById<RecyclerView>(R.id.station_recyclerview)!!
            // The slots arrive from the server after the dialog opens, so the count is polled
            // until it is above zero before anything is asserted.
            waitFor("the slots") { (slots.adapter?.itemCount ?: 0) > 0 }
            // Both the dates dialog and the time-slots dialog list exactly two rows; the first row
            // is the one picked.
            assertEquals(2, slots.adapter!!.itemCount)
            slots.row(0).findViewById<View>(R.id.layout)!!.performClick()
            dialog.findViewById<View>(R.id.ok_button)!!.performClick()
            // The field must show the chosen value only after the dialog's OK, so a selection that
            // never reaches the field fails here.
            assertEquals(expected, field.text.toString())
        }
    }

    @Test
    fun preOrderShopsProductsAndPlacingWithAPaymentMode() {
        val store = app.server.store
        val user = loggedInWithAnAddress()
        val preferences = AppPreferences(context)
        // Cart limit of 25, set before the products screen adds anything.
        preferences.setStr("Cart_Limit", "25")

        // The pre-order banner's tap: the seed's pre-order 1 has two shops near Victoria
        val shops = Robolectric.buildActivity(PreOrderShopActivity::class.java,
            Intent(context, PreOrderShopActivity::class.java).putExtra("pre_order_id", 1)).setup().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.brands_recyclerview)!!
        waitFor("the pre-order shops") { (shopList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, shopList.adapter!!.itemCount)
        // Row order is checked, not only names: Spice Route Kitchen first, Green Leaf Cafe second.
        assertEquals("Spice Route Kitchen", shopList.row(0).findViewById<AppCompatTextView>(R.id.product_name)!!.text.toString())
        val second = shopList.row(1)
        assertEquals("Green Leaf Cafe", second.findViewById<AppCompatTextView>(R.id.product_name)!!.text.toString())
        // Advances the main looper's clock by two seconds so delayed main-thread work queued while
        // the list loaded runs before the tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        second.findViewById<View>(R.id.labeled)!!.performClick()
        // nextStartedActivity removes the intent from the queue, so it is kept and reused below to
        // open the products screen with the same extras.
        val toProducts = shadowOf(shops).nextStartedActivity
        assertEquals(AllPreOrderProductDetails::class.java.name, toProducts.component!!.className)
        // Tapping the second shop stores its id, 2, under both STORE_ID and PRE_STORE_ID.
        assertEquals(2, preferences.getInt("STORE_ID"))
        assertEquals(2, preferences.getInt("PRE_STORE_ID"))

        // The shop's product of the pre-order, added to the cart under its pre-order
        val products = Robolectric.buildActivity(AllPreOrderProductDetails::class.java, toProducts).setup().get()
        val productList = products.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
        waitFor("the pre-order products") { (productList.adapter?.itemCount ?: 0) > 0 }
        // Shop 2 has a single pre-order product.
        assertEquals(1, productList.adapter!!.itemCount)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        productList.row(0).findViewById<View>(R.id.add_to_bag)!!.performClick()
        val cart = OrderProductAddonsDatabase(context).allCartList()
        assertEquals(listOf("Chocolate Cake 1 kg"), cart.map { it.recipeName })
        // The cart line carries the pre-order id as a string, "1", the same number passed as the
        // pre_order_id extra.
        assertEquals("1", cart[0].preOrderId)

        // The cart's checkout of a pre-order (CartListActivity's preferences and extras)
        preferences.setStr("PRE_ORDER", cart[0].preOrderId)
        preferences.setStr("Delivery_Type", "0")
        preferences.setStr("OPT", "0")
        preferences.setStr("Wallet_Status", "0")
        preferences.setInt("SELECT_ADDRESS_ID", 1)
        val payment = Robolectric.buildActivity(PreOrderPaymentSelection::class.java,
            Intent(context, PreOrderPaymentSelection::class.java)
                .putExtra("delivery_charges", 20f).putExtra("packing_charges", 10f).putExtra("tip_charges", 0f)
                .putExtra("peak_charge", 0f).putExtra("surge_charge", 0f).putExtra("recipe_total_amount", 690f)
                .putExtra("tax_amount", 90f).putExtra("overall_total_amount", 808f)).setup().get()
        val binding = payment.activityPreorderPaymentSelectionLayoutBinding
        // choice3layout becomes visible only once the payment modes have loaded, which makes it a
        // signal that loading is done.
        waitFor("the payment modes") { binding.choice3layout.visibility == View.VISIBLE }
        // and the app control's payment settings, kept for the gateways
        waitFor("the app control settings") { preferences.getStr("UPIPAYEE") == "melviren@upi" }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Placing without a slot is refused before any call
        binding.choice3layout.performClick()
        binding.continueButton.performClick()
        // With a mode chosen but no date or slot, the store still holds no order.
        assertTrue(store.orders.isEmpty())

        // The pre-order's delivery dates, then its time slots
        pickSlots(binding.date, binding.time)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.continueButton.performClick()
        // Both conditions must hold: the order reached the store and the screen started the
        // payment page.
        waitFor("the pre-order in the store") { store.orders.isNotEmpty() && shadowOf(payment).nextStartedActivity != null }
        val order = store.orders.values.single()
        assertEquals(user.id, order.userId)
        // The order's shop is 2, the shop tapped in the list.
        assertEquals(2, order.shopId)
        // Mode 2 is the mode behind choice3layout that was tapped; status 1 is the state of an
        // order placed but not yet paid.
        assertEquals(2, order.paymentModeId)
        assertEquals(1, order.status)
        // The booked date and slot equal the ones pickSlots put in the fields.
        assertEquals(store.dayString(store.today().plusDays(4)), order.deliveryDate)
        assertEquals("12:00 PM - 02:00 PM", order.deliveryTime)
        // The new order's id is saved under App_ORDER_ID, and the payment screen finishes once the
        // payment page is opened.
        assertEquals(order.id, preferences.getInt("App_ORDER_ID"))
        assertTrue(payment.isFinishing)
    }

    @Test
    fun aPreOrderTheWalletCoversIsPaidFromIt() {
        val store = app.server.store
        val user = loggedInWithAnAddress()
        // The cart holds the pre-order product (AllPreOrderProductDetails adds it as above) and the
        // cart's checkout found the wallet covers it all: nothing left, the wallet pays its 548
        val payment = walletPaymentWithSlots(user)
        payment.dialogPreorderPaymentBinding.continueButton.performClick()
        // Success is detected by the payment_success view becoming visible in the latest dialog.
        waitFor("the paid pre-order") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payment_success)?.visibility == View.VISIBLE }
        val order = store.orders.values.single()
        // Mode 3 is the value the wallet screen stored under "Wallet Only" in
        // walletPaymentWithSlots, and status 2 is paid.
        assertEquals(3, order.paymentModeId)
        assertEquals(2, order.status)
        // The whole total is taken from the wallet, so walletAmount equals total.
        assertEquals(order.total, order.walletAmount, 0.001)
        // The user's balance starts at 1000, so a total of 548 would leave 452.
        assertEquals(1000.0 - order.total, user.wallet, 0.001)
        // A paid wallet order empties the local cart.
        assertTrue(OrderProductAddonsDatabase(context).allCartList().isEmpty())
    }

    /** A pre-order the wallet covers (as above) on its payment screen, its slots picked. */
    private fun walletPaymentWithSlots(user: User = loggedInWithAnAddress()): PreOrderWalletPaymentSelection {
        // The balance is set on the server's user object, which is the record the server charges.
        user.wallet = 1000.0
        val preferences = AppPreferences(context)
        // The cart line's prices are read from the server's own product 6 (its first variation),
        // so the line matches what the server expects.
        val variation = app.server.store.product(6)!!.objs("variations")[0]
        OrderProductAddonsDatabase(context).addToCartFile(OrderProducts("6", "0", "1", "Festive Sweet Box",
            variation.dbl("product_price")!!.toFloat(), variation.dbl("product_price_without_vat")!!.toFloat(), "1", "7", "500 g box", "1",
            "1", "0", "", "", "", "", "0", "", "", "", "", "0"))
        preferences.setStr("PRE_ORDER", "1")
        preferences.setInt("STORE_ID", 1)
        preferences.setStr("Delivery_Type", "0")
        preferences.setStr("OPT", "0")
        preferences.setStr("Wallet_Status", "1")
        // Wallet_Pay of 548 together with an overall total of 0 is the case where the wallet
        // covers everything and nothing is left to pay.
        preferences.setFloat("Wallet_Pay", 548f)
        preferences.setInt("SELECT_ADDRESS_ID", 1)
        val payment = Robolectric.buildActivity(PreOrderWalletPaymentSelection::class.java,
            Intent(context, PreOrderWalletPaymentSelection::class.java)
                .putExtra("delivery_charges", 20f).putExtra("packing_charges", 10f).putExtra("tip_charges", 0f)
                .putExtra("peak_charge", 0f).putExtra("surge_charge", 0f).putExtra("recipe_total_amount", 517.5f)
                .putExtra("tax_amount", 68f).putExtra("overall_total_amount", 0f)).setup().get()
        // The screen stores 3 under "Wallet Only" once its wallet mode is set up; the slots are
        // picked only after that.
        waitFor("the wallet mode") { preferences.getInt("Wallet Only") == 3 }
        pickSlots(payment.dialogPreorderPaymentBinding.date, payment.dialogPreorderPaymentBinding.time)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return payment
    }

    @Test
    fun aWalletPreOrderTappedOfflineIsPlacedOnceWhenTheConnectionComesAndGoes() {
        val payment = walletPaymentWithSlots()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The active network is saved before it is cleared, so connection(true) can restore the
        // very same object.
        val network = connectivity.activeNetworkInfo
        fun connection(on: Boolean) {
            // A null active network makes the device look offline; the broadcast lets the screen's
            // connectivity receiver react, and idling the looper delivers it.
            shadowOf(connectivity).setActiveNetworkInfo(if (on) network else null)
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
        }
        // the screen's last dialog (not the no-internet one): placing, then the payment status
        val lastDialog = { ShadowDialog.getShownDialogs().last { it !is AlertDialog } }
        // True as soon as the newest such dialog is the one holding payment_success, whatever that
        // view's visibility.
        val paymentStatus = { lastDialog().findViewById<View>(R.id.payment_success) != null }

        // Offline, continue waits behind the no-internet dialog; back online, the pre-order is placed
        connection(false)
        payment.dialogPreorderPaymentBinding.continueButton.performClick()
        connection(true)
        waitFor("the paid pre-order") { paymentStatus() }
        // The connection drops and comes back while the success shows: the pre-order is not sent
        // again (its emptied cart would come back as a failure)
        connection(false)
        connection(true)
        waitFor("the last answer") { paymentStatus() }
        // After the second reconnect the success view is still visible rather than a failure.
        assertEquals(View.VISIBLE, lastDialog().findViewById<View>(R.id.payment_success)!!.visibility)
        // Only one order exists in the store, so the reconnect did not place the order a second
        // time.
        assertEquals(1, app.server.store.orders.size)
    }

    @Test
    fun aWalletPreOrderThatCannotReachTheServerCanBeTriedAgain() {
        val payment = walletPaymentWithSlots()
        // Stopping the server makes the placing call fail at the network level, not with an error
        // answer.
        app.server.stop()
        val continueButton = payment.dialogPreorderPaymentBinding.continueButton
        continueButton.performClick()
        // The dialog shown right after the tap is the processing dialog; its closing marks the end
        // of the failed call.
        val processing = ShadowDialog.getLatestDialog()
        waitFor("the failed call") { !processing.isShowing }
        // The continue button is visible again, so the order can be retried, and the order_failure
        // toast is shown.
        assertEquals(View.VISIBLE, continueButton.visibility)
        assertEquals(context.getString(R.string.order_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reAddingOneOfTheTwoSizesInTheCartCountsThatSize() {
        loggedInWithAnAddress()
        val preferences = AppPreferences(context)
        preferences.setStr("Cart_Limit", "25")
        // Green Leaf Cafe's pre-order cake in a second size, 2 kg
        @Suppress("UNCHECKED_CAST")
        (app.server.store.product(9)!!["variations"] as MutableList<Any?>) += mapOf("product_variation_id" to 11,
            "product_variation_name" to "2 kg", "product_variation_unit_name" to "cake", "product_price" to 1380.0,
            "product_price_without_vat" to 1200.0, "purchasing_amount" to 800.0, "demo_product_price" to 1590.0)
        // The cart holds one 2 kg cake and, added after it, two 1 kg cakes
        val cart = OrderProductAddonsDatabase(context)
        // The line's name is as written; what matters is quantity "1" under price id "11", next to
        // quantity "2" under price id "10" on the following line.
        cart.addToCartFile(OrderProducts("9", "0", "2", "Chocolate Cake 1 kg", 1380f, 1200f, "1", "11", "2 kg cake", "1",
            "1", "0", "", "", "", "", "0", "", "", "", "", "0"))
        cart.addToCartFile(OrderProducts("9", "0", "2", "Chocolate Cake 1 kg", 690f, 600f, "2", "10", "1 kg cake", "1",
            "1", "0", "", "", "", "", "0", "", "", "", "", "0"))

        // The shop row's tap (PreOrderShopActivity) keeps the shop and opens its products
        preferences.setInt("STORE_ID", 2)
        preferences.setInt("PRE_STORE_ID", 2)
        // No intent is passed; the screen finds its shop only from STORE_ID and PRE_STORE_ID set
        // just above.
        val products = Robolectric.buildActivity(AllPreOrderProductDetails::class.java).setup().get()
        val productList = products.findViewById<RecyclerView>(R.id.combo_recyclerview)!!
        waitFor("the pre-order products") { (productList.adapter?.itemCount ?: 0) > 0 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // "+" asks whether to repeat; "I'll Choose" opens the sizes, and 2 kg is added once more
        productList.row(0).findViewById<View>(R.id.increment)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.no_btn)!!.performClick()
        // Variation index 1 on the sheet is the added 2 kg size; no add-on or beverage is chosen.
        addFromSheet(variation = 1, addon = null, beverage = null)
        // Price id 11 rises from 1 to 2 while price id 10 keeps its 2, and no third line appears,
        // so re-adding a size raises only that size's own line.
        assertEquals(mapOf("10" to "2", "11" to "2"), cart.allCartList().associate { it.priceId to it.noQuantity })
    }
}
