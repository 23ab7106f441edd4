package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import nl.dionsegijn.konfetti.xml.KonfettiView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {


    var appPreferences: AppPreferences? = null

    var orderProductDatabase: OrderProductAddonsDatabase? = null

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var cTimer: CountDownTimer? = null

    companion object {
        @SuppressLint("SimpleDateFormat")
        fun getCurrentDateStamp(): String {
            // The pattern uses the device default locale and time zone, giving for example
            // "05-03-2024".
            val sdf = SimpleDateFormat("dd-MM-yyyy")

            return sdf.format(Date())
        }

        @SuppressLint("SimpleDateFormat")
        fun getCurrentTimeStamp(): String {
            // 24-hour clock, so 3:07:09 PM comes out as "15:07:09".
            val sdf = SimpleDateFormat("HH:mm:ss")

            return sdf.format(Date())
        }
    }


    var orderId: Int? = null


    private fun paymentSuccessUpdate(razorPayId: String?) {
        // Counts down 60 seconds in 1-second ticks, storing the remaining whole seconds under
        // "timer_<orderId>" so the count survives leaving this screen; onFinish does nothing, so
        // the last stored value is whatever the final tick wrote.
        cTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {

            }

            override fun onTick(millisUntilFinished: Long) {

                // For example, 42750 ms left gives "42", because integer division drops the
                // fraction.
                timer = (millisUntilFinished / 1000).toString()
                appPreferences!!.setStr(
                        "timer_" + orderId.toString(),
                        timer
                )
            }


        }.start()

        val paymentStatusInput = PaymentStatusInput()
        // The order id sent to the server comes from the stored "App_ORDER_ID", not from the
        // orderId field that the navigation extras use.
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

                // A non-empty authorization header replaces the stored token even when the
                // response is not successful.
                val authToken = response.headers()["authorization"]
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr("USERTOKEN", authToken.toString())
                }
                // Only an HTTP success counts; any other status is reported back through
                // paymentFailedUpdate, while a transport failure in onFailure does nothing.
                if (response.isSuccessful) {
                    val dialog = Dialog(this@PreOrderPaymentSelection)
                    // The title feature has to be requested before setContentView, or the window
                    // rejects it.
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations =
                            R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // The image is started only when it is an AnimatedVectorDrawable; any other
                    // drawable is left static.
                    dialog.findViewById<ImageView>(R.id.success_image).drawable.apply {
                        if (this is AnimatedVectorDrawable) {
                            start()
                        }
                    }
                    val payment_success =
                            dialog.findViewById(R.id.payment_success) as RelativeLayout
                    val delivery_message =
                            dialog.findViewById(R.id.delivery_message) as AppCompatTextView
                    // The delivery message stays hidden in this flow; only the success panel is
                    // shown and the error panel is hidden.
                    delivery_message.visibility = View.GONE
                    val payment_error = dialog.findViewById(R.id.payment_error) as RelativeLayout

                    dialog.findViewById<KonfettiView>(R.id.viewKonfetti).start(Presets.parade())
                    payment_success.visibility = View.VISIBLE
                    payment_error.visibility = View.GONE
                    (dialog.findViewById(R.id.buttonHome) as AppCompatTextView).setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // Both buttons and the delayed handler repeat the same reset of cart,
                        // coupon, charges, note and upload state, so changing what is cleared
                        // means changing all three places.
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
                        // The timer extra is the latest tick value, so it reflects how many
                        // seconds had passed when the user tapped.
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
                    // Showing the dialog after the activity's window is gone throws; the error is
                    // printed and the rest of the flow still goes on.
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
                    // After 3 seconds this moves to tracking on its own, whether or not a button
                    // was tapped. Nothing cancels it, so a tap before then can lead to a second
                    // TrackMap start and a second analytics event.
                    val handler = Handler()
                    handler.postDelayed({
                        // This runs on the main looper of the thread that built the Handler, which
                        // is the callback thread here.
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
                    // A rejected status update turns into the failure path even though Razorpay
                    // reported success.
                    paymentFailedUpdate("Payment Failed")
                }
            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
            }
        })
    }

    override fun onPaymentError(code: Int, response: String?, p2: PaymentData?) {
        // The raw payment data is logged before the code is mapped, so the details are kept for
        // unmapped codes too.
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
        // Only codes 0, 2, 3 and 6 set a message; for any other code message stays null and this
        // non-null assertion throws.
        paymentFailedUpdate(message!!)
    }


}
