/*
 * Shows the combos of a tracked order as rows in a RecyclerView, each inflated from
 * item_single_recipe. onBindViewHolder fills the name, unit price, quantity and rounded line
 * total, hides the divider under the last row, and joins the combo's distinct addon names into one
 * sentence. The layout carries other sections (subtotal, beverage, amount, addon title), and each
 * bind hides them.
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
import com.melviren.android.model.trackorder.ProductAddon
import com.melviren.android.model.trackorder.TrackCombo
import com.melviren.android.utils.AppPreferences

class GetSingleComboOrderRecipesAdapter(context: Context, val mData: List<TrackCombo>) :
    RecyclerView.Adapter<GetSingleComboOrderRecipesAdapter.ViewHolder>() {
    private val cont: Context = context

    private val appPreferences = AppPreferences(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_single_recipe, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Name, price, quantity and total are written only when all three values are non-null;
        // otherwise those views keep whatever text the recycled holder already had.
        if (mData[position].combo_name != null && mData[position].quantity != null && mData[position].combo_price != null) {
            holder.productName.text = "" + mData[position].combo_name!!.capitalize()
            holder.productName.isSelected = true
            holder.product_description.text =
                "( " + cont.resources.getString(R.string.amount_symbol) + " " + mData[position].combo_price + ")"
            holder.product_quantity.text = mData[position].quantity!!.toString()
            val product_quantity: Float = mData[position].quantity!!.toFloat()
            // Despite its name, this holds the combo price, which is multiplied by the quantity
            // below.
            val product_weight: Float = mData[position].combo_price!!.toFloat()
            // Round the line total to two decimal places
            val amount: Double = Math.round(product_quantity * product_weight * 100) / 100.0
            val orderamount = amount.toFloat()
            holder.demoProductAmount.text = "$orderamount"
        }
        val size = mData.size
        if (size != 0) {
            Log.e("position", "${position + 1}")
            Log.e("size", "${mData.size}")
            // The last row is at position size - 1, so with 3 combos only position 2 hides its
            // divider line.
            if (mData.size == position + 1) {
                holder.view_line.visibility = View.GONE
            } else {
                holder.view_line.visibility = View.VISIBLE
            }
        }
        val addonsNameList = ArrayList<ProductAddon>()
        addonsNameList.clear()
        // A null product list throws here. Addons equal under ProductAddon's equals are added
        // once, in first-seen order.
        mData[position].product!!.forEach { addon ->
            if (!addonsNameList.contains(addon)) {
                addonsNameList.add(addon)
            }
        }
        var addon = ""

        val arrSize = addonsNameList.size
        // Every name but the last is followed by ", " and the last by ".", so names A and B give
        // "A, B." and a single name A gives "A.".
        for (j in 0 until arrSize) {
            addon += if (j == addonsNameList.size - 1)
                "${addonsNameList[j].name}."
            else
                "${addonsNameList[j].name}, "

        }
        // An empty string means there were no addons, so the whole addon section is hidden rather
        // than shown blank.
        if (addon != "") {
            holder.subTotalLayout.visibility = View.GONE
            holder.addonLayout.visibility = View.VISIBLE
            holder.productWeight.text = addon
        } else {
            holder.subTotalLayout.visibility = View.GONE
            holder.addonLayout.visibility = View.GONE
        }
        holder.bev_layout.visibility = View.GONE
        holder.amount.visibility = View.GONE
        holder.addonsTitle.visibility = View.GONE


    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up every child view once, when the row is inflated, so binding reuses these references
     * instead of searching again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        var product_quantity: AppCompatTextView = itemView.findViewById(R.id.product_quantity)
        var productWeight: AppCompatTextView = itemView.findViewById(R.id.product_weight)
        var product_description: AppCompatTextView = itemView.findViewById(R.id.product_description)
        var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
        var demoProductAmount: AppCompatTextView = itemView.findViewById(R.id.demo_product_amount)
        var addonLayout: LinearLayout = itemView.findViewById(R.id.addon_layout)
        var bev_layout: LinearLayout = itemView.findViewById(R.id.bev_layout)
        var addonsAmount: AppCompatTextView = itemView.findViewById(R.id.addons_amount)
        var addonsTitle: AppCompatTextView = itemView.findViewById(R.id.addons_title)
        var subTotalLayout: LinearLayout = itemView.findViewById(R.id.sub_total_layout)
        var amount = itemView.findViewById<LinearLayout>(R.id.amount)
        var view_line = itemView.findViewById<View>(R.id.view_line)
    }
}
