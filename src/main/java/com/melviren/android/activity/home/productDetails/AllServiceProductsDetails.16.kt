package com.melviren.android.activity.home.productDetails

import android.content.Context
import android.graphics.Paint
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
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException

class AllServiceProductsDetails : AppCompatActivity() {
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    var appPreferences: AppPreferences? = null

    /**
     * Adds one unit of a product that has no addon choices. With exactly one price variation it
     * goes straight to the cart; with several it opens a bottom sheet so the user picks one first.
     * With a null or empty variation list nothing is added, yet the number picker is hidden and
     * the add-to-bag button shown.
     */
    private fun addProductWithoutAddons(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        numberPicker.visibility = View.GONE
        addToBag.visibility = View.VISIBLE
        if (allProducts.priceVariation != null && allProducts.priceVariation!!.isNotEmpty()) {
            if (allProducts.priceVariation!!.size == 1) {
                // A non-zero result means this product, shop and variation are already in the
                // cart, so the row is updated rather than a second row inserted. The final "0"
                // argument is passed the same way to every cart lookup here.
                if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString(), "0") != 0) {
                    // The variation label is built only when name, unit name and product name are
                    // all present; otherwise an empty label is stored.
                    var variationName = ""
                    if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                        variationName = allProducts.priceVariation!![0].productVariationName.toString() + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                    // The new quantity is the stored quantity plus one, for example a stored "2"
                    // becomes "3"; a null stored quantity counts as 0, so the row becomes "1". The
                    // trailing fixed "0" and "" values are passed the same way as in the insert
                    // below.
                    orderProductDatabase!!.updateToCartPriceFile(
                        OrderProducts(allProducts.productId!!.toString(),
                        allProducts.category!!.categoryId.toString(),
                        allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!,allProducts.priceVariation!![0].product_price_without_vat!!,((if (orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0").noQuantity != null
                                ) orderProductDatabase!!.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), "0").noQuantity!!.toInt() else 0) + 1).toString(),
                                allProducts.priceVariation!![0].productVariationId!!.toString(),variationName,allProducts.service!!.serviceId.toString(),"0","0","","","","","0","","","","","0"),allProducts.productId!!.toString(), allProducts.priceVariation!![0].productVariationId!!.toString())
                } else {
                    var variationName = ""
                    if (allProducts.priceVariation!![0].productVariationName != null && allProducts.priceVariation!![0].productVariationUnitName != null && allProducts.productName != null) {
                        variationName = allProducts.priceVariation!![0].productVariationName.toString() + " " + allProducts.priceVariation!![0].productVariationUnitName
                    }
                    // A first-time add always stores a quantity of "1".
                    orderProductDatabase!!.addToCartFile(
                        OrderProducts(allProducts.productId!!.toString(),
                        allProducts.category!!.categoryId!!.toString(),
                        allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                            allProducts.priceVariation!![0].productPrice!!,allProducts.priceVariation!![0].product_price_without_vat!!,
                        "1",allProducts.priceVariation!![0].productVariationId!!.toString(),variationName,
                        allProducts.service!!.serviceId.toString(),"0","0","","","","","0","","","","","0"))
                }
                // Reads back every cart row for this product and variation so the picker shows the
                // real stored total rather than a locally counted value.
                val noQuantity = orderProductDatabase!!.cartPriceProduct(
                    allProducts.productId!!.toString(),
                    allProducts.priceVariation!![0].productVariationId!!.toString(),"0"
                )

                // The rows are summed, for example rows of "2" and "1" give 3. A quantity that is
                // not a whole number makes parseInt throw.
                var productQuantity = 0
                for (i in 0 until noQuantity!!.size) {
                    productQuantity += Integer.parseInt(noQuantity[i].noQuantity!!)
                }
                numberPicker.value = productQuantity
                // Once the item is in the cart, the picker replaces the add-to-bag button.
                getOrderStatus()
                numberPicker.visibility = View.VISIBLE
                addToBag.visibility = View.GONE
            } else {
                // Several variations: the user picks one in a bottom sheet before adding to the cart
                appPreferences!!.setInt("Product_variation_id", 0)
                appPreferences!!.setStr("Product_variation_name", "")
                appPreferences!!.setFloat("Product_variation_amount", 0.0f)
                appPreferences!!.setFloat("Product_var_amount_without_tax", 0.0f)
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView = inflater.inflate(R.layout.dialog_addon_layout, null)

                // The sheet can be dismissed by the user at any time; nothing is written to the
                // cart unless Yes is pressed with a variation chosen.
                val dialog = BottomSheetDialog(this@AllServiceProductsDetails)
                dialog.setContentView(dialogView)
                dialog.setCancelable(true)
                dialog.show()
                val ivVegNonVeg: AppCompatImageView = dialogView.findViewById(R.id.veg_non)
                val productName: AppCompatTextView = dialogView.findViewById(R.id.product_name)
                val tvViewMore: AppCompatTextView = dialogView.findViewById(R.id.view_more)
                val tvProductDesc: AppCompatTextView = dialogView.findViewById(R.id.product_description)
                val tvCancel: RoundedImageView = dialogView.findViewById(R.id.close)
                tvCancel.setOnClickListener {
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
                val llVariationLayout: LinearLayout = dialogView.findViewById(R.id.variation_layout)
                val rcVariation: RecyclerView = dialogView.findViewById(R.id.variation_recyclerview)
                val llAddons: LinearLayout = dialogView.findViewById(R.id.addons_layout)
                val llBeverageLayout: LinearLayout = dialogView.findViewById(R.id.beverage_layout)
                val rcAddons: RecyclerView = dialogView.findViewById(R.id.addons_recyclerview)
                val rcBeverage: RecyclerView = dialogView.findViewById(R.id.beverage_recyclerview)
                val tvYesBtn: AppCompatTextView = dialogView.findViewById(R.id.yes_btn)
                // This dialog only offers a variation choice, so the addon and beverage sections
                // are always hidden.
                llAddons.visibility = View.GONE
                llBeverageLayout.visibility = View.GONE
                rcAddons.visibility = View.GONE
                rcBeverage.visibility = View.GONE
                val ivProductImage: RoundedImageView = dialogView.findViewById(R.id.shop_image)
                // A productType of 0 shows the non-veg icon and 1 shows the veg icon; any other
                // value or null leaves the layout's default image.
                if (allProducts.productType != null && allProducts.productType == 0) {
                    ivVegNonVeg.setImageResource(R.drawable.nonveg)
                } else if (allProducts.productType != null && allProducts.productType == 1) {
                    ivVegNonVeg.setImageResource(R.drawable.veg)
                }
                if (allProducts.productName != null && allProducts.productName != "") {
                    productName.text = allProducts.productName!!.capitalize()
                    productName.isSelected = true
                }
                if (allProducts.productDescription != null && allProducts.productDescription != "") {
                    tvProductDesc.visibility = View.VISIBLE
                    tvProductDesc.text = allProducts.productDescription
                } else {
                    tvViewMore.visibility = View.GONE
                    tvProductDesc.visibility = View.GONE
                }
                // This hides Read More even when a description exists, so the expand toggle below
                // never becomes reachable in this dialog.
                tvViewMore.visibility = View.GONE
                tvViewMore.setOnClickListener {
                    // A maxLines of exactly 2 counts as collapsed; any other value is treated as
                    // expanded.
                    if (tvProductDesc.maxLines == 2) {
                        tvProductDesc.maxLines = Integer.MAX_VALUE
                        tvViewMore.text = "Hide"
                        tvViewMore.paintFlags = tvViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        tvProductDesc.maxLines = 2
                        tvViewMore.text = "Read More"
                        tvViewMore.paintFlags = tvViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                }
                if (allProducts.productImage != null && allProducts.productImage != "") {
                    ivProductImage.visibility = View.VISIBLE
                    try {
                        // A load failure is only logged, and the error drawable is shown in place
                        // of the image.
                        Picasso.get()
                            .load(allProducts.productImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .resize(540,540)
                            .into(ivProductImage, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception?) {
                                    e?.printStackTrace()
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
                    ivProductImage.visibility = View.GONE
                }
                // This branch is only reached with two or more variations, so the else side does
                // not run from here.
                if (allProducts.priceVariation!!.isNotEmpty()) {
                    llVariationLayout.visibility = View.VISIBLE
                    rcVariation.layoutManager = LinearLayoutManager(this@AllServiceProductsDetails, LinearLayoutManager.VERTICAL, false)
                    // VariationSlotAdapter is expected to write the chosen variation's id, name
                    // and both prices into the shared preferences that the Yes button reads.
                    val allVariation = VariationSlotAdapter(this@AllServiceProductsDetails, allProducts.priceVariation!!)
                    rcVariation.adapter = allVariation
                    rcVariation.isNestedScrollingEnabled = false
                    allVariation.notifyDataSetChanged()
                    ApiUtils.loadAnimation(rcVariation)
                } else {
                    llVariationLayout.visibility = View.GONE
                }
                tvYesBtn.setOnClickListener {
                    // A variation id of 0 means no variation was picked, because the reset above
                    // sets it to 0.
                    if (appPreferences!!.getInt("Product_variation_id") != 0) {
                        // This is the same update-or-insert rule as the single-variation path,
                        // keyed by the variation id picked in the sheet.
                        if (orderProductDatabase!!.recipePricePresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(), "0") != 0) {
                            var variationName = ""
                            // toString() never returns null, so this condition always holds and
                            // the stored name is always used.
                            if (appPreferences!!.getStr("Product_variation_name").toString() != null) {
                                variationName = appPreferences!!.getStr("Product_variation_name").toString()
                            }
                            // The prices come from the selected variation as stored in
                            // preferences, not from the product object. The quantity is the stored
                            // quantity plus one, as in the single-variation path.
                            orderProductDatabase!!.updateToCartPriceFile(
                                OrderProducts(allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                ((if (orderProductDatabase!!.getRecipeQuantity(
                                        allProducts.productId!!.toString(),
                                        allProducts.shopId!!.toString(),"0"
                                    ).noQuantity != null
                                ) orderProductDatabase!!.getRecipeQuantity(
                                    allProducts.productId!!.toString(),
                                    allProducts.shopId!!.toString(),"0"
                                ).noQuantity!!.toInt() else 0) + 1).toString(),
                                    appPreferences!!.getInt("Product_variation_id").toString(),variationName,allProducts.service!!.serviceId!!.toString(),"0","0","","","","","0","","","","","0"),allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString())
                        } else {
                            var variationName = ""
                            if (appPreferences!!.getStr("Product_variation_name").toString() != null) {
                                variationName = appPreferences!!.getStr("Product_variation_name").toString()
                            }
                            orderProductDatabase!!.addToCartFile(
                                OrderProducts(allProducts.productId!!.toString(),
                                allProducts.category!!.categoryId.toString(),
                                allProducts.shopId!!.toString(),allProducts.productName!!.toString(),
                                    appPreferences!!.getFloat("Product_variation_amount")!!,appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                                "1",appPreferences!!.getInt("Product_variation_id").toString(),variationName,
                                allProducts.service!!.serviceId!!.toString(),"0","0","","","","","0","","","","","0"))
                        }
                        // The picker total is read back from the cart for the chosen variation, as
                        // in the single-variation path.
                        val noQuantity = orderProductDatabase!!.cartPriceProduct(
                            allProducts.productId!!.toString(),
                            appPreferences!!.getInt("Product_variation_id").toString(),"0"
                        )
                        var productQuantity = 0
                        for (i in 0 until noQuantity!!.size) {
                            productQuantity += Integer.parseInt(noQuantity[i].noQuantity!!)
                        }
                        numberPicker.value = productQuantity
                        getOrderStatus()
                        numberPicker.visibility = View.VISIBLE
                        addToBag.visibility = View.GONE
                        // The sheet closes only after a successful add; if no variation was chosen
                        // it stays open and shows a toast instead.
                        dialog.setDismissWithAnimation(true)
                        dialog.dismiss()
                    } else {
                        showCustomToast(Toast(this@AllServiceProductsDetails), "Please select variation",this@AllServiceProductsDetails)
                    }
                }
            }
        }
    }
}
