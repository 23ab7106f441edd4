package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.respository.home.allDetails.GetHomeTopPicksListRepository
import com.melviren.android.utils.AppPreferences

/**
 * Like the banner view model, this class stays unusable until init() has created the repository
 * and taken its LiveData.
 */
class GetHomeTopPicksListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getTopPicksListRepository: GetHomeTopPicksListRepository? = null
    private var liveData: LiveData<ServicesDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getTopPicksListRepository = GetHomeTopPicksListRepository()
        // Observers have to subscribe to this LiveData, and it only comes from the repository made
        // just above. Calling init() again replaces both, so observers on the old LiveData are cut
        // off.
        liveData = getTopPicksListRepository!!.getHomeTopPicksListLiveData()
    }

    //endregion

    //region Method for Get Home Top Picks list from Repository
    fun getTopPicksList(cont: Context, latitude: String, longitude: String, userToken:String, appPreferences: AppPreferences) {
        // Fails with a NullPointerException when called before init(), since the double-bang
        // assert meets a null repository.
        getTopPicksListRepository!!.getHomeTopPicksList(cont, latitude, longitude,userToken,appPreferences)
    }
    //endregion

    //region Method for return Home Top Picks list live data
    val topPicksListLiveData: LiveData<ServicesDetails>?
        get() = liveData

    //endregion

}
