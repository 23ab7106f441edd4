/*
 * Loads shops for a top brand near a location. init builds a GetTopBrandRepository and keeps its
 * topBrandLiveData. getTopBrand then forwards location, brandId, count, token and preferences to
 * it, and observers read GetNearByDetails1 from the kept LiveData.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetTopBrandRepository
import com.melviren.android.utils.AppPreferences

class GetTopBrandViewModel: AndroidViewModel{

    private var getTopBrandRepository: GetTopBrandRepository? = null
    private var liveData: LiveData<GetNearByDetails1>? = null


    constructor(application: Application) : super(application) {
    }

    fun init() {
        getTopBrandRepository = GetTopBrandRepository()
        liveData = (getTopBrandRepository as GetTopBrandRepository).topBrandLiveData
    }

    /**
     * count is a String, not a number, and is forwarded unchanged. Calling this before init throws
     * on the null cast.
     */
    fun getTopBrand(cont: Context, latitude: String, longitude: String, brandId:Int,count:String,userToken:String,appPreferences: AppPreferences) {
        (getTopBrandRepository as GetTopBrandRepository).getTopBrand(cont,latitude,longitude,brandId,count,userToken,appPreferences)
    }

    fun getTopBrandLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }
}
