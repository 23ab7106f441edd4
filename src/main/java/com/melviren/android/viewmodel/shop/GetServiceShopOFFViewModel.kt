/*
 * Wraps GetServiceShopOFFRepository for paged service shop lists. init creates the repository and
 * reads its serviceShopLiveData property once. getServiceShop then forwards location, serviceId,
 * token, preferences and page in that order, and screens observe the GetNearByDetails1 LiveData
 * kept from init.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetServiceShopOFFRepository
import com.melviren.android.utils.AppPreferences

class GetServiceShopOFFViewModel: AndroidViewModel {
    private var getServiceShopRepository: GetServiceShopOFFRepository? = null
    private var liveData: LiveData<GetNearByDetails1>? = null

    constructor(application: Application) : super(application) {
    }

    fun init() {
        getServiceShopRepository = GetServiceShopOFFRepository()
        liveData = (getServiceShopRepository as GetServiceShopOFFRepository).serviceShopLiveData
    }

    /**
     * page is passed straight through without any check, so the caller picks the page number. init
     * must have run, or the cast throws.
     */
    fun getServiceShop(
        cont: Context,
        latitude: String,
        longitude: String,
        serviceId: Int,
        userToken: String,
        appPreferences: AppPreferences,
        page: Int
    ) {
        (getServiceShopRepository as GetServiceShopOFFRepository).getServiceShop(
            cont, latitude, longitude, serviceId, userToken, appPreferences, page
        )
    }

    fun getServiceShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
