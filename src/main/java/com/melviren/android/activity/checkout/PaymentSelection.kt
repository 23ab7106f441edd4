package com.melviren.android.activity.checkout

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import com.razorpay.PaymentResultWithDataListener
import java.text.SimpleDateFormat
import java.util.Date

class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {

    companion object {
        /**
         * Formats in the device's default time zone and locale. A new SimpleDateFormat is created
         * on each call, so no formatter instance is shared between callers.
         */
        fun getCurrentDateStamp(): String {
            val sdfDate = SimpleDateFormat("dd-MM-yyyy")
            val now = Date()
            return sdfDate.format(now)
        }

        /**
         * Returns a 24-hour time, for example "14:05:09". It uses the same default time zone as
         * getCurrentDateStamp.
         */
        fun getCurrentTimeStamp(): String {
            val sdfDate = SimpleDateFormat("HH:mm:ss")
            val now = Date()
            return sdfDate.format(now)
        }
    }

    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding

    private var appPreferences: AppPreferences? = null
    private var deliveryCharges: Float? = 0.0f
    private var packingCharges: Float? = 0.0f
    private var recipeTotalAmount: Float? = 0.0f
    private var taxAmount: Float? = 0.0f
    private var tipCharges: Float? = 0.0f
    /**
     * Stores the order total as received, rounded to two decimals in initField. It is not
     * recalculated from the individual charges.
     */
    var overallTotalAmount: Float? = 0.0f
    private var surge_charge: Float? = 0.0f
    private var peak_charge: Float? = 0.0f

    var Beverage_amount: Int = 0
    var Addon_amount: Int = 0
    private var userMobile: String? = null
    var orderId: Int? = null
    var token: String? = null
    var orderString: String? = null

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var bundle: Bundle? = null
    var logger: AppEventsLogger? = null
    var paramsfb: Bundle? = null

    private var variable: String? = null


    var cTimer: CountDownTimer? = null
    var timer: String? = null

    var orderProductDatabase: OrderProductAddonsDatabase? = null


    private var mLastClickTime: Long = 0

    override fun onDestroy() {
        super.onDestroy()
    }

    // true when called again within one second of the last accepted call
    val isOpenRecently: Boolean
        get() {
            // Acts as a debounce with a side effect. A call that is accepted records the current
            // time, so the next call within 1000 ms returns true. A call rejected inside the
            // window does not move the window forward. Uses elapsedRealtime, so changes to the
            // wall clock do not affect it.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }


    fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        // The layout is inflated with the activity's custom_toast_layout_id view as its parent.
        // The view returned is attached to the toast, not to the activity.
        val layout: View = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        val text: AppCompatTextView = layout.findViewById(R.id.text)
        text.text = message
        // Places the toast at the bottom of the screen, raised 250 pixels from the edge, and
        // replaces its default view with the inflated custom layout.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    private fun initField() {
        val bundle = intent.extras
        if (bundle != null) {
            // Each charge is rounded to two decimals with round(x * 100) / 100. For example,
            // 12.345f becomes 1234.5, rounds to 1235, and ends as 12.35. The division is done in
            // Double before converting back to Float.
            deliveryCharges =
                ((Math.round(intent.getFloatExtra("delivery_charges", 0.0f) * 100) / 100.0).toFloat())
            packingCharges =
                ((Math.round(intent.getFloatExtra("packing_charges", 0.0f) * 100) / 100.0).toFloat())
            recipeTotalAmount =
                ((Math.round(intent.getFloatExtra("recipe_total_amount", 0.0f) * 100) / 100.0).toFloat())
            overallTotalAmount =
                ((Math.round(intent.getFloatExtra("overall_total_amount", 0.0f) * 100) / 100.0).toFloat())
            taxAmount =
                ((Math.round(intent.getFloatExtra("tax_amount", 0.0f) * 100) / 100.0).toFloat())
            // The tip is stored as received and is not rounded to two decimals like the other
            // charges.
            tipCharges = intent.getFloatExtra("tip_charges", 0.0f)
            peak_charge =
                ((Math.round(intent.getFloatExtra("peak_charge", 0.0f) * 100) / 100.0).toFloat())
            surge_charge =
                ((Math.round(intent.getFloatExtra("surge_charge", 0.0f) * 100) / 100.0).toFloat())
            // The total is rounded to two decimals again, in the same way, before being shown
            // after the currency symbol.
            activityPaymentSelectionLayoutBinding.total.text = resources.getString(R.string.amount_symbol) +" "+((Math.round(overallTotalAmount!! * 100) / 100.0).toFloat())
        } else {
            showCustomToast(Toast(this), "Please check again with cart", this)
        }

        // All payment choices start hidden. Only the ones enabled by getPaymentModeDetails become
        // visible.
        activityPaymentSelectionLayoutBinding.choice3layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice1layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice2layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice4layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice5layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice6layout!!.visibility = View.GONE
        activityPaymentSelectionLayoutBinding.choice7layout!!.visibility = View.GONE
        getPaymentModeDetails()
    }

