/*
 * Shows one content page, picked by an intent extra, inside a web view. onCreate first sets up the
 * web view. Once a network is present, either at once or when the no-internet dialog reports a
 * connection, getAppContent asks the app control view model for its data and observes the result.
 * The observer maps the extra to one text of the content list. isWebUrl then decides whether that
 * text is loaded as a link or rendered as HTML.
 */
package com.melviren.android.activity.home

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.melviren.android.R
import com.melviren.android.databinding.ActivityWebviewBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetAPIKey
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * The app's content pages, chosen by the "App_Content" extra: "about_us", "contact_us",
 * "privacy_policy", "terms", "refund" (the refund policy) and "policy" (from a shop page, the
 * terms). The text comes from the app control (get_app_control.php) and is shown in the web view: a
 * link is opened, anything else is shown as HTML.
 */
class AppDetails : AppCompatActivity() {
    /**
     * Set in onCreate before any other member reads it; the web view inside it receives the page.
     */
    private lateinit var activityWebviewBinding: ActivityWebviewBinding
    private lateinit var appPreferences: AppPreferences
    /**
     * The App_Content extra, read once in onCreate before any load can start; only the when in
     * getAppContent reads it.
     */
    private var content: String? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The screen is finished first, so the slide animation applies to its closing.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityWebviewBinding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(activityWebviewBinding.root)
        activityWebviewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // The web view settings are applied before any content can reach the web view.
        initWebView()
        // Must exist before getAppContent, which reads the user token from it.
        appPreferences = AppPreferences(this)
        content = intent.getStringExtra("App_Content")

        // Without a network the load waits: the dialog below cannot be dismissed and stays up
        // until a connection is reported.
        if (ApiUtils.hasNetwork(this)) {
            getAppContent()
        } else {
            val builder = NoInternetDialogSignal.Builder(this, lifecycle)
            val dialogProperties = builder.dialogProperties
            dialogProperties.connectionCallback = object : ConnectionCallback {
                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    // Only a reported live connection starts the load; a lost connection does
                    // nothing.
                    if (!hasActiveConnection) return
                    // The load touches the view model and the web view, so it runs on the main
                    // thread.
                    runOnUiThread {
                        getAppContent()
                    }
                }
            }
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

    private fun getAppContent() {
        val model = ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
        model.init()
        model.getAppControlAPI(this, appPreferences.getStr("USERTOKEN").toString(), appPreferences)
        // A null answer or a missing content list ends the observer without touching the web view,
        // and every later result delivered while the screen is started runs it again.
        model.getAppControlAPILiveData()!!.observe(this) { appControl: GetAPIKey? ->
            val contentList = appControl?.contentList ?: return@observe
            // For example "refund" picks refundPolicy, while "terms", "policy", a missing extra or
            // any unknown value all fall to termsConditions.
            val page = when (content) {
                "about_us" -> contentList.aboutUs
                "contact_us" -> contentList.contactUs
                "privacy_policy" -> contentList.privacyPolicy
                "refund" -> contentList.refundPolicy
                else -> contentList.termsConditions
            }
            // A null or empty text leaves the web view as it was.
            if (page != null && page != "") {
                if (isWebUrl(page)) {
                    activityWebviewBinding.webview.loadUrl(page)
                } else {
                    // With a null base URL the HTML has no site behind it, so relative links and
                    // images in the text have nothing to resolve against.
                    activityWebviewBinding.webview.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
                }
            }
        }
    }

    /**
     * Only http and https links count as links.
     */
    private fun isWebUrl(url: String?): Boolean {
        // Null or empty text is never treated as a link.
        if (url.isNullOrEmpty()) return false
        // Plain HTML such as "<p>About</p>" parses with no scheme, so it goes to the HTML branch.
        val scheme = Uri.parse(url).scheme ?: return false
        return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript and DOM storage are on, so linked pages that depend on scripts or local
        // storage can run.
        activityWebviewBinding.webview.settings.javaScriptEnabled = true
        activityWebviewBinding.webview.settings.loadsImagesAutomatically = true
        activityWebviewBinding.webview.settings.domStorageEnabled = true
        // Overview mode together with a wide viewport zooms a page out to fit the screen's width.
        activityWebviewBinding.webview.settings.loadWithOverviewMode = true
        activityWebviewBinding.webview.settings.useWideViewPort = true
    }
}
