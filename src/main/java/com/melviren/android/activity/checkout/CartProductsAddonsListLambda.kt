/*
 * Shows a bottom-sheet dialog for picking addons and beverages for one cart line once product
 * details arrive, then saves the picks to the cart. The callback gathers the addon and beverage
 * content of every product whose id equals the cart line's recipe id. It clears the activity's
 * selection lists and binds the gathered content to two RecyclerViews, using adapters built on the
 * cart adapter. The yes button joins whatever the activity's parallel selection lists hold into
 * comma-separated strings and writes them, with the quantity, to the cart database. It then resets
 * the wallet preferences, logs an add-to-cart analytics event and reloads the activity's shop
 * list.
 */
package com.melviren.android.activity.checkout

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.makeramen.roundedimageview.RoundedImageView
import com.travijuu.numberpicker.library.NumberPicker

/**
 * Used as a callback taking possibly-null product details; a null argument does nothing. A
 * non-null argument must carry a non-null product list, or the `!!` at the loop throws before the
 * try below.
 */
internal class CartProductsAddonsListLambda(private val activity: CartListActivity,
                                            private val products: OrderProducts,
                                            private val adapter: CartListActivity.CartProductsAdapter,
                                            private val picker: NumberPicker) : (AllProductsDetails?) -> Unit {
    override fun invoke(allProductsDetails: AllProductsDetails?) {
        if (allProductsDetails != null) {
            val allProductsDetailArrayList = allProductsDetails.allProductsArrayList
            val addonsPriceVariationArrayList = ArrayList<AddonsPriceVariation>()
            val beveragePriceVariationArrayList = ArrayList<BeveragePriceVariation>()
            // All eight lists are cleared together so the yes button joins only entries added
            // after this point, and so the id, name, amount and without-VAT lists stay equal in
            // length for the index-based joins later.
            activity.addonsArray.clear()
            activity.addonsNameArray.clear()
            activity.addonsAmountArray.clear()
            activity.addonsAmountArrayWithoutVAT.clear()
            activity.beverageArray.clear()
            activity.beverageNameArray.clear()
            activity.beverageAmountArray.clear()
            activity.beverageAmountArrayWithoutVAT.clear()
            for (i in allProductsDetailArrayList!!.indices) {
                val product_id = allProductsDetailArrayList[i].productId
                // The cart line's recipe id is parsed on every pass and compared as an Int, so
                // "12" matches a product whose id is 12. A null or non-numeric recipe id throws
                // here, outside the try, and no dialog is built.
                val recipeId = Integer.parseInt(products.recipeId!!)
                // Several products can share the id; the content of all of them is appended in
                // list order and duplicates are kept.
                if (product_id != null && product_id == recipeId) {
                    val addonsContent = allProductsDetailArrayList[i].addonContent
                    // A matching product with null addon or beverage content adds nothing for that
                    // content.
                    if (addonsContent != null) addonsPriceVariationArrayList.addAll(addonsContent)
                    val beveragePriceVariations = allProductsDetailArrayList[i].beverageContent
                    if (beveragePriceVariations != null) beveragePriceVariationArrayList.addAll(beveragePriceVariations)
                }
            }
            // These catches cover only building and showing the dialog. The yes-button handler
            // runs later on a click, outside them.
            try {
                // When both lists are empty no dialog is shown and the callback ends without
                // changing the cart.
                if (addonsPriceVariationArrayList.isNotEmpty() || beveragePriceVariationArrayList.isNotEmpty()) {
                    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.dialog_addon_layout, null)
                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(view)
                    dialog.setCancelable(true)
                    dialog.show()
                    val imageVegNon = view.findViewById<AppCompatImageView>(R.id.veg_non)
                    val textViewProductName = view.findViewById<AppCompatTextView>(R.id.product_name)
                    val closeImage = view.findViewById<RoundedImageView>(R.id.close)
                    closeImage.setOnClickListener {
                        dialog.setDismissWithAnimation(true)
                        dialog.dismiss()
                    }
                    val textViewProductDescription = view.findViewById<AppCompatTextView>(R.id.product_description)
                    val variationLayout = view.findViewById<LinearLayout>(R.id.variation_layout)
                    view.findViewById<View>(R.id.variation_recyclerview)
                    val addonsLayout = view.findViewById<LinearLayout>(R.id.addons_layout)
                    val beverageLayout = view.findViewById<LinearLayout>(R.id.beverage_layout)
                    val addonRecyclerView = view.findViewById<RecyclerView>(R.id.addons_recyclerview)
                    val beverageRecyclerView = view.findViewById<RecyclerView>(R.id.beverage_recyclerview)
                    view.findViewById<View>(R.id.selected_items)
                    val yesBtn = view.findViewById<AppCompatTextView>(R.id.yes_btn)
                    val shopImage = view.findViewById<RoundedImageView>(R.id.shop_image)
                    // A null or empty recipe name leaves the layout's own text in the name view.
                    if (products.recipeName != null && products.recipeName != "") {
                        textViewProductName.text = products.recipeName!!.capitalize()
                        textViewProductName.isSelected = true
                    }
                    // The description, shop image, veg marker and variation section are always
                    // hidden here, so only the addon and beverage sections can appear.
                    textViewProductDescription.visibility = View.GONE
                    shopImage.visibility = View.GONE
                    imageVegNon.visibility = View.GONE
                    variationLayout.visibility = View.GONE
                    addonRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    beverageRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    // A failure while binding the lists is printed and swallowed, so the
                    // yes-button listener below is still set and the dialog can still be
                    // confirmed.
                    try {
                        if (addonsPriceVariationArrayList.isNotEmpty()) {
                            Log.v("addons", "" + addonsPriceVariationArrayList)
                            for (addonsItem in addonsPriceVariationArrayList) {
                                Log.v("addons1", "" + addonsItem.addonId)
                                Log.v("addons2", "" + addonsItem.addonName)
                                Log.v("addons3", "" + addonsItem.addonPrice)
                            }
                            addonsLayout.visibility = View.VISIBLE
                            // The addons adapter is built as an inner class of the cart adapter
                            // and gets the same cart line, so it can reach both the cart data and
                            // this line.
                            addonRecyclerView.adapter = adapter.AddonsAdapter(activity, addonsPriceVariationArrayList, products)
                            addonRecyclerView.isNestedScrollingEnabled = false
                            ApiUtils.loadAnimation(addonRecyclerView)
                        } else {
                            // Each section is hidden on its own when its list is empty, so a
                            // product with only beverages shows only the beverage section.
                            addonsLayout.visibility = View.GONE
                        }
                        if (beveragePriceVariationArrayList.isNotEmpty()) {
                            beverageLayout.visibility = View.VISIBLE
                            beverageRecyclerView.adapter = adapter.BeverageAdapter(activity, beveragePriceVariationArrayList, products)
                            beverageRecyclerView.isNestedScrollingEnabled = false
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
                        // Both activity totals are set to zero before the cart row is rewritten.
                        activity.subTotalAmount = 0.0f
                        activity.sub_total_amount_without_tax = 0.0f
                        dialog.dismiss()
                        var addOnsid = ""
                        var addOnsname = ""
                        var addOnsamount = ""
                        var addOnsamountWithoutVAT = ""
                        var beverageid = ""
                        var beveragename = ""
                        var beverageamount = ""
                        var beverageamountWithoutVAT = ""
                        // The joins put a comma between entries but not after the last one. For
                        // example, names ["Cheese", "Olives"] with amounts [1.5, 2.0] give
                        // "Cheese,Olives" and "1.5,2.0", and a single entry gives no comma. Empty
                        // lists leave the strings as "". Each index read from the id list is also
                        // read from the name and amount lists, so those lists must be at least as
                        // long.
                        if (activity.addonsArray.isNotEmpty()) {
                            for (i in activity.addonsArray.indices) {
                                if (i == activity.addonsArray.size - 1) {
                                    addOnsname += "${activity.addonsNameArray[i]}"
                                    addOnsid += "${activity.addonsArray[i]}"
                                    addOnsamount += "${activity.addonsAmountArray[i]}"
                                    addOnsamountWithoutVAT += "${activity.addonsAmountArrayWithoutVAT[i]}"
                                } else {
                                    addOnsname += "${activity.addonsNameArray[i]}" + ","
                                    addOnsid += "${activity.addonsArray[i]}" + ","
                                    addOnsamount += "${activity.addonsAmountArray[i]}" + ","
                                    addOnsamountWithoutVAT += "${activity.addonsAmountArrayWithoutVAT[i]}" + ","
                                }
                            }
                        }
                        // Beverages are joined the same way as addons. The whole gathered beverage
                        // list is logged again for each selected beverage.
                        if (activity.beverageArray.isNotEmpty()) {
                            for (i in activity.beverageArray.indices) {
                                Log.v("beverage", "" + beveragePriceVariationArrayList)
                                for (beverageItem in beveragePriceVariationArrayList) {
                                    Log.v("beverage1", "" + beverageItem.beverageId)
                                    Log.v("beverage2", "" + beverageItem.beverageName)
                                    Log.v("beverage3", "" + beverageItem.beveragePrice)
                                }
                                if (i == activity.beverageArray.size - 1) {
                                    beveragename += "${activity.beverageNameArray[i]}"
                                    beverageid += "${activity.beverageArray[i]}"
                                    beverageamount += "${activity.beverageAmountArray[i]}"
                                    beverageamountWithoutVAT += "${activity.beverageAmountArrayWithoutVAT[i]}"
                                } else {
                                    beveragename += "${activity.beverageNameArray[i]}" + ","
                                    beverageid += "${activity.beverageArray[i]}" + ","
                                    beverageamount += "${activity.beverageAmountArray[i]}" + ","
                                    beverageamountWithoutVAT += "${activity.beverageAmountArrayWithoutVAT[i]}" + ","
                                }
                            }
                        }
                        // both prices must be present before the cart is updated
                        products.recipePrice!!
                        products.recipePriceWithoutVAT!!
                        // The quantity is parsed as an Int, so a null or non-numeric quantity
                        // throws here, before the cart update. The row's picker is set back to
                        // that stored quantity.
                        val value = Integer.parseInt(products.noQuantity!!)
                        picker.value = value
                        // Parsing and then concatenating passes the quantity to the update as a
                        // normalised number string, so "02" is stored as "2".
                        adapter.orderProductDatabase!!.updateAddonsCart("" + Integer.parseInt(products.noQuantity!!), products.cartId!!,
                                addOnsid, addOnsname, addOnsamount, addOnsamountWithoutVAT, beverageid,
                                beveragename, beverageamount, beverageamountWithoutVAT)
                        // Any confirmed change here clears the stored wallet amount to 0 and sets
                        // the wallet status to "0".
                        adapter.appPreferences!!.setFloat("Wallet_Pay", 0.0f)

                        //wallet status
                        adapter.appPreferences!!.setStr("Wallet_Status", "0")


                        // Logging to AddToCart FireBase
                        adapter.bundle!!.putString(FirebaseAnalytics.Param.CURRENCY, adapter.mContext.resources.getString(R.string.amount_symbol))
                        // The adapter's shared bundle is reused. Each key set here is overwritten
                        // on every click, so earlier values for these keys do not carry over.
                        adapter.bundle!!.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, products.restaurantId)
                        adapter.bundle!!.putString(FirebaseAnalytics.Param.ITEM_ID, products.recipeId!!)
                        adapter.bundle!!.putString(FirebaseAnalytics.Param.ITEM_NAME, products.recipeName)
                        adapter.bundle!!.putDouble(FirebaseAnalytics.Param.PRICE, products.recipePrice!!.toDouble())
                        adapter.bundle!!.putLong(FirebaseAnalytics.Param.QUANTITY, products.noQuantity!! . toLong())
                        // The event value is quantity times unit price. For example, a quantity of
                        // "3" and a price of 4.5 give 13.5.
                        adapter.bundle!!.putDouble(FirebaseAnalytics.Param.VALUE, Integer.parseInt(products.noQuantity!!) * products.recipePrice!!.toDouble())
                        adapter.mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, adapter.bundle)

                        // The shop list is reloaded only after the database update and the
                        // analytics call.
                        activity.loadShopList()
                    }
                    dialog.show()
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
        }
    }
}
