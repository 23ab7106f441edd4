/*
 * Reacts to connectivity reports for the pickup-and-drop payment screen: once a connection is
 * active, it hides the continue button on the UI thread and either starts the upload with the
 * chosen payment type or asks the user to pick one.
 */
package com.melviren.android.activity.pickupDrop

import android.view.View
import android.widget.Toast
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

class PaymentSelectionConnectionCallback(private val selection: PickupDropPaymentSelection) : ConnectionCallback {

    /**
     * The steps run only when the flag is true; a lost connection does nothing.
     */
    override fun hasActiveConnection(hasActiveConnection: Boolean) {
        if (!hasActiveConnection) return
        selection.runOnUiThread {
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility = View.GONE
            // The payment type goes to the upload as a string; with nothing chosen, only a toast
            // appears and the button stays hidden.
            if (selection.variable != null) {
                selection.startUploadProcess(selection.variable.toString())
            } else {
                selection.showCustomToast(Toast(selection),"Please select Payment Type",selection)
            }
        }
    }
}
