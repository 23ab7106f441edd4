/*
 * Connects a screen to GetAppControlAPIRepository: init builds the repository and keeps its
 * GetAPIKey LiveData, getAppControlAPI forwards the request to that repository, and the getter
 * returns the kept LiveData, so the caller gets results by observing it rather than from the call.
 */
package com.melviren.android.viewmodel.appcontrol

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.melviren.android.model.GetAPIKey
import com.melviren.android.respository.appcontrol.GetAppControlAPIRepository
import com.melviren.android.utils.AppPreferences

class GetAppControlAPIViewModel(application: Application) : AndroidViewModel(application) {
    private var liveData: LiveData<GetAPIKey>? = null
    private var getAppControlAPIRepository: GetAppControlAPIRepository? = null
    fun init() {
        getAppControlAPIRepository = GetAppControlAPIRepository()
        liveData = getAppControlAPIRepository!!.getAppControlAPILiveData()
    }

    fun getAppControlAPI(cont: Context, userToken: String, appPreferences: AppPreferences) {
        // Throws NullPointerException if init has not run, because the repository field starts as
        // null.
        getAppControlAPIRepository!!.getAppControlAPI(cont, userToken, appPreferences)
    }

    fun getAppControlAPILiveData(): LiveData<GetAPIKey>? {
        return liveData
    }
}
