package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPreorderPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetAPIKey
import com.melviren.android.model.GetSinglePreOrder
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.placeorder.PlacePreOrder
import com.melviren.android.model.all_products.placeorder.Products
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.FileUtils
import com.melviren.android.utils.Presets
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import nl.dionsegijn.konfetti.xml.KonfettiView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Pre-order checkout screen: delivery date/time slot pickers and payment method dispatch.
/**
 * This screen lets the user pick a pre-order date and time slot and a payment method. It then
 * sends the eligible cart items to startUploadProcess. Razorpay reports the payment outcome
 * through PaymentResultWithDataListener.
 *
 * The activity acts as the Razorpay result listener for the payment started from this screen.
 *
 * Pre-order checkout screen: builds the order from stored preferences and the charge fields,
 * submits it, and can open Razorpay checkout, whose result comes back through
 * PaymentResultWithDataListener.
 */
class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {
    /**
     * Set in onCreate before initField runs. Reading it any earlier throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var activityPreorderPaymentSelectionLayoutBinding: ActivityPreorderPaymentSelectionLayoutBinding
    /**
     * Set from the image_file intent extra in initField; it stays null when the screen starts
     * without extras.
     */
    var image: String? = null
    /**
     * This field and the charge fields below hold the amounts from the launching intent. initField
     * rounds each one to two decimals, except tip_charges, and proceedOrders copies them into the
     * PlacePreOrder.
     */
    private var packingCharges = 0f
    private var subTotalAmount = 0f
    /**
     * Null until initField runs, which sets it in both of its branches. getPaymentModeDetails and
     * OnlinePaymentDetails read it, and the first of these asserts non-null, so it must not be
     * called before initField.
     */
    var overallTotalAmount: Float? = null
    private var tax_amount = 0f
    /**
     * This is the one charge that initField does not round, so a value like 10.005 is sent as it
     * arrived.
     */
    private var tip_charges: Float? = 0f
    private var deliveryCharges: Float? = 0f
    private var peak_charge: Float? = 0f
    private var surge_charge: Float? = 0f
    /**
     * Holds the Firebase event parameters. onCreate replaces it after initField, and
     * startUploadProcess writes payment_type into it before logging add_payment_info.
     */
    private var bundle: Bundle? = null
    /**
     * Started by paymentSuccessUpdate as a sixty-second countdown that writes the remaining
     * seconds into preferences on each tick.
     */
    var cTimer: CountDownTimer? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var appPreferences: AppPreferences? = null
    /**
     * Used for the timer_ preference key and the order_id extra sent to TrackMap. Nothing in this
     * class assigns it, so it stays null unless something sets this public property.
     */
    var orderId: Int? = null
    /**
     * The latest countdown value in whole seconds, as text. It goes to TrackMap with the order id.
     */
    var timer: String? = null
    var Addon_amount = 0
    /**
     * Filled in asynchronously by the Firebase Messaging token request in onCreate. It stays null
     * if that request fails.
     */
    var token: String? = null
    private var userMobile: String? = null
    /**
     * The label of the chosen payment card, such as "RazorPay". It is null until a card is tapped,
     * and Continue refuses to go on while it is null. startUploadProcess switches on this exact
     * text.
     */
    var  variable: String? = null

    /**
     * Time of the last accepted Continue tap, in elapsedRealtime milliseconds. Only isOpenRecently
     * reads or writes it.
     */
    private var mLastClickTime: Long = 0
    /**
     * Opened in onCreate. The success and failure dialogs use it to empty the cart once checkout
     * is finished.
     */
    var orderProductDatabase: OrderProductAddonsDatabase? = null

    /**
     * Debounces Continue. It returns true when less than 1000 ms have passed since the last
     * accepted tap, and only an accepted tap moves the stamp. For example, with a tap accepted at
     * 5000, a tap at 5600 is ignored, and a tap at 6100 gives 1100 ≥ 1000, so it is accepted and
     * the stamp becomes 6100. elapsedRealtime is monotonic, so changes to the wall clock do not
     * affect it.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Shows a short toast built from the custom_toast layout with the given text. It sits at the
     * bottom with a vertical offset of 250. The view with id custom_toast_layout_id, looked up in
     * the activity's own views, is passed to the inflater as the root.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
            show()
        }
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    fun showCustomToast(toast: Toast, message: String, activity: Activity) = toast.showCustomToast(message, activity)

    /**
     * Copies the charge extras from the launching intent into fields, shows the total, hides all
     * seven payment cards and then starts the payment-mode lookup, which decides which cards come
     * back.
     */
    private fun initField() {

        // Replaced again by onCreate right after this method returns, so anything put in here is
        // dropped.
        bundle = Bundle()
        val intent = intent
        // Looks at the whole extras bundle, not at single keys. A bundle that holds only some of
        // the keys still takes this branch, and each missing amount reads as 0.0 from
        // getFloatExtra.
        if (intent.extras != null) {
            //last screen
            deliveryCharges = intent.getFloatExtra("delivery_charges", 0.0f)
            // Rounds to two decimals: the value is scaled by 100, rounded half up to an Int, then
            // divided by 100.0. For example, 7.456 becomes 745.6, then 746, then 7.46. The same
            // pattern is used for each charge below.
            deliveryCharges = (Math.round(deliveryCharges!! * 100) / 100.0).toFloat()
            packingCharges = intent.getFloatExtra("packing_charges", 0.0f)
            packingCharges = (Math.round(packingCharges * 100) / 100.0).toFloat()
            subTotalAmount = intent.getFloatExtra("recipe_total_amount", 0.0f)
            subTotalAmount = (Math.round(subTotalAmount * 100) / 100.0).toFloat()
            overallTotalAmount = intent.getFloatExtra("overall_total_amount", 0.0f)
            overallTotalAmount = (Math.round(overallTotalAmount!! * 100) / 100.0).toFloat()
            tax_amount = intent.getFloatExtra("tax_amount", 0.0f)
            tax_amount = (Math.round(tax_amount * 100) / 100.0).toFloat()
            tip_charges = intent.getFloatExtra("tip_charges", 0.0f)
            peak_charge = intent.getFloatExtra("peak_charge", 0.0f)
            peak_charge = (Math.round(peak_charge!! * 100) / 100.0).toFloat()
            surge_charge = intent.getFloatExtra("surge_charge", 0.0f)
            surge_charge = (Math.round(surge_charge!! * 100) / 100.0).toFloat()
            // May be null, because getStringExtra returns null when the key is absent.
            image = intent.getStringExtra("image_file")

            // The total was rounded on the line above, so rounding again changes nothing.
            // Float-to-text drops a trailing zero, so a total of 249.50 shows as the currency
            // symbol, a space and 249.5.
            activityPreorderPaymentSelectionLayoutBinding.total.text = resources.getString(
                R.string.amount_symbol
            ) + " " + (Math.round(overallTotalAmount!! * 100) / 100.0).toFloat()


        } else {
            // With no extras, every amount is zero and the total label keeps its
            // layout text. The code below still runs, so all choices are hidden and the payment
            // mode lookup still happens.
            Toast(this).showCustomToast("Please check again with cart", this)
            // Setting zero instead of leaving null lets the non-null assertion on
            // overallTotalAmount in getPaymentModeDetails pass when there are no extras.
            overallTotalAmount = 0f
        }

        // All cards start hidden, and the payment-mode observer decides which ones come back. A
        // card that stays hidden cannot be tapped, so its payment name is never put into the
        // variable field.
        activityPreorderPaymentSelectionLayoutBinding.choice3layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice2layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice4layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice5layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice6layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice7layout.visibility = View.GONE
        // Called last because it sends overallTotalAmount, which the branches above have just set.
        getPaymentModeDetails()
    }

