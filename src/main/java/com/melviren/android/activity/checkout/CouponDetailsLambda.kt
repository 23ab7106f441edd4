/*
 * Applies or rejects a single coupon against the cart shown by CartListActivity, then rewrites the
 * cart's bill views and grand total. The function object is built with the subtotal and the
 * delivery, packing, tip, peak and tax amounts as they were at construction, and is then invoked
 * with the coupon details. It picks one of four cases from the coupon's delivery_charge flag and
 * offerPercentage: a percentage or flat discount, taken off either the delivery charge or the
 * whole order. Each case writes the discount and the coupon identity into the activity's
 * appPreferences and reads them back to fill the labels. It then subtracts the stored
 * Coupon_Applied and Wallet_Pay values from the summed charges. When the minimum order is not met,
 * there is no delivery charge to discount, or the total drops to zero or below, it clears those
 * keys, hides the coupon views and recomputes the total without the discount.
 */
package com.melviren.android.activity.checkout

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.melviren.android.R
import com.melviren.android.model.couponoffer.SingleCouponCodeDetails
import com.melviren.android.utils.Presets

/**
 * Function type taking the nullable coupon details and returning Unit, so an instance can be
 * passed wherever such a callback is expected and called like a function. The six Float
 * constructor values are fixed when the object is built, so a later change to the cart's charges
 * is not seen unless a new instance is created. In contrast, surgeCharges and
 * sub_total_amount_without_tax are read live from cartActivity on every invocation. Both kinds of
 * value feed the same total formula.
 */
