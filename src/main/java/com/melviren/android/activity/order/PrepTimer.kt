/*
 * Counts down preparation time in one-second ticks on the order details screen, then shows the
 * shop's preparation time as exceeded when the countdown ends.
 */
package com.melviren.android.activity.order

import android.os.CountDownTimer
import com.melviren.android.model.trackorder.TrackSingleGetOrder
import java.util.concurrent.TimeUnit

class PrepTimer(millisInFuture: Long, private val trackMap:TrackMap,private val body: TrackSingleGetOrder): CountDownTimer(millisInFuture,1000) {

    override fun onTick(millisUntilFinished: Long) {

        // Minutes are truncated, so 125000 ms shows as 2 min.
        val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val sec = millisUntilFinished / 1000 % 60
        trackMap.activitySingleOrderDetailsBinding.prepTimer.text ="$min min"

    }

    override fun onFinish() {
        trackMap.activitySingleOrderDetailsBinding.prepTimer.text = "Exceed than ${body.shop!!.preparation_time} min"

    }
}
