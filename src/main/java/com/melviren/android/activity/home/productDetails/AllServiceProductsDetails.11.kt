package com.melviren.android.activity.home.productDetails

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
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
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

/**
 * Product details screen that offers the variation, addon and beverage picker and adds the chosen
 * product to the cart.
 */
class AllServiceProductsDetails : AppCompatActivity() {

    var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var addonsArray = ArrayList<String>()
    private var addonsNameArray = ArrayList<String>()
    private var addonsAmountArray = ArrayList<String>()
    private var addonsAmountArrayWithoutVAT = ArrayList<String>()
    private var beverageArray = ArrayList<String>()
    private var beverageNameArray = ArrayList<String>()
    private var beverageAmountArray = ArrayList<String>()
    private var beverageAmountArrayWithoutVAT = ArrayList<String>()

    /**
     * Opens the picker bottom sheet for one product. The chosen variation is held in
     * AppPreferences under the Product_variation_* keys. The addon and beverage choices are held
     * in the parallel lists on this class. Add to cart reads from both places when the yes button
     * is tapped.
     */
    private fun LoadAddonsProducts(allProducts: AllProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        // Clear the variation left from a previous product. The yes button treats an id of 0 as
        // "nothing chosen", so a stale id would let a product be added with another product's
        // variation.
        appPreferences!!.setInt("Product_variation_id", 0)
        appPreferences!!.setStr("Product_variation_name", "")
        appPreferences!!.setFloat("Product_variation_amount", 0.0f)
        appPreferences!!.setFloat("Product_var_amount_without_tax", 0.0f)
        // The four addon lists and the four beverage lists are read by the same index when joined.
        // They are cleared together so every entry keeps its name, id and amounts at one position.
        addonsArray.clear()
        addonsNameArray.clear()
        addonsAmountArray.clear()
        addonsAmountArrayWithoutVAT.clear()
        beverageArray.clear()
        beverageNameArray.clear()
        beverageAmountArray.clear()
        beverageAmountArrayWithoutVAT.clear()

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.dialog_addon_layout, null)
        val addonsDialog = BottomSheetDialog(this)
        addonsDialog.setContentView(view)
        addonsDialog.setCancelable(true)
        addonsDialog.show()

        val vegNonVegImage = view.findViewById<AppCompatImageView>(R.id.veg_non)
        val productNameText = view.findViewById<AppCompatTextView>(R.id.product_name)
        val productDescriptionText = view.findViewById<AppCompatTextView>(R.id.product_description)
        val viewMoreText = view.findViewById<AppCompatTextView>(R.id.view_more)
        view.findViewById<RoundedImageView>(R.id.close).setOnClickListener {
            addonsDialog.dismissWithAnimation = true
            addonsDialog.dismiss()
        }
        val variationLayout = view.findViewById<LinearLayout>(R.id.variation_layout)
        val variationRecyclerView = view.findViewById<RecyclerView>(R.id.variation_recyclerview)
        val addonsLayout = view.findViewById<LinearLayout>(R.id.addons_layout)
        val beverageLayout = view.findViewById<LinearLayout>(R.id.beverage_layout)
        val addonsRecyclerView = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
        val beverageRecyclerView = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
        val yesBtn = view.findViewById<AppCompatTextView>(R.id.yes_btn)
        val shopImage = view.findViewById<RoundedImageView>(R.id.shop_image)

        if (allProducts.productType != null) {
            if (allProducts.productType == 0) {
                vegNonVegImage.setImageResource(R.drawable.nonveg)
            } else if (allProducts.productType == 1) {
                vegNonVegImage.setImageResource(R.drawable.veg)
            }
        }

