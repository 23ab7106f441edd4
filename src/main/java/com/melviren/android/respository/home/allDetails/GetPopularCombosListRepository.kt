/*
 * Fetches popular combos near a latitude and longitude and delivers them through one LiveData.
 * getPopularCombosList sends the request asynchronously and returns without a result. The callback
 * refreshes "USERTOKEN" from a non-empty "authorization" header, then posts the body or null. Code
 * that needs the list must observe getPopularCombosListLiveData, because the fetch method itself
 * returns nothing.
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

class GetPopularCombosListRepository {

    /**
     * Shared across calls. Whichever response arrives last sets the value, and null marks a
     * failure.
     */
    private val getPopularCombosListLiveData= MutableLiveData<GetSpotlightDetails>()

    fun getPopularCombosList(cont:Context, latitude:String,longitude:String,userToken:String,appPreferences: AppPreferences) {
        val servicesInput= SpotlightInput()
        servicesInput.latitude= latitude
        servicesInput.longitude= longitude

        ApiUtils.apiService(cont).getCombos(userToken,servicesInput)
            .enqueue(object : Callback<GetSpotlightDetails> {
                override fun onResponse(call: Call<GetSpotlightDetails>, response: Response<GetSpotlightDetails>) {
                    // The server may hand back a refreshed token in the response headers
                    val token: String? = response.headers()["authorization"]

                    // The header check happens ahead of the status check, so a token from a failed
                    // response is saved too.
                    if (token != null && token != "") {
                        appPreferences.setStr("USERTOKEN", token.toString())

                    }

                    if (response.isSuccessful) {
                        // On success the body is posted only when present. A missing body leaves
                        // the earlier value untouched.
                        if (response.body() != null) {
                            getPopularCombosListLiveData.postValue(response.body())
                        }
                    } else {
                        getPopularCombosListLiveData.postValue(null)
                    }
                }

                // A failed exchange, for example no network or an unreadable body, posts null,
                // matching the non-success branch above.
                override fun onFailure(call: Call<GetSpotlightDetails>, t: Throwable) {
                    getPopularCombosListLiveData.postValue(null)
                }
            })
    }

    fun getPopularCombosListLiveData(): LiveData<GetSpotlightDetails>{
        return getPopularCombosListLiveData
    }


}
