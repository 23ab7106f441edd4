/*
 * Requests shops for a given pre-order. init creates a GetPreOrderShopRepository and keeps its
 * LiveData, and getPreOrderShop forwards the id, location, token and preferences to it. Observers
 * read GetNearByDetails1 from that kept LiveData.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetPreOrderShopRepository
import com.melviren.android.utils.AppPreferences

class GetPreOrderShopViewModel: AndroidViewModel{

    private var getPreOrderShopRepository: GetPreOrderShopRepository? = null
    private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getPreOrderShopRepository = GetPreOrderShopRepository()
        liveData = (getPreOrderShopRepository as GetPreOrderShopRepository).getPreOrderShopLiveData()
    }

    /**
     * preorderId comes second here and stays second in the forwarded call, unlike the
     * location-first order of the sibling ViewModels. Before init the cast throws.
     */
    fun getPreOrderShop(cont: Context,preorderId:Int, latitude: String, longitude: String,userToken:String,appPreferences: AppPreferences) {
        (getPreOrderShopRepository as GetPreOrderShopRepository).getPreOrderShop(cont, preorderId,latitude,longitude,userToken,appPreferences)
    }

    fun getPreOrderShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
