package com.melviren.android.activity.dealOfDay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class DealProductsDetails : AppCompatActivity() {
    companion object {


        /**
         * A null or empty string gives "". Otherwise only the first character is uppercased, so
         * "tea" gives "Tea" and the rest keeps its case.
         */
        private fun capitalize(str: String?): String {
            if (str == null || str.isEmpty()) {
                return ""
            }
            return if (str.length == 1) {
                str.toUpperCase(Locale.ROOT)
            } else str[0].uppercaseChar() + str.substring(1)
        }

    }



   //Addon Adapter Implementation
    var addonsArray: ArrayList<String> = ArrayList()
    /**
     * This list, the two below it and addonsArray are filled and emptied together by
     * AddonsAdapter, one entry per checked addon. They hold strings, so prices are kept as their
     * toString() form.
     */
    var addonsNameArray: ArrayList<String> = ArrayList()
    var addonsAmountArray: ArrayList<String> = ArrayList()
    var addonsAmountArrayWithoutVat: ArrayList<String> = ArrayList()
    /**
     * This is an inner class so that check changes write straight into the activity's addon lists.
     */
    inner class AddonsAdapter(context: Context, val mData: List<AddonsPriceVariation>) : RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddonsAdapter.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: AddonsAdapter.ViewHolder, position: Int) {
            // set the data in items
            if (!(mData[position].addonName == null || mData[position].addonName == "")) {
                holder.addonCheck.setText(mData[position].addonName.toString() + "")
            }
            // The price is shown only when it is present and non-zero, so a free addon shows no
            // amount. A price of 2.5f is shown as "2.5".
            if ((!(mData[position].addonPrice == null || mData[position].addonPrice == 0.0f))) {
                holder.productAmount.setText(mData[position].addonPrice!!.toFloat().toString() + "")
            }

            // The listener is replaced on every bind, so it always acts on the item now at this
            // position. Checking adds this addon to all four lists together and unchecking removes
            // it from all four, so entries at the same index describe the same addon. Any of the
            // four fields being null throws here.
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                if (isChecked) {
                    addonsArray.add(mData[position].addonId!!.toString())
                    addonsNameArray.add(mData[position].addonName!!.toString())
                    addonsAmountArray.add(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVat.add(mData[position].addon_price_without_vat!!.toString())
                }
                else {
                    // remove() drops only the first equal string. If two addons share a name or
                    // price, the entry removed from one list may sit at a different index than the
                    // entry removed from another.
                    addonsArray.remove(mData[position].addonId!!.toString())
                    addonsNameArray.remove(mData[position].addonName!!.toString())
                    addonsAmountArray.remove(mData[position].addonPrice!!.toString())
                    addonsAmountArrayWithoutVat.remove(mData[position].addon_price_without_vat!!.toString())
                }
            }


        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var primaryText: AppCompatTextView
            var productAmount: AppCompatTextView

            var addonCheck: AppCompatCheckBox
            var addonLayout: RelativeLayout

            init {

                // get the reference of item view's
                primaryText = itemView.findViewById(R.id.primaryText)
                productAmount = itemView.findViewById(R.id.product_amount)
                addonCheck = itemView.findViewById(R.id.addon_check)
                addonLayout = itemView.findViewById(R.id.addon_layout)
            }
        }

        init {

            mContext = context
            appPreferences = AppPreferences(context)


        }
    }


    //Beverages Adapter Implementation
    var beverageArray: ArrayList<String> = ArrayList()
    /**
     * This list, the two below it and beverageArray are filled and emptied together by
     * BeverageAdapter, one entry per checked beverage.
     */
    var beverageNameArray: ArrayList<String> = ArrayList()
    var beverageAmountArray: ArrayList<String> = ArrayList()
    var beverageAmountArrayWithoutVat: ArrayList<String> = ArrayList()
    /**
     * This adapter uses the same item_addons layout and the same view holder shape as
     * AddonsAdapter.
     */
    inner class BeverageAdapter(context: Context, val mData: List<BeveragePriceVariation>) : RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {
        private val mContext: Context
        private var appPreferences: AppPreferences


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeverageAdapter.ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_addons, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: BeverageAdapter.ViewHolder, position: Int) {
            // set the data in items
            if (!(mData[position].beverageName == null || mData[position].beverageName == "")) {
                holder.addonCheck.setText(mData[position].beverageName.toString() + "")
            }
            // A null or zero price leaves the amount text as it is. A price of 3.0f shows "3.0".
            if ((!(mData[position].beveragePrice == null || mData[position].beveragePrice == 0.0f))) {
                holder.productAmount.setText(mData[position].beveragePrice!!.toFloat().toString() + "")
            }


            // The beverage lists follow the same rules as the addon lists: add to all four on
            // check, remove the first equal entry from all four on uncheck. Any null field throws.
            holder.addonCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                holder.addonCheck.isChecked = isChecked
                if (isChecked) {
                    beverageArray.add(mData[position].beverageId!!.toString())
                    beverageNameArray.add(mData[position].beverageName!!.toString())
                    beverageAmountArray.add(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVat.add(mData[position].beverage_price_without_vat!!.toString())
                }
                else {
                    beverageArray.remove(mData[position].beverageId!!.toString())
                    beverageNameArray.remove(mData[position].beverageName!!.toString())
                    beverageAmountArray.remove(mData[position].beveragePrice!!.toString())
                    beverageAmountArrayWithoutVat.remove(mData[position].beverage_price_without_vat!!.toString())
                }
            }

        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            var primaryText: AppCompatTextView
            var productAmount: AppCompatTextView

            var addonCheck: AppCompatCheckBox
            var addonLayout: RelativeLayout

            init {

                // get the reference of item view's
                primaryText = itemView.findViewById(R.id.primaryText)
                productAmount = itemView.findViewById(R.id.product_amount)
                addonCheck = itemView.findViewById(R.id.addon_check)
                addonLayout = itemView.findViewById(R.id.addon_layout)
            }
        }

        init {

            mContext = context
            appPreferences = AppPreferences(context)


        }
    }
}