    private fun GetPaytmKey() {
        // The try only covers setting up the view model and the observer. Code inside the observer
        // lambda runs later, outside this try.
        try {
            val getTokenAPIViewModel =
                ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            getTokenAPIViewModel.init()
            getTokenAPIViewModel.getAppControlAPI(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            val responseCallBackLiveData = getTokenAPIViewModel.getAppControlAPILiveData()!!
            // The observer is bound to this activity's lifecycle. It runs when the LiveData emits,
            // which can be after this method has returned.
            responseCallBackLiveData.observe(this) { tokenModelResponse ->
                if (tokenModelResponse != null) {
                    // Each field below is written to preferences only when it is non-null and
                    // non-empty. A missing field leaves the previously saved value in place.
                    if (tokenModelResponse.getContentList()
                            .getTermsConditions() != null && tokenModelResponse.getContentList()
                            .getTermsConditions() != ""
                    ) {
                        appPreferences!!.setStr(
                            "termsConditions",
                            tokenModelResponse.getContentList().getTermsConditions()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getPickupDropImage() != null && tokenModelResponse.getContentList()
                            .getPickupDropImage() != ""
                    ) {
                        appPreferences!!.setStr(
                            "PICKUPDROPIMAGE",
                            tokenModelResponse.getContentList().getPickupDropImage()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getUPIKey() != null && tokenModelResponse.getContentList()
                            .getUPIKey() != ""
                    ) {
                        appPreferences!!.setStr(
                            "UPIPAYEE",
                            tokenModelResponse.getContentList().getUPIKey()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getOtp_message() != null && tokenModelResponse.getContentList()
                            .getOtp_message() != ""
                    ) {
                        appPreferences!!.setStr(
                            "OTP_MSG",
                            tokenModelResponse.getContentList().getOtp_message()
                        )
                    }
                    // Only null is checked here, not the empty string, and the value is stored
                    // through toString(). An empty status is therefore still written.
                    if (tokenModelResponse.getContentList()
                            .getConnect_order_status() != null
                    ) {
                        appPreferences!!.setStr(
                            "Connect_Status",
                            tokenModelResponse.getContentList().getConnect_order_status().toString()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getUpiMerchant() != null && tokenModelResponse.getContentList()
                            .getUpiMerchant() != ""
                    ) {
                        appPreferences!!.setStr(
                            "UPIPAYEECODE",
                            tokenModelResponse.getContentList().getUpiMerchant()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getMapKey() != null && tokenModelResponse.getContentList()
                            .getMapKey() != ""
                    ) {
                        appPreferences!!.setStr(
                            "GoogleMapKey",
                            tokenModelResponse.getContentList().getMapKey()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getMerchantID() != null && tokenModelResponse.getContentList()
                            .getMerchantID() != ""
                    ) {
                        appPreferences!!.setStr(
                            "ProductionMerchantID",
                            tokenModelResponse.getContentList().getMerchantID()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getWhatsapp() != null && tokenModelResponse.getContentList()
                            .getWhatsapp() != ""
                    ) {
                        appPreferences!!.setStr(
                            "WHATSAPP",
                            tokenModelResponse.getContentList().getWhatsapp()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getMobile_number() != null && tokenModelResponse.getContentList()
                            .getMobile_number() != ""
                    ) {
                        appPreferences!!.setStr(
                            "mobile_number",
                            tokenModelResponse.getContentList().getMobile_number()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getMerchantKey() != null && tokenModelResponse.getContentList()
                            .getMerchantKey() != ""
                    ) {
                        appPreferences!!.setStr(
                            "ProductionMerchantKey",
                            tokenModelResponse.getContentList().getMerchantKey()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getBucketAmount() != null && tokenModelResponse.getContentList()
                            .getBucketAmount() != ""
                    ) {
                        appPreferences!!.setStr(
                            "Bucket_Limit",
                            tokenModelResponse.getContentList().getBucketAmount()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getMinimum_wallet_order() != null && tokenModelResponse.getContentList()
                            .getMinimum_wallet_order() != ""
                    ) {
                        appPreferences!!.setStr(
                            "minimum_wallet_order",
                            tokenModelResponse.getContentList().getMinimum_wallet_order()
                        )
                    }
                    // Cart_Limit is the only key that gets a fallback. When the server value is
                    // null or empty it is reset to "25", instead of keeping the previously stored
                    // value.
                    if (tokenModelResponse.getContentList()
                            .getCartCount() != null && tokenModelResponse.getContentList()
                            .getCartCount() != ""
                    ) {
                        appPreferences!!.setStr(
                            "Cart_Limit",
                            tokenModelResponse.getContentList().getCartCount()
                        )
                    } else {
                        appPreferences!!.setStr("Cart_Limit", "25")
                    }
                    if (tokenModelResponse.getContentList()
                            .getFacebook() != null && tokenModelResponse.getContentList()
                            .getFacebook() != ""
                    ) {
                        appPreferences!!.setStr(
                            "FACEBOOK",
                            tokenModelResponse.getContentList().getFacebook()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getInstagram() != null && tokenModelResponse.getContentList()
                            .getInstagram() != ""
                    ) {
                        appPreferences!!.setStr(
                            "INSTAGRAM",
                            tokenModelResponse.getContentList().getInstagram()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getPaytmid() != null && tokenModelResponse.getContentList()
                            .getPaytmid() != ""
                    ) {
                        appPreferences!!.setStr(
                            "paytmid",
                            tokenModelResponse.getContentList().getPaytmid()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getPaytmkey() != null && tokenModelResponse.getContentList()
                            .getPaytmkey() != ""
                    ) {
                        appPreferences!!.setStr(
                            "paytmkey",
                            tokenModelResponse.getContentList().getPaytmkey()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getPreOrderImage() != null && tokenModelResponse.getContentList()
                            .getPreOrderImage() != ""
                    ) {
                        appPreferences!!.setStr(
                            "PreOrderImage",
                            tokenModelResponse.getContentList().getPreOrderImage()
                        )
                    }
                    if (tokenModelResponse.getContentList()
                            .getDealOfTheDayBanner() != null && tokenModelResponse.getContentList()
                            .getDealOfTheDayBanner() != ""
                    ) {
                        appPreferences!!.setStr(
                            "DEAL_DAY",
                            tokenModelResponse.getContentList().getDealOfTheDayBanner()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // The payment modes are loaded again each time the activity returns to the foreground.
        // This happens in addition to the call made from initField.
        getPaymentModeDetails()
    }

}
