/*
 * Binds a list of nearby shops into RecyclerView rows, formatting name, distance, preparation
 * time, city, rating, price for two, opening hours, open or closed state and the first coupon, and
 * loading the shop image with Glide. The list passed to the constructor is kept and grown in place
 * by updateList, which reports the inserted range starting at lastPosition, a value that
 * onBindViewHolder resets to the list size on every bind. onCreateViewHolder inflates one row and
 * ViewHolder looks up its views once; onBindViewHolder then fills them from the item at that
 * position. Tapping a row's label area calls callActivity, which writes the shop id to
 * AppPreferences and opens the product details screen.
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
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import java.io.IOException
import java.util.Locale

/**
 * The context must be an Activity, because callActivity casts it to apply the slide transition; it
 * also supplies preferences, colours, strings and the Glide request.
 */
class HomeNearByAdapter(context: Context, data: ArrayList<GetNearBy1>) :
    RecyclerView.Adapter<HomeNearByAdapter.ViewHolder>() {

    /**
     * Set to mData.size on every bind, and used by updateList as the first inserted index: after
     * binding with 10 items and appending 5, it notifies positions 10 to 14.
     */
    var lastPosition: Int = 0

    /**
     * Rebuilt from cont on each bind and read by callActivity; a click can only happen after the
     * bind that assigned it, so the non-null assertion there holds.
     */
    var appPreferences: AppPreferences? = null


    /**
     * Holds the caller's list itself, not a copy, so updateList appends to that same list.
     */
    private val mData: ArrayList<GetNearBy1>
    private val cont: Context

    /**
     * Appends only to the end, so the notified range begins at the old size.
     */
    fun updateList(itemList: ArrayList<GetNearBy1>) {
        mData.addAll(itemList)
        this.notifyItemRangeInserted(this.lastPosition, itemList.size)
    }

    init {
        this.mData = data
        this.cont = context
    }

    /**
     * Every item must have a non-null shopId, otherwise the assertion throws NullPointerException.
     */
    override fun getItemId(position: Int): Long {
        return mData[position].shopId!!.toLong()
    }

    override fun getItemCount(): Int {

        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are applied.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_nearyby, parent, false)

        return ViewHolder(itemView)
    }

    /**
     * Finds each child view once per holder, so every later bind reuses these references instead
     * of searching the view tree again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productImg: RoundedImageView
        var productName: AppCompatTextView
        var productDescription: AppCompatTextView
        var hotelRating: AppCompatTextView
        var exclusive_layout: LinearLayout
        var serviceTiming: AppCompatTextView
        var opening_hrs: AppCompatTextView
        var service_time_layout: LinearLayout
        var cityName: AppCompatTextView
        var offer: AppCompatTextView
        var offer_layout: LinearLayout
        var productOffer: AppCompatTextView
        var deliveryTime: AppCompatTextView
        var minOrder: AppCompatTextView
        var distance: AppCompatTextView
        var closed_layout1: View
        var brandLayout: LinearLayout
        var close_layout: LinearLayout
        var closedText: AppCompatTextView
        var labeled: RelativeLayout
        var minOrderLayout: LinearLayout

        init {
            productImg = itemView.findViewById(R.id.product_img)
            productName = itemView.findViewById(R.id.product_name)
            productDescription = itemView.findViewById(R.id.product_description)
            hotelRating = itemView.findViewById(R.id.hotel_rating)
            exclusive_layout = itemView.findViewById(R.id.exclusive_layout)
            serviceTiming = itemView.findViewById(R.id.service_timing)
            opening_hrs = itemView.findViewById(R.id.opening_hrs)

            service_time_layout = itemView.findViewById(R.id.service_time_layout)
            cityName = itemView.findViewById(R.id.city_name)
            offer = itemView.findViewById(R.id.offer)
            offer_layout = itemView.findViewById(R.id.offer_layout)
            productOffer = itemView.findViewById(R.id.product_offer)
            deliveryTime = itemView.findViewById(R.id.delivery_time)
            minOrder = itemView.findViewById(R.id.min_order)
            distance = itemView.findViewById(R.id.distance)

            closed_layout1 = itemView.findViewById(R.id.closed_layout1)
            brandLayout = itemView.findViewById(R.id.brand_layout)
            close_layout = itemView.findViewById(R.id.closed_layout)
            closedText = itemView.findViewById(R.id.closedText)
            labeled = itemView.findViewById(R.id.labeled)


            minOrderLayout = itemView.findViewById(R.id.min_order_layout)
        }
    }

    /**
     * Each section sets only some views, and serviceTiming is written by up to three of them in
     * order: the status block, the opening-hours block, then the availability block. Whichever
     * runs last decides its text, colour and visibility.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        appPreferences = cont.let { AppPreferences(it) }
        lastPosition = mData.size

        // Distance, preparation time and city are filled only when the shop has a name.
        if (mData[position].shopName != null) {
            // Capitalises only the first letter, so "green cafe" shows as "Green cafe".
            holder.productName.text =
                "" + mData[position].shopName!!
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            holder.productName.isSelected = true

            if (mData[position].shopDistance != null) {

                // Lower-cases the whole text and then capitalises the first character: "NEAR YOU"
                // becomes "Near you", while "2.5 KM" becomes "2.5 km" because a digit is not
                // lowercase.
                holder.distance.text =
                    "" + mData[position].shopDistance!!.lowercase(Locale.ROOT)
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }
            if (mData[position].shopPreparationTime != null) {
                // A preparation time of 30 shows as "30 Mins".
                holder.deliveryTime.text = mData[position].shopPreparationTime.toString() + " Mins"
            }

            if (mData[position].shopLocation != null && mData[position].shopLocation != "") {
                val city = mData[position].shopLocation
                // The empty-string check above keeps substring(0, 1) from throwing; "riverside"
                // becomes "Riverside".
                holder.cityName!!.text =
                    (("" + city!!
                        .substring(0, 1).uppercase(Locale.getDefault()) + city
                        .substring(1)))
            }
        }

        if (mData[position].shopDescription != null && mData[position].shopDescription != "") {
            if (mData[position].shopDescription!!.isNotEmpty()) {
                // Capitalises the first letter and removes newlines without adding a space, so
                // "fresh food\nfast" shows as "Fresh foodfast".
                holder.productDescription.text = ("" + mData[position].shopDescription!!.substring(
                    0,
                    1
                ).uppercase(Locale.getDefault()) + mData[position].shopDescription!!.substring(1)).replace(
                    "\n",
                    ""
                )
                holder.productDescription.visibility = View.VISIBLE
            } else {
                holder.productDescription.visibility = View.GONE
            }
        } else {
            holder.productDescription.visibility = View.GONE
        }

        if (mData[position].shopRating != null) {
            holder.hotelRating.text = "" + mData[position].shopRating
        }


        // Only shopExclusive equal to 1 shows the exclusive badge; null or any other value hides
        // it.
        if (mData[position].shopExclusive != null) {
            if (mData[position].shopExclusive == null || mData[position].shopExclusive != 1) {
                holder.exclusive_layout.visibility = View.GONE
            } else {
                holder.exclusive_layout.visibility = View.VISIBLE
            }
        } else {
            holder.exclusive_layout.visibility = View.GONE
        }

        //brand Store
        if (mData[position].shopBrand != null) {
            if (mData[position].shopBrand == null || mData[position].shopBrand != 1) {
                // INVISIBLE keeps the badge's space in the row, unlike GONE, which the other
                // badges use.
                holder.brandLayout.visibility = View.INVISIBLE
            } else {
                holder.brandLayout.visibility = View.VISIBLE
            }
        }

        //shop status
        if (mData[position].shopStatus != null) {
            // Any status other than 1 counts as closed and shows both overlays with the text
            // "Closed".
            if (mData[position].shopStatus == null || mData[position].shopStatus != 1) {
                holder.close_layout.visibility = View.VISIBLE
                holder.closed_layout1.visibility = View.VISIBLE
                holder.closedText.text = "Closed"
            } else {
                if (mData[position].available_status == 0) {
                    // An open shop marks itself "Not Available" only when available_status is
                    // exactly 0. A null or any other status hides the closed overlays.
                    if (mData[position].available_status != null && mData[position].available_status == 0) {
                        if (mData[position].available_message != null) {
                            if (mData[position].available_message != "") {
                                // The red message written here can be replaced by the
                                // opening-hours block below and then written again by the
                                // availability block.
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    (mData[position].available_message!!
                                        .substring(0, 1)
                                        .uppercase(Locale.getDefault()) + mData[position].available_message!!
                                        .substring(1))
                                holder.serviceTiming
                                    .setTextColor(
                                        cont.resources
                                            .getColor(R.color.red)
                                    )
                            }
                        }
                        // The overlays appear even when the message is null or empty.
                        holder.close_layout.visibility = View.VISIBLE
                        holder.closed_layout1.visibility = View.VISIBLE
                        holder.closedText.text = "Not Available"
                    }
                } else {
                    holder.close_layout.visibility = View.GONE
                    holder.closed_layout1.visibility = View.GONE
                }
            }
        }
        // Hours need both times to be non-empty; an open time of "09:00" and a close time of
        // "21:00" show as "09:00 - 21:00".
        if (mData[position].shop_open_time != null && mData[position].shop_open_time != ""
            && mData[position].shop_close_time != null
            &&
            mData[position].shop_close_time != ""
        ) {
            holder.service_time_layout.visibility = View.VISIBLE
            holder.serviceTiming.visibility = View.VISIBLE
            holder.opening_hrs.visibility = View.VISIBLE
            holder.serviceTiming
                .setText(mData[position].shop_open_time.toString() + " - " + mData[position].shop_close_time)
        }
        // Runs after the opening-hours block, so its message or hiding replaces the times just
        // written. Status 0 shows shopMessage; status 1 shows available_message unless
        // available_status is 1; any other status leaves these views as they were set above.
        if (mData[position].shopStatus != null) {
            if (mData[position].shopStatus == null || mData[position].shopStatus != 0) {
                if (mData[position].shopStatus != null && mData[position].shopStatus == 1) {
                    // Only available_status 1 reaches the else branch, which hides the whole
                    // timing row, including the hours set above.
                    if (mData[position].available_status == null || mData[position].available_status != 1) {
                        if (mData[position].available_message != null) {
                            if (mData[position].available_message != "") {
                                holder.service_time_layout.visibility = View.VISIBLE
                                // opening_hrs is hidden so that the row shows the message alone.
                                holder.opening_hrs.visibility = View.GONE
                                holder.serviceTiming.visibility = View.VISIBLE
                                holder.serviceTiming.text =
                                    (mData[position].available_message!!
                                        .substring(0, 1)
                                        .uppercase(Locale.getDefault()) + mData[position].available_message!!
                                        .substring(1))
                                holder.serviceTiming
                                    .setTextColor(
                                        cont.resources
                                            .getColor(R.color.red)
                                    )
                            }

                        }
                    } else {
                        holder.service_time_layout.visibility = View.GONE
                        holder.opening_hrs.visibility = View.GONE
                        holder.serviceTiming.visibility = View.GONE
                    }
                }
            } else {
                // Status 0 shows the shop's own message in red with the hours label hidden; a null
                // or empty message leaves the times from above in place.
                if (mData[position].shopMessage != null) {
                    if (mData[position].shopMessage != "") {
                        holder.service_time_layout.visibility = View.VISIBLE
                        holder.opening_hrs.visibility = View.GONE
                        holder.serviceTiming.visibility = View.VISIBLE
                        holder.serviceTiming.text =
                            (mData[position].shopMessage!!.substring(0, 1).uppercase(Locale.getDefault())
                                    + mData[position].shopMessage!!.substring(1))
                        holder.serviceTiming
                            .setTextColor(cont.resources.getColor(R.color.red))
                    }
                }
            }
        }

        //min order
        if (mData[position].shopForTwo != null) {
            // A value of 0 hides the row, but the text is still set. The float prints as is, so
            // 300 shows as the amount symbol followed by " 300.0 for two".
            if (mData[position].shopForTwo == 0f) {
                holder.minOrderLayout.visibility = View.GONE
            } else {
                holder.minOrderLayout.visibility = View.VISIBLE
            }
            holder.minOrder
                .text = cont.getString(R.string.amount_symbol) +
                    " " +
                    mData[position].shopForTwo + " for two"
        }

        // Only values that contain an http or https scheme go to Glide; any other value, or a
        // missing one, shows the loading banner.
        if (mData[position].shopImage != null && mData[position].shopImage != "") {
            val imgArray = mData[position].shopImage
            if (imgArray!!.contains("http://") || imgArray.contains("https://")) {
                try {
                    // The banner serves as both the placeholder and the error image. An exception
                    // thrown while building the request is printed, and the bind carries on with
                    // the click and coupon sections.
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
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.productImg
                    .setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.productImg
                .setImageResource(R.drawable.banner_loading)
        }

        // The listener reads mData[position] when tapped, using the position from this bind.
        holder.labeled.setOnClickListener { callActivity(mData[position]) }

        when {
            // Only the first coupon is used, and only when its delivery_charge is null, 0 or 1;
            // any other value hides the offer.
            mData[position].shopCoupon != null && mData[position].shopCoupon!!.isNotEmpty() -> {
                // A missing delivery charge still shows the offer
                if (mData[position]
                        .shopCoupon!![0].delivery_charge == null || mData[position]
                        .shopCoupon!![0].delivery_charge == 0 || mData[position]
                        .shopCoupon!![0].delivery_charge == 1
                ) {
                    holder.offer_layout.visibility = View.VISIBLE
                    holder.offer.visibility = View.VISIBLE
                    // A non-zero percentage takes precedence: 20 shows "20% OFF". With 0 the flat
                    // amount is used instead, so 50 shows the amount symbol followed by " 50 OFF".
                    if (mData[position]
                            .shopCoupon!![0].offerPercentage != 0
                    ) {
                        holder.offer.text = mData[position].shopCoupon!![0].offerPercentage
                            .toString() + "% OFF"
                    } else {
                        holder.offer.text = cont.resources.getString(R.string.amount_symbol) + " " +
                                mData[position]
                                    .shopCoupon!![0].flatAmount + " OFF"
                    }
                    holder.productOffer.text = "" + mData[position]
                        .shopCoupon!![0].offerCouponDescription
                } else {
                    holder.offer.visibility = View.GONE
                    holder.offer_layout.visibility = View.GONE
                }
            }
            else -> {
                holder.offer.visibility = View.GONE
                holder.offer_layout.visibility = View.GONE
            }
        }
    }

    private fun showCustomToast(
        toast: Toast,
        message: String,
        activity: Activity
    ) {
        val inflater = activity.layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_toast, activity
                .findViewById(R.id.custom_toast_layout_id)
        )
        val text =
            layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * The Intent carries no extras, so the chosen shop reaches the details screen only through the
     * STORE_ID and DEAL_SELECTED preferences. Both are written before startActivity.
     */
    private fun callActivity(getNearBy: GetNearBy1) {
        try {
            if (getNearBy.shopId != null) {
                appPreferences!!.setStr("DEAL_SELECTED", "0")
                appPreferences!!.setInt(
                    "STORE_ID",
                    getNearBy.shopId!!
                )
                val intent = Intent(cont, AllServiceProductsDetails::class.java)
                // The cast that follows requires cont to be an Activity; calling
                // overridePendingTransition right after startActivity applies the slide to this
                // launch.
                cont.startActivity(intent)
                (cont as Activity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            } else {
                // A missing id is only logged; nothing is stored and no screen opens.
                Log.d("Example Eats User", "Restaurant id missing")
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
