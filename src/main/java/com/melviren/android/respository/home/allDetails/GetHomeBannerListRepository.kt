/*
 * Fetches the home banner list for a latitude and longitude and hands the result to observers
 * through one LiveData. getHomeBannerList starts an asynchronous request and returns at once. When
 * the reply arrives, the callback first saves any token from the "authorization" header, then
 * posts either the body or null, and observers read it through getHomeBannerListLiveData.
 */
package com.melviren.android.respository.home.allDetails

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.model.services.splash.ServicesInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetHomeBannerListRepository {

    /**
     * One instance serves every call, so a later response replaces an earlier one, and a null
     * value means the last request failed.
     */
    private val getHomeBannerListLiveData= MutableLiveData<ServicesDetails>()

    fun getHomeBannerList(cont:Context, latitude:String,longitude:String,userToken:String,appPreferences: AppPreferences) {
        val servicesInput=ServicesInput()
        servicesInput.latitude= latitude
        servicesInput.longitude= longitude

        ApiUtils.apiService(cont).getBanners(userToken,servicesInput)
            .enqueue(object : Callback<ServicesDetails> {
                override fun onResponse(call: Call<ServicesDetails>, response: Response<ServicesDetails>) {
                    // The server may hand back a refreshed token in the response headers
                    val token: String? = response.headers()["authorization"]

                    // This runs before the status check, so a token is stored even when the
                    // response is an error.
                    if (token != null && token != "") {
                        appPreferences.setStr("USERTOKEN", token.toString())

                    }

                    if (response.isSuccessful) {
                        // A successful response with an empty body posts nothing, so observers
                        // keep the previous value.
                        if (response.body() != null) {
                            getHomeBannerListLiveData.postValue(response.body())
                        }
                    } else {
                        getHomeBannerListLiveData.postValue(null)
                    }
                }

                // Network and conversion errors land here and post null, the same as a non-success
                // status.
                override fun onFailure(call: Call<ServicesDetails>, t: Throwable) {
                    getHomeBannerListLiveData.postValue(null)
                }
            })
    }

    fun getHomeBannerListLiveData(): LiveData<ServicesDetails>{
        return getHomeBannerListLiveData
    }


}
