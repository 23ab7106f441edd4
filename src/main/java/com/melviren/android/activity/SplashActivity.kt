/*
 * Acts as the launch screen: it resets session values and two local tables, logs app-open
 * analytics and the app's signing-key hashes, then shows a splash image. If a network is present
 * it fetches app-control settings at once. Otherwise a non-dismissable no-internet dialog waits
 * for a connection before the fetch starts. When the settings response arrives,
 * getAppUpdateProcess copies its non-empty fields into AppPreferences and calls setAlphaAnimation.
 * That method either opens the screen named by the notification extras "type" or falls through to
 * openNextScreenAfterDelay. openNextScreenAfterDelay waits a delay chosen from the stored splash
 * settings, then opens the intro slider or the permission screen.
 */
package com.melviren.android.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.coupon.CouponShopActivity
import com.melviren.android.activity.home.productDetails.AllComboProductDetails
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.activity.intro.IntroSliderActivity
import com.melviren.android.activity.intro.PermissionScreen
import com.melviren.android.activity.notification.NotificationWebView
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.activity.preorder.PreOrderShopActivity
import com.melviren.android.database.BatchDatabase
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySplashScreenBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.json.AppSignatureHelper
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import androidx.lifecycle.ViewModelProviders

/**
 * Each exit path starts the next activity and then calls finish(), so this screen never stays on
 * the back stack once it has routed.
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var appPreferences: AppPreferences
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    private lateinit var activitySplashScreenBinding: ActivitySplashScreenBinding
    /**
     * Guards the connection callback so the settings fetch starts at most once from that path. It
     * is set only inside the callback; the direct online path in onCreate calls
     * getAppUpdateProcess without touching it.
     */
    private var appUpdateStarted = false

    /************************* Check Network Connection  */
    private fun isNetworkConnected(): Boolean {
        // Reads the active network through ConnectivityManager.activeNetworkInfo. It returns false
        // when there is no active network, and also when one exists but is not connected.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!
            .isConnected
    }

    /**
     * The lint warning is suppressed because onCreate requests PackageManager.GET_SIGNATURES
     * below, only to log key hashes.
     */
    @SuppressLint("PackageManagerGetSignatures")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this request has to stay
        // ahead of the binding inflation and content setup; requesting it later throws at runtime.
        val decorView = window
        decorView.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySplashScreenBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(activitySplashScreenBinding.root)
        appPreferences = AppPreferences(this)
        orderProductDatabase = OrderProductAddonsDatabase(this@SplashActivity)
        // Each creation of this screen zeroes the tip and pickup charges and blanks both order
        // notes, so these values never carry over from a previous session.
        appPreferences.setFloat("TIP_CHARGES", 0.0f)
        appPreferences.setFloat("PICKUP_CHARGES", 0.0f)
        appPreferences.setStr("NOTE", "")
        appPreferences.setStr("COOKINGNOTE", "")
        // Both local tables are emptied on each launch, before any network work begins. Anything
        // these tables held from an earlier run is gone by the time the next screen opens.
        orderProductDatabase.deleteAll()
        val outletDatabase = BatchDatabase(this@SplashActivity)
        outletDatabase.deleteAll()
        // Two analytics events are sent on each creation: the standard Firebase APP_OPEN event
        // with no parameters, and an "app_open" event through the Facebook AppEventsLogger
        // carrying date and time stamps from ApiUtils.
        val mFirebaseAnalytics: FirebaseAnalytics =
            FirebaseAnalytics.getInstance(this@SplashActivity)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
        val logger: AppEventsLogger =
            (AppEventsLogger.newLogger(this))
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        logger.logEvent("app_open", params)

        /************************* AppSignature Key Generate  */
        val appSignature = AppSignatureHelper(this@SplashActivity)
        // Logs only the first signature string returned by AppSignatureHelper; nothing here is
        // stored or sent.
        Log.v("KeyHash(AppSignature):", appSignature.appSignatures[0])
        try {
            // Looks up this app's own package by its literal name with signing certificates. It
            // then logs a Base64 SHA digest of each certificate, which gives the key hash in the
            // form the platform tools print. Both lookup failures are caught and ignored, so at
            // worst nothing is logged.
            val info: PackageInfo = getPackageManager().getPackageInfo(
                "com.melviren.android",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                // A new MessageDigest is made for each signature so that digests do not accumulate
                // across certificates; reusing one instance would mix the bytes of every signature
                // into a single hash.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash(SHA):", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        try {
            // Shows the splash URL saved by an earlier settings fetch, or the bundled splash_anim
            // drawable when none is saved. The fetch that updates Splash_image runs later in this
            // launch, so a new image reaches the screen only on the next launch. On a first
            // install the bundled drawable is always shown.
            if (appPreferences.getStr("Splash_image")!!.toString() == null || appPreferences.getStr(
                    "Splash_image"
                )!!.toString() == ""
            ) {
                Glide.with(this).load(R.drawable.splash_anim).centerCrop()
                    .into(activitySplashScreenBinding.successImage)
            } else {
                Glide.with(this).load(appPreferences.getStr("Splash_image")!!.toString()).centerCrop()
                    .into(activitySplashScreenBinding.successImage)
            }
        } catch (e: IllegalStateException) {
            // Any failure while loading the image is only printed; the launch flow continues
            // without the splash image.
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
        // The online path fetches settings immediately. The offline path builds a dialog tied to
        // this activity's lifecycle and relies on its connection callback to start the fetch.
        if(ApiUtils.hasNetwork(this@SplashActivity)) {
            getAppUpdateProcess()
        } else {
            NoInternetDialogSignal.Builder(
                this@SplashActivity,
                lifecycle
            ).apply {
                dialogProperties.apply {

                    // The callback may be invoked off the main thread, hence runOnUiThread before
                    // touching the flag and starting the fetch, which registers a LiveData
                    // observer.
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            this@SplashActivity.runOnUiThread {
                                // The first report of an active connection starts the fetch once,
                                // and the dialog cannot be dismissed, so the user stays here until
                                // a connection is available.
                                if (hasActiveConnection && !appUpdateStarted) {
                                    appUpdateStarted = true
                                    getAppUpdateProcess()
                                }
                            }
                        }
                    }
                    // With cancelable false the user cannot dismiss the dialog and continue
                    // offline, so the only way forward from this screen is a restored connection.
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"

                    // A separate title and message are used when airplane mode is the cause, along
                    // with a button offering to turn it off.
                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage = "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()
        }
    }

    /******************* Fetch app control settings from the server and store them  */
    private fun getAppUpdateProcess() {
        try {
            // The view model is scoped to this activity through ViewModelProviders. The calls must
            // run in this order: init, then getAppControlAPI with the stored USERTOKEN, then
            // observe the LiveData. The !! on the LiveData getter requires it to be non-null by
            // then. A NullPointerException there is caught by the generic Exception handler below
            // and only printed, and no navigation follows.
            val mApplyRefralCodeAPIViewModel: GetAppControlAPIViewModel =
                ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            mApplyRefralCodeAPIViewModel.init()
            mApplyRefralCodeAPIViewModel.getAppControlAPI(
                this@SplashActivity,
                appPreferences.getStr("USERTOKEN").toString(),
                appPreferences
            )
            // The observer is bound to this activity's lifecycle, so it receives values only while
            // the activity is at least started. Each delivered response ends in setAlphaAnimation,
            // whether or not it carried contentList.
            mApplyRefralCodeAPIViewModel.getAppControlAPILiveData()!!.observe(
                this@SplashActivity
            ) { responseBodyLiveData ->
                if (responseBodyLiveData?.contentList != null) {
                    // Every field below uses the same rule: a null or empty value leaves the
                    // previously stored preference untouched, so earlier settings survive a
                    // partial response. A response without contentList takes the else branch.
                    if (responseBodyLiveData.contentList!!.termsConditions != null && responseBodyLiveData.contentList!!.termsConditions != "") {
                        appPreferences.setStr(
                            "termsConditions",
                            responseBodyLiveData.contentList!!.termsConditions
                        )
                    }
                    if (responseBodyLiveData.contentList!!.pickupDropImage != null && responseBodyLiveData.contentList!!.pickupDropImage != "") {
                        appPreferences.setStr(
                            "PICKUPDROPIMAGE",
                            responseBodyLiveData.contentList!!.pickupDropImage
                        )
                    }
                    if (responseBodyLiveData.contentList!!.uPIKey != null && responseBodyLiveData.contentList!!.uPIKey != "") {
                        appPreferences.setStr(
                            "UPIPAYEE",
                            responseBodyLiveData.contentList!!.uPIKey
                        )
                    }
                    if (responseBodyLiveData.contentList!!.otp_message != null && responseBodyLiveData.contentList!!.otp_message != "") {
                        appPreferences.setStr(
                            "OTP_MSG",
                            responseBodyLiveData.contentList!!.otp_message
                        )
                    }
                    if (responseBodyLiveData.contentList!!.upiMerchant != null && responseBodyLiveData.contentList!!.upiMerchant != "") {
                        appPreferences.setStr(
                            "UPIPAYEECODE",
                            responseBodyLiveData.contentList!!.upiMerchant
                        )
                    }
                    if (responseBodyLiveData.contentList!!.mapKey != null && responseBodyLiveData.contentList!!.mapKey != "") {
                        appPreferences.setStr(
                            "GoogleMapKey",
                            responseBodyLiveData.contentList!!.mapKey
                        )
                    }
                    if (responseBodyLiveData.contentList!!.merchantID != null && responseBodyLiveData.contentList!!.merchantID != "") {
                        appPreferences.setStr(
                            "ProductionMerchantID",
                            responseBodyLiveData.contentList!!.merchantID
                        )
                    }
                    if (responseBodyLiveData.contentList!!.whatsapp != null && responseBodyLiveData.contentList!!.whatsapp != "") {
                        appPreferences.setStr(
                            "WHATSAPP",
                            responseBodyLiveData.contentList!!.whatsapp
                        )
                    }
                    if (responseBodyLiveData.contentList!!.mobile_number != null && responseBodyLiveData.contentList!!.mobile_number != "") {
                        appPreferences.setStr(
                            "mobile_number",
                            responseBodyLiveData.contentList!!.mobile_number
                        )
                    }
                    if (responseBodyLiveData.contentList!!.merchantKey != null && responseBodyLiveData.contentList!!.merchantKey != "") {
                        appPreferences.setStr(
                            "ProductionMerchantKey",
                            responseBodyLiveData.contentList!!.merchantKey
                        )
                    }
                    if (responseBodyLiveData.contentList!!.bucketAmount != null && responseBodyLiveData.contentList!!.bucketAmount != "") {
                        appPreferences.setStr(
                            "Bucket_Limit",
                            responseBodyLiveData.contentList!!.bucketAmount
                        )
                    }
                    if (responseBodyLiveData.contentList!!.minimum_wallet_order != null && responseBodyLiveData.contentList!!.minimum_wallet_order != "") {
                        appPreferences.setStr(
                            "minimum_wallet_order",
                            responseBodyLiveData.contentList!!.minimum_wallet_order
                        )
                    }

                    // Unlike the other fields, Cart_Limit is always written. A missing or empty
                    // cartCount resets it to "25" rather than keeping an older value; for example,
                    // a stored "40" becomes "25" when the response sends "".
                    if (responseBodyLiveData.contentList!!.cartCount != null && responseBodyLiveData.contentList!!.cartCount != "") {
                        appPreferences.setStr(
                            "Cart_Limit",
                            responseBodyLiveData.contentList!!.cartCount
                        )
                    }else{

                        appPreferences.setStr(
                            "Cart_Limit",
                           "25"
                        )

                    }
                    if (responseBodyLiveData.contentList!!.facebook != null && responseBodyLiveData.contentList!!.facebook != "") {
                        appPreferences.setStr(
                            "FACEBOOK",
                            responseBodyLiveData.contentList!!.facebook
                        )
                    }
                    if (responseBodyLiveData.contentList!!.instagram != null && responseBodyLiveData.contentList!!.instagram != "") {
                        appPreferences.setStr(
                            "INSTAGRAM",
                            responseBodyLiveData.contentList!!.instagram
                        )
                    }
                    if (responseBodyLiveData.contentList!!.paytmid != null && responseBodyLiveData.contentList!!.paytmid != "") {
                        appPreferences.setStr(
                            "paytmid",
                            responseBodyLiveData.contentList!!.paytmid
                        )
                    }
                    if (responseBodyLiveData.contentList!!.paytmkey != null && responseBodyLiveData.contentList!!.paytmkey != "") {
                        appPreferences.setStr(
                            "paytmkey",
                            responseBodyLiveData.contentList!!.paytmkey
                        )
                    }
                    if (responseBodyLiveData.contentList!!.preOrderImage != null && responseBodyLiveData.contentList!!.preOrderImage != "") {
                        appPreferences.setStr(
                            "PreOrderImage",
                            responseBodyLiveData.contentList!!.preOrderImage
                        )
                    }
                    if (responseBodyLiveData.contentList!!.dealOfTheDayBanner != null && responseBodyLiveData.contentList!!.dealOfTheDayBanner != "") {
                        appPreferences.setStr(
                            "DEAL_DAY",
                            responseBodyLiveData.contentList!!.dealOfTheDayBanner
                        )
                    }
                    // Only a null check applies here. Any non-null connect_order_status, including
                    // an empty one, is stored through toString.
                    if (responseBodyLiveData.contentList!!.connect_order_status != null) {
                        appPreferences.setStr(
                            "Connect_Status",
                            responseBodyLiveData.contentList!!.connect_order_status.toString()
                        )
                    }
                    // The splash image URL is saved for the next launch's splash screen. The
                    // display time is updated only together with a non-empty image, so an image
                    // sent without a time keeps whatever Splash_image_time was stored before.
                    // openNextScreenAfterDelay later parses that time with toLong.
                    if (responseBodyLiveData.contentList!!.splashImage != null && responseBodyLiveData.contentList!!.splashImage.toString() != "") {
                        appPreferences.setStr(
                            "Splash_image",
                            responseBodyLiveData.contentList!!.splashImage.toString()
                        )
                        if (responseBodyLiveData.contentList!!.splash_screen_gif_time != null) {
                            appPreferences.setStr(
                                "Splash_image_time",
                                responseBodyLiveData.contentList!!.splash_screen_gif_time.toString()
                            )
                        }
                    }
                    // Navigation is reached from both branches, so a response with no contentList
                    // still moves the user on, using the settings stored from earlier runs.
                    setAlphaAnimation()
                } else {
                    setAlphaAnimation()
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

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return connectivityManager != null && connectivityManager!!.isConnected
    }

    /************************* Open the screen named by notification extras, or continue normally  */
    private fun setAlphaAnimation() {
        // Routes by the launch intent's extras, such as those a tapped notification delivers. No
        // extras, no "type" key, or a null "type" all lead to the normal delayed flow.
        if (intent.extras != null) {
            val bundle = intent.extras
            if (!bundle!!.keySet().isEmpty()) {
                // Logs every extra key and value for debugging; this does not affect routing.
                for (key in intent.extras!!.keySet()) {
                    val value = intent.extras!![key]

                    Log.d("Sample Shop User", "Key: $key Value: $value")
                }
            }
            // All identifiers are read with getString, which yields null when a key is missing or
            // its value is not a String, even if it is numeric. Each branch below treats these
            // nulls differently.
            val type = intent.extras!!.getString("type")
            val order_status = intent.extras!!.getString("order_status")
            val order_ids = intent.extras!!.getString("order_id")
            val shop_id = intent.extras!!.getString("shop_id")
            val coupon_id = intent.extras!!.getString("coupon_id")
            val combo_id = intent.extras!!.getString("combo_id")
            val url = intent.extras!!.getString("linkURL")
            val preorder_id = intent.extras!!.getString("pre_order_id")
            if (intent.extras!!.containsKey("type")) {
                if (type != null) {
                    when (type) {
                        "0"->{
                            openNextScreenAfterDelay()
                        }
                        "1" -> {
                            // Type "1" opens the order tracking map. order_id must be present and
                            // numeric here: a null fails the !!, and text such as "A12" fails
                            // toInt. This runs inside the LiveData observer, after the try in
                            // getAppUpdateProcess has finished, so such a failure is not caught
                            // there.
                            startActivity(
                                Intent(
                                    this,
                                    TrackMap::class.java
                                ).putExtra("order_id", order_ids!!.toInt()).putExtra("timer", "")
                                    .putExtra("activity", "SplashScreen")
                            )
                            finish()
                            // The slide transition is applied immediately after startActivity and
                            // finish, which is when the platform honours
                            // overridePendingTransition. Every exit below repeats this order.
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        }
                        "2" -> if (url != null && url != "" && (url.startsWith("https://") ||
                                    url.startsWith("http://"))
                        ) {
                            startActivity(
                                Intent(
                                    this,
                                    NotificationWebView::class.java
                                ).putExtra("linkUrl", url).putExtra(
                                    "App_Content", "SplashScreen"
                                )
                            )
                            finish()
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            openNextScreenAfterDelay()
                        }
                        "3" -> if (shop_id != null && shop_id != "") {
                            appPreferences.setInt("STORE_ID", shop_id.toInt())
                            startActivity(
                                Intent(
                                    this,
                                    AllServiceProductsDetails::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            openNextScreenAfterDelay()
                        }
                        "4" -> {
                            // Type "4" has no empty check, unlike type "3". shop_id must be
                            // present and numeric, or the !! or toInt fails before any screen
                            // opens.
                            appPreferences.setInt("STORE_ID", shop_id!!.toInt())
                            startActivity(
                                Intent(
                                    this,
                                    AllComboProductDetails::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        }
                        "5" -> if (coupon_id != null && coupon_id != "") {
                            // Type "5" passes the coupon id as an Int extra. The local name
                            // shadows the activity's intent property only inside this branch.
                            val intent = Intent(this, CouponShopActivity::class.java)
                            intent.putExtra("coupon_id", coupon_id.toInt())
                            startActivity(intent)
                            finish()
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            openNextScreenAfterDelay()
                        }
                        "6" -> if (preorder_id != null && preorder_id != "") {
                            // Type "6" works the same way as type "5" for pre-orders. It falls
                            // back to the normal flow when pre_order_id is missing or empty, and a
                            // non-numeric value fails toInt.
                            val intent = Intent(this, PreOrderShopActivity::class.java)
                            intent.putExtra("pre_order_id", preorder_id.toInt())
                            startActivity(intent)
                            finish()
                            overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            openNextScreenAfterDelay()
                        }
                        else -> {
                            // Any unrecognised type, such as "7", continues with the normal
                            // delayed flow rather than failing.
                            openNextScreenAfterDelay()
                        }
                    }
                } else {
                    openNextScreenAfterDelay()
                }
            } else {
                openNextScreenAfterDelay()
            }
        } else {
            openNextScreenAfterDelay()
        }
    }

    /********************** Redirect to IntroSliderActivity OR PermissionScreen after the splash delay  */
    private fun openNextScreenAfterDelay() {
        // Chooses the splash delay. It is 8000 ms when no splash image is stored, or when an image
        // is stored but its time is empty. Otherwise Splash_image_time is read as milliseconds, so
        // "3000" waits three seconds.
        if (appPreferences.getStr("Splash_image")!!.toString() == null || appPreferences.getStr(
                "Splash_image"
            )!!.toString() == ""
        ) {
            // Handler() binds to the calling thread's looper. This is reached from onCreate's
            // observer on the main thread, so the delayed block runs on the main thread, where
            // starting activities is allowed.
            Handler().postDelayed({
                // When the New_AppFirst flag is false the intro slider opens; once it is true the
                // permission screen opens instead. This screen only reads the flag and never sets
                // it.
                if (!appPreferences.getBool("New_AppFirst")) {
                    startActivity(Intent(this, IntroSliderActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    startActivity(Intent(this, PermissionScreen::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }, 8000)
        } else {
            if (appPreferences.getStr("Splash_image_time")!!.toString() == null || appPreferences.getStr(
                    "Splash_image_time"
                )!!.toString() == ""
            ) {
                Handler().postDelayed({
                    if (!appPreferences.getBool("New_AppFirst")) {
                        startActivity(Intent(this, IntroSliderActivity::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        startActivity(Intent(this, PermissionScreen::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }, 8000)
            } else {
                // toLong throws NumberFormatException for a stored value that is not a whole
                // number, such as "2.5". This happens before any Handler is posted, so no
                // navigation is scheduled in that case.
                val timer = appPreferences.getStr("Splash_image_time")!!
                    .toLong()
                // Uses the server-supplied duration saved by getAppUpdateProcess, so the splash
                // can be timed to match the length of the animated splash image.
                Handler().postDelayed({
                    if (!appPreferences.getBool("New_AppFirst")) {
                        startActivity(Intent(this, IntroSliderActivity::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        startActivity(Intent(this, PermissionScreen::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }, timer)
            }
        }
    }

}
