/*
 * Checks one coupon code for a shop by passing the request to GetCouponCodeCheckRepository. The
 * SingleCouponCodeDetails LiveData captured in init is how callers receive the result. init must
 * run before either getCouponCodeCheck or the getter.
 */
package com.melviren.android.viewmodel.coupon

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.couponoffer.SingleCouponCodeDetails
import com.melviren.android.respository.coupon.GetCouponCodeCheckRepository
import com.melviren.android.utils.AppPreferences

class GetCouponCodeCheckViewModel(application: Application) : AndroidViewModel(application) {

    private var liveData: LiveData<SingleCouponCodeDetails>? = null
    private var getCouponCodeCheckRepository: GetCouponCodeCheckRepository? = null

    fun init() {
        getCouponCodeCheckRepository = GetCouponCodeCheckRepository()
        liveData = getCouponCodeCheckRepository!!.getCouponCodeCheckLiveData()
    }

    fun getCouponCodeCheck(cont: Context, shopId: Int, couponCode: String, userToken: String, appPreferences: AppPreferences) {
        getCouponCodeCheckRepository!!.getCouponCodeCheck(cont, shopId,couponCode, userToken, appPreferences)
    }


    /**
     * Returns null until init has run, so callers need a null check or must call init first.
     */
    fun getCouponCodeCheckLiveData(): LiveData<SingleCouponCodeDetails>? {
        return liveData
    }
}
