/*
 * Sends latitude, longitude and a shop list, together with the user token, to the API and
 * publishes the parsed reply through a LiveData. Observe the LiveData from
 * getBannerNearByListShopLiveData first, then call getBannerNearByListShop. Each reply is posted
 * asynchronously to that one LiveData, or null is posted on an HTTP error or network failure. The
 * last reply delivered is the value observers keep.
 */
package com.melviren.android.respository.shop

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.nearby_api.ShopList
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBannerNearByListShopRepository {

    private val getBannerNearByListShopLiveData = MutableLiveData<GetNearByDetails1>()

    fun getBannerNearByListShop(cont: Context, latitude: String, longitude: String, shopArray: List<ShopList>,userToken: String, appPreferences: AppPreferences) {
        val input = GetNearByInput()
        input.latitude = latitude
        input.longitude = longitude
        input.shop_list = shopArray
        val apiService = ApiUtils.apiService(cont)
        val call = apiService.getBannerNearByList(userToken,input)

        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {

                // The header is read before the success check, so a token sent on an error reply
                // is saved too. A missing or empty header keeps the stored token.
                val token = response.headers().get("authorization")
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful()) {
                    // A successful reply without a body posts nothing, so observers keep their
                    // previous value.
                    if (response.body() != null) {
                        getBannerNearByListShopLiveData.postValue(response.body())
                    }
                } else {
                    getBannerNearByListShopLiveData.postValue(null)
                }
            }
            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getBannerNearByListShopLiveData.postValue(null)
            }
        })

    }

    fun getBannerNearByListShopLiveData(): LiveData<GetNearByDetails1> {
        return getBannerNearByListShopLiveData
    }
}
