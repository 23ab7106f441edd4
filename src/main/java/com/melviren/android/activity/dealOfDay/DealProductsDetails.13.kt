package com.melviren.android.activity.dealOfDay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences

class DealProductsDetails(
) :AppCompatActivity(){

    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var appPreferences: AppPreferences? = null

    /**
     * Adapter for product rows; each bound item can open a dialog whose button calls
     * addToBagClicked to add that product to the cart.
     */
    inner class ServiceProductsAdapter(
        private val cont: Context,
        private val allProductsArrayList: ArrayList<AllProducts>
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        /**
         * Separate from the activity's fields of the same name; every branch that touches the cart
         * or preferences dereferences these with !!, so they must be assigned before
         * addToBagClicked runs.
         */
        private var appPreferences: AppPreferences? = null
        private var orderProductDatabase: OrderProductAddonsDatabase? = null

        // Click handler from the bound item's dialog: closes it, then adds the product
        // (asking first when the cart holds another shop's products) or opens its addons.
        private fun addToBagClicked(dialog1: Dialog, holder: ViewHolder, position: Int) {
            if (dialog1.isShowing) {
                dialog1.dismiss()
            }

            // Only a productStatus of 1 can be added; any other value shows productMessage in a
            // toast instead. A null status throws here.
            if (allProductsArrayList[position].productStatus!! == 1) {
                // addonContent is checked first, so beverageContent is consulted only when
                // addonContent is null. If both are null, nothing happens.
                if (allProductsArrayList[position].addonContent != null) {
                    // An empty addon list means the product goes straight into the cart; a
                    // non-empty one opens the addon picker through LoadAddonsProducts.
                    if (allProductsArrayList[position].addonContent!!.size == 0) {

                        val addToCart: AllProducts = allProductsArrayList[position]

                        // An empty cart accepts any shop's product without asking.
                        if (orderProductDatabase!!.allCartList().isNotEmpty()) {

                            // A nonzero result means the cart already holds this shop's products,
                            // so the item is added directly; zero means the cart belongs to
                            // another shop and the user must agree to clear it first.
                            if (orderProductDatabase!!.shopPresent(
                                    addToCart.shopId!!.toString(),
                                    "0"
                                ) != 0
                            ) {

                                addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)

                            } else {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)

                                dialog.window!!.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                // Not cancelable, so the user has to choose Proceed or Cancel;
                                // back or an outside tap cannot leave the row half-updated.
                                dialog.setCancelable(false)

                                val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                val questionText: AppCompatTextView =
                                    dialog.findViewById(R.id.question1)
                                questionText.text =
                                    "Do you want to add the other shop products in your cart?"

                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"

                                no_btn.setOnClickListener { v: View? ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Puts the row back to its Add button state, since nothing was
                                    // added.
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }

                                yes_btn.setOnClickListener { v: View? ->

                                    orderProductDatabase!!.deleteAll()

                                    // The tip belongs to the cleared cart, so it is reset to zero.
                                    appPreferences!!.setFloat("TIP_CHARGES", 0f)

                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    // The item is added before the coupon and offer keys are
                                    // reset; both must run together so no coupon chosen for the
                                    // old shop's cart stays applied.
                                    addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    appPreferences!!.setStr("SELECT_COUPON", "")
                                    appPreferences!!.setStr("SELECT_OFFERS", "")
                                }


                                // show() is wrapped because the activity may already be finishing,
                                // in which case the window token is gone. Failures are only
                                // printed, so the user then sees no prompt and the cart is
                                // unchanged.
                                try {
                                    dialog.show()
                                } catch (ex: WindowManager.BadTokenException) {
                                    ex.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (ex: RuntimeException) {
                                    ex.printStackTrace()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }

                        } else {
                            addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                        }

                    } else {
                        LoadAddonsProducts(allProductsArrayList[position], holder.numberPicker, holder.addToBag)
                    }
                } else if (allProductsArrayList[position].beverageContent != null) {
                    // Same flow as the addon branch above, but for products that carry beverage
                    // options instead of addons.
                    if (allProductsArrayList[position].beverageContent!!.size == 0) {

                        val addToCart: AllProducts = allProductsArrayList[position]

                        // Same one-shop rule: an empty cart takes the item directly.
                        if (orderProductDatabase!!.allCartList().isNotEmpty()) {

                            // Zero means the cart holds another shop's products, so the user is
                            // asked before the cart is cleared.
                            if (orderProductDatabase!!.shopPresent(
                                    addToCart.shopId!!.toString(),
                                    "0"
                                ) != 0
                            ) {

                                addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)

                            } else {
                                val dialog = Dialog(cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)

                                dialog.window!!.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                dialog.setCancelable(false)

                                val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                val questionText: AppCompatTextView =
                                    dialog.findViewById(R.id.question1)
                                questionText.text =
                                    "Do you want to add the other shop products in your cart?"

                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"

                                no_btn.setOnClickListener { v: View? ->
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }

                                yes_btn.setOnClickListener { v: View? ->

                                    orderProductDatabase!!.deleteAll()

                                    appPreferences!!.setFloat("TIP_CHARGES", 0f)

                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                                    appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    appPreferences!!.setStr("SELECT_COUPON", "")
                                    appPreferences!!.setStr("SELECT_OFFERS", "")
                                }


                                // Same guarded show() as above; a failure is only printed and the
                                // cart stays as it was.
                                try {
                                    dialog.show()
                                } catch (ex: WindowManager.BadTokenException) {
                                    ex.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (ex: RuntimeException) {
                                    ex.printStackTrace()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }

                        } else {
                            addProductWithoutAddons(addToCart, holder.numberPicker, holder.addToBag)
                        }

                    } else {
                        LoadAddonsProducts(allProductsArrayList[position], holder.numberPicker, holder.addToBag)
                    }
                }
            } else {
                // The empty-string prefix turns a null productMessage into the text "null" rather
                // than a crash.
                Toast(this@DealProductsDetails).showCustomToast(
                    "" + allProductsArrayList[position].productMessage,
                    this@DealProductsDetails
                )
            }


        }

    }

}
