package com.melviren.android.activity.search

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
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker
import java.util.ArrayList

// Adds a product with its addons and beverage to the cart, either
// updating an existing cart entry or creating a new one, then refreshes the
// quantity shown on the number picker.
class SearchRestaurantsProductsActivity : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var logger: AppEventsLogger? = null

    private var paramsfb: Bundle? = null


    private fun addProductWithAddons(
            allProducts: AllProducts?,
            numberPicker: NumberPicker,
            addToBag: LinearLayout,
            addon_id: String, addon_name: String,
            addon_amount: String, addon_amount_without_vat: String,
            beverage_id: String, beverage_name: String,
            beverage_amount: String, beverage_amount_without_vat: String
    ) {


        val database = OrderProductAddonsDatabase(this)
        val products: OrderProducts

        // The picker is hidden and the bag button is shown while the cart is written. Both
        // branches swap them back once the total is known.
        numberPicker.visibility = View.GONE
        addToBag.visibility = View.VISIBLE

        // The same paramsfb bundle is reused across calls, so each put overwrites the previous
        // value. paramsfb, logger and mFirebaseAnalytics must be set before this runs, or the !!
        // throws.
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("restaurant_name", allProducts!!.shopName!!.toString())
        paramsfb!!.putString("food_items_addons", addon_name.toString())

        // The event is logged before the database is touched. It fires for every tap, whether the
        // tap creates a new entry or adds to an existing one.
        logger!!.logEvent("click_add_item", paramsfb)
        mFirebaseAnalytics!!.logEvent("click_add_item", paramsfb)


        // A non-zero result means an entry with this product, shop, variation, addon and beverage
        // already exists. That entry is updated in place, so each distinct addon or beverage
        // combination keeps its own cart row.
        if (database.recipePriceAddonsPresent(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(), addon_id, beverage_id, "0") != 0) {// 0 if not present on database


            run {
                // Calling toString() on the preference value never yields null, so the
                // empty-string fallback is never taken. A missing name is stored as the text that
                // toString() produces.
                val productVariationName: String = if (appPreferences!!.getStr("Product_variation_name").toString() != null) appPreferences!!.getStr("Product_variation_name").toString() else ""
                val productId: String = allProducts.productId!!.toString()
                val categoryId: String = allProducts.category!!.categoryId.toString()
                val shopId: String = allProducts.shopId!!.toString()
                val productName: String = allProducts.productName!!.toString()
                val productVariationAmount: Float = appPreferences!!.getFloat("Product_variation_amount")!!
                val productVarAmountWithoutTax: Float = appPreferences!!.getFloat("Product_var_amount_without_tax")!!
                // Computes the new quantity as the stored quantity for this product, shop, addon
                // and beverage plus one. A null stored quantity counts as 0, so the result is 1.
                // The lookup runs twice, once for the null check and once for the value.
                val noQuantity = (if (database.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(), addon_id, "0", beverage_id).noQuantity!=null) database.getRecipeQuantity(allProducts.productId!!.toString(), allProducts.shopId!!.toString(),addon_id,"0",beverage_id).noQuantity!!.toInt() else 0) + 1
                val productVariationId: String = appPreferences!!.getInt("Product_variation_id").toString()
                val serviceId: String = allProducts.service!!.serviceId!!.toString()
                val addonsId: String = addon_id.toString()
                val addonsQuantity = "1"
                val beverageAmount: String = beverage_amount.toString()
                val beverageAmountWithoutVat: String = beverage_amount_without_vat.toString()
                products = OrderProducts(productId, categoryId, shopId, productName, productVariationAmount, productVarAmountWithoutTax, noQuantity.toString(), productVariationId, productVariationName, serviceId, "0", "1", addonsId, addon_name, addon_amount, addon_amount_without_vat, addonsQuantity, beverage_id, beverage_name, beverageAmount, beverageAmountWithoutVat, "0")
            }
            // The update is keyed by product, variation, addon and beverage, which matches the
            // combination checked above. Other rows for the same product variation are left
            // untouched.
            database.updateToCartPriceFile(products, allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),addon_id,beverage_id)
            // total quantity of this product variation across all cart entries
            val list: ArrayList<OrderProducts> = database.cartPriceProduct(allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
            var total = 0
            for (i in 0 until list.size) {
                total += list[i].noQuantity!!.toInt()
            }
            numberPicker.value = total

            // The picker value is set from the database before getOrderStatus() runs, so the
            // displayed total already includes this addition.
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addToBag.visibility = View.GONE

        } else {// if not  on database
            val productVariationName: String = if (appPreferences!!.getStr("Product_variation_name").toString() != null) appPreferences!!.getStr("Product_variation_name").toString() else ""
            val productId: String = allProducts.productId!!.toString()
            val categoryId: String = allProducts.category!!.categoryId.toString()
            val shopId: String = allProducts.shopId!!.toString()
            val productName: String = allProducts.productName!!.toString()
            val productVariationAmount: Float = appPreferences!!.getFloat("Product_variation_amount")!!
            val productVarAmountWithoutTax: Float = appPreferences!!.getFloat("Product_var_amount_without_tax")!!
            // A new entry always starts at quantity 1. The addon quantity is fixed at "1" in both
            // branches.
            val noQuantity: String? = "1"
            val productVariationId: String = appPreferences!!.getInt("Product_variation_id").toString()
            val serviceId: String = allProducts.service!!.serviceId!!.toString()
            val addonsId: String = addon_id.toString()
            val addonsQuantity: String = "1"
            val beverageAmount: String = beverage_amount.toString()
            val beverageAmountWithoutVat:String =beverage_amount_without_vat.toString()
            database.addToCartFile(OrderProducts(productId, categoryId, shopId, productName, productVariationAmount, productVarAmountWithoutTax, noQuantity!!.toString(), productVariationId, productVariationName, serviceId, "0", "1", addonsId, addon_name, addon_amount, addon_amount_without_vat, addonsQuantity, beverage_id, beverage_name, beverageAmount, beverageAmountWithoutVat, "0"))
            // total quantity of this product variation across all cart entries
            val list: ArrayList<OrderProducts> = database.cartPriceProduct(allProducts.productId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")!!
            var total = 0
            for (i in 0 until list.size) {
                total += list[i].noQuantity!!.toInt()
            }
            numberPicker.value = total

            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addToBag.visibility = View.GONE
        }
    }
}
