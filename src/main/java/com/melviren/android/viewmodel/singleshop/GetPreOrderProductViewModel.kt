/*
 * Wraps a GetPreOrderProductRepository for this view model. init creates the repository and caches
 * its LiveData. getPreOrderProduct passes a pre-order shop id, token and preferences straight
 * through, and getPreOrderProductLiveData returns the cached stream.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.respository.singleshop.GetPreOrderProductRepository
import com.melviren.android.utils.AppPreferences

class GetPreOrderProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Stays null until init. Calling getPreOrderProduct earlier makes the !! throw a
     * NullPointerException.
     */
    private var getPreOrderProductRepository: GetPreOrderProductRepository? = null
    private var liveData: LiveData<AllProductsDetails>?=null
    fun init() {

        getPreOrderProductRepository =
            GetPreOrderProductRepository()
        liveData = getPreOrderProductRepository!!.getPreOrderProductLiveData()
    }

    fun getPreOrderProduct(cont: Context,
                           preorderShopId:Int,
                           userToken:String,
                           appPreferences: AppPreferences
    )
    {
        // The id is passed under the name preorderShopId rather than shopId, so it must be the id
        // the pre-order repository expects.
        getPreOrderProductRepository!!.getPreOrderProduct(cont,preorderShopId,userToken,appPreferences)
    }
    fun getPreOrderProductLiveData(): LiveData<AllProductsDetails>? {
        return liveData
    }}
