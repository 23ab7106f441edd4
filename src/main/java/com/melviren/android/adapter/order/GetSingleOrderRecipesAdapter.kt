/*
 * Turns each tracked order product into one item_single_recipe row showing its name, quantity,
 * unit price and money totals. The list passed to the constructor is the only data source, and
 * getItemCount reports its size. onCreateViewHolder inflates a row, and ViewHolder looks up its
 * child views once. onBindViewHolder then fills those views for a position: product total, addon
 * subtotal, beverage subtotal and a grand total. Each of these is quantity times unit price,
 * rounded to two decimals.
 */
package com.melviren.android.adapter.order

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.model.checkout.SelectedBeverges
import com.melviren.android.model.trackorder.TrackAddon
import com.melviren.android.model.trackorder.TrackProduct
import com.melviren.android.utils.AppPreferences

class GetSingleOrderRecipesAdapter( context: Context, val mData: List<TrackProduct>) : RecyclerView.Adapter<GetSingleOrderRecipesAdapter.ViewHolder>() {

    private val cont: Context = context
    private val appPreferences:AppPreferences = AppPreferences(cont)
    /*To store viewHolder views*/
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Each lookup runs once per holder; an id absent from the layout makes the non-null
        // property fail as soon as the holder is built.
        var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        var product_quantity: AppCompatTextView = itemView.findViewById(R.id.product_quantity)
        var product_description: AppCompatTextView = itemView.findViewById(R.id.product_description)
        var productWeight: AppCompatTextView = itemView.findViewById(R.id.product_weight)
        // productAmount gets the grand total including addons and beverages.
        var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)

        // demoProductAmount gets the product-only total (quantity times unit price), separate from
        // productAmount.
        var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)


        var addonLayout: LinearLayout = itemView.findViewById(R.id.addon_layout)
        var addonsAmount: AppCompatTextView = itemView.findViewById(R.id.addons_amount)
        var bevLayout: LinearLayout = itemView.findViewById(R.id.bev_layout)
        var bevAmount: AppCompatTextView = itemView.findViewById(R.id.beverage_amount)
        var bevName: AppCompatTextView = itemView.findViewById(R.id.beverage_name)
        var subTotalLayout: LinearLayout = itemView.findViewById(R.id.sub_total_layout)

        var view_line = itemView.findViewById<View>(R.id.view_line)
    }


    /*To initialize item views*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but lets the RecyclerView attach it itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_single_recipe, parent, false)
        return ViewHolder(view)
    }

    /*To Bind Data to views*/
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /*To bind the Data to respective views*/
        if (mData!![position].product_name != null && mData!![position].quantity != null && mData!![position].product_price != null) {
            holder.productName.text = "${mData!![position].product_name!!.capitalize()}"

            /*To make running text in textView*/
            holder.productName.isSelected = true

            holder.product_quantity.text = mData!![position].quantity!!.toString()
            // Shows the unit price in parentheses after the currency symbol from resources, not
            // the line total.
            holder.product_description.text = "( ${cont.resources.getString(R.string.amount_symbol)} ${mData!![position].product_price})"

            val calculation = (mData!![position].quantity!!.toFloat()) * mData!![position].product_price!!
            // Math.round on a Float returns an Int, so this keeps two decimals; e.g. quantity 2 at
            // price 1.333 gives 2.666, then 266.6 rounds to 267, shown as 2.67.
            val roundOff = Math.round(calculation * 100) / 100.0

            holder.demoProductAmount.text = "${roundOff.toFloat()}"

        }

        if (mData!!.size != null && (mData!!.size != 0)) {

            Log.e("position", "${position + 1}")
            Log.e("size", "${mData!!.size}")

            // Only the last position hides its divider, so the list ends without a trailing line.
            // Other positions set it visible again because a recycled holder may still have it
            // hidden.
            if (mData!!.size == position + 1) {
                holder.view_line.visibility = View.GONE
            } else
                holder.view_line.visibility = View.VISIBLE
        }

        // The amounts below need both quantity and price, so an item without them stops here.
        if (mData!![position].quantity == null || mData!![position].product_price == null) return

        /*  To Display Data From AddonList*/
        var addonItemAmount = 0f
        var addon_weight = ""
        // A fresh list per bind, so addons from a previously bound product never leak into this
        // one.
        val addonList: MutableList<TrackAddon> = mutableListOf()
        addonList.clear()

        if (mData!![position].addon != null && (!mData!![position].addon!!.isEmpty())) {
            for (addon in mData!![position].addon!!) {
                // contains compares with TrackAddon equality, so equal addon entries are listed
                // and charged only once.
                if (!addonList.contains(addon))
                    addonList.add(addon)
            }
        }

        /*  To Get Each Addon Weight*/
        for (i in 0 until addonList.size) {
            // Builds text such as "name (qty * symbol price)", joining entries with ", " and
            // leaving no separator after the last one.
            addon_weight +=
                    if (i == addonList.size - 1) {
                        "${addonList[i].addon_name} (${mData!![position].quantity} * ${cont.resources.getString(R.string.amount_symbol)} ${addonList[i].addon_price})"
                    } else {
                        "${addonList[i].addon_name} (${mData!![position].quantity} * ${cont.resources.getString(R.string.amount_symbol)} ${addonList[i].addon_price}), "
                    }
                // Each addon is charged per product unit, and the running total is rounded after
                // every addon. With quantity 2 and addons at 1.5 and 0.75, the subtotal goes 3.0
                // then 4.5.
                var rounding = (addonItemAmount) + ((mData!![position].quantity!!.toFloat()) * addonList[i].addon_price!!)
                var roundUpResult = Math.round(rounding * 100) / 100.0
                addonItemAmount = (roundUpResult).toFloat()

        }


        /*  To Display Data From Beverage List*/
        var beverageItemWeight = 0f
        var beverage_weight = ""
        // Beverages get their own fresh list per bind, deduplicated the same way as addons.
        val beverageList: MutableList<SelectedBeverges> = mutableListOf()
        beverageList.clear()

        if (mData!![position].beverages != null && (!mData!![position].beverages!!.isEmpty())) {
            for (beverage in mData!![position].beverages!!) {
                if (!beverageList.contains(beverage))
                    beverageList.add(beverage)
            }
        }

        /*  To Get Each Beverage amount*/
        for (i in 0 until beverageList.size) {
            beverage_weight +=
                    if (i == beverageList.size - 1) {
                        "${beverageList[i].beverage_name} (${mData!![position].quantity} * ${cont.resources.getString(R.string.amount_symbol)} ${beverageList[i].beverage_price})"
                    } else {
                        "${beverageList[i].beverage_name} (${mData!![position].quantity} * ${cont.resources.getString(R.string.amount_symbol)} ${beverageList[i].beverage_price}), "
                    }
            // Same per-unit charging and per-step rounding as addons. With quantity 3 and one
            // beverage at 2.0, beverageItemWeight becomes 6.0.
            var rounding = (beverageItemWeight) + ((mData!![position].quantity!!.toFloat()) * beverageList[i].beverage_price!!)
            var roundUpResult = Math.round(rounding * 100) / 100.0
            beverageItemWeight = (roundUpResult).toFloat()

        }



        when {
            // An empty description string means the item had no distinct addons. Addons take
            // priority here, and beverages are shown inside this branch only when both kinds
            // exist.
            addon_weight != "" -> {
                holder.subTotalLayout.visibility = View.VISIBLE

                holder.addonLayout.visibility = View.VISIBLE

                holder.productWeight.text = addon_weight
                holder.addonsAmount.text = "$addonItemAmount"


                if (beverage_weight != ""){
                    holder.bevLayout.visibility = View.VISIBLE

                    holder.bevName.text = beverage_weight
                    holder.bevAmount.text = "$beverageItemWeight"

                    // Grand total is product total plus both already-rounded subtotals, rounded
                    // once more. E.g. 2.5 + 4.5 + 6.0 shows 13.0.
                    var calculation = (((mData!![position].quantity!!.toFloat()) * mData!![position].product_price!!) + addonItemAmount + beverageItemWeight)
                    var roundOff = Math.round(calculation * 100) / 100.0


                    holder.productAmount.text = "${roundOff.toFloat()}"
                }
                else{
                    // Hidden explicitly because a recycled holder may still show a beverage
                    // section from an earlier product.
                    holder.bevLayout.visibility = View.GONE

                    var calculation = (((mData!![position].quantity!!.toFloat()) * mData!![position].product_price!!) + addonItemAmount)
                    var roundOff = Math.round(calculation * 100) / 100.0
                    holder.productAmount.text = "${roundOff.toFloat()}"

                }

            }

            // Reached only without addons, so the addon section is hidden and the total covers the
            // product and beverages.
            beverage_weight != "" -> {
                holder.subTotalLayout.visibility = View.VISIBLE
                holder.addonLayout.visibility = View.GONE

                holder.bevLayout.visibility = View.VISIBLE
                holder.bevName.text = beverage_weight
                holder.bevAmount.text = "$beverageItemWeight"

                var calculation = (((mData!![position].quantity!!.toFloat()) * mData!![position].product_price!!) + beverageItemWeight)
                var roundOff = Math.round(calculation * 100) / 100.0
                holder.productAmount.text = "${roundOff.toFloat()}"

            }

            else -> {
                // With neither addons nor beverages the whole subtotal area is hidden, and
                // productAmount ends up equal to demoProductAmount.
                holder.subTotalLayout.visibility = View.GONE

                holder.addonLayout.visibility = View.GONE
                holder.bevLayout.visibility = View.GONE


                var calculation = ((mData!![position].quantity!!.toFloat()) * mData!![position].product_price!!)
                var roundOff = Math.round(calculation * 100) / 100.0
                holder.productAmount.text = "${roundOff.toFloat()}"

            }
        }

    }

    /*To display records*/
    override fun getItemCount(): Int {
        // One row per list entry, duplicates included; only addons and beverages inside an entry
        // are deduplicated.
        return mData!!.size
    }
}