        if (allProducts.productName != null && allProducts.productName != "") {
            productNameText.text = allProducts.productName!!.capitalize()
            productNameText.isSelected = true
        }

        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            productDescriptionText.visibility = View.VISIBLE
            productDescriptionText.text = allProducts.productDescription!!.capitalize()
        } else {
            viewMoreText.visibility = View.GONE
            productDescriptionText.visibility = View.GONE
        }
        // Read More starts hidden whatever the description. The listener below only takes effect
        // once the link is shown.
        viewMoreText.visibility = View.GONE
        viewMoreText.setOnClickListener {
            // A limit of 2 lines means the description is collapsed, so tapping expands it. Any
            // other limit collapses it back to 2.
            if (productDescriptionText.maxLines == 2) {
                productDescriptionText.maxLines = Int.MAX_VALUE
                viewMoreText.text = "Hide"
                viewMoreText.paintFlags = viewMoreText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                productDescriptionText.maxLines = 2
                viewMoreText.text = "Read More"
                viewMoreText.paintFlags = viewMoreText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        if (allProducts.productImage != null && allProducts.productImage != "") {
            shopImage.visibility = View.VISIBLE
            try {
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shopImage, ProductImageCallback(allProducts, shopImage))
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

        // The priceVariation, addonContent and beverageContent lists are dereferenced with !!. If
        // one is null, the throw is caught below and every section after it keeps its layout
        // default visibility.
        try {
            if (allProducts.priceVariation!!.isNotEmpty()) {
                // With exactly one variation there is nothing to choose. Its values go straight
                // into preferences, so the yes button passes its id check without a variation
                // list.
                if (allProducts.priceVariation!!.size == 1) {
                    // A single variation is selected right away
                    variationLayout.visibility = View.GONE
                    // Each field is copied only when present. A missing id leaves 0, and the yes
                    // button will still ask for a variation.
                    if (allProducts.priceVariation!![0].productVariationId != null) {
                        appPreferences!!.setInt(
                            "Product_variation_id",
                            allProducts.priceVariation!![0].productVariationId!!
                        )
                    }
                    if (allProducts.priceVariation!![0].productVariationName != null) {
                        appPreferences!!.setStr(
                            "Product_variation_name",
                            allProducts.priceVariation!![0].productVariationName + " " + allProducts.priceVariation!![0].productVariationUnitName
                        )
                    }
                    if (allProducts.priceVariation!![0].productPrice != null) {
                        appPreferences!!.setFloat(
                            "Product_variation_amount",
                            allProducts.priceVariation!![0].productPrice!!
                        )
                    }
                    if (allProducts.priceVariation!![0].product_price_without_vat != null) {
                        appPreferences!!.setFloat(
                            "Product_var_amount_without_tax",
                            allProducts.priceVariation!![0].product_price_without_vat!!
                        )
                    }
                } else {
                    // With several variations the list is shown and the id stays 0. Until a
                    // non-zero Product_variation_id is stored, the yes button only shows the
                    // "Please select variation" toast.
                    variationLayout.visibility = View.VISIBLE
                    variationRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    variationRecyclerView.adapter = VariationSlotAdapter(this, allProducts.priceVariation!!)
                    variationRecyclerView.isNestedScrollingEnabled = false
                    ApiUtils.loadAnimation(variationRecyclerView)
                }
            } else {
                variationLayout.visibility = View.GONE
            }

            if (allProducts.addonContent!!.isNotEmpty()) {
                addonsLayout.visibility = View.VISIBLE
                addonsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // The adapter is given the list cast to ArrayList. Any other List type throws a
                // cast error, which the catch below swallows.
                addonsRecyclerView.adapter =
                    AddonsAdapter(this, allProducts.addonContent as ArrayList<AddonsPriceVariation>)
                addonsRecyclerView.isNestedScrollingEnabled = false
                addonsRecyclerView.itemAnimator = SlideInLeftAnimator(OvershootInterpolator(1.0f))
                ApiUtils.loadAnimation(addonsRecyclerView)
            } else {
                addonsLayout.visibility = View.GONE
            }

            if (allProducts.beverageContent!!.isNotEmpty()) {
                beverageLayout.visibility = View.VISIBLE
                beverageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                beverageRecyclerView.adapter =
                    BeverageAdapter(this, allProducts.beverageContent as ArrayList<BeveragePriceVariation>)
                beverageRecyclerView.isNestedScrollingEnabled = false
                beverageRecyclerView.itemAnimator = SlideInLeftAnimator(OvershootInterpolator(1.0f))
                ApiUtils.loadAnimation(beverageRecyclerView)
            } else {
                beverageLayout.visibility = View.GONE
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NegativeArraySizeException) {
            e.printStackTrace()
        } catch (e: ArrayStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        yesBtn.setOnClickListener {
            // An id of 0 means no variation has been chosen yet.
            if (appPreferences!!.getInt("Product_variation_id") != 0) {
                var addonsIds = ""
                var addonsNames = ""
                var addonsAmounts = ""
                var addonsAmountsWithoutVAT = ""
                var beverageIds = ""
                var beverageNames = ""
                var beverageAmounts = ""
                var beverageAmountsWithoutVAT = ""

                // Join the selected addons into comma separated strings
                if (addonsArray.isNotEmpty()) {
                    // Each list is joined with commas and no trailing comma. For example, ids
                    // ["3","7"] become "3,7" and amounts ["20.0","35.5"] become "20.0,35.5". The
                    // name and amount lists are read at the id list's indices, so they must be at
                    // least as long. An empty selection leaves all four strings empty.
                    for (i in addonsArray.indices) {
                        if (i == addonsArray.size - 1) {
                            addonsNames = "" + addonsNames + addonsNameArray[i]
                            addonsIds = "" + addonsIds + addonsArray[i]
                            addonsAmounts = "" + addonsAmounts + addonsAmountArray[i]
                            addonsAmountsWithoutVAT = "" + addonsAmountsWithoutVAT + addonsAmountArrayWithoutVAT[i]
                        } else {
                            addonsNames = "" + addonsNames + addonsNameArray[i] + ","
                            addonsIds = "" + addonsIds + addonsArray[i] + ","
                            addonsAmounts = "" + addonsAmounts + addonsAmountArray[i] + ","
                            addonsAmountsWithoutVAT = "" + addonsAmountsWithoutVAT + addonsAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                // Join the selected beverages into comma separated strings
                if (beverageArray.isNotEmpty()) {
                    // Same joining as the addons, with the same index rule across the four
                    // beverage lists.
                    for (i in beverageArray.indices) {
                        if (i == beverageArray.size - 1) {
                            beverageNames = "" + beverageNames + beverageNameArray[i]
                            beverageIds = "" + beverageIds + beverageArray[i]
                            beverageAmounts = "" + beverageAmounts + beverageAmountArray[i]
                            beverageAmountsWithoutVAT = "" + beverageAmountsWithoutVAT + beverageAmountArrayWithoutVAT[i]
                        } else {
                            beverageNames = "" + beverageNames + beverageNameArray[i] + ","
                            beverageIds = "" + beverageIds + beverageArray[i] + ","
                            beverageAmounts = "" + beverageAmounts + beverageAmountArray[i] + ","
                            beverageAmountsWithoutVAT = "" + beverageAmountsWithoutVAT + beverageAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                // An empty cart accepts the product from any shop without asking.
                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                    // A non-zero result from shopPresent lets the product be added with no prompt.
                    // A zero result shows the confirmation dialog below before anything is added.
                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                        addProductWithAddons(
                            allProducts, numberPicker, addToBag, addonsIds, addonsNames, addonsAmounts,
                            addonsAmountsWithoutVAT, beverageIds, beverageNames, beverageAmounts,
                            beverageAmountsWithoutVAT
                        )
                        addonsDialog.dismissWithAnimation = true
                        addonsDialog.dismiss()
                    } else {
                        // The cart holds products of another shop, ask before adding
                        val dialog = Dialog(this)
                        // The title feature must be requested before setContentView, or the window
                        // rejects the request.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_ques_screen)
                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                        // The dialog cannot be dismissed by tapping outside or Back, so the user
                        // must pick Cancel or Proceed.
                        dialog.setCancelable(false)
                        val noBtn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                        val proceedBtn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                        val question: AppCompatTextView = dialog.findViewById(R.id.question1)
                        question.text = "Do you want to add the other shop products in your cart?"
                        proceedBtn.text = "Proceed"
                        noBtn.text = "Cancel"
                        noBtn.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            // On Cancel nothing is added. The item's quantity picker is hidden and
                            // the add to bag button is shown again.
                            numberPicker.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                            addonsDialog.dismissWithAnimation = true
                            addonsDialog.dismiss()
                        }
                        // Proceed adds the product with the strings joined when the yes button was
                        // tapped, not with any later selection.
                        proceedBtn.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            addProductWithAddons(
                                allProducts, numberPicker, addToBag, addonsIds, addonsNames, addonsAmounts,
                                addonsAmountsWithoutVAT, beverageIds, beverageNames, beverageAmounts,
                                beverageAmountsWithoutVAT
                            )
                            addonsDialog.dismissWithAnimation = true
                            addonsDialog.dismiss()
                        }
                        // Showing a dialog while the activity window is gone throws
                        // BadTokenException. Here that is logged and the dialog is simply not
                        // shown.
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
                    // With an empty cart the product goes straight in and the sheet closes.
                    addProductWithAddons(
                        allProducts, numberPicker, addToBag, addonsIds, addonsNames, addonsAmounts,
                        addonsAmountsWithoutVAT, beverageIds, beverageNames, beverageAmounts,
                        beverageAmountsWithoutVAT
                    )
                    addonsDialog.dismissWithAnimation = true
                    addonsDialog.dismiss()
                }
            } else {
                Toast(this).showCustomToast("Please select variation", this)
            }
        }
        // The sheet is already shown right after its content is set. This second call runs once
        // every view and listener is in place.
        addonsDialog.show()
    }

    /**
     * Picasso callback for the product picture. On success and on error alike it sets the
     * product's stored bitmap to null.
     */
    private class ProductImageCallback internal constructor(private val items: AllProducts, private val productImageView: RoundedImageView) : Callback {

        override fun onSuccess() {
            items.productImageBitmap =  null
        }

        override fun onError(e: Exception) {
            items.productImageBitmap =  null
        }
    }

}
