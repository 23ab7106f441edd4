package com.melviren.android.activity.search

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

class SearchRestaurantsProductsActivity : AppCompatActivity() {

    /**
     * This field is dereferenced with !! throughout, so it must be assigned before any of these
     * methods run.
     */
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var activity: String = ""


    // Updates the cart and the quantity controls of a product without add-ons,
    // depending on the cart contents and the chosen quantity.
    private fun updateProductWithoutAddons(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        value: Int,
        action: ActionEnum
    ) {
        // A nonzero result means this product already has a cart row with the "0" flag, which
        // every lookup and write here uses. When there is no such row, the last branch shows "add
        // to bag" and hides the picker instead.
        if (orderProductDatabase!!.recipePresent(
                allProducts.productId!!.toString(),
                allProducts.shopId!!.toString(), "0"
            ) != 0
        ) {
            // A value of zero means the picker was stepped down to nothing, so the product's cart
            // rows are removed rather than updated.
            if (value == 0) {
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    // With exactly one price variation, the cart row is found by product and that
                    // variation id. Only that variation's row is deleted, and only if it exists.
                    if (allProducts.priceVariation!!.size == 1) {

                        if (orderProductDatabase!!.recipePricePresent(
                                allProducts.productId!!.toString(),
                                allProducts.shopId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                "0"
                            ) != 0
                        ) {

                            orderProductDatabase!!.deleteRecipePriceSelected(
                                allProducts.productId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString()
                            )
                            // getOrderStatus runs after the delete, so it sees the cart without
                            // this row.
                            getOrderStatus()
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {
                        // With several variations, every cart row for the product is fetched
                        // regardless of variation. The number of rows decides whether to delete
                        // one directly or ask the user first.
                        val mArrayList = orderProductDatabase!!.cartProduct(
                            allProducts.productId!!.toString(),
                            "0"
                        )

                        if (mArrayList.isNotEmpty()) {
                            // With one row there is nothing to choose between, so it is deleted
                            // without asking.
                            if (mArrayList.size == 1) {

                                orderProductDatabase!!.deleteCart(mArrayList[0].cartId!!)
                                getOrderStatus()
                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {
                                // With two or more rows the app cannot tell which one to reduce,
                                // so the user is offered the cart screen instead.
                                val dialog = Dialog(this)
                                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.window!!.attributes.windowAnimations =
                                    R.style.DialogAnimation
                                dialog.setContentView(R.layout.dialog_ques_screen)
                                // The dialog cannot be cancelled, so only its two buttons close
                                // it.
                                dialog.setCancelable(false)
                                dialog.window!!
                                    .setLayout(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                val no_btn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                val yes_btn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                val question_1 =
                                    dialog.findViewById(R.id.question1) as AppCompatTextView
                                val question_2 =
                                    dialog.findViewById(R.id.question2) as AppCompatTextView
                                question_2.visibility = View.VISIBLE
                                question_2.text = "Multiple customized products added to your cart"
                                question_1.text = "Do you want edit this product in cart?"
                                yes_btn.text = "Proceed"
                                no_btn.text = "Cancel"
                                no_btn.setOnClickListener {
                                    if (dialog.isShowing) dialog.dismiss()
                                }
                                yes_btn.setOnClickListener {
                                    if (dialog.isShowing) dialog.dismiss()
                                    startActivity(
                                        Intent(
                                            this,
                                            CartListActivity::class.java
                                        ).putExtra("activity", "AllProductActivity")
                                    )
                                    // The activity is finished after the cart screen starts, so
                                    // going back from the cart skips this search screen.
                                    finish()
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                }
                                // show can throw, for example BadTokenException once the activity
                                // window is gone. Every exception is printed and the dialog is
                                // simply not shown.
                                try {
                                    dialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            else {
                // The quantity is stored in the cart as text.
                val cart_qty = value.toString()
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
                    if (allProducts.priceVariation!!.size == 1) {

                        // The label is "name unit" only when the variation name, the unit name and
                        // the product name are all non-null; otherwise it is empty. For example,
                        // "500" and "g" give "500 g".
                        val variation_unit =
                            if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null)
                                allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                            else ""

                        // The row to update is matched by product id and the single variation's
                        // id. All add-on fields are left empty or "0".
                        orderProductDatabase!!.updateToCartPriceFile(
                            OrderProducts(
                                allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                allProducts.priceVariation!![0].productPrice!!,
                                allProducts.priceVariation!![0].product_price_without_vat!!,
                                cart_qty,
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                variation_unit,
                                allProducts.service!!.serviceId.toString(),
                                "0",
                                "0",
                                "",
                                "",
                                "",
                                "",
                                "0",
                                "",
                                "",
                                "",
                                "",
                                "0"
                            ),
                            allProducts.productId!!.toString(),
                            allProducts.priceVariation!![0].productVariationId!!.toString()
                        )

                        // The picker is set from the saved rows, not from value, so it shows what
                        // the database holds. For example, rows with quantities 2 and 3 give 5.
                        var mQuantity = 0
                        val selectedPriceData =
                            orderProductDatabase!!.cartPriceProduct(
                                allProducts.productId!!.toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                "0"
                            )
                        for (a1 in selectedPriceData.indices)
                            mQuantity += selectedPriceData[a1].noQuantity!!.toInt()
                        numberPicker.value = mQuantity
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                    } else {
                        // With several variations, a bottom sheet asks whether to repeat the
                        // existing choice or pick again.
                        val inflater =
                            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val dialogLayout: View =
                            inflater.inflate(R.layout.dialog_repeat_screen, null)

                        val dialog =
                            BottomSheetDialog(this)
                        dialog.setContentView(dialogLayout)
                        dialog.setCancelable(true)
                        try {
                            // The sheet is shown here, before its views are filled in. It is shown
                            // again once the buttons are wired.
                            dialog.show()

                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        val shop_image =
                            dialogLayout.findViewById(R.id.shop_image) as RoundedImageView
                        val veg_non =
                            dialogLayout.findViewById(R.id.veg_non) as AppCompatImageView
                        val product_name =
                            dialogLayout.findViewById(R.id.product_name) as AppCompatTextView
                        val view_more =
                            dialogLayout.findViewById(R.id.view_more) as AppCompatTextView
                        val product_description =
                            dialogLayout.findViewById(R.id.product_description) as AppCompatTextView

                        // A productType of 0 shows the non-veg icon and 1 shows the veg icon. Any
                        // other value or null leaves the image as the layout has it.
                        if (allProducts.productType != null && allProducts.productType == 0) {
                            veg_non.setImageResource(R.drawable.nonveg)
                        } else if (allProducts.productType != null && allProducts.productType == 1) {
                            veg_non.setImageResource(R.drawable.veg)
                        }

                        if (allProducts.productName != null && allProducts.productName != "") {
                            // capitalize only uppercases the first character. isSelected is set so
                            // that a marquee-style title can scroll.
                            product_name.text = allProducts.productName!!.capitalize()
                            product_name.isSelected = true
                        }

                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            product_description.visibility = View.VISIBLE
                            product_description.text = allProducts
                                .productDescription!!.capitalize()
                        } else product_description.visibility = View.GONE
                        // "View more" is always hidden here. Its handler below toggles on whether
                        // maxLines is exactly 2.
                        view_more.visibility = View.GONE

                        view_more.setOnClickListener {
                            if (product_description.maxLines == 2) {
                                product_description.maxLines = Integer.MAX_VALUE
                                view_more.text = "Hide"
                                // The underline flag is ORed in on both branches, so the underline
                                // never goes away.
                                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                product_description.maxLines = 2
                                view_more.text = "Read More"
                                view_more.paintFlags =  view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }

                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shop_image.visibility = View.VISIBLE

                            try {
                                // Load failures show the loading banner as an error image and are
                                // printed. The image is resized to 540 by 540 pixels.
                                Picasso
                                    .get()
                                    .load(allProducts.productImage)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .resize(540, 540)
                                    .into(
                                        shop_image,
                                        object : Callback {
                                            override fun onSuccess() {
                                            }

                                            override fun onError(e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    )
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: IndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        } else shop_image.visibility = View.GONE

                        val no_btn =
                            dialogLayout.findViewById(R.id.no_btn) as AppCompatTextView
                        val yes_btn =
                            dialogLayout.findViewById(R.id.yes_btn) as AppCompatTextView
                        val question_1 =
                            dialogLayout.findViewById(R.id.question1) as AppCompatTextView
                        val question_2 =
                            dialogLayout.findViewById(R.id.question2) as AppCompatTextView
                        question_1.text = "You already added this product in cart."
                        question_2.visibility = View.VISIBLE
                        var addons_name = ""
                        // This is the list of every cart row for the product, used to name the
                        // variations already chosen.
                        val mArrayList = orderProductDatabase!!.cartProduct(
                            allProducts.productId!!.toString(),
                            "0"
                        )
                        // The price names are joined with commas and the last one ends with a full
                        // stop, for example "Small,Large.". With no rows, the text stays empty.
                        for (adn in mArrayList.indices) {
                            addons_name ="$addons_name${if (adn == mArrayList.size - 1) mArrayList[adn].priceName + "." else mArrayList[adn].priceName + ","}"
                        }
                        question_2.text = addons_name
                        // Only the labels depend on the direction; both buttons behave the same
                        // for increment and decrement.
                        if (action == ActionEnum.DECREMENT) {
                            yes_btn.text = "Continue"
                            no_btn.text = "I'll Choose"
                        } else if (action == ActionEnum.INCREMENT) {
                            yes_btn.text = "Repeat"
                            no_btn.text = "I'll Choose"
                        }
                        no_btn.setOnClickListener {
                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)
                        }

                        yes_btn.setOnClickListener {
                            dialog.setDismissWithAnimation(true)
                            dialog.dismiss()

                            // The rows are fetched again at click time, so the decision uses the
                            // cart as it is when the button is pressed.
                            val mArrayList = orderProductDatabase!!.cartProduct(
                                allProducts.productId!!.toString(),
                                "0"
                            )
                            if (mArrayList.isNotEmpty()) {
                                if (mArrayList.size == 1) {

                                    // The single row's quantity is set to cart_qty, replacing the
                                    // old value rather than adding to it.
                                    orderProductDatabase!!.updateCart(
                                        cart_qty,
                                        mArrayList[0].cartId!!,
                                        "0"
                                    )

                                    // The picker is then set to the sum over all of the product's
                                    // rows, which after this update is that one row's quantity.
                                    var mQuantity = 0
                                    val selectedPriceData = orderProductDatabase!!.cartProduct(
                                        allProducts.productId!!.toString(),
                                        "0"
                                    )

                                    for (a1 in selectedPriceData.indices)
                                        mQuantity += selectedPriceData[a1].noQuantity!!.toInt()

                                    numberPicker.value = mQuantity
                                    numberPicker.visibility = View.VISIBLE
                                    addToBag.visibility = View.GONE
                                    getOrderStatus()
                                } else {
                                    // With several rows, the same ask-first dialog as in the
                                    // removal path is offered.
                                    val dialog = Dialog(this)
                                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialog.window!!.attributes.windowAnimations =
                                        R.style.DialogAnimation
                                    dialog.setContentView(R.layout.dialog_ques_screen)
                                    dialog.setCancelable(false)
                                    dialog.window!!
                                        .setLayout(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    val no_btn =
                                        dialog.findViewById(R.id.no_btn) as AppCompatTextView
                                    val yes_btn =
                                        dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                                    val question_1 =
                                        dialog.findViewById(R.id.question1) as AppCompatTextView
                                    val question_2 =
                                        dialog.findViewById(R.id.question2) as AppCompatTextView
                                    question_2.visibility = View.VISIBLE
                                    question_2.text =
                                        "Multiple customized products added to your cart"
                                    question_1.text = "Do you want edit this product in cart?"
                                    yes_btn.text = "Proceed"
                                    no_btn.text = "Cancel"
                                    no_btn.setOnClickListener {
                                        if (dialog.isShowing) dialog.dismiss()
                                    }

                                    yes_btn.setOnClickListener {
                                        if (dialog.isShowing) dialog.dismiss()
                                        startActivity(
                                            Intent(
                                                this,
                                                CartListActivity::class.java
                                            ).putExtra("activity", "AllProductActivity")
                                        )
                                        finish()
                                        overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_left
                                        )
                                    }
                                    try {
                                        dialog.show()
                                    } catch (e: WindowManager.BadTokenException) {
                                        e.printStackTrace()
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: RuntimeException) {
                                        e.printStackTrace()
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        // This show runs after the listeners are attached. An exception here is
                        // printed and otherwise ignored.
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Whichever path ran for a nonzero value, the picker ends up visible and "add to
                // bag" hidden. This includes the bottom sheet path, before the user has answered.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        }
        else {
            // The product is not in the cart, so only "add to bag" is offered.
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

}
