/*
 * Binds a list of batch orders to recycled rows of the item_get_order_details layout and opens
 * BatchSingleOrderDetails when a row is tapped. onCreateViewHolder inflates a row and ViewHolder
 * caches its views once. onBindViewHolder then takes the BatchGetOrder at the given position and
 * writes its id, date and time, payment label, and status text, colour and icon into those cached
 * views. The tap handler sends the whole order object to the next screen as a Serializable extra
 * and then plays a slide transition.
 */
package com.melviren.android.adapter.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.activity.batch.BatchSingleOrderDetails
import com.melviren.android.model.all_products.batch.BatchGetOrder
import com.melviren.android.utils.AppPreferences

import java.io.Serializable

/**
 * mData is read by position on every bind, so a change to the list shows only after the caller
 * notifies the adapter.
 */
class GetBatchOrderDetailsAdapter(
        context: Context,
        val mData: ArrayList<BatchGetOrder>) :
        RecyclerView.Adapter<GetBatchOrderDetailsAdapter.ViewHolder>() {
    /**
     * Kept for starting activities and resolving colours; the row tap casts it to Activity, so it
     * must be an Activity for the tap to complete.
     */
    private val cont: Context = context

    private val OUTPUT_DATE_FORMATE = "hh:mm a"
    private val appPreferences: AppPreferences = AppPreferences(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the parent only supplies layout params here; RecyclerView
        // attaches the row itself later.
        val mView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_get_order_details, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = mData[position]
        // Views are recycled, so the id is cleared first and stays empty when this check fails.
        holder.orderId.text = ""
        // The id is written only when it is present and non-empty; the "" + prefix makes the value
        // a String before it is assigned.
        if (items.batchOrderString!=null&&items.batchOrderString!=""){
            holder.orderId.text = "" + items.batchOrderString!!
        }
        // Date and time are joined with one space and shown only when both exist; if either is
        // null, the text keeps whatever an earlier bind of this recycled row set.
        if (items.date!=null&&items.time!=null){
            holder.bookingDateTime.text = (items.date + " " + items.time)
        }
        // The sub-total block is hidden on every row, whatever the order holds.
        holder.sub_total_layout.visibility = View.GONE
        holder.payment_mode.text = ""
        if (items.paymentMethod != null) {
            // Only the code "1" sets a label; any other value leaves the payment text empty.
            if (items.paymentMethod == "1") {
                holder.payment_mode.text = "Cash On Delivery"
            }
        }
        if (items.status != null) {
            // Statuses 0 and 1 (Cancelled, On Hold) are red with ic_success_1, and 2 to 6 are
            // green with the tick; every branch hides the rate button and rating block. A null
            // status or any value outside 0 to 6 matches no branch, so status 7, for example,
            // leaves the previous row's label, colour and icon on screen.
            when (items.status) {
                0 -> {
                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                    holder.orderStatus.text = "Cancelled"
                    // The drawable goes in the right-hand slot; the three zeros leave the left,
                    // top and bottom slots empty.
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_success_1, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.red))
                }
                1 -> {
                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                    holder.orderStatus.text = "On Hold"
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_success_1, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.red))
                }
                2 -> {
                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                    holder.orderStatus.text = "Accepted"
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.green))
                }

                3 -> {

                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                    holder.orderStatus.text = "Delivery partner assigned"
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.green))
                }
                4 -> {
                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                    holder.orderStatus.text = "Pickup Shop Reached"
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.green))
                }
                5 -> {
                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                    holder.orderStatus.text = "Pickup"
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.green))
                }
                6 -> {
                    holder.orderStatus.text = "Delivered"
                    holder.orderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0)
                    holder.orderStatus.setTextColor(cont.getColor(R.color.green))
                    holder.rate_button.visibility = View.GONE
                    holder.rating_layout.visibility = View.GONE
                }
            }
        }
        holder.rate_button.setOnClickListener {
            items.batchOrderString
        }


        // The card tap does nothing unless the batch id is non-null.
        holder.cardContentRoot.setOnClickListener {
            if (items.batchOrderString!=null) {
                // The order itself travels under the "batch_order" key by a cast to Serializable,
                // so BatchGetOrder must implement that interface or the tap throws
                // ClassCastException.
                cont.startActivity(Intent(cont, BatchSingleOrderDetails::class.java).putExtra("batch_order", items as Serializable))
                val cont = cont as Activity
                // overridePendingTransition has to follow startActivity directly for the slide to
                // apply to this launch; the local cont shadows the field with its Activity cast.
                cont.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

            }

        }
    }

    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text: TextView = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
            show()
        }
    }

    override fun getItemCount() = mData.size


    /**
     * Each view is found once when the holder is built, and binds reuse these references instead
     * of searching the row again; every id must exist in item_get_order_details.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var orderId: AppCompatTextView = itemView.findViewById(R.id.order_id)
        var bookingDateTime: AppCompatTextView = itemView.findViewById(R.id.booking_date_time)
        var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)

        var orderStatus: AppCompatTextView = itemView.findViewById(R.id.order_status)
        var payment_mode: AppCompatTextView = itemView.findViewById(R.id.payment_mode)

        var cardContentRoot: RelativeLayout = itemView.findViewById(R.id.card_content_root)

        var sub_total_layout: LinearLayout = itemView.findViewById(R.id.sub_total_layout)
        var rating_layout: LinearLayout = itemView.findViewById(R.id.rating_content)
        var rate_button: AppCompatTextView = itemView.findViewById(R.id.rate_button)
        var delivery_layout: RelativeLayout = itemView.findViewById(R.id.delivery_layout)
        var store_layout: RelativeLayout = itemView.findViewById(R.id.store_layout)


        var deliveryRating: AppCompatTextView = itemView.findViewById(R.id.delivery_rating)
        var deliveryRatingReview: AppCompatTextView =
                itemView.findViewById(R.id.delivery_rating_review)
        var hotelRating: AppCompatTextView = itemView.findViewById(R.id.hotel_rating)
        var hotelRatingReview: AppCompatTextView = itemView.findViewById(R.id.hotel_rating_review)

    }

}
