/*
 * Fetches the services offered for a location, sending the app's version code, version name and
 * device string along with the coordinates. The request runs asynchronously. Its callback
 * refreshes the stored user token from the authorization header, then pushes the result into a
 * LiveData that observers reach through getServicesListLiveData.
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

class GetServicesListRepository {
    private val resultLiveData: MutableLiveData<ServicesDetails> =
        MutableLiveData<ServicesDetails>()

    fun getServicesList(
        cont: Context,
        latitude: String,
        longitude: String,
        userToken: String,
        versionCode: String,
        versionName: String,
        device: String,
        appPreferences: AppPreferences
    ) {
        val searchKeywords = ServicesInput()
        searchKeywords.latitude = latitude
        searchKeywords.longitude = longitude
        // The version and device fields are copied verbatim from the caller's strings, and nothing
        // here checks their format.
        searchKeywords.versionCode = versionCode
        searchKeywords.versionName = versionName
        searchKeywords.device = device
        ApiUtils.apiService(cont).getCityServices(userToken, searchKeywords)
            .enqueue(object : Callback<ServicesDetails> {
                override fun onResponse(
                    call: Call<ServicesDetails>,
                    response: Response<ServicesDetails>
                ) {
                    // The server may hand out a refreshed token in the response headers
                    val usertoken: String? = response.headers().get("authorization")
                    if (usertoken != null && usertoken != "") {
                        appPreferences.setStr("USERTOKEN", usertoken.toString())
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            resultLiveData.postValue(response.body())
                        }
                    } else {
                        // A non-2xx status is signalled by null rather than an exception, so
                        // observers must null-check even though the type argument is non-null.
                        resultLiveData.postValue(null)
                    }
                }

                // Retrofit sends transport errors, such as no connectivity or a body that cannot
                // be parsed, here instead of to onResponse.
                override fun onFailure(call: Call<ServicesDetails>, t: Throwable) {
                    resultLiveData.postValue(null)
                }
            })
    }

    /**
     * The field is exposed read-only, so only the callback can post to it.
     */
    fun getServicesListLiveData(): LiveData<ServicesDetails> = resultLiveData
}
