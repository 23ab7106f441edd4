/*
 * Lets a screen request the coupon codes for a shop through GetAllCouponCodeRepository and watch
 * the CouponCodeDetails LiveData that the repository exposes. init must be called before
 * getAllCouponCode, which forwards every argument unchanged.
 */
package com.melviren.android.viewmodel.coupon

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.couponoffer.CouponCodeDetails
import com.melviren.android.respository.coupon.GetAllCouponCodeRepository
import com.melviren.android.utils.AppPreferences

class GetAllCouponCodeViewModel(application: Application) : AndroidViewModel(application) {

    private var liveData: LiveData<CouponCodeDetails>? = null
    private var getAllCouponCodeRepository: GetAllCouponCodeRepository? = null

    fun init() {
        getAllCouponCodeRepository = GetAllCouponCodeRepository()
        // A second init call swaps in a new repository and LiveData, so a LiveData fetched earlier
        // is no longer the one the getter returns.
        liveData = getAllCouponCodeRepository!!.getAllCouponCodeLiveData()
    }

    fun getAllCouponCode(cont: Context, shopId: Int, latitude: String, longitude: String, userToken: String, appPreferences: AppPreferences) {
        getAllCouponCodeRepository!!.getAllCouponCode(cont, shopId,latitude,longitude, userToken, appPreferences)
    }


    fun getAllCouponCodeLiveData(): LiveData<CouponCodeDetails>? {
        return liveData
    }
}
