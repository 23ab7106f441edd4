package com.melviren.android.activity.dealOfDay

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.adapter.product.ResCouponOfferAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.Coupon

class DealProductsDetails : AppCompatActivity() {
  private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding


  /*
    * Shows the cart bar with the item count and the total price of the cart
    */

  @SuppressLint("SetTextI18n")
  fun getOrderStatus() {
    val listItem = OrderProductAddonsDatabase(this).allCartList()
    if (listItem.isNotEmpty()) {
      activitySingleShopPageBinding.viewCartDialog.visibility = View.VISIBLE
      var noofItems = 0
      var recipe_price = 0.0f
      if (listItem.isNotEmpty()) {
        for (y in listItem.indices) {
          if (listItem[y].noQuantity != "" && listItem[y].recipePrice != 0.0f) {
            // Each cart line adds its own price times its quantity to the running total; a line
            // counts toward neither the item count nor the total when its quantity is blank or its
            // recipe price is zero.
            recipe_price += if (listItem[y].addonAmount != "") {
              val addonprice = listItem[y].addonAmount.toString()
              val addonpricewithoutVatString: String = listItem[y].addonAmountWithoutVAT.toString()
              try {
                // Add-on prices are stored as one comma-separated string; every piece must parse
                // as a float, or the whole line falls to the catch below and adds 0 to the total.
                val myList: List<String> = addonprice.split(",")

                var addonPrice_total = 0.0f
                if (myList.isNotEmpty()) {
                  for (i in myList.indices) {
                    addonPrice_total += myList[i].toFloat()
                  }
                }

                // The without-VAT sum is built and parsed here but never enters the displayed
                // total; a piece that fails to parse still zeroes the whole line.
                val addonpricewithoutVatList: List<String> =
                  addonpricewithoutVatString.split(",")
                var addonPricewithoutVat_total = 0.0f
                if (addonpricewithoutVatList.isNotEmpty()) {
                  for (i in addonpricewithoutVatList.indices) {
                    addonPricewithoutVat_total += addonpricewithoutVatList[i].toFloat()
                  }
                }
                if (listItem[y].beveragesAmount != "") {
                  val beveragesprice = listItem[y].beveragesAmount.toString()
                  val beveragespricewithoutVatString: String =
                    listItem[y].beveragesAmountWithoutVAT.toString()
                  try {

                    val beveragespriceList: List<String> =
                      beveragesprice.split(",")
                    var beveragespriceTotal = 0.0f
                    if (beveragespriceList.isNotEmpty()) {
                      for (i in beveragespriceList.indices) {
                        beveragespriceTotal += beveragespriceList[i].toFloat()
                      }
                    }

                    val beveragespricewithoutVatList: List<String> =
                      beveragespricewithoutVatString.split(",")
                    var beveragespricewithoutVatTotal = 0.0f
                    if (beveragespricewithoutVatList.isNotEmpty()) {
                      for (i in beveragespricewithoutVatList.indices) {
                        beveragespricewithoutVatTotal += beveragespricewithoutVatList[i].toFloat()
                      }
                    }

                    // The count is raised before the price expression is built, so if the
                    // multiplication's own quantity parse throws afterwards, the items stay
                    // counted while the line adds 0.
                    noofItems += listItem[y].noQuantity!!.toInt()
                    (listItem[y].recipePrice!! + addonPrice_total + beveragespriceTotal).toFloat() * listItem[y].noQuantity!!.toInt()
                  } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    0.0f
                  }
                } else {
                  noofItems += listItem[y].noQuantity!!.toInt()
                  (listItem[y].recipePrice!! + addonPrice_total).toFloat() * listItem[y].noQuantity!!.toInt()
                }
              } catch (e3: java.lang.Exception) {
                e3.printStackTrace()
                0.0f
              }
            } else if (listItem[y].beveragesAmount != "") {

              val beveragesprice = listItem[y].beveragesAmount.toString()
              val beveragespricewithoutVatString: String =
                listItem[y].beveragesAmountWithoutVAT.toString()
              try {

                val beveragespriceList: List<String> =
                  beveragesprice.split(",")
                var beveragespriceTotal = 0.0f
                if (beveragespriceList.isNotEmpty()) {
                  for (i in beveragespriceList.indices) {
                    beveragespriceTotal += beveragespriceList[i].toFloat()
                  }
                }

                val beveragespricewithoutVatList: List<String> =
                  beveragespricewithoutVatString.split(",")
                var beveragespricewithoutVatTotal = 0.0f
                if (beveragespricewithoutVatList.isNotEmpty()) {
                  for (i in beveragespricewithoutVatList.indices) {
                    beveragespricewithoutVatTotal += beveragespricewithoutVatList[i].toFloat()
                  }
                }

                // Same parse-then-count order as above, for lines with beverages but no add-ons.
                noofItems += listItem[y].noQuantity!!.toInt()
                (listItem[y].recipePrice!! + beveragespriceTotal).toFloat() * listItem[y].noQuantity!!.toInt()
              } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0.0f
              }
            } else {
              // No try here, so a non-numeric quantity on a plain line throws out of the whole
              // method.
              noofItems += listItem[y].noQuantity!!.toInt()
              listItem[y].recipePrice!!.toFloat() * listItem[y].noQuantity!!.toInt()
            }
          }
        }
      }

      // Only exactly one item takes the singular word; zero takes the plural.
      if (noofItems == 1) {
        activitySingleShopPageBinding.noOfItems.text =
          "$noofItems ${getString(R.string.item_word)}"
      } else {
        activitySingleShopPageBinding.noOfItems.text =
          "$noofItems ${getString(R.string.items_word)}"
      }
      // Rounds to two decimals for display: 33.456 becomes 3345.6, rounds to 3346, then shows as
      // 33.46.
      activitySingleShopPageBinding.recipePrice.text =
        "${(Math.round(recipe_price * 100) / 100.0).toFloat()}"
    } else {
      // An empty cart hides the bar entirely rather than showing zero items.
      activitySingleShopPageBinding.viewCartDialog.visibility = View.GONE
    }
  }




  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // The slide animation is set after finish() so it applies to this activity's exit.
    finish()
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }

  // Coupon Adapter
  private fun getCouponList(couponCode: List<Coupon>) {
    // Only a non-empty list gets a layout manager and an adapter; an empty list hides the whole
    // coupon section instead.
    if (couponCode.isNotEmpty()) {
      activitySingleShopPageBinding.couponRecyclerview.layoutManager = LinearLayoutManager(
        this,
        LinearLayoutManager.HORIZONTAL,
        false
      )
      val adapter = ResCouponOfferAdapter(this, couponCode)
      activitySingleShopPageBinding.couponRecyclerview.adapter = adapter
      // Nested scrolling is turned off so this horizontal list does not claim the scroll gestures
      // of the page around it.
      activitySingleShopPageBinding.couponRecyclerview.isNestedScrollingEnabled = false
      ApiUtils.loadAnimation(activitySingleShopPageBinding.couponRecyclerview)
    } else {
      activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
  }

}
