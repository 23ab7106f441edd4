/*
 * Runs the launch step that turns a device location into a saved home address and then opens
 * either HomeMainScreen or SelectLocation. onCreate clears per-session preferences and requests
 * app configuration into AppPreferences. It starts a location client only when the launching
 * intent's gps extra is true, and it posts a 5 second check that routes onward if no location has
 * been handled. A fix flows through currentLocation, LoadCurrentLocation, loadAddressFromHelper
 * and fetchLocationfromGPS, and most outcomes end in loadServices, which waits 500 ms and then
 * navigates or shows a no-internet dialog that retries on reconnect. The MAP_GPS preference is the
 * shared guard: it is false at start and set true as soon as a route is chosen, so later fixes are
 * ignored and the 5 second check does not route again.
 */
package com.melviren.android.activity.location

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.example.easywaylocation.EasyWayLocation
import com.example.easywaylocation.GetLocationDetail
import com.example.easywaylocation.Listener
import com.example.easywaylocation.LocationData
import com.google.android.gms.location.LocationRequest
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.databinding.ActivityLocationSelectBgBinding
import com.melviren.android.firebase.NotificationUtils
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.services.splash.LocationServices
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import com.squareup.picasso.Picasso

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Serves as its own location Listener and address callback, so EasyWayLocation and
 * GetLocationDetail are both constructed with this activity as the receiver.
 */
class LoadingLocationScreen : AppCompatActivity(), Listener, LocationData.AddressCallBack {

    private val servicesArrayList = ArrayList<LocationServices>()
    /**
     * Assigned at the start of onCreate, before any callback, observer or posted task can read it.
     */
    lateinit var appPreferences: AppPreferences
    /**
     * Set only by a fix that arrives while MAP_GPS is false; the 5 second check in onCreate treats
     * null as no fix yet.
     */
    var currentLocation: Location? = null
    private var easyWayLocation: EasyWayLocation? = null
    private var getLocationDetail: GetLocationDetail? = null
    /**
     * Copied from the launching intent's "gps" extra, defaulting to false; true is the only case
     * in which onCreate or buildGoogleApiClient creates a location client.
     */
    var GPS_STATUS = false
    /**
     * Set when onCreate shows the no-internet dialog so the 5 second check does not build a second
     * one; the dialogs built by loadServices do not set it.
     */
    private var noInternetDialogShown = false
    override fun locationOn() {
        Log.v("TAG", "Location is ON")
    }

    /**
     * Fixes are ignored once MAP_GPS is true, so only a fix that arrives before a route is chosen
     * is geocoded; any later periodic fix does nothing.
     */
    override fun currentLocation(location: Location) {
        if (!appPreferences.getBool("MAP_GPS")) {
            currentLocation = location
            LoadCurrentLocation(location)
        }
    }

    /**
     * Only logs; currentLocation stays null, so the 5 second check in onCreate routes onward if it
     * has not run yet.
     */
    override fun locationCancelled() {
        Log.v("TAG", "Location Cancelled")
    }

