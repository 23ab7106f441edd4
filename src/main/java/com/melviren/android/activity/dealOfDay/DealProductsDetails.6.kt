package com.melviren.android.activity.dealOfDay

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.javiersantos.bottomdialogs.BottomDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

class DealProductsDetails : AppCompatActivity() {

    private lateinit var appPreferences: AppPreferences
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase

    private var dialog1: BottomDialog? = null

    private var addonsArray = ArrayList<String>()
    private var addonsNameArray = ArrayList<String>()
    private var addonsAmountArray = ArrayList<String>()
    private var addonsAmountArrayWithoutVat = ArrayList<String>()
    private var beverageArray = ArrayList<String>()
    private var beverageNameArray = ArrayList<String>()
    private var beverageAmountArray = ArrayList<String>()
    private var beverageAmountArrayWithoutVat = ArrayList<String>()


    // Shows the bottom sheet for choosing a product's variation, addons and beverages
    // before it is added to the bag.
    @SuppressLint("NewApi", "UseCompatLoadingForDrawables", "SetTextI18n", "InflateParams")
    private fun LoadAddonsProducts(allProducts: AllProducts,
                                   numberPicker: NumberPicker,
                                   addToBag: LinearLayout) {
        // Clear the previous product's chosen variation first. The confirm button treats an id of
        // 0 as "nothing chosen", so a value left over from another product would let this one
        // through without a selection.
        appPreferences.setInt("Product_variation_id", 0)
        appPreferences.setStr("Product_variation_name", "")
        appPreferences.setFloat("Product_variation_amount", 0F)
        appPreferences.setFloat("Product_var_amount_without_tax", 0F)

        // These lists are read in parallel by index when the confirm button joins them, so they
        // are cleared together to start this product with no addons or beverages chosen.
        addonsArray.clear()
        addonsNameArray.clear()
        addonsAmountArray.clear()
        addonsAmountArrayWithoutVat.clear()
        beverageArray.clear()
        beverageNameArray.clear()
        beverageAmountArray.clear()
        beverageAmountArrayWithoutVat.clear()


        val view = (this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.dialog_addon_layout,
            null
        )
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.show()

        val veg_non = view.findViewById<AppCompatImageView>(R.id.veg_non)
        val product_name = view.findViewById<AppCompatTextView>(R.id.product_name)
        val view_more = view.findViewById<AppCompatTextView>(R.id.view_more)
        val product_description = view.findViewById<AppCompatTextView>(R.id.product_description)
        val variation_layout = view.findViewById<LinearLayout>(R.id.variation_layout)
        val variation_recyclerview = view.findViewById<RecyclerView>(R.id.variation_recyclerview)
        val addons_layout = view.findViewById<LinearLayout>(R.id.addons_layout)
        val beverage_layout = view.findViewById<LinearLayout>(R.id.beverage_layout)
        val addons_recyclerview = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
        val beverage_recyclerview = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)

        view.findViewById<View>(R.id.selected_items)
        val yes_btn = view.findViewById<AppCompatTextView>(R.id.yes_btn)
        val close = view.findViewById<RoundedImageView>(R.id.close)
        close.setOnClickListener {
            dialog.dismissWithAnimation = true
            dialog.dismiss()
        }


        val shop_image = view.findViewById<RoundedImageView>(R.id.shop_image)


