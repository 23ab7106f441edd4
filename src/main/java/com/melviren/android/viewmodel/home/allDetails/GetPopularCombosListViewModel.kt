package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.respository.home.allDetails.GetPopularCombosListRepository
import com.melviren.android.utils.AppPreferences

/**
 * Keeps the combos repository and its LiveData. Both stay null until init() runs, so the screen
 * must call init() before fetching or observing.
 */
class GetPopularCombosListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getPopularCombosListRepository: GetPopularCombosListRepository? = null
    private var liveData: LiveData<GetSpotlightDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getPopularCombosListRepository = GetPopularCombosListRepository()
        // This LiveData is bound to the repository created just above. Calling init() again
        // replaces both, so observers attached earlier stop getting results.
        liveData = getPopularCombosListRepository!!.getPopularCombosListLiveData()
    }
    //endregion

    //region Method for Get Popular Combos list from Repository
    fun getPopularCombosList(cont: Context, latitude: String, longitude: String,userToken:String, appPreferences: AppPreferences) {
        // The double-bang assert fails with a NullPointerException whenever this runs before
        // init().
        getPopularCombosListRepository!!.getPopularCombosList(cont, latitude, longitude,userToken,appPreferences)
    }
    //endregion

    //region Method for return Popular Combos list live data
    val popularCombosListLiveData: LiveData<GetSpotlightDetails>?
        get() = liveData

}
