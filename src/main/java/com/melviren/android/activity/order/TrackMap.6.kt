package com.melviren.android.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.melviren.android.R
import com.melviren.android.activity.checkout.PaymentWebview
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.model.trackorder.TrackSingleGetOrder
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener

class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {
    private var appPreferences: AppPreferences? = null
    lateinit var activitySingleOrderDetailsBinding: ActivitySingleOrderDetailsBinding

    // Shows the pay button only for unpaid cash on delivery orders and wires it to a confirmation dialog.
    private fun checkPaymentButton(singleGetOrderBody: TrackSingleGetOrder) {

        // A null cod_online_status always hides the pay button, through the else branch below.
        if (singleGetOrderBody.cod_online_status !== null) {
            // Status "1" hides the button. Any other value leaves the choice to the payment mode
            // check.
            if (singleGetOrderBody.cod_online_status == "1") {
                activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE
            } else {
                if (singleGetOrderBody.payment_mode !== null) {
                    // Payment mode ids are matched against ids stored in preferences under the
                    // mode names. The `!!` on getInt throws if either key is missing. The `when`
                    // branches are tried in order, so if both keys hold the same id, the first
                    // branch wins.
                    when (singleGetOrderBody.payment_mode!!.payment_mode_id) {
                        // The empty branches leave the button's current visibility unchanged, so
                        // only these two modes can keep it shown. A null payment_mode also leaves
                        // the visibility unchanged.
                        appPreferences!!.getInt("Cash On Delivery")!! -> {

                        }
                        appPreferences!!.getInt("Cash On Delivery + Wallet")!! -> {

                        }
                        else -> {
                            activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

                        }
                    }
                }
            }
        } else {
            activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

        }

        // The listener is attached even when the button is hidden. It rebuilds the dialog on every
        // click.
        activitySingleOrderDetailsBinding.payNowButton.setOnClickListener {
            val dialog = Dialog(this)
            // requestFeature must come before setContentView. Android throws if it is called after
            // the content is set.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.setContentView(R.layout.dialog_exit_screen)
            dialog.setCancelable(false)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val btnNo = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val btnYes = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question1 = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question1.text = "Payment Confirmation"
            btnYes.text = "Ok"
            btnNo.text = "Cancel"


            // The message shows total_amount converted with toInt(), while the payment URL below
            // carries total_amount unchanged, so the two can differ.
            if (singleGetOrderBody.payment_mode !== null) {
                when (singleGetOrderBody.payment_mode!!.payment_mode_id) {
                    appPreferences!!.getInt("Cash On Delivery")!! -> {
                        val rupee_symbol: String = resources.getString(R.string.amount_symbol)
                        question2.text = "Amount need to be pay as \n\n" + rupee_symbol + " " + singleGetOrderBody.total_amount!!.toInt() + "\n\nPlease click OK to proceed pay"
                    }
                    appPreferences!!.getInt("Cash On Delivery + Wallet")!! -> {
                        val rupee_symbol: String = resources.getString(R.string.amount_symbol)
                        question2.text = "Amount need to be pay as \n\n" + rupee_symbol + " " + singleGetOrderBody.total_amount!!.toInt() + "\n\nPlease click OK to proceed pay"
                    }
                    else -> {
                        activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

                    }
                }
            }


            btnYes.setOnClickListener {
                if (dialog.isShowing)
                    // The dialog is dismissed before any redirect so it is not left attached to an
                    // activity that is about to finish.
                    dialog.dismiss()
                if (singleGetOrderBody.payment_mode !== null) {
                    when (singleGetOrderBody.payment_mode!!.payment_mode_id) {
                        appPreferences!!.getInt("Cash On Delivery")!! -> {

                            if (singleGetOrderBody.order_string != null && singleGetOrderBody.order_string.toString().isNotEmpty()) {
                                if (singleGetOrderBody.total_amount.toString().isNotEmpty()) {
                                    // The URL is the server string followed directly by the order
                                    // string, then the amount. For example, order_string "AB12"
                                    // and amount 150 give "<payment_server_url>AB12&amount=150",
                                    // so the resource string must end where the order string
                                    // belongs.
                                    val redirectURL: String = getString(R.string.payment_server_url) + singleGetOrderBody.order_string + "&amount=" + singleGetOrderBody.total_amount

                                    val intent = Intent(this, PaymentWebview::class.java)
                                    intent.putExtra("openURL", redirectURL)
                                    intent.putExtra("title", getString(R.string.app_name))
                                    // PaymentWebview receives the value 1 under "FromActivity".
                                    intent.putExtra("FromActivity", 1)
                                    startActivity(intent)
                                    // finish() removes this screen from the back stack, so leaving
                                    // the payment page does not return here.
                                    finish()

                                } else {
                                    Toast.makeText(this, "Amount missing", Toast.LENGTH_SHORT).show()
                                }

                            } else {
                                // This also covers an order_string that is not null but empty.
                                Toast.makeText(this, "Order id missing", Toast.LENGTH_SHORT).show()
                            }
                        }
                        appPreferences!!.getInt("Cash On Delivery + Wallet")!! -> {

                            if (singleGetOrderBody.order_string != null && singleGetOrderBody.order_string.toString().isNotEmpty()) {
                                if (singleGetOrderBody.total_amount.toString().isNotEmpty()) {
                                    val redirectURL: String = getString(R.string.payment_server_url) + singleGetOrderBody.order_string + "&amount=" + singleGetOrderBody.total_amount

                                    val intent = Intent(this, PaymentWebview::class.java)
                                    intent.putExtra("openURL", redirectURL)
                                    intent.putExtra("title", getString(R.string.app_name))
                                    intent.putExtra("FromActivity", 1)
                                    startActivity(intent)
                                    finish()

                                } else {
                                    Toast.makeText(this, "Amount missing", Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                Toast.makeText(this, "Order id missing", Toast.LENGTH_SHORT).show()
                            }
                        }
                        else -> {
                            activitySingleOrderDetailsBinding.payNowButton.visibility = View.GONE

                        }
                    }
                }
            }

            btnNo.setOnClickListener {
                if (dialog.isShowing)
                    dialog.dismiss()
            }
            // show() can throw BadTokenException when the activity window is no longer valid.
            // Every exception here is logged and the dialog is simply not shown.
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
     * getIdentifier returns 0 for an unknown drawable name. decodeResource then returns null, and
     * the `!!` throws. The last argument, false, turns off bilinear filtering when scaling.
     */
    fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName))
        return Bitmap.createScaledBitmap(imageBitmap!!, width, height, false)
    }
}
