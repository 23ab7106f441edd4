package com.melviren.android.activity.dealOfDay

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.model.all_products.products.AllProducts
import com.travijuu.numberpicker.library.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * Forwards every click to details.lambdaClick with the values captured at construction. The Ref
 * holders are shared, so later writes through them are visible on click.
 */
class DealProductsDetailsClickListener(
    val details: DealProductsDetails,
    val dialog: Dialog,
    val products: AllProducts,
    val picker: NumberPicker,
    val layout: LinearLayout,
    val priceRef: Ref.ObjectRef<*>,
    val totalRef: Ref.ObjectRef<*>,
    val addonsRef: Ref.ObjectRef<*>,
    val selectedRef: Ref.ObjectRef<*>,
    val countRef: Ref.ObjectRef<*>,
    val extraRef: Ref.ObjectRef<*>,
    val noteRef: Ref.ObjectRef<*>,
    val detailRef: Ref.ObjectRef<*>,
    val bottomSheet: BottomSheetDialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view goes last, after the captured values, matching the parameter order of
        // lambdaClick.
        details.`lambdaClick`(
            dialog,
            products,
            picker,
            layout,
            priceRef,
            totalRef,
            addonsRef,
            selectedRef,
            countRef,
            extraRef,
            noteRef,
            detailRef,
            bottomSheet,
            v
        )
    }
}
