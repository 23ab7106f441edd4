/*
 * Asks the API's getServiceShopOFF call for service shops near a location and publishes the answer
 * through LiveData. A caller observes serviceShopLiveData and then calls getServiceShop with
 * coordinates, a service id, a page number and a token. Retrofit's enqueue runs the request in the
 * background. When a response arrives, a non-empty authorization header is saved first, and then
 * the body or null is posted. Every call on one instance shares this single LiveData, so observers
 * see whichever response arrives last.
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

class GetServiceShopOFFRepository {

    /**
     * Holds the latest result. Null means an HTTP error or a network failure, so observers must
     * handle null.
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


        // enqueue returns at once. The callbacks below run later, and postValue hands each value
        // to the main thread.
        ApiUtils.apiService(cont)
            .getServiceShopOFF(userToken, cuisineInput)
            .enqueue(object : Callback<GetNearByDetails1> {
                override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
                ) {
                    // Keep the token from the authorization header, if the server sent one
                    var headerToken: String? = response.headers().get("authorization")
                    headerToken?.let {
                        // The token is stored whatever the response status, even on an error. A
                        // value of "abc" is saved under USERTOKEN, while an empty value fails this
                        // check and is skipped.
                        if (it != null && it.ifEmpty { "" } != "") {
                            appPreferences?.setStr("USERTOKEN", it.toString())
                        }
                    }
                    if (response.isSuccessful) {
                        // A successful response with an empty body posts nothing, so observers
                        // keep the previous value.
                        response?.body()?.let {
                            mutableServiceShopLiveData.postValue(it)
                        }
                    } else {
                        mutableServiceShopLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                    mutableServiceShopLiveData.postValue(null)
                }

            })


    }
}
