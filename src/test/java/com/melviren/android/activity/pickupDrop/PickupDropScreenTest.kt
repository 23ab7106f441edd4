/*
 * Exercises the pickup-and-drop errand from Home's third service tile through booking and payment.
 * errandToPay seeds two saved places and walks the errand screen, the cart and the payment screen.
 * It returns the payment activity together with the charge the store computes for the trip, so
 * each paying test starts at the moment of payment. errandScreen stops earlier, with only the
 * pickup chosen, for tests of the drop choice and the trip type. Expected charges are never fixed
 * numbers: they come from the store's own distanceKm and deliveryChargeFor on its pickndrop rule,
 * so the assertions follow the server's pricing.
 */
package com.melviren.android.activity.pickupDrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.pickAddress
import com.melviren.android.row
import com.melviren.android.tapHomeTile
import com.melviren.backend.User
import com.melviren.backend.dbl
import com.melviren.backend.obj
import java.io.File
import java.util.concurrent.TimeUnit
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

/**
 * A pickup-and-drop errand against the replacement back end: two saved addresses in Victoria are
 * picked as pickup and drop, the server prices the trip, a photo of the items is picked, the cart
 * shows the charge, and cash on delivery books the errand in the store, placed at once, uploads the
 * photo to it through the multipart call and shows it among home's active orders. Paid online, an
 * errand whose photo the server refuses (an empty file) gets the failed-payment dialog, whose Try
 * Again opens the gateway's page for it. A drop place that is refused, or that no charge is found
 * for, is not booked; a batch trip is priced again for the trip type chosen last. A booking that
 * can't reach the server gives the continue button back, and Home after a cash booking stays home.
 */
@RunWith(RobolectricTestRunner::class)
class PickupDropScreenTest {
    @get:Rule
    val app = AppRule()

