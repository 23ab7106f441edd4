package com.melviren.android.activity.home.productDetails

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.utils.AppPreferences
import com.travijuu.numberpicker.library.NumberPicker

/**
 * The cart writes in this screen go through OrderProductAddonsDatabase, keyed by product, shop,
 * variation, addon and beverage ids.
 */
class AllServiceProductsDetails : AppCompatActivity() {

    /**
     * This must be set before addProductWithAddons runs; every branch dereferences it with `!!`.
     */
    var appPreferences: AppPreferences? = null


    // Adds the selected variation (with its addon or beverage) to the cart, or raises its
    // quantity if it is already there, then shows the summed quantity in the picker.
    private fun addProductWithAddons(
        allProductsCategory: AllProducts,
        picker_quantity: NumberPicker,
        add_to_bag: LinearLayout,
        addon_id: String,
        addon_name: String,
        addon_amount: String,
        addon_amount_without_tax: String,
        beverage_id: String,
        beverage_name: String,
        beverage_amount: String,
        beverage_amount_without_tax: String
    ) {
        // The picker is hidden and add_to_bag shown first. Each branch ends by swapping them back,
        // so if any step in between throws (for example a null `!!` field), the add button stays
        // visible.
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this@AllServiceProductsDetails)
        picker_quantity.setVisibility(View.GONE)
        add_to_bag.setVisibility(View.VISIBLE)

