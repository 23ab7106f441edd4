/*
 * Follows the same pattern for shop search. init builds a GetSearchShopRepository and keeps its
 * LiveData of GetNearByDetails1. getSearchShop then passes location, keyword, token and
 * preferences straight through to that repository, and the stored LiveData reference changes only
 * when init is called.
 */
package com.melviren.android.viewmodel.search

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.search.GetSearchShopRepository
import com.melviren.android.utils.AppPreferences

class GetSearchShopViewModel: AndroidViewModel{


    private var getSearchShopRepository: GetSearchShopRepository? = null
          private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getSearchShopRepository = GetSearchShopRepository()
        liveData = (getSearchShopRepository as GetSearchShopRepository).getSearchShopLiveData()
    }

    fun getSearchShop(cont: Context, latitude: String, longitude: String, searchKeyword:String,userToken:String,appPreferences: AppPreferences) {
        (getSearchShopRepository as GetSearchShopRepository).getSearchShop(cont,latitude,longitude,searchKeyword,userToken,appPreferences)
    }

    /**
     * Returns null until init has run. A second init replaces the stored LiveData, so observers
     * should subscribe after the last init.
     */
    fun getSearchShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }


}
