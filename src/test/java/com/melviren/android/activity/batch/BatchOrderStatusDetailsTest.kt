package com.melviren.android.activity.batch

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.pickupDrop.PickupDropCartListActivity
import com.melviren.android.activity.pickupDrop.PickupDropScreen
import com.melviren.android.database.BatchDatabase
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.moveOrder
import com.melviren.android.pickAddress
import com.melviren.android.retrofitAnswers
import com.melviren.android.row
import com.melviren.android.tapHomeTile
import com.melviren.backend.User
import com.melviren.backend.dbl
import com.melviren.backend.obj
import com.razorpay.Checkout
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A batch errand against the replacement back end: the pickup-and-drop screen keeps each drop task
 * in BatchDatabase and has the trip priced, the batch is booked with cash on delivery, and the
 * batch order screens show it from the server: its status as the operator moves it, its tasks, and
 * one task's details. A batch whose online payment Razorpay reports cancelled is cancelled, and the
 * failure dialog's Try Again opens the gateway's page for it.
 */
@RunWith(RobolectricTestRunner::class)
class BatchOrderStatusDetailsTest {
    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** A batch booked with online payment, at Razorpay's checkout. */
    private fun atRazorpaysCheckout(): Pair<BatchPickupDropPaymentSelection, Double> {
        val (payment, charge) = batchPayment()
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("online payment offered") { pay.choice3layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pay.choice3layout.performClick()
        pay.continueButton.performClick()
        waitFor("Razorpay's checkout") { shadowOf(payment).nextStartedActivity?.component?.className == "com.razorpay.CheckoutActivity" }
        return payment to charge
    }

    /** From home's Pick & Drop tile to the payment screen of a batch: one pickup, two drop tasks, one-way; gives it and the trip's charge. */
    private fun batchPayment(): Pair<BatchPickupDropPaymentSelection, Double> {
        val store = app.server.store
        val user = app.logIn()
        val places = listOf(-4.6191 to 55.4513, -4.6300 to 55.4600, -4.6400 to 55.4450)
        places.forEachIndexed { i, (lat, lon) -> store.addAddress(user, "Place ${i + 1}", "Street ${i + 1}, Victoria", "$lat", "$lon") }
        val preferences = AppPreferences(context)
        preferences.setStr("USERWALLET", "0.0")
        preferences.setStr("Delivery_Type", "0") // left by the shop cart (CartListActivity)

        // From home's Pick & Drop tile, a batch: one pickup, two drop tasks, one-way
        val started = tapHomeTile(2)
        assertEquals(PickupDropScreen::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(PickupDropScreen::class.java, started).setup().get()
        val binding = screen.activityPickupDropAddressBinding
        waitFor("the pick categories") { (binding.serviceSpinner.adapter?.count ?: 0) > 0 }
        binding.serviceSpinner.setSelection(1)
        waitFor("the category chosen") { preferences.getInt("PICKUPCATEGORY") == 1 }
        binding.batchOrder.performClick()
        binding.tripOneTime.performClick()
        pickAddress(binding.pickupCardview, 0)
        for ((row, items) in listOf(1 to "Letters", 2 to "A parcel")) {
            pickAddress(binding.deliveryCardview, row)
            binding.secondaryText.setText(items)
            binding.addButton.performClick()
            // The drop choice is cleared for the next task, still readable as the id it is
            assertEquals(0, preferences.getInt("SELECT_ADDRESS_ID"))
        }
        assertEquals(listOf("Letters", "A parcel"), BatchDatabase(context).AllCartList().map { it.items })
        assertEquals(listOf("2", "3"), BatchDatabase(context).AllCartList().map { it.address_id })

        // The trip is priced by the server once the list reloads
        val rule = store.conf("delivery").obj("pickndrop")!!
        val km = places.zipWithNext().sumOf { (a, b) -> store.distanceKm(a.first, a.second, b.first, b.second) }
        val charge = store.deliveryChargeFor(km, rule) + 2 * (rule.dbl("task_charge") ?: 0.0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor("the trip's charge") { binding.bottomContainer.visibility == View.VISIBLE }
        assertEquals("₹ ${charge.toFloat()}", binding.total.text.toString())
        assertEquals(2, binding.batchList.adapter!!.itemCount)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.continueButton.performClick()
        val toCart = shadowOf(screen).nextStartedActivity
        assertEquals(PickupDropCartListActivity::class.java.name, toCart.component!!.className)
        val cart = Robolectric.buildActivity(PickupDropCartListActivity::class.java, toCart).setup().get()
        waitFor("the cart's total") { text(cart.window.decorView, R.id.total_bill) == charge.toFloat().toString() }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        cart.findViewById<View>(R.id.buttonContinue1)!!.performClick()
        val toPayment = shadowOf(cart).nextStartedActivity
        assertEquals(BatchPickupDropPaymentSelection::class.java.name, toPayment.component!!.className)
        return Robolectric.buildActivity(BatchPickupDropPaymentSelection::class.java, toPayment).setup().get() to charge
    }

    @Test
    fun batchTasksAreKeptPricedBookedAndFollowed() {
        val store = app.server.store
        val (payment, charge) = batchPayment()

        // Cash on delivery books the batch; "Track" opens the batch orders
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery offered") { pay.choice1layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pay.choice1layout.performClick()
        pay.continueButton.performClick()
        waitFor("the booking confirmed") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonTrack) != null && store.batches.isNotEmpty() }
        val batch = store.batches.values.single()
        assertEquals(charge, batch["total_amount"] as Double, 0.001)
        assertEquals(listOf("Letters", "A parcel"), (batch["orders"] as List<*>).map { (it as Map<*, *>)["item"] })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonTrack)!!.performClick()
        assertEquals(0, BatchDatabase(context).AllCartList().size)
        val toOrders = shadowOf(payment).nextStartedActivity
        assertEquals(BatchOrderStatusDetails::class.java.name, toOrders.component!!.className)

        // The batch orders list, with the status the server holds, asked again on return
        val answered = retrofitAnswers.get()
        val ordersScreen = Robolectric.buildActivity(BatchOrderStatusDetails::class.java, toOrders).setup()
        val orders = ordersScreen.get()
        val list = orders.findViewById<RecyclerView>(R.id.order_list)!!
        // onCreate and onResume each ask: both answers are in before the status changes
        waitFor("the batch orders") { (list.adapter?.itemCount ?: 0) > 0 && retrofitAnswers.get() >= answered + 2 }
        assertEquals(batch["batch_order_string"], text(list.row(0), R.id.order_id))
        assertEquals("Accepted", text(list.row(0), R.id.order_status)) // a cash batch is placed at once
        assertEquals("Cash On Delivery", text(list.row(0), R.id.payment_mode))
        // The operator's call moves it along; back on the screen, it asks the server again
        for ((status, label) in listOf(3 to "Delivery partner assigned", 4 to "Pickup Shop Reached", 5 to "Pickup", 6 to "Delivered")) {
            app.moveOrder(batch["batch_order_id"] as Int, status)
            ordersScreen.pause().resume()
            waitFor(label) { text(list.row(0), R.id.order_status) == label }
        }

        // The batch's details and its second task
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        list.row(0).findViewById<View>(R.id.card_content_root)!!.performClick()
        val toBatch = shadowOf(orders).nextStartedActivity
        val details = Robolectric.buildActivity(BatchSingleOrderDetails::class.java, toBatch).setup().get()
        val tasks = details.findViewById<RecyclerView>(R.id.task_order_list)!!
        assertEquals(2, tasks.adapter!!.itemCount)
        assertEquals("Street 1, Victoria", text(details.window.decorView, R.id.shop_address))
        assertEquals("Cash On Delivery", text(details.window.decorView, R.id.payment_mode))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        tasks.row(1).findViewById<View>(R.id.edit_button)!!.performClick()
        val toTask = shadowOf(details).nextStartedActivity
        val task = Robolectric.buildActivity(BatchSingleTaskDetails::class.java, toTask).setup().get()
        assertEquals("Street 3, Victoria", text(task.window.decorView, R.id.delivery_address))
        assertEquals("A parcel", text(task.window.decorView, R.id.items))
    }

