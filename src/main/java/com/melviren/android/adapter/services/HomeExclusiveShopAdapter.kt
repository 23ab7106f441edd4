/*
 * Shows nearby shops as RecyclerView rows with name, image, rating and an offer label taken from
 * the first coupon, and opens the shop's details screen on tap. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views in ViewHolder, then onBindViewHolder
 * fills those views from mData[position]. Each bind also creates appPreferences and sets a click
 * listener that later writes the chosen shop into it. The click path casts cont to Activity, so
 * the adapter must be built with an Activity context.
 */
package com.melviren.android.adapter.services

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
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView

import java.io.IOException

class HomeExclusiveShopAdapter(context: Context, data: List<GetNearBy1>) :
    RecyclerView.Adapter<HomeExclusiveShopAdapter.ViewHolder>() {

    private val mData: List<GetNearBy1>
    private val cont: Context
    var appPreferences: AppPreferences? = null

    // data is passed into the constructor
    init {
        mData = data
        cont = context
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
        val inflateView = view.inflate(R.layout.item_home_topbrands, parent, false)
        return ViewHolder(inflateView)
    }

    // binds the data to the view and textview in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new instance is created on every bind, and the click listener reads this shared field
        // when tapped, so it uses whichever instance the latest bind created.
        appPreferences = AppPreferences(cont)

        // With a null name the text is not touched, so the holder keeps whatever text it already
        // had.
        if (mData[position].shopName != null) {
            holder.productName.text = "" + mData[position].shopName!!.capitalize()
            holder.productName.isSelected = true
        }
        if (mData[position].shopImage != null && mData[position].shopImage != "") {
            if (mData[position].shopImage!!.contains("http://") || mData[position].shopImage!!.contains(
                    "https://"
                )
            ) {
                try {
                    // Glide loads asynchronously and shows banner_loading while loading and if the
                    // load fails.
                    Glide.with(cont).load(mData[position].shopImage.toString())
                        .placeholder(R.drawable.banner_loading)
                        .error(R.drawable.banner_loading).into(holder.topBrandsImg)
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
        if (mData[position].shopRating != null) {
            holder.hotelRating.text = "" + mData[position].shopRating
        }
        // Only the first coupon is used, and the label is hidden when the list is empty or that
        // coupon has no description.
        if (mData[position].shopCoupon != null && !mData[position].shopCoupon!!.isEmpty()) {
            if (mData[position].shopCoupon!![0]!!.offerCouponDescription != null && mData[position].shopCoupon!![0]!!.offerCouponDescription != "") {
                holder.offer.visibility = View.VISIBLE
                // A percentage of 0 marks a flat-amount coupon: flatAmount 50 gives the amount
                // symbol, then "50 OFF", while offerPercentage 15 gives "15% OFF".
                if (mData[position].shopCoupon!![0]!!.offerPercentage != null && mData[position].shopCoupon!![0]!!.offerPercentage!!.toInt() == 0) {
                    holder.offer.text =
                        cont.resources.getString(R.string.amount_symbol) + " " + mData[position].shopCoupon!![0]!!.flatAmount.toString() + " OFF"
                } else {
                    holder.offer.text =
                        mData[position].shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                }
            } else {
                holder.offer.visibility = View.GONE
            }
        } else {
            holder.offer.visibility = View.GONE
        }
        // The listener is replaced on every bind and captures this bind's position.
        holder.layout.setOnClickListener(View.OnClickListener {
            appPreferences!!.setStr("DEAL_SELECTED", "0")
            // The Intent carries no extras, so the shop id reaches the next screen only through
            // this preference; shopId must be non-null or the tap throws.
            appPreferences!!.setInt("STORE_ID", mData[position].shopId!!)
            val intent = Intent(cont, AllServiceProductsDetails::class.java)
            // The cast after this call throws ClassCastException if cont is not an Activity,
            // though the activity has already been started.
            cont.startActivity(intent)
            (cont as Activity?)!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        })
    }

    /**
     * Inflates custom_toast under the activity's custom_toast_layout_id view if one exists, puts
     * the message in its text view and shows it as a short toast.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id) as ViewGroup?
        )

        val text: AppCompatTextView = layout.findViewById(R.id.text)
        text.text = message

        this.apply {
            // Anchored to the bottom edge, raised 250 pixels.
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            setView(layout)
            show()
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer: AppCompatTextView
        var topBrandsImg: RoundedImageView
        var productName: AppCompatTextView
        var hotelRating: AppCompatTextView
        var layout: RelativeLayout

        init {
            // The lookups run once per holder, so rebinding a recycled row skips findViewById.
            offer = itemView.findViewById(R.id.offer)
            topBrandsImg = itemView.findViewById(R.id.topbrands_img)
            productName = itemView.findViewById(R.id.product_name)
            hotelRating = itemView.findViewById(R.id.hotel_rating)
            layout = itemView.findViewById(R.id.layout)
        }
    }
}
