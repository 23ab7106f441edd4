/*
 * Sends three broadcasts straight to SmsReceiver's onReceive and records what its
 * OTPReceiveListener hears. The three are a success with a message, a timeout, and a success under
 * another action. The listener gets the whole message text rather than an extracted code, a
 * timeout reaches onOTPTimeOut, and the third broadcast produces no call.
 */
package com.melviren.android.receiver

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmsReceiverTest {

    private val calls = ArrayList<String>()
    private val listener = object : SmsReceiver.OTPReceiveListener {
        override fun onOTPReceived(otp: String?) { calls.add("otp:$otp") }
        override fun onOTPTimeOut() { calls.add("timeout") }
        override fun onOTPReceivedError(error: String?) { calls.add("error") }
    }

    /**
     * Builds the intent as the SMS Retriever broadcasts it: the retrieved action with a Status
     * extra and the message text, which may be null.
     */
    private fun broadcast(statusCode: Int, message: String?): Intent =
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun retrievedSmsGoesWholeToTheListenerAndATimeoutIsReportedAsSuch() {
        val receiver = SmsReceiver()
        receiver.setOTPListener(listener)
        val context = RuntimeEnvironment.getApplication()

        receiver.onReceive(context, broadcast(CommonStatusCodes.SUCCESS, "<#> Your OTP is 4821 tWb2i4nE+w9"))
        receiver.onReceive(context, broadcast(CommonStatusCodes.TIMEOUT, null))
        // Another action is not the retriever's broadcast.
        receiver.onReceive(context, Intent("other").putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)))

        // No "error" entry is expected, since no broadcast carries an error status.
        assertEquals(listOf("otp:<#> Your OTP is 4821 tWb2i4nE+w9", "timeout"), calls)
    }
}
