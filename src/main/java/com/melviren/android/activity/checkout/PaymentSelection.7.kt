package com.melviren.android.activity.checkout

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.utils.AppPreferences
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    var overallTotalAmount: Float? = null

    private var appPreferences: AppPreferences? = null
    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding
    var logger: AppEventsLogger? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var paramsfb: Bundle? = null

    private fun proceedOrders(delivery_type: String?) {
        val activity: Activity = this@PaymentSelection

        val appPreferences = AppPreferences(activity)
        paramsfb!!.putString("fb_mobile_payment", delivery_type)
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
        paramsfb!!.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))

        logger!!.logEvent("fb_mobile_initiated_checkout", paramsfb)
        mFirebaseAnalytics!!.logEvent("fb_mobile_initiated_checkout", paramsfb)

        paramsfb!!.putString("fb_purchase_amount", "$overallTotalAmount")
        logger!!.logEvent("purchase", paramsfb)
        mFirebaseAnalytics!!.logEvent("purchase", paramsfb)

        val loading_dialog = Dialog(activity)
        loading_dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        loading_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loading_dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        loading_dialog.setContentView(R.layout.dialog_order_placed_processing)
        loading_dialog.setCancelable(true)
        loading_dialog.window!!.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val cancel_order_layout: RelativeLayout = loading_dialog.findViewById(R.id.cancel_order_layout)
        cancel_order_layout.visibility = View.GONE

        try {
            loading_dialog.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            badTokenException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val placeOrder = PlaceOrder()
        placeOrder.userId = appPreferences.getInt("USERID")!!
        placeOrder.from = 1
        placeOrder.instructions = appPreferences.getStr("NOTE")!!.toString()
        placeOrder.cooking_instructions = appPreferences.getStr("COOKINGNOTE")!!.toString()
        placeOrder.noContactDelivery = Integer.parseInt(appPreferences.getStr("OPT")!!)

        // Cash On Delivery and RazorPay use their wallet variants while wallet pay is on
        if("${appPreferences.getStr("Wallet_Status")}" != null && "${appPreferences.getStr("Wallet_Status")}" != ""){
            if("${appPreferences.getStr("Wallet_Status")}" == "1"){
                if("${appPreferences.getFloat("Wallet_Pay")}" != null && "${appPreferences.getFloat("Wallet_Pay")}" != ""){
                    when (delivery_type) {
                        "Paytm" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Paytm")!!
                        }
                        "RazorPay" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("RazorPay + Wallet")!!
                        }
                        "Cash On Delivery" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Cash On Delivery + Wallet")!!
                        }
                        "UPI" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("UPI")!!
                        }
                    }
                }else{
                    when (delivery_type) {
                        "Paytm" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Paytm")!!
                        }
                        "RazorPay" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("RazorPay")!!
                        }
                        "Cash On Delivery" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("Cash On Delivery")!!
                        }
                        "UPI" -> {
                            placeOrder.paymentMethod = appPreferences.getInt("UPI")!!
                        }
                    }
                }
            }else if("${appPreferences.getStr("Wallet_Status")}" == "0"){
                when (delivery_type) {
                    "Paytm" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("Paytm")!!
                    }
                    "RazorPay" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("RazorPay")!!
                    }
                    "Cash On Delivery" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("Cash On Delivery")!!
                    }
                    "UPI" -> {
                        placeOrder.paymentMethod = appPreferences.getInt("UPI")!!
                    }
                }
            }
        }

        placeOrder.hashId = appPreferences.getInt("HashID")!!
        if("${activityPaymentSelectionLayoutBinding.amountChange.text}" != null && "${activityPaymentSelectionLayoutBinding.amountChange.text}" != ""){
            placeOrder.deliveryCashCharge = "${activityPaymentSelectionLayoutBinding.amountChange.text}".toFloat()
        }else{
            placeOrder.deliveryCashCharge = 0.0f
        }

        val proceedOrderCallback = ApiUtils.apiService(activity).placeOrder(appPreferences.getStr("USERTOKEN").toString(), placeOrder)
        proceedOrderCallback!!.enqueue(ProceedOrdersCallback(appPreferences, loading_dialog, this, delivery_type))
    }

    fun startRazorPayPayment(order_id: String?, TXN_AMOUNT: String?) {
        val generateOrderIdRazorPlay = RazorPayInput()
        generateOrderIdRazorPlay.orderId = order_id!!
        generateOrderIdRazorPlay.amount = TXN_AMOUNT!!
        val generateOrderIdRazorPayCallback = ApiUtils.apiService(this@PaymentSelection).generateOrderIdRazorPay(appPreferences!!.getStr("USERTOKEN").toString(), generateOrderIdRazorPlay)
        generateOrderIdRazorPayCallback!!.enqueue(object : Callback<RazorPayDetails?> {
            override fun onResponse(call: Call<RazorPayDetails?>, response: Response<RazorPayDetails?>) {

                if (response.headers()["authorization"] != null && response.headers()["authorization"] != "") appPreferences!!.setStr("USERTOKEN", response.headers()["authorization"].toString())
                if (response.isSuccessful) {
                    val razorPayDetails = response.body()
                    if ("${razorPayDetails!!.id}" != "") {
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "${razorPayDetails.id}")

                        val checkout = Checkout()
                        checkout.setImage(R.mipmap.ic_launcher_round)
                        checkout.setKeyID(appPreferences!!.getStr("ProductionMerchantKey"))
                        checkout.setFullScreenDisable(false)
                        Log.d("Sample Eatery User", appPreferences!!.getStr("ProductionMerchantKey")!!)

                        val activity: Activity = this@PaymentSelection
                        val options = JSONObject()
                        try {
                            options.put("name", resources.getString(R.string.app_name))
                            options.put("order_id", "${razorPayDetails.id}")
                            options.put("description", "Order id. " + appPreferences!!.getStr("App_ORDER_STRING"))
                            options.put("currency", "SCR")
                            options.put("amount", TXN_AMOUNT.toFloat() * 100)
                            val notes = JSONObject()
                            notes.put("order_id", "" + appPreferences!!.getStr("App_ORDER_STRING"))
                            options.put("notes", notes)

                            val prefill = JSONObject()
                            prefill.put("name", appPreferences!!.getStr("USERNAME"))
                            prefill.put("email", appPreferences!!.getStr("USEREMAIL"))
                            prefill.put("contact", appPreferences!!.getStr("USERMOBILE")!!.replace("+248", ""))
                            options.put("prefill", prefill)

                            val theme = JSONObject()
                            theme.put("color", "#178747")
                            theme.put("backdrop_color", "#178747")
                            theme.put("hide_topbar", false)
                            options.put("theme", theme)

                            val retries = JSONObject()
                            retries.put("enabled", true)
                            retries.put("max_count", 4)
                            options.put("retry", retries)

                            options.put("timeout", 1100)
                            options.put("send_sms_hash", true)
                            options.put("allow_rotation", true)

                            val nobe = JSONObject()
                            nobe.put("language", "en")
                            options.put("config", nobe)

                            val modal = JSONObject()
                            modal.put("animation", true)
                            modal.put("confirm_close", true)
                            options.put("modal", modal)

                            checkout.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        paymentFailedUpdate("Payment Failed")
                    }
                }
            }

            override fun onFailure(call: Call<RazorPayDetails?>, t: Throwable) {}
        })
    }

    override fun onPaymentSuccess(razorPayId: String?, paymentData: PaymentData?) {
        runOnUiThread {
            try {
                paymentSuccessUpdate("$razorPayId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
