/*
 * Requests one page of nearby shops for the "off" listing and publishes it through LiveData.
 * getHomeNearByShop sends the coordinates and page number. The callback saves any refreshed token,
 * then posts the body, or null on error. It matches GetHomeNearByShopRepository apart from the
 * endpoint it calls, and both deliver GetNearByDetails1.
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

class GetHomeNearByShopOFFRepository {

    /**
     * Each page replaces the previous value rather than appending to it, so any collecting of
     * pages must happen in the observer.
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
        // The page is passed through unchanged, and this class does not check it against any
        // range.
        getNearByInput.page = page

        // Nearby Off Api
        val call =
                ApiUtils.apiService(cont).getHomeNearByOFFList(
                        userToken, getNearByInput
                )
        call.enqueue(object : Callback<GetNearByDetails1> {
            override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
            ) {
                // The token is saved before the status check so that a token refresh survives an
                // error response.
                val newToken = response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        getHomeNearByShopLiveData.postValue(response.body())
                    }
                } else {
                    // Null signals an error response. A successful page with no body posts nothing
                    // at all.
                    getHomeNearByShopLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                getHomeNearByShopLiveData.postValue(null)
            }
        })
    }
}
