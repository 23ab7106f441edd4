/*
 * Loads the category list of one shop and hands it to the UI through a LiveData that this
 * repository owns. getCategory builds the body from shopId, enqueues the call and returns at once.
 * The callback stores any new token and then posts the categories, or null on a failed or rejected
 * call.
 */
package com.melviren.android.respository.singleshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.category.CategoryDetails
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCategoryRepository {

    private val getCategoryLiveData = MutableLiveData<CategoryDetails>()

    fun getCategory(
        cont: Context, shopId: Int,
        userToken: String, appPreferences: AppPreferences
    ) {
        val bodyInput = CategoryInput()
        // Only shopId is filled here. The same CategoryInput type carries categoryId or
        // preorderShopId in the product requests.
        bodyInput.shopId = shopId

        // enqueue runs the call asynchronously, so getCategory returns before any value is posted.
        ApiUtils.apiService(cont)
            .getCategoryAPI(userToken, bodyInput)
            .enqueue(object : Callback<CategoryDetails?> {
                override fun onResponse(
                    call: Call<CategoryDetails?>,
                    response: Response<CategoryDetails?>
                ) {

                    // Store the refreshed token sent back by the server
                    val headerToken: String? = response.headers()["authorization"]
                    if (headerToken != null && headerToken != "") {
                        appPreferences.setStr("USERTOKEN", headerToken.toString())
                    }

                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            getCategoryLiveData.postValue(response.body())
                        }
                    } else {
                        // Null here and in onFailure is the only error signal, so observers cannot
                        // tell an HTTP error from a network failure.
                        getCategoryLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<CategoryDetails?>, t: Throwable) {
                    getCategoryLiveData.postValue(null)
                }
            })
    }

    fun getCategoryLiveData(): LiveData<CategoryDetails> = getCategoryLiveData
}
