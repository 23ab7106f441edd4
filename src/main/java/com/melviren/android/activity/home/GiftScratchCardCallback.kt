/*
 * Handles the order-list response to decide the badge on the home screen's gift scratch card. It
 * saves any returned authorization header as the user token. It then counts qualifying orders and
 * shows how many of the first that-many scratch cards are available. A non-success response just
 * makes the card visible, and a failure hides only the count.
 */
package com.melviren.android.activity.home

import android.view.View

import com.melviren.android.model.GetStratchCard
import com.melviren.android.model.all_products.getorderstails.GetOrderDetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftScratchCardCallback(
    private val screen: HomeMainScreen,
    private val content: List<GetStratchCard>?
) : Callback<GetOrderDetails> {
    override fun onResponse(
        call: Call<GetOrderDetails>,
        response: Response<GetOrderDetails>
    ) {
        // The token is refreshed on every response, before the success check, so error responses
        // can update it too.
        val auth = response.headers()["authorization"]
        if (auth != null && auth != "") {
            screen.appPreferences!!.setStr("USERTOKEN",auth.toString())
        }
        val code = response.isSuccessful
        if (code) {
            val jsondata = response.body()!!
            val getOrders = jsondata.getOrders
            if (!getOrders!!.isEmpty()) {
                val size1 = getOrders.size
                // Counts orders with orderType 0 whose status matches their delivery type; a null
                // type or status is never counted.
                var filterOrder = 0
                for (i in 0 until size1) {
                    if (getOrders[i].orderType != null) {
                        if (getOrders[i].orderType == 0) {
                            if (getOrders[i].deliveryType != null) {
                                // Delivery type 1 counts at status 5, types 0 and 2 at status 9
                                if (getOrders[i].deliveryType == 1) {
                                    if (getOrders[i].orderStatus != null) {
                                        if (getOrders[i].orderStatus == 5) {
                                            filterOrder++
                                        }
                                    }
                                } else if (getOrders[i].deliveryType == 0 ||
                                    getOrders[i].deliveryType == 2
                                ) {
                                    if (getOrders[i].orderStatus != null) {
                                        if (getOrders[i].orderStatus == 9) {
                                            filterOrder++
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val filterStratch: ArrayList<GetStratchCard> = ArrayList()
                // Example: 3 qualifying orders and cards with available_status [1,0,1,1,1] examine
                // cards 0 to 2 and show a count of 2.
                if (filterOrder > 0) {
                    // With fewer cards than qualifying orders, no card is examined, and the card
                    // shows with its count invisible.
                    if (content!!.size >= filterOrder) {
                        for (i in 0 until filterOrder) {
                            if (content[i].available_status != null) {
                                if (content[i].available_status == 1) {
                                    // contains() relies on GetStratchCard equality, so equal cards
                                    // within the examined range are counted once.
                                    if (!filterStratch.contains(content[i])) {
                                        val wholeorder = content.get(i)
                                        filterStratch.add(wholeorder)
                                    }
                                }
                            }
                        }
                    }
                    if (filterStratch.isNotEmpty()) {
                        screen.activityHomeScreenBinding.giftScratchCard.visibility =
                            View.VISIBLE
                        screen.activityHomeScreenBinding.giftScratchCount.visibility =
                            View.VISIBLE
                        screen.activityHomeScreenBinding.giftScratchCount.text =
                            filterStratch.size.toString()
                    } else {
                        screen.activityHomeScreenBinding.giftScratchCard.visibility =
                            View.VISIBLE
                        screen.activityHomeScreenBinding.giftScratchCount.visibility =
                            View.INVISIBLE
                    }

                } else {
                    // With no qualifying orders the card is shown but the count view is left as it
                    // was; an empty order list changes no view at all.
                    screen.activityHomeScreenBinding.giftScratchCard.visibility = View.VISIBLE
                }

            }
        } else {
            screen.activityHomeScreenBinding.giftScratchCard.visibility = View.VISIBLE
        }
    }

    /**
     * Card visibility is left unchanged here.
     */
    override fun onFailure(call: Call<GetOrderDetails>, t: Throwable) {
        screen.activityHomeScreenBinding.giftScratchCount.visibility = View.INVISIBLE
    }
}
