/*
 * Shows a list of scratch-card coupons and, when one is tapped, decides from the card's status
 * whether it can be applied to the current order amount. For an unused card it logs a coupon-check
 * event through the Facebook AppEventsLogger, computes a percentage discount capped at the card's
 * max_amount, and writes the amount, the card id and the code to AppPreferences. It then reopens
 * CartListActivity and finishes the hosting Activity. Used or expired cards, and orders below the
 * card's minimum, instead show a custom toast and reset the same four preference keys to zero or
 * empty. The Context passed in must be an Activity, because the toast calls and the finish call
 * cast it.
 */
package com.melviren.android.adapter.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetStratchCard
import com.melviren.android.utils.AppPreferences

/**
 * recipe_amount is the order total that the percentage discount is taken from, and a value of zero
 * turns off the apply path in the click handler.
 */
class GiftCouponOfferAdapter(
    context: Context,
    data: ArrayList<GetStratchCard>,
    recipe_amount: Float,
    private val deliveryCharge: Float
) : RecyclerView.Adapter<GiftCouponOfferAdapter.ViewHolder>() {
    /**
     * init replaces this empty list with the caller's list object itself rather than a copy, so
     * later changes the caller makes to that list appear after a notify call.
     */
    private var mData = arrayListOf<GetStratchCard>()
    private val cont: Context
    private val recipeAmount: Float
    /**
     * Used by the status 1 and 2 branches, while the status 0 branch creates its own
     * AppPreferences instance on each tap.
     */
    private val appPreferences: AppPreferences

    init {
        cont = context
        mData = data
        recipeAmount = recipe_amount
        appPreferences = AppPreferences(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_select_option2, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (mData[position].code != null && mData[position].code != "") {
            holder.offer_code.text = "" + mData[position]?.code
        }
        if (mData[position].offerCouponDescription != null) {
            holder.offer_code_desc.text = "" + mData[position]?.offerCouponDescription
        }
        // percentage is a String, so "15" is shown as "15%" with the label OFFER beside it.
        if (mData[position].percentage != null) {
            holder.percentage.text = mData[position]?.percentage + "%"
            holder.percentage_text.text = "OFFER"

        }
        // The listener uses the position from bind time, and a null status or any status other
        // than 0, 1 or 2 does nothing.
        holder.coupon_layout.setOnClickListener {
            if (mData[position].status != null) {
                when (mData[position].status) {
                    // Status 0 is the only branch that can apply a coupon, and any exception
                    // inside it is only printed.
                    0 -> {
                        try {
                            val preferences = AppPreferences(cont)

                            // The event is logged on every tap of an unused card, before it is
                            // known whether the coupon applies.
                            val logger = AppEventsLogger.newLogger(cont)
                            val params = Bundle()
                            params.putString(
                                "fb_coupon_code",
                                mData[position].code.toString()
                            )
                            // For percentage "10" and min_amount 500 this reads "10% off on order
                            // of above", then the currency symbol, then "500.0".
                            params.putString(
                                "fb_coupon_code_details",
                                mData[position].percentage.toString() + "% off on order of above " + cont.resources.getString(
                                    R.string.amount_symbol
                                ) + " " + mData[position].min_amount.toString()
                            )
                            params.putString(
                                "fb_mobile_date",
                                ApiUtils.getCurrentDateStamp()
                            )
                            params.putString("fb_mobile_user", preferences.getStr("USERNAME"))
                            params.putString(
                                "fb_mobile_user_mobile",
                                preferences.getStr("USERMOBILE")
                            )
                            params.putString(
                                "fb_mobile_time",
                                ApiUtils.getCurrentTimeStamp()
                            )
                            logger.logEvent(
                                "fb_mobile_coupon_check",
                                params
                            )
                            // With a zero order amount nothing is stored and the screen stays
                            // open.
                            if (recipeAmount != 0f) {
                                if (recipeAmount != 0f &&
                                    mData[position].percentage != null && mData[position].percentage != "0"
                                ) {
                                    // A null min_amount counts as zero, so such a card has no
                                    // minimum.
                                    if (recipeAmount >= (mData[position].min_amount ?: 0f)
                                    ) {
                                        // Divides first, then multiplies by the whole-number
                                        // percentage: recipeAmount 480 with percentage "15" gives
                                        // 4.8 × 15 = 72.0. A percentage that is not a whole-number
                                        // string throws NumberFormatException, which the generic
                                        // catch prints.
                                        val percentages: Float =
                                            ((recipeAmount / 100f).toDouble() * mData[position].percentage!!.toInt()).toFloat()
                                        // At or under the cap the discount is rounded to the
                                        // nearest whole amount, so 72.4 is stored as 72.0. Above
                                        // the cap, max_amount is stored as is, so with max_amount
                                        // 50 the 72.0 above becomes 50.0.
                                        if (percentages <= mData[position].max_amount!!) {
                                            preferences.setFloat(
                                                "Coupon_Applied",
                                                Math.round(percentages).toFloat()
                                            )
                                            preferences.setInt("SELECT_COUPON_ID", mData[position].scratch_cards_id!!)
                                            preferences.setStr(
                                                "SELECT_COUPON",
                                                mData[position].code.toString()
                                            )
                                            // "1" marks an offer as selected, and the reset paths
                                            // below set it back to an empty string.
                                            preferences.setStr("SELECT_OFFERS", "1")

                                        } else if (percentages > mData[position].max_amount!!) {
                                            preferences.setFloat(
                                                "Coupon_Applied",
                                                mData[position].max_amount!!
                                            )
                                            preferences.setInt("SELECT_COUPON_ID", mData[position].scratch_cards_id!!)
                                            preferences.setStr(
                                                "SELECT_COUPON",
                                                mData[position].code.toString()
                                            )
                                            preferences.setStr("SELECT_OFFERS", "1")

                                        }
                                        // Reached only after the preferences above are written. It
                                        // opens the cart with the extra "activity" set to
                                        // "CouponActivity", finishes this Activity, and the (0, 0)
                                        // transition turns off the animation.
                                        cont.startActivity(
                                            Intent(cont, CartListActivity::class.java).putExtra(
                                                "activity",
                                                "CouponActivity"
                                            )
                                        )
                                        (cont as Activity).finish()
                                        (cont as Activity).overridePendingTransition(0, 0)
                                    } else {
                                        // The order is below the card's minimum, so the message
                                        // names the required amount and the four keys are reset to
                                        // zero or empty.
                                        showCustomToast(
                                            Toast(cont),
                                            "Coupon Not Available to cart,The minimum amount should be above " + cont.resources.getString(
                                                R.string.amount_symbol
                                            ) + " " + mData[position].min_amount!!,
                                            cont as Activity
                                        )
                                        preferences.setFloat("Coupon_Applied", 0.0f)
                                        preferences.setInt("SELECT_COUPON_ID", 0)
                                        preferences.setStr("SELECT_COUPON", "")
                                        preferences.setStr("SELECT_OFFERS", "")
                                    }
                                }
                                // Runs after every tap on an unused card with a non-zero amount,
                                // whether or not anything was stored.
                                notifyDataSetChanged()
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // For an already used card the handler only shows a toast and resets the four
                    // keys through the shared appPreferences, and the list stays open.
                    1 -> {
                        showCustomToast(
                            Toast(cont),
                            "Selected Coupon is already used",
                            cont as Activity
                        )
                        appPreferences.setFloat("Coupon_Applied", 0.0f)
                        appPreferences.setInt("SELECT_COUPON_ID", 0)
                        appPreferences.setStr("SELECT_COUPON", "")
                        appPreferences.setStr("SELECT_OFFERS", "")

                    }
                    // An expired card is handled the same way as a used one, apart from the
                    // message.
                    2 -> {
                        showCustomToast(
                            Toast(cont),
                            "Selected Coupon is Expired",
                            cont as Activity
                        )
                        appPreferences.setFloat("Coupon_Applied", 0.0f)
                        appPreferences.setInt("SELECT_COUPON_ID", 0)
                        appPreferences.setStr("SELECT_COUPON", "")
                        appPreferences.setStr("SELECT_OFFERS", "")

                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up the row views once per holder. Each id must exist in item_coupon_select_option2, or
     * the null from findViewById fails the non-null property when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer_code: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.offer_code)
        var offer_code_desc: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.offer_code_desc)
        var coupon_layout: RelativeLayout = itemView.findViewById(R.id.coupon_layout)
        var offer_desc: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.offer_desc)
        var percentage: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.percentage)
        var percentage_text: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.percentage_text)
    }

    /**
     * Inflates custom_toast into the Activity's custom_toast_layout_id view when one exists, and
     * inflate then returns that parent, not the new layout. The message is set on the R.id.text
     * view found inside it.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val inflater: LayoutInflater = activity.layoutInflater
        val layout =
            inflater.inflate(
                R.layout.custom_toast,
                activity.findViewById(R.id.custom_toast_layout_id)
            )

        // set a message
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message

        // Shown near the bottom of the screen, raised by 250 pixels, for the short duration.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout // set the inflated layout
        toast.show()
    }
}
