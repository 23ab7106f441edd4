/*
 * Spinner listener that saves categoryIds[pos] as PICKUPCATEGORY. With ids [5, 8, 11], picking
 * position 2 stores 11, so the list must match the adapter order.
 */
package com.melviren.android.activity.pickupDrop

import android.view.View
import android.widget.AdapterView

class PickCategorySelectionListener(
    private val screen: PickupDropScreen,
    private val categoryIds: ArrayList<Int>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?, view: View,
        pos: Int, id: Long
    ) {
        screen.appPreferences!!.setInt(
            "PICKUPCATEGORY",
            categoryIds.get(pos)
        )
    }

    /**
     * Clearing the selection keeps the last stored category.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
