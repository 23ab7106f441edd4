/*
 * Shows the refer-a-friend screen: it logs an open event to Facebook and Firebase analytics, then
 * fetches the user's details if the device is online and the New_AppLogin flag is set, and fills
 * in the referral code and text. When offline, a no-internet dialog waits for a connection and
 * retries the same fetch. The fetch response refreshes saved profile values and the auth token in
 * AppPreferences, wires the share and WhatsApp buttons with the referral message, and tags the
 * user in OneSignal, including an area name geocoded on a background thread. The paramsfb bundle
 * is created in onCreate and reused by every later analytics call, so it exists before any button
 * can be clicked.
 */
package com.melviren.android.activity.user.referral

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.databinding.ActivityReferFriendBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.user.getDetails.User
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.utils.AppPreferences
import com.onesignal.OneSignal

import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralScreen : AppCompatActivity() {

    /**
     * Inflated in onCreate; the fetch callback writes the referral code and content into its
     * views.
     */
    private lateinit var activityReferFriendBinding: ActivityReferFriendBinding
    private lateinit var appPreferences: AppPreferences
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var logger: AppEventsLogger
    /**
     * One shared bundle: the name and mobile stored here at screen open stay in it, while each
     * button click overwrites only the date and time keys before logging.
     */
    var paramsfb: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime, so this line has to stay first.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityReferFriendBinding = ActivityReferFriendBinding.inflate(layoutInflater)
        setContentView(activityReferFriendBinding.root)
        appPreferences = AppPreferences(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        paramsfb = Bundle()
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString(
            "fb_mobile_user_name",
            appPreferences.getStr("USERNAME")
        )
        paramsfb!!.putString(
            "fb_mobile_user_mobile",
            appPreferences.getStr("USERMOBILE")
        )
        // The same event name and bundle go to both the Facebook and Firebase loggers.
        logger.logEvent("fb_mobile_friend_invite_layout", paramsfb)
        mFirebaseAnalytics.logEvent("fb_mobile_friend_invite_layout", paramsfb)

        if (ApiUtils.hasNetwork(this)) {
            // Without the New_AppLogin flag no fetch is made and the screen keeps the texts from
            // its layout.
            if (appPreferences.getBool("New_AppLogin")) {
                // The !! throws if USERMOBILE was never saved, so the flag is expected to be set
                // only after login has stored it.
                val userMobile = appPreferences.getStr("USERMOBILE")!!
                getUserDetails(userMobile)
            }
        } else {
            val builder: NoInternetDialogSignal.Builder = NoInternetDialogSignal.Builder(
                this, lifecycle
            )
            val dialogProperties = builder.dialogProperties
            // The callback runs for any connection change, so the guard is repeated here; a lost
            // connection starts nothing.
            dialogProperties.connectionCallback = object : ConnectionCallback {
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    if (!hasActiveConnection) return
                    // Posts the fetch to the main thread, so it starts there whichever thread
                    // delivers the callback.
                    runOnUiThread {
                        if (appPreferences.getBool("New_AppLogin")) {
                            val userMobile = appPreferences.getStr("USERMOBILE")!!
                            getUserDetails(userMobile)
                        }
                    }
                }
            }
            // The dialog cannot be dismissed by the user, so the screen stays blocked until a
            // connection returns.
            dialogProperties.cancelable = false
            dialogProperties.noInternetConnectionTitle = "No Internet"
            dialogProperties.noInternetConnectionMessage =
                "Check your Internet connection and try again"
            dialogProperties.showInternetOnButtons = true
            dialogProperties.pleaseTurnOnText = "Please turn on"
            dialogProperties.wifiOnButtonText = "Wifi"
            dialogProperties.mobileDataOnButtonText = "Mobile data"
            dialogProperties.onAirplaneModeTitle = "No Internet"
            dialogProperties.onAirplaneModeMessage = "You have turned on the airplane mode."
            dialogProperties.pleaseTurnOffText = "Please turn off"
            dialogProperties.airplaneModeOffButtonText = "Airplane mode"
            dialogProperties.showAirplaneModeOffButtons = true
            builder.build()
        }

        // overridePendingTransition right after finish sets the animation for this closing
        // transition; the back key does the same.
        activityReferFriendBinding.backButton.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Builds the request from the saved USERID and home coordinates and sends it with the saved
     * token; Retrofit delivers the callback on the main thread, so it may touch views directly.
     */
    private fun getUserDetails(userMobile: String) {
        val mUsersDetails = UserDetailsInput()
        // Throws if USERID is not stored; the id is sent as text.
        val currentUSerId = appPreferences.getInt("USERID")!!
        mUsersDetails.userId = currentUSerId.toString()
        mUsersDetails.user_latitude = appPreferences.getStr("HOME_USER_LAT").toString()
        mUsersDetails.user_longitude = appPreferences.getStr("HOME_USER_LONG").toString()

        val mApiService = ApiUtils.apiService(this)
        val mCall: Call<UserDetails>? = mApiService.userDetailsAPI(
            appPreferences.getStr("USERTOKEN").toString(), mUsersDetails
        )

        // The !! throws if the API service returns no call object.
        mCall!!.enqueue(object : Callback<UserDetails> {
            override fun onResponse(call: Call<UserDetails>, response: Response<UserDetails>) {
                // The server may send a new token in the authorization header; it is saved before
                // the success check, so even a failed response can replace the token, while an
                // absent or empty header keeps the old one.
                val authorization: String? = response.headers()["authorization"]
                if (authorization != null && authorization != "") {
                    appPreferences.setStr("USERTOKEN", authorization.toString())
                }
                if (response.isSuccessful) {
                    // A successful response with no body or no user throws here.
                    val user: User = response.body()!!.user!!
                    // Each field is saved only when non-null and non-empty, so an empty value from
                    // the server keeps what was saved before.
                    if (user.name != null && user.name != "") {
                        appPreferences.setStr("USERNAME", user.name)
                    }
                    if (user.email != null && user.email != "") {
                        appPreferences.setStr("USEREMAIL", user.email)
                    }
                    if (user.mobileNumber != null && user.mobileNumber != "") {
                        appPreferences.setStr("USERMOBILE", user.mobileNumber)
                    }
                    // Only positive balances are kept: 12.5 is saved as "12.5", while 0, -3 or a
                    // null wallet all become "0.0"; a non-numeric value makes toFloat throw.
                    if (user.wallet != null) {
                        if (user.wallet.toString().toFloat() > 0) {
                            appPreferences.setStr("USERWALLET", user.wallet.toString())
                        } else {
                            appPreferences.setStr("USERWALLET", "0.0")
                        }
                    } else {
                        appPreferences.setStr("USERWALLET", "0.0")
                    }
                    // Without a code, codeButton keeps its layout text and the saved code is left
                    // unchanged.
                    if (user.referral_code != null && user.referral_code != "") {
                        appPreferences.setStr("USERREFERRALCODE",user.referral_code)
                        activityReferFriendBinding.codeButton.text = user.referral_code
                    }
                    // The share buttons get listeners only when referral text exists; otherwise
                    // the text view is hidden and neither button gets a listener here.
                    if (user.referral_content != null && user.referral_content != "") {
                        activityReferFriendBinding.referralContent.visibility = View.VISIBLE
                        activityReferFriendBinding.referralContent.text = user.referral_content
                        activityReferFriendBinding.more.setOnClickListener(View.OnClickListener {
                            // Refreshes the time keys in the shared bundle so each click event
                            // carries its own moment.
                            paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                            paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                            logger.logEvent("click_referafriend_share", paramsfb)
                            mFirebaseAnalytics.logEvent("click_referafriend_share", paramsfb)
                            try {
                                // A plain-text send intent wrapped in a chooser lets the user pick
                                // any app that accepts text; any exception is only printed.
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.setType("text/plain")
                                shareIntent.putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    resources.getString(R.string.app_name)
                                )
                                // The message is the code line, a blank line, the referral text, a
                                // blank line, then the app name and store link; the WhatsApp
                                // button sends the same text.
                                val shareMessage =
                                    "Referral Code is " + user.referral_code + "\n\n" + user.referral_content + "\n\nThe " + resources.getString(
                                        R.string.app_name
                                    ) + " Android app link as \n\nhttps://play.google.com/store/apps/details?id=com.melviren.android"
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                                startActivity(Intent.createChooser(shareIntent, "Share via"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                        activityReferFriendBinding.whatsapp.setOnClickListener(View.OnClickListener {
                            paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                            paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                            logger.logEvent("click_referafriend_whatsapp", paramsfb)
                            mFirebaseAnalytics.logEvent("click_referafriend_whatsapp", paramsfb)
                            try {
                                val packageManager = packageManager
                                // Throws NameNotFoundException when the com.whatsapp package is
                                // not installed, which falls to the catch below and shows the
                                // no-WhatsApp toast.
                                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                                val i = Intent(Intent.ACTION_VIEW)
                                // The phone parameter is empty, so the user picks the chat; the
                                // text is URL-encoded as UTF-8 so spaces, newlines and the link
                                // survive in the query string.
                                val url =
                                    "https://api.whatsapp.com/send?phone=" + "" + "&text=" + URLEncoder.encode(
                                        "Referral Code is " + user.referral_code + "\n\n" + user.referral_content + "\n\nThe " + resources.getString(
                                            R.string.app_name
                                        ) + " Android app link as \n\nhttps://play.google.com/store/apps/details?id=com.melviren.android",
                                        "UTF-8"
                                    )
                                i.data = Uri.parse(url)
                                // If no app can open the link, the custom toast is shown instead
                                // of starting anything.
                                if (i.resolveActivity(packageManager) != null){
                                    startActivity(i)
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }else{
                                    showCustomToast(Toast(this@ReferralScreen), getString(R.string.no_whatsapp), this@ReferralScreen)
                                }
                            } catch (e: Exception) {
                                Log.e("ERROR WHATSAPP", e.toString())
                                showCustomToast(Toast(this@ReferralScreen), getString(R.string.no_whatsapp), this@ReferralScreen)
                            }
                        })
                    } else {
                        activityReferFriendBinding.referralContent.visibility = View.GONE
                    }
                    // OneSignal tags are sent only when both name and mobile are present; the
                    // external id is set only when an id also exists.
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != ""
                        && response.body()!!.user!!.mobileNumber != null && response.body()!!.user!!.mobileNumber != ""
                    ) {
                        if (response.body()!!.user!!.id != null && response.body()!!.user!!.id != "")
                            OneSignal.setExternalUserId("" + response.body()!!.user!!.id)
                        OneSignal.sendTag("user_name", "" + response.body()!!.user!!.name)
                        OneSignal.sendTag("user_email", "" + response.body()!!.user!!.email)
                        // Geocoding runs only when both saved coordinates are non-null and
                        // non-empty.
                        if (appPreferences.getStr("HOME_USER_LAT") != null
                            && appPreferences.getStr("HOME_USER_LAT") != ""
                            && appPreferences.getStr("HOME_USER_LONG") != null
                            && appPreferences.getStr("HOME_USER_LONG") != ""
                        ) {
                            // Tag the user's area in OneSignal from the saved home location
                            Thread {
                            // getFromLocation blocks on a lookup, so it runs on this worker thread
                            // instead of the main thread.
                            try {
                                if (Geocoder.isPresent()) {
                                    val geocoder: Geocoder
                                    val addresses: List<Address>?
                                    geocoder = Geocoder(this@ReferralScreen, Locale.getDefault())
                                    addresses = geocoder.getFromLocation(
                                        appPreferences.getStr("HOME_USER_LAT")?.toDouble()!!,
                                        appPreferences.getStr("HOME_USER_LONG")?.toDouble()!!,
                                        1
                                    ) as List<Address>?
                                    if (addresses != null && !addresses.isEmpty()) {
                                        val address = addresses[0] as Address
                                        // With sub-locality "Riverside" and locality "Springfield"
                                        // the tag becomes "Riverside Springfield"; a locality
                                        // without a sub-locality sends no tag from this branch.
                                        if (address.locality != null && !address.locality.isBlank() && address.locality.length > 0) {
                                            if (address.subLocality != null && !address.subLocality.isBlank() && address.subLocality.length > 0) {
                                                OneSignal.sendTag(
                                                    "location",
                                                    address.subLocality + " " + address.locality
                                                )
                                            }
                                        } else {
                                            OneSignal.sendTag("location", address.locality.toString())
                                        }
                                    }
                                }
                            } catch (ex: IOException) {
                                // Each catch only prints the stack trace, so a failed lookup
                                // leaves the location tag unchanged.
                                ex.printStackTrace()
                            } catch (ex: RuntimeException) {
                                ex.printStackTrace()
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                            }.start()
                        }
                    }
                } else {
                    // A 401 opens the session dialog; other error codes leave the screen as it is.
                    if (response.code() == 401) {
                        ApiUtils.sessionDialog(this@ReferralScreen)
                    }
                }
            }

            // A network failure changes nothing on screen and shows no message.
            override fun onFailure(call: Call<UserDetails>, t: Throwable) {}
        })
    }

    /**
     * Inflates the custom_toast layout, puts msg into its text view and shows it as a short toast
     * near the bottom.
     */
    private fun showCustomToast(
        toast: Toast,
        msg: String,
        activity: Activity,
    ) {
        val inflater = activity.layoutInflater
        val layout =
            inflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))
        val tv = layout.findViewById<View>(R.id.text) as AppCompatTextView
        tv.text = msg
        // Placed 250 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Mirrors the on-screen back button, closing with the same slide animation; the default back
     * handling is not called.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
