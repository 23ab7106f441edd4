package com.melviren.android.activity.preorder

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivityPreorderPaymentSelectionLayoutBinding
import com.melviren.android.model.GetAPIKey
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetAppControlAPIViewModel
import com.razorpay.PaymentResultWithDataListener
import java.text.SimpleDateFormat
import java.util.Date

class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {
    private lateinit var activityPreorderPaymentSelectionLayoutBinding: ActivityPreorderPaymentSelectionLayoutBinding
    var image: String? = null
    private var packingCharges = 0f
    private var subTotalAmount = 0f
    private var overallTotalAmount: Float? = 0f
    private var tax_amount = 0f
    private var tip_charges: Float? = 0f
    private var deliveryCharges: Float? = 0f
    private var peak_charge: Float? = 0f
    private var surge_charge: Float? = 0f
    private var bundle: Bundle? = null
    var cTimer: CountDownTimer? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var appPreferences: AppPreferences? = null
    private var orderId: Int? = null
    var timer: String? = null
    var Addon_amount = 0
    var token: String? = null
    private var userMobile: String? = null
    private var variable: String? = null

    private var mLastClickTime: Long = 0
    private var orderProductDatabase: OrderProductAddonsDatabase? = null

    fun isOpenRecently(): Boolean {
        // Treats a second call within one second of the last accepted call as a repeat. The
        // timestamp is updated only when the call is accepted, so repeated taps do not extend the
        // one-second window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Builds a short toast from the custom_toast layout and places it at the bottom, 250 pixels up
     * from the edge. The activity's inflater is used so the layout resolves against this screen.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        this.apply {
            setGravity(Gravity.BOTTOM, 0, 250)
            duration = Toast.LENGTH_SHORT
            view = layout
            show()
        }
    }

    private fun initField() {

        bundle = Bundle()
        val intent = intent
        if (intent.extras != null) {
            //last screen
            deliveryCharges = intent.getFloatExtra("delivery_charges", 0.0f)
            // Rounds to two decimals by scaling to hundredths: 12.345 becomes 1234.5, rounds to
            // 1235, then divides back to 12.35. The division runs in Double, and the result is
            // narrowed to Float, so the stored value can still carry float noise.
            deliveryCharges = (Math.round(deliveryCharges!! * 100) / 100.0).toFloat()
            packingCharges = intent.getFloatExtra("packing_charges", 0.0f)
            packingCharges = (Math.round(packingCharges * 100) / 100.0).toFloat()
            subTotalAmount = intent.getFloatExtra("recipe_total_amount", 0.0f)
            subTotalAmount = (Math.round(subTotalAmount * 100) / 100.0).toFloat()
            overallTotalAmount = intent.getFloatExtra("overall_total_amount", 0.0f)
            overallTotalAmount = (Math.round(overallTotalAmount!! * 100) / 100.0).toFloat()
            tax_amount = intent.getFloatExtra("tax_amount", 0.0f)
            tax_amount = (Math.round(tax_amount * 100) / 100.0).toFloat()
            // Unlike the other amounts, the tip is stored exactly as received and is not rounded
            // to two decimals.
            tip_charges = intent.getFloatExtra("tip_charges", 0.0f)
            peak_charge = intent.getFloatExtra("peak_charge", 0.0f)
            peak_charge = (Math.round(peak_charge!! * 100) / 100.0).toFloat()
            surge_charge = intent.getFloatExtra("surge_charge", 0.0f)
            surge_charge = (Math.round(surge_charge!! * 100) / 100.0).toFloat()
            image = intent.getStringExtra("image_file")

            // The total is rounded again before display. It has already been rounded above, so
            // this only keeps the shown text at two decimals.
            activityPreorderPaymentSelectionLayoutBinding.total.text = resources.getString(
                R.string.amount_symbol
            ) + " " + (Math.round(overallTotalAmount!! * 100) / 100.0).toFloat()


        } else {
            // With no extras, every amount keeps its initial zero and the total label keeps its
            // layout text. The code below still runs, so all choices are hidden and the payment
            // mode lookup still happens.
            Toast(this).showCustomToast("Please check again with cart", this)
        }

        // All seven payment choices start hidden. getPaymentModeDetails is called next, so
        // whichever choices are shown are decided after this point.
        activityPreorderPaymentSelectionLayoutBinding.choice3layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice2layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice4layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice5layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice6layout.visibility = View.GONE
        activityPreorderPaymentSelectionLayoutBinding.choice7layout.visibility = View.GONE
        getPaymentModeDetails()
    }

    /**
     * Fetches app control settings and copies them into preferences. Apart from the cart limit, a
     * field is written only when it is non-null and non-empty, so any value already stored under
     * that key stays in place.
     */
    private fun GetPaytmKey() {


        try {


            val getAppControlAPIViewModel =
                ViewModelProviders.of(this).get(GetAppControlAPIViewModel::class.java)
            getAppControlAPIViewModel.init()
            getAppControlAPIViewModel.getAppControlAPI(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            // The observer is tied to this activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed. Each call registers another observer on the same
            // LiveData.
            getAppControlAPIViewModel.appControlAPILiveData!!.observe(this, { appControlAPIResponse: GetAPIKey? ->
                if (appControlAPIResponse != null) {

                    // The double-bang here is the only null assertion on contentList. A null
                    // contentList throws here, and the catch below logs it, so every write after
                    // that point is skipped.
                    if (appControlAPIResponse.contentList!!.termsConditions != null && appControlAPIResponse.contentList.termsConditions!= "") {
                        appPreferences!!.setStr(
                            "termsConditions",
                            appControlAPIResponse.contentList.termsConditions
                        )
                    }
                    if (appControlAPIResponse.contentList.pickupDropImage != null && appControlAPIResponse.contentList.pickupDropImage!= "") {
                        appPreferences!!.setStr(
                            "PICKUPDROPIMAGE",
                            appControlAPIResponse.contentList.pickupDropImage
                        )
                    }
                    if (appControlAPIResponse.contentList.UPIKey != null && appControlAPIResponse.contentList.UPIKey!= "") {
                        appPreferences!!.setStr("UPIPAYEE", appControlAPIResponse.contentList.UPIKey)
                    }
                    if (appControlAPIResponse.contentList.otp_message != null && appControlAPIResponse.contentList.otp_message!= "") {
                        appPreferences!!.setStr(
                            "OTP_MSG",
                            appControlAPIResponse.contentList.otp_message
                        )
                    }

                    // This field is checked only for null, not for empty, and it is stored as
                    // text.
                    if (appControlAPIResponse.contentList.connect_order_status != null){
                        appPreferences!!.setStr("Connect_Status", appControlAPIResponse.contentList.connect_order_status.toString())
                    }

                    if (appControlAPIResponse.contentList.upiMerchant != null && appControlAPIResponse.contentList.upiMerchant!= "") {
                        appPreferences!!.setStr(
                            "UPIPAYEECODE",
                            appControlAPIResponse.contentList.upiMerchant
                        )
                    }
                    if (appControlAPIResponse.contentList.mapKey != null && appControlAPIResponse.contentList.mapKey!= "") {
                        appPreferences!!.setStr(
                            "GoogleMapKey",
                            appControlAPIResponse.contentList.mapKey
                        )
                    }
                    if (appControlAPIResponse.contentList.merchantID != null && appControlAPIResponse.contentList.merchantID!= "") {
                        appPreferences!!.setStr(
                            "ProductionMerchantID",
                            appControlAPIResponse.contentList.merchantID
                        )
                    }
                    if (appControlAPIResponse.contentList.bucketAmount != null && appControlAPIResponse.contentList.bucketAmount!= "") {
                        appPreferences!!.setStr(
                            "Bucket_Limit",
                            appControlAPIResponse.contentList.bucketAmount
                        )
                    }
                    if (appControlAPIResponse.contentList.minimum_wallet_order != null && appControlAPIResponse.contentList.minimum_wallet_order!= "") {
                        appPreferences!!.setStr(
                            "minimum_wallet_order",
                            appControlAPIResponse.contentList.minimum_wallet_order
                        )
                    }
                    if (appControlAPIResponse.contentList.merchantKey != null && appControlAPIResponse.contentList.merchantKey!= "") {
                        appPreferences!!.setStr(
                            "ProductionMerchantKey",
                            appControlAPIResponse.contentList.merchantKey
                        )
                    }
                    // Cart_Limit is the only key that always gets written. When the response has
                    // no usable count it falls back to 25.
                    if (appControlAPIResponse.contentList.cartCount != null && appControlAPIResponse.contentList.cartCount!= "") {
                        appPreferences!!.setStr(
                            "Cart_Limit",
                            appControlAPIResponse.contentList.cartCount
                        )
                    }
                    else{
                        appPreferences!!.setStr(
                            "Cart_Limit","25"
                        )
                    }
                    if (appControlAPIResponse.contentList.facebook != null && appControlAPIResponse.contentList.facebook!= "") {
                        appPreferences!!.setStr("FACEBOOK", appControlAPIResponse.contentList.facebook)
                    }
                    if (appControlAPIResponse.contentList.instagram != null && appControlAPIResponse.contentList.instagram!= "") {
                        appPreferences!!.setStr(
                            "INSTAGRAM",
                            appControlAPIResponse.contentList.instagram
                        )
                    }
                    if (appControlAPIResponse.contentList.paytmid != null && appControlAPIResponse.contentList.paytmid!= "") {
                        appPreferences!!.setStr("paytmid", appControlAPIResponse.contentList.paytmid)
                    }
                    if (appControlAPIResponse.contentList.paytmkey != null && appControlAPIResponse.contentList.paytmkey!= "") {
                        appPreferences!!.setStr("paytmkey", appControlAPIResponse.contentList.paytmkey)
                    }

                    if (appControlAPIResponse.contentList.preOrderImage != null && appControlAPIResponse.contentList.preOrderImage!= "") {
                        appPreferences!!.setStr("PreOrderImage", appControlAPIResponse.contentList.preOrderImage)
                    }

                    if (appControlAPIResponse.contentList.dealOfTheDayBanner != null && appControlAPIResponse.contentList.dealOfTheDayBanner!= "") {
                        appPreferences!!.setStr("DEAL_DAY", appControlAPIResponse.contentList.dealOfTheDayBanner)
                    }

                }

            })
        } catch (e: Exception) {
            // A failure to set up or start the request is only logged. The screen carries on
            // without the refreshed settings.
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        // The payment modes are fetched again on every resume. Together with the call in
        // initField, the first display can trigger this lookup more than once.
        getPaymentModeDetails()
    }

    /**
     * Hides the soft keyboard only when some view has focus. Without a focused view there is no
     * window token to pass.
     */
    private fun hideKeyboard() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    companion object {
        fun getCurrentDateStamp(): String {

            // The pattern is day-month-year, for example 05-03-2024. It is formatted with the
            // device's default locale and time zone.
            return SimpleDateFormat("dd-MM-yyyy").format(Date())

        }

        fun getCurrentTimeStamp(): String {
            // The time uses 24-hour form, for example 14:07:09, in the device's default time zone.
            return SimpleDateFormat("HH:mm:ss").format(Date())
        }
    }

}
