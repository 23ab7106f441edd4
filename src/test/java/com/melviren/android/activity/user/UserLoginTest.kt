package com.melviren.android.activity.user

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import com.melviren.android.R
import com.melviren.android.waitFor
import com.melviren.android.utils.AppPreferences
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserLoginTest {
    private val server = MockWebServer()

    // Robolectric doesn't create the manifest's providers: the test starts the Facebook SDK's.
    @Before
    fun initFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.melviren.android.FacebookInitProvider")
    }

    @After
    fun stopServer() {
        System.clearProperty("melviren.base_url")
        server.shutdown()
    }

    @Test
    fun enteredNumberIsSentToLoginAndOpensOtpVerification() {
        server.enqueue(MockResponse().setHeader("authorization", "token-1")
            .setBody("""{"status":true,"message":"OTP sent","user_id":7,"mobile_number":"+2482512345"}"""))
        server.start()
        System.setProperty("melviren.base_url", server.url("/").toString())
        val activity = Robolectric.buildActivity(UserLogin::class.java).setup().get()
        activity.findViewById<EditText>(R.id.mobile)!!.setText("2512345")
        activity.findViewById<EditText>(R.id.referral_code)!!.setText("FRIEND1")
        activity.findViewById<CheckBox>(R.id.termsConditionCheckBox)!!.isChecked = true

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<TextView>(R.id.login_button)!!.performClick()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/api/user/login.php", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("+2482512345", body.getString("mobile"))
        assertEquals("FRIEND1", body.getString("referral"))
        assertEquals(0, body.getInt("type"))

        // Retrofit answers on OkHttp's thread here: the screen opens the next one, then finishes
        var next: Intent? = null
        waitFor("OTPVerification to open") {
            next = next ?: shadowOf(activity).nextStartedActivity
            next != null && activity.isFinishing
        }
        val started = next!!
        assertEquals(OTPVerification::class.java.name, started.component!!.className)
        assertEquals("+2482512345", started.getStringExtra("USERMOBILE"))
        assertEquals("FRIEND1", started.getStringExtra("referral"))
        assertEquals("0", started.getStringExtra("type"))
        val preferences = AppPreferences(activity)
        assertEquals(7, preferences.getInt("USERID"))
        assertEquals("token-1", preferences.getStr("USERTOKEN"))
    }

    @Test
    fun emptyMobileNumberIsRefusedAndNothingOpens() {
        val activity = Robolectric.buildActivity(UserLogin::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.termsConditionCheckBox)!!.isChecked = true

        // Taps within a second of the clock's start are dropped as double taps.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<TextView>(R.id.login_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        val toast = ShadowToast.getLatestToast()
        assertEquals("Please enter your mobile number", toast.view!!.findViewById<TextView>(R.id.text)!!.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(false, activity.isFinishing)
        assertEquals(0, server.requestCount)
    }
}
