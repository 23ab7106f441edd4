/*
 * Lists the cart shop's coupon offers and the user's scratch-card gift coupons, and also applies a
 * coupon code typed by hand. onCreate logs a view event and reads the cart totals from the intent.
 * It then loads both lists at once, or whenever the no-internet dialog reports a connection. A
 * typed code goes through checkCouponCode to the shop, then applyCoupon works out the discount
 * from subTotalAmount and deliveryCharge and stores it through selectCoupon or removes it through
 * clearCoupon. Every exit goes through openCart.
 */
package com.melviren.android.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.adapter.product.CouponOfferAdapter
import com.melviren.android.adapter.product.GiftCouponOfferAdapter
import com.melviren.android.databinding.ActivityCouponOfferBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetStratchCard
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.model.couponoffer.CouponCode
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.coupon.GetAllCouponCodeViewModel
import com.melviren.android.viewmodel.coupon.GetCouponCodeCheckViewModel
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The coupon offers of the cart's shop and the user's gift scratch coupons, opened from the cart
 * with "sub_total_amount" and "delivery_charge" (the cart finishes itself). A coupon is chosen by
 * tapping it (CouponOfferAdapter, GiftCouponOfferAdapter) or by typing its code; the choice is
 * handed back through the preferences SELECT_COUPON, SELECT_COUPON_ID, SELECT_COUPON_TYPE,
 * SELECT_OFFERS and Coupon_Applied, and the cart is opened again with "activity"
 * "CouponActivity".
 */
class CouponOfferActivity : AppCompatActivity() {
    /**
     * Set in onCreate; the list callbacks and the toast helper reach their views through it.
     */
    private lateinit var activityCouponOfferBinding: ActivityCouponOfferBinding
    /**
     * Nullable in type but assigned at the start of onCreate; every later use force-unwraps it.
     */
    private var appPreferences: AppPreferences? = null
    /**
     * From "sub_total_amount", 0 when missing. A value of 0 makes applyCoupon return without doing
     * anything.
     */
    private var subTotalAmount = 0f
    /**
     * From "delivery_charge", 0 when missing. Only delivery coupons use it, as both the base and
     * the ceiling of their discount.
     */
    private var deliveryCharge = 0f
    /**
     * Elapsed-realtime stamp of the last accepted apply tap; 0 at start, so the first tap always
     * passes.
     */
    private var mLastClickTime: Long = 0

