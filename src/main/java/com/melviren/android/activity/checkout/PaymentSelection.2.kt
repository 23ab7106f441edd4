package com.melviren.android.activity.checkout

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import com.razorpay.Checkout
import com.razorpay.PaymentResultWithDataListener
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

// Payment screen: view binding, services, address display, payment option
// selection and the continue button flow.
class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    lateinit var orderProductDatabase: OrderProductAddonsDatabase
    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var logger: AppEventsLogger? = null
    var paramsfb: Bundle? = null
    lateinit var bundle: Bundle
    private var token: String? = null
    private var variable: String? = null
    private var appPreferences: AppPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestFeature must run before setContentView on the next lines, because Android throws
        // once content has been added to the window.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityPaymentSelectionLayoutBinding = ActivityPaymentSelectionLayoutBinding.inflate(layoutInflater)
        setContentView(activityPaymentSelectionLayoutBinding.root)

        // GetPaytmKey() runs before the database, preferences and analytics fields are set, so it
        // runs before those lateinit and nullable fields hold values.
        GetPaytmKey()

        orderProductDatabase =
            OrderProductAddonsDatabase(this)

        appPreferences= AppPreferences(this)

        // Razorpay Checkout is preloaded here, before any choice is made, so its resources are
        // being loaded while the user is still on this screen.
        Checkout.preload(this)

        initField()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        logger = AppEventsLogger.newLogger(this)
        paramsfb = Bundle()
        bundle= Bundle()


        // The loader starts hidden and is shown again only by the continue button.
        val materialLoader = findViewById<LinearLayout>(R.id.loading_screen)
        materialLoader.setVisibility(View.GONE)

        // The FCM token arrives asynchronously, so token is null until the task completes, and it
        // stays null if the task fails.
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

        // A Delivery_Type of exactly "0" shows both the store and the user address with the
        // connector line. Any other stored value shows the store address only.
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
            // The second address row, its icon and the dash line are hidden together, so the
            // layout shows a single stop.
            activityPaymentSelectionLayoutBinding.addressLayout2.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.addressIcon2.setVisibility(View.GONE)
            activityPaymentSelectionLayoutBinding.dashLine.setVisibility(View.GONE)

            activityPaymentSelectionLayoutBinding.primaryText1.setText(appPreferences!!.getStr("STORE_ADDRESS1"))
            activityPaymentSelectionLayoutBinding.secondaryText1.setText(appPreferences!!.getStr("STORE_ADDRESS2"))
        }

        activityPaymentSelectionLayoutBinding.backButton.setOnClickListener {
            onBackPressed()

        }


        // Two preferences are written on every toggle: the boolean OPT_Checked and the string OPT
        // as "1" or "0". The listener fires only on a change, so neither value is written while
        // the checkbox keeps its initial state.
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


        // Each choice handler sets its own radio and clears the other six, so the seven radios act
        // as one group by hand. Adding a choice means updating every handler.
        activityPaymentSelectionLayoutBinding.choice1layout.setOnClickListener {

            // The cash-on-delivery event gets a new Bundle on each tap, so it carries only the
            // date and time of that tap.
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger!!.logEvent("click_cash_on_delivery", params)
            mFirebaseAnalytics!!.logEvent("click_cash_on_delivery", null)

            // Only cash on delivery labels the button "Place Order"; every other choice uses "Pay
            // Now".
            activityPaymentSelectionLayoutBinding.continueButton.setText("Place Order")
            activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.VISIBLE)
            // The continue handler here only checks whether this label is null; the text itself is
            // not read on this screen.
            variable = "Cash On Delivery"

            // The change-amount row is shown only for cash on delivery and is emptied on each tap,
            // so an amount typed earlier does not carry over after switching choices.
            activityPaymentSelectionLayoutBinding.changeLayout.setVisibility(View.VISIBLE)
            activityPaymentSelectionLayoutBinding.amountChange.setText("")
            activityPaymentSelectionLayoutBinding.choice1radio.setChecked(true)
            activityPaymentSelectionLayoutBinding.choice2radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice3radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice4radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice5radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice6radio.setChecked(false)
            activityPaymentSelectionLayoutBinding.choice7radio.setChecked(false)

        }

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

        activityPaymentSelectionLayoutBinding.choice3layout.setOnClickListener {

            // The online event reuses paramsfb from onCreate. The same two keys are overwritten on
            // each tap, so the bundle always holds the latest date and time.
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


            // The clear order differs from the other handlers, but the end state is the same: only
            // choice7radio is checked.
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

            // variable stays null until one of the seven choice rows is tapped, so a tap on
            // continue before any choice only shows the toast.
            if (variable != null) {

                // When isOpenRecently() is true the tap is dropped before the loader is shown, so
                // the screen stays exactly as it was.
                if (isOpenRecently()) {
                    return@setOnClickListener
                }
                val materialLoader = findViewById<LinearLayout>(R.id.loading_screen)
                // The loader becomes visible before the network check, so it stays visible on both
                // branches, including behind the no-internet dialog.
                materialLoader.setVisibility(View.VISIBLE)

                if (ApiUtils.hasNetwork(this)) {
                    // The button is hidden before checkGenerateHash(), so a second tap cannot
                    // reach this path while it stays hidden.
                    activityPaymentSelectionLayoutBinding.continueButton.setVisibility(View.GONE)

                    checkGenerateHash()
                } else {
                    // The dialog is tied to the activity lifecycle and set non-cancelable, so the
                    // user can leave it only through the connection or airplane-mode buttons.
                    NoInternetDialogSignal.Builder(
                            this,
                            lifecycle
                    ).apply {
                        dialogProperties.apply {
                            // The callback body is empty, so a restored connection does not
                            // restart the payment flow; the user has to tap continue again.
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

            } else {
                showCustomToast(
                        Toast(this),
                        "Please select Payment Type",
                        this
                )

            }
        }
    }


}
