/*
 * Runs a keyword product search around a location and hands the matching products to observers of
 * a LiveData. getSearchProducts builds the search input and queues the call. The callback updates
 * the saved token, then posts the response body, or null when the request fails or returns an
 * error status.
 */
package com.melviren.android.respository.search

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.model.all_products.search.SearchProductsInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetSearchProductsRepository {
    /**
     * Holds only the latest search result, so a new search posts over the previous one rather than
     * adding to it.
     */
    private val resultLiveData: MutableLiveData<AllProductsDetails> =
        MutableLiveData<AllProductsDetails>()

    fun getSearchProducts(
        cont: Context,
        latitude: String,
        longitude: String,
        searchKeyword: String,
        userToken: String,
        appPreferences: AppPreferences
    ) {
        val searchKeywords = SearchProductsInput()
        searchKeywords.searchKeyword = searchKeyword
        searchKeywords.latitude = latitude
        searchKeywords.longitude = longitude
        ApiUtils.apiService(cont).searchAllProductKeywords(userToken, searchKeywords)
            .enqueue(object : Callback<AllProductsDetails> {
                override fun onResponse(
                    call: Call<AllProductsDetails>,
                    response: Response<AllProductsDetails>
                ) {
                    // The server may hand out a refreshed token in the response headers
                    val usertoken: String? = response.headers().get("authorization")
                    if (usertoken != null && usertoken != "") {
                        appPreferences.setStr("USERTOKEN", usertoken.toString())
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // postValue hands the value to the main thread, and if several values
                            // are posted before that runs, observers see only the last.
                            resultLiveData.postValue(response.body())
                        }
                    } else {
                        resultLiveData.postValue(null)
                    }
                }

                override fun onFailure(call: Call<AllProductsDetails>, t: Throwable) {
                    // Observers get no failure detail: the Throwable is dropped and only null is
                    // posted.
                    resultLiveData.postValue(null)
                }
            })
    }

    fun getSearchProductsLiveData(): LiveData<AllProductsDetails> = resultLiveData
}