    /**
     * The one application context serves the tests' preferences, cache files and string lookups.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** Home's Pick & Drop tile to the errand's payment screen, with a photo of [photo] picked; the trip's charge. */
    private fun errandToPay(photo: ByteArray): Pair<PickupDropPaymentSelection, Double> {
        val store = app.server.store
        val user = app.logIn()
        // Each pair of strings is given to addAddress as a place's coordinates; the same numbers
        // are later passed to distanceKm to price the trip.
        for ((id, place) in listOf(1 to ("-4.6191" to "55.4513"), 2 to ("-4.6500" to "55.4700")))
            store.addAddress(user, "Place $id", "Street $id, Victoria", place.first, place.second)
        val preferences = AppPreferences(context)
        preferences.setStr("USERWALLET", "0.0")
        preferences.setStr("Delivery_Type", "0") // left by the shop cart (CartListActivity)

        // Home's service tiles, in the seed's order: Food, Grocery, Pick & Drop (service id 0); the last opens the errand
        val started = tapHomeTile(2)
        // Robolectric records starts rather than performing them, so the returned Intent is used
        // below to build the errand screen by hand.
        assertEquals(PickupDropScreen::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(PickupDropScreen::class.java, started).setup().get()
        val binding = screen.activityPickupDropAddressBinding
        // The spinner fills only after the categories answer arrives. Four entries are expected,
        // and position 3 is chosen.
        waitFor("the pick categories") { (binding.serviceSpinner.adapter?.count ?: 0) > 0 }
        assertEquals(4, binding.serviceSpinner.adapter.count)
        binding.serviceSpinner.setSelection(3)
        // The chosen position is polled for in PICKUPCATEGORY. Its value 3 later appears as the
        // stored order's categoryId.
        waitFor("the category chosen") { preferences.getInt("PICKUPCATEGORY") == 3 }
        binding.singleOrder.performClick()
        // The singleOrder click stores CONNECT_TYPE at once, so it is asserted without waiting.
        assertEquals("0", preferences.getStr("CONNECT_TYPE"))
        binding.secondaryText.setText("A parcel of books")

        // pickAddress chooses a saved place by list position for the given card; position 0 is
        // Place 1, whose street then shows as the pickup.
        pickAddress(binding.pickupCardview, 0)
        assertEquals("Street 1, Victoria", binding.secondaryText1.text.toString())
        pickAddress(binding.deliveryCardview, 1)
        // obj returns null if the delivery conf has no pickndrop object, and the !! then fails the
        // test before any pricing check.
        val rule = store.conf("delivery").obj("pickndrop")!!
        // The expected charge is the store's own formula applied to the distance between the two
        // seeded places, so it follows any change to the rule.
        val charge = store.deliveryChargeFor(store.distanceKm(-4.6191, 55.4513, -4.65, 55.47), rule)
        waitFor("the trip's charge") { binding.bottomContainer.visibility == View.VISIBLE }
        // The screen shows the charge as a Float after a currency sign, so the Double is converted
        // with toFloat to match the displayed digits.
        assertEquals("₹ ${charge.toFloat()}", binding.total.text.toString())

        // A photo of the items from the picker (a file in the cache)
        val file = File(context.cacheDir, "books.jpg").apply { writeBytes(photo) }
        // The file is written before the picker result points at it. The idle runs delayed screen
        // work before the gallery click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.pickGallery.performClick()
        // nextStartedActivityForResult returns the picker's request. receiveResult answers that
        // request with RESULT_OK and the file's Uri as data, as a gallery app would.
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(1, binding.imageRecyclerView.adapter!!.itemCount)

        binding.continueButton.performClick()
        val toCart = shadowOf(screen).nextStartedActivity
        assertEquals(PickupDropCartListActivity::class.java.name, toCart.component!!.className)

        // The cart: both places, the items and the charge
        val cart = Robolectric.buildActivity(PickupDropCartListActivity::class.java, toCart).setup().get()
        assertEquals("Street 2, Victoria", cart.findViewById<AppCompatTextView>(R.id.secondaryText2)!!.text.toString())
        assertEquals("A parcel of books", cart.findViewById<AppCompatTextView>(R.id.item_content)!!.text.toString())
        // The cart's total_bill shows the bare Float value, without the currency sign the errand
        // screen adds.
        waitFor("the cart's total") { cart.findViewById<AppCompatTextView>(R.id.total_bill)!!.text.toString() == charge.toFloat().toString() }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        cart.findViewById<View>(R.id.buttonContinue1)!!.performClick()
        val toPayment = shadowOf(cart).nextStartedActivity
        assertEquals(PickupDropPaymentSelection::class.java.name, toPayment.component!!.className)

        // The payment activity comes back already set up, paired with the Double charge for tests
        // that check stored totals or URLs.
        return Robolectric.buildActivity(PickupDropPaymentSelection::class.java, toPayment).setup().get() to charge
    }

    /** Home's Pick & Drop tile to the errand screen: a category, [type] ticked, some items and the first saved place (Victoria) as the pickup; the second saved place lies at [drop]. */
    private fun errandScreen(type: Int, drop: Pair<String, String> = "-4.6500" to "55.4700"): PickupDropScreen {
        val user = app.logIn()
        app.server.store.addAddress(user, "Place 1", "Street 1, Victoria", "-4.6191", "55.4513")
        // Unlike errandToPay, Place 2's coordinates come from drop, which lets a test put the drop
        // out of the priced range.
        app.server.store.addAddress(user, "Place 2", "Street 2", drop.first, drop.second)
        val screen = Robolectric.buildActivity(PickupDropScreen::class.java, tapHomeTile(2)).setup().get()
        val binding = screen.activityPickupDropAddressBinding
        waitFor("the pick categories") { (binding.serviceSpinner.adapter?.count ?: 0) > 0 }
        binding.serviceSpinner.setSelection(3)
        waitFor("the category chosen") { AppPreferences(context).getInt("PICKUPCATEGORY") == 3 }
        // type is a view id, such as R.id.single_order or R.id.batch_order, whose click sets the
        // trip type.
        screen.findViewById<View>(type)!!.performClick()
        binding.secondaryText.setText("A parcel of books")
        // Only the pickup is chosen here; each test picks the drop itself so it can watch the
        // pricing that follows.
        pickAddress(binding.pickupCardview, 0)
        return screen
    }

    @Test
    fun errandIsPricedBookedWithCashAndItsPhotoUploaded() {
        val store = app.server.store
        // A non-empty byte array becomes the photo; the refused-photo test passes an empty one
        // instead.
        val (payment, charge) = errandToPay(byteArrayOf(-1, -40, -1, -32, 1, 2, 3))
        // Cash on delivery books the errand, then the photo goes up to it
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery offered") { pay.choice1layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // choice1layout is cash on delivery, and continueButton then books the errand.
        pay.choice1layout.performClick()
        pay.continueButton.performClick()
        // Polling for images, and not only for the order, waits past the booking to the multipart
        // upload that follows it.
        waitFor("the errand in the store with its photo") { store.orders.values.singleOrNull()?.images?.isNotEmpty() == true }
        val order = store.orders.values.single()
        // The stored order keeps orderType 1, the category chosen on the spinner, the typed items
        // and payment mode 1 for cash.
        assertEquals(1, order.orderType)
        assertEquals(3, order.categoryId)
        assertEquals("A parcel of books", order.items)
        assertEquals(1, order.paymentModeId)
        // The total is compared with the Double from errandToPay, within a 0.001 tolerance.
        assertEquals(charge, order.total, 0.001)
        assertEquals("Street 1, Victoria", order.pickup!!["address"])
        // Paid in cash, the errand is placed at once (the app confirms it with no order_status.php)
        assertEquals(2, order.status)
        waitFor("the booking confirmed") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payment_success)?.visibility == View.VISIBLE }

