/*
 * Collects a shop rating, a delivery rating and one shared comment for an order, then sends them
 * as two separate API requests. The order id and delivery partner id come from the launching
 * intent. Both ratings must be set before anything is sent. Each upload runs only when the
 * New_AppLogin preference is true, authorizes with the stored USERTOKEN and replaces it with any
 * non-empty authorization header in the reply. A successful shop rating opens a confetti summary
 * dialog that closes the screen, while the delivery request only reports failures.
 */
package com.melviren.android.activity.order

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.databinding.ActivityRatingScreenBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.appratingdetails.RatingInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import nl.dionsegijn.konfetti.xml.KonfettiView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RatingScreen : AppCompatActivity() {
    /**
     * Stays null unless the intent carries extras.
     */
    private var orderId: Int? = null
    /**
     * Partner id for the delivery rating; it is 0 when this extra is absent but other extras
     * exist.
     */
    var deliveryboy_id: Int? = null
    private lateinit var appPreferences: AppPreferences
    private lateinit var activityRatingScreenBinding: ActivityRatingScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this call comes before the
        // inflate and setContentView below.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityRatingScreenBinding = ActivityRatingScreenBinding.inflate(layoutInflater)
        setContentView(activityRatingScreenBinding.root)

        FirebaseAnalytics.getInstance(this)
            .logEvent("ORDER_RATING", null)

        appPreferences = AppPreferences(this)
        if (intent.extras != null) {
            // getIntExtra falls back to 0 for a missing key, so an intent with only order_id gives
            // deliveryboy_id 0.
            orderId = intent.getIntExtra("order_id", 0)
            deliveryboy_id = intent.getIntExtra("deliveryboy_id", 0)
        }

        activityRatingScreenBinding.backButton.setOnClickListener { onBackPressed() }

        // The shop rating is checked before the delivery rating, so with both unset only the
        // restaurant message appears. A RatingBar value of 0 means no stars were chosen.
        activityRatingScreenBinding.submitButton.setOnClickListener {
            val rating = activityRatingScreenBinding.shopRatingbar.rating
            val delivery_rating = activityRatingScreenBinding.deliveryRatingbar.rating
            val comment = activityRatingScreenBinding.comment.text.toString()

            if (rating == 0f) {
                val toast = Toast(this)
                showCustomToast(
                    toast,
                    "Please rate the restaurant experience",
                    this@RatingScreen
                )
            } else if (delivery_rating == 0f) {
                val toast1 = Toast(this)
                showCustomToast(
                    toast1,
                    "Please rate the delivery experience",
                    this@RatingScreen
                )
            } else {
                // Both requests are enqueued one after the other and complete independently, so
                // the shop rating can succeed while the delivery rating fails, or the reverse.
                UploadRating(rating, orderId, comment)
                UploadDeliveryRating(deliveryboy_id, delivery_rating, orderId, comment)
            }
        }
    }

    /**
     * Shows a toast with the custom layout and the given message near the bottom of the screen.
     */
    private fun showCustomToast(
        toast: Toast,
        message: String,
        activity: Activity
    ) {
        // The parent looked up by id is cast as nullable, so inflation still works when the
        // current layout has no custom_toast_layout_id view.
        val layout: View =
            activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<View>(R.id.custom_toast_layout_id) as ViewGroup?)
        val text = layout.findViewById(R.id.text) as AppCompatTextView
        text.text = message
        // Anchored to the bottom edge and lifted 250 pixels above it.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish comes first and the transition override right after it, so closing this screen
        // plays the slide_in_right and slide_out_left animations.
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun UploadRating(food_ratingvalue: Float, order_id: Int?, comment: String) {

        // Without the login flag no request is built, nothing is sent and only an error line is
        // logged.
        if (appPreferences.getBool("New_AppLogin")) {
            val ratingInput = RatingInput()
            ratingInput.orderId = order_id!!
            val userId = appPreferences.getInt("USERID")
            ratingInput.userId = userId!!
            ratingInput.comment = comment
            // The rating is sent as text, so 4.5f becomes "4.5".
            ratingInput.ratingValue = food_ratingvalue.toString()

            val service: APIService = ApiUtils.apiService(this)

            val call = service.updateRating(
                appPreferences.getStr("USERTOKEN").toString(), ratingInput
            )
            call.enqueue(object : Callback<StatusMessage?> {
                override fun onResponse(
                    call: Call<StatusMessage?>,
                    response: Response<StatusMessage?>
                ) {
                    // A non-empty authorization header replaces the stored USERTOKEN for later
                    // requests. Both rating calls write this key, so the reply that arrives last
                    // wins.
                    val re = response.headers()["authorization"]
                    if (re != null && re != "") {
                        appPreferences.setStr("USERTOKEN", re.toString())
                    }

                    if (response.isSuccessful) {
                        val dialog = Dialog(this@RatingScreen)

                        // As with the activity, the no-title feature has to be requested before
                        // setContentView is called on the dialog.
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_rating_summary)
                        // Not cancelable, so back presses and outside taps leave it open. Only
                        // buttonTrack dismisses it, and that also closes the activity.
                        dialog.setCancelable(false)
                        dialog.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Starts the confetti animation in the dialog layout with the
                        // Presets.explode() setup.
                        dialog.findViewById<KonfettiView>(R.id.viewKonfetti).start(Presets.explode())
                        val buttonTrack = dialog.findViewById<AppCompatTextView>(R.id.buttonTrack)
                        buttonTrack.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            onBackPressed()
                        }
                        // show throws BadTokenException if the activity window is no longer valid,
                        // for example after the screen has finished. Each catch only prints the
                        // stack trace, so the dialog is simply not shown.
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
                    } else {
                        // A non-2xx reply keeps the user on the screen and shows a retry message.
                        showCustomToast(Toast(this@RatingScreen), "Unable to submit the restaurant rating, please try again", this@RatingScreen)
                    }
                }

                // Network failures show a short message so the user can try again.
                override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                    showCustomToast(Toast(this@RatingScreen), "Unable to submit the restaurant rating, please try again", this@RatingScreen)
                }
            })
        } else {
            Log.e("Sample Shop Client", "App is not login")
        }
    }

    private fun UploadDeliveryRating(
        delivery_id: Int?,
        delivery_ratingvalue: Float,
        order_id: Int?,
        comment: String
    ) {

        if (appPreferences.getBool("New_AppLogin")) {
            val ratingInput = RatingInput()
            ratingInput.orderId = order_id!!
            val userId = appPreferences.getInt("USERID")
            ratingInput.userId = userId!!
            // This is null when the intent had no extras and 0 when only deliveryboy_id was
            // missing; either value is sent as given.
            ratingInput.deliveryPartnerId = delivery_id
            ratingInput.comment = comment
            ratingInput.ratingValue = delivery_ratingvalue.toString()

            val service: APIService = ApiUtils.apiService(this)
            val call = service.updateDeliveryPartnerRating(
                appPreferences.getStr("USERTOKEN").toString(), ratingInput
            )
            call.enqueue(object : Callback<StatusMessage?> {
                override fun onResponse(
                    call: Call<StatusMessage?>,
                    response: Response<StatusMessage?>
                ) {
                    // Same token refresh as in UploadRating.
                    val re = response.headers()["authorization"]
                    if (re != null && re != "") {
                        appPreferences.setStr("USERTOKEN", re.toString())
                    }

                    // An order without a delivery partner (delivery_id 0) has no delivery rating to save.
                    if (!response.isSuccessful && delivery_id != 0) {
                        showCustomToast(Toast(this@RatingScreen), "Unable to submit the delivery rating, please try again", this@RatingScreen)
                    }
                }

                // Unlike onResponse, a network failure shows the message even when delivery_id is
                // 0.
                override fun onFailure(call: Call<StatusMessage?>, t: Throwable) {
                    showCustomToast(Toast(this@RatingScreen), "Unable to submit the delivery rating, please try again", this@RatingScreen)
                }
            })
        } else {
            Log.e("Sample Shop Client", "App is not login")
        }
    }
}
