/*
 * Handles the server's reply to a pickup-drop payment request and drives the
 * PickupDropPaymentSelection screen from it. Every reply first refreshes the stored token from its
 * authorization header. A successful reply then branches on the delivery type string. Cash On
 * Delivery shows a full-screen success dialog and then resets the checkout state before leaving
 * for home or tracking. RazorPay opens a web payment page. An unsuccessful reply or a transport
 * failure shows a toast and calls paymentFailedUpdate on the screen.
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
import android.view.ViewGroup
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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback keeps no state of its own: deliveryType picks the branch, and selection supplies
 * the ids, totals, analytics and database it uses.
 */
class PickupDropPaymentResponseCallback(private val appPreferences: AppPreferences, private val deliveryType: String?, private val selection: PickupDropPaymentSelection) : Callback<StatusMessage> {
    override fun onResponse(call: Call<StatusMessage>, response: retrofit2.Response<StatusMessage>) {
        // The token is saved before the success check, so even an error reply carrying a non-empty
        // authorization header replaces USERTOKEN.
        val userdd = response.headers().get("authorization")
        if (userdd != null && userdd != "")
            appPreferences.setStr("USERTOKEN", userdd)
        if (response.isSuccessful) {
            // Matching is on exact strings, so a null or unlisted deliveryType makes a successful
            // reply do nothing.
            when (deliveryType) {
                "Cash On Delivery" -> {

                    selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
                    val dialog = Dialog(selection)
                    // requestFeature has to run before setContentView, or Android throws when the
                    // feature is requested.
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    // Sizing the window after the content is set makes the dialog fill the whole
                    // screen.
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    val success: ImageView = dialog.findViewById(R.id.success_image)
                    val mAnimatedVectorDrawable = success.getDrawable()
                    // The animation starts only if the image's drawable is an
                    // AnimatedVectorDrawable; any other drawable just stays still.
                    if (mAnimatedVectorDrawable is AnimatedVectorDrawable) {
                        mAnimatedVectorDrawable.start()
                    }

                    val success_message: RelativeLayout = dialog.findViewById(R.id.payment_success)
                    val error_message: AppCompatTextView = dialog.findViewById(R.id.delivery_message)
                    val error_message2: RelativeLayout = dialog.findViewById(R.id.payment_error)
                    // The success panel is shown and both error views are hidden, so this dialog
                    // can only report success.
                    success_message.findViewById<RelativeLayout>(R.id.payment_success).visibility = View.VISIBLE
                    error_message.findViewById<AppCompatTextView>(R.id.delivery_message).visibility = View.GONE
                    error_message2.findViewById<RelativeLayout>(R.id.payment_error).visibility = View.GONE

                    // One handler is shared by both buttons and the delayed task, which lets a tap
                    // cancel the pending task.
                    val handler = Handler()
                    val buttonHome: AppCompatTextView = dialog.findViewById(R.id.buttonHome)
                    buttonHome.setOnClickListener {
                        // Passing null removes every pending runnable on this handler, which drops
                        // the 3000 ms task so navigation cannot happen twice.
                        handler.removeCallbacksAndMessages(null)
                        if (dialog.isShowing)
                            dialog.dismiss()
                        selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        // The ordered products are deleted and the checkout preferences are reset:
                        // coupon, pickup shop, charges back to "0", and notes. The same reset is
                        // written out in three places, so a change to one must be made in all.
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
                        // finish after startActivity takes the payment screen off the back stack,
                        // so Back cannot return to it.
                        selection.startActivity(Intent(selection, HomeMainScreen::class.java))
                        selection.finish()
                        selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }

                    val buttonTrack: AppCompatTextView = dialog.findViewById(R.id.buttonTrack)
                    buttonTrack.setOnClickListener {
                        handler.removeCallbacksAndMessages(null)
                        if (dialog.isShowing)
                            dialog.dismiss()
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
                        // TrackMap gets the order id, the timer and the tag "PaymentSelection"
                        // naming the screen it came from.
                        selection.startActivity(Intent(selection, TrackMap::class.java).putExtra("order_id", selection.orderId).putExtra("timer", selection.timer).putExtra("activity", "PaymentSelection"))
                        selection.finish()
                        selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }

                    // A failure to show the dialog is only printed. The delayed task below is
                    // still posted, so after 3000 ms the reset and the move to tracking happen
                    // even if the dialog never appeared.
                    try {
                        dialog.show()
                    } catch (badTokenException: WindowManager.BadTokenException) {
                        badTokenException.printStackTrace()
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    } catch (ex: RuntimeException) {
                        ex.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // After 3000 ms the state is reset and tracking opens even if nobody taps a
                    // button. A tap before then cancels this task.
                    handler.postDelayed({
                        // This is the same reset and tracking start as the Track button, but it
                        // runs with no tap.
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
                        selection.startActivity(Intent(selection, TrackMap::class.java).putExtra("order_id", selection.orderId).putExtra("timer", selection.timer).putExtra("activity", "PaymentSelection"))
                        selection.finish()
                        selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }, 3000)
                }
                "UPI", "Paytm" -> {
                }
                "RazorPay" -> {
                    // Both checks must pass before the URL is built. Otherwise a toast names the
                    // missing value, and the screen stays open.
                    if (selection.orderId.toString() != null && selection.orderId.toString() != "") {
                        if (selection.overallTotalAmount.toString() != null && selection.overallTotalAmount.toString() != "") {
                            // The URL is the configured base followed by the order id and the
                            // amount; for example, order id 42 and a total that prints as 250.0
                            // give base + "42&amount=250.0".
                            val openURL = selection.getString(R.string.payment_server_url) + selection.orderId + "&amount=" + selection.overallTotalAmount
                            val intent = Intent(selection, PaymentWebview::class.java)
                            intent.putExtra("openURL", openURL)
                            intent.putExtra("title", selection.getString(R.string.app_name))
                            intent.putExtra("FromActivity", 1)
                            // finish runs right after the web page starts, so the payment result
                            // is handled from PaymentWebview and not from this screen.
                            selection.startActivity(intent)
                            selection.finish()
                        } else {
                            Toast.makeText(selection, "Amount missing", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(selection, "Order id missing", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            // A reply that is not successful is shown as an error and reported through
            // paymentFailedUpdate. A transport failure goes to onFailure instead.
            selection.showCustomToast(Toast(selection), "Document Upload server error", selection)
            // The failure update carries the same text as the toast.
            selection.paymentFailedUpdate("Document Upload server error")
        }
    }

    /**
     * Retrofit calls this when no usable HTTP reply arrived, for example on a connection error; t
     * holds the cause.
     */
    override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
        // A network failure is logged, the loading screen is hidden and a failure update is sent.
        Log.e("Sample Eats User", t.toString())
        selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
        selection.showCustomToast(Toast(selection), "Network error", selection)
        // Both failure paths report to the screen through paymentFailedUpdate, and only the
        // message text tells them apart.
        selection.paymentFailedUpdate("Network error")
    }

}
