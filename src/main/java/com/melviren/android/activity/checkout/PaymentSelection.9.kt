/*
 * Reports a failed payment to the backend for the order whose ids sit in AppPreferences and, once
 * the server accepts the report, shows a full-screen dialog offering retry, cash on delivery or a
 * return home. paymentFailedUpdate builds a PaymentStatusInput from stored preferences and sends
 * it asynchronously through Retrofit. The callback stores any refreshed auth token, restores the
 * screen's controls and then builds the dialog. The dialog's handlers share the activity's
 * preferences, analytics objects, order database and total amount, and these fields are
 * dereferenced with !!, so they must be set before any payment result arrives.
 */
package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing PaymentResultWithDataListener lets the Razorpay SDK deliver checkout results to
 * this activity. The retry button restarts Razorpay checkout with the same stored order id.
 */
class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    private lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding
    private var appPreferences: AppPreferences? = null

    private var logger: AppEventsLogger? = null
    /**
     * Nullable total, starting at zero. Retry passes its toString() form, so 249.5f becomes
     * "249.5" and null becomes "null". Cash on delivery runs only while the total is neither null
     * nor 0f.
     */
    private var overallTotalAmount: Float? = 0.0f
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * A single Facebook parameter bundle is reused for every event, and each logging site
     * overwrites its date and time keys before logging.
     */
    private var paramsfb: Bundle? = null
    private var bundle: Bundle? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Reports the failed payment to the server, then shows the payment error dialog
    fun paymentFailedUpdate(failure_message: String) {
        // Status 0 marks the payment as failed. The failure text comes from the caller, and the
        // Razorpay payment id is sent as an empty string.
        val predicate = PaymentStatusInput()
        // getInt(...)!! throws if the preference yields null, so an order id and a user id must
        // already be stored.
        predicate.setOrderid(appPreferences!!.getInt("App_ORDER_ID")!!)
        predicate.setUserId(appPreferences!!.getInt("USERID")!!)
        predicate.setStatus(0)
        predicate.setFailedMsg(failure_message)
        // toString() on a null preference yields the text "null" in Kotlin, and that text is what
        // gets sent.
        predicate.setRazorpayOrderId(appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString())
        predicate.setRazorPayId("")

        val mAPIService: APIService = ApiUtils.apiService(this@PaymentSelection)
        val call: Call<StatusMessage>? = mAPIService.paymentStatusUpdate(
            appPreferences!!.getStr("USERTOKEN").toString(), predicate
        )
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, so they can touch views directly.
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: Response<StatusMessage>
            ) {
                // The server may return a new token in the authorization header. A missing or
                // empty header keeps the stored token.
                val authToken: String? = response.headers().get("authorization")
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr("USERTOKEN", authToken.toString())
                }
                // Only a successful HTTP response leads to the dialog. Any other response just
                // restores the loading and continue controls.
                if (response.isSuccessful) {
                    findViewById<LinearLayout>(R.id.loading_screen)!!
                        .visibility = View.GONE
                    activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE

                    // Clears the locally saved order products before the dialog opens. The retry
                    // and home handlers clear them again.
                    orderProductDatabase!!.deleteAll()
                    val dialogPayment = Dialog(this@PaymentSelection)
                    // requestFeature must run before setContentView, because Android rejects
                    // window features once content has been added.
                    dialogPayment.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialogPayment.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogPayment.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialogPayment.setContentView(R.layout.dialog_payment_status)
                    dialogPayment.setCancelable(false)
                    // setLayout runs after setContentView so the window fills the screen. The
                    // transparent background lets the layout draw the whole surface.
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
                    // The layout holds both a success panel and an error panel. Only the error
                    // panel is shown, and its text comes from a string resource rather than from
                    // failure_message.
                    successDialog.visibility = View.GONE
                    failedDialog.visibility = View.VISIBLE
                    failMessage.text =
                        resources.getString(R.string.order_failure)
                    // The Facebook event carries date and time parameters, while the Firebase
                    // event of the same name carries none.
                    paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger!!.logEvent("payment_error", paramsfb)
                    mFirebaseAnalytics!!.logEvent("payment_error", null)

                    buttonRetry.text = "Try Again"
                    // Retry clears the order products, closes the dialog, and restarts payment
                    // using the order id from preferences and the current total.
                    buttonRetry.setOnClickListener { v: View? ->
                        orderProductDatabase!!.deleteAll()
                        if (dialogPayment != null && dialogPayment.isShowing)
                            dialogPayment.dismiss()
                        startRazorPayPayment(
                            appPreferences!!.getInt("App_ORDER_ID")
                                .toString(), overallTotalAmount.toString()
                        )
                    }
                    // Cash on delivery is hidden when OPT is null or empty, when OPT is "1", and
                    // when OPT is "0" with Delivery_Type "0" or "1". For example, OPT "0" with
                    // Delivery_Type "2" leaves the button visible.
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
                    // The click listener is attached even when the button is hidden. With a total
                    // of 0f, the handler shows the toast instead of placing a cash-on-delivery
                    // order.
                    dialogPayment.findViewById<View>(R.id.buttonCOD).setOnClickListener { v: View? ->
                        if (dialogPayment != null && dialogPayment.isShowing)
                            dialogPayment.dismiss()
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
                    // Going home logs a cancel event and clears the order products. It then resets
                    // the coupon, pickup, charge, note and upload preferences so the next checkout
                    // starts empty, with charges stored as "0".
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
                        // finish() removes this screen from the back stack, and the slide
                        // animation applies to the transition into HomeMainScreen.
                        val iHomeActivity = Intent(this@PaymentSelection, HomeMainScreen::class.java)
                        startActivity(iHomeActivity)
                        finish()
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    // show() can throw BadTokenException when the activity no longer has a valid
                    // window. Such failures are printed and the dialog is skipped; the catches run
                    // from the most specific exception type to the most general.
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
                    // On an unsuccessful response no dialog appears, and the user can press
                    // continue again.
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

    /**
     * Each call builds a new SimpleDateFormat, using the default locale and time zone, so no
     * formatter instance is shared between threads.
     */
    companion object {
        /**
         * Returns today's date as two-digit day, two-digit month and four-digit year, separated by
         * hyphens.
         */
        fun getCurrentDateStamp(): String {
            val currentDate = SimpleDateFormat("dd-MM-yyyy")
            val curDate = currentDate.format(Date())
            return curDate.toString()
        }

        /**
         * Returns the current time as 24-hour hours, minutes and seconds, separated by colons.
         */
        fun getCurrentTimeStamp(): String {
            val currentDate = SimpleDateFormat("HH:mm:ss")
            val curDate = currentDate.format(Date())
            return curDate.toString()
        }
    }
}
