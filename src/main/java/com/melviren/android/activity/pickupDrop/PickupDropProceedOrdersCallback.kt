/*
 * Handles the server's reply to placing a pickup/drop order, doing all screen work through the
 * `selection` activity. On a successful reply it saves the refreshed token, order id and order
 * string to preferences. It then takes exactly one of three paths: upload attached images, upload
 * typed documents, or continue by payment type. Uploads hand control to another callback. RazorPay
 * opens a payment web page, and cash on delivery shows a success dialog that resets checkout state
 * and then goes home or to tracking. An error reply shows a failure dialog whose only action
 * clears the cart and returns home, while a network failure restores the screen and shows a toast.
 */
package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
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
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.utils.AppPreferences
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.content.Intent

/**
 * Retrofit callback for the place-order call; `dialog` is the caller's dialog, dismissed here on a
 * successful reply or a network failure, and `deliveryType` picks the payment branch by exact
 * string match.
 */
class PickupDropProceedOrdersCallback(
    val appPreferences: AppPreferences,
    val dialog: Dialog,
    val selection: PickupDropPaymentSelection,
    val deliveryType: String?,
) : Callback<PlaceOrderStatus> {
    override fun onResponse(call: Call<PlaceOrderStatus>, response: Response<PlaceOrderStatus>) {
        // The authorization header is read on every reply, error replies included, so a rotated
        // token is saved before anything else runs; a missing or empty header keeps the stored
        // token.
        val authkey: String? = response.headers().get("authorization")
        if (authkey != null && authkey != "") {
            appPreferences.setStr(
                "USERTOKEN",
                authkey.toString()
            )
        }

        if (response.isSuccessful) {
            if (dialog.isShowing)
                dialog.dismiss()

            // The continue button is made visible again before the branch is chosen, so every path
            // below leaves it usable.
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE

            // The order id is only overwritten when the reply carries a non-empty one; otherwise
            // the id already on `selection` is kept, e.g. a reply with orderId 57 sets 57, which
            // is then saved just below.
            if (response.body()!!.orderId != null && response.body()!!.orderId.toString() != "") {
                selection.orderId = response.body()!!.orderId!!
            }
            // The order string is saved only when present, so an absent value leaves the
            // previously stored string in place.
            if (response.body()!!.orderString != null && response.body()!!.orderString.toString() != "") {
                appPreferences.setStr(
                    "App_ORDER_STRING",
                    response.body()!!.orderString!!.toString()
                )
            }
            // 0 is saved if orderId was never set, either from the response or beforehand. The
            // saved value is what later screens read as the current order.
            appPreferences.setInt("App_ORDER_ID", selection.orderId ?: 0)

            // Images take precedence over documents: with two images and one document only the
            // image branch runs in this callback, and the payment step is left to the upload's
            // callback.
            if (selection.licConvertImage != null && selection.licConvertImage!!.size > 0) {
                var files1: MutableList<MultipartBody.Part> = ArrayList()
                if (selection.licConvertImage != null) {
                    // Each image Uri becomes one multipart part, in list order, and every part
                    // shares the field name image[] so they travel as one list; every entry must
                    // be non-null because of the `!!`.
                    for (i in 0 until selection.licConvertImage!!.size) {
                        val file: Uri = selection.licConvertImage!!.get(i)!!
                        val body: MultipartBody.Part =
                            selection.prepareFilePart("image[]", file)
                        (files1 as ArrayList<MultipartBody.Part?>).add(body)
                    }
                }

                val product_image = selection.licConvertImage
                Log.e("product_image", product_image!!.size.toString())

                // The order id goes up as a plain text part beside the files so the server can
                // attach them to this order.
                val orderId = selection.orderId.toString() + ""

                // create RequestBody instance from the order id
                var orders: RequestBody = selection.createPartFromString(orderId)

                val mAPIService: APIService = ApiUtils.apiService(selection)

                // The token is read back from preferences here, after the save above, so the
                // upload uses the freshly rotated value.
                val callback: Call<StatusMessage> =
                    mAPIService.uploadImageServer(
                        appPreferences
                            .getStr("USERTOKEN")
                            .toString(),
                        orders,
                        files1
                    )

                // The upload runs asynchronously and its reply is handled by
                // ProceedOrdersCallback; nothing after this in the branch waits for it.
                callback.enqueue(
                    ProceedOrdersCallback(
                        appPreferences, selection, deliveryType
                    )
                )

            } else if (selection.convertFiles != null && selection.convertFiles!!.size > 0) {
                var files1: MutableList<MultipartBody.Part> = ArrayList()
                if (selection.convertFiles != null && !selection.convertFiles!!.isEmpty()) {
                    Log.e("ConvertFiles1", selection.convertFiles!!.size.toString())
                    Log.e("ConvertFilesType1", selection.convertFilesType!!.size.toString())
                    Log.e("ConvertFilesType", selection.convertFilesType!!.toString())

                    // Files and content types are paired by index, so convertFilesType must have
                    // an entry for every file; a shorter type list throws
                    // IndexOutOfBoundsException, and every element of convertFiles must be a Uri
                    // for the cast.
                    for (i in 0 until selection.convertFiles!!.size) {
                        val file: Uri = selection.convertFiles!![i] as Uri
                        val contentType: String = selection.convertFilesType!![i]!!
                        // Unlike images, documents are sent with their own content type, under the
                        // shared field name document[].
                        val body: MultipartBody.Part =
                            selection.prepareTypedFilePart("document[]", file, contentType)
                        (files1 as ArrayList<MultipartBody.Part?>).add(body)
                    }
                }
                Log.e("files1", files1.size.toString())

                val orderId = selection.orderId.toString() + ""

                // create RequestBody instance from the order id
                var orders: RequestBody = selection.createPartFromString(orderId)

                val mAPIService: APIService = ApiUtils.apiService(selection)

                val callback: Call<StatusMessage> =
                    mAPIService.uploadDocumentServer(
                        appPreferences.getStr("USERTOKEN").toString(),
                        orders,
                        files1
                    )
                // Document uploads are followed up by PickupDropPaymentResponseCallback rather
                // than the image callback.
                callback.enqueue(
                    PickupDropPaymentResponseCallback(
                        appPreferences, deliveryType, selection
                    )
                )
            } else {
                Log.e("product_image1", "product_image!!.size.toString()")
                // Only the listed strings are handled; null or any other value falls through with
                // no navigation, and the analytics below still run.
                when (deliveryType) {
                    "RazorPay" -> {
                        if (selection.orderId.toString() != null && selection.orderId.toString() != "") {
                            if (selection.overallTotalAmount.toString() != null && selection.overallTotalAmount.toString() != "") {
                                // The order id is appended directly after the resource text and
                                // the amount follows as an amount parameter, e.g. orderId 57 and
                                // amount 420.0 give the resource text followed by 57&amount=420.0.
                                var payment_url = selection.getString(R.string.payment_server_url) + selection.orderId + "&amount=" + selection.overallTotalAmount
                                val intent =
                                    Intent(selection, PaymentWebview::class.java)
                                intent.putExtra("openURL", payment_url)
                                intent.putExtra("title", selection.getString(R.string.app_name))
                                intent.putExtra("FromActivity", 1)
                                selection.startActivity(intent)
                                // Finishing the screen keeps Back from returning to the payment
                                // selection after the web page opens.
                                selection.finish()
                            } else {
                                Toast.makeText(
                                    selection, "Amount missing", Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                selection, "Order id missing", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    "Cash On Delivery" -> {
                        // The loading overlay is hidden before the result dialog appears over the
                        // screen.
                        selection.findViewById<LinearLayout>(R.id.loading_screen).visibility =
                            View.GONE
                        // This local `dialog` shadows the constructor's `dialog`, so inside this
                        // branch every use refers to the new result dialog.
                        val dialog = Dialog(selection)
                        // Android requires requestFeature before setContentView; calling it after
                        // the content is set throws.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(
                                Color.TRANSPARENT
                            )
                        )
                        dialog.window!!.attributes.windowAnimations =
                            R.style.DialogAnimation

                        // The same layout serves success and failure; which half shows is chosen
                        // by the visibility calls below, and setCancelable(false) means only the
                        // buttons or the timer close it.
                        dialog.setContentView(R.layout.dialog_payment_status)
                        dialog.setCancelable(false)

                        // The size is set after setContentView so the dialog fills the screen
                        // instead of wrapping its content.
                        val window: Window = dialog.getWindow()!!
                        window.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )

                        val success_image: ImageView = dialog.findViewById(R.id.success_image)
                        val drawable: Drawable = success_image.getDrawable()
                        // The success icon only animates when its drawable is an
                        // AnimatedVectorDrawable; any other drawable is shown still.
                        if (drawable is AnimatedVectorDrawable) {
                            drawable.start()
                        }

                        val payment_success: RelativeLayout =
                            dialog.findViewById(R.id.payment_success)
                        val deliveryMessage: AppCompatTextView =
                            dialog.findViewById(R.id.delivery_message)
                        deliveryMessage.visibility = View.GONE
                        val payment_error: RelativeLayout =
                            dialog.findViewById(R.id.payment_error)
                        payment_success.visibility = View.VISIBLE
                        payment_error.visibility = View.GONE

                        val buttonHome: AppCompatTextView =
                            dialog.findViewById(R.id.buttonHome)
                        // Home path: closes the dialog, logs completion, empties the local cart
                        // and resets the checkout keys, then opens the home screen and finishes
                        // this one.
                        buttonHome.setOnClickListener { view ->
                            if (dialog.isShowing()) {
                                dialog.dismiss()
                            }

                            selection.mFirebaseAnalytics!!.logEvent(
                                "Checkout_Completed",
                                null
                            )

                            // Clearing the local order table empties the cart so the next checkout
                            // starts fresh.
                            selection.orderProductDatabase!!.deleteAll()

                            // Checkout keys are reset to blank strings, 0, or "0" for the two
                            // charge keys, matching the values the delayed block below writes.
                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0F)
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
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("Image_Upload", "")
                            selection.startActivity(Intent(selection, HomeMainScreen::class.java))
                            selection.finish()
                            selection.overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left
                            )
                        }

                        val buttonTrack: AppCompatTextView =
                            dialog.findViewById(R.id.buttonTrack)
                        // Track path: the same reset as Home, but it opens TrackMap with the order
                        // id, the timer and the source screen name.
                        buttonTrack.setOnClickListener { view ->
                            if (dialog.isShowing()) {
                                dialog.dismiss()
                            }

                            selection.mFirebaseAnalytics!!.logEvent(
                                "Checkout_Completed",
                                null
                            )

                            selection.orderProductDatabase!!.deleteAll()

                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0F)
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
                            selection.startActivity(
                                Intent(
                                    selection, TrackMap::class.java
                                ).putExtra("order_id", selection.orderId)
                                    .putExtra("timer", selection.timer)
                                    .putExtra("activity", "PaymentSelection")
                            )
                            selection.finish()
                            selection.overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left
                            )
                        }

                        // Show failures are only printed; the later catches also cover anything
                        // the earlier ones miss, and the delayed block below is still scheduled
                        // even if no dialog appeared.
                        try {
                            dialog.show()
                        } catch (ignored: WindowManager.BadTokenException) {
                            ignored.printStackTrace()
                        } catch (ignored: IllegalStateException) {
                            ignored.printStackTrace()
                        } catch (ignored: RuntimeException) {
                            ignored.printStackTrace()
                        } catch (ignored: java.lang.Exception) {
                            ignored.printStackTrace()
                        }

                        // Handler() binds to the current thread's looper, which is the main thread
                        // here because Retrofit on Android delivers callbacks there.
                        val handler = Handler()
                        handler.postDelayed({
                            // If a button already finished the activity, this stops the reset and
                            // navigation from running a second time, e.g. tapping Home at 1 s
                            // leaves isFinishing true when the block fires at 3 s.
                            if (selection.isFinishing) return@postDelayed
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            // Without a tap, after 3000 ms this block repeats the Track path: logs
                            // completion, clears the cart and opens tracking.
                            selection.mFirebaseAnalytics!!
                                .logEvent("Checkout_Completed", null)

                            selection.orderProductDatabase!!.deleteAll()

                            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                            appPreferences.setFloat("Coupon_Applied", 0F)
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
                            selection.startActivity(
                                Intent(
                                    selection, TrackMap::class.java
                                ).putExtra("order_id", selection.orderId)
                                    .putExtra("timer", selection.timer)
                                    .putExtra("activity", "PaymentSelection")
                            )
                            selection.finish()
                            selection.overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_out_left
                            )
                        }, 3000)
                    }
                    "Paytm" -> {

                    }
                    "UPI" -> {

                    }
                }
            }

            // Logged for every successful reply whichever branch ran, including before an enqueued
            // upload has finished.
            selection.mFirebaseAnalytics!!.logEvent("CHECKOUT_PROGRESS", null)

            // A separate preferences object built from the activity supplies the user name and
            // mobile for the event.
            val preferences = AppPreferences(selection)
            val logger = AppEventsLogger.newLogger(selection)
            val params = Bundle()
            // deliveryType may be null; Bundle.putString accepts null values.
            params.putString("fb_mobile_payment", deliveryType)
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            // The order id here is whatever the reply set, or the prior value kept on `selection`.
            params.putString("fb_mobile_order_id", selection.orderId.toString())
            params.putString("fb_mobile_user", preferences.getStr("USERNAME"))
            params.putString("fb_mobile_user_mobile", preferences.getStr("USERMOBILE"))
            logger.logEvent("fb_mobile_completed_checkout", params)
        } else {
            // Error reply: the screen is restored and a full-screen failure dialog built from the
            // same status layout is shown instead.
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE
            selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
            // As in the success branch, this local `dialog` shadows the constructor's one.
            val dialog = Dialog(selection)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation

            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.setCancelable(false)

            val window = dialog.window!!
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            val payment_success: RelativeLayout = dialog.findViewById(R.id.payment_success)
            val payment_error: RelativeLayout = dialog.findViewById(R.id.payment_error)

            // The view with id buttonRetry, held in buttonWheelHome, is relabelled Close Cart and
            // is the only action; the view with id backHome, held in buttonRetry, is hidden below.
            val buttonWheelHome = dialog.findViewById<AppCompatTextView>(R.id.buttonRetry)
            val failure_message = dialog.findViewById<AppCompatTextView>(R.id.failure_message)
            payment_success.visibility = View.GONE
            payment_error.visibility = View.VISIBLE

            failure_message.text = selection.resources.getString(R.string.order_failure)
            buttonWheelHome.text = "Close Cart"

            val buttonRetry = dialog.findViewById<AppCompatTextView>(R.id.backHome)
            buttonRetry.visibility = View.GONE

            // Close Cart empties the cart first, then closes the dialog, logs the same
            // Checkout_Completed event as the success paths, resets the checkout keys and returns
            // home.
            buttonWheelHome.setOnClickListener { view ->
                selection.orderProductDatabase!!.deleteAll()
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
                selection.mFirebaseAnalytics!!.logEvent(
                    "Checkout_Completed", null
                )

                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0F)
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
                selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // The cash-on-delivery option is hidden so the failure dialog offers a single way out.
            val buttonCOD = dialog.findViewById<View>(R.id.buttonCOD)
            buttonCOD.visibility = View.GONE

            // A failure to show the dialog is only printed, leaving the screen with the continue
            // button visible and the loading overlay hidden.
            try {
                dialog.show()
            } catch (ignored: WindowManager.BadTokenException) {
                ignored.printStackTrace()
            } catch (ignored: IllegalStateException) {
                ignored.printStackTrace()
            } catch (ignored: RuntimeException) {
                ignored.printStackTrace()
            } catch (ignored: java.lang.Exception) {
                ignored.printStackTrace()
            }
        }
    }

    /**
     * Called on network errors or when the reply cannot be read; no preferences are touched, so
     * the saved order id and token stay as they were.
     */
    override fun onFailure(call: Call<PlaceOrderStatus>, t: Throwable) {
        t.printStackTrace()
        if (dialog.isShowing)
            dialog.dismiss()
        selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
            View.VISIBLE
        // The loading overlay is hidden and a short toast is shown instead of a dialog, so the
        // user can press continue to try again.
        selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
        Toast.makeText(
            selection, selection.resources.getString(R.string.order_failure), Toast.LENGTH_SHORT
        ).show()
    }

}
