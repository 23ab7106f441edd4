/*
 * Loads a single combo by its combo id, not by shop id. init builds a
 * GetSingleComboProductRepository and caches its LiveData. getSingleComboProduct forwards the
 * combo id, token and preferences, and getSingleComboProductLiveData returns the cached stream for
 * observers.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllSingleComboProductsDetails
import com.melviren.android.respository.singleshop.GetSingleComboProductRepository
import com.melviren.android.utils.AppPreferences

class GetSingleComboProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Null until init. Calling getSingleComboProduct before init makes the !! throw a
     * NullPointerException.
     */
    private var getSingleComboProductRepository: GetSingleComboProductRepository? = null
    private var liveData: LiveData<AllSingleComboProductsDetails>?=null
    fun init() {

        getSingleComboProductRepository =
            GetSingleComboProductRepository()
        // This is captured once, so every caller of getSingleComboProductLiveData shares this
        // object until init runs again.
        liveData = getSingleComboProductRepository!!.getSingleComboProductLiveData()
    }

    fun getSingleComboProduct(cont: Context,
                              comboId:Int,
                              userToken:String,
                              appPreferences: AppPreferences
    )
    {
        getSingleComboProductRepository!!.getSingleComboProduct(cont,comboId,userToken,appPreferences)
    }
    /**
     * Null before init, so callers must call init before they observe.
     */
    fun getSingleComboProductLiveData(): LiveData<AllSingleComboProductsDetails>? {
        return liveData
    }}