    /**
     * Fetches the app control settings and copies each non-empty field into its own preference
     * key. Later steps read these keys, for example ProductionMerchantKey for Razorpay Checkout.
     * Exceptions thrown while setting up the request are caught and printed, so the screen still
     * opens without the settings.
     */
    private fun GetPaytmKey() {


        try {


            // ViewModelProviders.of(this) returns the instance scoped to this activity, so calling
            // it again here gives the same view model.
            val getAppControlAPIViewModel =
                ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            getAppControlAPIViewModel.init()
            getAppControlAPIViewModel.getAppControlAPI(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            // The observer is tied to this activity's lifecycle. It receives results only while
            // the screen is started and is removed on destroy.
            getAppControlAPIViewModel.getAppControlAPILiveData()!!.observe(this, { appControlAPIResponse: GetAPIKey? ->
                if (appControlAPIResponse != null && appControlAPIResponse.contentList != null) {

                    // The double-bang here is the only null assertion on contentList. The check
                    // above skips every write below when contentList is null.
                    if (appControlAPIResponse.contentList!!.termsConditions != null && appControlAPIResponse.contentList.termsConditions!= "") {
                        // A null or empty value leaves the stored key as it was, so an earlier
                        // value survives a response that lacks it. The blocks below follow the
                        // same rule.
                        appPreferences!!.setStr(
                            "termsConditions",
                            appControlAPIResponse.contentList.termsConditions
                        )
                    }
                    if (appControlAPIResponse.contentList.pickupDropImage != null && appControlAPIResponse.contentList.pickupDropImage!= "") {
                        appPreferences!!.setStr(
                            "PICKUPDROPIMAGE",
                            appControlAPIResponse.contentList.pickupDropImage
                        )
                    }
                    if (appControlAPIResponse.contentList.uPIKey != null && appControlAPIResponse.contentList.uPIKey!= "") {
                        appPreferences!!.setStr("UPIPAYEE", appControlAPIResponse.contentList.uPIKey)
                    }
                    if (appControlAPIResponse.contentList.otp_message != null && appControlAPIResponse.contentList.otp_message!= "") {
                        appPreferences!!.setStr(
                            "OTP_MSG",
                            appControlAPIResponse.contentList.otp_message
                        )
                    }

                    // Unlike the other fields, this one is stored through toString with no empty
                    // check, so any non-null value is written.
                    if (appControlAPIResponse.contentList.connect_order_status != null){
                        appPreferences!!.setStr("Connect_Status", appControlAPIResponse.contentList.connect_order_status.toString())
                    }

                    if (appControlAPIResponse.contentList.upiMerchant != null && appControlAPIResponse.contentList.upiMerchant!= "") {
                        appPreferences!!.setStr(
                            "UPIPAYEECODE",
                            appControlAPIResponse.contentList.upiMerchant
                        )
                    }
                    if (appControlAPIResponse.contentList.mapKey != null && appControlAPIResponse.contentList.mapKey!= "") {
                        appPreferences!!.setStr(
                            "GoogleMapKey",
                            appControlAPIResponse.contentList.mapKey
                        )
                    }
                    if (appControlAPIResponse.contentList.merchantID != null && appControlAPIResponse.contentList.merchantID!= "") {
                        appPreferences!!.setStr(
                            "ProductionMerchantID",
                            appControlAPIResponse.contentList.merchantID
                        )
                    }
                    if (appControlAPIResponse.contentList.bucketAmount != null && appControlAPIResponse.contentList.bucketAmount!= "") {
                        appPreferences!!.setStr(
                            "Bucket_Limit",
                            appControlAPIResponse.contentList.bucketAmount
                        )
                    }
                    if (appControlAPIResponse.contentList.minimum_wallet_order != null && appControlAPIResponse.contentList.minimum_wallet_order!= "") {
                        appPreferences!!.setStr(
                            "minimum_wallet_order",
                            appControlAPIResponse.contentList.minimum_wallet_order
                        )
                    }
                    if (appControlAPIResponse.contentList.merchantKey != null && appControlAPIResponse.contentList.merchantKey!= "") {
                        appPreferences!!.setStr(
                            "ProductionMerchantKey",
                            appControlAPIResponse.contentList.merchantKey
                        )
                    }
                    // Cart_Limit is the only key here with a fallback. If the field is null or
                    // empty, it is set to "25" rather than left as it was.
                    if (appControlAPIResponse.contentList.cartCount != null && appControlAPIResponse.contentList.cartCount!= "") {
                        appPreferences!!.setStr(
                            "Cart_Limit",
                            appControlAPIResponse.contentList.cartCount
                        )
                    }
                    else{
                        appPreferences!!.setStr(
                            "Cart_Limit","25"
                        )
                    }
                    if (appControlAPIResponse.contentList.facebook != null && appControlAPIResponse.contentList.facebook!= "") {
                        appPreferences!!.setStr("FACEBOOK", appControlAPIResponse.contentList.facebook)
                    }
                    if (appControlAPIResponse.contentList.instagram != null && appControlAPIResponse.contentList.instagram!= "") {
                        appPreferences!!.setStr(
                            "INSTAGRAM",
                            appControlAPIResponse.contentList.instagram
                        )
                    }
                    if (appControlAPIResponse.contentList.paytmid != null && appControlAPIResponse.contentList.paytmid!= "") {
                        appPreferences!!.setStr("paytmid", appControlAPIResponse.contentList.paytmid)
                    }
                    if (appControlAPIResponse.contentList.paytmkey != null && appControlAPIResponse.contentList.paytmkey!= "") {
                        appPreferences!!.setStr("paytmkey", appControlAPIResponse.contentList.paytmkey)
                    }

                    if (appControlAPIResponse.contentList.preOrderImage != null && appControlAPIResponse.contentList.preOrderImage!= "") {
                        appPreferences!!.setStr("PreOrderImage", appControlAPIResponse.contentList.preOrderImage)
                    }

                    if (appControlAPIResponse.contentList.dealOfTheDayBanner != null && appControlAPIResponse.contentList.dealOfTheDayBanner!= "") {
                        appPreferences!!.setStr("DEAL_DAY", appControlAPIResponse.contentList.dealOfTheDayBanner)
                    }

                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Runs the payment-mode lookup again each time the screen returns to the foreground, for
     * example after the Razorpay checkout closes. On first launch it runs once from initField and
     * once here.
     */
    override fun onResume() {
        super.onResume()
        getPaymentModeDetails()
    }

    /**
     * Hides the keyboard using the window token of the focused view. With no focused view it does
     * nothing.
     */
    private fun hideKeyboard() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Builds stamps with the device's default locale and time zone. The date is a two-digit day, a
     * two-digit month and a four-digit year joined by hyphens.
     */
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateStamp(): String {

            return SimpleDateFormat("dd-MM-yyyy").format(Date())

        }

        /**
         * Uses 24-hour time, for example 14:05:09.
         */
        @SuppressLint("SimpleDateFormat")
        fun getCurrentTimeStamp(): String {
            return SimpleDateFormat("HH:mm:ss").format(Date())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView on the next lines, or Android
        // throws an AndroidRuntimeException.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityPreorderPaymentSelectionLayoutBinding = ActivityPreorderPaymentSelectionLayoutBinding.inflate(layoutInflater)
        setContentView(activityPreorderPaymentSelectionLayoutBinding.root)
        // Must be created before any success or failure dialog can empty the cart through it.
        orderProductDatabase = OrderProductAddonsDatabase(this)
        // Created before GetPaytmKey and initField, which both read preferences.
        appPreferences= AppPreferences(this)
        GetPaytmKey()
        // Loads Razorpay Checkout resources early, so co.open in startRazorPayPayment starts
        // faster.
        Checkout.preload(this)
        // Empties the slots so that a date or time picked in an earlier visit is not reused. The
        // date and time adapters refill these keys, and Continue and proceedOrders read them.
        appPreferences!!.setStr("Date_Slot","")
        appPreferences!!.setStr("Time_Slot","")
        initField()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        bundle = Bundle()

        // The keys were just emptied, so this shows the two prompt texts. The other branch shows
        // stored slots when they are non-empty.
        if (appPreferences!!.getStr("Date_Slot").toString() == null || appPreferences!!.getStr("Date_Slot").toString() == "") {
            activityPreorderPaymentSelectionLayoutBinding.date.setText("Please select date")
            activityPreorderPaymentSelectionLayoutBinding.time.setText("Please select time slot")
        } else {
            activityPreorderPaymentSelectionLayoutBinding.date.setText(appPreferences!!.getStr("Date_Slot"))
            if (appPreferences!!.getStr("Time_Slot").toString() == null || appPreferences!!.getStr("Time_Slot").toString() == "") {
                activityPreorderPaymentSelectionLayoutBinding.time.setText("Please select time slot")
            } else {
                activityPreorderPaymentSelectionLayoutBinding.time.setText(appPreferences!!.getStr("Time_Slot"))
            }
        }

        // The token arrives asynchronously. If the request fails, a warning is logged and the
        // token field stays null.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "Carry",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }
                 token = task.result
                Log.w(
                    "Carry",
                    "Fetching FCM registration token $token"
                )
            })


        // A Delivery_Type of "0" shows both the store and user addresses with the dash line
        // between them. Any other value, including an empty or missing one, shows only the store
        // address.
        if (appPreferences!!.getStr("Delivery_Type")=="0") {
            activityPreorderPaymentSelectionLayoutBinding.primaryText1.text = appPreferences!!.getStr("STORE_ADDRESS1")
            activityPreorderPaymentSelectionLayoutBinding.secondaryText1.text = appPreferences!!.getStr("STORE_ADDRESS2")
            activityPreorderPaymentSelectionLayoutBinding.primaryText2.text = appPreferences!!.getStr("USER_ADDRESS1")
            activityPreorderPaymentSelectionLayoutBinding.secondaryText2.text = appPreferences!!.getStr("USER_ADDRESS2")
            activityPreorderPaymentSelectionLayoutBinding.addressLayout2.visibility=View.VISIBLE
            activityPreorderPaymentSelectionLayoutBinding.addressIcon2.visibility=View.VISIBLE
            activityPreorderPaymentSelectionLayoutBinding.dashLine.visibility=View.VISIBLE
        } else {
            activityPreorderPaymentSelectionLayoutBinding.addressLayout2.visibility=View.GONE
            activityPreorderPaymentSelectionLayoutBinding.addressIcon2.visibility=View.GONE
            activityPreorderPaymentSelectionLayoutBinding.dashLine.visibility=View.GONE
            activityPreorderPaymentSelectionLayoutBinding.primaryText1.text = appPreferences!!.getStr("STORE_ADDRESS1")
            activityPreorderPaymentSelectionLayoutBinding.secondaryText1.text = appPreferences!!.getStr("STORE_ADDRESS2")
        }

        activityPreorderPaymentSelectionLayoutBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // This and the date field open the same date dialog. Both first require a non-empty
        // Delivery_Type, because getDateSlot does not check it.
        activityPreorderPaymentSelectionLayoutBinding.nameLayout.setOnClickListener {
            hideKeyboard()
                if (appPreferences!!.getStr("Delivery_Type") == null || appPreferences!!.getStr("Delivery_Type") == "") {
                    showCustomToast(Toast(this), "Please select delivery type", this)
                } else {
                    getDateSlot()
                }

        }

        activityPreorderPaymentSelectionLayoutBinding.date.setOnClickListener {
            hideKeyboard()
                if (appPreferences!!.getStr("Delivery_Type") == null || appPreferences!!.getStr(
                        "Delivery_Type"
                    ) == ""
                ) {
                    showCustomToast(Toast(this), "Please select delivery type", this)
                } else {
                    getDateSlot()
                }

        }

        // The time dialog opens only after a date is stored. The toasts pair Delivery_Type "0"
        // with delivery and "1" with pickup. Any other value shows no message.
        activityPreorderPaymentSelectionLayoutBinding.timeLayout.setOnClickListener {
            hideKeyboard()
                // getStr's result goes through toString, so a missing key becomes the text "null",
                // which is not empty, and the time dialog still opens.
                if (appPreferences!!.getStr("Date_Slot").toString() != "") {
                    getTimeSlot()
                } else {
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        showCustomToast(
                            Toast(this),
                            "Please select delivery date",
                            this
                        )
                    } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                        showCustomToast(
                            Toast(this),
                            "Please select pickup date",
                            this
                        )
                    }
                }
        }

        activityPreorderPaymentSelectionLayoutBinding.time.setOnClickListener {
            hideKeyboard()
                if (appPreferences!!.getStr("Date_Slot").toString() != "") {
                    getTimeSlot()
                } else {
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        showCustomToast(Toast(this), "Please select delivery date", this)
                    } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                        showCustomToast(Toast(this), "Please select pickup date", this)
                    }
                }
        }

        // Stores the checkbox state as OPT_Checked and as OPT, "1" when checked and "0" when not.
        // proceedOrders turns OPT into noContactDelivery. The payment-mode observer reads it too,
        // but only the next time the lookup runs, not on this change.
        activityPreorderPaymentSelectionLayoutBinding.optCheckbox.setOnCheckedChangeListener { _, isChecked -> // handle check state change
            appPreferences!!.setBool("OPT_Checked", isChecked)
            if (isChecked.not()) {
                appPreferences!!.setStr("OPT", "0")
                activityPreorderPaymentSelectionLayoutBinding.optText.text =
                    "Our delivery person will call to confirm.Please ensure that your address has all the required details"
            } else {
                appPreferences!!.setStr("OPT", "1")
                activityPreorderPaymentSelectionLayoutBinding.optText.text =
                    "Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
            }
        }


        // Each card handler sets the button label, shows the button, stores its payment name and
        // sets all seven radios by hand, so exactly one is checked. Cash On Delivery is the only
        // card labelled "Place Order"; the rest say "Pay Now".
        activityPreorderPaymentSelectionLayoutBinding.choice1layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Place Order"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Cash On Delivery"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = true
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }

