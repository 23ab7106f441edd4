package com.melviren.android.activity.search

import android.app.Dialog
import android.content.Context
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

class SearchRestaurantsProductsActivity : AppCompatActivity() {
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Bottom sheet asking whether a product already in the cart should be repeated or chosen again.
    private fun RepeatCartDialog(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout,
        value: Int
    ) {
        val inflater1 = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater1.inflate(R.layout.dialog_repeat_screen, null)
        val mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)
        // This show happens before the views are filled; the sheet is shown again at the end,
        // after every listener is attached.
        try {
            mBottomSheetDialog.show()
        } catch (x: android.view.WindowManager.BadTokenException) {
            x.printStackTrace()
        } catch (x: IllegalStateException) {
            x.printStackTrace()
        } catch (x: RuntimeException) {
            x.printStackTrace()
        } catch (x: Exception) {
            x.printStackTrace()
        }

        val shop_image: RoundedImageView = view.findViewById(R.id.shop_image)
        val veg_non: AppCompatImageView = view.findViewById(R.id.veg_non)
        val product_name: AppCompatTextView = view.findViewById(R.id.product_name)
        val view_more: AppCompatTextView = view.findViewById(R.id.view_more)
        val product_description: AppCompatTextView = view.findViewById(R.id.product_description)

        // productType 0 shows the non-veg icon and 1 the veg icon; any other value, or null,
        // leaves the layout's default.
        if (allProducts.productType != null) {
            if (allProducts.productType == 0) {
                veg_non.setImageResource(R.drawable.nonveg)
            } else if (allProducts.productType == 1) {
                veg_non.setImageResource(R.drawable.veg)
            }
        }

        // An empty or missing name keeps the layout's default text. isSelected is set so a
        // marquee-style text view can scroll.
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

