package com.melviren.android.activity.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.makeramen.roundedimageview.RoundedImageView
import com.melviren.android.R
import com.melviren.android.activity.coupon.CouponOfferActivity
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.OrderStatusDetails
import com.melviren.android.activity.home.productDetails.AllServiceProductsDetails
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.preorder.AllPreOrderProductDetails
import com.melviren.android.activity.preorder.PreOrderPaymentSelection
import com.melviren.android.activity.preorder.PreOrderWalletPaymentSelection
import com.melviren.android.activity.search.SearchRestaurantsProductsActivity
import com.melviren.android.activity.ui.AppMapView
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.activity.user.address.AddUserAddress
import com.melviren.android.activity.user.profile.UserProfileActivity
import com.melviren.android.adapter.services.InstructionAdapter
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.GetStratchCard
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.model.all_products.deliverycharges.CartProducts
import com.melviren.android.model.all_products.deliverycharges.DeliveryChargeInput
import com.melviren.android.model.all_products.deliverycharges.DeliveryCharges
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.all_products.products.AddonsPriceVariation
import com.melviren.android.model.all_products.products.BeveragePriceVariation
import com.melviren.android.model.checkout.CartTips
import com.melviren.android.model.checkout.Combos
import com.melviren.android.model.checkout.OrderCheckDetails
import com.melviren.android.model.checkout.Products
import com.melviren.android.model.checkout.SelectedAddons
import com.melviren.android.model.checkout.SelectedBeverges
import com.melviren.android.model.checkout.TipDetails
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.Presets
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.melviren.android.viewmodel.coupon.GetCouponCodeCheckViewModel
import com.melviren.android.viewmodel.singleshop.GetCategoryProductViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import com.melviren.android.viewmodel.user.GetUserAddressViewModel
import com.razorpay.Checkout
import com.travijuu.numberpicker.library.Enums.ActionEnum
import com.travijuu.numberpicker.library.NumberPicker
import java.io.IOException
import java.util.ArrayList
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Cart screen: wires up the buttons, tip and wallet controls, delivery type choices,
// coupon and map, and loads the tip amounts.
/**
 * Screen that loads the cart and settles which saved address the checkout uses, storing it in
 * AppPreferences.
 */
/**
 * This is the cart screen. It validates the cart and the delivery or pickup choice, then hands the
 * amounts to checkout or the pre-order payment screens.
 */
/**
 * Cart screen that turns the locally stored cart into an order-check request and hands the charges
 * on to the payment step. The charge fields are expected to be filled before checkOrderDetails
 * runs, because they are sent as they stand.
 */
/**
 * Cart summary screen. It fetches delivery, packing, peak, surge and tax figures for the current
 * cart and shows the bill, tip choices, wallet and coupon sections.
 */
/**
 * Cart screen that holds the running totals and shows the coupon, wallet and payable amount on the
 * single cart page layout.
 */
// The cart product adapter and its beverage choice adapter, with their view holders;
// picking a beverage fills the beverage lists and marks the selected beverage.
@Suppress("DEPRECATION")
class CartListActivity : AppCompatActivity() {

    /**
     * The amounts are kept as floats and passed to the next screen under the extra keys used
     * below. Zero in the subtotal or overall total is treated as an empty amount.
     */
    /**
     * These totals are Float, so amounts accumulate binary rounding error across many items.
     */
    var subTotalAmount = 0f

    /**
     * Last payable total shown on screen, rounded to two decimals. It is recomputed on every
     * charges response except when the coupon path takes over.
     */
    /**
     * Last computed payable amount, already rounded to two decimals. Every branch of the coupon
     * lookup overwrites it.
     */
    /**
     * Cart total passed to the payment mode request. It stays 0 until something assigns it.
     */
    var overallTotalAmount = 0f

    var userLat: String? = null
    var userLong: String? = null
    var bundle: Bundle? = null
    private var taxPercentageAmount = 0F
    private var tipCharges = 0F
    private var deliveryCharges = 0F
    /**
     * Extra charge added into every total alongside the charges passed to checkGiftCouponDetails.
     */
    var surgeCharges = 0F
    private var peakCharges = 0F
    private var packingCharges = 0F
    /**
     * Subtotal before tax. The tax and the grand total in the response handler read this field,
     * not the same-named method parameter, so it must be set before the response arrives.
     */
    /**
     * Base amount used in the payable total. It must be set before checkGiftCouponDetails runs,
     * because the callback reads it rather than the sub_total argument.
     */
    var sub_total_amount_without_tax = 0F

    private var instructionsText = ""
    private var activityName: String? = ""

    /**
     * Must be set before checkGiftCouponDetails is called. It is force-unwrapped throughout,
     * including inside the network callback.
     */
    lateinit var appPreferences: AppPreferences
    var token: String? = null
    lateinit var logger: AppEventsLogger
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    var timer: String? = null
    private lateinit var mMap: GoogleMap
    var mMapView: AppMapView? = null
    private var UserMarker: Marker? = null
    private var userMarker: MarkerOptions? = null
    /**
     * Kept as a string because it is shown directly in the "inc VAT" label and parsed with
     * toFloat() when tax is computed. It must always hold a parseable number.
     */
    private var taxPercentage = "0"


    private var mLastClickTime: Long = 0

    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

    private val arrayAddressTitle: ArrayList<String?> = ArrayList()


    private var shopStatus: Int? = 0

    var addonsArray = ArrayList<String>()
    var addonsNameArray = ArrayList<String>()
    var addonsAmountArray = ArrayList<String>()
    var addonsAmountArrayWithoutVAT = ArrayList<String>()
    /**
     * The four lists stay index-aligned: the id, name, price and price without VAT of the chosen
     * beverage.
     */
    var beverageArray: ArrayList<String> = ArrayList<String>()
    var beverageNameArray: ArrayList<String> = ArrayList<String>()
    var beverageAmountArray: ArrayList<String> = ArrayList<String>()
    var beverageAmountArrayWithoutVAT: ArrayList<String> = ArrayList<String>()

    override fun onDestroy() {
        super.onDestroy()
        // The map view may never have been created, so it is only destroyed when present.
        if (mMapView != null)
            mMapView?.onDestroy()
    }


