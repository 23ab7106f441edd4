/*
 * Holds a GetRecommendedProductRepository that init creates, plus the LiveData that init takes
 * from it. getRecommendedProduct forwards the shop id, token and preferences unchanged.
 * getRecommendedProductLiveData returns the stored stream, so observers and requests meet through
 * that one repository.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.respository.singleshop.GetRecommendedProductRepository
import com.melviren.android.utils.AppPreferences

class GetRecommendedProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Assigned only in init, so calling getRecommendedProduct before init makes the !! throw a
     * NullPointerException.
     */
    private var getRecommendedProductRepository: GetRecommendedProductRepository? = null
    private var liveData: LiveData<AllProductsDetails>?=null
    fun init() {

        getRecommendedProductRepository =
            GetRecommendedProductRepository()
        // Reading the LiveData here ties the observers to this repository instance until the next
        // init.
        liveData = getRecommendedProductRepository!!.getRecommendedProductLiveData()
    }

    fun getRecommendedProduct(cont: Context,
                              shopId:Int,
                              userToken:String,
                              appPreferences: AppPreferences
    )
    {
        getRecommendedProductRepository!!.getRecommendedProduct(cont,shopId,userToken,appPreferences)
    }
    fun getRecommendedProductLiveData(): LiveData<AllProductsDetails>? {
        // Returns null if init has not run yet.
        return liveData
    }}
