/*
 * Renders a list of nearby shop entries (GetNearBy1) as rows of item_service_nearyby and opens
 * DealProductsDetails when a row is tapped. onCreateViewHolder inflates a row and ViewHolder looks
 * up its child views once. onBindViewHolder then fills text, images, colours and visibility from
 * the item at that position. A tap calls callActivity, which writes the shop id into
 * AppPreferences before starting the details screen. The context given to the constructor is used
 * for resources, Glide and starting activities, and is cast to Activity for the transition
 * animation.
 */
package com.melviren.android.adapter.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.activity.dealOfDay.DealProductsDetails
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import java.io.IOException
import java.util.Locale

/**
 * The list is kept as the same reference that is passed in, and getItemCount reads its size on
 * each call, so changing that list needs a matching notify call on this adapter.
 */
class DealShopAdapter (context: Context, mData: List<GetNearBy1>) : RecyclerView.Adapter<DealShopAdapter.ViewHolder>() {

    private val cont: Context = context
    private val mData: List<GetNearBy1> = mData
    /**
     * Stays null until the first bind; every bind replaces it with a new AppPreferences built on
     * the same context, and callActivity relies on it having been set.
     */
    var appPreferences: AppPreferences?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_nearyby, parent, false)
        return ViewHolder(view)
    }

    /**
     * Fills one row field by field from mData[position]; several fields are written only when
     * their source value is non-null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        appPreferences = AppPreferences(cont)

        // The distance, preparation time and location are written only inside this block, so they
        // are set only when shopName is non-null.
        if (mData[position].shopName != null) {
            holder.productName.text = ""+ mData[position].shopName!!.capitalize()
            // Selecting the name view lets it scroll as a marquee, if the layout gives it that
            // ellipsize mode.
            holder.productName.isSelected = true

            if (mData[position].shopDistance != null) {
                // Lowercasing before capitalizing normalises case, for example "2.5 KM" becomes
                // "2.5 km" and "NEAR" becomes "Near".
                holder.distance.text = ""+ mData[position].shopDistance!!.lowercase(Locale.ROOT).capitalize()
            }

            if (mData[position].shopPreparationTime != null) {
                // For example, a preparation time of 20 is shown as "20 Mins".
                holder.deliveryTime.setText(mData[position].shopPreparationTime.toString() + " Mins")
            }

            if (mData[position].shopLocation != null && mData[position].shopLocation != ""){
                holder.cityName.text = ""+ mData[position].shopLocation!!.capitalize()
            }
        }

        // A null or empty description hides the view; otherwise newlines are removed without
        // adding a space, so "Fresh\nfood" is shown as "Freshfood".
        if(mData[position].shopDescription != null && mData[position].shopDescription != ""){
            if(mData[position].shopDescription!!.isNotEmpty()){
                holder.productDescription.text = ""+ mData[position].shopDescription!!.capitalize().replace("\n","")
                holder.productDescription.visibility=View.VISIBLE
            }else{
                holder.productDescription.visibility=View.GONE
            }
        }else{
            holder.productDescription.visibility=View.GONE
        }
        // The exclusive badge shows only when shopExclusive equals 1; null or any other value
        // hides it.
        if (mData[position].shopExclusive != null){
            val exclusive = mData[position].shopExclusive
            if (null != exclusive && exclusive==1){
                holder.exclusive_layout.visibility = View.VISIBLE
            }else{
                holder.exclusive_layout.visibility = View.GONE
            }
        }else{
            holder.exclusive_layout.visibility = View.GONE
        }
        if (mData[position].shopRating != null){
            holder.hotelRating.text = "" + mData[position].shopRating
        }

        // A brand value of 1 shows the badge, while any other non-null value makes it INVISIBLE,
        // so it keeps its space; a null value leaves the visibility as it was.
        if (mData[position].shopBrand != null){
            val brand = mData[position].shopBrand
            if (null != brand && brand==1){
                holder.brandLayout.visibility = View.VISIBLE
            }else{
                holder.brandLayout.visibility = View.INVISIBLE
            }
        }
        // status 1 with available_status 1 hides both closed overlays. status 1 with
        // available_status 0 shows them as "Not Available". Any other non-null status shows them
        // as "Closed". When status is 1 but available_status is null or another value, the
        // overlays are hidden too.
        if (mData[position].shopStatus != null){
            val status = mData[position].shopStatus
            if (null != status && status==1){
                val available_status = mData[position].available_status
                if (available_status != 0) {
                    holder.close_layout.visibility = View.GONE
                    holder.closed_layout1.visibility = View.GONE
                } else if (null != available_status && available_status == 0) {
                    // A non-empty available_message is shown in red under the "Not Available"
                    // overlay.
                    if(mData[position].available_message!=null && mData[position].available_message!="") {
                        holder.serviceTiming.visibility = View.VISIBLE
                        holder.serviceTiming.text =
                            mData[position].available_message!!.capitalize()
                        holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                    }
                    holder.close_layout.visibility = View.VISIBLE
                    holder.closed_layout1.visibility = View.VISIBLE
                    holder.closedText.text = "Not Available"
                }
            }
            else{
                holder.close_layout.visibility = View.VISIBLE
                holder.closed_layout1.visibility = View.VISIBLE
                holder.closedText.text = "Closed"

            }

            // This second pass handles only the serviceTiming text. For status 0, a non-empty
            // shopMessage is shown in red; for example, "opens at 9" becomes "Opens at 9", and the
            // overlays already read "Closed". For any status other than 0 and 1, serviceTiming is
            // not touched here.
            if(status == 0 && mData[position].shopMessage != null){
                if(mData[position].shopMessage!=""){
                    holder.serviceTiming.visibility = View.VISIBLE
                    holder.serviceTiming.text = mData[position].shopMessage!!.capitalize()
                    holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                }
            }else{
                // With status 1, an available_status of 1 hides the timing text; otherwise a
                // non-empty available_message is shown in red.
                if (status ==1){
                    val available_status = mData[position].available_status
                    if (null != available_status && available_status == 1) {
                        holder.serviceTiming.visibility = View.GONE
                    } else if (mData[position].available_message!=null){
                        if(mData[position].available_message!="") {
                        holder.serviceTiming.visibility = View.VISIBLE
                        holder.serviceTiming.text =
                            mData[position].available_message!!.capitalize()
                        holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                        }
                    }
                }
            }
        }
        // The price for two is a Float, so a value of 250 is shown as the amount_symbol string
        // followed by " 250.0 for two". A value of 0 hides the layout, although the text is still
        // set.
        if(mData[position].shopForTwo != null ){
            if(mData[position].shopForTwo == 0f)
                holder.minOrderLayout.visibility = View.GONE
            else
                holder.minOrderLayout.visibility = View.VISIBLE
            holder.minOrder.text = cont.getString(R.string.amount_symbol)+" "+ mData[position].shopForTwo + " for two"
        }

        if (mData[position].shopImage != null) {
            if (mData[position].shopImage != "" && (mData[position].shopImage!!.contains("http://")
                        || mData[position].shopImage!!.contains("https://"))) {
                try {
                    // Glide loads the image asynchronously into the view, showing banner_loading
                    // while loading and also when the load fails.
                    Glide.with(cont)
                            .load(mData[position].shopImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .into(holder.productImg)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.productImg.setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.productImg.setImageResource(R.drawable.banner_loading)
        }

        // The listener captures the position from this bind and passes the item at that position
        // to callActivity when the row is tapped.
        holder.labeled.setOnClickListener {
            callActivity(mData[position])
        }
        // Only the first coupon in the list drives the offer badge; a null or empty list hides it.
        if (mData[position].shopCoupon != null) {
            val coupon = mData[position].shopCoupon
            var couponFullPotion = coupon!!.size
            if(couponFullPotion == 0) {
                holder.offer.visibility = View.GONE
                holder.offer_layout.visibility = View.GONE
            }else{
                // A delivery_charge of 0, 1 or null shows the badge in the same way; any other
                // value hides it.
                if(coupon[0].delivery_charge!=null){
                    if(coupon[0].delivery_charge==0){
                        holder.offer_layout.visibility = View.VISIBLE
                        holder.offer.visibility = View.VISIBLE
                        // A non-zero percentage gives text such as "15% OFF"; a percentage of 0
                        // falls back to the flat amount, for example the amount_symbol string
                        // followed by " 50 OFF".
                        if (coupon[0].offerPercentage != 0)
                            holder.offer.text = (coupon[0].offerPercentage).toString()+"% OFF"
                        else
                            holder.offer.text = cont.resources.getString(R.string.amount_symbol)+" "+coupon[0].flatAmount+" OFF"
                        holder.productOffer.text = ""+coupon[0].offerCouponDescription
                    }else if(coupon[0].delivery_charge==1){
                        holder.offer_layout.visibility = View.VISIBLE
                        holder.offer.visibility = View.VISIBLE
                        if (coupon[0].offerPercentage != 0)
                            holder.offer.text = (coupon[0].offerPercentage).toString()+"% OFF"
                        else
                            holder.offer.text = cont.resources.getString(R.string.amount_symbol)+" "+coupon[0].flatAmount+" OFF"
                        holder.productOffer.text = ""+coupon[0].offerCouponDescription
                    }else{
                        holder.offer.visibility = View.GONE
                        holder.offer_layout.visibility = View.GONE
                    }
                }else{
                    holder.offer_layout.visibility = View.VISIBLE
                    holder.offer.visibility = View.VISIBLE
                    if (coupon[0].offerPercentage != 0)
                        holder.offer.text = (coupon[0].offerPercentage).toString()+"% OFF"
                    else
                        holder.offer.text = cont.resources.getString(R.string.amount_symbol)+" "+coupon[0].flatAmount+" OFF"
                    holder.productOffer.text = ""+coupon[0].offerCouponDescription
                }

            }
        }else {
            holder.offer.visibility = View.GONE
            holder.offer_layout.visibility = View.GONE
        }
    }

    /**
     * Looks up each child view once per created holder, so binding reuses these references for
     * recycled rows; every id must exist in item_service_nearyby.
     */
    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
        var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        var productDescription: AppCompatTextView = itemView.findViewById(R.id.product_description)
        var hotelRating: AppCompatTextView = itemView.findViewById(R.id.hotel_rating)
        var exclusive_layout: LinearLayout = itemView.findViewById(R.id.exclusive_layout)
        var serviceTiming: AppCompatTextView = itemView.findViewById(R.id.service_timing)
        var offer_layout: LinearLayout = itemView.findViewById(R.id.offer_layout)
        var offer: AppCompatTextView = itemView.findViewById(R.id.offer)
        var cityName: AppCompatTextView = itemView.findViewById(R.id.city_name)
        var productOffer: AppCompatTextView = itemView.findViewById(R.id.product_offer)
        var deliveryTime: AppCompatTextView = itemView.findViewById(R.id.delivery_time)
        var minOrder: AppCompatTextView = itemView.findViewById(R.id.min_order)
        var distance: AppCompatTextView = itemView.findViewById(R.id.distance)
        /**
         * Held as a plain View because the adapter only changes its visibility.
         */
        var closed_layout1: View = itemView.findViewById(R.id.closed_layout1)
        var brandLayout: LinearLayout = itemView.findViewById(R.id.brand_layout)
        var close_layout: LinearLayout = itemView.findViewById(R.id.closed_layout)
        var closedText: AppCompatTextView = itemView.findViewById(R.id.closedText)
        var labeled: RelativeLayout = itemView.findViewById(R.id.labeled)
        var minOrderLayout: LinearLayout = itemView.findViewById(R.id.min_order_layout)

    }

    /**
     * Inflates custom_toast against the activity's custom_toast_layout_id view, puts the message
     * in its text view and shows it briefly at the bottom, raised by 250 pixels.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))

        // set the text of the TextView of the message
        val textView = layout.findViewById<AppCompatTextView>(R.id.text)
        textView.text = message

        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout //setting the view of custom toast layout
        show()
    }

    /**
     * Does nothing when shopId is null. Otherwise it writes the id under "STORE_ID" before
     * starting DealProductsDetails, so the value is stored before the new screen begins.
     */
    private fun callActivity(getNearBy: GetNearBy1) {

        try {
            if (getNearBy.shopId != null) {
                appPreferences!!.setInt("STORE_ID", getNearBy.shopId!!)
                val action = Intent(cont, DealProductsDetails::class.java)
                cont.startActivity(action)
                (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()

        }
    }

    /**
     * One row per list entry; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mData.size
    }

}
