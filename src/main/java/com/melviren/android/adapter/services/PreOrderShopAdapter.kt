/*
 * Binds a list of nearby shop records to rows inflated from item_service_nearyby and opens a
 * pre-order product screen when a row is tapped. onCreateViewHolder inflates a row and ViewHolder
 * caches its views. onBindViewHolder then fills those views from the record at that position: text
 * fields, badges, status messages, a closed overlay, an image loaded with Glide and the first
 * coupon. The tap handler set during binding calls callActivity. callActivity writes the shop ids
 * to appPreferences, which is only created inside onBindViewHolder, so it works only after at
 * least one bind. It also casts the context to Activity.
 */
package com.melviren.android.adapter.services

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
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
import com.melviren.android.activity.preorder.AllPreOrderProductDetails
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView

import java.io.IOException
import java.util.Locale

class PreOrderShopAdapter(context: Context, data: List<GetNearBy1>) : RecyclerView.Adapter<PreOrderShopAdapter.ViewHolder> () {

    /**
     * Holds the list passed to the constructor; the adapter never changes it, and getItemCount
     * reads its size directly.
     */
    private val mData: List<GetNearBy1>
    private val cont: Context
    /**
     * Starts as null and is replaced by a new AppPreferences on every bind; callActivity
     * dereferences it with !!, so it must be set before any click.
     */
    var appPreferences: AppPreferences?=null

    init {
        this.mData = data
        this.cont = context
    }

