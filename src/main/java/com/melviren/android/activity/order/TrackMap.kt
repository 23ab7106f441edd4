package com.melviren.android.activity.order

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melviren.android.R
import com.melviren.android.activity.ui.AppMapView
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.database.DatabaseHandler
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.orderstatus.CancelOrderInput
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {

    lateinit var activitySingleOrderDetailsBinding : ActivitySingleOrderDetailsBinding
    var mMap : GoogleMap? = null
    var mMapView : AppMapView? = null

    private var driverMarker : MarkerOptions? = null
    private var userMarker: MarkerOptions? = null
    private var DriverMaker: Marker? = null
    private var UserMarker: Marker? = null

    private var branchMarker : MarkerOptions? = null
    private var BranchMarker: Marker? = null
    private var mHandler: Handler? = Handler()
    private var appPreferences: AppPreferences? = null

    private var orderIdText : Int? = null
    private var orderStringText: String? = ""
    private var deliveryPerson: String? = ""
    private var deliveryMobile: String? = null
    private var branchMobile: String? = null

    private var databaseHandler: DatabaseHandler? = null
    private var cTimer: CountDownTimer? = null
    private var cTimer1: CountDownTimer? = null

    var delivery_longitude : String? = null
    var delivery_latitude : String? = null
    private var branchId : String? = null
    private var deliveryId : String? = null

    private var overallTotalAmount: Float? = 0.0f
    private var mLastClickTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
        if(mMapView != null)
        {
            mMapView!!.onDestroy()
        }
        if(mHandler != null)
        {
            // Removing mRunnable stops the 10-second self re-posting once the activity is gone.
            mHandler!!.removeCallbacks(mRunnable)
        }

        // A running countdown would otherwise keep touching the binding after destroy.
        cTimer?.cancel()  //cancel the countdown timer
    }

    /**
     * Re-posts itself every 10 seconds for as long as the handler holds it; onDestroy removes the
     * callback so polling stops with the activity.
     */
    private val mRunnable: Runnable = Runnable {
        // Tracking is fetched only once an order id is known, but the next poll is scheduled
        // either way.
        if(orderIdText != null && orderIdText != 0)
        {
            getOrderTracking(orderIdText)
        }
        mHandler!!.postDelayed(mRunnable, 10000)  //call the api every 10 sec
    }

    //initialize the countdown timer
    fun difftime(start_time: String, end_time: String, cancel_time: Int): Int {
        var sec: Int = -1
        Log.e("======= start_time", " :: $start_time")
        Log.e("======= end_time", " :: $end_time")

        try {
            val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val date1 = format.parse(start_time)
            val date2 = format.parse(end_time)
            val differenceInMilliSeconds = date2!!.time - date1!!.time
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMilliSeconds)
            // toHours truncates, so any gap under one hour gives 0 here, and the check below is
            // what actually gates the timer.
            if (differenceInHours <= 24) {
                if (differenceInHours == 0L) {
                    val min = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSeconds)
                    // Reached only when the gap is under one minute, so sec is 0..59, or negative
                    // when end_time is before start_time. The timer runs for the rest of
                    // cancel_time, e.g. cancel_time 60 and sec 15 gives 45000 ms.
                    if (TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSeconds) == 0L) {
                        sec = TimeUnit.MILLISECONDS.toSeconds(differenceInMilliSeconds).toInt()
                        Log.e("======= sec", " :: $sec")

                        // A previous timer is cancelled first so that two timers never drive the
                        // same timer text and cancel layout.
                        if(cTimer != null)
                        {
                            cTimer?.cancel()
                        }
                        cTimer = object : CountDownTimer(
                            ((cancel_time) - sec) * 1000L,
                            1000
                        ) {
                            // Each tick keeps the timer and the cancel layout shown and writes the
                            // whole seconds left, e.g. 44999 ms shows "44 sec".
                            override fun onTick(millisUntilFinished: Long) {

                                activitySingleOrderDetailsBinding.timer.visibility = View.VISIBLE
                                activitySingleOrderDetailsBinding.timer.text =
                                    (((millisUntilFinished / 1000).toString()) + ( " sec"))
                                activitySingleOrderDetailsBinding.cancelOrderLayout.visibility = View.VISIBLE
                            }

                            // When the window closes, the cancel layout is hidden together with
                            // the timer, so cancelling is offered only while time is left.
                            override fun onFinish() {
                                activitySingleOrderDetailsBinding.timer.visibility = View.GONE
                                activitySingleOrderDetailsBinding.cancelOrderLayout.visibility = View.GONE
                            }
                        }
                        cTimer?.start()
                    }
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns -1 when the dates fail to parse or the gap is a minute or more; in those cases
        // no timer is started.
        return sec
    }


    //cancel order
    fun cancelOrderStatusUpdate(order_id: String?, status: String?, comment: String) {
        val input = CancelOrderInput()
        input.userId = appPreferences!!.getInt("USERID").toString()
        input.orderid = order_id!!.toString()
        input.orderStatus = status!!.toString()
        input.comment = comment.toString()
        val call = ApiUtils.apiService(context = this).cancelOrderStatusUpdate(
            appPreferences!!.getStr("USERTOKEN")
                .toString(), input
        )
        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: retrofit2.Response<StatusMessage>
            ) {
                // A missing header becomes an empty string, so the stored token is only replaced
                // when the server sends a non-empty one.
                val authorization: String = response.headers()["authorization"] ?: ""
                if (authorization != null && authorization != "") {
                    // The stored USERTOKEN is replaced with the token from the response header, so
                    // the next request sends the newest one.
                    appPreferences!!.setStr("USERTOKEN", authorization.toString())
                }
                // On success the user is taken to the profile screen and this screen is finished,
                // so back does not return to a cancelled order.
                if (response.isSuccessful) {
                    startActivity(Intent(this@TrackMap, UserProfileActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                } else {
                    try {
                        // An error body that is missing or not JSON, or that has no "message" key,
                        // throws and falls into the generic toast below.
                        val jsonError = response.errorBody()!!.string()
                        val jsonObject = JSONObject(jsonError)
                        // An empty message shows no toast at all.
                        if (jsonObject.getString("message")
                                .toString() != ""
                        ) {
                            showCustomToast(
                                Toast(this@TrackMap),
                                jsonObject.getString("message").toString(),
                                this@TrackMap
                            )
                        }
                    } catch (e: Exception) {
                        showCustomToast(
                            Toast(this@TrackMap),
                            "Please Try Again Later",
                            this@TrackMap
                        )
                    }
                }
            }

            // Network failures are ignored silently; the user sees nothing.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {}
        })
    }


    //update received order status
    fun RecievedOrderStatusUpdate(order_id : String?, status : String?)
    {
        val input = CancelOrderInput()
        input.userId = appPreferences!!.getInt("USERID").toString()
        input.orderid = order_id!!.toString()
        input.orderStatus = status!!.toString()

        val call = ApiUtils.apiService(context = this).receivedOrderStatusUpdate(
            appPreferences!!.getStr("USERTOKEN")
                .toString(), input
        )

        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: retrofit2.Response<StatusMessage>
            ) {

                // Same token refresh rule as in cancelOrderStatusUpdate: only a non-empty header
                // replaces the stored token.
                val authorization: String = response.headers()["authorization"] ?: ""
                if (authorization != null && authorization != "") {
                    appPreferences!!.setStr("USERTOKEN", authorization.toString())
                }
                if (response.isSuccessful) {
                    startActivity( Intent(this@TrackMap, UserProfileActivity::class.java))
                    finish()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }  else {
                    try {
                        // Error handling matches cancelOrderStatusUpdate: the server message when
                        // present, otherwise the generic toast.
                        val jsonError = response.errorBody()!!.string()
                        val jsonObject = JSONObject(jsonError)
                        if (jsonObject.getString("message")
                                .toString() != ""
                        ) {
                            showCustomToast(
                                Toast(this@TrackMap),
                                jsonObject.getString("message").toString(),
                                this@TrackMap
                            )
                        }
                    } catch (e: Exception) {
                        showCustomToast(
                            Toast(this@TrackMap),
                            "Please Try Again Later",
                            this@TrackMap
                        )
                    }
                }
            }
            // Network failures are ignored silently here as well.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {}
        })
    }


    //minutes between the two times when they are less than an hour apart, otherwise -1
    fun difftime1(start_time: String, end_time: String): Int {
        var min = -1
        var sec: Int = -1
        Log.e("======= start_time", " :: " + start_time.toString())
        Log.e("======= end_time", " :: " + end_time.toString())

        try {
            val format = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
            val date1 = format.parse(start_time)
            val date2 = format.parse(end_time)
            val differenceInMilliSeconds = date2!!.time - date1!!.time
            val differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMilliSeconds)
            // toHours truncates, so any gap under 60 minutes passes, e.g. 59 min 59 s gives min
            // 59. A negative gap of under an hour passes too and gives a negative or zero min.
            if (differenceInHours == 0L) {
                min = TimeUnit.MILLISECONDS.toMinutes(differenceInMilliSeconds).toInt()
                sec = TimeUnit.MILLISECONDS.toSeconds(differenceInMilliSeconds).toInt()
            }
            Log.e("======= min", " :: $min")
            Log.e("======= sec", " :: $sec")
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return min
    }



    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(
                R.id.custom_toast_layout_id
            )
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        // The toast sits 250 px above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish is called after super so that the slide transition is applied as this screen
        // closes.
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

}
