package com.melviren.android.activity.home.productDetails

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.Coupon

class AllServiceProductsDetails : AppCompatActivity() {
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding
    private var mLastClickTime = 0L

    /**
     * Returns true for calls within 1000 ms of the last accepted one; the timestamp moves only
     * when a call is accepted, so repeated taps do not extend the window. elapsedRealtime is
     * monotonic, so wall-clock changes do not affect it.
     */
    fun isOpenRecently(): Boolean {
        // preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }
    }

    fun getOrderStatus() {
        var cartCount = 0
        var total = 0F
        val cartList = OrderProductAddonsDatabase(this@AllServiceProductsDetails)
            .allCartList()
        // The cart bar is shown whenever rows exist, even if every row is skipped and the count
        // stays 0.
        if (cartList.size > 0) {
            activitySingleShopPageBinding.viewCartDialog.visibility = View.VISIBLE
            if (cartList.isNotEmpty()) {
                for (model in cartList) {
                    // Items with an empty quantity or a zero recipePrice are skipped entirely and
                    // add nothing to the count or the total.
                    if (model.noQuantity != "") {
                        if (model.recipePrice != 0F) {
                            if (model.addonAmount != "") {
                                var addTotal = 0F
                                val adds: String = model.addonAmount.toString()
                                val addsWithoutVAT: String =
                                    model.addonAmountWithoutVAT.toString()
                                try {
                                    val adds_model = adds.split(",")
                                    if (adds_model.isNotEmpty()) {
                                        // Each comma-separated entry is one addon price and is
                                        // summed into addTotal; a non-numeric entry throws and the
                                        // whole item is left out of both count and total.
                                        for (element in adds_model) {
                                            addTotal += element.toFloat()
                                        }
                                    }
                                    val adds_model_without_VAT =
                                        addsWithoutVAT.split(",")
                                    if (adds_model_without_VAT.isNotEmpty()) {
                                        for (element in adds_model_without_VAT) {
                                            // The values are parsed only, never summed, so a bad
                                            // without-VAT entry still throws and drops the item
                                            // from the count and the total.
                                            element.toFloat()
                                        }
                                    }


                                    if (model.beveragesAmount != "") {
                                        var beveragesAmount_Total = 0F

                                        val beveragesAdds = model.beveragesAmount.toString()
                                        val beveragesAddsWithoutVAT =
                                            model.beveragesAmountWithoutVAT.toString()
                                        try {
                                            val bevAdds_model = beveragesAdds.split(",")
                                            if (bevAdds_model.isNotEmpty()) {
                                                for (element in bevAdds_model) {
                                                    beveragesAmount_Total += element.toFloat()
                                                }
                                            }

                                            val bevAdds_model_without_VAT =
                                                beveragesAddsWithoutVAT.split(",")
                                            if (bevAdds_model_without_VAT.isNotEmpty()) {
                                                for (element in bevAdds_model_without_VAT) {
                                                    element.toFloat()
                                                }
                                            }
                                            // Count and total are only updated after every parse
                                            // has succeeded, so a failing item adds nothing to
                                            // either.
                                            cartCount += model.noQuantity!!.toInt()

                                            // Worked example: recipePrice 10, addons "2,3",
                                            // beverages "1", quantity 2 gives (10 + 5 + 1) * 2 =
                                            // 32.
                                            total +=
                                                ((model.recipePrice!! + addTotal + beveragesAmount_Total)
                                                        * model.noQuantity!!.toInt())
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    } else {
                                        cartCount += model.noQuantity!!.toInt()

                                        total +=
                                            ((model.recipePrice!! + addTotal)
                                                    * model.noQuantity!!.toInt())
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                if (model.beveragesAmount != "") {
                                    // Here there are no addons, so addTotal holds only the
                                    // beverage sum.
                                    var addTotal = 0F
                                    val adds: String = model.beveragesAmount.toString()
                                    val addsWithoutVAT: String =
                                        model.beveragesAmountWithoutVAT.toString()
                                    try {
                                        val adds_model = adds.split(",")
                                        if (adds_model.isNotEmpty()) {
                                            for (element in adds_model) {
                                                addTotal += element.toFloat()
                                            }
                                        }
                                        val adds_model_without_VAT =
                                            addsWithoutVAT.split(",")
                                        if (adds_model_without_VAT.isNotEmpty()) {
                                            for (element in adds_model_without_VAT) {
                                                element.toFloat()
                                            }
                                        }

                                        cartCount += model.noQuantity!!.toInt()

                                        total +=
                                            ((model.recipePrice!! + addTotal)
                                                    * model.noQuantity!!.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    cartCount += model.noQuantity!!.toInt()

                                    total +=
                                        model.recipePrice!! * model.noQuantity!!.toInt()
                                }
                            }
                        }
                    }
                }
            }
            // Singular wording only for exactly one unit; zero units uses the plural.
            if (cartCount == 1) {
                activitySingleShopPageBinding.noOfItems.text =
                    cartCount.toString() + " " + getString(R.string.item_word)
            } else {
                activitySingleShopPageBinding.noOfItems.text =
                    cartCount.toString() + " " + getString(R.string.items_word)
            }

            // Rounds to two decimals, e.g. 12.345 gives 1235 / 100 = 12.35; whole amounts show as
            // "12.0".
            activitySingleShopPageBinding.recipePrice.text =
                "" + ((Math.round(total * 100).toDouble() / 100).toFloat())
        } else {
            activitySingleShopPageBinding.viewCartDialog.visibility = View.GONE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the background overlay is visible, back collapses the transformation instead of
        // leaving the screen.
        if (activitySingleShopPageBinding.backgroundView.visibility == View.VISIBLE) {
            // The overlay is hidden immediately only if no transform is running; finishTransform
            // is called either way.
            if (!activitySingleShopPageBinding.transformationLayout.isTransforming) {
                activitySingleShopPageBinding.backgroundView.visibility = View.GONE
            }
            activitySingleShopPageBinding.transformationLayout.finishTransform()
        } else {
            finish()
            // Applied after finish so the closing uses these slide animations.
            overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_left
            )
        }
    }

    /**
     * An empty list hides the coupon section; otherwise a horizontal list is shown with nested
     * scrolling off so it does not compete with the page scroll.
     */
    private fun getCouponList(couponCode: List<Coupon>) {

        if (couponCode.isNotEmpty()) {
            activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE
            activitySingleShopPageBinding.couponRecyclerview.layoutManager =
                LinearLayoutManager(
                    this@AllServiceProductsDetails,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            val adapter =
                ResCouponOfferAdapter(this@AllServiceProductsDetails, couponCode)
            activitySingleShopPageBinding.couponRecyclerview.adapter = adapter
            activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled =
                false
            ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)
        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
        }

    }

}
