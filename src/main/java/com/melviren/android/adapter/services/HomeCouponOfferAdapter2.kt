/*
 * Fills each coupon row of a RecyclerView from a Coupon, giving alternate rows one of two colour
 * schemes, loading the coupon image with Glide and building the discount, description and code
 * texts. onCreateViewHolder inflates item_homecat_offer2, and the ViewHolder looks up its child
 * views once; onBindViewHolder then reads mData at the given position. Tapping a row opens
 * CouponShopActivity with the coupon's offerId when ApiUtils.hasNetwork reports a connection.
 * Otherwise it shows a custom toast through showCustomToast, which needs the context to be an
 * Activity.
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
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.activity.coupon.CouponShopActivity
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.spotlightres.Coupon
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView

import java.io.IOException
import java.util.ArrayList

class HomeCouponOfferAdapter2(context: Context, data: ArrayList<Coupon>) :
    RecyclerView.Adapter<HomeCouponOfferAdapter2.ViewHolder>() {

    private var mData: ArrayList<Coupon>
    private val cont: Context = context
    private val appPreferences: AppPreferences = AppPreferences(context)

    /**
     * The empty ArrayList is replaced at once by data, so the adapter shares the caller's list
     * rather than a copy, and item count and bound data follow that list.
     */
    init {
        mData = ArrayList()
        mData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_homecat_offer2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Index 0 of each array is the scheme for odd positions and index 1 is the scheme for even
        // ones. The fourth array repeats the third's RGB values behind a 0x99 alpha prefix, the
        // #AARRGGBB form that Color.parseColor accepts.
        val colorArray1 = arrayOf("#E3FFEB", "#FFEEFF")
        val colorArray2 = arrayOf("#66B87D", "#B666B8")
        val colorArray3 = arrayOf("#008826", "#850088")
        val colorArray4 = arrayOf("#99008826", "#99850088")
        // Example: position 0 is even, so its row takes the second entry of every array; position
        // 3 is odd and takes the first.
        if (position % 2 != 0) {
            holder.toplayout.setBackgroundColor(Color.parseColor(colorArray1[0]))
            holder.line.setBackgroundColor(Color.parseColor(colorArray2[0]))
            holder.offer_desc.setTextColor(Color.parseColor(colorArray3[0]))
            holder.offer_name.setTextColor(Color.parseColor(colorArray4[0]))
            holder.code_icon.setColorFilter(Color.parseColor(colorArray3[0]))
        } else {
            holder.toplayout.setBackgroundColor(Color.parseColor(colorArray1[1]))
            holder.line.setBackgroundColor(Color.parseColor(colorArray2[1]))
            holder.offer_desc.setTextColor(Color.parseColor(colorArray3[1]))
            holder.offer_name.setTextColor(Color.parseColor(colorArray4[1]))
            holder.code_icon.setColorFilter(Color.parseColor(colorArray3[1]))
        }
        if (mData[position].couponImage != null && mData[position].couponImage != "") {
            if (mData[position].couponImage.toString().startsWith("http://") || mData[position].couponImage.toString()
                    .startsWith("https://")
            ) {
                holder.offer_image.visibility = View.VISIBLE
                try {
                    // Glide shows banner_loading until the request finishes. Any exception thrown
                    // while building the request is printed, and the row keeps its current image.
                    Glide.with(cont)
                        .load(mData[position].couponImage)
                        .placeholder(R.drawable.banner_loading)
                        .into(holder.offer_image)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                holder.offer_image.setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.offer_image.setImageResource(R.drawable.banner_loading)
        }

        // A percentage of 0 marks a flat-amount coupon. For example, offerPercentage 0 with
        // flatAmount 50 gives "- Flat " + amount_symbol + "50 -", while offerPercentage 20 gives
        // "- 20% OFF -". A null percentage leaves offer_name's text as it was.
        if (mData[position].offerPercentage != null) {
            if (mData[position].offerPercentage == 0) {
                holder.offer_name.text =
                    "- Flat " + cont.resources.getString(R.string.amount_symbol) + mData[position].flatAmount!! + " -"
            } else {
                holder.offer_name.text = "- " + mData[position].offerPercentage!! + "% OFF -"
            }
        }
        // Newlines are stripped so the description reads as one run of text. A null or empty
        // description leaves the text view's existing content in place.
        if (mData[position].offerCouponDescription != null && mData[position].offerCouponDescription != "") {
            holder.offer_desc.text =
                "" + mData[position].offerCouponDescription!!.replace("\n", "")
        }

        // The coupon code also has its newlines removed and is shown after a "CODE: " prefix.
        if (mData[position].offerCoupon != null && mData[position].offerCoupon != "") {
            holder.code.text = "CODE: " + mData[position].offerCoupon!!.replace("\n", "")
        }


        // The listener captures position from this bind, so a tap acts on the coupon that was
        // bound here.
        holder.layout12.setOnClickListener {
            if (ApiUtils.hasNetwork(cont)) {
                val intent = Intent(cont, CouponShopActivity::class.java)
                    .putExtra("coupon_id", mData[position].offerId)
                cont.startActivity(intent)

            } else {
                // The toast is created here but configured entirely inside showCustomToast. The
                // cast requires cont to be an Activity.
                val toast = Toast(cont)
                showCustomToast(
                    toast,
                    "Please check your Internet Connection",
                    cont as Activity
                )
            }
        }
    }


    /**
     * Inflates custom_toast, puts message into its text view and shows it as a short toast at the
     * bottom, offset 250 pixels upward. Every toast call is skipped when toast is null.
     */
    private fun showCustomToast(toast: Toast?, message: String?, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id) as ViewGroup?
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        toast?.setGravity(Gravity.BOTTOM, 0, 250)

        toast?.duration = Toast.LENGTH_SHORT
        toast?.setView(layout)
        toast?.show()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the adapter. Each view
     * is found once per inflated row and reused across binds.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var offer_name: TextView = itemView.findViewById(R.id.offer_name)
        var line: View = itemView.findViewById(R.id.line)
        var offer_desc: TextView = itemView.findViewById(R.id.offer_desc)
        var code: TextView = itemView.findViewById(R.id.code)
        var offer_image: RoundedImageView = itemView.findViewById(R.id.offer_image)
        var code_icon: ImageView = itemView.findViewById(R.id.code_icon)
        var layout12: RelativeLayout = itemView.findViewById(R.id.layout12)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)
        var toplayout: LinearLayout = itemView.findViewById(R.id.toplayout)


    }

}
