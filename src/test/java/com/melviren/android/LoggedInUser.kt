package com.melviren.android

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.user.giftScratch.GiftScratchActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.json.RetrofitClient
import com.melviren.android.utils.AppPreferences
import com.melviren.backend.Line
import com.melviren.backend.Order
import com.melviren.backend.Store
import com.melviren.backend.User
import `in`.myinnos.androidscratchcard.ScratchCard
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared setup of the user screens' tests (j-user): a verified user made through the Store's own
 * API, kept in AppPreferences as UserLogin and OTPVerification keep it (USERID, USERTOKEN,
 * USERMOBILE, New_AppLogin) with a delivery location in Victoria; an order placed in the store
 * as create_order.php places one; and the operator route that moves an order along.
 *
 * logIn also counts the answers the app's Retrofit (RetrofitClient) hands to the main thread, for a
 * call whose answer shows nothing on the screen.
 */
fun AppRule.logIn(mobile: String = "+2482512345", firstName: String = "", lastName: String = "", email: String = ""): User {
    val store = server.store
    // Locked on the store, since the running server may read or write it at the same moment. Ids
    // follow the count, so the first user gets 1.
    val user = synchronized(store) {
        User(store.users.size + 1, mobile).also {
            it.verified = true
            it.firstName = firstName; it.lastName = lastName; it.email = email
            store.users[it.id] = it
        }
    }
    // The token is issued as verified, like one given after the OTP step.
    val token = synchronized(store) { store.newToken(user, verified = true) }
    val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    preferences.setInt("USERID", user.id)
    preferences.setStr("USERTOKEN", token)
    preferences.setStr("USERMOBILE", mobile)
    preferences.setBool("New_AppLogin", true)
    // These are the coordinates of Victoria Market in VictoriaGeocoder and the defaults of
    // addAddress, so the geocoder finds a place for them.
    preferences.setStr("HOME_USER_LAT", "-4.6191")
    preferences.setStr("HOME_USER_LONG", "55.4513")
    // Every logIn swaps the executor again on whatever client getClient returns.
    callBackOnMainThread()
    return user
}

/** How many of Retrofit's answers have been handed to the main thread (a screen's call that shows nothing). */
val retrofitAnswers = AtomicInteger()

private fun callBackOnMainThread() {
    val retrofit = RetrofitClient.getClient(RuntimeEnvironment.getApplication())!!
    // The count goes up only after the callback has run, so a waitFor on retrofitAnswers sees the
    // screen's work already done.
    val main = Executor { Handler(Looper.getMainLooper()).post { it.run(); retrofitAnswers.incrementAndGet() } }
    // Retrofit's default adapter factory is not public, so it is found by class name and its
    // executor field is set through reflection.
    for (factory in retrofit.callAdapterFactories()) if (factory.javaClass.name == "retrofit2.DefaultCallAdapterFactory")
        factory.javaClass.getDeclaredField("callbackExecutor").apply { isAccessible = true }.set(factory, main)
}

/** A saved address of [user] (in Victoria unless told), as add_user_address.php keeps it; returns its id. */
fun Store.addAddress(user: User, name: String = "Home", details: String = "Revolution Avenue, Victoria",
                     latitude: String = "-4.6191", longitude: String = "55.4513"): Int = synchronized(this) {
    // Address ids start at 1 and follow the count.
    val id = addresses.size + 1
    // Blank fields are kept as empty strings, not left out as keys.
    addresses += linkedMapOf<String, Any?>("user_id" to user.id, "user_address_id" to id, "user_address_name" to name,
        "user_address_details" to details, "city" to "Victoria", "state" to "Mahe", "country" to "Seychelles",
        "user_address_landmark" to "", "user_alternate_number" to "", "pincode" to "", "user_street_number" to "",
        "user_street_name" to "", "user_area_name" to "", "user_address_latitude" to latitude, "user_address_longitude" to longitude)
    id
}

/** A cash-on-delivery order of one Paneer Tikka from Spice Route Kitchen (shop 1), placed now (status 2). */
fun Store.placeOrder(user: User, addressId: Int): Order = synchronized(this) {
    // Order ids start at 1001, so the first order placed is 1001 and the second is 1002.
    val id = 1001 + orders.size
    Order(id, user.id, clock.instant()).apply {
        // Gives "MEL", then the eight-digit yyyyMMdd date, then the id.
        orderString = "MEL" + today().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + id
        shopId = 1; this.addressId = addressId; deliveryType = 0; status = 2; paymentModeId = 1; codStatus = "0"
        lines = listOf(Line(1, "Paneer Tikka", "Full", 1, 161.0, 140.0, emptyList(), emptyList()))
        // The parts add up: 140 + 21 + 25 = 186.
        productTotal = 140.0; taxAmount = 21.0; deliveryCharge = 25.0; total = 186.0
        orders[id] = this
    }
}

