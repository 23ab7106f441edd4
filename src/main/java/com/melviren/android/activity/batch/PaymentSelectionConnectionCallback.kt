package com.melviren.android.activity.batch

import android.view.View
import android.widget.Toast
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

/**
 * Reacts to a report of an active connection by hiding the continue button and, if a payment type is already
 * chosen, starting the upload; otherwise it asks for one.
 */
class PaymentSelectionConnectionCallback(
    private val selection: BatchPickupDropPaymentSelection
) : ConnectionCallback {

    override fun hasActiveConnection(hasActiveConnection: Boolean) {
        // Posted to the UI thread because the callback may arrive off the main thread and it
        // touches views.
        selection.runOnUiThread {
            if (!hasActiveConnection) return@runOnUiThread
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.GONE
            if (selection.variable != null) {
                selection.startUploadProcess(selection.variable!!)
            } else {
                selection.showCustomToast(
                    Toast(selection),
                    "Please select Payment Type", selection
                )
            }
        }
    }
}
