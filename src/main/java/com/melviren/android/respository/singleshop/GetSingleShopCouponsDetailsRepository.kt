/*
 * Fetches the coupon list of one shop near a given position and publishes it through LiveData.
 * getSingleShopCouponsDetails builds a GetServicesInput from the shop id and coordinates, then
 * enqueues the call. The callback stores any returned authorization token and posts the body, or
 * null on failure. The device field is sent only when the New_AppLogin flag is set in
 * AppPreferences, so the flag must be written before this call if the device should be included.
 */
package com.melviren.android.respository.singleshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetServicesInput
import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSingleShopCouponsDetailsRepository {

    /**
     * Holds the latest coupon list, or null after a failed request; each call overwrites it.
     */
    private val mutableLiveData = MutableLiveData<GetSingleShopCouponsList>()

    fun getSingleShopCouponsDetailsLiveData(): LiveData<GetSingleShopCouponsList> {
        return mutableLiveData
    }

    // Function to Fetch ALl Single Shop Coupons Details
    fun getSingleShopCouponsDetails(
        cont: Context,
        latitude: String,
        longitude: String,
        shopId: Int,
        device: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {
        val input = GetServicesInput()
        input.shopId = shopId
        // Coordinates are passed through as strings exactly as given, with no parsing or range
        // check here.
        input.latitude = latitude
        input.longitude = longitude
        // When the flag is false, device is left at whatever GetServicesInput holds by default.
        if (appPreferences.getBool("New_AppLogin")) {
            input.device = device
        }

        ApiUtils.apiService(cont).getSingleStoreCouponDetails(userToken, input)
            .enqueue(object : Callback<GetSingleShopCouponsList> {
                override fun onResponse(
                    call: Call<GetSingleShopCouponsList>,
                    response: Response<GetSingleShopCouponsList>
                ) {
                    val receivedToken: String? = response?.headers()?.get("authorization")
                    // Saved before the status check, so even a failed response with this header
                    // updates USERTOKEN.
                    if (receivedToken != null && receivedToken != "") {
                        appPreferences.setStr("USERTOKEN", receivedToken.toString())
                    }

                    // A 2xx response without a body posts nothing, leaving observers on the
                    // previous value.
                    if (response != null && response.isSuccessful) {
                        if (response.body() != null) {
                            mutableLiveData.postValue(response.body())
                        }
                    } else {
                        mutableLiveData.postValue(null)

                    }

                }

                override fun onFailure(call: Call<GetSingleShopCouponsList>, t: Throwable) {
                    mutableLiveData.postValue(null)
                }
            })
    }
}
