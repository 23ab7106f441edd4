/*
 * Retrieves the deal-of-the-day products for one shop and publishes them through a LiveData shared
 * by all calls to this repository. The request is asynchronous. Its callback first copies any
 * authorization header into preferences and then posts the body, or null when the server rejects
 * the call or the call fails.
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

class GetDealOfTheDayProductRepository {

    private val getDealOfTheDayProductLiveData = MutableLiveData<AllProductsDetails>()

    fun getDealOfTheDayProduct(
        cont: Context, shopId: Int,
        userToken: String, appPreferences: AppPreferences
    ) {
        val bodyInput = CategoryInput()
        // Only shopId is set. The other CategoryInput fields keep their defaults.
        bodyInput.shopId = shopId

        ApiUtils.apiService(cont)
            .getDealOfTheDayProducts(userToken, bodyInput)
            .enqueue(object : Callback<AllProductsDetails?> {
                override fun onResponse(
                    call: Call<AllProductsDetails?>,
                    response: Response<AllProductsDetails?>
                ) {

                    // Store the refreshed token sent back by the server
                    val header_Token: String? = response.headers()["authorization"]
                    // The token is saved on every reply that carries a non-empty header, including
                    // unsuccessful ones, because this check comes before isSuccessful.
                    if (header_Token != null && header_Token != "") {
                        appPreferences.setStr("USERTOKEN", header_Token.toString())
                    }

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            getDealOfTheDayProductLiveData.postValue(response.body())
                        }
                    } else {
                        // For example, a 500 reply posts null here, while a 200 reply with a body
                        // posts that body.
                        getDealOfTheDayProductLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<AllProductsDetails?>, t: Throwable) {
                    getDealOfTheDayProductLiveData.postValue(null)
                }
            })
    }

    /**
     * This is a read-only view of the mutable field, so only this repository's callback can change
     * the value.
     */
    fun getDealOfTheDayProductLiveData(): LiveData<AllProductsDetails> =
        getDealOfTheDayProductLiveData
}
