package com.melviren.android.activity.dealOfDay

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

class DealProductsDetails : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Confirms the add-ons selection: clears saved add-ons and tip, adds the product, resets coupon data
    private fun callAddAddOnToCart(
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
        // Every saved add-on row is wiped before the new product is added, so only this
        // selection's add-ons stay in the database. Running it after addProductWithAddons would
        // erase the rows that call just saved.
        orderProductDatabase!!.deleteAll()
        // The tip is reset to zero on every add, so an earlier tip is not carried onto a changed
        // cart.
        appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // The Ref holders are read here, at confirm time, so the latest add-on and beverage picks
        // are passed, not the values they held when the dialog opened.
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

        //*******as each time customer add products to cart we will remove all coupon data
        appPreferences!!.setFloat(
            "Coupon_Applied",
            0.0f
        )
        // Zero and empty strings stand for no selected coupon or offer.
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")

        // Set before dismiss() so the sheet closes with its slide-down animation.
        bottomSheetDialog.dismissWithAnimation = true
        bottomSheetDialog.dismiss()
    }
}
