/*
 * Starts AppDetails with the App_Content extra set to refund and waits until its WebView has been
 * given HTML through loadDataWithBaseURL. It then checks that text and its MIME type, and checks
 * that the back button finishes the activity.
 */
package com.melviren.android.activity.home

import android.content.Intent
import android.webkit.WebView
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The content page the cart's and order's "refund policy" links open, from the back end's app control. */
@RunWith(RobolectricTestRunner::class)
class AppDetailsTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun refundShowsTheBackEndsRefundPolicy() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppDetails::class.java).putExtra("App_Content", "refund")
        val screen = Robolectric.buildActivity(AppDetails::class.java, intent).setup().get()
        val web = shadowOf(screen.findViewById<WebView>(R.id.webview)!!)

        // The page content arrives after a back-end call, so the test polls the shadow's last load
        // until one exists.
        waitFor("the refund policy") { web.lastLoadDataWithBaseURL != null }
        assertEquals("Cancelled orders paid online or by wallet are refunded to the wallet.", web.lastLoadDataWithBaseURL.data)
        assertEquals("text/html", web.lastLoadDataWithBaseURL.mimeType)

        screen.findViewById<android.view.View>(R.id.back_button)!!.performClick()
        // isFinishing is true only once finish() has been called on the activity, so this shows
        // what the back button's click does.
        assertEquals(true, screen.isFinishing)
    }
}