/** The operator call (shop, delivery partner): POST admin/order_status.php. */
fun AppRule.moveOrder(orderId: Int, status: Int) {
    // The status goes out as a JSON number, not a string.
    val body = """{"order_id": $orderId, "order_status": $status}""".toRequestBody("application/json".toMediaType())
    OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "admin/order_status.php").post(body).build()).execute().use {
        // A non-2xx answer fails the test, with the server's body as the message.
        check(it.isSuccessful) { it.body?.string().orEmpty() }
    }
}

/** Lays the list out on a phone-sized screen and gives the row at [position]. */
fun RecyclerView.row(position: Int): View {
    // A 1080 × 8000 frame lays out many rows at once.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    // Only laid-out rows have a view holder, so a row beyond the 8000 px frame throws here.
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Opens the saved-address sheet of [card] (the pickup-and-drop screens) and picks the address in row [i]. */
fun pickAddress(card: View, i: Int) {
    card.performClick()
    // The sheet shows only once the saved addresses have loaded.
    waitFor("the address sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
    val sheet = ShadowDialog.getLatestDialog()
    sheet.findViewById<RecyclerView>(R.id.address_recyclerview)!!.row(i).findViewById<View>(R.id.addon_layout)!!.performClick()
    sheet.findViewById<View>(R.id.add_to_cart_button)!!.performClick()
}

/** Opens home and taps the service tile at [position] (the seed's Food, Grocery, Pick & Drop); gives the screen it starts. */
fun tapHomeTile(position: Int): Intent {
    val home = Robolectric.buildActivity(HomeMainScreen::class.java).setup().get()
    val tiles = home.activityHomeScreenBinding.servicesRecyclerview
    // The seed has three tiles; the wait lasts until all three are bound.
    waitFor("the services") { (tiles.adapter?.itemCount ?: 0) == 3 }
    tiles.row(position).findViewById<View>(R.id.service)!!.performClick()
    // nextStartedActivity consumes the intent, so a second call gives the next one or null.
    return shadowOf(home).nextStartedActivity
}

/** In the open add-on sheet, picks the variation, add-on and beverage of the given rows (null: none to pick), then Add. */
fun addFromSheet(variation: Int?, addon: Int?, beverage: Int?) {
    val sheet = ShadowDialog.getLatestDialog()
    variation?.let { sheet.findViewById<RecyclerView>(R.id.variation_recyclerview)!!.row(it).findViewById<View>(R.id.layout)!!.performClick() }
    addon?.let { sheet.findViewById<RecyclerView>(R.id.addons_recyclerview)!!.row(it).findViewById<View>(R.id.addon_check)!!.performClick() }
    // a beverage row is tapped on its layout (menu) or its check box (deal products, search)
    beverage?.let { sheet.findViewById<RecyclerView>(R.id.beverage_recyclerview)!!.row(it).run { findViewById<View>(R.id.layout) ?: findViewById(R.id.addon_check) }!!.performClick() }
    sheet.findViewById<TextView>(R.id.yes_btn)!!.performClick()
    // Runs the posted work, so the cart is already written when the caller reads it.
    ShadowLooper.idleMainLooper()
}

/** Proceed on the question that the cart holds another shop's products; gives the cart's only line after it. */
fun proceedOverAnotherShopsCart(): OrderProducts {
    val question = ShadowDialog.getLatestDialog()
    // Checking the exact wording makes a different dialog fail here instead of being tapped.
    assertEquals("Do you want to add the other shop products in your cart?", question.findViewById<TextView>(R.id.question1)!!.text.toString())
    question.findViewById<TextView>(R.id.yes_btn)!!.apply { assertEquals("Proceed", text.toString()) }.performClick()
    ShadowLooper.idleMainLooper()
    // single() fails unless the cart holds exactly one line after Proceed.
    return OrderProductAddonsDatabase(RuntimeEnvironment.getApplication()).allCartList().single()
}

/** Opens GiftScratchActivity with the one card earned and scratches it (as a claim); gives the card list. */
fun scratchTheGiftCard(): RecyclerView {
    val gifts = Robolectric.buildActivity(GiftScratchActivity::class.java).setup().get()
    val list = gifts.requireViewById<RecyclerView>(R.id.transaction_list)
    waitFor("the gift card") { (list.adapter?.itemCount ?: 0) == 1 }
    list.row(0).requireViewById<View>(R.id.content_layout).performClick()
    val card = ShadowDialog.getLatestDialog().requireViewById<ScratchCard>(R.id.scratchCard)
    // A card not yet laid out gets 600 × 600, so the strokes have an area to cover.
    if (card.width == 0) card.layout(0, 0, 600, 600)
    // Finger strokes across the cover, row by row, until the card gives way (40 %)
    var y = 15f
    // The loop ends when the card hides itself or the strokes reach the bottom. It does not fail
    // on its own if the card never hides.
    while (card.visibility == View.VISIBLE && y < card.height) {
        // Each stroke is its own gesture, down, across the full width, then up, with a new down
        // time.
        val t = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, y, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, card.width.toFloat(), y, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, card.width.toFloat(), y, 0))
        y += card.height / 20f
    }
    return list
}
