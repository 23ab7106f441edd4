/*
 * Runs wallet-only pre-order checkout from start to submit. onCreate clears the stored Date_Slot
 * and Time_Slot, reads the cart amounts from the intent in initField, shows the addresses for the
 * stored Delivery_Type, and wires up the pickers and the continue button. The date and time
 * pickers fetch the pre-order's slots and let DateAdapter and TimeAdapter write the chosen text
 * into preferences. The OK buttons and WalletPreOrders read that text back. Continue is debounced
 * by isOpenRecently and passed to ActiveConnectionCallback. WalletPreOrders builds the
 * PlacePreOrder from the fields and preferences and posts it.
 */
package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.DialogPreorderPaymentBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetSinglePreOrder
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.placeorder.PlacePreOrder
import com.melviren.android.model.all_products.placeorder.Products
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import java.text.ParseException
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pre-order checkout paid wholly from the wallet, opened from the cart when the pre-order total
 * left to pay is zero and "Wallet_Status" is "1". The user picks the date and time slots; the
 * order goes to create_preorder.php with the "Wallet Only" payment method and
 * WalletPreOrderCallback takes the reply.
 */
class PreOrderWalletPaymentSelection : AppCompatActivity() {
    /**
     * Set in onCreate before initField, which writes the total into it. The picker OK buttons also
     * write the chosen slots into it.
     */
    lateinit var dialogPreorderPaymentBinding: DialogPreorderPaymentBinding
    /**
     * packingCharges, subTotalAmount and tax_amount are filled once in initField and rounded to
     * two decimals. WalletPreOrders copies them into the order unchanged, and they stay 0 when the
     * intent has no extras.
     */
    private var packingCharges = 0f
    private var subTotalAmount = 0f
    /**
     * The rounded total is shown in the total field and sent to the payment mode request as text.
     * The placed order does not use it; its total comes from the total_amount argument.
     */
    var overallTotalAmount: Float? = null
    private var tax_amount = 0f
    /**
     * tip_charges is the only amount initField does not round, so it reaches the order exactly as
     * read from the intent.
     */
    private var tip_charges: Float? = 0f
    /**
     * deliveryCharges, peak_charge and surge_charge start at 0 and are rounded to two decimals in
     * initField. WalletPreOrders force-unwraps deliveryCharges and tip_charges and passes the
     * other two as they are.
     */
    private var deliveryCharges: Float? = 0f
    private var peak_charge: Float? = 0f
    private var surge_charge: Float? = 0f
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var appPreferences: AppPreferences? = null
    // Passed on to TrackMap by WalletPreOrderCallback; no timer runs for a wallet payment.
    var timer: String? = null
    /**
     * elapsedRealtime of the last continue tap that was accepted; isOpenRecently reads and updates
     * it.
     */
    private var mLastClickTime: Long = 0
    /**
     * Created in onCreate and handed to WalletPreOrderCallback when the order is posted.
     */
    var orderProductDatabase: OrderProductAddonsDatabase? = null

    /**
     * Returns true for a call within 1000 ms of the last accepted one. Only a false result resets
     * the window, so taps at 0, 600 and 1100 ms give false, true and false.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Builds a short toast from the custom_toast layout and places it at the bottom, 250 pixels up
     * from the edge.
     */
    fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Must run after the binding is set, because it writes the total text. It ends by calling
     * getPaymentModeDetails, so the payment mode request goes out even when the extras are
     * missing.
     */
    private fun initField() {
        val intent = intent
        if (intent.extras != null) {
            // The same extras, rounded to two decimals, as the pre-order payment screen reads.
            deliveryCharges = intent.getFloatExtra("delivery_charges", 0.0f)
            // Rounding example: 4.567 times 100 is 456.7, Math.round gives 457, and dividing by
            // 100.0 gives 4.57.
            deliveryCharges = (Math.round(deliveryCharges!! * 100) / 100.0).toFloat()
            packingCharges = intent.getFloatExtra("packing_charges", 0.0f)
            packingCharges = (Math.round(packingCharges * 100) / 100.0).toFloat()
            // recipe_total_amount becomes subTotalAmount, which the order sends as productTotal.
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

            // The total is rounded again here. After the earlier rounding this leaves it
            // unchanged, so 4.57 shows as the amount symbol, a space and 4.57.
            dialogPreorderPaymentBinding.total.text = resources.getString(
                R.string.amount_symbol
            ) + " " + (Math.round(overallTotalAmount!! * 100) / 100.0).toFloat()
        } else {
            // Without extras every amount keeps its default, and the toast asks the user to check
            // the cart again; the screen stays open.
            showCustomToast(Toast(this), "Please check again with cart", this)
        }
        getPaymentModeDetails()
    }

