/*
 * Fetches the services list through a repository and exposes that repository's LiveData of
 * ServicesDetails to observers. init must run first: it creates the repository and captures its
 * LiveData. getServicesList then passes the location, user token, app version and device strings
 * to the repository, and the results arrive through servicesListLiveData rather than as a return
 * value.
 */
package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.respository.home.allDetails.GetServicesListRepository
import com.melviren.android.utils.AppPreferences

class GetServicesListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getServicesListRepository: GetServicesListRepository? = null
    private var liveData: LiveData<ServicesDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getServicesListRepository = GetServicesListRepository()
        liveData = getServicesListRepository!!.getServicesListLiveData()
    }

    //endregion

    //region Method for Get Services list from Repository
    fun getServicesList(cont: Context, latitude: String, longitude: String, userToken:String,
                        versionCode: String, versionName: String, device: String,
                        appPreferences: AppPreferences) {
        // Throws NullPointerException if init has not run, since the repository is still null.
        getServicesListRepository!!.getServicesList(
            cont, latitude, longitude, userToken, versionCode,
            versionName, device, appPreferences)
    }
    //endregion

    //region Method for return Services list live data
    val servicesListLiveData: LiveData<ServicesDetails>?
        get() = liveData

    //endregion
}
