package com.melviren.android.activity.checkout

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener

class PaymentSelection : AppCompatActivity(),
    PaymentResultWithDataListener {

    var logger: AppEventsLogger? = null
    var paramsfb: Bundle? = null

    var bundle: Bundle? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    var overallTotalAmount: Float? = null

    private var appPreferences: AppPreferences? = null
    private var token: String? = null


    // Logs the analytics events for the chosen payment option and starts its payment flow
    private fun startUploadProcess(paymentType: String?, overallTotalAmount: Float?) {
        // Matching is on exact strings. A null or unknown label falls to the "Select option"
        // toast.
        when (paymentType) {
            "Cash On Delivery" -> {
                // paramsfb, logger, bundle, mFirebaseAnalytics and appPreferences must be set
                // before this runs, or the !! calls throw.
                paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                // A null amount is logged as the text "null".
                paramsfb!!.putString("cash", overallTotalAmount.toString())
                logger!!.logEvent("click_placeorder", paramsfb)

                bundle!!.putString("cash", overallTotalAmount.toString())
                mFirebaseAnalytics!!.logEvent("click_placeorder", bundle)

                // The same bundle still holds the "cash" key from the event above, so
                // ADD_PAYMENT_INFO carries both "cash" and "payment_type".
                bundle!!.putString("payment_type", "Cash On Delivery")
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)

                // TAKE_AWAY is reset to "0" before the order starts, so this is a delivery order.
                appPreferences!!.setStr("TAKE_AWAY", "0")

                // This checks the field, not the parameter. The parameter only feeds the logged
                // "cash" value. A null or 0f field stops the order with a toast.
                if (this.overallTotalAmount == null || this.overallTotalAmount == 0f) {    //  Overall amount should not be empty
                    showCustomToast(Toast(this), "Overall Total Amount is Empty", this)
                } else {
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

                bundle!!.putString("payment_type", resources.getString(R.string.online_payment))
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)

                // Unlike cash on delivery, no amount check happens here before the online flow
                // starts.
                appPreferences!!.setStr("TAKE_AWAY", "0")
                OnlinePaymentDetails(paymentType)
            }
            "Stripe" -> showCustomToast(Toast(this), "Coming Soon", this)
            "PayU" -> showCustomToast(Toast(this), "Coming Soon", this)
            "UPI" -> showCustomToast(Toast(this), "Coming Soon", this)
            "Paytm" -> showCustomToast(Toast(this), "Coming Soon", this)
            else -> showCustomToast(Toast(this), "Select option", this)
        }
    }
}
