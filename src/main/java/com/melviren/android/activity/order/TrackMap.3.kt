package com.melviren.android.activity.order

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.melviren.android.R
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.ActiveOrder
import com.melviren.android.model.StatusMessage
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackMap : AppCompatActivity(),
    PaymentResultWithDataListener {

    private var orderIdText: Int?=null

    private var appPreferences: AppPreferences? = null
    private var mLastClickTime: Long = 0

    private fun GetReceivedOrderDetails() {

        // The request is only made for sessions flagged as a new login; otherwise nothing is
        // fetched.
        if (appPreferences!!.getBool("New_AppLogin")) {

            try {

                val apiService: APIService = ApiUtils.apiService(this)
                apiService.getActiveReceviedDetails(appPreferences!!.getStr("USERTOKEN").toString())
                    .enqueue(object : Callback<StatusMessage?> {
                        override fun onResponse(
                            call: Call<StatusMessage?>, response: Response<StatusMessage?>
                        ) {
                            // The server may send a refreshed token in the authorization header on
                            // any response, including errors, so it is stored before the success
                            // check.
                            val tokenNo = response.headers()["authorization"]
                            if (tokenNo != null && tokenNo != "") {
                                appPreferences!!.setStr("USERTOKEN", tokenNo.toString())
                            }
                            if (response.isSuccessful) {
                                // On a successful response a null body or a null order list throws
                                // here, inside the callback, where the outer try cannot catch it.
                                val statusMessage = response.body()!!
                                val orderArrayList: List<ActiveOrder> = statusMessage.ordersArrayList!!

                                Log.e("size", orderArrayList.size.toString())
                                if (orderArrayList.isNotEmpty()) {

                                    for (i in orderArrayList.indices) {

                                        val orderIdNew: Int = orderArrayList[i].order_id!!
                                        // One dialog is shown per matching entry, so duplicate
                                        // order ids in the list would stack several dialogs.
                                        if (orderIdNew == orderIdText) {

                                            ReceivedDialog()
                                        }
                                    }
                                }


                            }
                        }

                        override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun ReceivedDialog() {
        val dialog = Dialog(this)
        // requestFeature must run before setContentView, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_ques_screen)
        // Not cancelable, so the user has to answer Yes or No to close it.
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val no= dialog.findViewById<AppCompatTextView>(R.id.no_btn)
        val yes = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
        val text= dialog.findViewById<AppCompatTextView>(R.id.question1)
        text.text="Have you received this order?"
        yes.text="Yes"
        no.text="No"

        no.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }


        yes.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Status "1" is sent only from the Yes button; No just closes the dialog without any
            // update.
            RecievedOrderStatusUpdate(orderIdText!!.toString(),"1")

        }
        // Showing can fail if the activity is finishing or its window token is gone, since the
        // dialog is opened from an asynchronous callback.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //===========================For Check Package is Installed Or Not=================//
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = packageManager
        var appInstalled = false
        appInstalled = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
        return appInstalled
    }
    /**
     * Debounce guard: returns true if called within 1000 ms of the last call that returned false,
     * otherwise records the current time and returns false. Uses elapsedRealtime so wall-clock
     * changes do not affect it.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }
}
