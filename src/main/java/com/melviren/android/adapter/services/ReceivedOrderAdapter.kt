/*
 * Shows each active order as a row with an underlined order string and two tappable areas, both of
 * which first dismiss the dialog passed in. Tapping the track area logs a tracking event to
 * Facebook and Firebase and opens TrackMap for that order. Tapping the amount area posts status
 * "1" for the order to the server through RecievedOrderStatusUpdate. On success that call reopens
 * HomeMainScreen and finishes the current screen; on an error response it shows the server's
 * message in a custom toast. The context must be an Activity, because both click paths cast it to
 * one.
 */
package com.melviren.android.adapter.services

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.ActiveOrder
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.orderstatus.CancelOrderInput
import com.melviren.android.utils.AppPreferences

import java.io.Serializable

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dialog is dismissed by both row actions before the app navigates away, so its list and this
 * adapter are expected to live inside it.
 */
class ReceivedOrderAdapter(context: Context, data: List<ActiveOrder>, dialog: Dialog) :
        RecyclerView.Adapter<ReceivedOrderAdapter.ViewHolder>() {
    private val cont: Context
    private val mData : List<ActiveOrder>
    /**
     * Only assigned in onBindViewHolder, so RecievedOrderStatusUpdate needs at least one row to
     * have been bound first or its `!!` calls throw.
     */
    var appPreferences: AppPreferences?=null
    var dialog:Dialog

    init {
        this.cont=context
        this.mData=data
        this.dialog=dialog
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recieved_orders_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new AppPreferences is built on every bind and overwrites the previous one.
        appPreferences = AppPreferences(cont)

         // A null order_string leaves whatever text the recycled view already held.
         if (mData.get(position).order_string!=null) {
            holder.order_id.setText(mData.get(position).order_string.toString())
        }
        // ORs in the underline flag so any paint flags already set on the view are kept.
        holder.order_id.setPaintFlags(holder.order_id.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
        holder.addon_layout.setOnClickListener {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(cont)
            val logger = AppEventsLogger.newLogger(cont)
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger.logEvent("cick_track", params)
            firebaseAnalytics.logEvent("cick_track", params)
            // Dismissing only when showing avoids dismissing a dialog that is already closed.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // The timer extra is always empty and the activity extra is always "Home" from this
            // adapter; order_id is passed as a Serializable extra.
            cont.startActivity(Intent(cont , TrackMap::class.java)
                    .putExtra("order_id", mData.get(position).order_id as Serializable?)
                    .putExtra("timer","")
                    .putExtra("activity","Home"))
            (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }


        holder.amount_layout.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Status "1" is sent as a string; the order id is converted with toString, so a null
            // id is sent as the text "null".
            RecievedOrderStatusUpdate(mData.get(position).order_id.toString(),"1")
        }
    }

    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        // The toast uses a custom layout instead of the default one; its root is looked up in the
        // activity by custom_toast_layout_id.
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id))
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.setText(message)
        // Sits at the bottom of the screen, raised 250 pixels, for the short duration.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setView(layout)
        toast.show()
    }

    /**
     * Sends a CancelOrderInput carrying the stored USERID, the order id and the status, with the
     * stored USERTOKEN as the first argument. Throws at once if either argument is null.
     */
    fun RecievedOrderStatusUpdate(order_id:String?,status:String?) {
        val bodyParameters = CancelOrderInput()
        bodyParameters.userId = appPreferences!!.getInt("USERID").toString()
        bodyParameters.orderid = order_id!!.toString()
        bodyParameters.orderStatus = status!!.toString()

        val responseServiceCall = ApiUtils.apiService(cont)
        val call = responseServiceCall.receivedOrderStatusUpdate(appPreferences!!.getStr("USERTOKEN").toString(),bodyParameters)
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
                // The server may return a fresh token in the authorization header; a non-empty one
                // replaces the stored USERTOKEN before the result is handled, so later calls use
                // it.
                val usertoken = response.headers().get("authorization")
                if (usertoken != null && !usertoken.equals("")) {
                    appPreferences!!.setStr("USERTOKEN",usertoken.toString())
                }

                if (response.isSuccessful) {
                    val intent = Intent(cont, HomeMainScreen::class.java)
                    cont.startActivity(intent)
                    (cont as Activity).finish()
                    (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                } else {
                    // For example, an error body of {"message":"Order closed"} shows "Order
                    // closed"; a body that is not JSON or has no message key throws, and the catch
                    // shows the fallback text instead.
                    try {
                        val message = response.errorBody()!!.string()
                        val jobj = JSONObject(message)
                        // An empty message shows no toast at all.
                        if (jobj.getString("message").toString() != null && !jobj.getString("message").toString().equals("")) {
                            showCustomToast(Toast(cont), jobj.getString("message").toString(), cont as Activity)
                        }

                    } catch (e: Exception) {
                        showCustomToast(Toast(cont), "Please Try Again Later", cont as Activity)

                    }

                }

            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {

            }
        })
    }


    override fun getItemCount(): Int {
        return mData.size;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addon_layout: RelativeLayout
        var order_id: AppCompatTextView
        var amount_layout : LinearLayout


        init {
            // The casts assume the item layout uses these exact view types; any other type throws
            // ClassCastException when the holder is created.
            addon_layout = itemView.findViewById<View>(R.id.addon_layout) as RelativeLayout
            order_id = itemView.findViewById<View>(R.id.order_id) as AppCompatTextView
            amount_layout=itemView.findViewById<View>(R.id.amount_layout) as LinearLayout
        }
    }

}
