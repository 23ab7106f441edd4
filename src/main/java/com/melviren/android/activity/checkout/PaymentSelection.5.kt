package com.melviren.android.activity.checkout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melviren.android.R
import com.melviren.android.databinding.ActivityPaymentSelectionLayoutBinding
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.razorpay.PaymentResultWithDataListener

class PaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {
    private var appPreferences: AppPreferences? = null
    lateinit var activityPaymentSelectionLayoutBinding: ActivityPaymentSelectionLayoutBinding
    var overallTotalAmount: Float? = null

    // Loads the payment modes and shows or hides the payment option cards according to
    // their ids, statuses and the saved preferences.
    private fun getPaymentModeDetails() {
        // The ViewModel comes from the activity's scope, so it survives configuration changes and
        // getPaymentMode runs again each time this method is called.
        val mviewModel = ViewModelProviders.of(this).get(GetPaymentModeViewModel::class.java)
        mviewModel.init()

        // Request values are read with toString(), so a missing preference or total is sent as the
        // text "null" rather than left out.
        mviewModel.getPaymentMode(
            this, appPreferences!!.getStr("USERTOKEN")
                .toString(),
            appPreferences!!.getStr("USER_LAT").toString(),
            appPreferences!!.getStr("USER_LONG").toString(),
            overallTotalAmount.toString(), appPreferences!!
        )
        // Each new value from the LiveData is applied on top of the current card states; hidden
        // cards are shown again only by ids 1 and 2 with status 1.
        mviewModel.getPaymentModeLiveData()!!
            .observe(this, Observer<PaymentModeDetails?> { paymentModeDetails ->
                if (paymentModeDetails != null) {
                    // A null list throws here; an empty list changes no card, so they keep their
                    // layout defaults.
                    if (paymentModeDetails.paymentModeArrayList!!.isNotEmpty()) {
                        for (i in paymentModeDetails.paymentModeArrayList!!.indices) {
                            if (paymentModeDetails.paymentModeArrayList!![i].id != null && paymentModeDetails.paymentModeArrayList!![i].paymentStatus != null) {
                                val id = paymentModeDetails.paymentModeArrayList!![i].id
                                val paymentStatus =
                                    paymentModeDetails.paymentModeArrayList!![i].paymentStatus
                                // Entries with a null id or status are skipped by the outer check,
                                // so these repeated null checks never decide anything; only the id
                                // and the 0/1 status matter.
                                if (id != null && id == 3 && paymentStatus != null && paymentStatus == 0) {
                                    // For id 3 the card is hidden whether the status is 0 or 1;
                                    // the status only changes what is saved under "Wallet Only", 0
                                    // when off and the id (3) when on.
                                    activityPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt("Wallet Only", 0)
                                } else if (id != null && id == 3 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Wallet Only",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }
                                // Ids 4 and 5 also keep their cards hidden either way; only status
                                // 1 saves the id. A disabled mode writes nothing, so an older
                                // saved value stays.
                                if (id != null && id == 4 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 4 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Cash On Delivery + Wallet",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }


                                if (id != null && id == 2 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 2 && paymentStatus != null && paymentStatus == 1) {
                                    // Ids 2 and 1 are the only modes that can become visible, and
                                    // only with status 1; the server's description replaces the
                                    // card label.
                                    activityPaymentSelectionLayoutBinding.choice3text.text =
                                        "" + paymentModeDetails.paymentModeArrayList!![i].payment_description
                                    activityPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.VISIBLE
                                    appPreferences!!.setInt(
                                        "RazorPay",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }

                                when {
                                    // The OPT branches run for every entry, but only the entry
                                    // with id 1 changes anything when OPT is null, empty or "0";
                                    // OPT "1" hides the cash card on every pass, whatever the
                                    // entry's id. Any other OPT value leaves the cash card
                                    // untouched.
                                    appPreferences!!.getStr("OPT") == null || appPreferences!!.getStr(
                                        "OPT"
                                    ) == "" -> {
                                        if (id != null && id == 1 && paymentStatus != null && paymentStatus == 0) {
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.GONE
                                        } else if (id != null && id == 1 && paymentStatus != null && paymentStatus == 1) {
                                            // With no OPT saved, cash on delivery is shown when
                                            // enabled, with no Bucket_Limit check.
                                            activityPaymentSelectionLayoutBinding.choice1.text =
                                                "" + paymentModeDetails.paymentModeArrayList!![i].payment_description
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.VISIBLE
                                            appPreferences!!.setInt(
                                                "Cash On Delivery",
                                                paymentModeDetails.paymentModeArrayList!![i].id!!
                                            )
                                        }
                                    }
                                    appPreferences!!.getStr(
                                        "OPT"
                                    ) == "0" -> {
                                        // Only Delivery_Type "0" offers cash on delivery under OPT
                                        // "0"; "1" hides it, and any other value leaves the card
                                        // as it was.
                                        if (appPreferences!!.getStr(
                                                "Delivery_Type"
                                            ) == "0"
                                        ) {
                                            if (id != null && id == 1 && paymentStatus != null && paymentStatus == 0) {
                                                activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.GONE
                                            } else if (id != null && id == 1 && paymentStatus != null && paymentStatus == 1) {
                                                activityPaymentSelectionLayoutBinding.choice1.text =
                                                    "" + paymentModeDetails.paymentModeArrayList!![i].payment_description
                                                if (appPreferences!!.getStr("Bucket_Limit") != null && appPreferences!!.getStr("Bucket_Limit") != "") {
                                                    // Example: with Bucket_Limit "500", a total of 500.0
                                                    // keeps cash on delivery enabled and 500.01 disables
                                                    // it and shows the warning. A Bucket_Limit that is
                                                    // not a number throws here, and a null total throws
                                                    // before the comparison.
                                                    if (overallTotalAmount!! <= appPreferences!!.getStr(
                                                            "Bucket_Limit"
                                                        )!!.toFloat()
                                                    ) {
                                                        // The card stays visible but disabled when over the
                                                        // limit, so the warning text below it is what tells
                                                        // the user why it cannot be chosen.
                                                        activityPaymentSelectionLayoutBinding.choice1layout.isEnabled =
                                                            true
                                                        activityPaymentSelectionLayoutBinding.cashWarningLayout.visibility =
                                                            View.GONE
                                                    } else {
                                                        activityPaymentSelectionLayoutBinding.choice1layout.isEnabled =
                                                            false
                                                        activityPaymentSelectionLayoutBinding.cashWarningLayout.visibility =
                                                            View.VISIBLE
                                                        activityPaymentSelectionLayoutBinding.cashWarning.text =
                                                            "Cash on delivery is not available due to total amount exceed more than " + resources.getString(
                                                                R.string.amount_symbol
                                                            ) + " " + appPreferences!!.getStr(
                                                                "Bucket_Limit"
                                                            )
                                                    }
                                                } else {
                                                    activityPaymentSelectionLayoutBinding.choice1layout.isEnabled =
                                                        true
                                                    activityPaymentSelectionLayoutBinding.cashWarningLayout.visibility =
                                                        View.GONE
                                                }
                                                activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.VISIBLE
                                                // The saved id is read elsewhere to know cash on
                                                // delivery is on; it is written even when the total
                                                // is over the limit and the card is disabled.
                                                appPreferences!!.setInt(
                                                    "Cash On Delivery",
                                                    paymentModeDetails.paymentModeArrayList!![i].id!!
                                                )
                                            }
                                        } else if (appPreferences!!.getStr(
                                                "Delivery_Type"
                                            ) == "1"
                                        ) {
                                            activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.GONE
                                        }
                                    }
                                    appPreferences!!.getStr("OPT") == "1" -> {
                                        activityPaymentSelectionLayoutBinding.choice1layout.visibility =
                                            View.GONE
                                    }
                                }
                                if (id != null && id == 5 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 5 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "RazorPay + Wallet",
                                        paymentModeDetails.paymentModeArrayList!![i].id!!
                                    )
                                }
                                // Ids 6 and 7 are hidden for both statuses and save nothing.
                                if (id != null && id == 6 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 6 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                }


                                if (id != null && id == 7 && paymentStatus != null && paymentStatus == 0) {
                                    activityPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                } else if (id != null && id == 7 && paymentStatus != null && paymentStatus == 1) {
                                    activityPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            })
    }
}
