package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.respository.home.allDetails.GetPopularBrandsListRepository
import com.melviren.android.utils.AppPreferences

/**
 * Exposes GetSpotlightDetails instead of ServicesDetails. It still follows the same rule: call
 * init() first, then fetch, then observe.
 */
class GetPopularBrandsListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getPopularBrandsListRepository: GetPopularBrandsListRepository? = null
    private var liveData: LiveData<GetSpotlightDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getPopularBrandsListRepository = GetPopularBrandsListRepository()
        // The LiveData belongs to this repository instance, and only fetches made through it reach
        // these observers. A second init() call leaves existing observers on a LiveData that gets
        // no more updates.
        liveData = getPopularBrandsListRepository!!.getPopularBrandsListLiveData()
    }
    //endregion

    //region Method for Get Popular Brands list from Repository
    fun getPopularBrandsList(cont: Context, latitude: String, longitude: String,userToken:String,  appPreferences: AppPreferences) {
        // Throws a NullPointerException unless init() has already set the repository.
        getPopularBrandsListRepository!!.getPopularBrandsList(cont, latitude, longitude,userToken,appPreferences)
    }
    //endregion

    //region Method for return Popular Brands list live data
    val popularBrandsListLiveData: LiveData<GetSpotlightDetails>?
        get() = liveData

    //endregion



}
