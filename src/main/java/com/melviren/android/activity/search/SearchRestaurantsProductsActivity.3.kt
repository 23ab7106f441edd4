package com.melviren.android.activity.search

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityServiceSearchLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

/**
 * Search screen that shows the cart badge, the view-cart bar and the search results, and retries
 * the search once a connection returns.
 */
class SearchRestaurantsProductsActivity : AppCompatActivity() {
    private lateinit var activityServiceSearchLayoutBinding: ActivityServiceSearchLayoutBinding
    private var activity: String = ""
    /**
     * Sets the cart badge to the number of cart rows, which is not the total quantity. When there
     * is no network the badge is left as it was.
     */
    fun countlist() {
        val cartProducts = OrderProductAddonsDatabase(this)
        val cartList = cartProducts.allCartList()
        if (ApiUtils.hasNetwork(this)) {
            if (cartList.isNotEmpty()) {
                activityServiceSearchLayoutBinding.cartCount.visibility = View.VISIBLE
                activityServiceSearchLayoutBinding.cartCount.text =
                    "" + cartList.size
            } else {
                activityServiceSearchLayoutBinding.cartCount.visibility = View.GONE
            }
        }

    }

    /**
     * Builds the view-cart bar from a fresh read of the cart table. It shows the total quantity
     * and the total price, and hides the bar when the cart is empty.
     */
    fun getOrderStatus() {
        val cartProducts = OrderProductAddonsDatabase(this)
        val cartRecord: ArrayList<OrderProducts> = cartProducts.allCartList()
        if (cartRecord.isNotEmpty()) {
            activityServiceSearchLayoutBinding.viewCartDialog.visibility = View.VISIBLE
            var ingsPrice = 0.0f
            var order_price = 0.0f
            var totalBevPrice: Float
            var order_quantity = 0
            if (cartRecord.isNotEmpty()) {
                // Each item costs its recipe price plus the summed addon and beverage amounts, times its quantity
                for (i in cartRecord.indices) {
                    // Rows with an empty quantity or a recipe price of 0 are skipped. They add
                    // nothing to either the item count or the price.
                    if (cartRecord[i].noQuantity != "" && cartRecord[i].recipePrice != 0.0f) {
                        var totalAddonPrice: Float = 0.0F
                        if (cartRecord[i].addonAmount != "") {
                            val addonAmount: String? =
                                cartRecord[i].addonAmount.toString()
                            val addonAmountWithoutVAT: String? =
                                cartRecord[i].addonAmountWithoutVAT.toString()
                            // Each amount field is a comma-separated list of numbers. An empty
                            // entry or a non-numeric one, such as "1,,2", makes toFloat throw. The
                            // catch then drops the whole row, because the quantity is only added
                            // after parsing succeeds.
                            try {
                                val addonsListAmount =
                                    addonAmount!!.split(",").toTypedArray()
                                val addonAmountSum = 0.0f
                                var addonAmountSum1 = 0.0f
                                totalAddonPrice = if (addonsListAmount.isNotEmpty()) {
                                    for (j in addonsListAmount.indices) {
                                        addonAmountSum1 += addonsListAmount[j].toFloat()
                                    }
                                    addonAmountSum1
                                } else
                                    addonAmountSum
                                val addonAmountWithoutVATSum =
                                    addonAmountWithoutVAT?.split(",")!!.toTypedArray()
                                val addonAmountWithoutVAT_sum1 = 0.0f
                                var addonAmountWithoutVAT_sum2 = 0.0f
                                if (addonAmountWithoutVATSum.isNotEmpty()) {
                                    for (j in addonAmountWithoutVATSum.indices) {
                                        addonAmountWithoutVAT_sum2 += addonAmountWithoutVATSum[j].toFloat()
                                    }
                                    addonAmountWithoutVAT_sum2
                                } else
                                    addonAmountWithoutVAT_sum1
                                if (cartRecord[i].beveragesAmount != "") {
                                    val beveragesAmount: String? =
                                        cartRecord[i].beveragesAmount.toString()
                                    val beveragesAmountWithoutVAT: String? =
                                        cartRecord[i].beveragesAmountWithoutVAT.toString()
                                    // If the beverage list fails to parse, this inner catch drops
                                    // the row even though its addons parsed.
                                    try {

                                        // These locals shadow the addon sums above. From here on,
                                        // addonAmountSum1 holds the beverage total, not the addon
                                        // total.
                                        val addonsListAmount =
                                            beveragesAmount!!.split(",").toTypedArray()
                                        val addonAmountSum = 0.0f
                                        var addonAmountSum1 = 0.0f
                                        if (addonsListAmount.isNotEmpty()) {
                                            for (j in addonsListAmount.indices) {
                                                addonAmountSum1 += addonsListAmount[j].toFloat()
                                            }
                                            addonAmountSum1
                                        } else
                                            addonAmountSum
                                        val addonAmountWithoutVATSum =
                                            beveragesAmountWithoutVAT?.split(",")!!.toTypedArray()
                                        val addonAmountWithoutVAT_sum1 = 0.0f
                                        var addonAmountWithoutVAT_sum2 = 0.0f
                                        if (addonAmountWithoutVATSum.isNotEmpty()) {
                                            for (j in addonAmountWithoutVATSum.indices) {
                                                addonAmountWithoutVAT_sum2 += addonAmountWithoutVATSum[j].toFloat()
                                            }
                                            addonAmountWithoutVAT_sum2
                                        } else
                                            addonAmountWithoutVAT_sum1
                                        // Quantity is added only once all of this row's lists have
                                        // parsed, so the count and the price stay consistent for
                                        // each row.
                                        order_quantity += cartRecord[i].noQuantity!!.toInt()
                                        totalBevPrice =
                                            cartRecord[i].recipePrice!! + totalAddonPrice + addonAmountSum1
                                        // The unit price is multiplied by the row quantity. With
                                        // the example above and quantity 2, this adds 23.0 to
                                        // order_price.
                                        order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {

                                    order_quantity += cartRecord[i].noQuantity!!.toInt()
                                    totalBevPrice =
                                        cartRecord[i].recipePrice!! + totalAddonPrice
                                    order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else if (cartRecord[i].beveragesAmount != "") {
                            val beveragesAmount: String? =
                                cartRecord[i].beveragesAmount.toString()
                            val beveragesAmountWithoutVAT: String? =
                                cartRecord[i].beveragesAmountWithoutVAT.toString()
                            try {
                                val addonsListAmount =
                                    beveragesAmount!!.split(",").toTypedArray()
                                val addonAmountSum = 0.0f
                                var addonAmountSum1 = 0.0f
                                if (addonsListAmount.isNotEmpty()) {
                                    for (j in addonsListAmount.indices) {
                                        addonAmountSum1 += addonsListAmount[j].toFloat()
                                    }
                                    addonAmountSum1
                                } else
                                    addonAmountSum
                                val addonAmountWithoutVATSum =
                                    beveragesAmountWithoutVAT?.split(",")!!.toTypedArray()
                                val addonAmountWithoutVAT_sum1 = 0.0f
                                var addonAmountWithoutVAT_sum2 = 0.0f
                                if (addonAmountWithoutVATSum.isNotEmpty()) {
                                    for (j in addonAmountWithoutVATSum.indices) {
                                        addonAmountWithoutVAT_sum2 += addonAmountWithoutVATSum[j].toFloat()
                                    }
                                    addonAmountWithoutVAT_sum2
                                } else
                                    addonAmountWithoutVAT_sum1
                                order_quantity += cartRecord[i].noQuantity!!.toInt()
                                totalBevPrice =
                                    cartRecord[i].recipePrice!! + addonAmountSum1
                                order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        } else {
                            order_quantity += cartRecord[i].noQuantity!!.toInt()
                            // A row with neither addons nor beverages costs its recipe price times
                            // its quantity.
                            totalBevPrice = cartRecord[i].recipePrice!!
                            order_price = order_price + totalBevPrice * cartRecord[i].noQuantity!!.toInt()
                        }
                    }
                }
            }
            // Only exactly one unit uses the singular word. Zero and anything above one use the
            // plural.
            if (order_quantity == 1) {
                activityServiceSearchLayoutBinding.noOfItems.text =
                    "" + order_quantity + " " + getString(R.string.item_word)
            } else {
                activityServiceSearchLayoutBinding.noOfItems.text =
                    "" + order_quantity + " " + getString(R.string.items_word)
            }
            // This rounds to two decimals. 12.345 becomes 1234.5, rounds to 1235, and is shown as
            // 12.35. Float precision can shift values that sit right on a half cent.
            ingsPrice =
                (Math.round(order_price * 100) / 100.0).toFloat()
            activityServiceSearchLayoutBinding.recipePrice.text = "" + ingsPrice

        } else {
            activityServiceSearchLayoutBinding.viewCartDialog.visibility = View.GONE

        }
    }

    /**
     * Searches straight away when online. Otherwise it shows a blocking no-internet dialog and
     * runs the same search from its connection callback.
     */
    fun loadShopList(search_keyword: String, search_type: String) {
        if (ApiUtils.hasNetwork(this)) {
            getSearchRestaurantListDetails(search_keyword, search_type)
        } else {
            // The dialog is bound to this activity's lifecycle, so it follows the screen's start
            // and stop.
            val builder = NoInternetDialogSignal.Builder(
                this,
                lifecycle
            )

            builder.apply {
                dialogProperties.apply {
                    connectionCallback =
                        object : ConnectionCallback {
                            // The hasActiveConnection flag is not checked, so the search runs on
                            // every notification, including one reporting no connection.
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                // The callback may arrive off the main thread. Posting to the UI
                                // thread keeps the search and any view updates on the main thread.
                                runOnUiThread {
                                    getSearchRestaurantListDetails(search_keyword, search_type)
                                }

                            }
                        }

                    // The user cannot dismiss the dialog. It stays up until connectivity changes.
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage = "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()
        }
    }


}
