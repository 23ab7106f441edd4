package com.melviren.android.activity.dealOfDay

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.ComboProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker

class DealProductsDetails : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    private lateinit var orderProductDatabase: OrderProductAddonsDatabase
    private var logger: AppEventsLogger? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null




    private fun addProductWithAddons(
        finalAllProducts: AllProducts, numberPicker: NumberPicker, addProduct: LinearLayout,
        addon_id: String, addon_name: String, addon_amount: String, addon_amount_without_vat: String,
        beverage_id: String, beverage_name: String, beverage_amount: String, beverage_amount_without_vat: String
    ) {
        val database = OrderProductAddonsDatabase(this)
        // The picker is hidden and the add button shown while the cart is written; both are
        // swapped back only after the new count is known.
        numberPicker.visibility = View.GONE
        addProduct.visibility = View.VISIBLE

        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("restaurant_name", finalAllProducts.shopName.toString())
        params.putString("food_items_addons", addon_name.toString())
        // The same event name and bundle go to both loggers; both must be set before this runs or
        // the forced unwraps throw.
        logger!!.logEvent("click_add_item", params)
        mFirebaseAnalytics!!.logEvent("click_add_item", params)


        // A non-zero result means a cart row already exists for this exact product, shop,
        // variation, addon and beverage, so the quantity is raised instead of a second row being
        // inserted.
        val roductAddonsPresent =
            database.recipePriceAddonsPresent(finalAllProducts.productId!!.toString(),finalAllProducts.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),addon_id,beverage_id,"0")

        if (roductAddonsPresent != 0){
            var variationName=""
            // The result of toString() is never null, so this check always passes and the stored
            // name, or the text "null" when nothing is stored, is used.
            if (appPreferences!!.getStr("Product_variation_name").toString()!=null){
                variationName= appPreferences!!.getStr("Product_variation_name").toString()
            }


            var orderProducts =
                OrderProducts(
                    finalAllProducts.productId!!.toString(),
                    finalAllProducts.category!!.categoryId.toString(),
                    finalAllProducts.shopId!!.toString(),
                    finalAllProducts.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!.toFloat(),
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!.toFloat(),
                    ((database.getRecipeQuantity(
                        finalAllProducts.productId!!.toString(),
                        finalAllProducts.shopId!!.toString(), addon_id,"0" ,beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    variationName,
                    finalAllProducts.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id.toString(),
                    addon_name.toString(),
                    addon_amount.toString(),
                    addon_amount_without_vat.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount,
                    beverage_amount_without_vat,
                    "0"
                )
            // The row is matched by product, variation, addon and beverage, so a different addon
            // or beverage choice never overwrites this one.
            database.updateToCartPriceFile(orderProducts,finalAllProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(), addon_id,beverage_id)
            // Total shown on the picker is the sum of every cart row for this product and
            // variation with the last argument "0", so rows that differ only by addon or beverage
            // each count. Example: rows with quantities 2 and 1 show 3.
            var qauntity1= (database.cartPriceProduct(finalAllProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0") as java.util.ArrayList<com.melviren.android.model.all_products.OrderProducts>)
            var qauntityCount=0
            for (i in 0 until qauntity1.size){
                qauntityCount+=qauntity1[i].noQuantity!!.toInt()
            }
            numberPicker.value = qauntityCount
            // Refreshed after the cart write so any order status reflects the new quantity.
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addProduct.visibility = View.GONE
        }else{
            var variationName=""
            if (appPreferences!!.getStr("Product_variation_name").toString()!=null){
                variationName= appPreferences!!.getStr("Product_variation_name").toString()
            }
            // First add of this product, variation, addon and beverage mix starts at quantity "1".
            database.addToCartFile(
                OrderProducts(
                    finalAllProducts.productId!!.toString(),
                    finalAllProducts.category!!.categoryId.toString(),
                    finalAllProducts.shopId!!.toString(),
                    finalAllProducts.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!.toFloat(),
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!.toFloat(),
                    "1",
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    variationName,
                    finalAllProducts.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id.toString(),
                    addon_name.toString(),
                    addon_amount.toString(),
                    addon_amount_without_vat.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount.toString(),
                    beverage_amount_without_vat,
                    "0"
                )
            )
            var qauntity1= (database.cartPriceProduct(finalAllProducts.productId!!.toString(),appPreferences!!.getInt("Product_variation_id").toString(),"0")as java.util.ArrayList<com.melviren.android.model.all_products.OrderProducts>)
            var qauntityCount=0
            for (i in 0 until qauntity1.size){
                qauntityCount+=qauntity1[i].noQuantity!!.toInt()
            }
            numberPicker.value = qauntityCount
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addProduct.visibility = View.GONE
        }

    }



    /**
     * Adds a combo as one cart row keyed by comboId; nothing happens when the combo has no
     * products.
     */
    private fun addComboProductWithoutAddons(
        finalAllProducts: ComboProducts, numberPicker: NumberPicker, addProduct: LinearLayout
    ) {
        if (finalAllProducts.allProductsArrayList != null && !finalAllProducts.allProductsArrayList!!.isEmpty()) {
            numberPicker.visibility = View.GONE
            addProduct.visibility = View.VISIBLE
            // Despite the names, "products" collects product ids and "productId" collects product
            // names, each joined with commas and ended with a period. Example: ids 4 and 9 give
            // "4,9.".
            var products = ""
            var productId = ""
            for (i in 0 until finalAllProducts.allProductsArrayList!!.size) {
                if (i == finalAllProducts.allProductsArrayList!!.size - 1) {
                    products = products + finalAllProducts.allProductsArrayList!![i]
                            .productId.toString() + "."
                    productId = productId + finalAllProducts.allProductsArrayList!![i]
                            .productName.toString() + "."
                } else {
                    products = products + finalAllProducts.allProductsArrayList!![i]
                            .productId.toString() + ","
                    productId = productId + finalAllProducts.allProductsArrayList!![i]
                            .productName.toString() + ","
                }
            }
            // Shop and service come from the first product of the combo, so all items are taken to
            // share that shop and service. The last field "1" marks the row as a combo, matching
            // the "1" passed to cartComboProduct below.
            orderProductDatabase.addToCartFile(
                OrderProducts(
                    finalAllProducts.comboId!!.toString(),
                    "",
                    finalAllProducts.allProductsArrayList!![0].shopId!!.toString(),
                    finalAllProducts.comboName!!.toString(),
                    finalAllProducts.comboPrice!!.toFloat(),
                    finalAllProducts.combo_price_without_tax!!.toFloat(),
                    "1",
                    products,
                    productId,
                    finalAllProducts.allProductsArrayList!![0].service!!.serviceId.toString(),
                    "0",
                    "0",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "1"
                )
            )
            // Picker value is the summed quantity of every cart row stored for this combo.
            var qauntity1= (orderProductDatabase.cartComboProduct(finalAllProducts.comboId!!.toString(),"1")as java.util.ArrayList<com.melviren.android.model.all_products.OrderProducts>)
            var qauntityCount=0
            for (i in 0 until qauntity1.size){
                qauntityCount+=qauntity1[i].noQuantity!!.toInt()
            }
            numberPicker.value = qauntityCount
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addProduct.visibility = View.GONE
        }
    }



}
