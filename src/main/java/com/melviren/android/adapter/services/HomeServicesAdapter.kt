/*
 * Binds a list of LocationServices to tiles that each show the service's image and respond to
 * taps. onCreateViewHolder inflates the tile, and onBindViewHolder loads the image with Picasso
 * and attaches a click listener. A service whose id is 0 clears the stored coupon choices and
 * opens PickupDropScreen. Any other service is logged as a click event to Facebook and Firebase,
 * and then, depending on serviceStatus, it is either stored in AppPreferences before
 * ServicesActivity opens, or a custom "closed" toast is shown. The click paths cast the context to
 * Activity, so the adapter must be built with an Activity.
 */
package com.melviren.android.adapter.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.shop.ServicesActivity
import com.melviren.android.activity.pickupDrop.PickupDropScreen
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.services.splash.LocationServices
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.IOException

class HomeServicesAdapter(private val cont: Context, private val mData: List<LocationServices>) :
    RecyclerView.Adapter<HomeServicesAdapter.ViewHolder>() {
    private var onClick: OnItemClicked? = null
    /**
     * Recreated from cont on every bind, so it holds the instance made by the most recent bind.
     * The click handlers read it through !!, which they can do because a tile is only clickable
     * after it has been bound.
     */
    var appPreferences: AppPreferences? = null
    var orderProductDatabase: OrderProductAddonsDatabase? = null

    interface OnItemClicked {
        fun onItemClick(position: Int, mData: List<LocationServices>)
    }

    fun setOnClick(onClick: OnItemClicked) {
        this.onClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_services1, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        appPreferences = AppPreferences(cont)
        orderProductDatabase = OrderProductAddonsDatabase(cont)

        if (mData[position].serviceImage != null) {
            if (mData[position].serviceImage!!.contains("http://") || mData[position].serviceImage!!.contains(
                    "https://"
                )
            ) {
                // Picasso loads asynchronously, so a failed download reaches onError rather than
                // these catch blocks. The catches only print exceptions thrown while the request
                // is being built or started, and the view then keeps whatever image it already
                // had.
                try {
                    // The placeholder shows while the load runs, and the error drawable shows if
                    // the load fails. fit() scales the bitmap to the view's measured size.
                    Picasso.get().load(mData[position].serviceImage.toString())
                        .placeholder(R.drawable.banner_loading).tag(cont)
                        .error(R.drawable.banner_loading).fit().noFade().into(
                            holder.serviceImage,
                            object : Callback {
                                override fun onSuccess() {
                                }

                                // Retry the load once without a callback
                                override fun onError(e: Exception) {
                                    Picasso.get().load(mData[position].serviceImage.toString())
                                        .placeholder(R.drawable.banner_loading).tag(cont)
                                        .error(R.drawable.banner_loading).fit().noFade()
                                        .into(holder.serviceImage)
                                }
                            }
                        )
                } catch (ise: IllegalStateException) {
                    ise.printStackTrace()
                } catch (iae: IllegalArgumentException) {
                    iae.printStackTrace()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                } catch (ioob: IndexOutOfBoundsException) {
                    ioob.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Both fallback branches set the drawable explicitly, so a recycled holder does
                // not keep the previous service's picture on these paths.
                holder.serviceImage.setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.serviceImage.setImageResource(R.drawable.banner_loading)
        }

        // A null serviceId is not equal to 0, so a service without an id goes to the analytics and
        // status branch.
        holder.service.setOnClickListener {
            // Service id 0 opens the pickup and drop flow
            if (mData[position].serviceId == 0) {
                // Clears the applied coupon amount, the selected coupon id, type and code, and the
                // selected offers before the pickup and drop screen is launched. This means no
                // earlier coupon choice stays stored.
                appPreferences!!.setFloat("Coupon_Applied", 0f)
                appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                appPreferences!!.setInt("SELECT_COUPON_TYPE", 0)
                appPreferences!!.setStr("SELECT_COUPON", "")
                appPreferences!!.setStr("SELECT_OFFERS", "")
                // overridePendingTransition is called right after startActivity to slide the new
                // screen in from the right. It needs an Activity, hence the cast, which throws
                // ClassCastException if cont is any other kind of Context.
                cont.startActivity(Intent(cont, PickupDropScreen::class.java))
                (cont as Activity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            } else {
                // The same Bundle, holding the current date and time stamps, goes to both the
                // Facebook logger and Firebase under one event name built from the service name.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(cont)
                val logger = AppEventsLogger.newLogger(cont)
                val parameters = Bundle()
                parameters.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                parameters.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

                // serviceName may be null here; the event name then ends in "null" and the status
                // handling below still runs.
                logger.logEvent("click_" + mData[position].serviceName, parameters)
                mFirebaseAnalytics.logEvent("click_" + mData[position].serviceName, parameters)

                // serviceStatus is compared through toString, so both 0 and "0" match. For
                // example, a status of "0" or null stores the service and opens ServicesActivity
                // with popular set to false. A status of "1" only shows "This Service is closed
                // now". Any other status, such as "2", does nothing after the events are logged.
                if (mData[position].serviceStatus != null && mData[position].serviceStatus.toString() == "0") {
                    // SERVICE_ID and SERVICE_NAME are written only when they are non-null. A null
                    // therefore leaves the value stored by an earlier selection in place, while
                    // DEAL_SELECTED is always reset to "0".
                    if (mData[position].serviceId != null) appPreferences!!.setInt(
                        "SERVICE_ID",
                        mData[position].serviceId!!
                    )
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    if (mData[position].serviceName != null) appPreferences!!.setStr(
                        "SERVICE_NAME",
                        mData[position].serviceName
                    )
                    cont.startActivity(
                        Intent(cont, ServicesActivity::class.java).putExtra(
                            "popular",
                            false
                        )
                    )
                    (cont as Activity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                } else if (mData[position].serviceStatus != null && mData[position].serviceStatus.toString() == "1") {
                    val toast = Toast(cont)
                    showCustomToast(toast, "This Service is closed now", (cont as Activity))
                } else if (mData[position].serviceStatus == null) {
                    if (mData[position].serviceId != null) appPreferences!!.setInt(
                        "SERVICE_ID",
                        mData[position].serviceId!!
                    )
                    appPreferences!!.setStr("DEAL_SELECTED", "0")
                    if (mData[position].serviceName != null) appPreferences!!.setStr(
                        "SERVICE_NAME",
                        mData[position].serviceName
                    )
                    cont.startActivity(
                        Intent(cont, ServicesActivity::class.java).putExtra(
                            "popular",
                            false
                        )
                    )
                    (cont as Activity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }

            }
        }
    }

    /**
     * The view with id custom_toast_layout_id in the activity is passed as the inflation root. If
     * the activity has no such view, the root is null and the toast layout is inflated on its own.
     * The message goes into its text view, and the toast shows briefly, 250 px above the bottom of
     * the screen.
     */
    private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {

        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )

        val txt: AppCompatTextView = layout.findViewById(R.id.text)
        txt.text = message

        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Looks up the image and the clickable container once, when the holder is created, so each
     * bind reuses them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceImage: RoundedImageView = itemView.findViewById(R.id.service_image)
        var service: RelativeLayout = itemView.findViewById(R.id.service)
    }
}
