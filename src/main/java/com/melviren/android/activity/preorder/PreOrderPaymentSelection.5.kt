package com.melviren.android.activity.preorder

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.databinding.ActivityPreorderPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.PlacePreOrder
import com.melviren.android.model.all_products.placeorder.Products
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.FileUtils
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pre-order checkout screen: builds the order from stored preferences and the charge fields,
 * submits it, and can open Razorpay checkout, whose result comes back through
 * PaymentResultWithDataListener.
 */
class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {
    var appPreferences: AppPreferences? = null
    var overallTotalAmount: Float? = null
    private var packingCharges = 0f
    private lateinit var activityPreorderPaymentSelectionLayoutBinding: ActivityPreorderPaymentSelectionLayoutBinding
    private var subTotalAmount = 0f
    private var tax_amount = 0f
    private var peak_charge: Float? = null
    private var surge_charge: Float? = null
    private var deliveryCharges: Float? = null
    private var tip_charges: Float? = null

    /**
     * Takes the payment type name and the cart lines and starts submission only when a non-zero
     * overall total is known.
     */
    private fun OnlinePaymentDetails(type: String, placeOrderRecipes1: ArrayList<Products>) {
        // A null or zero total stops here; the continue button is shown again so the user can
        // retry after the total is set.
        if (overallTotalAmount == null || overallTotalAmount == 0f) {
            showCustomToast(Toast(this), "Overall Total Amount is Empty", this)
            activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
        } else {
            // Only "UPI", "Paytm" and "RazorPay" lead anywhere; any other type quietly does
            // nothing.
            when (type) {
                "UPI" -> proceedOrders("UPI", overallTotalAmount.toString(), placeOrderRecipes1)
                "Paytm" -> proceedOrders("Paytm", overallTotalAmount.toString(), placeOrderRecipes1)
                "RazorPay" -> proceedOrders("RazorPay", overallTotalAmount.toString(), placeOrderRecipes1)
            }
        }
    }


    /**
     * Any lookup failure, not just a missing package, counts as not installed.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Sample Eatery App", "$packageName Not found in your device")
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/*".toMediaTypeOrNull())
    }


    private fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(this, fileUri)
        val requestFile: RequestBody = file!!.asRequestBody("image/*".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, file!!.name, requestFile)
    }

    /**
     * The payment type decides which stored payment-method id goes on the order; total_amount must
     * parse as a float or toFloat throws.
     */
    private fun proceedOrders(
        delivery_type: String?, total_amount: String?,
        placeOrderRecipes1: ArrayList<Products>
    ) {
        val preferences = AppPreferences(this)
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_payment", delivery_type)
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user", preferences.getStr("USERNAME"))
        params.putString(
            "fb_mobile_user_mobile",
            preferences.getStr("USERMOBILE")
        )
        // The checkout event is logged before the order request, so it is recorded even when the
        // request later fails.
        logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params)
        val dialog: Dialog
        dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        val cancel_order_layout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        // Showing the dialog can throw if the window is gone; every failure is only printed, so
        // the order is still submitted without the dialog.
        try {
            cancel_order_layout.visibility = View.GONE
            dialog.show()
        } catch (badTokenException: WindowManager.BadTokenException) {
            badTokenException.printStackTrace()
        } catch (illegalStateException: IllegalStateException) {
            illegalStateException.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex1: Exception) {
            ex1.printStackTrace()
        }

        val order = PlacePreOrder()
        // Each !! here throws if the preference is absent, so the user, charge and coupon fields
        // must be set before this screen submits.
        order.userId = preferences.getInt("USERID")!!
        order.from = 1
        order.products = placeOrderRecipes1
        order.tipAmount = tip_charges!!
        order.peak_charge = peak_charge
        order.surge_charge = surge_charge
        order.deliveryCharge = deliveryCharges!!
        order.packingCharge = packingCharges
        order.productTotal = subTotalAmount
        order.taxAmount = tax_amount
        order.couponId = preferences.getInt("SELECT_COUPON_ID")!!
        // A stored discount of 0 goes through the else branch and is sent as 0.0.
        if (preferences.getFloat("Coupon_Applied")!! != null && preferences.getFloat("Coupon_Applied")!! != 0.0f) {
            order.couponDiscount = preferences.getFloat("Coupon_Applied")!!
        } else {
            order.couponDiscount = 0.0f
        }

