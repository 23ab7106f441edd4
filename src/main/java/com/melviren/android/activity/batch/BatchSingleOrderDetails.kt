/*
 * Fills a read-only batch order screen from the one BatchGetOrder in the launching intent, with no
 * network call of its own. onCreate inflates the binding, logs the opening to Firebase and to the
 * Facebook event logger, reads the extra and hands it to GetOrderDetails, which sets the sections
 * in one pass. Each text is written only when its field is non-null and non-empty, and sections a
 * batch order lacks are hidden outright. The status steps are drawn through setStatusStep. The
 * drop points go to the inner BatchTaskAdapter, whose rows use the activity's one-second click
 * guard before opening BatchSingleTaskDetails.
 */
package com.melviren.android.activity.batch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleBatchDetailsBinding
import com.melviren.android.databinding.ItemGetBatchTaskBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.batch.BatchGetOrder
import com.melviren.android.model.all_products.batch.Orders
import com.melviren.android.utils.AppPreferences

import java.io.Serializable

/**
 * One batch order, opened from the batch order list with the whole BatchGetOrder under
 * "batch_order". It shows the pickup point, the status, the charges and one row per drop point;
 * a row opens BatchSingleTaskDetails with that drop point under "batch_task_order".
 */
class BatchSingleOrderDetails : AppCompatActivity() {
    /**
     * Assigned in onCreate before anything else reads it; being lateinit, any read before that
     * throws.
     */
    private lateinit var activitySingleBatchDetailsBinding: ActivitySingleBatchDetailsBinding
    private var appPreferences: AppPreferences? = null
    /**
     * Holds the order read from the intent; GetOrderDetails takes it as a parameter of the same
     * name, so inside that method the parameter is the one used.
     */
    var batchOrders: BatchGetOrder? = null
    /**
     * Elapsed-realtime milliseconds of the last accepted tap; it starts at 0, so the first tap
     * passes once the device has been up for more than a second.
     */
    private var mLastClickTime: Long = 0

