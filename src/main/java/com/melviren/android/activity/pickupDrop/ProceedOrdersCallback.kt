/*
 * Handles the server's reply to a pickup/drop order submission and decides the next checkout step,
 * working entirely through the PickupDropPaymentSelection activity passed in for views, order
 * data, helpers and navigation. A non-empty authorization header in any reply first replaces the
 * stored USERTOKEN, so later requests use the refreshed token. On a successful reply, attached
 * documents are uploaded and PaymentUploadCallback takes over. Without attachments, the payment
 * label picks the next step: a payment web page for RazorPay, or a success dialog for Cash On
 * Delivery that clears saved checkout state and leaves the screen. Unsuccessful replies and
 * transport failures both end in the same error toast and a paymentFailedUpdate call.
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
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.utils.AppPreferences

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The deliveryType label is matched by exact, case-sensitive string in onResponse. After a
 * successful reply with no files, a null or unlisted label leads to no further action.
 */
class ProceedOrdersCallback(private val appPreferences: AppPreferences,
                            private val selection: PickupDropPaymentSelection,
                            private val deliveryType: String?) : Callback<StatusMessage> {
    /**
     * Retrofit calls this for every HTTP reply, including non-2xx ones. The token is always stored
     * before the status is checked, so even a failed reply can refresh it.
     */
    override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
        // OkHttp header lookup ignores case, so "Authorization" sent by the server also matches.
        val token = response.headers().get("authorization")

        // Null or empty headers are skipped, so the previously stored token is kept rather than
        // blanked.
        if (token != null && token != "") {
            appPreferences.setStr("USERTOKEN", token.toString())
        }
        if (response.isSuccessful) {
            // When documents are attached, the rest of the flow continues in
            // PaymentUploadCallback, which receives the same deliveryType. No payment or
            // confirmation step runs here in that case.
            if (selection.convertFiles != null && selection.convertFiles!!.size > 0) {
                // Builds one multipart part per file, all under the form name "document[]". Each
                // file is paired with the type at the same index in convertFilesType. That list
                // needs at least as many non-null entries, or the !! at that index throws.
                // Example: two files and two types give two parts, and the size logged below is 2.
                val files = ArrayList<MultipartBody.Part>()
                if (selection.convertFiles != null && selection.convertFiles!!.size > 0) {
                    if (selection.convertFiles != null && !selection.convertFiles!!.isEmpty()) {
                        Log.e("ConvertFiles", selection.convertFiles!!.size.toString())
                        Log.e("ConvertFilesType", selection.convertFilesType!!.size.toString())
                        Log.e("ConvertFilesType", selection.convertFilesType!!.toString())
                        for (i in 0 until selection.convertFiles!!.size) {
                            val currentFile = selection.convertFiles!![i]!!
                            val currentFileType = selection.convertFilesType!![i]!!
                            files.add(selection.prepareTypedFilePart("document[]", currentFile, currentFileType))
                        }
                    }
                }
                Log.e("files", files.size.toString())

                // The order id goes as a plain text part. The "" + prefix turns the value into a
                // string before the part is made.
                val order_id = selection.createPartFromString("" + selection.orderId.toString())
                // Reads USERTOKEN back from preferences, so a token stored a few lines above is
                // the one sent. The same preferences, label and activity are handed to
                // PaymentUploadCallback for the rest of the flow.
                ApiUtils.apiService(selection).uploadDocumentServer(appPreferences.getStr("USERTOKEN").toString(), order_id, files)!!.enqueue(PaymentUploadCallback(appPreferences,
                        deliveryType, selection))

            } else {
                when (deliveryType) {
                    "RazorPay" -> {
                        if (selection.orderId.toString() != null && selection.orderId.toString() != "") {
                            if (selection.overallTotalAmount.toString() != null && selection.overallTotalAmount.toString() != "") {

                                // Appends the order id, then "&amount=" and the total, to the
                                // payment_server_url resource. Example: order 42 with total 150.0
                                // gives that URL followed by "42&amount=150.0".
                                val openUrl: String? = selection.getString(R.string.payment_server_url) + selection.orderId.toString() + "&amount=" + selection.overallTotalAmount.toString()
                                val intent: Intent = Intent(selection, PaymentWebview::class.java)
                                intent.putExtra("openURL", openUrl)
                                intent.putExtra("title", selection.getString(R.string.app_name))
                                intent.putExtra("FromActivity", 1)
                                selection.startActivity(intent)
                                // Finishing removes the selection screen from the back stack, so
                                // Back from the web page does not return to it.
                                selection.finish()
                            } else {
                                Toast.makeText(selection, "Amount missing", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(selection, "Order id missing", Toast.LENGTH_SHORT).show()

                        }
                    }
                    "Paytm" -> {
                    }
                    "UPI" -> {
                    }

                    "Cash On Delivery" -> {
                        val dialog: Dialog
                        // The loading overlay is hidden before the dialog appears, so it does not
                        // stay visible behind the dialog.
                        val loadingScreen: LinearLayout = selection.findViewById<LinearLayout>(R.id.loading_screen)
                        loadingScreen.visibility = View.GONE
                        dialog = Dialog(selection)
                        // Android requires requestFeature before setContentView, otherwise it
                        // throws. This is why the window is set up in this order.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_payment_status)
                        // Back and outside touches cannot close the dialog. It is left only
                        // through the two buttons below or the delayed task.
                        dialog.setCancelable(false)
                        // The size is applied after the content is set, so the dialog fills the
                        // whole screen.
                        dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)

                        val successImage = dialog.findViewById<View>(R.id.success_image) as ImageView

                        // Only an animated vector drawable is started. Any other drawable in the
                        // layout is shown static.
                        val drawable = successImage.drawable
                        if (drawable is AnimatedVectorDrawable) {
                            drawable.start()
                        }

                        val successLayout = dialog.findViewById<View>(R.id.payment_success) as RelativeLayout
                        val successMessage = dialog.findViewById<View>(R.id.delivery_message) as AppCompatTextView
                        // The layout holds both the success and error states. Here the success
                        // view is shown, the error view and the delivery message are hidden.
                        successMessage.visibility = View.GONE
                        val failedLayout = dialog.findViewById<View>(R.id.payment_error) as RelativeLayout

                        successLayout.visibility = View.VISIBLE
                        failedLayout.visibility = View.GONE


                        val buttonHome = dialog.findViewById<View>(R.id.buttonHome) as AppCompatTextView
                        // Home path: close the dialog, log completion, empty the stored cart,
                        // reset the checkout keys and open the home screen. The same reset list
                        // appears in all three exits, so a new checkout key must be added to each.
                        buttonHome.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            // The !! on the analytics instance and cart database means both must
                            // be set on the activity before this click runs.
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
                            // Charges reset to the text "0" rather than an empty string, unlike
                            // the other string keys.
                            appPreferences.setStr("Delivery_Charges", "0")
                            appPreferences.setStr("Packing_Charges", "0")
                            appPreferences.setStr("NOTE", "")
                            appPreferences.setStr("COOKINGNOTE", "")
                            appPreferences.setStr("Image_Upload", "")

                            val intent = Intent(selection, HomeMainScreen::class.java)
                            selection.startActivity(intent)
                            selection.finish()
                            // Called after startActivity and finish so the slide animation applies
                            // to this transition.
                            selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }
                        val buttonTrack = dialog.findViewById<View>(R.id.buttonTrack) as AppCompatTextView
                        // Track path runs the same reset as Home but opens the tracking map
                        // instead.
                        buttonTrack.setOnClickListener {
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
                            // TrackMap receives the order id, the activity's timer value and the
                            // marker "PaymentSelection" naming where it was opened from.
                            val intent = Intent(selection, TrackMap::class.java).putExtra("order_id", selection.orderId)
                                    .putExtra("timer", selection.timer).putExtra("activity", "PaymentSelection")

                            selection.startActivity(intent)
                            selection.finish()
                            selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                        }
                        // If the activity window is gone, the show failure is only logged. The
                        // delayed task below is still posted either way. The catches run from
                        // specific to general, with the last one taking anything else.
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
                        // After 3000 ms this runs the same reset and opens TrackMap, unless a
                        // button has already finished the activity.
                        val handler = Handler()
                        handler.postDelayed({
                            // A button tap calls finish, which makes isFinishing true. Example: a
                            // tap at 1 s means the check at 3 s returns early, so the reset and
                            // navigation do not run twice.
                            if (selection.isFinishing) return@postDelayed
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
                            val intent = Intent(selection, TrackMap::class.java).putExtra("order_id", selection.orderId)
                                    .putExtra("timer", selection.timer).putExtra("activity", "PaymentSelection")
                            selection.startActivity(intent)
                            selection.finish()
                            selection.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                        }, 3000)
                    }
                }
            }
        } else {
            // A non-2xx status reports the same message and failure update as a transport error in
            // onFailure.
            selection.showCustomToast(Toast(selection), "Image Upload server error", selection)
            selection.paymentFailedUpdate("Image Upload server error")
        }

    }

    /**
     * A network or conversion failure is logged, the loading screen is hidden, and it is shown as
     * a toast and reported through paymentFailedUpdate.
     */
    override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
        // The throwable's toString gives its class name and message for the log.
        Log.e("Demo App Client", "" + t.toString())
        selection.findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE
        selection.showCustomToast(Toast(selection), "Image Upload server error", selection)
        selection.paymentFailedUpdate("Image Upload server error")
    }
}
