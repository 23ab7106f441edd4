/*
 * Holds string constants, most equal to their own names, plus the back-end URL, request codes and
 * numeric limits, next to a set of stateless Android helpers. The helpers turn a Uri into a file
 * path, get the API interface from the Retrofit instance that RetrofitClient caches, format the
 * current date and time, replay a RecyclerView entry animation, check connectivity, style a Google
 * map and show two modal dialogs. Neither dialog helper returns anything. The session dialog also
 * ends the calling Activity and opens the login screen, so it needs an Activity as its context.
 */
package com.melviren.android.json

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.melviren.android.R
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.interfaceapp.APIService
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Has no mutable fields, so its functions share no state except what RetrofitClient keeps.
 */
object ApiUtils {
    const val TAG = "Sample Shop App"
    /**
     * Default back end, used by RetrofitClient unless the system property "melviren.base_url"
     * names another. Retrofit rejects a base URL that does not end in "/", so the trailing slash
     * must stay.
     */
    const val BASE_URL = "https://backend.example/"
    const val APP_PATH_URL = "api/user/"
    const val App_ORDER_ID = "App_ORDER_ID"
    const val App_ORDER_STRING = "App_ORDER_STRING"
    const val PAYMENT_ORDER_ID = "RAZORPAY_ORDER_ID"
    const val USERID = "USERID"
    const val USERNAME = "USERNAME"
    const val USERMOBILE = "USERMOBILE"
    const val USEREMAIL = "USEREMAIL"
    const val USERTOKEN = "USERTOKEN"
    const val OTP_MSG = "OTP_MSG"
    const val OPT_Checked = "OPT_Checked"
    const val OPT = "OPT"
    const val NOTE = "NOTE"
    const val COOKINGNOTE = "COOKINGNOTE"
    const val DELIVERYMOBILE = "DELIVERYMOBILE"
    const val PRE_ORDER = "PRE_ORDER"
    const val MINREDEEMPOINTS = "MINREDEEMPOINTS"
    const val USERREFERRALCODE = "USERREFERRALCODE"
    const val REDEEMPOINTS = "REDEEMPOINTS"
    const val SELECT_COUPON = "SELECT_COUPON"
    const val SELECT_COUPON_ID = "SELECT_COUPON_ID"
    const val SELECT_COUPON_TYPE = "SELECT_COUPON_TYPE"
    const val SELECT_OFFERS = "SELECT_OFFERS"
    const val WALLET_STATUS = "Wallet_Status"
    const val Connect_Status = "Connect_Status"
    const val CONNECT_TYPE = "CONNECT_TYPE"
    const val CONNECT_TRIP_TYPE = "CONNECT_TRIP_TYPE"
    const val MAP_GPS = "MAP_GPS"
    const val MAP_GPS1 = "MAP_GPS1"
    const val MAP_GPS2 = "MAP_GPS2"
    const val DEAL_DAY = "DEAL_DAY"
    const val DEAL_SELECTED = "DEAL_SELECTED"
    const val PRE_STORE_ID = "PRE_STORE_ID"
    const val SERVICE_ID = "SERVICE_ID"
    const val SERVICE_NAME = "SERVICE_NAME"
    const val Cart_Limit = "Cart_Limit"
    const val Bucket_Limit = "Bucket_Limit"
    const val WALLET_PAY = "Wallet_Pay"
    const val Coupon_Applied = "Coupon_Applied"
    const val USERWALLET = "USERWALLET"
    const val HashID = "HashID"
    const val paytmid = "paytmid"
    const val paytmkey = "paytmkey"
    const val Stripe = "Stripe"
    const val PayU = "PayU"
    const val RazorPay = "RazorPay"
    const val RazorPayWallet = "RazorPay + Wallet"
    const val UPI = "UPI"
    const val CashOnDelivery = "Cash On Delivery"
    const val CashOnDeliveryWallet = "Cash On Delivery + Wallet"
    const val Wallet = "Wallet Only"
    const val TAKE_AWAY = "TAKE_AWAY"
    const val PICKUPID = "PICKUPID"
    const val PICKUPALONG = "PICKUPALONG"
    const val payment_cancel_url ="payment_cancel_url"
    const val payment_success_url ="payment_success_url"
    const val authentication ="authorization"

    /**
     * Request codes have to differ from each other so a permission result can be matched to its
     * request, and both fit in the lower 16 bits that Activity request codes allow.
     */
    const val MY_PERMISSIONS_REQUEST_STORAGE = 101
    const val MY_PERMISSIONS_REQUEST_LOCATION = 99

