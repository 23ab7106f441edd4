package com.melviren.android.activity.pickupDrop

import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.melviren.android.R
import com.melviren.android.database.BatchDatabase
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.BatchProducts
import com.melviren.android.utils.AppPreferences
import com.melviren.android.utils.FileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class PickupDropCartListActivity : AppCompatActivity() {

    
    private lateinit var activitySinglePickupCartPageBinding: ActivitySinglePickupCartPageBinding
    private var appPreferences: AppPreferences? = null
    private var taxPercentageAmount = 0f

    
    private var deliveryCharges = 0f
    private var overallTotalAmount = 0f
    private fun loadBatchList() {
        val batchDatabase = BatchDatabase(this)
        val stringArrayList: ArrayList<BatchProducts> = batchDatabase.AllCartList()
        // An empty cart closes the screen with no exit animation, so there is never a cart page
        // with no rows.
        if (stringArrayList.isNotEmpty()) {
            activitySinglePickupCartPageBinding.batchList.visibility = View.VISIBLE
            activitySinglePickupCartPageBinding.batchList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            try {
                val getBatchAdapter = GetBatchAdapter(this, stringArrayList)
                activitySinglePickupCartPageBinding.batchList.adapter = getBatchAdapter
                // Nested scrolling is switched off so the list scrolls together with its parent
                // instead of on its own.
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
            // The screen finishes without an animation, so it disappears at once rather than
            // sliding away.
            finish()
            overridePendingTransition(0, 0)
        }
    }

    private fun loadWalletCart() {
        if (activitySinglePickupCartPageBinding.walletAmount.text.toString() != "") if (activitySinglePickupCartPageBinding.walletAmount.text.toString().isNotEmpty()
            && activitySinglePickupCartPageBinding.walletAmount.text.toString().isNotBlank()
        ) {
            // The entered amount must not exceed the stored wallet balance. Both sides are parsed
            // with toFloat(), so a non-numeric entry or a missing "USERWALLET" value throws
            // NumberFormatException here.
            if (activitySinglePickupCartPageBinding.walletAmount.text.toString().toFloat() <= appPreferences!!.getStr("USERWALLET").toString().toFloat()) {
                if (activitySinglePickupCartPageBinding.walletAmount.text.toString()
                        .toFloat() == 0f
                ) {
                    appPreferences!!.setFloat("Wallet_Pay", 0.0f)
                    appPreferences!!.setStr("Wallet_Status", "0")
                    hideKeyboard()
                    // Every branch that changes the wallet preferences ends by calling
                    // loadShopList(), so the totals are fetched again with the new wallet share.
                    loadShopList()
                } else {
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
                        // "Wallet_Pay" and "Wallet_Status" are always written as a pair. "1" means
                        // a nonzero wallet amount is applied, and "0" goes with an amount of 0.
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
     * This throws NullPointerException if pick_type is null, if the Uri cannot be resolved to a
     * File, or if no request body could be built. Callers must pass a resolvable Uri and a
     * non-null media type string.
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

    private fun buildDialog(): AlertDialog {
        var permissionAleryDialog: AlertDialog? = null
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val factory: LayoutInflater = LayoutInflater.from(this@PickupDropCartListActivity)
        val deleteDialogView: View = factory.inflate(R.layout.popup_tax_layout, null)
        permissionAleryDialog = builder.create()
        val window: Window? = permissionAleryDialog.window
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.CENTER
        // This clears only the dim flag so the screen behind the popup stays undimmed. All other
        // window flags are kept.
        wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        window.attributes = wlp

        permissionAleryDialog.setView(deleteDialogView)
        permissionAleryDialog.setCancelable(true)
        permissionAleryDialog.setCanceledOnTouchOutside(true)

        val standard_delivery: LinearLayout = deleteDialogView.findViewById(R.id.standard_delivery) as LinearLayout
        val surge_delivery: LinearLayout = deleteDialogView.findViewById(R.id.surge_delivery) as LinearLayout


        // Only the standard-fee row is shown. The surge row is still filled in below but stays
        // hidden.
        standard_delivery.visibility = View.VISIBLE
        surge_delivery.visibility = View.GONE

        val standard_content = deleteDialogView.findViewById<AppCompatTextView>(R.id.standard_content)
        standard_content.text = "Standard Fees\nfor 5 Km"

        val delivery_amount = deleteDialogView.findViewById<AppCompatTextView>(R.id.delivery_amount)
        // The amounts are printed with Float.toString(), so 40 is shown as "40.0".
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
     * This inflates the custom toast layout and shows it near the bottom of the screen, 250 px
     * above the edge. It replaces the toast's view, so it relies on custom toast views still being
     * supported.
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

    /**
     * With a connection, the names are fetched at once. Without one, a no-internet dialog tied to
     * this lifecycle is shown and the fetch is retried from its callback.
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
                        // The callback calls getRestaurantName() whatever the value of
                        // hasActiveConnection, and it switches to the UI thread first because it
                        // may arrive on another thread.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            runOnUiThread {
                                getRestaurantName()
                            }
                        }

                    }
                    // The dialog cannot be dismissed, so the user must restore the connection
                    // before going on.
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
