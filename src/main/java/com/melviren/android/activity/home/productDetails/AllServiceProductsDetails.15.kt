package com.melviren.android.activity.home.productDetails

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.ComboProducts
import com.travijuu.numberpicker.library.NumberPicker

class AllServiceProductsDetails : AppCompatActivity() {

    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    // Adds a combo product to the cart without add-ons, then sets the quantity picker
    // to the total quantity of that combo in the cart.
    private fun addComboProductWithoutAddons(allProducts: ComboProducts, numberPicker: NumberPicker, addToBag: LinearLayout) {
        // A null or empty product list does nothing: nothing is added and the visibility stays
        // unchanged.
        if (allProducts.allProductsArrayList != null && allProducts.allProductsArrayList!!.isNotEmpty()) {
            numberPicker.visibility = View.GONE
            addToBag.visibility = View.VISIBLE

            var productId = ""
            var productName = ""
            val length = allProducts.allProductsArrayList!!.size
            for (i in 0 until length)
                // Builds a comma-separated id list ending in a period, e.g. ids 4, 7, 9 give
                // "4,7,9.". The first element also ends with "." when the combo holds one product.
                productId = if (i == allProducts.allProductsArrayList!!.size - 1) {
                    productId + allProducts.allProductsArrayList!![i].productId.toString() + "."
                } else {
                    productId + allProducts.allProductsArrayList!![i].productId.toString() + ","
                }
            // Product names are joined the same way, so the ids and names stay in matching order.
            for (i in 0 until length)
                productName = if (i == allProducts.allProductsArrayList!!.size - 1) {
                    productName + allProducts.allProductsArrayList!![i].productName + "."
                } else {
                    productName + allProducts.allProductsArrayList!![i].productName + ","
                }

            // Shop and service come from the first product only. The quantity passed is "1", so
            // each call adds one combo unit.
            orderProductDatabase!!.addToCartFile(OrderProducts(allProducts.comboId!!.toString(),
                "", allProducts.allProductsArrayList!![0].shopId!!.toString(),
                allProducts.comboName!!.toString(), allProducts.comboPrice!!,
                allProducts.combo_price_without_tax!!, "1", productId, productName,
                allProducts.allProductsArrayList!![0].service!!.serviceId.toString(), "0", "0", "",
                "", "", "", "0", "", "", "", "", "1"))

            var quantity = 0
            // The picker shows the sum of all cart rows for this combo id, not just the row added
            // here. Two rows of quantity 1 give 2.
            val list = orderProductDatabase!!.cartComboProduct(allProducts.comboId!!.toString(), "1")!!
            val arrayListSize = list.size
            for (i in 0 until arrayListSize)
                quantity += list[i].noQuantity!!.toInt()

            numberPicker.value = quantity
            getOrderStatus()
            numberPicker.visibility = View.VISIBLE
            addToBag.visibility = View.GONE
        }
    }
}
