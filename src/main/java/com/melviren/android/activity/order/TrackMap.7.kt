package com.melviren.android.activity.order

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.adapter.services.InstructionAdapter
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.razorpay.PaymentResultWithDataListener
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Order tracking screen that loads delivery instructions and the available payment modes. It also
 * receives Razorpay payment results.
 */
class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {
    private var appPreferences: AppPreferences? = null
    private var delivery_latitude: String? = null
    private var delivery_longitude: String? = null
    /**
     * Starts at 0 so the payment-mode request always sends a number, even before a total is set.
     */
    private var overallTotalAmount: Float? = 0f
    lateinit var activitySingleOrderDetailsBinding: ActivitySingleOrderDetailsBinding

    private fun getInstructionsDetails() {
        val apiService2 = ApiUtils.apiService(this)
        val call = apiService2.getInstructionsList("${appPreferences!!.getStr("USERTOKEN")}")

        call.enqueue(object : Callback<InstructionsDetails> {
            override fun onResponse(call: Call<InstructionsDetails>, response: Response<InstructionsDetails>) {
                // The server can return a refreshed token in the authorization header. It replaces
                // the stored USERTOKEN only when present and non-empty, so later calls send the
                // newest token.
                val header = response.headers().get("authorization")
                if (header != null) {
                    if (header != "") {
                        appPreferences!!.setStr("USERTOKEN", header.toString())
                    }
                }
                if (response.isSuccessful) {
                    // A successful response is assumed to carry a body. A 2xx reply with no body
                    // throws here.
                    val instructionsDetails = response.body()!!
                    // The section is shown before the list is checked, and hidden again below when
                    // the list is empty. Any non-empty list keeps it visible.
                    activitySingleOrderDetailsBinding.instructionLayout.visibility = View.VISIBLE
                    // The cast needs the parsed list to be an ArrayList, not just any List.
                    val instructionlist = instructionsDetails.instructionlist as ArrayList<Instructions>
                    if (instructionlist.isNotEmpty()) {
                        activitySingleOrderDetailsBinding.instructionRecyclerview.layoutManager = LinearLayoutManager(this@TrackMap, LinearLayoutManager.VERTICAL, false)
                        try {
                            val instructionAdapter = InstructionAdapter(this@TrackMap, instructionlist)
                            activitySingleOrderDetailsBinding.instructionRecyclerview
                            val adapter = AlphaInAnimationAdapter(instructionAdapter)
                            // Each item fades in over 1000 ms. setFirstOnly(false) replays the
                            // animation every time a row is bound, not only on the first display.
                            adapter.setDuration(1000)
                            adapter.setInterpolator(OvershootInterpolator())
                            adapter.setFirstOnly(false)
                            activitySingleOrderDetailsBinding.instructionRecyclerview.adapter = adapter
                            // Nested scrolling is turned off so the list scrolls together with its
                            // parent instead of on its own.
                            activitySingleOrderDetailsBinding.instructionRecyclerview.isNestedScrollingEnabled = false
                            ApiUtils.loadAnimation(activitySingleOrderDetailsBinding.instructionRecyclerview)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e1: NegativeArraySizeException) {
                            e1.printStackTrace()
                        } catch (e: ArrayStoreException) {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    } else {
                        activitySingleOrderDetailsBinding.instructionLayout.visibility = View.GONE
                    }
                } else {
                    activitySingleOrderDetailsBinding.instructionLayout.visibility = View.GONE
                }
            }

            // A network or parse failure hides the instructions section entirely.
            override fun onFailure(call: Call<InstructionsDetails>, t: Throwable) {
                activitySingleOrderDetailsBinding.instructionLayout.visibility = View.GONE
            }
        })
    }

    private fun getPaymentModeDetails() {
        // ViewModelProviders scopes the model to this activity, so the same instance is returned
        // again after a configuration change.
        val paymentModeViewModel = ViewModelProviders.of(this).get(GetPaymentModeViewModel::class.java)
        paymentModeViewModel.init()
        // String templates turn null into the text "null". Missing coordinates are therefore sent
        // as "null", and the total is sent in Float form, such as "0.0" for the initial value.
        paymentModeViewModel.getPaymentMode(this, "${appPreferences!!.getStr("USERTOKEN")}", "$delivery_latitude", "$delivery_longitude", "$overallTotalAmount", appPreferences!!)
        // The observer is tied to this activity's lifecycle. It receives updates only while the
        // activity is started and is removed when the activity is destroyed.
        paymentModeViewModel.getPaymentModeLiveData()!!.observe(this, Observer<PaymentModeDetails> { paymentModeDetails2 ->
            if (paymentModeDetails2 != null) {
                val paymentModeArrayList = paymentModeDetails2.paymentModeArrayList!!
                if (paymentModeArrayList.isNotEmpty()) {
                    val size = paymentModeArrayList.size
                    // Store the id of each enabled payment mode in the preferences
                    for (i in 0 until size) {
                        val paymentModes = paymentModeArrayList[i]
                        // Entries missing either an id or a status are skipped, so none of the
                        // keys below are touched for them.
                        if (!(paymentModes.id != null && paymentModes.paymentStatus != null)) {
                            continue
                        }
                        // Wallet Only is written for both states: status 0 stores 0 and status 1
                        // stores the id (3). The other keys are written only when their status is
                        // 1, so a value stored earlier stays in place when that mode is later
                        // reported as 0.
                        if (paymentModes.id == 3 && paymentModes.paymentStatus == 0) {
                            appPreferences!!.setInt("Wallet Only", 0)
                        } else if (paymentModes.id == 3 && paymentModes.paymentStatus == 1) {
                            appPreferences!!.setInt("Wallet Only", paymentModes.id!!)
                        }
                        if (paymentModes.id != 4 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 4 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("Cash On Delivery + Wallet", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 2 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 2 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("RazorPay", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 1 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 1 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("Cash On Delivery", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 5 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 5 && paymentModes.paymentStatus == 1) {
                                appPreferences!!.setInt("RazorPay + Wallet", paymentModes.id!!)
                            }
                        }
                        if (paymentModes.id != 6 || paymentModes.paymentStatus != 0) {
                            if (paymentModes.id == 6) {
                                paymentModes.paymentStatus
                            }
                        }
                        if (paymentModes.id == 7 && paymentModes.paymentStatus == 0) {
                            continue
                        } else if (paymentModes.id == 7) {
                            paymentModes.paymentStatus
                        }
                    }
                }
            }
        })
    }
}
