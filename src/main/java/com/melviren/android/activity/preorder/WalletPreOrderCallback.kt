/*
 * Handles the server reply to a wallet-only pre-order sent from PreOrderWalletPaymentSelection. An
 * accepted order clears the cart and stores its id, then a second request reports the payment
 * status. Only when that request returns or fails is the success dialog built. From that dialog, a
 * button tap or a 3000 ms timer resets the checkout preferences and leaves for home or order
 * tracking. A rejected order reuses the same dialog layout in its error state, and its one button
 * abandons the cart. Both paths share the selection activity, its preferences and the progress
 * dialog passed in.
 */
package com.melviren.android.activity.preorder

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets

import nl.dionsegijn.konfetti.xml.KonfettiView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for placing a pre-order paid only from the wallet. On success it records the
 * order, reports payment status, then shows a success dialog; on an unsuccessful HTTP response it
 * shows a failure dialog. On a network failure it dismisses the progress dialog, shows the continue
 * button again and shows an error.
 */
class WalletPreOrderCallback(
    private val appPreferences: AppPreferences,
    private val dialog: Dialog,
    private val orderProductDatabase: OrderProductAddonsDatabase,
    private val selection: PreOrderWalletPaymentSelection
) : Callback<PlaceOrderStatus> {

    override fun onResponse(call: Call<PlaceOrderStatus>, response: Response<PlaceOrderStatus>) {
        // A refreshed token may arrive on any reply, accepted or not. It is stored before the
        // status update, which sends the stored USERTOKEN with its own request.
        val tokenNew = response.headers()["authorization"]
        if (tokenNew != null && tokenNew != "") {
            appPreferences.setStr("USERTOKEN", tokenNew.toString())
        }
        // Only 2xx codes count as success; any other code, even with a body, goes to the error
        // dialog below.
        if (response.isSuccessful) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // An accepted reply must carry a body with orderId and orderString, since both are
            // force-unwrapped; if either is missing this throws after the progress dialog is
            // already gone.
            val orderId = response.body()!!.orderId!!

            // The cart rows are deleted as soon as the order is accepted, so they are gone even if
            // the status update or the dialog fails later.
            orderProductDatabase.deleteAll()
            appPreferences.setInt("App_ORDER_ID", orderId)
            appPreferences.setStr("App_ORDER_STRING", response.body()!!.orderString!!.toString())

            // Firebase gets CHECKOUT_PROGRESS here, and Checkout_Completed only later, when the
            // user leaves the result dialog or the timer fires.
            selection.mFirebaseAnalytics!!.logEvent("CHECKOUT_PROGRESS", null)

            // This local shadows the constructor's appPreferences for the rest of this branch,
            // including the nested callback, both button listeners and the delayed runnable.
            val appPreferences = AppPreferences(selection)

            // Facebook Analytics Tracking -- completed checkout
            val logger = AppEventsLogger.newLogger(selection)
            val params = Bundle()
            params.putString("fb_mobile_payment", "Wallet Only")
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            params.putString("fb_mobile_order_id", orderId.toString())
            params.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
            params.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
            logger.logEvent("fb_mobile_completed_checkout", params)

            // The status record reuses gateway payment fields: it gets the order id just returned,
            // the stored user id (getInt must not return null), status 1 and empty gateway ids.
            val paymentStatusInput = PaymentStatusInput()
            paymentStatusInput.orderid = orderId
            paymentStatusInput.userId = appPreferences.getInt("USERID")!!
            paymentStatusInput.status = 1
            paymentStatusInput.failedMsg = "Paid With Wallet"
            paymentStatusInput.razorpayOrderId = ""
            paymentStatusInput.razorPayId = ""

            val call: Call<StatusMessage>? = ApiUtils.apiService(selection).paymentStatusUpdate(
                appPreferences.getStr("USERTOKEN").toString(), paymentStatusInput
            )
            call!!.enqueue(object : Callback<StatusMessage> {
                // A failed status update still shows the success dialog, since the order is
                // already placed and the cart cleared.
                override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                    // Response.success(null) has no authorization header, so the token check is
                    // skipped and only the success dialog is built.
                    onResponse(call, Response.success<StatusMessage>(null))
                }

                override fun onResponse(
                    call: Call<StatusMessage>, response: Response<StatusMessage>
                ) {
                    val tokenNew = response.headers()["authorization"]
                    if (!tokenNew.isNullOrEmpty()) {
                        appPreferences.setStr("USERTOKEN", tokenNew.toString())
                    }

                    // The success dialog appears once the status update completes, whatever its
                    // result, since the order is already placed.
                    run {
                        // This new Dialog shadows the progress dialog field, so every dismiss in
                        // the listeners below acts on the success dialog.
                        val dialog = Dialog(selection)
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_payment_status)
                        dialog.setCancelable(false)
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )

                        // The icon animates only if the drawable set in success_image is an
                        // AnimatedVectorDrawable; any other drawable stays still.
                        val successAnimation =
                            dialog.findViewById<ImageView>(R.id.success_image).drawable
                        if (successAnimation is AnimatedVectorDrawable) {
                            successAnimation.start()
                        }

                        val payment_success =
                            dialog.findViewById<RelativeLayout>(R.id.payment_success)
                        val deliveryMessage =
                            dialog.findViewById<AppCompatTextView>(R.id.delivery_message)

                        deliveryMessage.visibility = View.GONE

                        val payment_error = dialog.findViewById<RelativeLayout>(R.id.payment_error)
                        val viewKonfettiObj = dialog.findViewById<KonfettiView>(R.id.viewKonfetti)
                        viewKonfettiObj.start(Presets.parade())

                        // Success and error share dialog_payment_status, so one section is shown
                        // and the other hidden explicitly.
                        payment_success.visibility = View.VISIBLE

                        payment_error.visibility = View.GONE
                        val buttonHome = dialog.findViewById<AppCompatTextView>(R.id.buttonHome)
                        // Home and Track run the same reset before leaving: they clear the cart
                        // rows, coupon, offers, notes and upload fields. Delivery and packing
                        // charges are reset to the string "0", not to an empty string.
                        buttonHome.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                            orderProductDatabase.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
                            appPreferences.setInt("SELECT_COUPON_ID", 0)
                            appPreferences.setStr("SELECT_COUPON", "")
                            appPreferences.setStr("SELECT_OFFERS", "")
                            appPreferences.setStr("Delivery_Charges", "0")
                            appPreferences.setStr("Packing_Charges", "0")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("Image_Upload", "")
                            selection.startActivity(
                                Intent(
                                    selection, HomeMainScreen::class.java
                                )
                            )
                            // finish() comes before overridePendingTransition so that the slide
                            // animation applies to leaving this screen.
                            selection.finish()
                            // close this activity
                            selection.overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left
                            )
                        }

                        val buttonTrack = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                        buttonTrack.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)

                            orderProductDatabase.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
                            appPreferences.setInt("SELECT_COUPON_ID", 0)
                            appPreferences.setStr("SELECT_COUPON", "")
                            appPreferences.setStr("SELECT_OFFERS", "")
                            appPreferences.setStr("Delivery_Charges", "0")
                            appPreferences.setStr("Packing_Charges", "0")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("Image_Upload", "")
                            // Tracking receives the order id captured from the reply, the
                            // selection's timer and a source tag as extras.
                            selection.startActivity(
                                Intent(
                                    selection, TrackMap::class.java
                                ).putExtra("order_id", orderId)
                                    .putExtra("timer", selection.timer)
                                    .putExtra("activity", "PaymentSelection")
                            )
                            selection.finish() // close this activity
                            selection.overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left
                            )
                        }

                        // show() can throw if the activity window is gone when the reply arrives.
                        // Every exception is only logged, so the delayed redirect below is still
                        // scheduled.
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

                        // After 3000 ms this opens tracking unless the user already tapped Home
                        // or Track, which finishes the activity first.
                        val handler = Handler()
                        handler.postDelayed({
                            // For example, if Home is tapped 1 s after the dialog appears,
                            // finish() has already run. At 3000 ms isFinishing is true and nothing
                            // is reset or started twice.
                            if (selection.isFinishing) return@postDelayed
                            selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                            orderProductDatabase.deleteAll()
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0.0f)
                            appPreferences.setInt("SELECT_COUPON_ID", 0)
                            appPreferences.setStr("SELECT_COUPON", "")
                            appPreferences.setStr("SELECT_OFFERS", "")
                            appPreferences.setStr("Delivery_Charges", "0")
                            appPreferences.setStr("Packing_Charges", "0")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("Image_Upload", "")
                            selection.startActivity(
                                Intent(
                                    selection,
                                    TrackMap::class.java
                                ).putExtra("order_id", orderId)
                                    .putExtra("timer", selection.timer)
                                    .putExtra("activity", "PaymentSelection")
                            )
                            selection.finish() // close this activity
                            selection.overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left
                            )
                        }, 3000)
                    }
                }

            })
        } else {
            // On this path the constructor's progress dialog is not dismissed. The local Dialog
            // shadows it, so every dismiss below acts on the error dialog.
            val dialog = Dialog(selection)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            val payment_success = dialog.findViewById<RelativeLayout>(R.id.payment_success)
            val payment_error = dialog.findViewById<RelativeLayout>(R.id.payment_error)

            val buttonRetry = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
            val errorMessage = dialog.findViewById<AppCompatTextView>(R.id.failure_message)

            payment_success.visibility = View.GONE
            payment_error.visibility = View.VISIBLE
            // The same order_failure string is used by onFailure's toast, so server rejections and
            // transport failures show the same text.
            errorMessage.text = selection.resources.getString(R.string.order_failure)
            // The retry button is relabelled, and its listener abandons the order instead of
            // retrying: it clears the cart, runs the same preference reset as the success path and
            // opens home.
            buttonRetry.text = "Close Cart"

            val backHome = dialog.findViewById<AppCompatTextView>(R.id.backHome)
            backHome.visibility = View.GONE

            buttonRetry.setOnClickListener {
                // The cart is cleared before the dialog is dismissed here; the result is the same
                // as the success listeners' order.
                orderProductDatabase.deleteAll()
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0.0f)
                appPreferences.setInt("SELECT_COUPON_ID", 0)
                appPreferences.setStr("SELECT_COUPON", "")
                appPreferences.setStr("SELECT_OFFERS", "")
                appPreferences.setStr("Delivery_Charges", "0")
                appPreferences.setStr("Packing_Charges", "0")
                appPreferences.setStr("NOTE", "")
                appPreferences.setStr("COOKINGNOTE", "")
                appPreferences.setStr("Image_Upload", "")
                selection.startActivity(
                    Intent(
                        selection, HomeMainScreen::class.java
                    )
                )
                selection.finish() // close this activity
                selection.overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left
                )
            }

            val buttonCOD = dialog.findViewById<View>(R.id.buttonCOD)
            // With backHome and buttonCOD hidden and the dialog not cancelable, Close Cart is the
            // only way out of the error dialog.
            buttonCOD.visibility = View.GONE

            // If show() throws here, the exception is only logged and no error dialog appears.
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
     * Transport failures dismiss the progress dialog, show the continue button again and show a
     * short error message.
     */
    override fun onFailure(call: Call<PlaceOrderStatus>, t: Throwable) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        // This undoes the hiding done in ActiveConnectionCallback before the request, so the
        // payment screen is usable again after a transport failure.
        selection.dialogPreorderPaymentBinding.continueButton.visibility = View.VISIBLE
        Toast.makeText(
            selection, selection.resources.getString(R.string.order_failure), Toast.LENGTH_LONG
        ).show()
    }
}
