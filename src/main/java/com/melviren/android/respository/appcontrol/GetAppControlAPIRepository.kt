package com.melviren.android.respository.appcontrol

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetAPIKey
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the app-control settings (get_app_control.php) and publishes them through one LiveData;
 * observers get null on an HTTP error or a network failure.
 */
class GetAppControlAPIRepository {

    /**
     * One LiveData per repository; each call posts to it, and the latest value wins.
     */
    private val appControlAPILiveData = MutableLiveData<GetAPIKey>()

    fun getAppControlAPILiveData(): LiveData<GetAPIKey> {
        return appControlAPILiveData
    }

    fun getAppControlAPI(cont: Context, userToken: String, appPreferences: AppPreferences) {
        ApiUtils.apiService(cont).getAPIKey(userToken).enqueue(object : Callback<GetAPIKey> {
            override fun onResponse(call: Call<GetAPIKey>, response: Response<GetAPIKey>) {
                // A refreshed token in the header is kept even when the response is an error.
                val newToken = response.headers()["authorization"]
                if (newToken != null && newToken != "") {
                    // Saved under USERTOKEN only when non-empty, for later requests.
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                if (response.isSuccessful) {
                    // A successful response with no body posts nothing, so observers keep their
                    // last value rather than getting null.
                    if (response.body() != null) {
                        // postValue can be called from any thread; several posts before the main
                        // thread runs deliver only the last.
                        appControlAPILiveData.postValue(response.body())
                    }
                } else {
                    appControlAPILiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<GetAPIKey>, t: Throwable) {
                appControlAPILiveData.postValue(null)
            }
        })
    }
}
