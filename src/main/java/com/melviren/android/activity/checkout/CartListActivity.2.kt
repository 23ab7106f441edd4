package com.melviren.android.activity.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Window
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.coupon.CouponOfferActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.search.SearchRestaurantsProductsActivity
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.checkout.CartTips
import com.melviren.android.model.checkout.TipDetails
import com.melviren.android.utils.AppPreferences
import com.razorpay.Checkout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Cart screen: wires up the buttons, tip and wallet controls, delivery type choices,
// coupon and map, and loads the tip amounts.
class CartListActivity() : AppCompatActivity() {
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    lateinit var appPreferences: AppPreferences
    private lateinit var bundle: Bundle
    private var deliveryCharges = 0.0f
    lateinit var logger: AppEventsLogger
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mMap: GoogleMap
    var subTotalAmount = 0.0f
    private var tipCharges = 0.0f
    private var instructionsText: String = ""
    private var shopStatus: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        val window2 = getWindow()
        window2.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        this.activitysinglecartpageBinding = ActivitySingleCartPageBinding.inflate(getLayoutInflater())
        val root = this.activitysinglecartpageBinding.root
        setContentView(root)
        val context: Context = this
        this.appPreferences = AppPreferences(context)
        this.logger = AppEventsLogger.newLogger(context)
        val bundle2 = Bundle()
        bundle2.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        bundle2.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        initFields()
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        this.bundle = Bundle()
        this.mFirebaseAnalytics.logEvent("view_cart", null)
        this.activitysinglecartpageBinding.backButton.setOnClickListener {
            activity.onBackPressed()
        }
        // Wallet use is reset on every entry to the cart, so a wallet amount from an earlier visit
        // is not carried into this total.
        this.appPreferences.setFloat("Wallet_Pay", 0.0f)
        this.appPreferences.setStr("Wallet_Status", "0")
        this.activitysinglecartpageBinding.addToCartItemLayout.setVisibility(8)
        loadShopList()
        // The checkbox state and the "OPT" string are kept in step: "1" when checked, "0" when
        // not. The listener below keeps the same mapping.
        this.activitysinglecartpageBinding.optCheckbox.setChecked(this.appPreferences.getBool("OPT_Checked"))
        if (!this.appPreferences.getBool("OPT_Checked")) {
            this.appPreferences.setStr("OPT", "0")
            this.activitysinglecartpageBinding.optText.setText("Our delivery person will call to confirm.Please ensure that your address has all the required details")
        } else {
            this.appPreferences.setStr("OPT", "1")
            this.activitysinglecartpageBinding.optText.setText("Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)")
        }
        this.activitysinglecartpageBinding.optCheckbox.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            activity.appPreferences.setBool("OPT_Checked", isChecked)
            if (!isChecked) {
                activity.appPreferences.setStr("OPT", "0")
                activity.activitysinglecartpageBinding.optText.setText("Our delivery person will call to confirm.Please ensure that your address has all the required details")
                return@setOnCheckedChangeListener
            }
            activity.appPreferences.setStr("OPT", "1")
            activity.activitysinglecartpageBinding.optText.setText("Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)")
        }
        this.activitysinglecartpageBinding.changeBtn.setOnClickListener {
            // The open-recently guard is checked first on navigation buttons so a quick double tap
            // does not start two screens.
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            // Only logged-in users can change the address; others are sent to login with
            // "cartActivity" as the return marker.
            if (activity.appPreferences.getBool("New_AppLogin")) {
                activity.loadAddressDetails()
                return@setOnClickListener
            }
            activity.startActivity(
                Intent(activity, UserLogin::class.java).putExtra(
                    "activity",
                    "cartActivity"
                )
            )
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        this.activitysinglecartpageBinding.viewProductsButton.setOnClickListener {
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            activity.startActivity(Intent(activity, HomeMainScreen::class.java))
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        this.activitysinglecartpageBinding.deliveryInstructions.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        this.activitysinglecartpageBinding.totalLayout.setOnClickListener {
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            // 130 is View.FOCUS_DOWN, so a tap on the total scrolls to the bottom of the summary.
            activity.activitysinglecartpageBinding.scrollView.post { activity.activitysinglecartpageBinding.scrollView.fullScroll(130) }
        }
        if (this.activitysinglecartpageBinding.scrollView != null) {
            this.activitysinglecartpageBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollY == 0) {
                    activity.activitysinglecartpageBinding.totalSymbol.setText("Total")
                }
                // This is true when the view is scrolled to the very bottom. Both ends of the
                // scroll reset the label to "Total".
                if (scrollY == v.getMeasuredHeight() - v.getChildAt(0).getMeasuredHeight()) {
                    activity.activitysinglecartpageBinding.totalSymbol.setText("Total")
                }
            })
        }
        this.activitysinglecartpageBinding.refundPolicy.setOnClickListener {
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            activity.startActivity(Intent(activity, AppDetails::class.java).putExtra("App_Content", "refund"))
            activity.overridePendingTransition(0, 0)
        }
        val tipAmount = ApiUtils.apiService(context).getTipAmount()
        tipAmount!!.enqueue(object : Callback<TipDetails?> {
            override fun onResponse(
                call: Call<TipDetails?>,
                response: Response<TipDetails?>
            ) {
                if (response.isSuccessful()) {
                    // A successful response with a non-empty tip list must hold at least three
                    // entries; indexes 0 to 2 are read without a size check. A null body or null
                    // list throws here.
                    val tipsArrayList: List<CartTips> = response.body()!!.tipsArrayList!!
                    // An empty list falls back to the same default amounts, 15, 25 and 40, as a
                    // failed or unsuccessful call, so the three tip buttons always get a label.
                    if (tipsArrayList.isEmpty()) {
                        activity.appPreferences.setStr("Amount1", "15")
                        activity.appPreferences.setStr("Amount2", "25")
                        activity.appPreferences.setStr("Amount3", "40")
                        activity.activitysinglecartpageBinding.ten.setText(
                            activity.getResources().getString(
                                R.string.amount_symbol
                            ) + " " + activity.appPreferences.getStr("Amount1")!!
                        )
                        activity.activitysinglecartpageBinding.twenty.setText(
                            activity.getResources().getString(
                                R.string.amount_symbol
                            ) + " " + activity.appPreferences.getStr("Amount2")!!
                        )
                        activity.activitysinglecartpageBinding.thirty.setText(
                            activity.getResources().getString(
                                R.string.amount_symbol
                            ) + " " + activity.appPreferences.getStr("Amount3")!!
                        )
                        return
                    }
                    // Tip amounts are stored as strings so the tip listeners can read them back
                    // with toFloat(); the stored text must stay a plain number, such as "25", or
                    // those reads throw.
                    activity.appPreferences.setStr("Amount1", tipsArrayList.get(0).tip_amount.toString())
                    activity.appPreferences.setStr("Amount2", tipsArrayList.get(1).tip_amount.toString())
                    activity.appPreferences.setStr("Amount3", tipsArrayList.get(2).tip_amount.toString())
                    activity.activitysinglecartpageBinding.ten.setText(
                        activity.getResources().getString(
                            R.string.amount_symbol
                        ) + " " + activity.appPreferences.getStr("Amount1")!!
                    )
                    activity.activitysinglecartpageBinding.twenty.setText(
                        activity.getResources().getString(
                            R.string.amount_symbol
                        ) + " " + activity.appPreferences.getStr("Amount2")!!
                    )
                    activity.activitysinglecartpageBinding.thirty.setText(
                        activity.getResources().getString(
                            R.string.amount_symbol
                        ) + " " + activity.appPreferences.getStr("Amount3")!!
                    )
                    return
                }
                activity.appPreferences.setStr("Amount1", "15")
                activity.appPreferences.setStr("Amount2", "25")
                activity.appPreferences.setStr("Amount3", "40")
                activity.activitysinglecartpageBinding.ten.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount1")!!)
                activity.activitysinglecartpageBinding.twenty.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount2")!!)
                activity.activitysinglecartpageBinding.thirty.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount3")!!)
            }

            override fun onFailure(
                call: Call<TipDetails?>,
                t: Throwable
            ) {
                activity.appPreferences.setStr("Amount1", "15")
                activity.appPreferences.setStr("Amount2", "25")
                activity.appPreferences.setStr("Amount3", "40")
                activity.activitysinglecartpageBinding.ten.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount1")!!)
                activity.activitysinglecartpageBinding.twenty.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount2")!!)
                activity.activitysinglecartpageBinding.thirty.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount3")!!)
            }
        })
        this.activitysinglecartpageBinding.addTiips.setOnClickListener {
            val context1: Context = activity
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
            val logger2 = AppEventsLogger.newLogger(context1)
            val bundle3 = Bundle()
            bundle3.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            bundle3.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger2.logEvent("select_tip", bundle3)
            firebaseAnalytics.logEvent("select_tip", bundle3)
            // Posting defers the scroll until layout has run, so the tips layout's Y position is
            // measured by then.
            activity.activitysinglecartpageBinding.scrollView.post {
                activity.activitysinglecartpageBinding.scrollView.scrollTo(0, activity.activitysinglecartpageBinding.tipsOverallLayout.getY().toInt())
            }
            // Labels are rebuilt from preferences in case the tip request finished after the first
            // render.
            activity.activitysinglecartpageBinding.ten.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount1")!!)
            activity.activitysinglecartpageBinding.twenty.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount2")!!)
            activity.activitysinglecartpageBinding.thirty.setText(activity.getResources().getString(R.string.amount_symbol) + " " + activity.appPreferences.getStr("Amount3")!!)
        }
        this.activitysinglecartpageBinding.homeButton.setOnClickListener {
            activity.logger.logEvent("click_homemenu", bundle2)
            activity.mFirebaseAnalytics.logEvent("click_homemenu", null)
            val context1: Context = activity
            if (ApiUtils.hasNetwork(context1)) {
                activity.startActivity(
                    Intent(context1, HomeMainScreen::class.java).putExtra("activity", "Home")
                        .putExtra("search_type", "0").putExtra("search_content", ""))
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                return@setOnClickListener
            }
            // Without a network, the screen stays and only a toast is shown.
            activity.showCustomToast(Toast(context1), "Please check your Internet Connection", activity)
        }
        this.activitysinglecartpageBinding.searchButton.setOnClickListener {
            val context1: Context = activity
            if (ApiUtils.hasNetwork(context1)) {
                activity.logger.logEvent("click_searchmenu", bundle2)
                activity.mFirebaseAnalytics.logEvent("click_searchmenu", null)
                activity.startActivity(
                    Intent(context1, SearchRestaurantsProductsActivity::class.java)
                        .putExtra("activity", "Home").putExtra("search_type", "0")
                        .putExtra("search_content", ""))
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                return@setOnClickListener
            }
            activity.showCustomToast(Toast(context1), "Please check your Internet Connection", activity)
        }
        this.activitysinglecartpageBinding.profileButton.setOnClickListener {
            val context1: Context = activity
            if (ApiUtils.hasNetwork(context1)) {
                if (activity.appPreferences.getBool("New_AppLogin")) {
                    activity.logger.logEvent("click_accountmenu", bundle2)
                    activity.mFirebaseAnalytics.logEvent("click_accountmenu", null)
                    activity.startActivity(
                        Intent(context1, UserProfileActivity::class.java).putExtra(
                            "activity",
                            "Home"
                        )
                    )
                } else {
                    activity.startActivity(Intent(context1, LoginIntroScreen::class.java))
                    activity.showCustomToast(Toast(context1), "Please Login the account", activity)
                }
                // This finish runs for both the profile and the login-intro branch, so the cart is
                // closed either way.
                activity.finish()
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                return@setOnClickListener
            }
            activity.showCustomToast(Toast(context1), "Please check your Internet Connection", activity)
        }
        this.activitysinglecartpageBinding.ten.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                // Unchecking clears both the field and the stored "TIP_CHARGES", so a later screen
                // that reads the preference never sees a stale tip.
                activity.tipCharges = 0.0f
                activity.appPreferences.setFloat("TIP_CHARGES", 0.0f)
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
            } else {
                val context1: Context = activity
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
                val logger2 = AppEventsLogger.newLogger(context1)
                val bundle3 = Bundle()
                bundle3.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                bundle3.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger2.logEvent("select_tip", bundle3)
                firebaseAnalytics.logEvent("select_tip", bundle3)
                activity.activitysinglecartpageBinding.otherAmountLayout.setVisibility(8)
                // The tip comes from the stored "Amount1" string rather than the button label,
                // because the label carries the currency symbol prefix and would not parse as a
                // number.
                activity.tipCharges = activity.appPreferences.getStr("Amount1")!!.toFloat()
                activity.appPreferences.setFloat("TIP_CHARGES", activity.tipCharges)
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_select))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.white))
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
            }
            // Runs after either branch, so the totals are refreshed on select and on deselect
            // alike.
            activity.getRestaurantName()
        }
        this.activitysinglecartpageBinding.twenty.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                // Same reset as the first tip button; the three fixed-tip listeners differ only in
                // which button is highlighted and which "AmountN" key is read.
                activity.tipCharges = 0.0f
                activity.appPreferences.setFloat("TIP_CHARGES", 0.0f)
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
            } else {
                val context1: Context = activity
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
                val logger2 = AppEventsLogger.newLogger(context1)
                val bundle3 = Bundle()
                bundle3.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                bundle3.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger2.logEvent("select_tip", bundle3)
                firebaseAnalytics.logEvent("select_tip", bundle3)
                activity.activitysinglecartpageBinding.otherAmountLayout.setVisibility(8)
                // For example, with defaults in place, "Amount2" is "25" and the tip becomes 25.0.
                activity.tipCharges = activity.appPreferences.getStr("Amount2")!!.toFloat()
                activity.appPreferences.setFloat("TIP_CHARGES", activity.tipCharges)
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_select))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.white))
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
            }
            activity.getRestaurantName()
        }
        this.activitysinglecartpageBinding.thirty.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                activity.tipCharges = 0.0f
                activity.appPreferences.setFloat("TIP_CHARGES", 0.0f)
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
            } else {
                val context1: Context = activity
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
                val logger2 = AppEventsLogger.newLogger(context1)
                val bundle3 = Bundle()
                bundle3.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                bundle3.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger2.logEvent("select_tip", bundle3)
                firebaseAnalytics.logEvent("select_tip", bundle3)
                activity.activitysinglecartpageBinding.otherAmountLayout.setVisibility(8)
                activity.tipCharges = activity.appPreferences.getStr("Amount3")!!.toFloat()
                activity.appPreferences.setFloat("TIP_CHARGES", activity.tipCharges)
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_select))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.white))
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
            }
            activity.getRestaurantName()
        }
        this.activitysinglecartpageBinding.otherPay.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                // Unlike the fixed tips, deselecting the custom amount hides its input and reloads
                // the shop list so the totals drop the tip.
                activity.tipCharges = 0.0f
                activity.activitysinglecartpageBinding.otherAmountLayout.setVisibility(8)
                activity.loadShopList()
                activity.appPreferences.setFloat("TIP_CHARGES", 0.0f)
                activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
                activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
                activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
                return@setOnCheckedChangeListener
            }
            val context1: Context = activity
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
            val logger2 = AppEventsLogger.newLogger(context1)
            val bundle3 = Bundle()
            bundle3.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            bundle3.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger2.logEvent("select_tip", bundle3)
            firebaseAnalytics.logEvent("select_tip", bundle3)
            // Selecting the custom amount only reveals the input; no tip is charged until the
            // amount button is pressed.
            activity.activitysinglecartpageBinding.otherAmountLayout.setVisibility(0)
            activity.activitysinglecartpageBinding.otherPay.setBackground(activity.getResources().getDrawable(R.drawable.filter_select))
            activity.activitysinglecartpageBinding.otherPay.setTextColor(activity.getResources().getColor(R.color.white))
            activity.activitysinglecartpageBinding.ten.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
            activity.activitysinglecartpageBinding.ten.setTextColor(activity.getResources().getColor(R.color.black))
            activity.activitysinglecartpageBinding.twenty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
            activity.activitysinglecartpageBinding.twenty.setTextColor(activity.getResources().getColor(R.color.black))
            activity.activitysinglecartpageBinding.thirty.setBackground(activity.getResources().getDrawable(R.drawable.filter_unselect))
            activity.activitysinglecartpageBinding.thirty.setTextColor(activity.getResources().getColor(R.color.black))
        }
        this.activitysinglecartpageBinding.amountButton.setOnClickListener {
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            // An empty field is rejected before toFloat(), which would throw on "". Text that is
            // not a number still throws here.
            if (activity.activitysinglecartpageBinding.amount.getText().toString().length > 0) {
                activity.hideKeyboard()
                // Custom tips are capped at 1000 inclusive; for example, 1000 is accepted and
                // 1000.5 is refused with a toast.
                if (activity.activitysinglecartpageBinding.amount.getText().toString().toFloat() <= 1000.0f) {
                    val context1: Context = activity
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
                    val logger2 = AppEventsLogger.newLogger(context1)
                    val bundle3 = Bundle()
                    bundle3.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    bundle3.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger2.logEvent("select_tip", bundle3)
                    firebaseAnalytics.logEvent("select_tip", bundle3)
                    activity.tipCharges = activity.activitysinglecartpageBinding.amount.getText().toString().toFloat()
                    activity.appPreferences.setFloat("TIP_CHARGES", activity.tipCharges)
                    activity.loadShopList()
                } else {
                    activity.showCustomToast(Toast(activity), "Please enter the Amount below than 1000", activity)
                }
            } else {
                activity.showCustomToast(Toast(activity), "Please enter the Amount", activity)
            }
        }
        // Hidden until the amount field has text; the watcher below toggles it.
        this.activitysinglecartpageBinding.amountButton.setVisibility(8)
        this.activitysinglecartpageBinding.amount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Clearing the field resets the tip to 0 and reloads totals, so an empty box never
                // leaves an earlier custom tip in place.
                if (s.length == 0) {
                    activity.activitysinglecartpageBinding.amountButton.setVisibility(8)
                    activity.tipCharges = 0.0f
                    activity.appPreferences.setFloat("TIP_CHARGES", activity.tipCharges)
                    activity.loadShopList()
                    return
                }
                activity.activitysinglecartpageBinding.amountButton.setVisibility(0)
            }
        })
        this.activitysinglecartpageBinding.applyCouponRedeem.setOnClickListener {
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            if (activity.appPreferences.getBool("New_AppLogin")) {
                // The coupon screen opens only when the user is logged in and the stored address
                // id is null or nonzero; a zero id means no address is picked.
                if (activity.appPreferences.getInt("SELECT_ADDRESS_ID") != null) {
                    val integer = activity.appPreferences.getInt("SELECT_ADDRESS_ID")
                    if (integer == null || integer != 0) {
                        activity.logger.logEvent("click_apply_coupon", bundle2)
                        activity.mFirebaseAnalytics.logEvent("click_apply_coupon", null)
                        // Any earlier coupon is cleared before the coupon screen opens, so it
                        // starts from no selection. The subtotal and delivery charge are passed as
                        // floats.
                        activity.appPreferences.setFloat("Coupon_Applied", 0.0f)
                        activity.appPreferences.setInt("SELECT_COUPON_ID", 0)
                        activity.appPreferences.setStr("SELECT_COUPON", "")
                        activity.appPreferences.setStr("SELECT_OFFERS", "")
                        activity.startActivity(
                            Intent(activity, CouponOfferActivity::class.java).putExtra(
                                "sub_total_amount",
                                activity.subTotalAmount
                            ).putExtra("delivery_charge", activity.deliveryCharges)
                        )
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                        return@setOnClickListener
                    }
                }
                activity.showCustomToast(Toast(activity), "Please Select the Delivery Address", activity)
                return@setOnClickListener
            }
            activity.startActivity(
                Intent(activity, UserLogin::class.java).putExtra(
                    "activity",
                    "cartActivity"
                )
            )
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        val mapView = this.activitysinglecartpageBinding.mapView
        // The map view lifecycle is forwarded by hand; onCreate must get the saved state before
        // getMapAsync.
        mapView.onCreate(savedInstanceState)
        this.activitysinglecartpageBinding.mapView.onResume()
        Checkout.preload(context)
        this.activitysinglecartpageBinding.mapView.getMapAsync { googleMap: GoogleMap? ->
            activity.mMap = googleMap!!
            // 3 is GoogleMap.MAP_TYPE_TERRAIN.
            googleMap.setMapType(3)
            activity.mMap.getUiSettings().setScrollGesturesEnabled(true)
            activity.mMap.getUiSettings().setZoomControlsEnabled(true)
            activity.mMap.getUiSettings().setZoomGesturesEnabled(true)
            activity.mMap.getUiSettings().setMyLocationButtonEnabled(false)
            activity.mMap.getUiSettings().setMapToolbarEnabled(false)
            activity.mMap.getUiSettings().setCompassEnabled(false)
            activity.mMap.setTrafficEnabled(true)
            activity.mMap.setBuildingsEnabled(true)
            // This turns off all gestures and overrides the scroll and zoom gesture flags set
            // above; only the zoom controls stay enabled.
            activity.mMap.getUiSettings().setAllGesturesEnabled(false)
            activity.mMap.getUiSettings().setMapToolbarEnabled(false)
            ApiUtils.setMapStyle(activity.mMap, activity)
        }
        this.activitysinglecartpageBinding.changeRedeemPoint.setOnClickListener {
            if (activity.appPreferences.getBool("New_AppLogin")) {
                activity.appPreferences.setFloat("Coupon_Applied", 0.0f)
                // The cart restarts itself after the coupon is cleared, so every total is rebuilt
                // from a fresh onCreate.
                activity.startActivity(Intent(activity, CartListActivity::class.java))
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
        this.activitysinglecartpageBinding.walletLayout.setVisibility(8)
        this.activitysinglecartpageBinding.walletCheckbox.setOnCheckedChangeListener { compoundButton1: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                activity.activitysinglecartpageBinding.walletLayout.setVisibility(0)
                return@setOnCheckedChangeListener
            }
            // Unchecking the wallet clears the wallet amount and status, then reloads the totals.
            activity.activitysinglecartpageBinding.walletLayout.setVisibility(8)
            activity.appPreferences.setFloat("Wallet_Pay", 0.0f)
            activity.activitysinglecartpageBinding.walletAmount.setText("")
            activity.appPreferences.setStr("Wallet_Status", "0")
            activity.loadShopList()
            activity.hideKeyboard()
        }
        this.activitysinglecartpageBinding.submitWallet.setOnClickListener {
            // A non-empty check is needed before loadWalletCart; toString() never returns null, so
            // only the empty case matters.
            if (activity.activitysinglecartpageBinding.walletAmount.getText().toString() == null || activity.activitysinglecartpageBinding.walletAmount.getText().toString() == "") {
                activity.showCustomToast(Toast(activity), "Please enter any value in wallet amount", activity)
                return@setOnClickListener
            }
            val context1: Context = activity
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context1)
            val logger2 = AppEventsLogger.newLogger(context1)
            val bundle3 = Bundle()
            logger2.logEvent("use_from_wallet", bundle3)
            firebaseAnalytics.logEvent("use_from_wallet", bundle3)
            activity.loadWalletCart()
        }
        this.activitysinglecartpageBinding.walletAmount.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId != 6) {
                return@setOnEditorActionListener false
            }
            if (activity.activitysinglecartpageBinding.walletAmount.getText().toString() == null || activity.activitysinglecartpageBinding.walletAmount.getText().toString() == "") {
                activity.showCustomToast(Toast(activity), "Please enter any value in wallet amount", activity)
            } else {
                activity.loadWalletCart()
            }
            true
        }
        this.activitysinglecartpageBinding.buttonContinue1.setOnClickListener {
            if (activity.isOpenRecently()) {
                return@setOnClickListener
            }
            // Notes are saved only when non-empty, so an empty field leaves any earlier stored
            // note in place.
            activity.instructionsText = activity.activitysinglecartpageBinding.deliveryInstructions.getText().toString()
            if (activity.instructionsText != null && activity.instructionsText.length > 0) {
                activity.appPreferences.setStr("NOTE", activity.instructionsText)
            }
            val cookingNote = activity.activitysinglecartpageBinding.cookingInstructions.getText().toString()
            if (cookingNote != null && cookingNote.length > 0) {
                activity.appPreferences.setStr("COOKINGNOTE", cookingNote)
            }
            // The button is hidden while the step is handled, to block a second tap. Every path
            // that does not move forward shows it again.
            activity.activitysinglecartpageBinding.buttonContinue1.setVisibility(8)
            if (activity.appPreferences.getBool("New_AppLogin")) {
                if (activity.appPreferences.getStr("Delivery_Type") != null && activity.appPreferences.getStr("Delivery_Type") != "") {
                    // "0" is door delivery. It needs an address id that is null or nonzero and a
                    // shop status of 1; otherwise the service timing text is shown as a toast.
                    if (activity.appPreferences.getStr("Delivery_Type") == "0") {
                        val integer2 = activity.appPreferences.getInt("SELECT_ADDRESS_ID")
                        if (integer2 == null || integer2 != 0) {
                            if (activity.shopStatus != 1) {
                                activity.activitysinglecartpageBinding.buttonContinue1.setVisibility(0)
                                activity.showCustomToast(Toast(activity), activity.activitysinglecartpageBinding.serviceTiming.getText().toString(), activity)
                                return@setOnClickListener
                            }
                            activity.proceedCart()
                            return@setOnClickListener
                        }
                        // Reached only when the id is 0, so this check never returns; the address
                        // picker opens next.
                        val integer3 = activity.appPreferences.getInt("SELECT_ADDRESS_ID")
                        if (integer3 == null || integer3 != 0) {
                            return@setOnClickListener
                        }
                        activity.activitysinglecartpageBinding.buttonContinue1.setVisibility(0)
                        activity.loadAddressDetails()
                        return@setOnClickListener
                    }
                    // "1" is self pickup. It needs no address, only the shop status check.
                    if (activity.appPreferences.getStr("Delivery_Type") == "1") {
                        if (activity.shopStatus != 1) {
                            activity.activitysinglecartpageBinding.buttonContinue1.setVisibility(0)
                            activity.showCustomToast(Toast(activity), activity.activitysinglecartpageBinding.serviceTiming.getText().toString(), activity)
                            return@setOnClickListener
                        }
                        activity.proceedCart()
                    }
                    // For any Delivery_Type other than "0" or "1", the button stays hidden and
                    // nothing happens.
                    return@setOnClickListener
                }
                activity.activitysinglecartpageBinding.buttonContinue1.setVisibility(0)
                activity.showCustomToast(Toast(activity), "Please Select the Delivery Type", activity)
                return@setOnClickListener
            }
            activity.activitysinglecartpageBinding.buttonContinue1.setVisibility(0)
            activity.startActivity(
                Intent(activity, UserLogin::class.java).putExtra(
                    "activity",
                    "cartActivity"
                )
            )
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        this.activitysinglecartpageBinding.text.setOnClickListener { view -> }
        // This applies the door-delivery setup for a radio button already checked at start,
        // because the group listener is attached afterwards and does not fire for the initial
        // state.
        if (this.activitysinglecartpageBinding.radioButton1.isChecked()) {
            this.logger.logEvent("click_door_delivery", bundle2)
            this.mFirebaseAnalytics.logEvent("click_door_delivery", null)
            this.appPreferences.setStr("Delivery_Type", "0")
            this.activitysinglecartpageBinding.optLayout.setVisibility(0)
            this.activitysinglecartpageBinding.changeBtn.setVisibility(0)
            this.activitysinglecartpageBinding.deliveryContentTitle.setText("Deliver To")
            this.activitysinglecartpageBinding.tipsOverallLayout.setVisibility(0)
            this.activitysinglecartpageBinding.tipsLayout.setVisibility(0)
            this.activitysinglecartpageBinding.deliveryLayout.setVisibility(0)
            this.activitysinglecartpageBinding.deliveryInstructionsLayout.setVisibility(0)
            if (this.appPreferences.getStr("SELECT_COUPON") != null && this.appPreferences.getStr("SELECT_COUPON") != "") {
                this.activitysinglecartpageBinding.couponLayout.setVisibility(0)
                this.activitysinglecartpageBinding.couponText.setText("" + this.appPreferences.getStr("SELECT_COUPON"))
                this.activitysinglecartpageBinding.couponText1.setVisibility(0)
            }
        }
        this.activitysinglecartpageBinding.deliveryType.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            when (i) {
                R.id.radio_button1 -> {
                    activity.logger.logEvent("click_door_delivery", bundle2)
                    activity.mFirebaseAnalytics.logEvent("click_door_delivery", null)
                    activity.appPreferences.setStr("Delivery_Type", "0")
                    activity.activitysinglecartpageBinding.optLayout.setVisibility(0)
                    activity.loadShopList()
                    activity.activitysinglecartpageBinding.changeBtn.setVisibility(0)
                    activity.activitysinglecartpageBinding.deliveryContentTitle.setText("Deliver To")
                    activity.activitysinglecartpageBinding.tipsOverallLayout.setVisibility(0)
                    activity.activitysinglecartpageBinding.tipsLayout.setVisibility(0)
                    activity.activitysinglecartpageBinding.deliveryLayout.setVisibility(0)
                    activity.activitysinglecartpageBinding.deliveryInstructionsLayout.setVisibility(0)
                    if (activity.appPreferences.getStr("SELECT_COUPON") == null || activity.appPreferences.getStr("SELECT_COUPON") == "") {
                        return@setOnCheckedChangeListener
                    }
                    activity.activitysinglecartpageBinding.couponLayout.setVisibility(0)
                    activity.activitysinglecartpageBinding.couponText.setText("" + activity.appPreferences.getStr("SELECT_COUPON"))
                    activity.activitysinglecartpageBinding.couponText1.setVisibility(0)
                    return@setOnCheckedChangeListener
                }
                R.id.radio_button2 -> {
                    activity.logger.logEvent("click_self_pickup", bundle2)
                    activity.mFirebaseAnalytics.logEvent("click_self_pickup", null)
                    // Self pickup clears the tip, delivery charge, OPT and any coupon before
                    // reloading, because coupons do not apply to pickup.
                    activity.appPreferences.setStr("Delivery_Type", "1")
                    activity.appPreferences.setStr("OPT", "0")
                    activity.appPreferences.setFloat("TIP_CHARGES", 0.0f)
                    activity.deliveryCharges = 0.0f
                    activity.tipCharges = 0.0f
                    activity.activitysinglecartpageBinding.optLayout.setVisibility(8)
                    activity.activitysinglecartpageBinding.tipsOverallLayout.setVisibility(8)
                    activity.activitysinglecartpageBinding.deliveryContentTitle.setText("Pick From")
                    activity.activitysinglecartpageBinding.changeBtn.setVisibility(8)
                    activity.activitysinglecartpageBinding.tipsLayout.setVisibility(8)
                    activity.activitysinglecartpageBinding.deliveryLayout.setVisibility(8)
                    // The toast is shown only when a coupon was actually selected; the clearing
                    // below runs either way.
                    if (activity.appPreferences.getStr("SELECT_COUPON") != null && activity.appPreferences.getStr("SELECT_COUPON") != "") {
                        activity.showCustomToast(Toast(activity), "Coupon invalid for Self Pickup", activity)
                    }
                    activity.activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    activity.appPreferences.setFloat("Coupon_Applied", 0.0f)
                    activity.appPreferences.setInt("SELECT_COUPON_ID", 0)
                    activity.appPreferences.setStr("SELECT_COUPON", "")
                    activity.appPreferences.setStr("SELECT_OFFERS", "")
                    activity.activitysinglecartpageBinding.couponPriceLayout.setVisibility(8)
                    activity.activitysinglecartpageBinding.changeRedeemPoint.setVisibility(8)
                    activity.activitysinglecartpageBinding.couponText.setText("")
                    activity.activitysinglecartpageBinding.couponText1.setVisibility(8)
                    activity.activitysinglecartpageBinding.offerText.setVisibility(8)
                    activity.loadShopList()
                    activity.activitysinglecartpageBinding.deliveryInstructionsLayout.setVisibility(8)
                }
            }
        }
    }

}
