/*
 * Observes the nearby-shops result and renders it into the fragment's shop list. Each non-null
 * value is filtered by the veg switch and appended to the shopList passed in. A new
 * HomeNearByAdapter over that list is then wrapped in a fade-in animation adapter and set on the
 * RecyclerView. When nothing is left to show, the loading views are hidden and the no-service
 * layout appears. A null value re-renders whatever shopList already holds. The class is both a
 * Function1 and an Observer, so it can be passed where either is expected.
 */
package com.melviren.android.fragment

import android.view.View
import androidx.lifecycle.Observer
import android.view.animation.OvershootInterpolator
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

/**
 * shopList is shared with the caller and never cleared here, so every non-null emission adds to
 * the shops left by earlier ones.
 */
internal class ShopListObserver(
    private val homeFragment: HomeFragment,
    private val shopList: ArrayList<GetNearBy1>
) : Function1<GetNearByDetails1?, Unit>, Observer<GetNearByDetails1?> {
    /**
     * onChanged only forwards to invoke, so both entry points behave the same.
     */
    override fun onChanged(value: GetNearByDetails1?) = invoke(value)

    override fun invoke(it: GetNearByDetails1?) {
        if (it != null) {
            val getNearByArrayList = it.getNearByArrayList
            if (homeFragment.isAdded && homeFragment.isVisible()) {
                val tempTitle = ArrayList<GetNearBy1>()
                // A null list throws here; it is outside the try block, so the exception is not
                // caught in this method.
                for (data in getNearByArrayList!!) {
                    // With the filter switched on only veg shops (is_veg == 1) are kept
                    if (homeFragment.fragmentHomeServiceBinding.filter.isChecked()) {
                        if (data.is_veg != null) {
                            if (data.is_veg != null && data.is_veg == 1) {
                                tempTitle.add(data)
                            }
                        }
                    } else {
                        tempTitle.add(data)
                    }
                }
                // Because the filtered page is appended, the emptiness check below looks at the
                // whole list: a page with no matches still shows the shops from earlier pages.
                shopList.addAll(tempTitle)
                if (!shopList.isEmpty()) {
                    if (homeFragment.isAdded && homeFragment.isVisible()) {
                        homeFragment.fragmentHomeServiceBinding.refreshPage.setRefreshing(
                            false
                        )
                        try {
                            // count true gives isLoading false. A null count throws before any
                            // view changes, and the catch below only prints it, so the visibility
                            // changes and the adapter setup are skipped.
                            homeFragment.isLoading = !it.count!!
                            homeFragment.fragmentHomeServiceBinding.loadingScreen.setVisibility(View.GONE)
                            homeFragment.fragmentHomeServiceBinding.noServiceLayout.setVisibility(View.GONE)
                            homeFragment.fragmentHomeServiceBinding.layoutTitle.setVisibility(View.VISIBLE)
                            // A fresh adapter is built on each emission over the same shopList, so
                            // the RecyclerView is rebound to the full accumulated list each time.
                            homeFragment.adapter = HomeNearByAdapter(homeFragment.requireActivity(), shopList)
                            // Stable ids must be set before the adapter is attached to the
                            // RecyclerView, which is why this comes before setAdapter.
                            homeFragment.adapter!!.setHasStableIds(true)
                            val animationAdapter =
                                AlphaInAnimationAdapter(
                                    homeFragment.adapter!!
                                )
                            // Each item fades in over 1000 ms with an overshoot curve;
                            // setFirstOnly(false) animates items each time they are bound, not
                            // only on their first appearance.
                            animationAdapter.setDuration(1000)
                            animationAdapter.setInterpolator(OvershootInterpolator())
                            animationAdapter.setFirstOnly(false)
                            homeFragment.fragmentHomeServiceBinding.restaurantRecyclerview.setAdapter(
                                animationAdapter
                            )
                            // Nested scrolling is turned off, so the list does not pass its scroll
                            // on to a scrolling parent.
                            homeFragment.fragmentHomeServiceBinding.restaurantRecyclerview.setNestedScrollingEnabled(
                                false
                            )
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
                    // With no shops at all, this stops the refresh spinner, hides both loaders and
                    // the title, and shows the no-service layout.
                    if (homeFragment.isAdded && homeFragment.isVisible()) {
                        homeFragment.fragmentHomeServiceBinding.refreshPage.setRefreshing(
                            false
                        )
                        homeFragment.fragmentHomeServiceBinding.idPBLoading.setVisibility(View.GONE)
                        homeFragment.fragmentHomeServiceBinding.noServiceLayout.setVisibility(View.VISIBLE)
                        homeFragment.fragmentHomeServiceBinding.loadingScreen.setVisibility(View.GONE)
                        homeFragment.fragmentHomeServiceBinding.layoutTitle.setVisibility(View.GONE)
                    }
                }
            }
        } else {
            // A null value brings no new data, so the list is rebuilt from what shopList already
            // holds, or the empty state is shown. isLoading is left unchanged on this path.
            if (homeFragment.isAdded && homeFragment.isVisible()) {
                if (!shopList.isEmpty()) {
                    if (homeFragment.isAdded && homeFragment.isVisible()) {
                        homeFragment.fragmentHomeServiceBinding.refreshPage.setRefreshing(
                            false
                        )
                        try {
                            homeFragment.fragmentHomeServiceBinding.loadingScreen.setVisibility(View.GONE)
                            homeFragment.fragmentHomeServiceBinding.noServiceLayout.setVisibility(View.GONE)
                            homeFragment.fragmentHomeServiceBinding.layoutTitle.setVisibility(View.VISIBLE)
                            homeFragment.adapter = HomeNearByAdapter(homeFragment.requireActivity(), shopList)
                            homeFragment.adapter!!.setHasStableIds(true)
                            val animationAdapter =
                                AlphaInAnimationAdapter(
                                    homeFragment.adapter!!
                                )
                            animationAdapter.setDuration(1000)
                            animationAdapter.setInterpolator(OvershootInterpolator())
                            animationAdapter.setFirstOnly(false)
                            homeFragment.fragmentHomeServiceBinding.restaurantRecyclerview.setAdapter(
                                animationAdapter
                            )
                            homeFragment.fragmentHomeServiceBinding.restaurantRecyclerview.setNestedScrollingEnabled(
                                false
                            )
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
                    if (homeFragment.isAdded && homeFragment.isVisible()) {
                        homeFragment.fragmentHomeServiceBinding.refreshPage.setRefreshing(
                            false
                        )
                        homeFragment.fragmentHomeServiceBinding.idPBLoading.setVisibility(View.GONE)
                        homeFragment.fragmentHomeServiceBinding.noServiceLayout.setVisibility(View.VISIBLE)
                        homeFragment.fragmentHomeServiceBinding.loadingScreen.setVisibility(View.GONE)
                        homeFragment.fragmentHomeServiceBinding.layoutTitle.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
