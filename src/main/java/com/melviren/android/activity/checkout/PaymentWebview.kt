/*
 * Hosts a payment gateway page in a web view and watches every navigation for the success or
 * cancel URL stored from the app control answer. onCreate sets up the web view before anything
 * loads. It then fetches those URLs and loads the page at once, or waits until the no-internet
 * dialog reports a connection. Every page start and URL override goes through checkPaymentUrl,
 * whose paymentFinished flag lets only the first matching URL open the status dialog. A paid
 * result clears the stored checkout and moves on to order tracking or home, while a cancel offers
 * to reload the same page.
 */
package com.melviren.android.activity.checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityWebviewBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetAPIKey
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel

import nl.dionsegijn.konfetti.xml.KonfettiView

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * The web payment page. The payment screens open it with the gateway page under "openURL" and
 * "FromActivity" 1 for an order payment, and finish themselves. The page is
 * paid or given up when the gateway leads the web view to the app control's payment_success_url or
 * payment_cancel_url; the outcome is shown with the payment status dialog and then handed to the
 * order's tracking screen (order id "App_ORDER_ID"), which shows the order as the server has it.
 * Nothing here marks an order paid: only the gateway reaching the success URL does.
 */
class PaymentWebview : AppCompatActivity() {

    /**
     * Set in onCreate before anything else touches it; every other method reads the web view or
     * buttons through it, so none of them may run before the inflate.
     */
    private lateinit var activityWebviewBinding: ActivityWebviewBinding
    /**
     * Holds USERTOKEN, the stored success and cancel URLs, App_ORDER_ID and the checkout keys that
     * clearCheckout resets.
     */
    private lateinit var appPreferences: AppPreferences
    /**
     * Set in onCreate; showPaymentStatus force-unwraps it when it logs a completed checkout.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Gateway page from the "openURL" extra; when it is null or empty, loadPaymentPage loads
     * nothing and the web view stays blank.
     */
    private var openURL: String? = null
    /**
     * Read by openOrderStatus: 1 leads to order tracking, and anything else, including the default
     * 0 when the extra is missing, leads home.
     */
    private var fromActivity: Int = 0
    // Set once the success or cancel URL is reached, so a redirect seen twice shows one dialog.
    private var paymentFinished = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first walks the web view's history. On the first page it leaves the same way the
        // success dialog's track button does, without showing any status dialog.
        if (activityWebviewBinding.webview.canGoBack()) {
            activityWebviewBinding.webview.goBack()
        } else {
            openOrderStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(activityWebviewBinding.root)
        // The toolbar back button takes the same path as the system back key, so it also steps
        // through the web history first.
        activityWebviewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        appPreferences = AppPreferences(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Without extras both fields keep their defaults, so no page is loaded and leaving goes
        // home.
        if (intent.extras != null) {
            openURL = intent.getStringExtra("openURL")
            fromActivity = intent.getIntExtra("FromActivity", 0)
        }

        // Settings and clients are set up before any loadUrl call so the first page already uses
        // them.
        initWebView()
        activityWebviewBinding.webview.requestFocus()

        // The URLs are requested and the page loaded in the same pass. A redirect that arrives
        // before the app control answers is compared against the URLs stored by an earlier run.
        if (ApiUtils.hasNetwork(this)) {
            getPaymentUrls()
            loadPaymentPage()
        } else {
            val builder = NoInternetDialogSignal.Builder(this, lifecycle)
            val dialogProperties = builder.dialogProperties
            dialogProperties.connectionCallback = object : ConnectionCallback {
                // The page is loaded once, on the first active connection.
                private var pageStarted = false

                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    if (!hasActiveConnection || pageStarted) {
                        return
                    }
                    pageStarted = true
                    // The web view must be touched from the UI thread.
                    runOnUiThread {
                        getPaymentUrls()
                        loadPaymentPage()
                    }
                }
            }
            // Not cancelable, so the user cannot close the dialog and reach an empty web view
            // while offline.
            dialogProperties.cancelable = false
            dialogProperties.noInternetConnectionTitle = "No Internet"
            dialogProperties.noInternetConnectionMessage = "Check your Internet connection and try again"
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
    }

    private fun loadPaymentPage() {
        // Both null and empty count as missing; nothing is loaded and no error is shown.
        if (openURL != null && openURL != "") {
            // payment_server_url's host is the back end's: the one RetrofitClient is set to
            // (melviren.base_url) when that is set, else the string's own.
            activityWebviewBinding.webview.loadUrl(System.getProperty("melviren.base_url")?.let { openURL!!.replace(ApiUtils.BASE_URL, it) } ?: openURL!!)
        }
    }

    /**
     * The success and cancel URLs come from the app control; they are kept under
     * ApiUtils.payment_success_url and ApiUtils.payment_cancel_url, so an earlier answer still
     * serves while this one is on its way.
     */
    private fun getPaymentUrls() {
        // Any exception while setting up the request is printed and swallowed. The page still
        // loads, and the URLs stored earlier stay in use.
        try {
            val getAppControlAPIViewModel =
                ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            getAppControlAPIViewModel.init()
            getAppControlAPIViewModel.getAppControlAPI(
                this,
                appPreferences.getStr("USERTOKEN").toString(),
                appPreferences
            )
            // The observer is bound to this activity's lifecycle. Each field is stored only when
            // it is non-empty, so an answer that lacks one URL keeps the previously stored value.
            getAppControlAPIViewModel.getAppControlAPILiveData()!!.observe(this, PaymentWebviewObserver { value ->
                val appControlAPIResponse = value as GetAPIKey?
                if (appControlAPIResponse?.contentList != null) {
                    val content = appControlAPIResponse.contentList!!
                    if (content.payment_success_url != null && content.payment_success_url != "") {
                        appPreferences.setStr(ApiUtils.payment_success_url, content.payment_success_url)
                    }
                    if (content.payment_cancel_url != null && content.payment_cancel_url != "") {
                        appPreferences.setStr(ApiUtils.payment_cancel_url, content.payment_cancel_url)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when the URL is the success or the cancel URL, which then ends the payment page.
     */
    private fun checkPaymentUrl(url: String?): Boolean {
        // After a match, the flag makes every later URL report as ending: onPageStarted stops it
        // and shouldOverrideUrlLoading blocks it, until Try Again resets the flag.
        if (url == null || paymentFinished) {
            return paymentFinished
        }
        // Read on every call, so an app control answer stored while the page is open takes effect
        // from the next navigation.
        val successUrl = appPreferences.getStr(ApiUtils.payment_success_url)
        val cancelUrl = appPreferences.getStr(ApiUtils.payment_cancel_url)
        // The empty check matters because every URL starts with an empty string. startsWith lets a
        // gateway that appends a query string still match, e.g. a stored ".../success" matches
        // ".../success?status=1".
        if (successUrl != null && successUrl != "" && url.startsWith(successUrl)) {
            paymentFinished = true
            showPaymentStatus(true)
            return true
        }
        // Success is tested first, so a URL that matches both prefixes counts as paid.
        if (cancelUrl != null && cancelUrl != "" && url.startsWith(cancelUrl)) {
            paymentFinished = true
            showPaymentStatus(false)
            return true
        }
        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        activityWebviewBinding.webview.settings.javaScriptEnabled = true
        activityWebviewBinding.webview.settings.loadsImagesAutomatically = true
        activityWebviewBinding.webview.settings.domStorageEnabled = true
        activityWebviewBinding.webview.settings.loadWithOverviewMode = true
        // Wide viewport with overview mode zooms a desktop-width page out to fit the screen width.
        activityWebviewBinding.webview.settings.useWideViewPort = true
        activityWebviewBinding.webview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // loadUrl does not pass through shouldOverrideUrlLoading, but onPageStarted fires
                // for every page. A match here stops the load, so the result page itself is never
                // shown.
                if (checkPaymentUrl(url)) {
                    view?.stopLoading()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The gateway's own pages load in the web view; the success and cancel URLs end
                // it.
                return checkPaymentUrl(url)
            }
        }
    }

    /**
     * Paid: the cart and checkout state are cleared, as after any placed order, and the order is
     * tracked. Not paid: the page can be tried again; the cart stays.
     */
    private fun showPaymentStatus(paid: Boolean) {
        // A new dialog is built on every call; paymentFinished keeps a second one from being built
        // for the same attempt.
        val dialog = Dialog(this)
        // requestFeature must run before setContentView, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_payment_status)
        // Not cancelable, so the dialog ends only through one of its buttons or, when paid, the
        // timer.
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val paymentSuccess = dialog.findViewById<RelativeLayout>(R.id.payment_success)
        val paymentError = dialog.findViewById<RelativeLayout>(R.id.payment_error)
        if (paid) {
            mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
            // The checkout is cleared before any button is pressed, so it is already empty even if
            // show() fails below.
            clearCheckout()
            val drawable = dialog.findViewById<ImageView>(R.id.success_image).drawable
            if (drawable is AnimatedVectorDrawable) {
                drawable.start()
            }
            // Only the success panel is used from this layout; the delivery message row is hidden.
            dialog.findViewById<AppCompatTextView>(R.id.delivery_message).visibility = View.GONE
            dialog.findViewById<KonfettiView>(R.id.viewKonfetti).start(Presets.parade())
            paymentSuccess.visibility = View.VISIBLE
            paymentError.visibility = View.GONE
            dialog.findViewById<AppCompatTextView>(R.id.buttonHome).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                openHome()
            }
            dialog.findViewById<AppCompatTextView>(R.id.buttonTrack).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                openOrderStatus()
            }
            // After 3000 ms the order is tracked unless a button has already left this screen.
            Handler().postDelayed({
                // isFinishing turns true once a button's finish() has run, which keeps the timer
                // from opening tracking a second time.
                if (!isFinishing) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    openOrderStatus()
                }
            }, 3000)
        } else {
            paymentSuccess.visibility = View.GONE
            paymentError.visibility = View.VISIBLE
            val buttonRetry = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
            buttonRetry.text = "Try Again"
            buttonRetry.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // The flag must be reset before reloading; otherwise checkPaymentUrl would treat
                // every URL of the new attempt as finished and stop it.
                paymentFinished = false
                // Starts again from the original gateway URL, not from the page that matched the
                // cancel URL.
                loadPaymentPage()
            }
            // The error panel's cash-on-delivery button is hidden here, leaving only retry and
            // home.
            dialog.findViewById<AppCompatTextView>(R.id.buttonCOD).visibility = View.GONE
            dialog.findViewById<AppCompatTextView>(R.id.backHome).setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                openHome()
            }
        }
        // show() can throw if the activity window is gone; the failure is only logged.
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

    /**
     * The same reset the payment screens run after a placed order, so the next checkout starts
     * empty.
     */
    private fun clearCheckout() {
        // Deletes all stored order product add-ons. Numeric keys then go back to 0 and text keys
        // to empty, except the two charges, which become "0" as text.
        OrderProductAddonsDatabase(this).deleteAll()
        appPreferences.setStr("RAZORPAY_ORDER_ID", "")
        appPreferences.setFloat("Coupon_Applied", 0.0f)
        appPreferences.setInt("SELECT_COUPON_ID", 0)
        appPreferences.setStr("SELECT_COUPON", "")
        appPreferences.setStr("SELECT_OFFERS", "")
        appPreferences.setStr("Image_Upload", "")
        appPreferences.setInt("PICKUPID", 0)
        appPreferences.setStr("PICKUPSHOP", "")
        appPreferences.setStr("PICKUPADDRESS", "")
        appPreferences.setStr("PicknDrop_DeliveryAddress", "")
        appPreferences.setStr("PICKUPMOBILE", "")
        appPreferences.setStr("PICKUPLATI", "")
        appPreferences.setStr("PICKUPALONG", "")
        appPreferences.setStr("Delivery_Charges", "0")
        appPreferences.setStr("Packing_Charges", "0")
        appPreferences.setStr("NOTE", "")
        appPreferences.setStr("COOKINGNOTE", "")
    }

    private fun openHome() {
        // finish() after starting home means back cannot return to the payment page.
        startActivity(Intent(this, HomeMainScreen::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * An order payment ("FromActivity" 1) goes on to the order's tracking screen, which shows the
     * order paid or still to pay; anything else goes home.
     */
    private fun openOrderStatus() {
        // Only an order payment has an order to track; any other payment leads home.
        if (fromActivity == 1) {
            startActivity(
                Intent(this, TrackMap::class.java)
                    .putExtra("order_id", appPreferences.getInt("App_ORDER_ID")!!)
                    .putExtra("activity", "PaymentSelection")
            )
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            openHome()
        }
    }
}
