package com.melviren.android.activity.search

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Interpolator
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
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

// Builds and shows the add-on bottom sheet for a product: it fills the variation, add-on and
// beverage lists, wires the buttons, and handles adding the product to the bag.
@Suppress("NAME_SHADOWING")
class SearchRestaurantsProductsActivity : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    private var addonsArray: ArrayList<String> = ArrayList()
    private var addonsNameArray: ArrayList<String> = ArrayList()
    private var addonsAmountArray: ArrayList<String> = ArrayList()
    private var addonsAmountArrayWithoutVAT: ArrayList<String> = ArrayList()

    private var beverageArray: ArrayList<String> = ArrayList()
    private var beverageNameArray: ArrayList<String> = ArrayList()
    private var beverageAmountArray: ArrayList<String> = ArrayList()
    private var beverageAmountArrayWithoutVAT: ArrayList<String> = ArrayList()

    /**
     * Opens the add-on bottom sheet for one product. The selected variation lives in
     * AppPreferences, while chosen add-ons and beverages live in the eight parallel lists, so both
     * are reset here before the sheet is shown.
     */
    private fun LoadAddonsProducts(allProducts: AllProducts, quantity: NumberPicker, addToBag: LinearLayout) {

        // Variation id 0 means "nothing selected"; the add-to-bag button refuses to proceed while
        // it stays 0, so this reset must happen before the sheet opens.
        appPreferences!!.setInt("Product_variation_id", 0)
        appPreferences!!.setStr("Product_variation_name", "")
        appPreferences!!.setFloat("Product_variation_amount", 0F)
        appPreferences!!.setFloat("Product_var_amount_without_tax", 0F)

        // The add-on and beverage lists are parallel: index i in each list of a group describes
        // the same item. They are cleared together so a previous product's picks never carry into
        // this one.
        addonsArray.clear()
        addonsNameArray.clear()
        addonsAmountArray.clear()
        addonsAmountArrayWithoutVAT.clear()
        beverageArray.clear()
        beverageNameArray.clear()
        beverageAmountArray.clear()
        beverageAmountArrayWithoutVAT.clear()

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bottomSheetView: View = inflater.inflate(R.layout.dialog_addon_layout, null)
        val dialogBuilder = BottomSheetDialog(this)
        dialogBuilder.setContentView(bottomSheetView)
        dialogBuilder.setCancelable(true)
        // The sheet is shown here and again at the end of the method; views are looked up and
        // filled after it is already visible.
        dialogBuilder.show()

        val veg_non: AppCompatImageView = bottomSheetView.findViewById(R.id.veg_non)
        val product_name: AppCompatTextView = bottomSheetView.findViewById(R.id.product_name)
        val view_more: AppCompatTextView = bottomSheetView.findViewById(R.id.view_more)
        val product_description: AppCompatTextView = bottomSheetView.findViewById(R.id.product_description)

        val close: RoundedImageView = bottomSheetView.findViewById(R.id.close)
        close.setOnClickListener {
            dialogBuilder.setDismissWithAnimation(true)
            dialogBuilder.dismiss()
        }
        val variation_layout: LinearLayout = bottomSheetView.findViewById(R.id.variation_layout)
        val variation_recyclerview: RecyclerView = bottomSheetView.findViewById(R.id.variation_recyclerview)
        val addons_layout: LinearLayout = bottomSheetView.findViewById(R.id.addons_layout)
        val beverage_layout: LinearLayout = bottomSheetView.findViewById(R.id.beverage_layout)
        val addons_recyclerview: RecyclerView = bottomSheetView.findViewById(R.id.addons_recyclerview)
        val beverage_recyclerview: RecyclerView = bottomSheetView.findViewById(R.id.beverage_recyclerview)
        val selectedItems = bottomSheetView.findViewById<View>(R.id.selected_items)
        val yes_btn: AppCompatTextView = bottomSheetView.findViewById(R.id.yes_btn)
        val shop_image: RoundedImageView = bottomSheetView.findViewById(R.id.shop_image)


        // productType 0 shows the non-veg icon and 1 the veg icon; any other value leaves the
        // image as the layout sets it.
        if (allProducts!!.productType != null) {
            if (allProducts.productType != null && allProducts.productType == 0) {
                veg_non.setImageResource(R.drawable.nonveg)
            } else if (allProducts.productType != null && allProducts.productType == 1) {
                veg_non.setImageResource(R.drawable.veg)
            }
        }

        if (allProducts!!.productName != null && allProducts.productName != "") {
            product_name.text = allProducts.productName!!.capitalize()
            product_name.isSelected = true
        }

        if (allProducts.productDescription != null && allProducts.productDescription != "") {
            product_description.visibility = View.VISIBLE
            product_description.text = allProducts.productDescription!!.capitalize()
        } else {
            product_description.visibility = View.GONE
        }

        // The toggle is hidden here, but its listener is still wired. Max lines of exactly 2 is
        // the collapsed state; any other value is treated as expanded and collapses back to 2.
        view_more.visibility = View.GONE
        view_more.setOnClickListener {
            if (product_description.getMaxLines() == 2) {
                product_description.setMaxLines(Integer.MAX_VALUE)
                view_more.text = "Hide"
                view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            } else {
                product_description.setMaxLines(2)
                view_more.text = "Read More"
                // Both branches add the underline flag; neither removes it.
                view_more.setPaintFlags(view_more.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            }
        }

        if (allProducts.productImage != null && allProducts.productImage != "") {
            shop_image.visibility = View.VISIBLE

            try {
                // The image is decoded at 540x540 pixels. On load failure the placeholder is shown
                // again both via error() and via the callback.
                Picasso.get().load(allProducts.productImage)
                    .placeholder(R.drawable.banner_loading)
                    .error(R.drawable.banner_loading)
                    .resize(540, 540)
                    .into(shop_image, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception) {
                            shop_image.setImageResource(R.drawable.banner_loading)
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
            shop_image.visibility = View.GONE
        }

        try {
            // A single price variation is chosen automatically and its list is hidden; with two or
            // more, the user picks from the list. Each stored field is written only when non-null
            // and non-zero, so a zero id leaves the id at 0 and the add is blocked.
            if (allProducts!!.priceVariation!!.isNotEmpty() && allProducts!!.priceVariation!!.size == 1) {
                variation_layout!!.visibility = View.GONE
                if (allProducts!!.priceVariation!![0].productVariationId != null && allProducts!!.priceVariation!![0].productVariationId != 0)
                    appPreferences!!.setInt("Product_variation_id", allProducts!!.priceVariation!![0].productVariationId!!)
                if (allProducts!!.priceVariation!![0].productVariationName != null && allProducts!!.priceVariation!![0].productVariationName != "")
                    // The stored name is the variation name and unit joined by a space, e.g. "500"
                    // + " " + "ml" gives "500 ml".
                    appPreferences!!.setStr("Product_variation_name", allProducts!!.priceVariation!![0].productVariationName + " " + allProducts!!.priceVariation!![0].productVariationUnitName)
                if (allProducts!!.priceVariation!![0].productPrice != null && allProducts!!.priceVariation!![0].productPrice != 0F)
                    appPreferences!!.setFloat("Product_variation_amount", allProducts!!.priceVariation!![0].productPrice!!)
                if (allProducts!!.priceVariation!![0].product_price_without_vat != null && allProducts!!.priceVariation!![0].product_price_without_vat != 0F)
                    appPreferences!!.setFloat("Product_var_amount_without_tax", allProducts!!.priceVariation!![0].product_price_without_vat!!)
            } else if (allProducts!!.priceVariation!!.isNotEmpty() && allProducts!!.priceVariation!!.size > 1) {
                variation_layout!!.visibility = View.VISIBLE
                variation_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                variation_recyclerview.adapter = VariationSlotAdapter(this, allProducts!!.priceVariation!!)
                variation_recyclerview.isNestedScrollingEnabled = false
                ApiUtils.loadAnimation(variation_recyclerview)
            } else {
                variation_layout!!.visibility = View.GONE
            }
            if (allProducts.addonContent!!.isNotEmpty()) {
                addons_layout.visibility = View.VISIBLE
                addons_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                addons_recyclerview.adapter = AddonsAdapter(this, allProducts.addonContent!!)
                addons_recyclerview.isNestedScrollingEnabled = false
                val interpolator: Interpolator = OvershootInterpolator(1F)
                // OvershootInterpolator(1F) lets rows slide in from the left and overshoot
                // slightly before settling.
                addons_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(addons_recyclerview)
            } else {
                addons_layout.visibility = View.GONE
            }
            if (allProducts.beverageContent!!.isNotEmpty()) {
                beverage_layout.visibility = View.VISIBLE
                beverage_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                beverage_recyclerview.adapter = BeverageAdapter(this, allProducts.beverageContent!!)
                beverage_recyclerview.isNestedScrollingEnabled = false
                val interpolator: Interpolator = OvershootInterpolator(1F)
                beverage_recyclerview.itemAnimator = SlideInLeftAnimator(interpolator)
                ApiUtils.loadAnimation(beverage_recyclerview)
            } else {
                beverage_layout.visibility = View.GONE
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

        yes_btn.setOnClickListener {

            // Proceeds only once a variation id is stored, either set automatically for a single
            // variation or chosen in the list.
            if (appPreferences!!.getInt("Product_variation_id") != 0) {
                var mAddon = ""
                var mAddonName = ""
                var mAddonAmount = ""
                var mAddonAmountWithoutVAT = ""
                var mBeverages = ""
                var mBeveragesName = ""
                var mBeveragesAmount = ""
                var mBeveragesAmountWithoutVAT = ""

                // Joins each parallel list into one comma-separated string, with no trailing comma
                // after the last element. For example, ids ["4","9"] give "4,9", and their amounts
                // ["20.0","15.0"] give "20.0,15.0". All four lists are indexed by the id list's
                // size, so they must stay equal in length.
                if (addonsArray.isNotEmpty()) {
                    for (i in 0 until addonsArray.size) {
                        if (i == addonsArray.size - 1) {
                            mAddonName = mAddonName + addonsNameArray[i]
                            mAddon = mAddon + addonsArray[i]
                            mAddonAmount = mAddonAmount + addonsAmountArray[i]
                            mAddonAmountWithoutVAT = mAddonAmountWithoutVAT + addonsAmountArrayWithoutVAT[i]
                        } else {
                            mAddonName = mAddonName + addonsNameArray[i] + ","
                            mAddon = mAddon + addonsArray[i] + ","
                            mAddonAmount = mAddonAmount + addonsAmountArray[i] + ","
                            mAddonAmountWithoutVAT = mAddonAmountWithoutVAT + addonsAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                if (beverageArray.isNotEmpty()) {
                    for (i in 0 until beverageArray.size) {
                        if (i == beverageArray.size - 1) {
                            mBeveragesName = mBeveragesName + beverageNameArray[i]
                            mBeverages = mBeverages + beverageArray[i]
                            mBeveragesAmount = mBeveragesAmount + beverageAmountArray[i]
                            mBeveragesAmountWithoutVAT = mBeveragesAmountWithoutVAT + beverageAmountArrayWithoutVAT[i]
                        } else {
                            mBeveragesName = mBeveragesName + beverageNameArray[i] + ","
                            mBeverages = mBeverages + beverageArray[i] + ","
                            mBeveragesAmount = mBeveragesAmount + beverageAmountArray[i] + ","
                            mBeveragesAmountWithoutVAT = mBeveragesAmountWithoutVAT + beverageAmountArrayWithoutVAT[i] + ","
                        }
                    }
                }

                // With an empty cart the product is added directly. Otherwise shopPresent with
                // this shopId and "0" is checked: a non-zero result adds directly, and zero asks
                // the user for confirmation first.
                if (orderProductDatabase!!.allCartList().isNotEmpty()) {
                    if (orderProductDatabase!!.shopPresent(allProducts.shopId!!.toString(), "0") != 0) {
                        addProductWithAddons(allProducts, quantity, addToBag, mAddon, mAddonName, mAddonAmount, mAddonAmountWithoutVAT, mBeverages, mBeveragesName, mBeveragesAmount, mBeveragesAmountWithoutVAT)
                        dialogBuilder.setDismissWithAnimation(true)
                        dialogBuilder.dismiss()
                    } else {
                        val dialog = Dialog(this)
                        // The title feature must be requested before setContentView, or the window
                        // throws.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_ques_screen)
                        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The confirmation cannot be dismissed by back or by an outside tap; the
                        // user must choose a button.
                        dialog.setCancelable(false)

                        val no_btn: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                        // This yes_btn shadows the sheet's yes_btn of the same name; it refers to
                        // the confirmation dialog's button.
                        val yes_btn: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                        val question: AppCompatTextView = dialog.findViewById(R.id.question1)
                        question.text = "Do you want to add the other shop products in your cart?"
                        yes_btn.text = "Proceed"
                        no_btn.text = "Cancel"

                        // Cancel closes both dialogs and restores the add-to-bag button in place
                        // of the quantity picker.
                        no_btn.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            quantity.visibility = View.GONE
                            addToBag.visibility = View.VISIBLE
                            dialogBuilder.setDismissWithAnimation(true)
                            dialogBuilder.dismiss()
                        }

                        yes_btn.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            // Confirming adds the product with the strings captured when the
                            // sheet's button was pressed, not with the current list contents.
                            addProductWithAddons(allProducts, quantity, addToBag, mAddon, mAddonName, mAddonAmount, mAddonAmountWithoutVAT, mBeverages, mBeveragesName, mBeveragesAmount, mBeveragesAmountWithoutVAT)
                            dialogBuilder.setDismissWithAnimation(true)
                            dialogBuilder.dismiss()
                        }
                        try {
                            // Showing the dialog can fail when the activity's window is no longer
                            // valid, for example a BadTokenException. Those failures are logged
                            // and the dialog is simply not shown.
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
                    addProductWithAddons(allProducts, quantity, addToBag, mAddon, mAddonName, mAddonAmount, mAddonAmountWithoutVAT, mBeverages, mBeveragesName, mBeveragesAmount, mBeveragesAmountWithoutVAT)
                    dialogBuilder.setDismissWithAnimation(true)
                    dialogBuilder.dismiss()
                }
            } else {
                // Reached while the variation id is still 0.
                showCustomToast(Toast(this), "Please select variation", this)
            }
        }
        // A second show() on the same dialog, which is already showing from earlier in the method.
        dialogBuilder.show()
    }

}