        order.addressId = preferences.getInt("SELECT_ADDRESS_ID")!!
        order.shopId = preferences.getInt("STORE_ID")!!
        order.cooking_instructions = preferences.getStr("COOKINGNOTE")!!.toString()
        order.instructions = preferences.getStr("NOTE")!!.toString()
        order.deliveryTime = preferences.getStr("Time_Slot")!!.toString()
        order.deliveryDate = preferences.getStr("Date_Slot")!!.toString()
        // The "OPT" and "Wallet_Status" strings must hold integers; anything else makes toInt
        // throw before the request is sent.
        order.noContactDelivery = preferences.getStr("OPT")!!.toInt()
        order.deliveryType = 2
        order.wallet_status = preferences.getStr("Wallet_Status")!!.toInt()
        // A wallet status of "1" means part of the total is paid from the wallet.
        if (preferences.getStr("Wallet_Status")
                .toString() != null && preferences.getStr("Wallet_Status")
                .toString() != "" && preferences.getStr("Wallet_Status").toString() == "1"
        ) {
            if (preferences.getFloat("Wallet_Pay").toString() != null && preferences.getFloat(
                    "Wallet_Pay"
                ).toString() != ""
            ) {
                order.wallet_amount = preferences.getFloat("Wallet_Pay")!!
                // The wallet share is added back on top of the amount passed in, e.g. 80.0 passed
                // plus a Wallet_Pay of 20.0 gives an orderTotal of 100.0.
                order.orderTotal =
                    total_amount!!.toFloat() + preferences.getFloat("Wallet_Pay")!!
                // With the wallet in use, RazorPay reads a separate "RazorPay + Wallet" method id,
                // while UPI and Paytm keep their usual ids.
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> order.paymentMethod = preferences.getInt("UPI")!!
                        "Paytm" -> order.paymentMethod = preferences.getInt("Paytm")!!
                        "RazorPay" -> order.paymentMethod =
                            preferences.getInt("RazorPay + Wallet")!!
                    }
                }
            } else {
                order.wallet_amount = 0f
                order.orderTotal = total_amount!!.toFloat()
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> order.paymentMethod = preferences.getInt("UPI")!!
                        "Paytm" -> order.paymentMethod = preferences.getInt("Paytm")!!
                        "RazorPay" -> order.paymentMethod = preferences.getInt("RazorPay")!!
                    }
                }
            }
        } else {
            // A wallet status other than "1" or "0" matches neither branch, so wallet_amount,
            // orderTotal and paymentMethod stay as PlacePreOrder leaves them.
            if (preferences.getStr("Wallet_Status").toString() != null && preferences
                    .getStr("Wallet_Status").toString() != "" && preferences.getStr(
                    "Wallet_Status"
                ).toString() == "0"
            ) {
                order.wallet_amount = 0f
                order.orderTotal = total_amount!!.toFloat()
                if (delivery_type != null) {
                    when (delivery_type) {
                        "UPI" -> order.paymentMethod = preferences.getInt("UPI")!!
                        "Paytm" -> order.paymentMethod = preferences.getInt("Paytm")!!
                        "RazorPay" -> order.paymentMethod = preferences.getInt("RazorPay")!!
                    }
                }
            }
        }
        val responseCall = ApiUtils.apiService(this).createPreOrder(
            preferences.getStr("USERTOKEN").toString(),
            order
        )
        // The callback gets the dialog and the payment type so the next step can run after the
        // server answers.
        responseCall!!.enqueue(
            ProceedOrdersCallback(
                preferences,
                dialog,
                this@PreOrderPaymentSelection,
                delivery_type
            )
        )
    }

    //........................Payment razor pay...................................//
    fun startRazorPayPayment(order_id: String?, txnAmount: String?) {
        // Both arguments must be non-null; the transaction amount must also parse as a float later
        // on.
        val razorPayInput = RazorPayInput()
        razorPayInput.orderId = order_id!!
        razorPayInput.amount = txnAmount!!
        val call =
            ApiUtils.apiService(this).generateOrderIdRazorPay(
                appPreferences!!.getStr("USERTOKEN").toString(),
                razorPayInput
            )
        call!!.enqueue(object : Callback<RazorPayDetails?> {
            override fun onResponse(
                call: Call<RazorPayDetails?>,
                response: Response<RazorPayDetails?>
            ) {
                // The authorization header replaces the stored token before the success check, so
                // the token is updated on failed responses too.
                val token: String? = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful) {
                    val razorPayId = response.body()!!.id.toString()
                    if (razorPayId != null && razorPayId != "") {
                        // The Razorpay order id is saved under "RAZORPAY_ORDER_ID" before checkout
                        // opens, so it is already stored when the payment result comes back.
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", razorPayId)
                        val activity: Activity = this@PreOrderPaymentSelection
                        val co = Checkout()
                        co.setImage(R.mipmap.ic_launcher_round)
                        // The merchant key is read from preferences; checkout can open only once
                        // that key has been stored.
                        co.setKeyID(appPreferences!!.getStr("ProductionMerchantKey"))
                        co.setFullScreenDisable(false)
                        Log.d("Sample Eatery App", appPreferences!!.getStr("ProductionMerchantKey")!!)
                        try {
                            val options = JSONObject()
                            options.put(
                                "name",
                                resources.getString(R.string.app_name)
                            )
                            options.put("order_id", razorPayId)
                            options.put(
                                "description",
                                "Order id. " + appPreferences!!.getStr("App_ORDER_STRING")
                            )
                            options.put("currency", "SCR")
                            // The amount is scaled by 100, e.g. "12.50" becomes 1250.0.
                            options.put("amount", txnAmount.toFloat() * 100)
                            val orderNotesJson = JSONObject()
                            orderNotesJson.put(
                                "order_id",
                                "" + appPreferences!!.getStr("App_ORDER_STRING")
                            )
                            options.put("notes", orderNotesJson)
                            val preFill = JSONObject()
                            preFill.put("name", appPreferences!!.getStr("USERNAME"))
                            preFill.put("email", appPreferences!!.getStr("USEREMAIL"))
                            preFill.put(
                                "contact",
                                appPreferences!!.getStr("USERMOBILE")!!.replace("+248", "")
                            )
                            options.put("prefill", preFill)
                            val theme = JSONObject()
                            theme.put("color", "#178747")
                            theme.put("backdrop_color", "#178747")
                            theme.put("hide_topbar", false)
                            options.put("theme", theme)
                            val retryObj = JSONObject()
                            retryObj.put("enabled", true)
                            retryObj.put("max_count", 4)
                            options.put("retry", retryObj)
                            options.put("timeout", 1100)
                            options.put("send_sms_hash", true)
                            options.put("allow_rotation", true)
                            val config = JSONObject()
                            config.put("language", "en")
                            options.put("config", config)
                            val modal = JSONObject()
                            modal.put("animation", true)
                            modal.put("confirm_close", true)
                            options.put("modal", modal)
                            // Option-building and opening errors are only printed, so no failure
                            // update is sent for them.
                            co.open(activity, options)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        paymentFailedUpdate("Payment Failed")
                    }
                } else {
                    paymentFailedUpdate("Payment Failed")
                }
            }

            // A network failure is ignored: no failure update is sent and nothing else happens.
            override fun onFailure(
                call: Call<RazorPayDetails?>,
                t: Throwable
            ) {
            }
        })
    }

    /**
     * The result is posted to the UI thread so the success update runs on the main thread whatever
     * thread calls this.
     */
    override fun onPaymentSuccess(razorPayId: String?, paymentData: PaymentData?) {
        Log.e("Success",paymentData.toString())
        runOnUiThread(Runnable {
            paymentSuccessUpdate(razorPayId.toString())
        })
    }

}
