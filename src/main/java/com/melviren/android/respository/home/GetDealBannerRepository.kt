/*
 * Loads deal banners for a latitude/longitude pair and delivers them through LiveData.
 * getDealBanner wraps the coordinates in a SpotlightInput and enqueues the call. The callback
 * updates the token preference, then posts the body, or null, to the field that
 * getDealBannerLiveData returns.
 */
package com.melviren.android.respository.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetDealBannerDetails
import com.melviren.android.model.all_products.spotlightres.SpotlightInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetDealBannerRepository {

    /**
     * A single field serves every getDealBanner call, so a caller that reuses the repository sees
     * only the most recent outcome.
     */
    private val dealBannerLiveData = MutableLiveData<GetDealBannerDetails>()

    fun getDealBannerLiveData(): LiveData<GetDealBannerDetails> {
        return dealBannerLiveData
    }

    fun getDealBanner(
            cont: Context,
            latitude: String,
            longitude: String,
            userToken: String,
            appPreferences: AppPreferences
    ) {

        val spotlightInput = SpotlightInput()
        spotlightInput.latitude = latitude
        spotlightInput.longitude = longitude

        // The coordinates stay strings and are sent as given. This class does no parsing or range
        // check on them.
        val call =
                ApiUtils.apiService(cont).getDealBanner(userToken, spotlightInput)
        call.enqueue(object : Callback<GetDealBannerDetails> {
            override fun onResponse(
                    call: Call<GetDealBannerDetails>,
                    response: Response<GetDealBannerDetails>
            ) {
                val newToken = response.headers()["authorization"]
                // Only a present, non-empty header overwrites the saved token.
                if (newToken != null && newToken != "") {
                    appPreferences.setStr("USERTOKEN", newToken.toString())
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // postValue delivers the value on the main thread. If several posts happen
                        // before it runs, only the last is dispatched.
                        dealBannerLiveData.postValue(response.body())
                    }
                } else {
                    dealBannerLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<GetDealBannerDetails>, t: Throwable) {
                dealBannerLiveData.postValue(null)
            }
        })
    }

}