        // The branch order sets precedence: a non-empty addon_id wins even when beverage_id is
        // also set, and the beverage branch runs only when addon_id is empty. Both ids are still
        // passed to the lookup, so a row is matched on the pair.
        if (addon_id != "") {
            // The variation id, name and amounts come from appPreferences, not from
            // allProductsCategory. They must be stored before this runs, or the row is written
            // against whatever variation was saved last.
            val recipe_price = orderProductAddonsDatabase.recipePriceAddonsPresent(allProductsCategory.productId!!.toString(),
                allProductsCategory.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(), 
                addon_id, beverage_id, "0")
            // A nonzero result from recipePriceAddonsPresent means a cart row already exists for
            // this product, shop, variation, addon and beverage, so that row is updated instead of
            // a new one being added. Zero sends the flow to addToCartFile in the else branch.
            if (recipe_price != 0) {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //update product in cart products
                val orderProductPrice = OrderProducts(
                    allProductsCategory.productId!!.toString(),
                    allProductsCategory.category!!.categoryId.toString(),
                    allProductsCategory.shopId!!.toString(),
                    allProductsCategory.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!,
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                    ((orderProductAddonsDatabase.getRecipeQuantity(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.shopId!!.toString(),
                        addon_id,
                        "0",
                        beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    productVariantName,
                    allProductsCategory.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id,
                    addon_name,
                    addon_amount.toString(),
                    addon_amount_without_tax.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount,
                    beverage_amount_without_tax,
                    "0"
                )
                // The row is replaced by matching product, variation, addon and beverage. Only the
                // quantity changes against the stored row, while prices are re-read from
                // preferences.
                orderProductAddonsDatabase.updateToCartPriceFile(
                    orderProductPrice,
                    allProductsCategory.productId!!.toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(), 
                    addon_id, 
                    beverage_id
                )
                // The picker shows the total for the product and variation across every addon and
                // beverage row, not just the row changed above. For example, rows with quantities
                // 2 and 3 show 5. The sum is read back after the write so it includes this tap.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(),"0")!!

                // Every noQuantity in the returned list must be non-null and parse as an integer,
                // or this loop throws. An empty list leaves the picker at zero.
                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                // getOrderStatus runs after the picker value is set, so any state it refreshes
                // sees the cart after this add.
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            } else {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //add product to cart products
                orderProductAddonsDatabase.addToCartFile(
                    OrderProducts(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.category!!.categoryId.toString(),
                        allProductsCategory.shopId!!.toString(),
                        allProductsCategory.productName!!.toString(),
                        appPreferences!!.getFloat("Product_variation_amount")!!,
                        appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                        "1",
                        appPreferences!!.getInt("Product_variation_id").toString(),
                        productVariantName,
                        allProductsCategory.service!!.serviceId!!.toString(),
                        "0",
                        "1",
                        addon_id,
                        addon_name,
                        addon_amount.toString(),
                        addon_amount_without_tax.toString(),
                        "1",
                        beverage_id,
                        beverage_name,
                        beverage_amount.toString(),
                        beverage_amount_without_tax.toString(),
                        "0"
                    )
                )
                // `!!` assumes cartPriceProduct returns a list right after the row was added. It
                // throws if the lookup returns null.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(),"0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            }
        } else if (beverage_id != "") {
            //check beverage already available
            val recipe_price = orderProductAddonsDatabase.recipePriceAddonsPresent(
                allProductsCategory.productId!!.toString(),
                allProductsCategory.shopId!!.toString(), 
                appPreferences!!.getInt("Product_variation_id").toString(), 
                addon_id, beverage_id,"0")
            // This is the same lookup as the addon branch, with addon_id empty here, so a row
            // matches only on beverage_id.
            if (recipe_price != 0) {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //update product in cart products
                val orderProductPrice = OrderProducts(
                    allProductsCategory.productId!!.toString(),
                    allProductsCategory.category!!.categoryId.toString(),
                    allProductsCategory.shopId!!.toString(),
                    allProductsCategory.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!,
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                    ((orderProductAddonsDatabase.getRecipeQuantity(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.shopId!!.toString(),
                        addon_id,
                        "0",
                        beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    productVariantName,
                    allProductsCategory.service!!.serviceId!!.toString(),
                    "0",
                    "1",
                    addon_id,
                    addon_name,
                    addon_amount.toString(),
                    addon_amount_without_tax.toString(),
                    "1",
                    beverage_id,
                    beverage_name,
                    beverage_amount,
                    beverage_amount_without_tax,
                    "0"
                )
                // The empty addon_id is passed as part of the match key, so only the beverage row
                // with no addon is replaced.
                orderProductAddonsDatabase.updateToCartPriceFile(
                    orderProductPrice,
                    allProductsCategory.productId!!.toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(), 
                    addon_id, 
                    beverage_id
                )
                // Again, the total is summed across all rows for the product and variation.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            } else {
                // A new beverage-only row starts at quantity "1".
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //add product to cart products
                orderProductAddonsDatabase.addToCartFile(
                    OrderProducts(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.category!!.categoryId.toString(),
                        allProductsCategory.shopId!!.toString(),
                        allProductsCategory.productName!!.toString(),
                        appPreferences!!.getFloat("Product_variation_amount")!!,
                        appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                        "1",
                        appPreferences!!.getInt("Product_variation_id").toString(),
                        productVariantName,
                        allProductsCategory.service!!.serviceId!!.toString(),
                        "0",
                        "1",
                        addon_id,
                        addon_name,
                        addon_amount.toString(),
                        addon_amount_without_tax.toString(),
                        "1",
                        beverage_id,
                        beverage_name,
                        beverage_amount.toString(),
                        beverage_amount_without_tax.toString(),
                        "0"
                    )
                )
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            }
        } else {
            // With no addon and no beverage, the row stored below blanks all addon and beverage
            // fields and uses "0" for their flags. Rows from the other two branches use "1" for
            // those flags.
            val recipe_price = orderProductAddonsDatabase.recipePricePresent(allProductsCategory.productId!!.toString(),
                allProductsCategory.shopId!!.toString(), appPreferences!!.getInt("Product_variation_id").toString(),"0")
            // This path has no addon and no beverage, so only the product, shop and variation are
            // matched, through recipePricePresent rather than the addon lookup.
            if (!(recipe_price == 0)) {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //update product in cart products
                val orderProductPrice = OrderProducts(
                    allProductsCategory.productId!!.toString(),
                    allProductsCategory.category!!.categoryId.toString(),
                    allProductsCategory.shopId!!.toString(),
                    allProductsCategory.productName!!.toString(),
                    appPreferences!!.getFloat("Product_variation_amount")!!,
                    appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                    ((orderProductAddonsDatabase.getRecipeQuantity(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.shopId!!.toString(),
                        addon_id,
                        "0",
                        beverage_id
                    ).noQuantity?.toInt() ?: 0) + 1).toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(),
                    productVariantName,
                    allProductsCategory.service!!.serviceId!!.toString(),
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
                // Both empty ids are passed, so the update targets the plain row rather than one
                // with an addon or beverage.
                orderProductAddonsDatabase.updateToCartPriceFile(
                    orderProductPrice,
                    allProductsCategory.productId!!.toString(),
                    appPreferences!!.getInt("Product_variation_id").toString(), 
                    addon_id, 
                    beverage_id
                )
                // This sum includes rows with addons or beverages, so the picker can show more
                // than the plain row's own quantity.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            } else {
                var productVariantName = ""
                if ((appPreferences!!.getStr("Product_variation_name").toString()) != null) {
                    productVariantName = appPreferences!!.getStr("Product_variation_name").toString()
                }
                //add product to cart products
                orderProductAddonsDatabase.addToCartFile(
                    OrderProducts(
                        allProductsCategory.productId!!.toString(),
                        allProductsCategory.category!!.categoryId.toString(),
                        allProductsCategory.shopId!!.toString(),
                        allProductsCategory.productName!!.toString(),
                        appPreferences!!.getFloat("Product_variation_amount")!!,
                        appPreferences!!.getFloat("Product_var_amount_without_tax")!!,
                        "1",
                        appPreferences!!.getInt("Product_variation_id").toString(),
                        productVariantName,
                        allProductsCategory.service!!.serviceId!!.toString(),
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
                // This sum is read back after the insert so the new row is counted.
                val applicantsProduct =
                    orderProductAddonsDatabase.cartPriceProduct(allProductsCategory.productId!!.toString(), 
                        appPreferences!!.getInt("Product_variation_id").toString(), "0")!!

                var totalQuantityLeft = 0
                for (applicantsProducts in applicantsProduct.indices) {
                    totalQuantityLeft += applicantsProduct[applicantsProducts].noQuantity!!.toInt()
                }
                picker_quantity.setValue(totalQuantityLeft)
                getOrderStatus()

                picker_quantity.setVisibility(View.VISIBLE)
                add_to_bag.setVisibility(View.GONE)
            }
        }
    }
}
