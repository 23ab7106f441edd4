/*
 * Counts down 60 seconds in one-second ticks and saves the remaining seconds on the selection and
 * under a per-order preference key.
 */
package com.melviren.android.activity.checkout

import android.os.CountDownTimer

import com.melviren.android.utils.AppPreferences

class CashOnDeliveryTimer(
    private val selection: PaymentSelection,
    private val appPreferences: AppPreferences?
) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates; for example, 42,500 ms left gives "42".
        selection.timer = (millisUntilFinished / 1000).toString()
        appPreferences!!.setStr("timer_" + selection.orderId, selection.timer)
    }

    override fun onFinish() {}
}
