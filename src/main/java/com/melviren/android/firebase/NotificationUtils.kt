/*
 * Builds and posts one high-priority notification under a fixed id and channel, and also plays a
 * raw sound resource through MediaPlayer. There are two variants: a picture-style one that, after
 * posting, starts a background task to download an image and repost, and a big-text one with no
 * follow-up. The builder, picture style, bitmap and manager live in fields, so the background task
 * reuses what the picture variant has just set up. It must therefore start only after that setup.
 * Because the id is constant, each new notification replaces the one shown before.
 */
package com.melviren.android.firebase

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.text.Html

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.melviren.android.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * mContext supplies resources, the notification service and the context for the PendingIntent.
 */
class NotificationUtils(private val mContext: Context) {
    var mp: MediaPlayer?=null
    /**
     * Set by the picture variant and modified later by the background task before the repost.
     */
    var bigPictureStyle: BigPictureStyle? = null
    /**
     * Filled by getBitmapFromURL instead of being returned, and stays null if decoding fails.
     */
    var bitmap: Bitmap? = null
    var notification: Notification? = null
    var mBuilder: NotificationCompat.Builder? = null
    var mNotificationManager: NotificationManager? = null
    fun displayNotification(title: String?, message: String?, iconUrl: String?, intent: Intent?) {
        // Request code 0 with FLAG_UPDATE_CURRENT makes a matching pending intent take the newest
        // extras. FLAG_ONE_SHOT lets it be sent only once, and FLAG_IMMUTABLE stops other apps
        // from filling it in.
        val pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mBuilder = NotificationCompat.Builder(mContext, CHANNEL_ID)
        bigPictureStyle = BigPictureStyle()
        // Backslashes are stripped, so a title of It\'s here shows as It's here.
        bigPictureStyle!!.setBigContentTitle(title.toString().replace("\\", ""))
        // The summary is parsed as HTML and flattened to text, so tags such as <b> drop out. The
        // content text set below only loses backslashes.
        bigPictureStyle!!.setSummaryText(Html.fromHtml(message.toString().replace("\\", "")).toString())
        try {
            // This one resource URI drives the MediaPlayer, the builder sound and the channel
            // sound.
            val notificationSound = Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.notification)

            // MediaPlayer.create returns null when creation fails, and the mp!! below then throws
            // into the outer catch, so nothing is posted.
            mp = MediaPlayer.create(mContext, notificationSound)
            if(mp!!.isPlaying) {
                mp!!.stop()
                mp!!.reset()
            }


            mp!!.start()

            // setOnlyAlertOnce keeps later reposts under the same id, such as the image update,
            // from sounding again.
            notification = mBuilder!!.setSmallIcon(R.drawable.notifi_box)
                    .setTicker(title.toString().replace("\\", ""))
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setContentTitle(title.toString().replace("\\", ""))
                    .setContentIntent(pendingIntent)
                    .setStyle(bigPictureStyle)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentText(message.toString().replace("\\", ""))
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                    .setChannelId(CHANNEL_ID)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setLights(Color.GREEN, 5000, 5000)
                    .setOnlyAlertOnce(true)
                    .build()
            mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is rebuilt on every call. Once a channel exists, Android keeps its
            // original importance and sound, and later calls only update its name and description.
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.description = CHANNEL_NAME
            // The lock screen shows that a notification exists but hides its content.
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.setSound(notificationSound, audioAttributes)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.setShowBadge(false)
            if (mNotificationManager != null)  {
                mNotificationManager!!.createNotificationChannel(notificationChannel)
            }
            // The fixed id replaces any notification this class posted earlier.
            mNotificationManager!!.notify(NOTIFICATION_ID, notification)
            // The image is fetched after posting, so the text appears without waiting for the
            // download.
            updateNotiImage(iconUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The big-text variant keeps its style local, since nothing updates it after posting.
     */
    fun displayNotification(title: String?, message: String?, intent: Intent?) {
        val pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mBuilder = NotificationCompat.Builder(mContext, CHANNEL_ID)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.setBigContentTitle(title.toString().replace("\\", ""))
        bigTextStyle.setSummaryText(Html.fromHtml(message.toString().replace("\\", "")).toString())
        try {
            val notificationSound = Uri.parse("android.resource://" + mContext.packageName + "/" + R.raw.notification)
            mp = MediaPlayer.create(mContext, notificationSound)
            if(mp!!.isPlaying) {
                mp!!.stop()
                mp!!.reset()
            }
            mp!!.start()

            notification = mBuilder!!.setSmallIcon(R.drawable.notifi_box)
                    .setTicker(title.toString().replace("\\", ""))
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setSound(notificationSound)
                    .setContentTitle(title.toString().replace("\\", ""))
                    .setContentIntent(pendingIntent)
                    .setStyle(bigTextStyle)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentText(message.toString().replace("\\", ""))
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
                    .setChannelId(CHANNEL_ID)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setLights(Color.GREEN, 5000, 5000)
                    .setOnlyAlertOnce(true)
                    .build()
            mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.GREEN
            notificationChannel.description = CHANNEL_NAME
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.setSound(notificationSound, audioAttributes)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.setShowBadge(false)
            if (mNotificationManager != null)  {
                mNotificationManager!!.createNotificationChannel(notificationChannel)
            }
            mNotificationManager!!.notify(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Spaces are encoded, so "a b.png" becomes "a%20b.png". A null src throws a
     * NullPointerException, not an IOException, so it reaches the caller's catch. This does
     * network work and is only called from the background task.
     */
    private fun getBitmapFromURL(src: String?) {
        try {
            val newSrc = src!!.replace(" ", "%20")
            val url = FirebasePerfUrlConnection.instrument(URL(newSrc)
                    .openConnection()) as HttpURLConnection
            url.doInput = true
            url.connect()
            val input = url.inputStream
            bitmap = BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun updateNotiImage(iconUrl: String?) {
        @SuppressLint("StaticFieldLeak")
        @Suppress("DEPRECATION")
        val updateImageAsync = object : AsyncTask<String, String, String?>() {
            // Runs off the main thread, so the blocking download is allowed here.
            override fun doInBackground(vararg params: String): String? {
                try {
                    getBitmapFromURL(iconUrl)

                    // The builder still holds everything set in displayNotification, so only the
                    // icons change.
                    mBuilder!!.setLargeIcon(bitmap)
                    mBuilder!!.setSmallIcon(R.drawable.notifi_box)

                    // The builder keeps this same style object from setStyle, so the picture set
                    // here appears in the next build.
                    bigPictureStyle!!.bigPicture(bitmap)
                    bigPictureStyle!!.bigLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.drawable.notifi_box))
                    // Reposts under the same id, replacing the text-only notification with the
                    // picture version.
                    mNotificationManager!!.notify(NOTIFICATION_ID, mBuilder!!.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }

            override fun onPostExecute(str: String?) {
                // Runs on the main thread after the background step and posts again whether or not
                // the download succeeded.
                mNotificationManager!!.notify(NOTIFICATION_ID, mBuilder!!.build())
                super.onPostExecute(str)
            }
        }
        // Starts with no params, because the URL is taken from the enclosing iconUrl.
        updateImageAsync.execute()
    }



    companion object {
        /**
         * A single constant id means at most one notification from this class is visible at a
         * time.
         */
        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "Knock Knock"
        private const val CHANNEL_NAME = "Knock Knock Notification"
    }

}
