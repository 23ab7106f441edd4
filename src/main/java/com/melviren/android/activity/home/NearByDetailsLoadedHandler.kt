/*
 * Populates the home screen's nearby list from a loaded result. Items from a non-null result are
 * appended to the list passed in. If that list then holds anything, the recycler view gets a
 * vertical layout manager, a new HomeNearByAdapter stored on the screen, a fade-in wrapper and a
 * slide-in item animator, and the section is shown. Otherwise the section is hidden. Every path
 * through invoke with items, or with none, stops the pull-to-refresh indicator.
 */
package com.melviren.android.activity.home

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

/**
 * The caller supplies getNearBy1ArrayList, and nothing here clears it, so each invoke adds to the
 * items gathered by earlier calls.
 */
class NearByDetailsLoadedHandler constructor(
    private val getNearBy1ArrayList: ArrayList<GetNearBy1>,
    private val screen: HomeMainScreen
) : Function1<GetNearByDetails1?, Unit> {


    override fun invoke(getNearByDetails1: GetNearByDetails1?) {
        if(getNearByDetails1 != null) {
            val tempArray = getNearByDetails1.getNearByArrayList
            val list = mutableListOf<GetNearBy1>()
            // tempArray is force-unwrapped, so a result whose list is null throws here. Items are
            // copied in their original order.
            tempArray!!.forEach { item ->
                list.add(item)
            }
            getNearBy1ArrayList.addAll(list)
            // The check is on the accumulated list, not on this result, so an empty result still
            // rebuilds the view when earlier items exist.
            if (getNearBy1ArrayList.isNotEmpty()) {
                screen.activityHomeScreenBinding.refreshPage.isRefreshing = false
                screen.activityHomeScreenBinding.layoutTitle6.visibility = View.VISIBLE
                screen.activityHomeScreenBinding.nearbyRecyclerview.layoutManager =
                    LinearLayoutManager(screen, RecyclerView.VERTICAL, false)
                // A new adapter and layout manager are built on each call instead of updating the
                // old adapter, which resets scroll position. The screen keeps the adapter, so
                // NearByDetailsCallback and getCatalogOFFDetails append later pages to it.
                screen.adapter = HomeNearByAdapter(screen, getNearBy1ArrayList)
                // The wrapper fades each item in over 1000 ms with an overshoot curve.
                // setFirstOnly(false) animates items every time they are bound, not only when
                // first shown.
                screen.activityHomeScreenBinding.nearbyRecyclerview.adapter =
                    AlphaInAnimationAdapter(screen.adapter!!).apply {
                        // Change the durations.
                        setDuration(1000)
                        // Change the interpolator
                        setInterpolator(OvershootInterpolator())
                        // Disable the first scroll mode
                        setFirstOnly(false)
                    }
                // With nested scrolling disabled, the recycler view does not dispatch nested
                // scroll events to a scrolling parent.
                screen.activityHomeScreenBinding.nearbyRecyclerview.isNestedScrollingEnabled = false
                screen.activityHomeScreenBinding.nearbyRecyclerview.itemAnimator =
                    SlideInLeftAnimator(OvershootInterpolator(1f))
                ApiUtils.loadAnimation(screen.activityHomeScreenBinding.nearbyRecyclerview)
            } else {
                // With no items at all the section stays hidden, and screen.adapter keeps whatever
                // value it had.
                screen.activityHomeScreenBinding.refreshPage.isRefreshing = false
                screen.activityHomeScreenBinding.layoutTitle6.visibility = View.GONE
            }
        }else {
            // A null result adds nothing but still rebuilds the view from earlier items. For
            // example, with three items from a previous call, a fresh adapter shows those three.
            if (getNearBy1ArrayList.isNotEmpty()) {
                screen.activityHomeScreenBinding.refreshPage.isRefreshing = false
                screen.activityHomeScreenBinding.layoutTitle6.visibility = View.VISIBLE
                screen.activityHomeScreenBinding.nearbyRecyclerview.layoutManager =
                    LinearLayoutManager(screen, RecyclerView.VERTICAL, false)
                screen.adapter = HomeNearByAdapter(screen, getNearBy1ArrayList)
                screen.activityHomeScreenBinding.nearbyRecyclerview.adapter =
                    AlphaInAnimationAdapter(screen.adapter!!).apply {
                        // Change the durations.
                        setDuration(1000)
                        // Change the interpolator
                        setInterpolator(OvershootInterpolator())
                        // Disable the first scroll mode
                        setFirstOnly(false)
                    }
                screen.activityHomeScreenBinding.nearbyRecyclerview.isNestedScrollingEnabled = false
                screen.activityHomeScreenBinding.nearbyRecyclerview.itemAnimator =
                    SlideInLeftAnimator(OvershootInterpolator(1f))
                ApiUtils.loadAnimation(screen.activityHomeScreenBinding.nearbyRecyclerview)
            } else {
                screen.activityHomeScreenBinding.refreshPage.isRefreshing = false
                screen.activityHomeScreenBinding.layoutTitle6.visibility = View.GONE
            }
        }

    }
}
