/*
 * Shows a list of coupons in a RecyclerView and, when one is tapped, checks it with the server and
 * stores the resulting discount in app preferences before reopening the cart. Binding fills each
 * row's text and picks one of four rotating backgrounds. A tap logs an analytics event and, if
 * recipeAmount is non-zero, sends the user id, store id and coupon code through ApiUtils' service.
 * The asynchronous callback works out the discount from the returned CouponCode, depending on
 * whether it targets delivery or the order and whether it is flat or a percentage. On acceptance
 * it writes the selected-coupon keys, starts CartListActivity and finishes the current screen; on
 * rejection it shows a custom toast and usually clears those keys.
 */
package com.melviren.android.adapter.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.couponoffer.CouponCode
import com.melviren.android.model.couponoffer.ServiceCouponOfferInput
import com.melviren.android.model.couponoffer.SingleCouponCodeDetails
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context passed in must be an Activity, because the tap callback casts it to Activity to show
 * toasts, start the cart and finish itself; recipeAmount and deliveryCharge are fixed for the
 * adapter's lifetime.
 */
class CouponOfferAdapter(context: Context, data: List<CouponCode>? , recipe_amount:Float,deliveryCharge:Float) : RecyclerView.Adapter<CouponOfferAdapter.ViewHolder>() {
    /**
     * Holds the same list object handed to the constructor, since the cast in init does not copy
     * it, so outside changes to that list show up here after a notify call.
     */
    private var mData: ArrayList<CouponCode> = ArrayList()
    private val cont: Context
    /**
     * Compared with each coupon's minimumOrderingAmount, and used as the base for percentage
     * coupons that apply to the order; zero disables the server check on tap.
     */
    val recipeAmount: Float
    /**
     * Base for percentage coupons that apply to delivery, and the cap on flat delivery discounts;
     * any value below 1 truncates to 0 and is treated as no delivery charge.
     */
    val deliveryCharge: Float
    /**
     * Built once here, although the tap handler creates and uses its own local instance.
     */
    private val appPreferences: AppPreferences
    // data is passed into the constructor
    init {
        mData = data as ArrayList<CouponCode>
        cont = context
        appPreferences = AppPreferences(cont)
        this.recipeAmount=recipe_amount
        this.deliveryCharge=deliveryCharge
    }
    @NonNull

    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): CouponOfferAdapter.ViewHolder {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_select_option, parent, false)
        return CouponOfferAdapter.ViewHolder(view)
    }

    // binds the data to the view

    override fun onBindViewHolder(holder: CouponOfferAdapter.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Both null and empty codes leave the code view as it was, so only a real code is written.
        if (mData[position].offerCoupon != null && mData[position].offerCoupon != "") {
            holder.offer_code.text = "" + mData[position].offerCoupon
        }

        if (mData[position].offerCouponDescription != null) {
            holder.offer_desc.text = mData[position].offerCouponDescription.toString()
        }

        // Cycles the row background every four rows; for example position 5 gives 5 % 4 = 1 and
        // uses coupon_bg2, and position 8 gives 0 and uses coupon_bg.
        val mod: Int = position % 4

        if (mod == 0) {
            holder.coupon_layout.background = cont!!.resources.getDrawable(R.drawable.coupon_bg)
        } else if (mod == 1) {
            holder.coupon_layout.background = cont!!.resources.getDrawable(R.drawable.coupon_bg2)
        } else if (mod == 2) {
            holder.coupon_layout.background = cont!!.resources.getDrawable(R.drawable.coupon_bg3)
        } else if (mod == 3) {
            holder.coupon_layout.background = cont!!.resources.getDrawable(R.drawable.coupon_bg4)
        }
        // A null delivery_charge skips the badge entirely; 1 marks a delivery coupon shown as a
        // limited time offer, and any other value shows the offer size.
        if(mData[position].delivery_charge!=null){
        if(mData[position].delivery_charge ==1){
            holder.percentage.setText("Limited")
            holder.percentage_text.setText( "Time Offer")
        }
        else {
            // An offerPercentage of 0 means a flat coupon, so flatAmount 50 shows as the currency
            // symbol, a space and 50, while offerPercentage 15 shows as "15%".
            if(mData[position].offerPercentage!=null && mData[position].offerPercentage == 0){

                holder.percentage.setText( cont.resources.getString(R.string.amount_symbol) + " " +mData[position].flatAmount)
            }else {
                holder.percentage.setText(mData[position].offerPercentage.toString() + "%")
            }
            holder.percentage_text.setText("OFFER")
        }
}
        // The listener captures position at bind time, so it reads whatever entry sits at that
        // index when tapped; the catch blocks below only cover the synchronous part, not the later
        // network callback.
        holder.coupon_layout.setOnClickListener(View.OnClickListener {
            try {
                val appPreferences = AppPreferences(cont!!)
                val logger = AppEventsLogger.newLogger(cont)
                val params = Bundle()
                // Kotlin's toString on a null value yields the text "null", so missing code or
                // description fields are logged as that string rather than failing.
                params.putString("fb_coupon_code", mData[position].offerCoupon.toString())
                params.putString("fb_coupon_code_details", mData[position].offerCouponDescription.toString())
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_user", appPreferences?.getStr("USERNAME"))
                params.putString("fb_mobile_user_mobile", appPreferences?.getStr("USERMOBILE"))
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

                // The analytics event is sent on every tap, even when recipeAmount is zero and no
                // coupon check follows.
                logger.logEvent("fb_mobile_coupon_check", params)

                // With a zero amount nothing is requested and preferences are left untouched.
                if(recipeAmount!=0f){

                val couponOfferInput = ServiceCouponOfferInput()
                // The !! throws if the preference read returns null, which lands in the catch
                // below and stops the request.
                couponOfferInput.userId= appPreferences?.getInt("USERID")!!
                couponOfferInput.shopId = appPreferences?.getInt("STORE_ID")!!
                couponOfferInput.couponCode = mData[position].offerCoupon.toString()

                val api = ApiUtils.apiService(cont)

                // enqueue returns at once; onResponse or onFailure runs later on the main thread,
                // after notifyDataSetChanged below has already been called.
                api.getCouponCheckDetails(appPreferences.getStr("USERTOKEN").toString(), couponOfferInput).enqueue(object : Callback<SingleCouponCodeDetails> {

                    override fun onResponse(call: Call<SingleCouponCodeDetails?>, response: Response<SingleCouponCodeDetails?>) {

                        // A new token in the authorization header replaces the stored USERTOKEN
                        // before the success check, so a rotated token is kept even when the
                        // coupon is rejected.
                        val header = response.headers().get("authorization")
                        if (header != null && header != "") {
                            appPreferences?.setStr("USERTOKEN", header.toString())
                        }
                        if(response.isSuccessful) {
                            val couponOfferSingleSingleData = response.body()!!

                                // Despite its name, couponOfferArrayList holds a single
                                // CouponCode, which drives every branch below.
                                val couponCode: CouponCode = couponOfferSingleSingleData.couponOfferArrayList!!
                                if (recipeAmount != 0f) {
                                    // When the returned delivery_charge is null nothing is stored,
                                    // no toast is shown and the screen stays open.
                                    if(couponCode.delivery_charge!=null) {
                                        // Stores the coupon type as a string before the branches
                                        // run, so it is written even if the coupon is later
                                        // refused.
                                        appPreferences?.setStr(
                                            "SELECT_COUPON_TYPE",
                                            couponCode.delivery_charge!!.toString()
                                        )
                                        // Type 1 discounts the delivery charge; type 0 discounts
                                        // the order amount; any other value is refused at the
                                        // final else.
                                        if (couponCode.delivery_charge == 1) {
                                            if (couponCode.offerPercentage == 0) {
                                                Log.e("deliveryCharge",deliveryCharge.toString())
                                                Log.e("couponCode.flatAmount",couponCode.flatAmount.toString())
                                                // The minimum check uses the order amount even for
                                                // delivery coupons; with recipeAmount 300 and
                                                // minimumOrderingAmount 250 it passes.
                                                if (recipeAmount >= couponCode.minimumOrderingAmount!!){
                                                    if(deliveryCharge.toInt() != 0 ) {
                                                            // The flat discount is capped at the delivery
                                                            // charge: with deliveryCharge 40 and flatAmount 30
                                                            // the stored discount is 30, and with flatAmount 50
                                                            // it is 40.
                                                            if(deliveryCharge > couponCode.flatAmount!!){

                                                                appPreferences?.setFloat("Coupon_Applied",couponCode.flatAmount!!)
                                                                appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                                appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                                // SELECT_OFFERS "0" goes with every accepted coupon
                                                                // in this callback, while a refusal writes an empty
                                                                // string.
                                                                appPreferences?.setStr("SELECT_OFFERS","0")
                                                            }else{

                                                                appPreferences?.setFloat("Coupon_Applied",deliveryCharge)
                                                                appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                                appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                                appPreferences?.setStr("SELECT_OFFERS","0")
                                                            }
                                                            // Reopens the cart with the extra "activity" set to
                                                            // "CouponActivity", then finishes this screen;
                                                            // overridePendingTransition(0, 0) suppresses the
                                                            // switch animation.
                                                            cont.startActivity(
                                                                Intent(cont, CartListActivity::class.java).putExtra("activity", "CouponActivity")
                                                            )
                                                            (cont as Activity).finish()
                                                            (cont as Activity).overridePendingTransition(0, 0)
                                                        }else{
                                                        // A delivery coupon with no delivery charge is
                                                        // refused and the stored selection is reset to zero
                                                        // and empty values.
                                                        showCustomToast(Toast(cont), "No Delivery charge available to apply this coupon",  cont as Activity)
                                                        appPreferences?.setFloat("Coupon_Applied",0F)
                                                        appPreferences?.setInt("SELECT_COUPON_ID",0)
                                                        appPreferences?.setStr("SELECT_COUPON","")
                                                        appPreferences?.setStr("SELECT_OFFERS","")
                                                    }
                                                } else {

                                                    // The message appends the currency symbol and the
                                                    // minimum amount, for example a minimum of 250 reads
                                                    // "... should be above <symbol> 250".
                                                    showCustomToast(Toast(cont), "Coupon Not Available to cart" + ",The minimum amount should be above " + cont.resources.getString(
                                                        R.string.amount_symbol) +" "+ couponCode.minimumOrderingAmount!!,  cont as Activity)
                                                    appPreferences?.setFloat("Coupon_Applied",0F)
                                                    appPreferences?.setInt("SELECT_COUPON_ID",0)
                                                    appPreferences?.setStr("SELECT_COUPON","")
                                                    appPreferences?.setStr("SELECT_OFFERS","")
                                                }
                                            } else {

                                                if (recipeAmount >= couponCode.minimumOrderingAmount!!) {
                                                    if (deliveryCharge.toInt() != 0) {

                                                        // Percentage of the delivery charge: deliveryCharge
                                                        // 40 with offerPercentage 25 gives 0.4 × 25 = 10.0.
                                                        val percentage_value: Double = (deliveryCharge / 100.0f).toDouble() * couponCode.offerPercentage!!

                                                        Log.e("percentage_amount",percentage_value.toString())

                                                        val percentage_amount: Float = percentage_value.toFloat()

                                                        // Within the cap the amount is rounded to a whole
                                                        // number, so 10.0 is stored as 10 and 12.5 as 13.
                                                        if (percentage_amount <= couponCode.maximumDiscountAmount!!) {
                                                            appPreferences?.setFloat("Coupon_Applied",Math.round(percentage_amount).toFloat())
                                                            appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                            appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                            appPreferences?.setStr("SELECT_OFFERS","0")

                                                        }else {

                                                            // Above the cap the discount is the smaller of
                                                            // maximumDiscountAmount and the delivery charge;
                                                            // with a cap of 8 and deliveryCharge 40 it stores 8.
                                                            appPreferences?.setFloat("Coupon_Applied",Math.min(couponCode.maximumDiscountAmount!!, deliveryCharge))
                                                            appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                            appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                            appPreferences?.setStr("SELECT_OFFERS","0")
                                                        }
                                                        cont.startActivity(
                                                            Intent(cont, CartListActivity::class.java).putExtra(
                                                                "activity",
                                                                "CouponActivity"
                                                            )
                                                        )
                                                        (cont as Activity).finish()
                                                        (cont as Activity).overridePendingTransition(0, 0)
                                                    } else {
                                                        // Unlike the flat delivery branch, this refusal
                                                        // leaves the previously stored selection as it was.
                                                        showCustomToast(Toast(cont), "No Delivery charge available to apply this coupon",  cont as Activity)
                                                    }

                                                } else {
                                                    // This refusal also leaves the previously stored
                                                    // selection unchanged.
                                                    showCustomToast(Toast(cont), "Coupon Not Available to cart" + ",The minimum amount should be above " + cont.resources.getString(
                                                        R.string.amount_symbol) +" "+ couponCode.minimumOrderingAmount!!,  cont as Activity)
                                                }
                                            }
                                        } else if (couponCode.delivery_charge == 0) {
                                            // Flat order coupon: flatAmount is stored as is,
                                            // without any cap against recipeAmount.
                                            if (couponCode.offerPercentage == 0) {

                                                // recipeAmount 200 with minimumOrderingAmount 250
                                                // fails here and resets the selection.
                                                if (recipeAmount >= couponCode.minimumOrderingAmount!!) {
                                                    appPreferences?.setFloat("Coupon_Applied",couponCode.flatAmount!!)
                                                    appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                    appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                    appPreferences?.setStr("SELECT_OFFERS","0")
                                                    cont.startActivity(
                                                        Intent(cont, CartListActivity::class.java).putExtra(
                                                            "activity",
                                                            "CouponActivity"
                                                        )
                                                    )
                                                    (cont as Activity).finish()
                                                    (cont as Activity).overridePendingTransition(0, 0)
                                                } else {

                                                    showCustomToast(Toast(cont), "Coupon Not Available to cart" + ",The minimum amount should be above " + cont.resources.getString(
                                                        R.string.amount_symbol) +" "+ couponCode.minimumOrderingAmount!!,  cont as Activity)
                                                    appPreferences?.setFloat("Coupon_Applied",0F)
                                                    appPreferences?.setInt("SELECT_COUPON_ID",0)
                                                    appPreferences?.setStr("SELECT_COUPON","")
                                                    appPreferences?.setStr("SELECT_OFFERS","")
                                                }

                                            } else {

                                                if (recipeAmount >= couponCode.minimumOrderingAmount!!) {

                                                    // Percentage of the order amount: recipeAmount 455
                                                    // with offerPercentage 10 gives 4.55 × 10 = 45.5.
                                                    val percentage_value: Double = (recipeAmount / 100.0f).toDouble() * couponCode.offerPercentage!!

                                                    Log.e("percentage_amount",percentage_value.toString())

                                                    val percentage_amount: Float = percentage_value.toFloat()

                                                        // With a cap of 60 the 45.5 above is rounded and
                                                        // stored as 46; with a cap of 30 the next branch
                                                        // stores 30.
                                                        if (percentage_amount <= couponCode.maximumDiscountAmount!!) {
                                                            appPreferences?.setFloat("Coupon_Applied",Math.round(percentage_amount).toFloat())
                                                            appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                            appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                            appPreferences?.setStr("SELECT_OFFERS","0")

                                                        }else if (percentage_amount > couponCode.maximumDiscountAmount!!){


                                                            // Unlike the delivery percentage branch, this cap is
                                                            // not limited by any other amount.
                                                            appPreferences?.setFloat("Coupon_Applied", couponCode.maximumDiscountAmount!!)
                                                            appPreferences?.setInt("SELECT_COUPON_ID",couponCode.offerId!!)
                                                            appPreferences?.setStr("SELECT_COUPON",couponCode.offerCoupon.toString())
                                                            appPreferences?.setStr("SELECT_OFFERS","0")


                                                        }

                                                    // Reached for both capped and uncapped results,
                                                    // since the two branches above cover every
                                                    // comparison outcome.
                                                    cont.startActivity(
                                                        Intent(cont, CartListActivity::class.java).putExtra(
                                                            "activity",
                                                            "CouponActivity"
                                                        )
                                                    )
                                                    (cont as Activity).finish()
                                                    (cont as Activity).overridePendingTransition(0, 0)



                                                } else {

                                                    showCustomToast(Toast(cont), "Coupon Not Available to cart" + ",The minimum amount should be above " + cont.resources.getString(
                                                        R.string.amount_symbol) +" "+ couponCode.minimumOrderingAmount!!,  cont as Activity)
                                                    appPreferences?.setFloat("Coupon_Applied",0F)
                                                    appPreferences?.setInt("SELECT_COUPON_ID",0)
                                                    appPreferences?.setStr("SELECT_COUPON","")
                                                    appPreferences?.setStr("SELECT_OFFERS","")
                                                }
                                            }

                                        }else{
                                            // Reached for a type other than 0 or 1; only the type
                                            // key from above has been changed.
                                            showCustomToast(Toast(cont), "Coupon Not Available to cart",cont as Activity)
                                        }
                                    }

                                }

                        }else{
                            // Any non-success HTTP status refuses the coupon and clears the whole
                            // selection, including the coupon type, here stored as an integer.
                            showCustomToast(Toast(cont), "Coupon Not Available to cart",cont as Activity)
                            appPreferences?.setFloat("Coupon_Applied",0F)
                            appPreferences?.setInt("SELECT_COUPON_ID",0)
                            appPreferences?.setInt("SELECT_COUPON_TYPE",0)
                            appPreferences?.setStr("SELECT_COUPON","")
                            appPreferences?.setStr("SELECT_OFFERS","")
                        }

                    }

                    // Network or parsing errors are treated the same as a server refusal.
                    override fun onFailure(call: Call<SingleCouponCodeDetails>, t: Throwable) {

                        showCustomToast(Toast(cont), "Coupon Not Available to cart", cont as Activity)
                        appPreferences?.setFloat("Coupon_Applied",0F)
                        appPreferences?.setInt("SELECT_COUPON_ID",0)
                        appPreferences?.setInt("SELECT_COUPON_TYPE",0)
                        appPreferences?.setStr("SELECT_COUPON","")
                        appPreferences?.setStr("SELECT_OFFERS","")
                    }
                })

                // Rebinds every row immediately after the request is queued, without waiting for
                // the answer.
                notifyDataSetChanged()
                }
            } catch (e: java.lang.IndexOutOfBoundsException) {
                // Handled the same way as the general case below; both only print the stack trace
                // and the tap does nothing further.
                e.printStackTrace()
            }catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        })

    }
    override fun getItemCount(): Int {
        // Row count follows the shared list directly, so changes to it need a notify call to show
        // up.
        return mData.size
    }
    /**
     * Looks up the row's views once per inflated row so binding does not search the layout again.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer_code: AppCompatTextView = itemView.findViewById(R.id.offer_code)
        var coupon_layout: LinearLayout
        var offer_desc: AppCompatTextView = itemView.findViewById(R.id.offer_desc)

        init {
            coupon_layout = itemView.findViewById(R.id.coupon_layout)
        }
        var percentage: AppCompatTextView = itemView.findViewById(R.id.percentage)
        var percentage_text: AppCompatTextView = itemView.findViewById(R.id.percentage_text)

    }
    /**
     * The caller always passes a fresh Toast; the text goes into a custom layout inflated against
     * the activity's custom_toast_layout_id view if present, otherwise with no parent.
     */
    fun showCustomToast(toast: Toast, sendData: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id) as ViewGroup?)
        val textView = layout.findViewById<View>(R.id.text) as AppCompatTextView
        textView.text = sendData
        //set the toast in the bottom and shift upward by 250px
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        // The custom layout replaces the toast's default text view, so sendData is shown only
        // through the text view set above.
        toast.view = layout
        toast.show()
    }
}
