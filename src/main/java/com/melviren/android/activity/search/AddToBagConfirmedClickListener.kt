/*
 * Forwards a click on a view to SearchRestaurantsProductsActivity.addonsDialogClick, together with
 * the dialog, product, number picker, layout, eight Ref.ObjectRef holders and bottom sheet that
 * were fixed when the listener was built. The listener keeps no state of its own, so every click
 * passes the same captured objects and only the clicked view changes.
 */
package com.melviren.android.activity.search

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.model.all_products.products.AllProducts
import com.travijuu.numberpicker.library.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * Click listener that hands the click, together with the captured dialog state,
 * over to the activity.
 */
class AddToBagConfirmedClickListener(
    @JvmField val activity: SearchRestaurantsProductsActivity,
    @JvmField val dialog: Dialog,
    @JvmField val allProducts: AllProducts,
    @JvmField val numberPicker: NumberPicker,
    @JvmField val layout: LinearLayout,
    @JvmField val ref1: Ref.ObjectRef<*>,
    @JvmField val ref2: Ref.ObjectRef<*>,
    @JvmField val ref3: Ref.ObjectRef<*>,
    @JvmField val ref4: Ref.ObjectRef<*>,
    @JvmField val ref5: Ref.ObjectRef<*>,
    @JvmField val ref6: Ref.ObjectRef<*>,
    @JvmField val ref7: Ref.ObjectRef<*>,
    @JvmField val ref8: Ref.ObjectRef<*>,
    @JvmField val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    /**
     * Nothing is handled here. The captured values and the clicked view are passed on in this
     * exact order, so the parameters of addonsDialogClick must keep the same order. The ref
     * fields are shared holders, so a change made through one of them is also seen by the activity
     * and by every other listener holding it.
     */
    override fun onClick(view: View) {
        // The clicked view goes last, after bottomSheetDialog. Because the refs are passed as
        // holders and not as their current values, addonsDialogClick reads whatever each one holds
        // at the moment of the click.
        SearchRestaurantsProductsActivity.addonsDialogClick(
            activity, dialog, allProducts, numberPicker, layout, ref1, ref2, ref3,
            ref4, ref5, ref6, ref7, ref8, bottomSheetDialog, view
        )
    }
}
