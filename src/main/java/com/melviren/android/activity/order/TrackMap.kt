/*
 * Drives a single-order tracking screen. onCreate reads the order id from the intent and fetches
 * the payment modes, the order and the delivery instructions. A Handler runnable then asks for the
 * order again every 10 seconds, whenever the id is non-zero, until onDestroy removes it. Each
 * order response rebuilds the view and, depending on type and status, starts the cancel-window
 * countdown (cTimer), the preparation countdown (cTimer1), the pay-now button or the received
 * prompt. Each Retrofit callback in this class saves a non-empty authorization header as the new
 * USERTOKEN, so the next request uses it. Razorpay Checkout results come back through
 * onPaymentSuccess or onPaymentError, which lead to a server status update and a full-screen
 * result dialog.
 */
package com.melviren.android.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.ui.AppMapView
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.adapter.order.GetSingleComboOrderRecipesAdapter
import com.melviren.android.adapter.order.GetSingleOrderRecipesAdapter
import com.melviren.android.adapter.pickndrop.DocumentAdapter
import com.melviren.android.adapter.pickndrop.ImageAdapter
import com.melviren.android.adapter.services.InstructionAdapter
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.ActiveOrder
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.model.all_products.getorderstails.GetOrderInput
import com.melviren.android.model.all_products.orderstatus.CancelOrderInput
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.model.trackorder.GetSingleOrderDetails
import com.melviren.android.model.trackorder.TrackSingleGetOrder
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.squareup.picasso.Picasso
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that shows one order's details, its delivery partner, its charges and which action
 * buttons apply. It also receives Razorpay payment results through PaymentResultWithDataListener.
 *
 * Order tracking screen that loads delivery instructions and the available payment modes. It also
 * receives Razorpay payment results.
 */
class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {

    /**
     * Set once in onCreate from the inflated layout. Every view access in this class goes through
     * it, so any code that runs before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activitySingleOrderDetailsBinding : ActivitySingleOrderDetailsBinding
    /**
     * Null until the getMapAsync callback in onCreate delivers the map. Only that callback assigns
     * and configures it.
     */
    var mMap : GoogleMap? = null
    /**
     * Points to the same view as activitySingleOrderDetailsBinding.mapView and is kept so
     * onDestroy can pass the lifecycle event on to the map view.
     */
    var mMapView : AppMapView? = null

    private var driverMarker : MarkerOptions? = null
    private var userMarker: MarkerOptions? = null
    private var DriverMaker: Marker? = null
    private var UserMarker: Marker? = null

    private var branchMarker : MarkerOptions? = null
    private var BranchMarker: Marker? = null
    /**
     * Created while the activity is constructed on the main thread, so mRunnable and the requests
     * it starts run on the main looper. onDestroy removes the pending post.
     */
    private var mHandler: Handler? = Handler()
    /**
     * Assigned in onCreate before any request starts. Every request reads USERTOKEN from it, and
     * the payment flows keep ids such as App_ORDER_ID and RAZORPAY_ORDER_ID in it between calls.
     */
    private lateinit var appPreferences: AppPreferences

    /**
     * Read from the "order_id" extra and 0 when that extra is absent. It stays null when the
     * intent has no extras at all, and mRunnable skips the request in both cases.
     */
    private var orderIdText : Int? = null
    /**
     * Filled from order_string on each successful order response. The cancel-reason dialog shows
     * it, so it is still the empty string if that dialog opens before the first response.
     */
    private var orderStringText: String? = ""
    private var deliveryPerson: String? = ""
    private var deliveryMobile: String? = null
    private var branchMobile: String? = null

    private var databaseHandler: DatabaseHandler? = null
    /**
     * Cancel-window countdown. Each elapsedSecondsWithCancelTimer call that finds fewer than 60
     * seconds elapsed replaces it, and onDestroy cancels it.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * Preparation countdown, replaced by callPrepTimer each time the order is in status 3 or 4.
     */
    private var cTimer1: CountDownTimer? = null

    /**
     * These are sent as text in the payment-mode request. Nothing in this class assigns them, so
     * unless another class sets them the templates there produce the text "null".
     */
    var delivery_longitude : String? = null
    var delivery_latitude : String? = null
    private var branchId : String? = null
    private var deliveryId : String? = null

    /**
     * Holds the last total_amount the server sent. It stays 0.0f until a successful response
     * carries a non-null total_amount.
     *
     * Starts at 0 so the payment-mode request always sends a number, even before a total is set.
     */
    private var overallTotalAmount: Float? = 0.0f
    /**
     * elapsedRealtime value of the last click that isOpenRecently let through. Because one value
     * serves the cancel, received and refund buttons, a tap on any of them blocks the others for
     * one second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Keeps the dialog that ReceivedDialog created most recently, so later calls can see whether
     * it is still on screen.
     */
    private var receivedDialog: Dialog? = null

    /**
     * Tears down everything that can outlive the screen: the map view's native resources, the
     * 10-second poll and the cancel countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mMapView != null)
        {
            mMapView!!.onDestroy()
        }
        if(mHandler != null)
        {
            // Without this the handler would keep posting mRunnable, and getOrderStatus would keep
            // writing to the views of a destroyed activity every 10 seconds.
            mHandler!!.removeCallbacks(mRunnable)
        }

        cTimer?.cancel()  //cancel the countdown timer
    }

    /**
     * Self-rescheduling poll. onCreate makes the first call directly, and each run posts the next
     * one 10 seconds later. Only removeCallbacks in onDestroy ends the chain.
     */
    private val mRunnable: Runnable = Runnable {
        if(orderIdText != null && orderIdText != 0)
        {
            getOrderStatus(orderIdText)
        }
        // It reschedules even when the id is missing or 0, so the loop keeps ticking without
        // sending requests.
        mHandler!!.postDelayed(mRunnable, 10000)  //call the api every 10 sec
    }

    //initialize the countdown timer
    fun elapsedSecondsWithCancelTimer(start_time: String, end_time: String, cancel_time: Int): Int {
        var sec: Int = -1
        Log.e("======= start_time", " :: $start_time")
        Log.e("======= end_time", " :: $end_time")

        try {
            // Both strings must match this exact pattern. A parse failure is caught below, and the
            // method then returns -1 without touching the timer.
            val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val date1 = format.parse(start_time)
            val date2 = format.parse(end_time)
            val differenceInMilliSeconds = date2!!.time - date1!!.time
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMilliSeconds)
            if (differenceInHours <= 24) {
                // Only a gap under one hour passes this test, and the minute test below narrows it
                // to under one minute. The 24-hour test above therefore never decides the result
                // on its own.
                if (differenceInHours == 0L) {
                    val min = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSeconds)
                    if (TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSeconds) == 0L) {
                        sec = TimeUnit.MILLISECONDS.toSeconds(differenceInMilliSeconds).toInt()
                        Log.e("======= sec", " :: $sec")

                        // The old timer is stopped first, so two countdowns never write to the
                        // same timer text and cancel layout.
                        if(cTimer != null)
                        {
                            cTimer?.cancel()
                        }
                        // The countdown length is the seconds of cancel_time still left. For
                        // example cancel_time 60 and sec 30 give 30000 ms, with a tick every 1000
                        // ms.
                        cTimer = object : CountDownTimer(
                            ((cancel_time) - sec) * 1000L,
                            1000
                        ) {
                            // Each tick shows the remaining whole seconds, for example 29500 ms
                            // shows "29 sec". It also makes the cancel layout visible again, even
                            // if the caller hid it after this method returned.
                            override fun onTick(millisUntilFinished: Long) {

                                activitySingleOrderDetailsBinding.timer.visibility = View.VISIBLE
                                activitySingleOrderDetailsBinding.timer.text =
                                    (((millisUntilFinished / 1000).toString()) + ( " sec"))
                                activitySingleOrderDetailsBinding.cancelOrderLayout.visibility = View.VISIBLE
                            }

                            // When the window runs out, both the countdown text and the cancel
                            // button are hidden.
                            override fun onFinish() {
                                activitySingleOrderDetailsBinding.timer.visibility = View.GONE
                                activitySingleOrderDetailsBinding.cancelOrderLayout.visibility = View.GONE
                            }
                        }
                        cTimer?.start()
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // It returns -1 whenever no timer was started: a parse failure or a gap of one minute or
        // more.
        return sec
    }


    //cancel order
    fun cancelOrderStatusUpdate(order_id: String?, status: String?, comment: String) {
        val input = CancelOrderInput()
        // getInt on USERID is turned into text because CancelOrderInput carries the id as a
        // string.
        input.userId = appPreferences!!.getInt("USERID").toString()
        input.orderid = order_id!!.toString()
        input.orderStatus = status!!.toString()
        input.comment = comment.toString()
        val call = ApiUtils.apiService(context = this).cancelOrderStatusUpdate(
            appPreferences!!.getStr("USERTOKEN")
                .toString(), input
        )
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // start activities and show toasts directly.
        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: retrofit2.Response<StatusMessage>
            ) {
                // A non-empty authorization header replaces the stored token, so the next request
                // in this class is sent with the new value.
                val authorization: String = response.headers()["authorization"] ?: ""
                if (authorization != null && authorization != "") {
                    appPreferences!!.setStr("USERTOKEN", authorization.toString())
                }
                // After a successful cancel the screen finishes and opens UserProfileActivity, so
                // the order is not tracked any longer.
                if (response.isSuccessful) {
                    startActivity(Intent(this@TrackMap, UserProfileActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                } else {
                    try {
                        // The error body is expected to be JSON with a "message" field. A missing
                        // body, text that is not JSON or a missing field all end in the catch and
                        // its generic toast. An empty message shows nothing.
                        val jsonError = response.errorBody()!!.string()
                        val jsonObject = JSONObject(jsonError)
                        if (jsonObject.getString("message")
                                .toString() != ""
                        ) {
                            showCustomToast(
                                Toast(this@TrackMap),
                                jsonObject.getString("message").toString(),
                                this@TrackMap
                            )
                        }
                    } catch (e: Exception) {
                        showCustomToast(
                            Toast(this@TrackMap),
                            "Please Try Again Later",
                            this@TrackMap
                        )
                    }
                }
            }

            // A transport failure is ignored here: no toast appears and the screen stays as it is.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {}
        })
    }


