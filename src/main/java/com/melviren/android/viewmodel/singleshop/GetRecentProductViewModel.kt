/*
 * Keeps a GetRecentProductRepository and the LiveData it exposes. Call init first to create both.
 * getRecentProduct then forwards the shop id, token and preferences to the repository, and
 * getRecentProductLiveData returns the stream that init cached.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.respository.singleshop.GetRecentProductRepository
import com.melviren.android.utils.AppPreferences

class GetRecentProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Null until init, so the !! in getRecentProduct throws a NullPointerException if init has not
     * run.
     */
    private var getRecentProductRepository: GetRecentProductRepository? = null
    private var liveData: LiveData<AllProductsDetails>?=null
    fun init() {

        getRecentProductRepository =
            GetRecentProductRepository()
        liveData = getRecentProductRepository!!.getRecentProductLiveData()
    }

    fun getRecentProduct(cont: Context,
                         shopId:Int,
                         userToken:String,
                         appPreferences: AppPreferences
    )
    {
        getRecentProductRepository!!.getRecentProduct(cont,shopId,userToken,appPreferences)
    }
    /**
     * Null before init. Calling init again replaces this with the new repository's LiveData.
     */
    fun getRecentProductLiveData(): LiveData<AllProductsDetails>? {
        return liveData
    }}
