package com.melviren.android.activity.checkout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.user.GetUserAddressViewModel

/**
 * Screen that loads the cart and settles which saved address the checkout uses, storing it in
 * AppPreferences.
 */
class CartListActivity : AppCompatActivity() {

    var appPreferences: AppPreferences? = null
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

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
            getUserAddressViewModel.userAddressLiveData!!.observe(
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

}
