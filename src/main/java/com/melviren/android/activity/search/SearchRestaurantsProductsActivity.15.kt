package com.melviren.android.activity.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.model.all_products.products.AllProducts
import com.melviren.android.model.all_products.products.ProductPriceVariation
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.travijuu.numberpicker.library.NumberPicker

class SearchRestaurantsProductsActivity : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null


    inner class ServiceProductsAdapter(private val allProductsArrayList: MutableList<AllProducts>) :
            RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {
        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var bestSellerLayout: LinearLayout = itemView.findViewById(R.id.best_seller_layout)
            var productImg: RoundedImageView = itemView.findViewById(R.id.product_img)
            var vegNonVeg: ImageView = itemView.findViewById(R.id.veg_non_veg)
            var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
            var productHotel: AppCompatTextView = itemView.findViewById(R.id.product_description)
            var search_title: AppCompatTextView = itemView.findViewById(R.id.search_title)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
            var amountSymbol: AppCompatTextView = itemView.findViewById(R.id.amount_symbol)
            var demoAmountSymbol: AppCompatTextView = itemView.findViewById(R.id.demo_amount_symbol)
            var actionContainer: LinearLayout = itemView.findViewById(R.id.action_container)
            var addToBag: LinearLayout = itemView.findViewById(R.id.add_to_bag)
            var numberPicker: NumberPicker = itemView.findViewById(R.id.number_picker)
            var product_message: AppCompatTextView = itemView.findViewById(R.id.product_message)
            var customizable: AppCompatTextView = itemView.findViewById(R.id.customizable)
        }
    }




    /**
     * Single-choice list of price variations; a tap records the chosen variation's id, name and
     * prices in AppPreferences.
     */
    inner class VariationSlotAdapter(private val mContext: Context, val societyDetails: List<ProductPriceVariation>) : RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {

        var appPreferences:AppPreferences ?= null

        var context: Context = mContext

        /**
         * Index into societyDetails of the chosen variation, or -1 when none is chosen.
         */
        private var selectedPosition = -1 // no selection by default

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)
        }

        @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // A new AppPreferences is built on every bind and reused by the click listener, which
            // relies on it being set here before any click.
            appPreferences = AppPreferences(mContext)

            if (societyDetails[position].productVariationName != null) {
                // Only the name is null-checked; a null unit name still renders as "null" after
                // the space.
                holder.variation_name.text = (societyDetails[position].productVariationName + " "
                        + societyDetails[position].productVariationUnitName)
            }
            if (societyDetails[position].productPrice != null) {
                // Shown as the currency symbol, a space, then the price, e.g. symbol plus " " plus
                // 12.5 gives "<symbol> 12.5".
                holder.variation_amount.text = (context.resources.getString(R.string.amount_symbol) + " "
                        + societyDetails[position].productPrice)
            }

            // The checked state is set on every bind so recycled holders never keep a stale check;
            // -1 matches no row, so nothing is checked initially.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                // The captured position is the one from this bind; it stays valid because the list
                // is never changed after construction, and the full rebind below refreshes every
                // listener.
                selectedPosition = position
                holder.button.isChecked = true
                // A null or zero id leaves the previously stored "Product_variation_id" in place,
                // so preferences can hold values from an earlier selection.
                if (societyDetails[selectedPosition].productVariationId != null) {
                    if (societyDetails[selectedPosition].productVariationId != 0) {
                        appPreferences!!.setInt("Product_variation_id", societyDetails[selectedPosition].productVariationId!!)
                    }
                }
                if (societyDetails[selectedPosition].productVariationName != null) {
                    if (societyDetails[selectedPosition].productVariationName != "") {
                        // The stored name joins name and unit with a space, e.g. "500" and "ml"
                        // give "500 ml"; a null unit name is appended as the text "null".
                        appPreferences!!.setStr("Product_variation_name", societyDetails[selectedPosition].productVariationName + " "
                                + societyDetails[selectedPosition].productVariationUnitName)
                    }
                }
                if (societyDetails[selectedPosition].productPrice != null) {
                    // A zero price is not stored, so a free variation keeps the last nonzero
                    // amount in preferences rather than 0.
                    if (societyDetails[selectedPosition].productPrice != 0.0f) {
                        appPreferences!!.setFloat("Product_variation_amount", societyDetails[selectedPosition].productPrice!!)
                    }
                }
                if (societyDetails[selectedPosition].product_price_without_vat != null) {
                    // Same rule as the gross price: only a nonzero net price overwrites
                    // "Product_var_amount_without_tax".
                    if (societyDetails[selectedPosition].product_price_without_vat != 0.0f) {
                        appPreferences!!.setFloat("Product_var_amount_without_tax", societyDetails[selectedPosition].product_price_without_vat!!)
                    }
                }


                // A full rebind is needed because the previously checked row may be off screen or
                // elsewhere; rebinding recomputes every radio from selectedPosition so only one
                // stays checked.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton
            val variation_name: AppCompatTextView
            val variation_amount: AppCompatTextView
            val layout: RelativeLayout

            init {
                button = itemView.findViewById<View>(R.id.button) as RadioButton
                variation_name = itemView.findViewById<View>(R.id.variation_name) as AppCompatTextView
                variation_amount = itemView.findViewById<View>(R.id.variation_amount) as AppCompatTextView
                layout = itemView.findViewById(R.id.layout)
            }
        }
    }
}
