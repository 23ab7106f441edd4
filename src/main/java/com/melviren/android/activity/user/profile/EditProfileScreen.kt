/*
 * Lets a signed-in user fill in or edit their profile, then saves it to the server through
 * Retrofit. When the "New_AppLogin" flag is set, onCreate fetches the user's details, caches them
 * in AppPreferences, fills the form, and picks sign-up or edit wording from whether a name and
 * email exist. Continue validates the form and calls UploadImageToServer, which sends the profile
 * and then either uploads the image picked through onActivityResult (kept in ConvertImage) or
 * requests the details again. Back navigation goes through onBackPressed, which re-checks the
 * server copy before moving on. Every response handler in this file stores any new "authorization"
 * header as USERTOKEN before the next request reads it.
 */
package com.melviren.android.activity.user.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.intro.PermissionScreen
import com.melviren.android.activity.user.ChangeMobileNumber
import com.melviren.android.databinding.ActivityUserEditBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.FileUtils
import com.onesignal.OneSignal
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The form state lives in the view binding and in these fields, so the listeners set up in
 * onCreate and the Retrofit callbacks all read and write the same values on the main thread.
 */
@Suppress("DEPRECATION", "REDUNDANT_ELSE_IN_WHEN")
class EditProfileScreen : AppCompatActivity() {
    /**
     * Inflated at the start of onCreate before any listener is attached, so every handler and
     * callback below can use it without a check.
     */
    private lateinit var activityUserEditBinding: ActivityUserEditBinding
    /**
     * FCM registration token filled in by the Firebase completion listener in onCreate; it stays
     * null if Continue is tapped first, and an empty string is then sent instead.
     */
    private var token: String? = null
    /**
     * The five text fields are overwritten from the form on each Continue tap and then passed to
     * UploadImageToServer.
     */
    private var nameText: String = ""
    private var lastnameText: String = ""
    private var emailText: String = ""
    /**
     * Holds the alternate number with "+248" removed, so its length check counts only the local
     * part.
     */
    private var alternate_mobileText: String = ""
    /**
     * Reset to an empty string on every Continue tap; none of the upload calls take it.
     */
    private var dobText: String = ""
    /**
     * Request code passed to ImagePicker.start; the picked image comes back through
     * onActivityResult.
     */
    private val GALLERY_IMAGE_REQ_CODE = 102
    /**
     * Uri of the picked profile image; a non-null value makes the successful profile update
     * continue with a multipart image upload instead of a details refresh.
     */
    var ConvertImage: Uri? = null
    /**
     * Created in onCreate and used as the shared key-value store for user id, token, location and
     * cached profile values.
     */
    lateinit var appPreferences: AppPreferences
    /**
     * Comes from the "activity" intent extra and decides where the screen goes after saving or
     * going back: "HomeActivity" leads to PermissionScreen, "cartActivity" to CartListActivity,
     * and anything else, including null, to UserProfileActivity.
     */
    var activityName: String? = ""

