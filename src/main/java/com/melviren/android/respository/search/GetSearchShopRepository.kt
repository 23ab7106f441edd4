/*
 * Searches shops by keyword near a location and publishes the result as a GetNearByDetails1
 * through a LiveData. The call is queued asynchronously with the user token. On any HTTP reply, a
 * non-empty authorization header overwrites the USERTOKEN preference, and the LiveData then
 * receives the body or null.
 */
package com.melviren.android.respository.search

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.search.SearchRestaurantsInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSearchShopRepository {
    private val resultLiveData: MutableLiveData<GetNearByDetails1> =
        MutableLiveData<GetNearByDetails1>()

    fun getSearchShop(
        cont: Context,
        latitude: String,
        longitude: String,
        searchKeyword: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {
        val searchkeywords = SearchRestaurantsInput()
        searchkeywords.latitude = latitude
        searchkeywords.longitude = longitude
        // The keyword is sent unchanged, so an empty string still makes a request.
        searchkeywords.searchKeyword = searchKeyword
        ApiUtils.apiService(cont).searchRestaurantKeywords(userToken, searchkeywords)
            .enqueue(object : Callback<GetNearByDetails1> {
                override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
                ) {
                    // The server may hand out a refreshed token in the response headers
                    val usertoken: String? = response.headers().get("authorization")
                    if (usertoken != null && usertoken != "") {
                        appPreferences.setStr("USERTOKEN", usertoken.toString())
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // This posts only when the status is 2xx and a body was parsed, so a
                            // 2xx with no body leaves the LiveData untouched.
                            resultLiveData.postValue(response.body())
                        }
                    } else {
                        resultLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                    resultLiveData.postValue(null)
                }
            })
    }

    /**
     * The same instance is returned on every call, so one observer sees the results of all later
     * searches on this repository.
     */
    fun getSearchShopLiveData(): LiveData<GetNearByDetails1> = resultLiveData
}
