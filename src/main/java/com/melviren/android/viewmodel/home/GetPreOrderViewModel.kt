/*
 * Requests pre-order data for a location through GetPreOrderRepository. init stores that
 * repository's GetPreOrder LiveData, so the screen observes results instead of getting a return
 * value.
 */
package com.melviren.android.viewmodel.home

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.GetPreOrder
import com.melviren.android.respository.home.GetPreOrderRepository
import com.melviren.android.utils.AppPreferences

class GetPreOrderViewModel(application: Application) : AndroidViewModel(application) {

    private var liveData: LiveData<GetPreOrder>? = null
    private var getPreOrderRepository: GetPreOrderRepository? = null

    fun init() {
        getPreOrderRepository = GetPreOrderRepository()
        liveData = getPreOrderRepository!!.getPreOrderLiveData()
    }

    fun getPreOrder(cont: Context, latitude: String,
                    longitude: String, userToken: String, appPreferences: AppPreferences) {
        // Relies on init having set the repository, otherwise the !! throws NullPointerException.
        getPreOrderRepository!!.getPreOrder(cont, latitude, longitude, userToken, appPreferences)

    }

    /**
     * Gives null before init.
     */
    fun getPreOrderLiveData(): LiveData<GetPreOrder>? {
        return liveData
    }
}
