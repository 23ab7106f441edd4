/*
 * Exercises the order screens against the test server's store. Orders are placed straight into
 * app.server.store and moved through statuses with app.moveOrder. They are then read back through
 * OrderStatusDetails, TrackMap, RatingScreen and PaymentWebview, each built under Robolectric.
 * Most checks go both ways: they assert what a screen shows and what the store's order object
 * holds afterwards, so a screen that only changes its own views fails. Network answers are awaited
 * on conditions, while the main looper is idled for fixed spans where the screens act on timers
 * such as TrackMap's ten-second polls. retrofitAnswers is read as a running count of answers, so a
 * test can wait for requests whose effect leaves nothing on screen.
 */
package com.melviren.android.activity.order

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.moveOrder
import com.melviren.android.placeOrder
import com.melviren.android.retrofitAnswers
import com.melviren.android.row
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The user's orders (J16): the order list shows an order placed in the back end's store with its
 * status, a tap opens TrackMap on it, its cancel cancels it on the server before the shop accepts
 * and is refused after; a received order is rated once on RatingScreen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderStatusDetailsTest {
    /**
     * JUnit builds a new test object per test method, so each test starts with its own AppRule and
     * store.
     */
    @get:Rule
    val app = AppRule()

    @Test
    fun placedOrderIsListedTrackedAndCancelledAndADeliveredOneRatedOnce() {
        val user = app.logIn()
        val store = app.server.store
        // The order goes straight into the store rather than through checkout, against a fresh
        // address added for the same user.
        val order = store.placeOrder(user, store.addAddress(user))

        val orders = Robolectric.buildActivity(OrderStatusDetails::class.java).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.order_list)
        // Exactly one row is expected, since this user has only the one order.
        waitFor("the order list") { (list.adapter?.itemCount ?: 0) == 1 }
        val row = list.row(0)
        assertEquals(order.orderString, row.requireViewById<TextView>(R.id.order_id).text.toString())
        // status 2 (placed) is what the app's lists call "Accepted"
        assertEquals("Accepted", row.requireViewById<TextView>(R.id.order_status).text.toString())
        assertEquals("Cash On Delivery", row.requireViewById<TextView>(R.id.payment_mode).text.toString())
        // The tap is made on the card's root view, whose click starts TrackMap.
        row.requireViewById<View>(R.id.card_content_root).performClick()
        val trackIntent = shadowOf(orders).nextStartedActivity
        assertEquals(TrackMap::class.java.name, trackIntent.component!!.className)
        // getIntExtra falls back to 0, so a missing order id fails here.
        assertEquals(order.id, trackIntent.getIntExtra("order_id", 0))

        // TrackMap loads the order from get_single_order.php
        val track = Robolectric.buildActivity(TrackMap::class.java, trackIntent).setup().get()
        // The loading view going away marks the order's details as loaded and bound.
        waitFor("the order's details") { track.requireViewById<View>(R.id.loading_screen).visibility == View.GONE }
        assertEquals(order.orderString, track.requireViewById<TextView>(R.id.order_id).text.toString())
        assertEquals("Spice Route Kitchen", track.requireViewById<TextView>(R.id.shop_name).text.toString())
        assertEquals("Order Status", track.requireViewById<TextView>(R.id.toolbar_title).text.toString())

        // Cancel, confirm, give a reason: the server cancels it and the profile opens
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        track.requireViewById<View>(R.id.cancel_order_layout).performClick()
        // The first dialog is the yes/no confirmation; its yes opens a second dialog with the
        // reason box, so getLatestDialog is read again for it.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes_btn).performClick()
        val reason = ShadowDialog.getLatestDialog()
        // The reason box has the id add_money; the text typed there is what the store later holds
        // as cancelComment.
        reason.requireViewById<AppCompatEditText>(R.id.add_money).setText("Ordered twice")
        reason.requireViewById<View>(R.id.yes_btn).performClick()
        waitFor("the profile to open") { track.isFinishing }
        assertEquals(UserProfileActivity::class.java.name, shadowOf(track).nextStartedActivity.component!!.className)
        // Both asserts read the store's order object, so they prove the server applied the cancel
        // and kept the reason, not only that the screen closed.
        assertEquals(0, order.status)
        assertEquals("Ordered twice", order.cancelComment)

        // Once the shop accepts (operator route), cancelling is refused with the server's reason
        val delivered = store.placeOrder(user, order.addressId)
        app.moveOrder(delivered.id, 3)
        val accepted = Robolectric.buildActivity(TrackMap::class.java,
            Intent().putExtra("order_id", delivered.id)).setup().get()
        waitFor("the accepted order") { accepted.requireViewById<View>(R.id.loading_screen).visibility == View.GONE }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        accepted.requireViewById<View>(R.id.cancel_order_layout).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes_btn).performClick()
        // Yes is tapped on the confirmation and then on the reason dialog, with the reason box
        // left empty.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.yes_btn).performClick()
        waitFor("the refusal") { ShadowToast.getLatestToast() != null }
        // The toast uses a custom view, so its text is read from R.id.text inside that view.
        assertEquals("The shop has accepted this order, it can't be cancelled now",
            ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.text).text.toString())
        // Status is still 3, so the refusal left the store untouched.
        assertEquals(3, delivered.status)
        accepted.finish()

        // It goes all the way (operator route): its card offers the rating, rated once, shop and delivery partner
        app.moveOrder(delivered.id, 9)
        val finished = Robolectric.buildActivity(OrderStatusDetails::class.java).setup().get()
        val finishedList = finished.requireViewById<RecyclerView>(R.id.order_list)
        // The list now holds the cancelled order and the finished one.
        waitFor("both orders") { (finishedList.adapter?.itemCount ?: 0) == 2 }
        // The finished order sits at row 0 and the cancelled one at row 1, which offers no rating.
        assertEquals(View.GONE, finishedList.row(1).requireViewById<View>(R.id.rate_button).visibility)
        finishedList.row(0).requireViewById<View>(R.id.rate_button).performClick()
        val rateIntent = shadowOf(finished).nextStartedActivity
        // The rating intent carries the finished order's delivery partner id, so the delivery
        // rating goes to that partner.
        assertEquals(delivered.partnerId, rateIntent.getIntExtra("deliveryboy_id", 0))
        val rating = Robolectric.buildActivity(RatingScreen::class.java, rateIntent).setup().get()
        rating.requireViewById<RatingBar>(R.id.shop_ratingbar).rating = 4f
        rating.requireViewById<RatingBar>(R.id.delivery_ratingbar).rating = 5f
        rating.requireViewById<AppCompatEditText>(R.id.comment).setText("Hot and quick")
        rating.requireViewById<View>(R.id.submit_button).performClick()
        // The thank-you dialog is told apart from others by its buttonTrack view.
        waitFor("the thank-you dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonTrack) != null }
        // The dialog alone does not show that both ratings were stored, so the test also waits for
        // the store's delivery rating before it reads the shop rating.
        waitFor("both ratings") { delivered.deliveryRating != null }
        assertEquals(4.0, delivered.shopRating!!, 0.0)
        assertEquals("Hot and quick", delivered.ratingComment)
        val rated = Robolectric.buildActivity(OrderStatusDetails::class.java).setup().get().requireViewById<RecyclerView>(R.id.order_list)
        waitFor("the rated order") { (rated.adapter?.itemCount ?: 0) == 2 }
        assertEquals(View.GONE, rated.row(0).requireViewById<View>(R.id.rate_button).visibility)
        // The row shows the stored shop rating with one decimal, so 4 reads as "4.0".
        assertEquals("4.0", rated.row(0).requireViewById<TextView>(R.id.hotel_rating).text.toString())
        // A second rating of the same order is refused: no new dialog, the stored rating stays
        ShadowDialog.reset()
        // The count is taken before the submit, so the wait below counts just this submit's two
        // answers.
        val answered = retrofitAnswers.get()
        // The same RatingScreen is submitted again, now with a shop rating of 1.
        rating.requireViewById<RatingBar>(R.id.shop_ratingbar).rating = 1f
        rating.requireViewById<View>(R.id.submit_button).performClick()
        waitFor("both answers") { retrofitAnswers.get() >= answered + 2 }
        assertNull(ShadowDialog.getLatestDialog())
        // The store still holds 4, so the second shop rating was not applied.
        assertEquals(4.0, delivered.shopRating!!, 0.0)
    }

    @Test
    fun aCashOrderTrackedBeforeTheShopTakesItGetsItsPayAndReceivedButtons() {
        val user = app.logIn()
        val store = app.server.store
        val order = store.placeOrder(user, store.addAddress(user))
        // The order is set to status 1, before the shop takes it, so TrackMap first loads it in
        // that state.
        app.moveOrder(order.id, 1)
        val orders = Robolectric.buildActivity(OrderStatusDetails::class.java).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.order_list)
        waitFor("the order list") { (list.adapter?.itemCount ?: 0) == 1 }
        list.row(0).requireViewById<View>(R.id.card_content_root).performClick()
        val track = Robolectric.buildActivity(TrackMap::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        val pay = track.requireViewById<View>(R.id.pay_now_button)
        // The stored "Cash On Delivery" flag reaching 1 marks the payment modes as loaded, so the
        // hidden pay button is not checked too early.
        waitFor("the order and the payment modes") { track.requireViewById<View>(R.id.loading_screen).visibility == View.GONE &&
            AppPreferences(RuntimeEnvironment.getApplication()).getInt("Cash On Delivery") == 1 }
        assertEquals(View.GONE, pay.visibility)
        // The shop takes it (2), then a partner is assigned (4): the 10-second polls show pay, then received
        app.moveOrder(order.id, 2)
        // Ten seconds of idling lets one poll fire and fetch the new status; the wait that follows
        // covers its answer.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor("the pay button") { pay.visibility == View.VISIBLE }
        app.moveOrder(order.id, 4)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor("the received button") { track.requireViewById<View>(R.id.received_button).visibility == View.VISIBLE }
        // The pay button stays visible once the received button appears.
        assertEquals(View.VISIBLE, pay.visibility)
    }

    @Test
    fun payNowOnAnOlderOrderComesBackToThatOrder() {
        val user = app.logIn()
        val store = app.server.store
        val order = store.placeOrder(user, store.addAddress(user))
        // A later order placed through checkout is the one stored under App_ORDER_ID
        AppPreferences(RuntimeEnvironment.getApplication()).setInt("App_ORDER_ID", store.placeOrder(user, order.addressId).id)
        val orders = Robolectric.buildActivity(OrderStatusDetails::class.java).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.order_list)
        // Once both rows are in, the older order's row is picked by its id text, so the list's
        // order is not relied on; single fails if no row or both rows match.
        waitFor("the order list") { (list.adapter?.itemCount ?: 0) == 2 }
        (0..1).map { list.row(it) }.single { it.requireViewById<TextView>(R.id.order_id).text.toString() == order.orderString }
            .requireViewById<View>(R.id.card_content_root).performClick()
        val track = Robolectric.buildActivity(TrackMap::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        // The flag is awaited before idling, so the poll below runs with the payment modes already
        // known.
        waitFor("the payment modes") { AppPreferences(RuntimeEnvironment.getApplication()).getInt("Cash On Delivery") == 1 }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor("the pay button") { track.requireViewById<View>(R.id.pay_now_button).visibility == View.VISIBLE }
        track.requireViewById<View>(R.id.pay_now_button).performClick()
        // The pay tap asks for confirmation first; its yes starts PaymentWebview.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn)!!.performClick()
        val page = Robolectric.buildActivity(PaymentWebview::class.java, shadowOf(track).nextStartedActivity).setup().get()
        // Backing out of the payment page starts the next screen with an order id; it must be the
        // tracked older order, not the one stored under App_ORDER_ID.
        page.onBackPressed()
        assertEquals(order.id, shadowOf(page).nextStartedActivity.getIntExtra("order_id", 0))
    }

    @Test
    fun ratingsTheServerRefusesAreReported() {
        val user = app.logIn()
        val store = app.server.store
        val order = store.placeOrder(user, store.addAddress(user))
        // Status 9 is the one at which the card offers the rating, as in the first test.
        app.moveOrder(order.id, 9)
        val orders = Robolectric.buildActivity(OrderStatusDetails::class.java).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.order_list)
        waitFor("the order list") { (list.adapter?.itemCount ?: 0) == 1 }
        list.row(0).requireViewById<View>(R.id.rate_button).performClick()
        val rating = Robolectric.buildActivity(RatingScreen::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        rating.requireViewById<RatingBar>(R.id.shop_ratingbar).rating = 4f
        rating.requireViewById<RatingBar>(R.id.delivery_ratingbar).rating = 5f
        // The session has expired meanwhile: both ratings are answered 401
        AppPreferences(RuntimeEnvironment.getApplication()).setStr("USERTOKEN", "expired")
        val answered = retrofitAnswers.get()
        rating.requireViewById<View>(R.id.submit_button).performClick()
        // Two answers are expected, one for the restaurant rating and one for the delivery rating.
        waitFor("both answers") { retrofitAnswers.get() >= answered + 2 }
        // Each failed request has its own toast text, so both are checked.
        assertTrue(ShadowToast.showedCustomToast("Unable to submit the restaurant rating, please try again", R.id.text))
        assertTrue(ShadowToast.showedCustomToast("Unable to submit the delivery rating, please try again", R.id.text))
        // The store holds no shop rating after the refused submit.
        assertNull(order.shopRating)
    }
}
