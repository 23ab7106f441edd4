package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.preorder.PreOrderPaymentSelection
import com.melviren.android.activity.preorder.PreOrderWalletPaymentSelection
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.deliverycharges.DeliveryChargeInput
import com.melviren.android.model.all_products.deliverycharges.DeliveryCharges
import com.melviren.android.utils.AppPreferences
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is the cart screen. It validates the cart and the delivery or pickup choice, then hands the
 * amounts to checkout or the pre-order payment screens.
 */
class CartListActivity : AppCompatActivity() {

    /**
     * The amounts are kept as floats and passed to the next screen under the extra keys used
     * below. Zero in the subtotal or overall total is treated as an empty amount.
     */
    internal var subTotalAmount = 0.0f
    internal var overallTotalAmount = 0.0f
    private var deliveryCharges = 0.0f
    private var packingCharges = 0.0f
    private var tipCharges = 0.0f
    internal var surgeCharges = 0.0f
    private var peakCharges = 0.0f
    private var taxPercentageAmount =0.0f

    internal var mFirebaseAnalytics: FirebaseAnalytics? = null
    internal var logger: AppEventsLogger? = null
    internal var appPreferences: AppPreferences? = null
    internal lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

    /**
     * Handles the proceed action for the cart. For delivery, it fetches the charges and minimum
     * order, then confirms the address. For pickup, it confirms the pickup choice before routing
     * to payment.
     */
    private fun proceedCart() {
        // The activity is skipped once it is finishing. Otherwise dialogs could be built against a
        // window that is being torn down.
        if (!isFinishing) {
            try {
                // Both delivery types require New_AppLogin. When it is false, this method logs
                // nothing and does nothing.
                if (appPreferences!!.getBool("New_AppLogin")) {
                    val paramsfb = Bundle()
                    logger!!.logEvent("click_proceed", paramsfb)
                    mFirebaseAnalytics!!.logEvent("click_proceed", null)

                    // "0" = home delivery, "1" = self pickup
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        // An address id of 0 means no address is selected. In that case, delivery
                        // charges are never requested.
                        if (appPreferences!!.getInt("SELECT_ADDRESS_ID") != null && appPreferences!!.getInt(
                                "SELECT_ADDRESS_ID"
                            ) != 0
                        ) {

                            val deliveryChargeInput = DeliveryChargeInput()
                            deliveryChargeInput.deliveryType =
                                appPreferences!!.getStr("Delivery_Type")
                            // The !! calls throw if latitude, longitude or PRE_ORDER is missing.
                            // The outer catch logs the exception, and nothing is shown.
                            deliveryChargeInput.userLatitude =
                                appPreferences!!.getStr("USER_LAT")!!
                            deliveryChargeInput.userLongitude =
                                appPreferences!!.getStr("USER_LONG")!!
                            deliveryChargeInput.shopId =
                                appPreferences!!.getInt("STORE_ID")
                            // The subtotal is sent so the server can return the minimum order for
                            // this cart along with the charges.
                            deliveryChargeInput.setTotal(subTotalAmount)
                            deliveryChargeInput.preOrder = appPreferences!!.getStr("PRE_ORDER")!!

                            // The stored USERTOKEN is sent with the request. A refreshed token
                            // comes back in the response headers.
                            val apiDeliveryCharges: Call<DeliveryCharges> =
                                ApiUtils.apiService(this).getDeliveryPackingCharges(
                                    appPreferences!!.getStr("USERTOKEN").toString(),
                                    deliveryChargeInput
                                )!!
                            apiDeliveryCharges.enqueue(object : Callback<DeliveryCharges> {
                                override fun onResponse(
                                    call: Call<DeliveryCharges>,
                                    response: Response<DeliveryCharges>
                                ) {
                                    // The token is read from the "authorization" header before the
                                    // success check, so a rotated token is kept even when the
                                    // charge lookup fails. A null or empty header leaves the
                                    // stored USERTOKEN unchanged.
                                    val newToken = response.headers().get("authorization")
                                    if (newToken != null) {
                                        if (newToken != "") {
                                            appPreferences!!.setStr(
                                                "USERTOKEN",
                                                newToken.toString()
                                            )
                                        }
                                    }
                                    if (response.isSuccessful) {
                                        if (appPreferences!!.getBool("New_AppLogin")) {
                                            // The confirmation dialog is only built after the
                                            // server accepts the delivery location, so the address
                                            // is never confirmed for a shop that cannot deliver to
                                            // it.
                                            val dialog = Dialog(
                                                this@CartListActivity,
                                                android.R.style.Theme_Material_Dialog
                                            )
                                            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            dialog.window!!.attributes.windowAnimations =
                                                R.style.DialogAnimation
                                            dialog.setContentView(R.layout.dialog_exit_screen)
                                            dialog.setCancelable(false)
                                            dialog.window!!.setLayout(
                                                WindowManager.LayoutParams.MATCH_PARENT,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                            )

                                            val exitNoButton =
                                                dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                                            val exitYesButton =
                                                dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                                            val addressTextView =
                                                dialog.findViewById<AppCompatTextView>(R.id.question1)
                                            val addressTextView2 =
                                                dialog.findViewById<AppCompatTextView>(R.id.question2)
                                            // The second text line is hidden in the shared dialog
                                            // layout by default. It is made visible here to show
                                            // the address.
                                            addressTextView2!!.visibility = View.VISIBLE
                                            addressTextView!!.text = "Address Confirmation"
                                            exitYesButton!!.text = "Ok"
                                            exitNoButton!!.text = "Cancel"
                                            // The address is shown from the two stored address
                                            // lines. A missing line appears as "null".
                                            addressTextView2.text =
                                                "Selected Address as \n\n" + appPreferences!!.getStr("USER_ADDRESS1") + "\n\n" + appPreferences!!.getStr(
                                                    "USER_ADDRESS2"
                                                ) + "\n\nPlease click OK to proceed order"
                                            // This listener runs after proceedCart has returned.
                                            // Exceptions thrown inside it are therefore not caught
                                            // by the surrounding try/catch.
                                            exitYesButton.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }
                                                logger!!.logEvent("click_address_ok", paramsfb)
                                                mFirebaseAnalytics!!.logEvent(
                                                    "click_address_ok",
                                                    null
                                                )

                                                // The address id is read again at click time rather
                                                // than reused from the request. If the selection was
                                                // cleared while the dialog was open, the user is
                                                // sent to address selection or login instead of
                                                // checkout.
                                                if (appPreferences!!.getInt("SELECT_ADDRESS_ID") != null && appPreferences!!.getInt(
                                                        "SELECT_ADDRESS_ID"
                                                    ) != 0
                                                ) {
                                                    // A null min means the shop has no minimum order.
                                                    // The else branch below runs the same checkout flow
                                                    // without the minimum comparison.
                                                    if (response.body()!!.min != null) {
                                                        // With min 150 and a subtotal of 120, this check
                                                        // fails and the toast quotes the minimum. A subtotal
                                                        // of 150 passes, because the comparison is
                                                        // inclusive.
                                                        if (subTotalAmount >= response.body()!!.min!!) {
                                                            // A zero subtotal is rejected even when it meets the
                                                            // minimum, for example when min is 0.
                                                            if (subTotalAmount != 0.0f) {
                                                                // A PRE_ORDER value of "0" is a normal order and
                                                                // goes through checkOrderDetails. Any other value,
                                                                // including null, takes the pre-order payment
                                                                // screens.
                                                                if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                                                                    checkOrderDetails()

                                                                } else {
                                                                    // A nonzero overall total opens the regular
                                                                    // pre-order payment screen. A zero overall total
                                                                    // falls through to the wallet path, which only opens
                                                                    // a screen when Wallet_Status is "1".
                                                                    if (overallTotalAmount != 0.0f) {
                                                                        startActivity(
                                                                            Intent(
                                                                                this@CartListActivity,
                                                                                PreOrderPaymentSelection::class.java
                                                                            )
                                                                                .putExtra(
                                                                                    "delivery_charges",
                                                                                    deliveryCharges
                                                                                )
                                                                                .putExtra(
                                                                                    "packing_charges",
                                                                                    packingCharges
                                                                                )
                                                                                .putExtra(
                                                                                    "tip_charges",
                                                                                    tipCharges
                                                                                )
                                                                                .putExtra(
                                                                                    "peak_charge",
                                                                                    peakCharges
                                                                                )
                                                                                .putExtra(
                                                                                    "surge_charge",
                                                                                    surgeCharges
                                                                                )
                                                                                .putExtra(
                                                                                    "recipe_total_amount",
                                                                                    subTotalAmount
                                                                                )
                                                                                .putExtra(
                                                                                    "tax_amount",
                                                                                    taxPercentageAmount
                                                                                )
                                                                                .putExtra(
                                                                                    "overall_total_amount",
                                                                                    overallTotalAmount
                                                                                )
                                                                        )

                                                                    } else if (appPreferences!!.getStr(
                                                                            "Wallet_Status"
                                                                        ).toString() != null && appPreferences!!.getStr(
                                                                            "Wallet_Status"
                                                                        ).toString() != ""
                                                                    ) {
                                                                        // Wallet_Status "1" opens the wallet payment screen,
                                                                        // and "0" shows a toast. Any other non-empty value
                                                                        // does nothing, and the dialog is already dismissed.
                                                                        if (appPreferences!!.getStr(
                                                                                "Wallet_Status"
                                                                            )
                                                                                .toString() == "1"
                                                                        ) {
                                                                            if (appPreferences!!.getFloat(
                                                                                    "Wallet_Pay"
                                                                                )
                                                                                    .toString() != null && appPreferences!!.getFloat(
                                                                                    "Wallet_Pay"
                                                                                )
                                                                                    .toString() != ""
                                                                            ) {

                                                                                // The receiving screen reads the same extra keys as
                                                                                // the regular pre-order screen. Extras are keyed, so
                                                                                // the order of the putExtra calls does not matter.
                                                                                startActivity(
                                                                                    Intent(
                                                                                        this@CartListActivity,
                                                                                        PreOrderWalletPaymentSelection::class.java
                                                                                    )
                                                                                        .putExtra(
                                                                                            "delivery_charges",
                                                                                            deliveryCharges
                                                                                        )
                                                                                        .putExtra(
                                                                                            "packing_charges",
                                                                                            packingCharges
                                                                                        )
                                                                                        .putExtra(
                                                                                            "tip_charges",
                                                                                            tipCharges
                                                                                        )
                                                                                        .putExtra(
                                                                                            "peak_charge",
                                                                                            peakCharges
                                                                                        )
                                                                                        .putExtra(
                                                                                            "surge_charge",
                                                                                            surgeCharges
                                                                                        )
                                                                                        .putExtra(
                                                                                            "recipe_total_amount",
                                                                                            subTotalAmount
                                                                                        )
                                                                                        .putExtra(
                                                                                            "tax_amount",
                                                                                            taxPercentageAmount
                                                                                        )
                                                                                        .putExtra(
                                                                                            "overall_total_amount",
                                                                                            overallTotalAmount
                                                                                        )
                                                                                )

                                                                            } else {
                                                                                Toast(
                                                                                    this@CartListActivity
                                                                                ).showCustomToast(
                                                                                    "Total amount is empty,Please try again later",
                                                                                    this@CartListActivity
                                                                                )
                                                                            }
                                                                        } else if (appPreferences!!.getStr(
                                                                                "Wallet_Status"
                                                                            )
                                                                                .toString() == "0"
                                                                        ) {
                                                                            Toast(
                                                                                this@CartListActivity
                                                                            ).showCustomToast(
                                                                                "Total amount is empty,Please try again later",
                                                                                this@CartListActivity
                                                                            )
                                                                        }

                                                                    }
                                                                }
                                                            } else {
                                                                Toast(this@CartListActivity).showCustomToast(
                                                                    "Item Total Amount is Empty",
                                                                    this@CartListActivity
                                                                )
                                                            }
                                                        } else {
                                                            // The minimum is shown with the currency symbol from
                                                            // resources, so a min of 150 reads as the symbol
                                                            // followed by " 150.0".
                                                            Toast(this@CartListActivity).showCustomToast(
                                                                "Minimum order to place within " + resources.getString(
                                                                    R.string.amount_symbol
                                                                ) + " " + response.body()!!.min!!,
                                                                this@CartListActivity
                                                            )
                                                        }
                                                    } else {
                                                        // No minimum applies here, but an empty cart is
                                                        // still blocked.
                                                        if (subTotalAmount != 0.0f) {
                                                            if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                                                                checkOrderDetails()

                                                            } else {
                                                                if (overallTotalAmount != 0.0f) {
                                                                    startActivity(
                                                                        Intent(
                                                                            this@CartListActivity,
                                                                            PreOrderPaymentSelection::class.java
                                                                        )
                                                                            .putExtra(
                                                                                "delivery_charges",
                                                                                deliveryCharges
                                                                            )
                                                                            .putExtra(
                                                                                "packing_charges",
                                                                                packingCharges
                                                                            )
                                                                            .putExtra(
                                                                                "tip_charges",
                                                                                tipCharges
                                                                            )
                                                                            .putExtra(
                                                                                "surge_charge",
                                                                                surgeCharges
                                                                            )
                                                                            .putExtra(
                                                                                "peak_charge",
                                                                                peakCharges
                                                                            )
                                                                            .putExtra(
                                                                                "recipe_total_amount",
                                                                                subTotalAmount
                                                                            )
                                                                            .putExtra(
                                                                                "tax_amount",
                                                                                taxPercentageAmount
                                                                            )
                                                                            .putExtra(
                                                                                "overall_total_amount",
                                                                                overallTotalAmount
                                                                            )
                                                                    )

                                                                } else if (appPreferences!!.getStr(
                                                                        "Wallet_Status"
                                                                    ).toString() != null && appPreferences!!.getStr(
                                                                        "Wallet_Status"
                                                                    ).toString() != ""
                                                                ) {
                                                                    // This follows the same Wallet_Status rules as the
                                                                    // minimum-order branch above: "1" pays from the
                                                                    // wallet, "0" shows a toast, and anything else is
                                                                    // ignored.
                                                                    if (appPreferences!!.getStr(
                                                                            "Wallet_Status"
                                                                        )
                                                                            .toString() == "1"
                                                                    ) {
                                                                        if (appPreferences!!.getFloat(
                                                                                "Wallet_Pay"
                                                                            )
                                                                                .toString() != null && appPreferences!!.getFloat(
                                                                                "Wallet_Pay"
                                                                            )
                                                                                .toString() != ""
                                                                        ) {
                                                                            startActivity(
                                                                                Intent(
                                                                                    this@CartListActivity,
                                                                                    PreOrderWalletPaymentSelection::class.java
                                                                                )
                                                                                    .putExtra(
                                                                                        "delivery_charges",
                                                                                        deliveryCharges
                                                                                    )
                                                                                    .putExtra(
                                                                                        "packing_charges",
                                                                                        packingCharges
                                                                                    )
                                                                                    .putExtra(
                                                                                        "tip_charges",
                                                                                        tipCharges
                                                                                    )
                                                                                    .putExtra(
                                                                                        "surge_charge",
                                                                                        surgeCharges
                                                                                    )
                                                                                    .putExtra(
                                                                                        "peak_charge",
                                                                                        peakCharges
                                                                                    )
                                                                                    .putExtra(
                                                                                        "recipe_total_amount",
                                                                                        subTotalAmount
                                                                                    )
                                                                                    .putExtra(
                                                                                        "tax_amount",
                                                                                        taxPercentageAmount
                                                                                    )
                                                                                    .putExtra(
                                                                                        "overall_total_amount",
                                                                                        overallTotalAmount
                                                                                    )
                                                                            )

                                                                        } else {
                                                                            Toast(
                                                                                this@CartListActivity
                                                                            ).showCustomToast(
                                                                                "Total amount is empty,Please try again later",
                                                                                this@CartListActivity
                                                                            )
                                                                        }
                                                                    } else if (appPreferences!!.getStr(
                                                                            "Wallet_Status"
                                                                        )
                                                                            .toString() == "0"
                                                                    ) {
                                                                        Toast(
                                                                            this@CartListActivity
                                                                        ).showCustomToast(
                                                                            "Total amount is empty,Please try again later",
                                                                            this@CartListActivity
                                                                        )
                                                                    }

                                                                }
                                                            }
                                                        } else {
                                                            Toast(this@CartListActivity).showCustomToast(
                                                                "Item Total Amount is Empty",
                                                                this@CartListActivity
                                                            )
                                                        }
                                                    }

                                                } else {
                                                    // If no address is selected, a logged-in user is
                                                    // sent to pick one. Otherwise the user goes to
                                                    // login.
                                                    if (appPreferences!!.getBool("New_AppLogin")) {
                                                        loadAddressDetails()

                                                    } else {
                                                        startActivity(
                                                            Intent(
                                                                this@CartListActivity,
                                                                UserLogin::class.java
                                                            ).putExtra("activity", "cartActivity")
                                                        )
                                                        // The activity is finished so that login starts
                                                        // fresh and does not return to this cart instance.
                                                        // Passing 0,0 to overridePendingTransition
                                                        // suppresses the transition animation.
                                                        finish()
                                                        overridePendingTransition(0, 0)
                                                    }
                                                }
                                            }

                                            exitNoButton.setOnClickListener {
                                                if (dialog.isShowing) {
                                                    dialog.dismiss()
                                                }

                                                logger!!.logEvent("click_address_cancel", paramsfb)
                                                mFirebaseAnalytics!!.logEvent(
                                                    "click_address_cancel",
                                                    null
                                                )

                                                // Cancelling brings back the continue button, so the
                                                // user can retry proceeding after changing the
                                                // address.
                                                activitysinglecartpageBinding.buttonContinue1!!.visibility =
                                                    View.VISIBLE
                                            }
                                            // The response can arrive after the activity's window
                                            // has gone. Showing the dialog then throws
                                            // BadTokenException, which is logged rather than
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


                                        } else {
                                            // The login flag is checked again when the response
                                            // arrives, because the session may have ended while
                                            // the request was in flight.
                                            startActivity(
                                                Intent(
                                                    this@CartListActivity,
                                                    UserLogin::class.java
                                                ).putExtra("activity", "cartActivity")
                                            )
                                            finish()
                                            overridePendingTransition(0, 0)
                                        }


                                    } else {
                                        // Any unsuccessful HTTP response is reported as the shop
                                        // not delivering to this location, whatever the status
                                        // code.
                                        Toast(this@CartListActivity).showCustomToast(
                                            "Shop doesn't deliver to this location",
                                            this@CartListActivity
                                        )
                                    }
                                }

                                // A network failure shows nothing, so the screen stays as it was.
                                override fun onFailure(call: Call<DeliveryCharges>, t: Throwable) {

                                }
                            })
                        } else {
                            if (appPreferences!!.getBool("New_AppLogin")) {
                                loadAddressDetails()
                            } else {
                                startActivity(
                                    Intent(
                                        this@CartListActivity,
                                        UserLogin::class.java
                                    ).putExtra("activity", "cartActivity")
                                )
                                finish()
                                overridePendingTransition(0, 0)
                            }
                        }
                    } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                        // Self pickup makes no charge request and applies no minimum-order check.
                        // The amounts already held in this activity are passed on as they are.
                        val dialog = Dialog(this)
                        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window!!.attributes.windowAnimations =
                            R.style.DialogAnimation
                        dialog.setContentView(R.layout.dialog_exit_screen)
                        dialog.setCancelable(false)
                        dialog.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )

                        val exitNoButton =
                            dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                        val exitYesButton =
                            dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                        val addressTextView =
                            dialog.findViewById<AppCompatTextView>(R.id.question1)
                        val addressTextView2 =
                            dialog.findViewById<AppCompatTextView>(R.id.question2)
                        addressTextView2!!.visibility = View.VISIBLE
                        addressTextView!!.text = "Self Pickup"
                        exitYesButton!!.text = "OK"
                        exitNoButton!!.text = "Cancel"
                        addressTextView2.text =
                            "You have chosen Self pickup Option,Please ensure you reach the shop within preparation time to collect your order.Please press OK to confirm"
                        exitYesButton.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }

                            // This uses the same checkout rules as the delivery path: the subtotal
                            // must be nonzero, PRE_ORDER "0" means a normal order, and a zero
                            // overall total falls back to the wallet.
                            if (subTotalAmount != 0.0f) {
                                if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                                    checkOrderDetails()

                                } else {
                                    if (overallTotalAmount != 0.0f) {
                                        startActivity(
                                            Intent(
                                                this@CartListActivity,
                                                PreOrderPaymentSelection::class.java
                                            )
                                                .putExtra("delivery_charges", deliveryCharges)
                                                .putExtra("packing_charges", packingCharges)
                                                .putExtra("tip_charges", tipCharges)
                                                .putExtra("surge_charge", surgeCharges)
                                                .putExtra("peak_charge", peakCharges)
                                                .putExtra("recipe_total_amount", subTotalAmount)
                                                .putExtra("tax_amount",taxPercentageAmount)
                                                .putExtra("overall_total_amount", overallTotalAmount)
                                        )

                                    } else if (appPreferences!!.getStr("Wallet_Status")
                                            .toString() != null && appPreferences!!.getStr(
                                            "Wallet_Status"
                                        ).toString() != ""
                                    ) {
                                        // Wallet_Status values other than "1" and "0" leave the
                                        // user on the cart with no message.
                                        if (appPreferences!!.getStr("Wallet_Status")
                                                .toString() == "1"
                                        ) {
                                            if (appPreferences!!.getFloat("Wallet_Pay")
                                                    .toString() != null && appPreferences!!.getFloat(
                                                    "Wallet_Pay"
                                                )
                                                    .toString() != ""
                                            ) {
                                                startActivity(
                                                    Intent(
                                                        this@CartListActivity,
                                                        PreOrderWalletPaymentSelection::class.java
                                                    )
                                                        .putExtra(
                                                            "delivery_charges",
                                                            deliveryCharges
                                                        )
                                                        .putExtra(
                                                            "packing_charges",
                                                            packingCharges
                                                        )
                                                        .putExtra("tip_charges", tipCharges)
                                                        .putExtra("surge_charge", surgeCharges)
                                                        .putExtra("peak_charge", peakCharges)
                                                        .putExtra(
                                                            "recipe_total_amount",
                                                            subTotalAmount
                                                        )
                                                        .putExtra(
                                                            "tax_amount",
                                                            taxPercentageAmount
                                                        )
                                                        .putExtra(
                                                            "overall_total_amount",
                                                            overallTotalAmount
                                                        )
                                                )

                                            } else {
                                                Toast(this@CartListActivity).showCustomToast(
                                                    "Total amount is empty,Please try again later",
                                                    this@CartListActivity
                                                )
                                            }
                                        } else if (appPreferences!!.getStr("Wallet_Status")
                                                .toString() == "0"
                                        ) {
                                            Toast(this@CartListActivity).showCustomToast(
                                                "Total amount is empty,Please try again later",
                                                this@CartListActivity
                                            )
                                        }

                                    }
                                }
                            } else {
                                Toast(this@CartListActivity).showCustomToast(
                                    "Item Total Amount is Empty",
                                    this@CartListActivity
                                )
                            }
                        }

                        // Cancelling self pickup only closes the dialog. Unlike the delivery
                        // dialog, it does not restore the continue button.
                        exitNoButton.setOnClickListener {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                        // The dialog is shown inside a try block, so a stale window token is
                        // logged instead of crashing the app.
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
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


}