        activityPreorderPaymentSelectionLayoutBinding.choice2layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "UPI"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = true
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }

        activityPreorderPaymentSelectionLayoutBinding.choice3layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "RazorPay"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = true
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }

        activityPreorderPaymentSelectionLayoutBinding.choice4layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Paytm"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = true
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }

        activityPreorderPaymentSelectionLayoutBinding.choice5layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "PayU"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = true
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }

        activityPreorderPaymentSelectionLayoutBinding.choice6layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Stripe"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = true
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = false
        }

        activityPreorderPaymentSelectionLayoutBinding.choice7layout.setOnClickListener {
            activityPreorderPaymentSelectionLayoutBinding.continueButton.text = "Pay Now"
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            variable = "Open Money"
            activityPreorderPaymentSelectionLayoutBinding.choice1radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice2radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice3radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice4radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice5radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice6radio.isChecked = false
            activityPreorderPaymentSelectionLayoutBinding.choice7radio.isChecked = true
        }

        // Checks run in this order: a payment card is chosen, the tap is not a repeat, the network
        // is up, a date is stored, a time is stored. Only when all pass is the cart list built and
        // sent on.
        activityPreorderPaymentSelectionLayoutBinding.continueButton.setOnClickListener {

            if (variable == null) {
                showCustomToast(Toast(this), "Please select Payment Type", this)
            } else {
                // A repeated tap within one second returns without any message.
                if (isOpenRecently()) {
                    return@setOnClickListener
                } else {
                    if (ApiUtils.hasNetwork(this)) {

                        if (appPreferences!!.getStr("Date_Slot") == null || appPreferences!!.getStr(
                                "Date_Slot"
                            ) == ""
                        ) {
                            showCustomToast(Toast(this), "Please choose date field", this)
                        } else {
                            if (appPreferences!!.getStr("Time_Slot") == null || appPreferences!!.getStr(
                                    "Time_Slot"
                                ) == ""
                            ) {
                                showCustomToast(Toast(this), "Please choose time field", this)
                            } else {
                                // Hidden so the order cannot be sent twice. It comes back when any
                                // payment card is tapped or when OnlinePaymentDetails finds a zero
                                // total.
                                activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility =
                                    View.GONE
                                if (variable != null) {
                                    val placeOrderRecipes1: ArrayList<Products> = arrayListOf()
                                    placeOrderRecipes1.clear()

                                    // Reads the cart with a fresh database helper, not the
                                    // orderProductDatabase field.
                                    val list = OrderProductAddonsDatabase(this).allCartList()
                                    if (list.isNotEmpty()) {
                                        for (i in list.indices) {
                                            // Keeps only rows with a preOrderId other than "0", a
                                            // non-empty quantity and a non-zero price without VAT.
                                            // A row with preOrderId "0" is left out. The toInt
                                            // calls that follow throw NumberFormatException on
                                            // non-numeric ids or quantities.
                                            if (list[i].preOrderId!="0"&&list[i].noQuantity!=""
                                                && list[i].recipePriceWithoutVAT != 0f){
                                                placeOrderRecipes1.add(
                                                    Products(
                                                        id = list[i].recipeId!!.toInt(),
                                                        variationId = list[i].priceId!!.toInt(),
                                                        quantity = list[i].noQuantity!!.toInt()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // Called even when no row passed the filter, so an order can
                                    // be sent with an empty products list.
                                    startUploadProcess(variable!!, placeOrderRecipes1)
                                } else {
                                    showCustomToast(Toast(this), "Please select Payment Type", this)
                                }
                            }
                        }

                    } else {
                        // The dialog is bound to this activity's lifecycle and cannot be dismissed
                        // by the user.
                        NoInternetDialogSignal.Builder(
                            this,
                            lifecycle
                        ).apply {
                            dialogProperties.apply {
                                // The callback does nothing, so the order is not sent again when
                                // the connection returns. The user has to tap Continue again.
                                connectionCallback = object : ConnectionCallback {
                                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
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
            }
        }

    }

    /**
     * Opens a non-cancelable dialog right away and fills its list when the single pre-order
     * request returns. Tapping a row in DateAdapter writes Date_Slot at once, and OK only copies
     * it into the date label. Cancel closes the dialog but keeps any row already tapped in
     * preferences, where Continue will find it.
     */
    private fun getDateSlot() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_date_slot)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val station_recyclerview = dialog.findViewById(R.id.station_recyclerview) as RecyclerView
        val cancel_button = dialog.findViewById(R.id.cancel_button) as AppCompatTextView
        val ok_button = dialog.findViewById(R.id.ok_button) as AppCompatTextView

        station_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val getNearByInput = GetNearByInput()
        // Throws NullPointerException when PRE_ORDER is missing and NumberFormatException when it
        // is not a number. Either one stops the dialog from opening.
        getNearByInput.preOrderId = appPreferences!!.getStr("PRE_ORDER")!!.toInt()
        val callCategoryTime: Call<GetSinglePreOrder> =
            ApiUtils.apiService(this).getSinglePreorder("${appPreferences!!.getStr("USERTOKEN")}", getNearByInput)!!
        callCategoryTime.enqueue(object : Callback<GetSinglePreOrder> {

            override fun onResponse(call: Call<GetSinglePreOrder>, response: Response<GetSinglePreOrder>) {

                // The header is read before the success check, so even an error response can
                // refresh USERTOKEN.
                response.headers().get("authorization")?.let { token ->
                    if (token != null && token != "") appPreferences!!.setStr("USERTOKEN", token)
                }

                if (response.isSuccessful) {
                    val dateList: ArrayList<String> = ArrayList()
                    // A successful response with a null body, category or date list is treated as
                    // an empty list and reaches the "no slot" toast.
                    val deliveryDates = response.body()?.getPickCategory?.delivery_date.orEmpty()
                    // For an empty list the range is 0..-1, which is empty, so the loop does not
                    // run and the list stays empty.
                    for (i in 0..(deliveryDates.size - 1)) {
                        try {
                            // String templates turn a null date into the text "null", which would
                            // appear as a row.
                            dateList.add("${deliveryDates[i].date}")

                        } catch (e: ParseException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Only a non-empty list gets an adapter. Otherwise the dialog closes and the
                    // same no-slot toast shows as for an HTTP error or a network failure.
                    if (dateList.isNotEmpty()) {
                        val dateAdapter: DateAdapter = DateAdapter(
                            this@PreOrderPaymentSelection,
                            dateList
                        )
                        station_recyclerview.adapter = dateAdapter
                        station_recyclerview.isNestedScrollingEnabled = false
                        station_recyclerview.let { ApiUtils.loadAnimation(it) }
                    } else {
                        if (dialog.isShowing) dialog.dismiss()
                        Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery date slot available", this@PreOrderPaymentSelection)
                    }
                } else {
                    if (dialog.isShowing) dialog.dismiss()
                    Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery date slot available", this@PreOrderPaymentSelection)
                }
            }

            override fun onFailure(call: Call<GetSinglePreOrder>, t: Throwable) {
                Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery date slot available", this@PreOrderPaymentSelection)
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        // Any non-empty Date_Slot is accepted, including one tapped in an earlier opening of this
        // dialog, so OK can succeed without a new tap.
        ok_button.setOnClickListener {
            if (appPreferences!!.getStr("Date_Slot") != null && appPreferences!!.getStr("Date_Slot") != "") {
                if (dialog.isShowing) dialog.dismiss()
                activityPreorderPaymentSelectionLayoutBinding.date.text = appPreferences!!.getStr("Date_Slot")
            } else {
                Toast(this).showCustomToast("Please choose any one date field", this@PreOrderPaymentSelection)
            }
        }
        cancel_button.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
        // The dialog is shown while the request is still running. If show() fails, for example
        // because the activity's window is gone, the exception is printed and the screen carries
        // on.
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
     * Mirrors getDateSlot but fills TimeAdapter and writes Time_Slot. The request sends only
     * preOrderId, so the time list does not depend on the date the user picked.
     */
    private fun getTimeSlot() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_date_slot)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val station_recyclerview = dialog.findViewById(R.id.station_recyclerview) as RecyclerView
        val cancel_button = dialog.findViewById(R.id.cancel_button) as AppCompatTextView
        val ok_button = dialog.findViewById(R.id.ok_button) as AppCompatTextView
        station_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val getNearByInput = GetNearByInput()
        getNearByInput.preOrderId = appPreferences!!.getStr("PRE_ORDER")!!.toInt()
        val callCategoryTime: Call<GetSinglePreOrder> =
            ApiUtils.apiService(this).getSinglePreorder("${appPreferences!!.getStr("USERTOKEN")}", getNearByInput)!!
        callCategoryTime.enqueue(object : Callback<GetSinglePreOrder> {

            override fun onResponse(call: Call<GetSinglePreOrder>, response: Response<GetSinglePreOrder>) {

                response.headers().get("authorization")?.let { token ->
                    if (token != null && token != "") appPreferences!!.setStr("USERTOKEN", token)
                }

                if (response.isSuccessful) {
                    val timeList: ArrayList<String> = ArrayList()
                    val deliveryTimes = response.body()!!.getPickCategory!!.delivery_time!!
                    for (i in 0..(deliveryTimes.size - 1)) {
                        try {
                            // Joins the start and end with " - ". For example, "10:00" and "11:00"
                            // become "10:00 - 11:00", the text TimeAdapter stores as Time_Slot and
                            // proceedOrders sends as deliveryTime.
                            timeList.add("${deliveryTimes[i].start_time} - ${deliveryTimes[i].end_time}")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (timeList.isNotEmpty()) {
                        val timeAdapter: TimeAdapter = TimeAdapter(
                            this@PreOrderPaymentSelection,
                            timeList
                        )
                        station_recyclerview.adapter = timeAdapter
                        station_recyclerview.isNestedScrollingEnabled = false
                        station_recyclerview.let { ApiUtils.loadAnimation(it) }
                    } else {
                        if (dialog.isShowing) dialog.dismiss()
                        Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery time slot available", this@PreOrderPaymentSelection)
                    }
                } else {
                    if (dialog.isShowing) dialog.dismiss()
                    Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery time slot available", this@PreOrderPaymentSelection)
                }
            }

            override fun onFailure(call: Call<GetSinglePreOrder>, t: Throwable) {
                Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery time slot available", this@PreOrderPaymentSelection)
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        // Accepts any stored Time_Slot, including one left from an earlier opening of this dialog.
        ok_button.setOnClickListener {
            if (appPreferences!!.getStr("Time_Slot") != null && appPreferences!!.getStr("Time_Slot") != "") {
                if (dialog.isShowing) dialog.dismiss()
                activityPreorderPaymentSelectionLayoutBinding.time.text = appPreferences!!.getStr("Time_Slot")
            } else {
                Toast(this).showCustomToast("Please choose any one Time field", this@PreOrderPaymentSelection)
            }
        }
        cancel_button.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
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
     * Only "RazorPay" goes on: it logs add_payment_info and calls OnlinePaymentDetails with the
     * items unchanged. The other listed names show "Coming Soon". Any other text, including "Cash
     * On Delivery" from the first card, shows "Select option", and the Continue button stays
     * hidden until a card is tapped again.
     */
    internal fun startUploadProcess(
        payment_option: String?,
        placeorderitems: ArrayList<Products>
    ) {
        // A null option throws here because of the non-null assertion, before the when runs.
        Log.e("Payment", payment_option!!)
        when (payment_option) {
            "Stripe" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "UPI" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "PayU" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "Paytm" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "RazorPay" -> {
                // Overwrites payment_type in the shared bundle, so the last chosen type is the one
                // logged.
                bundle!!.putString("payment_type", resources.getString(R.string.online_payment))
                mFirebaseAnalytics!!.logEvent("add_payment_info", bundle)
                OnlinePaymentDetails(payment_option, placeorderitems)
            }
            "Open Money" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            else -> Toast(this).showCustomToast("Select option", this@PreOrderPaymentSelection)
        }
    }

    // Loads the payment modes for the order total and shows or hides the payment option cards
    // to match each mode's status.
    private fun getPaymentModeDetails() {
        // Scoped to this activity, so calls from initField and onResume reach the same view model.
        val getPaymentModeViewModel: GetPaymentModeViewModel = ViewModelProviders.of(this).get<GetPaymentModeViewModel>(GetPaymentModeViewModel::class.java)

        getPaymentModeViewModel.init()
        // Sends everything as text. A missing preference becomes "null" through toString, and a
        // total of 249.5 is sent as "249.5". Because of the assertion, overallTotalAmount must
        // already be set by initField.
        getPaymentModeViewModel.getPaymentMode(
            this,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!.getStr("USER_LAT").toString(),
            appPreferences!!.getStr("USER_LONG").toString(),
            overallTotalAmount!!.toString(),
            appPreferences!!
        )
        // Each call adds a new observer, and every observer applies the same visibility rules to
        // each result.
        getPaymentModeViewModel.getPaymentModeLiveData()!!.observe(
            this,
            Observer{ paymentModeDetails ->
                if (paymentModeDetails != null) {
                    // A result whose mode list is null throws here. An empty list changes nothing,
                    // so all cards stay hidden from initField.
                    paymentModeDetails.paymentModeArrayList!!.let {
                        if (it.isNotEmpty()) {
                            // Of the seven cards, this loop sets only choice3layout to VISIBLE.
                            // Every other branch sets a card to GONE, and some branches also store
                            // a mode id under a preference key.
                            for (j in it.indices) {
                                // Entries with a null id or null paymentStatus are skipped, so the
                                // checks below can compare them without null handling.
                                if (!(it.get(j).id != null && it.get(
                                        j
                                    ).paymentStatus != null)) continue
                                // For id 3, both branches hide choice4layout. Status 0 stores 0
                                // under "Wallet Only", and status 1 stores the id itself, so an
                                // entry with id 3 and status 1 writes 3.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 3 && it.get(j).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Wallet Only",
                                        0
                                    )
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 3 && it.get(j).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Wallet Only",
                                        it.get(j).id!!
                                    )
                                }
                                // For id 4, both branches hide choice2layout. Only status 1 stores
                                // the id under "Cash On Delivery + Wallet".
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 4 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 4 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Cash On Delivery + Wallet",
                                        it.get(j).id!!
                                    )
                                }
                                // For id 2 with status 1, choice3layout, the card that sets the
                                // variable to "RazorPay", shows the entry's description. The id is
                                // stored under "RazorPay", which proceedOrders uses as
                                // paymentMethod when the wallet is not used. Status 0 hides the
                                // card.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 2 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 2 && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice3text.text =
                                        "" + it.get(j).payment_description
                                    activityPreorderPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.VISIBLE
                                    appPreferences!!.setInt(
                                        "RazorPay",
                                        it.get(j).id!!
                                    )
                                }
                                // When OPT is set, "1" hides choice1layout for every entry,
                                // whatever its id. "0" with Delivery_Type "1" does the same. Only
                                // "0" with Delivery_Type "0" looks at the id 1 entry, and there
                                // status 1 stores its id under "Cash On Delivery".
                                if (appPreferences!!.getStr("OPT") != null && appPreferences!!.getStr(
                                        "OPT"
                                    ) != ""
                                ) {
                                    if (appPreferences!!.getStr("OPT") == "0") {
                                        if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                            if (it.get(j).id != null && it.get(
                                                    j
                                                ).id == 1 && it.get(
                                                    j
                                                ).paymentStatus == 0
                                            ) {
                                                activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.GONE
                                            } else if (it.get(j).id != null && it.get(
                                                    j
                                                ).id == 1 && it.get(
                                                    j
                                                ).paymentStatus != null && it.get(
                                                    j
                                                ).paymentStatus == 1
                                            ) {
                                                activityPreorderPaymentSelectionLayoutBinding.choice1.text =
                                                    "" + it.get(j).payment_description
                                                activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.GONE
                                                appPreferences!!.setInt(
                                                    "Cash On Delivery",
                                                    it.get(j).id!!
                                                )
                                            }
                                        } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                                            activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.GONE
                                        }
                                    } else if (appPreferences!!.getStr("OPT") == "1") {
                                        activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                            View.GONE
                                    }
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 1 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 1 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice1.text =
                                        "" + it.get(j).payment_description
                                    activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Cash On Delivery",
                                        it.get(j).id!!
                                    )
                                }
                                // For id 5, both branches hide choice5layout. Status 1 stores the
                                // id under "RazorPay + Wallet", which proceedOrders uses for
                                // Razorpay when Wallet_Status is "1".
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 5 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 5 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "RazorPay + Wallet",
                                        it.get(j).id!!
                                    )
                                }
                                // For ids 6 and 7, both statuses hide the matching card and
                                // nothing is stored.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 6 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 6 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                }
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 7 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 7 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Stops on a null or zero total, showing a toast and bringing the Continue button back.
     * Otherwise it passes the total as text, for example "249.5", to proceedOrders. A type not
     * named in the when does nothing, and the button stays hidden.
     */
    private fun OnlinePaymentDetails(type: String, placeOrderRecipes1: ArrayList<Products>) {
        if (overallTotalAmount == null || overallTotalAmount == 0f) {
            showCustomToast(Toast(this), "Overall Total Amount is Empty", this)
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
        } else {
            when (type) {
                "UPI" -> proceedOrders("UPI", overallTotalAmount.toString(), placeOrderRecipes1)
                "Paytm" -> proceedOrders("Paytm", overallTotalAmount.toString(), placeOrderRecipes1)
                "RazorPay" -> proceedOrders("RazorPay", overallTotalAmount.toString(), placeOrderRecipes1)
            }
        }
    }

    /**
     * Returns whether the package is on the device by asking for its info with no flags.
     * NameNotFoundException, or any other exception, gives false.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Sample Eatery App", "$packageName Not found in your device")
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/*".toMediaTypeOrNull())
    }

    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(this, fileUri)
        val requestFile: RequestBody = file!!.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, file!!.name, requestFile)
    }

    /**
     * Logs a Facebook initiated-checkout event, shows a full-screen processing dialog, builds the
     * PlacePreOrder from the charge fields and preferences, and posts it. The dialog and the
     * payment name go to ProceedOrdersCallback together with this activity.
     */
    private fun proceedOrders(
        delivery_type: String?, total_amount: String?,
        placeOrderRecipes1: ArrayList<Products>
    ) {
        val preferences = AppPreferences(this)
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_payment", delivery_type)
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user", preferences.getStr("USERNAME"))
        params.putString(
            "fb_mobile_user_mobile",
            preferences.getStr("USERMOBILE")
        )
        logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params)
        val dialog: Dialog
        dialog = Dialog(this)
        // Requesting the feature must happen before setContentView below, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        // Back can close this dialog, but nothing cancels the request, so the order is still sent.
        dialog.setCancelable(true)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        val cancel_order_layout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        try {
            // Hides the cancel row, so the dialog offers no way to cancel the order.
            cancel_order_layout.visibility = View.GONE
            dialog.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            badTokenException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex1: Exception) {
            ex1.printStackTrace()
        }

        val order = PlacePreOrder()
        // Each preference read with a non-null assertion here throws if the key has no value,
        // before the order is posted.
        order.userId = preferences.getInt("USERID")!!
        order.from = 1
        order.products = placeOrderRecipes1
        order.tipAmount = tip_charges!!
        order.peak_charge = peak_charge
        order.surge_charge = surge_charge
        order.deliveryCharge = deliveryCharges!!
        order.packingCharge = packingCharges
        order.productTotal = subTotalAmount
        order.taxAmount = tax_amount
        order.couponId = preferences.getInt("SELECT_COUPON_ID")!!
        // A stored discount of zero is sent as 0.0, and any other value is sent unchanged. A null
        // value throws at the first assertion.
        if (preferences.getFloat("Coupon_Applied")!! != null && preferences.getFloat("Coupon_Applied")!! != 0.0f) {
            order.couponDiscount = preferences.getFloat("Coupon_Applied")!!
        } else {
            order.couponDiscount = 0.0f
        }

        order.addressId = preferences.getInt("SELECT_ADDRESS_ID")!!
        order.shopId = preferences.getInt("STORE_ID")!!
        order.cooking_instructions = preferences.getStr("COOKINGNOTE")!!.toString()
        order.instructions = preferences.getStr("NOTE")!!.toString()
        // Sends the exact slot texts the adapters stored, for example "10:00 - 11:00" for the
        // time.
        order.deliveryTime = preferences.getStr("Time_Slot")!!.toString()
        order.deliveryDate = preferences.getStr("Date_Slot")!!.toString()
        // OPT is written only when the checkbox changes. If it was never set, an empty OPT makes
        // toInt throw NumberFormatException.
        order.noContactDelivery = preferences.getStr("OPT")!!.toInt()
        // Fixed at 2, whatever the Delivery_Type preference holds.
        order.deliveryType = 2
        order.wallet_status = preferences.getStr("Wallet_Status")!!.toInt()
        // With Wallet_Status "1", the wallet amount is added on top of the paid total. For
        // example, total "200.0" and Wallet_Pay 50.0 give orderTotal 250.0, and Razorpay uses the
        // id stored under "RazorPay + Wallet". With "0", orderTotal is the total alone and the
        // plain "RazorPay" id is used. Any other status sets none of wallet_amount, orderTotal or
        // paymentMethod.
        if (preferences.getStr("Wallet_Status")
                .toString() != null && preferences.getStr("Wallet_Status")
                .toString() != "" && preferences.getStr("Wallet_Status").toString() == "1"
        ) {
            if (preferences.getFloat("Wallet_Pay").toString() != null && preferences.getFloat(
                    "Wallet_Pay"
                ).toString() != ""
            ) {
                order.wallet_amount = preferences.getFloat("Wallet_Pay")!!
                order.orderTotal =
                    total_amount!!.toFloat() + preferences.getFloat("Wallet_Pay")!!
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> order.paymentMethod = preferences.getInt("UPI")!!
                        "Paytm" -> order.paymentMethod = preferences.getInt("Paytm")!!
                        "RazorPay" -> order.paymentMethod =
                            preferences.getInt("RazorPay + Wallet")!!
                    }
                }
            } else {
                order.wallet_amount = 0f
                order.orderTotal = total_amount!!.toFloat()
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> order.paymentMethod = preferences.getInt("UPI")!!
                        "Paytm" -> order.paymentMethod = preferences.getInt("Paytm")!!
                        "RazorPay" -> order.paymentMethod = preferences.getInt("RazorPay")!!
                    }
                }
            }
        } else {
            if (preferences.getStr("Wallet_Status").toString() != null && preferences
                    .getStr("Wallet_Status").toString() != "" && preferences.getStr(
                    "Wallet_Status"
                ).toString() == "0"
            ) {
                order.wallet_amount = 0f
                order.orderTotal = total_amount!!.toFloat()
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> order.paymentMethod = preferences.getInt("UPI")!!
                        "Paytm" -> order.paymentMethod = preferences.getInt("Paytm")!!
                        "RazorPay" -> order.paymentMethod = preferences.getInt("RazorPay")!!
                    }
                }
            }
        }
        // The reply goes to ProceedOrdersCallback, not to this activity, so whatever happens after
        // the order is created is decided there.
        val responseCall = ApiUtils.apiService(this).createPreOrder(
            preferences.getStr("USERTOKEN").toString(),
            order
        )
        responseCall!!.enqueue(
            ProceedOrdersCallback(
                preferences,
                dialog,
                this@PreOrderPaymentSelection,
                delivery_type
            )
        )
    }

    //........................Payment razor pay...................................//
    fun startRazorPayPayment(order_id: String?, txnAmount: String?) {
        // Asks the server for a Razorpay order id for the given app order id and amount, stores it
        // as RAZORPAY_ORDER_ID and opens Razorpay Checkout with it. The result arrives in
        // onPaymentSuccess or onPaymentError, because this activity is the listener. A failed or
        // empty response calls paymentFailedUpdate instead.
        val razorPayInput = RazorPayInput()
        razorPayInput.orderId = order_id!!
        razorPayInput.amount = txnAmount!!
        val call =
            ApiUtils.apiService(this).generateOrderIdRazorPay(
                appPreferences!!.getStr("USERTOKEN").toString(),
                razorPayInput
            )
        call!!.enqueue(object : Callback<RazorPayDetails?> {
            override fun onResponse(
                call: Call<RazorPayDetails?>,
                response: Response<RazorPayDetails?>
            ) {
                val token: String? = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful) {
                    val razorPayId = response.body()!!.id.toString()
                    if (razorPayId != null && razorPayId != "") {
                        // Both the success and failure status updates send this stored id back to
                        // the server.
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", razorPayId)
                        val activity: Activity = this@PreOrderPaymentSelection
                        val co = Checkout()
                        co.setImage(R.mipmap.ic_launcher_round)
                        // Uses the key that GetPaytmKey saved from the app control settings, so
                        // that lookup must have finished before checkout opens.
                        co.setKeyID(appPreferences!!.getStr("ProductionMerchantKey"))
                        co.setFullScreenDisable(false)
                        Log.d("Sample Eatery App", appPreferences!!.getStr("ProductionMerchantKey")!!)
                        try {
                            val options = JSONObject()
                            options.put(
                                "name",
                                resources.getString(R.string.app_name)
                            )
                            options.put("order_id", razorPayId)
                            options.put(
                                "description",
                                "Order id. " + appPreferences!!.getStr("App_ORDER_STRING")
                            )
                            options.put("currency", "SCR")
                            // Converts the amount text to the smallest currency unit by
                            // multiplying by 100. For example, "249.5" becomes 24950.0.
                            options.put("amount", txnAmount.toFloat() * 100)
                            val orderNotesJson = JSONObject()
                            orderNotesJson.put(
                                "order_id",
                                "" + appPreferences!!.getStr("App_ORDER_STRING")
                            )
                            options.put("notes", orderNotesJson)
                            val preFill = JSONObject()
                            preFill.put("name", appPreferences!!.getStr("USERNAME"))
                            preFill.put("email", appPreferences!!.getStr("USEREMAIL"))
                            // String.replace removes every occurrence of "+248" in the stored
                            // mobile before it prefills the contact field.
                            preFill.put(
                                "contact",
                                appPreferences!!.getStr("USERMOBILE")!!.replace("+248", "")
                            )
                            options.put("prefill", preFill)
                            val theme = JSONObject()
                            theme.put("color", "#178747")
                            theme.put("backdrop_color", "#178747")
                            theme.put("hide_topbar", false)
                            options.put("theme", theme)
                            // Allows up to 4 payment retries inside the checkout before it reports
                            // an error.
                            val retryObj = JSONObject()
                            retryObj.put("enabled", true)
                            retryObj.put("max_count", 4)
                            options.put("retry", retryObj)
                            options.put("timeout", 1100)
                            options.put("send_sms_hash", true)
                            options.put("allow_rotation", true)
                            val config = JSONObject()
                            config.put("language", "en")
                            options.put("config", config)
                            val modal = JSONObject()
                            modal.put("animation", true)
                            modal.put("confirm_close", true)
                            options.put("modal", modal)
                            // A JSON or other exception while building the options is printed, no
                            // checkout opens and no failure update is sent.
                            co.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        paymentFailedUpdate("Payment Failed")
                    }
                } else {
                    paymentFailedUpdate("Payment Failed")
                }
            }

            // A network failure shows a message and sends a failure update.
            override fun onFailure(
                call: Call<RazorPayDetails?>,
                t: Throwable
            ) {
                Toast(this@PreOrderPaymentSelection).showCustomToast("Unable to start payment, please try again", this@PreOrderPaymentSelection)
                paymentFailedUpdate("Payment Failed")
            }
        })
    }

    /**
     * Razorpay may not call this on the main thread, so the status update and its dialogs run on
     * the UI thread.
     */
    override fun onPaymentSuccess(razorPayId: String?, paymentData: PaymentData?) {
        Log.e("Success",paymentData.toString())
        runOnUiThread(Runnable {
            paymentSuccessUpdate(razorPayId.toString())
        })
    }

    /**
     * Starts a sixty-second countdown that writes the remaining seconds to "timer_" plus orderId,
     * which gives "timer_null" while orderId is null. It then reports status 1 with the app order
     * id, user id, stored gateway order id and payment id. A successful reply shows the success
     * dialog and starts the three-second move to tracking.
     */
    private fun paymentSuccessUpdate(razorPayId: String?) {
        cTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {

                // Integer division drops the fraction. For example, 42300 ms left gives "42".
                timer = (millisUntilFinished / 1000).toString()
                appPreferences!!.setStr(
                        "timer_" + orderId.toString(),
                        timer
                )
            }


        }.start()

        val paymentStatusInput = PaymentStatusInput()
        // Throws if App_ORDER_ID or USERID has no stored value, before any request is sent.
        paymentStatusInput.orderid = appPreferences!!.getInt("App_ORDER_ID")!!.toInt()
        paymentStatusInput.userId = appPreferences!!.getInt("USERID")!!.toInt()
        // 1 - completed payment

        paymentStatusInput.status = 1

        paymentStatusInput.failedMsg = "Payment Success"
        paymentStatusInput.razorpayOrderId =
                appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()

        paymentStatusInput.razorPayId = razorPayId
        val apiService = ApiUtils.apiService(this)
        val call: Call<StatusMessage> = apiService.paymentStatusUpdate(
                appPreferences!!.getStr("USERTOKEN").toString(),
                paymentStatusInput
        )

        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                    call: Call<StatusMessage>,
                    response: Response<StatusMessage>
            ) {

                val authToken = response.headers()["authorization"]
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr("USERTOKEN", authToken.toString())
                }
                // Only an HTTP success counts; any other status, like a transport failure in
                // onFailure, shows a message, as the gateway has taken the payment.
                if (response.isSuccessful) {
                    val dialog = Dialog(this@PreOrderPaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations =
                            R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Only an AnimatedVectorDrawable is started. Any other drawable is shown as it
                    // is.
                    dialog.findViewById<ImageView>(R.id.success_image).drawable.apply {
                        if (this is AnimatedVectorDrawable) {
                            start()
                        }
                    }
                    val payment_success =
                            dialog.findViewById(R.id.payment_success) as RelativeLayout
                    val delivery_message =
                            dialog.findViewById(R.id.delivery_message) as AppCompatTextView
                    delivery_message.visibility = View.GONE
                    val payment_error = dialog.findViewById(R.id.payment_error) as RelativeLayout

                    // Plays the parade confetti preset over the success layout.
                    dialog.findViewById<KonfettiView>(R.id.viewKonfetti).start(Presets.parade())
                    payment_success.visibility = View.VISIBLE
                    payment_error.visibility = View.GONE
                    (dialog.findViewById(R.id.buttonHome) as AppCompatTextView).setOnClickListener {
                        // Home, Track and the delayed task all run the same reset: they empty the
                        // cart table and clear the gateway order id, coupon, offers, charges, note
                        // and image preferences. Home then opens HomeMainScreen, and the other two
                        // open TrackMap.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        orderProductDatabase!!.deleteAll()
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.toFloat())
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        startActivity(Intent(this@PreOrderPaymentSelection, HomeMainScreen::class.java))
                        finish()
                        overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                        )
                    }
                    (dialog.findViewById(R.id.buttonTrack) as AppCompatTextView).setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        orderProductDatabase!!.deleteAll()
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.toFloat())
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        // Sends the order id as a Serializable extra, the countdown text at the
                        // moment of the tap, and "PaymentSelection" as the calling-screen label.
                        startActivity(
                                Intent(this@PreOrderPaymentSelection, TrackMap::class.java).putExtra(
                                        "order_id",
                                        orderId as Serializable?
                                ).putExtra(
                                        "timer",
                                        timer
                                ).putExtra(
                                        "activity",
                                        "PaymentSelection"
                                )
                        )
                        finish()
                        overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                        )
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
                    // After 3 seconds this moves to tracking on its own unless a button was
                    // tapped first. A tap finishes the activity, and the delayed task then does
                    // nothing.
                    val handler = Handler()
                    handler.postDelayed({
                        if (isFinishing) return@postDelayed
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        orderProductDatabase!!.deleteAll()
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.toFloat())
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        startActivity(
                                Intent(this@PreOrderPaymentSelection, TrackMap::class.java).putExtra(
                                        "order_id",
                                        orderId as Serializable?
                                ).putExtra(
                                        "timer",
                                        timer
                                ).putExtra(
                                        "activity",
                                        "PaymentSelection"
                                )
                        )
                        finish()
                        overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                        )
                    }, 3000)
                } else {
                    // The gateway took the payment, but the server was not updated. The cart and
                    // preferences are left as they were, and no dialog opens.
                    Toast(this@PreOrderPaymentSelection).showCustomToast("Payment received, but the order status could not be updated", this@PreOrderPaymentSelection)
                }
            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                Toast(this@PreOrderPaymentSelection).showCustomToast("Payment received, but the order status could not be updated. Please check your connection", this@PreOrderPaymentSelection)
            }
        })
    }

    /**
     * Logs the gateway's payment data, picks a message from the error code and sends it on through
     * paymentFailedUpdate. That method reports status 0 to the server and shows the retry dialog.
     */
    override fun onPaymentError(code: Int, response: String?, p2: PaymentData?) {
        Log.e("failure_message", p2.toString())
        var message: String? = null
        when (code) {
            2 -> {
                message = "Payment failed: There was a network error"
            }
            6 -> {
                message = "Payment failed: The device does not support TLS v1.1 or TLS v1.2"
            }
            3 -> {
                message = "Payment failed: An issue with options passed in"
            }
            0 -> {
                message = "Payment failed: User cancelled the payment"
            }
        }
        // Only codes 0, 2, 3 and 6 set a specific message; any other code falls back to a
        // general one.
        paymentFailedUpdate(message ?: "Payment Failed")
    }

    /**
     * Reports a failed payment: status 0, the failure message, an empty payment id and whatever
     * gateway order id is stored. That id can be empty if the failure came before
     * startRazorPayPayment stored one, since the completion paths reset it to "".
     */
    fun paymentFailedUpdate(failure_message: String) {
        val service = ApiUtils.apiService(this)
        val payment_status = PaymentStatusInput()
        payment_status.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        payment_status.userId = appPreferences!!.getInt("USERID")!!
        payment_status.status = 0
        payment_status.failedMsg = failure_message
        payment_status.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        payment_status.razorPayId=""

        val call1 = service.paymentStatusUpdate(appPreferences!!.getStr("USERTOKEN").toString(), payment_status)
        call1!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {

                var headerToken = response.headers().get("authorization")
                if (headerToken != null && headerToken != "") {
                    appPreferences!!.setStr("USERTOKEN", headerToken.toString())
                }

                // Only a successful reply shows the failure dialog. An HTTP error, and onFailure
                // below, leave the user on this screen with no message.
                if (response.isSuccessful) {

                    val dialog = Dialog(this@PreOrderPaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val payment_success = dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    val payment_error = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    val retryButton = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
                    val failure_message_id = dialog.findViewById<AppCompatTextView>(R.id.failure_message)
                    payment_success.visibility = View.GONE
                    payment_error.visibility = View.VISIBLE
                    // The dialog shows the order_failure string from resources, not
                    // failure_message, so the specific reason is sent only to the server.
                    failure_message_id.text = resources.getString(R.string.order_failure)
                     retryButton.text="Try Again"

                    retryButton.setOnClickListener {
                        if (dialog.isShowing) dialog.dismiss()
                        if (appPreferences!!.getStr("App_ORDER_STRING").toString() != null && appPreferences!!.getStr("App_ORDER_STRING").toString() != "") {
                            if (overallTotalAmount.toString() != null && overallTotalAmount.toString() != "") {
                                // The URL is the configured payment server prefix followed by the
                                // order string and "&amount=". For example, order string PRE57 and
                                // amount 249.5 append "PRE57&amount=249.5".
                                val url: String = getString(R.string.payment_server_url) + appPreferences!!.getStr("App_ORDER_STRING") + "&amount=" + overallTotalAmount
                                val openPaymentGateway = Intent(this@PreOrderPaymentSelection, PaymentWebview::class.java)
                                openPaymentGateway.putExtra("openURL", url)
                                openPaymentGateway.putExtra("title", getString(R.string.app_name))
                                // Tells PaymentWebview it was opened from here. This activity
                                // finishes right after, so back does not return to it.
                                openPaymentGateway.putExtra("FromActivity", 1)
                                startActivity(openPaymentGateway)
                                finish()
                            } else {
                                Toast.makeText(this@PreOrderPaymentSelection, "Amount missing", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@PreOrderPaymentSelection, "Order id missing", Toast.LENGTH_SHORT).show()

                        }
                    }

                    // The cash-on-delivery button is relabelled and reused to close the dialog,
                    // and the back-home link is hidden.
                    val button2 = dialog.findViewById<AppCompatTextView>(R.id.buttonCOD).apply {
                        text = "Close"
                    }
                    dialog.findViewById<AppCompatTextView>(R.id.backHome).visibility = View.GONE

                    // Close clears everything the success paths clear, plus the pickup shop keys,
                    // then opens HomeMainScreen. It also logs the same Checkout_Completed event as
                    // the success paths.
                    button2.setOnClickListener {
                        orderProductDatabase!!.deleteAll()
                        if (dialog.isShowing) dialog.dismiss()
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0F)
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
                        appPreferences!!.setStr("Image_Upload", "")

                        this@PreOrderPaymentSelection.startActivity(Intent(this@PreOrderPaymentSelection, HomeMainScreen::class.java))
                        finish()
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
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }

            // A network failure here shows nothing, so the user gets no dialog and no message.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {

            }
        })


    }

    /**
     * Lists the "start - end" time texts with a single selection. Tapping a row stores its text as
     * Time_Slot at once. selectedPosition starts at -1, so no row is checked when the dialog
     * opens, even if a Time_Slot is already stored.
     */
    inner class TimeAdapter(private val mContext: Context, arrayList: ArrayList<String>) : RecyclerView.Adapter<TimeAdapter.MyViewHolder>() {
        private val societyDetails: ArrayList<String> = arrayList


        /**
         * Replaced with a new AppPreferences on every bind, so whatever was assigned from outside
         * does not last.
         */
        var appPreferences: AppPreferences? = null
        var context: Context = mContext
        private var selectedPosition = -1


        inner class MyViewHolder internal constructor(row: View) : RecyclerView.ViewHolder(row) {
            val station_name: AppCompatTextView = row.findViewById(R.id.variation_name)
            val button: RadioButton = row.findViewById(R.id.button)
            val variation_amount: AppCompatTextView = row.findViewById(R.id.variation_amount)
            val layout : RelativeLayout = row.findViewById(R.id.layout)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)

        }

        /**
         * The click handler keeps the bound position. The list never changes after construction,
         * so that index stays correct even with the RecyclerView lint warning suppressed.
         */
        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            appPreferences = AppPreferences(mContext)
            holder.station_name.text = societyDetails[position]

            holder.variation_amount.visibility=View.GONE
            // Holders are recycled, so the checked state is set on every bind, not just when a row
            // is tapped.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true
                appPreferences!!.setStr("Time_Slot",societyDetails[position])
                // Rebinding every row unchecks the previously selected one, because only the new
                // selectedPosition compares equal.
                notifyDataSetChanged()
            }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }

    /**
     * Same single-selection list as TimeAdapter, but a tap stores the date text as Date_Slot.
     * Storing a new date does not clear Time_Slot, so a time picked for an earlier date is kept
     * and sent with the new date.
     */
    inner class DateAdapter(private val mContext: Context, arrayList: ArrayList<String>) : RecyclerView.Adapter<DateAdapter.MyViewHolder>() {
        private val societyDetails: ArrayList<String> = arrayList


        var appPreferences: AppPreferences? = null
        var context: Context = mContext
        private var selectedPosition = -1


        inner class MyViewHolder internal constructor(row: View) : RecyclerView.ViewHolder(row) {
            val station_name: AppCompatTextView = row.findViewById(R.id.variation_name)
            val button: RadioButton = row.findViewById(R.id.button)
            val variation_amount: AppCompatTextView = row.findViewById(R.id.variation_amount)
            val layout : RelativeLayout = row.findViewById(R.id.layout)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)

        }

        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {

            appPreferences = AppPreferences(mContext)
            holder.station_name.text = societyDetails[position]

            holder.variation_amount.visibility=View.GONE
            // Recomputed on every bind, because a recycled holder may still show an old checked
            // state.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true

                // Continue reads this key before the date label is updated, so a tapped date
                // counts even if the dialog was closed with Cancel.
                appPreferences!!.setStr("Date_Slot",societyDetails[position])
                notifyDataSetChanged()
            }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }

}
