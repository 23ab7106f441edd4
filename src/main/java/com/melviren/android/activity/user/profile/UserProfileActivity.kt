/*
 * Runs the signed-in user's profile screen: when it is created and again on each resume it asks
 * the server for the profile, the active orders and the scratch-card offer, then fills the
 * binding's views from the answers. Each response handler in this class first looks for a
 * non-empty authorization header and, if one is present, stores it as USERTOKEN, so the next
 * request sends the newest token. getUserDetails also saves the REDEEMPOINTS and MINREDEEMPOINTS
 * values that requestRedeem checks later, so the redeem dialog depends on an earlier successful
 * profile load. Most of the other rows log an analytics event through one shared Bundle and then
 * open another screen with the same slide transition. Both ways of signing out, the logout dialog
 * and a rejected profile request, reset the same set of preference keys and then open
 * LoginIntroScreen.
 */
package com.melviren.android.activity.user.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.text.SimpleDateFormat
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.batch.BatchOrderStatusDetails
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.notification.NotificationActivity
import com.melviren.android.activity.order.OrderStatusDetails
import com.melviren.android.activity.search.SearchRestaurantsProductsActivity
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.activity.user.address.UserAddress
import com.melviren.android.activity.user.giftScratch.GiftScratchActivity
import com.melviren.android.activity.user.referral.ReferralScreen
import com.melviren.android.adapter.order.GetOrderDetailsAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityUserProfileBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.json.ApiUtils.getCurrentDateStamp
import com.melviren.android.json.ApiUtils.getCurrentTimeStamp
import com.melviren.android.json.ApiUtils.hasNetwork
import com.melviren.android.json.ApiUtils.loadAnimation
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.getorderstails.GetOrder
import com.melviren.android.model.all_products.getorderstails.GetOrderDetails
import com.melviren.android.model.all_products.getorderstails.GetOrderDetailsInput
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.utils.AppPreferences
import com.onesignal.OneSignal

import java.io.IOException
import java.util.Date
import java.util.Locale

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the profile screen. The binding and appPreferences are assigned in onCreate, and every
 * other method reaches them through lateinit access or !!, so none of these methods may run before
 * onCreate has set them.
 */
class UserProfileActivity : AppCompatActivity() {

    /**
     * Assigned by inflate in onCreate; reading it before then throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var activityUserProfileBinding: ActivityUserProfileBinding
    /**
     * Declared nullable but set in onCreate before RefersPage or any listener can run, and all
     * later reads use !!, so a read before onCreate would throw NullPointerException.
     */
    var appPreferences: AppPreferences? = null
    var thread: Thread? = null
    var TAG = "HomeActivity"
    var mHandler: Handler = Handler()
    var activity: String = ""
    private var branch_mobile: String = ""

