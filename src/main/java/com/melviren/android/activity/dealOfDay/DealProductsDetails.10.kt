package com.melviren.android.activity.dealOfDay

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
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

class DealProductsDetails : AppCompatActivity() {


    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var appPreferences: AppPreferences? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var paramsfb : Bundle? = null
    private var logger: AppEventsLogger? = null


    /**
     * Adds a product without add-ons to the cart. With a single price variation it is added
     * directly; otherwise a bottom sheet lets the user pick a variation first.
     */
    private fun addProductWithoutAddons(allProducts: AllProducts, quantity: NumberPicker, addToBag: LinearLayout) {

        // Start from the add-to-bag state. The picker is shown again only once a cart write has
        // succeeded, so an abandoned variation sheet leaves the button in place.
        quantity.visibility = View.GONE
        addToBag.visibility = View.VISIBLE


        // The same bundle instance is reused for every event, so these keys overwrite the values
        // from the previous tap.
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("restaurant_name", allProducts.shopName.toString())
        paramsfb!!.putString("food_items", allProducts.productName.toString())
        // This event is sent when the button is tapped, before any variation is chosen. The
        // multi-variation path sends it again on confirm.
        logger!!.logEvent("click_add_item",paramsfb)
        mFirebaseAnalytics!!.logEvent("click_add_item",paramsfb)

        // With no price variations nothing is written to the cart, and the add-to-bag button stays
        // visible from the reset above.
        if (allProducts.priceVariation!=null && allProducts.priceVariation!!.isNotEmpty()){
            if (allProducts.priceVariation!!.size==1){


                // A non-zero result means a cart row already exists for this product, shop and
                // variation, so its quantity is raised instead of inserting a second row. The
                // trailing "0" must match the one passed to getRecipeQuantity and
                // cartPriceProduct, or the lookups will disagree about which rows belong to this
                // product.
                if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!=0){

                    // The label is the variation name and unit joined by a space, e.g. "500" and
                    // "g" give "500 g". It stays empty if either part or the product name is null.
                    var Product_variation_name: String =""
                    if (allProducts.priceVariation!![0].productVariationName != null){
                        if (allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            Product_variation_name = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        }
                    }


                    val productDetails = OrderProducts(allProducts.productId!!.toString(),
                        allProducts.category!!.categoryId.toString(),
                        allProducts.shopId!!.toString(),
                        allProducts.productName!!.toString(),
                        allProducts.priceVariation!![0].productPrice!!,
                        allProducts.priceVariation!![0].product_price_without_vat!!,
                        if (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity!= null) (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity!!.toInt() + 1).toString() else "1",
                        allProducts.priceVariation!![0].productVariationId!!.toString(),
                        Product_variation_name,
                        allProducts.service!!.serviceId.toString(),
                        "0",
                        "0",
                        "", "", "", "", "0","", "","","","0")


                    // The update is keyed by product id and variation id, so other variations of
                    // the same product keep their own rows.
                    orderProductDatabase!!.updateToCartPriceFile(productDetails, allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())

                }else{
                    var Product_variation_name: String =""
                    if (allProducts.priceVariation!![0].productVariationName != null){
                        if (allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                            Product_variation_name = allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        }
                    }


                    orderProductDatabase!!.addToCartFile(
                        OrderProducts(
                            allProducts.productId!!.toString(),
                            allProducts.category!!.categoryId!!.toString(),
                            allProducts.shopId!!.toString(),
                            allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!,
                            allProducts.priceVariation!![0].product_price_without_vat!!,
                            "1",
                            allProducts.priceVariation!![0].productVariationId!!.toString(),
                            Product_variation_name,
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
                        )
                    )
                }


                // The picker shows the total across all matching cart rows, so quantities are
                // summed rather than read from one row. Any row with a null quantity throws here.
                val cartDataProducts = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(),"0")!!
                var quantities = 0
                for (i in cartDataProducts.indices) {
                    quantities += cartDataProducts[i].noQuantity!!.toInt()
                }

                quantity.value = quantities

                // Called after the cart has changed and before the picker is shown.
                getOrderStatus()

                quantity.visibility = View.VISIBLE
                addToBag.visibility = View.GONE


            }else{
                // Clear any earlier selection so the confirm button below sees id 0 until a
                // variation is chosen in this sheet. Otherwise a choice left over from another
                // product would be added silently.
                appPreferences!!.setInt("Product_variation_id", 0)
                appPreferences!!.setStr("Product_variation_name", "")
                appPreferences!!.setFloat("Product_variation_amount", 0.0f)
                appPreferences!!.setFloat("Product_var_amount_without_tax", 0.0f)

                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layouts = inflater.inflate(R.layout.dialog_addon_layout, null)
                val sheetDialog = BottomSheetDialog(this)
                sheetDialog.setContentView(layouts)
                // The sheet can be cancelled by tapping outside or pressing back, as well as by
                // the close button.
                sheetDialog.setCancelable(true)
                sheetDialog.show()



                val veg_non = layouts.findViewById<AppCompatImageView>(R.id.veg_non)
                val product_name = layouts.findViewById<AppCompatTextView>(R.id.product_name)
                val view_more = layouts.findViewById<AppCompatTextView>(R.id.view_more)

                val close = layouts.findViewById<RoundedImageView>(R.id.close)

                close.setOnClickListener {
                    sheetDialog.setDismissWithAnimation(true)
                    sheetDialog.dismiss()
                }

                val product_description = layouts.findViewById<AppCompatTextView>(R.id.product_description)
                val variation_layout = layouts.findViewById<LinearLayout>(R.id.variation_layout)
                val variation_recyclerview = layouts.findViewById<RecyclerView>(R.id.variation_recyclerview)
                val addons_layout = layouts.findViewById<LinearLayout>(R.id.addons_layout)

                val beverage_layout = layouts.findViewById<LinearLayout>(R.id.beverage_layout)

                val addons_recyclerview = layouts.findViewById<RecyclerView>(R.id.addons_recyclerview)
                val beverage_recyclerview = layouts.findViewById<RecyclerView>(R.id.beverage_recyclerview)

                val selected_items = layouts.findViewById<View>(R.id.selected_items)
                val yes_btn = layouts.findViewById<AppCompatTextView>(R.id.yes_btn)


                // Add-ons and beverages are hidden because this sheet is used only for products
                // without add-ons.
                addons_layout.visibility = View.GONE

                beverage_layout.visibility = View.GONE
                beverage_recyclerview.visibility = View.GONE
                addons_recyclerview.visibility = View.GONE


                val shop_image = layouts.findViewById<RoundedImageView>(R.id.shop_image)

                if (allProducts.productType != null) {
                    if (allProducts.productType != null && allProducts.productType!!.toInt() == 0) {
                        veg_non.setImageResource(R.drawable.nonveg)
                    } else if (allProducts.productType != null && allProducts.productType!!.toInt() == 1) {
                        veg_non.setImageResource(R.drawable.veg)
                    }
                }
                if (allProducts.productName != null && allProducts.productName != "") {
                    // The name is shown only when non-empty; otherwise the view keeps its layout
                    // text.
                    product_name.text = allProducts.productName!!.capitalize()
                    // Selecting the text view is what lets a marquee-styled title scroll.
                    product_name.isSelected = true
                }
                if (allProducts.productDescription != null && allProducts.productDescription != "") {
                    product_description.visibility = View.VISIBLE
                    product_description.text = allProducts.productDescription!!.capitalize()
                } else {
                    product_description.visibility = View.GONE
                }

                // Hidden by default. When shown, its listener toggles the description between two
                // lines and unlimited lines.
                view_more.visibility = View.GONE
                view_more.setOnClickListener {
                    // Exactly 2 lines is treated as the collapsed state. Any other limit expands
                    // on the next tap.
                    if (product_description.maxLines == 2) {
                        product_description.maxLines = Integer.MAX_VALUE
                        view_more.text = "Hide"

                        view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    } else {
                        product_description.maxLines = 2
                        view_more.text = "Read More"
                        view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    }
                }


                if (allProducts.productImage != null && allProducts.productImage != "") {
                    shop_image.visibility = View.VISIBLE
                    try {
                        // Images are resized to 540 by 540 before display. The banner placeholder
                        // is used while loading and on error.
                        Picasso.get().load(allProducts.productImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(shop_image as ImageView, object : Callback {
                            override fun onSuccess() {}

                            // Falls back to the category image when the product image fails to load
                            override fun onError(e: Exception) {
                                // The category image is tried only when it is non-empty. If it
                                // also fails, the error drawable stays.
                                if (!allProducts.category!!.categoryImage.isNullOrEmpty()) {
                                    try {
                                        Picasso.get().load(allProducts.category!!.categoryImage).placeholder(R.drawable.banner_loading).error(R.drawable.banner_loading).resize(540, 540).into(shop_image as ImageView, object : Callback {
                                            override fun onSuccess() {}

                                            override fun onError(e: Exception) {}

                                        })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        })
                    } catch (illegalStateException: IllegalStateException) {
                        illegalStateException.printStackTrace()
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        illegalArgumentException.printStackTrace()
                    } catch (ioException: IOException) {
                        ioException.printStackTrace()
                    } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                        indexOutOfBoundsException.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Without a product image, the image view is removed from the layout rather
                    // than showing a placeholder.
                    shop_image.visibility = View.GONE

                }


                // Always true here, because this branch is reached only when the list is non-empty
                // and has more than one entry.
                if (allProducts.priceVariation!!.isNotEmpty()) {
                    variation_layout.visibility = View.VISIBLE
                    variation_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    // The adapter receives every variation for the user to choose from.
                    variation_recyclerview.adapter = VariationSlotAdapter(this, allProducts.priceVariation!!)
                    variation_recyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(variation_recyclerview)

                }else{
                    variation_layout.visibility = View.GONE
                }


                yes_btn.setOnClickListener {

                    // Id 0 means no variation has been chosen yet. The sheet then stays open and
                    // only the toast is shown.
                    if (appPreferences!!.getInt("Product_variation_id")!=0) {

                        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        paramsfb!!.putString("restaurant_name", allProducts.shopName.toString())
                        paramsfb!!.putString("food_items", allProducts.productName.toString())
                        logger!!.logEvent("click_add_item",paramsfb)
                        mFirebaseAnalytics!!.logEvent("click_add_item",paramsfb)


                        // Same existence check as the single-variation path, but the variation id,
                        // name and amounts come from the preferences written during selection
                        // instead of from priceVariation[0].
                        if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")!=0){

                            var Product_variation_name: String =""
                            if (appPreferences!!.getStr("Product_variation_name").toString()!= null){
                                Product_variation_name = appPreferences!!.getStr("Product_variation_name").toString()
                            }

                            orderProductDatabase!!.updateToCartPriceFile(
                                OrderProducts(
                                    allProducts.productId!!.toString(),
                                    allProducts.category!!.categoryId.toString(),
                                    allProducts.shopId!!.toString(),
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    if (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity != null) (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(),allProducts.shopId!!.toString(),"0").noQuantity!!.toInt() + 1).toString() else "1",
                                    appPreferences!!.getInt("Product_variation_id").toString(),
                                    Product_variation_name,
                                    allProducts.service!!.serviceId!!.toString(),
                                    "0",
                                    "0",
                                    "", "", "", "", "0","", "","","","0"), allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString())

                        }else{

                            var Product_variation_name: String =""
                            if (appPreferences!!.getStr("Product_variation_name").toString()!= null){
                                Product_variation_name = appPreferences!!.getStr("Product_variation_name").toString()
                            }

                            orderProductDatabase!!.addToCartFile(
                                OrderProducts(
                                    allProducts.productId!!.toString(),
                                    allProducts.category!!.categoryId.toString(),
                                    allProducts.shopId!!.toString(),
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    "1",
                                    appPreferences!!.getInt("Product_variation_id").toString(),
                                    Product_variation_name,
                                    allProducts.service!!.serviceId!!.toString(),
                                    "0",
                                    "0",
                                    "", "", "", "", "0","", "","","","0"))

                        }


                        // The cart is re-read after the write so the picker reflects the stored
                        // total, not just this tap.
                        val cartDataProducts = orderProductDatabase!!.cartPriceProduct(allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
                        var quanties = 0
                        for(i in cartDataProducts.indices){
                            quanties += cartDataProducts[i].noQuantity!!.toInt()
                        }

                        quantity.value = quanties

                        getOrderStatus()

                        quantity.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE

                        // The sheet is dismissed only after a successful add. Closing it any other
                        // way leaves the cart unchanged.
                        sheetDialog.setDismissWithAnimation(true)
                        sheetDialog.dismiss()

                    }else{
                        showCustomToast(Toast(this), "Please select variation", this)
                    }


                }

            }
        }

    }
}
