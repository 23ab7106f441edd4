/*
 * Handles the Retrofit response for a further page of nearby items on the home screen. Any token
 * in the authorization header is saved to preferences first. A non-empty list advances the page
 * counter, goes to the screen's adapter through updateList and shows the section. An empty list,
 * an unsuccessful response or a network failure sets isLoading and calls getCatalogOFFDetails
 * instead.
 */
package com.melviren.android.activity.home

import android.view.View
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearByDetailsCallback constructor(

    private val screen: HomeMainScreen
) : Callback<GetNearByDetails1> {
    override fun onResponse(
        call: Call<GetNearByDetails1>,
        response: Response<GetNearByDetails1>
    ) {

        // This runs for every response, successful or not, so a returned token replaces USERTOKEN
        // before the body is checked.
        val immutableToken = response.headers()["authorization"]
        if (immutableToken != null && immutableToken != "") {
            screen.appPreferences!!.setStr(
                "USERTOKEN",
                immutableToken.toString()
            )

        }

        if (response.isSuccessful) {
            val getHomeResponse = response.body()
            // A successful response with a null body changes no state and calls no fallback.
            if(getHomeResponse != null) {
                val getNearByArrayList = getHomeResponse.getNearByArrayList
                if (getNearByArrayList != null && getNearByArrayList.isNotEmpty()) {
                    try {
                        // pageNum advances only when a non-empty page arrives.
                        screen.pageNum = screen.pageNum.plus(1)
                        // isLoading becomes the negation of count, so a false count gives true. A
                        // null count throws, and the generic catch below handles it.
                        screen.isLoading = !getHomeResponse.count!!
                        screen.activityHomeScreenBinding.layoutTitle6.visibility =
                            View.VISIBLE
                        screen.adapter!!.updateList(getNearByArrayList as ArrayList<GetNearBy1>)
                        screen.adapter!!.notifyDataSetChanged()
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: NegativeArraySizeException) {
                        e.printStackTrace()
                    } catch (e: ArrayStoreException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    // An empty or missing list is handled like a failed call.
                    screen.isLoading = true
                    screen.getCatalogOFFDetails()
                }

            }



        } else {
            screen.isLoading = true
            screen.getCatalogOFFDetails()
        }
    }

    override fun onFailure(
        call: Call<GetNearByDetails1>,
        t: Throwable
    ) {
        screen.isLoading = true
        screen.getCatalogOFFDetails()
    }
}
