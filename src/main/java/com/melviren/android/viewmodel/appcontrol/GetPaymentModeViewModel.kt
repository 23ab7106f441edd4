/*
 * Holds a GetPaymentModeRepository and the PaymentModeDetails LiveData it exposes, both set by
 * init. getPaymentMode passes the location, total and session values straight through, and callers
 * observe the LiveData from the getter for the outcome.
 */
package com.melviren.android.viewmodel.appcontrol

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.respository.appcontrol.GetPaymentModeRepository
import com.melviren.android.utils.AppPreferences

class GetPaymentModeViewModel(application: Application) : AndroidViewModel(application) {
    private var liveData: LiveData<PaymentModeDetails>? = null
    private var getPaymentModeRepository: GetPaymentModeRepository? = null
    fun init() {
        getPaymentModeRepository = GetPaymentModeRepository()
        liveData = getPaymentModeRepository!!.getPaymentModeLiveData()
    }

    fun getPaymentMode(cont: Context,userToken: String, latitude: String,longitude: String,total: String, appPreferences: AppPreferences) {
        // Arguments keep the repository method's order, and the !! throws NullPointerException
        // when init was skipped.
        getPaymentModeRepository!!.getPaymentMode(cont,userToken,latitude,longitude,total,appPreferences)
    }

    fun getPaymentModeLiveData(): LiveData<PaymentModeDetails>? {
        return liveData
    }
}
