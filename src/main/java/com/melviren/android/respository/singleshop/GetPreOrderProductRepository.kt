/*
 * Fetches the pre-order products of a shop and exposes them as LiveData. getPreOrderProduct keys
 * the request by preorderShopId, enqueues it and returns. The callback saves any refreshed token,
 * then posts the parsed body on success, or null when the reply is unsuccessful or the call fails.
 * Observers must subscribe to see the outcome.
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

class GetPreOrderProductRepository {

    private val getPreOrderProductLiveData = MutableLiveData<AllProductsDetails>()

    fun getPreOrderProduct(
        cont: Context, preorderShopId: Int,
        userToken: String, appPreferences: AppPreferences
    ) {
        val bodyInput = CategoryInput()
        // This request sets preorderShopId rather than shopId, so it is keyed differently from the
        // other shop queries here.
        bodyInput.preorderShopId = preorderShopId

        ApiUtils.apiService(cont)
            .getPreOrderProducts(userToken, bodyInput)
            .enqueue(object : Callback<AllProductsDetails?> {
                override fun onResponse(
                    call: Call<AllProductsDetails?>,
                    response: Response<AllProductsDetails?>
                ) {
                    // Store the refreshed token sent back by the server
                    val headerToken: String? = response.headers()["authorization"]
                    if (headerToken != null && headerToken != "") {
                        appPreferences.setStr("USERTOKEN", headerToken.toString())
                    }

                    if (response.isSuccessful) {
                        // A successful reply with no body posts nothing, so an observer waiting
                        // for its first value gets no update at all.
                        if (response.body() != null) {
                            getPreOrderProductLiveData.postValue(response.body())
                        }
                    } else {
                        getPreOrderProductLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<AllProductsDetails?>, t: Throwable) {
                    // Any thrown error, such as a timeout or no connection, ends here and is
                    // reduced to null. The Throwable is not passed on.
                    getPreOrderProductLiveData.postValue(null)
                }
            })
    }

    fun getPreOrderProductLiveData(): LiveData<AllProductsDetails> =
        getPreOrderProductLiveData
}
