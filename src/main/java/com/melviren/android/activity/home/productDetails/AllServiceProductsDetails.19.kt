package com.melviren.android.activity.home.productDetails

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.Enums.ActionEnum
import java.io.IOException

class AllServiceProductsDetails : AppCompatActivity() {

    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    lateinit var appPreferences: AppPreferences
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    /**
     * A value of 1 means the shop is open. Null, 0 or any other value makes every row show the
     * closed layout, and quantity changes only show the service timing toast.
     */
    private var shopStatus: Int? = 0
    /**
     * A value of 1 means the shop is currently taking orders. Any other value, including null, is
     * treated like a closed shop, even when shopStatus is 1.
     */
    private var availableStatus: Int? = 0


    /**
     * Adapter for one list of service products. Each row shows the name, description, veg mark,
     * price, image and a cart control. The row is bound against the local cart table and the
     * shop's open or available flags. `type` only decides whether a quantity change reloads the
     * shop list afterwards.
     */
    inner class ServiceProductsAdapter(private val cont: Context, private val allProductsArrayList: java.util.ArrayList<AllProducts>, private val type: Int) :
        RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        /**
         * Re-created on every bind from `cont`. It is shared by the row's listeners, which read
         * whichever instance was bound last.
         */
        private lateinit var appPreferences: AppPreferences
        /**
         * Re-opened on every bind, so each bound row and its listeners use the most recent helper
         * instance.
         */
        private lateinit var orderProductDatabase: OrderProductAddonsDatabase

        /**
         * Each holder gets its own AddToCart instance, built once when the holder is created, not
         * per bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            return ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.service_product_list, parent, false),
                AddToCart()
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Built here and not in the constructor because `cont` is only used at bind time.
            // Every later step in this method depends on both objects being set.
            appPreferences = AppPreferences(cont)
            orderProductDatabase = OrderProductAddonsDatabase(cont)

            // Blank or null names leave the previous text in a recycled holder, because this
            // branch has no else.
            if (allProductsArrayList[position].productName != null && allProductsArrayList[position].productName != "") {
                holder.productName.text = "${allProductsArrayList[position].productName!!.capitalize()}"
                // Selection is needed for a marquee-style scroll of long names, if the layout
                // enables it.
                holder.productName.isSelected = true
            }

            if (allProductsArrayList[position].productDescription != null && allProductsArrayList[position].productDescription != "") {
                holder.productHotel.visibility = View.VISIBLE
                holder.productHotel.text = "${allProductsArrayList[position].productDescription!!.capitalize()}"
            } else {
                holder.productHotel.visibility = View.GONE
            }

            // The best seller badge is always hidden for service products, whatever the data says.
            holder.bestSellerLayout.visibility = View.GONE

            // Only 0 and 1 change the icon. Any other productType keeps whatever image the
            // recycled holder had.
            if (allProductsArrayList[position].productType != null ) {
                when (allProductsArrayList[position].productType) {
                    0 -> {
                        holder.vegNonVeg.setImageResource(R.drawable.nonveg)
                    }
                    1 -> {
                        holder.vegNonVeg.setImageResource(R.drawable.veg)
                    }

                }
            }

                /******** Update Product Quantity Wise **********/

