/*
 * Requests the combo products of one shop and exposes the result as LiveData. getComboProduct
 * sends shopId with the token, and the callback keeps any refreshed token before it publishes the
 * list. A non-2xx reply or a failed call publishes null instead. Callers observe
 * getComboProductLiveData and call getComboProduct to trigger or repeat a load.
 */
package com.melviren.android.respository.singleshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllComboProductsDetails
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetComboProductRepository {

    /**
     * The type argument is non-null, but the callback posts null on errors, so observers must
     * still check for null.
     */
    private val getComboProductLiveData = MutableLiveData<AllComboProductsDetails>()

    fun getComboProduct(
        cont: Context, shopId: Int,
        userToken: String, appPreferences: AppPreferences
    ) {
        val bodyInput = CategoryInput()
        bodyInput.shopId = shopId

        ApiUtils.apiService(cont)
            .getComboProductApi(userToken, bodyInput)
            .enqueue(object : Callback<AllComboProductsDetails?> {
                override fun onResponse(
                    call: Call<AllComboProductsDetails?>,
                    response: Response<AllComboProductsDetails?>
                ) {

                    // Store the refreshed token sent back by the server
                    val headerToken: String? = response.headers()["authorization"]
                    // The empty check skips a blank header, so a blank value never overwrites the
                    // token already stored.
                    if (headerToken != null && headerToken != "") {
                        appPreferences.setStr("USERTOKEN", headerToken.toString())
                    }

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // postValue delivers on the main thread. If two results are posted
                            // before that runs, only the later one reaches observers.
                            getComboProductLiveData.postValue(response.body())
                        }
                    } else {
                        getComboProductLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<AllComboProductsDetails?>, t: Throwable) {
                    getComboProductLiveData.postValue(null)
                }
            })
    }

    fun getComboProductLiveData(): LiveData<AllComboProductsDetails> = getComboProductLiveData
}
