/*
 * Shows the user's saved addresses as a RecyclerView list, one row per entry of the given list,
 * with the address name and a formatted full address. Tapping a row writes the chosen address's
 * id, coordinates and text into AppPreferences. It then opens LocationConfirmScreen with the same
 * values as extras and finishes the hosting Activity with a slide transition. The list is read by
 * position both at bind time and at click time. The context must be an Activity, because the click
 * handler casts it to one.
 */
package com.melviren.android.adapter.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.melviren.android.R
import com.melviren.android.activity.location.LocationConfirmScreen
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences

import java.util.ArrayList

/**
 * The list is kept by reference, not copied, so a caller that changes it must notify the adapter
 * before rows are rebound.
 */
class SavedAddressAdapter (context: Context, data: ArrayList<SevaganGetUserAddress>) : RecyclerView.Adapter<SavedAddressAdapter.ViewHolder>() {
    private var mData = data
    private val mContext = context
    private var appPreferences = AppPreferences(context)
    private var addressArrayList = ArrayList<SevaganGetUserAddress>()
    /**
     * Looks up the six row views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addressName: AppCompatTextView = itemView.findViewById(R.id.address_name)
        var fullAddress: AppCompatTextView = itemView.findViewById(R.id.full_address)
        var landmark: AppCompatTextView = itemView.findViewById(R.id.landmark)
        var editButton: AppCompatTextView = itemView.findViewById(R.id.edit_button)
        var deleteButton: AppCompatTextView = itemView.findViewById(R.id.delete_button)
        var layout : RelativeLayout = itemView.findViewById(R.id.address_layout)

    }

    // Create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_get_address1, parent, false)
        return ViewHolder(view)
    }

    // Replace the contents of a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Blank or null fields clear the text, so a recycled row does not show values from an
        // earlier item.
        if (mData[position].addressName != null && mData[position].addressName != "") {
            holder.addressName.text = "" + mData[position].addressName
        } else {
            holder.addressName.text = ""
        }
        if (mData[position].address != null && mData[position].address != "") {

            if (mData[position].state != null && mData[position].state != ""){
                if (mData[position].city != null && mData[position].city != ""){
                    // State comes before city, and capitalize raises only the first character; for
                    // example, address "12 Main St", state "kerala" and city "kochi" give "12 Main
                    // St, Kerala, Kochi". Line breaks in the address are kept in this branch only.
                    holder.fullAddress.text = "" + mData[position].address + ", " + mData[position].state.toString().capitalize() + ", " + mData[position].city.toString().capitalize()

                }else{
                    // Without a city or a state, only the street text is shown, with its newline
                    // characters removed.
                    holder.fullAddress.text = "" + mData[position].address!!.replace("\n", "")
                }

            }else{
                holder.fullAddress.text = "" + mData[position].address!!.replace("\n", "")

            }

        } else {
            holder.fullAddress.text = ""
        }

        // These views are hidden on every bind, so a recycled row never shows them and the row
        // acts only as a selector.
        holder.landmark.visibility = View.GONE
        holder.editButton.visibility = View.GONE
        holder.deleteButton.visibility = View.GONE
        // The lambda captures this bind's position and reads the list again at click time; only
        // IndexOutOfBoundsException is caught, so any other failure in the block propagates.
        holder.layout.setOnClickListener {

            try {
                // Both flags and the chosen address are stored before leaving; the id is saved
                // twice, once as an Int and once as a String under a different key.
                appPreferences.setBool("MAP_GPS", true)
                appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                appPreferences.setInt("SELECT_ADDRESS_ID",mData[position].addressId!!)
                appPreferences.setStr("DEFAULT_ADDRESS_ID",mData[position].addressId!!.toString())
                appPreferences.setStr("HOME_USER_LAT",mData[position].latitude)
                appPreferences.setStr("HOME_USER_LONG", mData[position].longitude)
                appPreferences.setStr("HOME_USER_ADDRESS1", mData[position].addressName)
                appPreferences.setStr("HOME_USER_ADDRESS2", mData[position].address)

                // The Activity cast happens after startActivity, so a non-Activity context would
                // start the screen and then throw ClassCastException.
                mContext.startActivity(Intent(mContext, LocationConfirmScreen::class.java)
                    .putExtra("primaryText", mData[position].addressName)
                    .putExtra("secondaryText", mData[position].address)
                    .putExtra("latitude", mData[position].latitude)
                    .putExtra("longitude", mData[position].longitude))
                (mContext as Activity).finish()
                (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)



            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }



        }

    }
    /**
     * Inflates custom_toast into the Toast, sets the message, and shows it briefly near the
     * bottom, offset 250 on the y axis.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }


    // Return the size of the dataset
    override fun getItemCount() = mData.size



}
