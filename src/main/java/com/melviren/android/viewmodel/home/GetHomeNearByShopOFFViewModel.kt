/*
 * Fetches a page of nearby shops as GetNearByDetails1 by delegating to
 * GetHomeNearByShopOFFRepository, whose LiveData init stores for the getter.
 * GetHomeNearByShopViewModel exposes the same model type, and the two differ in the repository
 * class they build.
 */
package com.melviren.android.viewmodel.home

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.home.GetHomeNearByShopOFFRepository
import com.melviren.android.utils.AppPreferences

class GetHomeNearByShopOFFViewModel(application: Application) : AndroidViewModel(application) {

    private var liveData: LiveData<GetNearByDetails1>? = null
    private var getHomeNearByShopRepository: GetHomeNearByShopOFFRepository? = null

    fun init() {
        getHomeNearByShopRepository = GetHomeNearByShopOFFRepository()
        liveData = getHomeNearByShopRepository!!.getHomeNearByShopLiveData()
    }

    fun getHomeNearByShop(cont: Context, latitude: String,
                          longitude: String, userToken: String, appPreferences: AppPreferences,page:Int) {
        // The page number goes through unchanged, so valid page values are whatever the repository
        // accepts. The call fails with NullPointerException before init.
        getHomeNearByShopRepository!!.getHomeNearByShop(cont, latitude,
            longitude, userToken, appPreferences,page)

    }

    fun getHomeNearByShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
