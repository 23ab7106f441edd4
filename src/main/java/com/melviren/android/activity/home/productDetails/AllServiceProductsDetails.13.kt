package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

class AllServiceProductsDetails : AppCompatActivity() {

    /**
     * Cart store used for every lookup and write in this screen; the !! uses throw if it has not
     * been assigned before a quantity change.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var dialog1: BottomDialog? = null

    /**
     * Updates the cart entry of a product without addons after its quantity changed; when the
     * product has several price variations, the user is asked how to proceed.
     */
    private fun updateProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int, action: ActionEnum?) {
        // Only acts when a matching cart row exists; otherwise the else branch puts the "add to
        // bag" button back in place of the picker.
        if (orderProductDatabase!!.recipePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0") != 0) {
            // A value of 0 means the user decremented to nothing, so the entry is removed rather
            // than updated.
            if (value == 0) {
                if (allProducts.priceVariation != null && !allProducts.priceVariation!!.isEmpty()) {
                    // With a single price variation the row can be found by its variation id; with
                    // several, the row to remove has to be found by product instead.
                    if (allProducts.priceVariation!!.size == 1) {
                        // Deletes only when a row for this exact variation is present, so a picker
                        // at 0 with no matching row leaves the views unchanged.
                        if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                            orderProductDatabase!!.deleteRecipePriceSelected(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())
                            getOrderStatus()
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {
                        // Loads all cart rows for the product across variations; the !! throws if
                        // the query returns null.
                        val cartList = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                        if (!cartList.isEmpty()) {
                            // A single cart row is removed directly; several rows cannot be
                            // matched to one picker, so the user is sent to the cart to edit them
                            // there.
                            if (cartList.size == 1) {
                                orderProductDatabase!!.deleteCart(cartList[0].cartId!!)
                                getOrderStatus()
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {
                                // Built on this activity, so the dialog depends on the activity
                                // window being alive when it is shown.
                                val dialog = Dialog(this)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                // Not cancellable, so the user must pick Proceed or Cancel to
                                // close it.
                                dialog.setCancelable(false)
                                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                question2.visibility = View.VISIBLE
                                question2.text = "Multiple customized products added to your cart"
                                question1.text = "Do you want edit this product in cart?"
                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"
                                no_btn.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }

                                // Proceed closes the dialog before leaving so it is not left
                                // attached to the finishing activity.
                                yes_btn.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // Opens the cart and finishes this screen; the "activity"
                                    // extra tells the cart screen which screen launched it.
                                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java)
                                            .putExtra("activity", "AllProductActivity"))
                                    finish()
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }
                                // Showing can fail when the activity window is no longer valid;
                                // the failure is logged and the screen stays as it was.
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
                // The quantity is stored as text, so the picker value is converted before it is
                // written to the cart.
                val orderQuantity = value.toString()
                if (allProducts.priceVariation != null && !allProducts.priceVariation!!.isEmpty()) {
                    if (allProducts.priceVariation!!.size == 1) {
                        var productVariationName = ""
                        // The label is filled only when the variation name, unit name and product
                        // name are all non-null; otherwise an empty label is stored.
                        if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            productVariationName = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        }

                        // Overwrites the row for this product and variation with the new quantity;
                        // every !! here throws if the product lacks an id, category, shop, service
                        // or price.
                        orderProductDatabase!!.updateToCartPriceFile(OrderProducts(allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(), allProducts.shopId!!.toString(),
                                allProducts.productName!!, allProducts.priceVariation!![0].productPrice!!.toFloat(), allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                                orderQuantity, allProducts.priceVariation!![0].productVariationId!!.toString(),
                                productVariationName, allProducts.service!!.serviceId.toString(),
                                "0", "0", "",
                                "", "", "",
                                "0", "", "",
                                "", "", "0"), allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                        // Sums noQuantity over every cart row for this product and variation, so
                        // the picker shows the total, e.g. rows with quantities 2 and 3 give 5; a
                        // non-numeric noQuantity throws NumberFormatException.
                        val cartPriceList = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0")!!
                        var newQuantity = 0
                        for (i in cartPriceList.indices) {
                            newQuantity += cartPriceList[i].noQuantity!!.toInt()
                        }
                        // The picker is set from the stored rows rather than from the incoming
                        // value, so it reflects what the database actually holds.
                        numberPicker.value = newQuantity
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                    } else {
                        // With several variations the change is not applied here; a bottom sheet
                        // asks whether to repeat the last choice or pick again.
                        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(R.layout.dialog_repeat_screen, null)
                        val dialog = BottomSheetDialog(this)
                        dialog.setContentView(view)
                        dialog.setCancelable(true)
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

                        val shopImage: RoundedImageView = view.findViewById(R.id.shop_image)
                        val vegNon: AppCompatImageView = view.findViewById(R.id.veg_non)
                        val productName: AppCompatTextView = view.findViewById(R.id.product_name)
                        val viewMore: AppCompatTextView = view.findViewById(R.id.view_more)
                        val productDescription: AppCompatTextView = view.findViewById(R.id.product_description)
                        // A productType of 0 shows the non-veg icon and 1 shows the veg icon; any
                        // other value, or null, leaves the icon unchanged.
                        if (allProducts.productType != null) {
                            if (allProducts.productType == null || allProducts.productType != 0) {
                                if (allProducts.productType != null && allProducts.productType == 1) {
                                    vegNon.setImageResource(R.drawable.veg)
                                }
                            } else {
                                vegNon.setImageResource(R.drawable.nonveg)
                            }
                        }
                        if (allProducts.productName != null && allProducts.productName != "") {
                            productName.text = allProducts.productName!!.capitalize()
                            productName.isSelected = true
                        }

                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            productDescription.visibility = View.VISIBLE
                            productDescription.text = allProducts.productDescription!!.capitalize()
                        } else {
                            productDescription.visibility = View.GONE
                            viewMore.visibility = View.GONE
                        }
                        viewMore.visibility = View.GONE
                        viewMore.setOnClickListener {
                            // Toggles on the current line limit: 2 lines means collapsed, anything
                            // else is treated as expanded.
                            if (productDescription.maxLines == 2) {
                                productDescription.maxLines = Integer.MAX_VALUE
                                viewMore.text = "Hide"
                                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                productDescription.maxLines = 2
                                viewMore.text = "Read More"
                                viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }

                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shopImage.visibility = View.VISIBLE
                            try {
                                // Loads the image at 540x540; the banner placeholder is shown
                                // while loading and also on error.
                                Picasso.get().load(allProducts.productImage)
                                        .placeholder(R.drawable.banner_loading)
                                        .error(R.drawable.banner_loading).resize(540, 540).
                                        into(shopImage, object : com.squareup.picasso.Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: Exception) {
                                            }
                                        })
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            shopImage.visibility = View.GONE
                        }
                        val no_btn: AppCompatTextView = view.findViewById(R.id.no_btn)
                        val yes_btn: AppCompatTextView = view.findViewById(R.id.yes_btn)
                        val question1: AppCompatTextView = view.findViewById(R.id.question1)
                        val question2: AppCompatTextView = view.findViewById(R.id.question2)
                        question1.text = "You already added this product in cart."
                        question2.visibility = View.VISIBLE
                        // Lists every cart row for this product so the user can see which
                        // variations are already added.
                        val cartPriceList = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                        var productVariationName = ""
                        // Joins the variation names of the cart rows with commas and ends with a
                        // period, e.g. names "Small" and "Large" give "Small,Large.".
                        for (i in cartPriceList.indices) {
                            productVariationName += if (i == cartPriceList.size - 1) {
                                cartPriceList[i].priceName + "."
                            } else {
                                cartPriceList[i].priceName + ","
                            }
                        }
                        question2.text = productVariationName

                        // The button labels follow the picker direction; when the action is null
                        // or any other value, the layout's own labels stay.
                        if (action == ActionEnum.DECREMENT) {
                            yes_btn.text = "Continue"
                            no_btn.text = "I'll Choose"
                        } else if (action == ActionEnum.INCREMENT) {
                            yes_btn.text = "Repeat"
                            no_btn.text = "I'll Choose"
                        }

                        // Choosing again closes the sheet and runs the normal add flow so a
                        // variation can be picked.
                        no_btn.setOnClickListener {
                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)
                        }

                        // Repeating re-reads the cart on click instead of using the list read when
                        // the sheet opened.
                        yes_btn.setOnClickListener {

                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()
                            val cartList = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                            if (!cartList.isEmpty()) {
                                // The new quantity is written straight to the only row; with
                                // several rows the user is sent to the cart to choose one.
                                if (cartList.size == 1) {
                                    // Sets the row to the picker value rather than adding to it,
                                    // so the stored quantity equals what the picker showed.
                                    orderProductDatabase!!.updateCart(orderQuantity, cartList[0].cartId!!, "0")
                                    // Re-reads after the update so the picker total matches the
                                    // stored rows, e.g. a single row updated to 4 gives 4.
                                    val cartPriceList1 = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                                    var newQuantity = 0
                                    for (i in cartPriceList1.indices) {
                                        newQuantity += cartPriceList1[i].noQuantity!!.toInt()
                                    }
                                    numberPicker.value = newQuantity
                                    getOrderStatus()
                                    numberPicker.visibility = View.VISIBLE
                                    addToBag.visibility = View.GONE
                                } else {
                                    // Same Proceed/Cancel dialog as in the removal path, shown
                                    // when several rows make the edit ambiguous.
                                    val dialog = Dialog(this)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.setCancelable(false)
                                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                    val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                    val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                    val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                                    question2.visibility = View.VISIBLE
                                    question2.text = "Multiple customized products added to your cart"
                                    question1.text = "Do you want edit this product in cart?"
                                    yes_btn.text = "Proceed"
                                    no_btn.text = "Cancel"
                                    no_btn.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    }

                                    yes_btn.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java)
                                                .putExtra("activity", "AllProductActivity"))
                                        finish()
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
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
                            }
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
                }
                // Whenever the cart already holds the product and the value is above 0, the picker
                // stays visible even while the bottom sheet is open.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        } else {
            // No cart row for this product means nothing to update, so the add button is shown
            // again.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

}
