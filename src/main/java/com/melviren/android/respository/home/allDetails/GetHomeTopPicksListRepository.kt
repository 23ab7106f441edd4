/*
 * Loads the home top picks for a latitude and longitude and exposes them through a single
 * LiveData. getHomeTopPicksList enqueues the request and returns immediately. The callback then
 * stores any non-empty "authorization" header under "USERTOKEN" and posts the body on success or
 * null on failure. Callers observe the outcome through getHomeTopPicksListLiveData rather than
 * through a return value.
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

class GetHomeTopPicksListRepository {

    /**
     * Every request shares this holder, so overlapping calls publish in the order their replies
     * arrive, not the order they were sent.
     */
    private val getHomeTopPicksListLiveData= MutableLiveData<ServicesDetails>()

    fun getHomeTopPicksList(cont:Context, latitude:String,longitude:String,userToken:String,appPreferences: AppPreferences) {
        val servicesInput=ServicesInput()
        servicesInput.latitude= latitude
        servicesInput.longitude= longitude

        ApiUtils.apiService(cont).getTopPicks(userToken,servicesInput)
            .enqueue(object : Callback<ServicesDetails> {
                override fun onResponse(call: Call<ServicesDetails>, response: Response<ServicesDetails>) {
                    // The server may hand back a refreshed token in the response headers
                    val token: String? = response.headers()["authorization"]

                    // The header is read for every reply, including error statuses, because this
                    // check comes before isSuccessful.
                    if (token != null && token != "") {
                        appPreferences.setStr("USERTOKEN", token.toString())

                    }

                    if (response.isSuccessful) {
                        // With a 2xx status but a null body, nothing is posted and the old value
                        // stays.
                        if (response.body() != null) {
                            getHomeTopPicksListLiveData.postValue(response.body())
                        }
                    } else {
                        getHomeTopPicksListLiveData.postValue(null)
                    }
                }

                // A thrown error, such as no connection or a parse failure, is reported as null,
                // just like a non-2xx status.
                override fun onFailure(call: Call<ServicesDetails>, t: Throwable) {
                    getHomeTopPicksListLiveData.postValue(null)
                }
            })
    }

    fun getHomeTopPicksListLiveData(): LiveData<ServicesDetails>{
        return getHomeTopPicksListLiveData
    }


}
