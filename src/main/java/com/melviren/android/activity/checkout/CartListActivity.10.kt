package com.melviren.android.activity.checkout

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetStratchCard
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Cart screen that holds the running totals and shows the coupon, wallet and payable amount on the
 * single cart page layout.
 */
class CartListActivity : AppCompatActivity() {
    /**
     * Last computed payable amount, already rounded to two decimals. Every branch of the coupon
     * lookup overwrites it.
     */
    var overallTotalAmount: Float = 0.toFloat()
    /**
     * Base amount used in the payable total. It must be set before checkGiftCouponDetails runs,
     * because the callback reads it rather than the sub_total argument.
     */
    var sub_total_amount_without_tax: Float = 0.toFloat()
    /**
     * Extra charge added into every total alongside the charges passed to checkGiftCouponDetails.
     */
    var surgeCharges: Float = 0.toFloat()

    /**
     * Must be set before checkGiftCouponDetails is called. It is force-unwrapped throughout,
     * including inside the network callback.
     */
    var appPreferences: AppPreferences? = null
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

    // Looks up the user's scratch cards and recalculates the cart total and coupon views
    // for the currently selected coupon.
    private fun checkGiftCouponDetails(
        sub_total: Float,
        delivery_charge: Float,
        packing_charge: Float,
        peak_charge: Float,
        tip_amt: Float,
        taxPercentage_amount: Float
    ) {
        // The request is asynchronous and the callback updates views directly. The totals on
        // screen change only after the response or failure arrives.
        val mAPIService: APIService = ApiUtils.apiService(this)
        mAPIService.getUserScratch(
            appPreferences!!.getStr("USERTOKEN").toString()
        )
            .enqueue(object : Callback<GetStratchCardDetails> {
                override fun onResponse(
                    call: Call<GetStratchCardDetails>,
                    response: Response<GetStratchCardDetails>
                ) {
                    // The server may return a new token in the authorization header. It is saved
                    // before the success check, so it is kept even when the response is an error.
                    val refresh_token: String? = response.headers().get("authorization")
                    if (refresh_token != null && refresh_token != "") {
                        appPreferences!!.setStr(
                            "USERTOKEN",
                            refresh_token.toString()
                        );
                    }
                    if (response.isSuccessful) {
                        // The body and its getPickCategory list are force-unwrapped. A successful
                        // response without them throws here instead of reaching the reset
                        // branches.
                        val scratch = response.body()!!
                        val scratches: List<GetStratchCard> = scratch.getPickCategory!!
                        if (!scratches.isEmpty()) {
                            // The loop variable shadows the list name. Only the entry whose
                            // scratch_cards_id equals the selected coupon id changes anything. If
                            // no entry matches, the views and total are left as they were.
                            for (scratches in scratches) {
                                // A stored coupon id of 0 means no coupon is selected, and in that
                                // case every card is skipped.
                                if (appPreferences!!.getInt("SELECT_COUPON_ID") != null && appPreferences!!.getInt(
                                        "SELECT_COUPON_ID"
                                    ) != 0
                                ) {
                                    if (scratches.scratch_cards_id == appPreferences!!.getInt(
                                            "SELECT_COUPON_ID"
                                        )
                                    ) {
                                        // Only the exact string "0" counts as a card with no
                                        // percentage. Such a card falls through to the reset
                                        // branch, which hides the coupon views and shows the total
                                        // without any discount.
                                        if (scratches.percentage != "0") {
                                            // The coupon applies only when sub_total is at least
                                            // min_amount. Otherwise the branch below clears the
                                            // selection and tells the user the minimum.
                                            if (sub_total >= scratches.min_amount!!) {
                                                // Percentage coupon: the discount is sub_total / 100
                                                // * percentage. For example, a sub_total of 450 at
                                                // percentage "10" gives 45.0. The discount is based
                                                // on the sub_total argument, while the payable total
                                                // below is built from sub_total_amount_without_tax.
                                                var total: Float = sub_total / 100.0f
                                                total =
                                                    total * scratches.percentage!!.toFloat()
                                                // A discount at or under max_amount is rounded to a
                                                // whole amount before it is stored, so 44.6 becomes
                                                // 45.0. Above the cap, max_amount itself is stored
                                                // as it comes, without rounding.
                                                if (total <= scratches.max_amount!!) {
                                                    // The applied amount, coupon id, code and offer flag
                                                    // are all written together, so later reads of these
                                                    // keys describe the same coupon.
                                                    appPreferences!!.setFloat(
                                                        "Coupon_Applied",
                                                        Math.round(total).toFloat()
                                                    )
                                                    appPreferences!!.setInt(
                                                        "SELECT_COUPON_ID",
                                                        scratches.scratch_cards_id!!
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_COUPON",
                                                        scratches.code.toString()
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_OFFERS",
                                                        "1"
                                                    )
                                                } else {
                                                    // This path covers a discount above max_amount, and
                                                    // the cap is used as the discount.
                                                    if (total > scratches.max_amount!!) {
                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied",
                                                            scratches.max_amount!!
                                                        )
                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID",
                                                            scratches.scratch_cards_id!!
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON",
                                                            scratches.code.toString()
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS",
                                                            "1"
                                                        )
                                                    }
                                                }
                                                // The coupon row is shown with a minus sign and the
                                                // stored discount. The title reads the code back
                                                // from preferences, so it reflects the values just
                                                // written.
                                                activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.couponCostSymbol.text =
                                                    "- " + getString(
                                                        R.string.amount_symbol
                                                    )
                                                activitysinglecartpageBinding.couponCost.text =
                                                    "" + appPreferences!!.getFloat(
                                                        "Coupon_Applied"
                                                    ).toString()
                                                activitysinglecartpageBinding.couponTextTitle.text =
                                                    "Coupon Fee : (" + appPreferences!!.getStr(
                                                        "SELECT_COUPON"
                                                    ).toString() + ")"
                                                // Payable total is every charge plus tax, minus the
                                                // stored coupon discount and the stored wallet
                                                // amount. Both are read back from preferences, so
                                                // they must be written before this line runs.
                                                overallTotalAmount =
                                                    (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                        "Coupon_Applied"
                                                    )!! - appPreferences!!.getFloat("Wallet_Pay")!!
                                                // Rounds to two decimals. For example, 123.456 * 100
                                                // = 12345.6, which rounds to 12346, and / 100.0
                                                // gives 123.46.
                                                overallTotalAmount =
                                                    (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                                // This check must run before offerText is made
                                                // visible below. It makes the confetti play only
                                                // when the coupon is first shown, not on every
                                                // recalculation.
                                                if (activitysinglecartpageBinding.offerText.visibility == View.GONE) activitysinglecartpageBinding.viewKonfetti.start(
                                                    Presets.festive()
                                                )
                                                activitysinglecartpageBinding.total.text =
                                                    "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                                                activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                                                activitysinglecartpageBinding.couponText.text =
                                                    "" + appPreferences!!.getStr(
                                                        "SELECT_COUPON"
                                                    ).toString()
                                                activitysinglecartpageBinding.couponText1.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.offerText.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.offerText.text =
                                                    "You have saved" + " " + resources.getString(R.string.amount_symbol) + " " + appPreferences!!.getFloat(
                                                        "Coupon_Applied"
                                                    ).toString() + " on this order"
                                                // The close icon marks the coupon as removable. The
                                                // small_add icon is restored wherever the coupon is
                                                // cleared.
                                                activitysinglecartpageBinding.contentImage.setImageResource(
                                                    R.drawable.ic_close
                                                )
                                                // A coupon that would bring the total to zero or
                                                // below is dropped. The selection is cleared and the
                                                // total is recomputed with only the wallet amount
                                                // taken off.
                                                if (overallTotalAmount <= 0) {
                                                    Toast(this@CartListActivity).showCustomToast(
                                                        "Offer invalid for the order",
                                                        this@CartListActivity
                                                    );
                                                    activitysinglecartpageBinding.contentImage.setImageResource(
                                                        R.drawable.small_add
                                                    )
                                                    // Clearing writes 0 and empty strings to the same
                                                    // four keys used when applying, so no stale discount
                                                    // is subtracted later.
                                                    appPreferences!!.setFloat(
                                                        "Coupon_Applied",
                                                        0f
                                                    )
                                                    appPreferences!!.setInt(
                                                        "SELECT_COUPON_ID",
                                                        0
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_COUPON",
                                                        ""
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_OFFERS",
                                                        ""
                                                    )
                                                    activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                        View.GONE
                                                    activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                        View.GONE
                                                    activitysinglecartpageBinding.couponText.text =
                                                        ""
                                                    activitysinglecartpageBinding.couponText1.visibility =
                                                        View.GONE
                                                    activitysinglecartpageBinding.offerText.visibility =
                                                        View.GONE
                                                    overallTotalAmount =
                                                        (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                            "Wallet_Pay"
                                                        )!!
                                                    overallTotalAmount =
                                                        (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                                }
                                            } else {
                                                // The minimum amount is shown to the user as the
                                                // reason the coupon was not applied.
                                                Toast(this@CartListActivity).showCustomToast(
                                                    "Coupon Not Available to cart,The minimum amount should be above " + resources.getString(
                                                        R.string.amount_symbol
                                                    ) + " " + scratches.min_amount!!,
                                                    this@CartListActivity
                                                );
                                                activitysinglecartpageBinding.contentImage.setImageResource(
                                                    R.drawable.small_add
                                                )
                                                // The selection is cleared so the payable total
                                                // below subtracts only the wallet amount.
                                                appPreferences!!.setFloat(
                                                    "Coupon_Applied",
                                                    0f
                                                )
                                                appPreferences!!.setInt(
                                                    "SELECT_COUPON_ID",
                                                    0
                                                )
                                                appPreferences!!.setStr(
                                                    "SELECT_COUPON",
                                                    ""
                                                )
                                                appPreferences!!.setStr(
                                                    "SELECT_OFFERS",
                                                    ""
                                                )
                                                activitysinglecartpageBinding.couponText.text =
                                                    ""
                                                activitysinglecartpageBinding.couponText1.visibility =
                                                    View.GONE
                                                activitysinglecartpageBinding.offerText.visibility =
                                                    View.GONE
                                                activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                    View.GONE
                                                activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                    View.GONE
                                                overallTotalAmount =
                                                    (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                        "Wallet_Pay"
                                                    )!!
                                                overallTotalAmount =
                                                    (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                            }
                                            // Shared by both outcomes of the minimum-amount check.
                                            // It shows whichever total was computed last, with or
                                            // without the coupon.
                                            activitysinglecartpageBinding.total.text =
                                                "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                                        } else {

                                            // Reset path for a matching card with percentage "0".
                                            // The coupon views are hidden and the total is shown
                                            // without any discount.
                                            activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.couponText.text = ""
                                            activitysinglecartpageBinding.couponText1.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.offerText.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.contentImage.setImageResource(
                                                R.drawable.small_add
                                            )
                                            overallTotalAmount =
                                                (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                    "Wallet_Pay"
                                                )!!
                                            overallTotalAmount =
                                                (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                            activitysinglecartpageBinding.total.text =
                                                "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                                        }
                                    }
                                }
                            }
                        } else {

                            // No scratch cards returned: nothing can be applied, so the coupon
                            // views are hidden and the total excludes the coupon. The stored
                            // coupon keys are not cleared here.
                            activitysinglecartpageBinding.couponPriceLayout.visibility =
                                View.GONE
                            activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                View.GONE
                            activitysinglecartpageBinding.couponText.text = ""
                            activitysinglecartpageBinding.couponText1.visibility =
                                View.GONE
                            activitysinglecartpageBinding.offerText.visibility =
                                View.GONE
                            activitysinglecartpageBinding.contentImage.setImageResource(
                                R.drawable.small_add
                            )
                            overallTotalAmount =
                                (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                    "Wallet_Pay"
                                )!!
                            overallTotalAmount =
                                (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                            activitysinglecartpageBinding.total.text =
                                "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                        }
                    } else {

                        // Unsuccessful response: the same reset as an empty list, with the coupon
                        // omitted from the total but the stored selection left in place.
                        activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
                        activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
                        activitysinglecartpageBinding.couponText.text = ""
                        activitysinglecartpageBinding.couponText1.visibility = View.GONE
                        activitysinglecartpageBinding.offerText.visibility = View.GONE
                        activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                        overallTotalAmount =
                            (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                "Wallet_Pay"
                            )!!
                        overallTotalAmount =
                            (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                        activitysinglecartpageBinding.total.text =
                            "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                        activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                    }
                }

                // Network or parsing failure: the cart still shows a payable total, computed with
                // the wallet amount only.
                override fun onFailure(call: Call<GetStratchCardDetails>, t: Throwable) {

                    activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
                    activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
                    activitysinglecartpageBinding.couponText.text = ""
                    activitysinglecartpageBinding.couponText1.visibility = View.GONE
                    activitysinglecartpageBinding.offerText.visibility = View.GONE
                    activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    overallTotalAmount =
                        (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                            "Wallet_Pay"
                        )!!
                    overallTotalAmount =
                        (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                    activitysinglecartpageBinding.total.text =
                        "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                    activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                }
            })
    }

}
