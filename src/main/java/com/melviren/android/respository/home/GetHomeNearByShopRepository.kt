/*
 * Loads one page of nearby shops from the "on" listing endpoint and exposes the result as
 * LiveData. The request carries coordinates and a page number. When the response arrives, any
 * authorization header is saved as the user token. Then the body, or null on HTTP error or
 * failure, is posted to the field that getHomeNearByShopLiveData returns.
 */
package com.melviren.android.respository.home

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

class GetHomeNearByShopRepository {

    /**
     * Holds only the latest page. Observers receive each page on its own and must merge pages
     * themselves.
     */
    private val getHomeNearByShopLiveData = MutableLiveData<GetNearByDetails1>()

    fun getHomeNearByShopLiveData(): LiveData<GetNearByDetails1> {
        return getHomeNearByShopLiveData
    }

    fun getHomeNearByShop(
            cont: Context,
            latitude: String,
            longitude: String,
            userToken: String,
            appPreferences: AppPreferences,
            page: Int
    ) {

        val getNearByInput = GetNearByInput()
        getNearByInput.latitude = latitude
        getNearByInput.longitude = longitude
        getNearByInput.page = page

        // Nearby On Api
        val call =
                ApiUtils.apiService(cont).getHomeNearByONList(
                        userToken,
                        getNearByInput
                )
        // enqueue returns at once and the result arrives later in the callback, so
        // getHomeNearByShop itself produces nothing.
        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
            ) {
                val newToken = response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // Skipping a null body keeps the last page visible instead of clearing it.
                        getHomeNearByShopLiveData.postValue(response.body())
                    }
                } else {
                    getHomeNearByShopLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                // Because the field is shared, a failure on a later page posts null and replaces
                // an earlier page's data for observers.
                getHomeNearByShopLiveData.postValue(null)
            }
        })
    }
}
