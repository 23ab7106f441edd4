/*
 * Fetches the popular cuisines list through a repository and exposes that repository's LiveData of
 * GetSpotlightDetails to observers. init must run first: it creates the repository and captures
 * its LiveData. getPopularCuisinesList then hands the location, user token and preferences to the
 * repository, and the results arrive through popularCuisinesListLiveData rather than as a return
 * value.
 */
package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.respository.home.allDetails.GetPopularCuisinesListRepository
import com.melviren.android.utils.AppPreferences

class GetPopularCuisinesListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getPopularCuisinesListRepository: GetPopularCuisinesListRepository? = null
    private var liveData: LiveData<GetSpotlightDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getPopularCuisinesListRepository = GetPopularCuisinesListRepository()
        liveData = getPopularCuisinesListRepository!!.getPopularCuisinesListLiveData()
    }
    //endregion

    //region Method for Get Popular Cuisines list from Repository
    fun getPopularCuisinesList(cont: Context, latitude: String, longitude: String,userToken:String, appPreferences: AppPreferences) {
        // Throws NullPointerException if init has not run, since the repository is still null.
        getPopularCuisinesListRepository!!.getPopularCuisinesList(cont, latitude, longitude,userToken,appPreferences)
    }

    //endregion

    //region Method for return Popular Cuisines list live data
    val popularCuisinesListLiveData: LiveData<GetSpotlightDetails>?
        get() = liveData

}
