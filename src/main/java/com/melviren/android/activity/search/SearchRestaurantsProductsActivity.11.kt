package com.melviren.android.activity.search

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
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
import com.travijuu.numberpicker.library.NumberPicker

import java.io.IOException

class SearchRestaurantsProductsActivity : AppCompatActivity() {

    private var activity: String = ""
    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var logger: AppEventsLogger? = null
    private var paramsfb: Bundle? = null

    // Adds the product to the bag directly when it has a single variation,
    // otherwise opens the variation bottom sheet.
    private fun addProductWithoutAddons(
        allProducts: AllProducts,
        numberPicker: NumberPicker,
        addToBag: LinearLayout
    ) {
        // The picker is hidden and Add to Bag shown first, so if the multi-variation sheet is
        // closed without proceeding, the row stays in its not-added state.
        numberPicker.visibility = View.GONE
        addToBag.visibility = View.VISIBLE
        // Facebook analytics to track the add to cart
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        // shopName is force-unwrapped here, while productName goes into a template, so a null
        // product name is logged as the text "null".
        paramsfb!!.putString("restaurant_name", allProducts.shopName!!.toString())
        paramsfb!!.putString("food_items", "${allProducts.productName}")
        logger!!.logEvent("click_add_item", paramsfb)
        mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)

