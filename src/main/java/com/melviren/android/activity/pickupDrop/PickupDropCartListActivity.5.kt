package com.melviren.android.activity.pickupDrop

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.batch.BatchPickupDropPaymentSelection
import com.melviren.android.adapter.services.InstructionAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.model.all_products.placeorder.Location
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.all_products.placeorder.PlacePickupOrder
import com.melviren.android.utils.AppPreferences
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Objects

// This file shows part 5 of 9 of the class PickupDropCartListActivity. It holds the
// cart's checkout flow: proceeding to payment, the wallet-only order placement,
// routing to the payment screen, hiding the keyboard, and loading delivery instructions.
// Used here, declared in another part:
//   fun Toast.showCustomToast(message: String, activity: Activity)
class PickupDropCartListActivity : AppCompatActivity() {
    private var appPreferences: AppPreferences? = null
    private var tipCharges = 0f
    private var peakCharges = 0f
    private var deliveryCharges = 0f
    private var overallTotalAmount = 0f
    private lateinit var activitySinglePickupCartPageBinding: ActivitySinglePickupCartPageBinding
    private var ConvertFiles = ArrayList<Uri>()
    private var ConvertFilesType = ArrayList<String>()
    private var LicConvertImage = ArrayList<Uri>()
    private var ConvertImagesType = ArrayList<String>()

    /**
     * Decides how checkout proceeds: a non-zero remaining total goes to the payment screen; a zero
     * total is either placed as a wallet-only order or rejected, depending on "Wallet_Status".
     * Does nothing once the activity is finishing.
     */
    private fun proceedCart() {
        if (!isFinishing) {
            // Any non-zero total, even one left after a wallet deduction, routes to payment
            // selection; only an exact 0f falls through to the wallet branches.
            if (overallTotalAmount != 0.0f) {
                checkOrderDetails()
            } else if (appPreferences!!.getStr("Wallet_Status").toString() != null &&
                appPreferences!!.getStr("Wallet_Status").toString() != "" && appPreferences!!.getStr(
                    "Wallet_Status"
                ).toString() == "1"
            ) {
                // Wallet_Status "1" with a zero total means the wallet is expected to cover the
                // whole order, so a stored wallet amount of 0f is treated as an empty order rather
                // than placed.
                val Wallet_Pay = appPreferences!!.getFloat("Wallet_Pay")!!.toFloat()
                if (appPreferences!!.getFloat("Wallet_Pay")!! == 0f) {
                    val toast = Toast(this)
                    toast.showCustomToast("Total amount is empty,Please try again later", this)
                } else {
                    WalletPickDropOrders()
                }
            } else if (appPreferences!!.getStr("Wallet_Status").toString() != null &&
                appPreferences!!.getStr("Wallet_Status").toString() != "" && appPreferences!!.getStr(
                    "Wallet_Status"
                ).toString() == "0"
            ) {
                // Wallet_Status "0" with a zero total leaves nothing to charge, so the order is
                // refused; any other status value does nothing.
                val toast = Toast(this)
                toast.showCustomToast("Total amount is empty,Please try again later", this)
            }
        }
    }

