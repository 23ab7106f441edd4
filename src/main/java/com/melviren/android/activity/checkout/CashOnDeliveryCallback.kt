/*
 * Handles the server reply to a cash-on-delivery order request. Every reply first saves any
 * non-empty authorization header as USERTOKEN. A successful reply closes the progress dialog and
 * stores the order id and order string on the PaymentSelection screen. It then starts a
 * CashOnDeliveryTimer, logs analytics and sends a payment-status update whose reply goes to
 * CashOnDeliveryResponseCallback. An error reply shows a full-screen failure dialog that can clear
 * the cart and go home, or, if its COD button is visible, retry the order; a network failure only
 * restores the checkout screen and shows a toast.
 */
package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The dialog is the progress dialog that onResponse's success path and onFailure dismiss, and
 * token is handed back to selection.CashOnDeliveryOrder when the user retries from the failure
 * dialog.
 */
class CashOnDeliveryCallback(
    private val appPreferences: AppPreferences,
    private val dialog: Dialog,
    private val selection: PaymentSelection,
    private val token: String?
) : Callback<PlaceOrderStatus> {
    override fun onResponse(
        call: Call<PlaceOrderStatus>,
        response: Response<PlaceOrderStatus>
    ) {
        // Store a refreshed token if the server sent one
        val authHeader = response.headers().get("authorization")
        // The token is saved before the status is checked, so error replies can refresh it too,
        // while a null or empty header keeps the stored one.
        if (authHeader != null && authHeader != "") {
            appPreferences.setStr("USERTOKEN", authHeader.toString())
        }
        if (response.isSuccessful) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }

            // Both body() and its ids are force-unwrapped, so a success reply without a body,
            // orderId or orderString throws here, before the timer starts or anything is logged.
            selection.orderId= response.body()!!.orderId!!
            selection.orderString= response.body()!!.orderString!!
            selection.cTimer=CashOnDeliveryTimer(selection, appPreferences).start()


            selection.mFirebaseAnalytics!!.logEvent("CHECKOUT_PROGRESS", null)
            val appPreferences = AppPreferences(selection)
            selection.paramsfb!!.putString("fb_mobile_payment", "Cash On Delivery")
            selection.paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            selection.paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            selection.paramsfb!!.putString(
                "fb_mobile_order_id",
                selection.orderId.toString()
            )
            selection.paramsfb!!.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
            selection.paramsfb!!.putString(
                "fb_mobile_user_mobile",
                appPreferences.getStr("USERMOBILE")
            )
            selection.logger!!.logEvent("fb_mobile_completed_checkout", selection.paramsfb)
            selection.mFirebaseAnalytics!!.logEvent("fb_mobile_completed_checkout", null)
            // Status 1 with the text "Cash On Delivery" goes in failedMsg, and both Razorpay ids
            // are sent as empty strings.
            val paymentStatusInput = PaymentStatusInput()
            paymentStatusInput.orderid = selection.orderId
            paymentStatusInput.userId = appPreferences.getInt("USERID")!!
            paymentStatusInput.status = 1
            paymentStatusInput.failedMsg = "Cash On Delivery"
            paymentStatusInput.razorpayOrderId = ""
            paymentStatusInput.razorPayId = ""
            val paymentStatus: Call<StatusMessage>? =
                ApiUtils
                    .apiService(selection)
                    .paymentStatusUpdate(
                        appPreferences.getStr("USERTOKEN").toString(),
                        paymentStatusInput
                    )
            // This is asynchronous, so the method returns at once, and
            // CashOnDeliveryResponseCallback handles the reply to the status update.
            paymentStatus!!.enqueue(
                CashOnDeliveryResponseCallback(appPreferences, selection)
            )
        } else {
            selection.findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
            // This is a new Dialog, not the constructor's one, which is not dismissed on this
            // path.
            val dialog = Dialog(selection)
            // Android requires requestFeature before setContentView, so these window calls must
            // stay ahead of it.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)


            val paymentSuccess = dialog.findViewById<RelativeLayout>(R.id.payment_success)
            val paymentError = dialog.findViewById<RelativeLayout>(R.id.payment_error)
            var buttonRetry = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)


            paymentSuccess.visibility = View.GONE
            // The shared layout holds both success and error panels, and only the error panel is
            // shown here.
            paymentError.visibility = View.VISIBLE

            var messageError = dialog.findViewById<AppCompatTextView>(R.id.failure_message)
            messageError.text = selection.resources.getString(R.string.order_failure)

            // The retry button is relabelled, and its handler below leaves checkout rather than
            // retrying.
            buttonRetry.text = "Close Cart"


            selection.paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            selection.paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            selection.logger!!.logEvent("payment_error", selection.paramsfb)
            selection.mFirebaseAnalytics!!.logEvent("payment_error", null)



            var backHome = dialog.findViewById<AppCompatTextView>(R.id.backHome)
            backHome.visibility = View.GONE
            buttonRetry.setOnClickListener(View.OnClickListener {
                // Closing the cart deletes every stored order product, resets the checkout
                // preferences to empty or zero defaults, opens HomeMainScreen and finishes this
                // screen.
                selection.orderProductDatabase!!.deleteAll()
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                selection.paramsfb!!.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                selection.paramsfb!!.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                selection.logger!!.logEvent("payment_cancel", selection.paramsfb)
                selection.mFirebaseAnalytics!!.logEvent("payment_cancel", null)

                // These keys hold the coupon, pickup shop, charges and notes for the order in
                // progress, so they are cleared before the next order.
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0.0F)
                appPreferences.setInt("SELECT_COUPON_ID", 0)
                appPreferences.setStr("SELECT_COUPON", "")
                appPreferences.setStr("SELECT_OFFERS", "")
                appPreferences.setStr("Image_Upload", "")
                appPreferences.setInt("PICKUPID", 0)
                appPreferences.setStr("PICKUPSHOP", "")
                appPreferences.setStr("PICKUPADDRESS", "")
                appPreferences.setStr("PICKUPMOBILE", "")
                appPreferences.setStr("PICKUPLATI", "")
                appPreferences.setStr("PICKUPALONG", "")
                appPreferences.setStr("Delivery_Charges", "0")
                appPreferences.setStr("Packing_Charges", "0")
                appPreferences.setStr("NOTE", "")
                appPreferences.setStr("COOKINGNOTE", "")
                appPreferences.setStr("Image_Upload", "")
                selection.startActivity(Intent(selection, HomeMainScreen::class.java))
                selection.finish()
                selection.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            })



            // The COD retry button stays visible only when OPT is "0" with a Delivery_Type other
            // than "0" or "1", or when OPT is non-empty and neither "0" nor "1". For example, OPT
            // "0" with Delivery_Type "1" hides it, and OPT "2" shows it.
            if (appPreferences.getStr("OPT") != null &&
                appPreferences.getStr("OPT") != ""
            ) {

                if (appPreferences.getStr("OPT") == "0") {
                    if (appPreferences.getStr("Delivery_Type") == "0") {
                        dialog.findViewById<View>(R.id.buttonCOD).visibility =
                            View.GONE
                    } else if (appPreferences.getStr("Delivery_Type") == "1") {
                        dialog.findViewById<View>(R.id.buttonCOD).visibility =
                            View.GONE
                    }

                } else if (appPreferences.getStr("OPT") == "1") {
                    dialog.findViewById<View>(R.id.buttonCOD).visibility =
                        View.GONE
                }
            } else {
                // A null or empty OPT also hides the button.
                dialog.findViewById<View>(R.id.buttonCOD).visibility =
                    View.GONE
            }

            // The listener is attached even when the button is hidden. A tap places the order
            // again with the same token only when overallTotalAmount is neither null nor 0f, and
            // otherwise shows a toast.
            dialog.findViewById<View>(R.id.buttonCOD).setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                if (selection.overallTotalAmount != null
                    && selection.overallTotalAmount != 0f
                ) {

                    selection.CashOnDeliveryOrder(token)
                } else {
                    selection. showCustomToast(Toast(selection), "Overall Total Amount is Empty",selection)
                }
            }

            // show() can throw, for example BadTokenException once the activity's window is gone.
            // Every Exception is caught and printed, so the dialog is simply not shown and the
            // loader stays hidden.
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
     * A network failure hides the loader, restores the continue button and shows the failure message.
     */
    override fun onFailure(
        call: Call<PlaceOrderStatus>,
        t: Throwable
    ) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // The safe call here ignores a missing loading view, whereas the error branch of
        // onResponse force-unwraps the same lookup.
        selection.findViewById<LinearLayout>(R.id.loading_screen)?.visibility = View.GONE
        selection.activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
        selection.showCustomToast(Toast(selection), selection.resources.getString(R.string.order_failure), selection)
    }
}
