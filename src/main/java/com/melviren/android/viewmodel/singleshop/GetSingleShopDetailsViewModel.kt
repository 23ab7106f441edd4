/*
 * Keeps a GetSingleShopDetailsRepository and its LiveData of GetNearByDetails. This is the same
 * model family as the top-cuisine stream, but not the same type. init creates both.
 * getSingleShopDetails forwards latitude, longitude, shop id, device, token and preferences
 * unchanged, and getSingleShopDetailsLiveData returns the cached stream.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.respository.singleshop.GetSingleShopDetailsRepository
import com.melviren.android.utils.AppPreferences

class GetSingleShopDetailsViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Assigned only in init. Calling getSingleShopDetails before init makes the !! throw a
     * NullPointerException.
     */
    private var getSingleShopDetailsRepository: GetSingleShopDetailsRepository? = null
    private var liveData: LiveData<GetNearByDetails>?=null
    fun init() {

        getSingleShopDetailsRepository =
            GetSingleShopDetailsRepository()
        liveData = getSingleShopDetailsRepository!!.getSingleShopDetailsLiveData()
    }

    fun getSingleShopDetails(cont: Context,
                             latitude: String,
                             longitude: String,
                             shopId:Int,
                             device: String,
                             userToken:String,
                             appPreferences: AppPreferences)
    {
        // The arguments keep their order, with shopId between the coordinates and device, so the
        // repository's parameter order must match.
        getSingleShopDetailsRepository!!.getSingleShopDetails(cont,latitude,longitude,shopId,device,userToken,appPreferences)
    }
    /**
     * Null until init runs. Observers attached before a second init keep the earlier repository's
     * stream.
     */
    fun getSingleShopDetailsLiveData(): LiveData<GetNearByDetails>? {
        return liveData
    }}
