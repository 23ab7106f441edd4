/*
 * Requests popular brands near a latitude and longitude and publishes the spotlight-shaped reply
 * through one LiveData. getPopularBrandsList builds the input and enqueues the call, then returns.
 * When the reply comes back, the callback updates the stored "USERTOKEN" from the "authorization"
 * header if one is present. It then posts the body for a success and null for any error. Observers
 * subscribe through getPopularBrandsListLiveData.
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

class GetPopularBrandsListRepository {

    /**
     * This is a single holder for all calls. A newer reply overwrites an older one, and null
     * signals a failed request.
     */
    private val getPopularBrandsListLiveData= MutableLiveData<GetSpotlightDetails>()

    fun getPopularBrandsList(cont:Context, latitude:String,longitude:String,userToken:String,appPreferences: AppPreferences) {
        val servicesInput= SpotlightInput()
        servicesInput.latitude= latitude
        servicesInput.longitude= longitude

        ApiUtils.apiService(cont).getPopularBrands(userToken,servicesInput)
            .enqueue(object : Callback<GetSpotlightDetails> {
                override fun onResponse(call: Call<GetSpotlightDetails>, response: Response<GetSpotlightDetails>) {
                    // The server may hand back a refreshed token in the response headers
                    val token: String? = response.headers()["authorization"]

                    // The token is written before success is judged, so an error reply can still
                    // replace the stored token. An empty header is ignored.
                    if (token != null && token != "") {
                        appPreferences.setStr("USERTOKEN", token.toString())

                    }

                    if (response.isSuccessful) {
                        // If a success carries no body, no value is posted and observers see no
                        // change.
                        if (response.body() != null) {
                            getPopularBrandsListLiveData.postValue(response.body())
                        }
                    } else {
                        getPopularBrandsListLiveData.postValue(null)
                    }
                }

                // A transport or decoding error posts null, so observers handle it the same way as
                // an HTTP error status.
                override fun onFailure(call: Call<GetSpotlightDetails>, t: Throwable) {
                    getPopularBrandsListLiveData.postValue(null)
                }
            })
    }

    fun getPopularBrandsListLiveData(): LiveData<GetSpotlightDetails>{
        return getPopularBrandsListLiveData
    }


}
