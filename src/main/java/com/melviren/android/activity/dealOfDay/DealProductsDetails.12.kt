package com.melviren.android.activity.dealOfDay

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.melviren.android.activity.home.productDetails.AllComboProductDetails
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences

// This file shows part 12 of 16 of the DealProductsDetails activity class. The other parts hold its
// remaining members. This part holds the nested adapter's click handling for a product row: it checks
// the shop and product state, loads the add-ons or opens the combo dialog, and adds the product to the cart.
// Members used here that are declared in other parts:
//   fun isOpenRecently(): Boolean
//   fun Toast.showCustomToast(message: String, activity: Activity)
//   private fun LoadAddonsProducts(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout)
//   private fun addProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout)
//   inner class ViewHolder : RecyclerView.ViewHolder
class DealProductsDetails : AppCompatActivity() {

    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding

    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    /**
     * A value of 1 marks the shop as open. Both null and the default 0 block adding products.
     */
    private var shopStatus: Int? = 0

    inner class ServiceProductsAdapter internal constructor(
        private val cont: Context, private val allProductsArrayList: ArrayList<AllProducts>
    ) : RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        /**
         * This is separate from the activity's field of the same name. The click flow
         * force-unwraps this copy, so it has to be assigned before any row is tapped.
         */
        private var appPreferences: AppPreferences? = null
        /**
         * The adapter's cart database is the one used by the click flow. It is force-unwrapped
         * there, so it must be set before any click.
         */
        private var orderProductDatabase: OrderProductAddonsDatabase? = null


