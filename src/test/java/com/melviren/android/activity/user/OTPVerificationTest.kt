/*
 * Logs in through UserLogin and OTPVerification against the in-process server, then loads the home
 * lists with the stored session token. The logIn helper returns the intent that UserLogin starts,
 * and each test builds OTPVerification from that intent, so the mobile number and type extras
 * carry over. The OTP is read from the server's outbox, where the server records each SMS it
 * sends. Success, refusal and network failure are checked through the toasts, the preferences and
 * the users and tokens the server holds.
 */
package com.melviren.android.activity.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.user.profile.EditProfileScreen
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.home.GetHomeNearByShopOFFViewModel
import com.melviren.android.viewmodel.home.GetHomeNearByShopViewModel
import com.melviren.android.viewmodel.home.allDetails.GetServicesListViewModel
import com.melviren.android.waitFor
import `in`.aabhasjindal.otptextview.OtpTextView
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Logging in against the replacement back end (stubs/server): a Seychelles number on UserLogin,
 * the OTP the server "sent" by SMS on OTPVerification, then the home lists with the session
 * token, through the app's own view models and repositories.
 */
@RunWith(RobolectricTestRunner::class)
class OTPVerificationTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, so every use builds a new AppPreferences over the same stored data.
     */
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    /** UserLogin with a number typed and the terms accepted: the intent it opens OTPVerification with. */
    private fun logIn(localNumber: String): Intent {
        val login = Robolectric.buildActivity(UserLogin::class.java).setup().get()
        login.findViewById<EditText>(R.id.mobile)!!.setText(localNumber)
        login.findViewById<CheckBox>(R.id.termsConditionCheckBox)!!.isChecked = true
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        login.findViewById<TextView>(R.id.login_button)!!.performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so the first non-null one is kept
        // while polling goes on until the login screen is also finishing.
        waitFor("OTPVerification to open") {
            next = next ?: shadowOf(login).nextStartedActivity
            next != null && login.isFinishing
        }
        return next!!
    }

    private fun enterOtp(screen: Activity, otp: String) {
        screen.findViewById<OtpTextView>(R.id.otp_view)!!.setOTP(otp)
        screen.findViewById<TextView>(R.id.confirm_button)!!.performClick()
    }

    /**
     * Reads the text view inside the latest toast's own view; null if no toast has been shown.
     */
    private fun toastText() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    @Test
    fun logInWithMobileNumberAndOtpThenTheHomeLists() {
        val intent = logIn("2512345")
        assertEquals(OTPVerification::class.java.name, intent.component!!.className)
        // The local number 2512345 is sent on with the +248 prefix, as +2482512345.
        assertEquals("+2482512345", intent.getStringExtra("USERMOBILE"))
        assertEquals("0", intent.getStringExtra("type"))
        val store = app.server.store
        // The server created exactly one user with that number, and its id is already saved as
        // USERID.
        val user = store.users.values.single { it.mobile == "+2482512345" }
        assertEquals(user.id, preferences.getInt("USERID"))
        // The login token opens nothing yet
        assertNull(store.userOf(preferences.getStr("USERTOKEN")))

        // The SMS the server sent ends with the OTP
        val sms = store.outbox.last()
        assertEquals("+2482512345", sms.mobile)
        // The code is the SMS's last four characters.
        val otp = sms.text.takeLast(4)
        val screen = Robolectric.buildActivity(OTPVerification::class.java, intent).setup().get()
        enterOtp(screen, otp)
        waitFor("the verification") { toastText() == "Verification success" }
        // The session token the server handed back is kept, and it is the new user's
        val token = preferences.getStr("USERTOKEN")
        assertEquals(user.id, store.userOf(token)!!.id)
        // Verification swaps the stored token for a session token that maps to this user, and
        // marks the user verified.
        assertTrue(user.verified)

        // A second later the user's details decide: a new user has no name yet, so the profile
        // editor opens, told it comes from the login
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        var next: Intent? = null
        waitFor("the next screen") {
            next = next ?: shadowOf(screen).nextStartedActivity
            next != null && screen.isFinishing
        }
        assertEquals(EditProfileScreen::class.java.name, next!!.component!!.className)
        assertEquals("Login", next!!.getStringExtra("activity"))
        // The wallet balance is saved as the string "0.0".
        assertEquals("0.0", preferences.getStr("USERWALLET"))

        // The home lists for Victoria, with the stored token, as HomeMainScreen asks for them
        val application = RuntimeEnvironment.getApplication()
        // Each view model is initialised before its request is made.
        val services = GetServicesListViewModel(application).apply { init() }
        services.getServicesList(application, "-4.6191", "55.4513", preferences.getStr("USERTOKEN")!!,
            "1", "1.0", "android", preferences)
        var servicesDetails: ServicesDetails? = null
        // observeForever needs no lifecycle owner, so plain variables capture each result.
        services.servicesListLiveData!!.observeForever { servicesDetails = it }
        val open = GetHomeNearByShopViewModel(application).apply { init() }
        open.getHomeNearByShop(application, "-4.6191", "55.4513", preferences.getStr("USERTOKEN")!!, preferences, 0)
        var openShops: GetNearByDetails1? = null
        open.getHomeNearByShopLiveData()!!.observeForever { openShops = it }
        val closed = GetHomeNearByShopOFFViewModel(application).apply { init() }
        closed.getHomeNearByShop(application, "-4.6191", "55.4513", preferences.getStr("USERTOKEN")!!, preferences, 0)
        var closedShops: GetNearByDetails1? = null
        closed.getHomeNearByShopLiveData()!!.observeForever { closedShops = it }
        // All three lists load in parallel; the wait ends only when each has reported.
        waitFor("the home lists") { servicesDetails != null && openShops != null && closedShops != null }

        assertEquals(listOf("Food", "Grocery", "Pick & Drop"), servicesDetails!!.topContent!!.service!!.map { it.serviceName })
        // The seed's shops within 12 km of Victoria, nearest first: open ones, then the closed one
        assertEquals(listOf("Spice Route Kitchen", "Daily Fresh Mart", "Green Leaf Cafe"),
            openShops!!.getNearByArrayList!!.map { it.shopName })
        // The open-shops answer carries true in its count field.
        assertEquals(true, openShops!!.count)
        assertEquals(listOf("Midnight Biryani"), closedShops!!.getNearByArrayList!!.map { it.shopName })
    }

    @Test
    fun aWrongOtpIsRefusedAndTheScreenStays() {
        val intent = logIn("2512345")
        val loginToken = preferences.getStr("USERTOKEN")
        val screen = Robolectric.buildActivity(OTPVerification::class.java, intent).setup().get()
        val otp = app.server.store.outbox.last().text.takeLast(4)
        // Each digit is moved up by one, 9 wrapping to 0, so 4821 becomes 5932, and every position
        // differs from the real code.
        val wrong = otp.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

        // Too short: refused on the screen, nothing sent
        enterOtp(screen, "12")
        // A two-digit entry is refused on the screen with the four-digit toast.
        assertEquals("OTP should be 4 digit , Please enter valid number", toastText())

        enterOtp(screen, wrong)
        waitFor("the refusal") { toastText() == "Invalid OTP" }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        // A refused code leaves the login token in place, still tied to no user, and the user
        // stays unverified.
        assertEquals(loginToken, preferences.getStr("USERTOKEN"))
        assertNull(app.server.store.userOf(loginToken))
        assertFalse(app.server.store.users.values.single().verified)
    }

    // A resend lost on the network offers the link again
    @Test
    fun aResendThatFailsOnTheNetworkShowsTheLinkAgain() {
        val screen = Robolectric.buildActivity(OTPVerification::class.java, logIn("2512345")).setup().get()
        val resend = screen.findViewById<TextView>(R.id.resend_otp)!!
        // Sixty seconds of clock pass so the resend countdown ends and the resend link shows.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, resend.visibility)
        // The base URL property points at port 1 on the loopback address, where the resend call
        // cannot connect.
        System.setProperty("melviren.base_url", "http://127.0.0.1:1/")
        resend.performClick()
        waitFor("the failed resend") { toastText() == "Server error, Please check again later" }
        // After the failure toast, the resend link is shown again so the user can retry.
        assertEquals(View.VISIBLE, resend.visibility)
    }
}
