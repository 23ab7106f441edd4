/*
 * Shows a horizontal-style list of top shops, each row with a shop image, a name, a rating and an
 * offer badge built from the shop's first coupon. The caller supplies the context and the list of
 * TopPicks; onCreateViewHolder inflates a row and onBindViewHolder fills it from the item at that
 * position. Tapping a row writes the chosen shop into AppPreferences and then opens
 * AllServiceProductsDetails, so the context passed in must be an Activity. An optional
 * ItemClickListener can be set to receive clicks forwarded by a row's onClick.
 */
package com.melviren.android.adapter.services

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.model.services.splash.TopPicks
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView

import java.io.IOException

class HomeTopBrandsAdapter(context: Context, data: ArrayList<TopPicks>) :
    RecyclerView.Adapter<HomeTopBrandsAdapter.ViewHolder>() {

    private val cont: Context
    private val mData: ArrayList<TopPicks>
    private var mClickListener: ItemClickListener? = null
    var appPreferences: AppPreferences? = null

    init {
        this.cont = context
        this.mData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_home_topbrands, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: HomeTopBrandsAdapter.ViewHolder, position: Int) {

        // A fresh AppPreferences is built on every bind, so it is always non-null by the time the
        // row's click handler runs.
        appPreferences = AppPreferences(cont)

        if (mData[position].shop_image != null && mData[position].shop_image != "") {
            if (mData[position].shop_image!!.contains("http://")
                || mData[position].shop_image!!.contains("https://")
            ) {
                // If Glide throws, the stack trace is printed and the image view keeps whatever it
                // showed before.
                try {
                    Glide.with(cont)
                        .load(mData[position].shop_image.toString())
                        .placeholder(R.drawable.banner_loading)
                        .error(R.drawable.banner_loading)
                        .into(holder.topBrandsImg)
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
                holder.topBrandsImg.setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.topBrandsImg.setImageResource(R.drawable.banner_loading)
        }
        if (mData[position].shop_name != null) {
            holder.productName.text = "" + mData[position].shop_name!!.capitalize()
            holder.productName.isSelected = true
        }
        if (mData[position].shop_rating != null) {
            holder.hotelRating.text = "" + mData[position].shop_rating
        }

        // Only the first coupon in the list is used for the badge. Every branch sets the badge's
        // visibility, so a recycled row never keeps the state of a previous shop.
        if (mData[position].shopCoupon != null && !mData[position].shopCoupon!!.isEmpty())
        {
            if (mData[position].shopCoupon!![0].delivery_charge != null) {
                // A delivery charge of 0 shows the badge. A non-zero percentage wins, so
                // offerPercentage 20 gives "20% OFF". With offerPercentage 0 and flatAmount 50,
                // the badge shows the amount symbol, a space, then "50 OFF".
                if (mData[position].shopCoupon!![0].delivery_charge == 0) {
                    holder.offer.visibility = View.VISIBLE
                    if (mData[position].shopCoupon!![0].offerPercentage != 0) {
                        holder.offer.text =
                            "" + mData[position].shopCoupon!![0].offerPercentage.toString() + "% OFF"
                    } else {
                        holder.offer.text = "" + cont.resources.getString(R.string.amount_symbol) + " " +  mData[position].shopCoupon!![0].flatAmount + " OFF"
                    }
                } else {
                    // Any non-null delivery charge other than 0 hides the badge.
                    if (mData[position].shopCoupon!![0].delivery_charge == 1) {
                        holder.offer.visibility = View.GONE
                    }
                    else
                    {
                        holder.offer.visibility = View.GONE
                    }
                }
            } else {
                // With no delivery charge, the badge is shown.
                holder.offer.visibility = View.VISIBLE
                if (mData[position].shopCoupon!![0].offerPercentage != 0) {
                    holder.offer.text =
                        "" + mData[position].shopCoupon!![0].offerPercentage.toString() + "% OFF"
                }
                else {
                    holder.offer.text = "" + cont.resources.getString(R.string.amount_symbol) + " " +  mData[position].shopCoupon!![0].flatAmount + " OFF"
                }
                // The coupon description replaces the offer text set above
                holder.offer.text = "" + mData[position].shopCoupon!![0].offerCouponDescription
            }
        } else {
            holder.offer.visibility = View.GONE
        }

        // The lambda captures the position at bind time, not the holder's current adapter
        // position.
        holder.layout.setOnClickListener { view: View? ->

            appPreferences!!.setStr("DEAL_SELECTED", "0")
            // STORE_ID and DEAL_SELECTED are written before the activity starts, so they are
            // already stored when the next screen opens. A null shop_id throws here.
            appPreferences!!.setInt("STORE_ID", mData[position].shop_id!!)
            val intent = Intent(cont, AllServiceProductsDetails::class.java)
            cont.startActivity(intent)
            (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

    }

    /**
     * Inflates the custom toast layout, puts the message in its text view, and shows a short toast
     * anchored at the bottom with a 250 vertical offset.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        // set the text of the TextView of the message
        val textView = layout.findViewById<AppCompatTextView>(R.id.text)
        textView.text = message

        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
            show()
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    /**
     * Row views are looked up once, when the holder is created, and reused on every rebind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var topBrandsImg: RoundedImageView
        var productName: AppCompatTextView
        var hotelRating: AppCompatTextView
        var offer: AppCompatTextView
        var layout: RelativeLayout

        init {

            topBrandsImg = itemView.findViewById(R.id.topbrands_img)
            productName = itemView.findViewById(R.id.product_name)
            hotelRating = itemView.findViewById(R.id.hotel_rating)
            offer = itemView.findViewById(R.id.offer)
            layout = itemView.findViewById(R.id.layout)
        }

        /**
         * Forwards the click with the holder's current adapter position, and only when a listener
         * has been set through setClickListener.
         */
        override fun onClick(view: View) {
            if (mClickListener != null) mClickListener!!.onItemClick(
                view,
                adapterPosition
            )
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
