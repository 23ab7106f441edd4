package com.melviren.android.viewmodel.user

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.user.address.GetUserAddressDetails
import com.melviren.android.respository.user.GetUserAddressRepository
import com.melviren.android.utils.AppPreferences

/**
 * init() must run before getUserAddress and the LiveData getter; both are null until then.
 */
class GetUserAddressViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until init(), so the getter returns null before then.
     */
    private var liveData: LiveData<GetUserAddressDetails>? = null
    private var getUserAddressRepository: GetUserAddressRepository? = null

    fun init() {
        // A second init() replaces the repository and its LiveData. Observers of the earlier
        // LiveData then get no further results.
        getUserAddressRepository = GetUserAddressRepository()
        // Held once; each getUserAddress call delivers its result through this same LiveData.
        liveData = getUserAddressRepository!!.userAddressLiveData
    }

    fun getUserAddress(cont: Context, userToken: String, appPreferences: AppPreferences) {
        // Throws NullPointerException if init() was skipped.
        getUserAddressRepository!!.getUserAddress(cont, userToken, appPreferences)
    }

    /**
     * Results arrive only through this LiveData; getUserAddress returns nothing. Null before
     * init().
     */
    fun getUserAddressLiveData(): LiveData<GetUserAddressDetails>? {
        return liveData
    }
}
