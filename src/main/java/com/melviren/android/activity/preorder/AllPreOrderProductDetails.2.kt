package com.melviren.android.activity.preorder

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.Coupon

/**
 * Shows the pre-order product screen: the cart summary bar, the coupon strip and the back
 * navigation to the home screen.
 */
class AllPreOrderProductDetails : AppCompatActivity() {

    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding

    /**
     * Rebuilds the cart summary bar from the rows in OrderProductAddonsDatabase. With no rows the
     * bar is hidden; otherwise it shows the total item count and the rounded total price.
     */
    fun getOrderStatus() {
        val listItem = OrderProductAddonsDatabase(this).allCartList()
        val status = listItem.isNotEmpty()
        val viewRecipe = activitySingleShopPageBinding.viewCartDialog
        if (status) {
            viewRecipe.visibility = View.VISIBLE
            var totalPrice = 0F
            var noOfItems = 0

            if (listItem.isNotEmpty()) {

                for (i in listItem.indices) {

                    // Rows with an empty quantity are left out of both the item count and the
                    // total.
                    if (listItem[i].noQuantity != "") {
                        // Variable to store the total price of the recipe.
                        var recipePrice = 0F
                        // Products without a recipe price are skipped.
                        if (listItem[i].recipePrice != 0.0F) {

                            // this `if` condition is used to check that customer has selected product is a normal product has an addons else the product has beverages.
                            if (listItem[i].addonAmount != "") {

                                // Variable to store the addon amount with vat of each addons added in the recipe.
                                val addonPriceWithVat = listItem[i].addonAmount.toString()

                                // Variable to store the addon amount without vat of each addons added in the recipe.
                                val addonPriceWithoutVat = listItem[i].addonAmountWithoutVAT.toString()

                                // Handle the exception.
                                try {
                                    var addonAmountMain = 0F
                                    var addonAmountWithoutVat = 0F

                                    // Addon prices are kept as one comma-separated string. Each
                                    // part must parse as a Float, so a trailing or doubled comma
                                    // gives an empty part. toFloat() then throws, the catch below
                                    // handles it, and the whole row is skipped.
                                    val addonPrice: MutableList<String> =
                                        addonPriceWithVat.split(",")
                                            .toMutableList()
                                    if (addonPrice.isNotEmpty()) {
                                        // If size is greater than 0 then
                                        // Using for loop to get the sum of the addons price.
                                        for (j in addonPrice.indices) {
                                            // For example, "1.5,2" adds up to 3.5.
                                            addonAmountMain += addonPrice[j].toFloat()
                                        }
                                    }

                                    val addonPriceCut: List<String> =
                                        // Convert string to array string list by using split method.
                                        addonPriceWithoutVat.split(",")

                                    if (addonPriceCut.isNotEmpty()) {
                                        // If size is greater than 0 then
                                        // Using for loop to get the sum of the addons price.
                                        for (l in addonPriceCut.indices) {
                                            addonAmountWithoutVat += addonPriceCut[l].toFloat()
                                        }
                                    }

                                    // this `if` condition is used to check that customer has selected product is a normal product has also beverages with addons else the product has not beverages with addons.
                                    if (listItem[i].beveragesAmount != "") {
                                        // Variable to store the beverages amount with vat of each beverages added in the recipe.
                                        val beveragesPriceWithVat =
                                            listItem[i].beveragesAmount.toString()
                                        // Variable to store the beverages amount without vat of each beverages added in the recipe.
                                        val beveragesPriceWithoutVat =
                                            listItem[i].beveragesAmountWithoutVAT.toString()

                                        // Handle the exception.
                                        try {
                                            var beveragesAmountMain = 0F
                                            var beveragesAmountWithoutVat = 0F

                                            // Beverage prices use the same comma-separated format
                                            // as addons. A bad part here skips the row through the
                                            // inner catch.
                                            val beveragePrice: MutableList<String> =
                                                beveragesPriceWithVat.split(",")
                                                    .toMutableList()

                                            if (beveragePrice.isNotEmpty()) {
                                                // If size is greater than 0 then
                                                // Using for loop to get the sum of the beverages price.
                                                for (j in beveragePrice.indices) {

                                                    beveragesAmountMain +=
                                                        beveragePrice[j].toFloat()
                                                }
                                            }

                                            val beveragePriceCut: List<String> =
                                                // Convert string to array string list by using split method.
                                                beveragesPriceWithoutVat.split(",")

                                            if (beveragePriceCut.isNotEmpty()) {
                                                // If size is greater than 0 then
                                                // Using for loop to get the sum of the beverages price.
                                                for (k in beveragePriceCut.indices) {

                                                    beveragesAmountWithoutVat +=
                                                        beveragePriceCut[k].toFloat()
                                                }
                                            }

                                            // Sum off amount of customer selected recipe with addons and beverages.
                                            noOfItems += listItem[i].noQuantity!!.toInt()
                                            // A unit price is the base recipe price plus all addon
                                            // and beverage prices. For example, a base of 10 with
                                            // addons "1.5,2" and a beverage "3" gives 16.5.
                                            recipePrice =
                                                listItem[i].recipePrice!! + addonAmountMain + beveragesAmountMain

                                            // The unit price is multiplied by the row quantity, so
                                            // 16.5 with a quantity of 2 adds 33.0 to the total.
                                            totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        // Sum off amount of customer selected recipe with addons but without beverages.
                                        noOfItems += listItem[i].noQuantity!!.toInt()
                                        recipePrice =
                                            listItem[i].recipePrice!! + addonAmountMain
                                        totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                    }
                                } catch (e: Exception) {
                                    // An addon parse failure lands here before the count or total
                                    // is touched, so the row is left out entirely.
                                    e.printStackTrace()
                                }

                            } else {

                                // this `if` condition is used to check that customer has selected product is also contains beverages with addons else the product has no beverages with addons.
                                if (listItem[i].beveragesAmount != "") {
                                    // Variable to store the beverages amount with vat of each beverages added in the recipe.
                                    val beveragesPriceWithVat =
                                        listItem[i].beveragesAmount.toString()

                                    // Variable to store the beverages amount without vat of each beverages added in the recipe.
                                    val beveragesPriceWithoutVat =
                                        listItem[i].beveragesAmountWithoutVAT.toString()

                                    // Handle the exception.
                                    try {
                                        var beveragesAmountMain = 0F
                                        var beveragesAmountWithoutVat = 0F

                                        val beveragePrice: MutableList<String> =
                                            // Convert string to array string list by using split method.
                                            beveragesPriceWithVat.split(",")
                                                .toMutableList()
                                        if (beveragePrice.isNotEmpty()) {
                                            // If size is greater than 0 then
                                            // Using for loop to get the sum of the beverages price.
                                            for (j in beveragePrice.indices) {
                                                beveragesAmountMain += beveragePrice[j].toFloat()
                                            }
                                        }

                                        val beveragePriceCut: List<String> =
                                            // Convert string to array string list by using split method.
                                            beveragesPriceWithoutVat.split(",")
                                        if (beveragePriceCut.isNotEmpty()) {
                                            // If size is greater than 0 then
                                            // Using for loop to get the sum of the beverages price.
                                            for (k in beveragePriceCut.indices) {
                                                beveragesAmountWithoutVat += beveragePriceCut[k].toFloat()
                                            }
                                        }

                                        // Sum off amount of customer selected recipe with beverages but without addons.
                                        noOfItems += listItem[i].noQuantity!!.toInt()
                                        recipePrice = listItem[i].recipePrice!! + beveragesAmountMain

                                        totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } else {
                                    // Sum off amount of customer selected recipe without addons and beverages.
                                    noOfItems += listItem[i].noQuantity!!.toInt()
                                    recipePrice = listItem[i].recipePrice!!
                                    totalPrice += (recipePrice * listItem[i].noQuantity!!.toInt())
                                }
                            }

                        } // Condition Ends

                    } // Condition Ends

                } // For Ends

            } // Condition Ends
            // The singular word is used only for exactly one item. Zero and larger counts take the
            // plural word.
            if (noOfItems == 1) {
                activitySingleShopPageBinding.noOfItems.text =
                    "$noOfItems "+ getString(R.string.item_word)
            } else {
                // Sets the number of items to the corresponding text views.
                activitySingleShopPageBinding.noOfItems.text =
                    "$noOfItems "+ getString(R.string.items_word)
            }

            // Rounds the total price to two decimal places.
            val price = (Math.round(totalPrice * 100) / 100.0).toFloat()
            // The price is rounded to two decimals, so a total of 12.345 is shown as 12.35. The
            // text is the plain Float with no currency symbol or fixed decimal places, so 12.5 is
            // shown as "12.5".
            activitySingleShopPageBinding.recipePrice.text = "" + price


        } else {
            // An empty cart hides the summary bar completely.
            viewRecipe.visibility = View.GONE

        }
    }


    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back always opens HomeMainScreen instead of returning to the previous screen in the
        // stack.
        startActivity(
            Intent(
                this,
                HomeMainScreen::class.java
            )
        )
        // Finishing this screen keeps it out of the back stack behind the home screen.
        finish()
        // The transition override has to run after startActivity and finish so that it applies to
        // this change of screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Fills the horizontal coupon strip. An empty list hides the whole coupon section rather than
     * leaving an empty strip on screen.
     */
    private fun getCouponList(couponCode: List<Coupon>) {
        if (couponCode.isNotEmpty()) {
            // The shimmer is hidden on both branches, so the loading placeholder never stays
            // visible once the coupon list has arrived.
            hideShimmer()

            // A new horizontal layout manager and adapter are set on every call, so calling this
            // again replaces the previous coupon list.
            activitySingleShopPageBinding.couponRecyclerview.layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

            val couponOfferAdapter =
                ResCouponOfferAdapter(this, couponCode)
            activitySingleShopPageBinding.couponRecyclerview.adapter = couponOfferAdapter

            // Nested scrolling is turned off so the horizontal strip does not take vertical scroll
            // gestures from the page that contains it.
            activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled = false

            // The entry animation runs only when there are coupons to show.
            ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)

        } else {
            // The whole coupon layout is removed from the layout, not just the list inside it.
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
            hideShimmer()
        }
    }


}
