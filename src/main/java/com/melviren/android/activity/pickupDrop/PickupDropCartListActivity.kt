/*
 * Presents the pickup-and-drop cart just before checkout. It shows the pickup and drop addresses,
 * the attached photos and documents or a saved batch of drop addresses, server-supplied delivery
 * instructions, a tip picker, an optional wallet deduction and the resulting total. Inputs arrive
 * two ways: intent extras carry the charges and file lists, and AppPreferences keys written
 * elsewhere carry addresses, CONNECT_TYPE, the wallet balance and the login flag. Tip and wallet
 * changes write their preference and call loadShopList, which checks the network and then runs
 * getRestaurantName and, from it, getDeliveryCharges to recompute overallTotalAmount. Continue
 * sends a logged-in user to a payment-selection screen chosen by CONNECT_TYPE. When the wallet
 * covers everything, it instead places the order through the API and shows a success dialog that
 * clears the saved checkout data.
 */
package com.melviren.android.activity.pickupDrop

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.batch.BatchPickupDropPaymentSelection
import com.melviren.android.activity.home.AppDetails
import com.melviren.android.activity.home.HomeMainScreen
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.adapter.pickndrop.PhotoAdapter
import com.melviren.android.adapter.pickndrop.UploadFilesAdapter
import com.melviren.android.adapter.services.InstructionAdapter
import com.melviren.android.database.BatchDatabase
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.BatchProducts
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.all_products.delivery_instructions.Instructions
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.model.all_products.placeorder.Location
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.all_products.placeorder.PlacePickupOrder
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.FileUtils
import java.io.IOException
import java.util.ArrayList
import java.util.Objects
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared state lives in two places that must agree. The Float fields below hold this screen's
 * amounts. Matching AppPreferences keys (TIP_CHARGES, Wallet_Pay, Wallet_Status, OPT, NOTE) hold
 * the values that getDeliveryCharges rereads and that the order request uses. When changing one
 * side, update the other as well.
 */
class PickupDropCartListActivity : AppCompatActivity() {
    private var shopStatus: Int? = 0
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. isOpenRecently
     * compares against it and moves it only when a tap is let through.
     */
    private var mLastClickTime: Long = 0

    /**
     * Inflated in onCreate before any listener is set. Every method here reaches its views through
     * it, so none of them may run before onCreate.
     */
    private lateinit var activitySinglePickupCartPageBinding : ActivitySinglePickupCartPageBinding
    private var subTotalAmount : Float = 0F
    /**
     * Read from the "delivery_charges" extra. It is shown in the fee breakdown and the tax popup,
     * summed into the total, and forwarded unchanged to the payment screens and the order request.
     */
    private var deliveryCharges : Float = 0F
    /**
     * Starts as the "overall_total_amount" extra and is replaced by getDeliveryCharges for a
     * logged-in user. proceedCart treats exactly 0 as fully paid by wallet and any other value as
     * needing the payment screen.
     */
    private var overallTotalAmount : Float = 0F
    /**
     * Current tip. Each change is also written to TIP_CHARGES, which getDeliveryCharges reads back
     * to decide which tip button to highlight.
     */
    private var tipCharges : Float = 0F
    /**
     * Added into overallTotalAmount with the other charges and printed on the tax popup that
     * buildDialog builds.
     */
    private var taxPercentageAmount : Float = 0F
    /**
     * Summed into overallTotalAmount by getDeliveryCharges together with delivery, tip, peak and
     * tax.
     */
    private var packingCharges : Float = 0F
    /**
     * Set from the "peak_charges" extra in initFields. When it is non-zero, getDeliveryCharges
     * shows the peak charge row with peakComments as its description and adds it to the total.
     */
    private var peakCharges : Float = 0F
    private var taxPercentage = "0"
    /**
     * Text of the delivery instructions box, captured when Continue is pressed and saved under
     * NOTE only if it is non-empty.
     */
    private var instructionsText:String = ""
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Filled from the "activity" and "peak_comment" extras in initFields. Either can become null
     * when extras exist but that key is absent.
     */
    private var activityName: String? = ""
    private var peakComments: String? = ""

    private lateinit var deliveryTime : AppCompatTextView
    private lateinit var hotelRating : AppCompatTextView
    private lateinit var serviceTiming : AppCompatTextView
    private lateinit var servicesDetails : RelativeLayout
    private lateinit var image_select : ImageView
    private lateinit var appPreferences: AppPreferences


    /**
     * Image Uris received through the "image_file" extra. PhotoAdapter shows them for CONNECT_TYPE
     * "0", and checkOrderDetails passes the same list object on under the same key, so clearing it
     * here also changes what is forwarded.
     */
    var LicConvertImage: ArrayList<Uri> = ArrayList()
    /**
     * Document Uris from the "document_file" extra, listed by UploadFilesAdapter and forwarded
     * under the same key.
     */
    var ConvertFiles: ArrayList<Uri> = ArrayList()
    /**
     * ConvertFilesType and ConvertImagesType arrive as the "document_type" and "image_type" extras
     * and are forwarded unchanged by checkOrderDetails; nothing in this class reads their
     * contents.
     */
    var ConvertFilesType: ArrayList<String> = ArrayList()
    var ConvertImagesType: ArrayList<String> = ArrayList()
    /**
     * Back asks for confirmation instead of leaving at once. Ok wipes every BatchDatabase row and
     * closes the screen without a transition; Cancel only closes the dialog. The toolbar back
     * button routes here too.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val dialog = Dialog(this)
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of the layout being set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_ques_screen)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Not cancelable, so the back key or an outside tap cannot dismiss it; only the two
        // buttons close it.
        dialog.setCancelable(false)
        val noBtn = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
        val yesBtn = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
        val question =  dialog.findViewById<AppCompatTextView>(R.id.question1)
        question.text = "Are you sure want to remove all these items and drop address?"
        yesBtn.text = "Ok"
        yesBtn.setOnClickListener{
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // Clearing the batch table before finish means that returning to this flow starts with
            // no saved drop addresses.
            BatchDatabase(this).deleteAll()
            finish()
            overridePendingTransition(0, 0)
        }
        noBtn.text = "Cancel"
        noBtn.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // Any exception from show is logged and swallowed; the user then stays on the cart with no
        // prompt visible.
        try {
            dialog.show()
        }
        catch (e: IllegalThreadStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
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
     * initializing the variables
     */
    private  fun initFields(){
        // With no extras at all, the three fields keep their defaults: both strings stay empty and
        // peakCharges stays 0.
        if(intent.extras != null){
            activityName = intent.getStringExtra("activity")
            peakCharges = intent.getFloatExtra("peak_charges",0.0f)
            peakComments = intent.getStringExtra("peak_comment")
        }
    }

