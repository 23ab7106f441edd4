/*
 * Verifies a 4-digit one-time code for the user's mobile number, then sends the user on to the
 * home screen or the profile editor. The code reaches the OTP view in one of three ways: the user
 * types it, the SmsReceiver started by startSMSListener reads it, or Play services returns an SMS
 * the user approved, which arrives in onActivityResult. The confirm button runs loadDetails; on
 * success a one-second delay leads to checkEditProfile and loadEditDetails, which fetch the
 * profile and choose the next screen. Any response with an authorization header replaces the
 * stored USERTOKEN, so the next request sends the newest token. A 60-second countdown controls
 * when the resend link appears, and the "type" extra picks which resend call is made.
 */
package com.melviren.android.activity.user

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.user.profile.EditProfileScreen
import com.melviren.android.databinding.ActivityUserOtpVerificationLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.model.user.mobilecheck.UserCheckMobileInput
import com.melviren.android.model.user.mobileverify.UserMobileInput
import com.melviren.android.receiver.SmsReceiver
import com.melviren.android.utils.AppPreferences
import com.onesignal.OneSignal
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

/**
 * Implements SmsReceiver.OTPReceiveListener so the receiver created in startSMSListener can report
 * back through onOTPReceived, onOTPTimeOut and onOTPReceivedError. The DEPRECATION suppression
 * covers calls such as startActivityForResult, onBackPressed, Handler() and Toast.view.
 */
@Suppress("DEPRECATION")
class OTPVerification : AppCompatActivity(), SmsReceiver.OTPReceiveListener {
    private lateinit var activityUserOtpVerificationLayoutBinding: ActivityUserOtpVerificationLayoutBinding
    /**
     * Set in startSMSListener and cleared once onOTPReceived accepts a code; onDestroy unregisters
     * it only while it is still set.
     */
    private var smsReceiver : SmsReceiver? = null
    /**
     * Created in onCreate after startSMSListener has run. The callbacks dereference it with !!, so
     * they rely on onCreate having finished first.
     */
    var appPreferences: AppPreferences? = null
    /**
     * Holds the one live countdown. cancelTimer must run before countTimerInterval replaces it, or
     * the old timer keeps writing to the same views.
     */
    private var cTimer: CountDownTimer? = null
    private var mobile_number: String? = null
    private var referral: String? = null
    /**
     * Holds "0" or "1" when it comes from the intent. "0" goes back to UserLogin and resends
     * through checkMobileNumber; "1" goes back to EditProfileScreen and uses changeMobileNumber.
     * loadDetails and both resend branches call toInt on it.
     */
    private var type: String? = ""
    /**
     * Written only when the FCM token fetch in the resend handler completes.
     */
    private var token: String? = null
    private var mAuth: FirebaseAuth? = null
    /**
     * The two request codes tell apart the results that come back in onActivityResult.
     */
    private val CREDENTIAL_PICKER_REQUEST = 1

    private val SMS_CONSENT_REQUEST = 2