    /**
     * Hides the soft keyboard only when some view has focus, because the window token comes from
     * that view.
     */
    private fun hideKeyboard() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Order matters here: the binding must exist before initField writes the total, and the slot
     * keys are cleared before any picker can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        dialogPreorderPaymentBinding = DialogPreorderPaymentBinding.inflate(layoutInflater)
        setContentView(dialogPreorderPaymentBinding.root)
        // This is the addons database that WalletPreOrders later passes to its callback.
        orderProductDatabase = OrderProductAddonsDatabase(this)
        appPreferences = AppPreferences(this)
        // Both slots are cleared on every create, so a date or time picked in an earlier visit
        // never carries over.
        appPreferences!!.setStr("Date_Slot", "")
        appPreferences!!.setStr("Time_Slot", "")
        initField()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Placeholder texts that the picker OK buttons replace with the chosen slot.
        dialogPreorderPaymentBinding.date.setText("Please select date")
        dialogPreorderPaymentBinding.time.setText("Please select time slot")

        // A "Delivery_Type" of "0" shows both the store and the user address; any other value
        // shows only the store address.
        if (appPreferences!!.getStr("Delivery_Type") == "0") {
            dialogPreorderPaymentBinding.primaryText1.text = appPreferences!!.getStr("STORE_ADDRESS1")
            dialogPreorderPaymentBinding.secondaryText1.text = appPreferences!!.getStr("STORE_ADDRESS2")
            dialogPreorderPaymentBinding.primaryText2.text = appPreferences!!.getStr("USER_ADDRESS1")
            dialogPreorderPaymentBinding.secondaryText2.text = appPreferences!!.getStr("USER_ADDRESS2")
            dialogPreorderPaymentBinding.addressLayout2.visibility = View.VISIBLE
            dialogPreorderPaymentBinding.addressIcon2.visibility = View.VISIBLE
            dialogPreorderPaymentBinding.dashLine.visibility = View.VISIBLE
        } else {
            dialogPreorderPaymentBinding.addressLayout2.visibility = View.GONE
            dialogPreorderPaymentBinding.addressIcon2.visibility = View.GONE
            dialogPreorderPaymentBinding.dashLine.visibility = View.GONE
            dialogPreorderPaymentBinding.primaryText1.text = appPreferences!!.getStr("STORE_ADDRESS1")
            dialogPreorderPaymentBinding.secondaryText1.text = appPreferences!!.getStr("STORE_ADDRESS2")
        }

        dialogPreorderPaymentBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // The name row and the date field both open the date picker, and both need a stored
        // Delivery_Type first.
        dialogPreorderPaymentBinding.nameLayout.setOnClickListener {
            hideKeyboard()
            // A null or empty Delivery_Type blocks the picker with a toast. Any other value, not
            // only 0 or 1, lets it open.
            if (appPreferences!!.getStr("Delivery_Type") == null || appPreferences!!.getStr("Delivery_Type") == "") {
                showCustomToast(Toast(this), "Please select delivery type", this)
            } else {
                getDateSlot()
            }
        }
        dialogPreorderPaymentBinding.date.setOnClickListener {
            hideKeyboard()
            if (appPreferences!!.getStr("Delivery_Type") == null || appPreferences!!.getStr("Delivery_Type") == "") {
                showCustomToast(Toast(this), "Please select delivery type", this)
            } else {
                getDateSlot()
            }
        }
        // A time slot can be picked only after a date slot is stored.
        dialogPreorderPaymentBinding.timeLayout.setOnClickListener {
            hideKeyboard()
            if (appPreferences!!.getStr("Date_Slot").toString() != "") {
                getTimeSlot()
            } else {
                // With no date stored, the toast depends on Delivery_Type: "0" asks for a delivery
                // date, "1" asks for a pickup date, and any other value shows nothing.
                if (appPreferences!!.getStr("Delivery_Type") == "0") {
                    showCustomToast(Toast(this), "Please select delivery date", this)
                } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                    showCustomToast(Toast(this), "Please select pickup date", this)
                }
            }
        }
        dialogPreorderPaymentBinding.time.setOnClickListener {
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

        // The slot checks and the order itself run in ActiveConnectionCallback: at once when
        // online, otherwise when the no-internet dialog reports a connection.
        dialogPreorderPaymentBinding.continueButton.setOnClickListener {
            // A second tap within a second is ignored, so a quick double tap does not start
            // ActiveConnectionCallback twice.
            if (isOpenRecently()) {
                return@setOnClickListener
            }
            if (ApiUtils.hasNetwork(this)) {
                // Online, the same kind of callback the dialog would use is run at once with true,
                // so both paths share one code path.
                ActiveConnectionCallback(this).hasActiveConnection(true)
            } else {
                NoInternetDialogSignal.Builder(
                    this,
                    lifecycle
                ).apply {
                    dialogProperties.apply {
                        // Offline, the dialog gets its own new ActiveConnectionCallback, which the
                        // library calls with the connection state.
                        connectionCallback = ActiveConnectionCallback(this@PreOrderWalletPaymentSelection)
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

    /**
     * Refreshes the stored "Wallet Only" payment method id the order is placed with: status 0
     * stores 0 and status 1 stores the id (3), as on the other payment screens.
     */
    private fun getPaymentModeDetails() {
        // ViewModelProviders.of(this).get returns the instance kept for this activity across
        // configuration changes.
        val getPaymentModeViewModel: GetPaymentModeViewModel =
            ViewModelProviders.of(this).get(GetPaymentModeViewModel::class.java)
        getPaymentModeViewModel.init()
        // Sends the user's token, the stored latitude and longitude, and the rounded total as
        // text, and passes the preferences object along as well.
        getPaymentModeViewModel.getPaymentMode(
            this,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!.getStr("USER_LAT").toString(),
            appPreferences!!.getStr("USER_LONG").toString(),
            overallTotalAmount.toString(),
            appPreferences!!
        )
        // The observer is tied to this activity's lifecycle. It gets values only while the screen
        // is started and is removed when the screen is destroyed.
        getPaymentModeViewModel.getPaymentModeLiveData()!!.observe(
            this,
            PreOrderWalletPaymentSelectionLifecycleObserver { value ->
                val paymentModeDetails = value as PaymentModeDetails?
                if (paymentModeDetails?.paymentModeArrayList != null) {
                    // Entries with another id, or id 3 with a status other than 0 or 1, leave the
                    // stored value alone. A null reply or list also leaves it, and WalletPreOrders
                    // then sends whatever value is stored.
                    for (paymentMode in paymentModeDetails.paymentModeArrayList!!) {
                        if (paymentMode.id == 3 && paymentMode.paymentStatus == 0) {
                            appPreferences!!.setInt("Wallet Only", 0)
                        } else if (paymentMode.id == 3 && paymentMode.paymentStatus == 1) {
                            appPreferences!!.setInt("Wallet Only", paymentMode.id!!)
                        }
                    }
                }
            })
    }

    /**
     * Places the pre-order paid from the wallet. total_amount is what is left to pay (zero on this
     * screen); the wallet share is added on top, as the other wallet orders do, and carried in
     * wallet_amount.
     */
    fun WalletPreOrders(total_amount: String?, placeOrderRecipes1: ArrayList<Products>) {
        // Every order value is read from preferences at call time, so the slots chosen in the
        // pickers are the ones sent.
        val preferences = AppPreferences(this)
        // Logs the start of checkout with the payment type, the current date and time stamps, and
        // the user's name and mobile number.
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_payment", "Wallet Only")
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user", preferences.getStr("USERNAME"))
        params.putString("fb_mobile_user_mobile", preferences.getStr("USERMOBILE"))
        logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params)
        // A full-screen processing dialog is shown while the order is sent. It is passed to
        // WalletPreOrderCallback together with the preferences, the database and this activity.
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        // Unlike the slot pickers, this dialog can be cancelled with back. Cancelling it does not
        // stop the request, because no listener is attached.
        dialog.setCancelable(true)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // The cancel-order area of the processing layout is hidden, so the order cannot be
        // cancelled from this dialog.
        val cancel_order_layout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        // If the dialog fails to show, the error is only printed; the order is still built and
        // sent below.
        try {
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
        order.userId = preferences.getInt("USERID")!!
        // from and deliveryType are fixed at 1 and 2 for every order sent from this screen.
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
        // A stored Coupon_Applied of 0 sends 0. Any other value is sent as the discount, so 25.5
        // gives a couponDiscount of 25.5.
        if (preferences.getFloat("Coupon_Applied")!! != 0.0f) {
            order.couponDiscount = preferences.getFloat("Coupon_Applied")!!
        } else {
            order.couponDiscount = 0.0f
        }
        order.addressId = preferences.getInt("SELECT_ADDRESS_ID")!!
        order.shopId = preferences.getInt("STORE_ID")!!
        // These getStr results are force-unwrapped. A null for COOKINGNOTE, NOTE, Time_Slot,
        // Date_Slot, OPT or Wallet_Status throws before the request is sent.
        order.cooking_instructions = preferences.getStr("COOKINGNOTE")!!.toString()
        order.instructions = preferences.getStr("NOTE")!!.toString()
        order.deliveryTime = preferences.getStr("Time_Slot")!!.toString()
        order.deliveryDate = preferences.getStr("Date_Slot")!!.toString()
        // OPT and Wallet_Status are stored as text and parsed with toInt, so "1" becomes 1 and a
        // value that is not a number throws.
        order.noContactDelivery = preferences.getStr("OPT")!!.toInt()
        order.deliveryType = 2
        order.wallet_status = preferences.getStr("Wallet_Status")!!.toInt()
        order.wallet_amount = preferences.getFloat("Wallet_Pay")!!
        // Worked example: a total_amount of "0" with a Wallet_Pay of 250.0 gives an orderTotal of
        // 250.0 and a wallet_amount of 250.0.
        order.orderTotal = total_amount!!.toFloat() + preferences.getFloat("Wallet_Pay")!!
        // The payment method is whatever getPaymentModeDetails last stored under "Wallet Only": 3
        // when that mode is enabled, 0 when it is not.
        order.paymentMethod = preferences.getInt("Wallet Only")!!
        // The reply is handled by WalletPreOrderCallback, which receives the preferences, the
        // processing dialog, the addons database and this activity.
        val responseCall = ApiUtils.apiService(this).createPreOrder(
            preferences.getStr("USERTOKEN").toString(),
            order
        )
        responseCall!!.enqueue(
            WalletPreOrderCallback(
                preferences,
                dialog,
                orderProductDatabase!!,
                this@PreOrderWalletPaymentSelection
            )
        )
    }

    private fun getDateSlot() {
        // Builds a non-cancelable slot picker; it closes only through OK with a stored date,
        // Cancel, or a failed or empty response.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_date_slot)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // The three views come from dialog_date_slot, the same layout getTimeSlot uses.
        val station_recyclerview = dialog.findViewById(R.id.station_recyclerview) as RecyclerView
        val cancel_button = dialog.findViewById(R.id.cancel_button) as AppCompatTextView
        val ok_button = dialog.findViewById(R.id.ok_button) as AppCompatTextView

        station_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val getNearByInput = GetNearByInput()
        // Throws if "PRE_ORDER" is missing or not a decimal integer, before any request is made or
        // the dialog is shown.
        getNearByInput.preOrderId = appPreferences!!.getStr("PRE_ORDER")!!.toInt()
        // The request is asynchronous, so the dialog opens empty and its list fills in when the
        // reply arrives.
        val callCategoryTime: Call<GetSinglePreOrder> =
            ApiUtils.apiService(this).getSinglePreorder("${appPreferences!!.getStr("USERTOKEN")}", getNearByInput)!!
        callCategoryTime.enqueue(object : Callback<GetSinglePreOrder> {

            override fun onResponse(call: Call<GetSinglePreOrder>, response: Response<GetSinglePreOrder>) {

                // The server may return a refreshed token in the "authorization" header on any
                // response, including failures; storing it here keeps the next call authenticated.
                // An empty header is ignored so a valid stored token is not overwritten.
                response.headers().get("authorization")?.let { token ->
                    if (token != null && token != "") appPreferences!!.setStr("USERTOKEN", token)
                }

                if (response.isSuccessful) {
                    val dateList: ArrayList<String> = ArrayList()
                    // A successful response with a null body, category or date list is treated as
                    // an empty list and reaches the "no slot" toast.
                    val deliveryDates = response.body()?.getPickCategory?.delivery_date.orEmpty()
                    // Indices run from 0 to size - 1. For an empty list the range 0..-1 is empty
                    // and the loop does not run.
                    for (i in 0..(deliveryDates.size - 1)) {
                        try {
                            dateList.add("${deliveryDates[i].date}")

                        } catch (e: ParseException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // An empty list closes the dialog right away, so the user never sees a blank
                    // picker.
                    if (dateList.isNotEmpty()) {
                        // A new DateAdapter starts with no row checked, so each time the picker
                        // opens no row is highlighted, even when Date_Slot already holds a date.
                        val dateAdapter: DateAdapter = DateAdapter(
                            this@PreOrderWalletPaymentSelection,
                            dateList
                        )
                        station_recyclerview.adapter = dateAdapter
                        station_recyclerview.isNestedScrollingEnabled = false
                        station_recyclerview.let { ApiUtils.loadAnimation(it) }
                    } else {
                        // The request may finish after the dialog was dismissed via Cancel, so
                        // dismissal is guarded by isShowing.
                        if (dialog.isShowing) dialog.dismiss()
                        showCustomToast(Toast(this@PreOrderWalletPaymentSelection), "No delivery date slot available", this@PreOrderWalletPaymentSelection)
                    }
                } else {
                    if (dialog.isShowing) dialog.dismiss()
                    showCustomToast(Toast(this@PreOrderWalletPaymentSelection), "No delivery date slot available", this@PreOrderWalletPaymentSelection)
                }
            }

            override fun onFailure(call: Call<GetSinglePreOrder>, t: Throwable) {
                // The toast shows before the dismiss here, the reverse of the order in onResponse;
                // either way the dialog closes.
                showCustomToast(Toast(this@PreOrderWalletPaymentSelection), "No delivery date slot available", this@PreOrderWalletPaymentSelection)
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        ok_button.setOnClickListener {
            // The selection is read from preferences, not from the adapter, so it relies on the
            // date adapter writing "Date_Slot" when a row is tapped. A value saved by an earlier
            // visit also passes this check.
            if (appPreferences!!.getStr("Date_Slot") != null && appPreferences!!.getStr("Date_Slot") != "") {
                if (dialog.isShowing) dialog.dismiss()
                // The date field then shows the stored text exactly as the adapter wrote it.
                dialogPreorderPaymentBinding.date.text = appPreferences!!.getStr("Date_Slot")
            } else {
                showCustomToast(Toast(this), "Please choose any one date field", this@PreOrderWalletPaymentSelection)
            }
        }
        // Cancel closes the picker without clearing Date_Slot, so a date tapped before cancelling
        // stays stored and lets the time picker open.
        cancel_button.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
        // show() can fail if the activity is finishing or its window token is gone; the error is
        // printed and the screen stays as it was.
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
     * Mirrors the date picker on the same layout and the same pre-order request, but lists
     * delivery_time entries instead of delivery_date.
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
        // As in the date picker, a missing or non-numeric PRE_ORDER throws before the dialog is
        // shown.
        getNearByInput.preOrderId = appPreferences!!.getStr("PRE_ORDER")!!.toInt()
        val callCategoryTime: Call<GetSinglePreOrder> =
            ApiUtils.apiService(this).getSinglePreorder("${appPreferences!!.getStr("USERTOKEN")}", getNearByInput)!!
        callCategoryTime.enqueue(object : Callback<GetSinglePreOrder> {

            override fun onResponse(call: Call<GetSinglePreOrder>, response: Response<GetSinglePreOrder>) {

                // A non-empty authorization header replaces the stored token, as it does in the
                // date picker.
                response.headers().get("authorization")?.let { token ->
                    if (token != null && token != "") appPreferences!!.setStr("USERTOKEN", token)
                }

                if (response.isSuccessful) {
                    val timeList: ArrayList<String> = ArrayList()
                    // A null body, category or time list on a successful response throws here
                    // rather than falling back to the "no slot" toast.
                    val deliveryTimes = response.body()!!.getPickCategory!!.delivery_time!!
                    // An empty delivery_time list skips the loop and reaches the "no slot" toast
                    // below.
                    for (i in 0..(deliveryTimes.size - 1)) {
                        try {
                            // Each row is shown as "start - end", for example a start of 10:00 and
                            // an end of 12:00 gives "10:00 - 12:00".
                            timeList.add("${deliveryTimes[i].start_time} - ${deliveryTimes[i].end_time}")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (timeList.isNotEmpty()) {
                        // The new TimeAdapter starts with no row checked, whatever Time_Slot
                        // holds.
                        val timeAdapter: TimeAdapter = TimeAdapter(
                            this@PreOrderWalletPaymentSelection,
                            timeList
                        )
                        station_recyclerview.adapter = timeAdapter
                        station_recyclerview.isNestedScrollingEnabled = false
                        station_recyclerview.let { ApiUtils.loadAnimation(it) }
                    } else {
                        if (dialog.isShowing) dialog.dismiss()
                        showCustomToast(Toast(this@PreOrderWalletPaymentSelection), "No delivery time slot available", this@PreOrderWalletPaymentSelection)
                    }
                } else {
                    if (dialog.isShowing) dialog.dismiss()
                    showCustomToast(Toast(this@PreOrderWalletPaymentSelection), "No delivery time slot available", this@PreOrderWalletPaymentSelection)
                }
            }

            override fun onFailure(call: Call<GetSinglePreOrder>, t: Throwable) {
                showCustomToast(Toast(this@PreOrderWalletPaymentSelection), "No delivery time slot available", this@PreOrderWalletPaymentSelection)
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        ok_button.setOnClickListener {
            // Same contract as the date picker: the time adapter is expected to write "Time_Slot"
            // on tap, and any stale non-empty value is accepted.
            if (appPreferences!!.getStr("Time_Slot") != null && appPreferences!!.getStr("Time_Slot") != "") {
                if (dialog.isShowing) dialog.dismiss()
                // The time field shows the chosen "start - end" text as stored.
                dialogPreorderPaymentBinding.time.text = appPreferences!!.getStr("Time_Slot")
            } else {
                showCustomToast(Toast(this), "Please choose any one Time field", this@PreOrderWalletPaymentSelection)
            }
        }
        // Cancel keeps any time already tapped in Time_Slot, just as the date picker keeps
        // Date_Slot.
        cancel_button.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
        // A failure to show the dialog is only printed, and the screen is left without a picker.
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
     * Single-choice list of time slots. The chosen text is stored under "Time_Slot".
     * selectedPosition -1 means nothing is checked yet.
     */
    inner class TimeAdapter(private val mContext: Context, arrayList: ArrayList<String>) : RecyclerView.Adapter<TimeAdapter.MyViewHolder>() {
        /**
         * Holds the row texts given at construction. The adapter reads them by position and never
         * changes the list.
         */
        private val societyDetails: ArrayList<String> = arrayList


        /**
         * Reassigned on each bind; the click handlers use whichever instance was set last.
         */
        var appPreferences: AppPreferences? = null
        var context: Context = mContext
        /**
         * Kept in the adapter rather than in the rows, so the checked state survives recycling and
         * is reapplied in onBindViewHolder.
         */
        private var selectedPosition = -1


        /**
         * Row views from item_date_list: the label, the radio button, an amount field that is
         * hidden here, and the clickable container.
         */
        inner class MyViewHolder internal constructor(row: View) : RecyclerView.ViewHolder(row) {
            val station_name: AppCompatTextView = row.findViewById(R.id.variation_name)
            val button: RadioButton = row.findViewById(R.id.button)
            val variation_amount: AppCompatTextView = row.findViewById(R.id.variation_amount)
            val layout : RelativeLayout = row.findViewById(R.id.layout)

        }

        /**
         * Inflates without attaching, as RecyclerView requires. The holder looks up the four row
         * views once.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)

        }

        /**
         * position is captured in the click listener, which is why the lint check is suppressed.
         * This stays correct only because the list is never changed after the adapter is created.
         */
        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            // A new AppPreferences is created on every bind so that the click handler always has
            // one to use.
            appPreferences = AppPreferences(mContext)
            holder.station_name.text = societyDetails[position]

            // The amount field of the shared row layout is hidden, so only the slot text shows.
            holder.variation_amount.visibility=View.GONE
            // Recycled rows must reset their check state, otherwise a reused view would show an
            // old selection.
            holder.button.isChecked = position == selectedPosition

            // The whole row is the click target, not just the radio button.
            holder.layout.setOnClickListener {
                // Example: tapping row 2 after row 0 sets selectedPosition to 2 and stores row 2's
                // text, and the rebind then unchecks row 0.
                selectedPosition = position
                holder.button.isChecked = true
                appPreferences!!.setStr("Time_Slot",societyDetails[position])
                // A full refresh is needed to uncheck the previously selected row. Only the
                // clicked row is touched directly.
                notifyDataSetChanged()
            }

        }

        /**
         * Counts the rows given at construction. getTimeSlot builds the adapter only for a
         * non-empty list and dismisses the picker otherwise.
         */
        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }

    /**
     * Works the same way as TimeAdapter but stores the chosen date under "Date_Slot". It also
     * reuses the item_date_list row layout.
     */
    inner class DateAdapter(private val mContext: Context, arrayList: ArrayList<String>) : RecyclerView.Adapter<DateAdapter.MyViewHolder>() {
        /**
         * The date texts for the picker, fixed for the adapter's whole life.
         */
        private val societyDetails: ArrayList<String> = arrayList


        var appPreferences: AppPreferences? = null
        var context: Context = mContext
        /**
         * Uses the same -1 start as TimeAdapter, and each picker opening makes a new adapter with
         * nothing checked.
         */
        private var selectedPosition = -1


        /**
         * The same four row views as TimeAdapter's holder.
         */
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
         * The click handler captures position. As in TimeAdapter, this stays correct because the
         * date list is not changed after construction.
         */
        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {

            // A new AppPreferences is made on every bind, as in TimeAdapter.
            appPreferences = AppPreferences(mContext)
            holder.station_name.text = societyDetails[position]

            holder.variation_amount.visibility=View.GONE
            // Each bind sets the radio button to match selectedPosition, which clears checks left
            // on recycled rows.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true

                // The tapped date is saved at once, before OK; OK only checks that Date_Slot is
                // not empty.
                appPreferences!!.setStr("Date_Slot",societyDetails[position])
                // The full rebind unchecks the previous row, for example row 0 after row 3 is
                // tapped.
                notifyDataSetChanged()
            }

        }

        /**
         * The number of dates passed in, which is at least one when getDateSlot builds the
         * adapter.
         */
        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }

}
