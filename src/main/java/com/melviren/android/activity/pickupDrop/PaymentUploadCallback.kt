/*
 * Handles the server reply to the payment-type upload started from PickupDropPaymentSelection and
 * sends the user onward according to the delivery type it was built with. Any non-empty
 * authorization header is stored as the user token before the reply is judged. A successful Cash
 * On Delivery reply shows a full-screen success dialog; its Home and Track buttons, or a 3000 ms
 * timer, clear the cart and the stored checkout values and then leave the screen. A successful
 * RazorPay reply opens a payment web view instead, while unsuccessful replies and transport
 * failures report the payment as failed through the screen.
 */
package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.model.StatusMessage
import com.melviren.android.utils.AppPreferences

import java.io.Serializable

import retrofit2.Callback

/**
 * deliveryType picks the branch in onResponse and must match one of its strings exactly; null or
 * any other value makes a successful reply do nothing. selection is the screen whose views, order
 * database, analytics and order fields every branch uses.
 */
class PaymentUploadCallback(private val appPreferences: AppPreferences,
                            private val deliveryType: String?,
                            private val selection: PickupDropPaymentSelection) : Callback<StatusMessage> {

    override fun onResponse(call: retrofit2.Call<StatusMessage>, response: retrofit2.Response<StatusMessage>) {
        // The header is read on every reply, failed or not, so a refreshed token is kept even when
        // the upload fails; a missing or empty header leaves the stored token unchanged.
        if (response.headers().get("authorization") != null && response.headers().get("authorization") != "")
            appPreferences.setStr("USERTOKEN", response.headers().get("authorization").toString())
        // isSuccessful is true for HTTP 2xx codes, and the StatusMessage body is never read, so
        // any 2xx reply counts as success.
        if (response.isSuccessful) {

            if (deliveryType != null) {
                // UPI and Paytm have empty branches, so a successful reply for them changes
                // nothing on screen.
                when (deliveryType) {

                    "UPI" -> {}
                    "Paytm" -> {}
                    "Cash On Delivery" -> {
                        var dialog: Dialog
                        // Only this branch hides the loading overlay on success; the RazorPay
                        // branch finishes the screen instead.
                        selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
                        dialog = Dialog(selection)
                        // requestFeature has to run before setContentView adds content, otherwise
                        // Android throws, which is why the window is set up first.
                        dialog.window!!.apply {
                            requestFeature(Window.FEATURE_NO_TITLE)
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            attributes.windowAnimations = R.style.DialogAnimation
                        }
                        dialog.setContentView(R.layout.dialog_payment_status)
                        // The dialog cannot be cancelled, so back presses and outside taps do not
                        // close it; only Home, Track or the timer leave it.
                        dialog.setCancelable(false)
                        // The layout is set after the content so that the dialog fills the whole
                        // screen over the transparent background.
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )
                        val successImg = dialog.findViewById<ImageView>(R.id.success_image)
                        val drawable = successImg.drawable
                        // The type check avoids a bad cast when the image holds a plain drawable;
                        // only an animated vector plays its animation.
                        if (drawable is AnimatedVectorDrawable) {
                            // Start the animation
                            val avd = drawable
                            avd.start()
                        }
                        val paymentSuccess = dialog.findViewById<RelativeLayout>(R.id.payment_success)
                        val deliveryMsg = dialog.findViewById<AppCompatTextView>(R.id.delivery_message)
                        // The dialog layout holds both a success and an error panel; this branch
                        // shows the success panel and hides the delivery message.
                        deliveryMsg.visibility = View.GONE
                        val paymentfailure = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                        paymentSuccess.setVisibility(View.VISIBLE)
                        paymentfailure.setVisibility(View.GONE)
                        val home = dialog.findViewById<AppCompatTextView>(R.id.buttonHome)
                        // Home logs checkout completion, empties the order database and resets
                        // every stored checkout key (coupons, pickup shop details, charges,
                        // notes), then opens HomeMainScreen and finishes this screen.
                        home.setOnClickListener(View.OnClickListener { v: View? ->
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
                            appPreferences.setInt("PICKUPID", 0)
                            appPreferences.setStr("PICKUPSHOP", "")
                            appPreferences.setStr("PICKUPADDRESS", "")
                            appPreferences.setStr("PICKUPMOBILE", "")
                            appPreferences.setStr("PICKUPLATI", "")
                            appPreferences.setStr("PICKUPALONG", "")
                            // The charge keys are reset to the string "0" rather than to an empty
                            // string like the other text keys.
                            appPreferences.setStr("Delivery_Charges", "0")
                            appPreferences.setStr("Packing_Charges", "0")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("Image_Upload", "")
                            selection.startActivity(Intent(selection, HomeMainScreen::class.java))
                            selection.finish()
                            selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        })
                        val track = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                        // Track runs the same reset as Home, but it opens TrackMap with the order
                        // id, the timer and the source name under "activity".
                        track.setOnClickListener(View.OnClickListener { v: View? ->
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
                            // Casting orderId to Serializable picks that putExtra overload, so
                            // TrackMap receives the id as a Serializable extra.
                            selection.startActivity(Intent(selection, TrackMap::class.java).putExtra("order_id", selection.orderId as Serializable?).putExtra("timer", selection.timer).putExtra("activity", "PaymentSelection"))
                            selection.finish()
                            selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        })
                        // show() can throw BadTokenException if the activity window is already
                        // gone, for example when the screen closed while the request was in
                        // flight. Each exception is only printed, so the timer below is still
                        // posted.
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // After 3000 ms the cart is cleared and TrackMap opens even if the user
                        // never taps a button. If Home or Track was tapped first, the screen is
                        // already finishing and this does nothing.
                        Handler().postDelayed({
                            if (selection.isFinishing) return@postDelayed
                            // This is the same reset and TrackMap launch as the Track button, so a
                            // user who waits 3000 ms ends up where a Track tap would take them.
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                            selection.orderProductDatabase!!.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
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
                            selection.startActivity(Intent(selection, TrackMap::class.java).putExtra("order_id", selection.orderId as Serializable?).putExtra("timer", selection.timer).putExtra("activity", "PaymentSelection"))
                            selection.finish()
                            selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }, 3000)
                    }
                    "RazorPay" -> {
                        // For a null orderId, toString() yields "null", which passes this check;
                        // only an empty string fails it, and the same holds for the amount check
                        // below.
                        if (selection.orderId.toString().isNotEmpty()) {
                            if (selection.overallTotalAmount.toString().isNotEmpty()) {
                                // The order id is appended directly to the configured server
                                // string and the amount is added as a query parameter, so order 42
                                // with amount 250.0 gives the server string followed by
                                // 42&amount=250.0.
                                val openURL = selection.getString(R.string.payment_server_url) + selection.orderId + "&amount=" + selection.overallTotalAmount
                                val intent = Intent(selection, PaymentWebview::class.java)
                                intent.putExtra("openURL",openURL)
                                intent.putExtra("title",selection.getString(R.string.app_name))
                                // The title and FromActivity value 1 travel with the URL; this
                                // screen then finishes, so going back from the web view does not
                                // return here.
                                intent.putExtra("FromActivity",1)
                                selection.startActivity(intent)
                                selection.finish()
                            }
                            else {
                                // On either missing value the toast is the only feedback; the
                                // screen stays open.
                                Toast.makeText(selection, "Amount missing", Toast.LENGTH_SHORT).show()
                            }
                        }
                        else {
                            Toast.makeText(selection, "Order id missing", Toast.LENGTH_SHORT).show()
                        }

                    }
                }
            }
        } else {
            // A non-2xx reply shows a toast and passes the same text to paymentFailedUpdate;
            // unlike onFailure, this path does not hide the loading screen.
            selection.showCustomToast(Toast(selection),"Document Upload server error",selection)
            selection.paymentFailedUpdate("Document Upload server error")
        }
    }

    /**
     * A transport failure is logged, the loading screen is hidden, an error toast is shown and
     * the payment is reported as failed.
     */
    override fun onFailure(call: retrofit2.Call<StatusMessage>, t: Throwable) {
        Log.e("Sample Eats User", t.toString())
        selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
        selection.showCustomToast(Toast(selection),"Document Upload network error",selection)
        // The message differs from the server-error path only in its last word, so
        // paymentFailedUpdate receives a distinct text for each cause.
        selection.paymentFailedUpdate("Document Upload network error")

    }

}
