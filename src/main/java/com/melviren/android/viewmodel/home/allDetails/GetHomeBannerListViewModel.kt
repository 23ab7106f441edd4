package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.respository.home.allDetails.GetHomeBannerListRepository
import com.melviren.android.utils.AppPreferences

/**
 * Holds one repository and the LiveData it exposes, so the screen must call init() before anything
 * else. The view model keeps that state across configuration changes.
 */
class GetHomeBannerListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getBannerListRepository: GetHomeBannerListRepository? = null
    private var liveData: LiveData<ServicesDetails>? = null
    //endregion

    //region Initialization method
    fun init() {
        getBannerListRepository = GetHomeBannerListRepository()
        // The LiveData is taken from the same repository instance that getBannerList later uses.
        // Swapping the repository after this point would leave observers on a stream that no
        // longer gets results.
        liveData = getBannerListRepository!!.getHomeBannerListLiveData()
    }
   //endregion

    //region Method for Get Home Banner list from Repository
    fun getBannerList(cont: Context, latitude: String, longitude: String,userToken:String,appPreferences: AppPreferences) {
    // Throws a NullPointerException if init() has not run first, because the repository is still
    // null.
    getBannerListRepository!!.getHomeBannerList(cont, latitude, longitude,userToken,appPreferences)
    }
    //endregion

    //region Method for return Home Banner list live data
    val bannerListLiveData: LiveData<ServicesDetails>?
        get() = liveData
    //endregion

}
