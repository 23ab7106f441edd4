/*
 * Requests the top shops for a cuisine near a location through the API's getTopCuisineDetails call
 * and surfaces the reply as LiveData. Observers watch topCuisineLiveData while getTopCuisine sends
 * the coordinates, cuisine id, count and token. The callback runs later. It stores a non-empty
 * authorization header under USERTOKEN in preferences, and then posts the body on success or null
 * on an error or a failure. Because one LiveData serves every call, observers only see the most
 * recently arrived response.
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

class GetTopCuisineRepository {

    /**
     * Observers must treat null as a failed load.
     */
    private val mutableTopCuisineLiveData = MutableLiveData<GetNearByDetails1>()
    val topCuisineLiveData: LiveData<GetNearByDetails1>
        get() = mutableTopCuisineLiveData

    fun getTopCuisine(
        cont: Context,
        latitude: String,
        longitude: String,
        cuisineId: Int,
        count: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {

        var cuisineInput: CusineInput = CusineInput()
        cuisineInput?.latitude = latitude
        cuisineInput?.longitude = longitude
        cuisineInput?.cuisineId = cuisineId
        cuisineInput?.count = count.toString()


        // Runs asynchronously. postValue delivers to the main thread, and if several values are
        // posted before that thread runs, only the last one reaches observers.
        ApiUtils.apiService(cont)
            .getTopCuisineDetails(userToken, cuisineInput)
            .enqueue(object : Callback<GetNearByDetails1> {
                override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
                ) {
                    // Keep the token from the authorization header, if the server sent one
                    var headerToken: String? = response.headers().get("authorization")
                    headerToken?.let {
                        // Only a non-empty value passes this check. The token is saved regardless
                        // of the response status.
                        if (it != null && it.ifEmpty { "" } != "") {
                            appPreferences?.setStr("USERTOKEN", it.toString())
                        }
                    }
                    if (response.isSuccessful) {
                        // A successful response with a null body posts nothing, so the prior value
                        // remains.
                        response?.body()?.let {
                            mutableTopCuisineLiveData.postValue(it)
                        }
                    } else {
                        mutableTopCuisineLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                    mutableTopCuisineLiveData.postValue(null)
                }

            })


    }
}
