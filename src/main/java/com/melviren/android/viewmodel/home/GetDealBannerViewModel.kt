/*
 * Requests deal banners for a latitude and longitude through GetDealBannerRepository. It keeps
 * that repository's GetDealBannerDetails LiveData from init so callers can observe the result.
 */
package com.melviren.android.viewmodel.home

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.GetDealBannerDetails
import com.melviren.android.respository.home.GetDealBannerRepository
import com.melviren.android.utils.AppPreferences

class GetDealBannerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until init assigns it.
     */
    private var liveData: LiveData<GetDealBannerDetails>? = null
    private var getDealBannerRepository: GetDealBannerRepository? = null

    fun init() {
        getDealBannerRepository = GetDealBannerRepository()
        liveData = getDealBannerRepository!!.getDealBannerLiveData()
    }

    fun getDealBanner(cont: Context,latitude: String,
                      longitude: String, userToken: String, appPreferences: AppPreferences) {
        // The coordinates stay strings and pass through unparsed, and if init was skipped the !!
        // throws NullPointerException.
        getDealBannerRepository!!.getDealBanner(cont,latitude,longitude, userToken, appPreferences)
    }


    fun getDealBannerLiveData(): LiveData<GetDealBannerDetails>? {
        return liveData
    }
}
