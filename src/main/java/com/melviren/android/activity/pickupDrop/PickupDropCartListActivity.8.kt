package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickupDropCartListActivity : AppCompatActivity() {

    private var appPreferences: AppPreferences? = null
    internal var mFirebaseAnalytics: FirebaseAnalytics? = null

    // Reports the failed payment to the server and, on success, shows the failure dialog;
    // closing it clears the cart and the saved checkout preferences.
    fun paymentFailedUpdate(failure_message: String) {
        val orderProductDatabase: OrderProductAddonsDatabase
        orderProductDatabase = OrderProductAddonsDatabase(this@PickupDropCartListActivity)
        val paymentStatusInput = PaymentStatusInput()
        // The !! here throws if preferences were never set or the stored order or user id is
        // absent, before any request is sent.
        paymentStatusInput.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        paymentStatusInput.userId = appPreferences!!.getInt("USERID")!!
        paymentStatusInput.status = 0
        paymentStatusInput.failedMsg = failure_message
        paymentStatusInput.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        paymentStatusInput.razorPayId = ""

        val service = ApiUtils.apiService(this@PickupDropCartListActivity)
        val call = service.paymentStatusUpdate(
            appPreferences!!.getStr("USERTOKEN").toString(),
            paymentStatusInput
        )
        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: Response<StatusMessage>
            ) {
                // The refreshed token is saved before the success check, so an error response
                // still replaces the stored USERTOKEN whenever the header is non-empty.
                val authToken = response.headers()["authorization"]
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr("USERTOKEN", authToken.toString())
                }

                if (response.isSuccessful) {
                    val dialog: Dialog
                    dialog = Dialog(this@PickupDropCartListActivity)
                    // requestFeature must run before setContentView, or the platform throws when
                    // the feature is requested after content is added.
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    // Not cancelable, so the user must pick Try Again or Close, and one of those
                    // paths always runs.
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val paymentSuccess = dialog.findViewById(R.id.payment_success) as RelativeLayout
                    val paymentError = dialog.findViewById(R.id.payment_error) as RelativeLayout
                    val buttonRetry = dialog.findViewById(R.id.buttonRetry) as AppCompatTextView
                    val failureMessage =
                        dialog.findViewById(R.id.failure_message) as AppCompatTextView
                    paymentSuccess.visibility = View.GONE
                    paymentError.visibility = View.VISIBLE
                    failureMessage.text = resources.getString(R.string.order_failure)
                    buttonRetry.text = "Try Again"
                    // Retry only dismisses the dialog, so the cart, order id and checkout
                    // preferences stay in place for another attempt.
                    buttonRetry.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }

                    val buttonCOD = dialog.findViewById(R.id.buttonCOD) as AppCompatTextView
                    val backHome =
                        dialog.findViewById(R.id.backHome) as AppCompatTextView
                    buttonCOD.text = "Close"
                    backHome.visibility = View.GONE
                    buttonCOD.setOnClickListener {
                        // The cart is cleared before preferences are reset and the home screen
                        // opens, so returning to this flow starts with an empty cart.
                        orderProductDatabase.deleteAll()

                        if (dialog.isShowing)
                            dialog.dismiss()
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        val intent: Intent
                        intent = Intent(
                            this@PickupDropCartListActivity,
                            HomeMainScreen::class.java
                        )
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so Back from home
                        // cannot return to the failed checkout. The zero transition makes the
                        // switch immediate.
                        finish()
                        overridePendingTransition(0, 0)
                    }
                    // The response can arrive after the activity has finished, when showing a
                    // dialog against a dead window token throws. These catches keep that from
                    // crashing the app.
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

            // On a network failure nothing is shown and no cart or preference state is cleared, so
            // the user stays on this screen with the order data intact.
            override fun onFailure(call: Call<StatusMessage>,
                                   t: Throwable
            ) {

            }
        })
    }

    // Rounds to the nearest integer; a value exactly halfway is truncated instead.
    fun math(`val`: Float): Int {
        // Adding 0.5 and truncating rounds non-negative values, so 2.4 becomes 2 and 2.6 becomes
        // 3. When val is exactly halfway, num has no fractional part, so the halfway check on the
        // next line is true and 2.5 becomes 2 instead of 3.
        val num = `val` + 0.5f
        val floor = num.toInt()
        return if ((num - floor) % 2 == 0.0f)
            `val`.toInt()
        else
            floor
    }

}
