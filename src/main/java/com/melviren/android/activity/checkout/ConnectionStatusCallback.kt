/*
 * Reacts to every connectivity report, whatever its Boolean value, by hiding the continue button
 * and calling checkGenerateHash on the UI thread.
 */
package com.melviren.android.activity.checkout

import android.view.View

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

class ConnectionStatusCallback(private val selection: PaymentSelection) :
    ConnectionCallback {
    override fun hasActiveConnection(hasActiveConnection: Boolean) {
        selection.runOnUiThread {
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.GONE
            selection.checkGenerateHash()
        }
    }
}
