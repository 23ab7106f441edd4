package com.melviren.android.activity.dealOfDay

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.Enums.ActionEnum

// This file shows one part of the class DealProductsDetails: the nested adapter's click
// handling, which adds, repeats, updates or removes products in the cart.
// Members used here but declared in other parts of the class:
//   fun getOrderStatus()
//   fun Toast.showCustomToast(message: String, activity: Activity)
//   private fun RepeatCartDialog(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int)
//   private fun updateProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int, action: ActionEnum)
//   private fun addProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout)
//   inner class ServiceProductsAdapter.ViewHolder : RecyclerView.ViewHolder
class DealProductsDetails : AppCompatActivity() {
    /**
     * Shared preference store for the activity. Cart_Limit, TIP_CHARGES and the coupon keys are
     * read or written through a store of this type.
     */
    private var appPreferences: AppPreferences? = null

    /**
     * Compared with 1 before any cart change is allowed. A null or any other value blocks every
     * quantity change and shows the service timing text instead.
     */
    private var shopStatus: Int? = 0

    /**
     * Only its serviceTiming text is read here. It is the message shown while the shop is not
     * accepting orders.
     */
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    /**
     * Cart store for the activity. The adapter declares its own field with the same name, and that
     * field is the one the click handling below uses.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null


    /**
     * Adapter for the product list of this screen. Each row's number picker drives
     * onBindViewHolderAction, which adds, updates, repeats or removes the row's product in the
     * local cart.
     */
    inner class ServiceProductsAdapter(
        private val cont: Context,
        private val allProductsArrayList: ArrayList<AllProducts>,
    ) :
        RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        /**
         * Same name as the activity's field, so it hides it. Every unqualified appPreferences
         * inside this adapter resolves to this property, not the activity's.
         */
        private var appPreferences: AppPreferences? = null
        /**
         * Hides the activity's orderProductDatabase in the same way. All cart reads and writes in
         * this adapter go through this property.
         */
        private var orderProductDatabase: OrderProductAddonsDatabase? = null

