/*
 * Fetches service shops near a location through the API's getServiceShopON call and exposes the
 * result as LiveData. Callers observe serviceShopLiveData, then call getServiceShop with latitude,
 * longitude, service id, page and token. The request is enqueued asynchronously. Its callback
 * first copies any non-empty authorization header into preferences under USERTOKEN, and then posts
 * either the parsed body or null. Repeated calls, for example for successive pages, all post to
 * the same LiveData, and each response replaces the last one.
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

class GetServiceShopRepository {

    /**
     * Only this class writes the value. The public property exposes it read-only.
     */
    private val mutableServiceShopLiveData = MutableLiveData<GetNearByDetails1>()
    val serviceShopLiveData: LiveData<GetNearByDetails1>
        get() = mutableServiceShopLiveData

    fun getServiceShop(
        cont: Context,
        latitude: String,
        longitude: String,
        serviceId: Int,
        userToken: String,
        appPreferences: AppPreferences,
        page:Int
    ) {

        var cuisineInput: GetNearByInput = GetNearByInput()
        cuisineInput?.latitude = latitude
        cuisineInput?.longitude = longitude
        cuisineInput?.serviceId = serviceId
        cuisineInput?.page = page


        // Returns immediately. The result reaches observers later, through postValue on the main
        // thread.
        ApiUtils.apiService(cont)
            .getServiceShopON(userToken, cuisineInput)
            .enqueue(object : Callback<GetNearByDetails1> {
                override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
                ) {
                    // Keep the token from the authorization header, if the server sent one
                    var headerToken: String? = response.headers().get("authorization")
                    headerToken?.let {
                        // True only for a non-empty header value, so an empty header never
                        // overwrites the stored token.
                        if (it != null && it.ifEmpty { "" } != "") {
                            appPreferences?.setStr("USERTOKEN", it.toString())
                        }
                    }
                    if (response.isSuccessful) {
                        // A successful response with a null body leaves the current value
                        // unchanged.
                        response?.body()?.let {
                            mutableServiceShopLiveData.postValue(it)
                        }
                    } else {
                        // Both HTTP errors here and network failures below post null, so observers
                        // cannot tell them apart.
                        mutableServiceShopLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                    mutableServiceShopLiveData.postValue(null)
                }

            })


    }
}
