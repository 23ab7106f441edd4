package com.melviren.android.activity.search

import android.app.Dialog
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker

class SearchRestaurantsProductsActivity: AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Confirms the add-to-bag choice: clears the stored order, tip and coupon state,
    // adds the product with its chosen add-ons, then closes the sheet.
    private fun onAddToBagClicked(
        dialog: Dialog,
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        addonId: String,
        addonName: String,
        addonAmount: String,
        addonAmountWithoutVat: String,
        beverageId: String,
        beverageName: String,
        beverageAmount: String,
        beverageAmountWithoutVat: String,
        bottomSheetDialog: BottomSheetDialog
    ) {
        // Wipes every stored order line first, so the bag holds only this product afterwards; the
        // add runs after this, so it is not erased.
        orderProductDatabase!!.deleteAll()
        // The tip is zeroed along with the old order, so no earlier tip is carried into the new
        // bag.
        appPreferences!!.setFloat(
            "TIP_CHARGES",
            0f
        )
        // The dialog may already be closed; dismiss only when shown.
        if (dialog.isShowing) dialog.dismiss()

        addProductWithAddons(
            allProducts,
            numberPicker,
            addToBag,
            addonId,
            addonName,
            addonAmount,
            addonAmountWithoutVat,
            beverageId,
            beverageName,
            beverageAmount,
            beverageAmountWithoutVat
        )
        // Coupon state is reset after the add, since a coupon chosen for the earlier bag no longer
        // applies to its new contents.
        appPreferences!!.setFloat(
            "Coupon_Applied",
            0f
        )
        appPreferences!!.setInt(
            "SELECT_COUPON_ID",
            0
        )
        appPreferences!!.setStr(
            "SELECT_COUPON",
            ""
        )
        // Only takes effect on the dismiss call below.
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.dismiss()
    }
}
