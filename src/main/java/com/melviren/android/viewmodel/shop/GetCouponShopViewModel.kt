/*
 * Drives a coupon shop lookup. init creates a GetCouponShopRepository and caches its LiveData, and
 * getCouponShop forwards the location, coupon_id, token and preferences to it. Screens observe the
 * cached LiveData returned by getCouponShopLiveData.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetCouponShopRepository
import com.melviren.android.utils.AppPreferences

class GetCouponShopViewModel: AndroidViewModel{
     private var getCouponShopRepository: GetCouponShopRepository? = null
      private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getCouponShopRepository = GetCouponShopRepository()
        liveData = (getCouponShopRepository as GetCouponShopRepository).getCouponShopLiveData()
    }

    /**
     * Needs init first: with a null repository the cast throws rather than silently doing nothing.
     */
    fun getCouponShop(cont: Context, latitude: String, longitude: String, coupon_id:Int,userToken:String,appPreferences: AppPreferences) {
        (getCouponShopRepository as GetCouponShopRepository).getCouponShop(cont,latitude,longitude,coupon_id,userToken,appPreferences)
    }

    /**
     * Null before init.
     */
    fun getCouponShopLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
