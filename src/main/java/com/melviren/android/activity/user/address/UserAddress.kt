/*
 * Shows the user's saved delivery addresses in a list and lets them open the screen for adding a
 * new one. onCreate builds the view and wires the back and add buttons. It then either starts
 * loading or shows the empty-address message, depending on the stored New_AppLogin flag.
 * loadProductList checks the network first; with no connection it shows a no-internet dialog whose
 * callback runs the fetch once a connection is reported. getUserAddressDetails requests addresses
 * through GetUserAddressViewModel with the stored USERTOKEN and observes its LiveData, keeping
 * only entries with usable coordinates and switching between the list and the empty message.
 */
package com.melviren.android.activity.user.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.adapter.user.GetAddressAdapter
import com.melviren.android.databinding.ActivityUserAddressBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.user.GetUserAddressViewModel
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal

class UserAddress : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityUserAddressBinding: ActivityUserAddressBinding
    private var appPreferences: AppPreferences? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The slide animation is applied after super finishes the activity, so it replaces the
        // default exit transition; the layout's back button reuses this same path.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws, so this call stays ahead of the inflate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityUserAddressBinding = ActivityUserAddressBinding.inflate(layoutInflater)
        setContentView(activityUserAddressBinding.root)

        activityUserAddressBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        appPreferences = AppPreferences(this)
        // Logs the same click_add_new event, with date and time stamps, to both Facebook and
        // Firebase analytics before navigating.
        activityUserAddressBinding.addAddressButton!!.setOnClickListener {
            val fireBaseAnalytics = FirebaseAnalytics.getInstance(this@UserAddress)
            var fbLogger =
                AppEventsLogger.newLogger(this@UserAddress)
            val fcParams = Bundle()
            val currentDate: String = ApiUtils.getCurrentDateStamp()
            val currentTime: String = ApiUtils.getCurrentTimeStamp()
            fcParams.putString("fb_mobile_date", currentDate)
            fcParams.putString("fb_mobile_time", currentTime)
            fbLogger.logEvent("click_add_new", fcParams)
            fireBaseAnalytics.logEvent("click_add_new", fcParams)

            // All extras are plain strings: edit_mode "no", an empty address_id, and activity
            // naming the caller.
            startActivity(
                Intent(this@UserAddress, AddUserAddress::class.java)
                    .putExtra("edit_mode", "no")
                    .putExtra("address_id", "")
                    .putExtra("activity", "UserProfileActivity")
            )
            // Finishing removes this screen from the back stack, so leaving the add screen does
            // not return to this instance or its list.
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // When the flag is false, no request is made and the empty-address message is shown
        // straight away.
        if (appPreferences!!.getBool("New_AppLogin")) {
            loadProductList()
        } else {
            activityUserAddressBinding.addressList!!.visibility = View.GONE
            activityUserAddressBinding.noAddressStatus!!.visibility = View.VISIBLE
        }
    }

    fun loadProductList() {
        // The fetch runs immediately only when ApiUtils.hasNetwork reports a connection; otherwise
        // the dialog's callback starts it later.
        val status = ApiUtils.hasNetwork(this)
        if (status) {
            getUserAddressDetails()
        } else {
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            // The callback can be invoked off the main thread.
                            // getUserAddressDetails changes view visibility and observes LiveData,
                            // so it has to run on the UI thread. The fetch runs only when a
                            // connection is reported.
                            runOnUiThread {
                                getUserAddressDetails()
                            }
                        }
                    }
                    // With cancelable false the user is not meant to dismiss the dialog; the
                    // airplane-mode texts below are the ones used when that mode is on, rather
                    // than plain lost connectivity.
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

    private fun getUserAddressDetails() {
        // The list is made visible before any data arrives; the observer below hides it again if
        // nothing usable comes back.
        activityUserAddressBinding.addressList!!.visibility = View.VISIBLE
        try {
            val getUserAddressViewModel: GetUserAddressViewModel
            getUserAddressViewModel =
                ViewModelProviders.of(this).get(GetUserAddressViewModel::class.java)
            getUserAddressViewModel.init()
            getUserAddressViewModel.getUserAddress(
                this,
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )

            // The observer is bound to this activity's lifecycle, so it only receives values while
            // the screen is started and is removed when it is destroyed.
            getUserAddressViewModel.getUserAddressLiveData()!!.observe(this) { userAddressModel ->
                if (userAddressModel != null) {
                    val createdShopAddressArrayList = userAddressModel.userAddressArrayList
                    val deliveryAddressList: ArrayList<SevaganGetUserAddress> = ArrayList()
                    // An empty list skips filtering, leaving deliveryAddressList empty so the
                    // empty message is shown below.
                    if (!createdShopAddressArrayList!!.isEmpty()) {
                        // Keep only addresses that have real coordinates
                        for (i in createdShopAddressArrayList.indices) {
                            // An address is kept only when both coordinates are non-null and
                            // neither is the text "0.0"; for example latitude "12.97" with
                            // longitude "0.0" is dropped, while "12.97" with "77.59" is kept. The
                            // check compares strings, so only that exact text is excluded.
                            if (createdShopAddressArrayList[i].latitude != null) {
                                if (createdShopAddressArrayList[i].longitude != null) {
                                    if (!(createdShopAddressArrayList[i].latitude == "0.0" || createdShopAddressArrayList[i].longitude == "0.0")) {
                                        deliveryAddressList.add(
                                            createdShopAddressArrayList[i]
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // A new vertical layout manager is set on every emission of the LiveData,
                    // before deciding which view to show.
                    activityUserAddressBinding.addressList!!.layoutManager =
                        LinearLayoutManager(
                            this,
                            LinearLayoutManager.VERTICAL, false
                        )
                    if (!deliveryAddressList.isEmpty()) {
                        val productListAdapter =
                            GetAddressAdapter(this, deliveryAddressList)
                        activityUserAddressBinding.addressList!!.adapter = productListAdapter
                        // Nested scrolling is turned off so the RecyclerView does not dispatch
                        // nested scroll events to a scrolling parent.
                        activityUserAddressBinding.addressList!!.isNestedScrollingEnabled = false
                        activityUserAddressBinding.addressList!!.visibility = View.VISIBLE
                        activityUserAddressBinding.noAddressStatus!!.visibility = View.GONE
                        ApiUtils.loadAnimation(activityUserAddressBinding.addressList!!)
                    } else {
                        activityUserAddressBinding.addressList!!.visibility = View.GONE
                        activityUserAddressBinding.noAddressStatus!!.visibility = View.VISIBLE
                    }
                } else {
                    // A null model is handled the same way as a list with no usable addresses.
                    activityUserAddressBinding.addressList!!.visibility = View.GONE
                    activityUserAddressBinding.noAddressStatus!!.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // The try covers getting the ViewModel, starting the request and registering the
            // observer; any exception there shows the empty-address message instead of the list.
            e.printStackTrace()
            activityUserAddressBinding.addressList!!.visibility = View.GONE
            activityUserAddressBinding.noAddressStatus!!.visibility = View.VISIBLE
        }
    }
}
