/*
 * Shows a list of batch orders for the signed-in user, fetched from the backend and drawn in a
 * RecyclerView, with a swipe-to-refresh control that reloads it. Loads start from onCreate,
 * onResume and the refresh gesture, and they all go through GetOrderDetails, which sends the
 * stored user id and token and then switches between the list and an error panel based on the
 * response. When no network is detected, a non-cancelable no-internet dialog appears instead, and
 * it starts the same load once a connection is reported. Any authorization header in a response
 * replaces the stored token used by later requests.
 */
package com.melviren.android.activity.batch

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.adapter.order.GetBatchOrderDetailsAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityGetorderDetailsBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.batch.BatchGetOrder
import com.melviren.android.model.all_products.batch.GetBatchOrderDetails
import com.melviren.android.model.all_products.getorderstails.GetOrderDetailsInput
import com.melviren.android.utils.AppPreferences

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

import retrofit2.Call
import retrofit2.Response

/**
 * The binding and preferences are lateinit and are assigned in onCreate, so GetOrderDetails must
 * not run before onCreate has set both.
 */
class BatchOrderStatusDetails : AppCompatActivity() {
    private lateinit var activityGetorderDetailsBinding: ActivityGetorderDetailsBinding
    private lateinit var appPreferences: AppPreferences
    /**
     * Holds the elapsed-realtime timestamp of the last call to isOpenRecently that returned false;
     * zero means no such call yet.
     */
    private var mLastClickTime: Long = 0
    /**
     * Works as a one-second debounce: it returns true while under 1000 ms have passed since the
     * last accepted call and leaves the timestamp alone, so repeated taps cannot extend the
     * window. For example, calls at 5000, 5600 and 6100 ms return false, true and false, and only
     * the first and last store a new time.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * onResume also runs right after onCreate, so on first display the load is started from both
     * methods.
     */
    override fun onResume() {
        super.onResume()
        if (ApiUtils.hasNetwork(this)) {
            GetOrderDetails()
        } else {
            // Building the dialog with the activity lifecycle ties it to this screen; with
            // cancelable false it stays up until the callback reports a connection or the screen
            // goes away.
            NoInternetDialogSignal.Builder(
                    this,
                    lifecycle
            ).apply {
                dialogProperties.apply {
                    // The callback reloads when a connection is reported, and moves the reload to
                    // the UI thread because it touches views.
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread { GetOrderDetails() }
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
            }.build()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Calling overridePendingTransition after super applies the slide animations to the finish
        // that super starts.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView adds content, so this line
        // must stay ahead of the inflate and setContentView calls.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityGetorderDetailsBinding = ActivityGetorderDetailsBinding.inflate(layoutInflater)
        setContentView(activityGetorderDetailsBinding.root)
        // These analytics events are logged on every onCreate, including when the activity is
        // recreated.
        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics?.logEvent("ORDER_STATUS_LIVE", null)
        activityGetorderDetailsBinding.toolbarTitle.setText("Batch Order")
        activityGetorderDetailsBinding.backButton.setOnClickListener { onBackPressed() }
        // Preferences must be ready before any load, because GetOrderDetails reads USERID and
        // USERTOKEN from them.
        appPreferences = AppPreferences(this!!)
        val logger = AppEventsLogger.newLogger(this)
        logger.logEvent("fb_mobile_order_status")
        // The spinner starts in the refreshing state, and only the response or failure callbacks
        // turn it off.
        activityGetorderDetailsBinding.refreshPage.setRefreshing(true)

        if (ApiUtils.hasNetwork(this)) {
            GetOrderDetails()
        } else {
            // This is the same offline dialog as in onResume, shown when the first load cannot
            // start.
            NoInternetDialogSignal.Builder(
                    this,
                    lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread { GetOrderDetails() }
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
            }.build()
        }
        val addonsTable = OrderProductAddonsDatabase(this!!)
        addonsTable.allCartList()
        // A pull-to-refresh checks the network again, so a user who comes back online can reload
        // without leaving the screen.
        activityGetorderDetailsBinding.refreshPage.setOnRefreshListener {
            if (ApiUtils.hasNetwork(this)!!) {
                GetOrderDetails()
            } else {

                NoInternetDialogSignal.Builder(
                        this,
                        lifecycle
                ).apply {
                    dialogProperties.apply {
                        connectionCallback = object : ConnectionCallback {
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                if (!hasActiveConnection) return
                                runOnUiThread {   GetOrderDetails() }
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
                }.build()

            }
        }
        // The retry button closes the screen through the same path as the back button, and so uses
        // the same slide animation.
        activityGetorderDetailsBinding.buttonRetry.setOnClickListener { onBackPressed() }
    }

    /**
     * Starts one asynchronous request and returns at once; the try block covers only building and
     * enqueueing the call, not the callbacks, which run later on the main thread as Retrofit does
     * on Android.
     */
    private fun GetOrderDetails() {
        // The list is shown and the error panel hidden before the request, so an earlier error
        // does not stay on screen while the new load runs.
        activityGetorderDetailsBinding.noOrderError.setVisibility(View.GONE)
        activityGetorderDetailsBinding.orderList.setVisibility(View.VISIBLE)
        var getOrder = GetOrderDetailsInput()
        getOrder.userId = appPreferences!!.getInt("USERID")!!
        try {
            val mAPIService = ApiUtils.apiService(this)
            // The token read here is the one saved by the last response that carried an
            // authorization header.
            mAPIService.getBatchOrderDetails(appPreferences!!.getStr("USERTOKEN").toString(), getOrder)
                .enqueue(object : retrofit2.Callback<GetBatchOrderDetails> {
                    override fun onResponse(call: Call<GetBatchOrderDetails>, response: Response<GetBatchOrderDetails>) {
                        // The token is saved before success is checked, so even an error response
                        // that carries a non-empty authorization header updates USERTOKEN.
                        val token: String? = response.headers().get("authorization")
                        if (token != null && token != "") {
                            appPreferences!!.setStr("USERTOKEN", token.toString())
                        }
                        if (response.isSuccessful()) {
                            val result = response.body()!!
                            // The spinner is stopped before the list is checked, so it is cleared
                            // whether orders come back or not.
                            if (activityGetorderDetailsBinding.refreshPage!!.isRefreshing()) {
                                activityGetorderDetailsBinding.refreshPage.setRefreshing(false)
                            }
                            // The cast assumes the list from getOrders is an ArrayList and not
                            // null; any other list type throws here instead of showing the empty
                            // state.
                            var orders = result.getOrders as ArrayList<BatchGetOrder>
                            // A non-empty list sets up a vertical layout manager and a new adapter
                            // on every load, so each refresh replaces the rows completely.
                            if (!orders!!.isEmpty()) {
                                activityGetorderDetailsBinding.noOrderError.setVisibility(View.GONE)
                                activityGetorderDetailsBinding.orderList.setVisibility(View.VISIBLE)
                                activityGetorderDetailsBinding.orderList.setLayoutManager(
                                        LinearLayoutManager(
                                                this@BatchOrderStatusDetails,
                                                LinearLayoutManager.VERTICAL,
                                                false
                                        )
                                )
                                val getOrderDetailsAdapter = GetBatchOrderDetailsAdapter(this@BatchOrderStatusDetails, orders!!)
                                activityGetorderDetailsBinding.orderList.setAdapter(getOrderDetailsAdapter)
                                // Turning off nested scrolling suits a RecyclerView inside another
                                // scrolling parent, where the outer container handles the scroll.
                                activityGetorderDetailsBinding.orderList!!.setNestedScrollingEnabled(false)
                                ApiUtils.loadAnimation(activityGetorderDetailsBinding.orderList)
                            } else {
                                // An empty list shows the error panel with the delivery-status
                                // message, rather than an empty RecyclerView.
                                activityGetorderDetailsBinding.noOrderError.setVisibility(View.VISIBLE)
                                activityGetorderDetailsBinding.orderList.setVisibility(View.GONE)
                                activityGetorderDetailsBinding.failureTitle.setText(
                                        "" + this@BatchOrderStatusDetails.getResources().getString(R.string.order_delivery_status_error)
                                )
                            }
                        } else {
                            // Codes 401 and 901 both open the session dialog, and these two
                            // branches do not change the spinner or the panels.
                            if (response.code() == 401) {
                                ApiUtils.sessionDialog(this@BatchOrderStatusDetails)
                            } else if (response.code() == 901) {
                                ApiUtils.sessionDialog(this@BatchOrderStatusDetails)
                            } else {
                                // Any other unsuccessful code stops the spinner and shows the
                                // error panel, keeping whatever failure title was last set.
                                if (activityGetorderDetailsBinding.refreshPage!!.isRefreshing()) {
                                    activityGetorderDetailsBinding.refreshPage.setRefreshing(false)
                                }
                                activityGetorderDetailsBinding.noOrderError.setVisibility(View.VISIBLE)
                                activityGetorderDetailsBinding.orderList.setVisibility(View.GONE)
                            }
                        }
                    }

                    // A transport failure, such as a timeout or an unreadable body, ends in the
                    // same state as a non-session HTTP error: spinner stopped and error panel
                    // shown.
                    override fun onFailure(call: Call<GetBatchOrderDetails>, t: Throwable) {
                        if (activityGetorderDetailsBinding.refreshPage!!.isRefreshing()) {
                            activityGetorderDetailsBinding.refreshPage.setRefreshing(false)
                        }
                        activityGetorderDetailsBinding.noOrderError.setVisibility(View.VISIBLE)
                        activityGetorderDetailsBinding.orderList.setVisibility(View.GONE)
                    }
                })

        } catch (e: Exception) {
            // An exception raised while creating or enqueueing the call is only printed, so the
            // spinner set in onCreate keeps running in that case.
            e.printStackTrace()
        }
    }
}
