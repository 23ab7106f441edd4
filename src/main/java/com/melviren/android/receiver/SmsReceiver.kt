/*
 * Turns each SMS Retriever broadcast into one call on the listener set through setOTPListener,
 * with the status extra choosing between the message, timeout and error callbacks. Broadcasts with
 * another action, without extras or without a status are dropped.
 */
package com.melviren.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the whole message text to the listener, which
 * takes the OTP out of it. A retriever timeout and the error statuses are reported separately.
 */
class SmsReceiver : BroadcastReceiver() {

    /**
     * Null until setOTPListener is called, and while it is null every result is dropped.
     */
    private var otpListener: OTPReceiveListener? = null

    fun setOTPListener(otpListener: OTPReceiveListener?) {
        this.otpListener = otpListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
            // Status codes other than the five listed produce no callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Null if the extra is missing, and passed on to the listener as is.
                    val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    otpListener?.onOTPReceived(message)
                }
                CommonStatusCodes.TIMEOUT -> otpListener?.onOTPTimeOut()
                CommonStatusCodes.API_NOT_CONNECTED -> otpListener?.onOTPReceivedError("API NOT CONNECTED")
                CommonStatusCodes.NETWORK_ERROR -> otpListener?.onOTPReceivedError("NETWORK ERROR")
                CommonStatusCodes.ERROR -> otpListener?.onOTPReceivedError("SOMETHING WENT WRONG")
            }
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String?)

        fun onOTPTimeOut()

        fun onOTPReceivedError(error: String?)
    }
}
