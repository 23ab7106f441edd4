/*
 * Lists product coupons, showing each code and its description in a row, and opens a bottom sheet
 * with the full details when a row is tapped. The sheet shows the terms section only when terms
 * are present. Its copy action puts the coupon code on the clipboard, shows a custom toast and
 * dismisses the sheet. The Context passed in must be an Activity, because the toast call casts it.
 */
package com.melviren.android.adapter.product

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melviren.android.R
import com.melviren.android.model.all_products.nearby_api.Coupon
import com.melviren.android.utils.AppPreferences

/**
 * The list is read on every bind and every tap, so its size and order must match what the adapter
 * was last notified about.
 */
class ResCouponOfferAdapter(context: Context, val mData: List<Coupon>) :
    RecyclerView.Adapter<ResCouponOfferAdapter.ViewHolder>() {
    private val cont: Context
    private val appPreferences: AppPreferences

    init {
        cont = context
        appPreferences = AppPreferences(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_coupon, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isSelected is set so that a TextView using marquee ellipsizing scrolls long text.
        if (mData[position].offerCoupon != null) {
            holder.productOffer.text = "" + mData[position].offerCoupon
            holder.productOffer.isSelected = true
        }
        if (mData[position].offerCouponDescription != null) {
            holder.productOfferDetails.text = "" + mData[position].offerCouponDescription
            holder.productOfferDetails.isSelected = true
        }
        // Each tap inflates a new dialog_coupon_screen view and a new BottomSheetDialog. The sheet
        // is shown before its fields are filled, and the views then update in place.
        holder.offer_layout.setOnClickListener {
            val layoutInflater =
                cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view1 = layoutInflater.inflate(R.layout.dialog_coupon_screen, null)
            val alertDialog = BottomSheetDialog(cont)
            alertDialog.setContentView(view1)
            alertDialog.setCancelable(true)
            alertDialog.show()
            val product_offer = view1.findViewById<AppCompatTextView>(R.id.product_offer)
            val product_offer_details =
                view1.findViewById<AppCompatTextView>(R.id.product_offer_details)
            val description_layout = view1.findViewById<LinearLayout>(R.id.description_layout)
            val product_offer_description =
                view1.findViewById<AppCompatTextView>(R.id.product_offer_description)
            val copy_clipboard = view1.findViewById<AppCompatTextView>(R.id.copy_clipboard)
            if (mData[position].offerCoupon != null) {
                product_offer.text = "" + mData[position].offerCoupon
            }
            // An empty or null description leaves the layout's default text. Empty or null terms
            // hide the whole description_layout.
            if (mData[position].offerCouponDescription != null && mData[position].offerCouponDescription != "") {
                product_offer_details.text = "" + mData[position].offerCouponDescription
            }
            if (mData[position].terms != null && mData[position].terms != "") {
                description_layout.visibility = View.VISIBLE
                product_offer_description.text = "" + mData[position].terms
            } else {
                description_layout.visibility = View.GONE
            }
            // Copies offerCoupon under the label "Copied Coupon Code". Setting
            // dismissWithAnimation before dismiss makes the sheet slide away instead of vanishing.
            copy_clipboard.setOnClickListener {
                val clipboard =
                    cont.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Copied Coupon Code",
                    mData[position].offerCoupon
                )
                clipboard.setPrimaryClip(clip)
                showCustomToast(Toast(cont), "Copied to Clipboard", cont as Activity)
                alertDialog.dismissWithAnimation = true
                alertDialog.dismiss()
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Only the three row views used in binding are looked up, and each id must exist in
     * item_product_coupon.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer_layout: RelativeLayout = itemView.findViewById(R.id.offer_layout)
        var productOffer: AppCompatTextView = itemView.findViewById(R.id.product_offer)
        var productOfferDetails: AppCompatTextView = itemView.findViewById(R.id.product_offer_details)

    }

    /**
     * Works the same way as in GiftCouponOfferAdapter: it inflates into custom_toast_layout_id
     * when present and shows the message near the bottom, raised by 250 pixels, for the short
     * duration.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val inflater: LayoutInflater = activity.layoutInflater
        val layout =
            inflater.inflate(
                R.layout.custom_toast,
                activity.findViewById(R.id.custom_toast_layout_id)
            )

        // set a message
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message

        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout // set the inflated layout
        toast.show()
    }
}
