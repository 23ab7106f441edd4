/*
 * Requests pre-order shops for a given preorder id and location, sending a CusineInput with the
 * user token. The reply is posted to a LiveData returned by getPreOrderShopLiveData. Any non-empty
 * authorization header on the reply is saved first, whatever the status. A success with a body
 * posts that body, an error or failure posts null, and a success without a body posts nothing.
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

class GetPreOrderShopRepository {

    private val getPreOrderShopLiveData = MutableLiveData<GetNearByDetails1>()

    /**
     * preorderId comes before the coordinates in this signature, unlike coupon_id in the coupon
     * request, so callers must keep this argument order.
     */
    fun getPreOrderShop(cont: Context, preorderId: Int, latitude: String, longitude: String,
                        userToken: String, appPreferences: AppPreferences) {
        val input = CusineInput()
        input.preorderId = preorderId
        input.latitude = latitude
        input.longitude = longitude
        val apiService = ApiUtils.apiService(cont)
        val call = apiService.getPreOrderShop(userToken,input)

        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {

                // An empty or absent header does not overwrite the stored USERTOKEN.
                val token = response.headers().get("authorization")
                if (token != null && token != "") {
                    appPreferences.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        getPreOrderShopLiveData.postValue(response.body())
                    }
                } else {
                    getPreOrderShopLiveData.postValue(null)
                }
            }
            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getPreOrderShopLiveData.postValue(null)
            }
        })

    }

    /**
     * Returns the mutable field typed as read-only LiveData, so only this repository can post
     * values to it.
     */
    fun getPreOrderShopLiveData(): LiveData<GetNearByDetails1> {
        return getPreOrderShopLiveData
    }
}
