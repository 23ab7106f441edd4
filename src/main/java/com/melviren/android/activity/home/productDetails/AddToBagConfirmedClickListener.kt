/*
 * Turns a click into one call to AllServiceProductsDetails.onAddToBagConfirmed, so the
 * confirmation logic lives in the details screen and this object only carries its inputs. The
 * dialogs, product, quantity picker, layout and eight string holders are fixed when the listener
 * is built. Because the holders are Ref objects, the handler gets whatever values other code has
 * written into them by the time of the click.
 */
package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.model.all_products.products.AllProducts
import com.travijuu.numberpicker.library.NumberPicker

import kotlin.jvm.internal.Ref

/**
 * Click listener that captures the dialog, product, picker, layout and eight shared Ref holders at
 * creation time, so every click works on the same captured objects rather than fresh lookups.
 */
class AddToBagConfirmedClickListener public constructor(val details: AllServiceProductsDetails, val dialog: Dialog, val products: AllProducts, val numberPicker: NumberPicker, val layout: LinearLayout, val firstRef: Ref.ObjectRef<String>, val secondRef: Ref.ObjectRef<String>, val thirdRef: Ref.ObjectRef<String>, val fourthRef: Ref.ObjectRef<String>, val fifthRef: Ref.ObjectRef<String>, val sixthRef: Ref.ObjectRef<String>, val seventhRef: Ref.ObjectRef<String>, val eighthRef: Ref.ObjectRef<String>, val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    /**
     * The view is force-unwrapped, so a click delivered with a null view throws before the handler
     * runs.
     */
    public final override fun onClick(view: View?) {
        // Forwards all captured state plus the clicked view to onAddToBagConfirmed; argument order
        // must match its parameter list exactly.
        details.onAddToBagConfirmed(dialog, products, numberPicker, layout, firstRef, secondRef, thirdRef, fourthRef, fifthRef, sixthRef, seventhRef, eighthRef, bottomSheetDialog, view!!)
    }
}