        // An absent or empty priceVariation list does nothing past the analytics logging, and the
        // picker stays hidden with Add to Bag showing.
        if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
            if (allProducts.priceVariation!!.size == 1) {
                // A non-zero result means a row already exists for this product, shop and
                // variation with "0" in the last key, so the quantity is increased instead of a
                // duplicate row being inserted.
                if (orderProductDatabase!!.recipePricePresent(
                        "${allProducts.productId!!}",
                        "${allProducts.shopId!!}",
                        "${allProducts.priceVariation!![0].productVariationId!!}",
                        "0"
                    ) != 0
                ) {
                    orderProductDatabase!!.updateToCartPriceFile(
                        OrderProducts(
                            "${allProducts.productId!!}",
                            "${allProducts.category!!.categoryId}",
                            "${allProducts.shopId!!}",
                            allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!.toFloat(),
                            allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                            ((if (orderProductDatabase!!.getRecipeQuantity(
                                    "${allProducts.productId!!}",
                                    "${allProducts.shopId!!}",
                                    "0"
                                ).noQuantity != null
                            ) orderProductDatabase!!.getRecipeQuantity(
                                "${allProducts.productId!!}",
                                "${allProducts.shopId!!}",
                                "0"
                            ).noQuantity!!.toInt()
                            else 0) + 1).toString(),
                            "${allProducts.priceVariation!![0].productVariationId!!}",
                            if (allProducts.priceVariation!![0].productVariationName != null
                                && allProducts.priceVariation!![0].productVariationUnitName != null
                                && allProducts.productName != null
                            )
                                "${allProducts.priceVariation!![0].productVariationName} " +
                                        allProducts.priceVariation!![0].productVariationUnitName else "",
                            "${allProducts.service!!.serviceId}",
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
                            "", "0"
                        ), "${allProducts.productId!!}", "${allProducts.priceVariation!![0].productVariationId!!}"
                    )
                } else {
                    orderProductDatabase!!.addToCartFile(
                        OrderProducts(
                            "${allProducts.productId!!}",
                            "${allProducts.category!!.categoryId}",
                            "${allProducts.shopId!!}",
                            allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!.toFloat(),
                            allProducts.priceVariation!![0].product_price_without_vat!!.toFloat(),
                            "1",
                            "${allProducts.priceVariation!![0].productVariationId!!}",
                            if (allProducts.priceVariation!![0].productVariationName != null
                                && allProducts.priceVariation!![0].productVariationUnitName != null
                                && allProducts.productName != null
                            )
                                "${allProducts.priceVariation!![0].productVariationName} " +
                                        allProducts.priceVariation!![0].productVariationUnitName else "",
                            "${allProducts.service!!.serviceId}",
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
                            "", "0"
                        )
                    )
                }
                // The list is force-unwrapped, so a null result here throws instead of leaving the
                // picker at its old value.
                val itemAddedCount = orderProductDatabase!!.cartPriceProduct(
                    "${allProducts.productId!!}",
                    "${allProducts.priceVariation!![0].productVariationId!!}", "0"
                )!!
                // The picker shows the total over every matching cart row, not only the row just
                // changed; for example, rows of 1 and 2 show 3.
                var detailcartlength = 0
                for (element in itemAddedCount) {
                    detailcartlength += element.noQuantity!!.toInt()
                }
                numberPicker.value = detailcartlength
                // getOrderStatus runs after the database write so it sees the new quantity.
                getOrderStatus()
                numberPicker.visibility = View.VISIBLE
                addToBag.visibility = View.GONE
            } else {
                // The four preferences are reset before the sheet opens so a variation picked for
                // an earlier product cannot be added here; a variation id of 0 means none has been
                // chosen and is what the proceed button checks.
                appPreferences!!.setInt("Product_variation_id",0)
                appPreferences!!.setStr("Product_variation_name", "")
                appPreferences!!.setFloat("Product_variation_amount",0.0f)
                appPreferences!!.setFloat("Product_var_amount_without_tax",0.0f)
                val factory = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = factory.inflate(R.layout.dialog_addon_layout, null)
                val dialog = BottomSheetDialog(this@SearchRestaurantsProductsActivity)
                dialog.setContentView(view)
                dialog.setCancelable(true)
                dialog.show()

                val vegNon = view.findViewById<AppCompatImageView>(R.id.veg_non)
                val productName = view.findViewById<AppCompatTextView>(R.id.product_name)
                val viewMore = view.findViewById<AppCompatTextView>(R.id.view_more)
                val closeBtn = view.findViewById<RoundedImageView>(R.id.close)
                closeBtn.setOnClickListener {
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
                val productDescription = view.findViewById<AppCompatTextView>(R.id.product_description)
                val variationLayout = view.findViewById<LinearLayout>(R.id.variation_layout)
                val variationRecyclerview = view.findViewById<RecyclerView>(R.id.variation_recyclerview)
                val addonsLayout = view.findViewById<LinearLayout>(R.id.addons_layout)
                val beverageLayout = view.findViewById<LinearLayout>(R.id.beverage_layout)
                val addonsRecyclerview = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
                val beverageRecyclerview = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
                view.findViewById<View>(R.id.selected_items)
                val proceedBtn = view.findViewById<AppCompatTextView>(R.id.yes_btn)

                addonsLayout.visibility = View.GONE
                beverageLayout.visibility = View.GONE
                addonsRecyclerview.visibility = View.GONE
                beverageRecyclerview.visibility = View.GONE

                val shopImage = view.findViewById<RoundedImageView>(R.id.shop_image)

                //Product Category
                if (allProducts.productType != null) {
                    // The outer check already rules out null, so the product type picks an icon
                    // only when it is 0 (non-veg) or 1 (veg); any other value leaves the icon from
                    // the layout.
                    if (allProducts.productType == null || allProducts.productType!! == 0)
                    {
                        vegNon.setImageResource(R.drawable.nonveg)
                    } else if (allProducts.productType != null && allProducts.productType!! == 1) {
                        vegNon.setImageResource(R.drawable.veg)
                    }
                }
                //Product Name
                if (allProducts.productName != null && allProducts.productName != "") {
                    // isSelected is set so that a marquee-style name can scroll when it is too
                    // long.
                    productName.text =  allProducts.productName!!.capitalize()
                    productName.isSelected = true
                }

                //To handle the product description with the view more option
                if (allProducts.productDescription != null && allProducts.productDescription != "") {
                    productDescription.visibility = View.VISIBLE
                    productDescription.text =allProducts
                        .productDescription!!.capitalize()

                } else {
                    productDescription.visibility = View.GONE
                }

                //Hide the view more text
                viewMore.visibility = View.GONE

                viewMore.setOnClickListener {
                    //here we are increase max lines of textview .
                    if (productDescription.maxLines == 2) {
                        productDescription.maxLines = Integer.MAX_VALUE
                        viewMore.text = "Hide"
                        viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        //here we are decreasing max lines of textview .
                        productDescription.maxLines = 2
                        viewMore.text = "Read More"
                        viewMore.paintFlags = viewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }

                //Product Image
                if (allProducts.productImage != null && allProducts.productImage != "") {
                    shopImage.visibility = View.VISIBLE
                    // Errors while loading the image are printed and otherwise ignored, so a
                    // failed load leaves the placeholder or the error drawable and does not close
                    // the sheet.
                    try {
                        Glide.with(this)
                            .load("${allProducts.productImage}")
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .into(shopImage)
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

                //Product Variation Values
                if (allProducts.priceVariation!!.isNotEmpty()) {
                    variationLayout!!.visibility = View.VISIBLE
                    variationRecyclerview.layoutManager = LinearLayoutManager(
                        this@SearchRestaurantsProductsActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    variationRecyclerview.adapter =
                        VariationSlotAdapter(
                            this@SearchRestaurantsProductsActivity,
                            allProducts.priceVariation!!
                        )
                    // Nested scrolling is turned off so that the list scrolls together with the
                    // bottom sheet rather than on its own.
                    variationRecyclerview.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(variationRecyclerview)
                } else {
                    variationLayout!!.visibility = View.GONE
                }
                //Add to Bag
                proceedBtn.setOnClickListener {
                    // Zero is the reset value written when the sheet opened, so the toast shows
                    // until VariationSlotAdapter stores a real selection.
                    if (appPreferences!!.getInt("Product_variation_id") != 0) {
                        if (orderProductDatabase!!.recipePricePresent(
                                "${allProducts.productId!!}",
                                "${allProducts.shopId!!}",
                                "${appPreferences!!.getInt("Product_variation_id")}",
                                "0"
                            ) != 0
                        ) {
                            orderProductDatabase!!.updateToCartPriceFile(
                                OrderProducts(
                                    "${allProducts.productId!!}",
                                    "${allProducts.category!!.categoryId}",
                                    "${allProducts.shopId!!}",
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    ((if (orderProductDatabase!!.getRecipeQuantity(
                                            "${allProducts.productId!!}",
                                            "${allProducts.shopId!!}",
                                            "0"
                                        ).noQuantity != null
                                    ) orderProductDatabase!!.getRecipeQuantity(
                                        "${allProducts.productId!!}",
                                        "${allProducts.shopId!!}",
                                        "0"
                                    ).noQuantity!!.toInt()
                                    else 0) + 1).toString(),
                                    "${appPreferences!!.getInt("Product_variation_id")}",
                                    if ("${appPreferences!!.getStr("Product_variation_name")}" != null)
                                        "${appPreferences!!.getStr("Product_variation_name")}" else "",
                                    "${allProducts.service!!.serviceId!!}",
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
                                    "", "0"
                                ),
                                "${allProducts.productId!!}",
                                "${appPreferences!!.getInt("Product_variation_id")}"
                            )

                        } else {
                            orderProductDatabase!!.addToCartFile(
                                OrderProducts(
                                    "${allProducts.productId!!}",
                                    "${allProducts.category!!.categoryId}",
                                    "${allProducts.shopId!!}",
                                    allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,
                                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                    "1",
                                    "${appPreferences!!.getInt("Product_variation_id")}",
                                    if ("${appPreferences!!.getStr("Product_variation_name")}" != null)
                                        "${appPreferences!!.getStr("Product_variation_name")}" else "",
                                    "${allProducts.service!!.serviceId!!}",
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
                                    "", "0"
                                )
                            )
                        }
                        val addnItemAddedCount = orderProductDatabase!!.cartPriceProduct(
                            "${allProducts.productId!!}",
                            "${appPreferences!!.getInt("Product_variation_id")}", "0"
                        )!!
                        var addndetailcartlength = 0
                        for (element in addnItemAddedCount) {
                            addndetailcartlength += element.noQuantity!!.toInt()
                        }
                        numberPicker.value = addndetailcartlength
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                        // The sheet closes only after a successful add; with no variation chosen
                        // it stays open and shows the toast.
                        dialog.setDismissWithAnimation(true)
                        dialog.dismiss()
                    } else {
                        showCustomToast(
                            Toast(this@SearchRestaurantsProductsActivity),
                            "Please select variation",
                            this@SearchRestaurantsProductsActivity
                        )
                    }
                }
            }
        }
    }

}
