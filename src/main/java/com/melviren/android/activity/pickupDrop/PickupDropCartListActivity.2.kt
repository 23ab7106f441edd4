package com.melviren.android.activity.pickupDrop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences

class PickupDropCartListActivity : AppCompatActivity() {

    private lateinit var activitySinglePickupCartPageBinding: ActivitySinglePickupCartPageBinding
    private lateinit var appPreferences: AppPreferences
    private var deliveryCharges: Float = 0.0f
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var overallTotalAmount: Float = 0.0f
    private var tipCharges: Float = 0.0f
    private var instructionsText: String? = ""

    private var LicConvertImage = ArrayList<Uri>()
    private var ConvertFiles = ArrayList<Uri>()
    private var ConvertFilesType = ArrayList<String>()
    private var ConvertImagesType = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions must be requested before setContentView, so this stays ahead of the
        // inflate and set calls below.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySinglePickupCartPageBinding = ActivitySinglePickupCartPageBinding.inflate(layoutInflater)
        setContentView(activitySinglePickupCartPageBinding.root)
        appPreferences = AppPreferences(this@PickupDropCartListActivity)
        // The stored tip is reset to zero on every entry, so a tip picked on an earlier visit
        // never carries over into this cart.
        appPreferences.setFloat("TIP_CHARGES", 0.0f)
        initFields()
        ConvertFilesType.clear()
        ConvertImagesType.clear()
        LicConvertImage.clear()
        ConvertFiles.clear()
        // Without extras, delivery charges and the total stay at 0.0 and the four lists stay the
        // empty ones cleared above.
        if (intent.extras != null) {
            deliveryCharges = intent.getFloatExtra("delivery_charges", 0.0f)
            overallTotalAmount = intent.getFloatExtra("overall_total_amount", 0.0f)
            // These casts assume the caller put all four extras as ArrayList values. A missing key
            // returns null, and the non-null cast then throws.
            LicConvertImage = intent.getSerializableExtra("image_file") as ArrayList<Uri>
            ConvertFiles = intent.getSerializableExtra("document_file") as ArrayList<Uri>
            ConvertFilesType = intent.getSerializableExtra("document_type") as ArrayList<String>
            ConvertImagesType = intent.getSerializableExtra("image_type") as ArrayList<String>
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
        mFirebaseAnalytics.logEvent("view_cart", null)
        activitySinglePickupCartPageBinding.walletSymbol.text = "- " + getString(R.string.amount_symbol)
        // Wallet use is cleared on each entry, so the total starts without any wallet deduction
        // until the user submits an amount again.
        appPreferences.setFloat("Wallet_Pay", 0.0f)
        appPreferences.setStr("Wallet_Status", "0")
        activitySinglePickupCartPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        activitySinglePickupCartPageBinding.primaryText1.text =
            appPreferences.getStr("PICKUPSHOP")
        activitySinglePickupCartPageBinding.secondaryText1.text =
            appPreferences.getStr("PICKUPADDRESS")
        activitySinglePickupCartPageBinding.primaryText2.text =
            appPreferences.getStr("USER_ADDRESS1")
        activitySinglePickupCartPageBinding.secondaryText2.text =
            appPreferences.getStr("PicknDrop_DeliveryAddress")
        // The three preset tip amounts are written here before the chip labels and the check
        // listeners read them back. Each listener parses its value with toFloat, so these strings
        // must stay numeric.
        appPreferences.setStr("Amount1", "15")
        appPreferences.setStr("Amount2", "25")
        appPreferences.setStr("Amount3", "40")
        activitySinglePickupCartPageBinding.ten.text ="${resources.getString(R.string.amount_symbol)} "+appPreferences.getStr("Amount1")!!
        activitySinglePickupCartPageBinding.twenty.text = "${resources.getString(R.string.amount_symbol)} "+appPreferences.getStr("Amount2")!!
        activitySinglePickupCartPageBinding.thirty.text = "${resources.getString(R.string.amount_symbol)} "+appPreferences.getStr("Amount3")!!
        // This first call runs after the tip and wallet values above have been reset, so it sees a
        // zero tip and no wallet payment.
        loadShopList()
        activitySinglePickupCartPageBinding.optCheckbox.isChecked =
            appPreferences.getBool("OPT_Checked")
        // The stored "OPT" flag ("0" or "1") is kept in step with the saved checkbox state. It is
        // written here once, and again on every toggle.
        if (!appPreferences.getBool("OPT_Checked")) {
            appPreferences.setStr("OPT", "0")
            activitySinglePickupCartPageBinding.optText.text="Our delivery person will call to confirm.Please ensure that your address has all the required details"
        }
        else {
            appPreferences.setStr("OPT", "1")
            activitySinglePickupCartPageBinding.optText.text="Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
        }
        // Each toggle saves both the boolean and the matching "0"/"1" string, so later readers of
        // either key agree.
        activitySinglePickupCartPageBinding.optCheckbox.setOnCheckedChangeListener { compoundButton, b ->
            appPreferences.setBool("OPT_Checked", b)
            if (!b) {
                appPreferences.setStr("OPT", "0")
                activitySinglePickupCartPageBinding.optText.text="Our delivery person will call to confirm.Please ensure that your address has all the required details"
            }
            else {
                appPreferences.setStr("OPT", "1")
                activitySinglePickupCartPageBinding.optText.text="Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
            }
        }
        activitySinglePickupCartPageBinding.viewProductsButton.setOnClickListener {
            // A click that isOpenRecently reports as too soon is ignored, so a double tap cannot
            // run the action twice.
            if (isOpenRecently()) return@setOnClickListener
            finish()
            this.overridePendingTransition(0, 0)

        }
        activitySinglePickupCartPageBinding.deliveryInstructions.addTextChangedListener(
            DeliveryInstructionsTextWatcher()
        )
        activitySinglePickupCartPageBinding.refundPolicy.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            startActivity(
                Intent(this@PickupDropCartListActivity, AppDetails::class.java).putExtra(
                    "App_Content",
                    "refund"
                )
            )
            this.overridePendingTransition(0, 0)

        }