    /**
     * Debounce for taps. It returns true, and the caller drops the tap, when under 1000 ms have
     * passed since the last accepted tap. With an accepted tap at 5000 ms, a tap at 5600 ms is
     * dropped and does not move the mark. A tap at 6100 ms, 1100 ms after the mark, is then
     * accepted.
     */
    fun isOpenRecently(): Boolean {
        // preventing double, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content transitions are a window feature, so they are requested before setContentView
        // installs the layout.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activitySinglePickupCartPageBinding = ActivitySinglePickupCartPageBinding.inflate(layoutInflater)
        setContentView(activitySinglePickupCartPageBinding.root)
        appPreferences = AppPreferences(this@PickupDropCartListActivity)
        // The tip is reset to 0 on every creation, before loadShopList runs. getDeliveryCharges
        // therefore starts with no tip button highlighted rather than one left from an earlier
        // visit.
        appPreferences.setFloat("TIP_CHARGES", 0.0f)
        initFields()
        // The lists are emptied and then, if extras exist, replaced by the objects read from the
        // intent.
        ConvertFilesType.clear()
        ConvertImagesType.clear()
        LicConvertImage.clear()
        ConvertFiles.clear()
        // When any extras are present, all four list extras must be present too. A missing one
        // yields null, and the cast to ArrayList throws.
        if (intent.extras != null) {
            deliveryCharges = intent.getFloatExtra("delivery_charges", 0.0f)
            overallTotalAmount = intent.getFloatExtra("overall_total_amount", 0.0f)
            LicConvertImage = intent.getSerializableExtra("image_file") as ArrayList<Uri>
            ConvertFiles = intent.getSerializableExtra("document_file") as ArrayList<Uri>
            ConvertFilesType = intent.getSerializableExtra("document_type") as ArrayList<String>
            ConvertImagesType = intent.getSerializableExtra("image_type") as ArrayList<String>
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@PickupDropCartListActivity)
        // Logged once per creation of the screen; later reloads through loadShopList do not log it
        // again.
        mFirebaseAnalytics.logEvent("view_cart", null)
        activitySinglePickupCartPageBinding.walletSymbol.text = "- " + getString(R.string.amount_symbol)
        // Wallet use starts off on every open. Wallet_Pay 0 and Wallet_Status "0" make proceedCart
        // and getDeliveryCharges ignore any earlier deduction.
        appPreferences.setFloat("Wallet_Pay", 0.0f)
        appPreferences.setStr("Wallet_Status", "0")
        activitySinglePickupCartPageBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // The address card takes its four lines from preferences that must be written before this
        // screen opens.
        activitySinglePickupCartPageBinding.primaryText1.text =
            appPreferences.getStr("PICKUPSHOP")
        activitySinglePickupCartPageBinding.secondaryText1.text =
            appPreferences.getStr("PICKUPADDRESS")
        activitySinglePickupCartPageBinding.primaryText2.text =
            appPreferences.getStr("USER_ADDRESS1")
        activitySinglePickupCartPageBinding.secondaryText2.text =
            appPreferences.getStr("PicknDrop_DeliveryAddress")
        // The three preset tips are stored as strings before the buttons are labelled and before
        // loadShopList runs. The tip listeners and getDeliveryCharges parse them back with
        // toFloat, so "25" becomes 25.0 and is compared with TIP_CHARGES.
        appPreferences.setStr("Amount1", "15")
        appPreferences.setStr("Amount2", "25")
        appPreferences.setStr("Amount3", "40")
        activitySinglePickupCartPageBinding.ten.text ="${resources.getString(R.string.amount_symbol)} "+appPreferences.getStr("Amount1")!!
        activitySinglePickupCartPageBinding.twenty.text = "${resources.getString(R.string.amount_symbol)} "+appPreferences.getStr("Amount2")!!
        activitySinglePickupCartPageBinding.thirty.text = "${resources.getString(R.string.amount_symbol)} "+appPreferences.getStr("Amount3")!!
        // First fill of the cart, using the tip and wallet values just reset above.
        loadShopList()
        activitySinglePickupCartPageBinding.optCheckbox.isChecked =
            appPreferences.getBool("OPT_Checked")
        // OPT is the string "0" or "1", mirroring the checkbox. WalletPickDropOrders parses it
        // with Integer.parseInt into noContactDelivery, so it must stay numeric.
        if (!appPreferences.getBool("OPT_Checked")) {
            appPreferences.setStr("OPT", "0")
            activitySinglePickupCartPageBinding.optText.text="Our delivery person will call to confirm.Please ensure that your address has all the required details"
        }
        else {
            appPreferences.setStr("OPT", "1")
            activitySinglePickupCartPageBinding.optText.text="Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
        }
        // Keeps OPT_Checked, OPT and the explanatory text in step with the checkbox, the same way
        // the block above sets them on start.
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
        // Closes the cart to return to the previous screen, debounced like the other buttons.
        activitySinglePickupCartPageBinding.viewProductsButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            finish()
            this.overridePendingTransition(0, 0)

        }
        // The instructions text is read only when Continue is pressed, not while it is typed.
        activitySinglePickupCartPageBinding.deliveryInstructions.addTextChangedListener(
            DeliveryInstructionsTextWatcher()
        )
        // Opens AppDetails with App_Content "refund". The cart stays underneath because this does
        // not finish.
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

        // Logs select_tip to both analytics loggers and relabels the three preset buttons from the
        // stored amounts. It does not choose a tip itself.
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

