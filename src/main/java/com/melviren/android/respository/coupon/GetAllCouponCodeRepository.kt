/*
 * Fetches the coupon list for a shop at a given location and passes the result to observers
 * through one LiveData. getAllCouponCode builds the request and enqueues it. Its callback is the
 * only writer of the field that getAllCouponCodeLiveData exposes. Because LiveData replays its
 * latest value, an observer can subscribe before or after the call.
 */
package com.melviren.android.respository.coupon

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.couponoffer.CouponCodeDetails
import com.melviren.android.model.couponoffer.ServiceCouponOfferInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAllCouponCodeRepository {

    /**
     * Every call on this instance shares this field. If requests overlap, observers see whichever
     * response arrives last.
     */
    private val getAllCouponCodeLiveData = MutableLiveData<CouponCodeDetails>()

    fun getAllCouponCodeLiveData(): LiveData<CouponCodeDetails> {
        return getAllCouponCodeLiveData
    }

    fun getAllCouponCode(
            cont: Context,
            shopId: Int,
            latitude: String,
            longitude: String,
            userToken: String,
            appPreferences: AppPreferences
    ) {

        val serviceCouponOfferInput = ServiceCouponOfferInput()
        serviceCouponOfferInput.shopId = shopId
        serviceCouponOfferInput.latitude = latitude
        serviceCouponOfferInput.longitude = longitude

        val call =
                ApiUtils.apiService(cont).getServiceCouponDetails(
                        userToken,
                        serviceCouponOfferInput
                )
        call.enqueue(object : Callback<CouponCodeDetails> {
            override fun onResponse(
                    call: Call<CouponCodeDetails>,
                    response: Response<CouponCodeDetails>
            ) {
                // The header is read before the success check, so a refreshed token from an error
                // response is still saved. A missing or empty header leaves the stored token
                // alone.
                val newToken = response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                if (response.isSuccessful) {
                    // A successful response with no body posts nothing, so observers keep the
                    // previous value.
                    if (response.body() != null) {
                        getAllCouponCodeLiveData.postValue(response.body())
                    }
                } else {
                    // Null stands for both HTTP errors and network failures, so observers must
                    // treat it as no data.
                    getAllCouponCodeLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<CouponCodeDetails>, t: Throwable) {
                getAllCouponCodeLiveData.postValue(null)
            }
        })
    }
}
