/*
 * Chooses which quantity popup to open for one cart row once product details load. It gathers the
 * addons of every product whose id equals the row's recipe id. The addon popup opens only when
 * more than one addon is found. Null details, no addons or a single addon all open the no-addon
 * popup.
 */
package com.melviren.android.activity.checkout

import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.AllProductsDetails

internal class CartProductsPopupLambda(private val adapter: CartListActivity.CartProductsAdapter, private val position: Int, private val value: Int, private val viewHolder: CartListActivity.CartProductsAdapter.ViewHolder) : (AllProductsDetails?) -> Unit {
    override fun invoke(allProductsDetails: AllProductsDetails?) {
        if (allProductsDetails != null) {
            val allProductsDetailArrayList = allProductsDetails.allProductsArrayList
            val addonsPriceVariationArrayList = ArrayList<AddonsPriceVariation>()
            for (i in allProductsDetailArrayList!!.indices) {
                val product_id = allProductsDetailArrayList[i].productId
                // The row is looked up by position in the adapter's list, so the position must
                // still be valid when this callback runs.
                val recipeId = Integer.parseInt(adapter.lapAllProducts[position].recipeId!!)
                if (product_id != null && product_id == recipeId) {
                    val addonsContent = allProductsDetailArrayList[i].addonContent
                    if (addonsContent != null) addonsPriceVariationArrayList.addAll(addonsContent)
                }
            }
            if (addonsPriceVariationArrayList.isNotEmpty()) {
                // A single addon counts as none: a size of 1 falls to the no-addon popup, and a
                // size of 2 opens the addon popup.
                if (addonsPriceVariationArrayList.size > 1) {
                    adapter.loadPopupDialog(adapter.lapAllProducts[position], value, viewHolder.numberPicker)
                } else {
                    adapter.loadPopupDialogNoAddons(adapter.lapAllProducts[position], value, viewHolder.numberPicker)
                }
            } else {
                adapter.loadPopupDialogNoAddons(adapter.lapAllProducts[position], value, viewHolder.numberPicker)
            }
        } else {
            adapter.loadPopupDialogNoAddons(adapter.lapAllProducts[position], value, viewHolder.numberPicker)
        }
    }
}