internal class CouponDetailsLambda(

    private val subTotalAmount: Float,
    private val cartActivity: CartListActivity,
    private val deliveryCharges: Float,
    private val packingCharges: Float,
    private val tipCharges: Float,
    private val peakCharges: Float,
    private val taxPercentageAmount: Float

) : (SingleCouponCodeDetails?) -> Unit {

    /**
     * Entry point: a non-null argument goes through the coupon rules below, a null one takes the
     * no-coupon branch at the bottom. The non-null path nests four levels of tests: a non-zero
     * subtotal, a non-null delivery_charge flag, the flag value (1 for delivery, 0 for order) and
     * whether offerPercentage is zero. The result of the work is side effects only: preference
     * writes, view changes and cartActivity.overallTotalAmount.
     */
    override fun invoke(couponData: SingleCouponCodeDetails?) {
        if (couponData != null) {
            // The !! throws a NullPointerException when couponOfferArrayList is null, before any
            // preference or view is touched. The object it returns is used below as a single
            // record whose fields (flatAmount, offerPercentage, minimumOrderingAmount,
            // maximumDiscountAmount, offerId, offerCoupon) decide the discount.
            val couponCode = couponData.couponOfferArrayList!!
            // With a subtotal of exactly 0f the whole non-null branch is skipped. No preference is
            // written, no view changes and overallTotalAmount keeps whatever value it had before.
            if (subTotalAmount != 0f)
            {
                // A null delivery_charge also skips everything below, leaving the preferences and
                // views as they were. When it is present, its value is stored as a string under
                // SELECT_COUPON_TYPE before any eligibility test runs. That key is not cleared by
                // any of the rejection paths in this method.
                if (couponCode.delivery_charge != null) {
                    cartActivity.appPreferences!!.setStr(
                        "SELECT_COUPON_TYPE",
                        couponCode.delivery_charge!!.toString()
                    )
                    // 0 selects the order-level coupon branch in the else below, and 1 selects the
                    // delivery coupon branch. Any other non-zero value falls through both tests,
                    // so the call changes nothing beyond SELECT_COUPON_TYPE.
                    if (couponCode.delivery_charge != 0) {
                        if (couponCode.delivery_charge == 1) {
                            // Writes the snapshot delivery charge and the coupon's flatAmount to
                            // the log at error level before the percentage/flat split.
                            Log.e("deliveryCharges", deliveryCharges.toString() + "")
                            Log.e("couponCode.flatAmount", couponCode.flatAmount.toString() + "")
                            // A non-zero offerPercentage means a percentage discount. Zero means
                            // the flat-amount branch starting at the else further down. A null
                            // value also counts as non-zero here and then reaches the !! on
                            // offerPercentage below.
                            if (couponCode.offerPercentage != 0) {
                                // Delivery coupon: percentage off the delivery charge
                                if (subTotalAmount >= couponCode.minimumOrderingAmount!!.toFloat())
                                {
                                    // The same title view is looked up by id here; the binding's
                                    // couponTextTitle is set again after the discount is stored.
                                    cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text_title)
                                        .setText("Delivery Coupon Discount")

                                    // A zero delivery charge leaves nothing to discount. That case
                                    // goes to the rejection block below, which shows a toast and
                                    // clears the coupon keys.
                                    if (deliveryCharges != 0f) {
                                        // Compares the raw percentage of the delivery charge with
                                        // the coupon's cap. Example: delivery 40, offerPercentage
                                        // 50 gives 40 / 100 × 50 = 20. With a cap of 30 this
                                        // branch stores Math.round(20f) = 20. Math.round on a
                                        // Float returns an Int, so the stored discount is a whole
                                        // number. Delivery 35 at 10% is 3.5, which rounds to 4.
                                        if ((deliveryCharges / 100f) * couponCode.offerPercentage!!.toFloat() <= couponCode.maximumDiscountAmount!!.toFloat()) {
                                            // Coupon_Applied is the single source of the discount:
                                            // the labels, the saving message and the total below
                                            // all read it back from appPreferences instead of
                                            // using a local value.
                                            cartActivity.appPreferences!!.setFloat(
                                                "Coupon_Applied",
                                                Math.round((deliveryCharges / 100f) * couponCode.offerPercentage!!.toFloat())
                                                    .toFloat()
                                            )
                                            cartActivity.appPreferences!!.setInt(
                                                "SELECT_COUPON_ID",
                                                couponCode.offerId!!
                                            )
                                            cartActivity.appPreferences!!.setStr(
                                                "SELECT_COUPON",
                                                couponCode.offerCoupon.toString()
                                            )
                                            // "0" in SELECT_OFFERS marks a coupon as applied.
                                            // Every rejection path writes "" to the same key.
                                            cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "0")

                                        } else {
                                            // Taken when the percentage exceeds the cap. The
                                            // discount becomes the smaller of the cap and the
                                            // delivery charge, and is not rounded. Example:
                                            // delivery 40 at 50% is 20 with a cap of 15, so
                                            // min(15, 40) = 15 is stored.
                                            cartActivity.appPreferences!!.setFloat(
                                                "Coupon_Applied",
                                                minOf(couponCode.maximumDiscountAmount!!.toFloat(), deliveryCharges)
                                            )
                                            cartActivity.appPreferences!!.setInt(
                                                "SELECT_COUPON_ID",
                                                couponCode.offerId!!
                                            )
                                            cartActivity.appPreferences!!.setStr(
                                                "SELECT_COUPON",
                                                couponCode.offerCoupon.toString()
                                            )
                                            cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "0")
                                        }

                                        // Shows the coupon price row and the redeem control. The
                                        // rejection block further down sets both back to GONE if
                                        // the resulting total is not positive.
                                        cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                            View.VISIBLE
                                        cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                            View.VISIBLE

                                        // The discount line is prefixed with "- " and the currency
                                        // symbol from resources. Its number is the Float read back
                                        // from Coupon_Applied, so a stored 20 shows as "20.0".
                                        cartActivity.activitysinglecartpageBinding.couponCostSymbol.text =
                                            "- " + cartActivity.getString(R.string.amount_symbol)
                                        cartActivity.activitysinglecartpageBinding.couponCost.text =
                                            cartActivity.appPreferences!!.getFloat("Coupon_Applied").toString() + ""
                                        cartActivity.activitysinglecartpageBinding.couponTextTitle.text =
                                            "Delivery Coupon - (" + cartActivity.appPreferences!!.getStr(
                                                "SELECT_COUPON") + ")"
                                        // Grand total = activity subtotal without tax + delivery +
                                        // packing + tip + peak + surge + tax − coupon − wallet.
                                        // Example: 200 + 40 + 10 + 0 + 0 + 0 + 12 − 20 − 0 = 242.
                                        // The eligibility test above used the constructor's
                                        // subTotalAmount, while this sum uses the activity's
                                        // sub_total_amount_without_tax field.
                                        cartActivity.overallTotalAmount =
                                            cartActivity.sub_total_amount_without_tax +
                                                    deliveryCharges +
                                                    packingCharges + tipCharges + peakCharges +
                                                    cartActivity.surgeCharges + taxPercentageAmount -
                                                    cartActivity.appPreferences!!.getFloat("Coupon_Applied")!! -
                                                    cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                        // Rounds to two decimals: Math.round(total × 100) gives an
                                        // Int, dividing by 100.0 gives a Double, and toFloat
                                        // converts it back. Example: 123.456 → 12345.6 → 12346 →
                                        // 123.46. The result is written to both total views right
                                        // away and may be overwritten by the rejection block
                                        // below.
                                        cartActivity.overallTotalAmount =
                                            (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                                        cartActivity.activitysinglecartpageBinding.total.text =
                                            cartActivity.resources.getString(R.string.amount_symbol) + " " +
                                                    cartActivity.overallTotalAmount
                                        cartActivity.activitysinglecartpageBinding.totalBill.text =
                                            cartActivity.overallTotalAmount.toString()

                                        // Shows the coupon code read back from SELECT_COUPON; the
                                        // "" prefix turns the stored value into a string for the
                                        // text view.
                                        cartActivity.activitysinglecartpageBinding.couponText.text =
                                            "" + cartActivity.appPreferences!!.getStr(
                                                "SELECT_COUPON")

                                        // Confetti plays only while the offer text is still GONE.
                                        // That view is made VISIBLE a few lines below, so this
                                        // test has to run first: a repeat application while the
                                        // savings message is showing does not replay the
                                        // animation.
                                        if (cartActivity.activitysinglecartpageBinding.offerText.visibility == View.GONE) {
                                            cartActivity.activitysinglecartpageBinding.viewKonfetti.start(
                                                Presets.festive()
                                            )
                                        }
                                        // Shows the savings message built from Coupon_Applied and
                                        // swaps the action icon to ic_close. Every rejection path
                                        // swaps it back to small_add.
                                        cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                            View.VISIBLE
                                        cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                            View.VISIBLE
                                        (cartActivity.findViewById<AppCompatTextView>(R.id.offer_text) as AppCompatTextView).text =
                                            "You have saved " + cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.appPreferences!!.getFloat(
                                                "Coupon_Applied"
                                            ) + " on this order"
                                        cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                            .setImageResource(R.drawable.ic_close)

                                        // A discount that brings the total to zero or below is
                                        // undone. The toast is shown, the four coupon keys are
                                        // reset (0f, 0, "", "") and the coupon views are hidden.
                                        // The total is then recomputed from the same charges with
                                        // only Wallet_Pay subtracted.
                                        if (cartActivity.overallTotalAmount <= 0) {
                                            cartActivity.showCustomToast(
                                                Toast(cartActivity),
                                                "Offer invalid for the order", cartActivity
                                            )
                                            cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                                .setImageResource(R.drawable.small_add)
                                            cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                            cartActivity.appPreferences!!.setInt(
                                                "SELECT_COUPON_ID",
                                                0
                                            )
                                            cartActivity.appPreferences!!.setStr(
                                                "SELECT_COUPON",
                                                ""
                                            )
                                            cartActivity.appPreferences!!.setStr(
                                                "SELECT_OFFERS",
                                                ""
                                            )

                                            cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                View.GONE
                                            cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                View.GONE
                                            cartActivity.activitysinglecartpageBinding.couponText.text =
                                                ""
                                            cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                                View.GONE
                                            cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                                View.GONE
                                            // This recomputed total is not rounded here. The
                                            // rounding and display step after the eligibility test
                                            // below handles it, together with the other rejection
                                            // paths.
                                            cartActivity.overallTotalAmount =
                                                cartActivity.sub_total_amount_without_tax +
                                                        deliveryCharges +
                                                        packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                        cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                        }
                                    }
                                    else {
                                        // Rejection when the delivery charge is zero. Apart from
                                        // its toast text, the reset matches the negative-total
                                        // case: icon back to small_add, keys cleared, coupon views
                                        // hidden and the total recomputed without a discount.
                                        cartActivity.showCustomToast(
                                            Toast(cartActivity),
                                            "No Delivery charge available to apply this coupon",
                                            cartActivity
                                        )
                                        cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                            .setImageResource(R.drawable.small_add)
                                        cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                        cartActivity.appPreferences!!.setInt(
                                            "SELECT_COUPON_ID",
                                            0
                                        )
                                        cartActivity.appPreferences!!.setStr(
                                            "SELECT_COUPON",
                                            ""
                                        )
                                        cartActivity.appPreferences!!.setStr(
                                            "SELECT_OFFERS",
                                            ""
                                        )
                                        cartActivity.activitysinglecartpageBinding.couponText.text =
                                            ""
                                        cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                            View.GONE
                                        cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                            View.GONE
                                        cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                            View.GONE
                                        cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                            View.GONE
                                        cartActivity.overallTotalAmount =
                                            cartActivity.sub_total_amount_without_tax +
                                                    deliveryCharges +
                                                    packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                    cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                    }
                                } else {
                                    // Rejection when the subtotal is below minimumOrderingAmount.
                                    // The toast names the threshold with the currency symbol; the
                                    // !! throws if that amount is null. Example: a subtotal of 150
                                    // against a minimum of 199 lands here, while exactly 199
                                    // passes, because the test uses >=.
                                    cartActivity.showCustomToast(
                                        Toast(cartActivity),
                                        "Coupon Not Available to cart,The minimum amount should be above " + cartActivity.resources.getString(
                                            R.string.amount_symbol
                                        ) + " " + couponCode.minimumOrderingAmount!!,
                                        cartActivity
                                    )
                                    cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                        .setImageResource(R.drawable.small_add)
                                    cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    cartActivity.appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                    cartActivity.activitysinglecartpageBinding.couponText.text = ""
                                    cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                        View.GONE
                                    cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                        View.GONE
                                    cartActivity.overallTotalAmount =
                                        cartActivity.sub_total_amount_without_tax +
                                                deliveryCharges +
                                                packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                }
                                // Runs after every outcome of the delivery percentage case, so
                                // totals recomputed by the rejection blocks also get two-decimal
                                // rounding and are shown in both total views. On the success path
                                // this repeats the rounding already done, which leaves an already
                                // rounded value unchanged.
                                cartActivity.overallTotalAmount =
                                    (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                                cartActivity.activitysinglecartpageBinding.total.text =
                                    cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                                cartActivity.activitysinglecartpageBinding.totalBill.text =
                                    cartActivity.overallTotalAmount.toString()
                            } else {
                                // Delivery coupon: flat amount off the delivery charge
                                if (subTotalAmount >= couponCode.minimumOrderingAmount!!.toFloat()) {
                                    cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text_title)
                                        .setText("Delivery Coupon Discount")

                                    // As in the percentage case, a zero delivery charge sends the
                                    // coupon to the no-delivery-charge rejection below.
                                    if (deliveryCharges != 0f) {
                                        // The flat amount is used only when it is strictly smaller
                                        // than the delivery charge. Otherwise the discount is the
                                        // delivery charge itself, so a delivery coupon never takes
                                        // off more than delivery costs. Example: flat 50 with
                                        // delivery 60 stores 50, and flat 50 with delivery 30
                                        // stores 30.
                                        if (deliveryCharges > couponCode.flatAmount!!.toFloat()) {
                                            cartActivity.appPreferences!!.setFloat(
                                                "Coupon_Applied",
                                                couponCode.flatAmount!!.toFloat()
                                            )

                                            // The coupon id, code and SELECT_OFFERS marker are
                                            // stored under the same keys as in the percentage
                                            // case, each inside its own string test on the field's
                                            // toString().
                                            if (couponCode.offerId.toString() != null && couponCode.offerId.toString() != "") {
                                                cartActivity.appPreferences!!.setInt(
                                                    "SELECT_COUPON_ID",
                                                    couponCode.offerId!!
                                                )
                                            }

                                            if (couponCode.offerCoupon.toString() != null && couponCode.offerCoupon.toString() != "") {
                                                cartActivity.appPreferences!!.setStr(
                                                    "SELECT_COUPON",
                                                    couponCode.offerCoupon.toString()
                                                )
                                                cartActivity.appPreferences!!.setStr(
                                                    "SELECT_OFFERS",
                                                    "0"
                                                )
                                            }

                                        } else {
                                            // Equal or smaller delivery charges are discounted in
                                            // full. Example: delivery 50 with flat 50 stores 50,
                                            // which removes the delivery charge from the total.
                                            cartActivity.appPreferences!!.setFloat(
                                                "Coupon_Applied",
                                                deliveryCharges
                                            )

                                            if (couponCode.offerId.toString() != null && couponCode.offerId.toString() != "") {
                                                cartActivity.appPreferences!!.setInt(
                                                    "SELECT_COUPON_ID",
                                                    couponCode.offerId!!
                                                )
                                            }
                                            if (couponCode.offerCoupon.toString() != null && couponCode.offerCoupon.toString() != "") {
                                                cartActivity.appPreferences!!.setStr(
                                                    "SELECT_COUPON",
                                                    couponCode.offerCoupon.toString()
                                                )
                                                cartActivity.appPreferences!!.setStr(
                                                    "SELECT_OFFERS",
                                                    "0"
                                                )
                                            }
                                        }

                                        cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                            View.VISIBLE
                                        cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                            View.VISIBLE

                                        cartActivity.activitysinglecartpageBinding.couponCostSymbol.text =
                                            "- " + cartActivity.getString(R.string.amount_symbol)
                                        cartActivity.activitysinglecartpageBinding.couponCost.text =
                                            cartActivity.appPreferences!!.getFloat(
                                                "Coupon_Applied"
                                            ).toString() + ""
                                        cartActivity.activitysinglecartpageBinding.couponTextTitle.text =
                                            "Delivery Coupon - (" + cartActivity.appPreferences!!.getStr(
                                                "SELECT_COUPON") + ")"
                                        // Same total formula as the other success paths. Example:
                                        // 200 + 30 + 10 + 0 + 0 + 0 + 12 − 30 (the capped flat
                                        // discount) − 5 wallet = 217.
                                        cartActivity.overallTotalAmount =
                                            cartActivity.sub_total_amount_without_tax +
                                                    deliveryCharges +
                                                    packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                    cartActivity.appPreferences!!.getFloat("Coupon_Applied")!! -
                                                    cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                        cartActivity.overallTotalAmount =
                                            (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                                        cartActivity.activitysinglecartpageBinding.total.text =
                                            cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                                        cartActivity.activitysinglecartpageBinding.totalBill.text =
                                            cartActivity.overallTotalAmount.toString()
                                        cartActivity.activitysinglecartpageBinding.couponText.text =
                                            "" + cartActivity.appPreferences!!.getStr(
                                                "SELECT_COUPON")

                                        // The confetti test must come before offer_text is made
                                        // VISIBLE below, for the same reason as in the percentage
                                        // case.
                                        if (cartActivity.activitysinglecartpageBinding.offerText.visibility == View.GONE) {
                                            cartActivity.activitysinglecartpageBinding.viewKonfetti.start(
                                                Presets.festive()
                                            )
                                        }

                                        cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                            View.VISIBLE
                                        cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                            View.VISIBLE
                                        (cartActivity.findViewById<AppCompatTextView>(R.id.offer_text) as AppCompatTextView).text =
                                            "You have saved " + cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.appPreferences!!.getFloat(
                                                "Coupon_Applied"
                                            ) + " on this order"
                                        cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                            .setImageResource(R.drawable.ic_close)
                                        // Reset when the discounted total is zero or negative.
                                        // Apart from the toast wording, it matches the percentage
                                        // case's block.
                                        if (cartActivity.overallTotalAmount <= 0) {
                                            cartActivity.showCustomToast(
                                                Toast(cartActivity),
                                                "Offer invaild for the order", cartActivity
                                            )
                                            cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                                .setImageResource(R.drawable.small_add)
                                            cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                            cartActivity.appPreferences!!.setInt(
                                                "SELECT_COUPON_ID",
                                                0
                                            )
                                            cartActivity.appPreferences!!.setStr(
                                                "SELECT_COUPON",
                                                ""
                                            )
                                            cartActivity.appPreferences!!.setStr(
                                                "SELECT_OFFERS",
                                                ""
                                            )
                                            cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                View.GONE
                                            cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                View.GONE
                                            cartActivity.activitysinglecartpageBinding.couponText.text =
                                                ""
                                            cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                                View.GONE
                                            cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                                View.GONE
                                            cartActivity.overallTotalAmount =
                                                cartActivity.sub_total_amount_without_tax +
                                                        deliveryCharges +
                                                        packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                        cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                        }
                                    } else {
                                        // No delivery charge to discount: same reset as the other
                                        // rejections. The new total is left unrounded until the
                                        // step after the minimum-order test.
                                        cartActivity.showCustomToast(
                                            Toast(cartActivity),
                                            "No Delivery charge available to apply this coupon",
                                            cartActivity
                                        )
                                        cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                            .setImageResource(R.drawable.small_add)
                                        cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                        cartActivity.appPreferences!!.setInt(
                                            "SELECT_COUPON_ID",
                                            0
                                        )
                                        cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                        cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                        cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                            View.GONE
                                        cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                            View.GONE
                                        cartActivity.activitysinglecartpageBinding.couponText.text =
                                            ""
                                        cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                            View.GONE
                                        cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                            View.GONE
                                        cartActivity.overallTotalAmount =
                                            cartActivity.sub_total_amount_without_tax +
                                                    deliveryCharges +
                                                    packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                    cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                    }
                                } else {
                                    // Minimum order not met for a flat delivery coupon. The
                                    // message and the reset are the same as in the percentage
                                    // branch.
                                    cartActivity.showCustomToast(
                                        Toast(cartActivity),
                                        "Coupon Not Available to cart,The minimum amount should be above " + cartActivity.resources.getString(
                                            R.string.amount_symbol
                                        ) + " " + couponCode.minimumOrderingAmount!!,
                                        cartActivity
                                    )
                                    cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                        .setImageResource(R.drawable.small_add)
                                    cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    cartActivity.appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                    cartActivity.activitysinglecartpageBinding.couponText.text = ""
                                    cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                        View.GONE
                                    cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                        View.GONE
                                    cartActivity.overallTotalAmount =
                                        cartActivity.sub_total_amount_without_tax +
                                                deliveryCharges +
                                                packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                }
                                // Final rounding and display for every outcome of the flat
                                // delivery case, including the unrounded totals written by its
                                // rejection blocks.
                                cartActivity.overallTotalAmount =
                                    (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                                cartActivity.activitysinglecartpageBinding.total.text =
                                    cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                                cartActivity.activitysinglecartpageBinding.totalBill.text =
                                    cartActivity.overallTotalAmount.toString()
                            }
                        }
                    } else {
                        // Reached when delivery_charge is 0: the discount applies to the order
                        // rather than to delivery. Unlike the delivery cases, there is no
                        // zero-delivery check here.
                        if (couponCode.offerPercentage != 0) {
                            // Order coupon: percentage off the subtotal, capped at the maximum discount
                            if (subTotalAmount >= couponCode.minimumOrderingAmount!!.toFloat()) {
                                // Percentage of the constructor subtotal, compared with the
                                // coupon's cap. Example: subtotal 300 at 10% is 30, which is
                                // within a cap of 40, so Math.round(30f) = 30 is stored. Subtotal
                                // 500 at 10% is 50, above the cap, so the else-if below stores the
                                // cap, 40.
                                if ((subTotalAmount / 100f) * couponCode.offerPercentage!!.toFloat() <= couponCode.maximumDiscountAmount!!.toFloat()) {
                                    cartActivity.appPreferences!!.setFloat(
                                        "Coupon_Applied",
                                        Math.round((subTotalAmount / 100f) * couponCode.offerPercentage!!.toFloat())
                                            .toFloat()
                                    )
                                    cartActivity.appPreferences!!.setInt(
                                        "SELECT_COUPON_ID",
                                        couponCode.offerId!!
                                    )
                                    cartActivity.appPreferences!!.setStr(
                                        "SELECT_COUPON",
                                        couponCode.offerCoupon.toString()
                                    )
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "0")

                                } else if ((subTotalAmount / 100f) * couponCode.offerPercentage!!.toFloat() > couponCode.maximumDiscountAmount!!.toFloat()) {
                                    cartActivity.appPreferences!!.setFloat(
                                        "Coupon_Applied",
                                        couponCode.maximumDiscountAmount!!.toFloat()
                                    )
                                    cartActivity.appPreferences!!.setInt(
                                        "SELECT_COUPON_ID",
                                        couponCode.offerId!!
                                    )
                                    cartActivity.appPreferences!!.setStr(
                                        "SELECT_COUPON",
                                        couponCode.offerCoupon.toString()
                                    )
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "0")
                                }
                                // From here the display steps match the delivery cases. The title
                                // prefix is "Coupon Fee" instead of "Delivery Coupon".
                                cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                    View.VISIBLE
                                cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                    View.VISIBLE

                                cartActivity.activitysinglecartpageBinding.couponCostSymbol.text =
                                    "- " + cartActivity.getString(R.string.amount_symbol)
                                cartActivity.activitysinglecartpageBinding.couponCost.text =
                                    cartActivity.appPreferences!!.getFloat("Coupon_Applied").toString() + ""
                                cartActivity.activitysinglecartpageBinding.couponTextTitle.text =
                                    "Coupon Fee - (" + cartActivity.appPreferences!!.getStr(
                                        "SELECT_COUPON") + ")"
                                // Order-coupon total, same formula as the other success paths.
                                // Example: 500 + 40 + 10 + 5 + 0 + 0 + 25 − 40 − 0 = 540, which
                                // the next step rounds to 540.0.
                                cartActivity.overallTotalAmount =
                                    cartActivity.sub_total_amount_without_tax +
                                            deliveryCharges + packingCharges + tipCharges + peakCharges + cartActivity.surgeCharges + taxPercentageAmount -
                                            cartActivity.appPreferences!!.getFloat("Coupon_Applied")!! -
                                            cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                cartActivity.overallTotalAmount =
                                    (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                                cartActivity.activitysinglecartpageBinding.total.text =
                                    cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                                cartActivity.activitysinglecartpageBinding.totalBill.text =
                                    cartActivity.overallTotalAmount.toString()

                                cartActivity.activitysinglecartpageBinding.couponText.text =
                                    "" + cartActivity.appPreferences!!.getStr("SELECT_COUPON")

                                // The confetti check again has to come before offer_text is made
                                // VISIBLE below.
                                if (cartActivity.activitysinglecartpageBinding.offerText.visibility == View.GONE) {
                                    cartActivity.activitysinglecartpageBinding.viewKonfetti.start(
                                        Presets.festive()
                                    )
                                }
                                cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                    View.VISIBLE
                                cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                    View.VISIBLE
                                (cartActivity.findViewById<AppCompatTextView>(R.id.offer_text) as AppCompatTextView).text =
                                    "You have saved " + cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.appPreferences!!.getFloat(
                                        "Coupon_Applied"
                                    ) + " on this order"

                                cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                    .setImageResource(R.drawable.ic_close)
                                // A percentage discount capped by maximumDiscountAmount can still
                                // push the total to zero or below, for example when the wallet
                                // amount already covers most of the bill. In that case the coupon
                                // is withdrawn, using the same reset as the delivery cases.
                                if (cartActivity.overallTotalAmount <= 0) {
                                    cartActivity.showCustomToast(
                                        Toast(cartActivity),
                                        "Offer invalid for the order", cartActivity
                                    )
                                    cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                        .setImageResource(R.drawable.small_add)
                                    cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    cartActivity.appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                    cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.couponText.text =
                                        ""
                                    cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                        View.GONE
                                    cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                        View.GONE
                                    cartActivity.overallTotalAmount =
                                        cartActivity.sub_total_amount_without_tax +
                                                deliveryCharges +
                                                packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                }
                            } else {
                                // Rejection when the subtotal is below the coupon's minimum. The
                                // toast quotes minimumOrderingAmount, and the keys and views are
                                // reset as in the other branches.
                                cartActivity.showCustomToast(
                                    Toast(cartActivity),
                                    "Coupon Not Available to cart,The minimum amount should be above " + cartActivity.resources.getString(
                                        R.string.amount_symbol
                                    ) + " " + couponCode.minimumOrderingAmount!!,
                                    cartActivity
                                )
                                cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                    .setImageResource(R.drawable.small_add)
                                cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                cartActivity.appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                    View.GONE
                                cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                    View.GONE
                                cartActivity.activitysinglecartpageBinding.couponText.text =
                                    ""
                                cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                    View.GONE
                                cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                    View.GONE
                                cartActivity.overallTotalAmount =
                                    cartActivity.sub_total_amount_without_tax +
                                            deliveryCharges + packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                            cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                            }

                            // Rounding and display for every outcome of the order percentage case,
                            // including the rejections.
                            cartActivity.overallTotalAmount =
                                (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                            cartActivity.activitysinglecartpageBinding.total.text =
                                cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                            cartActivity.activitysinglecartpageBinding.totalBill.text =
                                cartActivity.overallTotalAmount.toString()
                        } else {
                            // Order coupon: flat amount off the subtotal
                            if (subTotalAmount >= couponCode.minimumOrderingAmount!!.toFloat()) {
                                // The flat order discount has no cap, so a large flatAmount can
                                // exceed the bill and trigger the negative-total reset below.
                                // Example: flat 300 against a pre-discount total of 250 gives −50,
                                // so the coupon is withdrawn.
                                if (couponCode.flatAmount.toString() != null && couponCode.flatAmount.toString() != "") {
                                    cartActivity.appPreferences!!.setFloat(
                                        "Coupon_Applied",
                                        couponCode.flatAmount!!.toFloat()
                                    )
                                }
                                // Coupon id, code and the "0" marker are stored under the same
                                // keys as in the delivery flat branch.
                                if (couponCode.offerId.toString() != null && couponCode.offerId.toString() != "") {
                                    cartActivity.appPreferences!!.setInt(
                                        "SELECT_COUPON_ID",
                                        couponCode.offerId!!
                                    )
                                }
                                if (couponCode.offerCoupon.toString() != null && couponCode.offerCoupon.toString() != "") {
                                    cartActivity.appPreferences!!.setStr(
                                        "SELECT_COUPON",
                                        couponCode.offerCoupon.toString()
                                    )
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "0")
                                }
                                cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                    View.VISIBLE
                                cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                    View.VISIBLE

                                cartActivity.activitysinglecartpageBinding.couponCostSymbol.text =
                                    "- " + cartActivity.getString(R.string.amount_symbol)
                                cartActivity.activitysinglecartpageBinding.couponCost.text =
                                    cartActivity.appPreferences!!.getFloat("Coupon_Applied").toString() + ""
                                cartActivity.activitysinglecartpageBinding.couponTextTitle.text =
                                    "Coupon Fee - (" + cartActivity.appPreferences!!.getStr(
                                        "SELECT_COUPON") + ")"
                                // Example: 250 + 40 + 10 + 0 + 0 + 0 + 15 − 50 flat − 0 wallet =
                                // 265.
                                cartActivity.overallTotalAmount =
                                    cartActivity.sub_total_amount_without_tax +
                                            deliveryCharges +
                                            packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                            cartActivity.appPreferences!!.getFloat("Coupon_Applied")!! -
                                            cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                cartActivity.overallTotalAmount =
                                    (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                                cartActivity.activitysinglecartpageBinding.total.text =
                                    cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                                cartActivity.activitysinglecartpageBinding.totalBill.text =
                                    cartActivity.overallTotalAmount.toString()

                                cartActivity.activitysinglecartpageBinding.couponText.text =
                                    "" + cartActivity.appPreferences!!.getStr("SELECT_COUPON")

                                // As in the other success paths, the confetti check comes before
                                // offer_text is made VISIBLE.
                                if (cartActivity.activitysinglecartpageBinding.offerText.visibility == View.GONE) {
                                    cartActivity.activitysinglecartpageBinding.viewKonfetti.start(
                                        Presets.festive()
                                    )
                                }

                                cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                    View.VISIBLE
                                cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                    View.VISIBLE
                                (cartActivity.findViewById<AppCompatTextView>(R.id.offer_text) as AppCompatTextView).text =
                                    "You have saved " + cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.appPreferences!!.getFloat(
                                        "Coupon_Applied"
                                    ) + " on this order"

                                cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                    .setImageResource(R.drawable.ic_close)
                                // Undoes the flat order coupon when the total ends at or below
                                // zero, with the same reset as the other branches.
                                if (cartActivity.overallTotalAmount <= 0) {
                                    cartActivity.showCustomToast(
                                        Toast(cartActivity),
                                        "Offer invaild for the order", cartActivity
                                    )
                                    cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                        .setImageResource(R.drawable.small_add)
                                    cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                    cartActivity.appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                    cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                    cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                    cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                        View.GONE
                                    cartActivity.activitysinglecartpageBinding.couponText.text =
                                        ""
                                    cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                        View.GONE
                                    cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                        View.GONE
                                    cartActivity.overallTotalAmount =
                                        cartActivity.sub_total_amount_without_tax +
                                                deliveryCharges + packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                                cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                                }
                            } else {
                                // Minimum order not met for a flat order coupon: the same message
                                // and reset as in the other branches.
                                cartActivity.showCustomToast(
                                    Toast(cartActivity),
                                    "Coupon Not Available to cart,The minimum amount should be above " + cartActivity.resources.getString(
                                        R.string.amount_symbol
                                    ) + " " + couponCode.minimumOrderingAmount!!,
                                    cartActivity
                                )
                                cartActivity.findViewById<AppCompatImageView>(R.id.content_image)
                                    .setImageResource(R.drawable.small_add)
                                cartActivity.appPreferences!!.setFloat("Coupon_Applied", 0f)
                                cartActivity.appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                                cartActivity.appPreferences!!.setStr("SELECT_COUPON", "")
                                cartActivity.appPreferences!!.setStr("SELECT_OFFERS", "")
                                cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility =
                                    View.GONE
                                cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                    View.GONE
                                cartActivity.activitysinglecartpageBinding.couponText.text =
                                    ""
                                cartActivity.findViewById<AppCompatTextView>(R.id.coupon_text1).visibility =
                                    View.GONE
                                cartActivity.findViewById<AppCompatTextView>(R.id.offer_text).visibility =
                                    View.GONE
                                cartActivity.overallTotalAmount =
                                    cartActivity.sub_total_amount_without_tax +
                                            deliveryCharges + packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                                            cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!
                            }
                            // Final rounding and display for the flat order case, including totals
                            // written by its rejection blocks.
                            cartActivity.overallTotalAmount =
                                (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
                            cartActivity.activitysinglecartpageBinding.total.text =
                                cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
                            cartActivity.activitysinglecartpageBinding.totalBill.text =
                                cartActivity.overallTotalAmount.toString()
                        }
                    }
                }
            }
        } else {
            // No coupon details: hide the coupon views and recompute the total without a discount
            cartActivity.activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
            // This branch uses the binding fields rather than findViewById and changes only views.
            // The coupon preference keys are not written here, so whatever Coupon_Applied,
            // SELECT_COUPON and SELECT_OFFERS held before stays stored.
            cartActivity.activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
            cartActivity.activitysinglecartpageBinding.couponText.text = ""
            cartActivity.activitysinglecartpageBinding.couponText1.visibility = View.GONE
            cartActivity.activitysinglecartpageBinding.offerText.visibility = View.GONE
            cartActivity.activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
            // The total leaves out any coupon discount and subtracts only Wallet_Pay. Example: 200
            // + 40 + 10 + 0 + 0 + 0 + 12 − 0 = 262.
            cartActivity.overallTotalAmount =
                cartActivity.sub_total_amount_without_tax +
                        deliveryCharges + packingCharges + peakCharges + cartActivity.surgeCharges + tipCharges + taxPercentageAmount -
                        cartActivity.appPreferences!!.getFloat("Wallet_Pay")!!

            // Same two-decimal rounding as the coupon paths before the total is written to both
            // total views.
            cartActivity.overallTotalAmount =
                (Math.round(cartActivity.overallTotalAmount * 100) / 100.0).toFloat()
            cartActivity.activitysinglecartpageBinding.total.text =
                cartActivity.resources.getString(R.string.amount_symbol) + " " + cartActivity.overallTotalAmount
            cartActivity.activitysinglecartpageBinding.totalBill.text =
                cartActivity.overallTotalAmount.toString()
        }
    }
}