        // Reacts to a quantity change of the number picker for the product at the given position.
        private fun onBindViewHolderAction(
            dealDayProductsDetails: DealProductsDetails,
            serviceProductsAdapter: ServiceProductsAdapter,
            position: Int,
            holder: ViewHolder,
            value: Int, action: ActionEnum?,
        ) {
            // Only shopStatus == 1 lets a quantity change through. Every other value, null
            // included, falls to the final else and only shows a toast.
            if (shopStatus == 1) {
                // Cart_Limit is stored as a string and parsed on every change. A missing key fails
                // the !! and non-numeric text throws from toInt, so the preference must hold an
                // integer before any picker is used. Example: limit "5" with value 5 passes; value
                // 6 goes to the clamp branch further down.
                if (appPreferences!!.getStr("Cart_Limit")!!.toInt() >= value) {
                    // Only productStatus 1 may be added. Any other status shows the product's own
                    // message and leaves the cart as it is.
                    if (allProductsArrayList[position].productStatus!! == 1) {
                        // addonContent being non-null picks the add-on path. Only when it is null
                        // is beverageContent checked, so a product with both lists is always
                        // handled as an add-on product.
                        if (allProductsArrayList[position].addonContent != null) {
                            // An empty add-on list means the product has nothing to customize. It
                            // is handled like a plain product: same-shop update or the switch-shop
                            // prompt.
                            if (allProductsArrayList[position].addonContent!!.size == 0) {
                                val product = allProductsArrayList[position]
                                // An empty cart cannot clash with another shop, so the update
                                // happens directly in the else branch without asking.
                                if (orderProductDatabase!!.allCartList()!!.isNotEmpty()) {
                                    // The "0" second argument is passed to every cart lookup and
                                    // update in this method. It must stay the same across calls,
                                    // or the rows written and the rows read will not match.
                                    val shopExitingOrNot = orderProductDatabase!!.shopPresent(
                                        product.shopId!!.toString(),
                                        "0"
                                    )
                                    // A non-zero result means this shop already has rows in the
                                    // cart, so the quantity change applies in place.
                                    if (shopExitingOrNot != 0) {
                                        updateProductWithoutAddons(
                                            product,
                                            holder.numberPicker,
                                            holder.addToBag,
                                            value,
                                            action
                                        )
                                    } else {
                                        // The cart holds products of another shop. The user must
                                        // confirm clearing it before this product can be added.
                                        val dialog: Dialog =
                                            Dialog(serviceProductsAdapter.cont)
                                        // requestFeature must run before setContentView. Android
                                        // rejects feature requests once content has been added, so
                                        // this order must be kept.
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        // A transparent window background lets the layout's own
                                        // shape show instead of the default dialog frame.
                                        dialog.window!!.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        dialog.window!!.attributes!!.windowAnimations =
                                            R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        // setLayout after setContentView makes the dialog span the
                                        // full screen width while its height follows the content.
                                        dialog.window!!
                                            .setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )
                                        // With cancel disabled, back and outside taps are ignored.
                                        // The dialog can only close through the two buttons, so
                                        // one of their handlers always sets the row's state.
                                        dialog.setCancelable(false)
                                        // The !! assumes dialog_ques_screen contains these ids. A
                                        // layout without them fails here, before the dialog is
                                        // shown.
                                        val No_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.no_btn
                                        )!!
                                        val Yes_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.yes_btn
                                        )!!
                                        val Question1 = dialog.findViewById<AppCompatTextView>(
                                            R.id.question1
                                        )!!
                                        Question1.setText("Do you want to add the other shop products in your cart?")
                                        Yes_btn.setText("Proceed")
                                        No_btn.setText("Cancel")
                                        // Declining leaves the cart untouched and puts the row
                                        // back to its add-to-bag state, dropping the picker change
                                        // that raised the prompt.
                                        No_btn.setOnClickListener(View.OnClickListener {
                                            if (dialog.isShowing) dialog.dismiss()
                                            holder.numberPicker!!.visibility =
                                                View.GONE
                                            holder.addToBag.visibility =
                                                View.VISIBLE
                                        })
                                        // Confirming replaces the whole cart with this product.
                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                            // The cart is wiped first so the row added below is
                                            // not removed with the old shop's items.
                                            orderProductDatabase!!.deleteAll()
                                            // Tip and coupon values belong to the old cart, so
                                            // they are reset to zero or empty along with it.
                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                            if (dialog.isShowing) dialog.dismiss()
                                            // Adds a fresh row for this product after the wipe and
                                            // updates the row's picker and add-to-bag views.
                                            addProductWithoutAddons(
                                                product,
                                                holder.numberPicker,
                                                holder.addToBag
                                            )

                                            // The coupon amount, selected coupon id, coupon text
                                            // and offers text are cleared, so no discount from the
                                            // previous shop carries over.
                                            appPreferences!!.setFloat(
                                                "Coupon_Applied", 0.0f
                                            )

                                            appPreferences!!.setInt(
                                                "SELECT_COUPON_ID", 0
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_COUPON", ""
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_OFFERS", ""
                                            )

                                        })
                                        // show() can throw if the activity's window is gone, for
                                        // example when the screen closes during the click. The
                                        // exception is only logged, so the prompt is skipped and
                                        // the cart stays unchanged.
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
                                    // Empty cart: no shop conflict is possible, so the product is
                                    // added or updated directly.
                                    updateProductWithoutAddons(
                                        product,
                                        holder.numberPicker,
                                        holder.addToBag,
                                        value,
                                        action
                                    )
                                }
                            } else {
                                // Non-empty add-on list: the product can be customized and may
                                // have several cart rows.
                                val allProducts = allProductsArrayList[position]
                                // This check repeats the one above. For a non-null add-on list it
                                // only fails when the list is empty, and that case was already
                                // taken by the size == 0 branch.
                                if (allProducts.addonContent != null && allProducts.addonContent!!.isNotEmpty()) {
                                    // Exactly one add-on: increments always go through the repeat
                                    // prompt, and decrements change the stored row.
                                    if (allProducts.addonContent!!.size == 1) {
                                        // The picker has already moved when this runs. value is
                                        // the new count, so value - 1 is the count before the tap.
                                        if (action == ActionEnum.INCREMENT) {
                                            // Rolls the picker back to the count before the tap.
                                            // RepeatCartDialog then decides whether the increase
                                            // is kept. Example: 2 shown, + tapped, value 3, picker
                                            // reset to 2, and 3 is handed to the dialog.
                                            holder.numberPicker!!.value = value - 1
                                            RepeatCartDialog(
                                                allProducts,
                                                holder.numberPicker,
                                                holder.addToBag,
                                                value
                                            )
                                        } else if (action == ActionEnum.DECREMENT) {
                                            // Restores the count before the decrement, value + 1,
                                            // so the picker does not show a removal that has not
                                            // been stored yet. Example: 1 shown, - tapped, value
                                            // 0, picker put back to 1 until the row is deleted.
                                            holder.numberPicker!!.value = value + 1
                                            // Reaching zero means the product is removed from the
                                            // cart instead of having its quantity updated.
                                            if (value == 0) {
                                                // With a null or empty priceVariation list nothing
                                                // is removed at zero, and the picker keeps the
                                                // restored count.
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    // A single price variation identifies the cart row
                                                    // by product, shop and that variation's id.
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Non-zero means a row for this product and
                                                        // variation exists. Zero means there is nothing to
                                                        // delete, and the views stay as they are.
                                                        val pricePresents =
                                                            orderProductDatabase!!.recipePricePresent(
                                                                allProducts.productId!!.toString(),
                                                                allProducts.shopId!!.toString(),
                                                                allProducts.priceVariation!![0]
                                                                    .productVariationId!!.toString(),
                                                                "0"
                                                            )
                                                        if (pricePresents != 0) {
                                                            // Deletes by product id and variation id only. The
                                                            // shop id is not part of this delete.
                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                allProducts.productId!!
                                                                    .toString(),
                                                                allProducts.priceVariation!![0].productVariationId!!
                                                                    .toString()
                                                            )
                                                            // Refreshes the cart summary after the delete, then
                                                            // puts the row back to its add-to-bag state.
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.GONE
                                                            holder.addToBag.visibility =
                                                                View.VISIBLE
                                                        }
                                                    } else {
                                                        // Several price variations: the rows of this product
                                                        // are fetched by product id alone, so they are
                                                        // counted rather than matched to one variation.
                                                        val mainCartList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // An empty result means the product is not in the
                                                        // cart, and nothing changes.
                                                        if (mainCartList!!.isNotEmpty()) {
                                                            // With exactly one row, that row is clearly the one
                                                            // to remove, so it is deleted without asking.
                                                            if (mainCartList.size == 1) {
                                                                orderProductDatabase!!.deleteCart(
                                                                    mainCartList[0].cartId!!
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            } else {
                                                                // Several rows, each a different customization,
                                                                // cannot be told apart from this list row. The user
                                                                // is sent to the cart screen to choose which one to
                                                                // edit.
                                                                val dialog = Dialog(
                                                                    this@DealProductsDetails
                                                                )
                                                                dialog.window!!
                                                                    .requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialog.window!!.attributes!!
                                                                    .windowAnimations =
                                                                    R.style.DialogAnimation
                                                                dialog.window!!
                                                                    .setBackgroundDrawable(
                                                                        ColorDrawable(
                                                                            Color.TRANSPARENT
                                                                        )
                                                                    )
                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                dialog.setCancelable(false)
                                                                dialog.window!!
                                                                    .setLayout(
                                                                        WindowManager.LayoutParams.MATCH_PARENT,
                                                                        WindowManager.LayoutParams.WRAP_CONTENT
                                                                    )
                                                                val No_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.no_btn
                                                                    )!!
                                                                val Yes_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.yes_btn
                                                                    )!!
                                                                val Question1 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question1
                                                                    )!!
                                                                val Question2 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question2
                                                                    )!!
                                                                // question2 is hidden in the layout unless shown
                                                                // here. This prompt uses both lines, while the
                                                                // switch-shop prompt uses only question1.
                                                                Question2.visibility =
                                                                    View.VISIBLE
                                                                Question2.setText("Multiple customized products added to your cart")
                                                                Question1.setText("Do you want edit this product in cart?")
                                                                Yes_btn.setText("Proceed")
                                                                No_btn.setText("Cancel")
                                                                // Cancel only closes the prompt. The picker keeps
                                                                // the restored count and the cart is not changed.
                                                                No_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                })
                                                                // Proceed opens the cart list and closes this
                                                                // screen. The "activity" extra names the caller for
                                                                // CartListActivity.
                                                                Yes_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                    startActivity(
                                                                        Intent(
                                                                            this@DealProductsDetails,
                                                                            CartListActivity::class.java
                                                                        ).putExtra(
                                                                            "activity",
                                                                            "AllProductActivity"
                                                                        )
                                                                    )
                                                                    // finish() takes this screen off the back stack, and
                                                                    // overridePendingTransition(0, 0) right after it
                                                                    // turns off the switch animation.
                                                                    finish()
                                                                    overridePendingTransition(
                                                                        0,
                                                                        0
                                                                    )
                                                                })
                                                                // Same guarded show as above. A failed show is only
                                                                // logged and leaves the cart unchanged.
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
                                                    }
                                                }
                                            } else {
                                                // A decrement that stays above zero updates the
                                                // stored quantity instead of deleting.
                                                val cartLists =
                                                    orderProductDatabase!!.cartProduct(
                                                        allProducts.productId!!.toString(),
                                                        "0"
                                                    )
                                                // Nothing in the cart for this product means there
                                                // is no row to update, and the picker keeps the
                                                // restored count.
                                                if (cartLists!!.isNotEmpty()) {
                                                    // Only one row can be updated from the list. With
                                                    // several customizations the cart screen prompt
                                                    // below is used instead.
                                                    if (cartLists.size == 1) {
                                                        // Writes the new count, value, to the single row for
                                                        // this product.
                                                        orderProductDatabase!!.updateCart(
                                                            value.toString(),
                                                            cartLists[0].cartId!!,
                                                            "0"
                                                        )
                                                        // The rows are read back after the write so the
                                                        // picker shows what is stored, not the tapped value.
                                                        val finalList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // Adds up the quantities of all rows for this
                                                        // product. noQuantity is a string, so a null or
                                                        // non-numeric value stops the loop with an
                                                        // exception. Example: stored rows "2" and "3" show
                                                        // 5.
                                                        var quantity = 0
                                                        for (i in finalList!!.indices) {
                                                            quantity += finalList[i].noQuantity!!.toInt()
                                                        }
                                                        // Replaces the restored count set above with the
                                                        // stored total.
                                                        holder.numberPicker!!.value = quantity
                                                        // Refreshes the cart summary, then keeps the picker
                                                        // visible, since the product is still in the cart.
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility =
                                                            View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        // Several customized rows: the decrement is not
                                                        // applied here, and the user is offered the cart
                                                        // screen instead.
                                                        val dialog = Dialog(this@DealProductsDetails)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(
                                                            ColorDrawable(Color.TRANSPARENT)
                                                        )
                                                        dialog.window!!.attributes!!.windowAnimations =
                                                            R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.setCancelable(false)
                                                        dialog.window!!.setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                        val No_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.no_btn
                                                            )!!
                                                        val Yes_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.yes_btn
                                                            )!!
                                                        val Question1 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question1
                                                            )!!
                                                        val Question2 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question2
                                                            )!!
                                                        Question2.visibility = View.VISIBLE
                                                        Question2.setText("Multiple customized products added to your cart")
                                                        Question1.setText("Do you want edit this product in cart?")
                                                        Yes_btn.setText("Proceed")
                                                        No_btn.setText("Cancel")
                                                        No_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                        })
                                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                            startActivity(
                                                                Intent(
                                                                    this@DealProductsDetails,
                                                                    CartListActivity::class.java
                                                                ).putExtra(
                                                                    "activity",
                                                                    "AllProductActivity"
                                                                )
                                                            )
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        })
                                                        // Guarded show as before. If it fails, nothing
                                                        // happens, so the picker keeps the restored count.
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
                                            }
                                        }
                                    } else {
                                        // More than one add-on: the cart is checked for whether
                                        // this product was stored with add-ons ("1") or without
                                        // ("0"). Any other value changes nothing.
                                        val recipeAddonsStatus =
                                            orderProductDatabase!!.getRecipeAddonsPresent(
                                                allProducts.productId!!.toString(),
                                                allProducts.shopId!!.toString(),
                                                "0"
                                            )
                                        // Stored with add-ons: the add-on rows may differ from one
                                        // another, so increments and decrements go through the
                                        // stored row count.
                                        if (recipeAddonsStatus.isAddons.toString() == "1") {
                                            // An increment is rolled back first, as in the single
                                            // add-on branch, and kept only if a branch below
                                            // stores it.
                                            if (action == ActionEnum.INCREMENT) {
                                                // Puts the picker back to the count before the tap.
                                                // Example: value 4 resets it to 3 until an update or
                                                // the repeat prompt confirms the change.
                                                holder.numberPicker!!.value = value - 1
                                                // With a null or empty priceVariation list nothing
                                                // further runs, and the picker stays at the
                                                // rolled-back count.
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    // The single-variation and multi-variation branches
                                                    // below run the same steps. They differ only in
                                                    // which branch of the check reaches them.
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Inside the outer else the add-on list has more
                                                        // than one entry, so the size == 1 test below does
                                                        // not hold, and RepeatCartDialog is the branch
                                                        // taken.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // With exactly one cart row for this product, the
                                                                // increment is written straight to it.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // The isNotEmpty check adds nothing next to size ==
                                                                // 1. Two or more rows make no change here.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    // The stored rows are read back so the picker shows
                                                                    // the stored total rather than the tapped value.
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Sums the quantities of every row for this product.
                                                                    // Example: a single row with "4" shows 4.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // More than one add-on: the repeat prompt decides
                                                                // between repeating the last customization and
                                                                // choosing a new one, using value as the target
                                                                // count.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        // Several price variations: the same steps as the
                                                        // single-variation branch above.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // One stored row is updated directly. Otherwise
                                                                // nothing changes at this level.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Two or more rows leave the picker at the
                                                                // rolled-back count.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Total across all rows for the product, shown in
                                                                    // the picker.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Hands the decision to the repeat prompt with the
                                                                // new target count.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Restores the count before the decrement until a
                                                // delete or update below confirms it.
                                                holder.numberPicker!!.value = value + 1
                                                // Zero removes the product. Above zero updates its
                                                // quantity in the else branch.
                                                if (value == 0) {
                                                    if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                            .isNotEmpty()
                                                    ) {
                                                        if (allProducts.priceVariation!!
                                                                .size == 1
                                                        ) {
                                                            // Non-zero means a row exists for this product, shop
                                                            // and variation, and it is deleted.
                                                            val pricePresents =
                                                                orderProductDatabase!!.recipePricePresent(
                                                                    allProducts.productId!!.toString(),
                                                                    allProducts.shopId!!.toString(),
                                                                    allProducts.priceVariation!![0]
                                                                        .productVariationId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (pricePresents != 0) {
                                                                // Deletes by product id and variation id, then
                                                                // refreshes the summary and shows add-to-bag again.
                                                                orderProductDatabase!!.deleteRecipePriceSelected(
                                                                    allProducts.productId!!
                                                                        .toString(),
                                                                    allProducts.priceVariation!![0].productVariationId!!
                                                                        .toString()
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        } else {
                                                            // Several price variations: the rows are fetched by
                                                            // product id, and the count decides between deleting
                                                            // directly and opening the cart screen.
                                                            val mainCartList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (mainCartList!!.isNotEmpty()) {
                                                                // A single row is deleted without asking.
                                                                if (mainCartList.size == 1) {
                                                                    orderProductDatabase!!.deleteCart(
                                                                        mainCartList[0].cartId!!
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.GONE
                                                                    holder.addToBag.visibility =
                                                                        View.VISIBLE
                                                                } else {
                                                                    // Several customized rows: the user chooses in the
                                                                    // cart screen which one to remove.
                                                                    val dialog = Dialog(
                                                                        this@DealProductsDetails
                                                                    )
                                                                    dialog.window!!
                                                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!
                                                                        .attributes!!
                                                                        .windowAnimations =
                                                                        R.style.DialogAnimation
                                                                    dialog.window!!
                                                                        .setBackgroundDrawable(
                                                                            ColorDrawable(
                                                                                Color.TRANSPARENT
                                                                            )
                                                                        )
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!
                                                                        .setLayout(
                                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                                        )
                                                                    val No_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.no_btn
                                                                        )!!
                                                                    val Yes_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.yes_btn
                                                                        )!!
                                                                    val Question1 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question1
                                                                        )!!
                                                                    val Question2 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question2
                                                                        )!!
                                                                    Question2.visibility =
                                                                        View.VISIBLE
                                                                    Question2.text =
                                                                        "Multiple customized products added to your cart"
                                                                    Question1.text =
                                                                        "Do you want edit this product in cart?"
                                                                    Yes_btn.text = "Proceed"
                                                                    No_btn.text = "Cancel"
                                                                    // Cancel leaves the cart and the picker at the
                                                                    // restored count.
                                                                    No_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                    }
                                                                    // Proceed leaves this screen for the cart list.
                                                                    // finish() removes it from the back stack, and the
                                                                    // transition animation is off.
                                                                    Yes_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                        startActivity(
                                                                            Intent(
                                                                                this@DealProductsDetails,
                                                                                CartListActivity::class.java
                                                                            ).putExtra(
                                                                                "activity",
                                                                                "AllProductActivity"
                                                                            )
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(
                                                                            0,
                                                                            0
                                                                        )
                                                                    }
                                                                    // Failures to show are logged only, and the cart
                                                                    // stays as it was.
                                                                    try {
                                                                        dialog.show()
                                                                    } catch (e: BadTokenException) {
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
                                                        }
                                                    }
                                                } else {
                                                    // A decrement above zero on a product stored with
                                                    // add-ons goes through the same single-row update.
                                                    val cartLists =
                                                        orderProductDatabase!!.cartProduct(
                                                            allProducts.productId!!.toString(),
                                                            "0"
                                                        )
                                                    if (cartLists!!.isNotEmpty()) {
                                                        // Only a single row is updated. Several rows lead to
                                                        // the cart screen prompt.
                                                        if (cartLists.size == 1) {
                                                            orderProductDatabase!!.updateCart(
                                                                value.toString(),
                                                                cartLists[0].cartId!!,
                                                                "0"
                                                            )
                                                            // Read back after the write so the picker shows the
                                                            // stored total.
                                                            val finalList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            // Sum of noQuantity over the product's rows.
                                                            // Example: "1" alone shows 1.
                                                            var quantity = 0
                                                            for (i in finalList!!.indices) {
                                                                quantity += finalList[i].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker!!.value =
                                                                quantity
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                        } else {
                                                            // Several rows: the decrement is not stored, and the
                                                            // user may open the cart screen.
                                                            val dialog =
                                                                Dialog(this@DealProductsDetails)
                                                            dialog.window!!
                                                                .requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!
                                                                .setBackgroundDrawable(
                                                                    ColorDrawable(
                                                                        Color.TRANSPARENT
                                                                    )
                                                                )
                                                            dialog.window!!.attributes!!
                                                                .windowAnimations =
                                                                R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!
                                                                .setLayout(
                                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                                )
                                                            val No_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.no_btn
                                                                )!!
                                                            val Yes_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.yes_btn
                                                                )!!
                                                            val Question1 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question1
                                                                )!!
                                                            val Question2 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question2
                                                                )!!
                                                            Question2.visibility = View.VISIBLE
                                                            Question2.text =
                                                                "Multiple customized products added to your cart"
                                                            Question1.text =
                                                                "Do you want edit this product in cart?"
                                                            Yes_btn.text = "Proceed"
                                                            No_btn.text = "Cancel"
                                                            No_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                            }
                                                            Yes_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                                // Qualified with the activity so the call targets
                                                                // the screen, not the dialog or the listener.
                                                                this@DealProductsDetails.startActivity(
                                                                    Intent(
                                                                        this@DealProductsDetails,
                                                                        CartListActivity::class.java
                                                                    ).putExtra(
                                                                        "activity",
                                                                        "AllProductActivity"
                                                                    )
                                                                )
                                                                this@DealProductsDetails.finish()
                                                                this@DealProductsDetails.overridePendingTransition(
                                                                    0,
                                                                    0
                                                                )
                                                            }
                                                            // A failed show leaves the cart and the picker
                                                            // unchanged.
                                                            try {
                                                                dialog.show()
                                                            } catch (e: BadTokenException) {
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
                                                }
                                            }
                                        } else if (recipeAddonsStatus.isAddons
                                                .toString() == "0"
                                        ) {
                                            // Stored without add-ons: handled like a plain
                                            // product, with the same shop check and switch-shop
                                            // prompt as the empty add-on branch.
                                            val product = allProductsArrayList[position]
                                            // An empty cart skips the shop check.
                                            if (orderProductDatabase!!.allCartList()!!
                                                    .isNotEmpty()
                                            ) {
                                                val shopExitingOrNot =
                                                    orderProductDatabase!!.shopPresent(
                                                        product.shopId!!.toString(),
                                                        "0"
                                                    )
                                                // Same shop already in the cart: the quantity is
                                                // updated in place.
                                                if (shopExitingOrNot != 0) {
                                                    updateProductWithoutAddons(
                                                        product,
                                                        holder.numberPicker,
                                                        holder.addToBag,
                                                        value,
                                                        action
                                                    )
                                                } else {
                                                    // Another shop's cart: the user confirms the wipe
                                                    // before this product is added.
                                                    val dialog: Dialog =
                                                        Dialog(serviceProductsAdapter.cont)
                                                    // Feature request before content, as Android
                                                    // requires.
                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    dialog.window!!.attributes!!.windowAnimations =
                                                        R.style.DialogAnimation
                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                    dialog.window!!
                                                        .setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                    // Not cancelable, so one of the two handlers always
                                                    // runs before the dialog closes.
                                                    dialog.setCancelable(false)
                                                    val No_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.no_btn
                                                        )!!
                                                    val Yes_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.yes_btn
                                                        )!!
                                                    val Question1 =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.question1
                                                        )!!
                                                    Question1.text =
                                                        "Do you want to add the other shop products in your cart?"
                                                    Yes_btn.text = "Proceed"
                                                    No_btn.text = "Cancel"
                                                    // Declining returns the row to add-to-bag and leaves
                                                    // the other shop's cart alone.
                                                    No_btn.setOnClickListener(View.OnClickListener {
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        holder.numberPicker!!.visibility =
                                                            View.GONE
                                                        holder.addToBag.visibility =
                                                            View.VISIBLE
                                                    })
                                                    // Wipe first, then add, so the new row survives. Tip
                                                    // and coupon state are cleared because they belonged
                                                    // to the removed cart.
                                                    Yes_btn.setOnClickListener(View.OnClickListener {
                                                        orderProductDatabase!!.deleteAll()
                                                        appPreferences!!.setFloat(
                                                            "TIP_CHARGES",
                                                            0.0f
                                                        )
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        // Adds the product as the first item of the new
                                                        // cart.
                                                        addProductWithoutAddons(
                                                            product,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )

                                                        // The coupon amount, id, text and offers are reset,
                                                        // so no discount from the previous shop applies.
                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied", 0.0f
                                                        )

                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID", 0
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON", ""
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS", ""
                                                        )

                                                    })
                                                    // A failed show is logged, and no cart change
                                                    // happens.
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
                                                // Empty cart: add or update directly, since no shop
                                                // can conflict.
                                                updateProductWithoutAddons(
                                                    product,
                                                    holder.numberPicker,
                                                    holder.addToBag,
                                                    value,
                                                    action
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (allProductsArrayList[position].beverageContent != null) {
                            // No add-on list: an empty beverage list means a plain product,
                            // handled with the same-shop update or the switch-shop prompt.
                            if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                // A null beverageContent as well skips every branch, so the tap
                                // only moves the picker without touching the cart.
                                val product = allProductsArrayList[position]
                                // An empty cart needs no shop check.
                                if (orderProductDatabase!!.allCartList()!!.isNotEmpty()) {
                                    val shopExitingOrNot = orderProductDatabase!!.shopPresent(
                                        product.shopId!!.toString(),
                                        "0"
                                    )
                                    // Same shop present: update in place.
                                    if (shopExitingOrNot != 0) {
                                        updateProductWithoutAddons(
                                            product,
                                            holder.numberPicker,
                                            holder.addToBag,
                                            value,
                                            action
                                        )
                                    } else {
                                        // Another shop's cart: confirm the wipe before adding.
                                        val dialog: Dialog =
                                            Dialog(serviceProductsAdapter.cont)
                                        // requestFeature must come before setContentView.
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        dialog.window!!.attributes!!.windowAnimations =
                                            R.style.DialogAnimation
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!
                                            .setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )
                                        // Only the buttons can close it.
                                        dialog.setCancelable(false)
                                        val No_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.no_btn
                                        )!!
                                        val Yes_btn = dialog.findViewById<AppCompatTextView>(
                                            R.id.yes_btn
                                        )!!
                                        val Question1 = dialog.findViewById<AppCompatTextView>(
                                            R.id.question1
                                        )!!
                                        Question1.setText("Do you want to add the other shop products in your cart?")
                                        Yes_btn.setText("Proceed")
                                        No_btn.setText("Cancel")
                                        // Decline: the row goes back to add-to-bag and the cart is
                                        // not changed.
                                        No_btn.setOnClickListener(View.OnClickListener {
                                            if (dialog.isShowing) dialog.dismiss()
                                            holder.numberPicker!!.visibility =
                                                View.GONE
                                            holder.addToBag.visibility =
                                                View.VISIBLE
                                        })
                                        // Confirm: clear the cart and tip, add this product, then
                                        // clear the coupon and offer state.
                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                            orderProductDatabase!!.deleteAll()
                                            appPreferences!!.setFloat("TIP_CHARGES", 0.0f)
                                            if (dialog.isShowing) dialog.dismiss()
                                            addProductWithoutAddons(
                                                product,
                                                holder.numberPicker,
                                                holder.addToBag
                                            )

                                            appPreferences!!.setFloat(
                                                "Coupon_Applied", 0.0f
                                            )

                                            appPreferences!!.setInt(
                                                "SELECT_COUPON_ID", 0
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_COUPON", ""
                                            )
                                            appPreferences!!.setStr(
                                                "SELECT_OFFERS", ""
                                            )

                                        })
                                        // A failed show is only logged.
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
                                    // Empty cart: update directly.
                                    updateProductWithoutAddons(
                                        product,
                                        holder.numberPicker,
                                        holder.addToBag,
                                        value,
                                        action
                                    )
                                }
                            } else {
                                // A non-empty beverage list with no add-on list. The checks below
                                // read addonContent again, so whichever of its branches runs
                                // decides the result.
                                val allProducts = allProductsArrayList[position]
                                // addonContent is null on this path, so this check fails and the
                                // beverage branch further down is the one tested.
                                if (allProducts.addonContent != null && allProducts.addonContent!!.isNotEmpty()) {
                                    // Single add-on: increments go through the repeat prompt and
                                    // decrements change the stored row.
                                    if (allProducts.addonContent!!.size == 1) {
                                        // The picker already shows value, so it is rolled back to
                                        // value - 1 before the prompt.
                                        if (action == ActionEnum.INCREMENT) {
                                            // Example: 1 shown, + tapped, value 2, picker reset to
                                            // 1, and 2 is passed to the prompt.
                                            holder.numberPicker!!.value = value - 1
                                            RepeatCartDialog(
                                                allProducts,
                                                holder.numberPicker,
                                                holder.addToBag,
                                                value
                                            )
                                        } else if (action == ActionEnum.DECREMENT) {
                                            // Restore the count before the decrement until the
                                            // change is stored.
                                            holder.numberPicker!!.value = value + 1
                                            // Zero removes the product from the cart.
                                            if (value == 0) {
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Non-zero: a row for this product, shop and
                                                        // variation exists and is deleted.
                                                        val pricePresents =
                                                            orderProductDatabase!!.recipePricePresent(
                                                                allProducts.productId!!.toString(),
                                                                allProducts.shopId!!.toString(),
                                                                allProducts.priceVariation!![0]
                                                                    .productVariationId!!.toString(),
                                                                "0"
                                                            )
                                                        if (pricePresents != 0) {
                                                            // Deletes by product and variation id, then
                                                            // refreshes the summary and restores add-to-bag.
                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                allProducts.productId!!
                                                                    .toString(),
                                                                allProducts.priceVariation!![0].productVariationId!!
                                                                    .toString()
                                                            )
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.GONE
                                                            holder.addToBag.visibility =
                                                                View.VISIBLE
                                                        }
                                                    } else {
                                                        // Several variations: the rows are counted by
                                                        // product id.
                                                        val mainCartList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        if (mainCartList!!.isNotEmpty()) {
                                                            // A single row is deleted directly.
                                                            if (mainCartList.size == 1) {
                                                                orderProductDatabase!!.deleteCart(
                                                                    mainCartList[0].cartId!!
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            } else {
                                                                // Several rows: the cart screen decides which one
                                                                // changes.
                                                                val dialog = Dialog(
                                                                    this@DealProductsDetails
                                                                )
                                                                dialog.window!!
                                                                    .requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialog.window!!.attributes!!
                                                                    .windowAnimations =
                                                                    R.style.DialogAnimation
                                                                dialog.window!!
                                                                    .setBackgroundDrawable(
                                                                        ColorDrawable(
                                                                            Color.TRANSPARENT
                                                                        )
                                                                    )
                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                dialog.setCancelable(false)
                                                                dialog.window!!
                                                                    .setLayout(
                                                                        WindowManager.LayoutParams.MATCH_PARENT,
                                                                        WindowManager.LayoutParams.WRAP_CONTENT
                                                                    )
                                                                val No_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.no_btn
                                                                    )!!
                                                                val Yes_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.yes_btn
                                                                    )!!
                                                                val Question1 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question1
                                                                    )!!
                                                                val Question2 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question2
                                                                    )!!
                                                                Question2.visibility =
                                                                    View.VISIBLE
                                                                Question2.setText("Multiple customized products added to your cart")
                                                                Question1.setText("Do you want edit this product in cart?")
                                                                Yes_btn.setText("Proceed")
                                                                No_btn.setText("Cancel")
                                                                // Cancel changes nothing.
                                                                No_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                })
                                                                // Proceed opens the cart list, closes this screen
                                                                // and turns off the animation.
                                                                Yes_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                    startActivity(
                                                                        Intent(
                                                                            this@DealProductsDetails,
                                                                            CartListActivity::class.java
                                                                        ).putExtra(
                                                                            "activity",
                                                                            "AllProductActivity"
                                                                        )
                                                                    )
                                                                    finish()
                                                                    overridePendingTransition(
                                                                        0,
                                                                        0
                                                                    )
                                                                })
                                                                // A failed show is logged, and nothing changes.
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
                                                    }
                                                }
                                            } else {
                                                // A decrement above zero updates the single stored
                                                // row.
                                                val cartLists =
                                                    orderProductDatabase!!.cartProduct(
                                                        allProducts.productId!!.toString(),
                                                        "0"
                                                    )
                                                if (cartLists!!.isNotEmpty()) {
                                                    // Only one row can be updated from here.
                                                    if (cartLists.size == 1) {
                                                        orderProductDatabase!!.updateCart(
                                                            value.toString(),
                                                            cartLists[0].cartId!!,
                                                            "0"
                                                        )
                                                        // Read back, then summed into the picker.
                                                        val finalList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // Example: rows "2" and "1" show 3.
                                                        var quantity = 0
                                                        for (i in finalList!!.indices) {
                                                            quantity += finalList[i].noQuantity!!.toInt()
                                                        }
                                                        holder.numberPicker!!.value = quantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility =
                                                            View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        // Several rows: offer the cart screen instead of
                                                        // changing one.
                                                        val dialog = Dialog(this@DealProductsDetails)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(
                                                            ColorDrawable(Color.TRANSPARENT)
                                                        )
                                                        dialog.window!!.attributes!!.windowAnimations =
                                                            R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.setCancelable(false)
                                                        dialog.window!!.setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                        val No_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.no_btn
                                                            )!!
                                                        val Yes_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.yes_btn
                                                            )!!
                                                        val Question1 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question1
                                                            )!!
                                                        val Question2 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question2
                                                            )!!
                                                        Question2.visibility = View.VISIBLE
                                                        Question2.setText("Multiple customized products added to your cart")
                                                        Question1.setText("Do you want edit this product in cart?")
                                                        Yes_btn.setText("Proceed")
                                                        No_btn.setText("Cancel")
                                                        No_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                        })
                                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                            startActivity(
                                                                Intent(
                                                                    this@DealProductsDetails,
                                                                    CartListActivity::class.java
                                                                ).putExtra(
                                                                    "activity",
                                                                    "AllProductActivity"
                                                                )
                                                            )
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        })
                                                        // A failed show leaves everything unchanged.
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
                                            }
                                        }
                                    } else {
                                        // Several add-ons: the stored add-on flag picks the path.
                                        val recipeAddonsStatus =
                                            orderProductDatabase!!.getRecipeAddonsPresent(
                                                allProducts.productId!!.toString(),
                                                allProducts.shopId!!.toString(),
                                                "0"
                                            )
                                        // "1" means stored with add-ons, so changes go through the
                                        // row count or the repeat prompt.
                                        if (recipeAddonsStatus.isAddons.toString() == "1") {
                                            if (action == ActionEnum.INCREMENT) {
                                                // Roll back the incremented count until a branch
                                                // stores it.
                                                holder.numberPicker!!.value = value - 1
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    // Both variation branches run identical steps.
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // With more than one add-on, the repeat prompt
                                                        // branch is the one reached.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // One stored row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Two or more rows change nothing here.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    // Read back and summed for display.
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Example: a row with "3" shows 3.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt with the target count value.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        // Multiple variations: same steps as above.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // A single row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Only when there is exactly one row.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Total stored quantity for the product.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt handles the increment.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Restore the count before the decrement.
                                                holder.numberPicker!!.value = value + 1
                                                // Zero deletes, anything else updates.
                                                if (value == 0) {
                                                    if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                            .isNotEmpty()
                                                    ) {
                                                        if (allProducts.priceVariation!!
                                                                .size == 1
                                                        ) {
                                                            // Checks for the row of the single variation before
                                                            // deleting it.
                                                            val pricePresents =
                                                                orderProductDatabase!!.recipePricePresent(
                                                                    allProducts.productId!!.toString(),
                                                                    allProducts.shopId!!.toString(),
                                                                    allProducts.priceVariation!![0]
                                                                        .productVariationId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (pricePresents != 0) {
                                                                // Delete, refresh, restore add-to-bag.
                                                                orderProductDatabase!!.deleteRecipePriceSelected(
                                                                    allProducts.productId!!
                                                                        .toString(),
                                                                    allProducts.priceVariation!![0].productVariationId!!
                                                                        .toString()
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        } else {
                                                            // Several variations: count rows by product id.
                                                            val mainCartList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (mainCartList!!.isNotEmpty()) {
                                                                // A single row is deleted directly.
                                                                if (mainCartList.size == 1) {
                                                                    orderProductDatabase!!.deleteCart(
                                                                        mainCartList[0].cartId!!
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.GONE
                                                                    holder.addToBag.visibility =
                                                                        View.VISIBLE
                                                                } else {
                                                                    // Several rows: send the user to the cart screen.
                                                                    val dialog = Dialog(
                                                                        this@DealProductsDetails
                                                                    )
                                                                    dialog.window!!
                                                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!
                                                                        .attributes!!
                                                                        .windowAnimations =
                                                                        R.style.DialogAnimation
                                                                    dialog.window!!
                                                                        .setBackgroundDrawable(
                                                                            ColorDrawable(
                                                                                Color.TRANSPARENT
                                                                            )
                                                                        )
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!
                                                                        .setLayout(
                                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                                        )
                                                                    val No_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.no_btn
                                                                        )!!
                                                                    val Yes_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.yes_btn
                                                                        )!!
                                                                    val Question1 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question1
                                                                        )!!
                                                                    val Question2 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question2
                                                                        )!!
                                                                    Question2.visibility =
                                                                        View.VISIBLE
                                                                    Question2.text =
                                                                        "Multiple customized products added to your cart"
                                                                    Question1.text =
                                                                        "Do you want edit this product in cart?"
                                                                    Yes_btn.text = "Proceed"
                                                                    No_btn.text = "Cancel"
                                                                    // Cancel changes nothing.
                                                                    No_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                    }
                                                                    // Proceed opens the cart list and finishes this
                                                                    // screen without animation.
                                                                    Yes_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                        startActivity(
                                                                            Intent(
                                                                                this@DealProductsDetails,
                                                                                CartListActivity::class.java
                                                                            ).putExtra(
                                                                                "activity",
                                                                                "AllProductActivity"
                                                                            )
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(
                                                                            0,
                                                                            0
                                                                        )
                                                                    }
                                                                    // A failed show is logged only.
                                                                    try {
                                                                        dialog.show()
                                                                    } catch (e: BadTokenException) {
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
                                                        }
                                                    }
                                                } else {
                                                    // A decrement above zero updates the single row.
                                                    val cartLists =
                                                        orderProductDatabase!!.cartProduct(
                                                            allProducts.productId!!.toString(),
                                                            "0"
                                                        )
                                                    if (cartLists!!.isNotEmpty()) {
                                                        // Only one row is updated. Several rows lead to the
                                                        // prompt.
                                                        if (cartLists.size == 1) {
                                                            orderProductDatabase!!.updateCart(
                                                                value.toString(),
                                                                cartLists[0].cartId!!,
                                                                "0"
                                                            )
                                                            // Read back after writing.
                                                            val finalList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            // Example: "5" alone shows 5.
                                                            var quantity = 0
                                                            for (i in finalList!!.indices) {
                                                                quantity += finalList[i].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker!!.value =
                                                                quantity
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                        } else {
                                                            // Several rows: prompt for the cart screen.
                                                            val dialog =
                                                                Dialog(this@DealProductsDetails)
                                                            dialog.window!!
                                                                .requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!
                                                                .setBackgroundDrawable(
                                                                    ColorDrawable(
                                                                        Color.TRANSPARENT
                                                                    )
                                                                )
                                                            dialog.window!!.attributes!!
                                                                .windowAnimations =
                                                                R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!
                                                                .setLayout(
                                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                                )
                                                            val No_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.no_btn
                                                                )!!
                                                            val Yes_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.yes_btn
                                                                )!!
                                                            val Question1 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question1
                                                                )!!
                                                            val Question2 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question2
                                                                )!!
                                                            Question2.visibility = View.VISIBLE
                                                            Question2.text =
                                                                "Multiple customized products added to your cart"
                                                            Question1.text =
                                                                "Do you want edit this product in cart?"
                                                            Yes_btn.text = "Proceed"
                                                            No_btn.text = "Cancel"
                                                            No_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                            }
                                                            Yes_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                                // Qualified with the activity so the screen is the
                                                                // one started from and closed.
                                                                this@DealProductsDetails.startActivity(
                                                                    Intent(
                                                                        this@DealProductsDetails,
                                                                        CartListActivity::class.java
                                                                    ).putExtra(
                                                                        "activity",
                                                                        "AllProductActivity"
                                                                    )
                                                                )
                                                                this@DealProductsDetails.finish()
                                                                this@DealProductsDetails.overridePendingTransition(
                                                                    0,
                                                                    0
                                                                )
                                                            }
                                                            // A failed show leaves the cart unchanged.
                                                            try {
                                                                dialog.show()
                                                            } catch (e: BadTokenException) {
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
                                                }
                                            }
                                        } else if (recipeAddonsStatus.isAddons
                                                .toString() == "0"
                                        ) {
                                            // "0": stored without add-ons, handled as a plain
                                            // product.
                                            val product = allProductsArrayList[position]
                                            // An empty cart skips the shop check.
                                            if (orderProductDatabase!!.allCartList()!!
                                                    .isNotEmpty()
                                            ) {
                                                val shopExitingOrNot =
                                                    orderProductDatabase!!.shopPresent(
                                                        product.shopId!!.toString(),
                                                        "0"
                                                    )
                                                // Same shop: update in place.
                                                if (shopExitingOrNot != 0) {
                                                    updateProductWithoutAddons(
                                                        product,
                                                        holder.numberPicker,
                                                        holder.addToBag,
                                                        value,
                                                        action
                                                    )
                                                } else {
                                                    // Another shop: confirm the wipe first.
                                                    val dialog: Dialog =
                                                        Dialog(serviceProductsAdapter.cont)
                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    dialog.window!!.attributes!!.windowAnimations =
                                                        R.style.DialogAnimation
                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                    dialog.window!!
                                                        .setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                    // Not cancelable, only the buttons close it.
                                                    dialog.setCancelable(false)
                                                    val No_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.no_btn
                                                        )!!
                                                    val Yes_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.yes_btn
                                                        )!!
                                                    val Question1 =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.question1
                                                        )!!
                                                    Question1.text =
                                                        "Do you want to add the other shop products in your cart?"
                                                    Yes_btn.text = "Proceed"
                                                    No_btn.text = "Cancel"
                                                    // Decline: back to add-to-bag, cart untouched.
                                                    No_btn.setOnClickListener(View.OnClickListener {
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        holder.numberPicker!!.visibility =
                                                            View.GONE
                                                        holder.addToBag.visibility =
                                                            View.VISIBLE
                                                    })
                                                    // Wipe before adding, and reset tip and coupon
                                                    // state.
                                                    Yes_btn.setOnClickListener(View.OnClickListener {
                                                        orderProductDatabase!!.deleteAll()
                                                        appPreferences!!.setFloat(
                                                            "TIP_CHARGES",
                                                            0.0f
                                                        )
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        // Adds this product to the new cart.
                                                        addProductWithoutAddons(
                                                            product,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )

                                                        // Coupon and offer state reset for the new cart.
                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied", 0.0f
                                                        )

                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID", 0
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON", ""
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS", ""
                                                        )

                                                    })
                                                    // A failed show is logged, and nothing changes.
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
                                                // Empty cart: update directly.
                                                updateProductWithoutAddons(
                                                    product,
                                                    holder.numberPicker,
                                                    holder.addToBag,
                                                    value,
                                                    action
                                                )
                                            }
                                        }
                                    }
                                } else if (allProducts.beverageContent != null && allProducts.beverageContent!!
                                        .isNotEmpty()
                                ) {
                                    // On this path addonContent was already found null or empty
                                    // above, and this line reads it with !!.
                                    if (allProducts.addonContent!!.size == 1) {
                                        // The increment is rolled back until the repeat prompt
                                        // confirms it.
                                        if (action == ActionEnum.INCREMENT) {
                                            // Example: value 2 resets the picker to 1.
                                            holder.numberPicker!!.value = value - 1
                                            RepeatCartDialog(
                                                allProducts,
                                                holder.numberPicker,
                                                holder.addToBag,
                                                value
                                            )
                                        } else if (action == ActionEnum.DECREMENT) {
                                            // Restore the count before the decrement.
                                            holder.numberPicker!!.value = value + 1
                                            // Zero removes the product.
                                            if (value == 0) {
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // Non-zero means a matching row exists.
                                                        val pricePresents =
                                                            orderProductDatabase!!.recipePricePresent(
                                                                allProducts.productId!!.toString(),
                                                                allProducts.shopId!!.toString(),
                                                                allProducts.priceVariation!![0]
                                                                    .productVariationId!!.toString(),
                                                                "0"
                                                            )
                                                        if (pricePresents != 0) {
                                                            // Delete, refresh, restore add-to-bag.
                                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                                allProducts.productId!!
                                                                    .toString(),
                                                                allProducts.priceVariation!![0].productVariationId!!
                                                                    .toString()
                                                            )
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.GONE
                                                            holder.addToBag.visibility =
                                                                View.VISIBLE
                                                        }
                                                    } else {
                                                        // Several variations: count rows by product id.
                                                        val mainCartList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        if (mainCartList!!.isNotEmpty()) {
                                                            // A single row is deleted directly.
                                                            if (mainCartList.size == 1) {
                                                                orderProductDatabase!!.deleteCart(
                                                                    mainCartList[0].cartId!!
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            } else {
                                                                // Several rows: cart screen prompt.
                                                                val dialog = Dialog(
                                                                    this@DealProductsDetails
                                                                )
                                                                dialog.window!!
                                                                    .requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialog.window!!.attributes!!
                                                                    .windowAnimations =
                                                                    R.style.DialogAnimation
                                                                dialog.window!!
                                                                    .setBackgroundDrawable(
                                                                        ColorDrawable(
                                                                            Color.TRANSPARENT
                                                                        )
                                                                    )
                                                                dialog.setContentView(R.layout.dialog_ques_screen)
                                                                dialog.setCancelable(false)
                                                                dialog.window!!
                                                                    .setLayout(
                                                                        WindowManager.LayoutParams.MATCH_PARENT,
                                                                        WindowManager.LayoutParams.WRAP_CONTENT
                                                                    )
                                                                val No_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.no_btn
                                                                    )!!
                                                                val Yes_btn =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.yes_btn
                                                                    )!!
                                                                val Question1 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question1
                                                                    )!!
                                                                val Question2 =
                                                                    dialog.findViewById<AppCompatTextView>(
                                                                        R.id.question2
                                                                    )!!
                                                                Question2.visibility =
                                                                    View.VISIBLE
                                                                Question2.setText("Multiple customized products added to your cart")
                                                                Question1.setText("Do you want edit this product in cart?")
                                                                Yes_btn.setText("Proceed")
                                                                No_btn.setText("Cancel")
                                                                // Cancel changes nothing.
                                                                No_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                })
                                                                // Proceed opens the cart list and finishes this
                                                                // screen.
                                                                Yes_btn.setOnClickListener(View.OnClickListener {
                                                                    if (dialog.isShowing) dialog.dismiss()
                                                                    startActivity(
                                                                        Intent(
                                                                            this@DealProductsDetails,
                                                                            CartListActivity::class.java
                                                                        ).putExtra(
                                                                            "activity",
                                                                            "AllProductActivity"
                                                                        )
                                                                    )
                                                                    finish()
                                                                    overridePendingTransition(
                                                                        0,
                                                                        0
                                                                    )
                                                                })
                                                                // A failed show is logged only.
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
                                                    }
                                                }
                                            } else {
                                                // A decrement above zero updates the single row.
                                                val cartLists =
                                                    orderProductDatabase!!.cartProduct(
                                                        allProducts.productId!!.toString(),
                                                        "0"
                                                    )
                                                if (cartLists!!.isNotEmpty()) {
                                                    // Only one row is updated.
                                                    if (cartLists.size == 1) {
                                                        orderProductDatabase!!.updateCart(
                                                            value.toString(),
                                                            cartLists[0].cartId!!,
                                                            "0"
                                                        )
                                                        // Read back for display.
                                                        val finalList =
                                                            orderProductDatabase!!.cartProduct(
                                                                allProducts.productId!!.toString(),
                                                                "0"
                                                            )
                                                        // Example: "2" and "2" show 4.
                                                        var quantity = 0
                                                        for (i in finalList!!.indices) {
                                                            quantity += finalList[i].noQuantity!!.toInt()
                                                        }
                                                        holder.numberPicker!!.value = quantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility =
                                                            View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        // Several rows: prompt instead of changing one.
                                                        val dialog = Dialog(this@DealProductsDetails)
                                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialog.window!!.setBackgroundDrawable(
                                                            ColorDrawable(Color.TRANSPARENT)
                                                        )
                                                        dialog.window!!.attributes!!.windowAnimations =
                                                            R.style.DialogAnimation
                                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                                        dialog.setCancelable(false)
                                                        dialog.window!!
                                                            .setLayout(
                                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                                WindowManager.LayoutParams.WRAP_CONTENT
                                                            )
                                                        val No_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.no_btn
                                                            )!!
                                                        val Yes_btn =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.yes_btn
                                                            )!!
                                                        val Question1 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question1
                                                            )!!
                                                        val Question2 =
                                                            dialog.findViewById<AppCompatTextView>(
                                                                R.id.question2
                                                            )!!
                                                        Question2.visibility = View.VISIBLE
                                                        Question2.setText("Multiple customized products added to your cart")
                                                        Question1.setText("Do you want edit this product in cart?")
                                                        Yes_btn.setText("Proceed")
                                                        No_btn.setText("Cancel")
                                                        No_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                        })
                                                        Yes_btn.setOnClickListener(View.OnClickListener {
                                                            if (dialog.isShowing) dialog.dismiss()
                                                            startActivity(
                                                                Intent(
                                                                    this@DealProductsDetails,
                                                                    CartListActivity::class.java
                                                                ).putExtra(
                                                                    "activity",
                                                                    "AllProductActivity"
                                                                )
                                                            )
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        })
                                                        // A failed show changes nothing.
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
                                            }
                                        }
                                    } else {
                                        // The stored add-on flag picks the path.
                                        val recipeAddonsStatus =
                                            orderProductDatabase!!.getRecipeAddonsPresent(
                                                allProducts.productId!!.toString(),
                                                allProducts.shopId!!.toString(),
                                                "0"
                                            )
                                        // "1": go through the row count or the repeat prompt.
                                        if (recipeAddonsStatus.isAddons.toString() == "1") {
                                            if (action == ActionEnum.INCREMENT) {
                                                // Roll back the increment until it is stored.
                                                holder.numberPicker!!.value = value - 1
                                                if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                        .isNotEmpty()
                                                ) {
                                                    if (allProducts.priceVariation!!
                                                            .size == 1
                                                    ) {
                                                        // With several add-ons the repeat prompt branch
                                                        // runs.
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // A single row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                // Two or more rows change nothing here.
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Sum of the stored quantities.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt with the target count.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        if (allProducts.addonContent != null && allProducts.addonContent!!
                                                                .isNotEmpty()
                                                        ) {
                                                            if (allProducts.addonContent!!
                                                                    .size == 1
                                                            ) {
                                                                // A single row is updated directly.
                                                                val cartLists =
                                                                    orderProductDatabase!!.cartProduct(
                                                                        allProducts.productId!!.toString(),
                                                                        "0"
                                                                    )
                                                                if (cartLists!!.isNotEmpty() && cartLists.size == 1) {
                                                                    orderProductDatabase!!.updateCart(
                                                                        value.toString(),
                                                                        cartLists[0].cartId!!,
                                                                        "0"
                                                                    )
                                                                    val finalList =
                                                                        orderProductDatabase!!.cartProduct(
                                                                            allProducts.productId!!.toString(),
                                                                            "0"
                                                                        )
                                                                    // Total quantity for the picker.
                                                                    var quantity = 0
                                                                    for (i in finalList!!.indices) {
                                                                        quantity += finalList[i].noQuantity!!.toInt()
                                                                    }
                                                                    holder.numberPicker!!.value =
                                                                        quantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.VISIBLE
                                                                    holder.addToBag.visibility =
                                                                        View.GONE
                                                                }
                                                            } else {
                                                                // Repeat prompt.
                                                                RepeatCartDialog(
                                                                    allProducts,
                                                                    holder.numberPicker,
                                                                    holder.addToBag,
                                                                    value
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (action == ActionEnum.DECREMENT) {
                                                // Restore the count before the decrement.
                                                holder.numberPicker!!.value = value + 1
                                                // Zero deletes, otherwise update.
                                                if (value == 0) {
                                                    if (allProducts.priceVariation != null && allProducts.priceVariation!!
                                                            .isNotEmpty()
                                                    ) {
                                                        if (allProducts.priceVariation!!
                                                                .size == 1
                                                        ) {
                                                            // Checks that the variation's row exists.
                                                            val pricePresents =
                                                                orderProductDatabase!!.recipePricePresent(
                                                                    allProducts.productId!!.toString(),
                                                                    allProducts.shopId!!.toString(),
                                                                    allProducts.priceVariation!![0]
                                                                        .productVariationId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (pricePresents != 0) {
                                                                // Delete, refresh, restore add-to-bag.
                                                                orderProductDatabase!!.deleteRecipePriceSelected(
                                                                    allProducts.productId!!
                                                                        .toString(),
                                                                    allProducts.priceVariation!![0].productVariationId!!
                                                                        .toString()
                                                                )
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility =
                                                                    View.GONE
                                                                holder.addToBag.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        } else {
                                                            // Several variations: count rows.
                                                            val mainCartList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            if (mainCartList!!.isNotEmpty()) {
                                                                // A single row is deleted directly.
                                                                if (mainCartList.size == 1) {
                                                                    orderProductDatabase!!.deleteCart(
                                                                        mainCartList[0].cartId!!
                                                                    )
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility =
                                                                        View.GONE
                                                                    holder.addToBag.visibility =
                                                                        View.VISIBLE
                                                                } else {
                                                                    // Several rows: cart screen prompt.
                                                                    val dialog = Dialog(
                                                                        this@DealProductsDetails
                                                                    )
                                                                    dialog.window!!
                                                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                                                    dialog.window!!
                                                                        .attributes!!
                                                                        .windowAnimations =
                                                                        R.style.DialogAnimation
                                                                    dialog.window!!
                                                                        .setBackgroundDrawable(
                                                                            ColorDrawable(
                                                                                Color.TRANSPARENT
                                                                            )
                                                                        )
                                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                                    dialog.setCancelable(false)
                                                                    dialog.window!!
                                                                        .setLayout(
                                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                                        )
                                                                    val No_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.no_btn
                                                                        )!!
                                                                    val Yes_btn =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.yes_btn
                                                                        )!!
                                                                    val Question1 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question1
                                                                        )!!
                                                                    val Question2 =
                                                                        dialog.findViewById<AppCompatTextView>(
                                                                            R.id.question2
                                                                        )!!
                                                                    Question2.visibility =
                                                                        View.VISIBLE
                                                                    Question2.text =
                                                                        "Multiple customized products added to your cart"
                                                                    Question1.text =
                                                                        "Do you want edit this product in cart?"
                                                                    Yes_btn.text = "Proceed"
                                                                    No_btn.text = "Cancel"
                                                                    // Cancel changes nothing.
                                                                    No_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                    }
                                                                    // Proceed opens the cart list and finishes this
                                                                    // screen.
                                                                    Yes_btn.setOnClickListener {
                                                                        if (dialog.isShowing) dialog.dismiss()
                                                                        startActivity(
                                                                            Intent(
                                                                                this@DealProductsDetails,
                                                                                CartListActivity::class.java
                                                                            ).putExtra(
                                                                                "activity",
                                                                                "AllProductActivity"
                                                                            )
                                                                        )
                                                                        finish()
                                                                        overridePendingTransition(
                                                                            0,
                                                                            0
                                                                        )
                                                                    }
                                                                    // A failed show is logged only.
                                                                    try {
                                                                        dialog.show()
                                                                    } catch (e: BadTokenException) {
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
                                                        }
                                                    }
                                                } else {
                                                    // A decrement above zero updates the single row.
                                                    val cartLists =
                                                        orderProductDatabase!!.cartProduct(
                                                            allProducts.productId!!.toString(),
                                                            "0"
                                                        )
                                                    if (cartLists!!.isNotEmpty()) {
                                                        // Only one row is updated.
                                                        if (cartLists.size == 1) {
                                                            orderProductDatabase!!.updateCart(
                                                                value.toString(),
                                                                cartLists[0].cartId!!,
                                                                "0"
                                                            )
                                                            val finalList =
                                                                orderProductDatabase!!.cartProduct(
                                                                    allProducts.productId!!.toString(),
                                                                    "0"
                                                                )
                                                            // Example: "1" and "4" show 5.
                                                            var quantity = 0
                                                            for (i in finalList!!.indices) {
                                                                quantity += finalList[i].noQuantity!!.toInt()
                                                            }
                                                            holder.numberPicker!!.value =
                                                                quantity
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility =
                                                                View.VISIBLE
                                                            holder.addToBag.visibility = View.GONE
                                                        } else {
                                                            // Several rows: prompt.
                                                            val dialog =
                                                                Dialog(this@DealProductsDetails)
                                                            dialog.window!!
                                                                .requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialog.window!!
                                                                .setBackgroundDrawable(
                                                                    ColorDrawable(
                                                                        Color.TRANSPARENT
                                                                    )
                                                                )
                                                            dialog.window!!.attributes!!
                                                                .windowAnimations =
                                                                R.style.DialogAnimation
                                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                                            dialog.setCancelable(false)
                                                            dialog.window!!
                                                                .setLayout(
                                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                                    WindowManager.LayoutParams.WRAP_CONTENT
                                                                )
                                                            val No_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.no_btn
                                                                )!!
                                                            val Yes_btn =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.yes_btn
                                                                )!!
                                                            val Question1 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question1
                                                                )!!
                                                            val Question2 =
                                                                dialog.findViewById<AppCompatTextView>(
                                                                    R.id.question2
                                                                )!!
                                                            Question2.visibility = View.VISIBLE
                                                            Question2.text =
                                                                "Multiple customized products added to your cart"
                                                            Question1.text =
                                                                "Do you want edit this product in cart?"
                                                            Yes_btn.text = "Proceed"
                                                            No_btn.text = "Cancel"
                                                            No_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                            }
                                                            Yes_btn.setOnClickListener {
                                                                if (dialog.isShowing) dialog.dismiss()
                                                                // Qualified calls target the activity.
                                                                this@DealProductsDetails.startActivity(
                                                                    Intent(
                                                                        this@DealProductsDetails,
                                                                        CartListActivity::class.java
                                                                    ).putExtra(
                                                                        "activity",
                                                                        "AllProductActivity"
                                                                    )
                                                                )
                                                                this@DealProductsDetails.finish()
                                                                this@DealProductsDetails.overridePendingTransition(
                                                                    0,
                                                                    0
                                                                )
                                                            }
                                                            // A failed show changes nothing.
                                                            try {
                                                                dialog.show()
                                                            } catch (e: BadTokenException) {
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
                                                }
                                            }
                                        } else if (recipeAddonsStatus.isAddons
                                                .toString() == "0"
                                        ) {
                                            // "0": plain product path with the shop check.
                                            val product = allProductsArrayList[position]
                                            if (orderProductDatabase!!.allCartList()!!
                                                    .isNotEmpty()
                                            ) {
                                                val shopExitingOrNot =
                                                    orderProductDatabase!!.shopPresent(
                                                        product.shopId!!.toString(),
                                                        "0"
                                                    )
                                                // Same shop: update in place.
                                                if (shopExitingOrNot != 0) {
                                                    updateProductWithoutAddons(
                                                        product,
                                                        holder.numberPicker,
                                                        holder.addToBag,
                                                        value,
                                                        action
                                                    )
                                                } else {
                                                    // Another shop: confirm the wipe first.
                                                    val dialog: Dialog =
                                                        Dialog(serviceProductsAdapter.cont)
                                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialog.window!!.setBackgroundDrawable(
                                                        ColorDrawable(Color.TRANSPARENT)
                                                    )
                                                    dialog.window!!.attributes!!.windowAnimations =
                                                        R.style.DialogAnimation
                                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                                    dialog.window!!
                                                        .setLayout(
                                                            WindowManager.LayoutParams.MATCH_PARENT,
                                                            WindowManager.LayoutParams.WRAP_CONTENT
                                                        )
                                                    dialog.setCancelable(false)
                                                    val No_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.no_btn
                                                        )!!
                                                    val Yes_btn =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.yes_btn
                                                        )!!
                                                    val Question1 =
                                                        dialog.findViewById<AppCompatTextView>(
                                                            R.id.question1
                                                        )!!
                                                    Question1.text =
                                                        "Do you want to add the other shop products in your cart?"
                                                    Yes_btn.text = "Proceed"
                                                    No_btn.text = "Cancel"
                                                    // Decline: restore add-to-bag.
                                                    No_btn.setOnClickListener(View.OnClickListener {
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        holder.numberPicker!!.visibility =
                                                            View.GONE
                                                        holder.addToBag.visibility =
                                                            View.VISIBLE
                                                    })
                                                    // Wipe, reset the tip, add, then clear the coupon
                                                    // and offer state.
                                                    Yes_btn.setOnClickListener(View.OnClickListener {
                                                        orderProductDatabase!!.deleteAll()
                                                        appPreferences!!.setFloat(
                                                            "TIP_CHARGES",
                                                            0.0f
                                                        )
                                                        if (dialog.isShowing) dialog.dismiss()
                                                        addProductWithoutAddons(
                                                            product,
                                                            holder.numberPicker,
                                                            holder.addToBag
                                                        )

                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied", 0.0f
                                                        )

                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID", 0
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON", ""
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS", ""
                                                        )

                                                    })
                                                    // A failed show is logged only.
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
                                                // Empty cart: update directly.
                                                updateProductWithoutAddons(
                                                    product,
                                                    holder.numberPicker,
                                                    holder.addToBag,
                                                    value,
                                                    action
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // An inactive product shows its own message. The "" + form turns a null
                        // productMessage into the text "null" instead of failing.
                        Toast(dealDayProductsDetails).showCustomToast(
                            "" + allProductsArrayList[position].productMessage,
                            dealDayProductsDetails
                        )
                    }
                } else if (appPreferences!!.getStr("Cart_Limit")!!
                        .toInt() < value
                ) {
                    // Over the limit: the picker is clamped to Cart_Limit and the cart is not
                    // written. Example: limit 5, value 6 puts the picker back to 5.
                    holder.numberPicker!!.value = appPreferences!!.getStr(
                        "Cart_Limit"
                    )!!.toInt()
                    Toast(dealDayProductsDetails).showCustomToast(
                        "Maximum limit exceed",
                        dealDayProductsDetails
                    )
                }
            } else {
                // Shop not open: the service timing text from the screen is shown, and the picker
                // change is not stored.
                Toast(dealDayProductsDetails).showCustomToast(
                    "" + activitySingleShopPageBinding.serviceTiming!!.text,
                    dealDayProductsDetails
                )
            }
        }
    }
}
