/*
 * Drives the PaymentSelection screen under Robolectric against the rule's back end. It seeds a
 * logged-in cart and the preferences the cart screen would leave, taps a payment choice and then
 * Continue, and polls the back end's store and the latest dialog for the outcome. Every test
 * builds the screen from the same extras and waits until the payment-mode preferences show the
 * choice is offered. It then advances the main looper two seconds and only after that taps. The
 * offline tests redirect the base URL part-way through, and the web payment tests build a
 * PaymentWebview by hand from the intent PaymentSelection starts.
 */
package com.melviren.android.activity.checkout

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.backend.User
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Paying for the cart: cash on delivery goes through generate_hash.php, create_order.php and
 * order_status.php, the order is placed on the back end, the local cart is emptied and the
 * success screen shows; so does cash with part of the wallet; an online payment opens the payment
 * page (PaymentWebview) on the back end's gateway stand-in for an order awaiting payment, and its
 * cancel link shows the failure.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSelectionTest {
    /**
     * Supplies app.server with its baseUrl and store, which these tests seed and inspect.
     */
    @get:Rule
    val app = AppRule()

    /** The logged-in user's cart, and what the cart screen leaves for a home delivery to the saved address. */
    private fun checkedOutCart(): Pair<User, Intent> {
        // The cancelled web payment test expects this cart to still hold exactly one line at its
        // end.
        val user = loggedInUserWithCart(app.server.store)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // PaymentSelection reads these keys rather than extras. Wallet_Status 0 keeps the wallet
        // out of the payment unless a test overrides it.
        preferences.setStr("Delivery_Type", "0")
        preferences.setInt("SELECT_ADDRESS_ID", 1)
        preferences.setStr("USER_LAT", "-4.6191")
        preferences.setStr("USER_LONG", "55.4513")
        preferences.setInt("STORE_ID", 1)
        preferences.setInt("SERVICE_ID", 1)
        // This is the shop name the screen shows in primaryText1, as the first test checks.
        preferences.setStr("STORE_ADDRESS1", "Spice Route Kitchen")
        preferences.setStr("USER_ADDRESS1", "Home")
        preferences.setStr("PRE_ORDER", "0")
        preferences.setStr("Wallet_Status", "0")
        preferences.setStr("OPT", "0")
        preferences.setStr("NOTE", "Ring twice")
        preferences.setStr("COOKINGNOTE", "")
        // The amounts add up: 180 for the recipes, plus 20 delivery, 10 packing and 27 tax, gives
        // the overall 237 that the placed order must carry. Tip, peak and surge are zero.
        return user to Intent().putExtra("delivery_charges", 20f).putExtra("packing_charges", 10f)
            .putExtra("tip_charges", 0f).putExtra("peak_charge", 0f).putExtra("surge_charge", 0f)
            .putExtra("recipe_total_amount", 180f).putExtra("tax_amount", 27f).putExtra("overall_total_amount", 237f)
    }

    @Test
    fun cashOnDeliveryPlacesTheOrderAndEmptiesTheCart() {
        val (user, extras) = checkedOutCart()
        // setup() runs create, start, resume and visible, so the screen has already started
        // fetching its payment modes when this returns.
        val controller = Robolectric.buildActivity(PaymentSelection::class.java, extras).setup()
        val screen = controller.get()
        val binding = screen.activityPaymentSelectionLayoutBinding
        assertEquals("Spice Route Kitchen", binding.primaryText1.text.toString())
        // The screen stores each payment mode's flag in preferences once the back end answers.
        // Polling that flag keeps the test from tapping the cash choice before it is shown.
        waitFor("cash on delivery to be offered") { AppPreferences(screen).getInt("Cash On Delivery") == 1 }
        assertEquals(View.VISIBLE, binding.choice1layout.visibility)

        // Advances the main looper's clock two seconds so delayed work posted during setup runs
        // before the tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.choice1layout.performClick()
        // Picking cash relabels the continue button, which shows the choice was taken.
        assertEquals("Place Order", binding.continueButton.text.toString())
        binding.continueButton.performClick()

        // The back-end calls run off the main thread, so the test polls the shared store rather
        // than asserting at once.
        waitFor("the order to be confirmed") { app.server.store.orders.values.any { it.status == 2 } }
        val order = app.server.store.orders.values.single()
        assertEquals(user.id, order.userId)
        assertEquals(1, order.shopId)
        assertEquals(1, order.paymentModeId)
        // The order carries the 237 overall amount, not the 180 recipe subtotal.
        assertEquals(237.0, order.total, 0.001)
        assertEquals("Ring twice", order.instructions)
        waitFor("the success screen") {
            ShadowDialog.getLatestDialog()?.findViewById<RelativeLayout>(R.id.payment_success)?.visibility == View.VISIBLE
        }
        // The cart is emptied only on success; the cancelled web payment test checks the opposite.
        assertTrue(OrderProductAddonsDatabase(screen).allCartList().isEmpty())

        // Runs the rest of the lifecycle so the activity is destroyed before the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun cashWithPartOfTheWalletPlacesTheOrder() {
        val (user, extras) = checkedOutCart()
        // The store is shared with the server's threads, hence the lock. The credit gives the
        // wallet 400.
        synchronized(app.server.store) { app.server.store.walletEntry(user, 400.0, credit = true, comment = "Top up") }
        // the cart has the wallet (400) pay 90 of the 237, which leaves 147
        AppPreferences(RuntimeEnvironment.getApplication()).apply { setStr("Wallet_Status", "1"); setFloat("Wallet_Pay", 90f) }
        // The overall extra is overwritten with the cash part, 237 - 90 = 147, while Wallet_Pay
        // keeps the 90. The back end is still expected to record 237 in total.
        val controller = Robolectric.buildActivity(PaymentSelection::class.java, extras.putExtra("overall_total_amount", 147f)).setup()
        val screen = controller.get()
        val binding = screen.activityPaymentSelectionLayoutBinding
        waitFor("cash on delivery to be offered") { AppPreferences(screen).getInt("Cash On Delivery") == 1 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.choice1layout.performClick()
        binding.continueButton.performClick()

        // "Cash On Delivery + Wallet": 90 from the wallet at once, 147 in cash
        waitFor("the order to be confirmed") { app.server.store.orders.values.any { it.status == 2 } }
        val order = app.server.store.orders.values.single()
        // Cash with wallet records mode 4, where plain cash recorded 1.
        assertEquals(4, order.paymentModeId)
        assertEquals(90.0, order.walletAmount, 0.001)
        assertEquals(237.0, order.total, 0.001)
        // 400 credited minus the 90 taken at once leaves 310 in the user's wallet.
        assertEquals(310.0, user.wallet, 0.001)
        waitFor("the success screen") {
            ShadowDialog.getLatestDialog()?.findViewById<RelativeLayout>(R.id.payment_success)?.visibility == View.VISIBLE
        }

        controller.pause().stop().destroy()
    }

    /** Checks the cart out with the payment choice [choice], then loses the connection before the order goes out. */
    private fun orderSentOffline(choice: (PaymentSelection) -> View): PaymentSelection {
        val (_, extras) = checkedOutCart()
        val screen = Robolectric.buildActivity(PaymentSelection::class.java, extras).setup().get()
        // The RazorPay flag arrives with the other modes, so waiting on it covers both the cash
        // and the online choice.
        waitFor("the payment modes") { AppPreferences(screen).getInt("RazorPay") == 2 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // choice returns the layout to tap, so one helper serves both the cash and the online
        // test.
        choice(screen).performClick()
        screen.activityPaymentSelectionLayoutBinding.continueButton.performClick()
        // generate_hash.php is already on its way; the order that follows finds no back end
        System.setProperty("melviren.base_url", "http://127.0.0.1:1/")
        return screen
    }

    @Test
    fun aCashOrderThatCannotBeSentGivesTheScreenBack() {
        val screen = orderSentOffline { it.activityPaymentSelectionLayoutBinding.choice1layout }
        // After the failure the screen is expected to restore the continue button, hide
        // loading_screen and dismiss its dialog, with no order reaching the back end.
        waitFor("the continue button") { screen.activityPaymentSelectionLayoutBinding.continueButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.loading_screen).visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(app.server.store.orders.isEmpty())
    }

    @Test
    fun anOnlineOrderThatCannotBeSentGivesTheScreenBack() {
        val screen = orderSentOffline { it.activityPaymentSelectionLayoutBinding.choice3layout }
        waitFor("the continue button") { screen.activityPaymentSelectionLayoutBinding.continueButton.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.loading_screen).visibility)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No activity was started, so the payment page never opened.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun offlineThePaymentPageLoadsOnceTheConnectionIsBack() {
        // The current network is kept so it can be restored; clearing it makes the page start
        // offline.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val url = app.server.baseUrl + "payment?order_id=MEL1001&amount=237.0"
        val page = Robolectric.buildActivity(PaymentWebview::class.java,
            Intent().putExtra("openURL", url).putExtra("FromActivity", 1)).setup().get()
        val webView = page.requireViewById<WebView>(R.id.webview)
        // While offline, PaymentWebview does not load its URL at all.
        assertNull(shadowOf(webView).lastLoadedUrl)

        // Each switch sends the connectivity broadcast the page listens for, then runs the main
        // looper so its receiver acts.
        fun connection(on: Boolean) {
            shadowOf(connectivity).setActiveNetworkInfo(if (on) network else null)
            page.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
        }
        connection(true)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The gateway moves on to its next page; a drop and return of the connection leaves it there
        shadowOf(webView).pushEntryToHistory(app.server.baseUrl + "payment/next")
        connection(false)
        connection(true)
        // Reconnecting must not reload the opening URL over the page the gateway moved on to.
        assertEquals(app.server.baseUrl + "payment/next", webView.url)
    }

    @Test
    fun aCancelledWebPaymentLeavesTheOrderUnpaidAndTheCartKept() {
        val (_, extras) = checkedOutCart()
        val controller = Robolectric.buildActivity(PaymentSelection::class.java, extras).setup()
        val screen = controller.get()
        val binding = screen.activityPaymentSelectionLayoutBinding
        waitFor("online payment to be offered") { AppPreferences(screen).getInt("RazorPay") == 2 }
        assertEquals(View.VISIBLE, binding.choice3layout.visibility)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        binding.choice3layout.performClick()
        binding.continueButton.performClick()

        // create_order.php makes the order awaiting payment, and the payment page opens for it
        var next: Intent? = null
        // nextStartedActivity hands out each started intent only once. The first one seen is
        // therefore kept across polls instead of being replaced by a later poll's null.
        waitFor("the payment page") { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(PaymentWebview::class.java.name, next!!.component!!.className)
        val order = app.server.store.orders.values.single()
        assertEquals(2, order.paymentModeId)
        // The order exists before any payment, with status 1 rather than the 2 a confirmed cash
        // order reaches.
        assertEquals(1, order.status)
        // The page URL carries the order's string, tying the page to this order.
        assertTrue(next!!.getStringExtra("openURL")!!.contains(order.orderString))
        assertEquals(1, next!!.getIntExtra("FromActivity", 0))

        // The page is the back end's payment gateway stand-in on this machine: the order and the
        // amount, not paid, and only a way to cancel
        val page = Robolectric.buildActivity(PaymentWebview::class.java, next).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(app.server.baseUrl + "payment?order_id=" + order.orderString + "&amount=237.0", url)
        // The shadowed WebView records URLs but renders nothing, so the page body is fetched
        // directly with OkHttp to check its content.
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html, html.contains("Order ${order.orderString}") && html.contains("Amount 237.0") && html.contains("Not paid"))
        // Collecting every href shows that the cancel link is the page's only link.
        val links = Regex("href=\"([^\"]*)\"").findAll(html).map { it.groupValues[1] }.toList()
        assertEquals(listOf(app.server.baseUrl + "payment/cancel.php"), links)
        val preferences = AppPreferences(page)
        // The override below depends on the cancel address the app fetches into preferences, so
        // the test waits until that address is set.
        waitFor("the app control's payment pages") { preferences.getStr(ApiUtils.payment_cancel_url) != "" }

        // Cancel on the gateway page leads to the back end's cancel page: the app shows the failure
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, links.single()))
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(View.VISIBLE, dialog.findViewById<RelativeLayout>(R.id.payment_error)!!.visibility)
        // order is the object read from the store earlier. Status 1 and paymentStatus 0 show that
        // cancelling changed nothing on the back end, and the single cart line is still in the
        // local database.
        assertEquals(1, order.status)
        assertEquals(0, order.paymentStatus)
        assertEquals(1, OrderProductAddonsDatabase(page).allCartList().size)
    }
}
