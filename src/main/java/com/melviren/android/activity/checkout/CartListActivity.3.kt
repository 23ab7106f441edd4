package com.melviren.android.activity.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class CartListActivity : AppCompatActivity() {

    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    lateinit var appPreferences: AppPreferences
    var overallTotalAmount : Float = 0.toFloat()
    private var deliveryCharges : Float = 0.toFloat()
    private var taxPercentageAmount : Float = 0.toFloat()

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
}
