/*
 * Shows past orders as recycled rows of item_past_order_details, each with a name, an item count,
 * a date and a Picasso-loaded image, and opens TrackMap for the tapped order. onCreateViewHolder
 * inflates a row, ViewHolder caches its views, and onBindViewHolder fills them from the
 * GetPastOrder at the given position. Each field is written only when its value is present. A row
 * reused for an order that lacks a field therefore keeps the value from its earlier bind, and that
 * includes the image.
 */
package com.melviren.android.adapter.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.model.all_products.getorderstails.GetPastOrder
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class GetPastOrderDetailsAdapter(
        context: Context,
        private var mData: List<GetPastOrder>) :
        RecyclerView.Adapter<GetPastOrderDetailsAdapter.ViewHolder>() {
    private val cont: Context = context

    private val OUTPUT_DATE_FORMATE = "hh:mm a"
    private val appPreferences: AppPreferences = AppPreferences(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_past_order_details, parent, false)
        return ViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        if (mData[pos].order_name != null&&mData[pos].order_name!="") {

            holder.product_name.text =  "" + mData[pos].order_name!!

        }
        if (mData[pos].order_quantity != null) {
            // The count gets a prefix, so a quantity of 3 is shown as "Items : 3".
            holder.quantity.text = "Items : " + mData[pos].order_quantity
        }
        if (mData[pos].orderDate != null&&mData[pos].orderDate!="") {
            holder.bookingDateTime.text = "" + mData[pos].orderDate!!
        }
        if (mData[pos].order_image!=null&&mData[pos].order_image!="") {
            try {

                // Picasso loads in the background, so these catch blocks see only errors raised
                // while the request is being set up; a failed download arrives in onError instead.
                Picasso.get()
                    .load(mData[pos].order_image)
                    .into(holder.product_image, object : Callback {
                        override fun onSuccess() {

                        }

                        override fun onError(e: java.lang.Exception) {
                            // On failure the same URL is requested once more with no callback, so
                            // a second failure is not retried; the lambda reads mData[pos] when
                            // the error fires, not at bind time.
                            Picasso.get()
                                .load(mData[pos].order_image)
                                .into(holder.product_image)
                        }

                    })
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The tap listener is attached only for orders with an id; it reads mData[pos] again at
        // tap time and sends that id to TrackMap under "order_id".
        mData[pos].orderId?.let {
            holder.layout.setOnClickListener {
                cont.startActivity(
                    Intent(cont, TrackMap::class.java).putExtra(
                        "order_id",
                        mData[pos].orderId!!
                    )
                )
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
     * Views are looked up once per holder and reused on every bind, so each id must exist in
     * item_past_order_details.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var product_name: AppCompatTextView = itemView.findViewById(R.id.product_name)
        var bookingDateTime: AppCompatTextView = itemView.findViewById(R.id.date_details)
        var quantity: AppCompatTextView = itemView.findViewById(R.id.quantity)
        var product_image: AppCompatImageView = itemView.findViewById(R.id.product_image)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)

    }

}
