/*
 * Handles the server's reply to placing a batch order as a Retrofit callback tied to the
 * payment-selection screen. Every response that arrives stores a refreshed auth token if one is
 * sent. A 2xx response also stores the batch order id and order string, then branches on the
 * chosen payment type. Cash on delivery shows a success dialog whose two buttons, or a 3000 ms
 * timer, clear the order state and leave the screen; "RazorPay" hands the order id and total to
 * the activity to start payment. Each successful response also logs checkout analytics, while a
 * non-2xx response shows the same dialog layout in its error state and a network failure shows a
 * toast.
 */
package com.melviren.android.activity.batch

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.BatchDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor's dialog is the progress dialog shown while the request runs. The selection
 * activity supplies the views, databases, analytics and navigation used here. delivery_type is the
 * payment-type label the when block switches on.
 */
class PaymentSelectionProceedOrdersCallback(
    private val appPreferences: AppPreferences,
    private val dialog: Dialog,
    private val selection: BatchPickupDropPaymentSelection,
    private val delivery_type: String?
) : Callback<PlaceOrderStatus> {

    /**
     * Retrofit calls this for any HTTP reply, successful or not. The body is read only inside the
     * success branch, where it is assumed non-null.
     */
    override fun onResponse(
        call: Call<PlaceOrderStatus>,
        response: Response<PlaceOrderStatus>
    ) {
        // The token header is read before the success check, so a rotated token is kept even when
        // the order itself is rejected.
        val authToken: String? = response.headers().get("authorization")
        // Null and empty header values are both ignored, so the stored USERTOKEN only ever changes
        // to a non-empty value.
        if (authToken != null && authToken != "") {
            appPreferences.setStr("USERTOKEN", authToken.toString())
        }
        // isSuccessful is true only for HTTP 2xx codes; everything else goes to the error dialog
        // in the else branch.
        if (response.isSuccessful) {
            // This is the progress dialog passed in. The isShowing check avoids dismissing one the
            // user or system already closed.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // The continue button is shown again here so the screen is usable if the payment
            // branch below does nothing.
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE
            // The id arrives as a string. For example, "42" becomes orderId 42, while a null or
            // empty id leaves orderId unchanged. A non-numeric string makes parseInt throw
            // NumberFormatException out of this callback.
            if (response.body()!!.batch_order_id != null && response.body()!!.batch_order_id != "") {
                selection.orderId = Integer.parseInt(response.body()!!.batch_order_id!!)
            }
            // The order string is saved only when present, so an empty value keeps whatever
            // App_ORDER_STRING held before.
            if (response.body()!!.batch_order_string != null && response.body()!!.batch_order_string != "") {
                appPreferences.setStr(
                    "App_ORDER_STRING",
                    response.body()!!.batch_order_string!!.toString()
                )

            }
            // orderId must be non-null by this point, either from this response or from an earlier
            // value on selection, because of the !!.
            appPreferences.setInt("App_ORDER_ID", selection.orderId!!)

            // A null payment type skips the whole dispatch, but the analytics logging after this
            // block still runs.
            if (delivery_type != null) {
                // Matching is exact and case-sensitive. A label that matches no branch falls
                // through with no action.
                when (delivery_type) {
                    "UPI" -> {
                    }
                    "Paytm" -> {
                    }
                    "Cash On Delivery" -> {
                        // The full-screen loading overlay is hidden before the status dialog
                        // appears over the activity.
                        val loading_screen = selection.findViewById<LinearLayout>(R.id.loading_screen)
                        loading_screen!!.visibility = View.GONE

                        // This local dialog shadows the constructor's progress dialog. Every later
                        // dialog reference in this branch, including inside the click listeners,
                        // means the status dialog.
                        val dialog = Dialog(selection)
                        // requestFeature has to run before setContentView, or Android rejects it
                        // once content has been added.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

                        // Assign color to background - transparent and animate dialog
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The window animation style applies to the dialog's enter and exit
                        // transitions.
                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation

                        // Inflate payment status layout
                        dialog.setContentView(R.layout.dialog_payment_status)
                        // The dialog cannot be cancelled, so the back key does not close it; only
                        // the two buttons or the timer move the user on.
                        dialog.setCancelable(false)

                        // Set Dialog width and height to match_parent
                        dialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // The start animation runs only when the image's drawable really is an
                        // AnimatedVectorDrawable; any other drawable is shown as it is.
                        val success_image = dialog.findViewById<View>(R.id.success_image) as ImageView
                        val drawable = success_image.drawable
                        if (drawable is AnimatedVectorDrawable) {
                            (drawable as AnimatedVectorDrawable).start()
                        }
                        val buttonHome = dialog.findViewById<View>(R.id.buttonHome) as AppCompatTextView
                        val buttonTrack = dialog.findViewById<View>(R.id.buttonTrack) as AppCompatTextView
                        val paymentSuccess = dialog.findViewById<View>(R.id.payment_success) as RelativeLayout
                        // The delivery message view is looked up as nullable and then forced with
                        // !!, so the layout must contain delivery_message.
                        val deliveryMessage =
                            dialog.findViewById<View>(R.id.delivery_message) as AppCompatTextView?
                        deliveryMessage!!.visibility = View.GONE
                        val paymentError = dialog.findViewById<View>(R.id.payment_error) as RelativeLayout
                        // One layout serves both outcomes, and the success and error panels are
                        // toggled by visibility.
                        paymentSuccess.visibility = View.VISIBLE
                        paymentError.visibility = View.GONE

                        // Home finishes checkout. It logs the event, clears the order-product
                        // table, resets every order and pickup preference, and empties the batch
                        // database before opening HomeMainScreen.
                        buttonHome.setOnClickListener { v: View? ->
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                            selection.orderProductDatabase!!.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
                            appPreferences.setInt("SELECT_COUPON_ID", 0)
                            appPreferences.setStr("SELECT_COUPON", "")
                            appPreferences.setStr("SELECT_OFFERS", "")
                            appPreferences.setStr("PICKUPMOBILE", "")
                            appPreferences.setStr("DELIVERYMOBILE", "")
                            appPreferences.setStr("CONNECT_TYPE", "")
                            appPreferences.setStr("PICKUPADDRESS", "")
                            appPreferences.setStr("PicknDrop_DeliveryAddress", "")
                            appPreferences.setInt("PICKUPCATEGORY", 0)
                            appPreferences.setInt("PICKUPID", 0)
                            appPreferences.setStr("PICKUPSHOP", "")
                            appPreferences.setStr("PICKUPADDRESS", "")
                            appPreferences.setStr("PICKUPMOBILE", "")
                            appPreferences.setStr("PICKUPLATI", "")
                            appPreferences.setStr("PICKUPALONG", "")
                            // The charges are reset to the string "0" rather than an empty string,
                            // so later numeric parsing of these keys still gets a number.
                            appPreferences.setStr("Delivery_Charges", "0")
                            appPreferences.setStr("Packing_Charges", "0")
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("Image_Upload", "")
                            // BatchDatabase is built with the activity as its context just to call
                            // deleteAll, which drops the saved batch entries.
                            var repository = BatchDatabase(
                                selection!!
                            )
                            repository.deleteAll()
                            val home_activity =
                                Intent(selection!!, HomeMainScreen::class.java)
                            selection!!.startActivity(home_activity)
                            // finish runs after startActivity so the new screen launches before
                            // this one closes. overridePendingTransition right after applies the
                            // slide animation to that switch.
                            selection!!.finish()
                            selection!!.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        }
                        // Track does the same reset as Home but opens BatchOrderStatusDetails, so
                        // the user lands on the new order's status.
                        buttonTrack.setOnClickListener { v: View? ->
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                            selection.orderProductDatabase!!.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
                            appPreferences.setInt("SELECT_COUPON_ID", 0)
                            appPreferences.setStr("SELECT_COUPON", "")
                            appPreferences.setStr("SELECT_OFFERS", "")
                            appPreferences.setStr("Image_Upload", "")
                            appPreferences.setStr("PICKUPMOBILE", "")
                            appPreferences.setStr("DELIVERYMOBILE", "")
                            appPreferences.setStr("CONNECT_TYPE", "")
                            appPreferences.setStr("PICKUPADDRESS", "")
                            appPreferences.setStr("PicknDrop_DeliveryAddress", "")
                            appPreferences.setInt("PICKUPCATEGORY", 0)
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
                            var repository = BatchDatabase(
                                selection!!
                            )
                            repository.deleteAll()
                            val batch_tracking1 =
                                Intent(selection!!, BatchOrderStatusDetails::class.java)
                            selection!!.startActivity(batch_tracking1)
                            selection!!.finish()
                            selection!!.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        }
                        // show can fail if the activity's window is gone, for example with
                        // BadTokenException. Each failure is only printed, and the timer below is
                        // still scheduled.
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

                        // Track order after three seconds
                        val handler = Handler()
                        // Fires after 3000 ms unless a button has already finished the activity.
                        handler.postDelayed({
                            // isFinishing is true once either button has called finish. This keeps
                            // the timer from resetting state and launching tracking a second time.
                            if (selection.isFinishing) return@postDelayed
                            // The timer path mirrors the Track button, so a user who taps nothing
                            // reaches the order-status screen after three seconds.
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                            selection.orderProductDatabase!!.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
                            appPreferences.setInt("SELECT_COUPON_ID", 0)
                            appPreferences.setStr("SELECT_COUPON", "")
                            appPreferences.setStr("SELECT_OFFERS", "")
                            appPreferences.setStr("Image_Upload", "")
                            appPreferences.setStr("PICKUPMOBILE", "")
                            appPreferences.setStr("DELIVERYMOBILE", "")
                            appPreferences.setStr("CONNECT_TYPE", "")
                            appPreferences.setStr("PICKUPADDRESS", "")
                            appPreferences.setStr("PicknDrop_DeliveryAddress", "")
                            appPreferences.setInt("PICKUPCATEGORY", 0)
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
                            var repository = BatchDatabase(
                                selection!!
                            )
                            repository.deleteAll()
                            val batch_tracking =
                                Intent(selection!!, BatchOrderStatusDetails::class.java)
                            selection!!.startActivity(batch_tracking)
                            selection!!.finish()
                            selection!!.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        }, 3000)
                    }
                    "RazorPay" -> {
                        // The order id and total are passed as strings. An orderId of 42 becomes
                        // "42", and the total is formatted by its own toString.
                        selection.startRazorPayPayment(
                            selection.orderId.toString(),
                            selection.overallTotalAmount.toString()
                        )
                    }
                }
            }
            // This logging runs for every successful response whatever the payment type, and it
            // happens immediately rather than after the dialog closes.
            selection.mFirebaseAnalytics!!.logEvent("CHECKOUT_PROGRESS", null)
            // This local AppPreferences shadows the constructor field for the reads below. Both
            // are built on the same activity context.
            val appPreferences = AppPreferences(
                selection
            )
            val logger = AppEventsLogger.newLogger(selection)
            val params = Bundle()
            // putString accepts a null value, so a null delivery_type is recorded as null rather
            // than dropped.
            params.putString("fb_mobile_payment", delivery_type)
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            // orderId is the value parsed above or the one already set on the activity.
            params.putString("fb_mobile_order_id", selection.orderId.toString())
            params.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
            params.putString(
                "fb_mobile_user_mobile",
                appPreferences.getStr("USERMOBILE")
            )
            // The bundle keys are the parameter names recorded with the completed-checkout event.
            logger.logEvent("fb_mobile_completed_checkout", params)
        } else {
            // Any non-2xx reply leads here. The continue button returns and the loading overlay is
            // hidden before the error dialog is built.
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE
            val loading_screen = selection.findViewById<LinearLayout>(R.id.loading_screen)
            loading_screen!!.visibility = View.GONE
            // This local dialog again shadows the progress dialog, which this branch leaves as it
            // is.
            val dialog = Dialog(selection)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

            // Assign color to background - transparent and animate dialog
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation

            // Inflate payment status layout
            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.setCancelable(false)

            // Set Dialog width and height to match_parent
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val paymentSuccess = dialog.findViewById<View>(R.id.payment_success) as RelativeLayout
            val paymentError = dialog.findViewById<View>(R.id.payment_error) as RelativeLayout
            val buttonRetry =
                dialog.findViewById<View>(R.id.buttonRetry) as AppCompatTextView
            val failureMessage =
                dialog.findViewById<View>(R.id.failure_message) as AppCompatTextView
            paymentSuccess.visibility = View.GONE
            // The same payment-status layout is switched to its error panel.
            paymentError.visibility = View.VISIBLE
            failureMessage.text = selection.resources.getString(R.string.order_failure)
            // Despite its id, this button is relabelled "Close Cart". Its handler clears the order
            // and returns home rather than resending the request.
            buttonRetry.text = "Close Cart"
            // The help and call actions in the error panel are hidden, which leaves Close Cart as
            // the only way out of the non-cancelable dialog.
            val frame_checkout_help =
                dialog.findViewById<AppCompatTextView>(R.id.backHome)
            frame_checkout_help.visibility = View.GONE
            val frame_call = dialog.findViewById<View>(R.id.buttonCOD)
            frame_call.visibility = View.GONE
            // This handler clears the order-product table before dismissing the dialog. It then
            // does the same preference and batch-database reset as the success buttons and opens
            // HomeMainScreen.
            buttonRetry.setOnClickListener { v: View? ->
                selection.orderProductDatabase!!.deleteAll()
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0.0f)
                appPreferences.setInt("SELECT_COUPON_ID", 0)
                appPreferences.setStr("SELECT_COUPON", "")
                appPreferences.setStr("SELECT_OFFERS", "")
                appPreferences.setStr("PICKUPMOBILE", "")
                appPreferences.setStr("DELIVERYMOBILE", "")
                appPreferences.setStr("CONNECT_TYPE", "")
                appPreferences.setStr("PICKUPADDRESS", "")
                appPreferences.setStr("PicknDrop_DeliveryAddress", "")
                appPreferences.setInt("PICKUPCATEGORY", 0)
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
                var repository = BatchDatabase(
                    selection!!
                )
                repository.deleteAll()
                val home_activity =
                    Intent(selection!!, HomeMainScreen::class.java)
                selection!!.startActivity(home_activity)
                selection!!.finish()
                selection!!.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
            // show is guarded as in the success branch. If it fails, the user is left on the
            // payment screen with the continue button visible.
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
     * Network failures hide the loading screen, bring back the continue button and show a message.
     */
    override fun onFailure(call: Call<PlaceOrderStatus>, t: Throwable) {
        // Only the progress dialog passed in exists at this point, because no status dialog is
        // built on network failure.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // The ?. call makes the change only when a loading_screen view is found in the current
        // layout.
        selection.findViewById<LinearLayout>(R.id.loading_screen)?.visibility = View.GONE
        selection.activityPaymentSelectionLayoutBinding.continueButton.visibility = View.VISIBLE
        // The same order_failure string as the error dialog is reused, shown briefly as a toast.
        Toast.makeText(selection, R.string.order_failure, Toast.LENGTH_SHORT).show()
    }
}
