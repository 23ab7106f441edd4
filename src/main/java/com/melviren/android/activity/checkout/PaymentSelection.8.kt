package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import java.text.SimpleDateFormat
import java.util.Date

import nl.dionsegijn.konfetti.xml.KonfettiView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    companion object {
        /***************** get current date and time *****************/
        fun getCurrentDateStamp(): String {
            // Formats the current date as day-month-year with two-digit fields, using the device's
            // default time zone.
            val sdf = SimpleDateFormat("dd-MM-yyyy");
            return sdf.format(Date());
        }

        /**
         * Formats the current time on a 24-hour clock, in hours, minutes and seconds.
         */
        fun getCurrentTimeStamp(): String {
            val time = SimpleDateFormat("HH:mm:ss");
            return time.format(Date());
        }
    }

    // Main Layout
    private lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding
    private var appPreferences: AppPreferences? = null
    private var orderId: Int? = null

    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    private var bundle: Bundle? = null

    private var cTimer: CountDownTimer? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var logger: AppEventsLogger? = null


    /*-------------------------------payment status update after pay-------------------------------*/
    private fun paymentSuccessUpdate(razorPayId: String?) {
        /******timer*******/
        cTimer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down. For example, 45300 ms left gives "45".
                timer = (millisUntilFinished / 1000).toString()
                // Each tick is persisted under a per-order key such as "timer_12", so the
                // remaining time outlives this screen.
                appPreferences!!.setStr("timer_" + orderId.toString(), timer)

            }

            override fun onFinish() {
            }
        }
        cTimer!!.start()

        val jsonObject: PaymentStatusInput = PaymentStatusInput()
        // The server is sent the order id kept in preferences, not the orderId field used for the
        // timer key and the tracking extra.
        jsonObject.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        jsonObject.userId = appPreferences!!.getInt("USERID")!!
        // Status 1 marks success. Failures go through paymentFailedUpdate instead.
        jsonObject.status = 1
        jsonObject.failedMsg = "Payment Success"
        jsonObject.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        jsonObject.razorPayId = razorPayId
        // The token is read when the request is built. A newer token from this response only
        // applies to later calls.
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
                // The header is read before the success check, so a rotated token is saved even
                // when the status update itself is rejected.
                val authToken: String? = response.headers().get("authorization")
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr(
                        "USERTOKEN",
                        authToken.toString()
                    )
                }
                // Only a 2xx reply clears the cart and shows the success dialog. Any other reply
                // is reported as a failed payment.
                if (response.isSuccessful) {
                    val ll_loading: LinearLayout? = findViewById(R.id.loading_screen)
                    ll_loading!!.visibility = View.GONE
                    val checkout_continue: AppCompatTextView? = activityPaymentSelectionLayoutBinding.continueButton
                    checkout_continue!!.visibility = View.VISIBLE
                    // The cart rows are cleared as soon as the server confirms, and again when
                    // either dialog button is pressed.
                    orderProductDatabase!!.deleteAll()
                    val dialog = Dialog(this@PaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.window!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                    // The dialog cannot be cancelled, so the user must leave through Home or
                    // Track, and both of those reset the checkout state.
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    )
                    val success_image = dialog.findViewById<ImageView>(R.id.success_image)
                    val image = success_image!!.drawable
                    // The animation only starts if the image resource is an animated vector. Any
                    // other drawable is shown as it is.
                    if (image is AnimatedVectorDrawable) {
                        image.start()
                    }
                    val layout_success =
                        dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    val dialog_message =
                        dialog.findViewById<AppCompatTextView>(R.id.delivery_message)

                    val konfettiView = dialog.findViewById<KonfettiView>(R.id.viewKonfetti)
                    konfettiView.start(Presets.parade())

                    // STORE_PREP_TIME is inserted as stored, so the text shows whatever string was
                    // saved earlier, in minutes.
                    dialog_message.text =
                        "your items will be prepared within " + appPreferences!!.getStr("STORE_PREP_TIME") + " mins"
                    val layout_error =
                        dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    layout_success!!.visibility = View.VISIBLE
                    layout_error!!.visibility = View.GONE
                    val back_to_home = dialog.findViewById<AppCompatTextView>(R.id.buttonHome)
                    // Pressing Home logs the click to both analytics services, then resets every
                    // checkout preference to its empty or zero value, so the next order starts
                    // with no coupon, pickup, charges or notes.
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
                        // The charges are reset to the string "0", not to empty, so later code
                        // that reads them as numbers still gets a value.
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        val intent = Intent(this@PaymentSelection, HomeMainScreen::class.java)
                        startActivity(intent)
                        finish()
                        // The transition is set right after finish, so it animates the change to
                        // the next screen.
                        this@PaymentSelection.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    val track_order = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                    // Tracking does the same reset as Home, but also hands over the order id and
                    // the current countdown value.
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
                    // The reply can arrive after the activity has gone to the background or
                    // closed. Showing the dialog then can throw, so any failure is logged and the
                    // dialog is skipped.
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
                    paymentFailedUpdate("Payment Failed")
                }
            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {}
        })
    }

    /**
     * This Razorpay callback turns the known error codes into readable text before reporting the
     * failure: 0 means cancelled, 2 a network error, 3 bad options, and 6 no TLS 1.1 or 1.2
     * support.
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
}
