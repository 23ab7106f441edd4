/*
 * Reacts to a category tab selection by loading that tab's products and then refreshing the order
 * status through AllServiceProductsDetails. The tab position maps either to the recommended list
 * for the stored store or to a category id from the captured list, so the list order must match
 * the tab order. Unselect and reselect do nothing, so tapping the current tab again does not
 * reload.
 */
package com.melviren.android.activity.home.productDetails

import com.google.android.material.tabs.TabLayout
import com.melviren.android.model.category.HomeCategory

/**
 * ShopRecommended picks the tab layout: 0 means tabs map one-to-one to categories, 1 means tab 0
 * is recommended and the rest are shifted by one.
 */
class CategoryTabSelectedListener internal constructor(internal val shopRecommended: Int?, internal val details: AllServiceProductsDetails, internal val category: ArrayList<HomeCategory>) : TabLayout.OnTabSelectedListener {
    public override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null shopRecommended, or any value other than 0 or 1, leaves tab selection with no
        // effect.
        if (shopRecommended != null) {
            when (shopRecommended) {
                0 -> {
                    // Throws if the position is past the end of the list or the category at that
                    // position has no id.
                    val categoryId: Int? = category.get(tab!!.getPosition()).categoryId
                    details.getSubCatalogDetails(categoryId!!)
                    // The order status is refreshed after the catalog call on every selection, in
                    // both layouts.
                    details.getOrderStatus()
                }
                1 -> {
                    if (tab!!.getPosition() == 0) {
                        // The recommended tab loads by the stored STORE_ID instead of a category.
                        val storeId: Int? = details.appPreferences!!.getInt("STORE_ID")
                        details.getRecommendedDetails(storeId!!)
                        details.getOrderStatus()
                    } else {
                        // Subtracts one because tab 0 is the recommended tab; tab 3 maps to
                        // category index 2.
                        val categoryId: Int? = category.get(tab.getPosition() - 1).categoryId
                        details.getSubCatalogDetails(categoryId!!)
                        details.getOrderStatus()
                    }
                }
            }
        }
    }

    public override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    public override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
