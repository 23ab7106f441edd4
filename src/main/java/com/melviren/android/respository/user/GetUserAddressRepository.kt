/*
 * Fetches the current user's address details from the API in the background and publishes them
 * through a LiveData that observers read. Each call builds an empty input, sends it with the given
 * token, and saves any non-empty authorization header from the reply as the stored user token.
 * Observers receive the parsed body on success and null on an HTTP error or a network failure.
 */
package com.melviren.android.respository.user

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melviren.android.json.ApiUtils
import com.melviren.android.model.user.address.GetUserAddressDetails
import com.melviren.android.model.user.address.GetUserAddressInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetUserAddressRepository {

    /**
     * Only this class posts to this backing field; callers get the read-only view below.
     */
    private var mutableUserAddress = MutableLiveData<GetUserAddressDetails>()
    val userAddressLiveData: LiveData<GetUserAddressDetails> = mutableUserAddress


    fun getUserAddress(cont : Context,userToken  : String  ,appPreferences: AppPreferences) {
           var underTaskInput = GetUserAddressInput()

        ApiUtils.apiService(cont).getUserAddress(userToken,underTaskInput).enqueue(object : Callback<GetUserAddressDetails>{

            override fun onResponse(
                call: Call<GetUserAddressDetails>,
                response: Response<GetUserAddressDetails>
            ) {

                // The server may hand back a refreshed token in this header
                val authHeader = response.headers().get("authorization")

                // A missing or empty header leaves the previously saved token untouched.
                if (authHeader != null && authHeader != ""){
                    appPreferences.setStr("USERTOKEN",authHeader.toString())
                }

                if (response.isSuccessful){

                    // A successful reply with no body posts nothing, so observers keep whatever
                    // value they last saw.
                    if(response?.body() != null){

                        mutableUserAddress?.postValue(response.body())
                    }

                }else{

                    // Observers must handle null, which marks a failed request rather than an
                    // empty address.
                    mutableUserAddress?.postValue(null)
                }


            }

            override fun onFailure(call: Call<GetUserAddressDetails>, t: Throwable) {

                mutableUserAddress?.postValue(null)
            }

        })

    }

}
