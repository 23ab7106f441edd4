package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {


    private var orderProductDatabase: OrderProductAddonsDatabase? = null
    private var appPreferences: AppPreferences? = null
    private var overallTotalAmount: Float? = 0.0F

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Each call builds a new SimpleDateFormat, which avoids sharing that non-thread-safe formatter
     * across threads. Both functions use the device's default time zone.
     */
    companion object {
        /**
         * Formats today's date, for example "05-03-2024" for 5 March.
         */
        fun getCurrentDateStamp(): String {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            val currentDateStamp = sdf.format(Date())
            return currentDateStamp
        }

        /**
         * Gives a 24-hour clock time, for example "14:07:09".
         */
        fun getCurrentTimeStamp(): String {
            val sdfTime = SimpleDateFormat("HH:mm:ss")
            return sdfTime.format(Date())

        }
    }

    /**
     * Reports a failed payment for the stored order, sending status 0 and an empty payment id,
     * then offers a retry or a return to home. appPreferences and the order keys must already be
     * set or the non-null assertions throw.
     */
    fun paymentFailedUpdate(failure_message: String) {
        val service = ApiUtils.apiService(this)
        val payment_status = PaymentStatusInput()
        payment_status.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        payment_status.userId = appPreferences!!.getInt("USERID")!!
        payment_status.status = 0
        payment_status.failedMsg = failure_message
        payment_status.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        payment_status.razorPayId=""

        val call1 = service.paymentStatusUpdate(appPreferences!!.getStr("USERTOKEN").toString(), payment_status)
        call1!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {

                // A non-empty "authorization" header replaces the stored user token. This runs
                // before the success check, so a token is kept even from an error response.
                var headerToken = response.headers().get("authorization")
                if (headerToken != null && headerToken != "") {
                    appPreferences!!.setStr("USERTOKEN", headerToken.toString())
                }

                // The failure dialog only opens once the server has accepted the failed-status
                // update. A non-success response or a network failure leaves the user on this
                // screen with no message.
                if (response.isSuccessful) {

                    val dialog = Dialog(this@PreOrderPaymentSelection)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val payment_success = dialog.findViewById<RelativeLayout>(R.id.payment_success)
                    val payment_error = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                    val retryButton = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
                    val failure_message_id = dialog.findViewById<AppCompatTextView>(R.id.failure_message)
                    payment_success.visibility = View.GONE
                    payment_error.visibility = View.VISIBLE
                    failure_message_id.text = resources.getString(R.string.order_failure)
                     retryButton.text="Try Again"

                    retryButton.setOnClickListener {
                        if (dialog.isShowing) dialog.dismiss()
                        // The string comparisons here never fail: Int.toString() never yields null
                        // or "", so the retry always reaches the payment page.
                        if (appPreferences!!.getInt("App_ORDER_STRING").toString() != null && appPreferences!!.getInt("App_ORDER_STRING").toString() != "") {
                            // overallTotalAmount.toString() gives "null" rather than null when the
                            // amount is unset, so it is never empty and the check always passes.
                            if (overallTotalAmount.toString() != null && overallTotalAmount.toString() != "") {
                                // The URL is the configured payment server prefix followed by the
                                // order value and "&amount=". For example, order 57 and amount
                                // 249.5 append "57&amount=249.5".
                                val url: String = getString(R.string.payment_server_url) + appPreferences!!.getInt("App_ORDER_STRING") + "&amount=" + overallTotalAmount
                                val openPaymentGateway = Intent(this@PreOrderPaymentSelection, PaymentWebview::class.java)
                                openPaymentGateway.putExtra("openURL", url)
                                openPaymentGateway.putExtra("title", getString(R.string.app_name))
                                openPaymentGateway.putExtra("FromActivity", 1)
                                startActivity(openPaymentGateway)
                                finish()
                            } else {
                                Toast.makeText(this@PreOrderPaymentSelection, "Amount missing", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@PreOrderPaymentSelection, "Order id missing", Toast.LENGTH_SHORT).show()

                        }
                    }

                    val button2 = dialog.findViewById<AppCompatTextView>(R.id.buttonCOD).apply {
                        text = "Close"
                    }
                    dialog.findViewById<AppCompatTextView>(R.id.backHome).visibility = View.GONE

                    // Closing abandons the order. It clears the local cart table and resets every
                    // checkout preference so the next order starts empty, then goes home.
                    button2.setOnClickListener {
                        orderProductDatabase!!.deleteAll()
                        if (dialog.isShowing) dialog.dismiss()
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0F)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        // "Image_Upload" is cleared a second time here, which is harmless since it
                        // is already empty.
                        appPreferences!!.setStr("Image_Upload", "")

                        this@PreOrderPaymentSelection.startActivity(Intent(this@PreOrderPaymentSelection, HomeMainScreen::class.java))
                        finish()
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }

                    // The response can arrive after the activity has finished, and showing a
                    // dialog on a dead window throws BadTokenException. Each exception is caught
                    // and only printed, so the callback never crashes the app.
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

            }

            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {

            }
        })


    }


    /**
     * Single-choice list of time slots. The chosen text is stored under "Time_Slot".
     * selectedPosition -1 means nothing is checked yet.
     */
    inner class TimeAdapter(private val mContext: Context, arrayList: ArrayList<String>) : RecyclerView.Adapter<TimeAdapter.MyViewHolder>() {
        private val societyDetails: ArrayList<String> = arrayList


        var appPreferences: AppPreferences? = null
        var context: Context = mContext
        private var selectedPosition = -1


        inner class MyViewHolder internal constructor(row: View) : RecyclerView.ViewHolder(row) {
            val station_name: AppCompatTextView = row.findViewById(R.id.variation_name)
            val button: RadioButton = row.findViewById(R.id.button)
            val variation_amount: AppCompatTextView = row.findViewById(R.id.variation_amount)
            val layout : RelativeLayout = row.findViewById(R.id.layout)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)

        }

        /**
         * position is captured in the click listener, which is why the lint check is suppressed.
         * This stays correct only because the list is never changed after the adapter is created.
         */
        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
            // A new AppPreferences is created on every bind so that the click handler always has
            // one to use.
            appPreferences = AppPreferences(mContext)
            holder.station_name.text = societyDetails[position]

            holder.variation_amount.visibility=View.GONE
            // Recycled rows must reset their check state, otherwise a reused view would show an
            // old selection.
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true
                appPreferences!!.setStr("Time_Slot",societyDetails[position])
                // A full refresh is needed to uncheck the previously selected row. Only the
                // clicked row is touched directly.
                notifyDataSetChanged()
            }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }


    /**
     * Works the same way as TimeAdapter but stores the chosen date under "Date_Slot". It also
     * reuses the item_date_list row layout.
     */
    inner class DateAdapter(private val mContext: Context, arrayList: ArrayList<String>) : RecyclerView.Adapter<DateAdapter.MyViewHolder>() {
        private val societyDetails: ArrayList<String> = arrayList


        var appPreferences: AppPreferences? = null
        var context: Context = mContext
        private var selectedPosition = -1


        inner class MyViewHolder internal constructor(row: View) : RecyclerView.ViewHolder(row) {
            val station_name: AppCompatTextView = row.findViewById(R.id.variation_name)
            val button: RadioButton = row.findViewById(R.id.button)
            val variation_amount: AppCompatTextView = row.findViewById(R.id.variation_amount)
            val layout : RelativeLayout = row.findViewById(R.id.layout)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_date_list, parent, false)
            return MyViewHolder(view)

        }

        override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {

            appPreferences = AppPreferences(mContext)
            holder.station_name.text = societyDetails[position]

            holder.variation_amount.visibility=View.GONE
            holder.button.isChecked = position == selectedPosition

            holder.layout.setOnClickListener {
                selectedPosition = position
                holder.button.isChecked = true

                appPreferences!!.setStr("Date_Slot",societyDetails[position])
                notifyDataSetChanged()
            }

        }

        override fun getItemCount(): Int {
            return societyDetails.size
        }
    }
}
