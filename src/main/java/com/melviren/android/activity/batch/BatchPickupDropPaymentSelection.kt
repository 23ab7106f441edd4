/*
 * Lets the user pick a payment method for a batch pickup order, places that order, and settles
 * online payments through Razorpay Checkout. onCreate wires the seven choice rows and the continue
 * button, while initField and onResume ask the payment-mode view model which rows to show. The
 * chosen label in variable flows through startUploadProcess to proceedOrders, which builds the
 * request from intent charges, AppPreferences keys and BatchDatabase rows. startRazorPayPayment
 * opens Checkout, and its results return to onPaymentSuccess or onPaymentError, which report to
 * the server before a status dialog appears. The Home, Track, Close and timed exits reset a fixed
 * set of preference keys and clear both local databases.
 */
package com.melviren.android.activity.batch

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders

import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.BatchDatabase
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.BatchProducts
import com.melviren.android.model.all_products.placeorder.DeliveryLocation
import com.melviren.android.model.all_products.placeorder.Location
import com.melviren.android.model.all_products.placeorder.PlaceBatchPickupOrder
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import nl.dionsegijn.konfetti.xml.KonfettiView

import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Payment screen of a batch pickup-and-drop order (CONNECT_TYPE "1"): one pickup point and the drop
 * points saved in BatchDatabase. The cart passes the charges and the total; the order goes to
 * create_batch_order.php and PaymentSelectionProceedOrdersCallback handles the reply.
 */
class BatchPickupDropPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {
    /**
     * Assigned in onCreate right after the window feature request. initField, the click listeners
     * and the payment-mode observer all read it, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding
    private var bundle: Bundle? = null

    /**
     * The charge fields start at 0.0. initField replaces them from the intent extras of the same
     * names, each of which also defaults to 0.0 when absent. proceedOrders copies them into the
     * order with !!.
     */
    private var deliveryCharges: Float? = 0.0f
    var tip_charges: Float? = 0.0f
    var peak_charges: Float? = 0.0f
    private var userMobile: String? = null

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Label of the tapped payment row, for example "RazorPay" after a tap on choice3layout. It
     * stays null until a row is tapped, and the continue button will not proceed while it is null.
     * The text must match a case in startUploadProcess exactly.
     */
    var variable: String? = null
    /**
     * Time of the last accepted continue tap, in SystemClock.elapsedRealtime milliseconds. Only
     * isOpenRecently reads and writes it.
     */
    private var mLastClickTime: Long = 0
    /**
     * Filled asynchronously by the messaging token task started in onCreate, so it can still be
     * null while the screen is in use.
     */
    var token: String? = null
    var orderId: Int?=null
    /**
     * The total shown on screen. It is sent to the payment-mode request and with the order.
     * initField sets it from the "overall_total_amount" extra, and a value of 0.0 makes
     * OnlinePaymentDetails refuse a RazorPay order.
     */
    var overallTotalAmount: Float? = 0.0f

    var orderProductDatabase: OrderProductAddonsDatabase? = null

    private var appPreferences: AppPreferences? = null
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Debounce for the continue button. The getter has a side effect: it records the time only
     * when it returns false, so a burst of taps is measured from the first accepted one. Example:
     * an accepted tap at 5000 ms stores 5000. A tap at 5600 gives 600 < 1000 and returns true
     * without storing. A tap at 6100 gives 1100, is accepted, and stores 6100.
     */
    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    /**
     * Puts message into the view with id text in the custom_toast layout and shows it at the
     * bottom of the screen, raised by 250 pixels, for the short duration. Callers pass a fresh
     * Toast each time.
     */
    fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val view = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        view.findViewById<AppCompatTextView>(R.id.text).text = message

        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    /**
     * Runs once from onCreate. It reads the charges and total from the intent, or keeps the 0.0
     * defaults and shows a toast when the intent has no extras. It then hides all seven choice
     * rows, so only the rows the payment-mode response turns on become visible.
     */
    private fun initField() {
        bundle = Bundle()
        findViewById<View>(R.id.loading_screen).visibility = View.GONE
        // The image and document lists the cart passes along are not read here: a batch order
        // sends the already uploaded images through "Image_Upload".
        if (intent.extras != null) {

            // getFloatExtra returns 0.0 for an absent extra, so a cart that leaves out, for
            // example, tip_charges sends a tip of 0.0.
            deliveryCharges = intent.getFloatExtra("delivery_charges", 0.0f)
            tip_charges = intent.getFloatExtra("tip_charges", 0.0f)
            peak_charges = intent.getFloatExtra("peak_charges", 0.0f)
            overallTotalAmount = intent.getFloatExtra("overall_total_amount", 0.0f)

            // The Float is appended with its default formatting, so a total of 250 shows as the
            // amount symbol, a space and "250.0".
            activityPaymentSelectionLayoutBinding.total.text = resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
        } else {
            showCustomToast(Toast(this), "Please check again with cart", this)
        }
        activityPaymentSelectionLayoutBinding.choice3layout.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice2layout.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice4layout.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice5layout.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice6layout.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice7layout.visibility = View.GONE

        // Comes after the total is read, so the request carries the intent's total rather than the
        // 0.0 default. onResume, which follows onCreate, sends a second request.
        getPaymentModeDetails()

    }

