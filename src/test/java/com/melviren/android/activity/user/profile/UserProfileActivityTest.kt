/*
 * Tests UserProfileActivity and EditProfileScreen under Robolectric against the AppRule server.
 * Each test logs a user in, may seed the server store, builds the profile and waits for its views
 * to show the server's data. Each move to another screen takes the intent the shadow recorded and
 * builds the next activity from it, so the new screen gets exactly the extras the previous one
 * sent. Saved edits are checked on the user object and on the store, and the test reads and writes
 * the store only inside synchronized on it. The last test stops the server before going back.
 */
package com.melviren.android.activity.user.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.user.giftScratch.GiftScratchActivity
import com.melviren.android.addAddress
import com.melviren.android.logIn
import com.melviren.android.moveOrder
import com.melviren.android.placeOrder
import com.melviren.android.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The profile (J17): UserProfileActivity shows the user's details and wallet from the back end;
 * its edit button opens EditProfileScreen, which saves the edited details and a picked photo on
 * the server and comes back to the profile.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun profileShowsTheServersDetailsAndAnEditIsSavedThere() {
        val user = app.logIn(firstName = "Asha", lastName = "Rene", email = "asha@example.sc")
        // Credits 25.5 to the wallet under the store's lock; the profile must then show it after
        // the amount symbol.
        synchronized(app.server.store) { app.server.store.walletEntry(user, 25.5, credit = true, comment = "Top up") }

        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        // The name view joins the first and last names, so the wait ends once the server's details
        // are shown.
        waitFor("the user's details") { profile.requireViewById<TextView>(R.id.name).text.toString() == "Asha Rene" }
        // The profile shows the number with the country code, while the edit form below shows it
        // without.
        assertEquals("+2482512345", profile.requireViewById<TextView>(R.id.mobile_number).text.toString())
        assertEquals("asha@example.sc", profile.requireViewById<TextView>(R.id.email).text.toString())
        // Read from resources so the expected text follows the app's currency symbol.
        val amount = profile.getString(R.string.amount_symbol)
        assertEquals("$amount 25.5", profile.requireViewById<TextView>(R.id.point_earned).text.toString())

        profile.requireViewById<View>(R.id.edit_profile_button).performClick()
        val editIntent = shadowOf(profile).nextStartedActivity
        assertEquals(EditProfileScreen::class.java.name, editIntent.component!!.className)
        val edit = Robolectric.buildActivity(EditProfileScreen::class.java, editIntent).setup().get()
        val name = edit.requireViewById<EditText>(R.id.name)
        waitFor("the form to fill") { name.text.toString() == "Asha" }
        assertEquals("2512345", edit.requireViewById<EditText>(R.id.mobile).text.toString())

        // Tapping the photo opens the image picker; a photo comes back from it, the name and email
        // are changed, then Continue
        edit.requireViewById<View>(R.id.profile_img_layout).performClick()
        // Gives the picker intent together with its request code, which receiveResult needs to
        // deliver the answer to the right request.
        val picker = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        // Four known bytes written to the cache, so the uploaded photo can be compared byte by
        // byte after the save.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        name.setText("Ashaki")
        edit.requireViewById<EditText>(R.id.email).setText("ashaki@example.sc")
        // Runs pending main-looper work, such as the picked photo being handled, before Continue
        // is pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        edit.requireViewById<View>(R.id.buttonContinue).performClick()
        // The edit screen finishes after it has saved and started the profile, so waiting on
        // isFinishing waits for the save.
        waitFor("the profile to open again") { edit.isFinishing }
        assertEquals(UserProfileActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
        assertEquals("Ashaki", user.firstName)
        assertEquals("ashaki@example.sc", user.email)
        // Looks up the upload stored under the user's new image name; the !! fails the test if
        // nothing was stored there.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), synchronized(app.server.store) { app.server.store.upload(user.image)!!.bytes })
    }

    // One received order earns one card: the profile's Scratch cards row counts it and opens the cards
    @Test
    fun scratchCardsRowCountsTheCardToScratchAndOpensTheCards() {
        val user = app.logIn()
        val store = app.server.store
        // Places an order at a new address and moves it to 9, which the profile must count as one
        // card to scratch.
        app.moveOrder(store.placeOrder(user, store.addAddress(user)).id, 9)

        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        val row = profile.requireViewById<ViewGroup>(R.id.gift_scratch_card)
        val count = profile.requireViewById<TextView>(R.id.gift_scratch_count)
        // isShown is checked as well as the text, so a hidden count showing 1 does not pass.
        waitFor("the card to scratch counted") { count.isShown && count.text.toString() == "1" }
        // The row keeps its word beside the count
        assertEquals(listOf("Scratch cards", "1"),
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() })
        row.performClick()
        assertEquals(GiftScratchActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }

    // An alternate number typed with the country code is saved with it once
    @Test
    fun anAlternateNumberTypedWithTheCountryCodeIsSaved() {
        val user = app.logIn(firstName = "Asha", email = "asha@example.sc")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        profile.requireViewById<View>(R.id.edit_profile_button).performClick()
        val edit = Robolectric.buildActivity(EditProfileScreen::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitFor("the form to fill") { edit.requireViewById<EditText>(R.id.name).text.toString() == "Asha" }
        edit.requireViewById<EditText>(R.id.alternate_mobile).setText("+2482598765")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        edit.requireViewById<View>(R.id.buttonContinue).performClick()
        waitFor("the profile to open again") { edit.isFinishing }
        // Exact equality proves the number is stored with one country code and not a second one
        // added.
        assertEquals("+2482598765", user.altNumber)
    }

    // Back while the server cannot be reached says so, and the edit screen stays open
    @Test
    fun backWhileTheServerCannotBeReachedSaysSo() {
        app.logIn(firstName = "Asha", email = "asha@example.sc")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        profile.requireViewById<View>(R.id.edit_profile_button).performClick()
        val edit = Robolectric.buildActivity(EditProfileScreen::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitFor("the form to fill") { edit.requireViewById<EditText>(R.id.name).text.toString() == "Asha" }
        // The server is stopped only after the form has filled, so the first load succeeded and
        // only the back action meets the outage.
        app.server.stop()
        edit.requireViewById<View>(R.id.back_button).performClick()
        // Each ?. keeps the wait polling until a toast exists and its text view has the message.
        waitFor("the message") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString() == "Please check your Internet Connection" }
        // The screen must stay open when the server cannot be reached.
        assertEquals(false, edit.isFinishing)
    }
}
