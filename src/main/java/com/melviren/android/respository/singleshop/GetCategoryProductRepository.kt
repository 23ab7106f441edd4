/*
 * Fetches the products of one category over the network and publishes the outcome through a single
 * LiveData. getCategoryProduct only enqueues the request and returns. When the reply arrives, any
 * refreshed token is saved first, and then the body, or null on an error, is posted to observers
 * of getCategoryProductLiveData.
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

class GetCategoryProductRepository {

    private val getCategoryProductLiveData = MutableLiveData<AllProductsDetails>()

    fun getCategoryProduct(
        cont: Context, categoryId: Int,
        userToken: String, appPreferences: AppPreferences
    ) {
        val bodyInput = CategoryInput()
        bodyInput.categoryId = categoryId

        ApiUtils.apiService(cont)
            .getProductApi(userToken, bodyInput)
            .enqueue(object : Callback<AllProductsDetails?> {
                override fun onResponse(
                    call: Call<AllProductsDetails?>,
                    response: Response<AllProductsDetails?>
                ) {

                    // Store the refreshed token sent back by the server
                    val headerToken: String? = response.headers()["authorization"]
                    // This runs before the success test, so a refused reply, such as a 401 that
                    // still carries an authorization header, also replaces USERTOKEN.
                    if (headerToken != null && headerToken != "") {
                        appPreferences.setStr("USERTOKEN", headerToken.toString())
                    }

                    if (response.isSuccessful) {
                        // A 204 reply counts as successful but has no body, so nothing is posted
                        // and observers keep the last value they saw.
                        if (response.body() != null) {
                            getCategoryProductLiveData.postValue(response.body())
                        }
                    } else {
                        getCategoryProductLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<AllProductsDetails?>, t: Throwable) {
                    getCategoryProductLiveData.postValue(null)
                }
            })
    }

    /**
     * Every call posts into this one instance, so the reply that arrives last wins, whatever order
     * the calls were made in.
     */
    fun getCategoryProductLiveData(): LiveData<AllProductsDetails> = getCategoryProductLiveData
}
