/*
 * Drives a once-per-second countdown to dateTime on the home screen, showing whole days, hours and
 * minutes left in the launch layout. When the target has passed, or any step throws, the layout is
 * hidden.
 */
package com.melviren.android.activity.home

import android.util.Log
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date

class CountDownRunnable(private val screen: HomeMainScreen, private val dateFormat: String, private val dateTime: Date?) : Runnable {

    override fun run() {
        try {
            // Reposts itself before any other work, so the tick keeps running even when a later
            // step throws and the catch block hides the layout.
            screen.handler.postDelayed(this, 1000)
            val sdf = SimpleDateFormat(dateFormat)
            val currentTime = Date()

            Log.e("Tiime1_time", currentTime.time.toString())


            Log.e("Tiime1", currentTime.toString())

            // A null dateTime makes after() throw, so the catch block hides the layout.
            if (!currentTime.after(dateTime)) {
                screen.activityHomeScreenBinding.launchLayout.visibility = View.VISIBLE
                val diff = dateTime!!.time - currentTime.time
                // Example: diff 90,061,000 ms gives days 1, hours 25 % 24 = 1 and minutes 1501 %
                // 60 = 1.
                val days = diff / (24 * 60 * 60 * 1000)
                val hours = diff / (60 * 60 * 1000) % 24
                val minutes = diff / (60 * 1000) % 60
                screen.activityHomeScreenBinding.days.text = String.format("%02d", days)
                screen.activityHomeScreenBinding.hours.text = String.format("%02d", hours)
                screen.activityHomeScreenBinding.minutes.text = String.format("%02d", minutes)
            } else {
                screen.activityHomeScreenBinding.launchLayout.visibility = View.GONE
                if (screen.handler != null && screen.runnable != null) {
                    // This cancels only what is posted as screen.runnable, so this instance stops
                    // only if that field holds it.
                    screen.handler.removeCallbacks(screen.runnable!!)
                }
            }
        } catch (e: Exception) {
            screen.activityHomeScreenBinding.launchLayout.visibility = View.GONE;
            e.printStackTrace()
        }
    }

}
