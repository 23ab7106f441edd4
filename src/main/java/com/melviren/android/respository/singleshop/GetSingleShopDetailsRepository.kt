/*
 * Loads the full details of one shop, including the caller's coordinates and device, and exposes
 * them as LiveData. getSingleShopDetails fills a GetServicesInput and enqueues
 * getSingleStoreDetails. The asynchronous callback refreshes the stored token from the
 * authorization header, then posts the decoded GetNearByDetails, or null when the status is not
 * successful or the call fails. The repository keeps one MutableLiveData, so observers always see
 * the outcome of the most recently finished request.
 */
package com.melviren.android.respository.singleshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.model.all_products.nearby_api.GetServicesInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSingleShopDetailsRepository {

    private val mutableLiveData = MutableLiveData<GetNearByDetails>()

    /**
     * Returned as LiveData so that observers cannot post values themselves.
     */
    fun getSingleShopDetailsLiveData(): LiveData<GetNearByDetails> {
        return mutableLiveData
    }

    // Function to Fetch ALl Single Shop Details
    fun getSingleShopDetails(
        cont: Context,
        latitude: String,
        longitude: String,
        shopId: Int,
        device: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {
        // Fetch All single shop details
        val input = GetServicesInput()
        input.shopId = shopId
        input.latitude = latitude
        input.longitude = longitude
        // Unlike the coupons request, device is always sent here, with no check of New_AppLogin.
        input.device = device
        ApiUtils.apiService(cont).getSingleStoreDetails(userToken, input)
            .enqueue(object : Callback<GetNearByDetails> {
                override fun onResponse(
                    call: Call<GetNearByDetails>,
                    response: Response<GetNearByDetails>
                ) {
                    // A null or empty header keeps the current USERTOKEN; any other value replaces
                    // it, even on an error status.
                    val receivedToken: String? = response?.headers()?.get("authorization")
                    if (receivedToken != null && receivedToken != "") {
                        appPreferences.setStr("USERTOKEN", receivedToken.toString())
                    }
                    // If the status is successful but the body is null, nothing is posted.
                    if (response != null && response.isSuccessful) {
                        if (response.body() != null) {
                            mutableLiveData.postValue(response.body())
                        }
                    } else {
                        mutableLiveData.postValue(null)

                    }
                }

                // postValue is used because callbacks are not assumed to run on the main thread;
                // null signals the failure to observers.
                override fun onFailure(call: Call<GetNearByDetails>, t: Throwable) {
                    mutableLiveData.postValue(null)
                }
            })
    }
}
