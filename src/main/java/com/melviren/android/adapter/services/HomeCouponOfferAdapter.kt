/*
 * Lists coupon offers in a RecyclerView, each item tinted by its position and showing the offer
 * amount, description, coupon code and an optional banner image. onBindViewHolder picks a colour
 * set from the position's parity and builds the texts from the coupon's fields. It loads the image
 * with Picasso only for addresses that start with http or https, and hides it otherwise. Tapping
 * the image opens CouponShopActivity with the coupon's offerId, so an item whose image is hidden
 * has nothing here that opens it. The context must be an Activity for the transition cast.
 */
package com.melviren.android.adapter.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.activity.coupon.CouponShopActivity
import com.melviren.android.model.all_products.spotlightres.Coupon
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.ArrayList

class HomeCouponOfferAdapter(context: Context, data: ArrayList<Coupon>) : RecyclerView.Adapter<HomeCouponOfferAdapter.ViewHolder>() {
    private var mData = data
    private val cont: Context = context
    private val appPreferences: AppPreferences = AppPreferences(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_homecat_offer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, Position: Int) {

        // alternating green and purple colour sets
        val ic_bg_arr = arrayOf("#E3FFEB", "#FFEEFF")
        // Index 0 or 1 is the same in all four arrays, so one index picks a matching background,
        // line, text and icon colour.
        val line_bg = arrayOf("#66B87D", "#B666B8")
        val tv_clr = arrayOf("#008826", "#850088")
        // These eight-digit values put an alpha byte in front of the same hues as tv_clr, so the
        // offer name shows as a translucent form of the description colour.
        val offer_name_clr = arrayOf("#99008826", "#99850088")
        when {
            // Odd positions take index 0, and even positions, including the first item at 0, take
            // index 1; for example, positions 0, 1 and 2 get indexes 1, 0 and 1.
            Position % 2 != 0 -> {
                holder.toplayout.setBackgroundColor(Color.parseColor(ic_bg_arr[0]))
                holder.line.setBackgroundColor(Color.parseColor(line_bg[0]))
                holder.offer_desc.setTextColor(Color.parseColor(tv_clr[0]))
                holder.offer_name.setTextColor(Color.parseColor(offer_name_clr[0]))
                holder.code_icon.setColorFilter(Color.parseColor(tv_clr[0]))
            }
            else -> {
                holder.toplayout.setBackgroundColor(Color.parseColor(ic_bg_arr[1]))
                holder.line.setBackgroundColor(Color.parseColor(line_bg[1]))
                holder.offer_desc.setTextColor(Color.parseColor(tv_clr[1]))
                holder.offer_name.setTextColor(Color.parseColor(offer_name_clr[1]))
                holder.code_icon.setColorFilter(Color.parseColor(tv_clr[1]))
            }
        }

        // Null or empty image values hide the image instead of showing a placeholder.
        if (mData[Position].couponImage != null && mData[Position].couponImage != "") {
            if (mData[Position].couponImage.toString().startsWith("http://") || mData[Position].couponImage.toString().startsWith("https://")) {
                // This is set to VISIBLE explicitly because a recycled holder may still be GONE
                // from an earlier item that had no image.
                holder.offer_image.visibility = View.VISIBLE
                // Picasso loads asynchronously, so these catches only cover request setup; load
                // failures go to onError.
                try {
                    // centerInside fits the image within 500 by 680 pixels and keeps its ratio, so
                    // a 1000 by 2000 source becomes 340 by 680.
                    Picasso.get()
                            .load(mData[Position].couponImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .error(R.drawable.banner_loading)
                            .resize(500, 680)
                            .centerInside()
                            .into(holder.offer_image, object : Callback {
                                override fun onSuccess() {
                                }

                                // Retries the same request once without a callback, leaving the
                                // error drawable if it fails again.
                                override fun onError(e: java.lang.Exception?) {
                                    Picasso.get()
                                            .load(mData[Position].couponImage.toString())
                                            .placeholder(R.drawable.banner_loading)
                                            .tag(cont)
                                            .error(R.drawable.banner_loading)
                                            .resize(500, 680)
                                            .centerInside()
                                            .into(holder.offer_image)
                                }
                            })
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
                holder.offer_image.visibility = View.GONE
            }
        } else {
            holder.offer_image.visibility = View.GONE
        }

        // A null percentage leaves offer_name as it was, whether that is the layout default or a
        // previous bind's text.
        if (mData[Position].offerPercentage != null) {
            // A nonzero percentage such as 15 gives "- 15% OFF -". Zero switches to the flat
            // amount, so 200 gives "- Flat " followed by the currency symbol string and "200 -".
            if (mData[Position].offerPercentage != 0) {
                holder.offer_name.text = "" + "- " + mData[Position].offerPercentage + "% OFF -"
            } else {
                holder.offer_name.text = "" + "- " + "Flat " + cont.resources.getString(R.string.amount_symbol) + mData[Position].flatAmount!! + " -"
            }
        }

        if (mData[Position].offerCouponDescription != null && mData[Position].offerCouponDescription != "") {
            // Newlines are removed, not replaced with spaces, so "Save\nmore" becomes "Savemore".
            holder.offer_desc.text = "" + mData[Position].offerCouponDescription!!.replace("\n", "")
        }

        if (mData[Position].offerCoupon != null && mData[Position].offerCoupon != "") {
            // The code gets the same newline removal and is shown after a "CODE: " prefix.
            holder.code.text = "CODE: " + mData[Position].offerCoupon!!.replace("\n", "")
        }
        // Only the image opens the coupon, and the listener is set again on each bind so it uses
        // the current position.
        holder.offer_image.setOnClickListener {
            cont.startActivity(Intent(cont, CouponShopActivity::class.java)
                    .putExtra("coupon_id", mData[Position].offerId))
            (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Builds a toast from the custom_toast layout with the given message and shows it briefly at
     * the bottom, offset 250 pixels upward.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        //set gravity, duration and view for the toast
        toast.setGravity(Gravity.BOTTOM, 0, 250) /*set gravity*/
        toast.duration = Toast.LENGTH_SHORT /*set duration*/
        toast.view = layout /*set the view*/
        toast.show() /*finally display it*/
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Holds the views of one coupon item, including the top section and divider line that take the
     * position's colours.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer_name: AppCompatTextView = itemView.findViewById(R.id.offer_name)
        var line: View = itemView.findViewById(R.id.line)
        var offer_desc: AppCompatTextView = itemView.findViewById(R.id.offer_desc)
        var code: AppCompatTextView = itemView.findViewById(R.id.code)
        var offer_image: RoundedImageView = itemView.findViewById(R.id.offer_image)
        var code_icon: ImageView = itemView.findViewById(R.id.code_icon)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)
        var toplayout: LinearLayout = itemView.findViewById(R.id.toplayout)
    }
}
