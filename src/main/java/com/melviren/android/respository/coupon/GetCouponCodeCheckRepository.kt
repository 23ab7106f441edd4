/*
 * Asks the server whether a coupon code applies at a given shop and publishes the single-coupon
 * answer through one LiveData. getCouponCodeCheck sends only the shop id and code, then enqueues
 * the call. Its callback is the only writer of the field that getCouponCodeCheckLiveData returns.
 */
package com.melviren.android.respository.coupon

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.couponoffer.ServiceCouponOfferInput
import com.melviren.android.model.couponoffer.SingleCouponCodeDetails
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCouponCodeCheckRepository {

    /**
     * Holds the latest check result. Each new check overwrites it, and an observer that attaches
     * later receives that last value at once.
     */
    private val getCouponCodeCheckLiveData = MutableLiveData<SingleCouponCodeDetails>()

    fun getCouponCodeCheckLiveData(): LiveData<SingleCouponCodeDetails> {
        return getCouponCodeCheckLiveData
    }

    fun getCouponCodeCheck(
            cont: Context,
            shopId: Int,
            couponCode: String,
            userToken: String,
            appPreferences: AppPreferences
    ) {

        val serviceCouponOfferInput = ServiceCouponOfferInput()
        serviceCouponOfferInput.shopId = shopId
        serviceCouponOfferInput.couponCode = couponCode

        val call =
                ApiUtils.apiService(cont).getCouponCheckDetails(userToken, serviceCouponOfferInput)
        call.enqueue(object : Callback<SingleCouponCodeDetails> {
            override fun onResponse(
                    call: Call<SingleCouponCodeDetails>,
                    response: Response<SingleCouponCodeDetails>
            ) {
                // The token header is stored under "USERTOKEN" whatever the status code, so later
                // requests that read that preference use the newest token.
                val newToken = response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                // Non-2xx responses post null. A 2xx response without a body leaves the previous
                // result in place.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        getCouponCodeCheckLiveData.postValue(response.body())
                    }
                } else {
                    getCouponCodeCheckLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<SingleCouponCodeDetails>, t: Throwable) {
                // Network or parsing failures also post null, so observers cannot tell a failure
                // from an HTTP error by this value.
                getCouponCodeCheckLiveData.postValue(null)
            }
        })
    }
}
