/*
 * Handles the server's reply to a cash-on-delivery order placed from the PaymentSelection screen.
 * Any non-empty authorization header is saved as the user token first. A successful reply then
 * hides the loader, empties the local order products and shows a full-screen success dialog. A
 * rejected reply or a network failure only hides the loader and restores the continue button. Both
 * dialog buttons reset the same checkout preferences and then leave the screen, one going home and
 * one going to order tracking. The selection's orderProductDatabase and mFirebaseAnalytics must be
 * non-null by then, or the !! assertions throw.
 */
package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.model.StatusMessage
import com.melviren.android.utils.AppPreferences

import nl.dionsegijn.konfetti.xml.KonfettiView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * appPreferences is nullable, but it is dereferenced with !! when a token header arrives and on
 * every success, so null only gets through on a failed reply that carries no token.
 */
class CashOnDeliveryResponseCallback(
    private val appPreferences: AppPreferences?,
    private val selection: PaymentSelection
) : Callback<StatusMessage> {
    override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {

        // The header is read before the status is checked, so a refreshed token is stored even
        // when the order itself is rejected.
        val token = response.headers().get("authorization");
        if (token != null && token != "") {
            appPreferences!!.setStr("USERTOKEN", token.toString())
        }

        // Only the HTTP status decides success; the StatusMessage body is never read, so any 2xx
        // reply counts as a placed order.
        if (response.isSuccessful) {
            selection.findViewById<View>(com.melviren.android.R.id.loading_screen).visibility =
                View.GONE
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE
            val orderProductDatabase = selection.orderProductDatabase!!
            // The cart is cleared before the dialog is built, so it stays cleared even if showing
            // the dialog fails or the user never taps a button.
            orderProductDatabase.deleteAll()
            val dialog = Dialog(selection)
            // requestFeature must run before setContentView, or Android throws when content is
            // added.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(com.melviren.android.R.layout.dialog_payment_status)
            dialog.window!!.attributes.windowAnimations = com.melviren.android.R.style.DialogAnimation
            dialog.setCancelable(false)
            // The window is sized after its content is set, so the dialog fills the screen, and
            // the transparent background lets the layout's own background show.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            val success = dialog.findViewById<ImageView>(com.melviren.android.R.id.success_image)
            val drawable = success.drawable
            // Only an AnimatedVectorDrawable can be started; any other drawable in success_image
            // stays still.
            if (drawable is AnimatedVectorDrawable) {
                drawable.start()
            }
            val success_screen = dialog.findViewById<RelativeLayout>(com.melviren.android.R.id.payment_success)
            val delivery_message =
                dialog.findViewById<AppCompatTextView>(com.melviren.android.R.id.delivery_message)
            val viewKonfetti = dialog.findViewById<KonfettiView>(com.melviren.android.R.id.viewKonfetti)
            viewKonfetti.start(com.melviren.android.utils.Presets.parade())
            // For example, a stored STORE_PREP_TIME of "20" gives "your items will be prepared
            // within 20 mins".
            delivery_message.text =
                "your items will be prepared within " + appPreferences!!.getStr("STORE_PREP_TIME") + " mins"
            val error_screen = dialog.findViewById<RelativeLayout>(com.melviren.android.R.id.payment_error)
            // The layout holds both a success panel and an error panel, and this callback only
            // ever shows the success one.
            success_screen.visibility = View.VISIBLE
            error_screen.visibility = View.GONE
            val buttonHome =
                dialog.findViewById<AppCompatTextView>(com.melviren.android.R.id.buttonHome)
            // Both buttons run the same cleanup and differ only in the screen they open. They
            // reset the coupon, pickup, charge and note keys so the next checkout starts empty,
            // and the two charge keys go back to "0" rather than "".
            buttonHome.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                selection.orderProductDatabase!!.deleteAll()
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0f)
                appPreferences.setInt("SELECT_COUPON_ID", 0)
                appPreferences.setStr("SELECT_COUPON", "")
                appPreferences.setStr("SELECT_OFFERS", "")
                appPreferences.setStr("Image_Upload", "")
                appPreferences.setInt("PICKUPID", 0)
                appPreferences.setStr("PICKUPSHOP", "")
                appPreferences.setStr("PICKUPADDRESS", "")
                appPreferences.setStr("PicknDrop_DeliveryAddress", "")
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
                        selection,
                        HomeMainScreen::class.java
                    )
                )
                // Finishing after startActivity removes the payment screen from the back stack, so
                // Back cannot return to a finished checkout. The transition override then applies
                // the slide animation.
                selection.finish()
                selection.overridePendingTransition(
                    com.melviren.android.R.anim.slide_in_right,
                    com.melviren.android.R.anim.slide_out_left
                )
            }
            val buttonTrack =
                dialog.findViewById<AppCompatTextView>(com.melviren.android.R.id.buttonTrack)
            buttonTrack.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                selection.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                selection.orderProductDatabase!!.deleteAll()
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0f)
                appPreferences.setInt("SELECT_COUPON_ID", 0)
                appPreferences.setStr("SELECT_COUPON", "")
                appPreferences.setStr("SELECT_OFFERS", "")
                appPreferences.setStr("Image_Upload", "")
                appPreferences.setInt("PICKUPID", 0)
                appPreferences.setStr("PICKUPSHOP", "")
                appPreferences.setStr("PICKUPADDRESS", "")
                appPreferences.setStr("PicknDrop_DeliveryAddress", "")
                appPreferences.setStr("PICKUPMOBILE", "")
                appPreferences.setStr("PICKUPLATI", "")
                appPreferences.setStr("PICKUPALONG", "")
                appPreferences.setStr("Delivery_Charges", "0")
                appPreferences.setStr("Packing_Charges", "0")
                appPreferences.setStr("NOTE", "")
                appPreferences.setStr("COOKINGNOTE", "")
                appPreferences.setStr("Image_Upload", "")
                // timer carries the remaining whole seconds that CashOnDeliveryTimer last wrote,
                // such as "42".
                selection.startActivity(
                    Intent(selection, TrackMap::class.java)
                        .putExtra("order_id", selection.orderId)
                        .putExtra("timer", selection.timer)
                        .putExtra("activity", "PaymentSelection")
                )
                selection.finish()
                selection.overridePendingTransition(
                    com.melviren.android.R.anim.slide_in_right,
                    com.melviren.android.R.anim.slide_out_left
                )
            }
            // show can throw BadTokenException if the activity's window is gone when the reply
            // arrives. Each exception is only printed, so the cart stays cleared but no dialog
            // appears.
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace();
            } catch (e: IllegalStateException) {
                e.printStackTrace()

            } catch (e: RuntimeException) {
                e.printStackTrace()

            } catch (e: java.lang.Exception) {
                e.printStackTrace()

            }
        } else {
            // After a rejected order the cart is left intact and no message is shown; the continue
            // button comes back so the user can retry.
            selection.findViewById<View>(com.melviren.android.R.id.loading_screen).visibility =
                View.GONE
            selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
                View.VISIBLE
        }
    }

    /**
     * A network failure hides the loader and brings back the continue button, so the user can
     * retry.
     */
    override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
        selection.findViewById<View>(com.melviren.android.R.id.loading_screen).visibility =
            View.GONE
        selection.activityPaymentSelectionLayoutBinding.continueButton.visibility =
            View.VISIBLE
    }
}
