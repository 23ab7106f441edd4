package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.travijuu.numberpicker.library.NumberPicker

class AllServiceProductsDetails : AppCompatActivity() {

    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Closes the bottom sheet, then either updates the single cart line of the product with the
    // chosen quantity, or asks whether to edit the product's multiple cart lines in the cart.
    private fun repeatCartDialog(
        registerBottomSheetDialog: BottomSheetDialog,
        activity: AllServiceProductsDetails,
        productsItem: AllProducts,
        sumCheckQtyDouble: Int,
        numberPicker: NumberPicker,
        llAddToBag: LinearLayout,
        view: View
    ) {
        registerBottomSheetDialog.setDismissWithAnimation(true)
        registerBottomSheetDialog.dismiss()
        // The "0" argument is passed the same way to every cart query and update here, so all of
        // them act on the same set of lines.
        val cartProductsList = activity.orderProductDatabase!!.cartProduct(
            productsItem.productId!!.toString(),
            "0"
        )!!
        // With no cart line for the product, nothing is updated and no dialog appears; the bottom
        // sheet is still dismissed.
        if (cartProductsList.isNotEmpty()) {
            if (cartProductsList.size == 1) {
                activity.orderProductDatabase!!.updateCart(
                    sumCheckQtyDouble.toString(),
                    cartProductsList[0].cartId!!,
                    "0"
                )
                // Re-reads the product's cart lines after the update so the picker shows the
                // stored total, not the requested value; with one line the sum equals that line's
                // quantity, e.g. 3.
                val cartProductsList1 = activity.orderProductDatabase!!.cartProduct(
                    productsItem.productId!!.toString(),
                    "0"
                )!!
                val size: Int = cartProductsList1.size
                var qty = 0
                for (cartCount in 0 until size) {
                    // Quantities are stored as strings; a null or non-numeric value throws here.
                    qty += cartProductsList1[cartCount].noQuantity!!.toInt()
                }
                numberPicker.setValue(qty)
                activity.getOrderStatus()

                // Once the product is in the cart, the quantity picker replaces the add button.
                numberPicker.visibility = View.VISIBLE
                llAddToBag.visibility = View.GONE

            } else {

                // Several cart lines for one product cannot be merged into one quantity, so the
                // user is sent to the cart to edit them instead.
                val dialogQuestion = Dialog(activity)
                dialogQuestion.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                dialogQuestion.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogQuestion.window!!.attributes.windowAnimations =
                    R.style.DialogAnimation
                dialogQuestion.setContentView(com.melviren.android.R.layout.dialog_ques_screen)
                // Not cancelable, so the dialog closes only through the two buttons.
                dialogQuestion.setCancelable(false)
                dialogQuestion.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val no = dialogQuestion.findViewById(R.id.no_btn) as AppCompatTextView
                val yes = dialogQuestion.findViewById(R.id.yes_btn) as AppCompatTextView
                val questionText1 =
                    dialogQuestion.findViewById(R.id.question1) as AppCompatTextView
                val questionText2 =
                    dialogQuestion.findViewById(R.id.question2) as AppCompatTextView
                questionText2.visibility = View.VISIBLE
                questionText2.text = "Multiple customized products added to your cart"
                questionText1.text = "Do you want edit this product in cart?"
                yes.text = "Proceed"
                no.text = "Cancel"

                no.setOnClickListener {
                    if (dialogQuestion.isShowing)
                        dialogQuestion.dismiss()
                }
                yes.setOnClickListener {

                    if (dialogQuestion.isShowing)
                        dialogQuestion.dismiss()

                    activity.startActivity(
                        Intent(
                            activity,
                            CartListActivity::class.java
                        ).putExtra("activity", "AllProductActivity")
                    )
                    // Finishing before the transition call lets the slide animation apply to
                    // leaving this screen.
                    activity.finish()
                    activity.overridePendingTransition(
                        com.melviren.android.R.anim.slide_in_right,
                        com.melviren.android.R.anim.slide_out_left
                    )
                }

                // Showing can throw when the activity's window is gone; the exceptions are only
                // logged, so the dialog is simply not shown and no cart change is made.
                try {
                    dialogQuestion.show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException){
                    e.printStackTrace()
                }
                catch (e: RuntimeException){
                    e.printStackTrace()
                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

}
