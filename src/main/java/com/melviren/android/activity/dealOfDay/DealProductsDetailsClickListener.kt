package com.melviren.android.activity.dealOfDay

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.model.all_products.products.AllProducts
import com.travijuu.numberpicker.library.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * Forwards every click to details.callAddAddOnToCart with the values captured at construction. The Ref
 * holders are shared, so later writes through them are visible on click.
 */
class DealProductsDetailsClickListener(
    val details: DealProductsDetails,
    val dialog: Dialog,
    val products: AllProducts,
    val picker: NumberPicker,
    val layout: LinearLayout,
    val priceRef: Ref.ObjectRef<String>,
    val totalRef: Ref.ObjectRef<String>,
    val addonsRef: Ref.ObjectRef<String>,
    val selectedRef: Ref.ObjectRef<String>,
    val countRef: Ref.ObjectRef<String>,
    val extraRef: Ref.ObjectRef<String>,
    val noteRef: Ref.ObjectRef<String>,
    val detailRef: Ref.ObjectRef<String>,
    val bottomSheet: BottomSheetDialog
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view goes last, after the captured values, matching the parameter order of
        // callAddAddOnToCart.
        details.callAddAddOnToCart(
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
            v!!
        )
    }
}