    @Test
    fun aCancelledOnlinePaymentFailsTheBatchAndTryAgainOpensItsPaymentPage() {
        val store = app.server.store
        // The batch is booked awaiting payment and Razorpay's checkout opens; Razorpay reports it cancelled
        val (payment, charge) = atRazorpaysCheckout()
        val batch = store.batches.values.single()
        assertEquals(1, batch["status"])
        payment.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled", null)
        waitFor("the failure dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payment_error)?.visibility == View.VISIBLE }
        assertEquals(0, batch["status"])

        // Try Again opens the payment page on the gateway's page for that batch
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonRetry)!!.performClick()
        val next = shadowOf(payment).nextStartedActivity
        assertEquals(PaymentWebview::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(PaymentWebview::class.java, next).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        assertEquals(app.server.baseUrl + "payment?order_id=${batch["batch_order_string"]}&amount=${charge.toFloat()}", url)
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html, html.contains("Order ${batch["batch_order_string"]}") && html.contains("Not paid"))
    }

    @Test
    fun homeAfterACashBookingIsNotOverriddenByTheDelayedTracking() {
        val (payment, _) = batchPayment()
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery offered") { pay.choice1layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pay.choice1layout.performClick()
        pay.continueButton.performClick()
        waitFor("the booking confirmed") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonHome) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonHome)!!.performClick()
        assertEquals(HomeMainScreen::class.java.name, shadowOf(payment).nextStartedActivity.component!!.className)
        // The booking's three-second move to tracking doesn't follow the choice of Home
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNull(shadowOf(payment).nextStartedActivity)
    }

    @Test
    fun aBookingThatCannotReachTheServerGivesTheContinueButtonBack() {
        val (payment, _) = batchPayment()
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery offered") { pay.choice1layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pay.choice1layout.performClick()
        app.server.stop()
        pay.continueButton.performClick()
        waitFor("the failure message") { ShadowToast.getLatestToast() != null }
        assertEquals(context.getString(R.string.order_failure), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, payment.findViewById<View>(R.id.loading_screen)!!.visibility)
        assertEquals(View.VISIBLE, pay.continueButton.visibility)
    }

    @Test
    fun aRazorpayErrorOutsideTheFourNamedOnesFailsTheBatch() {
        val store = app.server.store
        val (payment, _) = atRazorpaysCheckout()
        payment.onPaymentError(Checkout.INCOMPATIBLE_PLUGIN, "Incompatible plugin", null)
        waitFor("the failure dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payment_error)?.visibility == View.VISIBLE }
        assertEquals(0, store.batches.values.single()["status"])
    }

    @Test
    fun aRazorpayPaymentTheServerWontConfirmIsNotReportedAsFailed() {
        val store = app.server.store
        val (payment, _) = atRazorpaysCheckout()
        // The operator cancels the batch while Razorpay takes the payment, so the server refuses to confirm it
        app.moveOrder(store.batches.keys.single(), 0)
        payment.onPaymentSuccess("pay_1", null)
        waitFor("the message") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text.toString() == "Unable to update payment status" }
        assertEquals(View.GONE, payment.findViewById<View>(R.id.loading_screen)!!.visibility)
    }
}
