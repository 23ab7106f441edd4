/*
 * Asks the server for popular top brands near a latitude and longitude, and publishes the answer
 * through one LiveData. getPopularTopBrandsList queues an asynchronous Retrofit call. Its callback
 * first saves any token from the authorization header, then posts the body on success, or null on
 * an HTTP error or a network failure.
 */
package com.melviren.android.respository.home.allDetails

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.model.all_products.spotlightres.SpotlightInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPopularTopBrandsListRepository {
    /**
     * This one holder is shared by every call on this instance, so the last response to finish
     * wins, whatever order the requests were sent in.
     */
    private val resultLiveData: MutableLiveData<GetSpotlightDetails> =
        MutableLiveData<GetSpotlightDetails>()

    fun getPopularTopBrandsList(
        cont: Context,
        latitude: String,
        longitude: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {
        val searchKeywords = SpotlightInput()
        searchKeywords.latitude = latitude
        searchKeywords.longitude = longitude
        ApiUtils.apiService(cont).getPopularTopBrands(userToken, searchKeywords)
            .enqueue(object : Callback<GetSpotlightDetails> {
                override fun onResponse(
                    call: Call<GetSpotlightDetails>,
                    response: Response<GetSpotlightDetails>
                ) {
                    // The server may hand out a refreshed token in the response headers
                    val usertoken: String? = response.headers().get("authorization")
                    // This runs before the success branch, so an error response can still replace
                    // the stored token, while an empty or missing header keeps the old one.
                    if (usertoken != null && usertoken != "") {
                        appPreferences.setStr("USERTOKEN", usertoken.toString())
                    }
                    if (response.isSuccessful) {
                        // A successful reply with no body posts nothing, which leaves observers on
                        // the last value they saw.
                        if (response.body() != null) {
                            resultLiveData.postValue(response.body())
                        }
                    } else {
                        resultLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetSpotlightDetails>, t: Throwable) {
                    resultLiveData.postValue(null)
                }
            })
    }

    fun getPopularTopBrandsListLiveData(): LiveData<GetSpotlightDetails> = resultLiveData
}
