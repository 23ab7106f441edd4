/*
 * Holds a GetDealOfTheDayProductRepository built by init, together with the LiveData that init
 * reads from it. getDealOfTheDayProduct forwards the shop id, token and preferences to that
 * repository. getDealOfTheDayProductLiveData returns the stored LiveData, which has the same type
 * as the recent and recommended product streams.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.respository.singleshop.GetDealOfTheDayProductRepository
import com.melviren.android.utils.AppPreferences

class GetDealOfTheDayProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Created only in init, so a call to getDealOfTheDayProduct before init makes the !! throw a
     * NullPointerException.
     */
    private var getDealOfTheDayProductRepository: GetDealOfTheDayProductRepository? = null
    private var liveData: LiveData<AllProductsDetails>?=null
    fun init() {

        getDealOfTheDayProductRepository =
            GetDealOfTheDayProductRepository()
        liveData = getDealOfTheDayProductRepository!!.getDealOfTheDayProductLiveData()
    }

    fun getDealOfTheDayProduct(cont: Context,
                               shopId:Int,
                               userToken:String,
                               appPreferences: AppPreferences
    )
    {
        getDealOfTheDayProductRepository!!.getDealOfTheDayProduct(cont,shopId,userToken,appPreferences)
    }
    /**
     * Null before init. After a second init, it returns the new repository's stream, not the one
     * observers attached to earlier.
     */
    fun getDealOfTheDayProductLiveData(): LiveData<AllProductsDetails>? {
        return liveData
    }}