    /**
     * Inflates custom_toast and puts the message into its text view. The toast is anchored at the
     * bottom with a 250 pixel vertical offset and a short duration, then shown.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate( R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        (layout.findViewById<AppCompatTextView>(R.id.text)).text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    // Stores the selected shop ids and opens the pre-order product screen in place of this one
    private fun callActivity(getNearBy: GetNearBy1) {
        try {
            // A missing preorderShopId logs a message. A missing shopId with a present
            // preorderShopId does nothing at all.
            if (getNearBy.preorderShopId!=null) {

                if (getNearBy.shopId!=null){
                    // Both ids are written under STORE_ID and PRE_STORE_ID before the next screen
                    // starts.
                    appPreferences!!.setInt("STORE_ID",getNearBy.shopId!!)
                    appPreferences!!.setInt("PRE_STORE_ID",getNearBy.preorderShopId!!)
                    val intent = Intent(cont, AllPreOrderProductDetails::class.java)
                    // Starts the product screen, finishes the current activity and sets a slide
                    // transition. The cast to Activity throws ClassCastException for any other
                    // context, and the catch below does not handle that.
                    cont.startActivity(intent)
                    (cont as Activity).finish()
                    (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            } else {
                Log.d("Sample Eats User", "Restaurant id missing")
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up every row view once when the holder is created, so each bind only writes to fields
     * and does not search the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productImg: RoundedImageView =itemView.findViewById(R.id.product_img)
        var productName: AppCompatTextView =itemView.findViewById(R.id.product_name)
        var productDescription: AppCompatTextView =itemView.findViewById(R.id.product_description)
        var hotelRating: AppCompatTextView =itemView.findViewById(R.id.hotel_rating)
        var exclusive_layout: LinearLayout =itemView.findViewById(R.id.exclusive_layout)
        var serviceTiming: AppCompatTextView =itemView.findViewById(R.id.service_timing)
        var offer_layout: LinearLayout =itemView.findViewById(R.id.offer_layout)
        var cityName: AppCompatTextView =itemView.findViewById(R.id.city_name)
        var productOffer: AppCompatTextView =itemView.findViewById(R.id.product_offer)
        var deliveryTime: AppCompatTextView =itemView.findViewById(R.id.delivery_time)
        var minOrder: AppCompatTextView =itemView.findViewById(R.id.min_order)
        var distance: AppCompatTextView =itemView.findViewById(R.id.distance)
        var offer: AppCompatTextView =itemView.findViewById(R.id.offer)
        var brandLayout: LinearLayout =itemView.findViewById(R.id.brand_layout)
        var closed_layout1: View =itemView.findViewById(R.id.closed_layout1)
        var closedText: AppCompatTextView =itemView.findViewById(R.id.closedText)
        var close_layout: LinearLayout =itemView.findViewById(R.id.closed_layout)
        var labeled: RelativeLayout =itemView.findViewById(R.id.labeled)
        var minOrderLayout: LinearLayout =itemView.findViewById(R.id.min_order_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_service_nearyby, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("ObsoleteSdkInt", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A fresh AppPreferences is created for every row bound, overwriting the previous one.
        appPreferences= AppPreferences(cont)
        // Distance, preparation time and location are written only inside this block, so a row
        // whose shopName is null leaves those views as they were.
        if (mData[position].shopName!=null) {
            holder.productName.text = "" + mData[position].shopName!!.capitalize()
            holder.productName.isSelected= true

            if (mData[position].shopDistance!=null){
                // Lowercases the whole string, then uppercases the first character. For example,
                // "NEAR BY" becomes "Near by".
                holder.distance.text="" + mData[position].shopDistance!!.lowercase(Locale.ROOT).capitalize()
            }

            if (mData [position].shopPreparationTime!=null) {
                // Appends a fixed unit, so a preparation time of 20 displays as "20 Mins".
                holder.deliveryTime.text=mData[position].shopPreparationTime.toString()+" Mins"
            }

            if (mData[position].shopLocation != null) {
                if (mData [position].shopLocation != "" ) {
                    // An empty location string is skipped, leaving cityName unchanged.
                    holder.cityName.text = "" + mData[position].shopLocation!!.capitalize()
                }
            }

        }

        // Null and empty descriptions both hide the view; only text with content shows it.
        if (mData[position].shopDescription != null) {
            if (mData [position].shopDescription != "" ) {
                val shopDescription=mData[position].shopDescription!!
                if (shopDescription.isNotEmpty()){
                    holder.productDescription.visibility= View.VISIBLE
                    // Newlines are removed, not replaced by spaces, so "fresh\nbread" is shown as
                    // "Freshbread".
                    holder.productDescription.text = "" + shopDescription.capitalize().replace("\n","")
                }
                else {
                    holder.productDescription.visibility=View.GONE
                }
            }
            else {
                holder.productDescription.visibility= View.GONE
            }
        }
        else {
            holder.productDescription.visibility= View.GONE
        }

        if (mData[position].shopRating!=null){
            holder.hotelRating.text = "" + mData[position].shopRating
        }
        // The exclusive badge is shown only for shopExclusive == 1; null and every other value
        // hide it.
        if (mData [position].shopExclusive != null) {
            if (mData[position].shopExclusive!=null &&  mData[position].shopExclusive==1) {
                holder.exclusive_layout.visibility=View.VISIBLE
            }
            else {
                holder.exclusive_layout.visibility=View.GONE
            }
        }
        else {
            holder.exclusive_layout.visibility=View.GONE
        }
        // shopBrand == 1 shows the brand badge and any other non-null value makes it INVISIBLE,
        // which keeps its space. A null shopBrand leaves the badge's visibility unchanged.
        if (mData [position].shopBrand != null) {
            if (mData[position].shopBrand!=null &&  mData[position].shopBrand==1) {
                holder.brandLayout.visibility=View.VISIBLE
            }
            else {
                holder.brandLayout.visibility=View.INVISIBLE
            }
        }

        // Only shopStatus 0 with a non-empty shopMessage, or shopStatus 1 with available_status 0
        // and a non-empty available_message, shows serviceTiming in red. The other paths hide it.
        holder.serviceTiming.visibility=View.GONE
        if (mData [position].shopStatus != null) {
            if (mData[position].shopStatus!=null &&  mData[position].shopStatus==0) {
                if (mData [position].shopMessage != null) {
                    if (mData [position].shopMessage != "" ) {
                        holder.serviceTiming.visibility=View.VISIBLE
                        holder.serviceTiming.text=mData[position].shopMessage!!.capitalize()
                        holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                    }
                }
            }
            else if (mData [position].shopStatus!=null && mData[position].shopStatus==1){
                // A shop that is open and available keeps serviceTiming hidden from the reset
                // above.
                if (mData [position].available_status != null && mData[position].available_status==1) {
                    holder.serviceTiming.visibility=View.GONE
                }
                else if (mData [position].available_status != null && mData[position].available_status==0) {
                    if (mData [position].available_message != null) {
                        if (mData [position].available_message != "" ) {
                            holder.serviceTiming.visibility=View.VISIBLE
                            holder.serviceTiming.text=mData[position].available_message!!.capitalize()
                            holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                        }
                    }
                }
            }
        }

        // This second pass on shopStatus sets the closed overlay: 1 with available_status 1 hides
        // it, 1 with any other available_status shows "Not Available", and any other non-null
        // status shows "Closed". When shopStatus is null the overlay is hidden.
        if (mData [position].shopStatus != null) {
            if (mData[position].shopStatus!=null &&  mData[position].shopStatus==1) {
                if (mData [position].available_status != null && mData[position].available_status==1) {
                    holder.close_layout.visibility = View.GONE
                    holder.closed_layout1.visibility = View.GONE
                }
                else {
                    // This branch also covers a null available_status, which the first pass
                    // skipped. A non-empty available_message is still shown in red here.
                    if (mData [position].available_message != null) {
                        if (mData [position].available_message != "" ) {
                            holder.serviceTiming.visibility=View.VISIBLE
                            holder.serviceTiming.text=mData[position].available_message!!.capitalize()
                            holder.serviceTiming.setTextColor(cont.resources.getColor(R.color.red))
                        }
                    }

                    holder.close_layout.visibility = View.VISIBLE
                    holder.closed_layout1.visibility = View.VISIBLE
                    // The overlay label is hard-coded here, not taken from a string resource.
                    holder.closedText.text = "Not Available"
                }
            }
            else {
                holder.close_layout.visibility = View.VISIBLE
                holder.closed_layout1.visibility = View.VISIBLE
                // Any non-null status other than 1, including 0, gets the "Closed" overlay.
                holder.closedText.text = "Closed"
            }
        }
        else {
            holder.close_layout.visibility = View.GONE
            holder.closed_layout1.visibility = View.GONE
        }

        // A zero amount hides the layout, but the text is still written.
        if (mData [position].shopForTwo != null) {
            if (mData[position].shopForTwo == 0.0f) {
                holder.minOrderLayout.visibility= View.GONE
            }
            else {
                holder.minOrderLayout.visibility= View.VISIBLE
            }

            // The float is concatenated as is, so 250.0f becomes the currency symbol followed by "
            // 250.0 for two".
            holder.minOrder.text=cont.getString(R.string.amount_symbol)+" "+mData[position].shopForTwo+" for two"
        }

        if (mData [position].shopImage != null) {
            if (mData [position].shopImage != "" ) {
                // The check is contains, not a prefix test, so any string holding either scheme
                // anywhere goes to Glide. Every other non-empty value gets the placeholder
                // drawable.
                if (mData [position].shopImage!!.contains("http://") || mData [position].shopImage!!.contains("https://")) {
                    try {
                        // banner_loading serves both as the placeholder while loading and as the
                        // image when loading fails. Exceptions thrown while starting the request
                        // are printed and the row keeps its current image.
                        Glide.with(cont)
                                .load(mData [position].shopImage.toString())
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
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else {
                    holder.productImg.setImageResource(R.drawable.banner_loading)
                }
            }
            else {
                holder.productImg.setImageResource(R.drawable.banner_loading)
            }
        }
        else {
            holder.productImg.setImageResource(R.drawable.banner_loading)
        }


        // The listener captures the position passed to this bind and reads mData at that index
        // when tapped.
        holder.labeled.setOnClickListener {
            callActivity(mData[position])
        }

        // Only the first coupon in the list is shown; any others are ignored.
        if (mData[position].shopCoupon!=null && mData[position].shopCoupon!!.isNotEmpty()) {
            val coupon_list=mData[position].shopCoupon

            val restaurantOfferAdapter = coupon_list!![0]

            // A delivery_charge of null, 0 or 1 produces the same offer display through the two
            // branches below. Any other value hides the offer views.
            if (restaurantOfferAdapter.delivery_charge==null || restaurantOfferAdapter.delivery_charge==0) {
                holder.offer_layout.visibility=View.VISIBLE
                holder.offer.visibility=View.VISIBLE
                // An offerPercentage of 0 switches to the flat amount. For example, flatAmount 50
                // shows the currency symbol followed by " 50 OFF", and offerPercentage 10 shows
                // "10% OFF".
                if (restaurantOfferAdapter.offerPercentage==0){
                    holder.offer.text =cont.resources.getString(R.string.amount_symbol)+" "+restaurantOfferAdapter.flatAmount+" OFF"
                }
                else {
                    holder.offer.text ="${restaurantOfferAdapter.offerPercentage}% OFF"
                }

                // Prefixing "" turns the description into a string even if it is not one already.
                holder.productOffer.text=""+ restaurantOfferAdapter.offerCouponDescription
            }
            else if (restaurantOfferAdapter.delivery_charge!=null && restaurantOfferAdapter.delivery_charge==1) {
                holder.offer_layout.visibility=View.VISIBLE
                holder.offer.visibility=View.VISIBLE
                if (restaurantOfferAdapter.offerPercentage==0){
                    holder.offer.text =cont.resources.getString(R.string.amount_symbol)+" "+restaurantOfferAdapter.flatAmount+" OFF"
                }
                else {
                    holder.offer.text ="${restaurantOfferAdapter.offerPercentage}% OFF"
                }

                holder.productOffer.text=""+ restaurantOfferAdapter.offerCouponDescription
            }
            else {
                holder.offer.visibility=View.GONE
                holder.offer_layout.visibility=View.GONE
            }
        }
        else {
            holder.offer.visibility=View.GONE
            holder.offer_layout.visibility=View.GONE
        }
    }

    /**
     * The row count is always the size of the list given to the constructor.
     */
    override fun getItemCount(): Int {
        return mData.size
    }
}