    /**
     * Returns true, without touching the timestamp, when less than 1000 ms have passed since the
     * last accepted tap. Otherwise it records now and returns false. Example: accepted at 5000, a
     * tap at 5600 gives 600 < 1000 and is ignored, and a tap at 6100 gives 1100 and is accepted,
     * moving the mark to 6100. Ignored taps never extend the window.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Finishes the screen; the toolbar back button calls this same method, so both exits run
        // the transition below.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws, so this line has to stay above the inflate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySingleBatchDetailsBinding = ActivitySingleBatchDetailsBinding.inflate(layoutInflater)
        setContentView(activitySingleBatchDetailsBinding.root)

        // Runs on every onCreate, so a recreated activity, for example after rotation, logs the
        // event again.
        FirebaseAnalytics.getInstance(this@BatchSingleOrderDetails).logEvent("ORDER_STATUS_LIVE", null)
        val logger: AppEventsLogger = AppEventsLogger.newLogger(this)
        logger.logEvent("fb_mobile_order_status")

        activitySingleBatchDetailsBinding.toolbarTitle.text = "Batch Order Details"
        activitySingleBatchDetailsBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        appPreferences = AppPreferences(this@BatchSingleOrderDetails)

        // A hard cast, so a missing or wrongly typed extra throws here and the screen never opens.
        batchOrders = intent.getSerializableExtra("batch_order") as BatchGetOrder

        // The hard cast above has already thrown on a null or wrong extra, so the !! here cannot
        // fail.
        GetOrderDetails(batchOrders!!)
    }

    /**
     * Only writes to views and never reads them back. A null field leaves the layout's own text in
     * place, and a view not hidden here keeps the visibility the layout gives it.
     */
    private fun GetOrderDetails(batchOrders: BatchGetOrder) {
        if (batchOrders.batchOrderString != null && batchOrders.batchOrderString != "") {
            activitySingleBatchDetailsBinding.orderId.text = "" + batchOrders.batchOrderString
        }
        if (batchOrders.date != null && batchOrders.time != null) {
            // Both parts are needed; they are joined with a single space, as in date "12-05" and
            // time "10:30" giving "12-05 10:30".
            activitySingleBatchDetailsBinding.bookingDateTime.text = batchOrders.date + " " + batchOrders.time
        }
        // A batch order has no preparation time and the list carries no delivery partner contact.
        activitySingleBatchDetailsBinding.timerLayout.visibility = View.GONE
        activitySingleBatchDetailsBinding.callLayout.visibility = View.GONE
        activitySingleBatchDetailsBinding.fab.visibility = View.GONE

        if (batchOrders.pickupLocationName != null && batchOrders.pickupLocationName != "") {
            // capitalize upper-cases only the first character and leaves the rest as it is, so
            // "central market" becomes "Central market".
            activitySingleBatchDetailsBinding.shopName.text = "" + batchOrders.pickupLocationName!!.capitalize()
        }
        if (batchOrders.pickupLocationAddress != null && batchOrders.pickupLocationAddress != "") {
            activitySingleBatchDetailsBinding.shopAddress.text = "" + batchOrders.pickupLocationAddress!!.capitalize()
        }

        // The statuses are the ones the batch order list names: 0 Cancelled, 1 On Hold, 2
        // Accepted, 3 Delivery partner assigned, 4 Pickup Shop Reached, 5 Pickup, 6 Delivered. A
        // null status leaves the steps as the layout draws them.
        if (batchOrders.status != null) {
            val status = batchOrders.status!!
            // Status 0 shows the cancelled row, and because 0 fails every ">= 1" test below, all
            // six steps are drawn grey.
            if (status == 0) {
                activitySingleBatchDetailsBinding.cancelledLayout.visibility = View.VISIBLE
                activitySingleBatchDetailsBinding.orderCancelled.setImageResource(R.drawable.ic_success_1)
                activitySingleBatchDetailsBinding.cancelledText.setTextColor(resources.getColor(R.color.colorPrimary))
            } else {
                activitySingleBatchDetailsBinding.cancelledLayout.visibility = View.GONE
            }
            // Each step is reached once the status is at least its own number. Example: status 4
            // ticks placed, accepted, partner assigned and shop reached, while on the way and
            // delivered stay grey. Any value above 6 ticks all six.
            setStatusStep(activitySingleBatchDetailsBinding.orderPlaced, activitySingleBatchDetailsBinding.placedText, status >= 1)
            setStatusStep(activitySingleBatchDetailsBinding.orderAccepted, activitySingleBatchDetailsBinding.acceptedText, status >= 2)
            setStatusStep(activitySingleBatchDetailsBinding.orderDispatcher, activitySingleBatchDetailsBinding.dispatcherText, status >= 3)
            setStatusStep(activitySingleBatchDetailsBinding.shopReachedImg, activitySingleBatchDetailsBinding.shopReachedTxt, status >= 4)
            setStatusStep(activitySingleBatchDetailsBinding.orderOntheway, activitySingleBatchDetailsBinding.onthewayText, status >= 5)
            setStatusStep(activitySingleBatchDetailsBinding.orderDelivered, activitySingleBatchDetailsBinding.deliveredText, status >= 6)
        }

        // One row per drop point of the batch.
        if (batchOrders.orders != null && batchOrders.orders!!.isNotEmpty()) {
            // taskList is the section around the list and taskOrderList the RecyclerView inside
            // it; an empty or null list hides the whole section.
            activitySingleBatchDetailsBinding.taskList.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.taskOrderList.layoutManager =
                LinearLayoutManager(this@BatchSingleOrderDetails, RecyclerView.VERTICAL, false)
            activitySingleBatchDetailsBinding.taskOrderList.adapter =
                BatchTaskAdapter(this@BatchSingleOrderDetails, batchOrders.orders!!, batchOrders)
            activitySingleBatchDetailsBinding.taskOrderList.isNestedScrollingEnabled = false
            ApiUtils.loadAnimation(activitySingleBatchDetailsBinding.taskOrderList)
        } else {
            activitySingleBatchDetailsBinding.taskList.visibility = View.GONE
        }

        // The general instruction section is always hidden; only the delivery instructions row
        // below depends on the data.
        activitySingleBatchDetailsBinding.instructionLayout.visibility = View.GONE
        if (batchOrders.deliveryInstructions != null && batchOrders.deliveryInstructions != "") {
            activitySingleBatchDetailsBinding.deliveryInstructionsLayout.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.deliveryInstructions.setText("" + batchOrders.deliveryInstructions)
        } else {
            activitySingleBatchDetailsBinding.deliveryInstructionsLayout.visibility = View.GONE
        }
        // Any non-null value shows the checkbox row, but only "1" and "0" set its state and text.
        // Any other value leaves both as the layout has them.
        if (batchOrders.noContactDelivery != null) {
            activitySingleBatchDetailsBinding.checkbox.visibility = View.VISIBLE
            if (batchOrders.noContactDelivery == "1") {
                activitySingleBatchDetailsBinding.optCheckbox.isChecked = true
                activitySingleBatchDetailsBinding.optText.text = "Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
            } else if (batchOrders.noContactDelivery == "0") {
                activitySingleBatchDetailsBinding.optCheckbox.isChecked = false
                activitySingleBatchDetailsBinding.optText.text = "Our delivery partner will call to confirm.Please ensure that your address has all the required details"
            }
        } else {
            activitySingleBatchDetailsBinding.checkbox.visibility = View.GONE
        }

        // A batch order carries no products, packing, tax or coupon; a charge row is shown only
        // when its amount is non-null and non-zero.
        activitySingleBatchDetailsBinding.subTotalLayout1.visibility = View.GONE
        activitySingleBatchDetailsBinding.packingLayout.visibility = View.GONE
        activitySingleBatchDetailsBinding.taxLayout.visibility = View.GONE
        activitySingleBatchDetailsBinding.couponLayout.visibility = View.GONE
        // Float amounts print through Kotlin's float to string, so a charge of 25f shows as
        // "25.0".
        if (batchOrders.deliveryCharge != null && batchOrders.deliveryCharge != 0f) {
            activitySingleBatchDetailsBinding.deliveryLayout.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.delivery.text = "" + batchOrders.deliveryCharge
        } else {
            activitySingleBatchDetailsBinding.deliveryLayout.visibility = View.GONE
        }
        // The tip is a string. "0" or "0.00" parses to 0f and is hidden, while text that does not
        // parse gives null, which is not 0f, so it is shown as it stands.
        if (batchOrders.deliveryTip != null && batchOrders.deliveryTip != "" && batchOrders.deliveryTip!!.toFloatOrNull() != 0f) {
            activitySingleBatchDetailsBinding.deliveryTipsLayout.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.deliveryTips.text = "" + batchOrders.deliveryTip
        } else {
            activitySingleBatchDetailsBinding.deliveryTipsLayout.visibility = View.GONE
        }
        if (batchOrders.peakCharges != null && batchOrders.peakCharges != 0f) {
            activitySingleBatchDetailsBinding.peakLayout.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.peakCharge.text = "" + batchOrders.peakCharges
        } else {
            activitySingleBatchDetailsBinding.peakLayout.visibility = View.GONE
        }
        if (batchOrders.walletAmount != null && batchOrders.walletAmount != 0f) {
            activitySingleBatchDetailsBinding.walletLayout.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.wallet.text = "" + batchOrders.walletAmount
        } else {
            activitySingleBatchDetailsBinding.walletLayout.visibility = View.GONE
        }
        // A null total leaves the layout's default text in the total field.
        if (batchOrders.totalAmount != null) {
            activitySingleBatchDetailsBinding.totalAmount.text = "" + batchOrders.totalAmount
        }
        // As in the batch order list, only the code "1" has a label.
        if (batchOrders.paymentMethod == "1") {
            activitySingleBatchDetailsBinding.modePaymentLayout.visibility = View.VISIBLE
            activitySingleBatchDetailsBinding.paymentMode.text = "Cash On Delivery"
        } else {
            activitySingleBatchDetailsBinding.modePaymentLayout.visibility = View.GONE
        }
        // Cancelling and paying are never offered on this screen, whatever the status is.
        activitySingleBatchDetailsBinding.cancelOrderLayout.visibility = View.GONE
        activitySingleBatchDetailsBinding.payNowButton.visibility = View.GONE
    }

