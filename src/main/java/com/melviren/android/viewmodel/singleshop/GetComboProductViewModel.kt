/*
 * Gives a view model access to a shop's combo products. init builds a GetComboProductRepository
 * and stores the LiveData it exposes. getComboProduct forwards the shop id, token and preferences
 * unchanged, and getComboProductLiveData returns the stored stream to observers.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllComboProductsDetails
import com.melviren.android.respository.singleshop.GetComboProductRepository
import com.melviren.android.utils.AppPreferences

class GetComboProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Null until init, so init must come before getComboProduct.
     */
    private var getComboProductRepository: GetComboProductRepository? = null
    private var liveData: LiveData<AllComboProductsDetails>?=null
    fun init() {

        getComboProductRepository =
            GetComboProductRepository()
        liveData = getComboProductRepository!!.getComboProductLiveData()
    }

    fun getComboProduct(cont: Context,
                        shopId:Int,
                        userToken:String,
                        appPreferences: AppPreferences
    )
    {
        getComboProductRepository!!.getComboProduct(cont,shopId,userToken,appPreferences)
    }
    /**
     * Returns the reference captured in init, or null if init has not been called.
     */
    fun getComboProductLiveData(): LiveData<AllComboProductsDetails>? {
        return liveData
    }}
