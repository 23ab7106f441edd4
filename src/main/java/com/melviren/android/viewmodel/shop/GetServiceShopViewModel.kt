/*
 * Follows the same flow as GetServiceShopOFFViewModel but over GetServiceShopRepository. init
 * creates the repository and stores its serviceShopLiveData, and getServiceShop forwards location,
 * serviceId, token, preferences and page to it. The two classes differ only in the repository type
 * they hold.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetServiceShopRepository
import com.melviren.android.utils.AppPreferences

class GetServiceShopViewModel: AndroidViewModel {
                private var getServiceShopRepository: GetServiceShopRepository? = null
                private var liveData: LiveData<GetNearByDetails1>? = null

    constructor(application: Application) : super(application) {
    }

    fun init() {
        getServiceShopRepository = GetServiceShopRepository()
        liveData = (getServiceShopRepository as GetServiceShopRepository).serviceShopLiveData
    }

    /**
     * Before init the repository is null and this cast throws.
     */
    fun getServiceShop(cont: Context, latitude: String, longitude: String, serviceId:Int,userToken:String,appPreferences: AppPreferences,page:Int) {
        (getServiceShopRepository as GetServiceShopRepository).getServiceShop(cont,latitude,longitude,serviceId,userToken,appPreferences,page)
    }

    /**
     * Null until init runs.
     */
    fun getServiceShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
