/*
 * getPaymentMode puts the location and total into a PaymentModeInput and sends it through the API
 * service's getPaymentStatus call. The Retrofit callback then writes the outcome into the single
 * MutableLiveData that getPaymentModeLiveData exposes. Every call posts into that same LiveData,
 * so observers see whichever answer was posted last. The callback also stores any new
 * authorization header under USERTOKEN in AppPreferences.
 */
package com.melviren.android.respository.appcontrol

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.model.payment_mode.PaymentModeInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the payment modes offered for a location and order total (get_payment_mode.php) and
 * publishes them through one LiveData; observers get null on an HTTP error or a network failure.
 */
class GetPaymentModeRepository {

    /**
     * Set only with postValue, so the callback can update it from a thread other than the main
     * one.
     */
    private val paymentModeLiveData = MutableLiveData<PaymentModeDetails>()

    fun getPaymentModeLiveData(): LiveData<PaymentModeDetails> {
        return paymentModeLiveData
    }

    fun getPaymentMode(
            cont: Context,
            userToken: String,
            latitude: String,
            longitude: String,
            total: String,
            appPreferences: AppPreferences
    ) {
        val paymentModeInput = PaymentModeInput()
        paymentModeInput.userLatitude = latitude
        paymentModeInput.userLongitude = longitude
        paymentModeInput.total = total

        // enqueue returns at once; the caller gets the result only through the LiveData.
        ApiUtils.apiService(cont).getPaymentStatus(userToken, paymentModeInput)
                .enqueue(object : Callback<PaymentModeDetails> {
                    override fun onResponse(
                            call: Call<PaymentModeDetails>,
                            response: Response<PaymentModeDetails>
                    ) {
                        // A refreshed token in the header is kept even when the response is an
                        // error.
                        val newToken = response.headers()["authorization"]
                        // A missing or empty header leaves the stored token as it was.
                        if (newToken != null && newToken != "") {
                            appPreferences.setStr("USERTOKEN", newToken.toString())
                        }
                        if (response.isSuccessful) {
                            // A successful response with no body posts nothing, so observers keep
                            // the previous value.
                            if (response.body() != null) {
                                paymentModeLiveData.postValue(response.body())
                            }
                        } else {
                            paymentModeLiveData.postValue(null)
                        }
                    }

                    override fun onFailure(call: Call<PaymentModeDetails>, t: Throwable) {
                        paymentModeLiveData.postValue(null)
                    }
                })
    }
}
