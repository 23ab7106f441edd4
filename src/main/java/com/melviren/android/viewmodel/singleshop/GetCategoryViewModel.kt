/*
 * Looks up categories by shop id through a GetCategoryRepository that init creates. init also
 * keeps the repository's LiveData. getCategory hands its arguments straight to that repository,
 * and getCategoryLiveData returns the kept stream.
 */
package com.melviren.android.viewmodel.singleshop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.category.CategoryDetails
import com.melviren.android.respository.singleshop.GetCategoryRepository
import com.melviren.android.utils.AppPreferences

class GetCategoryViewModel (application: Application) :
    AndroidViewModel(application) {
    private var getCategoryRepository: GetCategoryRepository? = null
    private var liveData: LiveData<CategoryDetails>?=null
    fun init() {

        getCategoryRepository =
            GetCategoryRepository()
        // The LiveData is cached here instead of being fetched on each call, so every caller gets
        // the same object until init runs again.
        liveData = getCategoryRepository!!.getCategoryLiveData()
    }

    fun getCategory(cont: Context,
                    shopId:Int,
                    userToken:String,
                    appPreferences: AppPreferences
    )
    {
        // Throws a NullPointerException through the !! if init has not run yet.
        getCategoryRepository!!.getCategory(cont,shopId,userToken,appPreferences)
    }
    fun getCategoryLiveData(): LiveData<CategoryDetails>? {
        return liveData
    }}
