package com.melviren.android.activity.dealOfDay

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.BadTokenException
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker

import java.io.IOException

class DealProductsDetails : AppCompatActivity() {

    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding

    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    var addonsArray: ArrayList<String> = ArrayList()
    var addonsNameArray: ArrayList<String> = ArrayList()
    var addonsAmountArray: ArrayList<String> = ArrayList()
    var addonsAmountArrayWithoutVat: ArrayList<String> = ArrayList()
    var beverageArray: ArrayList<String> = ArrayList()
    var beverageNameArray: ArrayList<String> = ArrayList()
    var beverageAmountArray: ArrayList<String> = ArrayList()
    var beverageAmountArrayWithoutVat: ArrayList<String> = ArrayList()

    private fun initializeId() {
        // Shop Page Initialization
        val servicesDetails = activitySingleShopPageBinding!!.servicesDetails
        // Service details are always hidden on this screen.
        servicesDetails.visibility = View.GONE
    }

    /**
     * The custom layout is inflated with the activity's custom_toast_layout_id view as its parent.
     * If that view is missing, the parent is null.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val text: AppCompatTextView = layout.findViewById<AppCompatTextView>(R.id.text)
        text.setText(message)
        // The toast sits at the bottom with a 250-pixel vertical offset, so it stays above the
        // bottom sheet controls.
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.setDuration(Toast.LENGTH_SHORT)
        this.setView(layout)
        this.show()
    }

    /**
     * Asks whether to repeat a product already in the cart under the "0" key. value is the
     * quantity written when exactly one cart row matches.
     */
    private fun RepeatCartDialog(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout, value: Int) {
        // TODO: bottom Sheet
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_repeat_screen, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        // Showing can fail if the activity window is gone (BadTokenException). Every failure is
        // only printed, so the views below are still set up on a sheet that may never appear.
        try {
            dialog.show()
        }catch(c: BadTokenException){
            c.printStackTrace()
        }catch(c: IllegalStateException){
            c.printStackTrace()
        }catch(c: RuntimeException){
            c.printStackTrace()
        }catch(c: Exception){
            c.printStackTrace()
        }
        // TODO: Shop Image
        val shop_image: RoundedImageView = view.findViewById(R.id.shop_image)
        val veg_non: AppCompatImageView = view.findViewById(R.id.veg_non)
        val product_name: AppCompatTextView = view.findViewById(R.id.product_name)
        val product_description: AppCompatTextView = view.findViewById(R.id.product_description)
        val view_more: AppCompatTextView = view.findViewById(R.id.view_more)
        // Only types 0 and 1 set an icon. A null type or any other value leaves whatever the
        // layout shows.
        if (allProducts.productType != null) {
            when (allProducts.productType) {
                0 -> veg_non.setImageResource(R.drawable.nonveg)
                1 -> veg_non.setImageResource(R.drawable.veg)
            }
        }
        // A blank or null name leaves the layout's default text in place.
        if (allProducts.productName != null && allProducts.productName != "") {
            product_name.text = allProducts.productName!!.capitalize()
            product_name.setSelected(true)
        }
        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            product_description.visibility = View.VISIBLE
            product_description.text = allProducts.productDescription!!.capitalize()
        } else {
            product_description.visibility = View.GONE
        }
        // The link stays hidden here, so its toggle can only run if something else makes it
        // visible.
        view_more.visibility = View.GONE
        view_more.setOnClickListener { v ->
            if (product_description.maxLines == 2) {
                product_description.maxLines = Int.MAX_VALUE
                view_more.text = "Hide"
                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                product_description.maxLines = 2
                view_more.text = "Read More"
                view_more.paintFlags = view_more.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
        // TODO: Shop Image
        if (allProducts.productImage != null && allProducts.productImage != "") {
            shop_image.visibility = View.VISIBLE
            try {
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                            // The image is hidden after a load only when productType is null,
                            // whether the load succeeded or failed. When productType is set, the
                            // placeholder or error drawable stays visible.
                            if (allProducts.productType == null) {
                                shop_image.visibility = View.GONE
                            }
                        }

                        override fun onError(e: Exception) {
                            if (allProducts.productType == null) {
                                shop_image.visibility = View.GONE
                            }
                        }
                    })
            }catch(e: IllegalStateException){
                e.printStackTrace()
            }catch(e: IllegalArgumentException){
                e.printStackTrace()
            }catch(e: IOException){
                e.printStackTrace()
            }catch(e: IndexOutOfBoundsException){
                e.printStackTrace()
            }catch(e: Exception){
                e.printStackTrace()
            }
        } else {
            shop_image.visibility = View.GONE
        }
        // TODO: Buttons
        val noBtn: AppCompatTextView = view.findViewById(R.id.no_btn)
        val yesBtn: AppCompatTextView = view.findViewById(R.id.yes_btn)
        val question1: AppCompatTextView = view.findViewById(R.id.question1)
        val question2: AppCompatTextView = view.findViewById(R.id.question2)
        question1.text="You already added this product in cart."
        question2.visibility = View.VISIBLE
        // TODO: To fetch the already added cart data
        val recipeAddonsPresent: OrderProducts = orderProductDatabase!!.getRecipeAddonsPresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0")
        var data = ""
        // Each cart row's priceName is joined with commas, and the last one ends with a period.
        // For rows "Small" and "Large" this gives "Small,Large.". An empty list leaves data as "".
        val list = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
        var i = 0
        while (i < list!!.size) {
            data = if (i == list.size - 1) {
                "$data${list[i].priceName}."
            } else {
                "$data${list[i].priceName},"
            }
            i++
        }
        question2.text = "$data Addons - ${recipeAddonsPresent.addonName}"
        yesBtn.text="Repeat"
        noBtn.text="I'll Choose"
        noBtn.setOnClickListener {
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
            LoadAddonsProducts(allProducts, numberPicker, addToBag)
        }
        yesBtn.setOnClickListener{
            dialog.setDismissWithAnimation(true)
            dialog.dismiss()
            // TODO: While using repeat cart for not remove the old product just update it with same product rated
            val list = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
            if (list!!.isNotEmpty()){
                if (list.size == 1){
                    // TODO: To update the quantity of add to cart when repeat for same object
                    orderProductDatabase!!.updateCart(value.toString(),list[0].cartId!!,"0")
                    // TODO: To fetch the cart list for update the quantity of product in add to cart button
                    val list = orderProductDatabase!!.cartProduct(allProducts.productId!!.toString(), "0")
                    // Total quantity is the sum over every cart row for this product, so the
                    // picker shows the whole amount in the cart, not just the row that was
                    // updated.
                    val amount = list!!.indices.sumOf { list[it].noQuantity!!.toInt() }
                    numberPicker.value = amount
                    getOrderStatus()
                    numberPicker.visibility = View.VISIBLE
                    addToBag.visibility = View.GONE
                }else{
                    // With more than one cart row, a repeat cannot tell which customization to
                    // increase. Instead this asks the user to edit the cart.
                    val dialog = Dialog(this)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_ques_screen)
                    dialog.setCancelable(true)
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val noBtn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                    val yesBtn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                    val question1 = dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                    val question2 = dialog.findViewById<View>(R.id.question2) as AppCompatTextView
                    question2.visibility = View.VISIBLE
                    question2.text = "Multiple customized products added to your cart"
                    question1.text = "Do you want edit this product in cart?"
                    yesBtn.text = "Proceed"
                    noBtn.text = "Cancel"
                    noBtn.setOnClickListener {
                        // TODO: To close the dialog
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    yesBtn.setOnClickListener {
                        // TODO: To close the dialog
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        val intent = Intent(this, CartListActivity::class.java)
                        // CartListActivity reads this extra to know which screen opened it.
                        intent.putExtra("activity", "AllProductActivity")
                        startActivity(intent)
                        // The activity finishes so that Back from the cart does not return to this
                        // screen. The transition override comes after startActivity, so it applies
                        // to that switch.
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    try {
                        dialog.show()
                    }catch(c: BadTokenException){
                        c.printStackTrace()
                    }catch(c: IllegalStateException){
                        c.printStackTrace()
                    }catch(c: RuntimeException){
                        c.printStackTrace()
                    }catch(c: Exception){
                        c.printStackTrace()
                    }
                }
            }
        }
        // The sheet is shown a second time here, after all listeners are set. show() on a dialog
        // that is already showing does not add a second window.
        try {
            dialog.show()
        }catch(c: BadTokenException){
            c.printStackTrace()
        }catch(c: IllegalStateException){
            c.printStackTrace()
        }catch(c: RuntimeException){
            c.printStackTrace()
        }catch(c: Exception){
            c.printStackTrace()
        }
    }
}
