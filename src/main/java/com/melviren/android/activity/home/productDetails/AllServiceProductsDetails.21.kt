package com.melviren.android.activity.home.productDetails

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

class AllServiceProductsDetails : AppCompatActivity(){

    lateinit var appPreferences : AppPreferences
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    inner class ServiceProductsAdapter(
        private val cont: Context,
        private val allProductsArrayList: ArrayList<AllProducts>
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        /**
         * This is separate from the activity's fields of the same names. The click handler
         * force-unwraps it, so it must be assigned before a click reaches the cart branch.
         */
        private var appPreferences: AppPreferences? = null
        private var orderProductDatabase: OrderProductAddonsDatabase? = null

        private fun onBindViewHolderClick(
            currentDialog: Dialog,
            adapter: ServiceProductsAdapter,
            i: Int,
            activity: AllServiceProductsDetails,
            holder: ViewHolder,
            view: View
        ) {
            // The dialog that triggered this click is dismissed first, whatever the product's
            // state turns out to be.
            if (currentDialog.isShowing) {
                currentDialog.dismiss()
            }
            // Both productStatus and productDisable are force-unwrapped, so a product with either
            // value null throws here instead of showing its message.
            if(adapter.allProductsArrayList[i].productStatus!! == 1) {
                if(adapter.allProductsArrayList[i].productDisable!! == 0) {
                    // A non-empty addon list takes priority. Beverage content alone opens the
                    // addon loader only when addonContent is null, not when it is an empty list.
                    if (adapter.allProductsArrayList[i].addonContent!=null && adapter.allProductsArrayList[i].addonContent!!.isNotEmpty()) {
                        activity.LoadAddonsProducts(adapter.allProductsArrayList[i],holder.numberPicker,holder.addToBag)
                    }
                    else if (adapter.allProductsArrayList[i].addonContent==null && adapter.allProductsArrayList[i].beverageContent!=null && adapter.allProductsArrayList[i].beverageContent!!.isNotEmpty()) {
                        activity.LoadAddonsProducts(adapter.allProductsArrayList[i],holder.numberPicker,holder.addToBag)
                    }
                    else if (adapter.allProductsArrayList[i].addonContent!=null || adapter.allProductsArrayList[i].beverageContent!=null) {
                        val allProducts = adapter.allProductsArrayList[i]
                        if (adapter.orderProductDatabase!!.allCartList().isNotEmpty()){
                            // A nonzero count from shopPresent means the cart already has items
                            // from this product's shop, so the product can be added without
                            // clearing anything.
                            if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(),"0")!=0){
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            }
                            else{
                                // The cart holds products of another shop: ask before clearing it
                                val dialog = Dialog(adapter.cont)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                // Not cancelable, so the dialog can only close through Cancel or
                                // Proceed, and the item views are always left in a defined state.
                                dialog.setCancelable(false)
                                val no_btn = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                val yes_btn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                question1.text = "Do you want to add the other shop products in your cart?"
                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"
                                no_btn.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Cancel restores the add-to-bag button because nothing was
                                    // added to the cart.
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }
                                yes_btn.setOnClickListener {
                                    // Proceed empties the whole cart before this product is added,
                                    // so the cart only ever holds one shop's products. The tip and
                                    // the coupon and offer selections below are reset because they
                                    // belonged to the cleared cart.
                                    adapter.orderProductDatabase!!.deleteAll()
                                    adapter.appPreferences!!.setFloat("TIP_CHARGES",0.0f)
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                                    adapter.appPreferences!!.setFloat("Coupon_Applied",0.0f)
                                    adapter.appPreferences!!.setInt("SELECT_COUPON_ID",0)
                                    adapter.appPreferences!!.setStr("SELECT_COUPON","")
                                    adapter.appPreferences!!.setStr("SELECT_OFFERS","")
                                }
                                // If the activity window is no longer valid, show() can throw. The
                                // error is logged and the dialog is not shown, which leaves the
                                // cart untouched.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        else{
                            activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                        }

                    }
                }
                else{
                    // Status is active but the product is disabled. The server's productMessage is
                    // shown; a null message prints as the text "null".
                    Toast(activity).showCustomToast(
                        ""+adapter.allProductsArrayList[i].productMessage, activity
                    )
                }
            }
            else {
                Toast(activity).showCustomToast(
                    ""+adapter.allProductsArrayList[i].productMessage, activity
                )
            }

        }

        /**
         * There is one row per product in the list passed to the constructor.
         */
        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }
    }
}