        // Ten, twenty and thirty are labels only; the tip each applies is Amount1, Amount2 or
        // Amount3. Unchecking sets the tip to 0 and resets all four buttons. Checking applies the
        // preset, hides the custom amount row and highlights only this button. Either way,
        // loadShopList then recomputes the total.
        activitySinglePickupCartPageBinding.ten.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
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
                // With Amount1 at "15", this sets tipCharges to 15.0 and saves it, so the next
                // getDeliveryCharges highlights this button again.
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
            // Every toggle reloads the cart, which also sends a new instruction-list request and
            // rebuilds the adapters.
            loadShopList()
        }
        // Same pattern as the first button, applying Amount2.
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

        // Same pattern as the first button, applying Amount3.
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

        // Checking the custom option only reveals the amount row; the tip keeps its current value
        // until amountButton applies the typed figure. Unchecking sets the tip back to 0 and
        // unselects every button.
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

        // Applies a typed custom tip. An empty field shows a toast, and a value above 1000 is
        // rejected, so "1000" passes and "1001" does not. An accepted value is stored in
        // tipCharges and TIP_CHARGES, and the cart is reloaded.
        activitySinglePickupCartPageBinding.amountButton.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            if (activitySinglePickupCartPageBinding.amount.text.toString().length > 0) {
                hideKeyboard()
                // The limit check uses toInt while the stored tip uses toFloat, so the text must
                // be a whole number to reach either.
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
        // Hidden at start; the watcher below shows it only while the amount field holds text.
        activitySinglePickupCartPageBinding.amountButton.visibility = View.GONE
        activitySinglePickupCartPageBinding.amount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Empty text hides the apply button, so an empty custom tip cannot be submitted
                // from it.
                if (s.length == 0) {
                    activitySinglePickupCartPageBinding.amountButton.visibility = View.GONE
                }
                else {
                    activitySinglePickupCartPageBinding.amountButton.visibility = View.VISIBLE
                }
            }

        })
        // The wallet entry row stays hidden until the wallet checkbox is ticked.
        activitySinglePickupCartPageBinding.walletLayout.visibility = View.GONE
        activitySinglePickupCartPageBinding.walletCheckbox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                activitySinglePickupCartPageBinding.walletLayout.visibility = View.VISIBLE
            }
            else {
                // Unticking undoes any deduction: Wallet_Pay and the entry text are cleared, the
                // status returns to "0", and the total is recomputed.
                activitySinglePickupCartPageBinding.walletLayout.visibility = View.GONE
                appPreferences.setFloat("Wallet_Pay", 0.0f)
                activitySinglePickupCartPageBinding.walletAmount.setText("")
                appPreferences.setStr("Wallet_Status", "0")
                loadShopList()
                hideKeyboard()
            }
        }
        // Applies a wallet amount through loadWalletCart, which does the range checks; only an
        // empty field is rejected here.
        activitySinglePickupCartPageBinding.submitWallet.setOnClickListener {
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
        // The keyboard's Done action does the same as submitWallet, but without the analytics
        // events. Returning true for Done stops the default handling; other actions return false
        // and keep it.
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
        // Debounced Continue. The note is saved first so that NOTE is ready for
        // WalletPickDropOrders. A user who is not logged in is sent to UserLogin with activity
        // "cartActivity", and this cart is closed.
        activitySinglePickupCartPageBinding.buttonContinue1.setOnClickListener {
            if (isOpenRecently()) return@setOnClickListener
            instructionsText = activitySinglePickupCartPageBinding.deliveryInstructions.text.toString()
            // An empty box leaves any earlier NOTE untouched rather than clearing it.
            if (instructionsText!!.length > 0) {
                appPreferences.setStr("NOTE", instructionsText)
            }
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

        // Opens the fee breakdown popup, which buildDialog builds fresh on each tap.
        activitySinglePickupCartPageBinding.text.setOnClickListener {
            buildDialog().show()
        }
    }

    /**
     * Lists the saved batch drop addresses from BatchDatabase. A new adapter is attached on each
     * call, which is how edits and deletes in GetBatchAdapter refresh the list. With no rows left,
     * the list is hidden and the screen closes.
     */
    private fun loadBatchList() {
        val batchDatabase = BatchDatabase(this)
        val stringArrayList: ArrayList<BatchProducts> = batchDatabase.AllCartList()
        if (stringArrayList.isNotEmpty()) {
            activitySinglePickupCartPageBinding.batchList.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.batchList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            try {
                // Any exception while building the adapter is logged, and the list keeps whatever
                // adapter it already had.
                val getBatchAdapter = GetBatchAdapter(this, stringArrayList)
                activitySinglePickupCartPageBinding.batchList.adapter = getBatchAdapter
                activitySinglePickupCartPageBinding.batchList.isNestedScrollingEnabled = false

                activitySinglePickupCartPageBinding.batchList.let { ApiUtils.loadAnimation(it) }
            } catch (abe: ArrayIndexOutOfBoundsException) {
                abe.printStackTrace()
            } catch (abe: NegativeArraySizeException) {
                abe.printStackTrace()
            } catch (abe: ArrayStoreException) {
                abe.printStackTrace()
            }
            catch (abe: Exception) {
                abe.printStackTrace()
            }
        } else {
            activitySinglePickupCartPageBinding.batchList.visibility = View.GONE
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Validates the typed wallet amount and either applies it or resets wallet use. Empty, blank
     * or 0 input resets Wallet_Pay to 0 and the status to "0". An amount above USERWALLET shows a
     * toast, and an amount above what is still payable shows an error popup. Anything else is
     * saved as Wallet_Pay with status "1", and the cart is recomputed.
     */
    private fun loadWalletCart() {
        // The outer check catches empty text and the inner one catches blank text such as spaces.
        // Both fall through to the reset branches at the end.
        if (activitySinglePickupCartPageBinding.walletAmount.text.toString() != "") if (activitySinglePickupCartPageBinding.walletAmount.text.toString().isNotEmpty()
            && activitySinglePickupCartPageBinding.walletAmount.text.toString().isNotBlank()
        ) {
            // First bound: the balance held in USERWALLET. With a balance of 50, entering 60 shows
            // the toast and changes nothing.
            if (activitySinglePickupCartPageBinding.walletAmount.text.toString().toFloat() <= appPreferences!!.getStr("USERWALLET").toString().toFloat()) {
                if (activitySinglePickupCartPageBinding.walletAmount.text.toString()
                        .toFloat() == 0f
                ) {
                    appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                    appPreferences!!.setStr("Wallet_Status", "0")
                    hideKeyboard()
                    loadShopList()
                } else {
                    // Second bound: overallTotalAmount already has the current Wallet_Pay
                    // subtracted, so adding it back gives the full bill. With a bill of 75 and 30
                    // applied, the total is 45 and the limit is 75. Entering 60 is accepted and
                    // the total becomes 15; entering 80 opens the popup.
                    if (activitySinglePickupCartPageBinding.walletAmount.text.toString()
                            .toFloat() > overallTotalAmount + appPreferences!!.getFloat("Wallet_Pay")!!
                    ) {
                        ApiUtils.loadErrorPopup(
                            this,
                            "Minimum amount should be less than or equal to Rs." + (overallTotalAmount + appPreferences!!.getFloat(
                                "Wallet_Pay"
                            )!!)
                        )
                    } else {
                        // Saving Wallet_Pay and status "1" before loadShopList lets
                        // getDeliveryCharges subtract the amount and show the wallet line.
                        appPreferences!!.setFloat(
                            "Wallet_Pay",
                            activitySinglePickupCartPageBinding.walletAmount.text.toString()
                                .toFloat()
                        )
                        appPreferences!!.setStr("Wallet_Status", "1")
                        hideKeyboard()
                        loadShopList()
                    }
                }
            } else {
                Toast(this).showCustomToast(
                    "Minimum amount should be less than or equal to Rs." + appPreferences!!.getStr("USERWALLET"),
                    this
                )
            }
        } else {
            appPreferences!!.setFloat("Wallet_Pay", 0.0f)
            appPreferences!!.setStr("Wallet_Status", "0")
            loadShopList()
            hideKeyboard()
        } else {
            appPreferences!!.setFloat("Wallet_Pay", 0.0f)
            appPreferences!!.setStr("Wallet_Status", "0")
            loadShopList()
            hideKeyboard()
        }
    }

    internal fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("text/*".toMediaTypeOrNull())
    }

    /**
     * Builds a multipart file part. The Uri is resolved to a File through FileUtils, its contents
     * become the body with pick_type as the media type, and the file name travels with it.
     * pick_type must be non-null and the Uri must resolve to a file, or the !! operators throw
     * NullPointerException.
     */
    internal fun prepareFilePart(
        partName: String,
        fileUri: Uri,
        pick_type: String?
    ): MultipartBody.Part {
        // use the FileUtils to get the actual file by uri
        val file = FileUtils.getFile(this, fileUri)

        // create RequestBody instance from file
        val requestFile: RequestBody? = file?.asRequestBody(pick_type!!.toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file!!.name, requestFile!!)
    }

    /**
     * Builds the fee breakdown popup: the delivery charge under the standard heading, the surge
     * section hidden, and the tax amount. Values are read when the dialog is built, so reopening
     * it after a change shows the current figures.
     */
    private fun buildDialog(): AlertDialog {
        var permissionAleryDialog: AlertDialog? = null
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val factory: LayoutInflater = LayoutInflater.from(this@PickupDropCartListActivity)
        val deleteDialogView: View = factory.inflate(R.layout.popup_tax_layout, null)
        permissionAleryDialog = builder.create()
        val window: Window? = permissionAleryDialog.window
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        // Clearing FLAG_DIM_BEHIND with and/inv leaves the screen behind the popup undimmed while
        // keeping every other window flag.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = wlp

        permissionAleryDialog.setView(deleteDialogView)
        permissionAleryDialog.setCancelable(true)
        permissionAleryDialog.setCanceledOnTouchOutside(true)

        val standard_delivery: LinearLayout = deleteDialogView.findViewById(R.id.standard_delivery) as LinearLayout
        val surge_delivery: LinearLayout = deleteDialogView.findViewById(R.id.surge_delivery) as LinearLayout


        standard_delivery.visibility = View.VISIBLE
        // Only the standard section is visible; the surge texts are filled in but stay hidden.
        surge_delivery.visibility = View.GONE

        val standard_content = deleteDialogView.findViewById<AppCompatTextView>(R.id.standard_content)
        standard_content.text = "Standard Fees\nfor 5 Km"

        val delivery_amount = deleteDialogView.findViewById<AppCompatTextView>(R.id.delivery_amount)
        // Floats use Kotlin's default formatting, so a charge of 40 shows as "40.0" after the
        // symbol.
        delivery_amount.text = resources.getString(R.string.amount_symbol) + " " + deliveryCharges

        val surge_content = deleteDialogView.findViewById<AppCompatTextView>(R.id.surge_content)
        surge_content.text = "Surge Fees\nfor 5 Km"

        val surge_amount = deleteDialogView.findViewById<AppCompatTextView>(R.id.surge_amount)
        surge_amount.text = resources.getString(R.string.amount_symbol) + " " + deliveryCharges

        val tax_amount = deleteDialogView.findViewById<AppCompatTextView>(R.id.tax_amount)
        tax_amount.text = resources.getString(R.string.amount_symbol) + " " + taxPercentageAmount




        return permissionAleryDialog
    }

    /**
     * Shows message in the custom_toast layout, placed at the bottom and raised 250 pixels, for
     * the short duration. The receiver Toast is configured and shown in place.
     */
    internal fun Toast.showCustomToast(message: String?, activity: Activity) {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        val toastview: View = layoutInflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.custom_toast_layout_id))
        val tv: AppCompatTextView = toastview.findViewById<View>(R.id.text) as AppCompatTextView
        tv.text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = toastview
        show()
    }

    // a second name on the JVM: both forms have the same JVM signature

    @JvmName("showCustomToastFor")

    internal fun showCustomToast(toast: Toast, message: String?, activity: Activity) = toast.showCustomToast(message, activity)

    /**
     * Entry point for refreshing the cart. With a network, it rebuilds at once. Without one, it
     * shows the no-internet dialog tied to this activity's lifecycle and defers the rebuild until
     * a connection is reported.
     */
    fun loadShopList() {

        if (ApiUtils.hasNetwork(this@PickupDropCartListActivity)) {
            getRestaurantName()
        } else {
            NoInternetDialogSignal.Builder(
                this@PickupDropCartListActivity,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // The callback calls getRestaurantName() once a connection is reported,
                        // and it switches to the UI thread first because it may arrive on another
                        // thread.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                getRestaurantName()
                            }
                        }

                    }
                    // Not cancelable, so the user waits for a connection or uses its buttons to
                    // turn on Wi-Fi, mobile data or turn off airplane mode.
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

    // Sets up the cart screen: shows or hides the item, photo, document and
    // address views for the connect type, then ends the loading state.
    private fun getRestaurantName() {
        // The spinner shown here is hidden again before this method returns, because every step
        // below runs synchronously except the instruction request.
        activitySinglePickupCartPageBinding.cartLoading.visibility = View.VISIBLE
        // Sends an asynchronous request whose result only toggles the instruction section, so the
        // rest of this setup does not wait for it.
        getInstructionsDetails()

        activitySinglePickupCartPageBinding.walletLayout1.visibility = View.GONE

        // CONNECT_TYPE "0" shows the item text, photos, documents and both addresses. Any other
        // value shows the pickup address alone with the batch list from BatchDatabase.
        val dtbase = appPreferences!!.getStr("CONNECT_TYPE")



        if (dtbase == "0") {
            val pickItems = "${appPreferences!!.getStr("PICKUPITEMS")}"
            // The item text row appears only when PICKUPITEMS yields non-empty text.
            if(pickItems.isNotEmpty()){
                activitySinglePickupCartPageBinding.itemContent.visibility = View.VISIBLE
                activitySinglePickupCartPageBinding.itemContent.text = pickItems
            }else{
                activitySinglePickupCartPageBinding.itemContent.visibility = View.GONE
            }
            // Clear-all empties the image list in place and hides the photo row. Because
            // checkOrderDetails forwards this same list, removed photos are not sent on. The
            // listener is attached again on every reload.
            activitySinglePickupCartPageBinding.clearAll.setOnClickListener {
                LicConvertImage.clear()
                activitySinglePickupCartPageBinding.recyclerImgLayout.visibility = View.GONE
                activitySinglePickupCartPageBinding.contentLayout1.visibility = View.VISIBLE
            }




            // Photos scroll horizontally and documents vertically; each section is hidden when its
            // list is empty.
            if(LicConvertImage.size > 0){
                activitySinglePickupCartPageBinding.recyclerImgLayout.visibility = View.VISIBLE
                val recyclerAdapter = PhotoAdapter(this, LicConvertImage)
                activitySinglePickupCartPageBinding.imageRecyclerView.layoutManager =  LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL,false)
                activitySinglePickupCartPageBinding.imageRecyclerView.adapter = recyclerAdapter
                activitySinglePickupCartPageBinding.imageRecyclerView.isNestedScrollingEnabled = false
            }else{
                activitySinglePickupCartPageBinding.recyclerImgLayout.visibility = View.GONE
            }

            if(ConvertFiles.size > 0){
                activitySinglePickupCartPageBinding.recyclerDocumentLayout.visibility = View.VISIBLE
                val adapter = UploadFilesAdapter(this, ConvertFiles)
                activitySinglePickupCartPageBinding.documentRecyclerView.layoutManager =  LinearLayoutManager( this, LinearLayoutManager.VERTICAL,false)
                activitySinglePickupCartPageBinding.documentRecyclerView.adapter = adapter
                activitySinglePickupCartPageBinding.documentRecyclerView.isNestedScrollingEnabled = false
            }else{
                activitySinglePickupCartPageBinding.recyclerDocumentLayout.visibility = View.GONE
            }

            activitySinglePickupCartPageBinding.addressTitle.text = "Pickup & Drop Address"
            activitySinglePickupCartPageBinding.contentLayout1.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.contentLayout2.visibility = View.GONE
            activitySinglePickupCartPageBinding.dashLine.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.addressIcon2.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.addressLayout2.visibility = View.VISIBLE

        } else {
            activitySinglePickupCartPageBinding.addressTitle.text = "Pickup Address"
            activitySinglePickupCartPageBinding.contentLayout1.visibility = View.GONE
            activitySinglePickupCartPageBinding.dashLine.visibility = View.GONE
            activitySinglePickupCartPageBinding.addressIcon2.visibility = View.GONE
            activitySinglePickupCartPageBinding.addressLayout2.visibility = View.GONE
            activitySinglePickupCartPageBinding.contentLayout2.visibility = View.VISIBLE
            // Batch mode fills contentLayout2 with the list; if the table is empty, loadBatchList
            // finishes the activity.
            loadBatchList()

        }
        // Loading is ended and the cart body is shown before getDeliveryCharges fills in the
        // amounts.
        activitySinglePickupCartPageBinding.cartLoading.visibility = View.GONE
        activitySinglePickupCartPageBinding.addToCartItemLayout.visibility = View.VISIBLE
        activitySinglePickupCartPageBinding.noCartLayout.visibility = View.GONE

        // Must run after the views above are set, because it writes the tip, wallet and total into
        // them.
        getDeliveryCharges()
        activitySinglePickupCartPageBinding.bottomContainer.visibility = View.VISIBLE
        // The loading_screen view is looked up by id rather than through the binding.
        findViewById<LinearLayout>(R.id.loading_screen).visibility = View.GONE

    }

    /**
     * Chooses the checkout path once the user is logged in. A non-zero total goes to the payment
     * screen through checkOrderDetails. A zero total with Wallet_Status "1" and a non-zero
     * Wallet_Pay means the wallet covers the bill, so the order is placed directly. With status
     * "0", a zero total only shows a toast. Nothing happens once the activity is finishing.
     */
    private fun proceedCart() {
        if (!isFinishing) {
            // Example: charges summing to 75 with 75 taken from the wallet give a total of 0.0,
            // which skips the payment screen.
            if (overallTotalAmount != 0.0f) {
                checkOrderDetails()
            } else if (appPreferences!!.getStr("Wallet_Status").toString() != null &&
                appPreferences!!.getStr("Wallet_Status").toString() != "" && appPreferences!!.getStr(
                    "Wallet_Status"
                ).toString() == "1"
            ) {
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
                val toast = Toast(this)
                toast.showCustomToast("Total amount is empty,Please try again later", this)
            }
        }
    }

    /**
     * Places a wallet-only order without the payment screen. It logs an initiated-checkout event,
     * shows a full-screen processing dialog, builds a PlacePickupOrder from the fields and
     * preferences, and sends it with the user token. The response decides whether the success
     * dialog runs, the cart moves on to checkOrderDetails, or an error toast appears.
     */
    private fun WalletPickDropOrders() {
        val context: Context = this
        // A local AppPreferences instance shadows the field for the rest of this method and its
        // callback.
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
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        // Cancelable, so the back key can close the processing screen while the request is still
        // running; the callback still runs and acts on its result.
        dialog.setCancelable(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Hide Cancel Order Layout
        val cancelOrderLayout: RelativeLayout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        // The processing layout's cancel option is hidden, so the order cannot be cancelled from
        // this dialog.
        cancelOrderLayout.visibility = View.GONE

        //Initiate DataBase
        val db = OrderProductAddonsDatabase(context)

        //Show Dialog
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
        // Order fields come from this screen's amounts and from preferences. Each getInt or getStr
        // followed by !! requires its key to yield a value.
        val place_pickup_order = PlacePickupOrder()
        place_pickup_order.userId = appPreferences.getInt("USERID")!!
        place_pickup_order.categoryId = appPreferences.getInt("PICKUPCATEGORY")!!
        place_pickup_order.from = 1
        place_pickup_order.peakCharges = peakCharges
        place_pickup_order.deliveryTip = tipCharges
        place_pickup_order.deliveryCharge = deliveryCharges
        place_pickup_order.totalAmount = overallTotalAmount
        place_pickup_order.items = appPreferences.getStr("PICKUPITEMS")!!.toString()
        place_pickup_order.images = appPreferences.getStr("Image_Upload")!!.toString()
        place_pickup_order.instructions = appPreferences.getStr("NOTE")!!.toString()
        // OPT and CONNECT_TYPE must hold integer strings here, because parseInt throws
        // NumberFormatException on anything else.
        place_pickup_order.noContactDelivery =
            Integer.parseInt(appPreferences.getStr("OPT")!!)
        place_pickup_order.deliveryType = Integer.parseInt(appPreferences.getStr("CONNECT_TYPE")!!)

        //Wallet Amount
        place_pickup_order.wallet_status = Integer.parseInt(appPreferences.getStr("Wallet_Status")!!)
        place_pickup_order.wallet_amount = appPreferences.getFloat("Wallet_Pay")!!
        // Replaces the totalAmount set above, so the request carries the bill before the wallet
        // deduction. With the total at 0 and Wallet_Pay at 75, it sends 75 alongside wallet_amount
        // 75.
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
        val placePlaceOrderStatusCall =
            ApiUtils.apiService(context).placePickupOrder(
                appPreferences.getStr("USERTOKEN").toString(), place_pickup_order
            )
        // finalDialog and finalDb are the same objects as dialog and db; the callback uses both
        // names.
        val finalDialog = dialog
        val finalDb = db
        placePlaceOrderStatusCall!!.enqueue(object : Callback<PlaceOrderStatus> {
            override fun onResponse(
                call: Call<PlaceOrderStatus>,
                response: Response<PlaceOrderStatus>
            ) {
                // A non-empty authorization header replaces the saved USERTOKEN so later requests
                // use the refreshed token. This happens before the success check, so even an error
                // response can update it.
                val authTokenString: String? = response.headers()["authorization"]
                if (authTokenString != null && authTokenString != "") {
                    appPreferences.setStr(
                        "USERTOKEN", authTokenString.toString()
                    )
                }
                if (response.isSuccessful) {
                    // Status true means the order was accepted (1), false that it failed (2).
                    when (if (response.body()!!.status == true) 1 else 2) {
                        1 -> {
                            // What is left to pay decides the follow-up: 1 still needs an online
                            // payment of overallTotalAmount, 2 means the wallet covered it.
                            val value: Int = if (overallTotalAmount != 0.0f) 1 else 2
                            when (value) {
                                1 -> {
                                    // The rest is paid on the payment screen.
                                    checkOrderDetails()
                                    // The order database is cleared after checkOrderDetails has
                                    // started the payment screen and finished this one.
                                    finalDb.deleteAll()
                                }
                                2 -> {
                                    // Coming from proceedCart, the total is 0, so this is the
                                    // usual outcome. The dialog closes, the payment is logged with
                                    // Wallet_Pay converted through its string form to a Double
                                    // value (75.0 for "75.0"), and the success dialog takes over.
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
                                        "Wallet Only"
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
                                                appPreferences.getFloat("Wallet_Pay").toString()
                                            )
                                        ),
                                        eventParams
                                    )
                                    // The order database is cleared before paymentSuccessUpdate,
                                    // whose dialog then resets the remaining checkout preferences.
                                    // Here CONNECT_TYPE returns to "0", and the disclaimer flag
                                    // and the selected address id are reset.
                                    db.deleteAll()
                                    paymentSuccessUpdate(response.body()!!.orderId!!)
                                    appPreferences.setFloat(
                                        "Wallet_Pay", 0F
                                    )
                                    appPreferences.setStr("CONNECT_TYPE", "0")
                                    appPreferences.setStr("DISCLIMERAGREE", "0")
                                    appPreferences.setInt("SELECT_ADDRESS_ID", 0)
                                }
                            }
                        }
                        // A body with status false keeps the user on the cart: a toast appears,
                        // the processing dialog closes, and payment_error is logged with the
                        // Wallet_Pay value. The cart and preferences are left as they were.
                        2 -> {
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
                                "Wallet Only"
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
                                "payment_error",
                                java.lang.Double.valueOf(
                                    Objects.requireNonNull(
                                        appPreferences.getFloat("Wallet_Pay").toString()
                                    )
                                ),
                                eventParams
                            )
                        }
                        3 -> if (finalDialog.isShowing) {
                            finalDialog.dismiss()
                        }
                    }
                } else {
                    // An unsuccessful HTTP status and a transport failure end the same way: the
                    // dialog closes and a generic technical-problem toast appears, with no
                    // preference changes.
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
     * Starts the payment screen matching CONNECT_TYPE: "0" opens PickupDropPaymentSelection and
     * "1" opens BatchPickupDropPaymentSelection. It passes the charges, the tip and the four lists
     * under the same extra keys onCreate reads. Any other CONNECT_TYPE value starts nothing and
     * leaves the cart open.
     */
    private fun checkOrderDetails() {

        when {
            appPreferences!!.getStr("CONNECT_TYPE") == "0" -> {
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
                // Finishing after startActivity removes the cart from the back stack, so going
                // back from the payment screen does not return here.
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

    /**
     * Hides the soft keyboard for whichever view has focus; with nothing focused, it does nothing.
     */
    private fun hideKeyboard() {
        val view: View? = currentFocus
        if (view != null) {
            //Get the InputMethodManager
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Fetches the delivery instruction list and shows it with an alpha-in animation. The whole
     * section is hidden when the response is unsuccessful, empty or fails. It runs on every cart
     * reload, so the adapter is replaced each time.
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
                    // A successful response must carry a body; the !! throws otherwise.
                    val body = response.body()!!
                    activitySinglePickupCartPageBinding.instructionLayout!!.visibility =
                        View.VISIBLE
                    // The cast requires instructionlist to be an ArrayList at runtime.
                    val instructionArrayList = body.instructionlist as ArrayList<Instructions>
                    if (instructionArrayList.isNotEmpty()) {
                        activitySinglePickupCartPageBinding.instructionRecyclerview!!.layoutManager =
                            LinearLayoutManager(
                                this@PickupDropCartListActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                        try {
                            val adapter = InstructionAdapter(
                                this@PickupDropCartListActivity,
                                instructionArrayList
                            )
                            activitySinglePickupCartPageBinding.instructionRecyclerview!!.adapter =
                                AlphaInAnimationAdapter(adapter).apply {
                                    // Each item fades in over 1000 ms with an overshoot curve.
                                    // setFirstOnly(false) replays the animation whenever an item
                                    // is bound again, not only the first time.
                                    setDuration(1000)
                                    setInterpolator(OvershootInterpolator())
                                    setFirstOnly(false)
                                }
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

    // Fills the cart screen with the tip, wallet, peak charge and total amounts,
    // using the values saved in preferences.
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun getDeliveryCharges(){
        activitySinglePickupCartPageBinding.cartLoading.visibility=View.GONE
        // Restores the tip picker from TIP_CHARGES. A value equal to Amount1, Amount2 or Amount3
        // highlights that button; any other non-zero value selects the custom option and refills
        // its field. With presets 15, 25 and 40, a tip of 25 highlights the middle button, and a
        // tip of 30 shows the custom row holding "30.0".
        if (appPreferences.getFloat("TIP_CHARGES")!=0.0f){
            tipCharges = appPreferences.getFloat("TIP_CHARGES")!!
            if (appPreferences.getFloat("TIP_CHARGES")==appPreferences.getStr("Amount1")!!.toFloat()){
                activitySinglePickupCartPageBinding.ten.background=resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.white))

                activitySinglePickupCartPageBinding.twenty.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.thirty.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.otherPay.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            else if (appPreferences.getFloat("TIP_CHARGES")==appPreferences.getStr("Amount2")!!.toFloat()){
                activitySinglePickupCartPageBinding.twenty.background=resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.white))

                activitySinglePickupCartPageBinding.ten.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.thirty.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.otherPay.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            else if (appPreferences.getFloat("TIP_CHARGES")==appPreferences.getStr("Amount3")!!.toFloat()){
                activitySinglePickupCartPageBinding.thirty.background=resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.white))

                activitySinglePickupCartPageBinding.ten.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.twenty.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.otherPay.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            }
            else{
                activitySinglePickupCartPageBinding.otherAmountLayout.visibility=View.VISIBLE
                // Setting this text fires the amount watcher, which makes the apply button visible
                // again.
                activitySinglePickupCartPageBinding.amount.setText(appPreferences.getFloat("TIP_CHARGES").toString())
                activitySinglePickupCartPageBinding.otherPay.background=resources.getDrawable(R.drawable.filter_select)
                activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.white))

                activitySinglePickupCartPageBinding.ten.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.twenty.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))

                activitySinglePickupCartPageBinding.thirty.background=resources.getDrawable(R.drawable.filter_unselect)
                activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
            }
        }
        else if (appPreferences.getFloat("TIP_CHARGES")==0.0f){
            activitySinglePickupCartPageBinding.otherPay.background=resources.getDrawable(R.drawable.filter_unselect)
            activitySinglePickupCartPageBinding.otherPay.setTextColor(resources.getColor(R.color.black))

            activitySinglePickupCartPageBinding.ten.background=resources.getDrawable(R.drawable.filter_unselect)
            activitySinglePickupCartPageBinding.ten.setTextColor(resources.getColor(R.color.black))

            activitySinglePickupCartPageBinding.twenty.background=resources.getDrawable(R.drawable.filter_unselect)
            activitySinglePickupCartPageBinding.twenty.setTextColor(resources.getColor(R.color.black))

            activitySinglePickupCartPageBinding.thirty.background=resources.getDrawable(R.drawable.filter_unselect)
            activitySinglePickupCartPageBinding.thirty.setTextColor(resources.getColor(R.color.black))
        }
        // With no tip, the add-tip prompt shows and the tip line in the bill is hidden. Otherwise
        // it is the reverse, with the tip amount written in.
        if (tipCharges==0.0f){
            activitySinglePickupCartPageBinding.addTiips.visibility=View.VISIBLE
            activitySinglePickupCartPageBinding.tip.setText(tipCharges.toString())
            activitySinglePickupCartPageBinding.tipsAmtLayout.visibility=View.GONE
        }
        else{
            activitySinglePickupCartPageBinding.addTiips.visibility=View.GONE
            activitySinglePickupCartPageBinding.tipsAmtLayout.visibility=View.VISIBLE
            activitySinglePickupCartPageBinding.tip.setText(tipCharges.toString())
        }

        // Amounts are computed only for a logged-in user. Otherwise the button reads Login and
        // overallTotalAmount keeps its previous value, which on first load is the intent extra.
        if (appPreferences.getBool("New_AppLogin")){

            activitySinglePickupCartPageBinding.walletSection.visibility=View.GONE
            activitySinglePickupCartPageBinding.walletContent.text=resources.getString(R.string.amount_symbol).plus(appPreferences.getStr("USERWALLET"))

            // The peak description and row appear only for a non-zero peakCharges.
            if (peakCharges==0.0f){
                peakCharges=0.0f
            }
            else{
                activitySinglePickupCartPageBinding.peakChargeDescp.setText(peakComments)
                peakCharges = peakCharges
            }

            if (peakCharges==0.0f){
                activitySinglePickupCartPageBinding.peakChargeLayout.visibility=View.GONE
            }
            else{
                activitySinglePickupCartPageBinding.peakChargeLayout.visibility=View.VISIBLE
                activitySinglePickupCartPageBinding.peakCharge.setText(peakCharges.toString())
            }

            activitySinglePickupCartPageBinding.wallet.text=appPreferences.getFloat("Wallet_Pay").toString()
            // The wallet line in the bill shows only when Wallet_Status is "1" and Wallet_Pay is
            // non-zero.
            if (appPreferences.getStr("Wallet_Status")!=null && appPreferences.getStr("Wallet_Status")!=""){
                if (appPreferences.getStr("Wallet_Status") == "1"){
                    if (appPreferences.getFloat("Wallet_Pay")!! ==0.0f){
                        activitySinglePickupCartPageBinding.walletLayout1.visibility=View.GONE
                    }
                    else{
                        activitySinglePickupCartPageBinding.walletLayout1.visibility=View.VISIBLE
                    }
                }
                else if (appPreferences.getStr("Wallet_Status") == "0"){
                    activitySinglePickupCartPageBinding.walletLayout1.visibility=View.GONE
                }
            }

            activitySinglePickupCartPageBinding.buttonContinue.text = "Continue"
            activitySinglePickupCartPageBinding.delivery.text = deliveryCharges.toString()

            // Total = delivery + packing + tip + peak + tax − Wallet_Pay. With delivery 40, tip
            // 25, peak 10, packing and tax 0, and Wallet_Pay 30, it is 75 − 30 = 45.
            overallTotalAmount = (deliveryCharges + packingCharges + tipCharges + peakCharges + taxPercentageAmount) - appPreferences.getFloat("Wallet_Pay").toString().toFloat()

            // Rounds to two decimals: 45.678 gives Math.round(4567.8) = 4568, and 4568 / 100.0 =
            // 45.68.
            overallTotalAmount = ((Math.round(overallTotalAmount * 100))/100.0).toFloat()
            activitySinglePickupCartPageBinding.total.text=resources.getString(R.string.amount_symbol)+" "+overallTotalAmount
            activitySinglePickupCartPageBinding.totalBill.text=overallTotalAmount.toString()
        }
        else{
            activitySinglePickupCartPageBinding.buttonContinue.text = "Login"
        }
    }

    // Shows the payment success dialog; each exit path clears the saved checkout data first.
    internal fun paymentSuccessUpdate(orderId: Int) {
        // Track order and the 3000 ms timer both open TrackMap with order_id and activity
        // "PaymentSelection"; Home opens HomeMainScreen. All three finish this activity without a
        // transition.
        val activity = this@PickupDropCartListActivity
        val database = OrderProductAddonsDatabase(activity)
        // Handler() binds to the calling thread's looper. This is reached from a Retrofit
        // callback, which Android delivers on the main thread, so the delayed block runs there
        // too.
        val successHandler = Handler()
        val mShowCheckoutSuccessDialog = Dialog(activity)
        // Not cancelable, so the back key cannot close it; the user leaves only through a button
        // or the timer.
        mShowCheckoutSuccessDialog.setCancelable(false)
        mShowCheckoutSuccessDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        mShowCheckoutSuccessDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mShowCheckoutSuccessDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        mShowCheckoutSuccessDialog.setContentView(R.layout.dialog_payment_status)

        mShowCheckoutSuccessDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val hat = mShowCheckoutSuccessDialog.findViewById<View>(R.id.success_image) as ImageView

        val image = hat.drawable
        // The check mark animates only when the image's drawable is an AnimatedVectorDrawable;
        // otherwise it stays static.
        if (image is AnimatedVectorDrawable) {
            image.start()
        }

        val payment_success =
            mShowCheckoutSuccessDialog.findViewById<View>(R.id.payment_success) as RelativeLayout
        val txtDeliveryMessage = mShowCheckoutSuccessDialog.findViewById<View>(R.id.delivery_message) as AppCompatTextView
        // The delivery message and the failure section are hidden so that only the success section
        // shows.
        txtDeliveryMessage.visibility = View.GONE
        val payment_failure =
            mShowCheckoutSuccessDialog.findViewById<View>(R.id.payment_error) as RelativeLayout
        payment_success.visibility = View.VISIBLE

        payment_failure.visibility = View.GONE

        val btn_track_order =
            mShowCheckoutSuccessDialog.findViewById<View>(R.id.buttonTrack) as AppCompatTextView
        btn_track_order.setOnClickListener {
            successHandler.removeCallbacksAndMessages(null)
            if (mShowCheckoutSuccessDialog.isShowing) {
                mShowCheckoutSuccessDialog.dismiss()
            }


            // "Checkout_Completed" is logged on every path; a button press cancels the timer, so
            // one order records this event once.
            mFirebaseAnalytics.logEvent("Checkout_Completed", null)
            database.deleteAll()
            // These keys are reset so the next checkout starts without the old coupon, pickup
            // point, charges or notes. Image_Upload is written twice with the same empty value.
            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
            appPreferences.setFloat("Coupon_Applied",0f)
            appPreferences.setInt("SELECT_COUPON_ID",0)
            appPreferences.setStr("SELECT_COUPON","")
            appPreferences.setStr("SELECT_OFFERS","")
            appPreferences.setStr("Image_Upload","")
            appPreferences.setInt("PICKUPID",0)
            appPreferences.setStr("PICKUPSHOP","")
            appPreferences.setStr("PICKUPADDRESS","")
            appPreferences.setStr("PICKUPMOBILE","")
            appPreferences.setStr("PICKUPLATI","")
            appPreferences.setStr("PICKUPALONG","")
            appPreferences.setStr("Delivery_Charges","0")
            appPreferences.setStr("Packing_Charges","0")
            appPreferences.setStr("NOTE","")
            appPreferences.setStr("COOKINGNOTE","")
            appPreferences.setStr("Image_Upload","")
            // TrackMap receives the order id and the activity tag "PaymentSelection".
            val intent = Intent(activity, TrackMap::class.java)
                .putExtra("order_id", orderId)
                .putExtra("activity","PaymentSelection")
            startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
        val btn_go_to_home = mShowCheckoutSuccessDialog.findViewById<View>(R.id.buttonHome) as AppCompatTextView
        btn_go_to_home.setOnClickListener {
            successHandler.removeCallbacksAndMessages(null)
            if (mShowCheckoutSuccessDialog.isShowing) {
                mShowCheckoutSuccessDialog.dismiss()
            }

            mFirebaseAnalytics.logEvent("Checkout_Completed", null)
            database.deleteAll()
            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
            appPreferences.setFloat("Coupon_Applied",0f)
            appPreferences.setInt("SELECT_COUPON_ID",0)
            appPreferences.setStr("SELECT_COUPON","")
            appPreferences.setStr("SELECT_OFFERS","")
            appPreferences.setStr("Image_Upload","")
            appPreferences.setInt("PICKUPID",0)
            appPreferences.setStr("PICKUPSHOP","")
            appPreferences.setStr("PICKUPADDRESS","")
            appPreferences.setStr("PICKUPMOBILE","")
            appPreferences.setStr("PICKUPLATI","")
            appPreferences.setStr("PICKUPALONG","")
            appPreferences.setStr("Delivery_Charges","0")
            appPreferences.setStr("Packing_Charges","0")
            appPreferences.setStr("NOTE","")
            appPreferences.setStr("COOKINGNOTE","")
            appPreferences.setStr("Image_Upload","")
            // The Home path does the same clearing but leaves for HomeMainScreen without an order
            // id.
            val intent = Intent(activity, HomeMainScreen::class.java)
            startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }


        // If show throws, the exception is logged. The timer below is still posted and will clear
        // the data and open TrackMap.
        try {
            mShowCheckoutSuccessDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Runs 3000 ms after show() unless a button is pressed first; either button cancels it,
        // so the clearing and analytics event run only once.
        successHandler.postDelayed({
            mFirebaseAnalytics.logEvent("Checkout_Completed", null)
            database.deleteAll()
            appPreferences.setStr("RAZORPAY_ORDER_ID", "")
            appPreferences.setFloat("Coupon_Applied",0f)
            appPreferences.setInt("SELECT_COUPON_ID",0)
            appPreferences.setStr("SELECT_COUPON","")
            appPreferences.setStr("SELECT_OFFERS","")
            appPreferences.setStr("Image_Upload","")
            appPreferences.setInt("PICKUPID",0)
            appPreferences.setStr("PICKUPSHOP","")
            appPreferences.setStr("PICKUPADDRESS","")
            appPreferences.setStr("PICKUPMOBILE","")
            appPreferences.setStr("PICKUPLATI","")
            appPreferences.setStr("PICKUPALONG","")
            appPreferences.setStr("Delivery_Charges","0")
            appPreferences.setStr("Packing_Charges","0")
            appPreferences.setStr("NOTE","")
            appPreferences.setStr("COOKINGNOTE","")
            appPreferences.setStr("Image_Upload","")

            val intent = Intent(activity, TrackMap::class.java)
                .putExtra("order_id", orderId)
                .putExtra("activity","PaymentSelection")
            startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }, 3000)


    }

    // Reports the failed payment to the server and, on success, shows the failure dialog;
    // closing it clears the cart and the saved checkout preferences.
    fun paymentFailedUpdate(failure_message: String) {
        // Reports a failed payment for the order saved under App_ORDER_ID, with status 0 and the
        // given message. On an HTTP success, it shows the failure layout. Try Again only closes
        // the dialog, leaving the cart and preferences intact; Close clears them and goes to
        // HomeMainScreen.
        val orderProductDatabase: OrderProductAddonsDatabase
        orderProductDatabase = OrderProductAddonsDatabase(this@PickupDropCartListActivity)
        val paymentStatusInput = PaymentStatusInput()
        paymentStatusInput.orderid = appPreferences!!.getInt("App_ORDER_ID")!!
        paymentStatusInput.userId = appPreferences!!.getInt("USERID")!!
        paymentStatusInput.status = 0
        paymentStatusInput.failedMsg = failure_message
        // razorpayOrderId comes from preferences, while razorPayId is sent as an empty string.
        paymentStatusInput.razorpayOrderId = appPreferences!!.getStr("RAZORPAY_ORDER_ID").toString()
        paymentStatusInput.razorPayId = ""

        val service = ApiUtils.apiService(this@PickupDropCartListActivity)
        val call = service.paymentStatusUpdate(
            appPreferences!!.getStr("USERTOKEN").toString(),
            paymentStatusInput
        )
        call.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(
                call: Call<StatusMessage>,
                response: Response<StatusMessage>
            ) {
                // Token refresh works the same as in the other callbacks: a non-empty header
                // replaces USERTOKEN.
                val authToken = response.headers()["authorization"]
                if (authToken != null && authToken != "") {
                    appPreferences!!.setStr("USERTOKEN", authToken.toString())
                }

                // Only a successful response shows the dialog; any other outcome leaves the screen
                // as it is, apart from a possible token update.
                if (response.isSuccessful) {
                    val dialog: Dialog
                    dialog = Dialog(this@PickupDropCartListActivity)
                    dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                    dialog.setContentView(R.layout.dialog_payment_status)
                    dialog.setCancelable(false)
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    val paymentSuccess = dialog.findViewById(R.id.payment_success) as RelativeLayout
                    val paymentError = dialog.findViewById(R.id.payment_error) as RelativeLayout
                    val buttonRetry = dialog.findViewById(R.id.buttonRetry) as AppCompatTextView
                    val failureMessage =
                        dialog.findViewById(R.id.failure_message) as AppCompatTextView
                    paymentSuccess.visibility = View.GONE
                    paymentError.visibility = View.VISIBLE
                    failureMessage.text = resources.getString(R.string.order_failure)
                    buttonRetry.text = "Try Again"
                    buttonRetry.setOnClickListener { if (dialog.isShowing) dialog.dismiss() }

                    val buttonCOD = dialog.findViewById(R.id.buttonCOD) as AppCompatTextView
                    val backHome =
                        dialog.findViewById(R.id.backHome) as AppCompatTextView
                    buttonCOD.text = "Close"
                    // Back-to-home is hidden and the COD button is relabelled Close, so the dialog
                    // offers two choices.
                    backHome.visibility = View.GONE
                    buttonCOD.setOnClickListener {
                        // The order database is cleared first. The dialog then closes,
                        // Checkout_Completed is logged, and the checkout preferences are reset
                        // before going home.
                        orderProductDatabase.deleteAll()

                        if (dialog.isShowing)
                            dialog.dismiss()
                        mFirebaseAnalytics!!.logEvent("Checkout_Completed", null)
                        appPreferences!!.setStr("RAZORPAY_ORDER_ID", "")
                        appPreferences!!.setFloat("Coupon_Applied", 0.0f)
                        appPreferences!!.setInt("SELECT_COUPON_ID", 0)
                        appPreferences!!.setStr("SELECT_COUPON", "")
                        appPreferences!!.setStr("SELECT_OFFERS", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        appPreferences!!.setInt("PICKUPID", 0)
                        appPreferences!!.setStr("PICKUPSHOP", "")
                        appPreferences!!.setStr("PICKUPADDRESS", "")
                        appPreferences!!.setStr("PICKUPMOBILE", "")
                        appPreferences!!.setStr("PICKUPLATI", "")
                        appPreferences!!.setStr("PICKUPALONG", "")
                        appPreferences!!.setStr("Delivery_Charges", "0")
                        appPreferences!!.setStr("Packing_Charges", "0")
                        appPreferences!!.setStr("NOTE", "")
                        appPreferences!!.setStr("COOKINGNOTE", "")
                        appPreferences!!.setStr("Image_Upload", "")
                        val intent: Intent
                        intent = Intent(
                            this@PickupDropCartListActivity,
                            HomeMainScreen::class.java
                        )
                        startActivity(intent)
                        finish()
                        overridePendingTransition(0, 0)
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
            }

            override fun onFailure(call: Call<StatusMessage>,
                                   t: Throwable
            ) {

            }
        })
    }

    // Rounds to the nearest integer; a value exactly halfway is truncated instead.
    fun math(`val`: Float): Int {
        // Worked cases: 2.4 becomes 2.9, whole part 2, remainder 0.9, so it returns 2. 2.6 becomes
        // 3.1 and returns 3. 2.5 becomes 3.0 with remainder 0, so it returns 2.5.toInt() = 2.
        val num = `val` + 0.5f
        val floor = num.toInt()
        return if ((num - floor) % 2 == 0.0f)
            `val`.toInt()
        else
            floor
    }

    // Cart list adapter: builds the drop-address rows and the edit and delete dialogs.
    inner class GetBatchAdapter(
        val cont: Context,
        val mData: ArrayList<BatchProducts>
    ) : RecyclerView.Adapter<GetBatchAdapter.ViewHolder>() {
        /**
         * Each adapter opens its own BatchDatabase, which delete and edit use.
         */
        private val database: BatchDatabase = BatchDatabase(cont)
        /**
         * Overwritten with each bound position, so it holds the last row bound rather than any
         * user choice.
         */
        var selectedposition: Int = -1

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val layoutId = R.layout.item_get_batch
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
            return ViewHolder(view)
        }

        /**
         * Binds one saved drop address and wires its edit and delete buttons; both listeners close
         * over position and mData.
         */
        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {

            selectedposition = position

            // Rows are numbered from 1, so position 0 shows "Drop Address - 1".
            holder.title_template1.text="Drop Address - ${position + 1}"

            // The name and address are written only when non-empty, while the mobile number and
            // items hide their views when empty.
            if(mData.get(position).address_name!=null&&mData.get(position).address_name!="")
                holder.addressName.text = "${mData.get(position).address_name}"

            if(mData.get(position).address_details!=null&&mData.get(position).address_details!="")
            holder.fullAddress.text = "${mData.get(position).address_details}"

            if(mData.get(position).mobile_number!=null&&mData.get(position).mobile_number!=""){
                holder.mobile_number.visibility = View.VISIBLE
                holder.mobile_number.text = "Phone no: ${mData.get(position).mobile_number}"
            }else{
                holder.mobile_number.visibility = View.GONE
            }

            if(mData.get(position).items!=null&&mData.get(position).items!=""){
                holder.items.visibility = View.VISIBLE
                holder.items.text = "${mData.get(position).items}"
            }else{
                holder.items.visibility = View.GONE
            }

            // Delete asks for confirmation and shows the row's items. Ok removes the row by
            // batch_id, rebuilds the list through loadBatchList, and closes the screen when no
            // rows remain.
            holder.deleteButton.setOnClickListener {

                val dialog = Dialog(cont)
                val window = dialog.window!!
                window.requestFeature(1)
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(R.layout.dialog_ques_screen)
                window.getAttributes().windowAnimations = R.style.DialogAnimation
                window.setLayout(-1, -2)
                dialog.setCancelable(false)
                val noDialog = dialog.findViewById<AppCompatTextView>(R.id.no_btn)
                val yesDialog = dialog.findViewById<AppCompatTextView>(R.id.yes_btn)
                val question1 = dialog.findViewById<AppCompatTextView>(R.id.question1)
                val question2 = dialog.findViewById<AppCompatTextView>(R.id.question2)
                question2!!.visibility = View.VISIBLE
                question2.text = "${mData.get(position).items}"
                question1.text =
                    "Are you sure want to delete below item and drop address?"
                yesDialog.text = "Ok"
                yesDialog.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()

                    // The position captured at bind time indexes the current list, because
                    // loadBatchList replaces the adapter after every change.
                    database.deleteCart(mData.get(position).batch_id.toString())
                    loadBatchList()

                    // loadBatchList already finishes the activity on an empty table, so this check
                    // leads to the same outcome.
                    if(database.AllCartList().size==0){
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                noDialog.text = "Cancel"
                noDialog.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()
                }

                try {
                    dialog.show()
                } catch (e: IllegalThreadStateException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Edit opens a multi-line field for the row's items and shows its delivery address;
            // Cancel closes without changes.
            holder.editButton.setOnClickListener {
                val dialog = Dialog(cont)
                val window = dialog.window!!
                window.requestFeature(1)
                window.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(R.layout.dialog_edit_items_screen)
                window.getAttributes().windowAnimations = R.style.DialogAnimation
                window.setLayout(-1, -2)
                dialog.setCancelable(false)

                val noDialog: AppCompatTextView = dialog.findViewById(R.id.no_btn)
                val yesDialog: AppCompatTextView = dialog.findViewById(R.id.yes_btn)
                val question1: AppCompatTextView = dialog.findViewById(R.id.question1)
                val question2: AppCompatTextView = dialog.findViewById(R.id.question2)
                val addMoney: AppCompatEditText = dialog.findViewById(R.id.add_money)
                // The field accepts multi-line text with no limit on the number of lines.
                addMoney.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                addMoney.setMaxLines(Int.MAX_VALUE);

                question2.visibility = View.VISIBLE
                addMoney.hint = "Enter Your Items Details"
                question1.text =  "Edit Your Items Details"
                question2.text =  "For Delivery location \n\n${mData.get(position).address_name}\n${mData.get(position).address_details}"
                noDialog.setOnClickListener {
                    if (dialog.isShowing)
                        dialog.dismiss()
                }
                yesDialog.setOnClickListener {
                    // Empty input keeps the dialog open with an error on the field and a toast.
                    // Non-empty text replaces the items for this batch_id and rebuilds the list.
                    if(addMoney.text.toString()!=null&&addMoney.text.toString()!=""){
                        if (dialog.isShowing)
                            dialog.dismiss()
                        database.UpdatetoCartItems(
                            addMoney.text.toString(),
                            mData.get(position).batch_id.toString()
                        )
                        loadBatchList()
                    }else{
                        addMoney.error = "Please enter items details"
                        showCustomToast(Toast(this@PickupDropCartListActivity),"Please enter the items details",this@PickupDropCartListActivity)
                    }
                }

                try {
                    dialog.show()
                } catch (e: IllegalThreadStateException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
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
         * One row for each saved batch product.
         */
        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Looks up the row's views by id once for each inflated row, so binding can reuse them.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var title_template1 : AppCompatTextView = itemView.findViewById(R.id.title_template1)
            var addressName : AppCompatTextView = itemView.findViewById(R.id.address_name)
            var fullAddress : AppCompatTextView = itemView.findViewById(R.id.full_address)
            var mobile_number : AppCompatTextView = itemView.findViewById(R.id.mobile_number)
            var items : AppCompatTextView = itemView.findViewById(R.id.items)
            var editButton: AppCompatTextView = itemView.findViewById(R.id.edit_button)
            var deleteButton: AppCompatTextView = itemView.findViewById(R.id.delete_button)

        }
    }

    // Delivery instructions watcher; like the cart's, it reacts to no change.
    inner class DeliveryInstructionsTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }
}
