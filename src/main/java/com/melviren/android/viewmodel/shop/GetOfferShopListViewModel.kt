/*
 * Fetches the offer shop list near a location. init must be called to create the repository and
 * capture its LiveData; after that, getOfferShopList forwards latitude, longitude, token and
 * preferences to it. Screens observe GetNearByDetails1 through getOfferShopListLiveData.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetOfferShopListRepository
import com.melviren.android.utils.AppPreferences

class GetOfferShopListViewModel: AndroidViewModel{
                private var getOfferShopListRepository: GetOfferShopListRepository? = null
                private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getOfferShopListRepository = GetOfferShopListRepository()
        liveData = (getOfferShopListRepository as GetOfferShopListRepository).getOfferShopListLiveData()
    }

    fun getOfferShopList(cont: Context, latitude: String, longitude: String,userToken:String,appPreferences: AppPreferences) {
        (getOfferShopListRepository as GetOfferShopListRepository).getOfferShopList(cont,latitude,longitude,userToken,appPreferences)
    }

    /**
     * Returns the LiveData captured at init, or null if init was never called. It does not ask the
     * repository again.
     */
    fun getOfferShopListLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
