/*
 * Handles the Retrofit reply to a delivery-charges request for PickupDropScreen. Each response
 * first refreshes the stored user token. A successful response with a non-zero amount then shows
 * the bottom container and the total, stores the combined charge in preferences, and copies the
 * peak data onto the screen. A zero or missing amount, an unsuccessful status, or a failed call
 * instead shows a toast and hides the bottom container.
 */
package com.melviren.android.activity.pickupDrop

import android.view.View
import android.widget.Toast

import com.melviren.android.R
import com.melviren.android.model.all_products.deliverycharges.DeliveryCharges

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeliveryChargesCallback(private val screen: PickupDropScreen) :
    Callback<DeliveryCharges> {
    override fun onResponse(
        call: Call<DeliveryCharges>,
        response: Response<DeliveryCharges>
    ) {
        // The token is read before the status is checked, so error responses can also replace it.
        // A missing or empty header leaves the saved USERTOKEN unchanged.
        val authToken = response.headers()["authorization"]
        if (authToken != null && authToken != "")
            screen.appPreferences!!.setStr("USERTOKEN", authToken.toString())
        if (response.isSuccessful) {
            if (response.body()!!.amount != null && response.body()!!.amount != 0f) {
                screen.activityPickupDropAddressBinding.bottomContainer!!.visibility =
                    View.VISIBLE
                // The stored charge is amount plus peak charge, e.g. 40 + 10 gives 50; a null peak
                // charge counts as zero.
                screen.appPreferences!!
                    .setFloat("PICKUP_CHARGES", response.body()!!.amount!! + (response.body()!!.peakCharge ?: 0f))
                screen.activityPickupDropAddressBinding.total!!.visibility =
                    View.VISIBLE
                // The label is the amount symbol, a space, then the Float sum, so 40 and 10
                // display as the symbol followed by 50.0.
                screen.activityPickupDropAddressBinding.total!!.setText(
                    screen.resources
                        .getString(R.string.amount_symbol) + " " + (response.body()!!.amount!! +
                        (response.body()!!.peakCharge ?: 0f)
                    )
                )
                screen.peakCharge=response.body()!!.peakCharge ?: 0f
                screen.peakComment=response.body()!!.peakCommend!!.toString()
            } else {
                // A zero or absent amount is handled exactly like an unsuccessful status.
                screen.showCustomToast(
                    Toast(screen),
                    "No Service available for selection location",
                    screen
                )
                screen.activityPickupDropAddressBinding.bottomContainer!!.visibility =
                    View.GONE
            }

        } else {
            screen.showCustomToast(
                Toast(screen),
                "No Service available for selection location",
                screen
            )
            screen.activityPickupDropAddressBinding.bottomContainer!!.visibility =
                View.GONE
        }
    }

    /**
     * Retrofit calls this when no response arrives, for example on a network error. It shows a
     * different message from the one used for a bad response.
     */
    override fun onFailure(call: Call<DeliveryCharges>, t: Throwable) {
        screen.showCustomToast(
            Toast(screen),
            "Please check details again",
            screen
        )
        screen.activityPickupDropAddressBinding.bottomContainer!!.visibility =
            View.GONE
    }
}
