package com.melviren.android.activity.preorder

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

class AllPreOrderProductDetails : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null


/**
 * Adds a product with a single price variation straight to the cart; with several variations
 * it opens a bottom sheet where the user picks one before it is added.
 */
private fun addProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
    // Sums the stored quantities of every cart row for this product and its first price variation,
    // so the picker shows the total already in the bag before anything is added.
    var  cartPriceProduct=orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!!
    var quantity=0
    for (j in cartPriceProduct.indices) {
        quantity= quantity+ cartPriceProduct[j].noQuantity!!.toInt()

    }
    numberPicker.value= quantity
    getOrderStatus()
    // The picker and the "add to bag" button are never visible together: a quantity of zero shows
    // only the button, and any positive quantity shows only the picker.
    if (quantity==0){
        numberPicker.visibility=View.GONE
        addToBag.visibility=View.VISIBLE
    }
    else{
        numberPicker.visibility=View.VISIBLE
        addToBag.visibility=View.GONE
    }
    if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
        // With exactly one variation there is nothing to choose, so the item goes straight to the
        // cart. With two or more, the bottom sheet in the else branch asks for a choice first.
        if (allProducts.priceVariation!!.size==1){
            // A non-zero result means a cart row already exists for this product, shop and
            // variation. That row is updated with one more unit instead of a second row being
            // added.
            if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!=0) {
                var productVariationWeight = ""
                if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null) {
                    if (allProducts.productName != null) {
                        productVariationWeight = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                }

                // The quantity is read by product and shop, not by variation, and then raised by
                // one. For example, a stored "2" becomes "3", and a missing quantity counts as 0
                // and becomes "1".
                val products = OrderProducts(

                    allProducts.productId!!.toString(),
                    "0",
                    allProducts.shopId!!.toString(),
                    allProducts.productName!!.toString(),
                    allProducts.priceVariation!![0].productPrice!!,
                    allProducts.priceVariation!![0].product_price_without_vat!!, ((orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity?.toInt() ?: 0) + 1).toString(),
                    allProducts.priceVariation!![0].productVariationId!!.toString() ,
                    productVariationWeight,
                    allProducts.service!!.serviceId.toString(),
                    allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"

                )

                orderProductDatabase!!.updateToCartPriceFile(products,allProducts.productId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString())


            }
            else {
                var productVariationWeight = ""
                if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null) {
                    if (allProducts.productName != null) {
                        productVariationWeight = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                }
                // This is the first row for this variation, so it starts at quantity "1".
                orderProductDatabase!!.addToCartFile(
                    OrderProducts(
                        allProducts.productId!!.toString(), "0",allProducts.shopId!!
                            .toString(),
                        allProducts.productName!!.toString(),
                        allProducts.priceVariation!![0].productPrice!!,
                        allProducts.priceVariation!![0].product_price_without_vat!!,"1",
                        allProducts.priceVariation!![0].productVariationId!!.toString(),productVariationWeight,allProducts.service!!.serviceId.toString(),
                        allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"
                    ))


            }
            // The cart is read again after the write so the picker shows the stored total rather
            // than a locally computed one.
            cartPriceProduct=orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!!
            quantity = 0
            for (j in cartPriceProduct.indices) {
                quantity= quantity+ cartPriceProduct[j].noQuantity!!.toInt()

            }
            numberPicker.value= quantity

            getOrderStatus()
            if (quantity==0){
                numberPicker.visibility=View.GONE
                addToBag.visibility=View.VISIBLE
            }
            else{
                numberPicker.visibility=View.VISIBLE
                addToBag.visibility=View.GONE
            }

        }
        else{
            // These keys are cleared before the sheet opens. The yes button treats variation id 0
            // as "nothing selected", so a choice left from an earlier sheet cannot be reused by
            // accident.
            appPreferences!!.setInt("Product_variation_id",0)
            appPreferences!!.setStr("Product_variation_name","")
            appPreferences!!.setFloat("Product_variation_amount",0F)
            appPreferences!!.setFloat("Product_var_amount_without_tax",0F)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.dialog_addon_layout, null)
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(view)
            dialog.setCancelable(true)
            dialog.show()
            val vegNon=view.findViewById<AppCompatImageView>(R.id.veg_non)
            val productNameValue=view.findViewById<AppCompatTextView>(R.id.product_name)
            val viewMore=view.findViewById<AppCompatTextView>(R.id.view_more)
            val close=view.findViewById<RoundedImageView>(R.id.close)
            close.setOnClickListener{
                dialog.setDismissWithAnimation(true)
                dialog.dismiss()
            }

            val productDescription=view.findViewById<AppCompatTextView>(R.id.product_description)
            val variationLayout=view.findViewById<LinearLayout>(R.id.variation_layout)
            val variationRecycler=view.findViewById<RecyclerView>(R.id.variation_recyclerview)
            val addonsLayout=view.findViewById<LinearLayout>(R.id.addons_layout)
            val beverageLayout=view.findViewById<LinearLayout>(R.id.beverage_layout)
            val addonsRecycler=view.findViewById<RecyclerView>(R.id.addons_recyclerview)
            val beverageRecycler=view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
            val selectedItems=view.findViewById<View>(R.id.selected_items)
            val yesBtn=view.findViewById<AppCompatTextView>(R.id.yes_btn)
            // This sheet only offers price variations, so the addon and beverage sections stay
            // hidden.
            addonsLayout.visibility=View.GONE
            beverageLayout.visibility=View.GONE
            addonsRecycler.visibility=View.GONE
            beverageRecycler.visibility=View.GONE
            val shopImage=view.findViewById<RoundedImageView>(R.id.shop_image)
            // A product type of 0 shows the non-veg icon and 1 shows the veg icon. Any other
            // value, or null, leaves the layout's default image.
            if (allProducts.productType!=null){
                if (allProducts.productType == 0){
                    vegNon.setImageResource(com.melviren.android.R.drawable.nonveg)
                }
                else if (allProducts.productType == 1){
                    vegNon.setImageResource(com.melviren.android.R.drawable.veg)
                }
            }
            if (allProducts.productName!=null && allProducts.productName!="") {
                productNameValue.text = allProducts.productName!!.capitalize()
                productNameValue.isSelected = true
            }
            if (allProducts.productDescription!=null && allProducts.productDescription!=""){
                productDescription.visibility=View.VISIBLE
                productDescription.text=allProducts.productDescription
            }
            else{
                productDescription.visibility=View.GONE
            }
            // The "view more" toggle starts hidden.
            viewMore.visibility=View.GONE


            viewMore.setOnClickListener {
                // The current state is read from maxLines. Exactly 2 means collapsed, so the
                // description expands to unlimited lines; any other value collapses it back to 2.
                if (productDescription.maxLines == 2) {
                    productDescription.maxLines = Integer.MAX_VALUE
                    viewMore.text = "Hide"

                    viewMore.setPaintFlags(viewMore.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                } else {
                    productDescription.maxLines = 2
                    viewMore.text = "Read More"
                    viewMore.setPaintFlags(viewMore.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

                }
            }
            if (allProducts.productImage!=null && allProducts.productImage!=""){
                try {
                    shopImage.visibility=View.VISIBLE
                    // The image is resized to 540×540 before display. The same drawable is used as
                    // both the placeholder and the error image, so a failed load still shows a
                    // filled frame.
                    Picasso.get()
                        .load(allProducts.productImage)
                        .placeholder(R.drawable.banner_loading)
                        .error(R.drawable.banner_loading)
                        .resize(540, 540)
                        .into(
                            shopImage,
                            object : Callback {
                                override fun onSuccess() {

                                }

                                override fun onError(e: java.lang.Exception?) {

                                }
                            })



                }  catch (e: IllegalStateException) {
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
            }
            else{
                shopImage.visibility=View.GONE
            }


            // Every variation, including the first, is listed here for the user to pick from.
            if (allProducts.priceVariation!!.isNotEmpty() == true) {
                variationLayout.visibility = View.VISIBLE
                variationRecycler.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
                variationRecycler.adapter = VariationSlotAdapter(this,allProducts.priceVariation!!)
                variationRecycler.isNestedScrollingEnabled=false
                ApiUtils.loadAnimation(variationRecycler)
            } else {
                variationLayout.visibility = View.GONE
            }


            yesBtn.setOnClickListener {
                // An id of 0 means no variation has been picked since the reset above. In that
                // case nothing is written and the toast below asks for a selection.
                if (appPreferences!!.getInt("Product_variation_id") != 0) {
                    // This follows the same rule as the single-variation path, but keyed on the
                    // chosen variation id: an existing row gets one more unit, otherwise a new row
                    // is added.
                    if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!=0) {
                        var productVariationWeight = ""
                        if (appPreferences!!.getStr("Product_variation_name")
                                .toString() != null
                        ) {
                            productVariationWeight = appPreferences!!.getStr("Product_variation_name")
                                .toString()
                        }

                        // The price, the price without VAT and the weight label come from the
                        // stored selection rather than from priceVariation[0], so the chosen
                        // variation is what gets charged.
                        val products = OrderProducts(

                            allProducts.productId!!.toString(),
                            "0",
                            allProducts.shopId!!.toString(),
                            allProducts.productName!!.toString(),
                            appPreferences!!.getFloat("Product_variation_amount")!!,
                            appPreferences!!.getFloat("Product_var_amount_without_tax")!!, ((orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity?.toInt() ?: 0) + 1).toString(),
                            appPreferences!!.getInt("Product_variation_id").toString(),
                            productVariationWeight,
                            allProducts.service!!.serviceId!!.toString(),
                            allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"

                        )

                        orderProductDatabase!!.updateToCartPriceFile(products,allProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString())


                    }
                    else {
                        var productVariationWeight = ""
                        if (appPreferences!!.getStr("Product_variation_name")
                                .toString() != null
                        ) {
                            productVariationWeight = appPreferences!!.getStr("Product_variation_name")
                                .toString()
                        }
                        orderProductDatabase!!.addToCartFile(
                            OrderProducts(
                                allProducts.productId!!.toString(),
                                "0",
                                allProducts.shopId!!.toString(),
                                allProducts.productName!!.toString(),
                                appPreferences!!.getFloat("Product_variation_amount")!!,
                                appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                "1",
                                appPreferences!!.getInt("Product_variation_id").toString(),
                                productVariationWeight,
                                allProducts.service!!.serviceId!!.toString(),
                                allProducts.preorderShopId!!.toString(),"0","","","","","0","","","","","0"
                            )
                        )
                    }
                    // The cart is read again for the chosen variation, so the picker reflects that
                    // variation's stored total, not the first variation's.
                    var  cartPriceProduct=orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
                    var  quantity=0
                    for (j in cartPriceProduct.indices) {

                        quantity= quantity+ cartPriceProduct[j].noQuantity!!.toInt()
                    }
                    numberPicker.value= quantity
                    Log.e("number_picker2","$quantity")
                    getOrderStatus()
                    if (quantity==0){
                        numberPicker.visibility=View.GONE
                        addToBag.visibility=View.VISIBLE
                    }
                    else{
                        numberPicker.visibility=View.VISIBLE
                        addToBag.visibility=View.GONE
                    }
                    // The sheet closes only after a successful add. Without a selection it stays
                    // open behind the toast.
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
                else {

                    showCustomToast(
                        Toast(this@AllPreOrderProductDetails),
                        "Please select variation",
                        this@AllPreOrderProductDetails
                    )
                }
            }

        }

    }

}
}
