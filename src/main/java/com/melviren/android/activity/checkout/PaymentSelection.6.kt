package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener

class PaymentSelection : AppCompatActivity(),PaymentResultWithDataListener {
    var logger: AppEventsLogger? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var paramsfb: Bundle? = null
    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding
    var overallTotalAmount: Float? = null



    private fun OnlinePaymentDetails(paymentType: String) {
        // Zero counts as missing here, so a free order never reaches a payment flow; the loading
        // screen is hidden and the continue button brought back so the user can retry.
        if (overallTotalAmount == null || overallTotalAmount == 0.0f) {
            val successMessage = Toast(this)
            successMessage.showCustomToast("Overall Total Amount is Empty", this)
            val loading_screen = findViewById<LinearLayout>(R.id.loading_screen)
            loading_screen.visibility = View.GONE
            val go_back_to_cart = activityPaymentSelectionLayoutBinding.continueButton
            go_back_to_cart.visibility = View.VISIBLE
            return
        }
        // Only these three names start a payment; any other value silently does nothing.
        when (paymentType) {
            "RazorPay" -> {
                proceedOrders("RazorPay")
            }
            "Paytm" -> {
                proceedOrders("Paytm")
            }
            "UPI" -> {
                proceedOrders("UPI")
            }
        }
    }

    fun CashOnDeliveryOrder(token: String) {
        val mContext: Context = this
        val appPreferences = AppPreferences(mContext)
        // paramsfb, logger and mFirebaseAnalytics must be set before this call, or the first
        // non-null assertion throws.
        paramsfb!!.putString("fb_mobile_payment", "Cash On Delivery")
        paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        paramsfb!!.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
        paramsfb!!.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger!!.logEvent("fb_mobile_initiated_checkout", paramsfb)
        mFirebaseAnalytics!!.logEvent("fb_mobile_initiated_checkout", paramsfb)
        // The amount is added only after the checkout event is logged, so
        // "fb_mobile_initiated_checkout" carries no amount while "purchase" carries it along with
        // every earlier key in the shared bundle.
        paramsfb!!.putString("fb_purchase_amount", overallTotalAmount.toString())
        logger!!.logEvent("purchase", paramsfb)
        mFirebaseAnalytics!!.logEvent("purchase", paramsfb)
        val dialog = Dialog(mContext)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val cancel_order_layout = dialog.findViewById<RelativeLayout>(R.id.cancel_order_layout)
        cancel_order_layout.visibility = View.GONE
        // The processing dialog is shown best effort; if the window can't be attached, the order
        // is still placed below.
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
        val apiService = ApiUtils.apiService(mContext)
        val placeOrder = PlaceOrder()
        placeOrder.userId = (appPreferences.getInt("USERID")!!.toInt())
        placeOrder.from = 1
        placeOrder.instructions = (appPreferences.getStr("NOTE")!!).toString()
        placeOrder.cooking_instructions = (appPreferences.getStr("COOKINGNOTE")!!).toString()
        placeOrder.noContactDelivery = (appPreferences.getStr("OPT")!!).toInt()
        // Both wallet flags and the cash charge are read as strings; an empty value is treated
        // like an absent one.
        if (appPreferences.getStr("Wallet_Status").toString() != null && appPreferences.getStr("Wallet_Status").toString() != "") {
            if (appPreferences.getStr("Wallet_Status").toString().equals("1")) {
                if (appPreferences.getFloat("Wallet_Pay").toString() != null && appPreferences.getFloat("Wallet_Pay").toString() != "") {
                    // The payment method id is looked up in preferences under the method's display
                    // name, so the stored key must match this text exactly.
                    placeOrder.paymentMethod = ((appPreferences.getInt("Cash On Delivery + Wallet")!!.toInt()))
                } else {
                    placeOrder.paymentMethod = ((appPreferences.getInt("Cash On Delivery")!!).toInt())
                }
            } else if (appPreferences.getStr("Wallet_Status").toString().equals("0")) {
                // Any Wallet_Status other than "1" or "0", or an empty one, leaves paymentMethod
                // unset on the order.
                placeOrder.paymentMethod = ((appPreferences.getInt("Cash On Delivery")!!).toInt())
            }
        }
        placeOrder.hashId = (appPreferences.getInt("HashID")!!).toInt()

        //======== Cash On Delivery Amount ===========//
        if (activityPaymentSelectionLayoutBinding.amountChange.text.toString() != null && activityPaymentSelectionLayoutBinding.amountChange.text.toString() != "") {
            // The cash charge field must parse as a float; text such as "12,5" throws here before
            // the order is sent.
            placeOrder.deliveryCashCharge = ((activityPaymentSelectionLayoutBinding.amountChange.text.toString()).toFloat())
        } else {
            placeOrder.deliveryCashCharge = 0.0f
        }

        val listCall = apiService.placeOrder(appPreferences.getStr("USERTOKEN").toString(), placeOrder)
        // The dialog is handed to the callback, which is left to close it once the order request
        // finishes.
        listCall.enqueue(CashOnDeliveryOrderCallback(appPreferences, dialog, this, token))
    }

    /**
     * Returns false both when the package is absent and on any other lookup failure, so callers
     * can't tell the two apart.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