    //PickNGo
    const val PICKUPADDRESS = "PICKUPADDRESS"
    const val PICKUPCATEGORY = "PICKUPCATEGORY"
    const val PICKUPMOBILE = "PICKUPMOBILE"
    const val PICKUPITEMS = "PICKUPITEMS"
    const val PICKUPLATI = "PICKUPLATI"
    const val PICKUPDROPIMAGE = "PICKUPDROPIMAGE"
    const val PICKUPSHOP = "PICKUPSHOP"
    const val PicknDrop_DeliveryAddress = "PicknDrop_DeliveryAddress"
    const val FACEBOOK = "FACEBOOK"
    const val INSTAGRAM = "INSTAGRAM"
    const val WHATSAPP= "WHATSAPP"
    // Cart
    const val Product_variation_name="Product_variation_name"
    const val Product_variation_id="Product_variation_id"
    const val Product_variation_amount="Product_variation_amount"
    const val Product_var_amount_without_tax="Product_var_amount_without_tax"
    const val HOMELIMIT= 6
    const val HOMENearByLIMIT= 25
    const val HOMEORDERLIMIT=  15
    const val HOMERecommendByLIMIT= 40

    const val Success = "success"

    const val ProductionMerchantID = "ProductionMerchantID"
    const val ProductionMerchantKey ="ProductionMerchantKey"

    const val Splash_image = "Splash_image"
    const val Splash_image_time = "Splash_image_time"

    const val Amount1="Amount1"
    const val Amount2="Amount2"
    const val Amount3="Amount3"
    const val TIP_CHARGES="TIP_CHARGES"

    const val HOME_USER_ADDRESS1="HOME_USER_ADDRESS1"
    const val HOME_USER_ADDRESS2="HOME_USER_ADDRESS2"
    const val HOME_USER_LAT="HOME_USER_LAT"
    const val HOME_USER_LONG="HOME_USER_LONG"
    const val HOME_USER_LOCATION_SELECT="HOME_USER_LOCATION_SELECT"

    const val USER_ADDRESS1="USER_ADDRESS1"
    const val USER_ADDRESS2="USER_ADDRESS2"
    const val USER_LAT="USER_LAT"
    const val USER_LONG="USER_LONG"

    const val STORE_ADDRESS1="STORE_ADDRESS1"
    const val STORE_ADDRESS2="STORE_ADDRESS2"
    const val STORE_LAT="STORE_LAT"
    const val STORE_LONG="STORE_LONG"
    const val UPIPAYEECODE="UPIPAYEECODE"
    const val UPIPAYEE="UPIPAYEE"

    const val mobile_number="mobile_number"
    const val minimum_wallet_order = "minimum_wallet_order"

    const val DEFAULT_ADDRESS_ID="DEFAULT_ADDRESS_ID"
    const val SELECT_ADDRESS_ID ="SELECT_ADDRESS_ID"
    const val Time_Slot="Time_Slot"
    const val Date_Slot ="Date_Slot"
    const val Image_Upload ="Image_Upload"
    const val Packing_Charges="Packing_Charges"
    const val Delivery_Charges="Delivery_Charges"
    const val Delivery_Type="Delivery_Type"
    const val PICKUP_CHARGES="PICKUP_CHARGES"

    const val AppFirstLogin="New_AppFirst"
    const val AppFirst="New_AppFirst"
    const val OTP_Verify="New_OTP_Verify"
    const val AppLogin="New_AppLogin"
    const val GoogleMapKey="GoogleMapKey"
    const val STORE_PREP_TIME="STORE_PREP_TIME"
    const val PreOrderImage="PreOrderImage"
    const val Paytm="Paytm"
    const val OpenMoney="Open Money"
    const val termsConditions="termsConditions"
    const val STORE_ID="STORE_ID"

