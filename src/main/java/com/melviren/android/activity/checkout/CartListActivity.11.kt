package com.melviren.android.activity.checkout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.melviren.android.viewmodel.coupon.GetCouponCodeCheckViewModel

class CartListActivity : AppCompatActivity() {

    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding



    internal var appPreferences: AppPreferences? = null
    /**
     * Cart total passed to the payment mode request. It stays 0 until something assigns it.
     */
    var overallTotalAmount = 0f

    var addonsArray = ArrayList<String>()
    var addonsNameArray = ArrayList<String>()
    var addonsAmountArray = ArrayList<String>()
    var addonsAmountArrayWithoutVAT = ArrayList<String>()

    var beverageArray = ArrayList<String>()
    var beverageNameArray = ArrayList<String>()
    var beverageAmountArray = ArrayList<String>()
    var beverageAmountArrayWithoutVAT = ArrayList<String>()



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

        // Only a non-null result reaches showCouponCodes. A null offerCode in that result throws.
        viewModel.getCouponCodeCheckLiveData()!!.observe(
            this,
            Observer { users ->
                if (users != null) {
                        showCouponCodes(users.offerCode!!)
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
}