        // Tapping the tip area only logs the event and rewrites the chip labels from the stored
        // amounts. It does not change the selected tip.
        activitySinglePickupCartPageBinding.addTiips.setOnClickListener {
            var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
            val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
            val params = Bundle()
            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            logger.logEvent("select_tip", params)
            mFirebaseAnalytics.logEvent("select_tip", params)
            activitySinglePickupCartPageBinding.ten.text = resources.getString(R.string.amount_symbol) + " " +   appPreferences.getStr("Amount1")!!
            activitySinglePickupCartPageBinding.twenty.text = resources.getString(R.string.amount_symbol) + " " +   appPreferences.getStr("Amount2")!!
            activitySinglePickupCartPageBinding.thirty.text = resources.getString(R.string.amount_symbol) + " " +   appPreferences.getStr("Amount3")!!

        }

        // The four tip listeners share one pattern. Unchecking sets the tip to 0 and clears every
        // chip's highlight. Checking stores that chip's amount, highlights only that chip, and
        // hides the custom amount field. Every path then calls loadShopList, because TIP_CHARGES
        // has changed.
        activitySinglePickupCartPageBinding.ten.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                // Unchecking any chip zeroes the tip, even if another chip is being checked at the
                // same moment. The listeners run in the order the widgets fire them, so the final
                // stored tip depends on that order.
                tipCharges = 0.0f
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            else {
                var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
                val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
                val params = Bundle()
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("select_tip", params)
                mFirebaseAnalytics.logEvent("select_tip", params)
                activitySinglePickupCartPageBinding.otherAmountLayout.visibility = View.GONE
                // The preset is 15, so checking this chip stores 15.0 as both tipCharges and
                // TIP_CHARGES.
                tipCharges = appPreferences.getStr("Amount1")!!.toFloat()
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.white))
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            loadShopList()
        }
        activitySinglePickupCartPageBinding.twenty.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                tipCharges = 0.0f
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            else {
                var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
                val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
                val params = Bundle()
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("select_tip", params)
                mFirebaseAnalytics.logEvent("select_tip", params)
                activitySinglePickupCartPageBinding.otherAmountLayout.visibility = View.GONE
                // The preset is 25, giving a tip of 25.0.
                tipCharges = appPreferences.getStr("Amount2")!!.toFloat()
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.white))
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            loadShopList()
        }

        activitySinglePickupCartPageBinding.thirty.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                tipCharges = 0.0f
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            else {
                var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
                val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
                val params = Bundle()
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("select_tip", params)
                mFirebaseAnalytics.logEvent("select_tip", params)
                activitySinglePickupCartPageBinding.otherAmountLayout.visibility = View.GONE
                // The preset is 40, giving a tip of 40.0.
                tipCharges = appPreferences.getStr("Amount3")!!.toFloat()
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.white))
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            loadShopList()
        }

        // Choosing the custom option does not set an amount. It only shows the entry field. The
        // tip stays at 0 until amountButton is pressed with a value.
        activitySinglePickupCartPageBinding.otherPay.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                tipCharges = 0.0f
                appPreferences.setFloat("TIP_CHARGES", tipCharges)
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
            }
            else{
                var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
                val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
                val params = Bundle()
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                logger.logEvent("select_tip", params)
                mFirebaseAnalytics.logEvent("select_tip", params)
                // The custom amount field becomes visible only here. Each preset chip hides it
                // again when checked.
                activitySinglePickupCartPageBinding.otherAmountLayout.visibility = View.VISIBLE
                activitySinglePickupCartPageBinding.otherPay.background = resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.white))
                activitySinglePickupCartPageBinding.ten.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.twenty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitySinglePickupCartPageBinding.thirty.background = resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
            }
            loadShopList()
        }

        // The custom tip is accepted only when non-empty and at most 1000. For example, "250"
        // stores 250.0, while "1500" shows a toast and leaves the tip unchanged.
        activitySinglePickupCartPageBinding.amountButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            if (activitySinglePickupCartPageBinding.amount.text.toString().length > 0) {
                hideKeyboard()
                // toInt throws on text that is not a whole number, such as a decimal or an
                // overflowing value. This relies on the amount field limiting its input.
                if (activitySinglePickupCartPageBinding.amount.text.toString().toInt() <= 1000) {
                    var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
                    val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
                    val params = Bundle()
                    params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                    params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                    logger.logEvent("select_tip", params)
                    mFirebaseAnalytics.logEvent("select_tip", params)
                    tipCharges = activitySinglePickupCartPageBinding.amount.text.toString().toFloat()
                    appPreferences.setFloat("TIP_CHARGES", tipCharges)
                    loadShopList()
                }
                else {
                    showCustomToast(Toast(this@PickupDropCartListActivity),"Please enter the Amount below than 1000",this)
                }
            }
            else {
                showCustomToast(Toast(this@PickupDropCartListActivity),"Please enter the Amount",this)
            }
        }
        // The apply button starts hidden. The watcher below shows it once the field has text and
        // hides it again when the field is empty.
        activitySinglePickupCartPageBinding.amountButton.visibility = View.GONE
        activitySinglePickupCartPageBinding.amount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    activitySinglePickupCartPageBinding.amountButton.visibility = View.GONE
                }
                else {
                    activitySinglePickupCartPageBinding.amountButton.visibility = View.VISIBLE
                }
            }

        })
        // The wallet entry row is hidden until the wallet checkbox is ticked.
        activitySinglePickupCartPageBinding.walletLayout.visibility = View.GONE
        activitySinglePickupCartPageBinding.walletCheckbox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                activitySinglePickupCartPageBinding.walletLayout.visibility = View.VISIBLE
            }
            else {
                // Unticking the wallet clears the stored payment, its status and the typed amount,
                // then calls loadShopList so the total no longer reflects a wallet deduction.
                activitySinglePickupCartPageBinding.walletLayout.visibility = View.GONE
                appPreferences.setFloat("Wallet_Pay", 0.0f)
                activitySinglePickupCartPageBinding.walletAmount.setText("")
                appPreferences.setStr("Wallet_Status", "0")
                loadShopList()
                hideKeyboard()
            }
        }
        activitySinglePickupCartPageBinding.submitWallet.setOnClickListener {
            // toString never returns null, so only the empty-string check has any effect. An empty
            // value shows a toast instead of calling loadWalletCart.
            if (activitySinglePickupCartPageBinding.walletAmount.text.toString() != null
                && activitySinglePickupCartPageBinding.walletAmount.text.toString() != "") {
                var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
                val logger = AppEventsLogger.newLogger(this@PickupDropCartListActivity)
                val params = Bundle()
                logger.logEvent("use_from_wallet", params)
                mFirebaseAnalytics.logEvent("use_from_wallet", params)
                loadWalletCart()
            }
            else {
                showCustomToast(Toast(this@PickupDropCartListActivity),"Please enter any value in wallet amount",this)
            }
        }
        // The keyboard's Done action submits the same way as the submit button, but without
        // logging the analytics event. Only IME_ACTION_DONE is consumed. Other actions return
        // false so default handling still runs.
        activitySinglePickupCartPageBinding.walletAmount.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (activitySinglePickupCartPageBinding.walletAmount.text.toString() != null
                    && activitySinglePickupCartPageBinding.walletAmount.text.toString() != ""
                ) {
                    loadWalletCart()
                } else {
                    showCustomToast(
                        Toast(this@PickupDropCartListActivity),
                        "Please enter the amount",
                        this@PickupDropCartListActivity
                    )
                }
                handled = true
            }
            return@OnEditorActionListener handled
        })
        activitySinglePickupCartPageBinding.buttonContinue1.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            instructionsText = activitySinglePickupCartPageBinding.deliveryInstructions.text.toString()
            // The note is saved only when instructions were typed. An empty field leaves any
            // earlier "NOTE" value in preferences untouched.
            if (instructionsText!!.length > 0) {
                appPreferences.setStr("NOTE", instructionsText)
            }
            // Without the New_AppLogin flag, the user is sent to UserLogin with "activity" set to
            // "cartActivity", and this screen is finished rather than kept on the stack.
            if (appPreferences.getBool("New_AppLogin")) {
                proceedCart()
            }
            else {
                showCustomToast(Toast(this@PickupDropCartListActivity),"Please Login to proceed" ,this)
                startActivity(Intent(this@PickupDropCartListActivity, UserLogin::class.java).putExtra("activity","cartActivity"))
                finish()
                this.overridePendingTransition(0, 0)
            }
        }

        // Tapping this view opens the dialog returned by buildDialog.
        activitySinglePickupCartPageBinding.text.setOnClickListener {
            buildDialog().show()
        }
    }

}