        private fun onBindViewHolderLambda10(
            activity: DealProductsDetails, adapter: ServiceProductsAdapter, position: Int, holder: ViewHolder, view: View
        ) {
            // A click shortly after the previous one is ignored, so a double tap cannot add the
            // same product twice or stack dialogs.
            if (activity.isOpenRecently()) {
                return
            }
            // Products can only be added while the shop is open (status 1)
            if (activity.shopStatus != null && activity.shopStatus == 1) {
                // A null comboStatus counts as a plain product. Only the value 1 routes to the
                // combo dialog in the outer else branch.
                if (adapter.allProductsArrayList[position].comboStatus == null || adapter.allProductsArrayList[position].comboStatus != 1) {
                    // productStatus is forced non-null and compared as a double, so a value such
                    // as 1 or 1.0 both pass. Any other value shows the product's own message
                    // instead of adding it.
                    if (adapter.allProductsArrayList[position].productStatus!!.toDouble() == 1.0) {

                        // A non-null, non-empty add-on list always goes to the add-on picker. A
                        // null list falls through to the beverage checks below. An empty list goes
                        // straight to the cart flow.
                        if (adapter.allProductsArrayList[position].addonContent != null && adapter.allProductsArrayList[position].addonContent!!.size != 0) {
                            activity.LoadAddonsProducts(adapter.allProductsArrayList[position],holder.numberPicker,holder.addToBag)
                        } else if (adapter.allProductsArrayList[position].addonContent != null && adapter.allProductsArrayList[position].addonContent!!.size == 0) {
                            val allProducts = adapter.allProductsArrayList[position]
                            // An empty cart skips the shop check entirely and adds the product
                            // directly; the other-shop prompt only appears when some item is
                            // already in the cart.
                            if (!adapter.orderProductDatabase!!.allCartList().isEmpty()) {
                                // shopPresent returning 0 means no cart row matches this product's
                                // shopId, so the cart holds another shop's items. Any non-zero
                                // count lets the product join the current cart. shopId is forced
                                // non-null here and a null id throws.
                                if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                } else {
                                    // The cart holds another shop's products: ask before clearing it
                                    val dialog = Dialog(adapter.cont)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.window!!.setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    dialog.setCancelable(false)
                                    val no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                    val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                    val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                    question1.text =
                                        "Do you want to add the other shop products in your cart?"
                                    yes.text = "Proceed"
                                    no.text = "Cancel"
                                    // Cancel leaves the cart untouched and puts the row back to
                                    // its Add button, hiding the quantity picker.
                                    no.setOnClickListener { v: View? ->
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        holder.numberPicker.visibility = View.GONE
                                        holder.addToBag.visibility = View.VISIBLE
                                    }
                                    // Order matters here: the cart is emptied before the product
                                    // is added, otherwise the new item would be wiped together
                                    // with the old shop's items.
                                    yes.setOnClickListener { view ->
                                        adapter.orderProductDatabase!!.deleteAll()
                                        // The tip and the coupon state below belong to the cart
                                        // being discarded, so they are reset to zero or empty. The
                                        // coupon keys are cleared only after the add call returns.
                                        adapter.appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }

                                        activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                        adapter.appPreferences!!.setFloat(
                                            "Coupon_Applied", 0f
                                        )
                                        adapter.appPreferences!!.setInt(
                                            "SELECT_COUPON_ID", 0
                                        )
                                        adapter.appPreferences!!.setStr("SELECT_OFFERS", "")
                                        adapter.appPreferences!!.setStr("SELECT_COUPON", "")


                                    }
                                    // Showing can fail if the activity's window token is already
                                    // gone. The failure is only logged, so the click silently does
                                    // nothing.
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
                            } else {
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            }
                        } else if (adapter.allProductsArrayList[position].beverageContent != null && adapter.allProductsArrayList[position].beverageContent!!.size != 0) {

                            activity.LoadAddonsProducts(adapter.allProductsArrayList[position],holder.numberPicker,holder.addToBag)

                        } else if (adapter.allProductsArrayList[position].beverageContent != null && adapter.allProductsArrayList[position].beverageContent!!.size == 0) {
                            val allProducts = adapter.allProductsArrayList[position]
                            // Same one-shop cart rule as the add-on branch above: an empty cart
                            // adds directly and a foreign shop's cart needs confirmation.
                            if (!adapter.orderProductDatabase!!.allCartList().isEmpty()) {
                                if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                                } else {
                                    val dialog = Dialog(adapter.cont)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.window!!.setLayout(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT
                                    )
                                    dialog.setCancelable(false)
                                    val no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                    val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                    val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                    question1.text =
                                        "Do you want to add the other shop products in your cart?"
                                    yes.text = "Proceed"
                                    no.text = "Cancel"
                                    no.setOnClickListener { v: View? ->
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        holder.numberPicker.visibility = View.GONE
                                        holder.addToBag.visibility = View.VISIBLE
                                    }
                                    // Same clear-then-add order and coupon reset as the add-on
                                    // branch.
                                    yes.setOnClickListener { view ->
                                        adapter.orderProductDatabase!!.deleteAll()
                                        adapter.appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }

                                        activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                        adapter.appPreferences!!.setFloat(
                                            "Coupon_Applied", 0f
                                        )
                                        adapter.appPreferences!!.setInt(
                                            "SELECT_COUPON_ID", 0
                                        )
                                        adapter.appPreferences!!.setStr("SELECT_OFFERS", "")
                                        adapter.appPreferences!!.setStr("SELECT_COUPON", "")

                                    }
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
                            } else {
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            }
                        }
                    } else {

                        with(activity) {
                            // The string concatenation turns a null productMessage into the text
                            // "null" rather than failing.
                            Toast(activity).showCustomToast(
                                "" + adapter.allProductsArrayList[position].productMessage,
                                activity
                            )
                        }
                    }
                } else {
                    // Combo products first offer the combo list. Choosing "Add to cart" instead
                    // runs the same one-shop cart check as plain products.
                    val dialog = Dialog(activity)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    // dialog_exit_screen is used here so the second question line can be shown for
                    // the longer combo message.
                    dialog.setContentView(R.layout.dialog_exit_screen)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    val btnCancel = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                    val btnYes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                    val title = dialog.findViewById<AppCompatTextView>(R.id.question1)
                    val messages = dialog.findViewById<AppCompatTextView>(R.id.question2)
                    messages.visibility = View.VISIBLE
                    title.text = "Combo Products Available"
                    btnYes.text = "View List"
                    btnCancel.text = "Add to cart"
                    messages.text =
                        "This product has combo product,Do you want to view the list of combo products?"
                    btnYes.setOnClickListener { v: View? ->
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // The combo list opens without any product extras, so it does not depend
                        // on which row was tapped.
                        val intent = Intent(activity, AllComboProductDetails::class.java)
                        activity.startActivity(intent)

                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    // The row position is captured when this handler is created, so the product is
                    // read again from the list at click time.
                    btnCancel.setOnClickListener { view ->
                        val allProducts = adapter.allProductsArrayList[position]
                        if (!adapter.orderProductDatabase!!.allCartList().isEmpty()) {
                            if (adapter.orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                                activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                            } else {
                                // A second dialog is opened for the shop conflict while the combo
                                // dialog stays open. This listener never dismisses the combo
                                // dialog.
                                val dialog1 = Dialog(adapter.cont)
                                dialog1.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog1.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog1.setContentView(R.layout.dialog_ques_screen)
                                dialog1.window!!.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT
                                )
                                dialog1.setCancelable(false)
                                val no = dialog1.findViewById<AppCompatTextView>(R.id.no_btn)
                                val yes = dialog1.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val question1 =
                                    dialog1.findViewById<AppCompatTextView>(R.id.question1)
                                question1.text =
                                    "Do you want to add the other shop products in your cart?"
                                yes.text = "Proceed"
                                no.text = "Cancel"
                                no.setOnClickListener { v: View? ->
                                    if (dialog1.isShowing) {
                                        dialog1.dismiss()
                                    }
                                    holder.numberPicker.visibility = View.GONE
                                    holder.addToBag.visibility = View.VISIBLE
                                }
                                // Clearing the cart comes before adding, for the same reason as in
                                // the plain-product flow.
                                yes.setOnClickListener { view12 ->
                                    adapter.orderProductDatabase!!.deleteAll()
                                    adapter.appPreferences!!.setFloat("TIP_CHARGES", 0f)
                                    if (dialog1.isShowing) {
                                        dialog1.dismiss()
                                    }
                                    activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)

                                    adapter.appPreferences!!.setFloat(
                                        "Coupon_Applied", 0f
                                    )
                                    adapter.appPreferences!!.setInt(
                                        "SELECT_COUPON_ID", 0
                                    )
                                    adapter.appPreferences!!.setStr("SELECT_OFFERS", "")
                                    adapter.appPreferences!!.setStr("SELECT_COUPON", "")
                                }
                                try {
                                    dialog1.show()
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
                        } else {
                            activity.addProductWithoutAddons(allProducts,holder.numberPicker,holder.addToBag)
                        }
                    }

                    // The combo dialog is shown last, after both of its button handlers are
                    // attached.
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
            } else {
                // When the shop status is not 1 (or null), the shop's service timing text from the
                // page binding is shown instead of adding anything. serviceTiming is forced
                // non-null.
                val toast = Toast(activity)

                with(activity) {
                    toast.showCustomToast(
                        "" + activity.activitySingleShopPageBinding.serviceTiming!!.text,
                        activity
                    )
                }
            }
        }

    }

}