    /**
     * Builds the screen, wires all listeners, optionally loads the server profile and starts the
     * FCM token lookup; none of these wait for each other.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityUserEditBinding = ActivityUserEditBinding.inflate(layoutInflater)
        val view = activityUserEditBinding.root
        setContentView(view)
        appPreferences = AppPreferences(this)
        // The referral entry starts hidden; tapping referralCodeContent toggles it, and the
        // details response may hide the toggle entirely.
        activityUserEditBinding.referralCodeLayout.visibility = View.GONE
        activityName = intent.getStringExtra("activity")

        activityUserEditBinding.referralCodeContent.setOnClickListener {
            if (activityUserEditBinding.referralCodeLayout.visibility == View.VISIBLE) {
                activityUserEditBinding.referralCodeLayout.visibility = View.GONE
            } else {
                activityUserEditBinding.referralCodeLayout.visibility = View.VISIBLE
            }
        }
        // Changing the mobile number needs confirmation in a dialog; proceeding leaves this screen
        // for ChangeMobileNumber.
        activityUserEditBinding.changeMobile.setOnClickListener {

            val dialog = Dialog(this);
            // The title feature has to be removed before the dialog's content view is set.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation;
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_ques_screen);
            // Not cancelable, so only the two buttons can close the dialog.
            dialog.setCancelable(false);
            // Set after setContentView so the dialog fills the screen width and wraps its content
            // height.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            val no_btn = dialog.findViewById<AppCompatTextView>(R.id.no_btn);
            val yes_btn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn);
            val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1);
            question1.text = "Are you sure to change your mobile number?";
            yes_btn.text = "Proceed"
            no_btn.text = "Cancel"

            no_btn.setOnClickListener {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            // Starts ChangeMobileNumber and finishes this activity, so returning does not come
            // back to this form; the dialog is dismissed last, only if still showing.
            yes_btn.setOnClickListener {
                startActivity(
                    Intent(
                        this, ChangeMobileNumber::class.java
                    )
                )
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // If the window is no longer valid, for example because the activity is finishing,
            // show throws; the error is logged and no dialog appears.
            try {
                dialog.show();
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace();
            } catch (e: IllegalStateException) {
                e.printStackTrace();
            } catch (e: RuntimeException) {
                e.printStackTrace();
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        // The back arrow checks the name first and then leaves through onBackPressed, which runs
        // its own server check before navigating.
        activityUserEditBinding.backButton.setOnClickListener(View.OnClickListener {
            val nameText = activityUserEditBinding.name.text.toString()
            val emailText = activityUserEditBinding.email.text.toString()

            // The name must be at least 4 characters and not all whitespace: "Ann" fails on
            // length, and "    " (four spaces) fails on isBlank.
            if (nameText.isEmpty() || nameText.isBlank() || nameText.length < 4) {
                activityUserEditBinding.name.error  = "Please enter your full name with minimum 4 letter"
                return@OnClickListener
            }
            // An empty email and any email with visible characters both go back; only a
            // whitespace-only email such as "  " reaches the error branch.
            if (emailText.isEmpty()) {
                onBackPressed()
            } else if (emailText.isNotBlank()) {
                onBackPressed()
            }else{
                activityUserEditBinding.email.error = "Please enter valid email address"
                return@OnClickListener
            }
        })
        // The profile is fetched only when this flag is set; otherwise the form keeps its empty
        // layout defaults.
        if (appPreferences.getBool("New_AppLogin")){
            val userInput = UserDetailsInput()
            // The request carries the stored user id and home coordinates, and the stored token
            // goes in the header argument.
            userInput.userId = appPreferences.getInt("USERID").toString()
            userInput.user_latitude = appPreferences.getStr("HOME_USER_LAT").toString()
            userInput.user_longitude = appPreferences.getStr("HOME_USER_LONG").toString()
            val apiService: APIService = ApiUtils.apiService(this@EditProfileScreen)
            val call = apiService.userDetailsAPI(appPreferences.getStr("USERTOKEN").toString(), userInput)
            call!!.enqueue(object : Callback<UserDetails?> {
                override fun onResponse(
                    call: Call<UserDetails?>,
                    response: Response<UserDetails?>
                ) {
                    // The header is stored before the success check, so even an error response can
                    // replace the saved token.
                    val headerToken = response.headers()["authorization"]
                    if (!headerToken.isNullOrEmpty()) {
                        appPreferences.setStr("USERTOKEN", headerToken.toString())
                    }
                    if (response.isSuccessful) {
                        // A missing wallet is cached as "0.0" so later readers of USERWALLET
                        // always find a number string.
                        if (response.body()!!.user!!.wallet != null) {
                            appPreferences.setStr(
                                "USERWALLET",
                                response.body()!!.user!!.wallet.toString()
                            )
                        } else {
                            appPreferences.setStr("USERWALLET", "0.0")
                        }
                        // Three cases: no name shows the sign-up wording, hides change-mobile and
                        // clears USERNAME; a name without an email shows the sign-up wording and
                        // clears USEREMAIL; a name and an email fill the whole form in edit mode.
                        if (response.body()!!.user!!.name == null || response.body()!!.user!!.name == "") {
                            activityUserEditBinding.changeMobile.visibility = View.GONE
                            appPreferences.setStr("USERMOBILE", response.body()!!.user!!.mobileNumber)
                            // The field shows the number without its "+248" prefix, so
                            // "+2481234567" appears as "1234567"; Continue sends the mobile field
                            // text as it stands.
                            if (appPreferences.getStr("USERMOBILE") != null && appPreferences.getStr(
                                    "USERMOBILE"
                                ) != ""
                            ) {
                                activityUserEditBinding.mobile.setText(
                                    appPreferences.getStr("USERMOBILE").toString().replace("+248","")
                                )
                            }
                            activityUserEditBinding.title.text = "Sign Up"
                            activityUserEditBinding.title1.text = "Add your details to Sign Up"
                            appPreferences.setStr("USERNAME", "")
                        } else if (response.body()!!.user!!.email == null || response.body()!!.user!!.email == "") {
                            appPreferences.setStr("USERMOBILE", response.body()!!.user!!.mobileNumber)
                            if (appPreferences.getStr("USERMOBILE") != null && appPreferences.getStr(
                                    "USERMOBILE"
                                ) != ""
                            ) {
                                activityUserEditBinding.mobile.setText(
                                    appPreferences.getStr("USERMOBILE").toString().replace("+248","")
                                )
                            }
                            activityUserEditBinding.title.text = "Sign Up"
                            activityUserEditBinding.title1.text = "Add your details to Sign Up"
                            appPreferences.setStr("USEREMAIL", "")
                        } else {
                            // When a referral code was already used, it is shown read-only and the
                            // entry toggle is hidden, so no second code can be typed; otherwise
                            // the toggle is offered.
                            if (response.body()!!.user!!.used_referral_code != null && response.body()!!.user!!.used_referral_code != "" && !response.body()!!.user!!.used_referral_code.isNullOrBlank() && response.body()!!.user!!.used_referral_code!!.isNotEmpty()){
                                activityUserEditBinding.changeMobile.visibility = View.VISIBLE
                                activityUserEditBinding.referralCodeContent.visibility = View.GONE
                                activityUserEditBinding.appliedReferralLayout.visibility = View.VISIBLE
                                activityUserEditBinding.appliedReferral.setText("" + response.body()!!.user!!.used_referral_code)
                            }else {
                                activityUserEditBinding.referralCodeContent.visibility = View.VISIBLE
                                activityUserEditBinding.appliedReferralLayout.visibility = View.GONE
                            }
                            // The cached name, email and mobile are refreshed, and New_AppFirst is
                            // set, only in this complete-profile case.
                            appPreferences.setStr("USERNAME", response.body()!!.user!!.name)
                            appPreferences.setStr("USEREMAIL", response.body()!!.user!!.email)
                            appPreferences.setStr("USERMOBILE", response.body()!!.user!!.mobileNumber)
                            appPreferences.setBool("New_AppFirst", true)

                            activityUserEditBinding.title.text = "Edit Profile"
                            activityUserEditBinding.title1.text = "Hi " + response.body()!!.user!!.name + "\n\nWelcome Back to Knock Knock !!"

                            if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != "") {
                                activityUserEditBinding.name.setText(response.body()!!.user!!.name.toString())
                            }
                            if (response.body()!!.user!!.last_name != null && response.body()!!.user!!.last_name != "") {
                                activityUserEditBinding.lastName.setText(response.body()!!.user!!.last_name.toString())
                            }
                            // Filled from the preference that was just written, so it matches the
                            // response's email.
                            activityUserEditBinding.email.setText(appPreferences.getStr("USEREMAIL"))
                            if (response.body()!!.user!!.user_alternate_number != null && response.body()!!.user!!.user_alternate_number != "") {
                                // Both stored numbers have "+248" removed for display, the same
                                // way as the mobile field above.
                                activityUserEditBinding.alternateMobile.setText(response.body()!!.user!!.user_alternate_number.toString().replace("+248",""))
                            }
                            if (response.body()!!.user!!.mobileNumber != null && response.body()!!.user!!.mobileNumber != "") {
                                activityUserEditBinding.mobile.setText(response.body()!!.user!!.mobileNumber.toString().replace("+248",""))
                            }
                            // The image loads asynchronously with Picasso, and banner_loading is
                            // shown while it loads and again if it fails.
                            if (response.body()!!.user!!.image != null && response.body()!!.user!!.image != "") {
                                try {
                                    val picasso = Picasso.get()
                                    val requestCreator =
                                        picasso.load(response.body()!!.user!!.image).placeholder(
                                            R.drawable.banner_loading
                                        ).error(R.drawable.banner_loading)
                                    requestCreator.into(activityUserEditBinding.profile)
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
                        }
                        // OneSignal is tagged only when the response has both a name and a mobile
                        // number, which also covers the name-without-email case above.
                        if (response.body()!!.user!!.name != null && response.body()!!.user!!.name != "" && response.body()!!.user!!.mobileNumber != null && response.body()!!.user!!.mobileNumber != "") {
                            if (response.body()!!.user!!.id != null && response.body()!!.user!!.id != "") {
                                // Links this device's OneSignal record to the server user id when
                                // one is given.
                                OneSignal.setExternalUserId(response.body()!!.user!!.id.toString())
                            }
                            OneSignal.sendTag("user_name", response.body()!!.user!!.name.toString())
                            OneSignal.sendTag("user_email", response.body()!!.user!!.email.toString())

                            // Reverse geocoding runs only when both stored home coordinates are
                            // non-empty strings.
                            if (appPreferences.getStr("HOME_USER_LAT") != null && appPreferences.getStr("HOME_USER_LAT") != "" && appPreferences.getStr("HOME_USER_LONG") != null && appPreferences.getStr("HOME_USER_LONG") != "") {
                                // Errors thrown on this worker thread, including a
                                // NumberFormatException from a coordinate string that is not a
                                // number, are caught and logged below instead of crashing the app.
                                Thread {
                                try {
                                    val gcd: Geocoder
                                    val addresses: List<Address>?
                                    @Suppress("DEPRECATION") if (Geocoder.isPresent()) {
                                        gcd = Geocoder(
                                            this@EditProfileScreen,
                                            Locale.getDefault()
                                        )
                                        // This is a blocking network or disk lookup, so it runs
                                        // on a background thread rather than the main thread of
                                        // the Retrofit callback. At most one address is requested.
                                        addresses = gcd.getFromLocation(
                                            appPreferences.getStr("HOME_USER_LAT")
                                                .toString().toDouble(),
                                            appPreferences.getStr("HOME_USER_LONG")
                                                .toString().toDouble(), 1
                                        )
                                        // Only the first address is used; a null or empty result
                                        // sends no location tag.
                                        if (addresses != null && addresses.isNotEmpty()) {
                                            val dum = addresses[0]
                                            // When both parts are non-blank the tag joins them as
                                            // sub-locality then locality, so "North" and "Central"
                                            // give "North Central"; a blank sub-locality with a
                                            // valid locality sends nothing.
                                            if (dum.locality != null && !dum.locality.isNullOrBlank() && dum.locality.length > 0) {
                                                if (dum.subLocality != null && !dum.subLocality.isNullOrBlank() && dum.subLocality.length > 0) {
                                                    OneSignal.sendTag(
                                                        "location",
                                                        dum.subLocality + " " + dum.locality
                                                    )
                                                }
                                            } else {
                                                OneSignal.sendTag(
                                                    "location",
                                                    dum.locality.toString()
                                                )
                                            }
                                        }
                                    }
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } catch (ex: RuntimeException) {
                                    ex.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                }.start()
                            }
                        }
                    } else {
                        // Both 401 and 901 open the shared session dialog from ApiUtils instead of
                        // changing the form.
                        if (response.code() == 401) {
                            ApiUtils.sessionDialog(this@EditProfileScreen)
                        } else if (response.code() == 901) {
                            ApiUtils.sessionDialog(this@EditProfileScreen)
                        } else {
                            // Any other failed status falls back to sign-up mode, still showing
                            // the cached mobile number without its prefix.
                            activityUserEditBinding.title.text = "Sign Up"
                            activityUserEditBinding.title1.text = "Add your details to Sign Up"
                            appPreferences.setStr("USERNAME", "")
                            if (appPreferences.getStr("USERMOBILE") != null && appPreferences.getStr(
                                    "USERMOBILE"
                                ) != ""
                            ) {
                                activityUserEditBinding.mobile.setText(
                                    appPreferences.getStr("USERMOBILE").toString().replace("+248","")
                                )
                            }
                        }
                    }
                }

                // Network failures are ignored here, so the form simply stays as laid out.
                override fun onFailure(
                    call: Call<UserDetails?>,
                    t: Throwable
                ) {
                }
            })
        }
        // Tapping the profile image starts the picker; its result arrives through
        // onActivityResult, which keeps the picked image in ConvertImage.
        activityUserEditBinding.profileImgLayout.setOnClickListener(View.OnClickListener {
            // The picker crops square, compresses to at most 1024 KB, caps the result at 620x620
            // and limits the gallery to PNG and JPEG files.
            ImagePicker.with(this)
                .cropSquare()
                .compress(1024)
                .maxResultSize(620, 620)
                .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg")) //Exclude gif images
                .start(GALLERY_IMAGE_REQ_CODE)
        })
        // The token arrives asynchronously and is only stored in the token field; a failed lookup
        // leaves it null, and uploads then send an empty token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("Carry", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            token = task.result
            Log.w("Carry", "Fetching FCM registration token")
        }
        // Continue reads the form, hides the keyboard and validates the fields in order: name,
        // then the email if one was typed, then the alternate number if one was typed. The first
        // field that fails sets an error and stops.
        activityUserEditBinding.buttonContinue.setOnClickListener(View.OnClickListener {
            nameText = activityUserEditBinding.name.text.toString()
            lastnameText = activityUserEditBinding.lastName.text.toString()
            emailText = activityUserEditBinding.email.text.toString()
            // A user may type the number with or without the prefix; removing it first lets
            // "+2481234567" and "1234567" both pass the 7-character check.
            alternate_mobileText = activityUserEditBinding.alternateMobile.text.toString().replace("+248","")
            dobText = ""
            hideKeyboard()
            // The name rule matches the back-button check, so a name that can be saved can also be
            // left with.
            if (nameText.isEmpty() || nameText.isBlank() || nameText.length < 4) {
                activityUserEditBinding.name.error  = "Please enter your full name with minimum 4 letter"
                return@OnClickListener
            }else if (emailText.isNotEmpty() && emailText.isNotBlank()) {
                // An email is optional, but one that is typed must match isValidMail before
                // anything is sent.
                if (!isValidMail(emailText)) {
                    activityUserEditBinding.email.error = "Please enter valid email address"
                    return@OnClickListener
                }else if(alternate_mobileText.isNotEmpty() && alternate_mobileText.isNotBlank()){
                    // A non-empty alternate number must be exactly 7 characters after the prefix
                    // is removed: "1234567" is sent as "+2481234567", and "123456" shows an error.
                    if(alternate_mobileText.length != 7){
                        activityUserEditBinding.alternateMobile.error = "Please enter valid alternate mobile number"
                        return@OnClickListener
                    }else{
                        // The four upload calls differ only in the alternate number ("+248" plus
                        // the digits, or empty) and in the token (the FCM token, or empty while it
                        // is not yet known).
                        if (!token.isNullOrEmpty()) {
                            UploadImageToServer(
                                nameText,
                                lastnameText,
                                activityUserEditBinding.mobile.text.toString(),
                                "+248" + alternate_mobileText,
                                emailText,
                                token.toString()
                            )
                        } else {
                            UploadImageToServer(
                                nameText,
                                lastnameText,
                                activityUserEditBinding.mobile.text.toString(),
                                "+248" + alternate_mobileText,
                                emailText,
                                ""
                            )
                        }
                    }
                }else if (!token.isNullOrEmpty()) {
                    UploadImageToServer(
                        nameText,
                        lastnameText,
                        activityUserEditBinding.mobile.text.toString(),
                        "",
                        emailText,
                        token.toString()
                    )
                } else {
                    UploadImageToServer(
                        nameText,
                        lastnameText,
                        activityUserEditBinding.mobile.text.toString(),
                        "",
                        emailText,
                        ""
                    )
                }
            }else if (alternate_mobileText.isNotEmpty() && alternate_mobileText.isNotBlank()){
                // Reached with an empty email, so the update is sent with an empty email and only
                // the alternate number is validated.
                if(alternate_mobileText.length != 7){
                    activityUserEditBinding.alternateMobile.error = "Please enter valid alternate mobile number"
                    return@OnClickListener
                }else{
                    if (!token.isNullOrEmpty()) {
                        UploadImageToServer(
                            nameText,
                            lastnameText,
                            activityUserEditBinding.mobile.text.toString(),
                            "+248" + alternate_mobileText,
                            emailText,
                            token.toString()
                        )
                    } else {
                        UploadImageToServer(
                            nameText,
                            lastnameText,
                            activityUserEditBinding.mobile.text.toString(),
                            "+248" + alternate_mobileText,
                            emailText,
                            ""
                        )
                    }
                }
            }else if (!token.isNullOrEmpty()) {
                // The name is valid and there is neither an email nor an alternate number, so only
                // the token decides between these last two calls.
                UploadImageToServer(
                    nameText,
                    lastnameText,
                    activityUserEditBinding.mobile.text.toString(),
                    "",
                    emailText,
                    token.toString()
                )
            } else {
                UploadImageToServer(
                    nameText,
                    lastnameText,
                    activityUserEditBinding.mobile.text.toString(),
                    "",
                    emailText,
                    ""
                )
            }
        })
    }

    /**
     * Shows a short toast with the custom_toast layout, 250 pixels up from the bottom; it is an
     * extension on Toast, so each call site creates a fresh Toast with the activity.
     */
    private fun Toast.showCustomToast(
        message: String, activity: Activity
    ) {
        // custom_toast_layout_id is looked up in the activity's current view tree and passed as
        // the parent for inflating.
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }

