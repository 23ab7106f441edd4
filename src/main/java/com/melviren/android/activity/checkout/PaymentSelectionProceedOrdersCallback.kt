/*
 * Handles the reply to a place-order request made from the PaymentSelection activity, and reads
 * and writes its state on that activity. Any non-empty authorization header is first saved as the
 * user token. On success it stores the order id and order string on the activity and in
 * preferences. For the RazorPay type it also opens the payment web page. It then logs
 * completed-checkout events through logger and Firebase Analytics. An unsuccessful status restores
 * the continue button and shows a full-screen failure dialog, while a network failure only resets
 * the screen and shows a toast.
 */
package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The local appPreferences and dialog declared inside onResponse shadow the constructor properties
 * of the same names.
 */
@Suppress("NAME_SHADOWING")
internal class PaymentSelectionProceedOrdersCallback(
    private val appPreferences: AppPreferences,
    private val dialog: Dialog,
    private val paymentSelection: PaymentSelection,
    private val deliveryType: String?
) : Callback<PlaceOrderStatus> {
    override fun onResponse(call: Call<PlaceOrderStatus?>, response: Response<PlaceOrderStatus?>) {
        // The token is saved before the status is checked, so unsuccessful responses that carry
        // the header also update USERTOKEN.
        val token = response.headers()["authorization"]
        if (token != null && token != "")
            appPreferences.setStr("USERTOKEN", token.toString())
        if (response.isSuccessful) {
            // Dismisses the dialog passed to the constructor only if it is still on screen.
            if (dialog.isShowing)
                dialog.dismiss()
            paymentSelection.orderId = response.body()!!.orderId!!
            paymentSelection.orderString = response.body()!!.orderString!!
            // The order id and string are kept in preferences as well as on the activity, so other
            // screens can read them after this activity finishes.
            appPreferences.setInt("App_ORDER_ID", (paymentSelection.orderId)!!)
            appPreferences.setStr("App_ORDER_STRING", response.body()!!.orderString!!.toString())
            when (deliveryType) {
                "UPI" -> {
                }
                "Paytm" -> {
                }
                "RazorPay" -> {
                    // The order string and the total amount are each checked as text against
                    // empty. If either check fails, a short toast names what is missing and the
                    // selection screen stays open.
                    if (paymentSelection.orderString.toString() != null && paymentSelection.orderString.toString() != "") {
                        if (paymentSelection.overallTotalAmount.toString() != null && paymentSelection.overallTotalAmount.toString() != "") {
                            // Joins the payment_server_url resource, the order string and the
                            // amount. For example, order string "abc" with a total of 250f gives
                            // the server URL followed by "abc&amount=250.0".
                            val mainURL: String =
                                (paymentSelection.getString(R.string.payment_server_url) + paymentSelection.orderString + "&amount=" + paymentSelection.overallTotalAmount.toString())
                            val paymentView = Intent(paymentSelection, PaymentWebview::class.java)
                            paymentView.putExtra("openURL", mainURL)
                            paymentView.putExtra("title", paymentSelection.getString(R.string.app_name))
                            // FromActivity 1 tells PaymentWebview which screen launched it.
                            paymentView.putExtra("FromActivity", 1)
                            paymentSelection.startActivity(paymentView)
                            // finish takes the selection screen off the back stack, so Back from
                            // the web page does not return here.
                            paymentSelection.finish()
                        } else {
                            Toast.makeText(paymentSelection, "Amount missing", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(paymentSelection, "Order id missing", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // Runs after the when for every delivery type, even after the RazorPay branch calls
            // finish, because finish does not end this method.
            with(paymentSelection.mFirebaseAnalytics!!) { this.logEvent("CHECKOUT_PROGRESS", null) }
            // This fresh AppPreferences instance is the one read for USERNAME and USERMOBILE
            // below.
            val appPreferences = AppPreferences(paymentSelection)
            // paramsfb is a bundle held by the activity, so these keys are added to whatever it
            // already contains and overwrite earlier values under the same key.
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_payment",
                    deliveryType
                )
            }
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_date",
                    ApiUtils.getCurrentDateStamp()
                )
            }
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_time",
                    ApiUtils.getCurrentTimeStamp()
                )
            }
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_order_id",
                    paymentSelection.orderId.toString()
                )
            }
            // cash holds the total's string form, so 250f is stored as "250.0".
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "cash",
                    paymentSelection.overallTotalAmount.toString()
                )
            }
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_user",
                    appPreferences.getStr("USERNAME")
                )
            }
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_user_mobile",
                    appPreferences.getStr("USERMOBILE")
                )
            }
            // The collected paramsfb bundle goes to logger under the completed-checkout event
            // name.
            with(paymentSelection.logger!!) {
                this.logEvent(
                    "fb_mobile_completed_checkout",
                    paymentSelection.paramsfb
                )
            }
            // The Firebase event uses the activity's separate bundle, and only the cash value is
            // added to it here.
            with(paymentSelection.bundle!!) {
                this.putString(
                    "cash",
                    paymentSelection.overallTotalAmount.toString()
                )
            }
            with(paymentSelection.mFirebaseAnalytics!!) {
                this.logEvent(
                    "fb_mobile_completed_checkout",
                    paymentSelection.bundle
                )
            }
        } else {
            // A non-2xx status lands here. The loading screen is hidden and the continue button
            // shown again, so the user can try to place the order again.
            val loadingContainer = paymentSelection.findViewById<LinearLayout>(R.id.loading_screen)
            loadingContainer.visibility = View.GONE
            paymentSelection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE
            // From here on, dialog means this new payment-status dialog, including inside the
            // click listeners below.
            var dialog = Dialog(paymentSelection)
            // Android requires requestFeature to run before setContentView, so this call must stay
            // ahead of the layout being set.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.setCancelable(false)
            // setLayout runs after the content is set and stretches the window to fill the screen
            // over the transparent background.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The payment-status layout holds both a success and an error panel. Only the error
            // panel is shown, with the order_failure text.
            var paymentSuccess: RelativeLayout = dialog.findViewById(R.id.payment_success)
            var paymentError: RelativeLayout = dialog.findViewById(R.id.payment_error)
            var buttonRetry: AppCompatTextView = dialog.findViewById(R.id.buttonRetry)
            var failureMessage: AppCompatTextView = dialog.findViewById(R.id.failure_message)
            paymentSuccess.visibility = View.GONE
            paymentError.visibility = View.VISIBLE
            failureMessage.setText(paymentSelection.resources.getString(R.string.order_failure))
            // The date and time are restamped into the shared paramsfb bundle just before the
            // payment_cancel event is logged.
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_date",
                    ApiUtils.getCurrentDateStamp()
                )
            }
            with(paymentSelection.paramsfb!!) {
                this.putString(
                    "fb_mobile_time",
                    ApiUtils.getCurrentTimeStamp()
                )
            }
            with(paymentSelection.logger!!) {
                this.logEvent(
                    "payment_cancel",
                    paymentSelection.paramsfb
                )
            }
            with(paymentSelection.mFirebaseAnalytics!!) { this.logEvent("payment_cancel", null) }
            // The retry button is relabelled and does not retry. It empties the local order
            // product store, logs payment_cancel again, resets checkout state and returns to the
            // home screen.
            buttonRetry.text = "Close Cart"
            buttonRetry.setOnClickListener {
                paymentSelection.orderProductDatabase!!.deleteAll()
                if (dialog.isShowing())
                    dialog.dismiss()
                with(paymentSelection.paramsfb!!) {
                    this.putString(
                        "fb_mobile_date",
                        ApiUtils.getCurrentDateStamp()
                    )
                }
                with(paymentSelection.paramsfb!!) {
                    this.putString(
                        "fb_mobile_time",
                        ApiUtils.getCurrentTimeStamp()
                    )
                }
                with(paymentSelection.logger!!) {
                    this.logEvent(
                        "payment_cancel",
                        paymentSelection.paramsfb
                    )
                }
                with(paymentSelection.mFirebaseAnalytics!!) {
                    this.logEvent(
                        "payment_cancel",
                        null
                    )
                }
                // Resets the coupon, pickup, charge and note preferences so the next checkout
                // starts empty. The delivery and packing charges go back to the string "0" rather
                // than an empty string.
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0f)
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
                // finish removes this screen. overridePendingTransition, called after
                // startActivity and finish, applies the slide animation to that switch.
                paymentSelection.startActivity(Intent(paymentSelection, HomeMainScreen::class.java))
                paymentSelection.finish()
                paymentSelection.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
            // The back-home button is hidden, so Close Cart and the cash-on-delivery button are
            // the only actions in the dialog.
            val bbtnHome = dialog.findViewById<AppCompatTextView>(R.id.backHome)
            bbtnHome.visibility = View.GONE
            // Cash on delivery stays visible only when OPT is non-empty and is either "0" with a
            // Delivery_Type other than "0" or "1", or a value other than "0" and "1". For example,
            // OPT "0" with Delivery_Type "2" keeps it, while OPT "1" hides it.
            if (appPreferences.getStr("OPT") != null && appPreferences.getStr("OPT") != "") {
                if (appPreferences.getStr("OPT") == "0") {
                    if (appPreferences.getStr("Delivery_Type") == "0")
                        dialog.findViewById<View>(R.id.buttonCOD).visibility = View.GONE
                    else if (appPreferences.getStr("Delivery_Type") == "1")
                        dialog.findViewById<View>(R.id.buttonCOD).visibility = View.GONE
                } else if (appPreferences.getStr("OPT") == "1") {
                    dialog.findViewById<View>(R.id.buttonCOD).visibility = View.GONE
                }
            } else
                dialog.findViewById<View>(R.id.buttonCOD).visibility = View.GONE
            dialog.findViewById<View>(R.id.buttonCOD).setOnClickListener {
                if (dialog.isShowing())
                    dialog.dismiss()
                // The cash-on-delivery order is placed only for a non-null, non-zero total, using
                // the activity's token. A null or 0f total shows the custom toast instead.
                if (paymentSelection.overallTotalAmount != null) {
                    if (paymentSelection.overallTotalAmount != 0f)
                        paymentSelection.CashOnDeliveryOrder(paymentSelection.token)
                    else
                        paymentSelection.showCustomToast(
                            Toast(paymentSelection),
                            "Overall Total Amount is Empty",
                            paymentSelection
                        )
                } else
                    paymentSelection.showCustomToast(
                        Toast(
                            paymentSelection
                        ),
                        "Overall Total Amount is Empty",
                        paymentSelection
                    )
            }
            // The response can arrive after the activity's window has become unusable, which makes
            // show throw. Each catch only prints the stack trace, so the dialog is then simply not
            // shown.
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (b: IllegalStateException) {
                b.printStackTrace()
            } catch (r: RuntimeException) {
                r.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Network failures hide the loading screen, bring the continue button back and show a message.
     */
    override fun onFailure(call: Call<PlaceOrderStatus?>, t: Throwable) {
        // On a network failure, unlike an unsuccessful status, the constructor's dialog is
        // dismissed, and the cart and preferences are left untouched.
        if (dialog.isShowing)
            dialog.dismiss()
        val loadingContainer = paymentSelection.findViewById<LinearLayout>(R.id.loading_screen)
        loadingContainer.visibility = View.GONE
        paymentSelection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
            View.VISIBLE
        // Uses the same order_failure text as the failure dialog, shown as a short toast.
        Toast.makeText(paymentSelection, paymentSelection.resources.getString(R.string.order_failure), Toast.LENGTH_SHORT)
            .show()
    }
}
