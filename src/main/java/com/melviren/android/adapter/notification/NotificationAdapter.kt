/*
 * RecyclerView adapter that lists notification items and sends the user to a screen chosen by each
 * item's type when it is tapped. Rows are bound from the News list given to the constructor: type
 * picks the label and icon, and non-empty date, title and body fill the text views. A tap checks
 * the network, opens TrackMap, NotificationWebView, AllServiceProductsDetails or HomeMainScreen
 * depending on type, and then deletes any stored copy of the notification matched by title and
 * date. The context passed in must be an Activity, because the click handler casts it to call
 * finish and overridePendingTransition.
 */
package com.melviren.android.adapter.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.activity.notification.NotificationWebView
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.notification.News
import com.melviren.android.utils.AppPreferences

class NotificationAdapter(context: Context, data: ArrayList<News>) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Set to the caller's list itself in init, not a copy, so getItemCount reflects that list's
     * current size.
     */
    private var mData: ArrayList<News> = arrayListOf()
    private val cont: Context
    /**
     * Recreated on every bind and read only inside the click listener, where it is assumed
     * non-null.
     */
    private var databaseHandler: DatabaseHandler? = null
    private val appPreferences: AppPreferences

    init {
        this.mData = data
        cont = context
        appPreferences = AppPreferences(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(v)
    }

    /**
     * Type is compared through toString, so both the number 3 and the string "3" select the
     * "Product Information" label with the small_tick icon; a null type leaves the label and icon
     * untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("Data", mData[position].type.toString())
        if (mData[position].type != null) {
            if (mData[position].type.toString().equals("1")) {
                holder.notificationType.setText("Order Information")
                holder.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick, 0, 0, 0)
            } else if (mData[position].type.toString().equals("2")) {
                holder.notificationType.setText("Information")
                holder.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else if (mData[position].type.toString().equals("3")) {
                holder.notificationType.setText("Product Information")
                holder.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.small_tick, 0, 0, 0)
            } else {
                holder.notificationType.setText("Information")
                holder.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        // Null or empty date, title and body are skipped, so the view keeps whatever text it
        // already had.
        if (mData[position].dateTime != null && mData[position].dateTime != "") {
            holder.dateTime.setText(mData[position].dateTime)
        }
        if (mData[position].title != null && mData[position].title != "") {
            // Prefixing with an empty string turns the value into a String for setText.
            holder.notificationTitle.setText("" + mData[position].title)
        }

        if (mData[position].body != null && mData[position].body != "") {
            holder.notificationMsg.setText("" + mData[position].body)
        }
        databaseHandler = DatabaseHandler(cont)
        holder.cardContentRoot.setOnClickListener {

            // Without a network none of the navigation runs, but the stored-copy deletion below
            // still does.
            if (ApiUtils.hasNetwork(cont)) {
                if (mData[position].type != null) {
                    // Type 1 parses orderid as an Int, for example "42" becomes 42, and sends
                    // empty timer and "SplashScreen" extras with it.
                    if (mData[position].type.toString().equals("1")) {
                        cont.startActivity(Intent(cont, TrackMap::class.java)
                                .putExtra("order_id", Integer.parseInt(mData[position].orderid!!))
                                .putExtra("timer", "")
                                .putExtra("activity", "SplashScreen"))
                        (cont as Activity).finish()
                        (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else if (mData[position].type.toString().equals("2")) {
                        // Only http and https links open the web view; any other or null url does
                        // nothing.
                        if (mData[position].url?.startsWith("https://") == true || mData[position].url?.startsWith("http://") == true) {
                            cont.startActivity(Intent(cont, NotificationWebView::class.java)
                                    .putExtra("linkUrl", mData[position].url)
                                    .putExtra("App_Content", "NotificationScreen"))
                            (cont as Activity).finish()
                            (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                    } else if (mData[position].type.toString().equals("3")) {
                        // Type 3 stores the url field as the store id and marks a location as
                        // selected in preferences before opening product details; this branch does
                        // not finish the current activity.
                        appPreferences.setBool("HOME_USER_LOCATION_SELECT", true)
                        appPreferences.setStr("STORE_ID", mData[position].url)
                        val intent = Intent(cont, AllServiceProductsDetails::class.java)
                        cont.startActivity(intent)
                        (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    } else {
                        // Any type other than 1, 2 or 3 goes to the home screen and closes the
                        // current activity.
                        cont.startActivity(Intent(cont, HomeMainScreen::class.java))
                        (cont as Activity).finish()
                        (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                } else {
                    // A null type also goes to the home screen.
                    cont.startActivity(Intent(cont, HomeMainScreen::class.java))
                    (cont as Activity).finish()
                    (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
            // Remove the stored copy of this notification if it exists
            val title = mData[position].title
            val dateTime = mData[position].dateTime
            // A non-zero result from Notification for this title and date is treated as a matching
            // record, and only then is it deleted; a null title or date skips the lookup.
            if (title != null && dateTime != null && databaseHandler!!.Notification(title, dateTime) != 0) {
                databaseHandler!!.deleteNotification(title, dateTime)
            }
        }
    }

    /**
     * Row count is the current size of the list held in mData.
     */
    override fun getItemCount(): Int {
        return mData.size
    }


    /**
     * Looks up the five row views once when the row is inflated, so binding only sets their text
     * and icons.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

         var notificationTitle: AppCompatTextView = itemView.findViewById(R.id.notification_title)
         var notificationType: AppCompatTextView = itemView.findViewById(R.id.notificationType)
         var dateTime: AppCompatTextView = itemView.findViewById(R.id.dateTime)
         var notificationMsg: AppCompatTextView = itemView.findViewById(R.id.notification_msg)
         var cardContentRoot: RelativeLayout = itemView.findViewById(R.id.card_content_root)

    }
}
