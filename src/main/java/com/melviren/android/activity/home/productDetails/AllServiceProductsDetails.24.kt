/*
 * Two RecyclerView adapters let the user choose extras for a product and keep the activity's
 * parallel selection lists in step with those choices. AddonsAdapter allows several add-ons: each
 * checkbox toggle adds or removes the add-on's id, name, price and price without VAT as strings.
 * BeverageAdapter allows one beverage: a row tap clears the four beverage lists, refills them with
 * that row's values and redraws every row so only its radio button stays checked. The companion
 * helper upper-cases the first character of a string.
 */
package com.melviren.android.activity.home.productDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.utils.AppPreferences
import java.util.Locale

// This file shows part 24 of the class AllServiceProductsDetails: its add-on and beverage
// list adapters with their view holders, and a helper that capitalises text.
// Members used here and declared in other parts:
//   fun getAddonsArray(): ArrayList<String>
//   fun getAddonsNameArray(): ArrayList<String>
//   fun getAddonsAmountArray(): ArrayList<String>
//   fun getAddonsAmountArrayWithoutVAT(): ArrayList<String>
//   fun getBeverageArray(): ArrayList<String>
//   fun getBeverageNameArray(): ArrayList<String>
//   fun getBeverageAmountArray(): ArrayList<String>
//   fun getBeverageAmountArrayWithoutVAT(): ArrayList<String>
class AllServiceProductsDetails : AppCompatActivity() {


    /**
     * Binds add-on rows to checkboxes whose state mirrors the activity's add-on id list, so
     * several add-ons can be picked at once.
     */
    internal inner class AddonsAdapter(
        context: Context,
        val mData: java.util.ArrayList<AddonsPriceVariation>
    ) :
        RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences? = null

        /**
         * Inflates item_addons without attaching it, as RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context ).inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }

        /**
         * The name and price are only written when present, so a recycled row keeps the text of
         * its earlier item when they are missing.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (mData[position].getAddonName()!= null && mData[position].getAddonName()!="") {
                holder?.addonCheck!!.text = "" + mData[position].getAddonName()
            }
            // The price goes through toFloat before display, so "10" shows as "10.0" and "12.5" as
            // "12.5".
            if (mData[position].getAddonPrice() != null) {
                holder.productAmount.text = "" + mData[position].getAddonPrice()!!.toFloat()
            }



            // Detaching the old listener first stops a recycled holder's previous listener from
            // firing on the next line and changing the lists for another row.
            holder.addonCheck.setOnCheckedChangeListener(null)
            // Checked state comes from the id list, not the holder, so a row scrolled back into
            // view shows its earlier choice.
            holder.addonCheck.isChecked = addonsArray.contains("" + mData[position].getAddonId())
            holder.addonCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                // The four lists are edited together so the same index refers to one add-on;
                // remove drops the first equal string, for example the first "5.0" price when two
                // add-ons cost the same.
                if (!isChecked) {
                    addonsArray.remove("" + mData[position].getAddonId()!!)
                    addonsNameArray.remove("" + mData[position].getAddonName()!!)
                    addonsAmountArray.remove("" + mData[position].getAddonPrice()!!)
                    addonsAmountArrayWithoutVAT.remove("" + mData[position].getAddon_price_without_vat()!!)

                }
                else
                {
                    addonsArray.add("" + mData[position].getAddonId()!!)
                    addonsNameArray.add("" + mData[position].getAddonName()!!)
                    addonsAmountArray.add("" + mData[position].getAddonPrice()!!)
                    addonsAmountArrayWithoutVAT.add("" + mData[position].getAddon_price_without_vat()!!)
                }
            }

        }


        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var primaryText:AppCompatTextView
            var productAmount:AppCompatTextView
            var addonCheck:AppCompatCheckBox
            var addonLayout:RelativeLayout
            init {
                primaryText  = itemView.findViewById(R.id.primaryText) as AppCompatTextView
                productAmount = itemView.findViewById(R.id.product_amount) as AppCompatTextView
                addonCheck = itemView.findViewById(R.id.addon_check) as AppCompatCheckBox
                addonLayout = itemView.findViewById(R.id.addon_layout) as RelativeLayout
            }
        }

        init {
            this.mContext = context
            appPreferences = AppPreferences(mContext)

        }
    }

    /**
     * Binds beverage rows as a single-choice list whose choice is held both in selectedPosition
     * and in the activity's beverage lists.
     */
    internal inner class BeverageAdapter(
        context: Context,
        val mData: java.util.ArrayList<BeveragePriceVariation>
    ) :
        RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences? = null
        /**
         * -1 matches no row, so no radio button is checked until the user taps one.
         */
        private var selectedPosition = -1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context ).inflate(R.layout.item_date_list, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (mData[position].getBeverageName()!= null && mData[position].getBeverageName()!="") {
                holder.variation_name.text = "" + mData[position].getBeverageName()
            }
            if (mData[position].getBeveragePrice() != null) {
                // Price text is the amount_symbol resource, a space, then the float value, for
                // example the symbol followed by " 10.0".
                holder.variation_amount.text = mContext.resources.getString(R.string.amount_symbol) + " " + mData[position].getBeveragePrice()!!.toFloat()
            }

            // Each bind sets the radio button from selectedPosition, which clears checks left on
            // recycled holders.
            holder.button.isChecked = (position == selectedPosition)

            // The whole row layout takes the tap, not just the radio button.
            holder.layout.setOnClickListener {
                selectedPosition = position
                // Clearing before adding keeps at most one beverage in each of the four lists.
                beverageArray.clear()
                beverageNameArray.clear()
                beverageAmountArray.clear()
                beverageAmountArrayWithoutVAT.clear()
                holder.button.isChecked=true
                beverageArray.add("" + mData[position].getBeverageId()!!)
                beverageNameArray.add("" + mData[position].getBeverageName()!!)
                beverageAmountArray.add("" + mData[position].getBeveragePrice()!!)
                beverageAmountArrayWithoutVAT.add("" + mData[position].getBeverage_price_without_vat()!!)
                // Rebinds every row so the previously chosen row's radio button turns off.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val button:RadioButton
            val variation_name: AppCompatTextView
            val variation_amount: AppCompatTextView
            val layout:RelativeLayout

            init {
                button = itemView.findViewById(R.id.button) as RadioButton
                variation_name = itemView.findViewById(R.id.variation_name) as AppCompatTextView
                variation_amount = itemView.findViewById(R.id.variation_amount) as AppCompatTextView
                layout = itemView.findViewById(R.id.layout) as RelativeLayout
            }
        }

        init {
            this.mContext = context
            appPreferences = AppPreferences(mContext)

        }
    }

    companion object {
        /**
         * Returns "" for null or empty input, upper-cases a one-character string with Locale.ROOT,
         * and otherwise upper-cases only the first character, so "tea" becomes "Tea" and "t"
         * becomes "T".
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.length == 0) {
                return ""
            }
            return if (str.length == 1) {
                str.toUpperCase(Locale.ROOT)
            } else str[0].toUpperCase() + str.substring(1)
        }
    }
}
