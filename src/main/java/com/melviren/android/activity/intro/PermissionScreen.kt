/*
 * Works out what to show before moving on to LoadingLocationScreen. It checks network access
 * first, then the fine-location permission, then whether the GPS or network location provider is
 * on. Each check updates the title, image and message and sets the flags location_status and
 * gps_status. loadScreen then reads those flags to build a boolean "gps" extra and finishes the
 * screen, so the flags must be set before it runs. Without network, a no-internet dialog waits for
 * a connection and re-runs the permission check on the UI thread. onActivityResult and
 * onRequestPermissionsResult are further entry points that end in the same provider check or in
 * loadScreen.
 */
package com.melviren.android.activity.intro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.melviren.android.R
import com.melviren.android.activity.location.LoadingLocationScreen
import com.melviren.android.databinding.ActivityPermissionConfirmBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import java.io.IOException
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class PermissionScreen : AppCompatActivity() {

    private lateinit var activityPermissionConfirmBinding: ActivityPermissionConfirmBinding
    /**
     * Elapsed-realtime milliseconds of the last click accepted by isOpenRecently.
     */
    private var mLastClickTime: Long = 0


    /**
     * Set by buildGoogleApiClient or onActivityResult before loadScreen reads it. It only reaches
     * the "gps" extra when location_status is true.
     */
    var gps_status: Boolean = false
    /**
     * True once ACCESS_FINE_LOCATION is seen as granted. loadScreen uses it to choose which flag
     * goes into the extra.
     */
    var location_status: Boolean = false
    /**
     * Only onActivityResult matches this code. The permission request uses its own literal 99.
     */
    private val REQUEST_CODE = 1001
    var appPreferences: AppPreferences? = null

    // Debounces clicks made within one second of each other
    fun isOpenRecently(): Boolean {
        // Same one-second rule as the intro screen: a rejected tap does not move mLastClickTime,
        // so the window counts from the last accepted click.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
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

        // Runs once per onCreate. A recreated activity repeats the whole check chain.
        checkPermissionSetting()
    }

    private fun checkPermissionSetting() {

        // Network state is sampled once here. Later changes are seen only through the dialog's
        // connection callback.
        val connected = ApiUtils.hasNetwork(this)
        if (connected) {

            val permission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // A granted permission goes on to the provider check. A denied one shows a message and
            // still moves on through loadScreen with the "gps" extra false.
            if (permission == PackageManager.PERMISSION_GRANTED) {
                location_status = true
                buildGoogleApiClient()
            } else {
                location_status = false
                activityPermissionConfirmBinding.name.text = "Location Permission Need to Enable"
                activityPermissionConfirmBinding.image.setImageResource(R.mipmap.ic_launcher_round)
                activityPermissionConfirmBinding.message.text =
                    "Please enable your location permission in your setting."

                loadScreen()
            }


        } else {
            // Passing lifecycle lets the dialog follow this activity's lifecycle. The callback
            // below is the only way out of this branch.
            val builder= NoInternetDialogSignal.Builder(this, lifecycle)
            builder.apply {
                dialogProperties.apply {

                    setConnectionCallback(object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // Reports of a lost connection are ignored, so only a restored
                            // connection re-runs the check. View updates go through runOnUiThread
                            // because they touch the binding.
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                val permission = ContextCompat.checkSelfPermission(
                                    this@PermissionScreen,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )

                               if (permission == PackageManager.PERMISSION_GRANTED) {
                                    // As on the connected path, location_status is set before
                                    // buildGoogleApiClient because loadScreen reads it.
                                    location_status = true
                                    buildGoogleApiClient()

                                } else {
                                    // On this path a denied permission only updates the texts.
                                    // location_status is not changed and loadScreen is not called,
                                    // so the screen stays open.
                                    activityPermissionConfirmBinding.name.text = "Location Permission Need to Enable"
                                    activityPermissionConfirmBinding.image.setImageResource(R.mipmap.ic_launcher_round)
                                    activityPermissionConfirmBinding.message.text = "Please enable your location permission in your setting."
                                }
                            }

                        }
                    })
                    // The user cannot dismiss the dialog, so it stays up until a connection
                    // returns.
                    setCancelable(false)

                    setNoInternetConnectionTitle("No Internet")
                    setNoInternetConnectionMessage("Check your Internet connection and try again")
                    setShowInternetOnButtons(true)
                    setPleaseTurnOnText("Please turn on")
                    setWifiOnButtonText("Wifi")
                    setMobileDataOnButtonText("Mobile data")

                    setOnAirplaneModeTitle("No Internet")
                    setOnAirplaneModeMessage("You have turned on the airplane mode.")
                    setPleaseTurnOffText("Please turn off")
                    setAirplaneModeOffButtonText("Airplane mode")
                    setShowAirplaneModeOffButtons(true)
                }
            }.build()

            // These texts sit behind the dialog and explain why the flow has paused.
            activityPermissionConfirmBinding.name.text = "No Internet Connection"
            activityPermissionConfirmBinding.image.setImageResource(R.drawable.network)
            activityPermissionConfirmBinding.message.text =
                "Please enable your internet in your setting."
        }

    }

        @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a RESULT_CANCELED return for REQUEST_CODE. Any other code or result leaves
        // the screen unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            val status = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            // A non-null provider list from Settings.Secure counts as location being on.
            // location_status is not touched here, so loadScreen uses whatever value was set
            // earlier.
            if (status != null) {
                gps_status = true

                activityPermissionConfirmBinding.name.text =
                    "Both Location Permission and GPS Enabled"
                activityPermissionConfirmBinding.image.setImageResource(R.mipmap.ic_launcher_round)
                activityPermissionConfirmBinding.message.text =
                    "Your Location Permission and GPS Connections both are enabled."
                loadScreen()
            } else {
                gps_status = false

                activityPermissionConfirmBinding.name.text = "No GPS Enabled"
                activityPermissionConfirmBinding.image.setImageResource(R.mipmap.ic_launcher_round)
                activityPermissionConfirmBinding.message.text =
                    "Your GPS Connections is currently not available, Please check or try again."

                loadScreen()
            }
        }
    }


    /**
     * Despite its name, this creates no client. It only asks LocationManager which providers are
     * enabled, then calls loadScreen.
     */
    private fun buildGoogleApiClient() {

        val lm = getSystemService(LOCATION_SERVICE) as LocationManager
        try {
            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // Location counts as available if either provider is on. For example, GPS off with the
            // network provider on still sets gps_status true.
            if (!gpsEnabled && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                gps_status = false

                activityPermissionConfirmBinding.name.text = "No GPS Enabled"
                activityPermissionConfirmBinding.image.setImageResource(R.mipmap.ic_launcher_round)
                activityPermissionConfirmBinding.message.text =
                    "Your GPS Connections is currently not available, Please check or try again."

                loadScreen()
            } else {
                gps_status = true

                activityPermissionConfirmBinding.name.text =
                    "Both Location Permission and GPS are Enabled"
                activityPermissionConfirmBinding.image.setImageResource(R.mipmap.ic_launcher_round)
                activityPermissionConfirmBinding.message.text =
                    "Your Location Permission and GPS Connections both are enabled."
                loadScreen()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    private fun loadScreen() {
        // Both branches open LoadingLocationScreen and differ only in the extra's value. The extra
        // is true only when both flags are true. For example, permission granted with providers
        // off sends false, and permission denied sends location_status, which is false.
        if (location_status) {
            val intent = Intent(this, LoadingLocationScreen::class.java)
            intent.putExtra("gps", gps_status)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            val intent = Intent(this, LoadingLocationScreen::class.java)
            intent.putExtra("gps", location_status)
            startActivity(intent)
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    /**
     * Requests ACCESS_FINE_LOCATION with code 99, but only while it is not granted. The answer
     * arrives in onRequestPermissionsResult.
     */
    private fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                99
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 99) {
            // An empty grantResults counts as not granted. A grant runs the provider check, but
            // location_status is not set here.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient()
            }
        }
    }


}
