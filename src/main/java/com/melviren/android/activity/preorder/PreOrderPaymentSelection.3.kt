package com.melviren.android.activity.preorder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.databinding.ActivityPreorderPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetSinglePreOrder
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.placeorder.Products
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import java.text.ParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Pre-order checkout screen: delivery date/time slot pickers and payment method dispatch.
class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    var appPreferences: AppPreferences? = null

    lateinit var activityPreorderPaymentSelectionLayoutBinding: ActivityPreorderPaymentSelectionLayoutBinding

    private var bundle: Bundle? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    private fun getDateSlot() {
        // Builds a non-cancelable slot picker; it closes only through OK with a stored date,
        // Cancel, or a failed or empty response.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_date_slot)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val station_recyclerview = dialog.findViewById(R.id.station_recyclerview) as RecyclerView
        val cancel_button = dialog.findViewById(R.id.cancel_button) as AppCompatTextView
        val ok_button = dialog.findViewById(R.id.ok_button) as AppCompatTextView

        station_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val getNearByInput = GetNearByInput()
        // Throws if "PRE_ORDER" is missing or not a decimal integer, before any request is made or
        // the dialog is shown.
        getNearByInput.preOrderId = appPreferences!!.getStr("PRE_ORDER")!!.toInt()
        val callCategoryTime: Call<GetSinglePreOrder> =
            ApiUtils.apiService(this).getSinglePreorder("${appPreferences!!.getStr("USERTOKEN")}", getNearByInput)!!
        callCategoryTime.enqueue(object : Callback<GetSinglePreOrder> {

            override fun onResponse(call: Call<GetSinglePreOrder>, response: Response<GetSinglePreOrder>) {

                // The server may return a refreshed token in the "authorization" header on any
                // response, including failures; storing it here keeps the next call authenticated.
                // An empty header is ignored so a valid stored token is not overwritten.
                response.headers().get("authorization")?.let { token ->
                    if (token != null && token != "") appPreferences!!.setStr("USERTOKEN", token)
                }

                if (response.isSuccessful) {
                    val dateList: ArrayList<String> = ArrayList()
                    // A successful response with a null body, category or date list throws here
                    // instead of reaching the "no slot" toast.
                    val deliveryDates = response.body()!!.getPickCategory!!.delivery_date!!
                    for (i in 0..(deliveryDates.size - 1)) {
                        try {
                            dateList.add("${deliveryDates[i].date}")

                        } catch (e: ParseException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // An empty list closes the dialog right away, so the user never sees a blank
                    // picker.
                    if (dateList.isNotEmpty()) {
                        val dateAdapter: DateAdapter = DateAdapter(
                            this@PreOrderPaymentSelection,
                            dateList
                        )
                        station_recyclerview.adapter = dateAdapter
                        station_recyclerview.isNestedScrollingEnabled = false
                        station_recyclerview.let { ApiUtils.loadAnimation(it) }
                    } else {
                        // The request may finish after the dialog was dismissed via Cancel, so
                        // dismissal is guarded by isShowing.
                        if (dialog.isShowing) dialog.dismiss()
                        Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery date slot available", this@PreOrderPaymentSelection)
                    }
                } else {
                    if (dialog.isShowing) dialog.dismiss()
                    Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery date slot available", this@PreOrderPaymentSelection)
                }
            }

            override fun onFailure(call: Call<GetSinglePreOrder>, t: Throwable) {
                Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery date slot available", this@PreOrderPaymentSelection)
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        ok_button.setOnClickListener {
            // The selection is read from preferences, not from the adapter, so it relies on the
            // date adapter writing "Date_Slot" when a row is tapped. A value saved by an earlier
            // visit also passes this check.
            if (appPreferences!!.getStr("Date_Slot") != null && appPreferences!!.getStr("Date_Slot") != "") {
                if (dialog.isShowing) dialog.dismiss()
                activityPreorderPaymentSelectionLayoutBinding.date.text = appPreferences!!.getStr("Date_Slot")
            } else {
                Toast(this).showCustomToast("Please choose any one date field", this@PreOrderPaymentSelection)
            }
        }
        cancel_button.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
        // show() can fail if the activity is finishing or its window token is gone; the error is
        // printed and the screen stays as it was.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors the date picker on the same layout and the same pre-order request, but lists
     * delivery_time entries instead of delivery_date.
     */
    private fun getTimeSlot() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_date_slot)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val station_recyclerview = dialog.findViewById(R.id.station_recyclerview) as RecyclerView
        val cancel_button = dialog.findViewById(R.id.cancel_button) as AppCompatTextView
        val ok_button = dialog.findViewById(R.id.ok_button) as AppCompatTextView
        station_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val getNearByInput = GetNearByInput()
        getNearByInput.preOrderId = appPreferences!!.getStr("PRE_ORDER")!!.toInt()
        val callCategoryTime: Call<GetSinglePreOrder> =
            ApiUtils.apiService(this).getSinglePreorder("${appPreferences!!.getStr("USERTOKEN")}", getNearByInput)!!
        callCategoryTime.enqueue(object : Callback<GetSinglePreOrder> {

            override fun onResponse(call: Call<GetSinglePreOrder>, response: Response<GetSinglePreOrder>) {

                response.headers().get("authorization")?.let { token ->
                    if (token != null && token != "") appPreferences!!.setStr("USERTOKEN", token)
                }

                if (response.isSuccessful) {
                    val timeList: ArrayList<String> = ArrayList()
                    // A null body, category or time list on a successful response throws here
                    // rather than falling back to the "no slot" toast.
                    val deliveryTimes = response.body()!!.getPickCategory!!.delivery_time!!
                    for (i in 0..(deliveryTimes.size - 1)) {
                        try {
                            // Each row is shown as "start - end", for example a start of 10:00 and
                            // an end of 12:00 gives "10:00 - 12:00".
                            timeList.add("${deliveryTimes[i].start_time} - ${deliveryTimes[i].end_time}")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (timeList.isNotEmpty()) {
                        val timeAdapter: TimeAdapter = TimeAdapter(
                            this@PreOrderPaymentSelection,
                            timeList
                        )
                        station_recyclerview.adapter = timeAdapter
                        station_recyclerview.isNestedScrollingEnabled = false
                        station_recyclerview.let { ApiUtils.loadAnimation(it) }
                    } else {
                        if (dialog.isShowing) dialog.dismiss()
                        Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery time slot available", this@PreOrderPaymentSelection)
                    }
                } else {
                    if (dialog.isShowing) dialog.dismiss()
                    Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery time slot available", this@PreOrderPaymentSelection)
                }
            }

            override fun onFailure(call: Call<GetSinglePreOrder>, t: Throwable) {
                Toast(this@PreOrderPaymentSelection).showCustomToast("No delivery time slot available", this@PreOrderPaymentSelection)
                if (dialog.isShowing) dialog.dismiss()
            }
        })
        ok_button.setOnClickListener {
            // Same contract as the date picker: the time adapter is expected to write "Time_Slot"
            // on tap, and any stale non-empty value is accepted.
            if (appPreferences!!.getStr("Time_Slot") != null && appPreferences!!.getStr("Time_Slot") != "") {
                if (dialog.isShowing) dialog.dismiss()
                activityPreorderPaymentSelectionLayoutBinding.time.text = appPreferences!!.getStr("Time_Slot")
            } else {
                Toast(this).showCustomToast("Please choose any one Time field", this@PreOrderPaymentSelection)
            }
        }
        cancel_button.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only "RazorPay" starts a payment; every other known option just shows "Coming Soon", and an
     * unknown value asks the user to pick one.
     */
    internal fun startUploadProcess(
        payment_option: String?,
        placeorderitems: ArrayList<Products>
    ) {
        // A null payment option throws here, before the when, so the "Select option" branch never
        // sees null.
        Log.e("Payment", payment_option!!)
        when (payment_option) {
            "Stripe" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "UPI" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "PayU" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "Paytm" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            "RazorPay" -> {
                // bundle and mFirebaseAnalytics must both be set before a RazorPay selection,
                // otherwise these calls throw.
                bundle!!.putString("payment_type", resources.getString(R.string.online_payment))
                // The analytics event is logged before the payment flow starts, so it is recorded
                // even when payment is later cancelled or fails.
                mFirebaseAnalytics!!.logEvent("add_payment_info", bundle)
                OnlinePaymentDetails(payment_option, placeorderitems)
            }
            "Open Money" -> Toast(this).showCustomToast("Coming Soon", this@PreOrderPaymentSelection)
            else -> Toast(this).showCustomToast("Select option", this@PreOrderPaymentSelection)
        }
    }
}
