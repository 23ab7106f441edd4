package com.melviren.android.activity.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.travijuu.numberpicker.library.NumberPicker
import java.util.ArrayList

// The cart product adapter and its beverage choice adapter, with their view holders;
// picking a beverage fills the beverage lists and marks the selected beverage.
class CartListActivity : AppCompatActivity()  {
    /**
     * The four lists stay index-aligned: the id, name, price and price without VAT of the chosen
     * beverage.
     */
    var beverageArray: ArrayList<String> = ArrayList<String>()
    var beverageNameArray: ArrayList<String> = ArrayList<String>()
    var beverageAmountArray: ArrayList<String> = ArrayList<String>()
    var beverageAmountArrayWithoutVAT: ArrayList<String> = ArrayList<String>()

    inner class CartProductsAdapter : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {

        // Lists the beverage choices for one cart product. The outer beverage lists are shared by
        // every instance, so choosing in one adapter replaces the choice held from any other.
        inner class BeverageAdapter(context: Context, val mData: ArrayList<BeveragePriceVariation>, private var allProductsList: OrderProducts) : RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {

            private val mContext: Context = context
            private var appPreferences: AppPreferences
            /**
             * -1 means no row has been tapped in this adapter yet.
             */
            private var selectedPosition = -1

            init {
                appPreferences = AppPreferences(context)
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val button: RadioButton = itemView.findViewById<View>(R.id.button) as RadioButton
                val variation_name: AppCompatTextView = itemView.findViewById<View>(R.id.variation_name) as AppCompatTextView
                val variation_amount: AppCompatTextView = itemView.findViewById<View>(R.id.variation_amount) as AppCompatTextView
                val layout: RelativeLayout = itemView.findViewById<View>(R.id.layout) as RelativeLayout
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_list, parent, false)

                return ViewHolder(view)
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            @SuppressLint("RecyclerView")
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Null or empty names and null prices leave the text views untouched, so a
                // recycled row can still show the previous item's values.
                if (!mData.get(position).beverageName.isNullOrEmpty()) {
                    holder.variation_name.text = "" + mData.get(position).beverageName
                }
                if (mData.get(position).beveragePrice != null) {
                    holder.variation_amount.text = mContext.resources.getString(R.string.amount_symbol) + " " + mData.get(position).beveragePrice!!
                }
                // A tap always leaves exactly one entry in each of the four outer beverage lists,
                // so they act as a single-selection store. If a row's id, name, price or
                // price-without-VAT is null, the !! throws on tap, after the lists were cleared,
                // so the lists are left empty.
                holder.layout.setOnClickListener {
                    beverageArray.clear()
                    beverageNameArray.clear()
                    beverageAmountArray.clear()
                    beverageAmountArrayWithoutVAT.clear()
                    beverageArray.add(mData.get(position).beverageId!!.toString())
                    beverageNameArray.add(mData.get(position).beverageName!!.toString())
                    beverageAmountArray.add(mData.get(position).beveragePrice!!.toString())
                    beverageAmountArrayWithoutVAT.add(mData.get(position).beverage_price_without_vat!!.toString())
                    // The tapped position is captured by the listener when the row is bound. This
                    // is why the lint check is suppressed. notifyDataSetChanged rebinds every row
                    // so the other radio buttons refresh against the new selectedPosition.
                    selectedPosition = position
                    holder.button.isChecked = true
                    notifyDataSetChanged()
                }
                // The check-state logic only runs when beveragesId is not empty, and it only
                // writes isChecked when this row's beverageId equals beveragesId. A recycled row
                // whose id does not match keeps whatever checked state it had before.
                if (allProductsList.beveragesId != "") {
                    Log.e("allProductsList.beveragesId.toString()", allProductsList.beveragesId.toString())
                    try {
                        if (allProductsList.beveragesId.toString() == mData[position].beverageId.toString()) {
                            // Until a row is tapped, selectedPosition is -1, so even the matching
                            // beverage row is set unchecked. It is checked only after the user
                            // taps that same row.
                            holder.button.isChecked = (position == selectedPosition)
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Binds the cart row views. Each cast throws if the inflated layout lacks the id or the
        // view has a different type.
        inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
            var cart_img: RoundedImageView = convertView.findViewById<View>(R.id.cart_img) as RoundedImageView
            var productName: AppCompatTextView = convertView.findViewById<View>(R.id.product_name) as AppCompatTextView
            var noQuantity: AppCompatTextView = convertView.findViewById<View>(R.id.no_quantity) as AppCompatTextView
            var productAmount: AppCompatTextView = convertView.findViewById<View>(R.id.product_amount) as AppCompatTextView
            var subTotalProductAmount: AppCompatTextView = convertView.findViewById<View>(R.id.sub_total_product_amount) as AppCompatTextView
            var productVariation: AppCompatTextView = convertView.findViewById<View>(R.id.product_variation) as AppCompatTextView
            var deleteFromBag: AppCompatImageView = convertView.findViewById<View>(R.id.delete) as AppCompatImageView
            var numberPicker: NumberPicker = convertView.findViewById<View>(R.id.number_picker) as NumberPicker
            var layout: LinearLayout = convertView.findViewById<View>(R.id.layout) as LinearLayout
            var addontitle: AppCompatTextView = convertView.findViewById<View>(R.id.addons_title) as AppCompatTextView
            var addonCheck: AppCompatTextView = convertView.findViewById<View>(R.id.addon_check) as AppCompatTextView
            var addonCheck1: AppCompatTextView = convertView.findViewById<View>(R.id.addon_check1) as AppCompatTextView
            var beveragetitle: AppCompatTextView = convertView.findViewById<View>(R.id.beverage_title) as AppCompatTextView
            var beverageCheck: AppCompatTextView = convertView.findViewById<View>(R.id.beverage_check) as AppCompatTextView
            var remove_cart: ImageView = convertView.findViewById<View>(R.id.delete_icon) as ImageView
            var view_line: View = convertView.findViewById<View>(R.id.view1) as View
        }
    }
}