    /**
     * Rejected calls do not move the stamp. For example, a tap at 5000 ms is accepted and stamped,
     * one at 5600 ms is refused, and one at 6100 ms passes because 1100 is not below 1000.
     */
    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return true
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * The cart finished itself when it opened this screen, so back opens it again.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        openCart()
    }

    private fun openCart() {
        // The "CouponActivity" extra tells the cart it was opened from here.
        startActivity(Intent(this, CartListActivity::class.java).putExtra("activity", "CouponActivity"))
        finish()
        // Zero for both resources turns off the transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView, or the window rejects the
        // feature.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityCouponOfferBinding = ActivityCouponOfferBinding.inflate(layoutInflater)
        setContentView(activityCouponOfferBinding.root)
        appPreferences = AppPreferences(this)

        // Logs a "fb_coupon_offer_layout" event carrying the current date, time, and the stored
        // user name and mobile.
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        params.putString("fb_mobile_user_name", appPreferences!!.getStr("USERNAME"))
        params.putString("fb_mobile_user_mobile", appPreferences!!.getStr("USERMOBILE"))
        logger.logEvent("fb_coupon_offer_layout", params)

        if (intent.extras != null) {
            subTotalAmount = intent.getFloatExtra("sub_total_amount", 0.0f)
            deliveryCharge = intent.getFloatExtra("delivery_charge", 0.0f)
        }

        activityCouponOfferBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        activityCouponOfferBinding.applyButton.setOnClickListener {
            if (isOpenRecently()) {
                return@setOnClickListener
            }
            // Trimmed, so a code of spaces only counts as empty and shows the prompt.
            val code = activityCouponOfferBinding.couponText.text.toString().trim()
            if (code == "") {
                showCustomToast(Toast(this), "Please enter the coupon code", this)
            } else {
                checkCouponCode(code)
            }
        }

        if (ApiUtils.hasNetwork(this)) {
            getCouponDetails()
            getGiftCouponDetails()
        } else {
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // It touches views and observes LiveData, so it runs on the UI thread.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            // There is no once-only guard, so every report of an active connection
                            // reloads both lists.
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                getCouponDetails()
                                getGiftCouponDetails()
                            }
                        }
                    }
                    cancelable = false
                    noInternetConnectionTitle = "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage = "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText = "Airplane mode"
                    showAirplaneModeOffButtons = true
                }
            }.build()
        }
    }

    /**
     * The shop's coupon offers for the stored STORE_ID and the user's position.
     */
    private fun getCouponDetails() {
        val viewModel = ViewModelProviders.of(this).get(GetAllCouponCodeViewModel::class.java)
        viewModel.init()
        // STORE_ID is force-unwrapped; offers are asked for this shop and the stored user
        // position.
        viewModel.getAllCouponCode(
            this, appPreferences!!.getInt("STORE_ID")!!,
            appPreferences!!.getStr("USER_LAT").toString(),
            appPreferences!!.getStr("USER_LONG").toString(),
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        viewModel.getAllCouponCodeLiveData()!!.observe(this, Observer { couponCodeDetails ->
            if (couponCodeDetails?.couponOfferArrayList != null && couponCodeDetails.couponOfferArrayList!!.isNotEmpty()) {
                activityCouponOfferBinding.noOfferStatus.visibility = View.GONE
                activityCouponOfferBinding.couponOfferList.visibility = View.VISIBLE
                activityCouponOfferBinding.couponOfferList.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                // The totals are passed on so the adapter can price a tapped coupon against the
                // same cart.
                activityCouponOfferBinding.couponOfferList.adapter = CouponOfferAdapter(
                    this, couponCodeDetails.couponOfferArrayList, subTotalAmount, deliveryCharge
                )
                activityCouponOfferBinding.couponOfferList.isNestedScrollingEnabled = false
                ApiUtils.loadAnimation(activityCouponOfferBinding.couponOfferList)
            } else {
                activityCouponOfferBinding.couponOfferList.visibility = View.GONE
                activityCouponOfferBinding.noOfferStatus.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The user's scratch card coupons; the gift section is shown only when there are some.
     */
    private fun getGiftCouponDetails() {
        ApiUtils.apiService(this).getUserScratch(appPreferences!!.getStr("USERTOKEN").toString())
            .enqueue(object : Callback<GetStratchCardDetails> {
                override fun onResponse(
                    call: Call<GetStratchCardDetails>,
                    response: Response<GetStratchCardDetails>
                ) {
                    // The authorization header is read before isSuccessful is checked, so a
                    // non-empty token replaces USERTOKEN even on an error answer.
                    val token: String? = response.headers().get("authorization")
                    if (token != null && token != "") {
                        appPreferences!!.setStr("USERTOKEN", token.toString())
                    }
                    val scratches = response.body()?.getPickCategory
                    // A failed call, a missing body or an empty list all hide the gift section.
                    if (response.isSuccessful && scratches != null && scratches.isNotEmpty()) {
                        activityCouponOfferBinding.giftLayout.visibility = View.VISIBLE
                        activityCouponOfferBinding.giftOfferList.layoutManager =
                            LinearLayoutManager(this@CouponOfferActivity, RecyclerView.VERTICAL, false)
                        activityCouponOfferBinding.giftOfferList.adapter = GiftCouponOfferAdapter(
                            this@CouponOfferActivity, ArrayList<GetStratchCard>(scratches), subTotalAmount, deliveryCharge
                        )
                        activityCouponOfferBinding.giftOfferList.isNestedScrollingEnabled = false
                    } else {
                        activityCouponOfferBinding.giftLayout.visibility = View.GONE
                    }
                }

                // A network failure also hides the gift section; no message is shown.
                override fun onFailure(call: Call<GetStratchCardDetails>, t: Throwable) {
                    activityCouponOfferBinding.giftLayout.visibility = View.GONE
                }
            })
    }

    /**
     * A typed code is checked with the shop (coupon_check.php) and, when the shop knows it,
     * applied with the same rules as a tapped coupon.
     */
    private fun checkCouponCode(code: String) {
        val viewModel = ViewModelProviders.of(this).get(GetCouponCodeCheckViewModel::class.java)
        viewModel.init()
        viewModel.getCouponCodeCheck(
            this, appPreferences!!.getInt("STORE_ID")!!, code,
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )
        viewModel.getCouponCodeCheckLiveData()!!.observe(this, Observer { couponDetails ->
            if (couponDetails?.couponOfferArrayList != null) {
                applyCoupon(couponDetails.couponOfferArrayList!!)
            } else {
                showCustomToast(Toast(this), "Coupon Not Available to cart", this)
                clearCoupon()
            }
        })
    }

    /**
     * The rules of CouponOfferAdapter: delivery_charge 1 discounts the delivery charge, 0 the cart;
     * offerPercentage 0 means flatAmount, otherwise a percentage capped at maximumDiscountAmount;
     * the cart must reach minimumOrderingAmount.
     */
    private fun applyCoupon(couponCode: CouponCode) {
        // Returns silently, with no message, when the cart total is 0 or the coupon carries no
        // delivery_charge type.
        if (subTotalAmount == 0f || couponCode.delivery_charge == null) {
            return
        }
        // Stored before any check, so the type stays set even when the coupon is then rejected.
        appPreferences!!.setStr("SELECT_COUPON_TYPE", couponCode.delivery_charge!!.toString())
        val minimumMessage = "Coupon Not Available to cart" + ",The minimum amount should be above " +
                resources.getString(R.string.amount_symbol) + " " + couponCode.minimumOrderingAmount
        if (couponCode.delivery_charge == 1) {
            if (subTotalAmount < couponCode.minimumOrderingAmount!!) {
                showCustomToast(Toast(this), minimumMessage, this)
                // Only a flat coupon clears an earlier choice when rejected here; a rejected
                // percentage coupon leaves the earlier selection as it was.
                if (couponCode.offerPercentage == 0) clearCoupon()
                return
            }
            // toInt truncates, so a delivery charge below 1, e.g. 0.5, counts as none.
            if (deliveryCharge.toInt() == 0) {
                showCustomToast(Toast(this), "No Delivery charge available to apply this coupon", this)
                if (couponCode.offerPercentage == 0) clearCoupon()
                return
            }
            // For example, a flat 40 against a delivery charge of 30 gives 30; against 50 it gives
            // 40.
            if (couponCode.offerPercentage == 0) {
                // A flat delivery coupon never takes more than the delivery charge.
                if (deliveryCharge > couponCode.flatAmount!!) {
                    selectCoupon(couponCode, couponCode.flatAmount!!)
                } else {
                    selectCoupon(couponCode, deliveryCharge)
                }
            } else {
                // For example, 50 percent of a delivery charge of 60 is 30. A cap of 25 fails the
                // first test, and since 30 does not exceed 60 the cap 25 is used. The middle
                // branch gives the whole charge only when the percentage is above 100 and the
                // result passes the cap.
                val percentageAmount = ((deliveryCharge / 100.0f).toDouble() * couponCode.offerPercentage!!).toFloat()
                if (percentageAmount <= couponCode.maximumDiscountAmount!!) {
                    // Within the cap the amount is rounded to a whole number, e.g. 12.5 becomes
                    // 13.
                    selectCoupon(couponCode, Math.round(percentageAmount).toFloat())
                } else if (percentageAmount > deliveryCharge) {
                    selectCoupon(couponCode, deliveryCharge)
                } else {
                    selectCoupon(couponCode, couponCode.maximumDiscountAmount!!)
                }
            }
            // The cart is reopened only after a discount has been stored; every rejection above
            // stays on this screen.
            openCart()
        } else if (couponCode.delivery_charge == 0) {
            // Cart coupons always clear an earlier choice when the minimum is not reached,
            // whatever their kind.
            if (subTotalAmount < couponCode.minimumOrderingAmount!!) {
                showCustomToast(Toast(this), minimumMessage, this)
                clearCoupon()
                return
            }
            if (couponCode.offerPercentage == 0) {
                selectCoupon(couponCode, couponCode.flatAmount!!)
            } else {
                // For example, 10 percent of a subtotal of 450 is 45. It is kept as 45 with a cap
                // of 50, and becomes 40 with a cap of 40. Neither a flat amount nor a percentage
                // is limited to the subtotal.
                val percentageAmount = ((subTotalAmount / 100.0f).toDouble() * couponCode.offerPercentage!!).toFloat()
                if (percentageAmount <= couponCode.maximumDiscountAmount!!) {
                    selectCoupon(couponCode, Math.round(percentageAmount).toFloat())
                } else {
                    selectCoupon(couponCode, couponCode.maximumDiscountAmount!!)
                }
            }
            openCart()
        } else {
            // Any other type only shows the message; nothing is stored apart from the type written
            // above.
            showCustomToast(Toast(this), "Coupon Not Available to cart", this)
        }
    }

    private fun selectCoupon(couponCode: CouponCode, discount: Float) {
        // The discount amount goes under Coupon_Applied. SELECT_OFFERS becomes "0", whereas
        // clearCoupon empties it.
        appPreferences!!.setFloat("Coupon_Applied", discount)
        appPreferences!!.setInt("SELECT_COUPON_ID", couponCode.offerId!!)
        appPreferences!!.setStr("SELECT_COUPON", couponCode.offerCoupon.toString())
        appPreferences!!.setStr("SELECT_OFFERS", "0")
    }

    private fun clearCoupon() {
        // Undoes selectCoupon's four keys; SELECT_COUPON_TYPE is left as it was.
        appPreferences!!.setFloat("Coupon_Applied", 0F)
        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
        appPreferences!!.setStr("SELECT_COUPON", "")
        appPreferences!!.setStr("SELECT_OFFERS", "")
    }

    /**
     * Each caller passes a fresh Toast. The message is shown in the custom_toast layout, 250
     * pixels up from the bottom, for the short duration.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )
        val textView = layout.findViewById<View>(R.id.text) as AppCompatTextView
        textView.text = message
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }
}
