/*
 * Loads popular cuisines near a latitude and longitude and exposes the result through one
 * LiveData. getPopularCuisinesList builds the input, enqueues the request and returns right away.
 * On reply, the callback stores a non-empty "authorization" header as "USERTOKEN", then posts the
 * body when the status is successful and null otherwise. Observers receive the outcome through
 * getPopularCuisinesListLiveData.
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

class GetPopularCuisinesListRepository {

    /**
     * All calls write to this single holder, so the newest reply to arrive wins, and null means
     * the request failed.
     */
    private val getPopularCuisinesListLiveData= MutableLiveData<GetSpotlightDetails>()

    fun getPopularCuisinesList(cont:Context, latitude:String,longitude:String,userToken:String,appPreferences: AppPreferences) {
        val servicesInput= SpotlightInput()
        servicesInput.latitude= latitude
        servicesInput.longitude= longitude

        ApiUtils.apiService(cont).getPopularCuisines(userToken,servicesInput)
            .enqueue(object : Callback<GetSpotlightDetails> {
                override fun onResponse(call: Call<GetSpotlightDetails>, response: Response<GetSpotlightDetails>) {
                    // The server may hand back a refreshed token in the response headers
                    val token: String? = response.headers()["authorization"]

                    // Runs for every reply, success or not, so the stored token can change even
                    // when the data request fails.
                    if (token != null && token != "") {
                        appPreferences.setStr("USERTOKEN", token.toString())

                    }

                    if (response.isSuccessful) {
                        // When a success has no body, no value is posted and observers keep what
                        // they already had.
                        if (response.body() != null) {
                            getPopularCuisinesListLiveData.postValue(response.body())
                        }
                    } else {
                       getPopularCuisinesListLiveData.postValue(null)
                    }
                }

                // A transport or conversion failure posts null, so observers cannot tell it apart
                // from a non-success status.
                override fun onFailure(call: Call<GetSpotlightDetails>, t: Throwable) {
                    getPopularCuisinesListLiveData.postValue(null)
                }
            })
    }

    fun getPopularCuisinesListLiveData(): LiveData<GetSpotlightDetails>{
        return getPopularCuisinesListLiveData
    }


}
