/*
 * Keeps a GetCategoryProductRepository and its LiveData for the lifetime of this view model. init
 * creates the repository and caches the LiveData once. getCategoryProduct then forwards the
 * category id, token and preferences unchanged, and getCategoryProductLiveData returns that same
 * cached stream.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.respository.singleshop.GetCategoryProductRepository
import com.melviren.android.utils.AppPreferences

class GetCategoryProductViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Assigned only in init, so calling getCategoryProduct before init makes the !! throw a
     * NullPointerException.
     */
    private var getCategoryProductRepository: GetCategoryProductRepository? = null
    private var liveData: LiveData<AllProductsDetails>?=null
    fun init() {

        getCategoryProductRepository =
            GetCategoryProductRepository()
        liveData = getCategoryProductRepository!!.getCategoryProductLiveData()
    }

    fun getCategoryProduct(cont: Context,
                           categoryId:Int,
                           userToken:String,
                           appPreferences: AppPreferences
    )
    {
        getCategoryProductRepository!!.getCategoryProduct(cont,categoryId,userToken,appPreferences)
    }
    fun getCategoryProductLiveData(): LiveData<AllProductsDetails>? {
        // Null before init. An observer attached before a second init stays on the first
        // repository's stream.
        return liveData
    }}