        // The toggle stays hidden, so its listener only runs if something else makes it visible;
        // it switches between a two-line and an unlimited description.
        view_more.visibility = View.GONE
        view_more.setOnClickListener {
            // The check is for exactly 2 lines, so a description with any other maxLines value is
            // collapsed on the first tap.
            if (product_description.maxLines == 2) {
                product_description.maxLines = Integer.MAX_VALUE
                view_more.text = "Hide"
                view_more.paintFlags = view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
            } else {
                product_description.maxLines = 2
                view_more.text = "Read More"
                view_more.paintFlags = view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        if (allProducts.productImage != null && allProducts.productImage != "") {
            shop_image.visibility = View.VISIBLE
            try
            {
                // The image is resized to 540x540, and a failed load falls back to the loading
                // banner so the slot is never left blank.
                Picasso.get().load(allProducts.productImage).placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading).resize(540,540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception) {
                            shop_image.setImageResource(R.drawable.banner_loading)
                        }
                    })
            } catch (x: java.lang.IllegalStateException) {
                x.printStackTrace()
            } catch (x: IllegalArgumentException) {
                x.printStackTrace()
            } catch (x: IOException) {
                x.printStackTrace()
            } catch (x: IndexOutOfBoundsException) {
                x.printStackTrace()
            } catch (x: Exception) {
                x.printStackTrace()
            }
        } else {
            shop_image.visibility = View.GONE
        }

        val no_btn = view.findViewById(R.id.no_btn) as AppCompatTextView
        val yes_btn = view.findViewById(R.id.yes_btn) as AppCompatTextView
        val question1 = view.findViewById(R.id.question1) as AppCompatTextView
        val question2 = view.findViewById(R.id.question2) as AppCompatTextView
        question1.text = "You already added this product in cart."
        question2.visibility = View.VISIBLE

        // Throws if productId or shopId is null, or if the lookup returns null, since the addon
        // name is read with !! below.
        var orderProductAddons: OrderProducts? = orderProductDatabase!!.getRecipeAddonsPresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0")
        // The "0" flag is passed the same way in every cart lookup and update here, so they all
        // read and write one set of rows.
        val cartOrder: List<OrderProducts> = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(),"0")!!
        var name = ""
        // Joins the price names of all cart lines for this product, comma separated and ending in
        // a period, e.g. "Small,Large." for two lines.
        for (i in 0 until cartOrder.size) {
            if (i == cartOrder.size - 1) {
                name += cartOrder[i].priceName + "."
            } else {
                name += cartOrder[i]!!.priceName + ","
            }

        }
        // Assumes a matching addon row exists; a null result throws instead of leaving question2
        // empty.
        question2.text = name + " Addons - " + orderProductAddons!!.addonName

        yes_btn.text = "Repeat"
        no_btn.text = "I'll Choose"

        // Dismisses first, then reopens addon selection so the user can build a new choice instead
        // of repeating the cart line.
        no_btn.setOnClickListener{
            mBottomSheetDialog.setDismissWithAnimation(true)
            mBottomSheetDialog.dismiss()
            LoadAddonsProducts(allProducts, numberPicker, addToBag)
        }

        yes_btn.setOnClickListener{
            mBottomSheetDialog.setDismissWithAnimation(true)
            mBottomSheetDialog.dismiss()
            // The cart is read again at tap time, so it reflects any changes made while the sheet
            // was open.
            val cart: List<OrderProducts> = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(),"0")!!
            if (!cart.isNullOrEmpty()){
                // With exactly one cart line for this product, "Repeat" overwrites that line's
                // quantity with the value passed in; several lines cannot be told apart, so the
                // user is sent to the cart instead.
                if (cart.size == 1){
                    orderProductDatabase!!.updateCart(value.toString(),cart[0].cartId!!,"0")

                    // Reloads the cart after the update so the picker shows the summed quantity
                    // over every line of this product, not just the value written.
                    val cart: List<OrderProducts> = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(),"0")!!
                    var noOfQuantity = 0
                    for (i in 0 until cart.size) {
                        // noQuantity is stored as a string; a null or non-numeric value throws
                        // here. Example: lines of 2 and 3 give a picker value of 5.
                        noOfQuantity += cart[i].noQuantity!!.toInt()
                    }
                    numberPicker.value = noOfQuantity
                    numberPicker.visibility = View.VISIBLE
                    addToBag.visibility = View.GONE
                    // Called after the picker is updated so the order status uses the new
                    // quantity.
                    getOrderStatus()
                }
                else{
                    val dialog = Dialog(this)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_ques_screen)
                    // Not cancelable, so only Proceed or Cancel can close this dialog.
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

                    val no_btn: View = dialog.findViewById(R.id.no_btn)
                    val no_button: AppCompatTextView = no_btn as AppCompatTextView
                    val yes_btn: View = dialog.findViewById(R.id.yes_btn)
                    val yes_button: AppCompatTextView = yes_btn as AppCompatTextView

                    val question1: View = dialog.findViewById(R.id.question1)
                    val ques1: AppCompatTextView = question1 as AppCompatTextView
                    val question2: View = dialog.findViewById(R.id.question2)
                    val qus2: AppCompatTextView = question2 as AppCompatTextView
                    qus2.visibility = View.VISIBLE
                    qus2.text = "Multiple customized products added to your cart"
                    ques1.text = "Do you want edit this product in cart?"
                    yes_button.text = "Proceed"
                    no_button.text = "Cancel"

                    no_button.setOnClickListener{
                        // Dismissing only while showing avoids errors on a dialog that is already
                        // closed.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }

                    yes_button.setOnClickListener{
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        // The "activity" extra tells CartListActivity where the user came from;
                        // this screen finishes so back does not return to a stale product state.
                        startActivity(Intent(this, CartListActivity::class.java).putExtra("activity", "AllProductActivity"))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    // Show failures, such as a bad window token after the activity has gone, are
                    // logged rather than crashing.
                    try {
                        dialog.show()
                    } catch (x: android.view.WindowManager.BadTokenException) {
                        x.printStackTrace()
                    } catch (x: IllegalStateException) {
                        x.printStackTrace()
                    } catch (x: RuntimeException) {
                        x.printStackTrace()
                    } catch (x: Exception) {
                        x.printStackTrace()
                    }
                }
            }
        }
        // The sheet is shown a second time now that its contents and listeners are set; failures
        // are logged the same way as before.
        try {
            mBottomSheetDialog.show()
        } catch (x: android.view.WindowManager.BadTokenException) {
            x.printStackTrace()
        } catch (x: IllegalStateException) {
            x.printStackTrace()
        } catch (x: RuntimeException) {
            x.printStackTrace()
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

}