    fun getFileNameByUri(context: Context, uri: Uri): String? {
        var filePath: String?
        if (uri.scheme.toString().compareTo("content") == 0) {
            val cursor =
                context.getContentResolver().query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.ORIENTATION), null, null, null)
            // The !! throws if the resolver returns no cursor, and getColumnIndexOrThrow throws
            // IllegalArgumentException if the provider lacks the DATA column.
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            cursor.moveToFirst()
            filePath = cursor.getString(column_index)
            cursor.close()
        } else if (uri.scheme!!.compareTo("file") == 0) {
            try {
                // java.io.File accepts only an absolute hierarchical "file" URI. Other shapes
                // raise IllegalArgumentException, which the catch below does not handle.
                val file = File(URI(uri.toString()))
                if (file.exists()) filePath = file.absolutePath else filePath = ""
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                filePath = ""
            }
        } else {
            filePath = uri.path
        }
        return filePath
    }

    @JvmStatic
    fun apiService(context: Context): APIService {
        return RetrofitClient.getClient(context)!!.create(APIService::class.java)
    }


    fun getCurrentDateStamp():String{

        // Four-digit year, two-digit month and two-digit day, in the device's default locale and
        // time zone.
        return   SimpleDateFormat("yyyy-MM-dd").format(Date())
    }
    fun getCurrentTimeStamp():String{

        // Uses a 12-hour clock, so 13:05 formats as "01:05" followed by the locale's PM marker.
        return   SimpleDateFormat("hh:mm a").format(Date())
    }
    /**
     * Assigning the animation alone does nothing until the next layout pass. Scheduling it and
     * then notifying the adapter forces a rebind, so the items animate in now. Without an adapter,
     * the animation waits for the next layout.
     */
    fun loadAnimation(recycler: RecyclerView){
        recycler.layoutAnimation = AnimationUtils.loadLayoutAnimation(recycler.context,
            R.anim.layout_fall_down)
           recycler.scheduleLayoutAnimation()
    if (recycler.adapter != null) {
        recycler.adapter!!.notifyDataSetChanged()
    }

}
    /**
     * activeNetworkInfo and isConnected are deprecated on newer API levels, hence the suppression.
     * This reports that some network is connected, not that the back end can be reached, and gives
     * false when there is no active network.
     */
    @Suppress("DEPRECATION")
    fun hasNetwork(context: Context): Boolean {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            return activeNetworkInfo?.isConnected ?: false
        }
    }

    fun  sessionDialog(context: Context) {
        val alertDialog = Dialog(context)
        // requestFeature must run before setContentView, or the window throws
        // AndroidRuntimeException. That is why the content is set only afterwards.
        alertDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setContentView(R.layout.dialog_session_screen)
        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // Back presses and outside taps do not close this dialog, so the proceed button is the
        // only way out.
        alertDialog.setCancelable(false)
        val no_btn = alertDialog.findViewById<AppCompatTextView>(R.id.no_btn)
        val yes_btn = alertDialog.findViewById<AppCompatTextView>(R.id.yes_btn)
        val question1 = alertDialog.findViewById<AppCompatTextView>(R.id.question1)
        question1.text = "Session Expired,Please Login Again"
        yes_btn.text = "OK Proceed"
        // Hides the second button, so its dismiss listener cannot fire while the view stays GONE.
        no_btn.visibility = View.GONE
        no_btn.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        yes_btn.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            // Starts login before finishing the current screen. overridePendingTransition is
            // called after finish so the slide animation replaces the default one. Both casts
            // throw ClassCastException when the context is not an Activity.
            context.startActivity(Intent(context, UserLogin::class.java))
            (context as Activity?)!!.finish()
            (context as Activity?)!!.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
        // show() throws BadTokenException when the owning Activity's window is already gone. Every
        // failure is only printed, so the dialog silently does not appear. The RuntimeException
        // and Exception clauses catch whatever the earlier clauses miss.
        try {
            alertDialog.show()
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


    fun setMapStyle(googleMap: GoogleMap, context: Context) {
        try {
            // setMapStyle returns false when the style JSON cannot be parsed, while
            // loadRawResourceStyle throws NotFoundException when the raw resource is missing.
            // Either way the map keeps its default look and the problem is only logged.
            val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json))
            if (!success) {
                Log.e(TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Can't find style. Error: ", e)
        } catch (e: Exception) {
            Log.e(TAG, "Can't find style. Error: ", e)
        }
    }

    /**
     * Uses the same window setup as sessionDialog but a different layout. Both buttons just
     * dismiss, and nothing is reported back to the caller. A null message leaves the second line
     * without text.
     */
    fun  loadErrorPopup(context: Context, message: String?) {
        val alertDialog = Dialog(context)
        alertDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setContentView(R.layout.dialog_ques_screen)
        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        alertDialog.setCancelable(false)
        val no_button = alertDialog.findViewById<AppCompatTextView>(R.id.no_btn)
        val yes_button = alertDialog.findViewById<AppCompatTextView>(R.id.yes_btn)
        val question = alertDialog.findViewById<AppCompatTextView>(R.id.question1)
        val question2 = alertDialog.findViewById<AppCompatTextView>(R.id.question2)
        question.text = "Alert!!"
        question2.text = message
        yes_button.text = "OK"
        // The second line and both buttons are made visible here instead of relying on how the
        // layout declares them.
        no_button.visibility = View.VISIBLE
        question2.visibility = View.VISIBLE
        no_button.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        yes_button.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        try {
            alertDialog.show()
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