    companion object {
        /**
         * The only request code handled in onRequestPermissionsResult; results for any other code
         * are passed to the superclass and otherwise ignored.
         */
        const val MY_PERMISSIONS_REQUEST_LOCATION = 99

        /**
         * Formats the current time with the default locale as 24-hour hours, minutes and an AM/PM
         * marker, so 14:05 in an English locale gives "14:05 PM".
         */
        fun getCurrentTimeStamp(): String {
            val simpleDateFormat = SimpleDateFormat("HH:mm a")
            return simpleDateFormat.format(Date())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5 is forwarded to EasyWayLocation; every other code reaches only the
        // superclass.
        if (requestCode == 5) {
            easyWayLocation!!.onActivityResult(resultCode)
        }
    }

    override fun onResume() {
        super.onResume()
        // Updates are started here rather than in onCreate, so they begin after creation and start
        // again after each pause.
        if (easyWayLocation != null) easyWayLocation?.startLocation()
        // Each access constructs a new NotificationUtils and reads its mp; when a player is found
        // it is stopped only if playing and then reset, and the same sequence runs in onStart and
        // onPause.
        if (NotificationUtils(this).mp != null) {
            if (NotificationUtils(this).mp!!.isPlaying) {
                NotificationUtils(this).mp!!.stop()
            }
            NotificationUtils(this).mp!!.reset()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startLocation in onResume.
        if (easyWayLocation != null) easyWayLocation!!.endUpdates()
        if (NotificationUtils(this).mp != null) {
            if (NotificationUtils(this).mp!!.isPlaying) {
                NotificationUtils(this).mp!!.stop()
            }
            NotificationUtils(this).mp!!.reset()
        }
    }

    override fun onStart() {
        super.onStart()
        if (NotificationUtils(this).mp != null) {
            if (NotificationUtils(this).mp!!.isPlaying) {
                NotificationUtils(this).mp!!.stop()
            }
            NotificationUtils(this).mp!!.reset()
        }
    }

    /**
     * Assigned in onCreate; the geocoding branches and the header image load write into its views.
     */
    lateinit var activityLocationSelectBgBinding: ActivityLocationSelectBgBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature has to come before setContentView, because Android refuses window
        // features requested after content has been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityLocationSelectBgBinding = ActivityLocationSelectBgBinding.inflate(layoutInflater)
        setContentView(activityLocationSelectBgBinding.root)
        // MAP_GPS starts false so location callbacks are accepted; the other keys clear tip,
        // coupon, offer, deal and home-location choices so each launch begins without them.
        appPreferences = AppPreferences(this)
        appPreferences.setBool("MAP_GPS", false)
        appPreferences.setFloat("TIP_CHARGES", 0.0f)
        appPreferences.setStr("OPT", "0")
        appPreferences.setBool("HOME_USER_LOCATION_SELECT", false)
        appPreferences.setStr("HOME_USER_LAT", "")
        appPreferences.setStr("HOME_USER_LONG", "")
        appPreferences.setFloat("Coupon_Applied", 0.0f)
        appPreferences.setInt("SELECT_COUPON_ID", 0)
        appPreferences.setInt("SELECT_COUPON_TYPE", 0)
        appPreferences.setStr("SELECT_COUPON", "")
        appPreferences.setStr("SELECT_OFFERS", "")
        appPreferences.setBool("OPT_Checked", false)
        appPreferences.setStr("DEAL_SELECTED", "0")
        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(this)
        // Logged on every onCreate, so a recreated activity logs app_open again.
        firebaseAnalytics.logEvent("app_open", null)
        // The address card stays hidden and the loader shows until fetchLocationfromGPS stores a
        // geocoded address.
        activityLocationSelectBgBinding.addressLayout1.visibility = View.GONE
        activityLocationSelectBgBinding.locationLoading.visibility = View.VISIBLE
        GPS_STATUS = intent.getBooleanExtra("gps", false)
        Log.e("GPS_STATUS", GPS_STATUS.toString())
        // Three starting paths: network with gps true waits for a fix; network with gps false
        // routes to SelectLocation; no network shows a blocking dialog and never creates a
        // location client.
        if (ApiUtils.hasNetwork(this)) {
            if (GPS_STATUS) {
                // Fixes are requested every 60000 ms (60 seconds) at balanced power accuracy;
                // startLocation is called later in onResume.
                val locationRequest = LocationRequest()
                locationRequest.interval = 60000L
                locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                easyWayLocation = EasyWayLocation(this, locationRequest, false, false, this)
                getLocationDetail = GetLocationDetail(this, this)
            } else {
                // MAP_GPS goes true first, so nothing location-driven can route later. With
                // New_AppLogin true, the (0.0, 0.0) call takes the no-location branch of
                // loadAddressFromHelper and reaches SelectLocation after loadServices waits 500
                // ms; otherwise SelectLocation opens at once.
                appPreferences.setBool("MAP_GPS", true)
                if (appPreferences.getBool("New_AppLogin"))
                    loadAddressFromHelper(0.0, 0.0)
                else {
                    startActivity(Intent(this, SelectLocation::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        } else {
            // The dialog is bound to this activity's lifecycle. When a connection is reported, its
            // callback switches to the UI thread, takes the no-location route to SelectLocation,
            // and sets MAP_GPS so the 5 second check does not route a second time.
            val connectivityDialogFullscreenSignal =
                NoInternetDialogSignal.Builder(this, lifecycle)
            val dialogProperties: DialogPropertiesSignal =
                connectivityDialogFullscreenSignal.dialogProperties
            dialogProperties.apply {
                connectionCallback = object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        if (hasActiveConnection) runOnUiThread {
                            try {
                                appPreferences.setBool(
                                    "HOME_USER_LOCATION_SELECT",
                                    false
                                )
                                loadServices(false)
                                appPreferences.setBool("MAP_GPS", true)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Non-cancelable, so the screen stays blocked until a connection is reported.
                cancelable = false
                noInternetConnectionTitle = "No Internet"
                noInternetConnectionMessage =
                    "Check your Internet connection and try again"
                showInternetOnButtons = true
                pleaseTurnOnText = "Please turn on"
                wifiOnButtonText = "Wifi"
                mobileDataOnButtonText = "Mobile data"


                onAirplaneModeTitle = "No Internet"
                onAirplaneModeMessage = "You have turned on the airplane mode."
                pleaseTurnOffText = "Please turn off"
                airplaneModeOffButtonText = "Airplane mode"
                showAirplaneModeOffButtons = true
            }

            // Marks the dialog as shown so the offline branch of the 5 second check skips building
            // another.
            noInternetDialogShown = true
            connectivityDialogFullscreenSignal.build()
        }
        // Runs on every path, including offline, and writes server configuration into preferences
        // whenever the response arrives.
        getAppUpdateProcess()
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        // Only logs whether fetching the FCM token succeeded; the token value itself is not read
        // here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(
                    "Carry",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }

            Log.w("Carry", "Fetching FCM registration token succeeded")
        }
        // getSystemService may return null, hence the safe call. Creating a channel whose id
        // already exists, as happens on each later launch, does not change its importance.
        val notificationManager = getSystemService(
            NotificationManager::class.java
        )
        notificationManager?.createNotificationChannel(
            NotificationChannel(
                "default_channel_id",
                "Default Channel",
                NotificationManager.IMPORTANCE_LOW
            )
        )
        // The no-argument Handler uses the main looper because onCreate runs on the main thread.
        // After 5000 ms the check routes onward only when the network is up, no fix has been
        // stored and MAP_GPS is still false. For example, gps true with no fix within 5 seconds
        // leads to SelectLocation, either through the New_AppLogin branch or directly through
        // loadServices(false).
        Handler().postDelayed(
            {
                // Every route calls finish(), so this stops the check from routing again after the
                // screen has already left.
                if (isFinishing) return@postDelayed
                if (ApiUtils.hasNetwork(this)) {
                    if (currentLocation == null) {
                        if (!appPreferences.getBool("MAP_GPS")) {
                            if (appPreferences.getBool("New_AppLogin"))
                                loadAddressFromHelper(0.0, 0.0)
                            else {
                                appPreferences.setBool(
                                    "HOME_USER_LOCATION_SELECT",
                                    false
                                )
                                loadServices(false)
                                appPreferences.setBool("MAP_GPS", true)
                            }
                        }
                    }
                } else if (!noInternetDialogShown) {
                    val connectivityDialogFullscreenSignal =
                        NoInternetDialogSignal.Builder(this, lifecycle)
                    val dialogProperties: DialogPropertiesSignal =
                        connectivityDialogFullscreenSignal.dialogProperties
                    dialogProperties.apply {
                        connectionCallback = object : ConnectionCallback {
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                if (hasActiveConnection) runOnUiThread {
                                    try {
                                        appPreferences.setBool(
                                            "HOME_USER_LOCATION_SELECT",
                                            false
                                        )
                                        loadServices(false)
                                        appPreferences.setBool("MAP_GPS", true)
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: IllegalArgumentException) {
                                        e.printStackTrace()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    } catch (e: IndexOutOfBoundsException) {
                                        e.printStackTrace()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        cancelable = false
                        noInternetConnectionTitle = "No Internet"
                        noInternetConnectionMessage =
                            "Check your Internet connection and try again"
                        showInternetOnButtons = true
                        pleaseTurnOnText = "Please turn on"
                        wifiOnButtonText = "Wifi"
                        mobileDataOnButtonText = "Mobile data"


                        onAirplaneModeTitle = "No Internet"
                        onAirplaneModeMessage = "You have turned on the airplane mode."
                        pleaseTurnOffText = "Please turn off"
                        airplaneModeOffButtonText = "Airplane mode"
                        showAirplaneModeOffButtons = true
                    }

                    connectivityDialogFullscreenSignal.build()
                }
            },
            5000
        ) // 5000 = 5sec
    }

    /**
     * Requests the app control configuration with the stored USERTOKEN and copies fields of
     * contentList into preference keys. A string field that is null or empty leaves the value
     * stored earlier untouched, so settings persist across launches when the server omits them.
     */
    private fun getAppUpdateProcess() {
        try {
            // Bound to this activity, so observe(this) below delivers results only while the
            // activity is at least started and stops at destroy.
            val viewModel = ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            viewModel.init()
            // getStr's result is converted with toString, so a missing value is sent as the text
            // null.
            val token = appPreferences.getStr("USERTOKEN").toString()
            viewModel.getAppControlAPI(this, token, appPreferences)
            val appControlAPILiveData = viewModel.getAppControlAPILiveData()
            // A null LiveData makes the !! throw here, and that exception is printed by the catch
            // blocks of this method.
            appControlAPILiveData!!.observe(this)
            { list ->

                if (list != null) {
                    // A response without contentList is skipped, since the observer runs outside
                    // this method's try block.
                    val contentList = list.contentList ?: return@observe
                    // Each string field below is written only when it is both non-null and
                    // non-empty.
                    if (contentList.termsConditions != null && contentList.termsConditions != "") {
                        appPreferences.setStr(
                            "termsConditions",
                            contentList.termsConditions
                        )
                    }
                    if (contentList.pickupDropImage != null && contentList.pickupDropImage != "") {
                        appPreferences.setStr(
                            "PICKUPDROPIMAGE",
                            contentList.pickupDropImage
                        )
                    }
                    if (contentList.uPIKey != null && contentList.uPIKey != "") {
                        appPreferences.setStr(
                            "UPIPAYEE",
                            contentList.uPIKey
                        )
                    }
                    // Unlike the string fields, connect_order_status is saved whenever it is
                    // non-null, as its text form.
                    if (contentList.connect_order_status != null) {
                        appPreferences.setStr(
                            "Connect_Status",
                            contentList.connect_order_status.toString()
                        )
                    }

                    if (contentList.upiMerchant != null && contentList.upiMerchant != "") {
                        appPreferences.setStr(
                            "UPIPAYEECODE",
                            contentList.upiMerchant
                        )
                    }
                    if (contentList.header_image != null && contentList.header_image != "") {

                        if (contentList.header_image.toString()
                                .contains("http://") or contentList.header_image.toString()
                                .contains("https://")
                        ) {
                            try {
                                Picasso.get().load(contentList.header_image.toString())
                                    .error(R.drawable.header_image)
                                    .fit().centerCrop().into(activityLocationSelectBgBinding.header,
                                        object : com.squareup.picasso.Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: Exception?) {
                                            }

                                        })
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    if (contentList.otp_message != null && contentList.otp_message != "") {
                        appPreferences.setStr(
                            "OTP_MSG",
                            contentList.otp_message
                        )
                    }
                    if (contentList.whatsapp != null && contentList.whatsapp != "") {
                        appPreferences.setStr(
                            "WHATSAPP",
                            contentList.whatsapp
                        )
                    }
                    if (contentList.mobile_number != null && contentList.mobile_number != "") {
                        appPreferences.setStr(
                            "mobile_number",
                            contentList.mobile_number
                        )
                    }
                    // GoogleMapKey is what fetchLocationfromGPS reads when the platform Geocoder
                    // is absent. Because this response arrives asynchronously, a launch with no
                    // key stored yet can reach geocoding before the key is saved.
                    if (contentList.mapKey != null && contentList.mapKey != "") {
                        appPreferences.setStr(
                            "GoogleMapKey",
                            contentList.mapKey
                        )
                    }
                    if (contentList.merchantID != null && contentList.merchantID != "") {
                        appPreferences.setStr(
                            "ProductionMerchantID",
                            contentList.merchantID
                        )
                    }
                    if (contentList.bucketAmount != null && contentList.bucketAmount != "") {
                        appPreferences.setStr(
                            "Bucket_Limit",
                            contentList.bucketAmount
                        )
                    }
                    if (contentList.minimum_wallet_order != null && contentList.minimum_wallet_order != "") {
                        appPreferences.setStr("minimum_wallet_order",contentList.minimum_wallet_order)
                    }
                    if (contentList.merchantKey != null && contentList.merchantKey != "") {
                        appPreferences.setStr(
                            "ProductionMerchantKey",
                            contentList.merchantKey
                        )
                    }
                    // Unlike the other keys, Cart_Limit is rewritten on every response, so a
                    // missing cartCount replaces any earlier limit.
                    if (contentList.cartCount != null && contentList.cartCount != "") {
                        appPreferences.setStr(
                            "Cart_Limit",
                            contentList.cartCount
                        )
                    } else {
                        appPreferences.setStr(
                            "Cart_Limit",
                            "25"
                        )
                    } // falls back to a cart limit of 25
                    if (contentList.facebook != null && contentList.facebook != "") {
                        appPreferences.setStr(
                            "FACEBOOK",
                            contentList.facebook
                        )
                    }
                    if (contentList.instagram != null && contentList.instagram != "") {
                        appPreferences.setStr(
                            "INSTAGRAM",
                            contentList.instagram
                        )
                    }
                    if (contentList.paytmid != null && contentList.paytmid != "") {
                        appPreferences.setStr(
                            "paytmid",
                            contentList.paytmid
                        )
                    }
                    if (contentList.paytmkey != null && contentList.paytmkey != "") {
                        appPreferences.setStr(
                            "paytmkey",
                            contentList.paytmkey
                        )
                    }
                    if (contentList.preOrderImage != null && contentList.preOrderImage != "") {
                        appPreferences.setStr(
                            "PreOrderImage",
                            contentList.preOrderImage
                        )
                    }
                    if (contentList.dealOfTheDayBanner != null && contentList.dealOfTheDayBanner != "") {
                        appPreferences.setStr(
                            "DEAL_DAY",
                            contentList.dealOfTheDayBanner
                        )
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Navigates after a 500 ms delay and checks the network at that moment. location_status true
     * opens HomeMainScreen with position 1, and false opens SelectLocation; both finish this
     * screen with a slide transition. Callers set MAP_GPS true right after this returns, so the
     * flag is already true before the delayed navigation runs. Offline, it shows a non-cancelable
     * dialog whose callback calls loadServices again with the same flag.
     */
    fun loadServices(location_status: Boolean) {
        Handler().postDelayed(
            {
                if (ApiUtils.hasNetwork(this)) {
                    try {
                        if (location_status) {
                            startActivity(
                                Intent(this, HomeMainScreen::class.java)
                                    .putExtra("position", 1)
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    SelectLocation::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val connectivityDialogFullscreenSignal =
                        NoInternetDialogSignal.Builder(this, lifecycle)
                    val dialogProperties: DialogPropertiesSignal =
                        connectivityDialogFullscreenSignal.dialogProperties
                    dialogProperties.apply {
                        connectionCallback = object : ConnectionCallback {
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                // A report of no connection is ignored; only a reconnect retries,
                                // and the retry again waits 500 ms and checks the network.
                                if (!hasActiveConnection) return
                                try {
                                    loadServices(location_status)
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: IllegalArgumentException) {
                                    e.printStackTrace()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } catch (e: IndexOutOfBoundsException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        cancelable = false
                        noInternetConnectionTitle = "No Internet"
                        noInternetConnectionMessage =
                            "Check your Internet connection and try again"
                        showInternetOnButtons = true
                        pleaseTurnOnText = "Please turn on"
                        wifiOnButtonText = "Wifi"
                        mobileDataOnButtonText = "Mobile data"


                        onAirplaneModeTitle = "No Internet"
                        onAirplaneModeMessage = "You have turned on the airplane mode."
                        pleaseTurnOffText = "Please turn off"
                        airplaneModeOffButtonText = "Airplane mode"
                        showAirplaneModeOffButtons = true
                    }

                    connectivityDialogFullscreenSignal.build()

                }
            }, 500
        )
    }

    /**
     * Returns true only when ConnectivityManager reports an active network that is also connected.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * A non-null fix is geocoded only while MAP_GPS is false, and getAddress is also called with
     * the same coordinates; locationData, this class's AddressCallBack method, has an empty body.
     * A null fix is treated like (0.0, 0.0) and leads to SelectLocation.
     */
    private fun LoadCurrentLocation(location: Location?) {
        if (location != null) {
            if (!appPreferences.getBool("MAP_GPS")) {
                loadAddressFromHelper(location.latitude, location.longitude)
                getLocationDetail!!.getAddress(location.latitude, location.longitude, "xyz")
            }
        } else {
            loadAddressFromHelper(0.0, 0.0)
        }
    }

    override fun locationData(locationData: LocationData) {
    }

    /**
     * A coordinate of exactly 0.0 on either axis counts as no location: (12.5, 0.0) takes the else
     * branch to SelectLocation, while (12.5, 77.6) is geocoded. The else branch clears
     * HOME_USER_LOCATION_SELECT, routes, and marks MAP_GPS true.
     */
    fun loadAddressFromHelper(latitude: Double, longitude: Double) {
        if (latitude != 0.0 && longitude != 0.0) {
            fetchLocationfromGPS(latitude, longitude)
        } else {
            appPreferences.setBool("HOME_USER_LOCATION_SELECT", false)
            loadServices(false)
            appPreferences.setBool("MAP_GPS", true)
        }
    }

    /**
     * Resolves coordinates to an address and saves it into preferences. It uses the platform
     * Geocoder when one is present, and otherwise ReverseGeocoding with the stored GoogleMapKey.
     * An empty or failed lookup goes to SelectLocation. If the key is missing or empty on a device
     * without a Geocoder, nothing happens and the 5 second watchdog in onCreate is the only
     * remaining path.
     */
    fun fetchLocationfromGPS(latitude: Double, longitude: Double) {
        // This try covers only building the geocoder and starting the thread; the lookups run
        // later on their own threads, and their exceptions are caught there and treated as no
        // result.
        try {
            if (Geocoder.isPresent()) {
                val geocoder = Geocoder(
                    this
                )
                // Geocoder.getFromLocation does blocking I/O, so it runs on a worker thread. An
                // exception there is printed and taken as no result.
                Thread {
                val answers = try {
                    // At most one result is requested, so answers[0] is the only address used.
                    geocoder.getFromLocation(
                        latitude, longitude, 1
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The result is handled on the UI thread because the branch below writes to views
                // and starts navigation.
                runOnUiThread {

                if (answers != null && answers.isNotEmpty()) {
                    val address = answers[0]
                    val output = StringBuilder()
                    // maxAddressLineIndex is -1 when the address has no lines, which makes the
                    // range empty. Lines are joined with no separator, so "12 Hill Rd" and
                    // "Riverton" become "12 Hill RdRiverton".
                    for (i in 0..address.maxAddressLineIndex)
                        output.append(address.getAddressLine(i))
                    Log.e("Carry", output.toString())

                    // MAP_GPS is set before anything else, so a fix arriving during the 500 ms
                    // navigation delay is ignored by currentLocation.
                    appPreferences.setBool("MAP_GPS", true)
                    appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                    appPreferences.setStr("HOME_USER_LAT", latitude.toString())
                    appPreferences.setStr("HOME_USER_LONG", longitude.toString())
                    // Built as subLocality plus a comma, then locality: "Eastside" and "Riverton"
                    // give "Eastside,Riverton"; subLocality alone gives "Eastside,"; locality
                    // alone gives "Riverton"; neither gives an empty string.
                    var primaryText: String? = ""
                    if (address.subLocality != null && !address.subLocality!!.isBlank()) if ((address.subLocality?.length
                            ?: 0) > 0
                    ) primaryText = address.subLocality + ","
                    if (address.locality != null && !address.locality!!.isBlank()) if ((address.locality?.length
                            ?: 0) > 0
                    ) primaryText += address.locality
                    appPreferences.setStr("HOME_USER_ADDRESS1", primaryText)
                    appPreferences.setStr(
                        "HOME_USER_ADDRESS2",
                        output.toString()
                    )
                    // The views are filled by reading the preferences back, so the card shows
                    // exactly what was stored.
                    activityLocationSelectBgBinding.addressLayout1.visibility =
                        View.VISIBLE
                    activityLocationSelectBgBinding.locationLoading.visibility = View.GONE
                    activityLocationSelectBgBinding.primaryText.text =
                        appPreferences.getStr("HOME_USER_ADDRESS1")
                    activityLocationSelectBgBinding.secondaryText.text =
                        appPreferences.getStr("HOME_USER_ADDRESS2")
                    // true routes to HomeMainScreen.
                    loadServices(true)

                } else {
                    appPreferences.setBool("HOME_USER_LOCATION_SELECT", false)
                    loadServices(false)
                    appPreferences.setBool("MAP_GPS", true)
                }
                }
                }.start()
            } else {
                if (appPreferences.getStr("GoogleMapKey") != null) {
                    if (appPreferences.getStr("GoogleMapKey") != "") {
                        val geocoder = ReverseGeocoding(this)
                        // It blocks until the lookup is done, so it also runs on a worker thread.
                        Thread {
                        // Same single-result lookup as the Geocoder branch, with the stored key
                        // passed in as text.
                        val fromLocation = try {
                            geocoder.getFromLocation(latitude, longitude,
                                1,
                                appPreferences.getStr("GoogleMapKey").toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        runOnUiThread {
                        // Handling mirrors the Geocoder branch: the same line joining, the same
                        // preference keys, the same comma rule for add_one, and the same routing.
                        if (fromLocation != null && fromLocation.isNotEmpty()) {
                            val addr = fromLocation[0]
                            val add = StringBuilder()
                            for (i in 0..addr.maxAddressLineIndex)
                                add.append(addr.getAddressLine(i))
                            Log.e("Carry", add.toString())

                            appPreferences.setBool("MAP_GPS", true)
                            appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                            appPreferences.setStr("HOME_USER_LAT", latitude.toString())
                            appPreferences.setStr("HOME_USER_LONG", longitude.toString())
                            var add_one: String? = ""
                            if (addr.subLocality != null && !addr.subLocality!!.isBlank()) if ((addr.subLocality?.length
                                    ?: 0) > 0
                            ) add_one = addr.subLocality + ","
                            if (addr.locality != null && !addr.locality!!.isBlank()) if ((addr.locality?.length
                                    ?: 0) > 0
                            ) add_one += addr.locality
                            appPreferences.setStr("HOME_USER_ADDRESS1", add_one)
                            appPreferences.setStr("HOME_USER_ADDRESS2", add.toString())
                            activityLocationSelectBgBinding.addressLayout1.visibility =
                                View.VISIBLE
                            activityLocationSelectBgBinding.locationLoading.visibility = View.GONE
                            activityLocationSelectBgBinding.primaryText.text =
                                appPreferences.getStr("HOME_USER_ADDRESS1")
                            activityLocationSelectBgBinding.secondaryText.text =
                                appPreferences.getStr("HOME_USER_ADDRESS2")
                            loadServices(true)
                        } else {
                            appPreferences.setBool("HOME_USER_LOCATION_SELECT", false)
                            loadServices(false)
                            appPreferences.setBool("MAP_GPS", true)
                        }
                        }
                        }.start()
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only while MAP_GPS is false. With gps true it builds a fresh client with the same 60
     * second balanced request as onCreate, replacing any earlier reference, and starts it
     * immediately instead of waiting for onResume. With gps false it takes the SelectLocation
     * route.
     */
    private fun buildGoogleApiClient() {
        if (!appPreferences.getBool("MAP_GPS")) {

            if (GPS_STATUS) {
                val locationRequest = LocationRequest()
                locationRequest.interval = 60000L
                locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                easyWayLocation = EasyWayLocation(this, locationRequest, false, false, this)
                getLocationDetail = GetLocationDetail(this, this)
                if (easyWayLocation != null) easyWayLocation?.startLocation()
            } else {
                appPreferences.setBool("HOME_USER_LOCATION_SELECT", false)
                loadServices(false)
                appPreferences.setBool("MAP_GPS", true)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: kotlin.Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 99 is acted on. Tracking starts only when the first result is granted
        // and both fine and coarse location are held; in every other case this method does
        // nothing.
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                if (grantResults.isNotEmpty()
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) ==
                                PackageManager.PERMISSION_GRANTED
                    ) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            buildGoogleApiClient()
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    SelectLocation::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                }
            }
        }
    }

    /**
     * Extension that replaces the toast's view with the custom_toast layout and shows it for the
     * short duration. It passes the activity's custom_toast_layout_id view, if found, as the
     * inflation root, and places the toast at the bottom with a 250 px vertical offset.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }
}
