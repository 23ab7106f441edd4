/*
 * Fetches a page of nearby shops through GetHomeNearByShopRepository and exposes that repository's
 * GetNearByDetails1 LiveData, captured once in init. Each page request reaches the same repository
 * whose LiveData the getter returns, as long as init is not called again.
 */
package com.melviren.android.viewmodel.home

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.home.GetHomeNearByShopRepository
import com.melviren.android.utils.AppPreferences

class GetHomeNearByShopViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until init runs.
     */
    private var liveData: LiveData<GetNearByDetails1>? = null
    private var getHomeNearByShopRepository: GetHomeNearByShopRepository? = null

    fun init() {
        getHomeNearByShopRepository =
            GetHomeNearByShopRepository()
        liveData = getHomeNearByShopRepository!!.getHomeNearByShopLiveData()
    }

    fun getHomeNearByShop(cont: Context, latitude: String,
                          longitude: String, userToken: String, appPreferences: AppPreferences,page:Int) {
        // Fails with NullPointerException if called before init.
        getHomeNearByShopRepository!!.getHomeNearByShop(cont, latitude,
            longitude, userToken, appPreferences,page)

    }

    fun getHomeNearByShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
