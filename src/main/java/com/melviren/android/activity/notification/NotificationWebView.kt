/*
 * Shows a web page in a WebView, opened with string extras: the "linkUrl" extra is loaded when it
 * is an http or https URL, and a fixed home page is loaded otherwise. onCreate builds the layout
 * and configures the WebView through initWebView. If ApiUtils.hasNetwork reports a network, it
 * loads the page at once; if not, it builds a non-cancelable no-internet dialog whose connection
 * callback runs the same load later. The WebViewClient hands mailto:, tel: and Play Store links to
 * other apps. Back, from the system or the on-screen button, opens HomeMainScreen and finishes
 * this activity rather than stepping back through visited pages.
 */
package com.melviren.android.activity.notification

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.databinding.ActivityWebviewBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class NotificationWebView : AppCompatActivity() {

    private lateinit var activityWebviewBinding: ActivityWebviewBinding
    private lateinit var appPreferences: AppPreferences
    private var content: String? = null
    /**
     * Holds the "linkUrl" extra and stays null when the intent has no extras or no such key;
     * isWebUrl decides whether it is loaded or replaced by the home page.
     */
    private var webContent: String? = null


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Starts HomeMainScreen explicitly instead of calling super, so the previous activity on
        // the back stack is not simply resumed.
        startActivity(Intent(this, HomeMainScreen::class.java))
        finish()
       // Must follow startActivity and finish so the slide animation applies to this switch of
       // screens.
       overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature only works before setContentView; called after content is added, Android
        // throws an exception.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityWebviewBinding= ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(activityWebviewBinding.root)
        activityWebviewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Runs after the binding is inflated, because initWebView reads the WebView from the
        // binding.
        initWebView()

        activityWebviewBinding.webview.requestFocus()

        appPreferences = AppPreferences(this)

        if (ApiUtils.hasNetwork(this)) // Connectivity
        {
            // With no extras both fields stay null, so isWebUrl returns false and the home page is
            // loaded.
            if (intent.extras != null) {
                content = intent.getStringExtra("App_Content")
                webContent = intent.getStringExtra("linkUrl")

            }

            // Fall back to the home page when no web link was passed
            if (isWebUrl(webContent)) {
                // The !! cannot throw here, since isWebUrl has already returned false for null or
                // empty values.
                activityWebviewBinding.webview.loadUrl(webContent!!)
            } else {
                activityWebviewBinding.webview.loadUrl("https://www.delivery-home.example/")
            }


        } else
        {
            val noInternetLifecycle = lifecycle
            // The builder receives the activity lifecycle so the dialog can follow this activity's
            // lifecycle.
            val builder= NoInternetDialogSignal.Builder(
                this,
                noInternetLifecycle
            )
            val dialogProperties = builder.dialogProperties
            dialogProperties.connectionCallback = object : ConnectionCallback {
                // A lost connection is ignored; each report of an active one loads the page.
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    if (!hasActiveConnection) return
                    // WebView methods must run on the UI thread, and runOnUiThread posts this
                    // block there if the callback arrives on another thread.
                    runOnUiThread {
                        if (intent.extras != null) {
                            content = intent.getStringExtra("App_Content")
                            webContent = intent.getStringExtra("linkUrl")

                        }

                        if (isWebUrl(webContent)) {
                            activityWebviewBinding.webview.loadUrl(webContent!!)
                        } else {
                            activityWebviewBinding.webview.loadUrl("https://www.delivery-home.example/")


                        }
                    }

                }
            }
            // Without a connection the dialog cannot be dismissed, so the blank WebView is never
            // shown without the dialog over it.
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
            // Creates the dialog from the properties set above, so every property must be assigned
            // before this call.
            builder.build()
        }
    }


   private inner class MyWebChromeClient : WebChromeClient() {


    }

    private fun isWebUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val scheme = Uri.parse(url).scheme ?: return false
        return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    }

    /**
     * Suppresses the lint warning about enabling JavaScript on the next lines.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        activityWebviewBinding.webview.settings.javaScriptEnabled = true
        activityWebviewBinding.webview.settings.loadsImagesAutomatically = true
        activityWebviewBinding.webview.settings.allowContentAccess = true

        activityWebviewBinding.webview.settings.pluginState = WebSettings.PluginState.ON
        activityWebviewBinding.webview.settings.builtInZoomControls = true

        activityWebviewBinding.webview.settings.domStorageEnabled = true
        activityWebviewBinding.webview.settings.loadWithOverviewMode = true
        activityWebviewBinding.webview.settings.useWideViewPort = true
        activityWebviewBinding.webview.settings.displayZoomControls = true
        // Text is never drawn below 14 px, even when a page asks for a smaller size.
        activityWebviewBinding.webview.settings.minimumFontSize = 14
        activityWebviewBinding.webview.settings.setNeedInitialFocus(true)
        activityWebviewBinding.webview.webChromeClient = MyWebChromeClient()
        activityWebviewBinding.webview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                super.shouldOverrideUrlLoading(view, url)
                if (url!!.startsWith("mailto:")) {
                    val mIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    // If no app handles the intent, the exception is swallowed and the tap does
                    // nothing; it still returns true, so the WebView never tries to load the
                    // mailto URL.
                    try { startActivity(mIntent) } catch (e: ActivityNotFoundException) { }
                    return true
                } else if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    return true
                } else if (url.startsWith("https://play.google.com/store/")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The URL is matched by its exact prefix, so Play Store links on other hosts
                    // or with other paths fall through to the last branch.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                } else {
                    // Any other URL, whatever its scheme, is loaded in this same WebView, and the
                    // method then returns false.
                    activityWebviewBinding.webview.loadUrl(url)
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

        }
    }


}
