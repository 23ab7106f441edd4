package com.melviren.android.viewmodel.home.allDetails

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.respository.home.allDetails.GetPopularCouponsListRepository
import com.melviren.android.utils.AppPreferences

/**
 * Keeps the coupons repository and its LiveData. Both are null until init() runs, so the fetch and
 * the getter each depend on init() coming first.
 */
class GetPopularCouponsListViewModel(application: Application) : AndroidViewModel(application) {
    //region Variables
    private var getPopularCouponsListRepository: GetPopularCouponsListRepository? = null
    private var liveData: LiveData<GetSpotlightDetails>? = null

    //endregion

    //region Initialization method
    fun init() {
        getPopularCouponsListRepository = GetPopularCouponsListRepository()
        // Observers must attach to this LiveData from the same repository that performs the fetch.
        // Calling init() again swaps in a fresh pair and leaves earlier observers stale.
        liveData = getPopularCouponsListRepository!!.getPopularCouponsListLiveData()
    }
    //endregion

    //region Method for Get Popular Coupons list from Repository
    fun getPopularCouponsList(cont: Context, latitude: String, longitude: String,userToken:String,  appPreferences: AppPreferences) {
        // Before init(), the repository is null and this line throws a NullPointerException.
        getPopularCouponsListRepository!!.getPopularCouponsList(cont, latitude, longitude,userToken,appPreferences)
    }
    //endregion

    //region Method for return Popular Coupons list live data
    val popularCouponsListLiveData: LiveData<GetSpotlightDetails>?
        get() = liveData

}
