/*
 * Calls the API's deal-of-the-day shop request with latitude and longitude in a CusineInput plus
 * the user token, then posts the reply to a LiveData read from getDealOfTheDayShopLiveData. The
 * request runs asynchronously through enqueue. The caller must therefore observe the LiveData
 * rather than expect a value when getDealOfTheDayShop returns. A failed or rejected request leaves
 * null in the LiveData.
 */
package com.melviren.android.respository.shop

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.cusine.CusineInput
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDealOfTheDayShopRepository {

    private val getDealOfTheDayShopLiveData = MutableLiveData<GetNearByDetails1>()

    fun getDealOfTheDayShop(cont: Context, latitude: String, longitude: String, userToken: String, appPreferences: AppPreferences) {
        // Only the coordinates are set here, and every other CusineInput field stays as the
        // constructor left it.
        val input = CusineInput()
        input.latitude = latitude
        input.longitude = longitude
        val apiService = ApiUtils.apiService(cont)
        val call = apiService.getDealOfTheDayShop(userToken,input)

        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {

                val token = response.headers().get("authorization")
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                // A non-2xx status posts null, just as a network failure does, so observers cannot
                // tell the two cases apart. A 2xx reply with a null body posts nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        getDealOfTheDayShopLiveData.postValue(response.body())
                    }
                } else {
                    getDealOfTheDayShopLiveData.postValue(null)
                }
            }
            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getDealOfTheDayShopLiveData.postValue(null)
            }
        })

    }

    fun getDealOfTheDayShopLiveData(): LiveData<GetNearByDetails1> {
        return getDealOfTheDayShopLiveData
    }
}
