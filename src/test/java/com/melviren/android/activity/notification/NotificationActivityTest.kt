/*
 * Drives a push message through the messaging service and follows it to every place it surfaces.
 * It checks the single notification the shadowed NotificationManager received, then the Intent its
 * pending intent would send to SplashActivity. It then checks the row NotificationActivity builds
 * from the stored message and the TrackMap start that the row's tap records. A separate check
 * loads a URL on the rule's server into NotificationWebView. The second test shows that a message
 * without custom data posts nothing. JUnit builds a new instance of the class for each test, so
 * each test gets its own AppRule and server.
 */
package com.melviren.android.activity.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.SplashActivity
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.firebase.MyFirebaseMessagingService
import com.melviren.android.row
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Notifications (J20): a push message's data becomes a notification that opens SplashActivity
 * with the push's extras and, for an order (type 1), a row of NotificationActivity's list, whose
 * tap follows the order; NotificationWebView opens a notification's web link.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun pushMessageIsNotifiedListedAndOpensTheOrder() {
        val context = RuntimeEnvironment.getApplication()
        // The notification sound (res/raw) plays through MediaPlayer, which Robolectric must be told of
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }

        // buildService(...).create() runs the service's onCreate first, so onMessageReceived is
        // called on a created service, as the system would call it.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The custom field is a JSON string. Its a object carries type, order_id and order_status,
        // which come back below as string extras on the content intent.
        service.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com")
            .addData("title", "Order accepted")
            .addData("alert", "Spice Route Kitchen has accepted your order")
            .addData("custom", """{"i":"n-1","u":"","a":{"type":"1","order_id":"1001","order_status":"3","shop_id":"1"}}""")
            .build())

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if the service posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Order accepted", shadowOf(notification).contentTitle.toString())
        assertEquals("Spice Route Kitchen has accepted your order", shadowOf(notification).contentText.toString())
        // savedIntent is the Intent the shadow PendingIntent was built from, so its target and
        // extras can be read without sending it.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        // On the notification the ids stay strings, as in the payload; TrackMap later receives
        // order_id as the Int 1001.
        assertEquals("1001", opens.getStringExtra("order_id"))
        assertEquals("3", opens.getStringExtra("order_status"))
        assertEquals("1", opens.getStringExtra("type"))

        // The order notification is kept for the notification list; its tap follows the order
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The count reflects the one order message received above, which the service kept for this
        // screen.
        assertEquals("1 Unread Messages", screen.requireViewById<TextView>(R.id.recent_notification).text.toString())
        val list = screen.requireViewById<RecyclerView>(R.id.notification_list)
        val row = list.row(0)
        assertEquals("Order accepted", row.requireViewById<TextView>(R.id.notification_title).text.toString())
        assertEquals("Order Information", row.requireViewById<TextView>(R.id.notificationType).text.toString())
        row.requireViewById<View>(R.id.card_content_root).performClick()
        // nextStartedActivity returns the Intent the click recorded, or null if nothing was
        // started, in which case the !! below throws.
        val track = shadowOf(screen).nextStartedActivity
        assertEquals(TrackMap::class.java.name, track.component!!.className)
        // With default 0, a missing order_id extra or one stored as a string would read as 0 and
        // fail this check.
        assertEquals(1001, track.getIntExtra("order_id", 0))

        // A notification's web link opens in NotificationWebView
        val link = app.server.baseUrl + "payment/success.php"
        val web = Robolectric.buildActivity(NotificationWebView::class.java,
            Intent(context, NotificationWebView::class.java).putExtra("linkUrl", link).putExtra("App_Content", "NotificationScreen")).setup().get()
        // Idling the main looper runs any task the activity posted during setup, so a load started
        // from such a task is recorded before lastLoadedUrl is read.
        ShadowLooper.idleMainLooper()
        assertEquals(link, shadowOf(web.requireViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun pushMessageWithoutCustomDataIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com")
            .addData("title", "Weekend offers")
            .addData("alert", "Free delivery all weekend")
            .build())

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A message without custom gets no notification at all, not even a bare title-and-text
        // one.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