    /**
     * A reached step gets the placed tick and the primary colour, a step still ahead the grey
     * colour, as BatchSingleTaskDetails draws its steps.
     */
    private fun setStatusStep(image: ImageView, text: TextView, reached: Boolean) {
        // The reached state uses ic_placed with the primary colour, and a step still ahead uses
        // ic_status_out_for_delivery with grey.
        if (reached) {
            image.setImageResource(R.drawable.ic_placed)
            text.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            image.setImageResource(R.drawable.ic_status_out_for_delivery)
            text.setTextColor(resources.getColor(R.color.grey_color))
        }
    }

    /**
     * One row per drop point; View opens the drop point on the map.
     */
    inner class BatchTaskAdapter(
        val cont: Context,
        val mData: List<Orders>,
        val batchOrder: BatchGetOrder
    ) : RecyclerView.Adapter<BatchTaskAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflates against the parent for its layout params but does not attach, leaving
            // attachment to the RecyclerView.
            return ViewHolder(ItemGetBatchTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val task = mData[position]
            // Positions count from 0 but labels from 1, so the first row reads "Drop Address - 1".
            holder.binding.titleTemplate1.text = "Drop Address - ${position + 1}"
            if (task.deliveryLocationName != null && task.deliveryLocationName != "")
                holder.binding.addressName.text = "${task.deliveryLocationName}"
            if (task.deliveryLocationAddress != null && task.deliveryLocationAddress != "")
                holder.binding.fullAddress.text = "${task.deliveryLocationAddress}"
            if (task.deliveryLocationMobileNumber != null && task.deliveryLocationMobileNumber != "") {
                holder.binding.mobileNumber.visibility = View.VISIBLE
                holder.binding.mobileNumber.text = "Phone no: ${task.deliveryLocationMobileNumber}"
            } else {
                holder.binding.mobileNumber.visibility = View.GONE
            }
            if (task.item != null && task.item != "") {
                holder.binding.items.visibility = View.VISIBLE
                holder.binding.items.text = "${task.item}"
            } else {
                holder.binding.items.visibility = View.GONE
            }
            // The guard is the activity's own isOpenRecently, so one timestamp covers every row
            // and a second tap within a second on any row is dropped.
            holder.binding.editButton.setOnClickListener {
                if (isOpenRecently()) {
                    return@setOnClickListener
                }
                // Both extras must be Serializable; the drop point goes under "batch_task_order"
                // and the full batch under "batch_order".
                cont.startActivity(
                    Intent(cont, BatchSingleTaskDetails::class.java)
                        .putExtra("batch_task_order", task as Serializable)
                        .putExtra("batch_order", batchOrder as Serializable)
                )
                // Because this is an inner class, the call goes to the outer activity, which is
                // what applies the slide transition to the screen just started.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        override fun getItemCount() = mData.size

        inner class ViewHolder(val binding: ItemGetBatchTaskBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
