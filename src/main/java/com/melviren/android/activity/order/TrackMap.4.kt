package com.melviren.android.activity.order

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.model.trackorder.TrackSingleGetOrder
import com.razorpay.PaymentResultWithDataListener
import java.text.SimpleDateFormat
import java.util.Date

class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {

    lateinit var activitySingleOrderDetailsBinding: ActivitySingleOrderDetailsBinding

    private var cTimer1: CountDownTimer? = null

    // Shows the remaining preparation time, counted from the moment the order was accepted,
    // or hides the timer layout when there is nothing left to count down.
    private fun callPrepTimer(body: TrackSingleGetOrder) {
        if (body.accepted_time != null && body.shop!!.preparation_time != null) {
            var df: SimpleDateFormat? = null

            df = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val date = Date()

            // accepted_time is in seconds; multiplied by 1000 to build a Date in milliseconds. The
            // Long literal keeps the product from overflowing Int.
            val time = body.accepted_time!! * 1000L
            val login_time = df!!.format(Date(time))

            val start_time = login_time

            var end_time: String? = null

            end_time = df.format(date)


            // Both times pass through the same format, so difftime1 compares whole-second strings;
            // the result is used as minutes against preparation_time.
            val diffintmin = difftime1(
                start_time, end_time
            )

            activitySingleOrderDetailsBinding.timerLayout.visibility = View.VISIBLE

            // A negative difference means the accepted time is ahead of the device clock, so no
            // countdown is shown.
            if (diffintmin >= 0) {
                // Example: preparation_time 20, diffintmin 5 gives 15 * 60 * 1000 = 900000 ms.
                var totalTimeCountInMilliseconds =
                    (body.shop!!.preparation_time!! - diffintmin) * 60 * 1000L

                if (body.shop!!.preparation_time!! - diffintmin > 0) {
                    // Cancel any running timer first so repeated calls never leave two timers
                    // updating the same layout.
                    cTimer1?.cancel()
                    cTimer1 = PrepCountDownTimer(totalTimeCountInMilliseconds, this, body)
                    cTimer1?.start()
                } else {
                    activitySingleOrderDetailsBinding.timerLayout.visibility = View.GONE
                }


            } else {
                activitySingleOrderDetailsBinding.timerLayout.visibility = View.GONE
            }


        } else {
            activitySingleOrderDetailsBinding.timerLayout.visibility = View.GONE
        }
    }

}
