/*
 * Backs the deal-of-the-day shop list. init builds the repository and keeps the LiveData it
 * exposes. getDealOfTheDayShop then sends only location, token and preferences, with no id or
 * keyword, to that repository, and observers read GetNearByDetails1 from the kept LiveData.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetDealOfTheDayShopRepository
import com.melviren.android.utils.AppPreferences

class GetDealOfTheDayShopViewModel: AndroidViewModel{

      private var getDealOfTheDayShopRepository: GetDealOfTheDayShopRepository? = null
      private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    /**
     * Must run before the fetch or the getter. Each call creates a fresh repository and LiveData,
     * leaving earlier observers attached to the previous LiveData.
     */
    fun init() {
        getDealOfTheDayShopRepository = GetDealOfTheDayShopRepository()
        liveData = (getDealOfTheDayShopRepository as GetDealOfTheDayShopRepository).getDealOfTheDayShopLiveData()
    }

    fun getDealOfTheDayShop(cont: Context, latitude: String, longitude: String,userToken:String,appPreferences: AppPreferences) {
        (getDealOfTheDayShopRepository as GetDealOfTheDayShopRepository).getDealOfTheDayShop(cont,latitude,longitude,userToken,appPreferences)
    }

    fun getDealOfTheDayShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
