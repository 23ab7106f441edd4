/*
 * Loads the recent products of one shop and publishes them through a LiveData owned by this
 * repository. getRecentProduct enqueues the call with the user token and shopId. When it
 * completes, any new authorization header replaces the stored token, and then either the product
 * list or null is posted.
 */
package com.melviren.android.respository.singleshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRecentProductRepository {

    private val getRecentProductLiveData = MutableLiveData<AllProductsDetails>()

    fun getRecentProduct(
        cont: Context, shopId: Int,
        userToken: String, appPreferences: AppPreferences
    ) {
        val bodyInput = CategoryInput()
        // Only shopId is set on the body. This matches the combo and deal-of-the-day requests.
        bodyInput.shopId = shopId

        ApiUtils.apiService(cont)
            .getRecentProduct(userToken, bodyInput)
            .enqueue(object : Callback<AllProductsDetails?> {
                override fun onResponse(
                    call: Call<AllProductsDetails?>,
                    response: Response<AllProductsDetails?>
                ) {

                    // Store the refreshed token sent back by the server
                    val header_Token: String? = response.headers()["authorization"]
                    // The stored token is replaced only when the server sends a non-empty
                    // authorization header. Otherwise the previous USERTOKEN stays.
                    if (header_Token != null && header_Token != "") {
                        appPreferences.setStr("USERTOKEN", header_Token.toString())
                    }

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            getRecentProductLiveData.postValue(response.body())
                        }
                    } else {
                        // Observers receive null here for any status outside 200 to 299.
                        getRecentProductLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<AllProductsDetails?>, t: Throwable) {
                    getRecentProductLiveData.postValue(null)
                }
            })
    }

    /**
     * Because the same instance is reused, calling getRecentProduct again overwrites the earlier
     * result for every observer.
     */
    fun getRecentProductLiveData(): LiveData<AllProductsDetails> = getRecentProductLiveData
}
