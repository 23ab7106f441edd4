/*
 * Loads the top shops for one brand near a location through the API's getTopBrandDetails call and
 * publishes them as LiveData. The caller observes topBrandLiveData and then calls getTopBrand with
 * coordinates, a brand id, a count string and a token. The request runs asynchronously. On a
 * response, a non-empty authorization header is saved to preferences before the body is handled.
 * Success posts the body, and an error or a failure posts null. Every call shares the one
 * LiveData, so later responses replace earlier ones.
 */
package com.melviren.android.respository.shop

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.cusine.CusineInput
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetTopBrandRepository {

    /**
     * Null here marks a failed request rather than an empty result.
     */
    private val mutableTopBrandLiveData = MutableLiveData<GetNearByDetails1>()
    val topBrandLiveData: LiveData<GetNearByDetails1>
        get() = mutableTopBrandLiveData

    fun getTopBrand(
        cont: Context,
        latitude: String,
        longitude: String,
        brandId: Int,
        count: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {

        // The count is sent as a string, exactly as the caller passed it.
        var cuisineInput: CusineInput = CusineInput()
        cuisineInput?.latitude = latitude
        cuisineInput?.longitude = longitude
        cuisineInput?.brandId = brandId
        cuisineInput?.count = count.toString()


        // enqueue does not block. Results are delivered later, through postValue, to observers on
        // the main thread.
        ApiUtils.apiService(cont)
            .getTopBrandDetails(userToken, cuisineInput)
            .enqueue(object : Callback<GetNearByDetails1> {
                override fun onResponse(
                    call: Call<GetNearByDetails1>,
                    response: Response<GetNearByDetails1>
                ) {
                    // Keep the token from the authorization header, if the server sent one
                    var headerToken: String? = response.headers().get("authorization")
                    headerToken?.let {
                        // The header is saved even when the status is not successful. An empty
                        // header value is ignored.
                        if (it != null && it.ifEmpty { "" } != "") {
                            appPreferences?.setStr("USERTOKEN", it.toString())
                        }
                    }
                    if (response.isSuccessful) {
                        // A successful response without a body posts nothing, so the previous
                        // value stays.
                        response?.body()?.let {
                            mutableTopBrandLiveData.postValue(it)
                        }
                    } else {
                        mutableTopBrandLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                    mutableTopBrandLiveData.postValue(null)
                }

            })


    }
}
