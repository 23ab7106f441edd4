/*
 * Handles the Retrofit reply for a further page of nearby shops. It saves any authorization
 * header, filters the shops by the veg switch and hands them to the fragment's existing adapter.
 * An empty filtered page, an error status or a network failure all set isLoading to true and call
 * getCatalogOFFDetails instead.
 */
package com.melviren.android.fragment

import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScrollShopCallback(private val homeFragment: HomeFragment) : Callback<GetNearByDetails1?> {
    override fun onResponse(
        call: Call<GetNearByDetails1?>,
        response: Response<GetNearByDetails1?>
    ) {
        // The header is stored before the status check, so even an error response can replace
        // USERTOKEN; an empty value is ignored.
        val header = response.headers()["authorization"]
        if (header != null && header != "") {
            homeFragment.appPreferences!!.setStr("USERTOKEN", header.toString())
        }
        if (response.isSuccessful) {
            if (response.body() != null) {
                val getNearByArrayList = response.body()!!.getNearByArrayList
                // If the fragment is detached or hidden, the page is dropped with no fallback
                // call.
                if (homeFragment.isAdded && homeFragment.isVisible()) {
                    val tempTitle = ArrayList<GetNearBy1>()
                    for (data in getNearByArrayList!!) {
                        // With the filter switched on only veg shops (is_veg == 1) are kept
                        if (homeFragment.fragmentHomeServiceBinding.filter.isChecked) {
                            if (data.is_veg != null) {
                                if (data.is_veg != null && data.is_veg == 1) {
                                    tempTitle.add(data)
                                }
                            }
                        } else {
                            tempTitle.add(data)
                        }
                    }
                    // A page whose shops are all filtered out takes the fallback path, the same as
                    // an empty page.
                    if (!tempTitle.isEmpty()) {
                        if (homeFragment.isAdded && homeFragment.isVisible()) {
                            homeFragment.fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                            try {
                                // isLoading is the negation of count, so count true gives false. A
                                // null count throws before updateList, and the general catch
                                // swallows it, so that page is not shown.
                                homeFragment.isLoading = !response.body()!!.count!!
                                homeFragment.adapter!!.updateList(tempTitle)
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: NegativeArraySizeException) {
                                e.printStackTrace()
                            } catch (e: ArrayStoreException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        homeFragment.isLoading = true
                        homeFragment.getCatalogOFFDetails()
                    }
                }
            }
        } else {
            homeFragment.isLoading = true
            homeFragment.getCatalogOFFDetails()
        }
    }

    /**
     * Network and conversion failures take the same fallback as an error status.
     */
    override fun onFailure(call: Call<GetNearByDetails1?>, t: Throwable) {
        homeFragment.isLoading = true
        homeFragment.getCatalogOFFDetails()
    }

}
