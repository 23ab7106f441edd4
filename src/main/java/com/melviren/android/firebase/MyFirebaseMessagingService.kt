/*
 * Turns incoming Firebase Cloud Messaging pushes into stored records and on-screen notifications.
 * A message with a non-empty data map goes through handleDataMessage. That method reads a JSON
 * string under "custom", holding an object "a" of ids, beside top-level "title" and "alert" keys.
 * Pushes of type 1 are saved through DatabaseHandler, and every parsed push becomes an Intent to
 * SplashActivity that NotificationUtils shows. If the push has an "image" value, the picture
 * variant is used. Notification-only messages reach handleNotification, and new tokens are only
 * logged.
 */
package com.melviren.android.firebase

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melviren.android.activity.SplashActivity
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.notification.News

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data is checked first, so a message carrying both a data map and a notification takes
        // only the data path.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")

            // Each entry of the data map becomes a string-valued key in the JSONObject built from
            // it.
            handleDataMessage(remoteMessage.data)
        } else if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
            handleNotification(remoteMessage.notification)
        }
    }

    /**
     * Called when a new registration token is generated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }

    /**
     * Has an empty body, so a notification-only message posts nothing from this class.
     */
    private fun handleNotification(notification: RemoteMessage.Notification?) {
    }

    private fun handleDataMessage(data: Map<String, String>) {
        try {
            val json = JSONObject(data)

            // Parse the custom payload
            val aps = json.optString("custom")
            // optString gives "" when "custom" is absent, and JSONObject("") throws a
            // JSONException, which is caught below and ends the push with nothing shown.
            val jsonObject = JSONObject(aps)
            // getJSONObject throws if "a" is missing, while the optString reads below yield "" for
            // absent keys.
            val aJsonObject = jsonObject.getJSONObject("a")
            // "u" is read from the outer custom object, not from "a".
            val push_data = jsonObject.optString("u")
            val shop_id = aJsonObject.optString("shop_id")
            val coupon_id = aJsonObject.optString("coupon_id")
            val combo_id = aJsonObject.optString("combo_id")
            val order_status = aJsonObject.optString("order_status")
            val order_id = aJsonObject.optString("order_id")
            val preorder_id = aJsonObject.optString("pre_order_id")
            val link_url = aJsonObject.optString("linkURL")
            val image_url = aJsonObject.optString("image")
            val push_type = aJsonObject.optString("type")
            // Title and alert come from the top-level data map, not from the custom payload.
            val title = json.optString("title")
            val message = json.optString("alert")
            val iconUrl = json.optString("bicon")?.toString() ?: null

            Log.e(TAG, "push data: $push_data")
            Log.e(TAG, "push data: $title")
            Log.e(TAG, "push data: $message")
            Log.e(TAG, "push data: $combo_id")
            Log.e(TAG, "push data: $order_id")
            Log.e(TAG, "push data: $coupon_id")
            Log.e(TAG, "push data: $order_status")
            Log.e(TAG, "push data: $push_type")
            Log.e(TAG, "push data: $shop_id")
            Log.e(TAG, "push data: $link_url")

            // Uses a 12-hour clock with an AM/PM marker in the default locale; this string travels
            // only as an intent extra.
            val currentDateandTime = SimpleDateFormat("dd/MM/yyyy hh:mm a").format(Date())


            // toIntOrNull accepts "1" and "01" but not " 1" or "", so only a numeric type of one
            // is stored.
            if (push_type != null && push_type.toIntOrNull() == 1) {
                val db = DatabaseHandler(this)
                val allDataFromDatabase = ApiUtils.getCurrentDateStamp() + " " + ApiUtils.getCurrentTimeStamp()
                // Passes the title, the current date-time string and the message, and a result of
                // 0 means the record is saved.
                val isNotiContains = db.NotificationContains(title, allDataFromDatabase, message)
                // Store only notifications that are not in the database yet
                if (isNotiContains == 0) {
                    db.addContact(News("", title, message, push_data, "",
                        order_id.toString(), "", order_status.toString(), push_type.toString(), (ApiUtils.getCurrentDateStamp() + " " + ApiUtils.getCurrentTimeStamp())))
                }
            }

            //Creating an intent for notification
            val intent = Intent(applicationContext, SplashActivity::class.java)
            // If SplashActivity is already on top, it receives this intent instead of a new
            // instance being started, and activities above an existing instance are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Every extra is a String, and fields missing from the push arrive as "".
            intent.putExtra("order_id", order_id.toString())
            intent.putExtra("title", title.toString())
            intent.putExtra("message", message.toString())
            intent.putExtra("currentDateandTime", currentDateandTime.toString())
            intent.putExtra("order_status", order_status.toString())
            intent.putExtra("type", push_type.toString())
            intent.putExtra("shop_id", shop_id.toString())
            intent.putExtra("coupon_id", coupon_id.toString())
            intent.putExtra("combo_id", combo_id.toString())
            intent.putExtra("linkURL", link_url.toString())
            intent.putExtra("pre_order_id", preorder_id.toString())

            // Show it, with the push's picture when it names one
            if (image_url.isNotEmpty()) {
                // image_url becomes the iconUrl of the picture variant, which downloads it after
                // the notification is first posted.
                showNotificationMessage(applicationContext, title, message, image_url, currentDateandTime, intent)
            } else {
                showNotificationMessage(applicationContext, title, message, currentDateandTime, intent)
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



    /**
     * Each call builds a fresh NotificationUtils, and failures are only printed.
     */
    private fun showNotificationMessage(context: Context, title: String, message: String, image: String, timeStamp: String, intent: Intent) {
        try {
            NotificationUtils(context).displayNotification(title, message, image, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNotificationMessage(context: Context, title: String, message: String, timeStamp: String, intent: Intent) {
        try {
            NotificationUtils(context).displayNotification(title, message, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = "MyFirebaseMessagingService"
    }
}
