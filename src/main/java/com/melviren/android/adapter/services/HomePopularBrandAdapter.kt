/*
 * Shows a list of PopularBrands shops as cards with name, image, rating and an offer label.
 * onCreateViewHolder inflates item_home_topbrands, ViewHolder looks up its views once, and
 * onBindViewHolder fills them from the shop at that position and attaches a click handler. A click
 * stores the shop id in AppPreferences, then opens AllServiceProductsDetails with a slide
 * transition. The context passed in must be an Activity, because the click handler casts it to
 * one.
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
import com.melviren.android.model.all_products.spotlightres.PopularBrands
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import java.io.IOException

class HomePopularBrandAdapter(
    context: Context,
    data: ArrayList<PopularBrands>
) : RecyclerView.Adapter<HomePopularBrandAdapter.ViewHolder>() {
    /**
     * Holds the caller's list itself rather than a copy, so getItemCount always reflects its
     * current size.
     */
    private val mData: ArrayList<PopularBrands> = data
    private val cont: Context = context
    /**
     * Stays null until the first bind, which replaces it on every call; the click handler relies
     * on that with !!.
     */
    var appPreferences: AppPreferences? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_topbrands, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer: AppCompatTextView = itemView.findViewById(R.id.offer)
        var topBrandsImg: RoundedImageView = itemView.findViewById(R.id.topbrands_img)
        var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        var hotelRating: AppCompatTextView = itemView.findViewById(R.id.hotel_rating)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        appPreferences = AppPreferences(cont)
        if (mData[position].shopName != null) {
            holder.productName.text = "" + mData[position].shopName!!.capitalize()
            holder.productName.isSelected = true
        }
        if (mData[position].shopImage != null && mData[position].shopImage != "") {
            if (mData[position].shopImage!!.contains("http://") || mData[position].shopImage!!.contains(
                    "https://"
                )
            ) {
                // Placeholder and error are the same drawable, so a failed load looks the same as
                // one still in progress; the catches only log exceptions thrown while starting the
                // request.
                try {
                    Glide.with(cont)
                        .load(mData[position].shopImage.toString())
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
        if (mData[position].shopRating != null) {
            holder.hotelRating.text = "" + mData[position].shopRating
        }
        if (mData[position].shopCoupon != null && !mData[position].shopCoupon!!.isEmpty()) {
            // The offer label is shown only when the delivery charge is 0 or not set
            when (mData[position].shopCoupon!![0]!!.delivery_charge) {
                1 -> {
                    holder.offer.visibility = View.GONE
                }
                0, null -> {
                    holder.offer.visibility = View.VISIBLE
                    // Example: offerPercentage 15 gives "15% OFF"; offerPercentage 0 with
                    // flatAmount 50 gives the amount_symbol string followed by " 50 OFF".
                    if (mData[position].shopCoupon!![0]!!.offerPercentage != 0) {
                        holder.offer.text =
                            "" + mData[position].shopCoupon!![0]!!.offerPercentage + "% OFF"
                    } else {
                        holder.offer.text =
                            cont.resources.getString(R.string.amount_symbol) + " " + mData[position].shopCoupon!![0]!!.flatAmount + " OFF"
                    }
                }
                else -> holder.offer.visibility = View.GONE
            }
        } else {
            holder.offer.visibility = View.GONE
        }
        // The listener captures the position at bind time; shopId!! throws if the shop has no id.
        holder.layout.setOnClickListener {
            appPreferences!!.setStr("DEAL_SELECTED", "0")
            appPreferences!!.setInt("STORE_ID", mData[position].shopId!!)
            // Both preference values are written before the activity starts; the cast that follows
            // throws ClassCastException if cont is not an Activity.
            val intent = Intent(cont, AllServiceProductsDetails::class.java)
            cont.startActivity(intent)
            (cont as Activity).overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    /**
     * Inflates custom_toast with the message and shows it briefly, 250 pixels above the bottom of
     * the screen.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }

    override fun getItemCount(): Int {
        // The row count follows mData directly, so an empty list shows no rows.
        return mData.size
    }


}
