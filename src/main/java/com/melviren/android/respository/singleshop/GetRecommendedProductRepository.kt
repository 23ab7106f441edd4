/*
 * Fetches the recommended products of one shop and hands the result to observers through a
 * LiveData that the repository owns. A caller observes getRecommendedProductLiveData, then calls
 * getRecommendedProduct. Retrofit's enqueue runs the request asynchronously, and its callback
 * posts the body on success, or null on an error status or a network failure. Any response may
 * also carry an authorization header, which is saved as the user token.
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

class GetRecommendedProductRepository {

    /**
     * Shared by every call on this instance, so each finished request replaces the value that
     * observers last saw.
     */
    private val mutableLiveData = MutableLiveData<AllProductsDetails>()

    fun getRecommendedProductLiveData(): LiveData<AllProductsDetails> {
        return mutableLiveData
    }

    // Function to Fetch the Recommended Products of a Shop
    fun getRecommendedProduct(cont: Context, shopId: Int, userToken: String, appPreferences: AppPreferences) {
        val input = CategoryInput()
        // Only the shop id is set on the request body; other CategoryInput fields keep their
        // defaults.
        input.shopId = shopId
        ApiUtils.apiService(cont)
            .getRecommendedProducts(userToken, input)
            .enqueue(object : Callback<AllProductsDetails> {
                override fun onResponse(
                    call: Call<AllProductsDetails>,
                    response: Response<AllProductsDetails>
                ) {

                    // The header is saved before the success check, so an error response can also
                    // replace USERTOKEN. A missing or empty header leaves the stored token
                    // unchanged.
                    val receivedToken: String? = response?.headers()?.get("authorization")
                    if (receivedToken != null && receivedToken != "") {
                        appPreferences.setStr("USERTOKEN", receivedToken.toString())
                    }

                    if (response != null && response.isSuccessful) {
                        if (response.body() != null) {
                            // postValue hands the value to the main thread. If several values are
                            // posted before it runs, only the last one reaches observers.
                            mutableLiveData.postValue(response.body())
                        }
                    } else {
                        mutableLiveData.postValue(null)

                    }

                }

                override fun onFailure(call: Call<AllProductsDetails>, t: Throwable) {
                    mutableLiveData.postValue(null)
                }
            })
    }
}
