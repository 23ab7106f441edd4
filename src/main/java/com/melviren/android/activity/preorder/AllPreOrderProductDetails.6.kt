package com.melviren.android.activity.preorder

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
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

class AllPreOrderProductDetails : AppCompatActivity() {

    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    private var dialog1: BottomDialog? = null

    // Updates the cart entry of a product without add-ons after its quantity picker changed
    private fun updateProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int, action: ActionEnum) {

        //Check product
        val countValue = orderProductDatabase!!.recipePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0")
        // A zero count means nothing for this product and shop is in the cart under "0", so the
        // picker is hidden and "add to bag" shown again, whatever value the picker reported.
        if(countValue != 0) {

            // A value of zero means the user stepped the picker down to nothing, so the cart entry
            // is removed rather than updated.
            if (value == 0) {

                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {

                    // With a single price variation, the row can be found by product, shop and
                    // variation id, so it is deleted directly without asking the user.
                    if(allProducts.priceVariation!!.size == 1) {

                        //Check product
                        val countValue2 = orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0")
                        // The delete and the view reset only happen when a row for this exact
                        // variation exists; otherwise the picker is left as it is.
                        if(countValue2 != 0) {

                            //Delete recipe from Price Variation
                            orderProductDatabase!!.deleteRecipePriceSelected(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                            // The order status is refreshed after the delete so it reflects the
                            // cart without this row.
                            getOrderStatus()

                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        }
                    } else {

                        //get all selected product
                        val viewProducts = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                        // The list is force-unwrapped, so cartProduct must return a list (possibly
                        // empty) and never null here.
                        if (viewProducts!!.isNotEmpty()) {

                            // Exactly one cart row can be removed without ambiguity. With several
                            // rows for the same product, the code cannot tell which one to drop,
                            // so the user is sent to the cart screen instead.
                            if(viewProducts.size == 1) {

                                //Delete product from cart
                                orderProductDatabase!!.deleteCart(viewProducts[0].cartId!!)

                                getOrderStatus()

                                numberPicker.visibility = View.GONE
                                addToBag.visibility = View.VISIBLE
                            } else {

                                // This prompt can be cancelled by the user. The similar prompt in
                                // the "repeat" path cannot, because it sets cancelable to false.
                                val dialogP = Dialog(this)
                                dialogP.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                dialogP.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialogP.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                dialogP.setContentView(R.layout.dialog_ques_screen)
                                dialogP.setCancelable(true)
                                dialogP.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                                val noBtn =dialogP.findViewById(R.id.no_btn) as AppCompatTextView
                                val yesBtn = dialogP.findViewById(R.id.yes_btn) as AppCompatTextView
                                val questionTxt1 = dialogP.findViewById(R.id.question1) as AppCompatTextView
                                val questionTxt2 = dialogP.findViewById(R.id.question2) as AppCompatTextView

                                questionTxt2.visibility = View.VISIBLE
                                questionTxt2.text = "Multiple customized products added to your cart"
                                questionTxt1.text = "Do you want edit this product in cart?"

                                yesBtn.text = "Proceed"
                                noBtn.text = "Cancel"
                                noBtn.setOnClickListener {
                                    if (dialogP.isShowing) {
                                        dialogP.dismiss()
                                    }
                                }
                                yesBtn.setOnClickListener {
                                    if (dialogP.isShowing) {
                                        dialogP.dismiss()
                                    }

                                    val cart_screen = Intent(this, CartListActivity::class.java).putExtra("activity", "PreorderActivity")
                                    startActivity(cart_screen)
                                }
                                // Showing a dialog can throw if the activity window is gone, for
                                // example a BadTokenException after the activity finished. These
                                // failures are only printed, so the screen keeps running without
                                // the prompt.
                                try {
                                    dialogP.show()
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

                //Quantity
                val quantity = value.toString()

                // Without any price variation, nothing is written to the cart on an increase or
                // decrease. Only the visibility switch at the end of the branch runs.
                if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {


                    if(allProducts.priceVariation!!.size == 1) {

                        // The variation label is built only when the variation name, the unit name
                        // and the product name are all present; otherwise it is an empty string.
                        // For example, name "500" and unit "g" give "500 g".
                        val variation = if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null)
                            allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        else ""
                        // Every "!!" in this constructor throws if that field is null. The product
                        // must therefore carry an id, shop, name, service, preorder shop and a
                        // first variation with both prices and an id before its quantity can
                        // change.
                        val orderProducts =  OrderProducts(allProducts.productId!!.toString(),
                                "0",
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                allProducts.priceVariation!![0].productPrice!!.toFloat(),
                                allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                                quantity,
                                allProducts.priceVariation!![0].productVariationId!!.toString(),
                                variation,
                                allProducts.service!!.serviceId.toString(),
                                allProducts.preorderShopId!!.toString(),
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

                        )


                        // The row is updated in place by product id and variation id, so the
                        // quantity from the picker replaces the stored one rather than being added
                        // to it.
                        orderProductDatabase!!.updateToCartPriceFile(orderProducts, allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                        var updatedValue = 0
                        // The stored quantities are read back after the update and summed, so the
                        // picker shows what the database holds. For example, rows with quantities
                        // 2 and 3 give 5.
                        val viewProducts = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0")
                        for (i in viewProducts!!.indices) {
                            updatedValue += viewProducts[i].noQuantity!!.toInt()
                        }

                        // The picker is set from the database total, not from the value passed in,
                        // so a failed or partial update shows up on screen.
                        numberPicker.value = updatedValue
                        Log.e("number_picker2", updatedValue.toString())

                        getOrderStatus()

                        // A total of zero after the update hides the picker. The code at the end
                        // of the enclosing branch later makes it visible again.
                        if (updatedValue == 0) {
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                        } else {
                            numberPicker.visibility = View.VISIBLE
                            addToBag.visibility = View.GONE
                        }
                    } else {

                        // With several price variations, the quantity cannot be applied to one
                        // known row, so a bottom sheet asks whether to repeat the existing choice
                        // or pick a variation.
                        val inflater = this.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val sheetQuestion: View = inflater.inflate(R.layout.dialog_repeat_screen, null)
                        val pDialog = BottomSheetDialog(this)
                        pDialog.setContentView(sheetQuestion)
                        pDialog.setCancelable(true)

                        try {
                            pDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val shop_image = sheetQuestion.findViewById(R.id.shop_image) as RoundedImageView
                        val veg_non = sheetQuestion.findViewById(R.id.veg_non) as AppCompatImageView
                        val product_name = sheetQuestion.findViewById(R.id.product_name) as AppCompatTextView
                        val view_more = sheetQuestion.findViewById(R.id.view_more) as AppCompatTextView
                        val product_description = sheetQuestion.findViewById(R.id.product_description) as AppCompatTextView

                        //Get product types
                        if (allProducts.productType != null) {
                            // Only product types 0 and 1 set an icon. Any other value leaves the
                            // layout's default image.
                            when (allProducts.productType) {
                                0 -> veg_non.setImageResource(R.drawable.nonveg)
                                1 -> veg_non.setImageResource(R.drawable.veg)
                            }
                        }
                        if (allProducts.productName != null && allProducts.productName != "") {
                            product_name.text = allProducts.productName!!.capitalize()
                            product_name.isSelected = true
                        }
                        if (allProducts.productDescription != null && allProducts.productDescription != "") {
                            product_description.visibility = View.VISIBLE
                            product_description.text = allProducts.productDescription!!.capitalize()
                        } else {
                            product_description.visibility = View.GONE
                        }
                        view_more.visibility = View.GONE
                        view_more.setOnClickListener {
                            // Two lines is the collapsed state. Tapping toggles between unlimited
                            // lines and two, and the link is underlined in both states.
                            if (product_description.maxLines == 2) {
                                product_description.maxLines = Integer.MAX_VALUE
                                view_more.text = "Hide"
                                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            } else {
                                product_description.maxLines = 2
                                view_more.text = "Read More"
                                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        }
                        if (allProducts.productImage != null && allProducts.productImage != "") {
                            shop_image.visibility = View.VISIBLE
                            try {
                                // The image is resized to 540 by 540 before it is shown. A load
                                // failure shows the placeholder, and the callback does nothing
                                // further.
                                Picasso.get()
                                        .load(allProducts.productImage) // Uri of the picture
                                        .placeholder(R.drawable.banner_loading) // A default placeholder if image is failed to load
                                        .error(R.drawable.banner_loading) // An error image if the image failed to load due to some reasons
                                        .resize(540, 540) // to resize the downloaded image if needed
                                        .into(shop_image, object : com.squareup.picasso.Callback {
                                            override fun onSuccess() {}
                                            override fun onError(e: Exception) {}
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
                            shop_image.visibility = View.GONE
                        }

                        val noBtn =sheetQuestion.findViewById(R.id.no_btn) as AppCompatTextView
                        val yesBtn = sheetQuestion.findViewById(R.id.yes_btn) as AppCompatTextView
                        val questionTxt1 = sheetQuestion.findViewById(R.id.question1) as AppCompatTextView
                        val questionTxt2 = sheetQuestion.findViewById(R.id.question2) as AppCompatTextView

                        questionTxt1.text = "You already added this product in cart."
                        questionTxt2.visibility = View.VISIBLE

                        //get all selected product
                        val viewProducts = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")

                        // The chosen variation names are joined with commas, and the last one ends
                        // with a period. For example, names "Small" and "Large" give
                        // "Small,Large.". An empty list leaves the text empty.
                        var order_message = ""
                        for (i in viewProducts!!.indices) {
                            val order = if (i == viewProducts.size - 1) {
                                viewProducts[i].priceName + "."
                            } else {
                                viewProducts[i].priceName + ","
                            }
                            order_message += order
                        }

                        questionTxt2.text = order_message

                        // Only the button labels depend on the picker direction. Both buttons then
                        // do the same thing for an increase and for a decrease.
                        if (action == ActionEnum.DECREMENT) {
                            yesBtn.text = "Continue"
                            noBtn.text = "I'll Choose"
                        } else if (action == ActionEnum.INCREMENT) {
                            yesBtn.text = "Repeat"
                            noBtn.text = "I'll Choose"
                        }

                        // Choosing again dismisses the sheet first and then hands over to the add
                        // flow, which lets the user pick a variation.
                        noBtn.setOnClickListener {
                            pDialog.setDismissWithAnimation(true)
                            pDialog.dismiss()

                            //Function for add product without addons
                            addProductWithoutAddons(allProducts, numberPicker, addToBag)
                        }
                        yesBtn.setOnClickListener {
                            pDialog.setDismissWithAnimation(true)
                            pDialog.dismiss()

                            //Add product
                            val viewProducts1 = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                            if (viewProducts1!!.isNotEmpty()) {

                                // Repeating is only automatic when exactly one row exists. That
                                // row's quantity is overwritten with the picker value, and the
                                // total is then re-read from the database.
                                if(viewProducts1.size == 1) {

                                    orderProductDatabase!!.updateCart(quantity, viewProducts1[0].cartId!!, "0")

                                    val viewProducts2 = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                                    var updatedValue = 0
                                    for (i in viewProducts2!!.indices) {
                                        updatedValue += viewProducts2[i].noQuantity!!.toInt()
                                    }

                                    numberPicker.value = updatedValue
                                    Log.e("number_picker4", updatedValue.toString())

                                    getOrderStatus()

                                    if (updatedValue == 0) {
                                        numberPicker.visibility = View.GONE
                                        addToBag.visibility = View.VISIBLE
                                    } else {
                                        numberPicker.visibility = View.VISIBLE
                                        addToBag.visibility = View.GONE
                                    }
                                } else {

                                    val dialogP = Dialog(this)
                                    dialogP.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                    dialogP.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    dialogP.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                    dialogP.setContentView(R.layout.dialog_ques_screen)
                                    // This prompt is not cancelable, so it closes only through one
                                    // of its two buttons.
                                    dialogP.setCancelable(false)
                                    dialogP.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                                    val noBtn =dialogP.findViewById(R.id.no_btn) as AppCompatTextView
                                    val yesBtn = dialogP.findViewById(R.id.yes_btn) as AppCompatTextView
                                    val questionTxt1 = dialogP.findViewById(R.id.question1) as AppCompatTextView
                                    val questionTxt2 = dialogP.findViewById(R.id.question2) as AppCompatTextView

                                    questionTxt2.visibility = View.VISIBLE
                                    questionTxt2.text = "Multiple customized products added to your cart"
                                    questionTxt1.text = "Do you want edit this product in cart?"

                                    yesBtn.text = "Proceed"
                                    noBtn.text = "Cancel"
                                    noBtn.setOnClickListener {
                                        if (dialogP.isShowing) {
                                            dialogP.dismiss()
                                        }
                                    }

                                    yesBtn.setOnClickListener {
                                        if (dialogP.isShowing) {
                                            dialogP.dismiss()
                                        }
                                        val cart_screen = Intent(this, CartListActivity::class.java).putExtra("activity", "PreorderActivity")
                                        startActivity(cart_screen)
                                    }
                                    try {
                                        dialogP.show()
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

                        // The sheet was already shown above. This call runs after the sheet's
                        // views and listeners are set up.
                        try {
                            pDialog.show()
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

                // This runs after every non-zero path, including the paths that open a dialog. The
                // picker therefore ends up visible and "add to bag" hidden once the method
                // returns.
                addToBag.visibility = View.GONE
                numberPicker.visibility = View.VISIBLE
            }
        } else {
            addToBag.visibility = View.VISIBLE
            numberPicker.visibility = View.GONE
        }
    }

}
