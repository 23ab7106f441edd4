/*
 * Fetches the offer shop list for a location by sending latitude and longitude in a
 * CouponOfferInput with the user token. The reply is published through a LiveData exposed by
 * getOfferShopListLiveData. The request runs asynchronously. An error status or failure posts null
 * to the shared LiveData instead of a body.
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

class GetOfferShopListRepository {

    private val getOfferShopListLiveData = MutableLiveData<GetNearByDetails1>()

    fun getOfferShopList(cont: Context, latitude: String, longitude: String, userToken: String, appPreferences: AppPreferences) {
        // couponId is left unset, so only the location is sent.
        val input = CouponOfferInput()
        input.latitude = latitude
        input.longitude = longitude
        val apiService = ApiUtils.apiService(cont)
        val call = apiService.getOfferDetails(userToken,input)

        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {

                // The saved token is refreshed before the status is examined, so error replies can
                // update it too.
                val token = response.headers().get("authorization")
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        getOfferShopListLiveData.postValue(response.body())
                    }
                } else {
                    getOfferShopListLiveData.postValue(null)
                }
            }
            // Network or conversion failures arrive here and post null. The throwable is not
            // passed on, so observers cannot see the cause.
            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getOfferShopListLiveData.postValue(null)
            }
        })

    }

    fun getOfferShopListLiveData(): LiveData<GetNearByDetails1> {
        return getOfferShopListLiveData
    }
}