    /**
     * Opens the database on each call and reads the whole cart just to get its size.
     */
    fun countlist() {

        val mDB = OrderProductAddonsDatabase(this)
        val list = mDB.allCartList() as ArrayList

        // With no network the badge is left in whatever state it already had, neither shown nor
        // hidden.
        if (ApiUtils.hasNetwork(this)) {
            if (list.isNotEmpty()) {
                activitysinglecartpageBinding.cartCount.visibility = View.VISIBLE
                activitysinglecartpageBinding.cartCount.text = "" + list.size
            } else {
                activitysinglecartpageBinding.cartCount.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The add-to-cart layout is hidden on every resume, before loadShopList runs, so a stale
        // layout is not shown when returning from another screen.
        activitysinglecartpageBinding.addToCartItemLayout.visibility = View.GONE

        loadShopList()
    }


    private fun initFields() {

        if (intent.extras != null) {
            activityName = intent.getStringExtra("activity")

        }


        //it basically displays the data in negative sign

        activitysinglecartpageBinding.walletSymbol.text =
            "- ${getString(R.string.amount_symbol)}"
        activitysinglecartpageBinding.otherAmountLayout.visibility = View.GONE


        //Firebase messaging token

        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch leaves token unchanged, null if no earlier fetch
                    // succeeded. Code reading it must handle null.
                    return@OnCompleteListener
                }

                // Store the new messaging token
                token = task.result

            }
        )

    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // activityName comes from the "activity" extra in initFields. An unknown value, a null or
        // the default "" takes the else branch and only finishes. The named cases start a fresh
        // screen because the caller may already have been finished.
        when (activityName) {
            "Home" -> {
                val intent = Intent(this, HomeMainScreen::class.java)
                startActivity(intent)
                // finish comes after startActivity so the new screen replaces this one and a
                // second back press does not return to the cart.
                finish()
                // Zero animations make the swap look like an in-place back navigation.
                overridePendingTransition(0, 0)

            }
            "Profile" -> {
                val intent = Intent(this, UserProfileActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }
            "Search" -> {
                val intent = Intent(this, SearchRestaurantsProductsActivity::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }
            "PreorderActivity" -> {
                val intent = Intent(this, AllPreOrderProductDetails::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }
            "AllProductActivity" -> {
                val intent = Intent(this, AllServiceProductsDetails::class.java)
                startActivity(intent)
                finish()
                overridePendingTransition(0, 0)

            }

            else -> {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Debounce guard for repeated taps. Returns true if the previous accepted call was under 1000
     * ms ago, without resetting the window. Otherwise it records the current time and returns
     * false. The first call always passes because mLastClickTime starts at 0. Example: calls at
     * 5000, 5400 and 6100 ms return false, true, false.
     */
    fun isOpenRecently(): Boolean {
        // elapsedRealtime is monotonic and keeps counting during sleep, so a wall-clock change
        // cannot reopen or block the window.
        return if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            true
        } else {
            mLastClickTime = SystemClock.elapsedRealtime()
            false
        }
    }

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
        mMapView = mapView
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

    @SuppressLint("SetTextI18n")
    private fun loadWalletCart() {
        if (activitysinglecartpageBinding.walletAmount.text.toString() == ""
            || activitysinglecartpageBinding.walletAmount.text.toString().isEmpty() ||
            activitysinglecartpageBinding.walletAmount.text.toString().isBlank())
        {
            // A blank field clears any wallet payment and reloads the cart, so an earlier wallet
            // amount does not stay applied.
            appPreferences.setFloat("Wallet_Pay", 0.0f)
            appPreferences.setStr("Wallet_Status", "0")
            activitysinglecartpageBinding.walletAmount.setText("")
            loadShopList()
            hideKeyboard()
        } else {
            // The entered amount is checked first against the "minimum_wallet_order" cap, then
            // against the user's balance in "USERWALLET", and only then against the cart total, so
            // each rejection shows the message for the first limit exceeded.
            if (activitysinglecartpageBinding.walletAmount.text.toString().toFloat() <=
                appPreferences.getStr("minimum_wallet_order").toString().toFloat()) {
                    if (activitysinglecartpageBinding.walletAmount.text.toString().toFloat() <=
                        appPreferences.getStr("USERWALLET").toString().toFloat()) {
                        if (activitysinglecartpageBinding.walletAmount.text.toString()
                                .toFloat() == 0.0f
                        ) {
                            // An explicit zero is handled like a blank field, not stored as a
                            // wallet payment of 0 with status "1".
                            appPreferences.setFloat("Wallet_Pay", 0.0f)
                            appPreferences.setStr("Wallet_Status", "0")
                            activitysinglecartpageBinding.walletAmount.setText("")
                            hideKeyboard()
                            loadShopList()
                        } else if (activitysinglecartpageBinding.walletAmount.text.toString()
                                .toFloat() > (overallTotalAmount + appPreferences.getFloat(
                                "Wallet_Pay"
                            )!!)
                        ) {
                            // The ceiling is the current total plus the amount already stored in
                            // "Wallet_Pay", so an amount applied earlier counts toward what may be
                            // entered again.
                            ApiUtils.loadErrorPopup(
                                this,
                                "Minimum amount should be less than or equal to Rs." + (overallTotalAmount + appPreferences.getFloat(
                                    "Wallet_Pay"
                                ).toString().toFloat()).toString()
                            )
                        } else {
                            // Only this branch sets "Wallet_Status" to "1"; every other accepted
                            // path stores 0 with status "0" before the cart reloads.
                            appPreferences.setFloat(
                                "Wallet_Pay",
                                activitysinglecartpageBinding.walletAmount.text.toString()
                                    .toFloat()
                            )
                            appPreferences.setStr("Wallet_Status", "1")
                            hideKeyboard()
                            loadShopList()
                        }
                    } else {
                        showCustomToast(
                            Toast(this),
                            "Minimum amount should be less than or equal to Rs." + appPreferences.getStr(
                                "USERWALLET"
                            ),
                            this
                        )
                    }
            }
            else {
                showCustomToast(Toast(this), "Maximum wallet amount should be less than or equal to Rs." + appPreferences.getStr("minimum_wallet_order"), this)
            }
        }
    }

    /**
     * Shows the delivery fee breakdown with only the standard row visible. The surge row is filled
     * with the same deliveryCharges value but stays hidden.
     */
    private fun buildDialog(): AlertDialog {
        val builder = AlertDialog.Builder(this).create()
        val view = LayoutInflater.from(this).inflate(R.layout.popup_tax_layout, null)
        val window = builder.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the popup undimmed, and the change only
        // applies once the attributes are assigned back to the window.
        layoutParams.flags =
            layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = layoutParams
        builder.setView(view)
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)

        val standard: LinearLayout = view.findViewById(R.id.standard_delivery)
        val surge: LinearLayout = view.findViewById(R.id.surge_delivery)
        // Both containers come from the tax layout that is shared with buildTaxDialog. Visibility
        // decides which rows this dialog shows.
        standard!!.visibility = View.VISIBLE
        surge!!.visibility = View.GONE
        val standard_content: AppCompatTextView = view.findViewById(R.id.standard_content)
        standard_content.text = "Standard Fees\nfor 5 Km"
        val standard_amount: AppCompatTextView = view.findViewById(R.id.delivery_amount)
        standard_amount.text = resources.getString(R.string.amount_symbol) + " " + deliveryCharges
        val surge_content: AppCompatTextView = view.findViewById(R.id.surge_content)
        surge_content.text = "Surge Fees\nfor 5 Km"
        val surge_amount: AppCompatTextView = view.findViewById(R.id.surge_amount)
        surge_amount.text = resources.getString(R.string.amount_symbol) + " " + deliveryCharges
        val tax_amount: AppCompatTextView = view.findViewById(R.id.tax_amount)
        tax_amount.text = resources.getString(R.string.amount_symbol) + " " + taxPercentageAmount
        return builder
    }

    /**
     * The parameter taxPercentageAmount shadows the field of the same name, so this dialog shows
     * the value passed in and not the stored one.
     */
    private fun buildTaxDialog(taxPercentage : String, taxPercentageAmount : Float): AlertDialog {
        val builder = AlertDialog.Builder(this).create()
        val view = LayoutInflater.from(this).inflate(R.layout.popup_tax_layout, null)
        val window = builder.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.flags =
            layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = layoutParams
        builder.setView(view)
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)

        val standard: LinearLayout = view.findViewById(R.id.standard_delivery)
        val surge: LinearLayout = view.findViewById(R.id.surge_delivery)
        standard!!.visibility = View.VISIBLE
        surge!!.visibility = View.VISIBLE

        // Tax is split equally between SGST and CGST, rounded to two decimals
        val calculatedTaxPercentage = ((Math.round(taxPercentage.toFloat() / 2 * 100)) / 100.0).toFloat()
        val calculatedTaxPrice = ((Math.round(taxPercentageAmount / 2 * 100)) / 100.0).toFloat()

        val title_template: AppCompatTextView = view.findViewById(R.id.title_template)
        title_template.text = "Tax Calculation for this order"
        val standard_content: AppCompatTextView = view.findViewById(R.id.standard_content)
        standard_content.text = "For SGST" + " (" + calculatedTaxPercentage + " %)"
        val standard_amount: AppCompatTextView = view.findViewById(R.id.delivery_amount)
        standard_amount.text = resources.getString(R.string.amount_symbol) + " " + calculatedTaxPrice
        val surge_content: AppCompatTextView = view.findViewById(R.id.surge_content)
        surge_content.text = "For CGST" + " (" + calculatedTaxPercentage + " %)"
        val tax_price: AppCompatTextView = view.findViewById(R.id.surge_amount)
        tax_price.text = resources.getString(R.string.amount_symbol) + " " + calculatedTaxPrice
        val tax_amount: AppCompatTextView = view.findViewById(R.id.tax_amount)
        // The total row is hidden because the two halves already show the full tax.
        tax_amount.visibility = View.GONE
        return builder
    }

    /**
     * The custom layout replaces the default toast view, so the caller passes a fresh Toast each
     * time.
     */
    internal fun showCustomToast(toast: Toast, message: String, activity: Activity) {
        val inflater = activity.layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )

        val toast_text = layout.findViewById<View>(R.id.text) as AppCompatTextView
        toast_text.text = message
        // The toast sits 250 px above the bottom edge so it stays clear of the bottom of the
        // screen.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    internal fun Toast.showCustomToast(message: String, activity: Activity) = showCustomToast(this, message, activity)

    /**
     * Returns "" for null or empty input. Text that already starts upper-case is returned as it
     * is, and otherwise only the first character is changed.
     */
    private fun capitalize(str: String?): String {
        var str = str
        if (str == null || str.length == 0) return ""
        val first = str.get(0)
        if (Character.isUpperCase(first)) return str
        else str = Character.toUpperCase(first).toString() + str.substring(1)
        return str
    }

    /**
     * Loads the cart right away when a network is present. Otherwise it shows a non-cancelable
     * no-internet dialog tied to this activity's lifecycle.
     */
    fun loadShopList()
    {
        if (ApiUtils.hasNetwork(this)) {
            loadCart()
        }
        else
        {
            val noInternetDialog =
                NoInternetDialogSignal.Builder(
                    this,
                    lifecycle
                ).apply {
                    dialogProperties.apply {
                        connectionCallback = object : ConnectionCallback {
                            override fun hasActiveConnection(hasActiveConnection: Boolean) {
                                // The cart reload runs on the UI thread whatever value the
                                // callback receives.
                                runOnUiThread { loadCart() }
                            }
                        }
                        // A non-cancelable dialog keeps the user from reaching the cart until a
                        // connection callback arrives.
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
     * Shows the cart controls, fetches the user's addresses and stores the chosen
     * address in preferences before loading the restaurant name.
     */
    private fun loadCart(){
        // Any exception in setup or in the later observer callback is only printed, so the screen
        // stays open with a partial state.
        try {
            getPaymentModeDetails()

            // The continue button is shown and the wallet layout is hidden before the addresses
            // arrive.
            activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
            activitysinglecartpageBinding.walletLayout1!!.visibility = View.GONE

            //** View Model
            val getUserAddressViewModel: GetUserAddressViewModel =
                ViewModelProviders.of(this@CartListActivity).get(GetUserAddressViewModel::class.java)
            getUserAddressViewModel.init()
            getUserAddressViewModel.getUserAddress(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            // The observer is tied to this activity's lifecycle, so each new emission of the
            // address list runs this selection again.
            getUserAddressViewModel.getUserAddressLiveData()!!.observe(
                this,
                Observer { getUserAddressDetails ->
                    if (getUserAddressDetails != null) {
                        val userAddressArrayList =
                            getUserAddressDetails.userAddressArrayList
                        // A stored default address id takes priority. Only when it is null or
                        // empty does the first address in the list get used.
                        if (appPreferences!!.getStr("DEFAULT_ADDRESS_ID") != null &&
                            appPreferences!!.getStr("DEFAULT_ADDRESS_ID") != ""
                        ) {
                            // Ids are compared as strings, so an id stored as "12" matches an
                            // addressId of 12. If no entry matches, the stored preferences are
                            // left as they were.
                            for (i in userAddressArrayList!!.indices) {
                                if (((appPreferences!!.getStr("DEFAULT_ADDRESS_ID")
                                        .toString()) == userAddressArrayList[i].addressId.toString())
                                ) {
                                    appPreferences!!.setStr(
                                        "USER_ADDRESS1",
                                        userAddressArrayList[i].addressName
                                    )
                                    appPreferences!!.setStr(
                                        "USER_ADDRESS2",
                                        userAddressArrayList[i].address
                                    )
                                    appPreferences!!.setInt(
                                        "SELECT_ADDRESS_ID",
                                        userAddressArrayList[i].addressId!!
                                    )
                                    // This writes the default id back in the same string form that
                                    // the comparison above reads.
                                    appPreferences!!.setStr(
                                        "DEFAULT_ADDRESS_ID",
                                        userAddressArrayList[i].addressId!!.toInt().toString()
                                    )
                                    // Coordinates are saved only when both are present. Otherwise
                                    // any earlier USER_LAT and USER_LONG stay in place.
                                    if (userAddressArrayList[i].latitude != null && userAddressArrayList[i].longitude != null)
                                    {
                                        appPreferences!!.setStr(
                                            "USER_LAT",
                                            userAddressArrayList[i].latitude!!.toString()
                                        )
                                        appPreferences!!.setStr(
                                            "USER_LONG",
                                            userAddressArrayList[i].longitude!!.toString()
                                        )
                                    }
                                }
                            }
                            // The restaurant name loads whether or not a matching address was
                            // found. Every branch ends in this call, so it always runs once the
                            // list arrives.
                            getRestaurantName()
                        } else {
                            // The first address is chosen only when no address has been selected
                            // yet (id 0) and the list has entries. An existing selection is never
                            // overwritten here.
                            if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0 &&
                                !userAddressArrayList.isNullOrEmpty()
                            ) {
                                appPreferences!!.setStr(
                                    "USER_ADDRESS1",
                                    userAddressArrayList!![0].addressName
                                )
                                appPreferences!!.setStr(
                                    "USER_ADDRESS2",
                                    userAddressArrayList[0].address
                                )
                                appPreferences!!.setInt(
                                    "SELECT_ADDRESS_ID",
                                    userAddressArrayList[0].addressId!!
                                )
                                appPreferences!!.setStr(
                                    "DEFAULT_ADDRESS_ID",
                                    userAddressArrayList[0].addressId!!.toInt().toString()
                                )
                                if (userAddressArrayList[0].latitude != null && userAddressArrayList[0].longitude != null)
                                {
                                    appPreferences!!.setStr(
                                        "USER_LAT",
                                        userAddressArrayList[0].latitude!!.toString()
                                    )
                                    appPreferences!!.setStr(
                                        "USER_LONG",
                                        userAddressArrayList[0].longitude!!.toString()
                                    )
                                }

                                getRestaurantName()
                            } else {
                                getRestaurantName()
                            }
                        }

                    } else {
                        getRestaurantName()
                    }
                })
        }catch (e:Exception){e.printStackTrace()}

    }


    /**
     * Despite its name, this loads the stored cart, fetches the shop's details for the first cart
     * item, and renders the whole cart page (shop header, offer, pickup option, address/map, item
     * list, subtotals). With an empty cart it only shows the empty-cart state.
     */
    private fun getRestaurantName() {
        //now getting device name from the build info
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val brand = Build.BRAND
        val version_code: String = Build.VERSION.RELEASE
        // The device label is "<model> <brand> (<release>)". The manufacturer is prefixed only
        // when that label does not already start with it. The match is case-sensitive, so "Google"
        // is prefixed to a label starting with "Pixel".
        val model_details = "$model $brand ($version_code)"
        val device_name: String
        device_name = if (model_details.startsWith(manufacturer)) {
            capitalize(model_details)
        } else {
            capitalize(manufacturer) + " " + model_details
        }

        // Reset first so a pre-order id left by an earlier cart does not survive. The loop below
        // sets it again only if some item carries a non-"0" pre-order id.
        appPreferences!!.setStr("PRE_ORDER", "0")
        activitysinglecartpageBinding.cartLoading.visibility = View.VISIBLE
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this)
        val orderProductsArrayList = orderProductAddonsDatabase.allCartList()

        if (!orderProductsArrayList.isEmpty()) {
            countlist()
            for (product in orderProductsArrayList)
            {
                // When several items carry a pre-order id, the last one in list order wins.
                if(product.preOrderId!="0")
                {
                    appPreferences!!.setStr("PRE_ORDER", product.preOrderId)
                }
            }
            if(appPreferences!!.getStr("PRE_ORDER")!="0") {
                activitysinglecartpageBinding.cartTitle3.text = "Your Cart (PreOrder)"
            }
            activitysinglecartpageBinding.servicesDetails.visibility = View.VISIBLE
            val getSingleShopDetailsViewModel: GetSingleShopDetailsViewModel
            getSingleShopDetailsViewModel = ViewModelProviders.of(this).get(GetSingleShopDetailsViewModel::class.java)
            getSingleShopDetailsViewModel.init()

            // The shop is looked up from the first cart item only, so the page assumes every item
            // belongs to one restaurant. HOME_USER_LAT/LONG must be stored, and restaurantId must
            // parse as an Int, or this throws before any request.
            getSingleShopDetailsViewModel.getSingleShopDetails(this,
                appPreferences!!.getStr("HOME_USER_LAT")!!,
                appPreferences!!.getStr("HOME_USER_LONG")!!,
                orderProductsArrayList!![0].restaurantId!!.toInt(), "$device_name (version - 1.1.1)" ,appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
            // The observer re-runs the whole render on every emission. The subtotals are zeroed
            // again before summing, so repeated emissions do not double-count.
            val liveData = getSingleShopDetailsViewModel.getSingleShopDetailsLiveData()!!
            liveData.observe(this, Observer { getNearByDetails ->

                if (getNearByDetails != null) {
                    activitysinglecartpageBinding.addToCartItemLayout.visibility = View.VISIBLE

                    val getNearBy = getNearByDetails.getNearByArrayList
                    if (getNearBy != null) {
                        activitysinglecartpageBinding.servicesDetails.visibility = View.VISIBLE
                        if (orderProductsArrayList!![0].serviceId != null) {
                            // SERVICE_ID is stored here before the analytics loop reads it back
                            // for fb_service_id.
                            appPreferences!!.setInt("SERVICE_ID", orderProductsArrayList!![0].serviceId!!.toInt())
                        }

                        if (getNearBy.shopId != null) {
                            appPreferences!!.setInt("STORE_ID", getNearBy.shopId!!)
                        }

                        if (getNearBy.shopName != null) {
                            // These STORE_* values are written before the address/map section
                            // below reads STORE_ADDRESS2, STORE_LAT and STORE_LONG. Moving that
                            // section above this point would make it show the previous shop's
                            // values.
                            appPreferences!!.setStr("STORE_ADDRESS1", getNearBy.shopName!!.toString())
                        }

                        if (getNearBy.shopAddress != null) {
                            appPreferences!!.setStr("STORE_ADDRESS2", getNearBy.shopAddress!!.toString())
                        }

                        if (getNearBy.shopPreparationTime != null) {
                            appPreferences!!.setStr("STORE_PREP_TIME", getNearBy.shopPreparationTime!!.toString())
                        }
                        //set Coupon here //
                        if (getNearBy.shopCoupon != null) {
                            if (!getNearBy.shopCoupon!!.isEmpty()) {
                                // The offer label becomes visible whenever the coupon list is
                                // non-empty. Its text is only set when the first coupon's
                                // delivery_charge is non-null; otherwise it keeps its layout text.
                                activitysinglecartpageBinding.offer.visibility = View.VISIBLE

                                if (getNearBy.shopCoupon!![0]!!.delivery_charge != null) {
                                    if (getNearBy.shopCoupon!![0]!!.delivery_charge == 1) {
                                        // A flat amount is shown only when offerPercentage is
                                        // exactly 0. Any other value, including null, goes into
                                        // the percentage text. Both delivery_charge branches
                                        // produce the same text.
                                        if (getNearBy.shopCoupon!![0]!!.offerPercentage == null || getNearBy.shopCoupon!![0]!!.offerPercentage != 0) {
                                            activitysinglecartpageBinding.offer.text = "" + (getNearBy.shopCoupon!![0]!!.offerPercentage) + "% OFF"
                                        } else {
                                            val amount = resources.getString(R.string.amount_symbol)
                                            activitysinglecartpageBinding.offer.text = "$amount " + ((getNearBy.shopCoupon!![0]!!.flatAmount)) + " OFF"
                                        }
                                    } else {
                                        if (getNearBy.shopCoupon!![0]!!.offerPercentage == null || getNearBy.shopCoupon!![0]!!.offerPercentage != 0) {
                                            activitysinglecartpageBinding.offer.text = "" + (getNearBy.shopCoupon!![0]!!.offerPercentage) + "% OFF"
                                        } else {
                                            val amount = resources.getString(R.string.amount_symbol)
                                            activitysinglecartpageBinding.offer.text = ("$amount " +
                                                    (getNearBy.shopCoupon!![0]!!.flatAmount) + " OFF")
                                        }
                                    }
                                }
                            } else {
                                activitysinglecartpageBinding.offer.visibility = View.GONE
                            }
                        } else {
                            activitysinglecartpageBinding.offer.visibility = View.GONE
                        }
                        //Set Shop Exclusive
                        if (getNearBy.shopExclusive != null) {
                            if (getNearBy.shopExclusive == 1) {
                                activitysinglecartpageBinding.exclusiveLayout.visibility = View.VISIBLE
                            } else {
                                activitysinglecartpageBinding.exclusiveLayout.visibility = View.GONE
                            }
                        } else {
                            activitysinglecartpageBinding.exclusiveLayout.visibility = View.GONE
                        }

                        //Set Shop Brand
                        if (getNearBy.shopBrand != null) {
                            if (getNearBy.shopBrand == 1) {
                                activitysinglecartpageBinding.brandLayout.visibility = View.VISIBLE
                            } else {
                                // INVISIBLE keeps the brand badge's space in the layout, unlike
                                // the GONE used for the other badges. A null shopBrand leaves the
                                // visibility untouched.
                                activitysinglecartpageBinding.brandLayout.visibility = View.INVISIBLE
                            }
                        }
                        //Set Shop Image
                        if (getNearBy.shopImage != null) {
                            activitysinglecartpageBinding.shopImage.visibility = View.VISIBLE
                            // A failed image load is only logged. The header still renders with
                            // the placeholder/error drawable.
                            try {
                                val shop_img_url = getNearBy.shopImage
                                Glide.with(this)
                                    .load(shop_img_url)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .into(activitysinglecartpageBinding.shopImage)
                            } catch (ex: IllegalStateException) { ex.printStackTrace()
                            } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                            } catch (ex: IOException) { ex.printStackTrace()
                            } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                            } catch (ex: Exception) { ex.printStackTrace() }
                        } else {
                            activitysinglecartpageBinding.shopImage.visibility = View.GONE
                        }

                        // Pre-orders never offer self pickup. Otherwise pickup is offered only
                        // when selfPickupStatus is exactly 1.
                        if(appPreferences!!.getStr("PRE_ORDER") != "0")
                        {
                            activitysinglecartpageBinding.radioButton2.visibility = View.GONE
                        }
                        else {
                            if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                                if (getNearBy.selfPickupStatus != null) {
                                    if ((getNearBy.selfPickupStatus == 0)) {
                                        activitysinglecartpageBinding.radioButton2.visibility = View.GONE
                                    } else if ((getNearBy.selfPickupStatus == 1)) {
                                        activitysinglecartpageBinding.radioButton2.visibility = View.VISIBLE
                                    }
                                } else {
                                    activitysinglecartpageBinding.radioButton2.visibility = View.GONE
                                }
                            }
                        }

                        // Get Shop Details in cart page and services details
                        activitysinglecartpageBinding.searchTitle.text = getNearBy.shopName
                        if (getNearBy.shopName != null && getNearBy.shopName != "") {
                            activitysinglecartpageBinding.serviceName.text = "" + getNearBy.shopName
                        }
                        if (getNearBy.shopDescription != null && getNearBy.shopDescription != "") {
                            activitysinglecartpageBinding.serviceSpecial.visibility = View.VISIBLE
                            activitysinglecartpageBinding.serviceSpecial.text = "" + getNearBy.shopDescription
                        } else {
                            activitysinglecartpageBinding.serviceSpecial.visibility = View.GONE
                        }
                        if (getNearBy.shopLatitude != null && getNearBy.shopLongitude != null) {
                            appPreferences!!.setStr("STORE_LAT", getNearBy.shopLatitude!!.toString())
                            appPreferences!!.setStr("STORE_LONG", getNearBy.shopLongitude!!.toString())
                        }

                        if (getNearBy.shopLocation != null && getNearBy.shopLocation != "") {
                            activitysinglecartpageBinding.cityName.text = "" + getNearBy.shopLocation
                        }
                        if (getNearBy.shopRating != null) {
                            activitysinglecartpageBinding.hotelRating.text = "" + getNearBy.shopRating
                        }

                        if (getNearBy.shopForTwo != null) {
                            // With a for-two price of 0 the row is hidden, but its text is still
                            // filled in.
                            if (getNearBy.shopForTwo == 0.0f) {
                                activitysinglecartpageBinding.minOrderLayout.visibility = View.GONE
                            } else {
                                activitysinglecartpageBinding.minOrderLayout.visibility = View.VISIBLE
                            }
                            val amount = resources.getString(R.string.amount_symbol) + " " + getNearBy.shopForTwo + " for two"
                            activitysinglecartpageBinding.fortwo.text = amount
                        }
                        if (getNearBy.shopPreparationTime != null) {
                            activitysinglecartpageBinding.deliveryTime.text = "" + getNearBy.shopPreparationTime + " mins"
                        }
                        if (getNearBy.shopDistance != null && getNearBy.shopDistance != "") {
                            activitysinglecartpageBinding.distance.text = "" + getNearBy.shopDistance
                        }
                        // Hidden first so the timing line shows only when the status is 0 or 1 and
                        // a non-empty message exists. Status 0 is coloured red and status 1 in the
                        // primary colour.
                        activitysinglecartpageBinding.serviceTiming.visibility = View.GONE
                        if (getNearBy.shopStatus != null) {
                            // The last reported shop status is kept on the activity for use
                            // outside this observer.
                            shopStatus = getNearBy.shopStatus
                            if (getNearBy.shopStatus == 0) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitysinglecartpageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitysinglecartpageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            } else if (getNearBy.shopStatus == 1) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitysinglecartpageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitysinglecartpageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                            }
                        }

                        activitysinglecartpageBinding.noCartLayout.visibility = View.GONE
                        // The loading screen is hidden again only after a successful camera move
                        // below, or in the empty-cart branches. Any other path leaves it visible.
                        findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.VISIBLE

                        activitysinglecartpageBinding.cartList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        val cartProductsAdapter = CartProductsAdapter(this, orderProductsArrayList)
                        activitysinglecartpageBinding.cartList.adapter = cartProductsAdapter
                        activitysinglecartpageBinding.cartList.setNestedScrollingEnabled(false)
                        // Button text: logged out gives "Login". For Delivery_Type "0" with no
                        // chosen address (id 0) it asks for an address; otherwise it is "Proceed".
                        // A null or empty Delivery_Type leaves the text unchanged.
                        if (appPreferences!!.getBool("New_AppLogin")) {
                            if (appPreferences!!.getStr("Delivery_Type") != null) {
                                if (appPreferences!!.getStr("Delivery_Type") != "") {
                                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                        if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0) {
                                            if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0) {
                                                activitysinglecartpageBinding.buttonContinue.text = "Select Address to Continue"
                                            }
                                        } else {
                                            activitysinglecartpageBinding.buttonContinue.text = "Proceed"
                                        }
                                    } else {
                                        activitysinglecartpageBinding.buttonContinue.text = "Proceed"
                                    }
                                }
                            }
                        } else {
                            activitysinglecartpageBinding.buttonContinue.text = "Login"
                        }
                        //Set map
                        if (appPreferences!!.getBool("New_AppLogin")) {
                            if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                // For delivery ("0") the user's address is shown only once an
                                // address id is selected. USER_ADDRESS2 is preferred, falling back
                                // to USER_ADDRESS1.
                                if (appPreferences!!.getInt("SELECT_ADDRESS_ID") != 0) {
                                    activitysinglecartpageBinding.addressLayout1.visibility = View.VISIBLE
                                    if (appPreferences!!.getStr("USER_ADDRESS2") != null && appPreferences!!.getStr("USER_ADDRESS2") != "") {
                                        activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                        activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("USER_ADDRESS2")
                                    } else {
                                        activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                        activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("USER_ADDRESS1")
                                    }
                                    if (appPreferences!!.getStr("USER_LAT") != null && appPreferences!!.getStr("USER_LAT") != "") {
                                        if (appPreferences!!.getStr("USER_LONG") != null && appPreferences!!.getStr("USER_LONG") != "") {
                                            activitysinglecartpageBinding.mapLayout.visibility = View.VISIBLE
                                            userLat = appPreferences!!.getStr("USER_LAT").toString()
                                            userLong = appPreferences!!.getStr("USER_LONG").toString()
                                            // The stored coordinates must parse as doubles. This
                                            // parse sits outside the try below, so a non-numeric
                                            // value throws from the observer.
                                            val utarget = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                            userMarker = MarkerOptions()
                                            userMarker!!.position(utarget)
                                            userMarker!!.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_location_pin", 120, 120)))
                                            userMarker!!.title("Delivery Location")
                                            // The previous marker is removed before adding the new
                                            // one, so at most one location pin is on the map. With
                                            // no map yet, no marker is added.
                                            if (::mMap.isInitialized) {
                                                if (UserMarker != null) {
                                                    UserMarker!!.remove()
                                                    UserMarker = mMap!!.addMarker(userMarker!!)
                                                } else {
                                                    UserMarker = mMap!!.addMarker(userMarker!!)
                                                }
                                            }
                                            try {
                                                val builder = LatLngBounds.Builder()
                                                val target = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                                userMarker = MarkerOptions()
                                                userMarker!!.position(target)
                                                userMarker!!.title("Delivery Location")
                                                // Zoom 20 is close to street level. The builder and
                                                // second MarkerOptions here are not used by the
                                                // camera move.
                                                val cameraPosition = CameraPosition.Builder().target(target).zoom(20.0f).build()
                                                // If mMap is still null this throws inside the try.
                                                // The exception is only logged and the loading
                                                // screen stays visible.
                                                mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                                                findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                                            } catch (e: Exception) { e.printStackTrace() }
                                        } else {
                                            activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                        }
                                    } else {
                                        activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                    }
                                } else {
                                    activitysinglecartpageBinding.addressLayout1.visibility = View.GONE
                                }
                            } else if (appPreferences!!.getStr("Delivery_Type") == "1") {

                                // For pickup ("1") the map shows the shop's stored location rather
                                // than the user's. It reuses userLat/userLong and the same
                                // single-marker field.
                                activitysinglecartpageBinding.addressLayout1.visibility = View.VISIBLE
                                if (appPreferences!!.getStr("STORE_ADDRESS2") != null && appPreferences!!.getStr("STORE_ADDRESS2") != "") {
                                    activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("STORE_ADDRESS2")
                                } else {
                                    activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("STORE_ADDRESS2")
                                }

                                if (appPreferences!!.getStr("STORE_LAT") != null && appPreferences!!.getStr("STORE_LAT") != "") {
                                    if (appPreferences!!.getStr("STORE_LONG") != null && appPreferences!!.getStr("STORE_LONG") != "") {
                                        activitysinglecartpageBinding.mapLayout.visibility = View.VISIBLE
                                        userLat = appPreferences!!.getStr("STORE_LAT").toString()
                                        userLong = appPreferences!!.getStr("STORE_LONG").toString()

                                        val utarget = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                        userMarker = MarkerOptions()
                                        userMarker!!.position(utarget)
                                        userMarker!!.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_location_pin", 120, 120)))
                                        userMarker!!.title("Shop Location")

                                        if (::mMap.isInitialized) {
                                            if (UserMarker != null) {
                                                UserMarker!!.remove()
                                                UserMarker = mMap!!.addMarker(userMarker!!)
                                            } else {
                                                UserMarker = mMap!!.addMarker(userMarker!!)
                                            }
                                        }

                                        try {
                                            val builder = LatLngBounds.Builder()
                                            val target = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                            userMarker = MarkerOptions()
                                            userMarker!!.position(target)
                                            userMarker!!.title("Shop Location")
                                            val cameraPosition = CameraPosition.Builder().target(target).zoom(20.0f).build()
                                            mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                                            findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                                        } catch (e: Exception) { e.printStackTrace() }
                                    } else {
                                        activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                    }
                                } else {
                                    activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                }
                            } else {
                                // Any other delivery type shows the shop's address line without a
                                // map.
                                activitysinglecartpageBinding.addressLayout1.visibility = View.VISIBLE
                                activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("STORE_ADDRESS2")

                            }
                        } else {
                            activitysinglecartpageBinding.addressLayout1.visibility = View.GONE
                        }
                        ////Set Map end

                        subTotalAmount = 0.0f
                        sub_total_amount_without_tax = 0.0f
                        // The totals were zeroed just above; each item adds quantity × (unit price
                        // + summed add-ons + summed beverages).
                        for (i in orderProductsArrayList.indices) {
                            // A fresh Facebook params Bundle is built per item. The Firebase
                            // bundle below is shared, so each item overwrites the previous item's
                            // keys.
                            val params = Bundle()
                            params.putString("Food_items", orderProductsArrayList[i].recipeName)
                            params.putString("Restaurant_name", activitysinglecartpageBinding.searchTitle.text.toString())
                            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderProductsArrayList[i].recipeId)
                            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, orderProductsArrayList[i].restaurantId)
                            params.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, orderProductsArrayList[i].noQuantity)
                            params.putString("fb_mobile_params_value", orderProductsArrayList[i].recipePrice!!.toString())

                            //Facebook Analytics Service Name and Ids
                            params.putString("fb_service_id", appPreferences!!.getInt("SERVICE_ID").toString())
                            params.putString("fb_service_name", appPreferences!!.getStr("SERVICE_NAME"))
                            params.putString("fb_currency", "SAR")
                            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

                            // The logged value is quantity × base recipe price only. Add-ons and
                            // beverages are not included, so it can be lower than the subtotal
                            // contribution.
                            logger!!.logEvent("click_go_to_cart", (orderProductsArrayList[i].noQuantity!!.toInt() * orderProductsArrayList[i].recipePrice!!).toDouble(), params)
                            //Firebase Analytics
                            bundle!!.putString("Food_items", orderProductsArrayList[i].recipeName.toString())
                            bundle!!.putString("Restaurant_name", activitysinglecartpageBinding.searchTitle.text.toString()) // Shop Name here
                            mFirebaseAnalytics!!.logEvent("click_go_to_cart", bundle)

                            // Items with an empty quantity or a zero price are still logged to
                            // analytics but add nothing to either subtotal.
                            if (!(orderProductsArrayList[i].noQuantity=="") && !(orderProductsArrayList[i].recipePrice==0f))
                            {
                                // Add-on and beverage amounts are comma-separated per-unit prices,
                                // and the with-VAT and without-VAT strings are parsed separately.
                                // Each piece must parse as a float, so "1.5,2" sums to 3.5. Any
                                // unparseable piece makes the catch skip the whole item, since the
                                // additions happen only after all parsing succeeds.
                                if (!(orderProductsArrayList[i].addonAmount=="")) {
                                    val addonValue = orderProductsArrayList[i].addonAmount.toString()
                                    val addonValue_without_vat = orderProductsArrayList[i].addonAmountWithoutVAT.toString()
                                    try {
                                        val valueAddonList = addonValue.split(",") // define separator
                                        var totalAddonAmount = 0f
                                        // This loop's i shadows the item index only inside the
                                        // loop. After it, i again refers to the current cart item.
                                        for (i in valueAddonList.indices) {
                                            val aFloat = (valueAddonList[i]).toFloat()
                                            totalAddonAmount += aFloat
                                        }
                                        //Split Addon price without tax
                                        val valueAddonListwithout = addonValue_without_vat.split(",") // define separator
                                        var totalAddonAmountWithoutVat = 0f
                                        for (i in valueAddonListwithout.indices) {
                                            val aFloat = (valueAddonListwithout[i]).toFloat()
                                            totalAddonAmountWithoutVat += aFloat
                                        }
                                        if (!(orderProductsArrayList[i].beveragesAmount=="")) {
                                            val beveragesValue = orderProductsArrayList[i].beveragesAmount.toString()
                                            val beveragesValue_without_vat = orderProductsArrayList[i].beveragesAmountWithoutVAT.toString()

                                            try {
                                                val valueBeveragesList = beveragesValue.split(",") // define separator
                                                var totalBeveragesAmount = 0f
                                                for (i in valueBeveragesList.indices) {
                                                    val aFloat = (valueBeveragesList[i]).toFloat()
                                                    totalBeveragesAmount += aFloat
                                                }

                                                val valuetotalBeveragesListWithoutVAT = beveragesValue_without_vat.split(",")
                                                var totalBeveragesAmountWithoutVAT = 0f
                                                for (i in valuetotalBeveragesListWithoutVAT.indices) {
                                                    val aFloat = (valuetotalBeveragesListWithoutVAT[i]).toFloat()
                                                    totalBeveragesAmountWithoutVAT += aFloat
                                                }
                                                // Example: quantity "2", price 10, add-ons "1.5,2"
                                                // (3.5) and beverages "4" add 2 × (10 + 3.5 + 4) =
                                                // 35. The without-tax line applies the same formula
                                                // to the without-VAT prices.
                                                subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!! + (totalAddonAmount) + (totalBeveragesAmount))
                                                sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!! + (totalAddonAmountWithoutVat) + (totalBeveragesAmountWithoutVAT))
                                            } catch (ex: IllegalStateException) {ex.printStackTrace()
                                            } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                                            } catch (ex: IOException) { ex.printStackTrace()
                                            } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                                            } catch (ex: Exception) { ex.printStackTrace() }
                                        } else {
                                            // Add-ons present but no beverages: quantity × (price
                                            // + add-ons).
                                            subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!! + totalAddonAmount)
                                            sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!! + totalAddonAmountWithoutVat)
                                        }


                                    } catch (ex: IllegalStateException) { ex.printStackTrace()
                                    } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                                    } catch (ex: IOException) { ex.printStackTrace()
                                    } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                                    } catch (ex: Exception) { ex.printStackTrace() }

                                } else if (!(orderProductsArrayList[i].beveragesAmount=="")) {
                                    val beveragesValue = orderProductsArrayList[i].beveragesAmount.toString()
                                    val beveragesValue_without_vat = orderProductsArrayList[i].beveragesAmountWithoutVAT.toString()
                                    try {
                                        val valueBeveragesList = beveragesValue.split(",") // define separator
                                        var totalBeveragesAmount = 0f
                                        for (i in valueBeveragesList.indices) {
                                            val aFloat = (valueBeveragesList[i]).toFloat()
                                            totalBeveragesAmount += aFloat
                                        }
                                        val valuetotalBeveragesListWithoutVAT = beveragesValue_without_vat.split(",")
                                        var totalBeveragesAmountWithoutVAT = 0f
                                        for (i in valuetotalBeveragesListWithoutVAT.indices) {
                                            val aFloat = (valuetotalBeveragesListWithoutVAT[i]).toFloat()
                                            totalBeveragesAmountWithoutVAT += aFloat
                                        }
                                        subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!! + totalBeveragesAmount)
                                        sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!! + totalBeveragesAmountWithoutVAT)
                                    } catch (ex: IllegalStateException) { ex.printStackTrace()
                                    } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                                    } catch (ex: IOException) { ex.printStackTrace()
                                    } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                                    } catch (ex: Exception) { ex.printStackTrace() }

                                } else {
                                    // No add-ons or beverages: quantity × base price. A
                                    // non-integer quantity throws here outside any try.
                                    subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!!)
                                    sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!!)
                                }
                            }

                        }

                        // Rounds to two decimals, e.g. 12.345 → round(1234.5) = 1235 → 12.35. Both
                        // totals are rounded before being passed on.
                        subTotalAmount = (Math.round(subTotalAmount * 100) / 100.0).toFloat()
                        sub_total_amount_without_tax = (Math.round(sub_total_amount_without_tax * 100) / 100.0).toFloat()

                        getDeliveryCharges(subTotalAmount, orderProductsArrayList,sub_total_amount_without_tax)
                        getInstructionsDetails()
                    }
                } else {
                    // A null response gets the same empty-cart view as an empty list. TIP_CHARGES
                    // is only reset in the empty-list branch.
                    countlist()
                    activitysinglecartpageBinding.cartLoading.visibility = View.GONE
                    activitysinglecartpageBinding.addToCartItemLayout.visibility = View.GONE
                    activitysinglecartpageBinding.noCartLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.GONE
                    activitysinglecartpageBinding.bottomContainer.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                }
            })
        } else {
            countlist()
            if (appPreferences != null) {
                // Any tip left from an earlier cart is cleared when the cart is found empty.
                appPreferences!!.setFloat("TIP_CHARGES", 0f)
            }
            activitysinglecartpageBinding.cartLoading.visibility = View.GONE
            activitysinglecartpageBinding.addToCartItemLayout.visibility = View.GONE
            activitysinglecartpageBinding.noCartLayout.visibility = View.VISIBLE
            activitysinglecartpageBinding.container.visibility = View.GONE
            activitysinglecartpageBinding.bottomContainer.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
        }
    }

    /**
     * Looks up a drawable by resource name and scales it to width × height without filtering. If
     * no drawable has that name, the decode yields null and the trailing !! throws.
     */
    fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName))
        return (if (imageBitmap != null) {
            Bitmap.createScaledBitmap(imageBitmap, width, height, false)
        } else imageBitmap)!!

    }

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
                            deliveryChargeInput.total = subTotalAmount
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

    // Builds the order details from the cart items and requests a payment hash for them.
    private fun checkOrderDetails() {
        val mOrderProducts: MutableList<Products> = ArrayList()
        val mOrderCombos: MutableList<Combos> = ArrayList()

        var mAddonSelectedList: ArrayList<SelectedAddons>
        var mBeveragesSelectedlist: ArrayList<SelectedBeverges>




        var beverage_total : Float = 0.0f
        var addon_total : Float = 0.0f

        mOrderProducts.clear()
        mOrderCombos.clear()
        val cartList = OrderProductAddonsDatabase(this@CartListActivity).allCartList()
        if (cartList.isNotEmpty()) {
            val cartListSize = cartList.size
            for (i in 0 until cartListSize) {

                // Combo lines send only the recipe id and quantity. Lines whose isCombo value is
                // neither "1" nor "0" are skipped entirely.
                if (cartList[i].isCombo == "1"){
                    mOrderCombos.add(Combos(cartList[i].recipeId!!.toInt(),cartList[i].noQuantity!!.toInt()))
                }else if (cartList[i].isCombo == "0") {
                    // Non-combo lines with an empty quantity or a zero recipe price are dropped
                    // from the request without any message.
                    if (cartList[i].noQuantity != "" && cartList[i].recipePrice != 0F) {
                        if (cartList[i].addonId == "") {
                            if (cartList[i].beveragesId == "") {
                                mAddonSelectedList = ArrayList()
                                mAddonSelectedList.clear()
                                mBeveragesSelectedlist = ArrayList()
                                mBeveragesSelectedlist.clear()
                                mOrderProducts.add(Products(
                                    cartList[i].recipeId!!.toInt(),
                                    cartList[i].priceId!!.toInt(),
                                    mAddonSelectedList,
                                    mBeveragesSelectedlist,
                                    cartList[i].noQuantity!!.toInt()
                                ))
                            } else {
                                try {
                                    val bevId = cartList[i].beveragesId!!
                                    val bevNames = cartList[i].beveragesName!!
                                    val bevAmount = cartList[i].beveragesAmount.toString()
                                    var bNames: Array<String>? = null
                                    var bAmount: Array<String>? = null
                                    // Beverage ids, names and amounts are comma-separated strings
                                    // read in parallel by position. The loop runs over the
                                    // amounts, so each id and name must line up with its amount.
                                    val bevArray: Array<String> = bevId.split(",").toTypedArray()
                                    bNames = bevNames.split(",").toTypedArray()
                                    bAmount = bevAmount.split(",").toTypedArray()
                                    if (bevArray.isNotEmpty()) {
                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        for (a in bAmount.indices) {
                                            if (bevArray[a] != null) {
                                                // beverage_total is declared outside the cart loop,
                                                // so it adds up across every cart line rather than
                                                // per product. Each amount is multiplied by that
                                                // line's quantity.
                                                beverage_total += cartList[i].noQuantity!!.toInt() * bAmount[a].toFloat()
                                                // The total is rounded to two decimals after every
                                                // addition. For example, quantity 2 with amounts
                                                // "10.5,3.25" gives 21.0, then 21.0 + 6.5 = 27.5.
                                                beverage_total = Math.round(100 * beverage_total) / 100.0f
                                                mBeveragesSelectedlist.add(SelectedBeverges(bevArray[a].toInt(),bNames[a].toString(),bAmount[a].toFloat()))
                                            }
                                        }
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            try {
                                // When a line has addons, the beverage string decides whether its
                                // beverages are parsed too. Without beverages, the product is sent
                                // with an empty beverage list.
                                if (cartList[i].beveragesId != "") {
                                    val addonIds = cartList[i].addonId!!
                                    val addonValues = cartList[i].addonAmount.toString()
                                    val addonIdArray: Array<String> = addonIds.split(",").toTypedArray()
                                    val addonValueArray: Array<String> =
                                        addonValues.split(",").toTypedArray()
                                    if (addonIdArray.isNotEmpty()) {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        for (a in addonValueArray.indices) {
                                            if (addonIdArray[a] != null) {
                                                // addon_total runs across all cart lines in the same
                                                // way as beverage_total, and is also rounded to two
                                                // decimals after each step.
                                                addon_total += cartList[i].noQuantity!!.toInt() * addonValueArray[a].toFloat()
                                                addon_total = Math.round(100 * addon_total) / 100.0f
                                                // Each addon sends only its id. Its price reaches
                                                // the server only through addon_total.
                                                mAddonSelectedList.add(SelectedAddons(addonIdArray[a].toInt()))
                                            }
                                        }
                                    } else {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                    }


                                    val bevId = cartList[i].beveragesId!!
                                    val bevNames = cartList[i].beveragesName!!
                                    val bevAmount = cartList[i].beveragesAmount.toString()
                                    var bNames: Array<String>? = null
                                    var bAmount: Array<String>? = null
                                    val bevArray: Array<String> = bevId.split(",").toTypedArray()
                                    bNames = bevNames.split(",").toTypedArray()
                                    bAmount = bevAmount.split(",").toTypedArray()
                                    if (bevArray.isNotEmpty()) {
                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        for (a in bAmount.indices) {
                                            if (bevArray[a] != null) {
                                                beverage_total += cartList[i].noQuantity!!.toInt() * bAmount[a].toFloat()
                                                beverage_total = Math.round(100 * beverage_total) / 100.0f
                                                mBeveragesSelectedlist.add(SelectedBeverges(bevArray[a].toInt(),bNames[a].toString(),bAmount[a].toFloat()))
                                            }
                                        }
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))
                                    }
                                } else {
                                    val addonIds = cartList[i].addonId!!
                                    val addonValues = cartList[i].addonAmount.toString()
                                    val addonIdArray: Array<String> = addonIds.split(",").toTypedArray()
                                    val addonValueArray: Array<String> =
                                        addonValues.split(",").toTypedArray()
                                    if (addonIdArray.isNotEmpty()) {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        for (a in addonValueArray.indices) {
                                            if (addonIdArray[a] != null) {


                                                addon_total += cartList[i].noQuantity!!.toInt() * addonValueArray[a].toFloat()
                                                addon_total = Math.round(100 * addon_total) / 100.0f
                                                mAddonSelectedList.add(SelectedAddons(addonIdArray[a].toInt()))

                                            }
                                        }

                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))
                                    } else {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))

                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }



    // Every preference read with !! below must already be stored. A missing value throws here,
    // before any request is made.
    val mOrderCheckDetails = OrderCheckDetails()
        mOrderCheckDetails.latitude = appPreferences.getStr("HOME_USER_LAT")!!
        mOrderCheckDetails.longitude = appPreferences.getStr("HOME_USER_LONG")!!
        mOrderCheckDetails.user_id = appPreferences.getInt("USERID")!!
        mOrderCheckDetails.shop_id = appPreferences.getInt("STORE_ID")!!
        mOrderCheckDetails.address_id = appPreferences.getInt("SELECT_ADDRESS_ID")!!
        mOrderCheckDetails.combos = mOrderCombos
        mOrderCheckDetails.products = mOrderProducts
        mOrderCheckDetails.addon_total = addon_total
        mOrderCheckDetails.beverage_total = beverage_total
        // product_total is the pre-tax subtotal held by the activity, not a sum computed in this
        // method.
        mOrderCheckDetails.product_total = sub_total_amount_without_tax
        mOrderCheckDetails.coupon_id = appPreferences.getInt("SELECT_COUPON_ID")!!
        mOrderCheckDetails.coupon_discount = appPreferences.getFloat("Coupon_Applied")!!
        mOrderCheckDetails.delivery_charge = deliveryCharges
        mOrderCheckDetails.packing_charge = packingCharges
        mOrderCheckDetails.tax_amount = taxPercentageAmount
        mOrderCheckDetails.tip_amount = tipCharges
        mOrderCheckDetails.peak_charge = peakCharges
        mOrderCheckDetails.surge_charge = surgeCharges

        // Delivery_Type must hold an integer string, or toInt throws.
        mOrderCheckDetails.delivery_type = appPreferences.getStr("Delivery_Type")!!.toInt()

        // An empty SELECT_OFFERS value is sent as offer 0.
        if (appPreferences.getStr("SELECT_OFFERS").toString() != null){
            if (appPreferences.getStr("SELECT_OFFERS").toString() != ""){
                mOrderCheckDetails.select_offer = appPreferences.getStr("SELECT_OFFERS")!!.toInt()
            }else{
                mOrderCheckDetails.select_offer = 0
            }
        }else{
            mOrderCheckDetails.select_offer = 0
        }


        // Wallet_Status is parsed to an int before it is checked, so it must hold an integer
        // string. A status other than "1" or "0" leaves wallet_amount and order_total at the
        // defaults of OrderCheckDetails.
        mOrderCheckDetails.wallet_status = appPreferences.getStr("Wallet_Status")!!.toInt()
        if (appPreferences.getStr("Wallet_Status").toString() != null) {
            if (appPreferences.getStr("Wallet_Status").toString() != "") {
                if (appPreferences.getStr("Wallet_Status").toString() == "1") {
                    if (appPreferences.getFloat("Wallet_Pay").toString() !=null){
                        if (appPreferences.getFloat("Wallet_Pay").toString() !=""){
                            mOrderCheckDetails.wallet_amount = appPreferences.getFloat("Wallet_Pay")!!
                            // With the wallet in use, overallTotalAmount holds what is left to
                            // pay. The wallet part is added back so that order_total is the full
                            // order value. For example, 150.0 left plus 50.0 from the wallet sends
                            // 200.0.
                            mOrderCheckDetails.order_total = Math.round(100 * (overallTotalAmount+appPreferences.getFloat("Wallet_Pay")!!)) / 100.0f
                        }else{
                            mOrderCheckDetails.wallet_amount = 0.0f
                            // Without a wallet payment, overallTotalAmount itself is rounded to
                            // two decimals and sent as order_total. The rounded value is also what
                            // later decides between payment and WalletOrder.
                            overallTotalAmount = Math.round(100 * overallTotalAmount) / 100.0f
                            mOrderCheckDetails.order_total = overallTotalAmount
                        }
                    }else{
                        mOrderCheckDetails.wallet_amount = 0.0f
                        overallTotalAmount = Math.round(100 * overallTotalAmount) / 100.0f
                        mOrderCheckDetails.order_total = overallTotalAmount
                    }

                }else if (appPreferences.getStr("Wallet_Status").toString() == "0") {
                    mOrderCheckDetails.wallet_amount = 0.0f
                    overallTotalAmount = Math.round(100 * overallTotalAmount) / 100.0f
                    mOrderCheckDetails.order_total = overallTotalAmount
                }
            }
        }

        val mAPIService = ApiUtils.apiService(this)
        // The stored user token goes in as the authorization value. A refreshed token may come
        // back in the response headers.
        val call = mAPIService.generateHash(appPreferences.getStr("USERTOKEN").toString(), mOrderCheckDetails)
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {

                if (response.isSuccessful) {
                    // A non-empty authorization header replaces the stored token, so later calls
                    // use the newest one.
                    var mUserToken = response.headers()["authorization"]
                    if (mUserToken != null) {
                        if (mUserToken != "") {
                            appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                        }
                    }
                    // A missing body or hash_id throws here, before HashID is saved.
                    val hashId = response.body()!!.hash_id!!.toInt()
                    // HashID is saved for the steps that follow the payment screen.
                    appPreferences!!.setInt("HashID", response.body()!!.hash_id!!)
                    // A remaining total of zero means the wallet covers the whole order, so the
                    // order is placed through WalletOrder instead of opening the payment screen.
                    if (overallTotalAmount != 0.0f){
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        // PaymentSelection receives each charge separately, plus the remaining
                        // total, as Float extras under these keys.
                        startActivity(Intent(this@CartListActivity, PaymentSelection::class.java)
                            .putExtra("delivery_charges", deliveryCharges)
                            .putExtra("packing_charges", packingCharges)
                            .putExtra("tip_charges", tipCharges)
                            .putExtra("peak_charge", peakCharges)
                            .putExtra("surge_charge", surgeCharges)
                            .putExtra("recipe_total_amount", sub_total_amount_without_tax)
                            .putExtra("tax_amount", taxPercentageAmount)
                            .putExtra("overall_total_amount", overallTotalAmount))
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }else if (overallTotalAmount == 0.0f){
                        WalletOrder()
                    }

                } else {
                    // Every error branch makes buttonContinue1 visible again so the user can retry
                    // the request.
                    if (response.code() == 400) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        try {
                            // The error body is read once with string(). A body that is not JSON,
                            // or has no "message" key, ends in the catch and shows the generic
                            // server error text.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }
                    } else if (response.code() == 401) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        ApiUtils.sessionDialog(this@CartListActivity)
                    } else if (response.code() == 403) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        // On 403 and 404, a token sent in the authorization header is stored even
                        // though the request failed.
                        val mUserToken = response.headers()["authorization"]
                        if (mUserToken != null) {
                            if (mUserToken != "") {
                                appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                            }
                        }
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }

                    } else if (response.code() == 404) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        val mUserToken = response.headers()["authorization"]
                        if (mUserToken != null) {
                            if (mUserToken != "") {
                                appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                            }
                        }
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }
                    } else if (response.code() == 500) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }

                    } else if (response.code() == 901) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        ApiUtils.sessionDialog(this@CartListActivity)
                    } else {
                        // Any other status code also stores a returned token and shows the server
                        // message if one can be read.
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        val mUserToken = response.headers()["authorization"]
                        if (mUserToken != null) {
                            if (mUserToken != "") {
                                appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                            }
                        }
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }
                    }
                }
            }

            // A network failure or an unreadable response reaches this point. The button is shown
            // again and a generic message is displayed; nothing stored is changed.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                showCustomToast(
                    Toast(this@CartListActivity),
                    "Some Technical issue occurred,Please try again later",
                    this@CartListActivity
                )
            }

        })
    }
    private fun loadAddressDetails() {
        try {
            val getUserAddressViewModel =
                ViewModelProviders.of(this).get(GetUserAddressViewModel::class.java)
            getUserAddressViewModel.init()
            getUserAddressViewModel.getUserAddress(this, appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
            // The observer is attached after getUserAddress has been called, so every emission,
            // including one already held by the LiveData, builds and shows a new dialog; calling
            // loadAddressDetails again adds another observer and can stack dialogs.
            getUserAddressViewModel.getUserAddressLiveData()!!.observe(this, Observer { getUserAddressDetails ->
                if (getUserAddressDetails != null) {
                    val userAddressArrayList =
                        getUserAddressDetails.userAddressArrayList
                    val dialog = BottomSheetDialog(this@CartListActivity)
                    // requestFeature must run before setContentView, or the framework throws an
                    // AndroidRuntimeException.
                    dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.getWindow()!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                    dialog.getWindow()!!
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_address_selection1)
                    // setLayout is applied after setContentView so the content fills the screen
                    // width instead of wrapping it.
                    dialog.getWindow()!!
                        .setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                    // The sheet cannot be dismissed by back press or an outside tap, so the close,
                    // add and select buttons are the only ways out.
                    dialog.setCancelable(false)
                    val close =
                        dialog.findViewById<ImageView>(R.id.close)!!
                    close.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    val recyclerview =
                        dialog.findViewById<RecyclerView>(R.id.address_recyclerview)
                    val select_button =
                        dialog.findViewById<AppCompatTextView>(R.id.select_button)
                    // An empty list leaves the RecyclerView without a layout manager or adapter,
                    // so the sheet shows only the close, add and select buttons; select still
                    // calls loadShopList.
                    if (!userAddressArrayList!!.isEmpty()) {
                        recyclerview!!.layoutManager = LinearLayoutManager(
                            this@CartListActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                        recyclerview.adapter = UserAddressAdapter(
                            this@CartListActivity,
                            userAddressArrayList
                        )
                        recyclerview.isNestedScrollingEnabled = false
                        ApiUtils.loadAnimation(recyclerview)
                    }
                    val add_address_button =
                        dialog.findViewById<View>(R.id.add_address_button) as AppCompatTextView
                    add_address_button.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        startActivity(
                            Intent(
                                this@CartListActivity,
                                AddUserAddress::class.java
                            )
                                .putExtra("edit_mode", "no")
                                .putExtra("address_id", "")
                                .putExtra("activity", "CartActivity")
                        )
                        // The add-address screen is opened from "CartActivity" and this activity
                        // is finished, so returning from it does not come back to this instance.
                        finish()
                        // Passing 0, 0 switches off the transition animation for the finish.
                        overridePendingTransition(0, 0)
                    }
                    select_button!!.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        val bundle = Bundle()
                        bundle.putString(
                            "fb_mobile_date",
                            ApiUtils.getCurrentDateStamp()
                        )
                        bundle.putString(
                            "fb_mobile_time",
                            ApiUtils.getCurrentTimeStamp()
                        )
                        // logger is force-unwrapped here, so it must be assigned before this
                        // button can be tapped, or the tap throws a NullPointerException.
                        logger!!.logEvent("Click_address_confirmation_ok", bundle)
                        // mFirebaseAnalytics must likewise be non-null when this runs.
                        mFirebaseAnalytics!!.logEvent("Click_address_confirmation_ok", null)
                        loadShopList()
                    }
                    // show() can throw BadTokenException when the activity window is already gone,
                    // for example after finishing while the request was in flight; this is caught
                    // so that a late response does not crash.
                    try {
                        dialog.show()
                    } catch (bt: WindowManager.BadTokenException) {
                        bt.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val dialog = Dialog(this@CartListActivity)
                    dialog.getWindow()!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.getWindow()!!.attributes.windowAnimations =
                        R.style.DialogAnimation
                    dialog.getWindow()!!
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.dialog_ques_screen)
                    dialog.setCancelable(false)
                    dialog.getWindow()!!
                        .setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                    val no_btn = dialog.findViewById<View>(R.id.no_btn) as AppCompatTextView
                    val yes_btn = dialog.findViewById<View>(R.id.yes_btn) as AppCompatTextView
                    val message =
                        dialog.findViewById<View>(R.id.question1) as AppCompatTextView
                    message.setText("Delivery Address not found in your account. Do you need to add the new delivery address?")
                    yes_btn.setText("Yes")
                    no_btn.setText("No")
                    no_btn.setOnClickListener {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    yes_btn.setOnClickListener {
                        startActivity(
                            Intent(
                                this,
                                AddUserAddress::class.java
                            )
                                .putExtra("edit_mode", "no")
                                .putExtra("address_id", "")
                                .putExtra("activity", "CartActivity")
                        )
                        finish()
                        overridePendingTransition(0, 0)
                        // The dialog is dismissed after finish() here, the reverse of the order in
                        // the sheet's add-address button, so it is still showing when the activity
                        // begins finishing.
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    try {
                        dialog.show()
                    } catch (bt: WindowManager.BadTokenException) {
                        bt.printStackTrace()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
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

    private fun hideKeyboard() {
        // Hide the soft keyboard only when a view has focus
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun getInstructionsDetails() {
        val mAPIService = ApiUtils.apiService(this)
        mAPIService.getInstructionsList(appPreferences!!.getStr("USERTOKEN").toString())
            .enqueue(object : Callback<InstructionsDetails?> {
                override fun onResponse(
                    call: Call<InstructionsDetails?>,
                    response: Response<InstructionsDetails?>
                ) {
                    val headers = response.headers()
                    val authToken = headers["authorization"]
                    // The server may return a refreshed token in the "authorization" header; it is
                    // stored before the success check so that even a failed response updates
                    // USERTOKEN for later calls.
                    if (authToken != null && authToken != "") {
                        appPreferences!!.setStr("USERTOKEN", authToken.toString())
                    }
                    if (response.isSuccessful) {
                        // Only a successful response reaches this line; a successful response with
                        // an empty body throws here and the instruction layout keeps its previous
                        // visibility.
                        val getInstructionsDetails = response.body()!!
                        activitysinglecartpageBinding.instructionLayout!!.visibility = View.VISIBLE
                        val instructionlist: List<Instructions>? =
                            getInstructionsDetails.instructionlist
                        // The cast fails when instructionlist is null, throwing outside the inner
                        // try, so the layout set VISIBLE just above stays visible with no adapter;
                        // only a non-null, empty list reaches the GONE branch below.
                        val shopItemdetaillist = instructionlist as ArrayList<Instructions>
                        if (!shopItemdetaillist.isEmpty()) {
                            activitysinglecartpageBinding.instructionRecyclerview!!.setLayoutManager(
                                LinearLayoutManager(this@CartListActivity, RecyclerView.VERTICAL, false)
                            )
                            try {
                                val instructionAdapter = InstructionAdapter(
                                    this@CartListActivity,
                                    shopItemdetaillist
                                )
                                val animationAdapter = AlphaInAnimationAdapter(instructionAdapter)
                                // Each row fades in over 1000 ms with an overshoot interpolator.
                                animationAdapter.setDuration(1000)
                                animationAdapter.setInterpolator(OvershootInterpolator())
                                // With firstOnly false, rows animate every time they are bound,
                                // including when scrolled back into view, not only on first
                                // appearance.
                                animationAdapter.setFirstOnly(false)
                                activitysinglecartpageBinding.instructionRecyclerview!!.setAdapter(
                                    animationAdapter
                                )
                                // Nested scrolling is turned off so the list scrolls with its
                                // parent instead of on its own.
                                activitysinglecartpageBinding.instructionRecyclerview!!.setNestedScrollingEnabled(
                                    false
                                )
                                ApiUtils.loadAnimation(activitysinglecartpageBinding.instructionRecyclerview!!)
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                e.printStackTrace()
                            } catch (e: NegativeArraySizeException) {
                                e.printStackTrace()
                            } catch (e: ArrayStoreException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // An empty list hides the whole instruction section instead of showing
                            // an empty list.
                            activitysinglecartpageBinding.instructionLayout!!.visibility = View.GONE
                        }
                    } else {
                        activitysinglecartpageBinding.instructionLayout!!.visibility = View.GONE
                    }
                }

                override fun onFailure(
                    call: Call<InstructionsDetails?>,
                    t: Throwable
                ) {
                    // Network or parsing failures hide the section quietly; no error is shown to
                    // the user.
                    activitysinglecartpageBinding.instructionLayout!!.visibility = View.GONE
                }
            })
    }
    /**
     * Restores the tip selection, splits the cart into products and combos, and requests charges
     * for this shop, location and delivery type. The bill is filled in asynchronously in the
     * callback, not when this method returns.
     */
    private fun getDeliveryCharges(sub_total_amount:Float,orderItemArrayList: ArrayList<OrderProducts>,
                                   sub_total_amount_without_tax:Float) {
        // Hides the cart spinner right away. The separate loading_screen view stays up until the
        // network callback hides it.
        activitysinglecartpageBinding.cartLoading.visibility = View.GONE
        // Highlight the tip button that matches the saved tip amount
        if (appPreferences!!.getFloat("TIP_CHARGES") != 0f) {
            // The tip is only taken from preferences when it is non-zero. When the saved tip is 0,
            // tipCharges keeps whatever value it already had.
            tipCharges = appPreferences!!.getFloat("TIP_CHARGES")!!
            val selectedTip = appPreferences!!.getFloat("TIP_CHARGES")
            // Preset amounts are stored as strings and parsed here. A missing preset fails on !!,
            // and non-numeric text throws NumberFormatException. The match uses exact float
            // equality, so 10.0 matches "10" but not "10.01".
            if (selectedTip == appPreferences!!.getStr(
                    "Amount1"
                )!!.toFloat()
            ) {
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            } else if (selectedTip == appPreferences!!.getStr(
                    "Amount2"
                )!!.toFloat()
            ) {
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            } else if (selectedTip == appPreferences!!.getStr(
                    "Amount3"
                )!!.toFloat()
            ) {
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            } else {
                // A tip that matches no preset is treated as a custom amount. The entry field is
                // revealed and prefilled with the saved value so it can be edited.
                activitysinglecartpageBinding.otherAmountLayout.visibility = View.VISIBLE
                activitysinglecartpageBinding.amount.setText(appPreferences!!.getFloat("TIP_CHARGES").toString())
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
            }
        } else if (appPreferences!!.getFloat("TIP_CHARGES") == 0f) {
            activitysinglecartpageBinding.otherPay.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            activitysinglecartpageBinding.ten.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
            activitysinglecartpageBinding.twenty.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
            activitysinglecartpageBinding.thirty.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
        }

        val array_cart_items = ArrayList<CartProducts>()
        val array_cart_combo = ArrayList<CartProducts>()

        // Split the cart into plain products and combos
        for (j in 0 until orderItemArrayList!!.size) {
            // Only an isCombo value of exactly "1" counts as a combo. Any other value, including
            // null, sends the line to the product list. The server receives the two groups as
            // separate lists.
            if (orderItemArrayList!!.get(j).isCombo.equals("1")) {
                array_cart_combo.add(
                    CartProducts(
                        orderItemArrayList!!.get(j).recipeId,
                        orderItemArrayList!!.get(j)!!.noQuantity
                    )
                )
            } else {
                array_cart_items.add(
                    CartProducts(
                        orderItemArrayList!!.get(j).recipeId,
                        orderItemArrayList!!.get(j)!!.noQuantity
                    )
                )
            }
        }

        val deliveryChargeInput = DeliveryChargeInput()
        deliveryChargeInput.deliveryType = appPreferences!!.getStr("Delivery_Type")
        deliveryChargeInput.shopId = appPreferences!!.getInt("STORE_ID")!!
        deliveryChargeInput.userLatitude = appPreferences!!.getStr("USER_LAT")!!.toString()
        deliveryChargeInput.userLongitude = appPreferences!!.getStr("USER_LONG")!!.toString()
        // The server is sent the parameter total, not the pre-tax field used later for the
        // displayed bill.
        deliveryChargeInput.total = sub_total_amount.toFloat()
        deliveryChargeInput.products = array_cart_items
        deliveryChargeInput.combo = array_cart_combo
        // PRE_ORDER is passed through as stored. The same "0" value later decides whether peak and
        // surge charges apply.
        deliveryChargeInput.preOrder = appPreferences!!.getStr("PRE_ORDER")!!

        val apiInterface: APIService = ApiUtils.apiService(this@CartListActivity)
        // The saved token is sent with every request. A replacement token from the response header
        // overwrites it, so later calls use the newer one.
        val call = apiInterface.getDeliveryPackingCharges(
            appPreferences!!.getStr("USERTOKEN").toString(),
            deliveryChargeInput)
        call!!.enqueue(object : Callback<DeliveryCharges?> {
            override fun onResponse(
                call: Call<DeliveryCharges?>,
                response: Response<DeliveryCharges?>
            ) {
                // The refreshed token is saved before the status is checked. Error responses such
                // as 403 therefore still rotate the stored token. An empty header value is ignored
                // so a valid token is never replaced with a blank one.
                val user_token = response.headers()["authorization"]
                if (user_token != null) {
                    if (user_token != "") {
                        appPreferences!!.setStr(
                            "USERTOKEN",
                            user_token.toString()
                        )
                    }
                }
                if (response.isSuccessful) {
                    val loader = findViewById<View>(R.id.loading_screen) as LinearLayout
                    loader.visibility = View.GONE
                    activitysinglecartpageBinding.contentLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.VISIBLE
                    val charges = response.body()
                    // A stored "Wallet Only" value of 0 hides the wallet section whatever balance
                    // the server reports. Any other value lets the balance decide.
                    val wallet_pay_only: Int = appPreferences!!.getInt("Wallet Only")!!
                    if (wallet_pay_only != 0) {
                        // A missing, zero or negative balance is stored as "0.0", so later screens
                        // always read a parseable number from USERWALLET.
                        if (charges!!.wallet == null || (charges!!.wallet == 0f)) {
                            appPreferences!!.setStr("USERWALLET","0.0")
                            activitysinglecartpageBinding.walletSection.visibility =
                                View.GONE

                        } else {
                            if ((charges.wallet.toString()).toFloat() > 0) {
                                appPreferences!!.setStr("USERWALLET", charges.wallet!!.toString())
                                activitysinglecartpageBinding.walletSection.visibility =
                                    View.VISIBLE
                                val currencyData: String = resources.getString(R.string.amount_symbol)
                                activitysinglecartpageBinding.walletContent.setText(
                                    currencyData + " " + appPreferences!!.getStr("USERWALLET"))
                            }
                            else {
                                appPreferences!!.setStr("USERWALLET","0.0")
                                activitysinglecartpageBinding.walletSection.visibility =
                                    View.GONE

                            }
                        }
                    }
                    else {
                        activitysinglecartpageBinding.walletSection.visibility = View.GONE
                    }

                    // A null or zero charge is saved as "0" rather than left stale. The values
                    // read back below therefore come from this response and not an earlier one.
                    if (charges!!.deliveryCharge == null || (charges!!.deliveryCharge == 0f)) {
                        appPreferences!!.setStr("Delivery_Charges", "0")
                    } else {
                        appPreferences!!.setStr(
                            "Delivery_Charges",
                            charges!!.deliveryCharge!!.toString()
                        )
                    }
                    if (charges!!.packagingCharge == null || (charges!!.packagingCharge == 0f)) {
                        appPreferences!!.setStr("Packing_Charges", "0")
                    } else {
                        appPreferences!!.setStr(
                            "Packing_Charges",
                            charges!!.packagingCharge!!.toString()
                        )
                    }

                    if(charges!!.tax == null || (charges!!.tax == 0f)) {
                        taxPercentage = "0"
                    }
                    else {
                        taxPercentage = charges!!.tax!!.toString()
                    }

                    // A delivery charge applies only to Delivery_Type "0". For any other type it
                    // is forced to 0 even if the server returned one.
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        if (appPreferences!!.getStr("Delivery_Charges") != "") {
                            deliveryCharges =
                                appPreferences!!.getStr("Delivery_Charges")!!.toFloat()
                        }
                    } else {
                        deliveryCharges = 0f
                    }
                    // An empty stored string leaves packingCharges at its previous value instead
                    // of failing inside toFloat().
                    if (appPreferences!!.getStr("Packing_Charges") != "") {
                        packingCharges =
                            appPreferences!!.getStr("Packing_Charges")!!.toFloat()
                    }
                        activitysinglecartpageBinding.subTotal.text = sub_total_amount_without_tax.toString()
                    activitysinglecartpageBinding.wallet.text =
                        appPreferences!!.getFloat("Wallet_Pay").toString()
                    // The applied-wallet row is shown only when the status is "1" and a non-zero
                    // amount is in use. Null, empty or unknown statuses leave the row's visibility
                    // unchanged.
                    if(appPreferences!!.getStr("Wallet_Status")!=null) {
                        if(appPreferences!!.getStr("Wallet_Status")!="") {
                            if (appPreferences!!.getStr("Wallet_Status") == "1") {
                                if (appPreferences!!.getFloat("Wallet_Pay")!! == 0f) {
                                    activitysinglecartpageBinding.walletLayout1.visibility =
                                        View.GONE
                                } else {
                                    activitysinglecartpageBinding.walletLayout1.visibility =
                                        View.VISIBLE
                                }
                            }
                            else if (appPreferences!!.getStr("Wallet_Status") == "0") {
                                activitysinglecartpageBinding.walletLayout1.visibility =
                                    View.GONE
                            }
                        }
                    }
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        if (deliveryCharges == 0f) {
                            activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE

                        } else {
                            activitysinglecartpageBinding.deliveryLayout.visibility =
                                View.VISIBLE
                            activitysinglecartpageBinding.delivery.text =
                                deliveryCharges.toString()
                        }
                    } else {
                        activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE
                    }
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        // Peak and surge charges apply only to immediate orders ("0") of
                        // Delivery_Type "0". Pre-orders and other types always get 0. When the
                        // server omits the field, the previous value is kept.
                        if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                            if (response.body()!!.peakCharge != null) {
                                if (response.body()!!.peakCharge == 0f) {
                                    peakCharges = 0f
                                } else {
                                    // The description label is updated only for a non-zero charge.
                                    // When the charge is zero the layout is hidden further down,
                                    // so stale text is never visible.
                                    activitysinglecartpageBinding.peakChargeDescp.text =
                                        response.body()!!.peakCommend.toString()
                                    peakCharges = response.body()!!.peakCharge!!
                                }
                            }
                        } else if (appPreferences!!.getStr("PRE_ORDER") != "0") {
                            peakCharges = 0f
                        }
                    } else {
                        peakCharges = 0f
                    }
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                            if (response.body()!!.surgeCharge != null) {
                                if (response.body()!!.surgeCharge == 0f) {
                                    surgeCharges = 0f
                                } else {
                                    activitysinglecartpageBinding.surgeChargeDescp.text =
                                        response.body()!!.surgeCommend.toString()
                                    surgeCharges = response.body()!!.surgeCharge!!
                                }
                            }
                        } else if (appPreferences!!.getStr("PRE_ORDER") != "0") {
                            surgeCharges = 0f
                        }
                    } else {
                        surgeCharges = 0f
                    }

                    // Each charge row is hidden when its amount is exactly 0, so only charges that
                    // apply are listed.
                    if (packingCharges == 0f) {
                        activitysinglecartpageBinding.pakingLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.pakingLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.paking.text = packingCharges.toString()
                    }
                    if (peakCharges == 0f) {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.peakCharge.text = peakCharges.toString()
                    }
                    if (surgeCharges == 0f) {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.surgeCharge.text = surgeCharges.toString()
                    }

                    // The tip section is never shown for Delivery_Type "1". For other types, the
                    // "add tip" prompt appears only while no tip is set.
                    if (appPreferences!!.getStr("Delivery_Type") != "1") {
                        if (tipCharges == 0f) {
                            activitysinglecartpageBinding.addTiips.visibility = View.VISIBLE
                            activitysinglecartpageBinding.tip.text = tipCharges.toString()
                            activitysinglecartpageBinding.tipsAmtLayout.visibility = View.GONE
                            activitysinglecartpageBinding.tipsLayout.visibility = View.VISIBLE
                        } else {
                            activitysinglecartpageBinding.addTiips.visibility = View.GONE
                            activitysinglecartpageBinding.tipsAmtLayout.visibility = View.VISIBLE
                            activitysinglecartpageBinding.tip.text = tipCharges.toString()
                            activitysinglecartpageBinding.tipsLayout.visibility = View.VISIBLE
                        }
                    }

                    activitysinglecartpageBinding.taxPerText.text = "inc VAT ( "+ taxPercentage +"% )"

                    // Tax is computed from the stored field, not from the method argument
                    taxPercentageAmount = ((this@CartListActivity.sub_total_amount_without_tax / 100) * (taxPercentage).toFloat())
                    // The tax is rounded to a whole amount with Math.rint, which rounds halves to
                    // the even neighbour. So 22.5 becomes 22.0 and 23.5 becomes 24.0. A result of
                    // 0 hides the tax row.
                    taxPercentageAmount = (Math.rint(taxPercentageAmount.toDouble()).toInt()).toFloat()
                    if(taxPercentageAmount!=0f) {
                        activitysinglecartpageBinding.taxLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.tax.text = taxPercentageAmount.toString()
                    }
                    else {
                        activitysinglecartpageBinding.taxLayout.visibility = View.GONE
                    }

                    // Logged-out users see only the login prompt and the plain total. Address,
                    // coupon and proceed handling all require New_AppLogin.
                    if (appPreferences!!.getBool("New_AppLogin")) {
                        if (appPreferences!!.getStr("Delivery_Type") != null) {
                            if (appPreferences!!.getStr("Delivery_Type") != "") {
                                if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                    // An address id of 0 means none is chosen. Delivery orders
                                    // then cannot proceed until one is selected.
                                    if (appPreferences!!.getInt("SELECT_ADDRESS_ID") != 0) {
                                        activitysinglecartpageBinding.buttonContinue.text =
                                            "Proceed"
                                    } else if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0) {
                                        activitysinglecartpageBinding.buttonContinue.text =
                                            "Select Address to Continue"
                                    }
                                } else {
                                    activitysinglecartpageBinding.buttonContinue.text =
                                        "Proceed"
                                }
                            }
                        }
                        activitysinglecartpageBinding.couponLayout.visibility = View.VISIBLE
                        // When a coupon is applied, the total is worked out with the charges just
                        // computed: by checkCouponDetails for a coupon (SELECT_OFFERS "0"), by
                        // checkGiftCouponDetails for a scratch card ("1"). The total is not
                        // recalculated in this branch itself.
                        if (appPreferences!!.getFloat("Coupon_Applied") != 0f) {
                            if (appPreferences!!.getStr("SELECT_OFFERS") != null) {
                                if (appPreferences!!.getStr("SELECT_OFFERS") != "") {
                                    if (appPreferences!!.getStr("SELECT_OFFERS") == "0") {
                                        // Surge charges are not among the values passed here.
                                        checkCouponDetails(
                                            sub_total_amount, deliveryCharges, packingCharges,
                                            peakCharges, tipCharges, taxPercentageAmount
                                        )

                                    } else if (appPreferences!!.getStr("SELECT_OFFERS") == "1") {
                                        checkGiftCouponDetails(
                                            sub_total_amount, deliveryCharges, packingCharges,
                                            peakCharges, tipCharges, taxPercentageAmount
                                        )
                                    }
                                }
                            }
                        } else {
                            activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
                            activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
                            activitysinglecartpageBinding.couponText.text = ""
                            activitysinglecartpageBinding.couponText1.visibility = View.GONE
                            activitysinglecartpageBinding.offerText.visibility = View.GONE
                            activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                            // Total = pre-tax subtotal + delivery + packing + peak + surge + tip +
                            // rounded tax − wallet amount used. For example, 450 + 30 + 10 + 0 + 0
                            // + 20 + 22 − 50 = 482.
                            overallTotalAmount =
                                ((sub_total_amount_without_tax) + deliveryCharges + packingCharges + peakCharges + surgeCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                                    "Wallet_Pay"
                                ).toString().toFloat()
                            // This rounds to two decimals, for example 123.456 → 12345.6 → 12346 →
                            // 123.46. It happens before the value is shown in both total labels.
                            overallTotalAmount =
                                ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                            activitysinglecartpageBinding.total.text =
                                resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                        }
                    } else {
                        activitysinglecartpageBinding.buttonContinue.text = "Login to Continue"
                        activitysinglecartpageBinding.couponText.text = ""
                        activitysinglecartpageBinding.couponText1.visibility = View.GONE
                        activitysinglecartpageBinding.offerText.visibility = View.GONE
                        activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                        activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                        overallTotalAmount =
                            ((sub_total_amount_without_tax) + deliveryCharges + packingCharges + peakCharges + surgeCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                                "Wallet_Pay"
                            ).toString().toFloat()
                        overallTotalAmount =
                            ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                        activitysinglecartpageBinding.total.text =
                            resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                        activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                    }
                }
                else if (response.code() == 403) {
                    val loader = findViewById<View>(R.id.loading_screen) as LinearLayout
                    loader.visibility = View.GONE
                    activitysinglecartpageBinding.contentLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.VISIBLE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    // This path shows the parameter subtotal, while the total below uses the
                    // pre-tax field. The two figures can differ by the tax amount.
                    activitysinglecartpageBinding.subTotal.text = sub_total_amount.toString()
                    if (peakCharges == 0f) {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.peakCharge.text = peakCharges.toString()
                    }
                    activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE
                    activitysinglecartpageBinding.pakingLayout.visibility = View.GONE
                    activitysinglecartpageBinding.tipsLayout.visibility = View.GONE
                    activitysinglecartpageBinding.taxLayout.visibility = View.GONE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    overallTotalAmount =
                        ((sub_total_amount_without_tax) + deliveryCharges + peakCharges + surgeCharges + packingCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                            "Wallet_Pay"
                        ).toString().toFloat()
                    overallTotalAmount =
                        ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                    activitysinglecartpageBinding.total.text =
                        resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                    activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                }
                else {
                    // Any other error status reaches here. The loader is dismissed and the bill is
                    // still rendered from the current field values, so the screen is never left on
                    // the spinner.
                    val loader = findViewById<View>(R.id.loading_screen) as LinearLayout
                    loader.visibility = View.GONE
                    if (response.code() == 403) {
                        showCustomToast(
                            Toast(this@CartListActivity),
                            "Shop Service not available in selected location",
                            this@CartListActivity
                        )
                    }
                    activitysinglecartpageBinding.contentLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.VISIBLE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    activitysinglecartpageBinding.subTotal.text = sub_total_amount.toString()
                    if (peakCharges == 0f) {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.peakCharge.text = peakCharges.toString()
                    }
                    if (surgeCharges == 0f) {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.surgeCharge.text = surgeCharges.toString()
                    }

                    activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE
                    activitysinglecartpageBinding.pakingLayout.visibility = View.GONE
                    activitysinglecartpageBinding.tipsLayout.visibility = View.GONE
                    activitysinglecartpageBinding.taxLayout.visibility = View.GONE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    overallTotalAmount =
                        ((sub_total_amount_without_tax) + deliveryCharges + peakCharges + surgeCharges + packingCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                            "Wallet_Pay"
                        ).toString().toFloat()
                    overallTotalAmount =
                        ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                    activitysinglecartpageBinding.total.text =
                        resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                    activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                }
            }

            override fun onFailure(
                call: Call<DeliveryCharges?>,
                t: Throwable
            ) {
            }
        })
    }

    // Looks up the user's scratch cards and recalculates the cart total and coupon views
    // for the currently selected coupon.
    private fun checkGiftCouponDetails(
        sub_total: Float,
        delivery_charge: Float,
        packing_charge: Float,
        peak_charge: Float,
        tip_amt: Float,
        taxPercentage_amount: Float
    ) {
        // The request is asynchronous and the callback updates views directly. The totals on
        // screen change only after the response or failure arrives.
        val mAPIService: APIService = ApiUtils.apiService(this)
        mAPIService.getUserScratch(
            appPreferences!!.getStr("USERTOKEN").toString()
        )
            .enqueue(object : Callback<GetStratchCardDetails> {
                override fun onResponse(
                    call: Call<GetStratchCardDetails>,
                    response: Response<GetStratchCardDetails>
                ) {
                    // The server may return a new token in the authorization header. It is saved
                    // before the success check, so it is kept even when the response is an error.
                    val refresh_token: String? = response.headers().get("authorization")
                    if (refresh_token != null && refresh_token != "") {
                        appPreferences!!.setStr(
                            "USERTOKEN",
                            refresh_token.toString()
                        );
                    }
                    if (response.isSuccessful) {
                        // The body and its getPickCategory list are force-unwrapped. A successful
                        // response without them throws here instead of reaching the reset
                        // branches.
                        val scratch = response.body()!!
                        val scratches: List<GetStratchCard> = scratch.getPickCategory!!
                        if (!scratches.isEmpty()) {
                            // The loop variable shadows the list name. Only the entry whose
                            // scratch_cards_id equals the selected coupon id changes anything. If
                            // no entry matches, the views and total are left as they were.
                            for (scratches in scratches) {
                                // A stored coupon id of 0 means no coupon is selected, and in that
                                // case every card is skipped.
                                if (appPreferences!!.getInt("SELECT_COUPON_ID") != null && appPreferences!!.getInt(
                                        "SELECT_COUPON_ID"
                                    ) != 0
                                ) {
                                    if (scratches.scratch_cards_id == appPreferences!!.getInt(
                                            "SELECT_COUPON_ID"
                                        )
                                    ) {
                                        // Only the exact string "0" counts as a card with no
                                        // percentage. Such a card falls through to the reset
                                        // branch, which hides the coupon views and shows the total
                                        // without any discount.
                                        if (scratches.percentage != "0") {
                                            // The coupon applies only when sub_total is at least
                                            // min_amount. Otherwise the branch below clears the
                                            // selection and tells the user the minimum.
                                            if (sub_total >= scratches.min_amount!!) {
                                                // Percentage coupon: the discount is sub_total / 100
                                                // * percentage. For example, a sub_total of 450 at
                                                // percentage "10" gives 45.0. The discount is based
                                                // on the sub_total argument, while the payable total
                                                // below is built from sub_total_amount_without_tax.
                                                var total: Float = sub_total / 100.0f
                                                total =
                                                    total * scratches.percentage!!.toFloat()
                                                // A discount at or under max_amount is rounded to a
                                                // whole amount before it is stored, so 44.6 becomes
                                                // 45.0. Above the cap, max_amount itself is stored
                                                // as it comes, without rounding.
                                                if (total <= scratches.max_amount!!) {
                                                    // The applied amount, coupon id, code and offer flag
                                                    // are all written together, so later reads of these
                                                    // keys describe the same coupon.
                                                    appPreferences!!.setFloat(
                                                        "Coupon_Applied",
                                                        Math.round(total).toFloat()
                                                    )
                                                    appPreferences!!.setInt(
                                                        "SELECT_COUPON_ID",
                                                        scratches.scratch_cards_id!!
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_COUPON",
                                                        scratches.code.toString()
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_OFFERS",
                                                        "1"
                                                    )
                                                } else {
                                                    // This path covers a discount above max_amount, and
                                                    // the cap is used as the discount.
                                                    if (total > scratches.max_amount!!) {
                                                        appPreferences!!.setFloat(
                                                            "Coupon_Applied",
                                                            scratches.max_amount!!
                                                        )
                                                        appPreferences!!.setInt(
                                                            "SELECT_COUPON_ID",
                                                            scratches.scratch_cards_id!!
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_COUPON",
                                                            scratches.code.toString()
                                                        )
                                                        appPreferences!!.setStr(
                                                            "SELECT_OFFERS",
                                                            "1"
                                                        )
                                                    }
                                                }
                                                // The coupon row is shown with a minus sign and the
                                                // stored discount. The title reads the code back
                                                // from preferences, so it reflects the values just
                                                // written.
                                                activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.couponCostSymbol.text =
                                                    "- " + getString(
                                                        R.string.amount_symbol
                                                    )
                                                activitysinglecartpageBinding.couponCost.text =
                                                    "" + appPreferences!!.getFloat(
                                                        "Coupon_Applied"
                                                    ).toString()
                                                activitysinglecartpageBinding.couponTextTitle.text =
                                                    "Coupon Fee : (" + appPreferences!!.getStr(
                                                        "SELECT_COUPON"
                                                    ).toString() + ")"
                                                // Payable total is every charge plus tax, minus the
                                                // stored coupon discount and the stored wallet
                                                // amount. Both are read back from preferences, so
                                                // they must be written before this line runs.
                                                overallTotalAmount =
                                                    (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                        "Coupon_Applied"
                                                    )!! - appPreferences!!.getFloat("Wallet_Pay")!!
                                                // Rounds to two decimals. For example, 123.456 * 100
                                                // = 12345.6, which rounds to 12346, and / 100.0
                                                // gives 123.46.
                                                overallTotalAmount =
                                                    (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                                // This check must run before offerText is made
                                                // visible below. It makes the confetti play only
                                                // when the coupon is first shown, not on every
                                                // recalculation.
                                                if (activitysinglecartpageBinding.offerText.visibility == View.GONE) activitysinglecartpageBinding.viewKonfetti.start(
                                                    Presets.festive()
                                                )
                                                activitysinglecartpageBinding.total.text =
                                                    "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                                                activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                                                activitysinglecartpageBinding.couponText.text =
                                                    "" + appPreferences!!.getStr(
                                                        "SELECT_COUPON"
                                                    ).toString()
                                                activitysinglecartpageBinding.couponText1.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.offerText.visibility =
                                                    View.VISIBLE
                                                activitysinglecartpageBinding.offerText.text =
                                                    "You have saved" + " " + resources.getString(R.string.amount_symbol) + " " + appPreferences!!.getFloat(
                                                        "Coupon_Applied"
                                                    ).toString() + " on this order"
                                                // The close icon marks the coupon as removable. The
                                                // small_add icon is restored wherever the coupon is
                                                // cleared.
                                                activitysinglecartpageBinding.contentImage.setImageResource(
                                                    R.drawable.ic_close
                                                )
                                                // A coupon that would bring the total to zero or
                                                // below is dropped. The selection is cleared and the
                                                // total is recomputed with only the wallet amount
                                                // taken off.
                                                if (overallTotalAmount <= 0) {
                                                    Toast(this@CartListActivity).showCustomToast(
                                                        "Offer invalid for the order",
                                                        this@CartListActivity
                                                    );
                                                    activitysinglecartpageBinding.contentImage.setImageResource(
                                                        R.drawable.small_add
                                                    )
                                                    // Clearing writes 0 and empty strings to the same
                                                    // four keys used when applying, so no stale discount
                                                    // is subtracted later.
                                                    appPreferences!!.setFloat(
                                                        "Coupon_Applied",
                                                        0f
                                                    )
                                                    appPreferences!!.setInt(
                                                        "SELECT_COUPON_ID",
                                                        0
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_COUPON",
                                                        ""
                                                    )
                                                    appPreferences!!.setStr(
                                                        "SELECT_OFFERS",
                                                        ""
                                                    )
                                                    activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                        View.GONE
                                                    activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                        View.GONE
                                                    activitysinglecartpageBinding.couponText.text =
                                                        ""
                                                    activitysinglecartpageBinding.couponText1.visibility =
                                                        View.GONE
                                                    activitysinglecartpageBinding.offerText.visibility =
                                                        View.GONE
                                                    overallTotalAmount =
                                                        (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                            "Wallet_Pay"
                                                        )!!
                                                    overallTotalAmount =
                                                        (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                                }
                                            } else {
                                                // The minimum amount is shown to the user as the
                                                // reason the coupon was not applied.
                                                Toast(this@CartListActivity).showCustomToast(
                                                    "Coupon Not Available to cart,The minimum amount should be above " + resources.getString(
                                                        R.string.amount_symbol
                                                    ) + " " + scratches.min_amount!!,
                                                    this@CartListActivity
                                                );
                                                activitysinglecartpageBinding.contentImage.setImageResource(
                                                    R.drawable.small_add
                                                )
                                                // The selection is cleared so the payable total
                                                // below subtracts only the wallet amount.
                                                appPreferences!!.setFloat(
                                                    "Coupon_Applied",
                                                    0f
                                                )
                                                appPreferences!!.setInt(
                                                    "SELECT_COUPON_ID",
                                                    0
                                                )
                                                appPreferences!!.setStr(
                                                    "SELECT_COUPON",
                                                    ""
                                                )
                                                appPreferences!!.setStr(
                                                    "SELECT_OFFERS",
                                                    ""
                                                )
                                                activitysinglecartpageBinding.couponText.text =
                                                    ""
                                                activitysinglecartpageBinding.couponText1.visibility =
                                                    View.GONE
                                                activitysinglecartpageBinding.offerText.visibility =
                                                    View.GONE
                                                activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                    View.GONE
                                                activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                    View.GONE
                                                overallTotalAmount =
                                                    (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                        "Wallet_Pay"
                                                    )!!
                                                overallTotalAmount =
                                                    (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                            }
                                            // Shared by both outcomes of the minimum-amount check.
                                            // It shows whichever total was computed last, with or
                                            // without the coupon.
                                            activitysinglecartpageBinding.total.text =
                                                "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                                        } else {

                                            // Reset path for a matching card with percentage "0".
                                            // The coupon views are hidden and the total is shown
                                            // without any discount.
                                            activitysinglecartpageBinding.couponPriceLayout.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.couponText.text = ""
                                            activitysinglecartpageBinding.couponText1.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.offerText.visibility =
                                                View.GONE
                                            activitysinglecartpageBinding.contentImage.setImageResource(
                                                R.drawable.small_add
                                            )
                                            overallTotalAmount =
                                                (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                                    "Wallet_Pay"
                                                )!!
                                            overallTotalAmount =
                                                (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                                            activitysinglecartpageBinding.total.text =
                                                "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                                        }
                                    }
                                }
                            }
                        } else {

                            // No scratch cards returned: nothing can be applied, so the coupon
                            // views are hidden and the total excludes the coupon. The stored
                            // coupon keys are not cleared here.
                            activitysinglecartpageBinding.couponPriceLayout.visibility =
                                View.GONE
                            activitysinglecartpageBinding.changeRedeemPoint.visibility =
                                View.GONE
                            activitysinglecartpageBinding.couponText.text = ""
                            activitysinglecartpageBinding.couponText1.visibility =
                                View.GONE
                            activitysinglecartpageBinding.offerText.visibility =
                                View.GONE
                            activitysinglecartpageBinding.contentImage.setImageResource(
                                R.drawable.small_add
                            )
                            overallTotalAmount =
                                (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                    "Wallet_Pay"
                                )!!
                            overallTotalAmount =
                                (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                            activitysinglecartpageBinding.total.text =
                                "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                        }
                    } else {

                        // Unsuccessful response: the same reset as an empty list, with the coupon
                        // omitted from the total but the stored selection left in place.
                        activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
                        activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
                        activitysinglecartpageBinding.couponText.text = ""
                        activitysinglecartpageBinding.couponText1.visibility = View.GONE
                        activitysinglecartpageBinding.offerText.visibility = View.GONE
                        activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                        overallTotalAmount =
                            (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                                "Wallet_Pay"
                            )!!
                        overallTotalAmount =
                            (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                        activitysinglecartpageBinding.total.text =
                            "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                        activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                    }
                }

                // Network or parsing failure: the cart still shows a payable total, computed with
                // the wallet amount only.
                override fun onFailure(call: Call<GetStratchCardDetails>, t: Throwable) {

                    activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
                    activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
                    activitysinglecartpageBinding.couponText.text = ""
                    activitysinglecartpageBinding.couponText1.visibility = View.GONE
                    activitysinglecartpageBinding.offerText.visibility = View.GONE
                    activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    overallTotalAmount =
                        (sub_total_amount_without_tax + delivery_charge + packing_charge + tip_amt + peak_charge + surgeCharges + taxPercentage_amount) - appPreferences!!.getFloat(
                            "Wallet_Pay"
                        )!!
                    overallTotalAmount =
                        (Math.round(overallTotalAmount * 100) / 100.0).toFloat()
                    activitysinglecartpageBinding.total.text =
                        "" + resources.getString(R.string.amount_symbol) + " " + overallTotalAmount.toString()
                    activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                }
            })
    }



    /**
     * Asks the server to validate the coupon saved under SELECT_COUPON for the current store.
     */
    private fun checkCouponDetails(
        sub_total_amount: Float,
        deliveryCharges: Float,
        packingCharges: Float,
        peakCharges: Float,
        tipCharges: Float,
        taxPercentageAmount: Float
    ) {

        // None of the amount parameters are used in the request. The check depends only on the
        // store, the selected coupon and the user token in preferences.
        val viewModel = ViewModelProviders.of(this).get(GetCouponCodeCheckViewModel::class.java)
        viewModel.init()
        // STORE_ID and SELECT_COUPON are unwrapped with !!, so a missing store id or coupon
        // selection throws before the request is made.
        viewModel.getCouponCodeCheck(
            this, appPreferences!!.getInt("STORE_ID")!!,
            appPreferences!!.getStr("SELECT_COUPON")!!.toString(),
            appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
        )

        // Only a non-null result reaches CouponDetailsLambda, which applies the coupon to the totals.
        viewModel.getCouponCodeCheckLiveData()!!.observe(
            this,
            Observer { users ->
                if (users != null) {
                        CouponDetailsLambda(sub_total_amount, this, deliveryCharges, packingCharges, tipCharges, peakCharges, taxPercentageAmount).invoke(users)
                }
            }
        )
    }



    /**
     * Fetches the payment modes for the user's location and cart total, then mirrors each mode's
     * enabled state into preferences and into wallet section visibility.
     */
    private fun getPaymentModeDetails() {

            val viewModel = ViewModelProviders.of(this).get(GetPaymentModeViewModel::class.java)
            viewModel.init()
            // The current overallTotalAmount is sent as a string, so it must be final before this
            // call. It is formatted with Float.toString, e.g. 250.0 becomes "250.0".
            viewModel.getPaymentMode(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!.getStr("USER_LAT").toString(),
                appPreferences!!.getStr("USER_LONG").toString(),
                overallTotalAmount.toString(), appPreferences!!
            )



            // The observer is attached every time this method runs, and the ViewModel is scoped to
            // the activity. Repeated calls add more observers to the same LiveData.
            viewModel.getPaymentModeLiveData()!!.observe(
                this,
                Observer { users ->
                    if (users != null) {

                        // The list is dereferenced with !!, so a response whose
                        // paymentModeArrayList is null throws here instead of being treated as
                        // empty.
                        if (users.paymentModeArrayList!!.isNotEmpty()) {
                            for (entity in users.paymentModeArrayList!!) {

                                if (entity.id != null && entity.paymentStatus != null) {
                                    // An entry lacking either id or paymentStatus is skipped
                                    // entirely, so none of its preference flags are written.
                                    val id = entity.id
                                    val paymentStatus = entity.paymentStatus
                                    // Id 3 controls the wallet section: status 0 hides it and
                                    // clears the "Wallet Only" flag, status 1 shows it. Any other
                                    // status leaves both untouched.
                                    if (id == 3 && paymentStatus == 0) {
                                        activitysinglecartpageBinding.walletSection.visibility =
                                            View.GONE
                                        appPreferences!!.setInt("Wallet Only", 0)
                                    } else if (entity.id == 3) {
                                        if (entity.paymentStatus == 1) {
                                            activitysinglecartpageBinding.walletSection.visibility =
                                                View.VISIBLE
                                            // Wallet is stored under the id value, so a stored 3
                                            // means enabled and 0 means disabled.
                                            appPreferences!!.setInt("Wallet Only", entity.id!!)
                                            // Only reached for id 3, so the id 4 and 5 checks below never match
                                            if (entity.id == 4 && entity.paymentStatus == 0) {
                                                activitysinglecartpageBinding.walletSection.visibility =
                                                    View.GONE
                                            } else if (entity.id == 4) {
                                                if (entity.paymentStatus == 1) {
                                                    appPreferences!!.setInt(
                                                        "Cash On Delivery + Wallet",
                                                        entity.id!!
                                                    )
                                                }
                                            }

                                            if (entity.id == 5 && entity.paymentStatus == 0) {
                                                activitysinglecartpageBinding.walletSection.visibility =
                                                    View.GONE
                                            } else if (entity.id == 5) {
                                                if (entity.paymentStatus == 1) {
                                                    appPreferences!!.setInt(
                                                        "RazorPay + Wallet",
                                                        entity.id!!
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    if (entity.id == 2 && entity.paymentStatus == 0) {

                                    } else if (entity.id == 2) {
                                        if (entity.paymentStatus == 1) {
                                            // Each enabled mode stores its own id under its own
                                            // key. A disabled status writes nothing, so a value
                                            // from an earlier response stays in preferences.
                                            appPreferences!!.setInt("RazorPay", entity.id!!)
                                        }
                                    }


                                    if (entity.id == 1 && entity.paymentStatus == 0) {

                                    } else if (entity.id == 1) {
                                        if (entity.paymentStatus == 1) {
                                            appPreferences!!.setInt(
                                                "Cash On Delivery",
                                                entity.id!!
                                            )
                                        }
                                    }


                                    if (entity.id == 6 && entity.paymentStatus == 0) {

                                    } else if (entity.id == 6) {
                                        if (entity.paymentStatus == 1) {
                                        }
                                    }


                                    if (entity.id == 7 && entity.paymentStatus == 0) {

                                    } else if (entity.id == 7) {
                                        if (entity.paymentStatus == 1) {
                                        }
                                    }
                                }

                            }
                        }

                    }
                }
            )
        }

    /**
     * Places a wallet-only order for the cart saved under the stored "HashID", shows a processing
     * dialog while the request runs, and on success clears the checkout state and shows the
     * server's message.
     */
    private fun WalletOrder() {

        val loading_screen = findViewById<View>(R.id.loading_screen) as LinearLayout
        loading_screen.visibility = View.VISIBLE


        val mContext: Context = this@CartListActivity
        val appPreferences = AppPreferences(mContext)

        val bundle = Bundle()
        bundle.putString("fb_mobile_payment", "Wallet Only")
        bundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
        bundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
        bundle.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
        bundle.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        // Both logger and mFirebaseAnalytics must be set before this runs, or the !! throws before
        // any request is sent.
        logger!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, bundle)
        mFirebaseAnalytics!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, null)

        val dialog = Dialog(mContext)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val cancel_order_layout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        cancel_order_layout.visibility = View.GONE

        // A failure to show the dialog is only logged, so the order request below is still sent.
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

        val orderProductAddonsDatabase = OrderProductAddonsDatabase(mContext)

        val placeOrder = PlaceOrder()
        // Every stored value read here goes through !!, so a missing USERID, NOTE, COOKINGNOTE,
        // OPT, "Wallet Only" or HashID entry throws before the request is built.
        placeOrder.userId = appPreferences.getInt("USERID")!!
        placeOrder.from = 1
        placeOrder.instructions = appPreferences.getStr("NOTE")!!
        placeOrder.cooking_instructions = appPreferences.getStr("COOKINGNOTE")!!
        val status: String = appPreferences.getStr("OPT")!!
        // OPT must hold an integer string such as "0" or "1"; anything else makes toInt throw
        // NumberFormatException.
        val optInStatus: Int = status.toInt()
        placeOrder.noContactDelivery = optInStatus
        placeOrder.paymentMethod = appPreferences.getInt("Wallet Only")!!
        placeOrder.hashId = appPreferences.getInt("HashID")!!
        // Wallet orders carry no cash delivery charge.
        placeOrder.deliveryCashCharge = 0f
        val apiService = ApiUtils.apiService(mContext)
            .placeOrder(appPreferences.getStr("USERTOKEN").toString(), placeOrder)
        apiService!!.enqueue(object : Callback<PlaceOrderStatus> {

            override fun onResponse(call: Call<PlaceOrderStatus>, response: Response<PlaceOrderStatus>) {

                try {
                    // Only HTTP 200 dismisses the processing dialog; the body's own status field
                    // then decides what happens.
                    if (response.code() == 200) {
                        dialog.dismiss()
                        val placeOrderMessage: PlaceOrderStatus? = response.body()
                        if (placeOrderMessage != null) {

                            if (placeOrderMessage.status == false) {
                                loading_screen.visibility = View.GONE
                                showCustomToast(Toast(mContext), getString(R.string.technical_problem), this@CartListActivity)
                            } else if (placeOrderMessage.status == true) {

                                // The cart is emptied before HashID is reset to 0 below.
                                appPreferences.setStr("CART", "0")
                                orderProductAddonsDatabase.deleteAll()

                                appPreferences.setInt("HashID", 0)
                                // Resetting OPT to "0" keeps the toInt call above valid for the
                                // next order.
                                appPreferences.setStr("OPT", "0")


                                appPreferences.removeKey("DELIVERY_ADDRESS")
                                appPreferences.removeKey("PAYMENT_TYPE")
                                appPreferences.removeKey("PAYMENT_TYPE_ID")
                                appPreferences.removeKey("PAYMENT_AMOUNT")
                                appPreferences.removeKey("SHIPPING_CHARGE")
                                appPreferences.removeKey("BASE_SUBTOTAL")
                                appPreferences.removeKey("DISCOUNT_TOTAL")
                                // NOTE is set to empty rather than removed because the next order
                                // reads it with !!.
                                appPreferences.setStr("NOTE", "")


                                val bundle = Bundle()
                                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, resources.getString(R.string.amount_symbol))
                                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Food Products")
                                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, appPreferences.getFloat("Wallet_Pay").toString())
                                bundle.putString("fb_mobile_order_id", placeOrderMessage.orderId.toString())
                                bundle.putString("fb_mobile_payment", "Wallet Only")
                                bundle.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                                bundle.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                                // USERNAME and USERMOBILE are never cleared, so they still hold
                                // values when the purchase events are built.
                                bundle.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
                                bundle.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
                                val params = Bundle()
                                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Food Products")
                                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, appPreferences.getFloat("Wallet_Pay").toString())
                                params.putString("fb_mobile_payment", "Wallet Only")
                                params.putString("fb_mobile_order_value", appPreferences.getFloat("Wallet_Pay").toString())
                                params.putString("fb_mobile_order_id", placeOrderMessage.orderId.toString())
                                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                                params.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
                                params.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
                                // The wallet share paid is logged as the purchase amount.
                                logger!!.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, appPreferences.getFloat("Wallet_Pay")!!.toDouble(), bundle)
                                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
                                val primeMessageDialog = Dialog(mContext)
                                primeMessageDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                primeMessageDialog.setContentView(R.layout.app_info_dialog)
                                // The message dialog cannot be dismissed by back or an outside
                                // tap; only the OK button closes it.
                                primeMessageDialog.setCancelable(false)
                                primeMessageDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                                val primeMessageShow: TextView = primeMessageDialog.findViewById<View>(R.id.message) as TextView
                                val primeMessageOk: TextView = primeMessageDialog.findViewById<View>(R.id.ok_button) as TextView
                                primeMessageShow.text = placeOrderMessage.message
                                try {
                                    primeMessageDialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // OK opens the orders screen and finishes this one, so back does
                                // not return to the paid cart.
                                primeMessageOk.setOnClickListener {
                                    primeMessageDialog.dismiss()
                                    startActivity(Intent(mContext, OrderStatusDetails::class.java))
                                    finish()
                                }

                            }
                        }
                    } else {
                        loading_screen.visibility = View.GONE
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }

            // A transport failure hides the loading screen and shows a toast; no stored checkout
            // state is changed, so the same order can be placed again.
            override fun onFailure(call: Call<PlaceOrderStatus>, t: Throwable) {
                loading_screen.visibility = View.GONE

                showCustomToast(Toast(mContext), getString(R.string.technical_problem), this@CartListActivity)
            }
        })
    }

    // Rounds half up, except exact .5 values which are truncated
    fun math(dm: Float): Int {
        // Adding 0.5 and truncating rounds to the nearest whole number for non-negative input: 2.3
        // gives 2.8, then 2; 2.7 gives 3.2, then 3.
        val shifted = dm + 0.5f
        val whole = shifted.toInt()
        // The shifted value has no fraction only when dm ends in exactly .5. For example, 2.5
        // gives 3.0, so this branch returns 2.5 truncated to 2.
        return if ((shifted - whole) % 2 == 0f) {
            dm.toInt()
        } else {
            whole
        }
    }

    /**
     * Holds the cart lines in lapAllProducts and inflates one item_cart_product row for each.
     */
    /**
     * This is the adapter for cart rows in lapAllProducts. Each row's number picker drives
     * database deletes and updates, resets the wallet state and logs analytics. appPreferences,
     * orderProductDatabase, mFirebaseAnalytics and bundle must be set before any picker changes,
     * because every use of them goes through !!.
     */
    // Adapter for the cart items; its popups ask how to handle a product that is already in the cart.
    inner class CartProductsAdapter(cont: Context, data: ArrayList<OrderProducts>) : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {

        var bundle: Bundle? = null
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        var appPreferences: AppPreferences? = null
        var orderProductDatabase: OrderProductAddonsDatabase? = null
        private var mLastClickTime: Long = 0
        val mContext: Context = cont
        /**
         * Must be assigned before the adapter is attached, because getItemCount reads it.
         */
        var lapAllProducts: ArrayList<OrderProducts> = data

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product, parent, false)
            return ViewHolder(view)
        }

        /**
         * The listener is replaced on every bind and captures this position, so each callback
         * reads the row that was bound here.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {


            try {

                // These are recreated on every bind, so each scrolled-in row builds a new database
                // helper and preferences object.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                bundle = Bundle()
                orderProductDatabase = OrderProductAddonsDatabase(mContext)
                appPreferences = AppPreferences(mContext)

                var post = position
                // Hides the divider under the last row only: position is zero-based, so the row
                // whose position + 1 equals the list size is last.
                if (lapAllProducts.size != 0) {

                    post += 1;
                    Log.e("position", post.toString() + "")
                    Log.e("size", lapAllProducts.size.toString() + "")
                    if (lapAllProducts.size == post) {
                        viewHolder.view_line.setVisibility(View.GONE)
                    } else {
                        viewHolder.view_line.setVisibility(View.VISIBLE)
                    }
                }

                // isAddons and isBeverages are compared as the strings "1" and "0"; any other
                // value changes no visibility, so a recycled row keeps whatever state its previous
                // item left.
                if (lapAllProducts.get(position).isAddons == "1") {

                    if (lapAllProducts.get(position).addonName != null && lapAllProducts.get(position).addonName != "") {

                        viewHolder.addontitle!!.setVisibility(View.VISIBLE)

                        viewHolder.addonCheck!!.setVisibility(View.VISIBLE)

                        viewHolder.addonCheck1!!.setVisibility(View.VISIBLE)

                        viewHolder.addonCheck!!.setText("" + lapAllProducts.get(position).addonName)


                    } else {

                        viewHolder.addontitle!!.setVisibility(View.GONE)

                        viewHolder.addonCheck!!.setVisibility(View.GONE)

                        viewHolder.addonCheck1!!.setVisibility(View.GONE)

                    }


                } else if (lapAllProducts.get(position).isAddons == "0") {

                    viewHolder.addontitle!!.setVisibility(View.GONE)

                    viewHolder.addonCheck!!.setVisibility(View.GONE)

                    viewHolder.addonCheck1!!.setVisibility(View.GONE)

                }


                // Listeners capture the bind-time position; if the list changes without a rebind,
                // a click acts on whichever item now sits at that index.
                viewHolder.addonCheck1!!.setOnClickListener {

                    getAddonslist(lapAllProducts.get(position), viewHolder.numberPicker!!)
                }

                viewHolder.addonCheck!!.setOnClickListener {
                    getAddonslist(lapAllProducts.get(position), viewHolder.numberPicker!!)
                }

                if (lapAllProducts.get(position).isBeverages == "1") {

                    if (lapAllProducts.get(position).beveragesName != null && lapAllProducts.get(position).beveragesName != "") {

                        viewHolder.beverageCheck!!.setVisibility(View.VISIBLE)

                        viewHolder.beveragetitle!!.setVisibility(View.VISIBLE)

                        // addonCheck1 is shared by the add-on and beverage blocks, so the beverage
                        // block runs second and its visibility decision overrides the add-on one.
                        viewHolder.addonCheck1!!.setVisibility(View.VISIBLE)

                        viewHolder.beverageCheck!!.setText("" + lapAllProducts.get(position).beveragesName)


                    } else {

                        viewHolder.beverageCheck!!.setVisibility(View.GONE)

                        viewHolder.beveragetitle!!.setVisibility(View.GONE)

                        viewHolder.addonCheck1!!.setVisibility(View.GONE)

                    }


                } else if (lapAllProducts.get(position).isBeverages == "0") {

                    viewHolder.beverageCheck!!.setVisibility(View.GONE)

                    viewHolder.beveragetitle!!.setVisibility(View.GONE)

                    viewHolder.addonCheck1!!.setVisibility(View.GONE)

                }

                viewHolder.beverageCheck!!.setOnClickListener {

                    getAddonslist(lapAllProducts.get(position), viewHolder.numberPicker!!)
                }

                // A null or empty image hides the view; a value without an http or https scheme
                // shows the placeholder instead of loading it.
                if (lapAllProducts.get(position).recipeImg != null && lapAllProducts.get(position).recipeImg != "") {

                    viewHolder.cart_img.setVisibility(View.VISIBLE)

                    if (lapAllProducts.get(position).recipeImg!!.contains("http://") || lapAllProducts.get(position).recipeImg!!.contains("https://")) {
                        try {

                            // Glide is bound to the activity rather than mContext, so loads follow
                            // the activity lifecycle.
                            Glide.with(this@CartListActivity)
                                    .load("" + lapAllProducts.get(position).recipeImg)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .into(viewHolder.cart_img)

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
                    } else {
                        viewHolder.cart_img.setImageResource(R.drawable.banner_loading)
                    }

                } else {
                    viewHolder.cart_img.setVisibility(View.GONE)
                }

                if (lapAllProducts.get(position).recipeName != null && lapAllProducts.get(position).recipeName != "") {

                    viewHolder.productName!!.setText("" + lapAllProducts.get(position).recipeName!!.capitalize())
                }

                if (lapAllProducts.get(position).noQuantity != null && lapAllProducts.get(position).noQuantity != "") {

                    viewHolder.noQuantity!!.setText(lapAllProducts.get(position).noQuantity + " X ")
                }

                // A zero or null price leaves the previous text in place, so a recycled row can
                // show a stale amount.
                if (lapAllProducts.get(position).recipePrice != null && lapAllProducts.get(position).recipePrice != 0.0f) {

                    viewHolder.productAmount!!.setText("" + lapAllProducts.get(position).recipePrice)
                }


                // Row total: quantity times the recipe price plus the comma-separated add-on and beverage amounts
                var subTotal = 0.0f
                // Skipped when quantity is empty or the VAT-free price is exactly zero, leaving
                // subTotal at 0. A null quantity passes this check and then fails at the non-null
                // assertion below, which the outer catch absorbs.
                if (lapAllProducts.get(position).noQuantity != "" && lapAllProducts.get(position).recipePriceWithoutVAT != 0.0f) {
                    var addonPrice = 0.0f
                    var beveragePrize = 0.0f
                    if (lapAllProducts.get(position).addonAmountWithoutVAT != "") {

                        val odrAmount = lapAllProducts.get(position).addonAmountWithoutVAT.toString()
                        try {
                            // Each comma-separated piece must parse as a float; one bad piece,
                            // such as a trailing comma giving an empty piece, throws and abandons
                            // the whole row total, leaving it at 0.
                            val newArray = odrAmount.split(",")
                            if (newArray.isNotEmpty()) {
                                for (i in newArray.indices) {
                                    val amounts = newArray[i].toFloat()
                                    addonPrice += amounts
                                }
                            }

                            // The beverage sum is only added inside the add-on branch when both
                            // strings are non-empty; the else branch below covers the add-on-empty
                            // cases.
                            if (lapAllProducts.get(position).beveragesAmountWithoutVAT != "") {

                                val beverageOdrAmount = lapAllProducts.get(position).beveragesAmountWithoutVAT.toString()
                                try {
                                    val newBeverageArray = beverageOdrAmount.split(",")
                                    if (newBeverageArray.isNotEmpty()) {
                                        for (i in newBeverageArray.indices) {
                                            val amounts = newBeverageArray[i].toFloat()
                                            beveragePrize += amounts

                                        }
                                    }

                                    // noQuantity must be an integer string; "1.5" throws
                                    // NumberFormatException and the row total stays 0.
                                    var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                    val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT!! + addonPrice + beveragePrize
                                    subTotal += (noQuantity) * priceWise

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT!! + addonPrice
                                subTotal += (noQuantity) * priceWise
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // No add-ons: with no beverage amounts the total is just quantity times
                        // price; otherwise beverage amounts are summed as above.
                        if (lapAllProducts.get(position).beveragesAmountWithoutVAT == "") {

                            var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                            val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT
                            subTotal += (noQuantity) * priceWise!!

                        } else {
                            val beverageOdrAmount = lapAllProducts.get(position).beveragesAmountWithoutVAT.toString()
                            try {
                                val newBeverageArray = beverageOdrAmount.split(",")
                                if (newBeverageArray.isNotEmpty()) {
                                    for (i in newBeverageArray.indices) {
                                        val amounts = newBeverageArray[i].toFloat()
                                        beveragePrize += amounts

                                    }
                                }

                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePriceWithoutVAT!! + beveragePrize
                                subTotal += (noQuantity) * priceWise
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // The rounded value is discarded, so subTotal keeps its unrounded float and is not
                // shown anywhere in this method.
                Math.round(subTotal * 100)

                var subTotalAmount = 0.0f
                // Same row total as above but from the VAT-inclusive fields: with quantity "2",
                // recipePrice 10.0, addonAmount "1.5,2" and beveragesAmount "3", the result is 2 *
                // (10.0 + 3.5 + 3.0) = 33.0.
                if (lapAllProducts.get(position).noQuantity != "" && lapAllProducts.get(position).recipePrice != 0.0f) {
                    var price = 0.0f
                    var beveragePrize = 0.0f
                    if (lapAllProducts.get(position).addonAmount != "") {
                        val odrAmount = lapAllProducts.get(position).addonAmount.toString()
                        try {
                            val newArray = odrAmount.split(",")
                            if (newArray.isNotEmpty()) {
                                for (i in newArray.indices) {
                                    val amounts = newArray[i].toFloat()
                                    price += amounts
                                }
                            }

                            if (lapAllProducts.get(position).beveragesAmount != "") {

                                val beverageOdrAmount = lapAllProducts.get(position).beveragesAmount.toString()
                                try {
                                    val newBeverageArray = beverageOdrAmount.split(",")
                                    if (newBeverageArray.isNotEmpty()) {
                                        for (i in newBeverageArray.indices) {
                                            val amounts = newBeverageArray[i].toFloat()
                                            beveragePrize += amounts

                                        }
                                    }

                                    var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                    val priceWise = lapAllProducts.get(position).recipePrice!! + price + beveragePrize
                                    subTotalAmount += (noQuantity) * priceWise

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                            } else {
                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePrice!! + price
                                subTotalAmount += (noQuantity) * priceWise
                            }

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {

                        if (lapAllProducts.get(position).beveragesAmount == "") {

                            var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                            val priceWise = lapAllProducts.get(position).recipePrice
                            subTotalAmount += (noQuantity) * priceWise!!

                        } else {
                            val beverageOdrAmount = lapAllProducts.get(position).beveragesAmount.toString()
                            try {
                                val newBeverageArray = beverageOdrAmount.split(",")
                                if (newBeverageArray.isNotEmpty()) {
                                    for (i in newBeverageArray.indices) {
                                        val amounts = newBeverageArray[i].toFloat()
                                        beveragePrize += amounts

                                    }
                                }

                                var noQuantity = lapAllProducts.get(position).noQuantity!!.toInt().toFloat()
                                val priceWise = lapAllProducts.get(position).recipePrice!! + beveragePrize
                                subTotalAmount += (noQuantity) * priceWise
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Rounds to two decimals for display: 12.345 * 100 = 1234.5, Math.round gives
                // 1235, and dividing by 100.0 gives 12.35. Only subTotalAmount, the VAT-inclusive
                // total, reaches the screen.
                val sub_total = (Math.round(subTotalAmount * 100) / 100.0).toFloat()

                viewHolder.subTotalProductAmount!!.setText("" + sub_total)

                // The picker starts at the stored quantity; the change listener set at the end of
                // this method is empty, so picker changes are not written back from here.
                viewHolder.numberPicker!!.value = lapAllProducts.get(position).noQuantity!!.toInt()
                viewHolder.numberPicker!!.visibility = View.VISIBLE
                // priceId non-empty marks a size or variation, shown in parentheses after the
                // name.
                if (lapAllProducts.get(position).priceId != "") {
                    viewHolder.productVariation!!.visibility = View.VISIBLE
                    viewHolder.productVariation!!.setText(" (" + lapAllProducts.get(position).priceName + ")")
                } else {
                    viewHolder.productVariation!!.visibility = View.GONE
                }
                // deleteFromBag is always hidden; removal goes through remove_cart and the
                // confirmation dialog.
                viewHolder.deleteFromBag!!.visibility = View.GONE

                viewHolder.remove_cart!!.setOnClickListener {

                    val
                            dialog = Dialog(this@CartListActivity)

                    // requestFeature must be called before setContentView, or the dialog window
                    // throws.
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.setContentView(R.layout.dialog_exit_screen)
                    // Not cancelable, so the dialog only closes through the Ok or Cancel buttons.
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val no_btn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
                    val yes_btn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
                    val question1 = dialog.findViewById(R.id.question1) as AppCompatTextView
                    val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
                    question2!!.setVisibility(View.VISIBLE)
                    question1.setText("Remove Cart")
                    yes_btn.setText("Ok")
                    no_btn.setText("Cancel")
                    question2.setText("Below selected product will be removed from your cart\n\n" + lapAllProducts.get(position).recipeName + "\n\nPlease click OK to remove this product")
                    yes_btn.setOnClickListener {

                        // The dialog is dismissed before the database work so it is already gone
                        // when the list reloads.
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }

                        val bundle = Bundle()
                        // logger is the activity field and must be set before a removal is
                        // confirmed, or this line throws inside the click handler, which the
                        // bind-time try does not cover.
                        logger!!.logEvent("Click_Remove_cart_ok", bundle)
                        mFirebaseAnalytics!!.logEvent("Click_Remove_cart_ok", null)

                        // The delete call is chosen by item shape: plain items match on recipe id,
                        // adding priceId when a variation exists; items with add-ons or beverages
                        // also match on addonId and beveragesId, so only that exact combination is
                        // removed.
                        if (lapAllProducts.get(position).isAddons == "0") {

                            if (lapAllProducts.get(position).isBeverages == "0") {
                                if (lapAllProducts.get(position).priceId == "") {

                                    // Deletes only when the presence check returns non-zero, so
                                    // confirming on an item already gone from the database does
                                    // nothing.
                                    if (orderProductDatabase!!.recipePresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).isCombo!!) != 0) {
                                        orderProductDatabase!!.deleteRecipeSelected(lapAllProducts.get(position).recipeId!!)
                                    }

                                } else if (lapAllProducts.get(position).priceId != "") {

                                    if (orderProductDatabase!!.recipePricePresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).isCombo!!) != 0) {
                                        orderProductDatabase!!.deleteRecipePriceSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).priceId!!)
                                    }
                                }
                            } else if (lapAllProducts.get(position).isBeverages == "1") {
                                if (lapAllProducts.get(position).priceId == "") {

                                    if (orderProductDatabase!!.recipeAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo!!) != 0) {
                                        orderProductDatabase!!.deleteRecipeAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                    }

                                } else if (lapAllProducts.get(position).priceId != "") {

                                    if (orderProductDatabase!!.recipePriceAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo) != 0) {
                                        orderProductDatabase!!.deleteRecipePriceAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                    }
                                }
                            }

                        } else if (lapAllProducts.get(position).isAddons == "1") {

                            if (lapAllProducts.get(position).priceId == "") {

                                if (orderProductDatabase!!.recipeAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo!!) != 0) {
                                    orderProductDatabase!!.deleteRecipeAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                }

                            } else if (lapAllProducts.get(position).priceId != "") {

                                if (orderProductDatabase!!.recipePriceAddonsPresent(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).restaurantId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId, lapAllProducts.get(position).isCombo) != 0) {
                                    orderProductDatabase!!.deleteRecipePriceAddonsSelected(lapAllProducts.get(position).recipeId!!, lapAllProducts.get(position).priceId!!, lapAllProducts.get(position).addonId, lapAllProducts.get(position).beveragesId)
                                }
                            }
                        }

                        // The cart is reloaded from storage after a deletion rather than removing
                        // the row from the adapter in place.
                        loadShopList()

                    }
                    no_btn.setOnClickListener {
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    // show can throw if the activity window is gone; the failure is logged and no
                    // dialog appears.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    } catch (e: java.lang.IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: java.lang.RuntimeException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }



            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: java.lang.IllegalStateException) {
                e.printStackTrace()
            } catch (e: java.lang.IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            viewHolder.numberPicker!!.setValueChangedListener { quantity, action ->
                if (quantity <= Integer.parseInt(appPreferences!!.getStr("Cart_Limit")!!)) {
                    val orderRecipeAddonsDb = orderProductDatabase!!.getRecipeAddonsPresent(
                        lapAllProducts[position].recipeId,
                        lapAllProducts[position].restaurantId,
                        lapAllProducts[position].isCombo
                    )

                    // product with stored addons
                    if (orderRecipeAddonsDb.addonId != "") {
                        // on decrement value
                        if (action == ActionEnum.DECREMENT) {

                            // A decrement to 0 removes the row. Which delete query runs depends on
                            // isAddons ("0" or "1") and on whether priceId is empty. Any other
                            // isAddons value deletes nothing but still reloads the list.
                            if (quantity == 0) { // delete from database
                                val recipeDatabse = lapAllProducts[position]

                                // isAddons is compared as a string, so only exactly "0" or "1"
                                // selects a branch.
                                if (lapAllProducts[position].isAddons == "0") {
                                    // An empty priceId selects the delete keyed by recipe alone. A
                                    // non-empty priceId selects the delete keyed by recipe and
                                    // price.
                                    if (lapAllProducts[position].priceId == "") {

                                        // The delete and the wallet reset run only when the
                                        // existence query returns non-zero. If the row is already
                                        // gone, nothing is written.
                                        if (orderProductDatabase!!.recipePresent(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.restaurantId!!,
                                                recipeDatabse.isCombo!!
                                            ) != 0
                                        ) {
                                            orderProductDatabase!!.deleteRecipeSelected(
                                                recipeDatabse.recipeId!!
                                            )
                                            // Any change to the cart clears the wallet amount
                                            // field and resets Wallet_Pay to 0 and Wallet_Status
                                            // to "0", so a wallet payment has to be applied again
                                            // against the new total.
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }
                                    } else if (lapAllProducts[position].priceId != "") {
                                        // The priced lookup matches on restaurant, price and combo
                                        // flag, while the delete that follows is keyed only by
                                        // recipeId and priceId.
                                        if (orderProductDatabase!!.recipePricePresent(
                                                lapAllProducts[position].recipeId!!,
                                                lapAllProducts[position].restaurantId!!,
                                                lapAllProducts[position].priceId!!,
                                                lapAllProducts[position].isCombo!!
                                            ) != 0
                                        ) {
                                            orderProductDatabase!!.deleteRecipePriceSelected(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.priceId!!
                                            )
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }

                                    }


                                } else if (lapAllProducts[position].isAddons == "1") {
                                    if (lapAllProducts[position].priceId == "") {

                                        // For addon rows, the lookup and delete include addonId
                                        // and beveragesId, so only the row with that exact addon
                                        // and beverage combination is removed.
                                        if (orderProductDatabase!!.recipeAddonsPresent(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.restaurantId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId,
                                                recipeDatabse.isCombo!!
                                            ) != 0
                                        ) {
                                            orderProductDatabase!!.deleteRecipeAddonsSelected(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId
                                            )
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }
                                    } else if (lapAllProducts[position].priceId != "") {
                                        if (orderProductDatabase!!.recipePriceAddonsPresent(
                                                lapAllProducts[position].recipeId!!,
                                                lapAllProducts[position].restaurantId!!,
                                                lapAllProducts[position].priceId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId, recipeDatabse.isCombo
                                            ) != 0
                                        ) {
                                            orderProductDatabase!!.deleteRecipePriceAddonsSelected(
                                                recipeDatabse.recipeId!!,
                                                recipeDatabse.priceId!!,
                                                recipeDatabse.addonId,
                                                recipeDatabse.beveragesId
                                            )
                                            activitysinglecartpageBinding.walletAmount!!.setText("")
                                            appPreferences!!.setFloat(
                                                "Wallet_Pay",
                                                0.0f
                                            )
                                            appPreferences!!.setStr(
                                                "Wallet_Status",
                                                "0"
                                            )
                                        }

                                    }
                                }


                                // The list is reloaded after every decrement to 0, even when no
                                // row was deleted, so the adapter reflects what is in the
                                // database.
                                loadShopList()

                            } else {// update into database
                                val recipeDatabse = lapAllProducts[position]
                                val orderQuantity = "" + quantity
                                val orderPrice = recipeDatabse.recipePrice!!
                                val orderPriceSingle = recipeDatabse.recipePrice!!

                                // Setting the picker to the confirmed quantity keeps the widget
                                // and the stored cart in step.
                                viewHolder.numberPicker!!.setValue(orderQuantity.toInt())

                                // The update is keyed by cartId and isCombo, so it changes only
                                // that one cart line, whatever its addons are.
                                orderProductDatabase!!.updateCart(
                                    orderQuantity,
                                    recipeDatabse.cartId!!, recipeDatabse.isCombo!!
                                )

                                activitysinglecartpageBinding.walletAmount!!.setText("")
                                appPreferences!!.setFloat(
                                    "Wallet_Pay",
                                    0.0f
                                )
                                appPreferences!!.setStr(
                                    "Wallet_Status",
                                    "0"
                                )

                                // firebase add to cart analytic event
                                bundle!!.putString("currency", mContext.resources.getString(R.string.amount_symbol))
                                bundle!!.putString(
                                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                                    recipeDatabse.restaurantId
                                )
                                bundle!!.putString(
                                    FirebaseAnalytics.Param.ITEM_ID,
                                    recipeDatabse.recipeId!!
                                )
                                bundle!!.putString(
                                    FirebaseAnalytics.Param.ITEM_NAME,
                                    recipeDatabse.recipeName
                                )
                                bundle!!.putDouble(
                                    FirebaseAnalytics.Param.PRICE,
                                    recipeDatabse.recipePrice!!.toDouble()
                                )
                                // QUANTITY comes from the row's stored noQuantity, not from the
                                // new picker value. noQuantity must be numeric, or toLong()
                                // throws.
                                bundle!!.putLong(
                                    FirebaseAnalytics.Param.QUANTITY,
                                    recipeDatabse.noQuantity!!.toLong()
                                )
                                // VALUE is noQuantity times recipePrice, computed as a Float and
                                // then converted through its string form to a Double. For example,
                                // "3" × 2.5f gives 7.5f, which becomes "7.5" and then 7.5.
                                bundle!!.putDouble(
                                    FirebaseAnalytics.Param.VALUE,
                                    (recipeDatabse.noQuantity!!.toInt().toFloat() * recipeDatabse.recipePrice!!).toString().toDouble()
                                )
                                // The event is logged as ADD_TO_CART for every quantity update in
                                // this branch, whether the change was a decrement or a set.
                                mFirebaseAnalytics!!.logEvent(
                                    FirebaseAnalytics.Event.ADD_TO_CART,
                                    bundle
                                )

                                // The reload after an update refreshes row data such as noQuantity
                                // and prices from the database.
                                loadShopList()
                            }


                        } else if (action == ActionEnum.INCREMENT) { // on incriment value

                            // hold the previous value until the repeat or edit dialog sets it
                            viewHolder.numberPicker!!.setValue(quantity - 1)

                            // ViewModelProviders.of with the activity returns the activity-scoped
                            // instance, so every row and every tap shares one
                            // GetCategoryProductViewModel and one categoryProductLiveData.
                            val viewModel = ViewModelProviders.of(this@CartListActivity).get(
                                GetCategoryProductViewModel::class.java
                            )
                            // init() runs before getCategoryProduct so that the LiveData observed
                            // below has been prepared on the shared instance.
                            viewModel.init()

                            // categoryId must be a numeric string, because toInt() throws
                            // NumberFormatException otherwise. The addons come from this
                            // category's product list.
                            viewModel.getCategoryProduct(
                                this@CartListActivity,
                                lapAllProducts[position].categoryId!!.toInt(),
                                appPreferences!!.getStr("USERTOKEN").toString(),
                                appPreferences!!
                            )

                            // The picker stays at quantity - 1 until the dialog that
                            // CartProductsPopupLambda opens raises it. If the response never
                            // arrives, the visible value does not change.
                            viewModel.getCategoryProductLiveData()!!.observe(
                                this@CartListActivity,
                                Observer(CartProductsPopupLambda(this@CartProductsAdapter, position, quantity, viewHolder)))
                        }

                    }
                    // normal update/delete product
                    else if (quantity == 0) { // delete from database
                        val recipeDatabse = lapAllProducts[position]

                        // Delete selection works the same way as the addon branch above. isAddons
                        // and priceId choose which existence query and delete run.
                        if (lapAllProducts[position].isAddons == "0") {
                            if (lapAllProducts[position].priceId == "") {

                                if (orderProductDatabase!!.recipePresent(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.restaurantId!!,
                                        recipeDatabse.isCombo!!
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipeSelected(
                                        recipeDatabse.recipeId!!
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }
                            } else if (lapAllProducts[position].priceId != "") {
                                if (orderProductDatabase!!.recipePricePresent(
                                        lapAllProducts[position].recipeId!!,
                                        lapAllProducts[position].restaurantId!!,
                                        lapAllProducts[position].priceId!!,
                                        lapAllProducts[position].isCombo!!
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipePriceSelected(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.priceId!!
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }

                            }


                        } else if (lapAllProducts[position].isAddons == "1") {
                            if (lapAllProducts[position].priceId == "") {

                                // In this path isCombo is passed without !!, so a null value is
                                // handed to the query as it is.
                                if (orderProductDatabase!!.recipeAddonsPresent(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.restaurantId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId,
                                        recipeDatabse.isCombo
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipeAddonsSelected(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }
                            } else if (lapAllProducts[position].priceId != "") {
                                if (orderProductDatabase!!.recipePriceAddonsPresent(
                                        lapAllProducts[position].recipeId!!,
                                        lapAllProducts[position].restaurantId!!,
                                        lapAllProducts[position].priceId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId, recipeDatabse.isCombo
                                    ) != 0
                                ) {
                                    orderProductDatabase!!.deleteRecipePriceAddonsSelected(
                                        recipeDatabse.recipeId!!,
                                        recipeDatabse.priceId!!,
                                        recipeDatabse.addonId,
                                        recipeDatabse.beveragesId
                                    )
                                    activitysinglecartpageBinding.walletAmount!!.setText("")
                                    appPreferences!!.setFloat(
                                        "Wallet_Pay",
                                        0.0f
                                    )
                                    appPreferences!!.setStr(
                                        "Wallet_Status",
                                        "0"
                                    )
                                }

                            }
                        }


                        // The list is reloaded after the delete attempt regardless of whether a
                        // row matched.
                        loadShopList()

                    } else {// update into database
                        val recipeDatabse = lapAllProducts[position]
                        val orderQuantity = "" + quantity
                        val orderPrice = recipeDatabse.recipePrice!!
                        // The unit price here is taken from recipePriceWithoutVAT, while the
                        // analytics PRICE below still uses recipePrice.
                        val orderPriceSingle = recipeDatabse.recipePriceWithoutVAT!!

                        viewHolder.numberPicker!!.setValue(orderQuantity.toInt())

                        // The update is written directly, with no per-product limit check. Only
                        // the Cart_Limit bound above applies.
                        orderProductDatabase!!.updateCart(
                            orderQuantity,
                            recipeDatabse.cartId!!, recipeDatabse.isCombo!!
                        )

                        activitysinglecartpageBinding.walletAmount!!.setText("")
                        appPreferences!!.setFloat(
                            "Wallet_Pay",
                            0.0f
                        )
                        appPreferences!!.setStr(
                            "Wallet_Status",
                            "0"
                        )

                        // firebase add to cart analytic event
                        bundle!!.putString("currency", mContext.resources.getString(R.string.amount_symbol))
                        bundle!!.putString(
                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                            recipeDatabse.restaurantId
                        )
                        bundle!!.putString(
                            FirebaseAnalytics.Param.ITEM_ID,
                            recipeDatabse.recipeId!!
                        )
                        bundle!!.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            recipeDatabse.recipeName
                        )
                        bundle!!.putDouble(
                            FirebaseAnalytics.Param.PRICE,
                            recipeDatabse.recipePrice!!.toDouble()
                        )
                        bundle!!.putLong(
                            FirebaseAnalytics.Param.QUANTITY,
                            recipeDatabse.noQuantity!!.toLong()
                        )
                        // The value is computed the same way as above: stored noQuantity ×
                        // recipePrice, passed through Float and String to a Double.
                        bundle!!.putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            (recipeDatabse.noQuantity!!.toInt().toFloat() * recipeDatabse.recipePrice!!).toString().toDouble()
                        )
                        mFirebaseAnalytics!!.logEvent(
                            FirebaseAnalytics.Event.ADD_TO_CART,
                            bundle
                        )

                        // The reload after the update keeps the displayed rows in step with the
                        // stored cart.
                        loadShopList()
                    }
                }
                else {
                    // Clamp the picker back down to the cart limit. For example, with Cart_Limit
                    // "5", a picker value of 6 is reset to 5 and the toast is shown.
                    if (quantity > Integer.parseInt(appPreferences!!.getStr("Cart_Limit")!!)) {
                        viewHolder.numberPicker!!.setValue(Integer.parseInt(appPreferences!!.getStr("Cart_Limit")!!))
                        Toast(
                            this@CartListActivity
                        ).showCustomToast(
                            "Maximum limit exceed",
                            this@CartListActivity
                        )

                    }
                }
            }

        }

        // Binds the cart row views. Each cast throws if the inflated layout lacks the id or the
        // view has a different type.
        inner class ViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
            var cart_img: RoundedImageView = convertView.findViewById<View>(R.id.cart_img) as RoundedImageView
            var productName: AppCompatTextView = convertView.findViewById<View>(R.id.product_name) as AppCompatTextView
            var noQuantity: AppCompatTextView = convertView.findViewById<View>(R.id.no_quantity) as AppCompatTextView
            var productAmount: AppCompatTextView = convertView.findViewById<View>(R.id.product_amount) as AppCompatTextView
            var subTotalProductAmount: AppCompatTextView = convertView.findViewById<View>(R.id.sub_total_product_amount) as AppCompatTextView
            var productVariation: AppCompatTextView = convertView.findViewById<View>(R.id.product_variation) as AppCompatTextView
            var deleteFromBag: AppCompatImageView = convertView.findViewById<View>(R.id.delete) as AppCompatImageView
            var numberPicker: NumberPicker = convertView.findViewById<View>(R.id.number_picker) as NumberPicker
            var layout: LinearLayout = convertView.findViewById<View>(R.id.layout) as LinearLayout
            var addontitle: AppCompatTextView = convertView.findViewById<View>(R.id.addons_title) as AppCompatTextView
            var addonCheck: AppCompatTextView = convertView.findViewById<View>(R.id.addon_check) as AppCompatTextView
            var addonCheck1: AppCompatTextView = convertView.findViewById<View>(R.id.addon_check1) as AppCompatTextView
            var beveragetitle: AppCompatTextView = convertView.findViewById<View>(R.id.beverage_title) as AppCompatTextView
            var beverageCheck: AppCompatTextView = convertView.findViewById<View>(R.id.beverage_check) as AppCompatTextView
            var remove_cart: ImageView = convertView.findViewById<View>(R.id.delete_icon) as ImageView
            var view_line: View = convertView.findViewById<View>(R.id.view1) as View
        }

        override fun getItemCount(): Int {
            return lapAllProducts.size
        }

        /**
         * Debounce for taps. It returns true when called within 1000 ms of the last accepted call,
         * and only a false result moves the timestamp forward, so repeated taps never stretch the
         * window. elapsedRealtime is monotonic, so changing the wall clock cannot skew it.
         */
        fun isOpenRecently(): Boolean {
            val reactivateAfter = 1000
            // Example: an accepted call at 5000 ms means a call at 5600 returns true, while a call
            // at 6000 returns false and resets the mark.
            if (SystemClock.elapsedRealtime() - mLastClickTime < reactivateAfter) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

        /**
         * Asks whether to repeat this product with the value passed in, or to edit its addons.
         * Here "Repeat" is on the no button and "Edit" is on the yes button.
         */
        fun loadPopupDialog(
            orderProducts: OrderProducts,
            value: Int,
            numberPicker: NumberPicker
        ) {
            val database = OrderProductAddonsDatabase(this@CartListActivity)
            // recipeId, restaurantId, isCombo and, on Repeat, cartId must be non-null; the !!
            // throws before any dialog appears.
            val withAddonsId = orderProducts.recipeId!!.toString()
            val withRestaurantId = orderProducts.restaurantId!!.toString()
            val cartAddonsData =
                database.getRecipeAddonsPresent(withAddonsId, withRestaurantId, orderProducts.isCombo!!.toString())
            // Joins every cart row's priceName with commas and ends with a period, e.g. ["Small",
            // "Large"] gives "Small,Large.". An empty result leaves the text as "", so question2
            // then starts with " Addons - ".
            var finalData1 = ""
            val cartListData = database.cartProduct(orderProducts.recipeId!!.toString(), orderProducts.isCombo!!.toString())
            val listSize = cartListData!!.size
            for (i in 0 until listSize) {
                finalData1 += if (i == cartListData.size - 1) {
                    cartListData[i].priceName + ("."
                )
                } else {
                    cartListData[i].priceName + ","
                }
            }

            val dialog = Dialog(this@CartListActivity)
            // requestFeature must run before setContentView, or the platform throws once content
            // has been added.
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            // Set after setContentView so the full-width, wrap-height size applies to the inflated
            // layout.
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Back and outside taps do not close it, so the buttons are the only way out.
            dialog.setCancelable(false)

            // dialog_ques_screen must hold these ids as AppCompatTextView, or the casts throw.
            val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question2.text = "$finalData1 Addons - ${cartAddonsData.addonName}"
            question.text = "You already added this product in cart."
            yesBtn.text = "Edit"
            noBtn.text = "Repeat"
            // Repeat writes the quantity as a string for this cartId and sets the picker to match.
            // It then clears the wallet amount and resets Wallet_Pay and Wallet_Status, so any
            // wallet use is chosen again against the changed total before the list reloads.
            noBtn.setOnClickListener {
                // The guard keeps a dismiss from running on a dialog that is no longer showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                var newValue: String = value.toString()
                numberPicker.value = newValue.toInt()
                database.updateCart(newValue, orderProducts.cartId!!, orderProducts.isCombo!!)
                activitysinglecartpageBinding.walletAmount.setText("")
                // This is the adapter's own appPreferences, not the activity's. It must be
                // assigned before Repeat is tapped.
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()
            }
            yesBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // Edit leaves the quantity unchanged and hands the product and picker on for addon
                // selection.
                getAddonslist(orderProducts, numberPicker)
            }
            // show can fail when the activity window is gone or finishing. Failures are only
            // logged, so the user sees no popup and the cart stays unchanged.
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

        /**
         * The same prompt for products with no editable addons. "Repeat" moves to the yes button
         * and "Cancel" replaces "Edit".
         */
        fun loadPopupDialogNoAddons(
            orderProducts: OrderProducts,
            value: Int,
            numberPicker: NumberPicker
        ) {
            val database = OrderProductAddonsDatabase(this@CartListActivity)
            val withAddonsId = orderProducts.recipeId!!.toString()
            val withRestaurantId = orderProducts.restaurantId!!.toString()
            val cartAddonsData =
                database.getRecipeAddonsPresent(withAddonsId, withRestaurantId, orderProducts.isCombo!!.toString())
            var finalData1 = ""
            val cartListData = database.cartProduct(orderProducts.recipeId!!.toString(), orderProducts.isCombo!!.toString())
            val listSize = cartListData!!.size

            for (i in 0 until listSize) {
                finalData1 += if (i == cartListData.size - 1) {
                    cartListData[i].priceName + ("."
                )
                } else {
                    cartListData[i].priceName + ","
                }
            }

            val dialog = Dialog(this@CartListActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(false)

            val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question2.text = "$finalData1 Addons - ${cartAddonsData.addonName}"
            question.text = "You already added this product in cart."
            noBtn.text = "Cancel"
            yesBtn.text = "Repeat"
            yesBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                var newValue: String = value.toString()
                numberPicker.value = newValue.toInt()
                database.updateCart(newValue, orderProducts.cartId!!, orderProducts.isCombo!!)
                activitysinglecartpageBinding.walletAmount.setText("")
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()
            }
            // Cancel only closes the dialog, so the cart, picker and wallet state stay as they
            // were.
            noBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

            }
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

        /**
         * The beverage variant shows beveragesName instead of addonName. Its Edit button still
         * goes to getAddonslist.
         */
        private fun loadBeveragePopupDialog(
            orderProducts: OrderProducts,
            value: Int,
            numberPicker: NumberPicker
        ) {
            val database = OrderProductAddonsDatabase(this@CartListActivity)
            val withAddonsId = orderProducts.recipeId!!.toString()
            val withRestaurantId = orderProducts.restaurantId!!.toString()
            val cartAddonsData =
                database.getRecipeAddonsPresent(withAddonsId, withRestaurantId, orderProducts.isCombo!!.toString())
            var finalData1 = ""
            val cartListData = database.cartProduct(orderProducts.recipeId!!.toString(), orderProducts.isCombo!!.toString())
            val listSize = cartListData!!.size
            for (i in 0 until listSize) {
                finalData1 += if (i == cartListData.size - 1) {
                    cartListData[i].priceName + ("."
                )
                } else {
                    cartListData[i].priceName + ","
                }
            }

            val dialog = Dialog(this@CartListActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_ques_screen)
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setCancelable(false)

            val noBtn = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yesBtn = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val question = dialog.findViewById(R.id.question1) as AppCompatTextView
            val question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            question2.visibility = View.VISIBLE

            question2.text = "$finalData1 Beverages - ${cartAddonsData.beveragesName}"
            question.text = "You already added this product in cart."
            yesBtn.text = "Edit"
            noBtn.text = "Repeat"
            noBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                var newValue: String = value.toString()
                numberPicker.value = newValue.toInt()
                database.updateCart(newValue, orderProducts.cartId!!, orderProducts.isCombo!!)
                activitysinglecartpageBinding.walletAmount.setText("")
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                loadShopList()
            }
            yesBtn.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                getAddonslist(orderProducts, numberPicker)
            }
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


        // Asks whether to repeat a product that is already in the cart with the given quantity
        private fun loadPopupDialogNoBeverage(
            allProductsList: OrderProducts,
            pos: Int, qty: NumberPicker,

            ) {
            val db = OrderProductAddonsDatabase(this@CartListActivity)
            val dialog = Dialog(this@CartListActivity)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.attributes.windowAnimations =
                R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.setContentView(R.layout.dialog_ques_screen)

            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Not cancelable, so the only ways out are the two buttons.
            dialog.setCancelable(false)

            val no = dialog.findViewById(R.id.no_btn) as AppCompatTextView
            val yes = dialog.findViewById(R.id.yes_btn) as AppCompatTextView
            val tv_question1 = dialog.findViewById(R.id.question1) as AppCompatTextView
            val tv_question2 = dialog.findViewById(R.id.question2) as AppCompatTextView
            // The recipe, restaurant and combo ids must be non-null; !! throws otherwise before
            // the dialog is shown.
            val data = db.getRecipeAddonsPresent(
                allProductsList.recipeId!!.toString(),
                allProductsList.restaurantId!!.toString(),
                allProductsList.isCombo!!.toString(),
            )
            val beverages = db.cartProduct(allProductsList.recipeId!!.toString(), allProductsList.isCombo!!.toString())!!

            var cat_name = ""
            // Joins price names as "a,b,c." so the last one ends with a period; an empty result
            // leaves the text starting with " Beverages".
            for (j in beverages.indices) {
                cat_name += if (j == beverages.size - 1) {
                    beverages[j].priceName + "."
                } else {
                    beverages[j].priceName + ","
                }

            }
            tv_question2.visibility = View.VISIBLE
            tv_question2.text =
                "$cat_name Beverages - ${data.beveragesName}"
            tv_question1.text = "You already added this product in cart."
            no.text = "Cancel"
            yes.text = "Repeat"
            yes.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                // The picker is set to pos, the value passed in by the caller, and that same value
                // is written to the cart as the new quantity.
                qty.value = pos
                db.updateCart(
                    pos.toString(), allProductsList.cartId!!,
                    allProductsList.isCombo!!
                )
                // Changing the quantity changes the total, so any wallet amount already applied is
                // cleared and the stored wallet state reset before the list reloads.
                activitysinglecartpageBinding.walletAmount!!.setText("")
                appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                appPreferences!!.setStr("Wallet_Status", "0")
                // Reloading rebuilds the cart from the database so totals reflect the updated
                // quantity.
                loadShopList()

            }
            no.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
            }
            // show() can fail when the activity window is already gone; the error is printed and
            // no dialog appears.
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

        private fun getAddonslist(
            allProductsList: OrderProducts,
            qty: NumberPicker

        ) {
            // The view model is scoped to the activity, so every call reuses one instance and adds
            // another observer to the same LiveData.
            val model = ViewModelProviders.of(this@CartListActivity)[GetCategoryProductViewModel::class.java]
            model.init()
            model.getCategoryProduct(
                this@CartListActivity, allProductsList.categoryId!!.toInt(),
                appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!
            )
            // Observing with the activity as owner keeps the observer until the activity is
            // destroyed.
            model.getCategoryProductLiveData()!!.observe(this@CartListActivity, Observer(CartProductsAddonsListLambda(this@CartListActivity,allProductsList,this,qty)))

        }

        internal inner class AddonsAdapter(
            context: Context,
            val mData: ArrayList<AddonsPriceVariation>,
            private var allProductsList: OrderProducts
        ) :
            RecyclerView.Adapter<AddonsAdapter.ViewHolder>() {
            private val mContext: Context
            private var appPreferences: AppPreferences? = null


            /**
             * AppPreferences is built from the context passed in rather than the outer adapter's
             * field.
             */
            init {
                appPreferences = AppPreferences(context)
                mContext = context
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val inflater: LayoutInflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_addons, parent, false)
                return ViewHolder(view)

            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.addonCheck.setOnCheckedChangeListener(null)
                holder.addonCheck.isChecked = addonsArray.contains(mData[position].addonId.toString())
                if ((mData[position].addonName) != null && (mData[position].addonName) != "")
                    holder.addonCheck.text = "" + mData[position].addonName
                if ((mData[position].addonPrice) != null)
                    holder.productAmount.text = "" + mData[position].addonPrice
                // A null addonId passes this check and reaches the !! below, whose exception is
                // caught and printed.
                if(allProductsList.addonId!=""){
                    val addonId = allProductsList.addonId
                    val addonName = allProductsList.addonName
                    val addonAmount = allProductsList.addonAmount.toString()
                    val addonAmountWithoutVAT = allProductsList.addonAmountWithoutVAT.toString()
                    // The cart stores ids, names, amounts and VAT-free amounts as parallel
                    // comma-joined strings; index i in each list is assumed to describe the same
                    // addon, and a shorter list throws here and is swallowed by the catch below.
                    try { var addonIdCart: List<String> = addonId!!.split(",")
                        var addonNameCart: List<String> = addonName!!.split(",")
                        var addonAmountCart: List<String> = addonAmount.split(",")
                        var addonAmounWithoutVATCart: List<String> = addonAmountWithoutVAT.split(",")
                        if (addonIdCart.isNotEmpty()) {
                            for (i in addonIdCart.indices) {
                                if(addonIdCart[i]==mData[position].addonId!!.toString()) {
                                    holder.addonCheck.isChecked = true
                                    // Rebinding the same row does not add these values again when
                                    // the addon is already in the shared lists.
                                    if (!addonsArray.contains(addonIdCart[i])) {
                                    addonsArray.add(addonIdCart[i])
                                    addonsNameArray.add(addonNameCart[i])
                                    addonsAmountArray.add(addonAmountCart[i])
                                    addonsAmountArrayWithoutVAT.add(addonAmounWithoutVATCart[i])
                                    }
                                }
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                // The listener is set after the checked state is restored above, so restoring a
                // cart addon does not fire it; the previous row's listener is cleared at the start
                // of the bind.
                holder.addonCheck.setOnCheckedChangeListener { _, p1 ->
                    holder.addonCheck.isChecked = p1
                    if (!p1) {
                        // remove() drops only the first equal string, so two addons with the same
                        // price or name remove whichever match comes first, not necessarily the
                        // one unchecked.
                        addonsArray.remove(mData[position].addonId!!.toString())
                        addonsNameArray.remove(mData[position].addonName!!.toString())
                        addonsAmountArray.remove(mData[position].addonPrice!!.toString())
                        addonsAmountArrayWithoutVAT.remove(mData[position].addon_price_without_vat!!.toString())
                    } else {
                        // The four lists are appended in the same order so their indices stay
                        // aligned; the !! calls throw if any field of this addon is null.
                        addonsArray.add(mData[position].addonId!!.toString())
                        addonsNameArray.add(mData[position].addonName!!.toString())
                        addonsAmountArray.add(mData[position].addonPrice!!.toString())
                        addonsAmountArrayWithoutVAT.add(mData[position].addon_price_without_vat!!.toString())
                    }
                }
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                var primaryText: AppCompatTextView = itemView.findViewById(R.id.primaryText)
                var productAmount: AppCompatTextView = itemView.findViewById(R.id.product_amount)
                var addonCheck: AppCompatCheckBox = itemView.findViewById(R.id.addon_check)
                var addonLayout: RelativeLayout = itemView.findViewById(R.id.addon_layout)
            }
        }

        // Lists the beverage choices for one cart product. The outer beverage lists are shared by
        // every instance, so choosing in one adapter replaces the choice held from any other.
        inner class BeverageAdapter(context: Context, val mData: ArrayList<BeveragePriceVariation>, private var allProductsList: OrderProducts) : RecyclerView.Adapter<BeverageAdapter.ViewHolder>() {

            private val mContext: Context = context
            private var appPreferences: AppPreferences
            /**
             * -1 means no row has been tapped in this adapter yet.
             */
            private var selectedPosition = -1

            init {
                appPreferences = AppPreferences(context)
            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
                val button: RadioButton = itemView.findViewById<View>(R.id.button) as RadioButton
                val variation_name: AppCompatTextView = itemView.findViewById<View>(R.id.variation_name) as AppCompatTextView
                val variation_amount: AppCompatTextView = itemView.findViewById<View>(R.id.variation_amount) as AppCompatTextView
                val layout: RelativeLayout = itemView.findViewById<View>(R.id.layout) as RelativeLayout
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_list, parent, false)

                return ViewHolder(view)
            }

            override fun getItemCount(): Int {
                return mData.size
            }

            @SuppressLint("RecyclerView")
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Null or empty names and null prices leave the text views untouched, so a
                // recycled row can still show the previous item's values.
                if (!mData.get(position).beverageName.isNullOrEmpty()) {
                    holder.variation_name.text = "" + mData.get(position).beverageName
                }
                if (mData.get(position).beveragePrice != null) {
                    holder.variation_amount.text = mContext.resources.getString(R.string.amount_symbol) + " " + mData.get(position).beveragePrice!!
                }
                // A tap always leaves exactly one entry in each of the four outer beverage lists,
                // so they act as a single-selection store. If a row's id, name, price or
                // price-without-VAT is null, the !! throws on tap, after the lists were cleared,
                // so the lists are left empty.
                holder.layout.setOnClickListener {
                    beverageArray.clear()
                    beverageNameArray.clear()
                    beverageAmountArray.clear()
                    beverageAmountArrayWithoutVAT.clear()
                    beverageArray.add(mData.get(position).beverageId!!.toString())
                    beverageNameArray.add(mData.get(position).beverageName!!.toString())
                    beverageAmountArray.add(mData.get(position).beveragePrice!!.toString())
                    beverageAmountArrayWithoutVAT.add(mData.get(position).beverage_price_without_vat!!.toString())
                    // The tapped position is captured by the listener when the row is bound. This
                    // is why the lint check is suppressed. notifyDataSetChanged rebinds every row
                    // so the other radio buttons refresh against the new selectedPosition.
                    selectedPosition = position
                    holder.button.isChecked = true
                    notifyDataSetChanged()
                }
                // The check-state logic only runs when beveragesId is not empty, and it only
                // writes isChecked when this row's beverageId equals beveragesId. A recycled row
                // whose id does not match keeps whatever checked state it had before.
                if (allProductsList.beveragesId != "") {
                    Log.e("allProductsList.beveragesId.toString()", allProductsList.beveragesId.toString())
                    try {
                        if (allProductsList.beveragesId.toString() == mData[position].beverageId.toString()) {
                            // Until a row is tapped, selectedPosition is -1, so even the matching
                            // beverage row is set unchecked. It is checked only after the user
                            // taps that same row.
                            holder.button.isChecked = (position == selectedPosition)
                        }
                    }
                    catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    }

    /**
     * Lists the user's saved addresses and lets one be picked as the delivery address.
     */
    inner class UserAddressAdapter(mContext: Context, arrayList: List<SevaganGetUserAddress>) : RecyclerView.Adapter<UserAddressAdapter.MyViewHolder>() {

        private val servicesDetails: List<SevaganGetUserAddress> = arrayList
        var context: Context = mContext
        /**
         * A value of -1 means no row is selected yet, so every row starts with the unselected
         * background.
         */
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The background depends only on selectedPosition, so a recycled view always gets it
            // reset here.
            if (position == selectedPosition) {
                holder.layout.setBackgroundResource(R.drawable.address_filter_select)
            } else {
                holder.layout.setBackgroundResource(R.drawable.address_filter_unselect)
            }
            // Blank or null names leave the title view untouched, so a recycled row can keep text
            // from an earlier address.
            if (servicesDetails[position].addressName != null && servicesDetails[position].addressName != "") {
                holder.addressTitle.text = servicesDetails[position].addressName
            }
            if (servicesDetails[position].address != null && servicesDetails[position].address != "") {
                if (servicesDetails[position].state != null && servicesDetails[position].state != "") {
                    if (servicesDetails[position].city != null && servicesDetails[position].city != "") {
                        // State and city are appended only when both are present. If either is
                        // missing, the bare address is shown instead. For example, "12 Main St",
                        // "kerala" and "kochi" are shown as "12 Main St, Kerala, Kochi".
                        holder.addressName.text = servicesDetails[position].address + ", " + servicesDetails[position].state.toString().capitalize() + ", " + servicesDetails[position].city.toString().capitalize()
                    } else {
                        holder.addressName.text = servicesDetails[position].address
                    }
                } else {
                    holder.addressName.text = servicesDetails[position].address
                }
            }
            // The listener keeps the position from bind time; the full refresh on each click
            // rebinds the rows, so that position is refreshed with them.
            holder.layout.setOnClickListener {
                // Rows without an addressId cannot be selected and write nothing, but a click on
                // one still refreshes the list.
                if (servicesDetails[position].addressId != null) {
                    selectedPosition = position
                    holder.button.isChecked = true
                    if (servicesDetails[position].addressName != null && servicesDetails[position].addressName != "") {
                        // appPreferences belongs to the activity and must be set before any row is
                        // tapped, or the !! throws.
                        appPreferences!!.setStr("USER_ADDRESS1", servicesDetails[position].addressName)
                    }
                    if (servicesDetails[position].address != null && servicesDetails[position].address != "") {
                        appPreferences!!.setStr("USER_ADDRESS2", servicesDetails[position].address)
                    }
                    if (servicesDetails[position].addressId != null) {
                        // The same id is stored twice, as an Int under SELECT_ADDRESS_ID and as a
                        // String under DEFAULT_ADDRESS_ID.
                        appPreferences!!.setInt("SELECT_ADDRESS_ID", servicesDetails[position].addressId!!)
                        appPreferences!!.setStr("DEFAULT_ADDRESS_ID", servicesDetails[position].addressId!!.toString())
                    }
                    // Coordinates are stored only as a pair; if either one is null, the earlier
                    // USER_LAT and USER_LONG values stay.
                    if (servicesDetails[position].latitude != null && servicesDetails[position].longitude != null) {
                        appPreferences!!.setStr("USER_LAT", servicesDetails[position].latitude!!.toString())
                        appPreferences!!.setStr("USER_LONG", servicesDetails[position].longitude!!.toString())
                    }
                }
                // A full refresh redraws every row, so the previously selected row goes back to
                // the unselected background.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return servicesDetails.size
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton = itemView.findViewById(R.id.button)
            val addressTitle: AppCompatTextView = itemView.findViewById(R.id.address_title)
            val addressName: AppCompatTextView = itemView.findViewById(R.id.address_name)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        }
    }

}
