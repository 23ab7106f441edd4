/*
 * Supplies exclusive shops near a location. init creates a GetExclusiveShopRepository and stores
 * its LiveData, and getExclusiveShop forwards location, token and preferences to it. The ViewModel
 * holds no state beyond these two fields.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetExclusiveShopRepository
import com.melviren.android.utils.AppPreferences

class GetExclusiveShopViewModel: AndroidViewModel{

        private var getExclusiveShopRepository: GetExclusiveShopRepository? = null
            private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getExclusiveShopRepository = GetExclusiveShopRepository()
        liveData = (getExclusiveShopRepository as GetExclusiveShopRepository).getExclusiveShopLiveData()
    }

    /**
     * Throws if init has not run, because the repository is still null at the cast.
     */
    fun getExclusiveShop(cont: Context, latitude: String, longitude: String,userToken:String,appPreferences: AppPreferences) {
        (getExclusiveShopRepository as GetExclusiveShopRepository).getExclusiveShop(cont,latitude,longitude,userToken,appPreferences)
    }

    fun getExclusiveShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
