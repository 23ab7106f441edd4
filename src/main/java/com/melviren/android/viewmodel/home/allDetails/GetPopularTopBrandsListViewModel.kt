package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.respository.home.allDetails.GetPopularTopBrandsListRepository
import com.melviren.android.utils.AppPreferences

/**
 * Keeps the top brands repository and its LiveData. Both are null until init() runs, so the screen
 * must call init() before fetching or observing.
 */
class GetPopularTopBrandsListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getPopularTopBrandsListRepository: GetPopularTopBrandsListRepository? = null
    private var liveData: LiveData<GetSpotlightDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getPopularTopBrandsListRepository = GetPopularTopBrandsListRepository()
        // Results only arrive on the LiveData of the repository that does the fetch. Calling
        // init() again breaks that link for observers that are already attached.
        liveData = getPopularTopBrandsListRepository!!.getPopularTopBrandsListLiveData()
    }
    //endregion

    //region Method for Get Popular Top Brands list from Repository
    fun getPopularTopBrandsList(cont: Context, latitude: String, longitude: String,userToken:String,appPreferences: AppPreferences) {
        // The double-bang assert on the repository makes this throw a NullPointerException if
        // init() has not run.
        getPopularTopBrandsListRepository!!.getPopularTopBrandsList(cont, latitude, longitude,userToken,appPreferences)
    }
    //endregion

    //region Method for return Top Brands list live data
    val popularTopBrandsListLiveData: LiveData<GetSpotlightDetails>?
        get() = liveData

}
