/*
 * Handles the place-order response on the pre-order payment screen. Any refreshed authorization
 * header is first stored as the user token. On success, the callback closes the loading dialog and
 * saves the returned order id and order string to preferences. For RazorPay it then opens the
 * payment web view and finishes the activity, and it logs checkout events to Firebase and
 * Facebook. An error response shows a full-screen failure dialog whose button clears the cart and
 * order preferences and returns home, while the activity passed in owns the binding, analytics,
 * cart database, order id and total used here.
 */
package com.melviren.android.activity.preorder

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ProceedOrdersCallback(
    private val appPreferences: AppPreferences,
    private val dialog: Dialog,
    val selection: PreOrderPaymentSelection,
    private val deliveryType: String?
) : Callback<PlaceOrderStatus> {
    override fun onResponse(call: Call<PlaceOrderStatus?>, response: Response<PlaceOrderStatus>) {
        // Keep the refreshed token sent back in the response header
        val authKey = response.headers()["authorization"]
        // This runs for both success and error responses, so a refreshed token is kept even when
        // the order fails.
        if (authKey != null && authKey != "") {
            appPreferences.setStr("USERTOKEN", authKey.toString())
        }
        if (response.isSuccessful) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            val orderId: String?
            selection.activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            // Both body fields are force-unwrapped, so a success response without a body, order id
            // or order string throws here. The order id is written onto the activity before the
            // URL and analytics below read it.
            selection.orderId = response.body()!!.orderId!!
            appPreferences.setInt("App_ORDER_ID", selection.orderId!!)
            orderId = response.body()!!.orderString!!
            appPreferences.setStr(
                "App_ORDER_STRING",
                orderId.toString()
            )
            if (deliveryType != null) {
                // Only RazorPay leads to a new screen; UPI and Paytm take no step here, and any
                // other value goes straight on to the analytics logging.
                when (deliveryType) {
                    "UPI", "Paytm" -> {
                    }
                    "RazorPay" -> {
                        // Online payment continues in the payment web view
                        if (selection.orderId.toString() != null && selection.orderId.toString() != "") {
                            if (selection.overallTotalAmount.toString() != null && selection.overallTotalAmount.toString() != "") {
                                // The order id is appended directly after the configured server
                                // URL and followed by the amount. For example, order id 512 with a
                                // total of 349.0 gives a URL ending in "512&amount=349.0".
                                val url =
                                    selection.getString(R.string.payment_server_url) + "" + selection.orderId + "&amount=" + selection.overallTotalAmount
                                val i = Intent(selection, PaymentWebview::class.java)
                                i.putExtra("openURL", url)
                                i.putExtra(
                                    "title",
                                    selection.resources.getString(R.string.app_name)
                                )
                                i.putExtra("FromActivity", 1)
                                selection.startActivity(i)
                                // Finishing removes the payment screen, so backing out of the web
                                // view does not return to it.
                                selection.finish()
                            } else {
                                Toast.makeText(selection, "Amount missing", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(selection, "Order id missing", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            // Analytics run on every success response after the payment branch, including after
            // finish() has been called for RazorPay.
            selection.mFirebaseAnalytics!!.logEvent("CHECKOUT_PROGRESS", null)
            var preferences = AppPreferences(selection)
            val logger = AppEventsLogger.newLogger(selection)

            // The Facebook event carries the payment type, the current date and time stamps, the
            // order id, and the stored user name and mobile number.
            var facebookParameters = Bundle()
            facebookParameters.putString("fb_mobile_payment", deliveryType)
            facebookParameters.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            facebookParameters.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            facebookParameters.putString(
                "fb_mobile_order_id",
                selection.orderId.toString()
            )
            facebookParameters.putString(
                "fb_mobile_user",
                preferences.getStr("USERNAME")
            )
            facebookParameters.putString(
                "fb_mobile_user_mobile",
                preferences.getStr("USERMOBILE")
            )
            logger.logEvent("fb_mobile_completed_checkout", facebookParameters)
        } else {

            selection.activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            // This local dialog shadows the constructor's loading dialog, so the isShowing and
            // dismiss calls in the listener below act on the failure dialog.
            val dialog = Dialog(selection)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val rl_success = dialog.findViewById<RelativeLayout>(R.id.payment_success)
            val rl_error = dialog.findViewById<RelativeLayout>(R.id.payment_error)
            val btnSubmit = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
            val text = dialog.findViewById<AppCompatTextView>(R.id.failure_message)
            // The shared payment-status layout is switched to its error panel. The retry button is
            // relabelled, and the home and COD buttons are hidden.
            rl_success!!.visibility = View.GONE
            rl_error!!.visibility = View.VISIBLE
            text.text =
                selection.resources.getString(R.string.order_failure)
            btnSubmit.setText("Close Cart")
            val back_Home = dialog.findViewById<AppCompatTextView>(R.id.backHome)
            back_Home.visibility = View.GONE
            val finalAppPreferences = appPreferences
            // Closing deletes every cart row and resets the coupon, offer, charge, note and upload
            // preferences to empty or zero. It then opens the home screen and finishes this
            // activity with a slide transition.
            btnSubmit.setOnClickListener {
                selection.orderProductDatabase!!.deleteAll()
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                finalAppPreferences.setStr("RAZORPAY_ORDER_ID", "")
                finalAppPreferences.setFloat("Coupon_Applied", 0f)
                finalAppPreferences.setInt("SELECT_COUPON_ID", 0)
                finalAppPreferences.setStr("SELECT_COUPON", "")
                finalAppPreferences.setStr("SELECT_OFFERS", "")
                finalAppPreferences.setStr("Delivery_Charges", "0")
                finalAppPreferences.setStr("Packing_Charges", "0")
                finalAppPreferences.setStr("NOTE", "")
                finalAppPreferences.setStr("COOKINGNOTE", "")
                finalAppPreferences.setStr("Image_Upload", "")
                val intent = Intent(selection, HomeMainScreen::class.java)
                selection.startActivity(intent)
                selection.finish()
                selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            val cod = dialog.findViewById<View>(R.id.buttonCOD)
            cod.visibility = View.GONE
            // Showing can fail once the activity window is gone, and every exception here is only
            // printed, so the callback never crashes on show.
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

    /**
     * Network failures close the loading dialog, show the continue button again and show an error.
     */
    override fun onFailure(call: Call<PlaceOrderStatus?>, t: Throwable) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        selection.activityPreorderPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
        Toast.makeText(selection, selection.resources.getString(R.string.order_failure), Toast.LENGTH_SHORT).show()
    }

}
