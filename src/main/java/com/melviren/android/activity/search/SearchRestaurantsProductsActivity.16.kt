package com.melviren.android.activity.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.utils.AppPreferences

class SearchRestaurantsProductsActivity : AppCompatActivity() {

    /**
     * Selected add-on ids, filled by AddonsAdapter. The three lists below hold the matching name,
     * price and price without VAT as strings.
     */
    var addonsArray = ArrayList<String>()
    var addonsNameArray = ArrayList<String>()
    var addonsAmountArray = ArrayList<String>()
    var addonsAmountArrayWithoutVAT = ArrayList<String>()
    /**
     * Selected beverage ids, filled by BeverageAdapter in the same way as the add-on lists.
     */
    var beverageArray = ArrayList<String>()
    var beverageNameArray = ArrayList<String>()
    var beverageAmountArray = ArrayList<String>()
    var beverageAmountArrayWithoutVAT = ArrayList<String>()

    private var activity = ""

    // Lists add-ons; checking one records its id, name and prices in the activity's selection lists.
    inner class AddonsAdapter(
        context: Context,
        val mData: List<AddonsPriceVariation>
    ) : RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
        private val mContext: Context = context
        private var appPreferences: AppPreferences = AppPreferences(context)

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var primaryText: AppCompatTextView = itemView.findViewById(R.id.primaryText)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var addonCheck: AppCompatCheckBox = itemView.findViewById(R.id.addon_check)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SearchRestaurantsProductsActivity.AddonsAdapter.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }


        override fun onBindViewHolder(holder: AddonsAdapter.ViewHolder, position: Int) {
            holder.addonCheck.text = "" + this.mData[position].addonName
            // The !! throws if the price is null, and this happens while the row is bound.
            holder.productAmount.text = "" + this.mData[position].addonPrice!!.toFloat()

            // The listener is replaced on every bind, so a recycled holder reports the item now at
            // this position, not the one it showed before.
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                if (!isChecked) {
                    // Each list drops the first entry equal to this add-on's value on its own. If
                    // two checked add-ons share a name or price, the entry taken out of that list
                    // can sit at a different index than the id taken out of addonsArray.
                    addonsArray.remove(mData[position].addonId!!.toString())
                    addonsNameArray.remove(mData[position].addonName!!.toString())
                    addonsAmountArray.remove(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVAT.remove(mData[position].addon_price_without_vat!!.toString())
                } else {
                    // The four lists grow in the order boxes are checked, so one index gives one
                    // add-on's id, name, price and price without VAT, until a removal shifts them.
                    addonsArray.add(mData[position].addonId!!.toString())
                    addonsNameArray.add(mData[position].addonName!!.toString())
                    addonsAmountArray.add(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVAT.add(mData[position].addon_price_without_vat!!.toString())
                }
            }
        }

        override fun getItemCount(): Int {
            return this.mData.size
        }
    }

    // Lists beverages; checking one records its id, name and prices in the activity's selection lists.
    inner class BeverageAdapter(
        context: Context,
        val mData: List<BeveragePriceVariation>
    ) : RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {
        private val mContext: Context = context
        private var appPreferences: AppPreferences = AppPreferences(context)

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var primaryText: AppCompatTextView = itemView.findViewById(R.id.primaryText)
            var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
            var addonCheck: AppCompatCheckBox = itemView.findViewById(R.id.addon_check)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SearchRestaurantsProductsActivity.BeverageAdapter.ViewHolder {
            // Beverages reuse the add-on row layout, so the views have the same ids as in
            // AddonsAdapter.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }


        override fun onBindViewHolder(holder: BeverageAdapter.ViewHolder, position: Int) {
            holder.addonCheck.text = "" + this.mData[position].beverageName
            // The !! throws if the beverage price is null, and this happens during binding.
            holder.productAmount.text = "" + this.mData[position].beveragePrice!!.toFloat()

            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked

                if (!isChecked) {
                    // Each list drops the first equal value independently, so beverages that share
                    // a name or price can leave these lists misaligned by index.
                    beverageArray.remove(mData[position].beverageId!!.toString())
                    beverageNameArray.remove(mData[position].beverageName!!.toString())
                    beverageAmountArray.remove(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVAT.remove(mData[position].beverage_price_without_vat!!.toString())
                } else {
                    // Entries are appended in check order, keeping the four beverage lists
                    // index-aligned while no removal intervenes.
                    beverageArray.add(mData[position].beverageId!!.toString())
                    beverageNameArray.add(mData[position].beverageName!!.toString())
                    beverageAmountArray.add(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVAT.add(mData[position].beverage_price_without_vat!!.toString())
                }
            }
        }

        override fun getItemCount(): Int {
            return this.mData.size
        }
    }
}