    /**
     * Replaces the default back action: the name is validated locally and the server profile is
     * fetched; the screen navigates only if the server already has a name, so unsaved form edits
     * do not make a fetch succeed.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val nameText = activityUserEditBinding.name.text.toString()
        val emailText = activityUserEditBinding.email.text.toString()
        val alternate_mobileText = activityUserEditBinding.alternateMobile.text.toString()

        // Same name rule as Continue; failing it keeps the user here and the request is never
        // made.
        if (nameText.isEmpty() || nameText.isBlank() || nameText.length < 4) {
            activityUserEditBinding.name.error  = "Please enter your full name with minimum 4 letter"
            return
        }

        val userInput = UserDetailsInput()
        userInput.userId = appPreferences.getInt("USERID").toString()
        userInput.user_latitude = appPreferences.getStr("HOME_USER_LAT").toString()
        userInput.user_longitude = appPreferences.getStr("HOME_USER_LONG").toString()
        val apiService: APIService = ApiUtils.apiService(this@EditProfileScreen)
        val call = apiService.userDetailsAPI(appPreferences.getStr("USERTOKEN").toString(), userInput)
        call!!.enqueue(object : Callback<UserDetails?> {
            override fun onResponse(
                call: Call<UserDetails?>,
                response: Response<UserDetails?>
            ) {
                // As in onCreate, any new authorization header is stored before the status is
                // checked.
                val headerToken = response.headers()["authorization"]
                if (!headerToken.isNullOrEmpty()) {
                    appPreferences.setStr("USERTOKEN", headerToken.toString())
                }
                if (response.isSuccessful) {
                    // The wallet cache is refreshed here too, with "0.0" when the server has no
                    // value.
                    if (response.body()!!.user!!.wallet != null) {
                        appPreferences.setStr(
                            "USERWALLET",
                            response.body()!!.user!!.wallet.toString()
                        )
                    } else {
                        appPreferences.setStr("USERWALLET", "0.0")
                    }
                    // The server has no name yet, so the profile was not saved and leaving is
                    // blocked with the name error.
                    if (response.body()!!.user!!.name == null || response.body()!!.user!!.name == "") {
                        activityUserEditBinding.name.error  = "Please enter your full name with minimum 4 letter"
                    } else {
                        // The destination follows activityName, and this activity finishes so back
                        // from the next screen does not return here.
                        if (activityName.equals("HomeActivity")) {
                            startActivity(
                                Intent(
                                    this@EditProfileScreen,
                                    PermissionScreen::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else if (activityName.equals("cartActivity")) {
                            startActivity(
                                Intent(
                                    this@EditProfileScreen,
                                    CartListActivity::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else {
                            startActivity(
                                Intent(
                                    this@EditProfileScreen,
                                    UserProfileActivity::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                }else{
                    // Other error codes, and network failures, leave the user on this screen
                    // with a message.
                    if (response.code() == 401) {
                        ApiUtils.sessionDialog(this@EditProfileScreen)
                    } else if (response.code() == 901) {
                        ApiUtils.sessionDialog(this@EditProfileScreen)
                    } else {
                        Toast(this@EditProfileScreen).showCustomToast("Server error, Please check again later", this@EditProfileScreen)
                    }
                }
            }
            override fun onFailure(
                call: Call<UserDetails?>,
                t: Throwable
            ) {
                // Any transport failure shows the connection message and the screen stays as it
                // is.
                Toast(this@EditProfileScreen).showCustomToast("Please check your Internet Connection", this@EditProfileScreen)
            }
        })
    }

    private fun isValidMail(email: String): Boolean {
        val EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        return Pattern.compile(EMAIL_STRING).matcher(email).matches()
    }
    /**
     * Closes the soft keyboard for whichever view has focus; when nothing is focused it does
     * nothing.
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm =
                getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/*".toMediaTypeOrNull())
    }

    /**
     * Resolves the content Uri to a File through FileUtils and builds a multipart part under
     * partName that carries the file's own name as the upload filename.
     */
    private fun prepareFilePart(
        partName: String, fileUri: Uri
    ): MultipartBody.Part { // use the FileUtils to get the actual file by uri
        val file = FileUtils.getFile(this, fileUri) // create RequestBody instance from file
        val requestFile = file!!.asRequestBody("image/*".toMediaTypeOrNull()) // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }
    /**
     * Saves the profile in two stages. updateUser sends the form data; on success, analytics
     * events are logged and a second request either uploads ConvertImage or fetches the details
     * again, each handled by its own callback class. A non-auth error shows the server's message
     * and still navigates onward.
     */
    private fun UploadImageToServer(
        name_text: String,
        last_name_text: String,
        mobile_text: String,
        alternate_number_text: String,
        email_text: String,
        token: String
    ) {
        // Builds the update request from the arguments, plus the stored user id and the referral
        // text read straight from the form.
        val userInput = UserDetailsInput()
        userInput.userId = appPreferences.getInt("USERID").toString()
        userInput.name = name_text
        userInput.last_name = last_name_text
        userInput.mobile_number = mobile_text
        userInput.user_alternate_number = alternate_number_text
        userInput.email = email_text
        userInput.token = token
        // An empty referral field is sent as an empty string.
        userInput.referral = activityUserEditBinding.referralCode.text.toString()

        val apiService: APIService = ApiUtils.apiService(this@EditProfileScreen)
        val call = apiService.updateUser(appPreferences.getStr("USERTOKEN").toString(), userInput)
        call!!.enqueue(object : Callback<StatusMessage?> {
            override fun onResponse(
                call: Call<StatusMessage?>,
                response: Response<StatusMessage?>
            ) {
                // Stored before the second request is built, so the follow-up call reads the
                // newest USERTOKEN.
                val headerToken = response.headers()["authorization"]
                if (!headerToken.isNullOrEmpty()) {
                    appPreferences.setStr("USERTOKEN", headerToken.toString())
                }
                if (response.isSuccessful) {
                    // The same "click_continue" event goes to both the Facebook app events logger,
                    // with date and time parameters, and Firebase Analytics.
                    val logger = AppEventsLogger.newLogger(this@EditProfileScreen)
                    val params = Bundle()
                    params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger.logEvent("click_continue", params)
                    FirebaseAnalytics.getInstance(this@EditProfileScreen)
                        .logEvent("click_continue", null)

                    // fullName holds the stored USERID integer, which is sent as the text part of
                    // the image upload.
                    val fullName: Int = appPreferences.getInt("USERID")!!
                    val userId: RequestBody = createPartFromString("" + fullName)
                    // With a picked image, the update ends with a multipart upload; without one,
                    // the details are fetched again. Each result is handled by the callback passed
                    // to enqueue.
                    if (ConvertImage != null) {
                        val filePart: MultipartBody.Part =
                            prepareFilePart("image", ConvertImage!!)
                        val apiService: APIService = ApiUtils.apiService(this@EditProfileScreen)
                        val call = apiService.updateUserDetails(
                            appPreferences.getStr("USERTOKEN").toString(),
                            userId,
                            filePart
                        )
                        call!!.enqueue(UploadImageStatusCallback(this@EditProfileScreen))
                    } else {
                        val userInput = UserDetailsInput()
                        userInput.userId = appPreferences.getInt("USERID").toString()
                        userInput.user_latitude = appPreferences.getStr("HOME_USER_LAT").toString()
                        userInput.user_longitude = appPreferences.getStr("HOME_USER_LONG").toString()
                        val apiService: APIService = ApiUtils.apiService(this@EditProfileScreen)
                        val call = apiService.userDetailsAPI(
                            appPreferences.getStr("USERTOKEN").toString(), userInput
                        )
                        call!!.enqueue(UploadImageUserDetailsCallback(this@EditProfileScreen))
                    }
                } else {
                    if (response.code() == 401) {
                        ApiUtils.sessionDialog(this@EditProfileScreen)
                    } else if (response.code() == 901) {
                        ApiUtils.sessionDialog(this@EditProfileScreen)
                    } else {
                        try {
                            // The server's JSON "message" is shown when it is non-empty; a missing
                            // error body, bad JSON or a missing key lands in the catch and shows
                            // the generic server-error toast.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            if (!jObjError.getString("message").isEmpty()) {
                                Toast(
                                    this@EditProfileScreen
                                ).showCustomToast(
                                    jObjError.getString("message").toString(),
                                    this@EditProfileScreen
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            Toast(this@EditProfileScreen).showCustomToast(
                                "Server error, Please check again later", this@EditProfileScreen
                            )
                        }
                        // After the error toast, both flags are set and the screen navigates by
                        // activityName just as a completed save would.
                        appPreferences.setBool("New_OTP_Verify", true)
                        appPreferences.setBool("New_AppFirst", true)
                        if (activityName.equals("HomeActivity")) {
                            startActivity(
                                Intent(
                                    this@EditProfileScreen,
                                    PermissionScreen::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else if (activityName.equals("cartActivity")) {
                            startActivity(
                                Intent(
                                    this@EditProfileScreen,
                                    CartListActivity::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        } else {
                            startActivity(
                                Intent(
                                    this@EditProfileScreen,
                                    UserProfileActivity::class.java
                                )
                            )
                            finish()
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                // A failed update logs and tells the user; the user stays on this screen.
                Log.e("Kumari Foodie User", t.toString())
                Toast(this@EditProfileScreen).showCustomToast("Please check your Internet Connection", this@EditProfileScreen)
            }
        })
    }
    /**
     * Receives the picker's result: RESULT_OK keeps the Uri and previews it,
     * ImagePicker.RESULT_ERROR shows the picker's error text, and any other result code shows
     * "Task Cancelled".
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val fileUri = data?.data
            try {
                // If data or its Uri is null, the !! throws before the assignment; the outer catch
                // logs it and ConvertImage keeps any earlier pick.
                ConvertImage = fileUri!!
                try {
                    // The preview loads from the local Uri into the same view the server image
                    // used, with the same placeholder and error drawable.
                    val requestCreator = Picasso.get().load(ConvertImage).placeholder(
                        R.drawable.banner_loading
                    ).error(R.drawable.banner_loading)
                    requestCreator.into(activityUserEditBinding.profile)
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
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // getError reads the error message from the returned Intent.
            Toast(this).showCustomToast(ImagePicker.getError(data), this)
        } else {
            Toast(this).showCustomToast("Task Cancelled", this)
        }
    }
}