    /**
     * Sets the cart badge from the rows in the local cart database. For example, three stored rows
     * show "3" and an empty table hides the badge. The database is read even when offline, but the
     * badge is changed only when hasNetwork reports a connection, so an offline start leaves the
     * badge as the layout defines it.
     */
    fun countlist() {
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this@UserProfileActivity)
        val allCartList = orderProductAddonsDatabase.allCartList()
        if (ApiUtils.hasNetwork(this@UserProfileActivity)) {
            if (allCartList.isNotEmpty()) {
                activityUserProfileBinding.cartCount.visibility = View.VISIBLE
                activityUserProfileBinding.cartCount.text = "" + allCartList.size
            } else {
                activityUserProfileBinding.cartCount.visibility = View.GONE
            }
        }
    }

    /**
     * Calls RefersPage each time the screen comes back to the foreground, so the profile, order
     * list and scratch-card state are fetched again after the user returns from any screen opened
     * here.
     */
    override fun onResume() {
        super.onResume()
        RefersPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature throws once content has been added to the window, so this call has to
        // come before inflating the binding and calling setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS) //Must call before set content
        activityUserProfileBinding = ActivityUserProfileBinding.inflate(
            layoutInflater
        )
        setContentView(activityUserProfileBinding.root)
        // Must be created before RefersPage and before any listener fires, because all of them
        // read it through !!.
        appPreferences = AppPreferences(this@UserProfileActivity)
        val mFirebaseAnalytics =
            FirebaseAnalytics.getInstance(this@UserProfileActivity)
        //        Profile FB log and Firebase Log
        val appLogger = AppEventsLogger.newLogger(this@UserProfileActivity)
        // One Bundle is shared by every listener below. Most of them overwrite fb_mobile_date and
        // fb_mobile_time just before they log, and the same Bundle goes to both the Facebook
        // logger and Firebase under the same event name.
        val params = Bundle()
        params.putString("fb_mobile_date", getCurrentDateStamp())
        params.putString("fb_mobile_time", getCurrentTimeStamp())
        // Kotlin's toString on a null String? returns the text "null", so a missing "activity"
        // extra leaves this field holding "null" rather than a Kotlin null.
        activity = (intent.getStringExtra("activity") as String?).toString()
        activityUserProfileBinding.appVersion.text = "Version - 1.1.1"
        // Starts the first load of profile, orders and scratch card; onResume calls the same
        // method as well.
        RefersPage()
        activityUserProfileBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // requestRedeem compares the values that the last successful getUserDetails stored in
        // preferences, not values read from the screen.
        activityUserProfileBinding.requestRedeem.setOnClickListener {
            requestRedeem()
        }
        activityUserProfileBinding.walletLayout.setOnClickListener {
            params.putString("fb_mobile_date", getCurrentDateStamp())
            params.putString("fb_mobile_time", getCurrentTimeStamp())
            appLogger.logEvent("click_wallet_balance", params)
            mFirebaseAnalytics.logEvent("click_wallet_balance", params)
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    UserWalletActivity::class.java
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityUserProfileBinding.notificationLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    NotificationActivity::class.java
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Builds a new contact dialog on every tap. Tapping outside or pressing Back closes it.
        // Each option first dismisses the dialog and then hands off to another app using the
        // handle or number stored in preferences under FACEBOOK, INSTAGRAM, WHATSAPP or
        // mobile_number.
        activityUserProfileBinding.helpLayout.setOnClickListener {
            val dialog = Dialog(this@UserProfileActivity)
            // A dialog's title feature also has to be requested before its content is set, in the
            // same way as the window feature in onCreate.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            // A transparent window background leaves only the inflated layout's own drawing
            // visible, so the dialog takes the shape of its layout.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_call_screen)
            // Set after setContentView so the width fills the screen while the height wraps the
            // content.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val whatsapp_Layout = dialog.findViewById<LinearLayout>(R.id.whatsapp)
            val call_Layout = dialog.findViewById<LinearLayout>(R.id.call)
            val facebook_Layout = dialog.findViewById<LinearLayout>(R.id.facebook)
            val instagram_Layout = dialog.findViewById<LinearLayout>(R.id.instagram)
            facebook_Layout.setOnClickListener {
                @SuppressLint("QueryPermissionsNeeded") val intent: Intent
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // The stored FACEBOOK value is appended directly to the profile URL, so it must be
                // the page path alone, without a host.
                val uri =
                    Uri.parse("https://www.facebook.com/" + appPreferences!!.getStr("FACEBOOK"))
                intent = Intent(Intent.ACTION_VIEW, uri)
                // Pinning the intent to the Facebook package opens the page in that app. If no
                // activity in that package can handle it, startActivity throws
                // ActivityNotFoundException, and the catch reopens the same URI without a package
                // so any app that handles web links can take it.
                intent.setPackage("com.facebook.katana")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            instagram_Layout.setOnClickListener {
                @SuppressLint("QueryPermissionsNeeded") val intent: Intent
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val renewLink =
                    "http://www.instagram.com/" + appPreferences!!.getStr("INSTAGRAM")
                val uri = Uri.parse(renewLink)
                intent = Intent(Intent.ACTION_VIEW, uri)
                // Same approach as the Facebook option: the Instagram app is tried first, and if
                // it is missing the same link is opened without a package.
                intent.setPackage("com.instagram.android")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            whatsapp_Layout.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val toNumber = appPreferences!!.getStr("WHATSAPP")
                // The stored number is placed into the phone query parameter as it is, with no
                // reformatting or encoding.
                val url = "https://api.whatsapp.com/send?phone=$toNumber"
                try {
                    val pm = packageManager
                    // getPackageInfo serves only as a check that the app is installed: it throws
                    // NameNotFoundException when com.whatsapp is absent, which skips straight to
                    // the toast. The view intent is not pinned to WhatsApp, so the system chooses
                    // which app handles the link.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    Toast(
                        this@UserProfileActivity
                    ).showCustomToast(
                        "WhatsApp not installed in your device",
                        this@UserProfileActivity
                    )
                }
            }
            call_Layout.setOnClickListener {
                var intent: Intent
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                try {
                    val number = appPreferences!!.getStr("mobile_number")
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; the user still has to place the call.
                    intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$number")
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // show() can throw BadTokenException when the activity's window token is no longer
            // valid. The catches only print the stack trace, so the tap then does nothing instead
            // of crashing the screen.
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The four info rows open the same AppDetails screen and differ only in the App_Content
        // extra they pass: privacy_policy, contact_us, terms or about_us.
        activityUserProfileBinding.privacyLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    AppDetails::class.java
                ).putExtra("App_Content", "privacy_policy")
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityUserProfileBinding.contactLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    AppDetails::class.java
                ).putExtra("App_Content", "contact_us")
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityUserProfileBinding.termsLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    AppDetails::class.java
                ).putExtra("App_Content", "terms")
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityUserProfileBinding.aboutLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    AppDetails::class.java
                ).putExtra("App_Content", "about_us")
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // The batch-order row appears only when Connect_Status is exactly "1"; null, empty or any
        // other value hides it. The value is read once in onCreate, so a later change to the
        // preference has no effect until the activity is created again.
        if (appPreferences!!.getStr("Connect_Status") != null && appPreferences!!.getStr(
                "Connect_Status"
            ) != ""
        ) {
            if (appPreferences!!.getStr("Connect_Status") == "1") {
                activityUserProfileBinding.batchOrderStatusLayout.visibility = View.VISIBLE
            } else {
                activityUserProfileBinding.batchOrderStatusLayout.visibility = View.GONE
            }
        } else {
            activityUserProfileBinding.batchOrderStatusLayout.visibility = View.GONE
        }
        activityUserProfileBinding.batchOrderStatusLayout.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    BatchOrderStatusDetails::class.java
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityUserProfileBinding.orderStatusLayout.setOnClickListener {
            params.putString("fb_mobile_date", getCurrentDateStamp())
            params.putString("fb_mobile_time", getCurrentTimeStamp())
            appLogger.logEvent("click_my_order", params)
            mFirebaseAnalytics.logEvent("click_my_order", params)
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    OrderStatusDetails::class.java
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityUserProfileBinding.addressLayout.setOnClickListener {
            params.putString("fb_mobile_date", getCurrentDateStamp())
            params.putString("fb_mobile_time", getCurrentTimeStamp())
            appLogger.logEvent("click_address", params)
            mFirebaseAnalytics.logEvent("click_address", params)
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    UserAddress::class.java
                )
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        // Does nothing while offline. A signed-in user (New_AppLogin true) gets the referral
        // screen. Anyone else is sent to UserLogin with the activity extra "HomeActivity", and
        // this screen is finished.
        activityUserProfileBinding.referalLayout.setOnClickListener {
            if (hasNetwork(this@UserProfileActivity)) {
                if (appPreferences!!.getBool("New_AppLogin")) {
                    params.putString("fb_mobile_date", getCurrentDateStamp())
                    params.putString("fb_mobile_time", getCurrentTimeStamp())
                    appLogger.logEvent("click_refer_a_friend", params)
                    mFirebaseAnalytics.logEvent("click_refer_a_friend", params)
                    startActivity(
                        Intent(
                            this@UserProfileActivity,
                            ReferralScreen::class.java
                        )
                    )
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                } else {
                    startActivity(
                        Intent(
                            this@UserProfileActivity,
                            UserLogin::class.java
                        ).putExtra("activity", "HomeActivity")
                    )
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
        // Opens the same OrderStatusDetails screen as the order-status row, but logs no event and
        // plays no transition.
        activityUserProfileBinding.viewAll.setOnClickListener {
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    OrderStatusDetails::class.java
                )
            )
        }
        // The logout confirmation cannot be cancelled by Back or by an outside tap, so only Cancel
        // or Proceed closes it.
        activityUserProfileBinding.logoutContainer.setOnClickListener {
            val dialog = Dialog(this@UserProfileActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val no_btn = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
            val yes_btn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
            val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
            question1.text = "Are you sure to logout?"
            yes_btn.text = "Proceed"
            no_btn.text = "Cancel"
            no_btn.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
            // Clears the signed-in state. New_AppLogin false makes RefersPage send the user to
            // LoginIntroScreen, the numeric ids and the coupon value go back to 0, the strings go
            // to empty, and the OneSignal external user id set in getUserDetails is unlinked.
            // HOME_USER_LOCATION_SELECT is set true here, while the sign-out in getUserDetails
            // sets it false.
            yes_btn.setOnClickListener {
                params.putString("fb_mobile_date", getCurrentDateStamp())
                params.putString("fb_mobile_time", getCurrentTimeStamp())
                appLogger.logEvent("click_logout", params)
                mFirebaseAnalytics.logEvent("click_logout", params)
                appPreferences!!.setBool("New_AppLogin", false)
                appPreferences!!.setBool("HOME_USER_LOCATION_SELECT", true)
                appPreferences!!.setInt("USERID", 0)
                appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                appPreferences!!.setInt("SELECT_COUPON_TYPE", 0)
                appPreferences!!.setStr("USERTOKEN", "")
                OneSignal.removeExternalUserId()
                appPreferences!!.setInt("SELECT_ADDRESS_ID", 0)
                appPreferences!!.setStr("SELECT_COUPON", "")
                appPreferences!!.setStr("SELECT_OFFERS", "")
                appPreferences!!.setStr("DEFAULT_ADDRESS_ID", "")
                startActivity(
                    Intent(
                        this@UserProfileActivity,
                        LoginIntroScreen::class.java
                    )
                )
                // Finishing removes this profile screen from the back stack, so Back from the
                // intro screen cannot return to it.
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                // The dialog belongs to this activity's window, so it is dismissed as the activity
                // finishes rather than being left attached to it.
                if (dialog.isShowing) dialog.dismiss()
            }
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Passes "UserProfileActivity" as the activity extra and finishes this screen, so the
        // profile screen is not left on the back stack under the edit screen.
        activityUserProfileBinding.editProfileButton.setOnClickListener {
            params.putString("fb_mobile_date", getCurrentDateStamp())
            params.putString("fb_mobile_time", getCurrentTimeStamp())
            appLogger.logEvent("click_edit", params)
            mFirebaseAnalytics.logEvent("click_edit", params)
            startActivity(
                Intent(
                    this@UserProfileActivity,
                    EditProfileScreen::class.java
                ).putExtra("activity", "UserProfileActivity")
            )
            finish()
        }
        activityUserProfileBinding.backButton.setOnClickListener { onBackPressed() }
        // The cart badge is filled only here in onCreate; onResume does not refresh it.
        countlist()
        // The event is logged before the network check, so it is sent even when offline, and in
        // that case only the toast follows.
        activityUserProfileBinding.homeButton.setOnClickListener {
            appLogger.logEvent("click_homemenu", params)
            mFirebaseAnalytics.logEvent("click_homemenu", params)
            if (hasNetwork(this@UserProfileActivity)) {
                startActivity(
                    Intent(
                        this@UserProfileActivity,
                        HomeMainScreen::class.java
                    ).putExtra("activity", "Home").putExtra("search_type", "0")
                        .putExtra("search_content", "")
                )
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(
                    this@UserProfileActivity
                ).showCustomToast(
                    "Please check your Internet Connection",
                    this@UserProfileActivity
                )
            }
        }
        // Search needs a connection. Online, it logs the tap, opens search with search_type "0"
        // and empty search_content, and finishes this screen; offline, it only shows the toast.
        activityUserProfileBinding.searchButton.setOnClickListener {
            if (hasNetwork(this@UserProfileActivity)) {
                params.putString("fb_mobile_date", getCurrentDateStamp())
                params.putString("fb_mobile_time", getCurrentTimeStamp())
                appLogger.logEvent("click_searchmenu", params)
                mFirebaseAnalytics.logEvent("click_searchmenu", params)
                startActivity(
                    Intent(
                        this@UserProfileActivity,
                        SearchRestaurantsProductsActivity::class.java
                    ).putExtra("activity", "Home").putExtra("search_type", "0")
                        .putExtra("search_content", "")
                )
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(
                    this@UserProfileActivity
                ).showCustomToast(
                    "Please check your Internet Connection",
                    this@UserProfileActivity
                )
            }
        }
        // Despite the view's name, this button opens CartListActivity and logs click_cartmenu.
        // Like search, it needs a connection and finishes this screen when it navigates.
        activityUserProfileBinding.categoryButton.setOnClickListener {
            if (hasNetwork(this@UserProfileActivity)) {
                params.putString("fb_mobile_date", getCurrentDateStamp())
                params.putString("fb_mobile_time", getCurrentTimeStamp())
                appLogger.logEvent("click_cartmenu", params)
                mFirebaseAnalytics.logEvent("click_cartmenu", params)
                startActivity(
                    Intent(
                        this@UserProfileActivity,
                        CartListActivity::class.java
                    ).putExtra("activity", "Home")
                )
                finish()
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                Toast(
                    this@UserProfileActivity
                ).showCustomToast(
                    "Please check your Internet Connection",
                    this@UserProfileActivity
                )
            }
        }
    }

    /**
     * Loads the screen's data. When online and signed in, it shows the loading overlay and
     * enqueues the profile, orders and scratch-card requests together; these run asynchronously
     * and may complete in any order, and getUserDetails hides the overlay when its response
     * succeeds. When signed out, it opens LoginIntroScreen without finishing this activity. When
     * offline, it shows a no-internet dialog whose callback makes the same choice once a
     * connection comes back.
     */
    private fun RefersPage() {
        if (hasNetwork(this@UserProfileActivity)) {
            // The overlay is looked up by id here and in getUserDetails instead of through the
            // binding.
            val loading_Layout = findViewById<View>(R.id.loading_screen)
            loading_Layout.visibility = View.VISIBLE
            if (appPreferences!!.getBool("New_AppLogin")) {
                getUserDetails()
                GetOrderDetails()
                giftScratchCard()
            } else {
                startActivity(Intent(this@UserProfileActivity, LoginIntroScreen::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        } else {
            // The builder is given this activity's lifecycle so the dialog follows the activity
            // rather than outliving it.
            val noInternetDialogSignal =
                NoInternetDialogSignal.Builder(
                    this,
                    lifecycle
                )
            val dialogProperties = noInternetDialogSignal.dialogProperties
            // The dialog calls back on connection changes; the body runs on the UI thread because
            // it starts activities and touches views, and it acts only once a connection is reported.
            dialogProperties.connectionCallback =
                object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        if (!hasActiveConnection) return
                        runOnUiThread {
                            // New_AppLogin is read when the connection returns, not when the
                            // dialog was built, so its value at that moment decides between
                            // loading the data and going to login.
                            if (appPreferences!!.getBool("New_AppLogin")) {
                                getUserDetails()
                                GetOrderDetails()
                                giftScratchCard()
                            } else {
                                startActivity(
                                    Intent(
                                        this@UserProfileActivity,
                                        LoginIntroScreen::class.java
                                    )
                                )
                                overridePendingTransition(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left
                                )
                            }
                        }
                    }
                }
            // The remaining properties set only whether the dialog can be dismissed and the texts
            // and buttons for the no-network and airplane-mode cases.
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
            // Creates the dialog from the properties above, so every property has to be assigned
            // before this call.
            noInternetDialogSignal.build()
        }
    }

    /**
     * Checks the stored balance against the stored minimum before offering a redemption. Both
     * preference values come from the last successful getUserDetails and must be whole-number
     * strings, because toInt throws NumberFormatException on anything else.
     */
    private fun requestRedeem() {
        val points = appPreferences!!.getStr("REDEEMPOINTS")
        val min_points = appPreferences!!.getStr("MINREDEEMPOINTS")
        val p = points!!.toInt()
        val mp = min_points!!.toInt()

        // Worked case: points "120" and minimum "100" give 120 >= 100, so the confirmation dialog
        // opens; points "80" instead shows the toast "Min Redeem Point is: 100".
        if (p >= mp) {
            val dialog = Dialog(this@UserProfileActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val no_btn = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
            val yes_btn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
            val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
            question1.text = "Do you sure want to request the points?"
            yes_btn.text = "Proceed"
            no_btn.text = "Cancel"
            no_btn.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
            // Proceed asks to redeem the whole stored balance, not a chosen amount. The dialog is
            // dismissed right after the request is enqueued, before the server answers.
            yes_btn.setOnClickListener {
                redeemPoints(points)
                if (dialog.isShowing) dialog.dismiss()
            }
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast(this@UserProfileActivity).showCustomToast(
                "Min Redeem Point is: " + min_points,
                this@UserProfileActivity
            )
        }
    }

    /**
     * Sends the user id and the point count to the redeem endpoint. A successful answer reloads
     * the whole screen through RefersPage, so the balance and redeem section show the server's new
     * state.
     */
    private fun redeemPoints(points: String) {
        val restaurantMenuInput = UserDetailsInput()
        restaurantMenuInput.userId = appPreferences!!.getInt("USERID").toString()
        restaurantMenuInput.redeem_point = points
        val addAPI = ApiUtils.apiService(this@UserProfileActivity)
        val call2 = addAPI.userRedeemPoint(
            appPreferences!!.getStr("USERTOKEN").toString(),
            restaurantMenuInput
        )
        call2!!.enqueue(object : Callback<StatusMessage?> {
            override fun onResponse(
                call: Call<StatusMessage?>,
                response: Response<StatusMessage?>
            ) {
                // A renewed token can come back in the authorization header. It is saved before
                // the status is checked, so even an error response updates USERTOKEN for the next
                // request.
                val newToken =
                    response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences!!.setStr(
                        "USERTOKEN",
                        newToken.toString()
                    )
                }
                if (response.isSuccessful) {
                    RefersPage()
                } else if (response.code() == 401) {
                    ApiUtils.sessionDialog(this@UserProfileActivity)
                } else if (response.code() == 901) {
                    ApiUtils.sessionDialog(this@UserProfileActivity)
                } else {
                    // Other error codes show the message field of the JSON error body, for example
                    // {"message":"text"} shows "text". A missing body or a missing message key
                    // throws, and the catch shows the generic server-error toast instead.
                    try {
                        //								getting the whole json object from the response
                        val responseBody = response.errorBody()
                        val obj = JSONObject(responseBody!!.string())
                        if (obj.getString("message").toString() != null && obj.getString("message")
                                .toString() != ""
                        ) {
                            Toast(
                                this@UserProfileActivity
                            ).showCustomToast(
                                obj.getString("message").toString(),
                                this@UserProfileActivity
                            )
                        }
                    } catch (e: Exception) {
                        Toast(
                            this@UserProfileActivity
                        ).showCustomToast(
                            "Server error, Please check again later",
                            this@UserProfileActivity
                        )
                    }
                }
            }

            // A transport failure is ignored: nothing is shown and the screen keeps its current
            // values.
            override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {}
        })
    }

    /**
     * Checks whether the user has a scratch-card offer. Only a successful response whose status is
     * true and whose pick-category list is not empty leads to the follow-up order request and a
     * tap handler on the card; every other result hides the card.
     */
    private fun giftScratchCard() {
        // This try only covers building and enqueuing the call. Code inside the callbacks runs
        // later on the main thread, outside it.
        try {
            val addAPI = ApiUtils.apiService(this@UserProfileActivity)
            val call2 = addAPI.getScratchCard(appPreferences!!.getStr("USERTOKEN").toString())
            call2!!.enqueue(object : Callback<GetStratchCardDetails?> {
                override fun onResponse(
                    call: Call<GetStratchCardDetails?>,
                    response: Response<GetStratchCardDetails?>
                ) {
                    val newToken = response.headers()["authorization"]
                    if (newToken != null && newToken != "") {
                        appPreferences!!.setStr(
                            "USERTOKEN",
                            newToken.toString()
                        )
                    }
                    if (response.isSuccessful) {
                        // status is compared with == true, so a null status counts the same as
                        // false and hides the card.
                        if (response.body()!!.status == true) {
                            if (response.body()!!.getPickCategory!!.isNotEmpty()) { //                                Get the Order Details Api
                                val orderDetailsInput = GetOrderDetailsInput()
                                // The user's orders decide how many cards to scratch the row
                                // counts (GiftScratchCardCallback).
                                orderDetailsInput.userId = appPreferences!!.getInt("USERID")!!
                                try {
                                    val addAPI =
                                        ApiUtils.apiService(this@UserProfileActivity)
                                    val call2 = addAPI.getOrderDetails(
                                        appPreferences!!.getStr("USERTOKEN").toString(),
                                        orderDetailsInput
                                    )
                                    // The order response is passed to GiftScratchCardCallback
                                    // together with this activity and the pick categories taken
                                    // from the scratch-card response.
                                    call2!!.enqueue(GiftScratchCardCallback(
                                        this@UserProfileActivity,
                                        response.body()!!.getPickCategory
                                    ))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The listener is attached only once an offer has loaded, and each
                                // reload replaces it. New_AppLogin is checked again at tap time,
                                // so a user who has since signed out gets the toast instead of the
                                // rewards screen.
                                activityUserProfileBinding.giftScratchCard.setOnClickListener {
                                    if (appPreferences!!.getBool("New_AppLogin")) {
                                        startActivity(
                                            Intent(
                                                this@UserProfileActivity,
                                                GiftScratchActivity::class.java
                                            )
                                        )
                                        overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_left
                                        )
                                    } else {
                                        Toast(this@UserProfileActivity).showCustomToast(
                                            "Please login to view rewards",
                                            this@UserProfileActivity
                                        )
                                    }
                                }
                            } else {
                                activityUserProfileBinding.giftScratchCard.visibility = View.GONE
                            }
                        } else {
                            activityUserProfileBinding.giftScratchCard.visibility = View.GONE
                        }
                    } else {
                        // Any non-2xx answer hides the card. Unlike the profile and redeem
                        // requests, 401 and 901 get no session dialog here.
                        activityUserProfileBinding.giftScratchCard.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<GetStratchCardDetails?>, t: Throwable) {
                    activityUserProfileBinding.giftScratchCard.visibility = View.GONE
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows message in the custom_toast layout instead of the platform's default toast view. The
     * layout is inflated with the activity's custom_toast_layout_id view as its parent when one is
     * found, positioned at the bottom 250 pixels up, and shown for LENGTH_SHORT.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout
        this.show()
    }

    /**
     * Loads the user's orders and lists the ones that pass the status filter in activeOrderList.
     * The whole section is hidden when the request fails, returns an error, or leaves nothing
     * after filtering.
     */
    private fun GetOrderDetails() { //                Get the Order Details Api
        val orderDetailsInput = GetOrderDetailsInput()
        orderDetailsInput.userId = appPreferences!!.getInt("USERID")!!
        try {
            val addAPI = ApiUtils.apiService(this@UserProfileActivity)
            val call2 = addAPI.getOrderDetails(
                appPreferences!!.getStr("USERTOKEN").toString(),
                orderDetailsInput
            )
            call2!!.enqueue(object : Callback<GetOrderDetails?> {
                override fun onResponse(
                    call: Call<GetOrderDetails?>,
                    response: Response<GetOrderDetails?>
                ) {
                    val newToken = response.headers()["authorization"]
                    if (newToken != null && newToken != "") {
                        appPreferences!!.setStr(
                            "USERTOKEN",
                            newToken.toString()
                        )
                    }
                    if (response.isSuccessful) {
                        if (response.body()!!.getOrders!!.isNotEmpty()) {
                            val filterLists = ArrayList<GetOrder>()
                            if (response.body()!!.getOrders!!
                                    .isNotEmpty()
                            ) {
                                // Keeps an order according to its orderType, deliveryType and
                                // orderStatus. For example, orderType 0 with deliveryType 1 and
                                // status 9 is kept, but with status 5 it is dropped; orderType 0
                                // with deliveryType 2 and status 5 is kept, but with status 9 it
                                // is dropped.
                                for (i in response.body()!!.getOrders!!
                                    .indices) {
                                    // An order whose orderType, or whose deliveryType or
                                    // orderStatus where they are checked, is null never enters the
                                    // list.
                                    if (response.body()!!.getOrders!![i].orderType != null) {
                                        if (response.body()!!.getOrders!![i].orderType == 0) {
                                            if (response.body()!!.getOrders!![i].deliveryType != null) {
                                                if (response.body()!!.getOrders!![i].deliveryType == 1) {
                                                    if (response.body()!!.getOrders!![i].orderStatus != null) {
                                                        if (response.body()!!.getOrders!![i].orderStatus != 5
                                                            && response.body()!!.getOrders!![i].orderStatus != 0
                                                            && response.body()!!.getOrders!![i].orderStatus != 1
                                                        ) {
                                                            filterLists.add(response.body()!!.getOrders!![i])
                                                        }
                                                    }
                                                } else if (response.body()!!.getOrders!![i].deliveryType == 0 || response.body()!!
                                                        .getOrders!![i].deliveryType == 2
                                                ) {
                                                    if (response.body()!!.getOrders!![i].orderStatus != null) {
                                                        if (response.body()!!.getOrders!![i].orderStatus != 9
                                                            && response.body()!!.getOrders!![i].orderStatus != 0
                                                            && response.body()!!.getOrders!![i].orderStatus != 1
                                                        ) {
                                                            filterLists.add(response.body()!!.getOrders!![i])
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (response.body()!!.getOrders!![i].orderType == 1) {
                                            if (response.body()!!.getOrders!![i].orderStatus != null) {
                                                if (response.body()!!.getOrders!![i].orderStatus != 9
                                                    && response.body()!!.getOrders!![i].orderStatus != 0
                                                    && response.body()!!.getOrders!![i].orderStatus != 1
                                                ) {
                                                    filterLists.add(response.body()!!.getOrders!![i])
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // filterList is the list actually handed to the adapter; it is trimmed
                            // from filterLists when there are more than 15 matches.
                            val filterList = ArrayList<GetOrder>()

                            if (filterLists.isNotEmpty()) {
                                if (filterLists.size <= 15) {
                                    filterList.addAll(filterLists)
                                } else {
                                    for (i in 0 until filterLists.size) {
                                        if(i <= 15) filterList.add(filterLists[i])
                                    }
                                }
                            }
                            // The section is shown only when at least one order survives the
                            // filter; each load creates a new layout manager and adapter.
                            if (filterList.isNotEmpty()) {
                                //                    Inflate order status layout
                                activityUserProfileBinding.activeOrderStatusLayout.visibility =
                                    View.VISIBLE
                                //                                Set Orders Status Adapter
                                val mRecyclerViewLayoutManager: RecyclerView.LayoutManager =
                                    LinearLayoutManager(
                                        this@UserProfileActivity, RecyclerView.VERTICAL, false
                                    )
                                activityUserProfileBinding.activeOrderList.layoutManager =
                                    mRecyclerViewLayoutManager
                                val mAdapter = GetOrderDetailsAdapter(
                                    this@UserProfileActivity,
                                    filterList
                                )
                                activityUserProfileBinding.activeOrderList.adapter = mAdapter
                                // Nested scrolling is turned off so the list does not take part in
                                // nested scrolling with a scrolling parent view.
                                activityUserProfileBinding.activeOrderList.isNestedScrollingEnabled =
                                    false
                                loadAnimation(activityUserProfileBinding.activeOrderList)
                            } else {
                                activityUserProfileBinding.activeOrderStatusLayout.visibility =
                                    View.GONE
                            }
                        } else {
                            activityUserProfileBinding.activeOrderStatusLayout.visibility =
                                View.GONE
                        }
                    } else {
                        // Error codes, including 401, only hide the section here; no session
                        // dialog or toast is shown.
                        activityUserProfileBinding.activeOrderStatusLayout.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<GetOrderDetails?>, t: Throwable) {
                    activityUserProfileBinding.activeOrderStatusLayout.visibility = View.GONE
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the profile, using the stored home coordinates. A successful answer fills the profile,
     * wallet and redeem views, saves several values to preferences and tags the OneSignal user. An
     * error answer either shows the session dialog, shows a server toast, or signs the user out.
     */
    private fun getUserDetails() { //                Set the Request input
        val restaurantMenuInput = UserDetailsInput()
        restaurantMenuInput.userId = appPreferences!!.getInt("USERID").toString()
        // toString on a missing preference sends the text "null" rather than an empty value.
        restaurantMenuInput.user_latitude = appPreferences!!.getStr("HOME_USER_LAT").toString()
        restaurantMenuInput.user_longitude = appPreferences!!.getStr("HOME_USER_LONG").toString()
        val addAPI = ApiUtils.apiService(this@UserProfileActivity)
        val call = addAPI.userDetailsAPI(
            appPreferences!!.getStr("USERTOKEN").toString(),
            restaurantMenuInput
        )
        call!!.enqueue(object : Callback<UserDetails?> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<UserDetails?>,
                response: Response<UserDetails?>
            ) {
                val newToken =
                    response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences!!.setStr(
                        "USERTOKEN",
                        newToken.toString()
                    )
                }
                // Only this success branch hides the loading overlay and shows the profile and
                // logout views.
                if (response.isSuccessful) {
                    val loading_Layout = findViewById<View>(R.id.loading_screen)
                    loading_Layout.visibility = View.GONE
                    activityUserProfileBinding.profileLayout.visibility = View.VISIBLE
                    activityUserProfileBinding.logoutContainer.visibility = View.VISIBLE
                    appPreferences!!.setStr("USERNAME", response.body()!!.user!!.name)
                    appPreferences!!.setStr(
                        "USERMOBILE",
                        response.body()!!.user!!.mobileNumber
                    )
                    appPreferences!!.setStr(
                        "USEREMAIL",
                        response.body()!!.user!!.email
                    )
                    // The displayed name is name and last_name joined by a space, for example
                    // "First" and "Last" give "First Last". An empty last_name shows name alone,
                    // and an empty name leaves the view's text unchanged.
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!
                            .name != ""
                    ) {
                        if (response.body()!!.user!!
                                .last_name != null && response.body()!!.user!!
                                .last_name != ""
                        ) {
                            activityUserProfileBinding.name.text =
                                response.body()!!.user!!.name + " " + response.body()!!
                                    .user!!
                                    .last_name
                        } else {
                            activityUserProfileBinding.name.text =
                                response.body()!!.user!!.name
                        }
                    }
                    activityUserProfileBinding.mobileNumber.text =
                        response.body()!!.user!!.mobileNumber
                    activityUserProfileBinding.email.text =
                        response.body()!!.user!!.email
                    // Every successful load marks the button "verified" and makes it visible,
                    // whatever the response contains.
                    activityUserProfileBinding.verifyNowButton.text = "verified"
                    activityUserProfileBinding.verifyNowButton.visibility = View.VISIBLE
                    val redeem_point: String
                    // A null balance becomes "0"; otherwise the server value's text is used, so
                    // 120 becomes "120". This is the REDEEMPOINTS value that requestRedeem reads.
                    redeem_point =
                        if (response.body()!!.user!!.user_redeem_points != null) {
                            response.body()!!.user!!.user_redeem_points.toString()
                        } else {
                            "0"
                        }
                    if (redeem_point != null && redeem_point != "") {
                        activityUserProfileBinding.redeemPoints.text = redeem_point
                        appPreferences!!.setStr("REDEEMPOINTS", redeem_point)
                    } else {
                        activityUserProfileBinding.redeemPoints.text = "0"
                        appPreferences!!.setStr("REDEEMPOINTS", "0")
                    }
                    val minredeem_point: String
                    minredeem_point =
                        if (response.body()!!.user!!
                                .min_redeem_points != null && response.body()!!.user!!
                                .min_redeem_points != ""
                        ) {
                            response.body()!!.user!!.min_redeem_points.toString()
                        } else {
                            "0"
                        }
                    if (minredeem_point != null && minredeem_point != "") {
                        appPreferences!!.setStr(
                            "MINREDEEMPOINTS",
                            response.body()!!.user!!.min_redeem_points.toString()
                        )
                    } else {
                        appPreferences!!.setStr("MINREDEEMPOINTS", "0")
                    }
                    val status: String
                    // A null or empty redeem_status counts as "0". The value must be an integer
                    // string, because toInt throws NumberFormatException on anything else.
                    status = if (response.body()!!.user!!
                            .redeem_status != null && response.body()!!.user!!
                            .redeem_status != ""
                    ) {
                        response.body()!!.user!!.redeem_status.toString()
                    } else {
                        "0"
                    }
                    // Status 1 shows the redeem section and status 0 hides it; any other number
                    // leaves the section's visibility as it was.
                    if (status.toInt() == 1) {
                        if (response.body()!!.user!!
                                .min_redeem_points != null && response.body()!!.user!!
                                .min_redeem_points != ""
                        ) {
                            activityUserProfileBinding.redeemPointMinimumPointsLayout.visibility =
                                View.VISIBLE
                            activityUserProfileBinding.redeemPointMinimumPoints.text =
                                response.body()!!.user!!.min_redeem_points.toString()
                        } else {
                            activityUserProfileBinding.redeemPointMinimumPointsLayout.visibility =
                                View.GONE
                        }
                        // The same formatted end date is written to both end-date views. If
                        // formatting throws, the layouts already made visible stay visible.
                        if (response.body()!!.user!!
                                .redeem_end_date != null && response.body()!!.user!!
                                .redeem_end_date != ""
                        ) {
                            try {
                                activityUserProfileBinding.redeemPointEndDateLayout.visibility =
                                    View.VISIBLE
                                activityUserProfileBinding.redeemPointEndDate.text = formatDate(
                                    response.body()!!.user!!.redeem_end_date
                                        .toString()
                                ).toString()
                                activityUserProfileBinding.redeemPointEndDateLayout1.visibility =
                                    View.VISIBLE
                                activityUserProfileBinding.redeemPointEndDate1.text = formatDate(
                                    response.body()!!.user!!.redeem_end_date
                                        .toString()
                                ).toString()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            activityUserProfileBinding.redeemPointEndDateLayout.visibility =
                                View.GONE
                            activityUserProfileBinding.redeemPointEndDateLayout1.visibility =
                                View.GONE
                        }

                        // redeem_request selects the section's state. For "0", the apply layout
                        // shows and the request button appears only when the balance reaches the
                        // minimum, so balance 120 with minimum 100 shows it and balance 80 hides
                        // it.
                        when (response.body()!!.user!!.redeem_request) {
                            "0" -> {
                                if (redeem_point.toInt() >= minredeem_point.toInt()) {
                                    activityUserProfileBinding.requestRedeem.visibility =
                                        View.VISIBLE
                                } else {
                                    activityUserProfileBinding.requestRedeem.visibility = View.GONE
                                }
                                activityUserProfileBinding.redeemPointLayout.visibility =
                                    View.VISIBLE
                                activityUserProfileBinding.redeemPointApplyLayout.visibility =
                                    View.VISIBLE
                                activityUserProfileBinding.redeemStatusMessageLayout.visibility =
                                    View.GONE
                            }
                            "1" -> {
                                activityUserProfileBinding.redeemPointLayout.visibility =
                                    View.VISIBLE
                                activityUserProfileBinding.redeemPointApplyLayout.visibility =
                                    View.GONE
                                if (response.body()!!.user!!
                                        .redeem_request_message != null && response.body()!!.user!!
                                        .redeem_request_message != ""
                                ) {
                                    activityUserProfileBinding.redeemStatusMessageLayout.visibility =
                                        View.VISIBLE
                                    activityUserProfileBinding.redeemStatusMessage.text =
                                        response.body()!!.user!!.redeem_request_message
                                            .toString()
                                } else {
                                    activityUserProfileBinding.redeemStatusMessageLayout.visibility =
                                        View.GONE
                                }
                            }
                            "2" -> {
                                activityUserProfileBinding.redeemPointLayout.visibility =
                                    View.VISIBLE
                                activityUserProfileBinding.redeemPointApplyLayout.visibility =
                                    View.GONE
                                if (response.body()!!.user!!
                                        .redeem_request_message != null && response.body()!!.user!!
                                        .redeem_request_message != ""
                                ) {
                                    activityUserProfileBinding.redeemStatusMessageLayout.visibility =
                                        View.VISIBLE
                                    activityUserProfileBinding.redeemStatusMessage.text =
                                        response.body()!!.user!!.redeem_request_message
                                            .toString()
                                } else {
                                    activityUserProfileBinding.redeemStatusMessageLayout.visibility =
                                        View.GONE
                                }
                            }
                            else -> {
                                activityUserProfileBinding.redeemPointLayout.visibility =
                                    View.GONE
                            }
                        }
                    } else if (status.toInt() == 0) {
                        activityUserProfileBinding.redeemPointLayout.visibility = View.GONE
                    }
                    // The wallet value is stored as text and shown after the amount_symbol string,
                    // for example a wallet of 25.5 shows that symbol, a space, then "25.5". A null
                    // wallet stores and shows "0.0".
                    if (response.body()!!.user!!.wallet != null) {
                        appPreferences!!.setStr(
                            "USERWALLET",
                            response.body()!!.user!!.wallet.toString()
                        )
                        activityUserProfileBinding.pointEarned.text = resources.getString(
                            R.string.amount_symbol
                        ) + " " + response.body()!!.user!!.wallet
                    } else {
                        appPreferences!!.setStr("USERWALLET", "0.0")
                        activityUserProfileBinding.pointEarned.text =
                            resources.getString(R.string.amount_symbol) + " " + "0.0"
                    }
                    //                onesignal user id
                    if (response.body()!!.user!!.name != null && response.body()!!.user!!
                            .name != "" && response.body()!!.user!!
                            .mobileNumber != null && response.body()!!.user!!
                            .mobileNumber != ""
                    ) {
                        if (response.body()!!.user!!.id != null && response.body()!!.user!!
                                .id != ""
                        ) {
                            OneSignal.setExternalUserId(response.body()!!.user!!.id.toString())
                        }
                        OneSignal.sendTag(
                            "user_name",
                            response.body()!!.user!!.name.toString()
                        )
                        OneSignal.sendTag(
                            "user_email",
                            response.body()!!.user!!.email.toString()
                        )
                        // The location tag is attempted only when both home coordinates are stored
                        // and not empty.
                        if (appPreferences!!.getStr("HOME_USER_LAT") != null && appPreferences!!.getStr(
                                "HOME_USER_LAT"
                            ) != "" && appPreferences!!.getStr("HOME_USER_LONG") != null && appPreferences!!.getStr(
                                "HOME_USER_LONG"
                            ) != ""
                        ) {
                            // getFromLocation blocks while it looks up the address, so it runs on
                            // a new thread rather than the main thread. The thread touches only
                            // preferences and OneSignal, never views.
                            Thread {
                            try {
                                // Without a geocoder service on the device, no location tag is
                                // sent.
                                if (Geocoder.isPresent()) {
                                    val geocoder = Geocoder(
                                        this@UserProfileActivity,
                                        Locale.getDefault()
                                    )
                                    val addressList = geocoder.getFromLocation(
                                        appPreferences!!.getStr("HOME_USER_LAT")
                                            .toString().toDouble(),
                                        appPreferences!!.getStr("HOME_USER_LONG")
                                            .toString().toDouble(),
                                        1
                                    )
                                    if (addressList != null) {
                                        if (addressList.isNotEmpty()) {
                                            val address = addressList[0]
                                            if (address.locality != null) {
                                                if (address.locality.isNotBlank()) {
                                                    if (address.locality.isNotEmpty()) {
                                                        if (address.subLocality != null) {
                                                            if (address.subLocality.isNotBlank()) {
                                                                if (address.subLocality.isNotEmpty()) {
                                                                    // The tag value is the sub-locality followed by the
                                                                    // locality, separated by a space.
                                                                    OneSignal.sendTag(
                                                                        "location",
                                                                        address.subLocality.toString() + " " + address.locality.toString()
                                                                    )
                                                                }
                                                                // Returns from the lookup once a non-blank
                                                                // sub-locality exists; this also skips the
                                                                // locality-only tag below, so at most one "location"
                                                                // tag is sent per response.
                                                                return@Thread
                                                            }
                                                        }
                                                        return@Thread
                                                    }
                                                }
                                            }
                                            OneSignal.sendTag(
                                                "location",
                                                address.locality.toString()
                                            )
                                        }
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (re: RuntimeException) {
                                re.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            }.start()
                        }
                    }
                } else if (response.code() == 401) {
                    ApiUtils.sessionDialog(this@UserProfileActivity)
                } else if (response.code() == 901) {
                    ApiUtils.sessionDialog(this@UserProfileActivity)
                } else if (response.code() >= 500) {
                    Toast(
                        this@UserProfileActivity
                    ).showCustomToast(
                        "Server error, Please check again later",
                        this@UserProfileActivity
                    )
                } else { //                                DELETE SHAREPREFERENCE DATA OF USER
                    // Resets the same keys as the logout dialog, except that
                    // HOME_USER_LOCATION_SELECT is set false here, then finishes this screen after
                    // opening the intro screen.
                    appPreferences!!.setBool("New_AppLogin", false)
                    appPreferences!!.setBool("HOME_USER_LOCATION_SELECT", false)
                    appPreferences!!.setInt("USERID", 0)
                    appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                    appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                    appPreferences!!.setInt("SELECT_COUPON_TYPE", 0)
                    appPreferences!!.setStr("USERTOKEN", "")
                    OneSignal.removeExternalUserId()
                    appPreferences!!.setInt("SELECT_ADDRESS_ID", 0)
                    appPreferences!!.setStr("SELECT_COUPON", "")
                    appPreferences!!.setStr("SELECT_OFFERS", "")
                    appPreferences!!.setStr("DEFAULT_ADDRESS_ID", "")
                    val i = Intent(this@UserProfileActivity, LoginIntroScreen::class.java)
                    startActivity(i)
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }

            // A transport failure opens LoginIntroScreen but neither clears the stored session nor
            // finishes this activity.
            override fun onFailure(call: Call<UserDetails?>, t: Throwable) {
                startActivity(Intent(this@UserProfileActivity, LoginIntroScreen::class.java))
            }
        })
    }

    /**
     * Converts a yyyy-MM-dd string to dd MMM yyyy, with the month abbreviation taken from the
     * default locale. If parsing throws, for example on null or on text in another pattern, the
     * exception is printed and null is returned.
     */
    fun formatDate(fdate: String?): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val formatter = SimpleDateFormat("dd MMM yyyy")
        var setFormat: String? = null
        try {
            val convertedDate: Date = sdf.parse(fdate)
            setFormat = formatter.format(convertedDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return setFormat
    }

    /**
     * Back always opens HomeMainScreen and finishes this screen, whatever screen came before it;
     * the back button in the layout goes through this same path.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val i = Intent(this@UserProfileActivity, HomeMainScreen::class.java)
        startActivity(i)
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
