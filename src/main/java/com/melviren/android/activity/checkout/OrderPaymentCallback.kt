/*
 * Finishes a checkout once the order request returns, acting as a Retrofit callback that writes
 * into the passed CartListActivity. A 2xx reply clears the cart database and opens a full-screen
 * payment-success dialog. A non-2xx reply or a network failure brings the cart screen back and
 * shows a toast. From the dialog, the home button, the track button or a 3000 ms delayed task each
 * reset the same checkout preference keys, then start the next activity and finish the current
 * one. Whichever runs first wins, because the delayed task skips itself once the activity is
 * finishing or destroyed.
 */
package com.melviren.android.activity.checkout

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.melviren.android.R
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.model.StatusMessage
import com.melviren.android.utils.AppPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * orderId is not sent anywhere by this class; it only goes into the TrackMap intent as the
 * "order_id" extra.
 */
class OrderPaymentCallback(private val appPreferences: AppPreferences,
                           private val activity: CartListActivity,
                           private val orderProductDatabase: OrderProductAddonsDatabase,
                           private val orderId: Int):
        Callback<StatusMessage> {
    @SuppressLint("SetTextI18n")
    override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
        // OkHttp header lookup ignores case. The token is read before the status check, so even a
        // non-2xx reply that carries the header replaces USERTOKEN.
        val jwtToken = response.headers()["authorization"]

        // A missing or empty header leaves the token already stored in preferences unchanged.
        if (jwtToken != null && jwtToken != "") {
            appPreferences.setStr("USERTOKEN", jwtToken)
        }
        // Only a 2xx response gets past this check. Any other status hides the loading screen
        // and shows a message so the user can try again.
        if(response.isSuccessful){
            // Hides the loading overlay and brings back the continue button, so the cart screen
            // looks the same as after a failure. The dialog then covers it.
            val loadingScreen: LinearLayout = activity.findViewById(R.id.loading_screen)
            loadingScreen.visibility = View.GONE
            activity.activitysinglecartpageBinding.buttonContinue1.visibility = View.VISIBLE
            // Cart rows are cleared as soon as success is known, before any button is tapped. The
            // deleteAll calls in the button and timer handlers repeat this on an already empty
            // table.
            orderProductDatabase.deleteAll()
            val dialog = Dialog(activity)
            // Android requires requestFeature before setContentView and throws if content is
            // already set, so this order must stay.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_payment_status)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setCancelable(false)
            // Called after setContentView so the dialog window fills the whole screen instead of
            // wrapping its content.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)

            val successImage: ImageView = dialog.findViewById(R.id.success_image)
            val drawable = successImage.drawable
            // Only an AnimatedVectorDrawable is started; any other drawable in success_image stays
            // static.
            if (drawable is AnimatedVectorDrawable) {
                // Start the animation
                drawable.start()
            }

            val paymentSuccess: RelativeLayout = dialog.findViewById(R.id.payment_success)
            val deliveryMessage: AppCompatTextView = dialog.findViewById(R.id.delivery_message)
            // If STORE_PREP_TIME holds "20", the text reads "your items will be prepared within 20
            // mins".
            deliveryMessage.text = "your items will be prepared within ${appPreferences.getStr("STORE_PREP_TIME")} mins"
            val paymentError: RelativeLayout = dialog.findViewById(R.id.payment_error)
            // dialog_payment_status holds both a success and an error panel, and this path only
            // ever shows the success one.
            paymentSuccess.visibility = View.VISIBLE
            paymentError.visibility = View.GONE



            // Home path: clears the checkout keys and returns to HomeMainScreen without passing
            // the order id.
            val buttonHome: AppCompatTextView = dialog.findViewById(R.id.buttonHome)
            buttonHome.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                // The !! throws if the activity has no analytics instance, and that happens before
                // any cleanup runs.
                activity.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                orderProductDatabase.deleteAll()
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0f)
                appPreferences.setInt("SELECT_COUPON_ID",0)
                appPreferences.setStr("SELECT_COUPON","")
                appPreferences.setStr("SELECT_OFFERS","")
                appPreferences.setStr("Image_Upload","")
                appPreferences.setInt("PICKUPID",0)
                appPreferences.setStr("PICKUPSHOP","")
                appPreferences.setStr("PICKUPADDRESS","")
                appPreferences.setStr("PicknDrop_DeliveryAddress","")
                appPreferences.setStr("PICKUPMOBILE","")
                appPreferences.setStr("PICKUPLATI","")
                appPreferences.setStr("PICKUPALONG","")
                // The charge keys are reset to the string "0", not to an empty string like the
                // other text keys.
                appPreferences.setStr("Delivery_Charges","0")
                appPreferences.setStr("Packing_Charges","0")
                appPreferences.setStr("NOTE","")
                appPreferences.setStr("COOKINGNOTE","")
                appPreferences.setStr("Image_Upload","")


                // The new activity is started before finish, and overridePendingTransition(0, 0)
                // after finish removes the switch animation.
                activity.startActivity(Intent(activity, HomeMainScreen::class.java))
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }

            // Track path: the same cleanup as the home button, but it opens TrackMap with the
            // order id, the activity's timer and "PaymentSelection" as the "activity" extra.
            val buttonTrack: AppCompatTextView = dialog.findViewById(R.id.buttonTrack)
            buttonTrack.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                activity.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                orderProductDatabase.deleteAll()
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0f)
                appPreferences.setInt("SELECT_COUPON_ID",0)
                appPreferences.setStr("SELECT_COUPON","")
                appPreferences.setStr("SELECT_OFFERS","")
                appPreferences.setStr("Image_Upload","")
                appPreferences.setInt("PICKUPID",0)
                appPreferences.setStr("PICKUPSHOP","")
                appPreferences.setStr("PICKUPADDRESS","")
                appPreferences.setStr("PicknDrop_DeliveryAddress","")
                appPreferences.setStr("PICKUPMOBILE","")
                appPreferences.setStr("PICKUPLATI","")
                appPreferences.setStr("PICKUPALONG","")
                appPreferences.setStr("Delivery_Charges","0")
                appPreferences.setStr("Packing_Charges","0")
                appPreferences.setStr("NOTE","")
                appPreferences.setStr("COOKINGNOTE","")
                appPreferences.setStr("Image_Upload","")


                activity.startActivity(Intent(activity, TrackMap::class.java)
                        .putExtra("order_id", orderId)
                        .putExtra("timer", activity.timer)
                        .putExtra("activity", "PaymentSelection"))
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            // If show throws, the stack trace is printed and the code goes on, so the delayed task
            // below is still scheduled. Every catch does the same thing, so this behaves like a
            // single catch of Exception.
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
            // Fallback if no button is tapped: after 3000 ms the same cleanup as the track button
            // runs and the app moves on to TrackMap. If a button tap has already finished the
            // activity, this post does nothing.
            val handler = Handler()
            // Handler() binds to the looper of the calling thread, so the task runs on that same
            // thread after 3000 ms.
            handler.postDelayed({
                if (activity.isFinishing || activity.isDestroyed) return@postDelayed
                activity.mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                orderProductDatabase.deleteAll()
                appPreferences.setStr("RAZORPAY_ORDER_ID", "")
                appPreferences.setFloat("Coupon_Applied", 0f)
                appPreferences.setInt("SELECT_COUPON_ID",0)
                appPreferences.setStr("SELECT_COUPON","")
                appPreferences.setStr("SELECT_OFFERS","")
                appPreferences.setStr("Image_Upload","")
                appPreferences.setInt("PICKUPID",0)
                appPreferences.setStr("PICKUPSHOP","")
                appPreferences.setStr("PICKUPADDRESS","")
                appPreferences.setStr("PicknDrop_DeliveryAddress","")
                appPreferences.setStr("PICKUPMOBILE","")
                appPreferences.setStr("PICKUPLATI","")
                appPreferences.setStr("PICKUPALONG","")
                appPreferences.setStr("Delivery_Charges","0")
                appPreferences.setStr("Packing_Charges","0")
                appPreferences.setStr("NOTE","")
                appPreferences.setStr("COOKINGNOTE","")
                appPreferences.setStr("Image_Upload","")


                activity.startActivity(Intent(activity, TrackMap::class.java)
                        .putExtra("order_id", orderId)
                        .putExtra("timer", activity.timer)
                        .putExtra("activity", "PaymentSelection"))
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }, 3000)

        } else {
            // Any non-2xx status lands here. The dialog is never built and the cart database is
            // left unchanged.
            showOrderFailed()
        }
    }

    /**
     * Network failures do not update the token. The loading screen is hidden and a message is
     * shown so the user can try again.
     */
    override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
        showOrderFailed()
    }

    /**
     * Shared by both failure paths. It expects the activity layout to contain loading_screen,
     * because findViewById returns a non-null LinearLayout here.
     */
    private fun showOrderFailed() {
        val loadingScreen: LinearLayout = activity.findViewById(R.id.loading_screen)
        loadingScreen.visibility = View.GONE
        activity.activitysinglecartpageBinding.buttonContinue1.visibility = View.VISIBLE
        // LENGTH_LONG keeps the retry message on screen longer than the default short toast.
        Toast.makeText(activity, "Unable to place the order. Please try again.", Toast.LENGTH_LONG).show()
    }

}
