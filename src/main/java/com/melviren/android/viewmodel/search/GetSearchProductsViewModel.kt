/*
 * Lets a screen start a keyword product search for a location and observe the AllProductsDetails
 * result through LiveData. init must run first: it creates the repository and caches the LiveData
 * that repository hands out. getSearchProducts then forwards its six arguments unchanged to that
 * same repository.
 */
package com.melviren.android.viewmodel.search

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.respository.search.GetSearchProductsRepository
import com.melviren.android.utils.AppPreferences

class GetSearchProductsViewModel: AndroidViewModel{
    private var getSearchProductsRepository: GetSearchProductsRepository? = null
    private var liveData: LiveData<AllProductsDetails>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getSearchProductsRepository = GetSearchProductsRepository()
        liveData = (getSearchProductsRepository as GetSearchProductsRepository).getSearchProductsLiveData()
    }

    /**
     * Before init the repository field is null, so this cast throws instead of skipping the
     * request.
     */
    fun getSearchProducts(cont: Context, latitude: String, longitude: String, searchKeyword:String,userToken:String,appPreferences: AppPreferences) {
        (getSearchProductsRepository as GetSearchProductsRepository).getSearchProducts(cont,latitude,longitude,searchKeyword,userToken,appPreferences)
    }

    fun getSearchProductsLiveData(): LiveData<AllProductsDetails>? {
        return liveData
    }


}
