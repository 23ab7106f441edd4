package com.melviren.android.activity.order

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.melviren.android.R
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.utils.AppPreferences
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {

    private lateinit var appPreferences: AppPreferences

    fun startRazorPayPayment(order_id: String ?, TXN_AMOUNT: String ?) {

        // Saved before the network call because onPaymentSuccess receives only the Razorpay ids,
        // and paymentSuccessUpdate reads the app order id back from preferences.
        appPreferences.setStr("App_ORDER_ID", order_id)

        val serviceRazorPay = RazorPayInput()
        // Both arguments are asserted non-null; a null order id or amount throws before any
        // request is sent.
        serviceRazorPay.orderId = order_id!!
        serviceRazorPay.amount = TXN_AMOUNT!!

        val callRazorPay = ApiUtils.apiService(this)
            .generateOrderIdRazorPay(appPreferences.getStr("USERTOKEN").toString(), serviceRazorPay)
        callRazorPay!!.enqueue(object : Callback<RazorPayDetails> {
            override fun onResponse(
                call: Call<RazorPayDetails>,
                response: Response<RazorPayDetails>
            ) {

                val head = response.headers()
                val newToken = head.get("authorization")
                // Every response may carry a refreshed token in the authorization header; it
                // replaces USERTOKEN before the body is checked, so later calls use it even when
                // this one failed.
                if (newToken != null && newToken!= ""){
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }

                if (response.isSuccessful) {
                    val updateMessage = response.body()
                    // A successful response with a null body throws here on the network callback;
                    // the order id is only stored and Checkout only opened when this id is
                    // non-empty.
                    val razor_order_id = updateMessage!!.id.toString()
                    if (razor_order_id!= ""){
                        // Kept so paymentSuccessUpdate can send the Razorpay order id alongside
                        // the payment id for the status update.
                        appPreferences.setStr("RAZORPAY_ORDER_ID", razor_order_id.toString())

                        val activity: Activity = this@TrackMap
                        val co = Checkout()
                        co.setImage(R.mipmap.ic_launcher_round)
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
                            // Checkout expects the amount in currency subunits, so the rupee
                            // string is scaled by 100: "249.50" becomes 24950.0. A non-numeric
                            // TXN_AMOUNT throws NumberFormatException here, which the generic
                            // catch below swallows, so no payment sheet opens and no failure
                            // dialog is shown.
                            options.put("amount", amountINR.toFloat() * 100)//pass amount in currency subunits
                            val notes = JSONObject()
                            notes.put("order_id", ""+order_id)
                            options.put("notes",notes)
                            val prefill = JSONObject()
                            prefill.put("name", appPreferences.getStr("USERNAME"))
                            prefill.put("email", appPreferences.getStr("USEREMAIL"))
                            // The stored mobile number has its country prefix stripped before
                            // prefill; a missing USERMOBILE throws here and the catch below
                            // suppresses it.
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
                            // Allows up to 4 retries inside the Checkout sheet before
                            // onPaymentError is reported.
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
                            co.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        paymentFailedUpdate("Payment Failed")
                    }

                }else{
                    paymentFailedUpdate("Payment Failed")
                }
            }


            // A transport failure is ignored: no dialog appears and the order id saved above stays
            // in preferences.
            override fun onFailure(call: Call<RazorPayDetails>, t: Throwable) {

            }
        })

    }

    /**
     * Called by Checkout after a completed payment; the server status update is posted to the UI
     * thread because it ends by building a dialog.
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

    private fun paymentSuccessUpdate(razor_pay_id: String) {
        val serviceStatus = PaymentStatusInput()
        // The order id was stored with setStr in startRazorPayPayment but is read back with getInt
        // here; both calls must agree on one type for this value to come back.
        serviceStatus.orderid = appPreferences.getInt("App_ORDER_ID")!!
        serviceStatus.userId = appPreferences.getInt("USERID")!!
        // Status 6 marks the order as paid on the server.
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
                    // The loading overlay is hidden only when the status update succeeds.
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

                        // Clears the cart, coupon, pickup and note state of the finished order so
                        // the next order starts from defaults. Image_Upload is cleared twice with
                        // the same value.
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

                        // The activity closes only after the state is cleared, then slides out to
                        // the left.
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }

                    val buttonTrack = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                    // The track button is hidden on this success dialog, leaving Home as the only
                    // way out, since the dialog is not cancelable.
                    buttonTrack.visibility = View.GONE
                    try {
                        // show can throw BadTokenException if the activity window is already gone
                        // when the callback arrives; that is logged instead of crashing.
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
                    paymentFailedUpdate("Payment Failed")
                }


            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
            }

        })

    }

    override fun onPaymentError(code: Int, response: String?, p2: PaymentData?) {
        Log.e("Failed", p2.toString())
        try {

                var message: String? = null
                // Only codes 0, 2, 3 and 6 get a message. Any other code leaves message null, the
                // assertion below throws, and the catch hides it, so no failure dialog is shown.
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
     * One layout serves both outcomes: the success panel is hidden and the error panel shows the
     * given text. Try Again only dismisses the dialog and does not restart payment.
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
        retry_btn.setOnClickListener {
            if (dialog.isShowing()) {
                dialog.dismiss()
            }
        }
        // The cash-on-delivery and back-home buttons are hidden, so Try Again is the only control.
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