        // 0 shows the non-veg icon and 1 the veg icon. Any other value, or null, leaves the icon
        // the layout already has.
        if (allProducts.productType != null) {
            when (allProducts.productType) {
                0 -> {
                    veg_non.setImageResource(R.drawable.nonveg)
                }
                1 -> {
                    veg_non.setImageResource(R.drawable.veg)
                }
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
        // The toggle is always hidden here, so its click handler only runs if something else makes
        // it visible.
        view_more.visibility = View.GONE


        view_more.setOnClickListener {
            // A limit of 2 lines counts as the collapsed state. Any other limit is treated as
            // expanded and collapses back to 2.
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
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                            // On success the image view holds the loaded bitmap. The cast expects
                            // a BitmapDrawable, not the placeholder.
                            val bitmapDrawable = shop_image.drawable as BitmapDrawable
                            val bitmap = bitmapDrawable.bitmap
                            val palette = Palette.from(bitmap).generate()
                            val swatches = palette.swatches
                            // Only the first swatch is used. The loop breaks after one pass, so
                            // the background takes that swatch's colour with the dark filter over
                            // it. If the palette has no swatches, both stay unchanged.
                            for (swatch in swatches) {
                                val rgb = swatch.rgb
                                val r = Color.red(rgb)
                                val g = Color.green(rgb)
                                val b = Color.blue(rgb)
                                shop_image.setBackgroundColor(Color.rgb(r, g, b))
                                shop_image.setColorFilter(
                                    ContextCompat.getColor(
                                        this@DealProductsDetails,
                                        R.color.color_BF_black
                                    )
                                )
                                break
                            }
                        }

                        override fun onError(e: Exception?) {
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
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            shop_image.visibility = View.GONE
        }


        try {
            // With exactly one variation there is nothing to choose. The list is hidden and that
            // variation is written straight to preferences, so the confirm check passes. If its id
            // is null, the id stays 0 and the user still gets the "Please select variation"
            // prompt.
            if (allProducts.priceVariation!!.isNotEmpty() && allProducts.priceVariation!!.size == 1) {
                variation_layout.visibility = View.GONE
                if (allProducts.priceVariation!![0].productVariationId != null) {
                    appPreferences.setInt(
                        "Product_variation_id",
                        allProducts.priceVariation!![0].productVariationId!!
                    )
                }
                if (allProducts.priceVariation!![0].productVariationName != null) {
                    appPreferences.setStr(
                        "Product_variation_name",
                        allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                    )
                }
                if (allProducts.priceVariation!![0].productPrice != null) {
                    appPreferences.setFloat(
                        "Product_variation_amount",
                        allProducts.priceVariation!![0].productPrice!!
                            .toFloat()
                    )
                }
                if (allProducts.priceVariation!![0].product_price_without_vat != null) {
                    appPreferences.setFloat(
                        "Product_var_amount_without_tax",
                        allProducts.priceVariation!![0].product_price_without_vat!!
                            .toFloat()
                    )
                }
            } else if (allProducts.priceVariation!!.isNotEmpty() ) {
                variation_layout.visibility = View.VISIBLE
                variation_recyclerview.layoutManager =
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                val VariationAdapter = VariationSlotAdapter(
                    this@DealProductsDetails, allProducts.priceVariation!!
                )
                variation_recyclerview.adapter = VariationAdapter
                variation_recyclerview.isNestedScrollingEnabled = false
                ApiUtils.loadAnimation(variation_recyclerview)
            } else {
                variation_layout.visibility = View.GONE
            }


            // Addons and beverages each get their own section. Each section is shown only when its
            // list has entries.
            if (allProducts.addonContent!!.isNotEmpty()) {
                addons_layout.visibility = View.VISIBLE
                addons_recyclerview.layoutManager =
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                val VariationAdapter = AddonsAdapter(
                    this@DealProductsDetails, allProducts.addonContent!!
                )
                addons_recyclerview.adapter = VariationAdapter
                addons_recyclerview.isNestedScrollingEnabled = false
                val interpolator = OvershootInterpolator(1F)
                addons_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(addons_recyclerview)
            } else {
                addons_layout.visibility = View.GONE
            }


            if (allProducts.beverageContent!!.isNotEmpty()) {
                beverage_layout.visibility = View.VISIBLE
                beverage_recyclerview.layoutManager =
                    LinearLayoutManager(
                        this,
                        RecyclerView.VERTICAL,
                        false
                    )
                val VariationAdapter = BeverageAdapter(
                    this@DealProductsDetails, allProducts.beverageContent!!
                )

                beverage_recyclerview.adapter = VariationAdapter
                beverage_recyclerview.isNestedScrollingEnabled = false

                val interpolator = OvershootInterpolator(1F)
                beverage_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(beverage_recyclerview)
            } else {
                beverage_layout.visibility = View.GONE
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NegativeArraySizeException) {
            e.printStackTrace()
        } catch (e: java.lang.ArrayStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        yes_btn.setOnClickListener {
            // 0 is the reset value from the top of this method, meaning no variation has been
            // stored yet.
            if (appPreferences.getInt("Product_variation_id") == 0) {
                Toast(this).showCustomToast("Please select variation", this)
            } else {

                var productsAddons = ""
                var productsAddonsAmount = ""
                var productsAddonsAmountWithoutvat = ""
                var productsAddonsNameList = ""
                var productsBeverageId = ""
                var productsBeverageName = ""
                var productsBeverageAmount = ""
                var productsBeverageAmountWithoutvat = ""

                // This joins the parallel addon lists into comma-separated strings with no
                // trailing comma. For example, ids ["3","7"] and amounts ["10.0","5.5"] become
                // "3,7" and "10.0,5.5". All four lists must be the same length as the id list, or
                // the index lookups go out of range.
                if (addonsArray.isNotEmpty()) {
                    for (i in 0 until addonsArray.size) {
                        if (i == addonsArray.size - 1) {
                            productsAddonsNameList = "$productsAddonsNameList${addonsNameArray[i]}"
                            productsAddons = "$productsAddons${addonsArray[i]}"
                            productsAddonsAmount =
                                "$productsAddonsAmount${addonsAmountArray[i]}"
                            productsAddonsAmountWithoutvat =
                                "$productsAddonsAmountWithoutvat${addonsAmountArrayWithoutVat[i]}"
                        } else {
                            productsAddonsNameList =
                                "$productsAddonsNameList${addonsNameArray[i]},"
                            productsAddons = "$productsAddons${addonsArray[i]},"
                            productsAddonsAmount =
                                "$productsAddonsAmount${addonsAmountArray[i]},"
                            productsAddonsAmountWithoutvat =
                                "$productsAddonsAmountWithoutvat${addonsAmountArrayWithoutVat[i]},"
                        }
                    }
                }


                // Beverages are joined the same way as addons, e.g. ids ["4"] give "4". The name
                // and amount lists must line up index for index with the id list.
                if (beverageArray.isNotEmpty()) {
                    for (i in 0 until beverageArray.size) {
                        if (i == beverageArray.size - 1) {
                            productsBeverageName = "$productsBeverageName${beverageNameArray[i]}"
                            productsBeverageId = "$productsBeverageId${beverageArray[i]}"
                            productsBeverageAmount =
                                "$productsBeverageAmount${beverageAmountArray[i]}"
                            productsBeverageAmountWithoutvat =
                                "$productsBeverageAmountWithoutvat${beverageAmountArrayWithoutVat[i]}"
                        } else {
                            productsBeverageName =
                                "$productsBeverageName${beverageNameArray[i]},"
                            productsBeverageId = "$productsBeverageId${beverageArray[i]},"
                            productsBeverageAmount =
                                "$productsBeverageAmount${beverageAmountArray[i]},"
                            productsBeverageAmountWithoutvat =
                                "$productsBeverageAmountWithoutvat${beverageAmountArrayWithoutVat[i]},"
                        }
                    }
                }


                // An empty cart needs no check and the product is added directly. Otherwise a
                // result of 0 from shopPresent for this product's shop leads to the confirmation
                // below before the product is added.
                if ((orderProductDatabase.allCartList().isNotEmpty())) {
                    if ((orderProductDatabase.shopPresent(
                            allProducts.shopId!!.toString(),
                            "0"
                        )) == 0
                    ) {
                        val questionDialog = Dialog(this)
                        questionDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        questionDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        questionDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        questionDialog.setContentView(R.layout.dialog_ques_screen)
                        questionDialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Not cancelable, so the dialog only closes through Proceed or Cancel, and
                        // each of those decides what happens to the bottom sheet.
                        questionDialog.setCancelable(false)
                        val no_btn = questionDialog.findViewById<AppCompatTextView>(R.id.no_btn)
                        val yes_btn = questionDialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                        val question1 = questionDialog.findViewById<AppCompatTextView>(R.id.question1)
                        question1.text = "Do you want to add the other shop products in your cart?"
                        yes_btn.text = "Proceed"
                        no_btn.text = "Cancel"
                        // Cancel adds nothing and puts the item back in its not-in-bag state, with
                        // the quantity picker hidden and "add to bag" shown, before closing the
                        // sheet.
                        no_btn.setOnClickListener {
                            if (questionDialog.isShowing) {
                                questionDialog.dismiss()
                            }
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                            dialog.dismissWithAnimation = true
                            dialog.dismiss()
                        }
                        // Proceed adds the product with the strings joined above. This closure
                        // captured them at the moment of confirming, so changing the selection
                        // afterwards does not affect this add.
                        yes_btn.setOnClickListener {
                            if (questionDialog.isShowing) {
                                questionDialog.dismiss()
                            }
                            addProductWithAddons(allProducts,
                                numberPicker,
                                addToBag,
                                productsAddons,
                                productsAddonsNameList,
                                productsAddonsAmount,
                                productsAddonsAmountWithoutvat,
                                productsBeverageId,
                                productsBeverageName,
                                productsBeverageAmount,
                                productsBeverageAmountWithoutvat)
                            dialog.dismissWithAnimation = true
                            dialog.dismiss()
                        }
                        // Showing the dialog can throw if the activity's window is gone, e.g. a
                        // BadTokenException after the activity finished. The exception is caught
                        // so the bottom sheet stays usable.
                        try {
                            questionDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: java.lang.RuntimeException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // The shop check returned nonzero, so the product is added without asking.
                        addProductWithAddons(allProducts,
                            numberPicker,
                            addToBag,
                            productsAddons,
                            productsAddonsNameList,
                            productsAddonsAmount,
                            productsAddonsAmountWithoutvat,
                            productsBeverageId,
                            productsBeverageName,
                            productsBeverageAmount,
                            productsBeverageAmountWithoutvat)
                        dialog.dismissWithAnimation = true
                        dialog.dismiss()
                    }
                } else {
                    addProductWithAddons(allProducts,
                        numberPicker,
                        addToBag,
                        productsAddons,
                        productsAddonsNameList,
                        productsAddonsAmount,
                        productsAddonsAmountWithoutvat,
                        productsBeverageId,
                        productsBeverageName,
                        productsBeverageAmount,
                        productsBeverageAmountWithoutvat)
                    dialog.dismissWithAnimation = true
                    dialog.dismiss()
                }

            }

        }


        dialog.show()
    }


}
