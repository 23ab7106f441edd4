package com.melviren.android.activity.preorder

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPreorderPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.Products
import com.melviren.android.utils.AppPreferences
import com.razorpay.Checkout
import com.razorpay.PaymentResultWithDataListener
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * This screen lets the user pick a pre-order date and time slot and a payment method. It then
 * sends the eligible cart items to startUploadProcess. Razorpay reports the payment outcome
 * through PaymentResultWithDataListener.
 */
class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    lateinit var activityPreorderPaymentSelectionLayoutBinding: ActivityPreorderPaymentSelectionLayoutBinding
    /**
     * This holds the selected payment label, for example "Cash On Delivery" or "UPI". It stays
     * null until one of the seven choice layouts is tapped, and the continue button refuses to
     * proceed while it is null.
     */
    var  variable: String? = null
    var appPreferences: AppPreferences? = null
    private var token: String? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var bundle: Bundle
    lateinit var orderProductDatabase: OrderProductAddonsDatabase


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature is requested before setContentView on the next lines because Android
        // rejects requestFeature once content has been added.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityPreorderPaymentSelectionLayoutBinding = ActivityPreorderPaymentSelectionLayoutBinding.inflate(layoutInflater)
        setContentView(activityPreorderPaymentSelectionLayoutBinding.root)
        GetPaytmKey()
        orderProductDatabase = OrderProductAddonsDatabase(this)
        appPreferences= AppPreferences(this)
        // Checkout.preload starts loading Razorpay's checkout resources early, so opening payment
        // later is faster.
        Checkout.preload(this)
        // Both slots are cleared on every create, so a date or time picked in an earlier visit
        // never carries over. The rest of the screen treats an empty string as "not chosen yet".
        appPreferences!!.setStr("Date_Slot","")
        appPreferences!!.setStr("Time_Slot","")
        initField()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        bundle = Bundle()

        // Because the slots were just cleared, this check takes the prompt branch on a fresh
        // create. The else branch shows a stored date, and it shows the time only when a time is
        // also stored. Date and time are chosen in that order.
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

        // The FCM token arrives asynchronously, so token stays null until this listener runs. On
        // failure it is never set, and the failure is only logged.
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


        // A "Delivery_Type" of "0" shows both the store and the user address with the connecting
        // line. Any other value, including empty, shows only the store address.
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

        // The name layout and the date field behave the same way. Date slots are offered only
        // after a delivery type is stored, otherwise a toast asks for one.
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

        // A time slot can be picked only after a date slot is stored. The time field below repeats
        // this rule.
        activityPreorderPaymentSelectionLayoutBinding.timeLayout.setOnClickListener {
            hideKeyboard()
                if (appPreferences!!.getStr("Date_Slot").toString() != "") {
                    getTimeSlot()
                } else {
                    // When no date is chosen, the message names a delivery date for type "0" and a
                    // pickup date for type "1". Any other type value shows no message.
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

        // The checkbox stores both a boolean "OPT_Checked" and a string "OPT" ("1" when checked,
        // "0" when not). Both keys are kept in step, and the text under the box changes with them.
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


        // Each choice layout sets the payment label and makes the continue button visible. It
        // checks only its own radio and unchecks the other six by hand, so exactly one of the
        // seven radios is checked. A new choice must update all seven handlers. Only cash on
        // delivery labels the button "Place Order"; every other choice labels it "Pay Now".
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

        // The checks run in a fixed order: payment type, then the isOpenRecently guard, then
        // network, then date slot, then time slot. Only the first failing check shows its message.
        activityPreorderPaymentSelectionLayoutBinding.continueButton.setOnClickListener {

            if (variable == null) {
                showCustomToast(Toast(this), "Please select Payment Type", this)
            } else {
                // When isOpenRecently() reports true, the tap is dropped with no message. No
                // payment, slot or network check runs.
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
                                // The continue button is hidden before the upload starts, so a
                                // second tap cannot start a second order while this one is
                                // running.
                                activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility =
                                    View.GONE
                                // Line 264 has already ensured variable is set on this path, so
                                // the else branch here is not reached from this listener.
                                if (variable != null) {
                                    val placeOrderRecipes1: ArrayList<Products> = arrayListOf()
                                    placeOrderRecipes1.clear()

                                    // The cart is read from a new database helper rather than the
                                    // orderProductDatabase field. The list is built again on each
                                    // tap, so it reflects the cart at the moment of the tap.
                                    val list = OrderProductAddonsDatabase(this).allCartList()
                                    if (list.isNotEmpty()) {
                                        for (i in list.indices) {
                                            // A cart row is sent only when preOrderId is not "0",
                                            // noQuantity is not empty and the price without VAT is
                                            // non-zero. Other rows stay in the local cart but are
                                            // left out of this order. recipeId, priceId and
                                            // noQuantity are converted with toInt, so a
                                            // non-numeric value in a kept row throws here.
                                            if (list[i].preOrderId!="0"&&list[i].noQuantity!=""
                                                && list[i].recipePriceWithoutVAT != 0f){
                                                placeOrderRecipes1.add(
                                                    Products(
                                                        recipe_id = list[i].recipeId!!.toInt(),
                                                        price_id = list[i].priceId!!.toInt(),
                                                        no_quantity = list[i].noQuantity!!.toInt()
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // placeOrderRecipes1 may be empty if no cart row passes the
                                    // filter. startUploadProcess is still called with the chosen
                                    // payment label in that case.
                                    startUploadProcess(variable!!, placeOrderRecipes1)
                                } else {
                                    showCustomToast(Toast(this), "Please select Payment Type", this)
                                }
                            }
                        }

                    } else {
                        // The dialog is built with the activity lifecycle, so it is tied to this
                        // screen. It cannot be cancelled and offers buttons to turn on Wi-Fi or
                        // mobile data, or to turn off airplane mode.
                        NoInternetDialogSignal.Builder(
                            this,
                            lifecycle
                        ).apply {
                            dialogProperties.apply {
                                // The connection callback does nothing. A restored connection does
                                // not retry the order, so the user must tap continue again.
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

}
