/*
 * Wraps a GetSingleShopCouponsDetailsRepository that init creates, and keeps the repository's
 * LiveData. getSingleShopCouponsDetails forwards latitude, longitude, shop id, device, token and
 * preferences in that order. getSingleShopCouponsDetailsLiveData returns the kept stream.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.respository.singleshop.GetSingleShopCouponsDetailsRepository
import com.melviren.android.utils.AppPreferences

class GetSingleShopCouponsDetailsViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Null until init, so getSingleShopCouponsDetails must not be called before init or the !!
     * throws a NullPointerException.
     */
    private var getSingleShopCouponsDetailsRepository: GetSingleShopCouponsDetailsRepository? = null
    private var liveData: LiveData<GetSingleShopCouponsList>?=null
    fun init() {

        getSingleShopCouponsDetailsRepository =
            GetSingleShopCouponsDetailsRepository()
        liveData = getSingleShopCouponsDetailsRepository!!.getSingleShopCouponsDetailsLiveData()
    }

    /**
     * latitude, longitude and device are plain Strings and pass through unchecked. Any formatting
     * or validation is up to the caller or the repository.
     */
    fun getSingleShopCouponsDetails(cont: Context,
                                    latitude: String,
                                    longitude: String,
                                    shopId:Int,
                                    device: String,
                                    userToken:String,
                                    appPreferences: AppPreferences)
    {
        getSingleShopCouponsDetailsRepository!!.getSingleShopCouponsDetails(cont,latitude,longitude,shopId,device,userToken,appPreferences)
    }
    /**
     * Returns null before init, and the new repository's stream after any later init.
     */
    fun getSingleShopCouponsDetailsLiveData(): LiveData<GetSingleShopCouponsList>? {
        return liveData
    }}