        // Home again: the errand is among the active orders
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonHome)!!.performClick()
        val toHome = shadowOf(payment).nextStartedActivity
        assertEquals(HomeMainScreen::class.java.name, toHome.component!!.className)
        val homeAgain = Robolectric.buildActivity(HomeMainScreen::class.java, toHome).setup()
        val active = homeAgain.get().activityHomeScreenBinding
        // orderProcessingLayout becomes visible once the active orders arrive; its adapter should
        // hold just the one errand.
        waitFor("the active orders") { active.orderProcessingLayout.visibility == View.VISIBLE }
        assertEquals(1, active.activeOrdersRecyclerview.adapter!!.count)
        // Home is taken through pause, stop and destroy so that its work ends with the test.
        homeAgain.pause().stop().destroy()
    }

    @Test
    fun errandWhosePhotoTheServerRefusesOffersThePaymentPageAgain() {
        // The photo is an empty file, which the server refuses ("Please choose a file")
        val (payment, charge) = errandToPay(byteArrayOf())
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("online payment offered") { pay.choice3layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // choice3layout is online payment. After the refused photo the app shows both the
        // failed-payment dialog and the toast checked below.
        pay.choice3layout.performClick()
        pay.continueButton.performClick()
        waitFor("the failed-payment dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payment_error)?.visibility == View.VISIBLE }
        assertEquals("Image Upload server error", ShadowToast.getLatestToast().view!!.findViewById<AppCompatTextView>(R.id.text)!!.text.toString())

        // Try Again opens the gateway's page for the errand
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonRetry)!!.performClick()
        val next = shadowOf(payment).nextStartedActivity
        assertEquals(PaymentWebview::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(PaymentWebview::class.java, next).setup().get()
        // The errand is in the store even though its photo was refused, so single() finds exactly
        // one order.
        val order = app.server.store.orders.values.single()
        // The URL joins the server's base URL, the order's orderString and the charge as a Float,
        // so the amount matches the app's Float formatting.
        assertEquals(app.server.baseUrl + "payment?order_id=" + order.orderString + "&amount=" + charge.toFloat(),
            shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aDropPlaceLikeThePickupIsNotBooked() {
        val screen = errandScreen(R.id.single_order)
        val binding = screen.activityPickupDropAddressBinding
        // A valid first drop is priced, so the refusal below replaces a working choice.
        pickAddress(binding.deliveryCardview, 1)
        waitFor("the trip's charge") { binding.bottomContainer.visibility == View.VISIBLE }
        // The pickup place again as the drop is refused, and the errand then has no drop place
        pickAddress(binding.deliveryCardview, 0)
        // Choosing the pickup's place again is refused. As continue then shows, the drop is
        // cleared rather than left at Place 2.
        assertEquals("Please select different location", ShadowToast.getLatestToast().view!!.findViewById<AppCompatTextView>(R.id.text)!!.text.toString())
        binding.continueButton.performClick()
        assertEquals("Please select delivery address", ShadowToast.getLatestToast().view!!.findViewById<AppCompatTextView>(R.id.text)!!.text.toString())
        // No recorded start means the flow stayed on the errand screen.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aTripTooLongToServeIsNotBookedAtAnEarlierErrandsCharge() {
        // The stale charge of 48 shows that continue does not book at an earlier price once no
        // charge is found.
        AppPreferences(context).setFloat("PICKUP_CHARGES", 48f) // left by an earlier errand
        // The drop is a saved place on Praslin, too far from Victoria for an errand
        val screen = errandScreen(R.id.single_order, "-4.3200" to "55.7300")
        val binding = screen.activityPickupDropAddressBinding
        pickAddress(binding.deliveryCardview, 1)
        // toString on a missing toast's text yields "null", so the wait keeps polling until the
        // no-service toast appears.
        waitFor("no charge found") { ShadowToast.getLatestToast()?.view?.findViewById<AppCompatTextView>(R.id.text)?.text.toString() == "No Service available for selection location" }
        binding.continueButton.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aBatchTripBackToOneWayIsPricedOneWayAgain() {
        val store = app.server.store
        val screen = errandScreen(R.id.batch_order)
        val binding = screen.activityPickupDropAddressBinding
        pickAddress(binding.deliveryCardview, 1)
        // addButton adds the drop as a task of the batch; a batch charge adds the rule's
        // task_charge to the distance charge.
        binding.addButton.performClick()
        val rule = store.conf("delivery").obj("pickndrop")!!
        val km = store.distanceKm(-4.6191, 55.4513, -4.65, 55.47)
        val oneWay = "₹ ${(store.deliveryChargeFor(km, rule) + rule.dbl("task_charge")!!).toFloat()}"
        // The round trip is priced on twice the one-way distance. Both totals add task_charge, and
        // the !! fails the test if the rule lacks it.
        val roundTrip = "₹ ${(store.deliveryChargeFor(2 * km, rule) + rule.dbl("task_charge")!!).toFloat()}"
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        waitFor("the task's charge") { binding.total.text.toString() == oneWay }
        binding.tripRound.performClick()
        waitFor("the round trip's charge") { binding.total.text.toString() == roundTrip }
        binding.tripOneTime.performClick()
        // Switching back must give the one-way total again, so the charge is recomputed from the
        // trip type chosen last and not left at the round-trip value.
        waitFor("the one-way charge again") { binding.total.text.toString() == oneWay }
    }

    @Test
    fun anErrandThatCannotReachTheServerGivesTheContinueButtonBack() {
        val (payment, _) = errandToPay(byteArrayOf(-1, -40, -1, -32, 1, 2, 3))
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery offered") { pay.choice1layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pay.choice1layout.performClick()
        // The server stops only after the payment screen has loaded, so the booking call is the
        // first to fail.
        app.server.stop()
        pay.continueButton.performClick()
        waitFor("the failure message") { ShadowToast.getTextOfLatestToast() == context.getString(R.string.order_failure) }
        // After the failure the loading screen is hidden and the continue button is shown again,
        // so the user can retry.
        assertEquals(View.GONE, payment.findViewById<View>(R.id.loading_screen)!!.visibility)
        assertEquals(View.VISIBLE, pay.continueButton.visibility)
    }

    @Test
    fun aCashErrandLeftForHomeOpensNoTrackingLater() {
        val (payment, _) = errandToPay(byteArrayOf(-1, -40, -1, -32, 1, 2, 3))
        val pay = payment.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery offered") { pay.choice1layout.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        pay.choice1layout.performClick()
        pay.continueButton.performClick()
        waitFor("the booking confirmed") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.payment_success)?.visibility == View.VISIBLE }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonHome)!!.performClick()
        assertEquals(HomeMainScreen::class.java.name, shadowOf(payment).nextStartedActivity.component!!.className)
        // With the Home start cleared, any start seen after the idle can only come from a delayed
        // task.
        shadowOf(payment).clearNextStartedActivities()
        // The booking's three-second move to tracking doesn't follow the choice of Home
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Three seconds of looper time pass and nothing is started, so the pending move to
        // tracking was dropped once Home was chosen.
        assertNull(shadowOf(payment).nextStartedActivity)
    }
}
