/*
 * Fills one order card per GetOrder and decides which optional rows it shows. Each bind first
 * resets the id, payment text and the subtotal, rating and rate rows, because views are recycled.
 * It then fills the date and time, chooses a status label against that order's final status, and
 * for a finished order shows either its ratings or a rate button. finalStatus feeds both the label
 * choice and the rating check, so the two always agree on when an order counts as delivered.
 * setStatus applies text, icon and colour together, and a card tap opens TrackMap for the order.
 */
package com.melviren.android.adapter.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.activity.order.RatingScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.databinding.ItemGetOrderDetailsBinding
import com.melviren.android.model.all_products.getorderstails.GetOrder

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds each GetOrder in mData to one item_get_order_details card (the profile's active orders)
 * and opens TrackMap for the order when a card is tapped.
 */
class GetOrderDetailsAdapter(
        context: Context,
        val mData: ArrayList<GetOrder>) :
        RecyclerView.Adapter<GetOrderDetailsAdapter.ViewHolder>() {
    /**
     * Starts RatingScreen and TrackMap and resolves colours; the slide animation runs only when
     * this context is an Activity.
     */
    private val cont: Context = context

    /**
     * A 12-hour time of day with an AM/PM marker: 14:05 shows as 02:05 PM, in the device's default
     * time zone and locale.
     */
    private val OUTPUT_DATE_FORMATE = "hh:mm a"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGetOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = mData[position]
        // Views are recycled, so the id and payment label are cleared first and stay empty when
        // the order has none.
        holder.orderId.text = ""
        if (items.orderString != null && items.orderString != "") {
            holder.orderId.text = "" + items.orderString!!
        }
        // order_time is in seconds since the epoch; only its time of day is shown after the date.
        if (items.orderDate != null && items.orderDate != "") {
            if (items.orderTime != null) {
                // The value becomes a Long before the multiplication by 1000, so epoch seconds
                // near 1.7 billion don't overflow an Int. For example, 3600 gives 3,600,000 ms,
                // which shows as 01:00 AM in UTC.
                val time = SimpleDateFormat(OUTPUT_DATE_FORMATE).format(Date(items.orderTime!!.toLong() * 1000))
                holder.bookingDateTime.text = items.orderDate + " " + time
            } else {
                holder.bookingDateTime.text = "" + items.orderDate
            }
        }
        // GetOrder carries no amount, so the subtotal row doesn't apply; the rating row and the
        // rate button are for a finished order (below).
        holder.sub_total_layout.visibility = View.GONE
        holder.rating_layout.visibility = View.GONE
        holder.rate_button.visibility = View.GONE
        holder.payment_mode.text = ""
        // The payment label stays empty when either the payment mode or its name is null.
        if (items.paymentMode?.paymentModeName != null) {
            holder.payment_mode.text = "" + items.paymentMode!!.paymentModeName
        }
        if (items.orderStatus != null) {
            // A self pickup order (order_type 0, delivery_type 1) ends at status 5; delivery,
            // pre-order and pickup-and-drop orders end at status 9.
            val finalStatus = finalStatus(items)
            // The branches are tried top to bottom. Because finalStatus is only ever 5 or 9, it
            // never clashes with 0, 1 or 2. A delivery order at status 5 shows In Progress, while
            // a self pickup order at status 5 shows Delivered.
            when (items.orderStatus) {
                // Cancelled and On Hold share the red colour and the ic_success_1 icon; every
                // other status is green with the tick.
                0 -> setStatus(holder, "Cancelled", R.drawable.ic_success_1, R.color.red)
                1 -> setStatus(holder, "On Hold", R.drawable.ic_success_1, R.color.red)
                2 -> setStatus(holder, "Accepted", R.drawable.tick, R.color.green)
                finalStatus -> setStatus(holder, "Delivered", R.drawable.tick, R.color.green)
                else -> setStatus(holder, "In Progress", R.drawable.tick, R.color.green)
            }
        }

        // A finished order is rated once on RatingScreen; after that its card shows the ratings.
        if (items.orderStatus == finalStatus(items)) {
            // The presence of a shop rating decides between the two cases. A null delivery rating
            // shows as blank next to it.
            if (items.ratingValue?.shopRating != null) {
                holder.rating_layout.visibility = View.VISIBLE
                holder.hotelRating.text = "" + items.ratingValue!!.shopRating
                holder.deliveryRating.text = "" + (items.ratingValue!!.deliveryRating ?: "")
            } else {
                // The listener is set only in this branch. When the button is hidden, a listener
                // left over from a recycled card can't be reached.
                holder.rate_button.visibility = View.VISIBLE
                holder.rate_button.setOnClickListener {
                    // A missing delivery boy id is sent as 0.
                    cont.startActivity(Intent(cont, RatingScreen::class.java).putExtra("order_id", items.orderId!!)
                        .putExtra("deliveryboy_id", items.deliveryBoyId ?: 0))
                }
            }
        }

        holder.cardContentRoot.setOnClickListener {
            // A card whose order has no id does nothing when tapped.
            if (items.orderId != null) {
                cont.startActivity(Intent(cont, TrackMap::class.java).putExtra("order_id", items.orderId!!))
                (cont as? Activity)?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * orderType 0 with deliveryType 1 gives 5. orderType 0 with deliveryType 0 gives 9, and any
     * other orderType gives 9.
     */
    private fun finalStatus(items: GetOrder) = if (items.orderType == 0 && items.deliveryType == 1) 5 else 9

    private fun setStatus(holder: ViewHolder, text: String, icon: Int, color: Int) {
        holder.orderStatus.text = text
        // Puts the icon at the right of the label; the zeros leave the other three positions
        // empty.
        holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        holder.orderStatus.setTextColor(cont.getColor(color))
    }

    override fun getItemCount() = mData.size

    /**
     * Looks the views up once per holder, so each bind only assigns values.
     */
    class ViewHolder(binding: ItemGetOrderDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        var orderId: AppCompatTextView = binding.orderId
        var bookingDateTime: AppCompatTextView = binding.bookingDateTime
        var orderStatus: AppCompatTextView = binding.orderStatus
        var payment_mode: AppCompatTextView = binding.paymentMode
        var cardContentRoot: RelativeLayout = binding.cardContentRoot
        var sub_total_layout: LinearLayout = binding.subTotalLayout
        var rating_layout: LinearLayout = binding.ratingContent
        var rate_button: AppCompatTextView = binding.rateButton
        var hotelRating: AppCompatTextView = binding.hotelRating
        var deliveryRating: AppCompatTextView = binding.deliveryRating
    }
}
