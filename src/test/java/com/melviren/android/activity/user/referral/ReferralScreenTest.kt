/*
 * Runs the referral screen and the gift scratch cards under Robolectric against AppRule's fake
 * back end. Sharing is checked by taking the chooser intent from the shadow and opening the send
 * intent wrapped inside it. A card appears only after an order is placed and moved on through the
 * store. Claims are then checked in the store under its lock and on the card's status text.
 */
package com.melviren.android.activity.user.referral

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.user.giftScratch.GiftScratchActivity
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.moveOrder
import com.melviren.android.placeOrder
import com.melviren.android.row
import com.melviren.android.scratchTheGiftCard
import com.melviren.android.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Referral and gift scratch cards (J19): ReferralScreen shows the user's own referral code from
 * the back end and shares it; after a completed order GiftScratchActivity offers a card, and
 * scratching it claims it on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReferralScreenTest {
    /**
     * A new AppRule is made for each test, so users, orders and claims never carry over between
     * tests.
     */
    @get:Rule
    val app = AppRule()

    @Test
    fun referralCodeIsSharedAndAScratchedCardIsClaimed() {
        val user = app.logIn(firstName = "Asha", email = "asha@example.sc")

        val referral = Robolectric.buildActivity(ReferralScreen::class.java).setup().get()
        val code = referral.requireViewById<TextView>(R.id.code_button)
        // The code loads asynchronously, so the test polls until it matches the code the store
        // gave this user.
        waitFor("the referral code") { code.text.toString() == user.referralCode }
        assertTrue(referral.requireViewById<TextView>(R.id.referral_content).text.startsWith("Invite a friend"))
        // Lets posted main-looper work run before the share button is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        referral.requireViewById<View>(R.id.more).performClick()
        val chooser = shadowOf(referral).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT; !! fails the test if that
        // intent is missing.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must begin with the label followed by this user's own code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Referral Code is ${user.referralCode}"))

        // One received order earns one card to scratch
        val store = app.server.store
        val order = store.placeOrder(user, store.addAddress(user))
        // The order id and 9 go to moveOrder as they are, as in the profile test.
        app.moveOrder(order.id, 9)
        val list = scratchTheGiftCard()
        // The claim is read from the store under its lock, and the wait ends once the claim
        // recorded for this user under key 1 equals 2.
        waitFor("the claim") { synchronized(store) { store.scratchClaims[user.id]?.get(1) } == 2 }
        // A missing adapter counts as zero items, so the wait keeps polling until exactly one card
        // shows "Claimed".
        waitFor("the card shown claimed") {
            (list.adapter?.itemCount ?: 0) == 1 && list.row(0).requireViewById<TextView>(R.id.status).text.toString() == "Claimed"
        }
    }

    // A user with no orders yet sees the empty rewards, not the loading view
    @Test
    fun rewardsOfAUserWithNoOrdersShowTheEmptyState() {
        app.logIn(firstName = "Asha")
        val gifts = Robolectric.buildActivity(GiftScratchActivity::class.java).setup().get()
        // With no orders, the empty layout must become visible.
        waitFor("the empty rewards") { gifts.requireViewById<View>(R.id.no_transaction_layout).visibility == View.VISIBLE }
        // Checked after the wait, the loading view must be gone, not just covered by the empty
        // layout.
        assertEquals(View.GONE, gifts.requireViewById<View>(R.id.loading_screen).visibility)
    }
}
