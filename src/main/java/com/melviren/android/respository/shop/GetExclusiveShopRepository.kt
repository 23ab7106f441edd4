/*
 * Requests the exclusive shop list for a location by sending latitude and longitude in a
 * GetNearByInput with the user token, then posts the reply to a LiveData returned by
 * getExclusiveShopLiveData. Any authorization header on the reply is stored as the new user token.
 * Observers receive the parsed body on success and null on an error status or failure.
 */
package com.melviren.android.respository.shop

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetExclusiveShopRepository {

    private val getExclusiveShopLiveData = MutableLiveData<GetNearByDetails1>()

    fun getExclusiveShop(cont: Context, latitude: String, longitude: String, userToken: String, appPreferences: AppPreferences) {
        // Unlike the banner request, this one does not set shop_list, so that field keeps the
        // GetNearByInput default.
        val input = GetNearByInput()
        input.latitude = latitude
        input.longitude = longitude
        val apiService = ApiUtils.apiService(cont)
        val call = apiService.getExclusiveShopList(userToken,input)

        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {

                val token = response.headers().get("authorization")
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                // postValue hands the value to the main thread. If two replies arrive before it
                // runs, observers see only the later one.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        getExclusiveShopLiveData.postValue(response.body())
                    }
                } else {
                    getExclusiveShopLiveData.postValue(null)
                }
            }
            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getExclusiveShopLiveData.postValue(null)
            }
        })

    }

    fun getExclusiveShopLiveData(): LiveData<GetNearByDetails1> {
        return getExclusiveShopLiveData
    }
}
