/*
 * Retrieves popular coupons for a latitude and longitude and publishes the reply through one
 * LiveData. getPopularCouponsList enqueues the request and returns at once. The callback saves any
 * non-empty "authorization" header value under "USERTOKEN" before deciding on success, then posts
 * the body or null. Results reach callers only by observing getPopularCouponsListLiveData.
 */
package com.melviren.android.respository.home.allDetails

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.model.all_products.spotlightres.SpotlightInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPopularCouponsListRepository {

    /**
     * One holder serves every call. A later reply overwrites an earlier one, and a null value
     * tells observers the last request failed.
     */
    private val getPopularCouponsListLiveData= MutableLiveData<GetSpotlightDetails>()

    fun getPopularCouponsList(cont:Context, latitude:String,longitude:String,userToken:String,appPreferences: AppPreferences) {
        val servicesInput= SpotlightInput()
        servicesInput.latitude= latitude
        servicesInput.longitude= longitude

        ApiUtils.apiService(cont).getCoupons(userToken,servicesInput)
            .enqueue(object : Callback<GetSpotlightDetails> {
                override fun onResponse(call: Call<GetSpotlightDetails>, response: Response<GetSpotlightDetails>) {
                    // The server may hand back a refreshed token in the response headers
                    val token: String? = response.headers()["authorization"]

                    // Because this check precedes isSuccessful, error responses can also update
                    // the stored token. A null or empty header skips the save.
                    if (token != null && token != "") {
                        appPreferences.setStr("USERTOKEN", token.toString())

                    }

                    if (response.isSuccessful) {
                        // A 2xx reply without a body posts nothing, so the previous coupons remain
                        // visible to observers.
                        if (response.body() != null) {
                            getPopularCouponsListLiveData.postValue(response.body())
                        }
                    } else {
                        getPopularCouponsListLiveData.postValue(null)
                    }
                }

                // Exceptions during the call, such as connection or parsing errors, post null, so
                // observers see them the same way as an error status.
                override fun onFailure(call: Call<GetSpotlightDetails>, t: Throwable) {
                    getPopularCouponsListLiveData.postValue(null)
                }
            })
    }

    fun getPopularCouponsListLiveData(): LiveData<GetSpotlightDetails>{
        return getPopularCouponsListLiveData
    }


}