    /**
     * Here we Got API Key, UPI Key, Merchant Key and Merchant ID  from API
     */
    private fun GetPaytmKey() {
        // Asks the app-control view model for settings. Once the LiveData delivers a response with
        // contentList, each field is copied into its AppPreferences key. A null field leaves its
        // earlier stored value in place, apart from Cart_Limit. ProductionMerchantKey stored here
        // is the key startRazorPayPayment hands to Checkout. Exceptions thrown while setting up
        // the request are printed and swallowed, so the screen still opens.
        try {
            val mViewModel = ViewModelProviders.of(this)[GetAppControlAPIViewModel::class.java]
            mViewModel.init()
            // Concatenating with "" turns a null from getStr into the text "null" rather than a
            // null argument. Every USERTOKEN header in this class is built the same way.
            mViewModel.getAppControlAPI(this@BatchPickupDropPaymentSelection, "" + appPreferences!!.getStr("USERTOKEN"), appPreferences!!)
            mViewModel.getAppControlAPILiveData()!!.observe(this, { apiKeyInput ->
                if (apiKeyInput?.contentList != null) {
                    val content = apiKeyInput.contentList!!

                    if (content.termsConditions != null && content.termsConditions != "") {
                        appPreferences!!.setStr("termsConditions", "" + content.termsConditions)
                    }
                    if (content.uPIKey != null && content.uPIKey != "") {
                        appPreferences!!.setStr("UPIPAYEE", "" + content.uPIKey)
                    }
                    if (content.pickupDropImage != null && content.pickupDropImage != "") {
                        appPreferences!!.setStr("PICKUPDROPIMAGE", "" + content.pickupDropImage)
                    }
                    if (content.otp_message != null && content.otp_message != "") {
                        appPreferences!!.setStr("OTP_MSG", "" + content.otp_message)
                    }
                    // This field has only a null check, so an empty connect_order_status is stored
                    // as an empty string.
                    if (content.connect_order_status != null) {
                        appPreferences!!.setStr("Connect_Status", "" + content.connect_order_status)
                    }


                    if (content.upiMerchant != null && content.upiMerchant != "") {
                        appPreferences!!.setStr("UPIPAYEECODE", "" + content.upiMerchant)
                    }
                    if (content.mapKey != null && content.mapKey != "") {
                        appPreferences!!.setStr("GoogleMapKey", "" + content.mapKey)
                    }
                    if (content.merchantID != null && content.merchantID != "") {
                        appPreferences!!.setStr("ProductionMerchantID", "" + content.merchantID)
                    }
                    if (content.bucketAmount != null && content.bucketAmount != "") {
                        appPreferences!!.setStr("Bucket_Limit", "" + content.bucketAmount)
                    }
                    if (content.minimum_wallet_order != null && content.minimum_wallet_order != "") {
                        appPreferences!!.setStr("minimum_wallet_order", "" + content.minimum_wallet_order)
                    }
                    if (content.merchantKey != null && content.merchantKey != "") {
                        appPreferences!!.setStr("ProductionMerchantKey", "" + content.merchantKey)
                    }
                    // Cart_Limit falls back to "25" when cartCount is null or empty, so this key
                    // is written on every response that has contentList.
                    if (content.cartCount != null && content.cartCount != "") {
                        appPreferences!!.setStr("Cart_Limit", "" + content.cartCount)
                    } else {
                        appPreferences!!.setStr("Cart_Limit", "25")
                    }
                    if (content.facebook != null && content.facebook != "") {
                        appPreferences!!.setStr("FACEBOOK", "" + content.facebook)
                    }
                    if (content.instagram != null && content.instagram != "") {
                        appPreferences!!.setStr("INSTAGRAM", "" + content.instagram)
                    }
                    if (content.paytmid != null && content.paytmid != "") {
                        appPreferences!!.setStr("paytmid", "" + content.paytmid)
                    }
                    if (content.paytmkey != null && content.paytmkey != "") {
                        appPreferences!!.setStr("paytmkey", "" + content.paytmkey)
                    }
                    if (content.preOrderImage != null && content.preOrderImage != "") {
                        appPreferences!!.setStr("PreOrderImage", "" + content.preOrderImage)
                    }
                    if (content.dealOfTheDayBanner != null && content.dealOfTheDayBanner != "") {
                        appPreferences!!.setStr("DEAL_DAY", "" + content.dealOfTheDayBanner)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-requests the payment modes each time the screen comes to the foreground. The rows then
     * reflect the current OPT value and server settings after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        getPaymentModeDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView or the platform throws, so this
        // runs before the binding's root is set.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityPaymentSelectionLayoutBinding = ActivityPaymentSelectionLayoutBinding.inflate(layoutInflater)
        setContentView(activityPaymentSelectionLayoutBinding.root)
        // The database and preferences must exist before GetPaytmKey and initField, which
        // dereference appPreferences with !!.
        orderProductDatabase = OrderProductAddonsDatabase(this)
        appPreferences = AppPreferences(this)
        GetPaytmKey()
        // Lets the Checkout library prepare ahead of startRazorPayPayment opening it.
        Checkout.preload(this)
        initField()
        // Analytics is set up after initField, which does not use it. startUploadProcess and the
        // exit handlers dereference it with !!, and they only run from callbacks after onCreate
        // has finished.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val TAG = "Carry"
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                        return@OnCompleteListener
                    }

                    // Get new FCM registration token
                    token = task.result
                    Log.w(TAG, "Fetching FCM registration token $token")
                })
        // Pickup and drop labels come from preferences. A missing key shows as empty text.
        activityPaymentSelectionLayoutBinding.primaryText1.text = appPreferences!!.getStr("PICKUPSHOP")
        activityPaymentSelectionLayoutBinding.secondaryText1.text = appPreferences!!.getStr("PICKUPADDRESS")
        activityPaymentSelectionLayoutBinding.primaryText2.text = appPreferences!!.getStr("USER_ADDRESS1")
        activityPaymentSelectionLayoutBinding.secondaryText2.text = appPreferences!!.getStr("PicknDrop_DeliveryAddress")
        activityPaymentSelectionLayoutBinding.backButton.setOnClickListener { onBackPressed() }
        // Stores the no-contact choice as OPT "1" when checked and "0" when not. proceedOrders
        // sends it as noContactDelivery. getPaymentModeDetails uses it to hide or show the cash
        // row, but only when the next payment-mode response arrives.
        activityPaymentSelectionLayoutBinding.optCheckbox.setOnCheckedChangeListener { _, isChecked ->
            appPreferences!!.setBool("OPT_Checked", isChecked)
            if (!isChecked) {
                appPreferences!!.setStr("OPT", "0")
                activityPaymentSelectionLayoutBinding.optText.text = "Our delivery person will call to confirm.Please ensure that your address has all the required details"
            } else {
                appPreferences!!.setStr("OPT", "1")
                activityPaymentSelectionLayoutBinding.optText.text = "Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
            }
        }
        // Each row listener does the same three things. It labels the continue button ("Place
        // Order" for cash, "Pay Now" otherwise), shows it, and checks only its own radio, so the
        // seven radios act as one group. The rows map to labels as follows: choice1 Cash On
        // Delivery, choice2 UPI, choice3 RazorPay, choice4 Paytm, choice5 PayU, choice6 Stripe,
        // choice7 Open Money.
        activityPaymentSelectionLayoutBinding.choice1layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Place Order"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Cash On Delivery"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = true
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }
        activityPaymentSelectionLayoutBinding.choice2layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "UPI"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = true
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }
        activityPaymentSelectionLayoutBinding.choice3layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "RazorPay"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = true
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }
        activityPaymentSelectionLayoutBinding.choice4layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Paytm"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = true
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }
        activityPaymentSelectionLayoutBinding.choice5layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "PayU"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = true
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }
        activityPaymentSelectionLayoutBinding.choice6layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Stripe"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = true
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }
        activityPaymentSelectionLayoutBinding.choice7layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Open Money"
            activityPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPaymentSelectionLayoutBinding.choice7radio.isChecked = true
        }
        // The checks run in order. A payment type must be chosen. Then a tap within 1000 ms of the
        // last accepted one is dropped. Then the loading screen is shown before the network test.
        // With a network, the button is hidden so it cannot be tapped again while the order is
        // being placed.
        activityPaymentSelectionLayoutBinding.continueButton.setOnClickListener { view: View? ->

            if (variable != null) {
                if (isOpenRecently) {
                    return@setOnClickListener
                }
                findViewById<View>(R.id.loading_screen).visibility = View.VISIBLE
                if (ApiUtils.hasNetwork(this)) {
                    activityPaymentSelectionLayoutBinding.continueButton.visibility = View.GONE

                    if (variable != null) {
                        startUploadProcess(variable!!)
                    } else {
                        showCustomToast(Toast(this), "Please select Payment Type", this)
                    }
                } else {
                    // Without a network the loading screen stays visible behind this dialog. The
                    // dialog is tied to this activity's lifecycle, and cancelable false means the
                    // user cannot cancel it.
                    NoInternetDialogSignal.Builder(
                        this,
                        lifecycle
                    ).apply {
                        dialogProperties.apply {
                            // Once a connection is reported, the chosen payment type is started.
                            connectionCallback = PaymentSelectionConnectionCallback(this@BatchPickupDropPaymentSelection)
                            cancelable = false
                            noInternetConnectionTitle = "No Internet"
                            noInternetConnectionMessage = "Check your Internet connection and try again"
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
            } else showCustomToast(Toast(this), "Please select Payment Type", this)
        }
    }

    /**
     * Routes the label from variable. Cash On Delivery goes straight to proceedOrders, while
     * RazorPay first passes the amount check in OnlinePaymentDetails. The other known labels only
     * show "Coming Soon", and in those cases this method neither hides the loading screen nor
     * brings back the continue button.
     */
    fun startUploadProcess(type: String) {

        Log.e("Payment", type)
        when (type) {
            "Cash On Delivery" -> {
                // mFirebaseAnalytics and bundle are both set in onCreate before any click can
                // reach this method. Both branches write the same "payment_type" key into the one
                // shared bundle.
                bundle!!.putString("payment_type", resources.getString(R.string.online_payment))
                mFirebaseAnalytics!!.logEvent("add_payment_info", bundle)
                proceedOrders(type)
            }
            "RazorPay" -> {
                bundle!!.putString("payment_type", resources.getString(R.string.online_payment))
                mFirebaseAnalytics!!.logEvent("add_payment_info", bundle)
                OnlinePaymentDetails(type)
            }

            "Paytm" -> showCustomToast(Toast(this), "Coming Soon", this)
            "UPI" -> showCustomToast(Toast(this), "Coming Soon", this)
            "PayU" -> showCustomToast(Toast(this), "Coming Soon", this)
            "Stripe" -> showCustomToast(Toast(this), "Coming Soon", this)
            "Open Money" -> showCustomToast(Toast(this), "Coming Soon", this)
            else -> {
                findViewById<View>(R.id.loading_screen).visibility = View.VISIBLE
                showCustomToast(Toast(this), "Select option", this)
            }
        }
    }

    /**
     * Requests the payment modes for the pickup point and the current total, then hides or shows
     * the choice rows. The pickup coordinates are read with !!, so this throws if PICKUPLATI or
     * PICKUPALONG was never stored. ViewModelProviders returns the activity's existing view model
     * on repeated calls, so the onResume call reuses the instance the first call created.
     */
    private fun getPaymentModeDetails() {

        val mViewModel = ViewModelProviders.of(this)[GetPaymentModeViewModel::class.java]
        mViewModel.init()
        mViewModel.getPaymentMode(this@BatchPickupDropPaymentSelection, "" + appPreferences!!.getStr("USERTOKEN"),
                appPreferences!!.getStr("PICKUPLATI")!!.toString(), appPreferences!!.getStr("PICKUPALONG")!!.toString(), overallTotalAmount!!.toString(), appPreferences!!
        )
        // The observer receives the value untyped and casts it. A null value changes nothing, and
        // a response whose list is null throws at the !! below.
        mViewModel.getPaymentModeLiveData()!!.observe(this, BatchPickupDropPaymentSelectionObserver { value ->
            val paymentModeDetails = value as PaymentModeDetails?

            if (paymentModeDetails != null) {
                if (paymentModeDetails.paymentModeArrayList!!.isNotEmpty()) {

                    // Each mode is applied on its own, keyed by id. In this method only id 2
                    // (choice3, RazorPay) and id 1 (choice1, cash) can make a row visible; ids 3,
                    // 4, 5, 6 and 7 keep their rows hidden whatever their status. A status-1 mode
                    // writes its id under a preference key that proceedOrders later reads as
                    // paymentMethod.
                    for (i in paymentModeDetails.paymentModeArrayList!!.indices) {
                        val paymentMode = paymentModeDetails.paymentModeArrayList!![i]
                        if (paymentMode.id != null && paymentMode.paymentStatus != null) {
                            // Id 3 hides choice4layout in both states. Status 0 stores 0 under
                            // "Wallet Only" and status 1 stores 3.
                            if (paymentMode.id == 3 && paymentMode.paymentStatus == 0) {
                                activityPaymentSelectionLayoutBinding.choice4layout.visibility = View.GONE
                                appPreferences!!.setInt("Wallet Only", 0)
                            } else if (paymentMode.id == 3) {
                                if (paymentMode.paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice4layout.visibility = View.GONE
                                    appPreferences!!.setInt("Wallet Only", paymentMode.id!!)
                                }
                            }
                            // Id 4 hides choice2layout in both states. Status 1 stores 4 under
                            // "Cash On Delivery + Wallet", the key proceedOrders uses for a cash
                            // order paid partly from the wallet.
                            if (paymentMode.id == 4 && paymentMode.paymentStatus == 0) {
                                activityPaymentSelectionLayoutBinding.choice2layout.visibility = View.GONE
                            } else if (paymentMode.id == 4) {
                                if (paymentMode.paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice2layout.visibility = View.GONE
                                    appPreferences!!.setInt("Cash On Delivery + Wallet", paymentMode.id!!)
                                }
                            }
                            // Id 2 with status 1 shows choice3layout with the server's
                            // description. It stores 2 under "RazorPay", the key proceedOrders
                            // uses for a RazorPay order without wallet money.
                            if (paymentMode.id == 2 && paymentMode.paymentStatus == 0) {
                                activityPaymentSelectionLayoutBinding.choice3layout.visibility = View.GONE
                            } else if (paymentMode.id == 2) {
                                if (paymentMode.paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice3text.text = "" + paymentMode.payment_description
                                    activityPaymentSelectionLayoutBinding.choice3layout.visibility = View.VISIBLE
                                    appPreferences!!.setInt("RazorPay", paymentMode.id!!)
                                }
                            }
                            // The cash row depends on OPT. With OPT "0", it follows the server
                            // status only when Delivery_Type is "0" and is hidden when
                            // Delivery_Type is "1". With OPT "1" it is hidden. With OPT missing or
                            // empty it follows the server status alone. This block runs for every
                            // mode in the list, not only id 1. Example: OPT "1" with modes [id 2
                            // on, id 1 on] leaves only choice3 visible.
                            if (appPreferences!!.getStr("OPT") != null && appPreferences!!.getStr("OPT") != "") {
                                if (appPreferences!!.getStr("OPT") == "0") {
                                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                        if (paymentMode.id == 1 && paymentMode.paymentStatus == 0) {
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
                                        } else if (paymentMode.id == 1) {
                                            if (paymentMode.paymentStatus == 1) {
                                                activityPaymentSelectionLayoutBinding.choice1.text = "" + paymentMode.payment_description
                                                activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.VISIBLE
                                                appPreferences!!.setInt("Cash On Delivery", paymentMode.id!!)
                                            }
                                        }
                                    } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                                        activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
                                    }
                                } else if (appPreferences!!.getStr("OPT") == "1") {
                                    activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
                                }

                            } else {
                                if (paymentMode.id == 1 && paymentMode.paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
                                } else if (paymentMode.id == 1) {
                                    if (paymentMode.paymentStatus == 1) {
                                        activityPaymentSelectionLayoutBinding.choice1.text = "" + paymentMode.payment_description
                                        activityPaymentSelectionLayoutBinding.choice1layout.visibility = View.VISIBLE
                                        appPreferences!!.setInt("Cash On Delivery", paymentMode.id!!)
                                    }
                                }
                            }
                            // Ids 5, 6 and 7 hide their rows in both states. Only id 5 with status
                            // 1 stores its id, under "RazorPay + Wallet", which proceedOrders uses
                            // for a RazorPay order paid partly from the wallet.
                            if (paymentMode.id == 5 && paymentMode.paymentStatus == 0) {
                                activityPaymentSelectionLayoutBinding.choice5layout.visibility = View.GONE
                            } else if (paymentMode.id == 5) {
                                if (paymentMode.paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice5layout.visibility = View.GONE
                                    appPreferences!!.setInt("RazorPay + Wallet", paymentMode.id!!)
                                }
                            }
                            if (paymentMode.id == 6 && paymentMode.paymentStatus == 0) {
                                activityPaymentSelectionLayoutBinding.choice6layout.visibility = View.GONE
                            } else if (paymentMode.id == 6) {
                                if (paymentMode.paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice6layout.visibility = View.GONE
                                }
                            }
                            if (paymentMode.id == 7 && paymentMode.paymentStatus == 0) {
                                activityPaymentSelectionLayoutBinding.choice7layout.visibility = View.GONE
                            } else if (paymentMode.id == 7 && paymentMode.paymentStatus == 1) {
                                activityPaymentSelectionLayoutBinding.choice7layout.visibility = View.GONE
                            }

                        }
                    }
                }
            }
        })
    }

    /**
     * Checks the total before an online payment. A null or 0.0 total shows a toast and brings the
     * continue button back so the user can try again. Any other total places the order with the
     * given type. startUploadProcess only sends "RazorPay" here.
     */
    private fun OnlinePaymentDetails(type: String) {
        when {
            overallTotalAmount == null || overallTotalAmount == 0.0f -> {
                findViewById<View>(R.id.loading_screen).visibility = View.VISIBLE

                showCustomToast(Toast(this), "Overall Total Amount is Empty", this)
                activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            }
            else -> {
                when (type) {
                    "RazorPay" -> {
                        proceedOrders("RazorPay")
                    }
                    "Paytm" -> {
                        proceedOrders("Paytm")
                    }
                    "UPI" -> {
                        proceedOrders("UPI")
                    }
                }
            }
        }
    }

    /**
     * This builds the batch pickup order from stored preferences, the charges read from the intent
     * and the drop points saved in BatchDatabase. It posts the order through Retrofit, and
     * PaymentSelectionProceedOrdersCallback takes the result along with the processing dialog. Any key that is missing makes a !! throw before the
     * request is sent.
     */
    private fun proceedOrders(delivery_type: String) {
        val context: Context = this@BatchPickupDropPaymentSelection
        val preferences = AppPreferences(context)
        //Facebook
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_payment", delivery_type);
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp());
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp());
        params.putString("fb_mobile_user", preferences.getStr("USERNAME"));
        params.putString("fb_mobile_user_mobile", preferences.getStr("USERMOBILE"));
        logger.logEvent("fb_mobile_initiated_checkout", params);
        // The processing dialog is passed to PaymentSelectionProceedOrdersCallback along with the
        // call. Every failure of show() is printed and ignored, so the order is still posted when
        // the window cannot display it.
        val dialog = Dialog(context)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val cancelOrderLayout = dialog.findViewById<RelativeLayout>(R.id.cancel_order_layout)
        cancelOrderLayout.visibility = View.GONE
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // The order starts from stored user, category and charge values, and from is always 1 on
        // this screen. A missing USERID or PICKUPCATEGORY throws here.
        val placePickupOrder = PlaceBatchPickupOrder()
        placePickupOrder.userId = preferences.getInt("USERID")!!
        placePickupOrder.categoryId = preferences.getInt("PICKUPCATEGORY")!!
        placePickupOrder.from = 1
        placePickupOrder.peakCharges = peak_charges!!
        placePickupOrder.deliveryTip = tip_charges!!
        placePickupOrder.deliveryCharge = deliveryCharges!!
        // totalAmount starts as the on-screen total; the wallet branch below may replace it.
        placePickupOrder.totalAmount = overallTotalAmount!!
        placePickupOrder.items = preferences.getStr("PICKUPITEMS")!!.toString()
        placePickupOrder.images = preferences.getStr("Image_Upload")!!.toString()
        placePickupOrder.instructions = preferences.getStr("NOTE")!!.toString()
        // OPT is written as "0" or "1" only by the checkbox listener in onCreate. If the box was
        // never touched, the value comes from whatever else stored it, and a missing or
        // non-numeric value is sent as 0.
        placePickupOrder.noContactDelivery = preferences.getStr("OPT")?.toIntOrNull() ?: 0
        // CONNECT_TYPE and Wallet_Status must be integer strings. A missing value throws
        // NullPointerException and text such as "yes" throws NumberFormatException, both before
        // the request is sent. trip_type is sent as text.
        placePickupOrder.deliveryType = preferences.getStr("CONNECT_TYPE")!!.toInt()
        placePickupOrder.trip_type = preferences.getStr("CONNECT_TRIP_TYPE")!!.toString()
        placePickupOrder.wallet_status = preferences.getStr("Wallet_Status")!!.toInt()
        // Wallet_Status chooses the payment-method key. With "1", the stored Wallet_Pay is sent as
        // wallet_amount and added to the total, and cash or RazorPay use their "+ Wallet" keys.
        // With "0", wallet_amount is 0.0 and the plain keys are used. Example: total 80.0 with
        // Wallet_Pay 20.0 under "1" gives wallet_amount 20.0, totalAmount 100.0, and paymentMethod
        // from "RazorPay + Wallet". Any other status leaves wallet_amount and paymentMethod unset
        // by this method.
        if (!preferences.getStr("Wallet_Status").toString().isNullOrEmpty() && !preferences.getStr("Wallet_Status").toString().equals("")) {
            if (preferences.getStr("Wallet_Status").toString().equals("1")) {
                if (preferences.getFloat("Wallet_Pay").toString() != null && preferences.getFloat("Wallet_Pay").toString() != ""
                ) {
                    if (preferences.getFloat("Wallet_Pay").toString() != null && preferences.getFloat("Wallet_Pay").toString() != ""
                    ) {
                        placePickupOrder.wallet_amount = preferences.getFloat("Wallet_Pay")!!
                        placePickupOrder.totalAmount = overallTotalAmount!! + preferences.getFloat("Wallet_Pay")!!
                    } else {

                        placePickupOrder.wallet_amount = 0.0f
                        placePickupOrder.totalAmount = overallTotalAmount!!
                    }
                    if (delivery_type != null) {
                        // A delivery_type that matches none of the four labels leaves
                        // paymentMethod unset.
                        when (delivery_type) {
                            "UPI" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("UPI")!!
                            }
                            "Paytm" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("Paytm")!!
                            }
                            "Cash On Delivery" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("Cash On Delivery + Wallet")!!
                            }
                            "RazorPay" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("RazorPay + Wallet")!!
                            }
                        }
                    }
                } else {
                    placePickupOrder.wallet_amount = 0.0f
                    placePickupOrder.totalAmount = overallTotalAmount!!
                    if (delivery_type != null) {
                        when (delivery_type) {
                            "UPI" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("UPI")!!
                            }
                            "Paytm" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("Paytm")!!
                            }
                            "Cash On Delivery" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("Cash On Delivery")!!
                            }
                            "RazorPay" -> {
                                placePickupOrder.paymentMethod = preferences.getInt("RazorPay")!!
                            }
                        }
                    }
                }
            } else if (preferences.getStr("Wallet_Status").toString().equals("0")) {
                placePickupOrder.wallet_amount = 0.0f
                placePickupOrder.totalAmount = overallTotalAmount!!
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> {
                            placePickupOrder.paymentMethod = preferences.getInt("UPI")!!
                        }
                        "Paytm" -> {
                            placePickupOrder.paymentMethod = preferences.getInt("Paytm")!!
                        }
                        "Cash On Delivery" -> {
                            placePickupOrder.paymentMethod = preferences.getInt("Cash On Delivery")!!
                        }
                        "RazorPay" -> {
                            placePickupOrder.paymentMethod = preferences.getInt("RazorPay")!!
                        }
                    }
                }
            }
        }

        // The pickup point is read from keys that the exit handlers reset to 0 and empty strings.
        // After such an exit these fields hold blanks until new values are stored.
        val pickupLocation = Location()
        pickupLocation.id = preferences.getInt("PICKUPID")!!
        pickupLocation.name = preferences.getStr("PICKUPSHOP")!!.toString()
        pickupLocation.address = preferences.getStr("PICKUPADDRESS")!!.toString()
        pickupLocation.mobileNumber = preferences.getStr("PICKUPMOBILE")!!.toString()
        pickupLocation.latitude = preferences.getStr("PICKUPLATI")!!.toString()
        pickupLocation.longitude = preferences.getStr("PICKUPALONG")!!.toString()
        placePickupOrder.pickupLocation = pickupLocation

        // Each saved batch row becomes one drop point, with its own items.
        val batchList = ArrayList<DeliveryLocation>()
        // Each row maps field by field onto a DeliveryLocation. An empty BatchDatabase sends an
        // empty batch list, and a row whose address_id is null or not an integer string throws
        // before the request.
        val batchProducts: ArrayList<BatchProducts> = BatchDatabase(context).AllCartList()
        for (batchProduct in batchProducts) {
            val deliveryLocation = DeliveryLocation()
            deliveryLocation.id = batchProduct.address_id!!.toInt()
            deliveryLocation.name = batchProduct.address_name
            deliveryLocation.address = batchProduct.address_details
            deliveryLocation.mobileNumber = batchProduct.mobile_number
            deliveryLocation.latitude = batchProduct.address_latitude
            deliveryLocation.longitude = batchProduct.address_longitude
            deliveryLocation.items = batchProduct.items
            batchList.add(deliveryLocation)
        }
        placePickupOrder.batch = batchList

        val placeOrderCall: Call<PlaceOrderStatus> =
                ApiUtils.apiService(context).placeBatchPickupOrder("" + preferences.getStr("USERTOKEN"), placePickupOrder)!!
        placeOrderCall.enqueue(PaymentSelectionProceedOrdersCallback(preferences, dialog, this@BatchPickupDropPaymentSelection, delivery_type))

    }

    /**
     * Asks the server for a Razorpay order id for an app order and amount, then opens Checkout
     * with it. Both arguments are dereferenced with !!, so a null throws at once. On a successful
     * reply the id is stored as RAZORPAY_ORDER_ID, which both status updates send back. A failed
     * call or an unsuccessful reply does nothing further here.
     */
    fun startRazorPayPayment(order_id: String?, Order_amount: String?) {

        val razorPayInput = RazorPayInput()
        razorPayInput.orderId=order_id!!
        razorPayInput.amount=Order_amount!!
        val service = ApiUtils.apiService(this)
        val call = service.generateOrderIdRazorPay("" + appPreferences!!.getStr("USERTOKEN"), razorPayInput)!!

        call.enqueue(object : Callback<RazorPayDetails> {
            override fun onResponse(call: Call<RazorPayDetails>, response: Response<RazorPayDetails>) {
                // Store the refreshed token from the response header, if one was sent
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", "" + token)
                }
                if (response.isSuccessful) {
                    val razorPayDetails = response.body()!!
                    /*Return Razor Pay Order Id*/
                    val RazorPayOrderId = "" + razorPayDetails.id
                    if (RazorPayOrderId != null && RazorPayOrderId != "") {
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", RazorPayOrderId)

                        val co = Checkout()
                        co.setImage(R.mipmap.ic_launcher_round)
                        // The key id comes from ProductionMerchantKey, which GetPaytmKey stores
                        // from the app-control response.
                        co.setKeyID(appPreferences!!.getStr("ProductionMerchantKey"))
                        co.setFullScreenDisable(false)

                        val activity: Activity = this@BatchPickupDropPaymentSelection
                        try {
                            val options = JSONObject()
                            options.put("name", resources.getString(R.string.app_name))
                            options.put("order_id", RazorPayOrderId)
                            options.put("description", "Order id. ${appPreferences!!.getStr("App_ORDER_STRING")}");
                            options.put("currency", "SCR");
                            // Order_amount is parsed and multiplied by 100, for example "125.5"
                            // gives 12550.0. A non-numeric amount throws NumberFormatException,
                            // which the catch below prints, and Checkout is then not opened.
                            options.put("amount", (Order_amount.toFloat()) * 100)
                            val preFill = JSONObject()
                            val notes = JSONObject()
                            notes.put("order_id", "" + appPreferences!!.getStr("App_ORDER_STRING"))
                            options.put("notes", notes)
                            preFill.put("name", appPreferences!!.getStr("USERNAME"))
                            preFill.put("email", appPreferences!!.getStr("USEREMAIL"))
                            // The contact is the stored mobile with every "+248" substring
                            // removed. A missing USERMOBILE throws NullPointerException, which is
                            // also caught below.
                            preFill.put("contact", appPreferences!!.getStr("USERMOBILE")!!.replace("+248",""))
                            options.put("prefill", preFill)
                            val theme = JSONObject()
                            theme.put("color", "#178747")
                            theme.put("backdrop_color", "#178747")
                            theme.put("hide_topbar", false)
                            options.put("theme", theme)

                            val retry = JSONObject()
                            retry.put("enabled", true)
                            retry.put("max_count", 4)
                            options.put("retry", retry)
                            options.put("timeout", 1100)
                            val sendSmsHash = true
                            options.put("send_sms_hash", sendSmsHash)
                            val allowRotation = true
                            options.put("allow_rotation", allowRotation)
                            val config = JSONObject()
                            config.put("language", "en")
                            options.put("config", config)

                            val modal = JSONObject()
                            modal.put("animation", true)
                            modal.put("confirm_close", true)
                            options.put("modal", modal)

                            // This activity implements PaymentResultWithDataListener, so
                            // Checkout's result comes back to onPaymentSuccess or onPaymentError.
                            co.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        paymentFailedUpdate("Payment Failed");
                    }
                }
            }

            override fun onFailure(call: Call<RazorPayDetails>, t: Throwable) {
            }
        });

    }

    /**
     * s holds the payment id from Checkout and is turned into text, so a null becomes "null". The
     * server update runs on the UI thread because it touches views and dialogs.
     */
    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        Log.e("Success", "" + paymentData);
        runOnUiThread {
            paymentSuccessUpdate("" + s)
        }
    }

    /**
     * Reports status 1 for the stored App_ORDER_ID with both Razorpay ids, then shows the success
     * dialog on a successful reply. App_ORDER_ID and USERID are read with !!, so either one
     * missing throws before the call.
     */
    private fun paymentSuccessUpdate(razorPayId: String?) {

        val paymentStatusInput = PaymentStatusInput()
        paymentStatusInput.orderid=appPreferences!!.getInt("App_ORDER_ID")!!
        paymentStatusInput.userId=appPreferences!!.getInt("USERID")!!
        paymentStatusInput.status=1
        paymentStatusInput.failedMsg = "Payment Success"
        paymentStatusInput.razorpayOrderId = "" + appPreferences!!.getStr("RAZORPAY_ORDER_ID")
        paymentStatusInput.razorPayId = razorPayId
        val service = ApiUtils.apiService(this)
        val call = service.paymentStatusUpdate("" + appPreferences!!.getStr("USERTOKEN"), paymentStatusInput)!!

        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
                // Store the refreshed token from the response header, if one was sent
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", "" + token)
                }
                // The success dialog can be left three ways: Home, Track, or the 3000 ms timer.
                // Each runs the same cleanup, which clears the order-product database,
                // BatchDatabase, and the coupon, pickup, note and connect keys, then opens its
                // screen and finishes this activity.
                if (response.isSuccessful) {
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    val dialog = Dialog(this@BatchPickupDropPaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    val successImage = dialog.findViewById<ImageView>(R.id.success_image)
                    val drawable = successImage.drawable
                    if (drawable is AnimatedVectorDrawable) {
                        drawable.start()
                    }
                    val cardView = dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    dialog.findViewById<AppCompatTextView>(R.id.delivery_message).visibility = View.GONE
                    val error_cardView = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    val konfettiView = dialog.findViewById<KonfettiView>(R.id.viewKonfetti)
                    konfettiView.start(Presets.parade())
                    cardView.visibility = View.VISIBLE
                    error_cardView.visibility = View.GONE
                    dialog.findViewById<AppCompatTextView>(R.id.buttonHome).setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }

                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        // After this cleanup PICKUPLATI and PICKUPALONG hold empty strings, so the
                        // !! reads in getPaymentModeDetails and proceedOrders pass for the next
                        // order instead of throwing.
                        orderProductDatabase!!.deleteAll()
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")

                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setStr("DELIVERYMOBILE", "")
                        appPreferences!!.setStr("CONNECT_TYPE", "")
                        appPreferences!!.setInt("PICKUPCATEGORY", 0)
                        BatchDatabase(this@BatchPickupDropPaymentSelection).deleteAll()
                        startActivity(Intent(this@BatchPickupDropPaymentSelection, HomeMainScreen::class.java))
                        this@BatchPickupDropPaymentSelection.finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                    }
                    dialog.findViewById<AppCompatTextView>(R.id.buttonTrack).setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }

                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        orderProductDatabase!!.deleteAll()
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")

                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setStr("DELIVERYMOBILE", "")
                        appPreferences!!.setStr("CONNECT_TYPE", "")
                        appPreferences!!.setInt("PICKUPCATEGORY", 0)
                        BatchDatabase(this@BatchPickupDropPaymentSelection).deleteAll()
                        startActivity(Intent(this@BatchPickupDropPaymentSelection, BatchOrderStatusDetails::class.java))
                        this@BatchPickupDropPaymentSelection.finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                    }
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // After 3000 ms this runs the same cleanup and opens BatchOrderStatusDetails, unless a
                    // button has already finished the activity.
                    val handler = Handler()
                    handler.postDelayed({
                        if (isFinishing) return@postDelayed
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        orderProductDatabase!!.deleteAll()
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")

                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setStr("DELIVERYMOBILE", "")
                        appPreferences!!.setStr("CONNECT_TYPE", "")
                        appPreferences!!.setInt("PICKUPCATEGORY", 0)
                        BatchDatabase(this@BatchPickupDropPaymentSelection).deleteAll()
                        startActivity(Intent(this@BatchPickupDropPaymentSelection, BatchOrderStatusDetails::class.java))
                        this@BatchPickupDropPaymentSelection.finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }, 3000)
                } else {
                    // The gateway has taken the payment, so a refused update is not reported as a
                    // failed one.
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    showCustomToast(Toast(this@BatchPickupDropPaymentSelection), "Unable to update payment status", this@BatchPickupDropPaymentSelection)
                }
            }

            // A failed call is retried by running this method again after 3000 ms, with no limit
            // on attempts, until a reply arrives or the activity is finishing. Each retry builds a
            // fresh request from the same preference values.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                Handler().postDelayed({
                    if (!isFinishing) {
                        paymentSuccessUpdate(razorPayId)
                    }
                }, 3000)
            }
        })
    }


    /**
     * Maps the Checkout error code to a message. For example, Checkout.PAYMENT_CANCELED gives the
     * cancelled text. The message is then reported through paymentFailedUpdate.
     */
    override fun onPaymentError(i: Int, s: String?, paymentData: PaymentData?) {
        Log.e("failure_message", "" + paymentData)
        val failure_message: String?
        failure_message = when (i) {
            Checkout.NETWORK_ERROR -> {
                "Payment failed: There was a network error"
            }
            Checkout.INVALID_OPTIONS -> {
                "Payment failed: An issue with options passed in"
            }
            Checkout.TLS_ERROR -> {
                "Payment failed: The device does not support TLS v1.1 or TLS v1.2"
            }
            Checkout.PAYMENT_CANCELED -> {
                "Payment failed: User cancelled the payment"
            }
            else -> "Payment Failed"
        }

        // Error codes other than the four listed are reported with a generic failure message.
        paymentFailedUpdate(failure_message!!)
    }

    /**
     * Reports status 0 with the message and the stored RAZORPAY_ORDER_ID, sending an empty payment
     * id. A successful reply shows the failure dialog. A failed call shows nothing and leaves the
     * loading screen as it was.
     */
    fun paymentFailedUpdate(failure_message: String) {

        val paymentStatusInput = PaymentStatusInput()
        paymentStatusInput.orderid=appPreferences!!.getInt("App_ORDER_ID")!!
        paymentStatusInput.userId=appPreferences!!.getInt("USERID")!!
        paymentStatusInput.status=0
        paymentStatusInput.failedMsg = "" + failure_message
        paymentStatusInput.razorpayOrderId = "" + appPreferences!!.getStr("RAZORPAY_ORDER_ID")
        paymentStatusInput.razorPayId = ""
        val service = ApiUtils.apiService(this)
        val call = service.paymentStatusUpdate("" + appPreferences!!.getStr("USERTOKEN"), paymentStatusInput)!!
        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
                // Store the refreshed token from the response header, if one was sent
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", "" + token)
                }
                if (response.isSuccessful) {
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    val dialog = Dialog(this@BatchPickupDropPaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    val cardView = dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    val error_cardView = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    val buttonRetry = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
                    val RetryMessage = dialog.findViewById<AppCompatTextView>(R.id.failure_message)
                    cardView.visibility = View.GONE
                    error_cardView.visibility = View.VISIBLE
                    RetryMessage.text = resources.getString(R.string.order_failure)
                    buttonRetry.text = "Try Again"
                    buttonRetry.visibility = View.VISIBLE
                    // Try Again keeps the cart, BatchDatabase and stored order keys. It hands the
                    // same order to PaymentWebview, marked with FromActivity 1, and then finishes
                    // this activity.
                    buttonRetry.setOnClickListener { view: View? ->
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // getStr(...) is "" only if no batch string was stored; the amount guard
                        // always passes. The URL becomes payment_server_url followed by the batch
                        // string, then "&amount=" and the total, for example "...BAT202501011001&amount=100.0".
                        if (appPreferences!!.getStr("App_ORDER_STRING").toString() != null && appPreferences!!.getStr("App_ORDER_STRING").toString() != "") {
                            if (overallTotalAmount.toString() != null && overallTotalAmount.toString() != "") {
                                val newString = (getString(R.string.payment_server_url)
                                        + appPreferences!!.getStr("App_ORDER_STRING") + "&amount=" + overallTotalAmount)
                                val intent = Intent(this@BatchPickupDropPaymentSelection, PaymentWebview::class.java)
                                intent.putExtra("openURL", newString)
                                intent.putExtra("title", getString(R.string.app_name))
                                intent.putExtra("FromActivity", 1)
                                startActivity(intent)
                                finish()
                            } else {
                                Toast.makeText(this@BatchPickupDropPaymentSelection, "Amount missing", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@BatchPickupDropPaymentSelection, "Order id missing", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // buttonCOD is relabelled Close and backHome is hidden, so from this dialog
                    // the user either retries in the web view or abandons the order.
                    dialog.findViewById<AppCompatTextView>(R.id.buttonCOD).text = "Close"
                    dialog.findViewById<AppCompatTextView>(R.id.buttonCOD).visibility = View.VISIBLE
                    dialog.findViewById<AppCompatTextView>(R.id.backHome).visibility = View.GONE
                    // Close runs the same cleanup as the success exits and returns to
                    // HomeMainScreen. The order-product database is cleared before the dialog is
                    // dismissed.
                    dialog.findViewById<AppCompatTextView>(R.id.buttonCOD).setOnClickListener { view: View? ->
                        orderProductDatabase!!.deleteAll()
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }

                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")

                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setStr("DELIVERYMOBILE", "")
                        appPreferences!!.setStr("CONNECT_TYPE", "")
                        appPreferences!!.setInt("PICKUPCATEGORY", 0)
                        BatchDatabase(this@BatchPickupDropPaymentSelection).deleteAll()
                        startActivity(Intent(this@BatchPickupDropPaymentSelection, HomeMainScreen::class.java))
                        this@BatchPickupDropPaymentSelection.finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
            }
        })

    }
}
