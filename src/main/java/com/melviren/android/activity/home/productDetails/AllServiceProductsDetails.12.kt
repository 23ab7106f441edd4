package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker
import kotlin.jvm.internal.Ref

class AllServiceProductsDetails : AppCompatActivity() {
    var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Clears the saved add-ons, tip and coupon state, adds the product with its add-ons
    // to the bag and closes the bottom sheet.
    private fun onAddToBagConfirmed(
        dialog: Dialog,
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        addonId: Ref.ObjectRef<String>,
        addonName: Ref.ObjectRef<String>,
        addonAmount: Ref.ObjectRef<String>,
        addonAmountWithoutVat: Ref.ObjectRef<String>,
        beverageId: Ref.ObjectRef<String>,
        beverageName: Ref.ObjectRef<String>,
        beverageAmount: Ref.ObjectRef<String>,
        beverageAmountWithoutVat: Ref.ObjectRef<String>,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        // Wipes every saved add-on row before the new product is added, so the bag ends up holding
        // only this product's add-ons rather than a mix with earlier selections.
        orderProductDatabase!!.deleteAll()
        appPreferences!!.setFloat("TIP_CHARGES", 0f)

        if (dialog.isShowing) {
            dialog.dismiss()
        }

        // The Ref holders are read here, at confirm time, so the add-on and beverage chosen last
        // in the sheet are the ones passed on.
        addProductWithAddons(
            allProducts,
            numberPicker,
            addToBag,
            addonId.element,
            addonName.element,
            addonAmount.element,
            addonAmountWithoutVat.element,
            beverageId.element,
            beverageName.element,
            beverageAmount.element,
            beverageAmountWithoutVat.element
        )
        // Coupon and offer selections are reset to zero or empty after the product is added, so no
        // earlier coupon carries over to the changed bag.
        appPreferences!!.setFloat("Coupon_Applied", 0f)
        appPreferences!!.setInt("SELECT_COUPON_ID",0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")
        // The sheet is closed last, after the bag and preferences are updated.
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }

}
