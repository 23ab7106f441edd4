/*
 * Counts down 60 seconds in one-second ticks, keeping the remaining whole seconds as text on the
 * activity and in preferences under "timer_" plus the order id.
 */
package com.melviren.android.activity.checkout

import android.os.CountDownTimer
import com.melviren.android.utils.AppPreferences

class WalletOrderCountDownTimer(private val activity: CartListActivity, private val appPreferences: AppPreferences?, private val orderId: Int) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 45500 ms left gives "45".
        activity.timer = ("" + millisUntilFinished / 1000)
        appPreferences!!.setStr("timer_" + orderId, activity.timer)
    }

    override fun onFinish() {
    }
}
