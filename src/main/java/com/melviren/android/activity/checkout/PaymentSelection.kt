/*
 * Runs the checkout payment step: it reads the cart amounts passed in the Intent, asks the server
 * which payment modes are on, and shows only the matching option cards. The continue button builds
 * the order from the local cart database and preferences and sends it for a hash. It then places
 * the order through placeOrder, for cash or for online payment, while startRazorPayPayment opens
 * the RazorPay checkout sheet for an order id and amount. RazorPay reports the payment result back
 * through the listener methods, which send a status update to the server and show a result dialog.
 * AppPreferences is the shared store, holding tokens, payment-method ids, the hash id, order ids
 * and user choices: one step writes a key and a later step reads it.
 */
package com.melviren.android.activity.checkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.model.checkout.Combos
import com.melviren.android.model.checkout.OrderCheckDetails
import com.melviren.android.model.checkout.Products
import com.melviren.android.model.checkout.SelectedAddons
import com.melviren.android.model.checkout.SelectedBeverges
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
import java.util.Date
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Payment screen: view binding, services, address display, payment option
// selection and the continue button flow.
class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
     * threads. Both methods read the device clock in the default time zone and locale.
     */
    companion object {
        /***************** get current date and time *****************/
        fun getCurrentDateStamp(): String {
            // The pattern gives a two-digit day, a two-digit month and a four-digit year, joined
            // by dashes.
            val sdfDate = SimpleDateFormat("dd-MM-yyyy")
            val now = Date()
            return sdfDate.format(now)
        }

        fun getCurrentTimeStamp(): String {
            // This is a 24-hour clock, so the hour runs from 00 to 23 with no AM/PM marker.
            val sdfDate = SimpleDateFormat("HH:mm:ss")
            val now = Date()
            return sdfDate.format(now)
        }
    }

    // Main Layout
    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding

    /**
     * Created in onCreate before GetPaytmKey and initField, which both dereference it with !!. Any
     * use before onCreate would throw.
     */
    private var appPreferences: AppPreferences? = null
    /**
     * initField fills the charge fields below once from Intent extras and rounds each to two
     * decimals, except tipCharges. checkGenerateHash later copies them into OrderCheckDetails.
     */
    private var deliveryCharges: Float? = 0.0f
    private var packingCharges: Float? = 0.0f
    private var recipeTotalAmount: Float? = 0.0f
    private var taxAmount: Float? = 0.0f
    private var tipCharges: Float? = 0.0f
    /**
     * The total shown on screen and sent as order_total. It also feeds the payment-mode query, the
     * cash limit check, the zero-total guards and the RazorPay amount. checkGenerateHash re-rounds
     * it in place when no wallet amount is added.
     */
    var overallTotalAmount: Float? = 0.0f
    private var surge_charge: Float? = 0.0f
    private var peak_charge: Float? = 0.0f

    var Beverage_amount: Int = 0
    var Addon_amount: Int = 0
    private var userMobile: String? = null
    /**
     * Used as the suffix of the timer preference key and sent to TrackMap as the "order_id" extra.
     */
    var orderId: Int? = null
    /**
     * Holds the FCM registration token once the asynchronous fetch in onCreate completes. Until
     * then it is null, and null is what CashOnDeliveryOrder receives.
     */
    var token: String? = null
    var orderString: String? = null

    /**
     * The two loggers and the two Bundles below are created in onCreate. Click handlers and
     * payment methods dereference them with !!, so they must exist before any listener can fire.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Reused for every Firebase event in startUploadProcess. Keys put in earlier, such as "cash",
     * remain in later events logged with it.
     */
    var bundle: Bundle? = null
    var logger: AppEventsLogger? = null
    /**
     * Shared across many events. Each putString adds to or overwrites the same Bundle, so an event
     * logged later also carries keys such as "fb_mobile_user" set by an earlier step.
     */
    var paramsfb: Bundle? = null

    /**
     * The label of the tapped payment card, such as "Cash On Delivery" or "RazorPay". It is null
     * until a card is tapped; the continue button and the hash callback check this before going
     * on. startUploadProcess and proceedOrders branch on these exact strings.
     */
    private var variable: String? = null


    /**
     * Started by the payment-success path. It counts down one minute and writes the remaining
     * seconds into timer.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Remaining whole seconds as text, forwarded to TrackMap as the "timer" extra.
     */
    var timer: String? = null

    /**
     * The cart store; deleteAll empties it after a payment status reply. checkGenerateHash opens
     * its own instance for reading the cart rather than using this one.
     */
    var orderProductDatabase: OrderProductAddonsDatabase? = null


    /**
     * Elapsed-realtime milliseconds of the last accepted continue tap. Starting at 0 means the
     * first tap is accepted once the device has been up for more than a second.
     */
    private var mLastClickTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
    }

    // true when called again within one second of the last accepted call
    fun isOpenRecently(): Boolean {
            // Example: a tap accepted at 10,000 ms sets the stamp. A tap at 10,600 ms returns true
            // and leaves the stamp at 10,000. A tap at 11,200 ms returns false and moves the stamp
            // to 11,200. elapsedRealtime does not jump when the wall clock is changed, so the
            // window stays one real second.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }


    /**
     * Inflates the custom_toast layout, writes the message into its text view, and shows it
     * briefly near the bottom of the screen. The Toast passed in is configured and shown here, so
     * every caller passes a fresh Toast(this).
     */
    fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text: AppCompatTextView = layout.findViewById(R.id.text)
        text.text = message
        // The vertical offset of 250 is in pixels, so the gap from the bottom edge varies with
        // screen density.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    fun Toast.showCustomToast(message: String, activity: Activity) = showCustomToast(this, message, activity)

    /**
     * Reads the cart amounts from the Intent, shows the rounded total, hides all seven payment
     * cards, and then requests the payment modes that decide which cards reappear. It must run
     * after the binding is inflated and appPreferences is set, because this method and
     * getPaymentModeDetails both use them.
     */
    private fun initField() {
        // When the activity was started with no extras, every amount stays at its 0.0f default and
        // only a toast is shown. The cards are still hidden, and the mode request still runs with
        // a total of 0.0.
        val bundle = intent.extras
        if (bundle != null) {
            // Each amount is rounded to two decimals: multiply by 100, Math.round to a whole
            // number, then divide by 100.0. For example, 12.3467 becomes 1234.67, rounds to 1235
            // and ends as 12.35. A missing extra reads as 0.0f.
            deliveryCharges =
                ((Math.round(intent.getFloatExtra("delivery_charges", 0.0f) * 100) / 100.0).toFloat())
            packingCharges =
                ((Math.round(intent.getFloatExtra("packing_charges", 0.0f) * 100) / 100.0).toFloat())
            recipeTotalAmount =
                ((Math.round(intent.getFloatExtra("recipe_total_amount", 0.0f) * 100) / 100.0).toFloat())
            overallTotalAmount =
                ((Math.round(intent.getFloatExtra("overall_total_amount", 0.0f) * 100) / 100.0).toFloat())
            taxAmount =
                ((Math.round(intent.getFloatExtra("tax_amount", 0.0f) * 100) / 100.0).toFloat())
            // The tip is stored as passed, without the two-decimal rounding applied to the other
            // amounts.
            tipCharges = intent.getFloatExtra("tip_charges", 0.0f)
            peak_charge =
                ((Math.round(intent.getFloatExtra("peak_charge", 0.0f) * 100) / 100.0).toFloat())
            surge_charge =
                ((Math.round(intent.getFloatExtra("surge_charge", 0.0f) * 100) / 100.0).toFloat())
            // The label is the amount_symbol string, a space, and the total rounded again to two
            // decimals. Float.toString drops trailing zeros, so 249.50 shows as 249.5.
            activityPaymentSelectionLayoutBinding.total.text = resources.getString(R.string.amount_symbol) +" "+((Math.round(overallTotalAmount!! * 100) / 100.0).toFloat())
        } else {
            showCustomToast(Toast(this), "Please check again with cart", this)
        }

        // All cards start hidden. The payment-mode observer can make only choice1 (cash) and
        // choice3 (RazorPay) visible, so the other cards stay hidden.
        activityPaymentSelectionLayoutBinding.choice3layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice1layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice2layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice4layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice5layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice6layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice7layout!!.visibility = View.GONE
        // onResume also calls this, so on first launch the modes are requested twice: once here
        // and once when the activity resumes.
        getPaymentModeDetails()
    }

    /**
     * Fetches the app control settings through GetAppControlAPIViewModel and copies each non-empty
     * field into AppPreferences under a fixed key. Later steps read those keys; for example,
     * ProductionMerchantKey is the checkout key in startRazorPayPayment and Bucket_Limit is the
     * cash cap in getPaymentModeDetails. The reply is asynchronous, so readers see whatever value
     * was last saved when they run. Any exception while setting up the request is printed and
     * swallowed, leaving earlier saved values in place.
     */
    private fun GetPaytmKey() {
        try {
            val getTokenAPIViewModel =
                ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            getTokenAPIViewModel.init()
            getTokenAPIViewModel.getAppControlAPI(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            val responseCallBackLiveData = getTokenAPIViewModel.getAppControlAPILiveData()!!
            // The observer is tied to this activity's lifecycle: it receives values only while the
            // activity is at least started, and it is removed on destroy. A null reply or a null
            // contentList writes nothing.
            responseCallBackLiveData.observe(this) { tokenModelResponse ->
                if (tokenModelResponse?.contentList != null) {
                    // Every block below follows the same rule: a null or empty field leaves its
                    // stored value unchanged instead of clearing it.
                    if (tokenModelResponse.contentList!!
                            .termsConditions != null && tokenModelResponse.contentList!!
                            .termsConditions != ""
                    ) {
                        appPreferences!!.setStr(
                            "termsConditions",
                            tokenModelResponse.contentList!!.termsConditions
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .pickupDropImage != null && tokenModelResponse.contentList!!
                            .pickupDropImage != ""
                    ) {
                        appPreferences!!.setStr(
                            "PICKUPDROPIMAGE",
                            tokenModelResponse.contentList!!.pickupDropImage
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .uPIKey != null && tokenModelResponse.contentList!!
                            .uPIKey != ""
                    ) {
                        appPreferences!!.setStr(
                            "UPIPAYEE",
                            tokenModelResponse.contentList!!.uPIKey
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .otp_message != null && tokenModelResponse.contentList!!
                            .otp_message != ""
                    ) {
                        appPreferences!!.setStr(
                            "OTP_MSG",
                            tokenModelResponse.contentList!!.otp_message
                        )
                    }
                    // connect_order_status is checked only for null, not for empty, and is stored
                    // in its toString form.
                    if (tokenModelResponse.contentList!!
                            .connect_order_status != null
                    ) {
                        appPreferences!!.setStr(
                            "Connect_Status",
                            tokenModelResponse.contentList!!.connect_order_status.toString()
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .upiMerchant != null && tokenModelResponse.contentList!!
                            .upiMerchant != ""
                    ) {
                        appPreferences!!.setStr(
                            "UPIPAYEECODE",
                            tokenModelResponse.contentList!!.upiMerchant
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .mapKey != null && tokenModelResponse.contentList!!
                            .mapKey != ""
                    ) {
                        appPreferences!!.setStr(
                            "GoogleMapKey",
                            tokenModelResponse.contentList!!.mapKey
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .merchantID != null && tokenModelResponse.contentList!!
                            .merchantID != ""
                    ) {
                        appPreferences!!.setStr(
                            "ProductionMerchantID",
                            tokenModelResponse.contentList!!.merchantID
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .whatsapp != null && tokenModelResponse.contentList!!
                            .whatsapp != ""
                    ) {
                        appPreferences!!.setStr(
                            "WHATSAPP",
                            tokenModelResponse.contentList!!.whatsapp
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .mobile_number != null && tokenModelResponse.contentList!!
                            .mobile_number != ""
                    ) {
                        appPreferences!!.setStr(
                            "mobile_number",
                            tokenModelResponse.contentList!!.mobile_number
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .merchantKey != null && tokenModelResponse.contentList!!
                            .merchantKey != ""
                    ) {
                        appPreferences!!.setStr(
                            "ProductionMerchantKey",
                            tokenModelResponse.contentList!!.merchantKey
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .bucketAmount != null && tokenModelResponse.contentList!!
                            .bucketAmount != ""
                    ) {
                        appPreferences!!.setStr(
                            "Bucket_Limit",
                            tokenModelResponse.contentList!!.bucketAmount
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .minimum_wallet_order != null && tokenModelResponse.contentList!!
                            .minimum_wallet_order != ""
                    ) {
                        appPreferences!!.setStr(
                            "minimum_wallet_order",
                            tokenModelResponse.contentList!!.minimum_wallet_order
                        )
                    }
                    // Cart_Limit is the one key with a fallback. When the server sends nothing, it
                    // is set to "25", overwriting any earlier value.
                    if (tokenModelResponse.contentList!!
                            .cartCount != null && tokenModelResponse.contentList!!
                            .cartCount != ""
                    ) {
                        appPreferences!!.setStr(
                            "Cart_Limit",
                            tokenModelResponse.contentList!!.cartCount
                        )
                    } else {
                        appPreferences!!.setStr("Cart_Limit", "25")
                    }
                    if (tokenModelResponse.contentList!!
                            .facebook != null && tokenModelResponse.contentList!!
                            .facebook != ""
                    ) {
                        appPreferences!!.setStr(
                            "FACEBOOK",
                            tokenModelResponse.contentList!!.facebook
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .instagram != null && tokenModelResponse.contentList!!
                            .instagram != ""
                    ) {
                        appPreferences!!.setStr(
                            "INSTAGRAM",
                            tokenModelResponse.contentList!!.instagram
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .paytmid != null && tokenModelResponse.contentList!!
                            .paytmid != ""
                    ) {
                        appPreferences!!.setStr(
                            "paytmid",
                            tokenModelResponse.contentList!!.paytmid
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .paytmkey != null && tokenModelResponse.contentList!!
                            .paytmkey != ""
                    ) {
                        appPreferences!!.setStr(
                            "paytmkey",
                            tokenModelResponse.contentList!!.paytmkey
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .preOrderImage != null && tokenModelResponse.contentList!!
                            .preOrderImage != ""
                    ) {
                        appPreferences!!.setStr(
                            "PreOrderImage",
                            tokenModelResponse.contentList!!.preOrderImage
                        )
                    }
                    if (tokenModelResponse.contentList!!
                            .dealOfTheDayBanner != null && tokenModelResponse.contentList!!
                            .dealOfTheDayBanner != ""
                    ) {
                        appPreferences!!.setStr(
                            "DEAL_DAY",
                            tokenModelResponse.contentList!!.dealOfTheDayBanner
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the payment cards every time the screen returns to the foreground. The OPT
     * checkbox does not re-run the card rules itself, so a change to it takes effect here or on
     * the next initField.
     */
    override fun onResume() {
        super.onResume()
        getPaymentModeDetails()
    }

    /**
     * Sets up the screen in this order: window feature, binding, database and preferences, config
     * fetch, checkout preload, amounts and cards, analytics objects, FCM token, address block, and
     * finally the click listeners. Listeners are attached last, so no tap can reach the
     * !!-dereferenced analytics fields before they exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature must come before setContentView; Android throws if a window feature is
        // requested after content has been added.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityPaymentSelectionLayoutBinding = ActivityPaymentSelectionLayoutBinding.inflate(layoutInflater)
        setContentView(activityPaymentSelectionLayoutBinding.root)

        orderProductDatabase =
            OrderProductAddonsDatabase(this)

        // Must be set before GetPaytmKey and initField, which both use appPreferences!!.
        appPreferences= AppPreferences(this)
        GetPaytmKey()

        // Warms up the RazorPay checkout ahead of the checkout.open call in startRazorPayPayment.
        Checkout.preload(this)

        initField()

        // Created after initField, because nothing reached from initField logs events. Every
        // listener that does log is attached further down.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        paramsfb = Bundle()
        bundle= Bundle()


        // The full-screen loader starts hidden. The continue button shows it, and the network
        // callbacks hide it again.
        val materialLoader = findViewById<LinearLayout>(R.id.loading_screen)
        materialLoader.setVisibility(View.GONE)

        // The FCM token arrives asynchronously and is kept in token for CashOnDeliveryOrder. On
        // failure it is only logged and token stays null; a tap made before the fetch completes
        // also sees null.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("Carry", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                //Get new FCM registration token
                token = task.result
                Log.w("Carry", "Fetching FCM registration token $token")
            })

        // Delivery_Type "0" shows two addresses, store then user, joined by the dash line. Any
        // other value, including a missing one, shows only the store address and hides the second
        // block, because equals on a null String returns false.
        if (appPreferences!!.getStr("Delivery_Type").equals("0")) {

            activityPaymentSelectionLayoutBinding.primaryText1.setText(
                appPreferences!!.getStr(
                    "STORE_ADDRESS1"
                )
            )
            activityPaymentSelectionLayoutBinding.secondaryText1.setText(
                appPreferences!!.getStr(
                    "STORE_ADDRESS2"
                )
            )
            activityPaymentSelectionLayoutBinding.primaryText2.setText(
                appPreferences!!.getStr(
                    "USER_ADDRESS1"
                )
            )
            activityPaymentSelectionLayoutBinding.secondaryText2.setText(
                appPreferences!!.getStr(
                    "USER_ADDRESS2"
                )
            )

            activityPaymentSelectionLayoutBinding.addressLayout2.setVisibility(View.VISIBLE)
            activityPaymentSelectionLayoutBinding.addressIcon2.setVisibility(View.VISIBLE)
            activityPaymentSelectionLayoutBinding.dashLine.setVisibility(View.VISIBLE)
        } else {
            activityPaymentSelectionLayoutBinding.addressLayout2.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.addressIcon2.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.dashLine.setVisibility(View.GONE)

            activityPaymentSelectionLayoutBinding.primaryText1.setText(appPreferences!!.getStr("STORE_ADDRESS1"))
            activityPaymentSelectionLayoutBinding.secondaryText1.setText(appPreferences!!.getStr("STORE_ADDRESS2"))
        }

        activityPaymentSelectionLayoutBinding.backButton.setOnClickListener {
            onBackPressed()

        }


        // Stores the no-contact choice in two forms: OPT_Checked as a Boolean and OPT as "1" or
        // "0". getPaymentModeDetails reads OPT to decide the cash card, and paymentFailedUpdate
        // reads it for the cash button. Both order requests send it as noContactDelivery.
        activityPaymentSelectionLayoutBinding.optCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            appPreferences!!.setBool("OPT_Checked",isChecked)
            if (! isChecked) {
                appPreferences!!.setStr("OPT","0")
                activityPaymentSelectionLayoutBinding.optText.setText("Our delivery person will call to confirm.Please ensure that your address has all the required details")

            } else{
                appPreferences!!.setStr("OPT","1")
                activityPaymentSelectionLayoutBinding.optText.setText("Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)")

            }
        }


        // Each card listener does the same four things: it records its label in variable, sets the
        // continue text, shows the button, and checks only its own radio, so the seven radios act
        // as one group. Only the cash card also shows changeLayout and clears amountChange, whose
        // text becomes deliveryCashCharge when the order is placed.
        activityPaymentSelectionLayoutBinding.choice1layout.setOnClickListener {

            // A new Bundle is made on each tap here, unlike the RazorPay card below, which adds to
            // the shared paramsfb.
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger!!.logEvent("click_cash_on_delivery", params)
            mFirebaseAnalytics!!.logEvent("click_cash_on_delivery", null)

            activityPaymentSelectionLayoutBinding.continueButton.setText("Place Order")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            // This label must match the strings in startUploadProcess and proceedOrders exactly,
            // or the order is not routed to a payment path.
            variable = "Cash On Delivery"

            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.VISIBLE)
            // Clearing the change amount means a value typed before switching away and back is not
            // reused. An empty field is sent as 0.0.
            activityPaymentSelectionLayoutBinding.amountChange.setText("")
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

        // The non-cash cards hide changeLayout, so the change-amount field is offered only with
        // cash.
        activityPaymentSelectionLayoutBinding.choice2layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.setText("Pay Now")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            variable = "UPI"

            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

        // Adds date and time to the shared paramsfb, so this event also carries any keys left
        // there by earlier events.
        activityPaymentSelectionLayoutBinding.choice3layout.setOnClickListener {

            paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger!!.logEvent("click_online_payment", paramsfb)
            mFirebaseAnalytics!!.logEvent("click_online_payment", null)

            activityPaymentSelectionLayoutBinding.continueButton.setText("Pay Now")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            variable = "RazorPay"

            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

        // The remaining cards repeat the pattern with their own label; startUploadProcess decides
        // what each label does.
        activityPaymentSelectionLayoutBinding.choice4layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.setText("Pay Now")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            variable = "Paytm"

            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

        activityPaymentSelectionLayoutBinding.choice5layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.setText("Pay Now")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            variable = "PayU"


            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

        activityPaymentSelectionLayoutBinding.choice6layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.setText("Pay Now")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            variable = "Stripe"

            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

        activityPaymentSelectionLayoutBinding.choice7layout.setOnClickListener {
            activityPaymentSelectionLayoutBinding.continueButton.setText("Pay Now")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            variable = "Open Money"


            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(true)

        }


        //continue button
        activityPaymentSelectionLayoutBinding.continueButton.setOnClickListener {

            // Without a selected label, only a toast is shown. The debounce stamp is not touched,
            // so the next tap after a selection is accepted at once.
            if (variable != null) {

                // A second tap within a second is dropped here, before the loader or any request,
                // so one press cannot send two hash requests.
                if (isOpenRecently()) {
                    return@setOnClickListener
                }
                val materialLoader = findViewById<LinearLayout>(R.id.loading_screen)
                materialLoader.setVisibility(View.VISIBLE)

                // With a network connection, the button is hidden while the order is in flight.
                // The zero-total guard and the payment-status callbacks show it again. Without a
                // connection, a NoInternetDialogSignal dialog is built instead, with no hash
                // request.
                if (ApiUtils.hasNetwork(this)) {
                    activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.GONE)

                    checkGenerateHash()
                } else {
                    NoInternetDialogSignal.Builder(
                            this,
                            lifecycle
                    ).apply {
                        dialogProperties.apply {
                            connectionCallback = object : ConnectionCallback {
                                override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                }
                            }

                            // The dialog cannot be dismissed by back press. It offers on-screen
                            // buttons to turn on Wi-Fi or mobile data, or to turn off airplane
                            // mode.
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

            } else {
                showCustomToast(
                        Toast(this),
                        "Please select Payment Type",
                        this
                )

            }
        }
    }

	// Builds the checkout products and combos from the cart, fills the order details
	// from preferences and sends the hash request.
	fun checkGenerateHash() {
		// Cart rows are sorted into two lists. Rows with isCombo "1" become Combos of recipe id
		// and quantity; rows with "0" become Products with their addon and beverage lists. Rows
		// with any other isCombo value, including null (which the template turns into "null"), are
		// left out.
		val products = arrayListOf<Products>()
		val combos = arrayListOf<Combos>()
		products.clear()
		combos.clear()
		val databaseHandler = OrderProductAddonsDatabase(this)
		val cartList = databaseHandler.allCartList()
		// These totals run across the whole cart, not per row, and are rounded to two decimals
		// after every addition. Example: a row with quantity "2", addonId "4,9" and addonAmount
		// "20.0,15.5" adds 2 × 20.0 = 40.0 and then 2 × 15.5 = 31.0, giving 71.0.
		var addon_total = 0f
		var beverage_total = 0f
		for (i in cartList.indices) {
			val selectaddon = arrayListOf<SelectedAddons>()
			val selectBeverges = arrayListOf<SelectedBeverges>()
			val FreeCoin = cartList[i].isCombo
			val addonID = cartList[i].addonId
			val addonAmount = cartList[i].addonAmount
			if ("$FreeCoin" == "1") {
				combos.add(
					Combos(
						cartList[i].recipeId!!.toInt(),
						cartList[i].noQuantity!!.toInt()
					)
				)
			} else if ("$FreeCoin" == "0") {
				// Rows with an empty quantity or a zero recipe price are left out of both lists
				// and add nothing to the totals.
				if (cartList[i].noQuantity != "" && cartList[i].recipePrice != 0f) {
					// A null addonId becomes the text "null", so it enters this branch; the !!
					// below then throws, the catch prints it, and the row is left out.
					if ("$addonID" != "") {
						try {
							selectaddon.clear()
							// Ids and amounts are parallel comma-separated lists matched by
							// position. The loop is driven by the amount list, so each amount
							// needs an id at the same index. A parse or index failure anywhere in
							// this block jumps to a catch, and the row is not added to products,
							// although totals already added stay.
							val addon_IDs = addonID!!.split(",")
							val addon_AMOUNT = addonAmount.toString().split(",")
							if (addon_IDs.isNotEmpty()) {
								selectaddon.clear()
								for (j in addon_AMOUNT.indices) {
									if (addon_IDs[j] != null) {
										addon_total =
											addon_total + cartList[i].noQuantity!!.toInt() * addon_AMOUNT[j].toFloat()
										addon_total = (Math.round(addon_total * 100) / 100.0).toFloat()
										selectaddon.add(
											SelectedAddons(
												addon_IDs[j].toInt()
											)
										)
									}
								}
							}
							// With addons parsed, the row still needs its beverages. An empty
							// beveragesId adds the product with an empty beverage list; otherwise
							// the beverages are parsed the same way as the addons.
							val BeverageID = cartList[i].beveragesId
							val BeverageName = cartList[i].beveragesName
							val Beverageamount = cartList[i].beveragesAmount.toString()
							if ("$BeverageID" == "") {

								products.add(
									Products(
										cartList[i].recipeId!!.toInt(),
										cartList[i].priceId!!.toInt(),
										selectaddon,
										selectBeverges,
										cartList[i].noQuantity!!.toInt()
									)
								)
							} else {
								selectBeverges.clear()

								val Beverage_IDs = BeverageID!!.split(",")
								val Beverage_Name = BeverageName!!.split(",")
								// Each beverage keeps its id, name and unit amount. The name list
								// is indexed by the same position, so it must be at least as long
								// as the amount list. Example: quantity "3" with amounts "10,5"
								// adds 30.0 and then 15.0 to beverage_total.
								val Beverage_AMOUNT = Beverageamount!!.split(",")
								try {
									if (Beverage_IDs.isNotEmpty()) {
										selectBeverges.clear()
										for (j in Beverage_AMOUNT.indices) {
											if (Beverage_IDs[j] != null) {
												beverage_total =
													beverage_total + cartList[i].noQuantity!!.toInt() * Beverage_AMOUNT[j].toFloat()
												beverage_total =
													(Math.round(beverage_total * 100) / 100.0).toFloat()
												selectBeverges.add(
													SelectedBeverges(
														Beverage_IDs[j].toInt(),
														Beverage_Name[j].toString(),
														Beverage_AMOUNT[j].toFloat()
													)
												)
											}
										}
										products.add(
											Products(
												cartList[i].recipeId!!.toInt(),
												cartList[i].priceId!!.toInt(),
												selectaddon,
												selectBeverges,
												cartList[i].noQuantity!!.toInt()
											)
										)
									}
								} catch (e: Exception) {
									e.printStackTrace()
								}
							}

						} catch (e: Exception) {
							e.printStackTrace()
						}
					} else {
						// A row with no addons: a non-empty beverage list is parsed as above, and
						// a row with neither addons nor beverages is added with two empty lists.
						val BeverageID = cartList[i].beveragesId
						if ("$BeverageID" != "") {
							val Beverageamount = cartList[i].beveragesAmount.toString()
							val BeverageName = cartList[i].beveragesName
							selectaddon.clear()
							selectBeverges.clear()
							// Beverages
							try {

								val Beverage_IDs = BeverageID!!.split(",")
								val Beverage_Name = BeverageName!!.split(",")
								val Beverage_AMOUNT = Beverageamount.split(",")

								if (Beverage_IDs.isNotEmpty()) {
									selectBeverges.clear()
									for (j in Beverage_AMOUNT.indices) {
										if (Beverage_IDs[j] != null) {
											beverage_total =
												beverage_total + cartList[i].noQuantity!!.toInt() * Beverage_AMOUNT[j].toFloat()
											beverage_total =
												(Math.round(beverage_total * 100) / 100.0).toFloat()
											selectBeverges.add(
												SelectedBeverges(
													Beverage_IDs[j].toInt(),
													Beverage_Name[j].toString(),
													Beverage_AMOUNT[j].toFloat()
												)
											)
										}
									}
									products.add(
										Products(
											cartList[i].recipeId!!.toInt(),
											cartList[i].priceId!!.toInt(),
											selectaddon,
											selectBeverges,
											cartList[i].noQuantity!!.toInt()
										)
									)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						} else {
							selectaddon.clear()
							selectBeverges.clear()
							products.add(
								Products(
									cartList[i].recipeId!!.toInt(),
									cartList[i].priceId!!.toInt(),
									selectaddon,
									selectBeverges,
									cartList[i].noQuantity!!.toInt()
								)
							)
						}
					}
				}
			}
		}

		// Everything else comes from preferences written by earlier screens. Each !! throws if the
		// stored value is null, and that exception escapes this method before any request is sent.
		val orderCheckDetails = OrderCheckDetails()
		orderCheckDetails.latitude = appPreferences!!.getStr("HOME_USER_LAT")!!
		orderCheckDetails.longitude = appPreferences!!.getStr("HOME_USER_LONG")!!
		orderCheckDetails.user_id = appPreferences!!.getInt("USERID")!!
		orderCheckDetails.shop_id = appPreferences!!.getInt("STORE_ID")!!
		orderCheckDetails.address_id = appPreferences!!.getInt("SELECT_ADDRESS_ID")!!
		orderCheckDetails.combos = combos
		orderCheckDetails.products = products
		orderCheckDetails.addon_total = addon_total
		orderCheckDetails.beverage_total = beverage_total
		// product_total is the recipe amount from the Intent, not a sum over cart rows. Only the
		// addon and beverage totals are recomputed here.
		orderCheckDetails.product_total = recipeTotalAmount!!
		orderCheckDetails.coupon_id = appPreferences!!.getInt("SELECT_COUPON_ID")!!
		orderCheckDetails.coupon_discount = appPreferences!!.getFloat("Coupon_Applied")!!
		orderCheckDetails.delivery_charge = deliveryCharges!!
		orderCheckDetails.packing_charge = packingCharges!!
		orderCheckDetails.tax_amount = taxAmount!!
		orderCheckDetails.tip_amount = tipCharges!!
		orderCheckDetails.peak_charge = peak_charge!!
		orderCheckDetails.surge_charge = surge_charge!!

		// Delivery_Type must hold a whole number, because toInt throws on anything else.
		orderCheckDetails.delivery_type = appPreferences!!.getStr("Delivery_Type")!!.toInt()
		// SELECT_OFFERS becomes the offer id, and an empty value sends 0. A non-numeric value
		// makes toInt throw.
		if("${appPreferences!!.getStr("SELECT_OFFERS")}" != null) {
			if("${appPreferences!!.getStr("SELECT_OFFERS")}" != "") {
				orderCheckDetails.select_offer = appPreferences!!.getStr("SELECT_OFFERS")!!.toInt()
			} else {
				orderCheckDetails.select_offer = 0
			}
		} else {
			orderCheckDetails.select_offer = 0
		}
		// wallet_status is parsed before the checks below, so Wallet_Status must hold a whole
		// number. With "1" and a non-zero Wallet_Pay, the wallet amount is added on top of the
		// on-screen total: 150.00 on screen and 50.00 wallet give order_total 200.00. With "1" and
		// zero, or with "0", order_total is the on-screen total rounded to two decimals, and that
		// value is written back to overallTotalAmount. Any other status leaves wallet_amount and
		// order_total as OrderCheckDetails sets them.
		orderCheckDetails.wallet_status = appPreferences!!.getStr("Wallet_Status")!!.toInt()
		if("${appPreferences!!.getStr("Wallet_Status")}" != null) {
			if("${appPreferences!!.getStr("Wallet_Status")}" != "") {
				if("${appPreferences!!.getStr("Wallet_Status")}" == "1") {
					if(appPreferences!!.getFloat("Wallet_Pay")!! != 0f) {
						orderCheckDetails.wallet_amount = appPreferences!!.getFloat("Wallet_Pay")!!
						orderCheckDetails.order_total = (Math.round((overallTotalAmount!! + appPreferences!!.getFloat("Wallet_Pay")!!)*100)/100.0).toFloat()
					}else{
						orderCheckDetails.wallet_amount = 0f
						overallTotalAmount = (Math.round(overallTotalAmount!!*100)/100.0).toFloat()
						orderCheckDetails.order_total = overallTotalAmount!!
					}
				}else if ("${appPreferences!!.getStr("Wallet_Status")}" == "0"){
					orderCheckDetails.wallet_amount = 0f
					overallTotalAmount = (Math.round(overallTotalAmount!!*100)/100.0).toFloat()
					orderCheckDetails.order_total = overallTotalAmount!!
				}
			}
		}


		val address_Service = ApiUtils.apiService(this)
		val call = address_Service.generateHash(
			"${appPreferences!!.getStr("USERTOKEN")}",
			orderCheckDetails
		)
		// On Android, Retrofit delivers enqueue callbacks on the main thread, so views can be
		// changed directly in this callback.
		call!!.enqueue(object : Callback<StatusMessage> {
			override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
				// On success, a non-empty authorization header replaces USERTOKEN, so later
				// requests use the refreshed token. hash_id is saved as HashID, which both order
				// requests send as hashId. The selected label then goes to startUploadProcess with
				// the current total. variable is checked again because this reply arrives some
				// time after the tap.
				if (response.isSuccessful) {
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					val hashID = response.body()!!.hash_id!!.toInt()
					appPreferences!!.setInt("HashID", response.body()!!.hash_id!!)
					if (variable != null) {
						startUploadProcess(variable!!, overallTotalAmount)
					} else {
						findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
						showCustomToast(Toast(this@PaymentSelection),"Please select Payment Type",this@PaymentSelection)
					}
				} else if (response.code() == 400) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//400 Bad Request
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 401) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//401 Unauthorized client
					ApiUtils.sessionDialog(this@PaymentSelection)
				}  else if (response.code() == 403) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//403 Forbidden
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 404) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//404 Not Found
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 500) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//500 Internal Server Error
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 901) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//Custom status code
					ApiUtils.sessionDialog(this@PaymentSelection)
				}  else {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}
			}

			override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
			}
		})
	}


    // Logs the analytics events for the chosen payment option and starts its payment flow
    private fun startUploadProcess(paymentType: String?, overallTotalAmount: Float?) {
        // Labels match the card listeners. "Cash On Delivery" places the order directly through
        // CashOnDeliveryOrder; "RazorPay" goes through OnlinePaymentDetails; a label not listed
        // shows "Select option".
        when (paymentType) {
            "Cash On Delivery" -> {
                // paramsfb and bundle gain a "cash" entry holding the total as text, for example
                // "249.5". bundle is then reused for ADD_PAYMENT_INFO, so that event carries both
                // cash and payment_type.
                paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                paramsfb!!.putString("cash", overallTotalAmount.toString())
                logger!!.logEvent("click_placeorder", paramsfb)

                bundle!!.putString("cash", overallTotalAmount.toString())
                mFirebaseAnalytics!!.logEvent("click_placeorder", bundle)

                bundle!!.putString("payment_type", "Cash On Delivery")
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)

                // TAKE_AWAY is reset to "0" on both the cash and RazorPay paths.
                appPreferences!!.setStr("TAKE_AWAY", "0")

                // This guard reads the field, not the parameter; both hold the same value when
                // called from the hash callback. A zero or null total shows a toast and places no
                // order.
                if (this.overallTotalAmount == null || this.overallTotalAmount == 0f) {    //  Overall amount should not be empty
                    showCustomToast(Toast(this), "Overall Total Amount is Empty", this)
                } else {
                    // token is the FCM token fetched in onCreate, and is null if that fetch has
                    // not finished or has failed.
                    CashOnDeliveryOrder(token)  // if everything is all right
                }
            }
            "Open Money" -> showCustomToast(Toast(this), "Coming Soon", this)
            "RazorPay" -> {
                paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                paramsfb!!.putString("cash", overallTotalAmount.toString())
                logger!!.logEvent("click_pay_now", paramsfb)

                bundle!!.putString("cash", overallTotalAmount.toString())
                mFirebaseAnalytics!!.logEvent("click_pay_now", bundle)

                // Here payment_type uses the online_payment string resource rather than the
                // literal label.
                bundle!!.putString("payment_type", resources.getString(R.string.online_payment))
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)

                appPreferences!!.setStr("TAKE_AWAY", "0")
                // Only the label is passed on; OnlinePaymentDetails reads the total from the
                // field.
                OnlinePaymentDetails(paymentType)
            }
            "Stripe" -> showCustomToast(Toast(this), "Coming Soon", this)
            "PayU" -> showCustomToast(Toast(this), "Coming Soon", this)
            "UPI" -> showCustomToast(Toast(this), "Coming Soon", this)
            "Paytm" -> showCustomToast(Toast(this), "Coming Soon", this)
            else -> showCustomToast(Toast(this), "Select option", this)
        }
    }

    // Loads the payment modes and shows or hides the payment option cards according to
    // their ids, statuses and the saved preferences.
    private fun getPaymentModeDetails() {
        // ViewModelProviders.of(this) returns the ViewModel kept for this activity, so the
        // initField and onResume calls reuse the same instance.
        val mviewModel = ViewModelProviders.of(this).get(GetPaymentModeViewModel::class.java)
        mviewModel.init()

        // The query carries the user's location and the current total as text. initField calls
        // this only after setting the amounts, so the total sent is the one from the Intent.
        mviewModel.getPaymentMode(
            this, appPreferences!!.getStr("USERTOKEN")
                .toString(),
            appPreferences!!.getStr("USER_LAT").toString(),
            appPreferences!!.getStr("USER_LONG").toString(),
            overallTotalAmount.toString(), appPreferences!!
        )
        mviewModel.getPaymentModeLiveData()!!
            .observe(this, Observer<PaymentModeDetails?> { paymentModeDetails ->
                if (paymentModeDetails != null) {
                    // Each mode entry is matched by id, and its paymentStatus decides the card: 0
                    // hides it, and 1 shows it or saves its id. The id mapping is: 1 the cash card
                    // choice1, 2 the RazorPay card choice3, 3 choice4, 4 choice2, 5 choice5, 6
                    // choice6, 7 choice7. Only ids 1 and 2 can make a card visible; several others
                    // still save their id for the order requests.
                    if (paymentModeDetails.paymentModeArrayList!!.isNotEmpty()) {
                        for (i in paymentModeDetails.paymentModeArrayList!!.indices) {
                            // Entries with a null id or status are skipped, and the cards they
                            // would control keep the state initField gave them.
                            if (paymentModeDetails.paymentModeArrayList!![i].id != null && paymentModeDetails.paymentModeArrayList!![i].paymentStatus != null) {
                                val id = paymentModeDetails.paymentModeArrayList!![i].id
                                val paymentStatus =
                                    paymentModeDetails.paymentModeArrayList!![i].paymentStatus
                                // Id 3 stores "Wallet Only" as 0 when its status is 0, and as its
                                // own id when its status is 1.
                                if (id != null && id == 3 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt("Wallet Only", 0)
                                } else if (id != null && id == 3 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Wallet Only",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }
                                if (id != null && id == 4 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 4 && paymentStatus != null && paymentStatus == 1) {
                                    // When on, id 4 is saved as "Cash On Delivery + Wallet". Both
                                    // order requests send this id as paymentMethod for cash while
                                    // Wallet_Status is "1".
                                    activityPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Cash On Delivery + Wallet",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }


                                if (id != null && id == 2 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 2 && paymentStatus != null && paymentStatus == 1) {
                                    // The card label comes from the server's payment_description.
                                    // The saved "RazorPay" id is what proceedOrders sends for
                                    // RazorPay without wallet pay.
                                    activityPaymentSelectionLayoutBinding.choice3text.text =
                                        "" + paymentModeDetails.paymentModeArrayList!![i].payment_description
                                    activityPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.VISIBLE
                                    appPreferences!!.setInt(
                                        "RazorPay",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }

                                when {
                                    // The cash card depends on OPT as well as its status. This
                                    // when runs for every entry, not only id 1: with OPT "1", or
                                    // with OPT "0" and Delivery_Type "1", it hides choice1 on each
                                    // pass. With OPT missing or empty, the card follows its status
                                    // alone.
                                    appPreferences!!.getStr("OPT") == null || appPreferences!!.getStr(
                                        "OPT"
                                    ) == "" -> {
                                        if (id != null && id == 1 && paymentStatus != null && paymentStatus == 0) {
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.GONE
                                        } else if (id != null && id == 1 && paymentStatus != null && paymentStatus == 1) {
                                            activityPaymentSelectionLayoutBinding.choice1.text =
                                                "" + paymentModeDetails.paymentModeArrayList!![i].payment_description
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.VISIBLE
                                            appPreferences!!.setInt(
                                                "Cash On Delivery",
                                                paymentModeDetails.paymentModeArrayList!![i].id!!
                                            )
                                        }
                                    }
                                    appPreferences!!.getStr(
                                        "OPT"
                                    ) == "0" -> {
                                        if (appPreferences!!.getStr(
                                                "Delivery_Type"
                                            ) == "0"
                                        ) {
                                            if (id != null && id == 1 && paymentStatus != null && paymentStatus == 0) {
                                                activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.GONE
                                            } else if (id != null && id == 1 && paymentStatus != null && paymentStatus == 1) {
                                                activityPaymentSelectionLayoutBinding.choice1.text =
                                                    "" + paymentModeDetails.paymentModeArrayList!![i].payment_description
                                                // For OPT "0" and Delivery_Type "0", the card is
                                                // shown but capped by Bucket_Limit. Example: a limit
                                                // of "1000" and a total of 850.0 keep it enabled
                                                // with no warning, while a total of 1200.0 disables
                                                // it and shows the warning ending in the symbol and
                                                // 1000. An empty or missing limit leaves it enabled,
                                                // and the card stays visible in every case.
                                                if (appPreferences!!.getStr("Bucket_Limit") != null && appPreferences!!.getStr("Bucket_Limit") != "") {
                                                    // Bucket_Limit must parse as a number. The
                                                    // comparison is inclusive, so a total exactly at the
                                                    // limit still allows cash.
                                                    if (overallTotalAmount!! <= appPreferences!!.getStr(
                                                            "Bucket_Limit"
                                                        )!!.toFloat()
                                                    ) {
                                                        activityPaymentSelectionLayoutBinding.choice1layout.isEnabled =
                                                            true
                                                        activityPaymentSelectionLayoutBinding.cashWarningLayout.visibility =
                                                            View.GONE
                                                    } else {
                                                        activityPaymentSelectionLayoutBinding.choice1layout.isEnabled =
                                                            false
                                                        activityPaymentSelectionLayoutBinding.cashWarningLayout.visibility =
                                                            View.VISIBLE
                                                        activityPaymentSelectionLayoutBinding.cashWarning.text =
                                                            "Cash on delivery is not available due to total amount exceed more than " + resources.getString(
                                                                R.string.amount_symbol
                                                            ) + " " + appPreferences!!.getStr(
                                                                "Bucket_Limit"
                                                            )
                                                    }
                                                } else {
                                                    activityPaymentSelectionLayoutBinding.choice1layout.isEnabled =
                                                        true
                                                    activityPaymentSelectionLayoutBinding.cashWarningLayout.visibility =
                                                        View.GONE
                                                }
                                                activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.VISIBLE
                                                appPreferences!!.setInt(
                                                    "Cash On Delivery",
                                                    paymentModeDetails.paymentModeArrayList!![i].id!!
                                                )
                                            }
                                        } else if (appPreferences!!.getStr(
                                                "Delivery_Type"
                                            ) == "1"
                                        ) {
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.GONE
                                        }
                                    }
                                    appPreferences!!.getStr("OPT") == "1" -> {
                                        activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                            View.GONE
                                    }
                                }
                                // Id 5 is saved as "RazorPay + Wallet", which proceedOrders sends
                                // for RazorPay while Wallet_Status is "1".
                                if (id != null && id == 5 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 5 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "RazorPay + Wallet",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }
                                // Ids 6 and 7 hide their cards for status 0 and for status 1
                                // alike.
                                if (id != null && id == 6 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 6 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                }


                                if (id != null && id == 7 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 7 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            })
    }



    /**
     * Checks the total before placing an online order. A null or zero total undoes the
     * continue-tap state by hiding the loader and showing the button again, so the user can retry.
     * A non-zero total passes the label to proceedOrders; a label other than the three listed does
     * nothing.
     */
    private fun OnlinePaymentDetails(paymentType: String?) {
        if (overallTotalAmount == null || overallTotalAmount == 0.0f) {
            val successMessage = Toast(this)
            // Uses the extension form of showCustomToast, which forwards to the three-argument
            // form.
            successMessage.showCustomToast("Overall Total Amount is Empty", this)
            val loading_screen = findViewById<LinearLayout>(R.id.loading_screen)
            loading_screen.visibility = View.GONE
            val go_back_to_cart = activityPaymentSelectionLayoutBinding.continueButton
            go_back_to_cart.visibility = View.VISIBLE
            return
        }
        when (paymentType) {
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

    /**
     * Places a cash order. It logs checkout and purchase events, shows the full-screen processing
     * dialog, builds PlaceOrder from preferences and the typed change amount, and enqueues
     * placeOrder. CashOnDeliveryCallback receives the preferences, the dialog, this activity and
     * the FCM token. The cash button of the payment-failed dialog also reaches this method. It
     * builds its own AppPreferences from this activity instead of using the field.
     */
    fun CashOnDeliveryOrder(token: String?) {
        val mContext: Context = this
        val appPreferences = AppPreferences(mContext)
        // paramsfb carries the user name and mobile into both the AppEventsLogger and Firebase
        // events. The purchase event is logged after fb_purchase_amount is added, so it has every
        // key the checkout event had plus the amount.
        paramsfb!!.putString("fb_mobile_payment", "Cash On Delivery")
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
        paramsfb!!.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger!!.logEvent("fb_mobile_initiated_checkout", paramsfb)
        mFirebaseAnalytics!!.logEvent("fb_mobile_initiated_checkout", paramsfb)
        paramsfb!!.putString("fb_purchase_amount", overallTotalAmount.toString())
        logger!!.logEvent("purchase", paramsfb)
        mFirebaseAnalytics!!.logEvent("purchase", paramsfb)
        val dialog = Dialog(mContext)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        // The dialog can be cancelled by back press. The cancel-order area of its layout is
        // hidden, so only the processing view shows.
        dialog.setCancelable(true)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val cancel_order_layout = dialog.findViewById<RelativeLayout>(R.id.cancel_order_layout)
        cancel_order_layout.visibility = View.GONE
        // show can fail when the activity's window is no longer valid. Each failure is printed,
        // and the request below is sent anyway.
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
        val apiService = ApiUtils.apiService(mContext)
        val placeOrder = PlaceOrder()
        // USERID, NOTE, COOKINGNOTE and HashID must be stored, because each !! throws otherwise.
        // HashID is the value saved by the hash callback just before this runs.
        placeOrder.userId = (appPreferences.getInt("USERID")!!.toInt())
        placeOrder.from = 1
        placeOrder.instructions = (appPreferences.getStr("NOTE")!!).toString()
        placeOrder.cooking_instructions = (appPreferences.getStr("COOKINGNOTE")!!).toString()
        // OPT becomes noContactDelivery; a missing or non-numeric OPT sends 0.
        placeOrder.noContactDelivery = appPreferences.getStr("OPT")?.toIntOrNull() ?: 0
        // paymentMethod is the id saved by getPaymentModeDetails: the one stored as "Cash On
        // Delivery + Wallet" when Wallet_Status is "1", and the one stored as "Cash On Delivery"
        // when it is "0". Any other status leaves paymentMethod as PlaceOrder sets it.
        if (appPreferences.getStr("Wallet_Status").toString() != null && appPreferences.getStr("Wallet_Status").toString() != "") {
            if (appPreferences.getStr("Wallet_Status").toString().equals("1")) {
                if (appPreferences.getFloat("Wallet_Pay").toString() != null && appPreferences.getFloat("Wallet_Pay").toString() != "") {
                    placeOrder.paymentMethod = ((appPreferences.getInt("Cash On Delivery + Wallet")!!.toInt()))
                } else {
                    placeOrder.paymentMethod = ((appPreferences.getInt("Cash On Delivery")!!).toInt())
                }
            } else if (appPreferences.getStr("Wallet_Status").toString().equals("0")) {
                placeOrder.paymentMethod = ((appPreferences.getInt("Cash On Delivery")!!).toInt())
            }
        }
        placeOrder.hashId = (appPreferences.getInt("HashID")!!).toInt()

        //======== Cash On Delivery Amount ===========//
        if (activityPaymentSelectionLayoutBinding.amountChange.text.toString() != null && activityPaymentSelectionLayoutBinding.amountChange.text.toString() != "") {
            placeOrder.deliveryCashCharge = ((activityPaymentSelectionLayoutBinding.amountChange.text.toString()).toFloat())
        } else {
            placeOrder.deliveryCashCharge = 0.0f
        }

        val listCall = apiService.placeOrder(appPreferences.getStr("USERTOKEN").toString(), placeOrder)
        listCall.enqueue(CashOnDeliveryCallback(appPreferences, dialog, this, token))
    }

    /**
     * Returns true when PackageManager can find the package. It returns false when
     * NameNotFoundException is thrown, or when any other error occurs, which is also printed.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Places an online order for the payment label passed by OnlinePaymentDetails, such as
     * "RazorPay". It mirrors CashOnDeliveryOrder: analytics, processing dialog, PlaceOrder from
     * preferences, then placeOrder enqueued with PaymentSelectionProceedOrdersCallback, which
     * receives the preferences, the dialog, this activity and the label.
     */
    private fun proceedOrders(delivery_type: String?) {
        val activity: Activity = this@PaymentSelection

        val appPreferences = AppPreferences(activity)
        paramsfb!!.putString("fb_mobile_payment", delivery_type)
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
        paramsfb!!.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))

        logger!!.logEvent("fb_mobile_initiated_checkout", paramsfb)
        mFirebaseAnalytics!!.logEvent("fb_mobile_initiated_checkout", paramsfb)

        paramsfb!!.putString("fb_purchase_amount", "$overallTotalAmount")
        logger!!.logEvent("purchase", paramsfb)
        mFirebaseAnalytics!!.logEvent("purchase", paramsfb)

        val loading_dialog = Dialog(activity)
        loading_dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        loading_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loading_dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        loading_dialog.setContentView(R.layout.dialog_order_placed_processing)
        loading_dialog.setCancelable(true)
        loading_dialog.window!!.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val cancel_order_layout: RelativeLayout = loading_dialog.findViewById(R.id.cancel_order_layout)
        cancel_order_layout.visibility = View.GONE

        try {
            loading_dialog.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            badTokenException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val placeOrder = PlaceOrder()
        placeOrder.userId = appPreferences.getInt("USERID")!!
        placeOrder.from = 1
        placeOrder.instructions = appPreferences.getStr("NOTE")!!.toString()
        placeOrder.cooking_instructions = appPreferences.getStr("COOKINGNOTE")!!.toString()
        // Unlike CashOnDeliveryOrder, OPT is parsed strictly here: it must hold a whole number,
        // because parseInt throws on null or on any other text.
        placeOrder.noContactDelivery = Integer.parseInt(appPreferences.getStr("OPT")!!)

        // Cash On Delivery and RazorPay use their wallet variants while wallet pay is on
        if("${appPreferences.getStr("Wallet_Status")}" != null && "${appPreferences.getStr("Wallet_Status")}" != ""){
            if("${appPreferences.getStr("Wallet_Status")}" == "1"){
                if("${appPreferences.getFloat("Wallet_Pay")}" != null && "${appPreferences.getFloat("Wallet_Pay")}" != ""){
                    when (delivery_type) {
                        "Paytm" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Paytm")!!
                        }
                        "RazorPay" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("RazorPay + Wallet")!!
                        }
                        "Cash On Delivery" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Cash On Delivery + Wallet")!!
                        }
                        "UPI" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("UPI")!!
                        }
                    }
                }else{
                    when (delivery_type) {
                        "Paytm" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Paytm")!!
                        }
                        "RazorPay" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("RazorPay")!!
                        }
                        "Cash On Delivery" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Cash On Delivery")!!
                        }
                        "UPI" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("UPI")!!
                        }
                    }
                }
            }else if("${appPreferences.getStr("Wallet_Status")}" == "0"){
                when (delivery_type) {
                    "Paytm" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("Paytm")!!
                    }
                    "RazorPay" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("RazorPay")!!
                    }
                    "Cash On Delivery" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("Cash On Delivery")!!
                    }
                    "UPI" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("UPI")!!
                    }
                }
            }
        }

        placeOrder.hashId = appPreferences.getInt("HashID")!!
        // As in CashOnDeliveryOrder, a typed change amount is sent as deliveryCashCharge, and an
        // empty field sends 0.0.
        if("${activityPaymentSelectionLayoutBinding.amountChange.text}" != null && "${activityPaymentSelectionLayoutBinding.amountChange.text}" != ""){
            placeOrder.deliveryCashCharge = "${activityPaymentSelectionLayoutBinding.amountChange.text}".toFloat()
        }else{
            placeOrder.deliveryCashCharge = 0.0f
        }

        // The request carries the current USERTOKEN. The label is handed to the callback together
        // with the processing dialog.
        val proceedOrderCallback = ApiUtils.apiService(activity).placeOrder(appPreferences.getStr("USERTOKEN").toString(), placeOrder)
        proceedOrderCallback!!.enqueue(PaymentSelectionProceedOrdersCallback(appPreferences, loading_dialog, this, delivery_type))
    }

    /**
     * Asks the server to create a RazorPay order for the given order id and amount, then opens the
     * RazorPay checkout sheet with that order. Because this activity implements
     * PaymentResultWithDataListener, the sheet's result comes back through onPaymentSuccess or
     * onPaymentError. Both arguments must be non-null, and the amount must be numeric text such as
     * "249.5". The Try Again button of the payment-failed dialog also calls this, with
     * App_ORDER_ID and the current total.
     */
    fun startRazorPayPayment(order_id: String?, TXN_AMOUNT: String?) {
        val generateOrderIdRazorPlay = RazorPayInput()
        generateOrderIdRazorPlay.orderId = order_id!!
        generateOrderIdRazorPlay.amount = TXN_AMOUNT!!
        val generateOrderIdRazorPayCallback = ApiUtils.apiService(this@PaymentSelection).generateOrderIdRazorPay(appPreferences!!.getStr("USERTOKEN").toString(), generateOrderIdRazorPlay)
        generateOrderIdRazorPayCallback!!.enqueue(object : Callback<RazorPayDetails?> {
            override fun onResponse(call: Call<RazorPayDetails?>, response: Response<RazorPayDetails?>) {

                // The authorization header is saved before the success check, so the token is
                // refreshed from any reply that carries one.
                if (response.headers()["authorization"] != null && response.headers()["authorization"] != "") appPreferences!!.setStr("USERTOKEN", response.headers()["authorization"].toString())
                if (response.isSuccessful) {
                    val razorPayDetails = response.body()
                    // An empty order id in a successful reply is reported through
                    // paymentFailedUpdate instead of opening the sheet.
                    if ("${razorPayDetails!!.id}" != "") {
                        // paymentSuccessUpdate and paymentFailedUpdate read RAZORPAY_ORDER_ID back
                        // and send it with the status update, so it is saved before the sheet
                        // opens.
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "${razorPayDetails.id}")

                        val checkout = Checkout()
                        checkout.setImage(R.mipmap.ic_launcher_round)
                        // The key id is ProductionMerchantKey, which GetPaytmKey saves from the
                        // app control reply.
                        checkout.setKeyID(appPreferences!!.getStr("ProductionMerchantKey"))
                        checkout.setFullScreenDisable(false)
                        Log.d("Sample Eatery User", appPreferences!!.getStr("ProductionMerchantKey")!!)

                        val activity: Activity = this@PaymentSelection
                        val options = JSONObject()
                        try {
                            options.put("name", resources.getString(R.string.app_name))
                            options.put("order_id", "${razorPayDetails.id}")
                            options.put("description", "Order id. " + appPreferences!!.getStr("App_ORDER_STRING"))
                            options.put("currency", "SCR")
                            // The amount is sent in the currency's smallest unit, so the decimal
                            // total is multiplied by 100: "249.5" becomes 24950.0.
                            options.put("amount", TXN_AMOUNT.toFloat() * 100)
                            val notes = JSONObject()
                            notes.put("order_id", "" + appPreferences!!.getStr("App_ORDER_STRING"))
                            options.put("notes", notes)

                            val prefill = JSONObject()
                            prefill.put("name", appPreferences!!.getStr("USERNAME"))
                            prefill.put("email", appPreferences!!.getStr("USEREMAIL"))
                            // The "+248" prefix is removed from the stored mobile number before
                            // prefill. USERMOBILE must be stored, or !! throws.
                            prefill.put("contact", appPreferences!!.getStr("USERMOBILE")!!.replace("+248", ""))
                            options.put("prefill", prefill)

                            val theme = JSONObject()
                            theme.put("color", "#178747")
                            theme.put("backdrop_color", "#178747")
                            theme.put("hide_topbar", false)
                            options.put("theme", theme)

                            // The sheet is configured to allow up to 4 retries, a timeout of 1100,
                            // SMS hash sending, rotation, English labels, and a confirmation
                            // before the modal closes.
                            val retries = JSONObject()
                            retries.put("enabled", true)
                            retries.put("max_count", 4)
                            options.put("retry", retries)

                            options.put("timeout", 1100)
                            options.put("send_sms_hash", true)
                            options.put("allow_rotation", true)

                            val nobe = JSONObject()
                            nobe.put("language", "en")
                            options.put("config", nobe)

                            val modal = JSONObject()
                            modal.put("animation", true)
                            modal.put("confirm_close", true)
                            options.put("modal", modal)

                            // open launches the sheet over this activity. A JSON error while
                            // building the options is printed, and no sheet opens.
                            checkout.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        paymentFailedUpdate("Payment Failed")
                    }
                }
            }

            override fun onFailure(call: Call<RazorPayDetails?>, t: Throwable) {}
        })
    }

    /**
     * The RazorPay checkout calls this with the payment id after a successful payment; a null id
     * is passed on as the text "null". The work runs on the UI thread because it creates a
     * CountDownTimer, which needs a thread with a Looper, and because it touches views.
     */
    override fun onPaymentSuccess(razorPayId: String?, paymentData: PaymentData?) {
        runOnUiThread {
            try {
                paymentSuccessUpdate("$razorPayId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /*-------------------------------payment status update after pay-------------------------------*/
    private fun paymentSuccessUpdate(razorPayId: String?) {
        /******timer*******/
        cTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            // Fires about once a second for 60 seconds. Each tick stores the whole seconds left,
            // for example "45" after fifteen seconds, in timer and under "timer_" plus orderId. A
            // null orderId makes that key "timer_null".
            override fun onTick(millisUntilFinished: Long) {
                timer = (millisUntilFinished / 1000).toString()
                appPreferences!!.setStr("timer_" + orderId.toString(), timer)

            }

            override fun onFinish() {
            }
        }
        // The countdown starts before the status request is sent, so it runs whatever the reply
        // is. onFinish does nothing.
        cTimer!!.start()

        // Reports the success to the server with status 1, the app order id App_ORDER_ID, the
        // saved RAZORPAY_ORDER_ID, and the payment id from the sheet. App_ORDER_ID and USERID must
        // be stored, or !! throws.
        val jsonObject: PaymentStatusInput = PaymentStatusInput()
        jsonObject.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        jsonObject.userId = appPreferences!!.getInt("USERID")!!
        jsonObject.status = 1
        jsonObject.failedMsg = "Payment Success"
        jsonObject.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        jsonObject.razorPayId = razorPayId
        val mAPIService: APIService = ApiUtils.apiService(this)
        val call: Call<StatusMessage>? =
            mAPIService.paymentStatusUpdate(
                appPreferences!!.getStr("USERTOKEN").toString(),
                jsonObject
            )
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: Response<StatusMessage>
            ) {
                // A non-empty authorization header replaces USERTOKEN before the reply status is
                // checked, as in the other requests here.
                val authToken: String? = response.headers().get("authorization")
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr(
                        "USERTOKEN",
                        authToken.toString()
                    )
                }
                // Only a 2xx reply clears the cart and shows the success dialog. Any other reply
                // is not reported as a failed payment, as the gateway has taken the payment.
                if (response.isSuccessful) {
                    // Success restores the loader and button state, empties the cart, and shows
                    // the payment status dialog with its success panel. The dialog cannot be
                    // cancelled, so the user leaves only through Home or Track.
                    val ll_loading: LinearLayout? = findViewById(R.id.loading_screen)
                    ll_loading!!.visibility = View.GONE
                    val checkout_continue: AppCompatTextView? = activityPaymentSelectionLayoutBinding.continueButton
                    checkout_continue!!.visibility = View.VISIBLE
                    orderProductDatabase!!.deleteAll()
                    val dialog = Dialog(this@PaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.window!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    val success_image = dialog.findViewById<ImageView>(R.id.success_image)
                    // The success image animates only when its drawable is an
                    // AnimatedVectorDrawable; any other drawable shows still.
                    val image = success_image!!.drawable
                    if (image is AnimatedVectorDrawable) {
                        image.start()
                    }
                    val layout_success =
                        dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    val dialog_message =
                        dialog.findViewById<AppCompatTextView>(R.id.delivery_message)

                    val konfettiView = dialog.findViewById<KonfettiView>(R.id.viewKonfetti)
                    konfettiView.start(Presets.parade())

                    dialog_message.text =
                        "your items will be prepared within " + appPreferences!!.getStr("STORE_PREP_TIME") + " mins"
                    val layout_error =
                        dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    layout_success!!.visibility = View.VISIBLE
                    layout_error!!.visibility = View.GONE
                    val back_to_home = dialog.findViewById<AppCompatTextView>(R.id.buttonHome)
                    // Home and Track do the same clean-up. Each logs the click, empties the cart
                    // again, and resets the coupon, offer, pickup, charge and note preferences so
                    // the next checkout starts from defaults. Both then finish this activity, so
                    // back does not return to the paid screen.
                    back_to_home.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        val bundle = Bundle()
                        bundle.putString(
                            "fb_mobile_date",
                            ApiUtils.getCurrentDateStamp()
                        )
                        bundle.putString(
                            "fb_mobile_time",
                            ApiUtils.getCurrentTimeStamp()
                        )
                        logger!!.logEvent("click_back_to_home", bundle)
                        mFirebaseAnalytics!!.logEvent("click_back_to_home", null)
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
                        val intent = Intent(this@PaymentSelection, HomeMainScreen::class.java)
                        startActivity(intent)
                        finish()
                        this@PaymentSelection.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    val track_order = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                    track_order.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        val bundle = Bundle()
                        bundle.putString(
                            "fb_mobile_date",
                            ApiUtils.getCurrentDateStamp()
                        )
                        bundle.putString(
                            "fb_mobile_time",
                            ApiUtils.getCurrentTimeStamp()
                        )
                        logger!!.logEvent("click_track_order", bundle)
                        mFirebaseAnalytics!!.logEvent("click_track_order", null)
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
                        // timer holds the value from the latest tick, so the seconds passed depend
                        // on how long the dialog was open. "activity" tells TrackMap it was opened
                        // from this screen.
                        val intent =
                            Intent(this@PaymentSelection, TrackMap::class.java).putExtra("order_id", orderId)
                                .putExtra("timer", timer)
                                .putExtra("activity", "PaymentSelection")
                        startActivity(intent)
                        finish()
                        this@PaymentSelection.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    // A failure to show the dialog is printed; by this point the cart has already
                    // been emptied.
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
                    findViewById<View>(R.id.loading_screen).visibility = View.GONE
                    showCustomToast(Toast(this@PaymentSelection), "Unable to update payment status", this@PaymentSelection)
                }
            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {}
        })
    }

    /**
     * The RazorPay checkout calls this when a payment does not complete. Codes 0, 2, 3 and 6 are
     * turned into the messages below and passed to paymentFailedUpdate, which sends the text to
     * the server as failedMsg.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        try {
            var errorDescription: String? = null
            when (code) {
                2 -> {
                    errorDescription = "Payment failed: There was a network error"
                }
                0 -> errorDescription = "Payment failed: User cancelled the payment"
                3 -> errorDescription = "Payment failed: An issue with options passed in"
                6 -> errorDescription =
                    "Payment failed: The device does not support TLS v1.1 or TLS v1.2"
            }
            paymentFailedUpdate(errorDescription!!.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reports the failed payment to the server, then shows the payment error dialog
    fun paymentFailedUpdate(failure_message: String) {
        // The same request as the success path, but with status 0, the failure text as failedMsg,
        // and an empty payment id.
        val predicate = PaymentStatusInput()
        predicate.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        predicate.userId = appPreferences!!.getInt("USERID")!!
        predicate.status = 0
        predicate.failedMsg = failure_message
        predicate.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        predicate.razorPayId = ""

        val mAPIService: APIService = ApiUtils.apiService(this@PaymentSelection)
        val call: Call<StatusMessage>? = mAPIService.paymentStatusUpdate(
            appPreferences!!.getStr("USERTOKEN").toString(), predicate
        )
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: Response<StatusMessage>
            ) {
                val authToken: String? = response.headers().get("authorization")
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr("USERTOKEN", authToken.toString())
                }
                // On a 2xx reply, the screen state is reset, the cart is emptied, and the status
                // dialog shows its error panel with the order_failure text. The message passed in
                // goes to the server but is not shown.
                if (response.isSuccessful) {
                    findViewById<LinearLayout>(R.id.loading_screen)!!
                        .visibility = View.GONE
                    activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE

                    orderProductDatabase!!.deleteAll()
                    val dialogPayment = Dialog(this@PaymentSelection)
                    dialogPayment.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialogPayment.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogPayment.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialogPayment.setContentView(R.layout.dialog_payment_status)
                    dialogPayment.setCancelable(false)
                    dialogPayment.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    val successDialog: RelativeLayout =
                        dialogPayment.findViewById(R.id.payment_success)
                    val failedDialog: RelativeLayout =
                        dialogPayment.findViewById(R.id.payment_error)
                    val buttonRetry: AppCompatTextView = dialogPayment.findViewById(R.id.buttonRetry)
                    val failMessage: AppCompatTextView =
                        dialogPayment.findViewById(R.id.failure_message)
                    successDialog.visibility = View.GONE
                    failedDialog.visibility = View.VISIBLE
                    failMessage.text =
                        resources.getString(R.string.order_failure)
                    paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger!!.logEvent("payment_error", paramsfb)
                    mFirebaseAnalytics!!.logEvent("payment_error", null)

                    buttonRetry.text = "Try Again"
                    // Try Again starts a new RazorPay order for the same App_ORDER_ID and the
                    // current total, without going through proceedOrders again.
                    buttonRetry.setOnClickListener { v: View? ->
                        orderProductDatabase!!.deleteAll()
                        if (dialogPayment != null && dialogPayment.isShowing)
                            dialogPayment.dismiss()
                        startRazorPayPayment(
                            appPreferences!!.getInt("App_ORDER_ID")
                                .toString(), overallTotalAmount.toString()
                        )
                    }
                    // The cash button is hidden when OPT is missing or empty, when OPT is "1", and
                    // when OPT is "0" with Delivery_Type "0" or "1". It stays visible only for
                    // other OPT or Delivery_Type values.
                    if (appPreferences!!.getStr("OPT") != null && appPreferences!!.getStr(
                            "OPT"
                        ) != ""
                    ) {
                        if (appPreferences!!.getStr("OPT") == "0") {
                            if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                dialogPayment.findViewById<View>(R.id.buttonCOD)!!
                                    .visibility = View.GONE
                            } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                                dialogPayment.findViewById<View>(R.id.buttonCOD)!!
                                    .visibility = View.GONE
                            }
                        } else if (appPreferences!!.getStr("OPT") == "1") {
                            dialogPayment.findViewById<View>(R.id.buttonCOD)!!
                                .visibility = View.GONE
                        }
                    } else
                        dialogPayment.findViewById<View>(R.id.buttonCOD)!!
                            .visibility = View.GONE
                    dialogPayment.findViewById<View>(R.id.buttonCOD).setOnClickListener { v: View? ->
                        if (dialogPayment != null && dialogPayment.isShowing)
                            dialogPayment.dismiss()
                        // A null or zero total shows a toast instead of placing the cash order.
                        if (overallTotalAmount != null && overallTotalAmount != 0f) {
                            CashOnDeliveryOrder(token)
                        } else {
                            showCustomToast(
                                Toast(this@PaymentSelection),
                                "Overall Total Amount is Empty",
                                this@PaymentSelection
                            )
                        }
                    }
                    val buttonBackHome: AppCompatTextView =
                        dialogPayment.findViewById(R.id.backHome)
                    // Back Home logs a payment_cancel event and does the same preference reset as
                    // the success dialog. It then opens HomeMainScreen and finishes this activity.
                    buttonBackHome.setOnClickListener { view ->
                        if (dialogPayment != null && dialogPayment.isShowing)
                            dialogPayment.dismiss()
                        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        logger!!.logEvent("payment_cancel", paramsfb)
                        mFirebaseAnalytics!!.logEvent("payment_cancel", null)
                        orderProductDatabase!!.deleteAll()
                        if (dialogPayment != null && dialogPayment.isShowing)
                            dialogPayment.dismiss()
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
                        val iHomeActivity = Intent(this@PaymentSelection, HomeMainScreen::class.java)
                        startActivity(iHomeActivity)
                        finish()
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    try {
                        dialogPayment.show()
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
                    // A non-2xx reply only restores the loader and the continue button. No dialog
                    // is shown, and the cart is kept.
                    findViewById<LinearLayout>(R.id.loading_screen)!!
                        .visibility = View.GONE
                    activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
                }
            }

            // A network failure hides the loading screen, restores the continue button and shows a
            // short message.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                findViewById<LinearLayout>(R.id.loading_screen)!!
                    .visibility = View.GONE
                activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
                Toast.makeText(
                    this@PaymentSelection,
                    "Unable to update payment status",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

}
