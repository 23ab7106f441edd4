/*
 * Supplies rows for a location search list built on ArrayAdapter, showing each SearchLocation's
 * primary and secondary text. Rows are recycled through convertView. A ViewHolder stored in the
 * row's tag means findViewById runs only when a row is first inflated. Row data is read by index
 * from the same list object that was handed to the ArrayAdapter constructor.
 */
package com.melviren.android.adapter.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.melviren.android.R
import com.melviren.android.model.location.SearchLocation
import com.melviren.android.utils.AppPreferences

import java.util.ArrayList

class SearchPickupLocationAdapter(
    private val mContext: Context,
    data: ArrayList<SearchLocation>
) : ArrayAdapter<SearchLocation>(mContext, R.layout.item_search_location, data) {
    /**
     * This is the same list reference that was given to the super constructor, so the row count
     * from ArrayAdapter and the indexes used here refer to one list.
     */
    private var searchLocationArrayList = data
    private var searchLocationArrayListAdd = ArrayList<SearchLocation>()
    var appPreferences: AppPreferences? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val rowView: View
        // A null convertView means a fresh row: it is inflated and its views are cached in a new
        // holder; otherwise the cached holder is reused.
        if (convertView == null) {
            viewHolder = ViewHolder()
            rowView = LayoutInflater.from(context).inflate(R.layout.item_search_location, parent, false)
            viewHolder.primaryText = rowView.findViewById(R.id.primaryText)
            viewHolder.secondaryText = rowView.findViewById(R.id.secondaryText)
            viewHolder.addressIcon = rowView.findViewById(R.id.address_icon)
            viewHolder.addressLayout = rowView.findViewById(R.id.address_layout)

            // Reuse casts the tag back to ViewHolder, so every row must come from this inflate
            // branch.
            rowView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            rowView = convertView
        }
        appPreferences = AppPreferences(mContext)


        // A null or empty field leaves the view's current text unchanged.
        if (searchLocationArrayList[position].primaryText != null && searchLocationArrayList[position].primaryText != "") {
            viewHolder.primaryText!!.text = "" + searchLocationArrayList[position].primaryText
        }
        if (searchLocationArrayList[position].secondaryText != null && searchLocationArrayList[position].secondaryText != "") {
            viewHolder.secondaryText!!.text = "" + searchLocationArrayList[position].secondaryText
        }

        return rowView
    }


    /**
     * Fields are nullable because they are assigned after construction, once per inflated row.
     */
    private class ViewHolder {
        var primaryText: AppCompatTextView? = null
        var secondaryText: AppCompatTextView? = null
        var addressIcon: ImageView? = null
        var addressLayout: RelativeLayout? = null
    }
}
