/*
 * Shows the permission-confirm layout with a working back button, and when there is no active
 * network it replaces the title, image and message with a no-internet notice. When the device is
 * online, the layout keeps the content it was inflated with. The connection is checked only once,
 * during onCreate, so the notice does not update if the network comes back later.
 */
package com.melviren.android.activity.intro

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.databinding.ActivityPermissionConfirmBinding
import com.melviren.android.utils.AppPreferences

class InternetCheckScreen: AppCompatActivity() {
    private lateinit var appPreferences: AppPreferences
    private lateinit var activityPermissionConfirmBinding: ActivityPermissionConfirmBinding
    private var mLastClickTime: Long = 0
    private val REQUEST_CODE = 1001

    /**
     * Double-tap guard: it returns true when read within 1000 ms of the last read that returned
     * false, and it only resets the timestamp on false. For example, reads at 5000 ms and 5400 ms
     * return false then true, and a read at 6100 ms returns false again.
     */
    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityPermissionConfirmBinding = ActivityPermissionConfirmBinding.inflate(layoutInflater)
        setContentView(activityPermissionConfirmBinding.root)
        appPreferences = AppPreferences(this)


        activityPermissionConfirmBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        checkPermissionSetting()
    }

    private fun checkPermissionSetting() {
        // The view texts are set only in the offline case, so an online start shows the layout's
        // default title, image and message.
        if(!isNetworkConnected){
            activityPermissionConfirmBinding.name.text = "No Internet Connection"
            activityPermissionConfirmBinding.image.setImageResource(R.drawable.network)
            activityPermissionConfirmBinding.message.text = "Please enable your internet in your setting."
        }
    }

    private val isNetworkConnected: Boolean
        private get() {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // The device counts as online only if there is an active network and it reports itself
            // as connected.
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
        }
}
