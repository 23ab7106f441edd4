/*
 * Hosts a service's shop list. On a first start, onCreate puts a HomeFragment into home_fragments,
 * either at once when online or, when offline, after the no-internet dialog reports a connection.
 * A recreated activity skips both paths because the fragment manager restores the fragment. Back
 * finishes the screen with a slide animation.
 */
package com.melviren.android.activity.home.shop

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.databinding.FragmentServiceHomeBinding
import com.melviren.android.fragment.HomeFragment
import com.melviren.android.json.ApiUtils.hasNetwork
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * A service's shop list, opened from the home services (HomeServicesAdapter stores SERVICE_ID and
 * SERVICE_NAME first). The list itself is HomeFragment, put in the home_fragments container.
 */
class ServicesActivity : AppCompatActivity() {
    private lateinit var fragmentServiceHomeBinding: FragmentServiceHomeBinding

    /**
     * Back does not call super; it finishes directly and then replaces the exit transition with
     * the slide pair.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        fragmentServiceHomeBinding = FragmentServiceHomeBinding.inflate(layoutInflater)
        setContentView(fragmentServiceHomeBinding.root)

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // The network check decides the first load. While offline, nothing is put into
            // home_fragments until the dialog's callback runs.
            if (hasNetwork(this)) {
                loadServiceShops()
            } else {
                val builder = NoInternetDialogSignal.Builder(this@ServicesActivity, lifecycle)
                val dialogPropertiesSignal = builder.dialogProperties
                dialogPropertiesSignal.connectionCallback = object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        // The fragment transaction is posted to the UI thread, because it works on
                        // the fragment manager and the views.
                        runOnUiThread {
                            // The findFragmentById check stops a repeated connection report from
                            // replacing a fragment that is already loaded.
                            if (hasActiveConnection &&
                                supportFragmentManager.findFragmentById(R.id.home_fragments) == null
                            ) {
                                loadServiceShops()
                            }
                        }
                    }
                }
                // A non-cancelable dialog cannot be closed with back or an outside tap, so the
                // user stays on it while offline.
                dialogPropertiesSignal.cancelable = false
                dialogPropertiesSignal.noInternetConnectionTitle = "No Internet"
                dialogPropertiesSignal.noInternetConnectionMessage =
                    "Check your Internet connection and try again"
                dialogPropertiesSignal.showInternetOnButtons = true
                dialogPropertiesSignal.pleaseTurnOnText = "Please turn on"
                dialogPropertiesSignal.wifiOnButtonText = "Wifi"
                dialogPropertiesSignal.mobileDataOnButtonText = "Mobile data"
                dialogPropertiesSignal.onAirplaneModeTitle = "No Internet"
                dialogPropertiesSignal.onAirplaneModeMessage = "You have turned on the airplane mode."
                dialogPropertiesSignal.pleaseTurnOffText = "Please turn off"
                dialogPropertiesSignal.airplaneModeOffButtonText = "Airplane mode"
                dialogPropertiesSignal.showAirplaneModeOffButtons = true
                builder.build()
            }
        }
    }

    /**
     * Replaces whatever is in home_fragments with a new HomeFragment. commit schedules the
     * transaction; it does not run it at once.
     */
    private fun loadServiceShops() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.home_fragments, HomeFragment())
            .commit()
    }
}
