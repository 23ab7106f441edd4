package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.utils.AppPreferences

 class PickupDropCartListActivity : AppCompatActivity() {
    private lateinit var appPreferences: AppPreferences




    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Shows the payment success dialog; each exit path clears the saved checkout data first.
    internal fun paymentSuccessUpdate(orderId: Int) {
        val activity = this@PickupDropCartListActivity
        val database = OrderProductAddonsDatabase(activity)
        val mShowCheckoutSuccessDialog = Dialog(activity)
        // Not cancelable, so back or an outside tap cannot close it; the only exits are the two
        // buttons and the timer.
        mShowCheckoutSuccessDialog.setCancelable(false)
        // requestFeature must come before setContentView below; calling it after the content is
        // set throws.
        mShowCheckoutSuccessDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        mShowCheckoutSuccessDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mShowCheckoutSuccessDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        mShowCheckoutSuccessDialog.setContentView(R.layout.dialog_payment_status)

        // MATCH_PARENT on both axes makes the transparent dialog cover the whole screen.
        mShowCheckoutSuccessDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val hat = mShowCheckoutSuccessDialog.findViewById<View>(R.id.success_image) as ImageView

        val image = hat.drawable
        // The animation runs only if the layout supplies an AnimatedVectorDrawable; any other
        // drawable is shown still.
        if (image is AnimatedVectorDrawable) {
            image.start()
        }

        val payment_success =
            mShowCheckoutSuccessDialog.findViewById<View>(R.id.payment_success) as RelativeLayout
        val txtDeliveryMessage = mShowCheckoutSuccessDialog.findViewById<View>(R.id.delivery_message) as AppCompatTextView
        // This dialog shows only the success state: the delivery message and the error panel are
        // hidden.
        txtDeliveryMessage.visibility = View.GONE
        val payment_failure =
            mShowCheckoutSuccessDialog.findViewById<View>(R.id.payment_error) as RelativeLayout
        payment_success.visibility = View.VISIBLE

        payment_failure.visibility = View.GONE

        val btn_track_order =
            mShowCheckoutSuccessDialog.findViewById<View>(R.id.buttonTrack) as AppCompatTextView
        btn_track_order.setOnClickListener {
            if (mShowCheckoutSuccessDialog.isShowing) {
                mShowCheckoutSuccessDialog.dismiss()
            }


            // "Checkout_Completed" is logged on every path, so one order can record this event two
            // times (button plus timer).
            mFirebaseAnalytics.logEvent("Checkout_Completed", null)
            // Clears every stored cart row, not only this order's, before leaving the screen.
            database.deleteAll()
            // These keys are reset in the same order in all three exit paths. A key added to one
            // path must be added to the others, or it survives a finished checkout.
            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
            appPreferences.setFloat("Coupon_Applied",0f)
            appPreferences.setInt("SELECT_COUPON_ID",0)
            appPreferences.setStr("SELECT_COUPON","")
            appPreferences.setStr("SELECT_OFFERS","")
            appPreferences.setStr("Image_Upload","")
            appPreferences.setInt("PICKUPID",0)
            appPreferences.setStr("PICKUPSHOP","")
            appPreferences.setStr("PICKUPADDRESS","")
            appPreferences.setStr("PICKUPMOBILE","")
            appPreferences.setStr("PICKUPLATI","")
            appPreferences.setStr("PICKUPALONG","")
            // The charges are reset to the string "0", not "", so readers that parse them get a
            // number.
            appPreferences.setStr("Delivery_Charges","0")
            appPreferences.setStr("Packing_Charges","0")
            appPreferences.setStr("NOTE","")
            appPreferences.setStr("COOKINGNOTE","")
            // Image_Upload is already cleared above; the second write has no further effect.
            appPreferences.setStr("Image_Upload","")
            // "activity" tells TrackMap it was opened from "PaymentSelection"; order_id is the id
            // passed into this method.
            val intent = Intent(activity, TrackMap::class.java)
                .putExtra("order_id", orderId)
                .putExtra("activity","PaymentSelection")
            startActivity(intent)
            activity.finish()
            // Called after finish() so the closing screen has no exit animation.
            activity.overridePendingTransition(0, 0)
        }
        val btn_go_to_home = mShowCheckoutSuccessDialog.findViewById<View>(R.id.buttonHome) as AppCompatTextView
        btn_go_to_home.setOnClickListener {
            if (mShowCheckoutSuccessDialog.isShowing) {
                mShowCheckoutSuccessDialog.dismiss()
            }

            mFirebaseAnalytics.logEvent("Checkout_Completed", null)
            database.deleteAll()
            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
            appPreferences.setFloat("Coupon_Applied",0f)
            appPreferences.setInt("SELECT_COUPON_ID",0)
            appPreferences.setStr("SELECT_COUPON","")
            appPreferences.setStr("SELECT_OFFERS","")
            appPreferences.setStr("Image_Upload","")
            appPreferences.setInt("PICKUPID",0)
            appPreferences.setStr("PICKUPSHOP","")
            appPreferences.setStr("PICKUPADDRESS","")
            appPreferences.setStr("PICKUPMOBILE","")
            appPreferences.setStr("PICKUPLATI","")
            appPreferences.setStr("PICKUPALONG","")
            appPreferences.setStr("Delivery_Charges","0")
            appPreferences.setStr("Packing_Charges","0")
            appPreferences.setStr("NOTE","")
            appPreferences.setStr("COOKINGNOTE","")
            appPreferences.setStr("Image_Upload","")
            val intent = Intent(activity, HomeMainScreen::class.java)
            startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }


        // show() is wrapped because the activity may already be finishing or detached when payment
        // completes. In that case the exception is only printed and the delayed block below still
        // runs.
        try {
            mShowCheckoutSuccessDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Runs 3000 ms after show() whether or not a button was pressed, and the Handler is not
        // cancelled by either button. If the user taps Home first, this still fires and opens
        // TrackMap afterwards, and the clearing and analytics event run a second time.
        Handler().postDelayed({
            mFirebaseAnalytics.logEvent("Checkout_Completed", null)
            database.deleteAll()
            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
            appPreferences.setFloat("Coupon_Applied",0f)
            appPreferences.setInt("SELECT_COUPON_ID",0)
            appPreferences.setStr("SELECT_COUPON","")
            appPreferences.setStr("SELECT_OFFERS","")
            appPreferences.setStr("Image_Upload","")
            appPreferences.setInt("PICKUPID",0)
            appPreferences.setStr("PICKUPSHOP","")
            appPreferences.setStr("PICKUPADDRESS","")
            appPreferences.setStr("PICKUPMOBILE","")
            appPreferences.setStr("PICKUPLATI","")
            appPreferences.setStr("PICKUPALONG","")
            appPreferences.setStr("Delivery_Charges","0")
            appPreferences.setStr("Packing_Charges","0")
            appPreferences.setStr("NOTE","")
            appPreferences.setStr("COOKINGNOTE","")
            appPreferences.setStr("Image_Upload","")

            val intent = Intent(activity, TrackMap::class.java)
                .putExtra("order_id", orderId)
                .putExtra("activity","PaymentSelection")
            startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }, 3000)


    }
}
