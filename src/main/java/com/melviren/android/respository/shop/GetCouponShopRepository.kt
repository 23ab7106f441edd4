/*
 * Sends latitude, longitude and a coupon id, together with the user token, to the API's coupon
 * shop request and posts the reply to a LiveData that callers read from getCouponShopLiveData.
 * Every call posts asynchronously to the same LiveData and replaces any earlier value. Observers
 * get null when the call fails or returns an error status, so they must handle null even though
 * the type parameter is non-null.
 */
package com.melviren.android.respository.shop

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.couponoffer.CouponOfferInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCouponShopRepository {

    /**
     * The LiveData is created once per repository and shared by every call. Results of overlapping
     * requests therefore overwrite each other in the order they arrive.
     */
    private val getCouponShopLiveData = MutableLiveData<GetNearByDetails1>()

    fun getCouponShop(cont: Context, latitude: String, longitude: String, coupon_id: Int,userToken: String, appPreferences: AppPreferences) {
        val input = CouponOfferInput()
        input.latitude = latitude
        input.longitude = longitude
        input.couponId = coupon_id
        val apiService = ApiUtils.apiService(cont)
        val call = apiService.getCouponShopDetails(userToken,input)

        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {

                // Any non-empty authorization header replaces the token saved under USERTOKEN,
                // even on an error reply.
                val token = response.headers().get("authorization")
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        getCouponShopLiveData.postValue(response.body())
                    }
                } else {
                    getCouponShopLiveData.postValue(null)
                }
            }
            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getCouponShopLiveData.postValue(null)
            }
        })

    }

    fun getCouponShopLiveData(): LiveData<GetNearByDetails1> {
        return getCouponShopLiveData
    }
}
