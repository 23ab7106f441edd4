/*
 * Loads the details of a single combo, identified by comboId, and exposes the result as LiveData.
 * getSingleComboProduct sends the request asynchronously, and the callback feeds the single
 * MutableLiveData below. A successful response with a body posts that body. A non-2xx status or a
 * transport failure posts null. A new authorization header, if present, overwrites the stored
 * USERTOKEN first.
 */
package com.melviren.android.respository.singleshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllSingleComboProductsDetails
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSingleComboProductRepository {

    /**
     * One holder per repository, so overlapping calls post into it in whatever order their
     * responses arrive.
     */
    private val mutableLiveData = MutableLiveData<AllSingleComboProductsDetails>()

    /**
     * Exposed as read-only LiveData so that only the callbacks below can change it.
     */
    fun getSingleComboProductLiveData(): LiveData<AllSingleComboProductsDetails> {
        return mutableLiveData
    }

    // Function to Fetch Single Combo Product Details
    fun getSingleComboProduct(
        cont: Context,
        comboId: Int,
        userToken: String,
        appPreferences: AppPreferences
    ) {
        val input = CategoryInput()
        input.comboId = comboId
        ApiUtils.apiService(cont).getSingleComboProductApi(userToken, input)
            .enqueue(object : Callback<AllSingleComboProductsDetails> {
                override fun onResponse(
                    call: Call<AllSingleComboProductsDetails>,
                    response: Response<AllSingleComboProductsDetails>
                ) {
                    val receivedToken: String? = response?.headers()?.get("authorization")
                    if (receivedToken != null && receivedToken != "") {
                        appPreferences.setStr("USERTOKEN", receivedToken.toString())
                    }

                    // A successful response with a null body posts nothing and keeps the previous
                    // value; observers get null only for error statuses.
                    if (response != null && response.isSuccessful) {
                        if (response.body() != null) {
                            mutableLiveData.postValue(response.body())
                        }
                    } else {
                        mutableLiveData.postValue(null)

                    }

                }

                // No response exists here, so the token is never refreshed on this path.
                override fun onFailure(call: Call<AllSingleComboProductsDetails>, t: Throwable) {
                    mutableLiveData.postValue(null)
                }
            })
    }
}
