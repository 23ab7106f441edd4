/*
 * Lets a screen ask for a nearby shop listing for a banner, given a location and a list of
 * ShopList entries, and observe the GetNearByDetails1 result. init creates the repository and
 * stores its LiveData. getBannerNearByListShop then forwards the location, shopArray, token and
 * preferences to that repository unchanged.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.ShopList
import com.melviren.android.respository.shop.GetBannerNearByListShopRepository
import com.melviren.android.utils.AppPreferences

class GetBannerNearByListShopViewModel: AndroidViewModel{

    private var getBannerNearByListShopRepository: GetBannerNearByListShopRepository? = null
    private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getBannerNearByListShopRepository = GetBannerNearByListShopRepository()
        liveData = (getBannerNearByListShopRepository as GetBannerNearByListShopRepository).getBannerNearByListShopLiveData()
    }

    /**
     * Calling this before init throws, because the cast of the still-null repository fails.
     */
    fun getBannerNearByListShop(cont: Context, latitude: String, longitude: String,shopArray: ArrayList<ShopList>,userToken:String,appPreferences: AppPreferences) {
        (getBannerNearByListShopRepository as GetBannerNearByListShopRepository).getBannerNearByListShop(cont,latitude,longitude,shopArray,userToken,appPreferences)
    }

    fun getBannerNearByListShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
