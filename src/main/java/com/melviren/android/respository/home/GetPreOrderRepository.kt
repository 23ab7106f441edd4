/*
 * Fetches pre-order data for a location and exposes it through LiveData. getPreOrder reuses
 * GetNearByInput, setting only latitude and longitude and no page. It then enqueues the call. The
 * callback stores any refreshed token and then posts the body, or null on error or failure.
 */
package com.melviren.android.respository.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetPreOrder
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPreOrderRepository {

    /**
     * The last posted value wins, and observers that attach after a response still receive it.
     */
    private val getPreOrderLiveData = MutableLiveData<GetPreOrder>()

    fun getPreOrderLiveData(): LiveData<GetPreOrder> {
        return getPreOrderLiveData
    }

    fun getPreOrder(
            cont: Context,
            latitude: String,
            longitude: String,
            userToken: String,
            appPreferences: AppPreferences
    ) {

        val getNearByInput = GetNearByInput()
        getNearByInput.latitude = latitude
        getNearByInput.longitude = longitude

        val call =
                ApiUtils.apiService(cont).getPreOrder(userToken, getNearByInput)
        call.enqueue(object : Callback<GetPreOrder> {
            override fun onResponse(
                    call: Call<GetPreOrder>,
                    response: Response<GetPreOrder>
            ) {
                // OkHttp matches header names case-insensitively, so an "Authorization" header is
                // found as well.
                val newToken = response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                if (response.isSuccessful) {
                    // A 2xx response with an empty body leaves the previous value untouched.
                    if (response.body() != null) {
                        getPreOrderLiveData.postValue(response.body())
                    }
                } else {
                    getPreOrderLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<GetPreOrder>, t: Throwable) {
                // Failures and HTTP errors both post null, so observers need a branch that handles
                // null.
                getPreOrderLiveData.postValue(null)
            }
        })
    }

}