    /**
     * Handles the SMS User Consent broadcast that onCreate registers with
     * SmsRetriever.SEND_PERMISSION, so only senders holding that permission can deliver to it.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Any status other than SUCCESS, such as a timeout, ends handling without telling
                // the user.
                val smsRetrieverStatus = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
                if (smsRetrieverStatus.statusCode != CommonStatusCodes.SUCCESS) {
                    return
                }
                try {
                    val smsConsentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)!!
                    val resolveInfo =
                        smsConsentIntent.resolveActivity(packageManager)
                    val packageName = resolveInfo!!.packageName
                    // The consent intent is launched only when it resolves to the Play services
                    // consent activity, checked by package name and class name with case ignored.
                    // If it resolves anywhere else, the intent is dropped.
                    if (packageName.equals("com.google.android.gms",
                            ignoreCase = true) && resolveInfo.className.equals("com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity",
                            ignoreCase = true)
                    ) {
                        // Removes every URI-grant flag before launching, so the started activity
                        // gets no URI read or write access through this intent.
                        smsConsentIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        smsConsentIntent.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        smsConsentIntent.removeFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                        smsConsentIntent.removeFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                        try {
                            // The user's answer comes back to onActivityResult under
                            // SMS_CONSENT_REQUEST.
                            startActivityForResult(smsConsentIntent, SMS_CONSENT_REQUEST)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    // Each failure here is only printed, and the user can still type the code by
                    // hand.
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the Play services phone-number hint picker; its result arrives under
     * CREDENTIAL_PICKER_REQUEST.
     */
    private fun requestHint() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val credentialsClient = Credentials.getClient(this)
        val intent = credentialsClient.getHintPickerIntent(hintRequest)
        startIntentSenderForResult(intent.intentSender, CREDENTIAL_PICKER_REQUEST, null, 0, 0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREDENTIAL_PICKER_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                data.getParcelableExtra<Parcelable>(Credential.EXTRA_KEY)
            }
        } else if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                // With consent granted, the extra holds the full SMS text.
                val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null && message != "") {
                    // The message must contain the stored OTP_MSG text followed by a space.
                    // Example: with stored text "Code is" and message "Code is 4821", replace
                    // leaves "4821" and substring keeps at most four characters, giving "4821".
                    // Any text before the prefix is kept, because replace removes only the prefix
                    // itself.
                    if (message.contains(appPreferences!!.getStr("OTP_MSG") + " ")) {
                        val otpNumber: String =
                            message.replace(appPreferences!!.getStr("OTP_MSG") + " ", "")
                        activityUserOtpVerificationLayoutBinding.otpView.setOTP(
                            otpNumber.substring(
                                0,
                                otpNumber.length.coerceAtMost(4)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers SmsReceiver for SMS_RETRIEVED_ACTION before starting the retriever, so the
     * broadcast has a receiver when it arrives. Any exception is only printed, which leaves manual
     * entry as the only input.
     */
    private fun startSMSListener() {
        try {
            smsReceiver = SmsReceiver()
            smsReceiver!!.setOTPListener(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Play services sends the broadcast from its own process, so from Android 13 the
            // receiver is registered as exported.
            if (Build.VERSION.SDK_INT >= 33) {
                this.registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                this.registerReceiver(smsReceiver, intentFilter)
            }
            // Only starts listening. appPreferences is still null at this point, and onOTPReceived
            // reads it only when a later broadcast arrives.
            SmsRetriever.getClient(this).startSmsRetriever()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The contains check looks for the prefix without the "<#> " marker, but replace strips "<#> "
     * plus the prefix. Example: "<#> Code is 4821 abc" passes, becomes "4821 abc", and the first
     * four characters, "4821", fill the view and the toast.
     */
    override fun onOTPReceived(otp: String?) {
        try {
            if (otp != null && otp != "") {
                if (otp.contains(appPreferences!!.getStr("OTP_MSG") + " ")) {
                    val otpNumber: String =
                        otp.replace("<#> " + appPreferences!!.getStr("OTP_MSG") + " ", "")
                    activityUserOtpVerificationLayoutBinding.otpView.setOTP(
                        otpNumber.substring(
                            0,
                            otpNumber.length.coerceAtMost(4)
                        )
                    )
                    showCustomToast(
                        Toast(this),
                        "OTP Received : "+otpNumber.substring(
                            0,
                            otpNumber.length.coerceAtMost(4)
                        ),
                        this
                    )
                    // Stops listening after the first accepted code so that later messages cannot
                    // overwrite it. Setting the field to null keeps onDestroy from unregistering
                    // it a second time.
                    if(smsReceiver != null)
                    {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onOTPTimeOut() {
        showCustomToast(Toast(this), "OTP Timeout",this)
    }

    override fun onOTPReceivedError(error: String?) {
        // A null error is shown as the text "null".
        showCustomToast( Toast(this), error.toString(),this)
    }

    /**
     * Moves only for type "0" or "1" and does not call super. For any other value, including null
     * or empty, the back press does nothing.
     */
    override fun onBackPressed() {
        if (type != "" && type != null) {
            if (type == "0") {
                startActivity(Intent(this, UserLogin::class.java))
                this.finish()
                this.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            } else if (type == "1") {
                startActivity(Intent(this, EditProfileScreen::class.java))
                this.finish()
                this.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }

    /**
     * Inflates custom_toast, using the activity's custom_toast_layout_id view as the parent when
     * one exists, and shows it as a short toast at the bottom, 250 px up. Each caller passes in a
     * new Toast.
     */
    internal fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val inflater = activity.layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<View>(R.id.custom_toast_layout_id) as ViewGroup?
        )
        val text: AppCompatTextView = layout.findViewById<View>(R.id.text) as AppCompatTextView
        text.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which comes a few lines below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        // create ActivityUserOtpVerificationLayoutBinding
        activityUserOtpVerificationLayoutBinding=
            ActivityUserOtpVerificationLayoutBinding.inflate(layoutInflater)

        setContentView(activityUserOtpVerificationLayoutBinding.root)

        startSMSListener()

        activityUserOtpVerificationLayoutBinding.resendOtp.paintFlags =
            Paint.UNDERLINE_TEXT_FLAG

        // Without extras, type stays "" and mobile_number stays null.
        if (intent.extras != null) {
            mobile_number = intent.getStringExtra("USERMOBILE")
            referral = intent.getStringExtra("referral")
            type = intent.getStringExtra("type")
        }

        mAuth = FirebaseAuth.getInstance()
        appPreferences = AppPreferences(this)

        val fireBaseEvent = FirebaseAnalytics.getInstance(this)
        val fbEvent = AppEventsLogger.newLogger(this@OTPVerification)
        // One bundle is shared by both click events, so the date and time stamps are taken once,
        // when the activity is created, and not at each click.
        val params = Bundle()

        params.putString(
            "fb_mobile_date",
            ApiUtils.getCurrentDateStamp()
        )
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

        val consentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            // The permission argument limits delivery to senders that hold
            // SmsRetriever.SEND_PERMISSION.
            registerReceiver(smsVerificationReceiver, consentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsVerificationReceiver, consentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
        val client = SmsRetriever.getClient(this)
        // A null sender lets the consent prompt fire for an SMS from any number.
        client.startSmsUserConsent(null)

        // cTimer is still null here, so cancelTimer does nothing on first creation.
        cancelTimer()
        countTimerInterval()

        // backButton onClickListener
        activityUserOtpVerificationLayoutBinding.backButton.setOnClickListener {
            this.onBackPressed()
        }

        // verify button click listener
        activityUserOtpVerificationLayoutBinding.confirmButton.setOnClickListener {
            fbEvent.logEvent("click_verify_otp", params)
            fireBaseEvent.logEvent("click_verify_otp", null)
            // Checks only the length, not whether the characters are digits. "482" shows the
            // 4-digit warning and "4821" calls loadDetails.
            if (activityUserOtpVerificationLayoutBinding.otpView.otp != null &&
                activityUserOtpVerificationLayoutBinding.otpView.otp.toString() != ""
            ) {
                if (activityUserOtpVerificationLayoutBinding.otpView.otp!!.length == 4) {
                    loadDetails()
                } else {
                    showCustomToast(
                        Toast(this), "OTP should be 4 digit " +
                                ", Please enter valid number",this
                    )
                }

            } else {
                showCustomToast(
                    Toast(this), "Please enter the OTP from your " +
                            "registered mobile number",this
                )
            }
        }

        // resend otp onClickListener
        activityUserOtpVerificationLayoutBinding.resendOtp.setOnClickListener {

            fbEvent.logEvent("click_resend_otp", params)
            fireBaseEvent.logEvent("click_resend_otp", null)
            try
            {
                // The fetch runs asynchronously and only writes the token field when it completes.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w("Demo Shop Log", "Fetching FCM registration token failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new FCM registration token
                    token = task.result

                    Log.w("Demo Shop Log", "Fetching FCM registration token succeeded")
                })

                // Any type other than "0" or "1" sends no request, but the link is still hidden
                // below.
                if(type=="0") {
                    val userCheckMobileInput = UserCheckMobileInput()
                    userCheckMobileInput.mobileNumber = mobile_number
                    // Reads the field as it stands now. The fetch started just above finishes
                    // later, so its result is only seen when the request is built again.
                    userCheckMobileInput.fcmToken = token
                    userCheckMobileInput.type = type!!.toInt()
                    userCheckMobileInput.device =
                        "version - 1.1.1"
                    val service = ApiUtils.apiService(this)
                    val call = service.checkMobileNumber(
                        appPreferences!!.getStr("USERTOKEN").toString(),
                        userCheckMobileInput
                    )
                    call!!.enqueue(object : Callback<StatusMessage?> {
                        override fun onResponse(
                            call: Call<StatusMessage?>,
                            response: Response<StatusMessage?>
                        ) {
                            // The header token is saved whether or not the response succeeded.
                            val token = response.headers()["authorization"]
                            if (token != null && token != "") {
                                appPreferences!!.setStr("USERTOKEN", token.toString())
                            }
                            if (response.isSuccessful) {
                                showCustomToast(Toast(this@OTPVerification), "Resend the OTP Successfully",this@OTPVerification)
                                // A successful resend restarts the full countdown, and the link
                                // comes back when it ends.
                                cancelTimer()
                                countTimerInterval()
                            }
                        }

                        override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                            showCustomToast(Toast(this@OTPVerification), "Server error, " +
                                    "Please check again later", this@OTPVerification)
                            // On a network failure the link is shown again at once so the user can
                            // retry.
                            activityUserOtpVerificationLayoutBinding.resendOtp.visibility = View.VISIBLE
                        }
                    })
                }
                else if(type=="1") {
                    // Builds the same request as the "0" branch, but sends it to
                    // changeMobileNumber.
                    val userCheckMobileInput = UserCheckMobileInput()
                    userCheckMobileInput.mobileNumber = mobile_number
                    userCheckMobileInput.fcmToken = token
                    userCheckMobileInput.type = type!!.toInt()
                    userCheckMobileInput.device =
                        "version - 1.1.1"
                    val service = ApiUtils.apiService(this)
                    val call = service.changeMobileNumber(
                        appPreferences!!.getStr("USERTOKEN").toString(),
                        userCheckMobileInput
                    )
                    call!!.enqueue(object : Callback<StatusMessage?> {
                        override fun onResponse(
                            call: Call<StatusMessage?>,
                            response: Response<StatusMessage?>
                        ) {
                            val token = response.headers()["authorization"]
                            if (token != null && token != "") {
                                appPreferences!!.setStr("USERTOKEN", token.toString())
                            }
                            if (response.isSuccessful) {
                                showCustomToast(Toast(this@OTPVerification), "Resend the OTP Successfully",this@OTPVerification)
                                cancelTimer()
                                countTimerInterval()
                            }
                        }

                        override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                            showCustomToast(Toast(this@OTPVerification), "Server error, " +
                                    "Please check again later", this@OTPVerification)
                            activityUserOtpVerificationLayoutBinding.resendOtp.visibility = View.VISIBLE
                        }
                    })
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }

            // The link stays hidden until the next countdown finishes and onFinish shows it again,
            // or until a failed resend request shows it again.
            activityUserOtpVerificationLayoutBinding.resendOtp.visibility = View.GONE

        }
    }

    // Upper-cases the first character; null or empty input gives ""
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        // A string that already starts with an uppercase character is returned unchanged.
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * Builds a device label and posts the entered code for verification. Example: manufacturer
     * "samsung", model "SM-X", brand "samsung", release "13" give "SM-X samsung (13)". That does
     * not start with "samsung", so the label becomes "Samsung SM-X samsung (13)".
     */
    private fun loadDetails() {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ")"
        val deviceModel: String
        deviceModel = if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }

        Log.e("Demo Shop Log", deviceModel);

        val input = UserMobileInput()
        // The user id is the stored int converted to text. toInt requires type to be a numeric
        // string, or it throws.
        input.userId = appPreferences!!.getInt("USERID").toString()
        input.mobile_number = mobile_number.toString()
        input.from = 1
        input.type = type!!.toInt()
        input.device = "$deviceModel (version - 1.1.1)"
        input.otp = activityUserOtpVerificationLayoutBinding.otpView.otp.toString()

        val service = ApiUtils.apiService(this)
        val call = service.mobileNumberVerification(appPreferences!!.getStr("USERTOKEN").toString(), input)
        call!!.enqueue(object : Callback<StatusMessage?> {
            override fun onResponse(
                call: Call<StatusMessage?>,
                response: Response<StatusMessage?>
            ) {
                if (response.isSuccessful()) {
                    val token = response.headers()["authorization"]
                    if (token != null && token != "") {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }
                    // Setting this flag before the delayed call is what lets checkEditProfile go
                    // on to loadEditDetails.
                    appPreferences!!.setBool("New_AppLogin", true)
                    showCustomToast(Toast(this@OTPVerification), "Verification success",this@OTPVerification)
                    // Handler() uses the main looper of this thread. The one-second delay gives
                    // the success toast time to show before the screen changes.
                    @Suppress("DEPRECATION")
                    Handler().postDelayed({ checkEditProfile() },
                        1000L
                    )

                } else {
                    val token = response.headers()["authorization"]
                    if (token != null && token != "") {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }
                    try {

                        // Expects a JSON error body with a "message" field. A missing body, a body
                        // that is not JSON, or a missing key throws into the catch, which shows
                        // the generic server-error toast.
                        val jObjError = JSONObject(response.errorBody()!!.string())
                        if (jObjError.getString("message")
                                .toString() != null && jObjError.getString("message")
                                .toString() != ""
                        ) {
                            showCustomToast(
                                Toast(this@OTPVerification),
                                jObjError.getString("message")
                                    .toString(),this@OTPVerification
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        showCustomToast(
                            Toast(this@OTPVerification),
                            "Server error, " +
                                    "Please check again later", this@OTPVerification
                        )
                    }
                }
            }

            override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {}
        })
    }

    /**
     * Runs for 60 s with a tick each second. The first tick fires right after start; 59000 ms left
     * shows sec_remaining followed by 59. onFinish swaps in the countdown view and shows the
     * resend link.
     */
    internal fun countTimerInterval() {
        activityUserOtpVerificationLayoutBinding.countdown.visibility = View.GONE
        cTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                activityUserOtpVerificationLayoutBinding.countdown.visibility = View.GONE
                activityUserOtpVerificationLayoutBinding.timerCountdown.visibility = View.VISIBLE
                // Integer division drops the fraction, so 59999 ms shows as 59.
                activityUserOtpVerificationLayoutBinding.timerCountdown.text = getString(R.string.sec_remaining) + millisUntilFinished / 1000

            }

            override fun onFinish() {
                activityUserOtpVerificationLayoutBinding.countdown.visibility = View.VISIBLE
                activityUserOtpVerificationLayoutBinding.timerCountdown.visibility = View.GONE
                activityUserOtpVerificationLayoutBinding.resendOtp.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * Cancelling the timer stops its callbacks from touching views after destruction. The consent
     * receiver is always registered in onCreate; SmsReceiver is unregistered only if onOTPReceived
     * has not already done so.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        unregisterReceiver(smsVerificationReceiver)
        if(smsReceiver != null)
        {
            unregisterReceiver(smsReceiver);
        }
    }

    internal fun cancelTimer() {
        if (cTimer != null) cTimer!!.cancel()
    }

    /**
     * Goes on only when New_AppLogin is true, which loadDetails sets just before scheduling this
     * call.
     */
    private fun checkEditProfile(){
        if (appPreferences!!.getBool("New_AppLogin")){
            loadEditDetails()
        }
    }

    /**
     * Sends the user id and the stored home coordinates. The response decides the next screen and
     * feeds the push tags and location lookup.
     */
    private fun loadEditDetails() {
        val input = UserDetailsInput()
        input.userId = appPreferences!!.getInt("USERID").toString()
        input.user_latitude = appPreferences!!.getStr("HOME_USER_LAT").toString()
        input.user_longitude = appPreferences!!.getStr("HOME_USER_LONG").toString()
        val service = ApiUtils.apiService(this)
        val call = service.userDetailsAPI(appPreferences!!.getStr("USERTOKEN").toString(), input)
        call!!.enqueue(object : Callback<UserDetails?> {
            override fun onResponse(
                call: Call<UserDetails?>,
                response: Response<UserDetails?>
            ) {
                // The token is stored before the success check, so failed responses also replace
                // USERTOKEN.
                var token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }

                if (response.isSuccessful()) {
                    token = response.headers()["authorization"]
                    if (token != null && token != "") {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }
                    // A missing wallet is stored as "0.0".
                    if (response.body()!!.user!!.wallet != null) {
                        appPreferences!!.setStr("USERWALLET",
                            response.body()!!.user!!.wallet.toString()
                        )
                    } else {
                        appPreferences!!.setStr("USERWALLET", "0.0")
                    }

                    appPreferences!!.setBool("New_AppLogin", true)

                    // A non-empty name leads to HomeMainScreen; otherwise EditProfileScreen opens
                    // with activity "Login". finish only schedules the close, so the tagging code
                    // below still runs.
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != "") {
                        startActivity(Intent(this@OTPVerification, HomeMainScreen::class.java))
                        finish()
                    } else {

                        startActivity(Intent(this@OTPVerification, EditProfileScreen::class.java)
                            .putExtra("activity", "Login"))
                        finish()
                    }

                    // Push tags are sent only when both the name and the mobile number are
                    // non-empty.
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != "" && response.body()!!.user!!.mobileNumber != null && response.body()!!.user!!.mobileNumber != "") {

                        if (response.body()!!.user!!.id != null && response.body()!!.user!!.id != "") {
                            OneSignal.setExternalUserId(response.body()!!.user!!.id.toString())
                        }

                        OneSignal.sendTag("user_name", response.body()!!.user!!.name.toString())
                        // A null email is sent as the text "null".
                        OneSignal.sendTag("user_email", response.body()!!.user!!.email.toString())

                        // The location lookup runs only when both stored coordinates are
                        // non-empty.
                        if (appPreferences!!.getStr("HOME_USER_LAT") != null &&
                            appPreferences!!.getStr("HOME_USER_LAT") != "" &&
                            appPreferences!!.getStr("HOME_USER_LONG") != null &&
                            appPreferences!!.getStr("HOME_USER_LONG") != ""
                        ) {
                            // Runs on a background thread because Geocoder.getFromLocation can
                            // block on network input and output.
                            Thread {
                            try {
                                if (Geocoder.isPresent()) {
                                    val ml =
                                        Geocoder(this@OTPVerification, Locale.getDefault())
                                    val myLocation: MutableList<Address>? =
                                        ml.getFromLocation(
                                            appPreferences!!.getStr("HOME_USER_LAT").toString()
                                                .toDouble(),
                                            appPreferences!!.getStr("HOME_USER_LONG")
                                                .toString()
                                                .toDouble(),
                                            1
                                        )

                                    if (myLocation != null && myLocation.isNotEmpty()) {
                                        val adresses = myLocation[0]
                                        // With both parts present, the tag joins them;
                                        // sub-locality "Old Town" and locality "Riverside" give
                                        // "Old Town Riverside". With a locality but no
                                        // sub-locality, no location tag is sent.
                                        if (adresses.locality != null && !adresses.locality.isBlank() && adresses.locality.isNotEmpty()) {
                                            if (adresses.subLocality != null && !adresses.subLocality.isBlank() && adresses.subLocality.isNotEmpty()) {
                                                OneSignal.sendTag(
                                                    "location",
                                                    adresses.subLocality + " " + adresses.locality
                                                )
                                            }
                                        } else {
                                            OneSignal.sendTag(
                                                "location",
                                                adresses.locality.toString()
                                            )
                                        }
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            }.start()
                        }
                    }
                } else {
                    // An unsuccessful response still leaves this screen, opening the profile
                    // editor in its "Login" mode.
                    startActivity(
                        Intent(this@OTPVerification, EditProfileScreen::class.java)
                            .putExtra("activity", "Login")
                    )
                    finish()
                }
            }

            // On a network failure the user also goes to the profile editor in "Login" mode.
            override fun onFailure(call: Call<UserDetails?>, t: Throwable) {
                startActivity(
                    Intent(this@OTPVerification, EditProfileScreen::class.java)
                        .putExtra("activity", "Login")
                )
                finish()
            }
        })
    }
}