    //update received order status
    fun RecievedOrderStatusUpdate(order_id : String?, status : String?)
    {
        val input = CancelOrderInput()
        input.userId = appPreferences!!.getInt("USERID").toString()
        input.orderid = order_id!!.toString()
        input.orderStatus = status!!.toString()

        // It builds the same CancelOrderInput type as the cancel call but sends it to a different
        // endpoint.
        val call = ApiUtils.apiService(context = this).receivedOrderStatusUpdate(
            appPreferences!!.getStr("USERTOKEN")
                .toString(), input
        )

        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: retrofit2.Response<StatusMessage>
            ) {

                val authorization: String = response.headers()["authorization"] ?: ""
                if (authorization != null && authorization != "") {
                    appPreferences!!.setStr("USERTOKEN", authorization.toString())
                }
                if (response.isSuccessful) {
                    startActivity( Intent(this@TrackMap, UserProfileActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }  else {
                    try {
                        val jsonError = response.errorBody()!!.string()
                        val jsonObject = JSONObject(jsonError)
                        if (jsonObject.getString("message")
                                .toString() != ""
                        ) {
                            showCustomToast(
                                Toast(this@TrackMap),
                                jsonObject.getString("message").toString(),
                                this@TrackMap
                            )
                        }
                    } catch (e: Exception) {
                        showCustomToast(
                            Toast(this@TrackMap),
                            "Please Try Again Later",
                            this@TrackMap
                        )
                    }
                }
            }
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {}
        })
    }


    //minutes between the two times when they are less than an hour apart, otherwise -1
    fun elapsedMinutes(start_time: String, end_time: String): Int {
        var min = -1
        var sec: Int = -1
        Log.e("======= start_time", " :: " + start_time.toString())
        Log.e("======= end_time", " :: " + end_time.toString())

        try {
            val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val date1 = format.parse(start_time)
            val date2 = format.parse(end_time)
            val differenceInMilliSeconds = date2!!.time - date1!!.time
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMilliSeconds)
            // Gaps of one hour or more leave min at -1, which callPrepTimer reads as "hide the
            // preparation timer".
            if (differenceInHours == 0L) {
                min = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSeconds).toInt()
                sec = TimeUnit.MILLISECONDS.toSeconds(differenceInMilliSeconds).toInt()
            }
            Log.e("======= min", " :: $min")
            Log.e("======= sec", " :: $sec")
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return min
    }



    /**
     * Inflates the custom_toast layout, puts the message into its text view and shows it as a
     * short toast placed at the bottom.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(
                R.id.custom_toast_layout_id
            )
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        // The toast sits at the bottom centre, raised by 250 pixels from the edge.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Sets up the layout, the map view and the services, starts the first requests (or an offline
     * dialog that starts them later), wires every button and begins the 10-second poll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView adds content, or Android
        // throws. That is why this call comes before the binding is attached.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleOrderDetailsBinding = ActivitySingleOrderDetailsBinding.inflate(layoutInflater)
        setContentView(activitySingleOrderDetailsBinding.root)
        mMapView = activitySingleOrderDetailsBinding.mapView
        // A MapView needs the activity's lifecycle calls passed to it by hand. onCreate and
        // onResume are passed here and onDestroy in this class's onDestroy.
        activitySingleOrderDetailsBinding.mapView.onCreate(savedInstanceState)
        activitySingleOrderDetailsBinding.mapView.onResume()

        // Razorpay's Checkout is preloaded now, so it opens faster if startRazorPayPayment is
        // called later.
        Checkout.preload(this@TrackMap)
        // Preferences must exist before any request below, because every request reads USERTOKEN
        // from them.
        appPreferences = AppPreferences(this@TrackMap)
        databaseHandler = DatabaseHandler(this@TrackMap)

        if (intent.extras != null){
             orderIdText = intent.getIntExtra("order_id",0)

            // When online, the three requests start at once. Together with mRunnable.run further
            // down, the order is then requested twice on the first load.
            if (ApiUtils.hasNetwork(this@TrackMap)!!) {
                getPaymentModeDetails()
                getOrderStatus(orderIdText)
                getInstructionsDetails()


            } else {
                NoInternetDialogSignal.Builder(
                    this@TrackMap,
                    lifecycle
                ).apply {
                    dialogProperties.apply {
                        // Whenever the library reports the connection state, the same three
                        // requests are started, whatever the Boolean says.
                        connectionCallback = object : ConnectionCallback {
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                // The requests are started on the main thread because
                                // getPaymentModeDetails registers a LiveData observer, and that
                                // must happen on the main thread.
                                runOnUiThread(object: Runnable{
                                    override fun run() {
                                        getPaymentModeDetails()
                                        getOrderStatus(orderIdText)
                                        getInstructionsDetails()

                                    }

                                })
                            }
                        }

                        // The dialog cannot be dismissed, so the screen stays behind it until the
                        // connection callback runs the requests.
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

        activitySingleOrderDetailsBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Logs a click_whatsapp event to both Facebook and Firebase with the same date and time
        // bundle, then opens a WhatsApp chat with the number stored under WHATSAPP.
        activitySingleOrderDetailsBinding.whatsapp1.setOnClickListener {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@TrackMap)
            val logger = AppEventsLogger.newLogger(this@TrackMap)
            val firebasebundle = Bundle()
            firebasebundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            firebasebundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            /****Logs an app event*********/
            logger.logEvent("click_whatsapp", firebasebundle)
            firebaseAnalytics.logEvent("click_whatsapp", firebasebundle)
            // The chat link is built from the stored WHATSAPP value with nothing checked, so an
            // empty value still produces a link.
            val smsNumber = "https://api.whatsapp.com/send?phone="+appPreferences!!.getStr("WHATSAPP")

            try {
                // Throws NameNotFoundException when WhatsApp is not installed
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(smsNumber)
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Expands the collapsing app bar with animation.
        activitySingleOrderDetailsBinding.trackButton.setOnClickListener {
            activitySingleOrderDetailsBinding.appBar.setExpanded(true,true)
        }


        // Logs click_call to both analytics SDKs, then opens the dialer with the number stored
        // under mobile_number. ACTION_DIAL only fills in the number and does not place the call.
        activitySingleOrderDetailsBinding.call1.setOnClickListener {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this@TrackMap)
            val logger = AppEventsLogger.newLogger(this@TrackMap)
            val firebasebundle = Bundle()
            firebasebundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            firebasebundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            /****Logs an app event*********/
            logger.logEvent("click_call", firebasebundle)
            firebaseAnalytics.logEvent("click_call", firebasebundle)
            val phonenum=appPreferences!!.getStr("mobile_number")
            try {
                val i = Intent(Intent.ACTION_DIAL)
                i.setData(Uri.parse("tel:" +phonenum))
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The Click_cancel event is logged before the debounce check, so taps that the check then
        // ignores are still counted.
        activitySingleOrderDetailsBinding.cancelOrderLayout.setOnClickListener {
            val freebasic= FirebaseAnalytics.getInstance(this@TrackMap)
            val NewRegister= AppEventsLogger.newLogger(this@TrackMap)
            val nrparams= Bundle()
            nrparams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            nrparams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            NewRegister.logEvent("Click_cancel",nrparams)
            freebasic.logEvent("Click_cancel",nrparams)
            // A tap within one second of the last accepted tap is dropped, so fast double taps
            // cannot open two dialog chains.
            if (isOpenRecently()!!) {
                return@setOnClickListener
            } else {
                // First step: a yes/no question. Only "Proceed" leads on to the reason dialog, and
                // "Cancel" just closes this one.
                val dialog = Dialog(this@TrackMap)
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                // The dialog_ques_screen layout is shared with the received prompts, so the
                // question and button labels are set in code each time.
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.setCancelable(false)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val no_btn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                val yes_btn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                val q = dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                q.text = "Are you sure want to cancel this order?"
                yes_btn.text = "Proceed"
                no_btn.text = "Cancel"
                no_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                }
                // The first dialog is closed before the second one is built, so only one of them
                // is on screen at a time.
                yes_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                    val dialogs = Dialog(this@TrackMap)
                    dialogs.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialogs.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogs.setContentView(R.layout.dialog_add_cancel_screen)
                    dialogs.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialogs.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialogs.setCancelable(false)
                    val no_btn1 = dialogs.findViewById<View>(R.id.no_btn) as AppCompatTextView
                    val yes_btn1 = dialogs.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                    val q1 = dialogs.findViewById<View>(R.id.question1) as AppCompatTextView
                    val q2 = dialogs.findViewById<View>(R.id.question2) as AppCompatTextView
                    // The add_money edit text from this layout holds the cancellation reason the
                    // user types.
                    val mobileNo1 = dialogs.findViewById<View>(R.id.add_money) as AppCompatEditText
                    q2.visibility = View.VISIBLE
                    q1.text = "Enter your reason for cancellation"
                    // The order string comes from the latest order response and is empty if none
                    // has arrived yet.
                    q2.text = "Cancel Order ID #"+orderStringText!!
                    mobileNo1.hint = "Enter your reason"
                    yes_btn1.text = "Cancel Order"
                    no_btn1.text = "Dismiss"
                    no_btn1.setOnClickListener {
                        if (dialogs.isShowing == true) {
                            dialogs.dismiss()
                        }

                        val freebasic= FirebaseAnalytics.getInstance(this@TrackMap)
                        val NewRegister= AppEventsLogger.newLogger(this@TrackMap)
                        val nrparams= Bundle()
                        nrparams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        nrparams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        NewRegister.logEvent("click_no",nrparams)
                        freebasic.logEvent("click_no",nrparams)

                    }
                    // Logs Click_yes and sends the cancellation with status "Cancelled" and the
                    // reason text. The reason can be empty.
                    yes_btn1.setOnClickListener {
                        if (dialogs.isShowing == true) {
                            dialogs.dismiss()
                        }
                        val freebasic= FirebaseAnalytics.getInstance(this@TrackMap)
                        val NewRegister= AppEventsLogger.newLogger(this@TrackMap)
                        val nrparams= Bundle()
                        nrparams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        nrparams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        NewRegister.logEvent("Click_yes",nrparams)
                        freebasic.logEvent("Click_yes",nrparams)

                        // orderIdText is non-null here once onCreate has read the extras; the id
                        // is sent as text.
                        cancelOrderStatusUpdate(
                          orderIdText!!.toString(),
                            "Cancelled",
                            "" + mobileNo1.text
                        )
                    }
                    // Show failures, for example when the activity has already finished, are
                    // printed and not rethrown, so the tap ends silently.
                    try {
                        dialogs.show()
                    } catch (e: IllegalThreadStateException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    dialog.show()
                }
                catch (e : WindowManager.BadTokenException){
                    e.printStackTrace()
                }
                catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Debounced "Have you received this order?" prompt. Yes reports status "1" through
        // RecievedOrderStatusUpdate, and No only closes the dialog.
        activitySingleOrderDetailsBinding.receivedButton.setOnClickListener {
            if (isOpenRecently()!!) {
                return@setOnClickListener
            } else {
                val dialog = Dialog(this@TrackMap)
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                dialog.setContentView(R.layout.dialog_ques_screen)
                dialog.setCancelable(false)
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val no_btn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                val yes_btn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                val q = dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                q.text = "Have you received this order?"
                yes_btn.text = "Yes"
                no_btn.text = "No"

                no_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                }
                yes_btn.setOnClickListener {
                    if (dialog.isShowing == true) {
                        dialog.dismiss()
                    }
                    RecievedOrderStatusUpdate(
                        orderIdText!!.toString(),
                        "1"
                    )
                }


                try {
                    dialog.show()
                }
                catch (e : WindowManager.BadTokenException){
                    e.printStackTrace()
                }
                catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Runs once the map is ready: stores it, turns on the gestures, controls, traffic and
        // building layers, and applies the style from ApiUtils.
        activitySingleOrderDetailsBinding.mapView.getMapAsync { googleMap ->
            mMap = googleMap
            mMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            mMap!!.getUiSettings().setScrollGesturesEnabled(true)
            mMap!!.getUiSettings().setZoomControlsEnabled(true)
            mMap!!.getUiSettings().setZoomGesturesEnabled(true)
            mMap!!.getUiSettings().setMyLocationButtonEnabled(true)
            mMap!!.getUiSettings().setMapToolbarEnabled(true)
            mMap!!.getUiSettings().setCompassEnabled(true)
            mMap!!.setTrafficEnabled(true)
            mMap!!.setBuildingsEnabled(true)
            mMap!!.getUiSettings().setAllGesturesEnabled(true)
            mMap!!.getUiSettings().setMapToolbarEnabled(true)
            ApiUtils.setMapStyle(mMap!!,this@TrackMap)
            // The my-location layer is turned on only if fine location is already granted. The
            // permission is not requested here, so without it the map stays without that layer.
            if (ContextCompat.checkSelfPermission(this@TrackMap, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap!!.setMyLocationEnabled(true)
                // This runs getOrderStatus a second time when online, so the map can be drawn
                // with the now-available GoogleMap.
                getOrderStatus(orderIdText)
            }
        }
        // The first poll runs right away; each later one follows 10 seconds after the previous.
        mRunnable.run()

        val refundPolicyText = activitySingleOrderDetailsBinding.refundPolicy
        refundPolicyText.paintFlags
        // Debounced link that opens AppDetails with App_Content "refund".
        activitySingleOrderDetailsBinding.refundPolicy.setOnClickListener {
            if (isOpenRecently()!!) {
                return@setOnClickListener
            } else {
                startActivity(Intent(this@TrackMap, AppDetails::class.java).putExtra("App_Content", "refund"))
                this@TrackMap.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * Runs only when New_AppLogin is true. It fetches the user's orders that are waiting for
     * confirmation of receipt and opens the received prompt when this screen's order is among
     * them.
     */
    private fun GetReceivedOrderDetails() {

        if (appPreferences!!.getBool("New_AppLogin")) {

            try {

                val apiService: APIService = ApiUtils.apiService(this)
                // Called from the completed-status branches of getOrderStatus, so this request is
                // repeated on every 10-second poll while the order stays in that status.
                apiService.getActiveReceviedDetails(appPreferences!!.getStr("USERTOKEN").toString())
                    .enqueue(object : Callback<StatusMessage?> {
                        override fun onResponse(
                            call: Call<StatusMessage?>, response: Response<StatusMessage?>
                        ) {
                            val tokenNo = response.headers()["authorization"]
                            if (tokenNo != null && tokenNo != "") {
                                appPreferences!!.setStr("USERTOKEN", tokenNo.toString())
                            }
                            if (response.isSuccessful) {
                                val statusMessage = response.body()!!
                                // The body and its order list are expected to be present. The try
                                // around the call covers only enqueue, not this callback.
                                val orderArrayList: List<ActiveOrder> = statusMessage.ordersArrayList!!

                                Log.e("size", orderArrayList.size.toString())
                                if (orderArrayList.isNotEmpty()) {

                                    for (i in orderArrayList.indices) {

                                        val orderIdNew: Int = orderArrayList[i].order_id!!
                                        // ReceivedDialog opens no second dialog while one is
                                        // showing, for duplicate ids or a later poll.
                                        if (orderIdNew == orderIdText) {

                                            ReceivedDialog()
                                        }
                                    }
                                }


                            }
                        }

                        override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the "Have you received this order?" prompt for the current order, unless the prompt
     * created last time is still on screen.
     */
    @SuppressLint("SetTextI18n")
    fun ReceivedDialog() {
        if (receivedDialog?.isShowing == true) return
        // The dialog is stored before it is shown, so the isShowing check above sees it on the
        // next poll.
        val dialog = Dialog(this).also { receivedDialog = it }
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_ques_screen)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val no= dialog.findViewById<AppCompatTextView>(R.id.no_btn)
        val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
        val text= dialog.findViewById<AppCompatTextView>(R.id.question1)
        text.text="Have you received this order?"
        yes.text="Yes"
        no.text="No"

        no.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }


        yes.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Yes reports the same status "1" as the received button, and its success path
            // finishes the screen.
            RecievedOrderStatusUpdate(orderIdText!!.toString(),"1")

        }
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //===========================For Check Package is Installed Or Not=================//
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = packageManager
        var appInstalled = false
        appInstalled = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
        return appInstalled
    }

    /**
     * One-second debounce shared by several buttons. Example: an accepted tap at 5000 ms, then a
     * tap at 5600 returns true and is ignored; a tap at 6100 is 1100 ms later, so it returns false
     * and moves the mark to 6100.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        // Only accepted taps move the mark, so a burst of ignored taps cannot keep pushing the
        // one-second window forward.
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    // Shows the remaining preparation time, counted from the moment the order was accepted,
    // or hides the timer layout when there is nothing left to count down.
    private fun callPrepTimer(body: TrackSingleGetOrder) {
        // Both the accepted time and the shop's preparation_time in minutes must be present. shop
        // itself is expected to be non-null here.
        if (body.accepted_time != null && body.shop!!.preparation_time != null) {
            var df: SimpleDateFormat? = null

            df = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val date = Date()

            // accepted_time is epoch seconds, so it is turned into milliseconds before formatting.
            val time = body.accepted_time!! * 1000L
            val login_time = df!!.format(Date(time))

            val start_time = login_time

            var end_time: String? = null

            end_time = df.format(date)


            // Both times pass through the same format, so elapsedMinutes compares whole-second strings;
            // the result is used as minutes against preparation_time.
            val diffintmin = elapsedMinutes(
                start_time, end_time
            )

            // The layout is shown first and then hidden again in each branch that has nothing to
            // count.
            activitySingleOrderDetailsBinding.timerLayout.visibility = View.VISIBLE

            if (diffintmin >= 0) {
                // Remaining time in milliseconds. For example preparation_time 30 and 25 minutes
                // elapsed give (30 − 25) × 60 × 1000 = 300000 ms. At 30 or more minutes elapsed
                // the layout is hidden.
                var totalTimeCountInMilliseconds =
                    (body.shop!!.preparation_time!! - diffintmin) * 60 * 1000L

                if (body.shop!!.preparation_time!! - diffintmin > 0) {
                    // Each poll in status 3 or 4 cancels the running countdown and starts a fresh
                    // one from the recomputed remainder.
                    cTimer1?.cancel()
                    // PrepTimer is a CountDownTimer, as its assignment to cTimer1 shows. It
                    // receives this activity and the order body.
                    cTimer1 = PrepTimer(totalTimeCountInMilliseconds, this, body)
                    cTimer1?.start()
                } else {
                    activitySingleOrderDetailsBinding.timerLayout.visibility = View.GONE
                }


            } else {
                activitySingleOrderDetailsBinding.timerLayout.visibility = View.GONE
            }


        } else {
            activitySingleOrderDetailsBinding.timerLayout.visibility = View.GONE
        }
    }

    /**
     * Fetches one order and rebuilds the whole screen from it: partner card, dates, timers,
     * addresses, items, charges, payment mode and action buttons. Both onCreate and the 10-second
     * poll call it, so every block below has to set its views from scratch each time.
     */
    private fun getOrderStatus(orderIdText: Int?) {
        val getOrderInput = GetOrderInput()
        // The id must be non-null when this is called.
        getOrderInput.orderid = orderIdText!!
        val service: APIService = ApiUtils.apiService(this)
        val call =
            service.getOrderSingleDetails(appPreferences!!.getStr("USERTOKEN").toString(), getOrderInput)
        call!!.enqueue(object : Callback<GetSingleOrderDetails?> {
            override fun onResponse(
                call: Call<GetSingleOrderDetails?>,
                response: Response<GetSingleOrderDetails?>
            ) {
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful) {
                    Log.e("order_id2", orderIdText.toString())
                    // The loading overlay goes away on the first successful response and simply
                    // stays hidden on later polls.
                    findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                    val orderDetails = response.body()!!.getOrders!!
                    // The delivery partner card, the track button and the received button appear
                    // only from status 4 onward and only when a partner with a non-zero id is
                    // assigned. Otherwise all three are hidden.
                    if (orderDetails.order_status!! >= 4) {
                        if (orderDetails.delivery_partner != null && orderDetails.delivery_partner!!.delivery_partner_id != 0) {
                            activitySingleOrderDetailsBinding.callLayout.visibility = View.VISIBLE
                            activitySingleOrderDetailsBinding.trackButton!!.visibility = View.VISIBLE
                            activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.VISIBLE
                            // The photo view is shown only when an image URL is present. Picasso
                            // shows banner_loading while loading and on error, and the empty
                            // callback ignores both outcomes.
                            if (orderDetails.delivery_partner!!.image != null && orderDetails.delivery_partner!!.image != "") {
                                activitySingleOrderDetailsBinding.deliveryImg.visibility =
                                    View.VISIBLE
                                try {
                                    Picasso.get().load(orderDetails.delivery_partner!!.image.toString())
                                        .placeholder(R.drawable.banner_loading)
                                        .error(R.drawable.banner_loading).into(
                                            activitySingleOrderDetailsBinding.deliveryImg,
                                            object : com.squareup.picasso.Callback {
                                                override fun onError(e: java.lang.Exception) {
                                                }

                                                override fun onSuccess() {}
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
                            // The name is capitalized with the device locale. An empty name leaves
                            // the text from the previous poll.
                            if (orderDetails.delivery_partner!!.name != null && orderDetails.delivery_partner!!.name != "") activitySingleOrderDetailsBinding.daliveryName.text =
                                orderDetails.delivery_partner!!.name!!.capitalize(Locale.getDefault())
                            // A missing rating or review count hides its view. Nothing here makes
                            // it visible again if a later poll brings a value.
                            if (orderDetails.delivery_partner!!.rating != null && orderDetails.delivery_partner!!.rating != "") activitySingleOrderDetailsBinding.daliveryRating.text =
                                orderDetails.delivery_partner!!.rating!!.toString() else activitySingleOrderDetailsBinding.daliveryRating.visibility =
                                View.GONE
                            if (orderDetails.delivery_partner!!.review_count != null && orderDetails.delivery_partner!!.review_count != "") activitySingleOrderDetailsBinding.ratingReview.text =
                                "(" + orderDetails.delivery_partner!!.review_count!! + ")" + " Reviews" else activitySingleOrderDetailsBinding.ratingReview!!.visibility =
                                View.GONE
                            if (orderDetails.delivery_partner!!.phone != null && orderDetails.delivery_partner!!.phone != "") activitySingleOrderDetailsBinding.daliveryPhone.text =
                                orderDetails.delivery_partner!!.phone!!
                            // The call listener is replaced on every poll and dials the partner's
                            // phone from this response. With no phone, a tap does nothing.
                            activitySingleOrderDetailsBinding.call.setOnClickListener(View.OnClickListener {
                                if (orderDetails.delivery_partner!!.phone != null && orderDetails.delivery_partner!!.phone != "") {
                                    val intent = Intent(
                                        Intent.ACTION_DIAL
                                    )
                                    intent.data =
                                        Uri.parse("tel:" + orderDetails.delivery_partner!!.phone)
                                    startActivity(intent)
                                }
                            })
                        } else {
                            activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                            activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                            activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                        }
                    } else {
                        activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                        activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                    }
                    // The order string is copied into orderStringText so the cancel dialog can
                    // show it.
                    if (orderDetails.order_string != null && orderDetails.order_string != "") {
                        activitySingleOrderDetailsBinding.orderId.text =
                            "" + orderDetails.order_string
                        orderStringText = "" + orderDetails.order_string
                    }
                    // order_date is parsed as dd-MM-yyyy and shown as "E, dd MMM yyyy" with US
                    // names. order_time is epoch seconds and is shown as "hh:mm a" in the device
                    // time zone on the next line.
                    if (orderDetails.order_date != null && orderDetails.order_time != null) {
                        val time = orderDetails.order_time!!.toLong() * 1000
                        val date = Date(time)
                        val outputFormat: DateFormat = SimpleDateFormat("hh:mm a")
                        val dtDate = SimpleDateFormat("dd-MM-yyyy")
                        val sdf2 = SimpleDateFormat("E, dd MMM yyyy", Locale.US)
                        val Date = dtDate.parse(orderDetails.order_date.toString())
                        val formattedDate = sdf2.format(Date)
                        activitySingleOrderDetailsBinding.bookingDateTime.text =
                            "" + formattedDate + "\n " + outputFormat.format(date)
                    }

                    // The preparation countdown applies only to order_type "0" while the status is
                    // 3 or 4. Every other combination hides it.
                    if (orderDetails.order_type == "0") {
                        if (orderDetails.order_status == 3) {
                            callPrepTimer(orderDetails)
                        } else if (orderDetails.order_status == 4) {
                            callPrepTimer(orderDetails)
                        } else activitySingleOrderDetailsBinding.timerLayout!!.visibility =
                            View.GONE
                    } else activitySingleOrderDetailsBinding.timerLayout!!.visibility =
                        View.GONE

                    // Pickup-and-drop orders (type "1") show the pickup location. Other orders
                    // show the shop, but only when both its name and its address are non-empty.
                    if (orderDetails.order_type != null) {
                        if (orderDetails.order_type == "1") {
                            activitySingleOrderDetailsBinding.shopName.text =
                                "" + orderDetails.pickup_location!!.name
                            activitySingleOrderDetailsBinding.shopAddress.text =
                                "" + orderDetails.pickup_location!!.address
                        } else if (orderDetails.shop != null && orderDetails.shop!!.shop_name != null && orderDetails.shop!!.shop_name != "" && orderDetails.shop!!.shop_address != null && orderDetails.shop!!.shop_address != "") {
                            activitySingleOrderDetailsBinding.shopName.text =
                                "" + orderDetails.shop!!.shop_name
                            activitySingleOrderDetailsBinding.shopAddress.text =
                                "" + orderDetails.shop!!.shop_address
                        }

                    }

                    // Status 0 never offers cancel. Any other status offers it only within
                    // order_cancel_time seconds of the order time, and only while fewer than 60
                    // seconds have passed.
                    if (orderDetails.order_status != null) {
                        if (orderDetails.order_status == 0) {
                            activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                View.GONE
                        } else {
                            // The start text joins order_date with the HH:mm:ss time of
                            // order_time, so it matches the dd-MM-yyyy HH:mm:ss pattern that
                            // elapsedSecondsWithCancelTimer parses. The current time is formatted
                            // the same way.
                            val timeFormat = SimpleDateFormat("HH:mm:ss")
                            val df = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                            val now = Date()
                            val time2 = orderDetails.order_time!!.toLong() * 1000
                            val date2 = Date(time2)
                            val result1 = elapsedSecondsWithCancelTimer(
                                orderDetails.order_date + " " + timeFormat.format(date2),
                                df.format(now),
                                orderDetails.order_cancel_time!!
                            )
                            // A negative result means 60 seconds or more have passed or the text
                            // did not parse, so the cancel option is hidden. Example: order at
                            // 12:00:10 and now at 12:01:20 gives -1.
                            if (result1 < 0) activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                View.GONE else {
                                // This repeats the same call with the same arguments, so the timer
                                // just started is cancelled and an equal one takes its place. The
                                // layout is hidden if the elapsed seconds already exceed
                                // order_cancel_time, for example 45 against 30.
                                val result2 = elapsedSecondsWithCancelTimer(
                                    orderDetails.order_date + " " + timeFormat.format(date2),
                                    df.format(now),
                                    orderDetails.order_cancel_time!!
                                )
                                if (result2 > orderDetails.order_cancel_time!!) activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                    View.GONE else activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                    View.VISIBLE
                            }
                        }

                    }

                    // Only pickup-and-drop orders show the item text, the photos and the
                    // documents. images and documents are expected to be non-null lists for that
                    // type.
                    if (orderDetails.order_type != null) {
                        if (orderDetails.order_type == "1") {
                            if (orderDetails.items != null && orderDetails.items != "") {
                                activitySingleOrderDetailsBinding.pickupList!!.visibility =
                                    View.VISIBLE
                                activitySingleOrderDetailsBinding.items.text = orderDetails.items
                            } else activitySingleOrderDetailsBinding.pickupList!!.visibility =
                                View.GONE
                            if (orderDetails.images!!.size > 0) {
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.visibility =
                                    View.VISIBLE
                                activitySingleOrderDetailsBinding.imageLayout!!.visibility =
                                    View.VISIBLE
                                // Both adapters take an ArrayList, so the lists from the response
                                // are cast to that type.
                                val imageAdapter =
                                    ImageAdapter(this@TrackMap, orderDetails.images!! as ArrayList<String>)
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.setLayoutManager(
                                    LinearLayoutManager(
                                        this@TrackMap,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                )
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.setAdapter(
                                    imageAdapter
                                )
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.setNestedScrollingEnabled(
                                    false
                                )
                            } else {
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.visibility =
                                    View.GONE
                                activitySingleOrderDetailsBinding.imageLayout!!.visibility =
                                    View.GONE
                            }

                            if (orderDetails.documents!!.size > 0) {
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.visibility =
                                    View.VISIBLE
                                activitySingleOrderDetailsBinding.documentLayout!!.visibility =
                                    View.VISIBLE
                                val documentAdapter =
                                    DocumentAdapter(this@TrackMap, orderDetails.documents!! as ArrayList<String>)
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.setLayoutManager(
                                    LinearLayoutManager(
                                        this@TrackMap,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                )
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.setAdapter(
                                    documentAdapter
                                )
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.setNestedScrollingEnabled(
                                    false
                                )
                            } else {
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.visibility =
                                    View.GONE
                                activitySingleOrderDetailsBinding.documentLayout!!.visibility =
                                    View.GONE
                            }
                        } else activitySingleOrderDetailsBinding.pickupList.visibility =
                            View.GONE
                    }

                    // The title and the address line depend on the type: pickup-and-drop shows the
                    // drop location; delivery_type 0 and 2 show the user's address; delivery_type
                    // 1 shows the shop address under "Pickup From".
                    if (orderDetails.order_type != null) {
                        if (orderDetails.order_type == "1") {
                            activitySingleOrderDetailsBinding.toolbarTitle.text =
                                "Order Status (Pickup & Drop)"
                            activitySingleOrderDetailsBinding.secondaryText.text =
                                orderDetails.delivery_location!!.name + "\n\n" + orderDetails.delivery_location!!.address
                        } else if (orderDetails.delivery_type != null) {
                            if (orderDetails.delivery_type == 0) {
                                activitySingleOrderDetailsBinding.toolbarTitle.text =
                                    "Order Status"
                                activitySingleOrderDetailsBinding.showTitle.text = "Deliver To"
                                if (orderDetails.user != null && orderDetails.user!!.user_address_details != null && orderDetails.user!!.user_address_details != "") activitySingleOrderDetailsBinding.secondaryText.text =
                                    "" + orderDetails.user!!.user_address_details
                            } else if (orderDetails.delivery_type == 1) {
                                activitySingleOrderDetailsBinding.toolbarTitle.text =
                                    "Order Status (Self Pickup)"
                                activitySingleOrderDetailsBinding.showTitle.text = "Pickup From"
                                if (orderDetails.shop!!.shop_address != null && orderDetails.shop!!.shop_address != "") activitySingleOrderDetailsBinding.secondaryText.text =
                                    "" + orderDetails.shop!!.shop_address
                            } else if (orderDetails.delivery_type == 2) {
                                activitySingleOrderDetailsBinding.toolbarTitle.text =
                                    "Order Status (Pre Order)"
                                activitySingleOrderDetailsBinding.showTitle.text = "Deliver To"
                                if (orderDetails.user != null && orderDetails.user!!.user_address_details != null && orderDetails.user!!.user_address_details != "") activitySingleOrderDetailsBinding.secondaryText.text =
                                    "" + orderDetails.user!!.user_address_details
                            }

                        }

                    }

                    // The product and combo lists get new adapters on every poll. Each is hidden
                    // when its list is null or empty.
                    if (orderDetails.product != null && !orderDetails.product!!.isEmpty()) {
                        activitySingleOrderDetailsBinding.productList.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.orderList!!.setLayoutManager(
                            LinearLayoutManager(
                                this@TrackMap,
                                RecyclerView.VERTICAL,
                                false
                            )
                        )
                        val orderDetailsAdapter =
                            GetSingleOrderRecipesAdapter(this@TrackMap, orderDetails.product!!)
                        activitySingleOrderDetailsBinding.orderList!!.setAdapter(
                            orderDetailsAdapter
                        )
                        activitySingleOrderDetailsBinding.orderList!!.setNestedScrollingEnabled(
                            false
                        )
                        ApiUtils.loadAnimation(activitySingleOrderDetailsBinding.orderList!!)
                    } else activitySingleOrderDetailsBinding.productList.visibility =
                        View.GONE
                    if (orderDetails.combo != null && !orderDetails.combo!!.isEmpty()) {
                        activitySingleOrderDetailsBinding.comboProductList.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.comboOrderList!!.setLayoutManager(
                            LinearLayoutManager(
                                this@TrackMap,
                                RecyclerView.VERTICAL,
                                false
                            )
                        )
                        val comboOrderDetailsAdapter = GetSingleComboOrderRecipesAdapter(
                            this@TrackMap,
                            orderDetails.combo!!
                        )
                        activitySingleOrderDetailsBinding.comboOrderList!!.setAdapter(
                            comboOrderDetailsAdapter
                        )
                        activitySingleOrderDetailsBinding.comboOrderList!!.setNestedScrollingEnabled(
                            false
                        )
                        ApiUtils.loadAnimation(activitySingleOrderDetailsBinding.comboOrderList!!)
                    } else activitySingleOrderDetailsBinding.comboProductList.visibility =
                        View.GONE

                    // Each charge row follows one rule: shown with the raw float value when it is
                    // non-null and non-zero, hidden otherwise. A charge of 0.0 therefore never
                    // appears as a line.
                    if (orderDetails.product_total != null && orderDetails.product_total != 0f) {
                        activitySingleOrderDetailsBinding.subTotalLayout1.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.subTotal.text =
                            "" + orderDetails.product_total
                    } else activitySingleOrderDetailsBinding.subTotalLayout1.visibility =
                        View.GONE
                    if (orderDetails.delivery_charge != null && orderDetails.delivery_charge != 0f) {
                        activitySingleOrderDetailsBinding.deliveryLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.delivery.text =
                            "" + orderDetails.delivery_charge
                    } else activitySingleOrderDetailsBinding.deliveryLayout.visibility =
                        View.GONE
                    if (orderDetails.peak_charge != null && orderDetails.peak_charge != 0f) {
                        activitySingleOrderDetailsBinding.peakLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.peakCharge.text =
                            "" + orderDetails.peak_charge
                    } else activitySingleOrderDetailsBinding.peakLayout.visibility = View.GONE
                    if (orderDetails.surge_charge != null && orderDetails.surge_charge != 0f) {
                        activitySingleOrderDetailsBinding.surgeLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.surgeCharge.text =
                            "" + orderDetails.surge_charge
                    } else activitySingleOrderDetailsBinding.surgeLayout.visibility = View.GONE
                    if (orderDetails.packing_charge != null && orderDetails.packing_charge != 0f) {
                        activitySingleOrderDetailsBinding.packingLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.packing.text =
                            "" + orderDetails.packing_charge
                    } else activitySingleOrderDetailsBinding.packingLayout.visibility =
                        View.GONE
                    if (orderDetails.wallet_amount != null && orderDetails.wallet_amount != 0f) {
                        activitySingleOrderDetailsBinding.walletLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.wallet.text =
                            "" + orderDetails.wallet_amount
                    } else activitySingleOrderDetailsBinding.walletLayout.visibility = View.GONE
                    if (orderDetails.tax_amount != null && orderDetails.tax_amount != 0f) {
                        activitySingleOrderDetailsBinding.taxLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.tax.text =
                            "" + orderDetails.tax_amount
                    } else activitySingleOrderDetailsBinding.taxLayout.visibility = View.GONE
                    // The coupon row needs an offer with a non-zero amount. The title shows the
                    // coupon code next to it.
                    if (orderDetails.offer != null && orderDetails.offer!!.offer_amount != null && orderDetails.offer!!.offer_amount != 0f) {
                        activitySingleOrderDetailsBinding.couponLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.coupon.text =
                            "" + orderDetails.offer!!.offer_amount
                        activitySingleOrderDetailsBinding.couponTextTitle!!.text =
                            "Coupon Fee : (" + orderDetails.offer!!.offer_coupon_code + ")"
                    } else activitySingleOrderDetailsBinding.couponLayout.visibility = View.GONE
                    if (orderDetails.tip_amount != null && orderDetails.tip_amount != 0f) {
                        activitySingleOrderDetailsBinding.deliveryTipsLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.deliveryTips.text =
                            "" + orderDetails.tip_amount
                    } else activitySingleOrderDetailsBinding.deliveryTipsLayout.visibility =
                        View.GONE
                    if (orderDetails.instructions != null && orderDetails.instructions != "") {
                        activitySingleOrderDetailsBinding.deliveryInstructionsLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.deliveryInstructions.setText(
                            "" + orderDetails.instructions)
                    } else activitySingleOrderDetailsBinding.deliveryInstructionsLayout.visibility =
                        View.GONE
                    if (orderDetails.cooking_instructions != null && orderDetails.cooking_instructions != "") {
                        activitySingleOrderDetailsBinding.cookingInstructionsLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.cookingInstructions.setText(
                            "" + orderDetails.cooking_instructions)
                    } else activitySingleOrderDetailsBinding.cookingInstructionsLayout.visibility =
                        View.GONE
                    // delivery_date uses the same dd-MM-yyyy to "E, dd MMM yyyy" conversion as the
                    // booking date.
                    if (orderDetails.delivery_date != null && orderDetails.delivery_date != "") {
                        activitySingleOrderDetailsBinding.dateSlotLayout.visibility =
                            View.VISIBLE
                        val dtDate = SimpleDateFormat("dd-MM-yyyy")
                        val sdf2 = SimpleDateFormat("E, dd MMM yyyy", Locale.US)
                        val Date = dtDate.parse(orderDetails.delivery_date.toString())
                        val formattedDate = sdf2.format(Date)
                        activitySingleOrderDetailsBinding.deliveryDate.text =
                            "" + formattedDate
                    } else activitySingleOrderDetailsBinding.dateSlotLayout.visibility =
                        View.GONE
                    if (orderDetails.delivery_time != null && orderDetails.delivery_time != "") {
                        activitySingleOrderDetailsBinding.timeSlotLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.timeSlot.text =
                            "" + orderDetails.delivery_time
                    } else activitySingleOrderDetailsBinding.timeSlotLayout.visibility =
                        View.GONE
                    // The requested change is shown with the app's currency symbol only when it is
                    // non-zero.
                    if (orderDetails.change_amount != null && orderDetails.change_amount != 0f) {
                        activitySingleOrderDetailsBinding.changeAmount.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.changeAmount.text =
                            "Requested Change amount is " + getResources().getString(R.string.amount_symbol) + " " + orderDetails.change_amount
                    } else activitySingleOrderDetailsBinding.changeAmount.visibility = View.GONE
                    // Values 1 and 0 set the checkbox and its explanation. Any other non-null
                    // value shows the row but leaves the checkbox and text from before.
                    if (orderDetails.no_contact_deliery != null) {
                        activitySingleOrderDetailsBinding.checkbox.visibility = View.VISIBLE
                        if (orderDetails.no_contact_deliery == 1) {
                            activitySingleOrderDetailsBinding.optCheckbox.isChecked = true
                            activitySingleOrderDetailsBinding.optText.text = "Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
                        } else if (orderDetails.no_contact_deliery == 0) {
                            activitySingleOrderDetailsBinding.optCheckbox.isChecked = false
                            activitySingleOrderDetailsBinding.optText.text = "Our delivery partner will call to confirm.Please ensure that your address has all the required details"
                        }
                    } else activitySingleOrderDetailsBinding.checkbox.visibility = View.GONE

                    // The total is saved so that later payment-mode requests send the order's real
                    // amount instead of the starting 0.
                    if (orderDetails.total_amount != null) {
                        activitySingleOrderDetailsBinding.totalAmount.text =
                            "" + orderDetails.total_amount
                        overallTotalAmount = orderDetails.total_amount!!
                    }

                    // payment_mode is expected to be present on every order, and its name decides
                    // whether the payment row is shown.
                    if (orderDetails.payment_mode!!.payment_mode_name != null && orderDetails.payment_mode!!.payment_mode_name != "") {
                        activitySingleOrderDetailsBinding.modePaymentLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.paymentMode.text =
                            "" + orderDetails.payment_mode!!.payment_mode_name
                    } else activitySingleOrderDetailsBinding.modePaymentLayout.visibility =
                        View.GONE

                    // Decides which action buttons apply. Statuses 0 and 1 hide them. The middle
                    // statuses call checkPaymentButton. The final status (9, or 5 for self pickup)
                    // hides pay, track and call, and checks whether receipt should be confirmed.
                    // Any status not listed keeps the visibility set earlier in this response.
                    if (orderDetails.order_type != null) {
                        when (orderDetails.order_type!!.toInt()) {
                            0 -> if (orderDetails.delivery_type != null) {
                                if (orderDetails.delivery_type == 0 || orderDetails.delivery_type == 2) {
                                    if (orderDetails.order_status != null) {
                                        when (orderDetails.order_status) {
                                            0 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            1 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            // For statuses 2 to 8, whether the received button
                                            // shows is still decided by the partner block at the
                                            // top of this method.
                                            2 -> checkPaymentButton(orderDetails)
                                            3 -> checkPaymentButton(orderDetails)
                                            4 -> checkPaymentButton(orderDetails)
                                            5 -> checkPaymentButton(orderDetails)
                                            6 -> checkPaymentButton(orderDetails)
                                            7 -> checkPaymentButton(orderDetails)
                                            8 -> checkPaymentButton(orderDetails)
                                            // The received button is left as the partner block set
                                            // it, and GetReceivedOrderDetails may open the
                                            // received prompt on top of it.
                                            9 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                GetReceivedOrderDetails()
                                                activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                                            }
                                        }
                                    }
                                } else if (orderDetails.delivery_type == 1) {
                                    // Self pickup orders are complete once picked up (status 5)
                                    if (orderDetails.order_status != null) {
                                        when (orderDetails.order_status) {
                                            0 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            1 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            2 -> checkPaymentButton(orderDetails)
                                            3 -> checkPaymentButton(orderDetails)
                                            4 -> checkPaymentButton(orderDetails)
                                            5 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                GetReceivedOrderDetails()
                                                activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                            // Pickup-and-drop orders (type "1") use the same status table as home
                            // delivery, whatever delivery_type they have.
                            1 -> if (orderDetails.order_status != null) {
                                when (orderDetails.order_status) {
                                    0 -> {
                                        activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                    }
                                    1 -> {
                                        activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                    }
                                    2 -> checkPaymentButton(orderDetails)
                                    3 -> checkPaymentButton(orderDetails)
                                    4 -> checkPaymentButton(orderDetails)
                                    5 -> checkPaymentButton(orderDetails)
                                    6 -> checkPaymentButton(orderDetails)
                                    7 -> checkPaymentButton(orderDetails)
                                    8 -> checkPaymentButton(orderDetails)
                                    9 -> {
                                        activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                        GetReceivedOrderDetails()
                                        activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // A failed poll only logs. The views keep the last data shown, and the next poll tries
            // again.
            override fun onFailure(call: Call<GetSingleOrderDetails?>, t: Throwable) {
                Log.e("Tag", t.localizedMessage)
            }
        })
    }

    // Shows the pay button only for unpaid cash on delivery orders and wires it to a confirmation dialog.
    private fun checkPaymentButton(singleGetOrderBody: TrackSingleGetOrder) {

        // For a nullable value, !== null is the same test as != null.
        if (singleGetOrderBody.cod_online_status !== null) {
            // The text "1" in cod_online_status hides the button, whatever the payment mode.
            if (singleGetOrderBody.cod_online_status == "1") {
                activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE
            } else {
                if (singleGetOrderBody.payment_mode !== null) {
                    // The when branches compare payment_mode_id with the ids that
                    // getPaymentModeDetails stored under these two keys, checked in order. For
                    // example, with 1 stored for "Cash On Delivery", an order with mode id 1 shows
                    // the button.
                    when (singleGetOrderBody.payment_mode!!.payment_mode_id) {
                        // Only these two modes show the button, also after an earlier status hid
                        // it. A null payment_mode leaves the visibility unchanged.
                        appPreferences!!.getInt("Cash On Delivery")!! -> {
                            activitySingleOrderDetailsBinding.payNowButton.visibility = View.VISIBLE
                        }
                        appPreferences!!.getInt("Cash On Delivery + Wallet")!! -> {
                            activitySingleOrderDetailsBinding.payNowButton.visibility = View.VISIBLE
                        }
                        else -> {
                            activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

                        }
                    }
                }
            }
        } else {
            activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

        }

        // Every call installs a new listener bound to this order body, so a tap always uses the
        // most recent poll's amount and order string.
        activitySingleOrderDetailsBinding.payNowButton.setOnClickListener {
            val dialog = Dialog(this)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_exit_screen)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val btnNo = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val btnYes = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question1 = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question1.text = "Payment Confirmation"
            btnYes.text = "Ok"
            btnNo.text = "Cancel"


            // The dialog shows the total cut to a whole number, while the payment URL below sends
            // the full value. For example 149.75 shows as 149 but is sent as 149.75.
            if (singleGetOrderBody.payment_mode !== null) {
                when (singleGetOrderBody.payment_mode!!.payment_mode_id) {
                    appPreferences!!.getInt("Cash On Delivery")!! -> {
                        val rupee_symbol: String = resources.getString(R.string.amount_symbol)
                        question2.text = "Amount need to be pay as \n\n" + rupee_symbol + " " + singleGetOrderBody.total_amount!!.toInt() + "\n\nPlease click OK to proceed pay"
                    }
                    appPreferences!!.getInt("Cash On Delivery + Wallet")!! -> {
                        val rupee_symbol: String = resources.getString(R.string.amount_symbol)
                        question2.text = "Amount need to be pay as \n\n" + rupee_symbol + " " + singleGetOrderBody.total_amount!!.toInt() + "\n\nPlease click OK to proceed pay"
                    }
                    else -> {
                        activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

                    }
                }
            }


            // Yes closes the dialog and, for the two cash modes, opens the payment page. Any other
            // mode only hides the pay button.
            btnYes.setOnClickListener {
                if (dialog.isShowing)
                    dialog.dismiss()
                if (singleGetOrderBody.payment_mode !== null) {
                    when (singleGetOrderBody.payment_mode!!.payment_mode_id) {
                        appPreferences!!.getInt("Cash On Delivery")!! -> {

                            if (singleGetOrderBody.order_string != null && singleGetOrderBody.order_string.toString().isNotEmpty()) {
                                if (singleGetOrderBody.total_amount.toString().isNotEmpty()) {
                                    // The URL is the payment_server_url string, then the order
                                    // string, then "&amount=" and the raw total.
                                    val redirectURL: String = getString(R.string.payment_server_url) + singleGetOrderBody.order_string + "&amount=" + singleGetOrderBody.total_amount

                                    val intent = Intent(this, PaymentWebview::class.java)
                                    intent.putExtra("openURL", redirectURL)
                                    intent.putExtra("title", getString(R.string.app_name))
                                    // PaymentWebview receives the value 1 under "FromActivity" and
                                    // goes on to the order stored under "App_ORDER_ID".
                                    intent.putExtra("FromActivity", 1)
                                    appPreferences!!.setInt("App_ORDER_ID", orderIdText!!)
                                    startActivity(intent)
                                    // This screen finishes before the web view returns, so the
                                    // payment result is not handled here.
                                    finish()

                                } else {
                                    Toast.makeText(this, "Amount missing", Toast.LENGTH_SHORT).show()
                                }

                            } else {
                                Toast.makeText(this, "Order id missing", Toast.LENGTH_SHORT).show()
                            }
                        }
                        appPreferences!!.getInt("Cash On Delivery + Wallet")!! -> {

                            if (singleGetOrderBody.order_string != null && singleGetOrderBody.order_string.toString().isNotEmpty()) {
                                if (singleGetOrderBody.total_amount.toString().isNotEmpty()) {
                                    val redirectURL: String = getString(R.string.payment_server_url) + singleGetOrderBody.order_string + "&amount=" + singleGetOrderBody.total_amount

                                    val intent = Intent(this, PaymentWebview::class.java)
                                    intent.putExtra("openURL", redirectURL)
                                    intent.putExtra("title", getString(R.string.app_name))
                                    intent.putExtra("FromActivity", 1)
                                    appPreferences!!.setInt("App_ORDER_ID", orderIdText!!)
                                    startActivity(intent)
                                    finish()

                                } else {
                                    Toast.makeText(this, "Amount missing", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(this, "Order id missing", Toast.LENGTH_SHORT).show()
                            }
                        }
                        else -> {
                            activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

                        }
                    }
                }
            }

            // No just closes the dialog and leaves the button as it was.
            btnNo.setOnClickListener {
                if (dialog.isShowing)
                    dialog.dismiss()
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
    }

    /**
     * Finds a drawable by its resource name, decodes it and scales it to the given size without
     * filtering. The drawable must exist, because the decoded bitmap is force-unwrapped.
     */
    fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName))
        return Bitmap.createScaledBitmap(imageBitmap!!, width, height, false)
    }

    /**
     * Loads the delivery instruction list into instructionRecyclerview. The section stays visible
     * only when the request succeeds with at least one entry.
     */
    private fun getInstructionsDetails() {
        val apiService2 = ApiUtils.apiService(this)
        val call = apiService2.getInstructionsList("${appPreferences!!.getStr("USERTOKEN")}")

        call.enqueue(object : Callback<InstructionsDetails> {
            override fun onResponse(call: Call<InstructionsDetails>, response: Response<InstructionsDetails>) {
                val header = response.headers().get("authorization")
                if (header != null) {
                    if (header != "") {
                        appPreferences!!.setStr("USERTOKEN", header.toString())
                    }
                }
                if (response.isSuccessful) {
                    val instructionsDetails = response.body()!!
                    activitySingleOrderDetailsBinding.instructionLayout.visibility = View.VISIBLE
                    // The list from the response is cast to ArrayList because InstructionAdapter
                    // takes that type.
                    val instructionlist = instructionsDetails.instructionlist as ArrayList<Instructions>
                    if (instructionlist.isNotEmpty()) {
                        activitySingleOrderDetailsBinding.instructionRecyclerview.layoutManager = LinearLayoutManager(this@TrackMap, LinearLayoutManager.VERTICAL, false)
                        try {
                            val instructionAdapter = InstructionAdapter(this@TrackMap, instructionlist)
                            activitySingleOrderDetailsBinding.instructionRecyclerview
                            // The adapter is wrapped so rows fade in over 1000 ms with an
                            // overshoot. setFirstOnly(false) animates rows again each time they
                            // are bound, not only the first time.
                            val adapter = AlphaInAnimationAdapter(instructionAdapter)
                            adapter.setDuration(1000)
                            adapter.setInterpolator(OvershootInterpolator())
                            adapter.setFirstOnly(false)
                            activitySingleOrderDetailsBinding.instructionRecyclerview.adapter = adapter
                            activitySingleOrderDetailsBinding.instructionRecyclerview.isNestedScrollingEnabled = false
                            ApiUtils.loadAnimation(activitySingleOrderDetailsBinding.instructionRecyclerview)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e1: NegativeArraySizeException) {
                            e1.printStackTrace()
                        } catch (e: ArrayStoreException) {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    } else {
                        // An empty list, an error response and a transport failure all hide the
                        // whole instruction section.
                        activitySingleOrderDetailsBinding.instructionLayout.visibility = View.GONE
                    }
                } else {
                    activitySingleOrderDetailsBinding.instructionLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<InstructionsDetails>, t: Throwable) {
                activitySingleOrderDetailsBinding.instructionLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Asks the view model for the available payment modes and writes each enabled mode's id into
     * preferences under a fixed key. checkPaymentButton later compares orders against those ids.
     */
    private fun getPaymentModeDetails() {
        // ViewModelProviders returns the same view model instance for this activity, so init and
        // the request are repeated on it each time the connection callback runs.
        val paymentModeViewModel = ViewModelProviders.of(this).get(GetPaymentModeViewModel::class.java)
        paymentModeViewModel.init()
        // All values are passed as text. Called from onCreate, before any order response, the
        // amount is "0.0".
        paymentModeViewModel.getPaymentMode(this, "${appPreferences!!.getStr("USERTOKEN")}", "$delivery_latitude", "$delivery_longitude", "$overallTotalAmount", appPreferences!!)
        // The observer is tied to this activity's lifecycle. It gets the latest value when
        // registered and stops receiving values once the activity is destroyed.
        paymentModeViewModel.getPaymentModeLiveData()!!.observe(this, Observer<PaymentModeDetails> { paymentModeDetails2 ->
            if (paymentModeDetails2 != null) {
                val paymentModeArrayList = paymentModeDetails2.paymentModeArrayList!!
                if (paymentModeArrayList.isNotEmpty()) {
                    val size = paymentModeArrayList.size
                    // Store the id of each enabled payment mode in the preferences
                    for (i in 0 until size) {
                        val paymentModes = paymentModeArrayList[i]
                        // Entries without an id or a status are skipped, so they never change a
                        // stored preference.
                        if (!(paymentModes.id != null && paymentModes.paymentStatus != null)) {
                            continue
                        }
                        // Id 3 is the only one reset when disabled: status 0 stores 0 and status 1
                        // stores 3 under "Wallet Only".
                        if (paymentModes.id == 3 && paymentModes.paymentStatus == 0) {
                            appPreferences!!.setInt("Wallet Only", 0)
                        } else if (paymentModes.id == 3 && paymentModes.paymentStatus == 1) {
                            appPreferences!!.setInt("Wallet Only", paymentModes.id!!)
                        }
                        // For ids 4, 2, 1 and 5, status 1 stores the id under its key, while
                        // status 0 leaves the value stored earlier. Example: entries {1,1} and
                        // {4,0} store 1 under "Cash On Delivery" and leave "Cash On Delivery +
                        // Wallet" as before.
                        if (paymentModes.id != 4 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 4 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("Cash On Delivery + Wallet", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 2 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 2 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("RazorPay", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 1 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 1 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("Cash On Delivery", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 5 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 5 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("RazorPay + Wallet", paymentModes.id!!)
                            }
                        }
                        // Ids 6 and 7 are read, but no preference is written for them.
                        if (paymentModes.id != 6 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 6) {
                                paymentModes.paymentStatus
                            }
                        }
                        if (paymentModes.id == 7 && paymentModes.paymentStatus == 0) {
                            continue
                        } else if (paymentModes.id == 7) {
                            paymentModes.paymentStatus
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts a Razorpay payment. It saves the order id, asks the server for a Razorpay order id,
     * then opens Checkout. The result comes back through onPaymentSuccess or onPaymentError.
     */
    fun startRazorPayPayment(order_id: String ?, TXN_AMOUNT: String ?) {

        // The order id must be numeric, because it is stored with setInt for paymentSuccessUpdate
        // to read.
        appPreferences.setInt("App_ORDER_ID", order_id!!.toInt())

        val serviceRazorPay = RazorPayInput()
        serviceRazorPay.orderId = order_id!!
        serviceRazorPay.amount = TXN_AMOUNT!!

        // The server creates the Razorpay order and returns its id, and Checkout then opens
        // against that id.
        val callRazorPay = ApiUtils.apiService(this)
            .generateOrderIdRazorPay(appPreferences.getStr("USERTOKEN").toString(), serviceRazorPay)
        callRazorPay!!.enqueue(object : Callback<RazorPayDetails> {
            override fun onResponse(
                call: Call<RazorPayDetails>,
                response: Response<RazorPayDetails>
            ) {

                val head = response.headers()
                val newToken = head.get("authorization")
                if (newToken != null && newToken!= ""){
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }

                if (response.isSuccessful) {
                    val updateMessage = response.body()
                    val razor_order_id = updateMessage!!.id.toString()
                    // The Razorpay order id is saved so paymentSuccessUpdate can send it back with
                    // the payment id.
                    if (razor_order_id!= ""){
                        appPreferences.setStr("RAZORPAY_ORDER_ID", razor_order_id.toString())

                        val activity: Activity = this@TrackMap
                        val co = Checkout()
                        co.setImage(R.mipmap.ic_launcher_round)
                        // The Checkout key comes from the ProductionMerchantKey preference.
                        co.setKeyID(appPreferences.getStr("ProductionMerchantKey"))
                        co.setFullScreenDisable(false)

                        val merchantKey = appPreferences.getStr("ProductionMerchantKey")!!
                        Log.d("Example Store User", merchantKey)
                        val amountINR: String = TXN_AMOUNT.toString()
                        try {
                            val options = JSONObject()
                            options.put("name", resources.getString(R.string.app_name))
                            options.put("order_id", razor_order_id)
                            options.put("description", "Order id. " + order_id)
                            options.put("currency", "SCR")
                            // Razorpay takes the amount in subunits, so the amount text is
                            // multiplied by 100. For example "149.75" becomes 14975.0.
                            options.put("amount", amountINR.toFloat() * 100)//pass amount in currency subunits
                            val notes = JSONObject()
                            notes.put("order_id", ""+order_id)
                            options.put("notes",notes)
                            val prefill = JSONObject()
                            prefill.put("name", appPreferences.getStr("USERNAME"))
                            prefill.put("email", appPreferences.getStr("USEREMAIL"))
                            // The stored mobile number is sent with that prefix text removed. If
                            // USERMOBILE is null, the force-unwrap throws, the generic catch below
                            // takes it, and Checkout does not open.
                            prefill.put("contact",appPreferences.getStr("USERMOBILE")!!.replace("+248","") as String?)
                            options.put("prefill", prefill)
                            val theme_Obj = JSONObject()
                            theme_Obj.put("color", "#178747")
                            theme_Obj.put("backdrop_color", "#178747")
                            theme_Obj.put("hide_topbar", false)
                            options.put("theme",theme_Obj)

                            val preferences = JSONObject()
                            preferences.put("enabled", true)
                            preferences.put("max_count", 4)
                            // The retry block lets Checkout allow up to 4 attempts.
                            options.put("retry",preferences)
                            options.put("timeout", 1100)
                            options.put("send_sms_hash", true)
                            options.put("allow_rotation", true)
                            val readonlyObj = JSONObject()
                            readonlyObj.put("language", "en")
                            options.put("config",readonlyObj)
                            val modal_Obj = JSONObject()
                            modal_Obj.put("animation", true)
                            modal_Obj.put("confirm_close", true)
                            options.put("modal",modal_Obj)
                            // Checkout opens its own screen over this activity and reports back
                            // through the PaymentResultWithDataListener methods.
                            co.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        // An empty order id or an error response shows the failure dialog. A
                        // transport failure shows nothing.
                        paymentFailedUpdate("Payment Failed")
                    }

                }else{
                    paymentFailedUpdate("Payment Failed")
                }
            }


            override fun onFailure(call: Call<RazorPayDetails>, t: Throwable) {

            }
        })

    }

    /**
     * The Checkout result is moved to the main thread before paymentSuccessUpdate builds dialogs.
     * A null payment id becomes the text "null".
     */
    override fun onPaymentSuccess(razorPayId: String?, p1: PaymentData?) {
        Log.e("Success", p1.toString())
        runOnUiThread {
            try {
                paymentSuccessUpdate(razorPayId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Reports the completed Razorpay payment to the server with the ids saved by
     * startRazorPayPayment, then shows the success dialog, or the failure dialog if the server
     * rejects the report.
     */
    private fun paymentSuccessUpdate(razor_pay_id: String) {
        val serviceStatus = PaymentStatusInput()
        // The order id is stored with setInt in startRazorPayPayment, as the other screens store it.
        serviceStatus.orderid = appPreferences.getInt("App_ORDER_ID")!!
        serviceStatus.userId = appPreferences.getInt("USERID")!!
        // The status value is sent exactly as written. Nothing in this class gives it a meaning.
        serviceStatus.payment_status = 6
        serviceStatus.failedMsg = "Payment Success"
        serviceStatus.razorpayOrderId = appPreferences.getStr("RAZORPAY_ORDER_ID").toString()
        serviceStatus.razorPayId = razor_pay_id

        val call = ApiUtils.apiService(this)
            .codPaymentStatusUpdate(appPreferences.getStr("USERTOKEN").toString(), serviceStatus)
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
                val head = response.headers()
                val newToken = head.get("authorization")
                if (newToken != null && newToken!= ""){
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }

                if (response.isSuccessful) {
                    // The loading overlay is hidden here as well, in case a payment completes
                    // before the first order response.
                    val progressBar = findViewById<LinearLayout>(R.id.loading_screen)
                    progressBar.visibility = View.GONE

                    val dialog = Dialog(this@TrackMap)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    val successimage = dialog.findViewById<ImageView>(R.id.success_image)
                    val successDrawable = successimage.drawable
                    // The success icon animates only when its drawable is an
                    // AnimatedVectorDrawable. Any other drawable is shown still.
                    if (successDrawable is AnimatedVectorDrawable) {
                        successDrawable.start()
                    }
                    val layoutpaysuccess = dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    val delivery_msg = dialog.findViewById<AppCompatTextView>(R.id.delivery_message)
                    layoutpaysuccess.visibility = View.VISIBLE
                    delivery_msg.text = "Payment successfully received"

                    val layouterror = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    layouterror.visibility = View.GONE

                    val buttonHome = dialog.findViewById<AppCompatTextView>(R.id.buttonHome)
                    buttonHome.setOnClickListener {
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }

                        // Home clears the saved Razorpay id and the checkout state in preferences
                        // (coupon, pickup, charges, notes, uploads), then closes this screen.
                        appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences.setFloat("Coupon_Applied", 0.0f)
                        appPreferences.setInt("SELECT_COUPON_ID", 0)
                        appPreferences.setStr("SELECT_COUPON", "")
                        appPreferences.setStr("SELECT_OFFERS", "")
                        appPreferences.setStr("Image_Upload", "")
                        appPreferences.setInt("PICKUPID", 0)
                        appPreferences.setStr("PICKUPSHOP", "")
                        appPreferences.setStr("PICKUPADDRESS", "")
                        appPreferences.setStr("PICKUPMOBILE", "")
                        appPreferences.setStr("PICKUPLATI", "")
                        appPreferences.setStr("PICKUPALONG", "")
                        appPreferences.setStr("Delivery_Charges", "0")
                        appPreferences.setStr("Packing_Charges", "0")
                        appPreferences.setStr("NOTE", "")
                        appPreferences.setStr("COOKINGNOTE", "")
                        appPreferences.setStr("Image_Upload", "")

                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }

                    val buttonTrack = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                    // The track button in the shared status layout is hidden, since this screen
                    // already tracks the order.
                    buttonTrack.visibility = View.GONE
                    try {
                        dialog.show()
                    } catch (ex: WindowManager.BadTokenException) {
                        ex.printStackTrace()
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    } catch (ex: RuntimeException) {
                        ex.printStackTrace()
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }


                }else{
                    // If the server rejects the payment report, the failure dialog is shown even
                    // though Checkout reported success.
                    paymentFailedUpdate("Payment Failed")
                }


            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
            }

        })

    }

    /**
     * Turns a Checkout error code into a message and shows it with paymentFailedUpdate.
     */
    override fun onPaymentError(code: Int, response: String?, p2: PaymentData?) {
        Log.e("Failed", p2.toString())
        try {

                var message: String? = null
                // Codes 0, 2, 3 and 6 each map to one message. Any exception from this block is
                // only printed.
                when (code) {
                    0 -> message = "Payment failed: User cancelled the payment"
                    2 -> message = "Payment failed: There was a network error"
                    3 -> message = "Payment failed: An issue with options passed in"
                    6 -> message = "Payment failed: The device does not support TLS v1.1 or TLS v1.2"
                }
                val failure_message1 = message
                paymentFailedUpdate(failure_message1!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the full-screen dialog_payment_status layout in its error state with the given
     * message. The retry button only closes it.
     */
    fun paymentFailedUpdate(failure_message1: String) {
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_payment_status)

        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        val layoutpaysuccess =dialog.findViewById<RelativeLayout>(R.id.payment_success)
        val layouterror =dialog.findViewById<RelativeLayout>(R.id.payment_error)
        val retry_btn =dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
        val failure_message =dialog.findViewById<AppCompatTextView>(R.id.failure_message)
        layoutpaysuccess!!.visibility = View.GONE
        layouterror!!.visibility = View.VISIBLE
        failure_message.text = failure_message1
        retry_btn.text = "Try Again"
        // Try Again only closes the dialog and starts nothing, so the user has to start the
        // payment again.
        retry_btn.setOnClickListener {
            if (dialog.isShowing()) {
                dialog.dismiss()
            }
        }
        // The COD and back-home actions of the shared layout are hidden, so this dialog offers
        // only the retry button.
        dialog.findViewById<View>(R.id.buttonCOD).visibility = View.GONE
        dialog.findViewById<AppCompatTextView>(R.id.backHome).visibility = View.GONE
        try {
            dialog.show()
        } catch (ex: WindowManager.BadTokenException) {
            ex.printStackTrace()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }


    }

}
