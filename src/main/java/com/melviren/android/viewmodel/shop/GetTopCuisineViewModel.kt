/*
 * Keeps a GetTopCuisineRepository and the LiveData it exposes for the lifetime of this view model.
 * Call init first: it builds the repository and caches its topCuisineLiveData. After that,
 * getTopCuisine passes every argument straight through to the repository, and
 * getTopCuisineLiveData returns the cached stream to observers.
 */
package com.melviren.android.viewmodel.shop

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.respository.shop.GetTopCuisineRepository
import com.melviren.android.utils.AppPreferences

class GetTopCuisineViewModel (application: Application) :
    AndroidViewModel(application) {
    /**
     * Null until init runs, so calling getTopCuisine before init makes the !! throw a
     * NullPointerException.
     */
    private var getTopCuisineRepository: GetTopCuisineRepository? = null
    private var liveData: LiveData<GetNearByDetails1>?=null
    fun init() {

        getTopCuisineRepository =
            GetTopCuisineRepository()
        // This is read from a property, not a getter function, and only once here, so each later
        // init swaps both the repository and this reference.
        liveData = getTopCuisineRepository!!.topCuisineLiveData
    }

    fun getTopCuisine(cont: Context,
                      latitude:String,
                      longitude:String,
                      cuisineId:Int,
                      count:String,
                      userToken:String,
                      appPreferences: AppPreferences
    )
    {
        getTopCuisineRepository!!.getTopCuisine(cont,latitude,longitude,cuisineId,count,userToken,appPreferences)
    }
    /**
     * Returns null before init, so observers must be attached only after init has run.
     */
    fun getTopCuisineLiveData(): LiveData<GetNearByDetails1>? {
        return liveData
    }}