    /**
     * Places a pickup-and-drop order paid entirely from the wallet, showing a full-screen
     * processing dialog until the server answers. All order fields are read from AppPreferences,
     * so they must already be stored by earlier steps.
     */
    private fun WalletPickDropOrders() {
        val context: Context = this
        // A fresh AppPreferences shadows the field here, so the callbacks below read and write
        // through this local instance.
        val appPreferences = AppPreferences(context)

        //for facebook analytics
        val logger = AppEventsLogger.newLogger(context)

        // Set up params for the checkout event
        val eventParams = Bundle()
        eventParams.putString("fb_mobile_payment", "Wallet Only")
        eventParams.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        eventParams.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        eventParams.putString(
            "fb_mobile_user",
            appPreferences.getStr("USERNAME")
        )
        eventParams.putString(
            "fb_mobile_user_mobile",
            appPreferences.getStr("USERMOBILE")
        )

        // Log a checkout event
        logger.logEvent("fb_mobile_initiated_checkout", eventParams)

        //Initiate Dialog Box
        val dialog = Dialog(context)
        // requestFeature must run before setContentView, or the window throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Hide Cancel Order Layout
        val cancelOrderLayout: RelativeLayout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        // A wallet-only order is placed immediately, so the cancel option in the processing layout
        // is not offered.
        cancelOrderLayout.visibility = View.GONE

        //Initiate DataBase
        val db = OrderProductAddonsDatabase(context)

        //Show Dialog
        try {
            // Showing can fail if the activity window is gone; the failure is only logged and the
            // order request is still sent.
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
        val place_pickup_order = PlacePickupOrder()
        // These preference reads use !!, so a missing key throws here before any request is made;
        // "OPT", "CONNECT_TYPE" and "Wallet_Status" must also hold integer text or parseInt
        // throws.
        place_pickup_order.userId = appPreferences.getInt("USERID")!!
        place_pickup_order.categoryId = appPreferences.getInt("PICKUPCATEGORY")!!
        // Fixed origin value sent for every order placed through this screen.
        place_pickup_order.from = 1
        place_pickup_order.peakCharges = peakCharges
        place_pickup_order.deliveryTip = tipCharges
        place_pickup_order.deliveryCharge = deliveryCharges
        place_pickup_order.totalAmount = overallTotalAmount
        place_pickup_order.items = appPreferences.getStr("PICKUPITEMS")!!.toString()
        place_pickup_order.images = appPreferences.getStr("Image_Upload")!!.toString()
        place_pickup_order.instructions = appPreferences.getStr("NOTE")!!.toString()
        place_pickup_order.noContactDelivery =
            Integer.parseInt(appPreferences.getStr("OPT")!!)
        place_pickup_order.deliveryType = Integer.parseInt(appPreferences.getStr("CONNECT_TYPE")!!)

        //Wallet Amount
        place_pickup_order.wallet_status = Integer.parseInt(appPreferences.getStr("Wallet_Status")!!)
        place_pickup_order.wallet_amount = appPreferences.getFloat("Wallet_Pay")!!
        // Overrides the totalAmount set above: the sent total is the remaining amount plus the
        // wallet share. On this path overallTotalAmount is 0, so with Wallet_Pay 120.5 the total
        // sent is 120.5.
        place_pickup_order.totalAmount = overallTotalAmount + appPreferences.getFloat("Wallet_Pay")!!

        //Payment Method
        place_pickup_order.paymentMethod = appPreferences.getInt("Wallet Only")!!

        //Pickup Address
        val locationpickup = Location()
        locationpickup.id = appPreferences.getInt("PICKUPID")!!
        locationpickup.name = appPreferences.getStr("PICKUPSHOP")!!.toString()
        locationpickup.address = appPreferences.getStr("PICKUPADDRESS")!!.toString()
        locationpickup.mobileNumber = appPreferences.getStr("PICKUPMOBILE")!!.toString()
        locationpickup.latitude =
            appPreferences.getStr("PICKUPLATI")!!.toString()
        locationpickup.longitude =
            appPreferences.getStr("PICKUPALONG")!!.toString()
        place_pickup_order.pickupLocation = locationpickup

        //Delivery Address
        val locationdrop = Location()
        locationdrop.id = appPreferences.getInt("SELECT_ADDRESS_ID")!!
        locationdrop.name = appPreferences.getStr("USER_ADDRESS1")!!.toString()
        locationdrop.address = appPreferences.getStr("PicknDrop_DeliveryAddress")!!.toString()
        locationdrop.mobileNumber = appPreferences.getStr("DELIVERYMOBILE")!!.toString()
        locationdrop.latitude =
            appPreferences.getStr("USER_LAT")!!
                .toString()
        locationdrop.longitude = appPreferences.getStr("USER_LONG")!!.toString()
        place_pickup_order.deliveryLocation = locationdrop
        // The server reads the session token from the stored "USERTOKEN"; a refreshed token may
        // come back in the response headers.
        val placePlaceOrderStatusCall =
            ApiUtils.apiService(context).placePickupOrder(
                appPreferences.getStr("USERTOKEN").toString(), place_pickup_order
            )
        val finalDialog = dialog
        val finalDb = db
        placePlaceOrderStatusCall!!.enqueue(object : Callback<PlaceOrderStatus> {
            override fun onResponse(
                call: Call<PlaceOrderStatus>,
                response: Response<PlaceOrderStatus>
            ) {
                // A non-empty "authorization" header replaces the stored token before the body is
                // handled, even when the response is not successful.
                val authTokenString: String? = response.headers()["authorization"]
                if (authTokenString != null && authTokenString != "") {
                    appPreferences.setStr(
                        "USERTOKEN", authTokenString.toString()
                    )
                }
                if (response.isSuccessful) {
                    // Body id 1 means the order was accepted, 2 means payment failed and 3 only
                    // closes the dialog; other values leave the dialog open.
                    when (response.body()!!.id) {
                        1 -> {
                            // The server's paymentMethod decides the follow-up: 1 still needs an
                            // online payment of tobepaidAmount, 2 means the wallet covered it.
                            val value: Int = Integer.valueOf(Objects.requireNonNull(response.body()).paymentMethod)!!
                            when (value) {
                                1 -> {
                                    val payingAmount = java.lang.Float.valueOf(response.body()!!.tobepaidAmount)
                                    startPayment(
                                        finalDialog,
                                        response.body()!!.id,
                                        payingAmount.toDouble()
                                    )
                                    // The local cart is cleared right after payment starts, not
                                    // after it finishes.
                                    finalDb.deleteAllItems()
                                }
                                2 -> {
                                    // Uses the captured dialog directly; it is the same object as
                                    // finalDialog.
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                    //Facebook Analytics
                                    val logger =
                                        AppEventsLogger.newLogger(applicationContext)
                                    // Set up params for payment endpoint
                                    val eventParams = Bundle()
                                    eventParams.putString(
                                        "fb_mobile_payment",
                                        paymentMessage
                                    )
                                    eventParams.putString(
                                        "fb_mobile_date",
                                        ApiUtils.getCurrentDateStamp()
                                    )
                                    eventParams.putString(
                                        "fb_mobile_time",
                                        ApiUtils.getCurrentTimeStamp()
                                    )
                                    eventParams.putString(
                                        "fb_mobile_user",
                                        appPreferences.getStr("USERNAME")
                                    )
                                    eventParams.putString(
                                        "fb_mobile_user_mobile",
                                        appPreferences.getStr("USERMOBILE")
                                    )

                                    // Log a payment event
                                    logger.logEvent(
                                        EVENT_NAME_ADDED_PAYMENT_INFO, java.lang.Double.valueOf(
                                            Objects.requireNonNull(
                                                response.body()?.tobepaidAmount
                                            )
                                        ),
                                        eventParams
                                    )
                                    // Cart items are cleared before the success popup so the cart
                                    // is empty when it closes.
                                    db.deleteAllItems()
                                    showOrderSuccessPopup(
                                        response.body()!!.orderId,
                                        response.body()!!.id
                                    )
                                    // Resetting the wallet share and the connect type, disclaimer
                                    // and address selections keeps this order's choices out of the
                                    // next checkout.
                                    appPreferences.setFloat(
                                        "Wallet_Pay", 0F
                                    )
                                    appPreferences.setStr("CONNECT_TYPE", "0")
                                    appPreferences.setStr("DISCLIMERAGREE", "0")
                                    appPreferences.setStr("SELECT_ADDRESS_ID", "0")
                                }
                            }
                        }
                        2 -> {
                            // Payment failure is shown to the user before the dialog is dismissed
                            // and the failure is logged to analytics.
                            val toast = Toast(this@PickupDropCartListActivity)
                            toast.showCustomToast("Payment Failed", this@PickupDropCartListActivity)
                            if (finalDialog.isShowing) {
                                finalDialog.dismiss()
                            }
                            //Facebook Analytics
                            val logger =
                                AppEventsLogger.newLogger(applicationContext)
                            // Set up params for payment endpoint
                            val eventParams = Bundle()
                            eventParams.putString(
                                "fb_mobile_payment",
                                paymentMessage
                            )
                            eventParams.putString(
                                "fb_mobile_date",
                                ApiUtils.getCurrentDateStamp()
                            )
                            eventParams.putString(
                                "fb_mobile_time",
                                ApiUtils.getCurrentTimeStamp()
                            )
                            eventParams.putString(
                                "fb_mobile_user",
                                appPreferences.getStr("USERNAME")
                            )
                            eventParams.putString(
                                "fb_mobile_user_mobile",
                                appPreferences.getStr("USERMOBILE")
                            )

                            // Log a payment event
                            logger.logEvent(
                                EVENT_NAME_FAILED_PAYMENT_INFO,
                                java.lang.Double.valueOf(
                                    Objects.requireNonNull(
                                        response.body()?.tobepaidAmount
                                    )
                                ),
                                eventParams
                            )
                        }
                        // Status 3 closes the dialog with no message.
                        3 -> if (finalDialog.isShowing) {
                            finalDialog.dismiss()
                        }
                    }
                } else {
                    // A non-2xx response and a network failure both show the same
                    // technical-problem message.
                    if (finalDialog.isShowing) {
                        finalDialog.dismiss()
                    }
                    val toast = Toast(this@PickupDropCartListActivity)
                    toast.showCustomToast(getString(R.string.technical_problem), this@PickupDropCartListActivity)
                }
            }

            override fun onFailure(call: Call<PlaceOrderStatus>, t: Throwable) {
                if (finalDialog.isShowing) {
                    finalDialog.dismiss()
                }
                val toast = Toast(this@PickupDropCartListActivity)
                toast.showCustomToast(getString(R.string.technical_problem), this@PickupDropCartListActivity)
            }
        })
    }

    /**
     * Opens the payment screen that matches "CONNECT_TYPE": "0" for a single pickup-drop order,
     * "1" for a batch order. Any other value does nothing and this screen stays open.
     */
    private fun checkOrderDetails() {

        when {
            appPreferences!!.getStr("CONNECT_TYPE") == "0" -> {
                // The charges, totals and selected image and document lists are passed as extras
                // so the next screen can build the order without this activity; the lists go
                // through as Serializable ArrayLists.
                startActivity(
                    Intent(
                        this,
                        PickupDropPaymentSelection::class.java
                    )
                        .putExtra("delivery_charges", deliveryCharges)
                        .putExtra("tip_charges", tipCharges)
                        .putExtra("peak_charges", peakCharges)
                        .putExtra("image_file", LicConvertImage as java.io.Serializable)
                        .putExtra("document_file", ConvertFiles as java.io.Serializable)
                        .putExtra("document_type", ConvertFilesType as java.io.Serializable)
                        .putExtra("image_type", ConvertImagesType as java.io.Serializable)
                        .putExtra("overall_total_amount", overallTotalAmount)
                )
                // This screen is finished so going back from payment does not come back to the
                // cart.
                finish()
            }
            appPreferences!!.getStr("CONNECT_TYPE") == "1" -> {
                startActivity(
                    Intent(
                        this,
                        BatchPickupDropPaymentSelection::class.java
                    )
                        .putExtra("delivery_charges", deliveryCharges)
                        .putExtra("tip_charges", tipCharges)
                        .putExtra("peak_charges", peakCharges)
                        .putExtra("image_file", LicConvertImage as java.io.Serializable)
                        .putExtra("document_file", ConvertFiles as java.io.Serializable)
                        .putExtra("document_type", ConvertFilesType as java.io.Serializable)
                        .putExtra("image_type", ConvertImagesType as java.io.Serializable)
                        .putExtra("overall_total_amount", overallTotalAmount)
                )
                finish()
            }
        }
    }

    private fun hideKeyboard() {
        // Without a focused view there is no window token to close the keyboard with, so nothing
        // happens.
        val view: View? = currentFocus
        if (view != null) {
            //Get the InputMethodManager
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Loads the delivery instruction options. The instruction section is shown only when the
     * request succeeds with a non-empty list; an empty list, an error response or a network
     * failure hides it.
     */
    private fun getInstructionsDetails() {
        val jsonPlaceHolderApi = ApiUtils.apiService(this)
        jsonPlaceHolderApi.getInstructionsList(
            appPreferences!!.getStr("USERTOKEN").toString()
        ).enqueue(object : Callback<InstructionsDetails?> {
            override fun onResponse(
                call: Call<InstructionsDetails?>,
                response: Response<InstructionsDetails?>
            ) {
                val authTokenString: String? = response.headers()["authorization"]
                if (authTokenString != null && authTokenString != "") {
                    appPreferences!!.setStr(
                        "USERTOKEN",
                        authTokenString.toString()
                    )
                }
                if (response.isSuccessful) {
                    // A successful response is expected to have a body; a null body throws here.
                    val body = response.body()!!
                    // The section is made visible before the list is checked and is hidden again
                    // below if the list is empty.
                    activitySinglePickupCartPageBinding.instructionLayout!!.visibility =
                        View.VISIBLE
                    val instructionArrayList = body.instructionlist as ArrayList<Instructions>
                    if (instructionArrayList.isNotEmpty()) {
                        activitySinglePickupCartPageBinding.instructionRecyclerview!!.layoutManager =
                            LinearLayoutManager(
                                this@PickupDropCartListActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        // Adapter and animation setup failures are only logged, which can leave
                        // the section visible with no items.
                        try {
                            val adapter = InstructionAdapter(
                                this@PickupDropCartListActivity,
                                instructionArrayList
                            )
                            activitySinglePickupCartPageBinding.instructionRecyclerview!!.adapter =
                                AlphaInAnimationAdapter(adapter).apply {
                                    duration = 1000
                                    interpolator = OvershootInterpolator()
                                    // Animates every item as it binds, not just the first pass.
                                    isFirstOnly = false
                                }
                            // Nested scrolling is turned off so the list scrolls along with the
                            // enclosing page instead of separately.
                            activitySinglePickupCartPageBinding.instructionRecyclerview!!.isNestedScrollingEnabled =
                                false
                            ApiUtils.loadAnimation(activitySinglePickupCartPageBinding.instructionRecyclerview!!)
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            e.printStackTrace()
                        } catch (e: NegativeArraySizeException) {
                            e.printStackTrace()
                        } catch (e: ArrayStoreException) {
                            e.printStackTrace()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        activitySinglePickupCartPageBinding.instructionLayout!!.visibility =
                            View.GONE
                    }
                } else {
                    activitySinglePickupCartPageBinding.instructionLayout!!.visibility =
                        View.GONE
                }
            }

            override fun onFailure(call: Call<InstructionsDetails?>, t: Throwable) {
                activitySinglePickupCartPageBinding.instructionLayout!!.visibility =
                    View.GONE
            }
        })
    }

}
