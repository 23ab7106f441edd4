package com.melviren.android.activity.dealOfDay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

/**
 * Screen for a single deal product. Cart rows are read and written through orderProductDatabase,
 * and the quantity picker and the add-to-bag button swap visibility to match.
 */
class DealProductsDetails : AppCompatActivity() {

    /**
     * Declared at class level, but updateProductWithoutAddons uses its own local BottomSheetDialog
     * with the same name.
     */
    private var dialog1: BottomDialog? = null
    /**
     * Must be set before updateProductWithoutAddons runs. Every access uses !!, so a null here
     * throws.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Applies a quantity change to a product without add-ons: updates the cart records,
    // then shows the quantity picker or the matching dialog for the product.
    @SuppressLint("InflateParams", "CheckResult", "SetTextI18n")
    private fun updateProductWithoutAddons(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        someValue: Int,
        someAction: ActionEnum?
    ) {
        // A zero result means the product has no cart row for add-on flag "0". In that case the
        // final else only shows the add button and touches no records.
        if (orderProductDatabase!!.recipePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0") != 0) {
            // A value of 0 means the picker went down to zero, so the product is removed rather
            // than updated. Any other value is the new quantity.
            if (someValue == 0) {
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    // With one price variation the cart row is found by product, shop and
                    // variation id, so it can be deleted directly.
                    if (allProducts.priceVariation!!.size == 1) {
                        // Deletes only when a row for that variation exists. Otherwise the views
                        // are left as they are.
                        if (orderProductDatabase!!.recipePricePresent(
                                allProducts.productId!!.toString(), allProducts.shopId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(), "0"
                            ) != 0
                        ) {
                            orderProductDatabase!!.deleteRecipePriceSelected(
                                allProducts.productId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString()
                            )
                            getOrderStatus()
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {
                        // With several variations, the rows are looked up by product id alone.
                        // This throws if the lookup returns null.
                        val cartProduct =
                            orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!
                        // An empty list leaves the views unchanged.
                        if (cartProduct.isNotEmpty()) {
                            // A single row can be deleted safely. With several customised rows the
                            // screen cannot tell which one to remove, so it sends the user to the
                            // cart instead.
                            if (cartProduct.size == 1) {
                                orderProductDatabase!!.deleteCart(cartProduct[0].cartId!!)
                                getOrderStatus()
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {
                                // Non-cancellable, so the user must choose Proceed or Cancel.
                                val dialog = Dialog(this)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialog.setCancelable(false)
                                dialog.window!!.setLayout(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT
                                )
                                val btn_no = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                val btn_yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                                val question2 = dialog.findViewById<AppCompatTextView>(R.id.question2)
                                question2.visibility = View.VISIBLE

                                question2.text = "Multiple customized products added to your cart"
                                question1.text = "Do you want edit this product in cart?"

                                btn_yes.text = "Proceed"
                                btn_no.text = "Cancel"
                                btn_no.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                                btn_yes.setOnClickListener {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    // The extra tells CartListActivity which screen it was opened
                                    // from.
                                    startActivity(
                                        Intent(this, CartListActivity::class.java)
                                            .putExtra("activity", "AllProductActivity")
                                    )
                                    // This screen is finished, so going back from the cart does
                                    // not return to a stale quantity.
                                    finish()
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }
                                // Errors from show() are only printed, so a failed show leaves no
                                // dialog and no cart change.
                                try {
                                    dialog.show()
                                } catch (f1: WindowManager.BadTokenException) {
                                    f1.printStackTrace()
                                } catch (e2: IllegalStateException) {
                                    e2.printStackTrace()
                                } catch (th2: RuntimeException) {
                                    th2.printStackTrace()
                                } catch (f2: Exception) {
                                    f2.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } else {
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    if (allProducts.priceVariation!!.size == 1) {
                        // Stays empty unless the variation name, unit name and product name are
                        // all non-null. For example, "500" and "g" give "500 g".
                        var variationName = ""

                        if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            variationName = allProducts.priceVariation!![0].productVariationName.toString() + " " + allProducts.priceVariation!![0].productVariationUnitName.toString()
                        }
                        // The argument order of OrderProducts is positional. The new quantity goes
                        // in as a string, and the trailing literals fill the add-on fields with
                        // "0" or an empty string.
                        orderProductDatabase!!.updateToCartPriceFile(
                            OrderProducts(
                                allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                allProducts.priceVariation!![0].productPrice!!,
                                allProducts.priceVariation!![0].product_price_without_vat!!,
                                someValue.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                variationName,
                                allProducts.service!!.serviceId.toString(), "0",
                                "0", "", "", "", "",
                                "0", "", "", "", "", "0"
                            ),
                            allProducts.productId!!.toString(),
                            allProducts.priceVariation!![0].productVariationId!!.toString()
                        )
                        // Re-read after the update so the picker shows the stored total, not just
                        // the requested value.
                        val cartPriceProduct = orderProductDatabase!!.cartPriceProduct(
                            allProducts.productId!!.toString(),
                            allProducts.priceVariation!![0].productVariationId!!.toString(),
                            "0"
                        )!!
                        // Adds up the quantities of all matching rows. For example, rows of 2 and
                        // 3 set the picker to 5. A non-numeric noQuantity throws
                        // NumberFormatException.
                        var total = 0
                        for (i4 in cartPriceProduct.indices) {
                            total += cartPriceProduct[i4].noQuantity!!.toInt()
                        }
                        numberPicker.value = total
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                    } else {
                        // With several variations, the user is asked whether to repeat the
                        // existing choice or pick again.
                        val dialog1 =
                            BottomSheetDialog(
                                this
                            )
                        // The view is inflated with a null parent, so layout params from the root
                        // of dialog_repeat_screen are not applied until setContentView.
                        val dialogView = (getSystemService("layout_inflater") as LayoutInflater).inflate(
                            R.layout.dialog_repeat_screen,
                            null
                        )
                        dialog1.setContentView(dialogView)
                        dialog1.setCancelable(true)
                        try {
                            dialog1.show()
                        } catch (f3: WindowManager.BadTokenException) {
                            f3.printStackTrace()
                        } catch (e12: IllegalStateException) {
                            e12.printStackTrace()
                        } catch (th3: RuntimeException) {
                            th3.printStackTrace()
                        } catch (f4: Exception) {
                            f4.printStackTrace()
                        }

                        val shopImage =
                            dialogView.findViewById<RoundedImageView>(R.id.shop_image)
                        val iv_veg_non =
                            dialogView.findViewById<AppCompatImageView>(R.id.veg_non)
                        val appCompatTextView =
                            dialogView.findViewById<AppCompatTextView>(R.id.product_name)
                        val productDesc =
                            dialogView.findViewById<AppCompatTextView>(R.id.product_description)
                        val view_more =
                            dialogView.findViewById<AppCompatTextView>(R.id.view_more)

                        // productType 0 shows the non-veg icon and 1 shows the veg icon. Any other
                        // value, or null, leaves the icon as the layout defines it.
                        if (allProducts.productType != null && (allProducts.productType ?: -1) == 0) {
                            iv_veg_non.setImageResource(R.drawable.nonveg)
                        } else if (allProducts.productType == 1) {
                            iv_veg_non.setImageResource(R.drawable.veg)
                        }

                        if (allProducts.productName != null && allProducts.productName != "") {
                            // The name is selected so that a marquee-style TextView can scroll
                            // long names.
                            appCompatTextView.text = allProducts.productName!!.capitalize()
                            appCompatTextView.isSelected = true
                        }

                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            productDesc.visibility = View.VISIBLE
                            productDesc.text = allProducts.productDescription!!.capitalize()
                        } else {
                            productDesc.visibility = View.GONE
                        }

                        // Hidden here, so the toggle below only runs if something else makes it
                        // visible.
                        view_more.visibility = View.GONE

                        // Collapsed means exactly two lines. Any other maxLines value is treated
                        // as collapsed, so a tap expands it to unlimited lines.
                        view_more.setOnClickListener {
                            if (productDesc.maxLines == 2) {
                                productDesc.maxLines = Integer.MAX_VALUE
                                view_more.text = "Hide"
                                view_more.paintFlags =
                                    view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                productDesc.maxLines = 2
                                view_more.text = "Read More"
                                view_more.paintFlags =
                                    view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }

                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shopImage.visibility = View.VISIBLE
                            try {
                                // The image is decoded at 540x540. On failure the error drawable
                                // is replaced by the large error placeholder in onError.
                                Picasso.get()
                                    .load(allProducts.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540).into(shopImage, object : Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception?) {
                                            shopImage.setImageDrawable(
                                                ContextCompat.getDrawable(
                                                    this@DealProductsDetails,
                                                    R.drawable.ic_error_placeholder_large
                                                )
                                            )
                                        }
                                    })
                            } catch (ee2: IllegalStateException) {
                                ee2.printStackTrace()
                            } catch (ee3: IllegalArgumentException) {
                                ee3.printStackTrace()
                            } catch (ee4: IOException) {
                                ee4.printStackTrace()
                            } catch (ee5: IndexOutOfBoundsException) {
                                ee5.printStackTrace()
                            } catch (e5: Exception) {
                                e5.printStackTrace()
                            }
                        } else {
                            shopImage.visibility = View.GONE
                        }

                        val btn_no = dialogView.findViewById<AppCompatTextView>(R.id.no_btn)
                        val btn_yes = dialogView.findViewById<AppCompatTextView>(R.id.yes_btn)
                        val question1 = dialogView.findViewById<AppCompatTextView>(R.id.question1)
                        val question2 = dialogView.findViewById<AppCompatTextView>(R.id.question2)
                        question1.text = "You already added this product in cart."
                        question2.visibility = View.VISIBLE

                        // Counts the cart rows for this product so that each row's price name can
                        // be listed.
                        val size = orderProductDatabase!!.cartProduct(
                            allProducts.productId!!.toString(),
                            "0"
                        )!!.size
                        var unitName = ""
                        // Joins the price names with commas and ends with a period. For example,
                        // rows "Small" and "Large" give "Small,Large.". The lookup is repeated on
                        // every pass, so each read sees the current rows.
                        for (i in 0 until size) {
                            unitName =
                                unitName + if (i == orderProductDatabase!!.cartProduct(
                                        allProducts.productId!!.toString(),
                                        "0"
                                    )!!.size - 1
                                ) orderProductDatabase!!.cartProduct(
                                    allProducts.productId!!.toString(),
                                    "0"
                                )!![i].priceName + "." else orderProductDatabase!!.cartProduct(
                                    allProducts.productId!!.toString(),
                                    "0"
                                )!![i].priceName + ","
                        }

                        question2.text = unitName

                        // DECREMENT maps to 1 and INCREMENT to 2. Any other action, or null, keeps
                        // the button texts from the layout.
                        var actionType = -1
                        if (someAction != null) {
                            actionType = when (someAction) {
                                ActionEnum.INCREMENT -> {
                                    2
                                }
                                ActionEnum.DECREMENT -> {
                                    1
                                }
                                else -> {
                                    0
                                }
                            }
                        }
                        if (actionType == 1) {
                            btn_yes.text = "Continue"
                            btn_no.text = "I'll Choose"
                        } else if (actionType == 2) {
                            btn_yes.text = "Repeat"
                            btn_no.text = "I'll Choose"
                        }
                        // Dismisses the sheet and hands off to addProductWithoutAddons so the user
                        // can choose a variation again.
                        btn_no.setOnClickListener {
                            dialog1.setDismissWithAnimation(true)
                            dialog1.dismiss()
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)

                        }
                        // Applies someValue only when exactly one cart row exists. With several
                        // rows the user is sent to the cart instead.
                        btn_yes.setOnClickListener {
                            dialog1.setDismissWithAnimation(true)
                            dialog1.dismiss()
                            if (orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!.isNotEmpty()) {
                                if (orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!!.size == 1) {
                                    // Writes the new quantity to the single row's cartId with
                                    // add-on flag "0".
                                    orderProductDatabase!!.updateCart(
                                        someValue.toString(),
                                        orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")!![0].cartId!!,
                                        "0"
                                    )
                                    // Same summing as the single-variation path, using a fresh
                                    // lookup on each step.
                                    var total = 0
                                    for (i4 in orderProductDatabase!!.cartProduct(
                                        allProducts.productId!!.toString(),
                                        "0"
                                    )!!.indices) {
                                        total += orderProductDatabase!!.cartProduct(
                                            allProducts.productId!!.toString(),
                                            "0"
                                        )!![i4].noQuantity!!.toInt()
                                    }
                                    numberPicker.value = total
                                    getOrderStatus()
                                    numberPicker.visibility = View.VISIBLE
                                    addToBag.visibility = View.GONE
                                } else {
                                    // Same non-cancellable cart prompt as in the zero-quantity
                                    // path, opened when several customised rows exist.
                                    val dialog = Dialog(this)
                                    dialog.window!!
                                        .requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!
                                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.setCancelable(false)
                                    dialog.window!!
                                        .setLayout(
                                            RecyclerView.LayoutParams.MATCH_PARENT,
                                            RecyclerView.LayoutParams.WRAP_CONTENT
                                        )
                                    val btn_no =
                                        dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                    val btn_yes =
                                        dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                    val questiona1 =
                                        dialog.findViewById<AppCompatTextView>(R.id.question1)
                                    val questiona2 =
                                        dialog.findViewById<AppCompatTextView>(R.id.question2)
                                    questiona2.visibility = View.VISIBLE

                                    questiona2.text = "Multiple customized products added to your cart"
                                    questiona1.text = "Do you want edit this product in cart?"

                                    btn_yes.text = "Proceed"
                                    btn_no.text = "Cancel"
                                    btn_no.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                    }
                                    btn_yes.setOnClickListener {
                                        if (dialog.isShowing) {
                                            dialog.dismiss()
                                        }
                                        startActivity(
                                            Intent(this, CartListActivity::class.java)
                                                .putExtra("activity", "AllProductActivity")
                                        )
                                        finish()
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                    }
                                    try {
                                        dialog.show()
                                    } catch (e2: WindowManager.BadTokenException) {
                                        e2.printStackTrace()
                                    } catch (e22: IllegalStateException) {
                                        e22.printStackTrace()
                                    } catch (th2: RuntimeException) {
                                        th2.printStackTrace()
                                    } catch (f9: Exception) {
                                        f9.printStackTrace()
                                    }
                                }
                            }
                        }
                        // Errors from showing the sheet are printed and otherwise ignored.
                        try {
                            dialog1.show()
                        } catch (ff3: WindowManager.BadTokenException) {
                            ff3.printStackTrace()
                        } catch (e23: IllegalStateException) {
                            e23.printStackTrace()
                        } catch (th3: RuntimeException) {
                            th3.printStackTrace()
                        } catch (f4: Exception) {
                            f4.printStackTrace()
                        }
                    }
                }
                // This runs for every non-zero value, so the picker stays visible even while the
                // sheet is waiting for a choice.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        } else {
            // Without an existing cart row the picker is hidden and only the add button is
            // offered.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

}