                if (orderProductDatabase.allCartList().isNotEmpty()) {
                    // Copies every non-"0" preOrderId into PRE_ORDER. With several such rows, the
                    // last one in cart order wins. Rows with "0" never reset the stored value.
                    for(products : OrderProducts in orderProductDatabase.allCartList()){
                        if(products.preOrderId != "0"){
                            appPreferences.setStr("PRE_ORDER",products.preOrderId)
                        }
                    }
                    // While a pre-order id is stored, every row shows only the add button, so
                    // quantities of normal cart items are not shown in this list.
                    if(appPreferences.getStr("PRE_ORDER") != null && appPreferences.getStr("PRE_ORDER") != "0"){
                        holder.numberPicker.visibility = View.GONE
                        holder.addToBag.visibility = View.VISIBLE
                    }else{
                        // Quantities are restored only for products with at least one price
                        // variation. Products without one keep their previous picker state.
                        if (allProductsArrayList[position].priceVariation != null && allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                            // The trailing "0" is passed to every cart query in this file. It
                            // appears to select cart rows that are not pre-orders, matching the
                            // PRE_ORDER check above.
                            if (orderProductDatabase.recipePresent(allProductsArrayList[position].productId!!.toString(), allProductsArrayList[position].shopId!!.toString(), "0") != 0) {
                                holder.addToBag.visibility = View.GONE
                                // One product can have several cart rows, for example one per
                                // chosen variation or addon set. All rows for this product id are
                                // fetched.
                                val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(allProductsArrayList[position].productId!!.toString(), "0")!!
                                // The picker shows the total across those rows. Rows with
                                // quantities "2" and "3" give 5. A null or non-numeric noQuantity
                                // throws here.
                                var recipeQuantity = 0
                                val recipeTotalSize = recipeAddedProduct.size
                                for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                    val countQuantity= recipeAddedProduct[recipeQuantityIndex].noQuantity
                                    recipeQuantity += Integer.parseInt(countQuantity!!)
                                }
                                // Setting the value here comes before the value-changed listener
                                // is attached further down.
                                holder.numberPicker.value=recipeQuantity
                                holder.numberPicker.visibility = View.VISIBLE
                            } else {
                                holder.numberPicker.visibility = View.GONE
                                holder.addToBag.visibility = View.VISIBLE
                            }
                        }
                    }
                }



            /***** Price Variation ******/
            if (allProductsArrayList[position].priceVariation!!.isNotEmpty()) {
                if (allProductsArrayList[position].priceVariation!![0].productPrice != null) {
                    // The price is shown as its raw numeric string, so 120.0 appears as "120.0".
                    holder.productAmount.text = "${allProductsArrayList[position].priceVariation!![0].productPrice!!}"
                }

                if (allProductsArrayList[position].priceVariation!![0].demoProductPrice != null) {
                    // A demo price above zero is shown struck through beside the real price as the
                    // former price. Both the symbol and the amount get the strike flag, so they
                    // read as one crossed-out value.
                    if (allProductsArrayList[position].priceVariation!![0].demoProductPrice!! > 0) {
                        holder.demoAmountSymbol.visibility = View.VISIBLE
                        holder.demoProductAmount.visibility = View.VISIBLE
                        holder.demoProductAmount.text = "${allProductsArrayList[position].priceVariation!![0].demoProductPrice!!}"
                        // Flags are OR-ed in, so binding the same holder again never removes the
                        // strike.
                        holder.demoProductAmount.paintFlags = holder.demoProductAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.demoAmountSymbol.paintFlags = holder.demoAmountSymbol.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else if (allProductsArrayList[position].priceVariation!![0].demoProductPrice == 0.0F) {
                        holder.demoAmountSymbol.visibility = View.GONE
                        holder.demoProductAmount.visibility = View.GONE
                    }
                } else {
                    holder.demoAmountSymbol.visibility = View.GONE
                    holder.demoProductAmount.visibility = View.GONE
                }
            }
            // Tapping the image opens a bottom sheet with a larger image, the name, the
            // description, the veg mark and the first variation's price. It is built fresh on each
            // tap.
            holder.productImg.setOnClickListener {
                val inflater = this@AllServiceProductsDetails.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val zoomView = inflater.inflate(R.layout.dialog_image_zoomin_screen, null)
                // The activity is the dialog's context, so the sheet lives only as long as this
                // screen.
                val dialog = BottomSheetDialog(this@AllServiceProductsDetails)
                dialog.setContentView(zoomView)
                dialog.setCancelable(true)
                // The sheet is shown before its views are filled. Content appears as the
                // assignments below run, within the same frame.
                dialog.show()
                val shopImage = zoomView.findViewById<RoundedImageView>(R.id.shop_image)
                val closeImage = zoomView.findViewById<RoundedImageView>(R.id.close)
                val zoomShopName = zoomView.findViewById<AppCompatTextView>(R.id.shop_name)
                val zoomDescription = zoomView.findViewById<AppCompatTextView>(R.id.product_descp)
                val zoomVegNonVeg = zoomView.findViewById<AppCompatImageView>(R.id.veg_non_veg)
                val zoomComboPrice = zoomView.findViewById<AppCompatTextView>(R.id.combo_price)

                if (allProductsArrayList[position].productType != null) {
                    when(allProductsArrayList[position].productType){
                        0 -> {
                            zoomVegNonVeg.setImageResource(R.drawable.nonveg)
                        }

                        1 -> {
                            zoomVegNonVeg.setImageResource(R.drawable.veg)
                        }
                    }
                }

                if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                    shopImage.visibility = View.VISIBLE
                    try {
                        // The zoom image is resized to 540x720, a 3:4 portrait frame. The row
                        // thumbnails below use a 540x540 square.
                        Picasso.get().load(allProductsArrayList[position].productImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .resize(540, 720)
                            .into(shopImage, ZoomImageCallback(this,position,shopImage))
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
                    // Products without an image show the loading banner as a fixed placeholder.
                    shopImage.setImageResource(R.drawable.banner_loading)
                }

                if (allProductsArrayList[position].productName != null && allProductsArrayList[position].productName != "") {
                    zoomShopName.text = "${allProductsArrayList[position].productName!!.capitalize()}"
                    zoomShopName.isSelected = true
                }

                if (allProductsArrayList[position].productDescription != null && allProductsArrayList[position].productDescription != "") {
                    zoomDescription.visibility = View.VISIBLE
                    zoomDescription.text = "${allProductsArrayList[position].productDescription!!.capitalize()}"
                } else {
                    zoomDescription.visibility = View.GONE
                }


                // This assumes at least one price variation, unlike the row binding above, which
                // checks isNotEmpty. A product with an empty list throws when its image is tapped.
                if (allProductsArrayList[position].priceVariation!![0].productPrice != null) {
                    zoomComboPrice.text = "${allProductsArrayList[position].priceVariation!![0].productPrice!!}"
                }

                closeImage.setOnClickListener {
                    // Dismissing with animation slides the sheet down instead of removing it at
                    // once.
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }


            }

            // The add button logic lives in onAddToBagClick. It needs the activity, this adapter,
            // the position, the holder and the clicked view to choose between adding directly and
            // opening a customization flow.
            holder.addToBag.setOnClickListener {
                onAddToBagClick(this@AllServiceProductsDetails,this,position,holder,it)
            }


            // Listener for the quantity picker. `value` is the new number the picker moved to and
            // `action` is the direction. The handling below decides whether the cart accepts it.
            holder.numberPicker.setValueChangedListener { value, action ->

                // Undo the picker's own step; the cart handling below sets the shown value
                if (action == ActionEnum.INCREMENT) {
                    holder.numberPicker.value = value - 1
                } else {
                    holder.numberPicker.value = value + 1
                }

                // A closed shop rejects every change. The toast reuses the service timing text
                // from the screen's binding, so that text must already be set.
                if (shopStatus == null || shopStatus != 1) {
                    Toast(this@AllServiceProductsDetails).showCustomToast(activitySingleShopPageBinding.serviceTiming.text.toString(),this@AllServiceProductsDetails)
                } else if (availableStatus == null || availableStatus != 1) {
                    Toast(this@AllServiceProductsDetails).showCustomToast(activitySingleShopPageBinding.serviceTiming.text.toString(),this@AllServiceProductsDetails)
                } else if (value <= appPreferences.getStr("Cart_Limit")!!.toInt()) {
                    // Only active (status 1) and enabled (disable 0) products can change quantity.
                    // Otherwise the product's own message is shown. Both fields must be non-null.
                    if (allProductsArrayList[position].productStatus!! == 1 && allProductsArrayList[position].productDisable!! == 0) {

                        val productsList = allProductsArrayList[position]

                        // Products are routed by their extras. If addonContent is present, its
                        // size picks the path. Only when addonContent is null is beverageContent
                        // checked.
                        if (allProductsArrayList[position].addonContent != null) {
                            // No addons: the product is a plain item, so the quantity is written
                            // directly, after making sure the cart holds only this shop's items.
                            if (allProductsArrayList[position].addonContent!!.size == 0) {
                                if (orderProductDatabase.allCartList().isNotEmpty()) {
                                    // A non-zero result means the cart already holds items from
                                    // this shop, so the change is applied in place.
                                    if (orderProductDatabase.shopPresent(productsList.shopId!!.toString(), "0") != 0) {
                                        updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                    } else {
                                        // The cart holds another shop's items. The user must agree
                                        // to empty it before this product can be added, because
                                        // the cart holds one shop at a time.
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                        // This dialog cannot be cancelled with back or an outside
                                        // tap. Only Proceed or Cancel closes it, so the row is
                                        // always left in a defined state.
                                        dialog.setCancelable(false)
                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yesBtn.text = "Proceed"
                                        noBtn.text = "Cancel"
                                        // Cancel leaves the other shop's cart as it is and shows
                                        // the add button again, since nothing was added.
                                        noBtn.setOnClickListener {
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        // Proceed empties the whole cart and resets the tip, then
                                        // adds this product. The coupon and offer selections are
                                        // cleared afterwards, because they belonged to the
                                        // previous shop's cart.
                                        yesBtn.setOnClickListener {
                                            // This must run before the add. Otherwise the new item
                                            // would be deleted together with the old shop's rows.
                                            orderProductDatabase.deleteAll()
                                            appPreferences.setFloat("TIP_CHARGES",0.0F)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            // A fresh add ignores the picker's value and starts
                                            // the product at its initial quantity, as decided
                                            // inside addProductWithoutAddons.
                                            addProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag)
                                            appPreferences.setFloat("Coupon_Applied",0.0F)
                                            appPreferences.setInt("SELECT_COUPON_ID",0)
                                            appPreferences.setStr("SELECT_COUPON","")
                                            appPreferences.setStr("SELECT_OFFERS","")
                                        }
                                        // Shown inside a try because the activity may already be
                                        // finishing when the picker fires. A bad window token
                                        // would otherwise crash the screen.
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
                                    // With an empty cart there is no other shop to clash with, so
                                    // the change is applied without asking.
                                    updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                }
                            } else if (productsList.addonContent!!.size == 1) {
                                when (action) {
                                    ActionEnum.DECREMENT -> {
                                        // Restores the pre-step value again, so the picker only
                                        // changes when a cart row below is actually updated or
                                        // deleted.
                                        holder.numberPicker.value = value + 1
                                        // Zero means the user removed the last unit, so the cart
                                        // row is deleted and the add button returns.
                                        if (value == 0) {
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                // With a single variation, the row is found by
                                                // product, shop and that variation's id, and deleted
                                                // by the same keys.
                                                if (productsList.priceVariation!!.size == 1) {
                                                    if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                        orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                        // Refreshes the screen's cart summary after any cart
                                                        // change. Every branch that writes to the table
                                                        // calls it.
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.GONE
                                                        holder.addToBag.visibility = View.VISIBLE
                                                    }
                                                } else {
                                                    // With several variations, the rows for this product
                                                    // are looked up. One row can be deleted directly.
                                                    // Several rows mean different customizations, and
                                                    // the user is sent to the cart to pick one.
                                                    val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    if (recipeAddedProduct.isNotEmpty()) {
                                                        if (recipeAddedProduct.size == 1) {
                                                            orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        } else {
                                                            // Several customized rows exist for this product, so
                                                            // a single step cannot say which row to change.
                                                            // Proceed opens the cart screen instead.
                                                            val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                            dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                            dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                            dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                            dialogRecipe.setCancelable(false)
                                                            dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                            val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                            val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                            val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                            val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                            question2.visibility = View.VISIBLE
                                                            question2.text = "Multiple customized products added to your cart"
                                                            question1.text = "Do you want edit this product in cart?"
                                                            yesBtn.text = "Proceed"
                                                            noBtn.text = "Cancel"

                                                            noBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                            }
                                                            yesBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                                // Marks the caller so the cart screen knows where
                                                                // the user came from. This screen is finished with
                                                                // no transition, so it is not left behind on the
                                                                // back stack.
                                                                startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                finish()
                                                                overridePendingTransition(0, 0)
                                                            }

                                                            try {
                                                                dialogRecipe.show()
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
                                            // For a decrease that does not reach zero, a single
                                            // cart row is updated to the new value. Several rows
                                            // again defer to the cart screen.
                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                            if (recipeAddedProduct.isNotEmpty()) {
                                                if (recipeAddedProduct.size == 1) {
                                                    // The new value is written as a string, matching how
                                                    // noQuantity is stored and parsed above.
                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                    // The rows are read back after the update, so the
                                                    // picker shows the stored total, not the raw picker
                                                    // value.
                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    var recipeQuantity = 0
                                                    val recipeTotalSize = recipeClickedProduct.size
                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                        val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                    }
                                                    // With one row, the total equals `value`. The loop
                                                    // keeps the sum correct if the query returns more
                                                    // than one row.
                                                    holder.numberPicker.value=recipeQuantity
                                                    getOrderStatus()
                                                    holder.numberPicker.visibility = View.VISIBLE
                                                    holder.addToBag.visibility = View.GONE
                                                } else {
                                                    val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                    dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                    dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                    dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                    dialogRecipe.setCancelable(false)
                                                    dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                    val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                    val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                    val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                    val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                    question2.visibility = View.VISIBLE
                                                    question2.text = "Multiple customized products added to your cart"
                                                    question1.text = "Do you want edit this product in cart?"
                                                    yesBtn.text = "Proceed"
                                                    noBtn.text = "Cancel"

                                                    noBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                    }
                                                    yesBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                        startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                        finish()
                                                        overridePendingTransition(0, 0)
                                                    }

                                                    try {
                                                        dialogRecipe.show()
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
                                    ActionEnum.INCREMENT -> {
                                        // The picker stays at the old value until the repeat
                                        // dialog's choice updates the cart. RepeatCartDialog
                                        // receives the attempted value.
                                        holder.numberPicker.value = value - 1
                                        RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                    }
                                }
                            } else {
                                // Two or more addon groups. The stored cart entry tells whether
                                // this product was added with addons. "1" means it was, and it
                                // follows the same edit or repeat paths as above. "0" means it was
                                // added plain and is handled like a product without addons.
                                val recipeAddonsPresent = orderProductDatabase.getRecipeAddonsPresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), "0")
                                // isAddons is compared through its string form, so both a numeric
                                // 1 and the string "1" match. Any other value falls through both
                                // branches and leaves the cart unchanged.
                                if (recipeAddonsPresent.isAddons.toString() == "1") {
                                    when (action) {
                                        ActionEnum.DECREMENT -> {
                                            holder.numberPicker.value = value + 1
                                            if (value == 0) {
                                                if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                    if (productsList.priceVariation!!.size == 1) {
                                                        if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                            orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        }
                                                    } else {
                                                        val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        if (recipeAddedProduct.isNotEmpty()) {
                                                            if (recipeAddedProduct.size == 1) {
                                                                orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility = View.GONE
                                                                holder.addToBag.visibility = View.VISIBLE
                                                            } else {
                                                                val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                                dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                                dialogRecipe.setCancelable(false)
                                                                dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                                val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                                val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                                val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                                val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                                question2.visibility = View.VISIBLE
                                                                question2.text = "Multiple customized products added to your cart"
                                                                question1.text = "Do you want edit this product in cart?"
                                                                yesBtn.text = "Proceed"
                                                                noBtn.text = "Cancel"

                                                                noBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                }
                                                                yesBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                    finish()
                                                                    overridePendingTransition(0, 0)
                                                                }

                                                                try {
                                                                    dialogRecipe.show()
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
                                                val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                if (recipeAddedProduct.isNotEmpty()) {
                                                    if (recipeAddedProduct.size == 1) {
                                                        orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                        val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        var recipeQuantity = 0
                                                        val recipeTotalSize = recipeClickedProduct.size
                                                        for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                            val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                            recipeQuantity += Integer.parseInt(countQuantity!!)
                                                        }
                                                        holder.numberPicker.value=recipeQuantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                        dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                        dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                        dialogRecipe.setCancelable(false)
                                                        dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                        val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                        val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                        val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                        val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                        question2.visibility = View.VISIBLE
                                                        question2.text = "Multiple customized products added to your cart"
                                                        question1.text = "Do you want edit this product in cart?"
                                                        yesBtn.text = "Proceed"
                                                        noBtn.text = "Cancel"

                                                        noBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                        }
                                                        yesBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                            startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        }

                                                        try {
                                                            dialogRecipe.show()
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
                                        ActionEnum.INCREMENT -> {
                                            // Increasing a product that has addons depends on the
                                            // variation count and the addon count. A single addon
                                            // group with a single cart row is increased in place.
                                            // More addon groups defer to the repeat dialog.
                                            holder.numberPicker.value = value - 1
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                if (productsList.priceVariation!!.size == 1) {
                                                    // A null or empty addonContent on this path does
                                                    // nothing. The picker simply stays reverted.
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                // Several rows for the product leave the cart
                                                                // unchanged on increase, since no row can be chosen
                                                                // automatically.
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                } else {
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (recipeAddonsPresent.isAddons.toString() == "0") {
                                    // Added without addons before, so it is updated or added as a
                                    // plain product, with the same single-shop cart check.
                                    val addonsProducts = allProductsArrayList[position]
                                    if (orderProductDatabase.allCartList().isNotEmpty()) {
                                        if (orderProductDatabase.shopPresent(addonsProducts.shopId!!.toString(), "0") != 0) {
                                            updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                        } else {
                                            val dialog = Dialog(cont)
                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                            dialog.setCancelable(false)
                                            val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                            val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                            question1.text = "Do you want to add the other shop products in your cart?"
                                            yesBtn.text = "Proceed"
                                            noBtn.text = "Cancel"
                                            noBtn.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                holder.numberPicker.visibility = View.GONE
                                                holder.addToBag.visibility = View.VISIBLE
                                            }
                                            yesBtn.setOnClickListener {
                                                orderProductDatabase.deleteAll()
                                                appPreferences.setFloat("TIP_CHARGES",0.0F)
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                addProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag)
                                                appPreferences.setFloat("Coupon_Applied",0.0F)
                                                appPreferences.setInt("SELECT_COUPON_ID",0)
                                                appPreferences.setStr("SELECT_COUPON","")
                                                appPreferences.setStr("SELECT_OFFERS","")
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
                                        updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                    }
                                }
                            }
                        } else if (allProductsArrayList[position].beverageContent != null) {
                            // An empty beverage list means a plain product. It gets the same
                            // single-shop cart check as the no-addon path.
                            if (allProductsArrayList[position].beverageContent!!.size == 0) {
                                if (orderProductDatabase.allCartList().isNotEmpty()) {
                                    if (orderProductDatabase.shopPresent(productsList.shopId!!.toString(), "0") != 0) {
                                        updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                    } else {
                                        val dialog = Dialog(cont)
                                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        dialog.setContentView(R.layout.dialog_ques_screen)
                                        dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                        dialog.setCancelable(false)
                                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                        val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                        val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                        question1.text = "Do you want to add the other shop products in your cart?"
                                        yesBtn.text = "Proceed"
                                        noBtn.text = "Cancel"
                                        noBtn.setOnClickListener {
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            holder.numberPicker.visibility = View.GONE
                                            holder.addToBag.visibility = View.VISIBLE
                                        }
                                        yesBtn.setOnClickListener {
                                            orderProductDatabase.deleteAll()
                                            appPreferences.setFloat("TIP_CHARGES",0.0F)
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            addProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag)
                                            appPreferences.setFloat("Coupon_Applied",0.0F)
                                            appPreferences.setInt("SELECT_COUPON_ID",0)
                                            appPreferences.setStr("SELECT_COUPON","")
                                            appPreferences.setStr("SELECT_OFFERS","")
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
                                    updateProductWithoutAddons(productsList,holder.numberPicker, holder.addToBag,value, action)
                                }
                            } else if (productsList.addonContent!!.size == 1) {
                                when (action) {
                                    ActionEnum.DECREMENT -> {
                                        holder.numberPicker.value = value + 1
                                        if (value == 0) {
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                if (productsList.priceVariation!!.size == 1) {
                                                    if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                        orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.GONE
                                                        holder.addToBag.visibility = View.VISIBLE
                                                    }
                                                } else {
                                                    val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    if (recipeAddedProduct.isNotEmpty()) {
                                                        if (recipeAddedProduct.size == 1) {
                                                            orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        } else {
                                                            val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                            dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                            dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                            dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                            dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                            dialogRecipe.setCancelable(false)
                                                            dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                            val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                            val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                            val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                            val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                            question2.visibility = View.VISIBLE
                                                            question2.text = "Multiple customized products added to your cart"
                                                            question1.text = "Do you want edit this product in cart?"
                                                            yesBtn.text = "Proceed"
                                                            noBtn.text = "Cancel"

                                                            noBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                            }
                                                            yesBtn.setOnClickListener {
                                                                if (dialogRecipe.isShowing) {
                                                                    dialogRecipe.dismiss()
                                                                }
                                                                startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                finish()
                                                                overridePendingTransition(0, 0)
                                                            }

                                                            try {
                                                                dialogRecipe.show()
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
                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                            if (recipeAddedProduct.isNotEmpty()) {
                                                if (recipeAddedProduct.size == 1) {
                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                    var recipeQuantity = 0
                                                    val recipeTotalSize = recipeClickedProduct.size
                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                        val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                    }
                                                    holder.numberPicker.value=recipeQuantity
                                                    getOrderStatus()
                                                    holder.numberPicker.visibility = View.VISIBLE
                                                    holder.addToBag.visibility = View.GONE
                                                } else {
                                                    val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                    dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                    dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                    dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                    dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                    dialogRecipe.setCancelable(false)
                                                    dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                    val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                    val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                    val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                    val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                    question2.visibility = View.VISIBLE
                                                    question2.text = "Multiple customized products added to your cart"
                                                    question1.text = "Do you want edit this product in cart?"
                                                    yesBtn.text = "Proceed"
                                                    noBtn.text = "Cancel"

                                                    noBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                    }
                                                    yesBtn.setOnClickListener {
                                                        if (dialogRecipe.isShowing) {
                                                            dialogRecipe.dismiss()
                                                        }
                                                        startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                        finish()
                                                        overridePendingTransition(0, 0)
                                                    }

                                                    try {
                                                        dialogRecipe.show()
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
                                    ActionEnum.INCREMENT -> {
                                        holder.numberPicker.value = value - 1
                                        RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                    }
                                }
                            } else {
                                // For beverage products, the stored isAddons flag also picks
                                // between the customized path and the plain path.
                                val recipeAddonsPresent = orderProductDatabase.getRecipeAddonsPresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), "0")
                                if (recipeAddonsPresent.isAddons.toString() == "1") {
                                    when (action) {
                                        ActionEnum.DECREMENT -> {
                                            holder.numberPicker.value = value + 1
                                            if (value == 0) {
                                                if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                    if (productsList.priceVariation!!.size == 1) {
                                                        if (orderProductDatabase.recipePricePresent(productsList.productId!!.toString(), productsList.shopId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                                                            orderProductDatabase.deleteRecipePriceSelected(productsList.productId!!.toString(), productsList.priceVariation!![0].productVariationId!!.toString())
                                                            getOrderStatus()
                                                            holder.numberPicker.visibility = View.GONE
                                                            holder.addToBag.visibility = View.VISIBLE
                                                        }
                                                    } else {
                                                        val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        if (recipeAddedProduct.isNotEmpty()) {
                                                            if (recipeAddedProduct.size == 1) {
                                                                orderProductDatabase.deleteCart(recipeAddedProduct[0].cartId!!)
                                                                getOrderStatus()
                                                                holder.numberPicker.visibility = View.GONE
                                                                holder.addToBag.visibility = View.VISIBLE
                                                            } else {
                                                                val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                                dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                                dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                                dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                                dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                                dialogRecipe.setCancelable(false)
                                                                dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                                val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                                val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                                val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                                val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                                question2.visibility = View.VISIBLE
                                                                question2.text = "Multiple customized products added to your cart"
                                                                question1.text = "Do you want edit this product in cart?"
                                                                yesBtn.text = "Proceed"
                                                                noBtn.text = "Cancel"

                                                                noBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                }
                                                                yesBtn.setOnClickListener {
                                                                    if (dialogRecipe.isShowing) {
                                                                        dialogRecipe.dismiss()
                                                                    }
                                                                    startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                                    finish()
                                                                    overridePendingTransition(0, 0)
                                                                }

                                                                try {
                                                                    dialogRecipe.show()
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
                                                val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                if (recipeAddedProduct.isNotEmpty()) {
                                                    if (recipeAddedProduct.size == 1) {
                                                        orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                        val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                        var recipeQuantity = 0
                                                        val recipeTotalSize = recipeClickedProduct.size
                                                        for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                            val countQuantity= recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                            recipeQuantity += Integer.parseInt(countQuantity!!)
                                                        }
                                                        holder.numberPicker.value=recipeQuantity
                                                        getOrderStatus()
                                                        holder.numberPicker.visibility = View.VISIBLE
                                                        holder.addToBag.visibility = View.GONE
                                                    } else {
                                                        val dialogRecipe = Dialog(this@AllServiceProductsDetails)
                                                        dialogRecipe.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                                        dialogRecipe.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                                        dialogRecipe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                        dialogRecipe.setContentView(R.layout.dialog_ques_screen)
                                                        dialogRecipe.setCancelable(false)
                                                        dialogRecipe.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                                        val noBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.no_btn)
                                                        val yesBtn: AppCompatTextView = dialogRecipe.findViewById(R.id.yes_btn)
                                                        val question1: AppCompatTextView = dialogRecipe.findViewById(R.id.question1)
                                                        val question2: AppCompatTextView = dialogRecipe.findViewById(R.id.question2)
                                                        question2.visibility = View.VISIBLE
                                                        question2.text = "Multiple customized products added to your cart"
                                                        question1.text = "Do you want edit this product in cart?"
                                                        yesBtn.text = "Proceed"
                                                        noBtn.text = "Cancel"

                                                        noBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                        }
                                                        yesBtn.setOnClickListener {
                                                            if (dialogRecipe.isShowing) {
                                                                dialogRecipe.dismiss()
                                                            }
                                                            startActivity(Intent(this@AllServiceProductsDetails, CartListActivity::class.java).putExtra("activity","AllProductActivity"))
                                                            finish()
                                                            overridePendingTransition(0, 0)
                                                        }

                                                        try {
                                                            dialogRecipe.show()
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
                                        ActionEnum.INCREMENT -> {
                                            holder.numberPicker.value = value - 1
                                            if (productsList.priceVariation != null && productsList.priceVariation!!.isNotEmpty()) {
                                                if (productsList.priceVariation!!.size == 1) {
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                } else {
                                                    if (productsList.addonContent != null && productsList.addonContent!!.isNotEmpty()) {
                                                        if (productsList.addonContent!!.size == 1) {
                                                            val recipeAddedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                            if (recipeAddedProduct.isNotEmpty()) {
                                                                if (recipeAddedProduct.size == 1) {
                                                                    orderProductDatabase.updateCart(value.toString(), recipeAddedProduct[0].cartId!!, "0")
                                                                    val recipeClickedProduct: ArrayList<OrderProducts> = orderProductDatabase.cartProduct(productsList.productId!!.toString(), "0")!!
                                                                    var recipeQuantity = 0
                                                                    val recipeTotalSize = recipeClickedProduct.size
                                                                    for (recipeQuantityIndex in 0 until recipeTotalSize) {
                                                                        val countQuantity = recipeClickedProduct[recipeQuantityIndex].noQuantity
                                                                        recipeQuantity += Integer.parseInt(countQuantity!!)
                                                                    }
                                                                    holder.numberPicker.value = recipeQuantity
                                                                    getOrderStatus()
                                                                    holder.numberPicker.visibility = View.VISIBLE
                                                                    holder.addToBag.visibility = View.GONE
                                                                }
                                                            }
                                                        } else RepeatCartDialog(productsList,holder.numberPicker, holder.addToBag,value)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (recipeAddonsPresent.isAddons.toString() == "0") {
                                    val addonsProducts = allProductsArrayList[position]
                                    if (orderProductDatabase.allCartList().isNotEmpty()) {
                                        if (orderProductDatabase.shopPresent(addonsProducts.shopId!!.toString(), "0") != 0) {
                                            updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                        } else {
                                            val dialog = Dialog(cont)
                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                            dialog.setContentView(R.layout.dialog_ques_screen)
                                            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
                                            dialog.setCancelable(false)
                                            val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                                            val yesBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                                            val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                                            question1.text = "Do you want to add the other shop products in your cart?"
                                            yesBtn.text = "Proceed"
                                            noBtn.text = "Cancel"
                                            noBtn.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                holder.numberPicker.visibility = View.GONE
                                                holder.addToBag.visibility = View.VISIBLE
                                            }
                                            yesBtn.setOnClickListener {
                                                orderProductDatabase.deleteAll()
                                                appPreferences.setFloat("TIP_CHARGES",0.0F)
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                addProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag)
                                                appPreferences.setFloat("Coupon_Applied",0.0F)
                                                appPreferences.setInt("SELECT_COUPON_ID",0)
                                                appPreferences.setStr("SELECT_COUPON","")
                                                appPreferences.setStr("SELECT_OFFERS","")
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
                                        updateProductWithoutAddons(addonsProducts,holder.numberPicker, holder.addToBag,value, action)
                                    }
                                }
                            }
                        }
                    } else {
                        // Products that are not active or are disabled show their own message.
                        // String concatenation turns a null message into the text "null".
                        Toast(this@AllServiceProductsDetails).showCustomToast("" + allProductsArrayList[position].productMessage,this@AllServiceProductsDetails)
                    }
                } else {
                    // Values above the limit are clamped back to the limit, and a toast explains
                    // why. Nothing is written to the cart in this case.
                    if (value > appPreferences.getStr("Cart_Limit")!!.toInt()) {
                        holder.numberPicker.value = appPreferences.getStr("Cart_Limit")!!.toInt()
                        Toast(this@AllServiceProductsDetails).showCustomToast("Maximum limit exceed",this@AllServiceProductsDetails)
                    }
                }

                // Half a second after any picker change, the shop list is reloaded when type is 0,
                // so other rows and totals pick up the cart changes. The delay lets the cart
                // writes and dialogs above start first. The reload always runs, even if a dialog
                // is still open.
                Handler().postDelayed({
                    // Handler() binds to the calling thread's looper. runOnUiThread makes sure the
                    // reload touches views on the main thread either way.
                    runOnUiThread {
                        // STORE_ID must be set in preferences. A missing value throws when the
                        // delayed task runs, not when the picker fires.
                        if (type == 0) loadShopList(appPreferences.getInt("STORE_ID")!!)
                    }
                }, 500)
            }

            /******** Shop Status ********/
            if (allProductsArrayList[position].productDisable != null && allProductsArrayList[position].productDisable == 0) {
                if (allProductsArrayList[position].productStatus != null && allProductsArrayList[position].productStatus == 1) {
                    // Order matters. The check for "open but not available" must come before the
                    // plain "open" case, or an unavailable shop would show the cart controls. Any
                    // shopStatus other than 0 or 1 matches no case.
                    when {
                        shopStatus == 0 -> {
                            // INVISIBLE, not GONE, keeps the control's space, so closed and open
                            // rows have the same height.
                            holder.actionContainer.visibility = View.INVISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                        }
                        shopStatus == 1 && availableStatus != 1 -> {
                            holder.actionContainer.visibility = View.INVISIBLE
                            holder.closed_layout1.visibility = View.VISIBLE
                        }
                        shopStatus == 1 -> {
                            holder.actionContainer.visibility = View.VISIBLE
                            holder.closed_layout1.visibility = View.INVISIBLE
                        }
                    }

                    when {
                        // More than one variation always means the user must choose, so the
                        // customizable hint is shown. An empty list matches no case and keeps the
                        // previous hint state.
                        allProductsArrayList[position].priceVariation!!.size > 1 -> {
                            holder.customizable.visibility = View.VISIBLE
                        }
                        allProductsArrayList[position].priceVariation!!.size == 1-> {
                            // A single variation is customizable only if it has addons or beverage
                            // extras. Both lists must be non-null here.
                            if (allProductsArrayList[position].addonContent!!.isNotEmpty()) {
                                holder.customizable.visibility = View.VISIBLE
                            } else {
                                if (allProductsArrayList[position].beverageContent!!.isNotEmpty()) {
                                    holder.customizable.visibility = View.VISIBLE
                                } else {
                                    holder.customizable.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }

                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg, AvailableImageCallback(this,position,holder))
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
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    // Available products never show the unavailable message. This clears it on
                    // recycled holders.
                    holder.product_message.visibility = View.GONE
                } else if (allProductsArrayList[position].productStatus == 0) {
                    holder.actionContainer.visibility = View.INVISIBLE
                    holder.closed_layout1.visibility = View.VISIBLE
                    if (allProductsArrayList[position].productImage != null && allProductsArrayList[position].productImage != "") {
                        holder.productImg.visibility = View.VISIBLE
                        try {
                            Picasso.get().load(allProductsArrayList[position].productImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .resize(540, 540)
                                .into(holder.productImg,UnavailableImageCallback(this,position,holder))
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
                        holder.productImg.setImageResource(R.drawable.banner_loading)
                    }
                    // The message is only shown when present. An empty message leaves the view's
                    // previous visibility, so a recycled holder may still show an older message.
                    if (allProductsArrayList[position].productMessage != null && allProductsArrayList[position].productMessage != "") {
                        holder.product_message.text = allProductsArrayList[position].productMessage
                        holder.product_message.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Ids are positions, not product ids, so they are only stable while the list's order stays
         * the same.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }
    }






}
