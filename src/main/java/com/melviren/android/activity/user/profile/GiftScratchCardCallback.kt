/*
 * Handles the orders reply for the profile screen and decides whether the gift scratch card and
 * its counter show. It first saves any new token from the authorization header, then counts orders
 * that have reached a delivered state. That count selects the first N entries of content, keeping
 * those with available_status 1 and no repeats, and their number becomes the counter text. An
 * error reply hides the card, and a network failure hides only the counter.
 */
package com.melviren.android.activity.user.profile

import android.view.View

import com.melviren.android.model.GetStratchCard
import com.melviren.android.model.all_products.getorderstails.GetOrderDetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * content is read by position, so its order decides which cards the delivered count covers.
 */
class GiftScratchCardCallback(
    private val activity: UserProfileActivity,
    private val content: List<GetStratchCard>?
) : Callback<GetOrderDetails> {

    override fun onResponse(call: Call<GetOrderDetails>, response: Response<GetOrderDetails>) {
        // A non-empty authorization header replaces the stored USERTOKEN, so later calls send the
        // newest token.
        val userToken = response.headers().get("authorization")
        if (userToken != null && userToken != "") {
            activity.appPreferences!!.setStr("USERTOKEN", userToken.toString())
        }

        if (response.isSuccessful) {
            val orderDetails = response.body()!!
            val getOrders = orderDetails.getOrders!!
            // An empty order list leaves both card views as they were.
            if (getOrders.isNotEmpty()) {
                var delivered = 0

                for (i in getOrders.indices) {
                    if (getOrders[i].orderType != null) {
                        // Only orders with orderType 0 count, for example (type 0, delivery 1,
                        // status 5) and (0, 2, 9) give delivered = 2, while (1, 1, 5) adds
                        // nothing.
                        if (getOrders[i].orderType != null &&
                            getOrders[i].orderType == 0 &&
                            getOrders[i].deliveryType != null) {

                            // deliveryType 1 counts at orderStatus 5, while deliveryType 0 or 2
                            // counts only at orderStatus 9.
                            if (getOrders[i].deliveryType == 1) {
                                if (getOrders[i].orderStatus != null && getOrders[i].orderStatus == 5) {
                                    delivered++
                                }
                            } else if ((getOrders[i].deliveryType == 0 ||
                                        getOrders[i].deliveryType == 2) &&
                                getOrders[i].orderStatus != null &&
                                getOrders[i].orderStatus == 9
                            ) {
                                delivered++
                            }
                        }
                    }
                }

                val gift_card_single_list = ArrayList<GetStratchCard>()
                if (delivered > 0) {
                    // Cards are taken only when delivered is at most the list size; with 3
                    // delivered and 2 cards nothing is added, so the card shows with its counter
                    // hidden.
                    if (delivered <= content!!.size) {
                        // With delivered 2 and statuses [1, 0, 1], only the first card is kept and
                        // the counter reads "1".
                        for (j in 0 until delivered) {
                            if (content[j].available_status != null &&
                                content[j].available_status == 1
                            ) {
                                // A card equal to one already added is skipped, so the counter
                                // never counts it twice.
                                if (!gift_card_single_list.contains(content[j])) {
                                    gift_card_single_list.add(content[j])
                                }
                            }
                        }
                    }

                    if (gift_card_single_list.isNotEmpty()) {
                        activity.activityUserProfileBinding.giftScratchCard.visibility = View.VISIBLE
                        activity.activityUserProfileBinding.giftScratchCount.visibility = View.VISIBLE
                        activity.activityUserProfileBinding.giftScratchCount.text =
                            gift_card_single_list.size.toString()
                    } else {
                        // No available card among the first delivered entries: the card stays
                        // visible but without a count.
                        activity.activityUserProfileBinding.giftScratchCard.visibility = View.VISIBLE
                        activity.activityUserProfileBinding.giftScratchCount.visibility = View.INVISIBLE
                    }
                } else {
                    activity.activityUserProfileBinding.giftScratchCard.visibility = View.GONE
                }
            }
        } else {
            activity.activityUserProfileBinding.giftScratchCard.visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<GetOrderDetails>, t: Throwable) {
        // Only the counter is hidden here; the card keeps whatever visibility it had before.
        activity.activityUserProfileBinding.giftScratchCount.visibility = View.INVISIBLE
    }
}
