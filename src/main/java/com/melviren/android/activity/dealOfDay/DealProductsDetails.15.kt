package com.melviren.android.activity.dealOfDay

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

class DealProductsDetails : AppCompatActivity() {


    private var appPreferences: AppPreferences? = null

    /**
     * Only reports a count and defines its row holder; it has no create or bind override of its
     * own.
     */
    internal inner class ServiceProductsAdapter(
        private val allProductsArrayList: java.util.ArrayList<AllProducts>
    ) :
        RecyclerView.Adapter<ServiceProductsAdapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return allProductsArrayList.size
        }

        /**
         * Each cast fails at construction if the inflated row lacks that id or uses another view
         * type.
         */
        internal inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var bestSellerLayout: LinearLayout
            var productImg: RoundedImageView
            var vegNonVeg: ImageView
            var productName: AppCompatTextView
            var productHotel: AppCompatTextView
            var closed_layout1: LinearLayout
            var productAmount: AppCompatTextView
            var demoProductAmount: AppCompatTextView
            var amountSymbol: AppCompatTextView
            var demoAmountSymbol: AppCompatTextView
            var actionContainer: LinearLayout
            var addToBag: LinearLayout
            var numberPicker: NumberPicker
            var product_message: AppCompatTextView
            var customizable: AppCompatTextView

            init {
                bestSellerLayout = itemView.findViewById<View>(R.id.best_seller_layout) as LinearLayout
                productImg = itemView.findViewById<View>(R.id.product_img) as RoundedImageView
                vegNonVeg = itemView.findViewById<View>(R.id.veg_non_veg) as ImageView
                productName = itemView.findViewById<View>(R.id.product_name) as AppCompatTextView
                productHotel =
                    itemView.findViewById<View>(R.id.product_description) as AppCompatTextView
                closed_layout1 = itemView.findViewById<View>(R.id.closed_layout1) as LinearLayout
                productAmount = itemView.findViewById<View>(R.id.product_amount) as AppCompatTextView
                demoProductAmount =
                    itemView.findViewById<View>(R.id.demo_product_amount) as AppCompatTextView
                amountSymbol = itemView.findViewById<View>(R.id.amount_symbol) as AppCompatTextView
                demoAmountSymbol =
                    itemView.findViewById<View>(R.id.demo_amount_symbol) as AppCompatTextView
                actionContainer = itemView.findViewById<View>(R.id.action_container) as LinearLayout
                addToBag = itemView.findViewById<View>(R.id.add_to_bag) as LinearLayout
                numberPicker = itemView.findViewById<View>(R.id.number_picker) as NumberPicker
                product_message =
                    itemView.findViewById<View>(R.id.product_message) as AppCompatTextView
                customizable = itemView.findViewById<View>(R.id.customizable) as AppCompatTextView

            }
        }
    }

    internal inner class VariationSlotAdapter(
        private val mContext: Context,
        val societyDetails: List<ProductPriceVariation>
    ) :
        RecyclerView.Adapter<VariationSlotAdapter.MyViewHolder>() {

        /**
         * -1 means nothing is chosen yet, so no row matches and every button starts unchecked.
         */
        private var selectedPosition = -1
        var context: Context = mContext
        var appPreferences: AppPreferences? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val mDoctorsDetails =
                LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(mDoctorsDetails)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Recreated on every bind so the click handler below always has a non-null instance;
            // the !! calls rely on the row having been bound before it can be tapped.
            appPreferences = AppPreferences(mContext)
            // The label is the name and unit joined by one space, e.g. "500 g"; the unit is not
            // null-checked either.
            if (societyDetails[position].productVariationName != null)
                holder.variation_name.text =
                    societyDetails[position].productVariationName.toString() + " " + (societyDetails[position].productVariationUnitName)
            if (societyDetails[position].productPrice != null)
                // The amount shows the currency symbol from resources, a space and the float as
                // Kotlin prints it, e.g. 45.0 shows as "45.0".
                holder.variation_amount.text =
                    context.resources.getString(R.string.amount_symbol) + " " + societyDetails[position].productPrice.toString()
            // Every row is rechecked on each bind, so a recycled view never keeps the radio state
            // of the row it showed before; only the row at selectedPosition ends up checked.
            holder.button.isChecked = position == selectedPosition

            // Remember the tapped variation and store its id, name and prices in preferences
            holder.layout.setOnClickListener {
                // Captures the bound position, not the adapter position at tap time; this holds
                // because the list is never changed here and every tap ends in a full rebind.
                selectedPosition = position
                holder.button.isChecked = true
                // Each key is written only when its value is usable. A null id, a null or empty
                // name, or a zero price leaves the value stored by an earlier choice in place, so
                // the stored fields can mix two variations.
                if (societyDetails[position].productVariationId != null)
                    appPreferences!!.setInt(
                        "Product_variation_id",
                        societyDetails[position].productVariationId!!
                    )
                // The unit name is appended without a null check, so a null unit is stored as the
                // text "null" after the space.
                if (societyDetails[position].productVariationName != null && societyDetails[position].productVariationName != "")
                    appPreferences!!.setStr(
                        "Product_variation_name",
                        societyDetails[position].productVariationName + " " + societyDetails[position].productVariationUnitName
                    )
                // A price of exactly 0F counts as missing here, so a free variation never
                // overwrites the stored amount.
                if (societyDetails[position].productPrice != null && societyDetails[position].productPrice != 0F)
                    appPreferences!!.setFloat(
                        "Product_variation_amount",
                        societyDetails[position].productPrice!!
                    )

                if (societyDetails[position].product_price_without_vat != null && societyDetails[position].product_price_without_vat != 0F) appPreferences!!.setFloat(
                    "Product_var_amount_without_tax",
                    societyDetails[position].product_price_without_vat!!
                )
                // A full rebind is what clears the previously checked radio button, since each row
                // only sets its own state in onBindViewHolder.
                notifyDataSetChanged()

            }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }

        inner class MyViewHolder internal constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {


            val button: RadioButton = itemView.findViewById<View>(R.id.button) as RadioButton
            val variation_name =
                itemView.findViewById<View>(R.id.variation_name) as AppCompatTextView
            val variation_amount =
                itemView.findViewById<View>(R.id.variation_amount) as AppCompatTextView
            val layout: RelativeLayout = itemView.findViewById<View>(R.id.layout) as RelativeLayout


        }
    }
}
