package com.melviren.android.activity.preorder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melviren.android.databinding.ActivityPreorderPaymentSelectionLayoutBinding
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.appcontrol.GetPaymentModeViewModel
import com.razorpay.PaymentResultWithDataListener

/**
 * The activity acts as the Razorpay result listener for the payment started from this screen.
 */
class PreOrderPaymentSelection : AppCompatActivity(), PaymentResultWithDataListener {
    lateinit var activityPreorderPaymentSelectionLayoutBinding: ActivityPreorderPaymentSelectionLayoutBinding
    private var appPreferences: AppPreferences? = null
    /**
     * Stays null until assigned. getPaymentModeDetails reads it with !!, so it has to be set
     * before that call.
     */
    private var overallTotalAmount: Float? = null

    // Loads the payment modes for the order total and shows or hides the payment option cards
    // to match each mode's status.
    private fun getPaymentModeDetails() {
        // The ViewModel is scoped to this activity, so repeated calls get the same instance.
        val getPaymentModeViewModel: GetPaymentModeViewModel = ViewModelProviders.of(this).get<GetPaymentModeViewModel>(GetPaymentModeViewModel::class.java)

        // init() runs before getPaymentMode so that paymentModeLiveData is set before it is
        // observed. Otherwise the !! on paymentModeLiveData throws.
        getPaymentModeViewModel.init()
        // appPreferences and overallTotalAmount must be assigned before this runs, or the !!
        // throws. The total is sent as Float.toString(), for example 250.0f becomes "250.0".
        getPaymentModeViewModel.getPaymentMode(
            this,
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!.getStr("USER_LAT").toString(),
            appPreferences!!.getStr("USER_LONG").toString(),
            overallTotalAmount!!.toString(),
            appPreferences!!
        )
        // Each call adds another observer on the same LiveData, so calling this twice runs the
        // handler twice per update.
        getPaymentModeViewModel.paymentModeLiveData!!.observe(
            this,
            Observer{ paymentModeDetails ->
                if (paymentModeDetails != null) {
                    // A non-null response with a null payment mode list throws here. An empty list
                    // changes no card or preference.
                    paymentModeDetails.getPaymentModeArrayList()!!.let {
                        if (it.isNotEmpty()) {
                            // Entries are applied in list order, and a later entry with the same
                            // id overrides an earlier one's visibility and preference writes.
                            for (j in it.indices) {
                                // Entries with a null id or a null paymentStatus are skipped, so
                                // every check below can assume both are set. A status other than 0
                                // or 1 matches no branch and leaves that card as it was.
                                if (!(it.get(j).id != null && it.get(
                                        j
                                    ).paymentStatus != null)) continue
                                // Id 3 drives choice4layout and the "Wallet Only" preference.
                                // Status 0 stores 0 and status 1 stores the id (3), so a reader of
                                // "Wallet Only" can tell disabled from enabled by zero versus
                                // non-zero.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 3 && it.get(j).paymentStatus == 0
                                ) {
                                    // Both the 0 and the 1 branch set choice4layout to GONE, so
                                    // this card ends up hidden for either status.
                                    activityPreorderPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Wallet Only",
                                        0
                                    )
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 3 && it.get(j).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice4layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Wallet Only",
                                        it.get(j).id!!
                                    )
                                }
                                // Id 4 drives choice2layout. Only status 1 writes "Cash On
                                // Delivery + Wallet", and status 0 leaves that preference with
                                // whatever value it held before.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 4 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 4 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice2layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Cash On Delivery + Wallet",
                                        it.get(j).id!!
                                    )
                                }
                                // Id 2 is the only id whose enabled branch sets a card to VISIBLE.
                                // It also copies payment_description into choice3text and stores 2
                                // under "RazorPay".
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 2 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 2 && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    // The "" + prefix turns a null payment_description into the
                                    // text "null" rather than failing.
                                    activityPreorderPaymentSelectionLayoutBinding.choice3text.text =
                                        "" + it.get(j).payment_description
                                    activityPreorderPaymentSelectionLayoutBinding.choice3layout.visibility =
                                        View.VISIBLE
                                    appPreferences!!.setInt(
                                        "RazorPay",
                                        it.get(j).id!!
                                    )
                                }
                                // The "OPT" and "Delivery_Type" preferences decide only how id 1
                                // is handled. When "OPT" is null or empty, id 1 falls through to
                                // the plain status checks in the else-if chain below.
                                if (appPreferences!!.getStr("OPT") != null && appPreferences!!.getStr(
                                        "OPT"
                                    ) != ""
                                ) {
                                    // "OPT" of "0" with "Delivery_Type" "1", or "OPT" of "1",
                                    // hides choice1layout whatever the entry's id or status. Since
                                    // this runs on every loop pass, any entry in the list hides
                                    // the card.
                                    if (appPreferences!!.getStr("OPT") == "0") {
                                        // "OPT" of "0" with a "Delivery_Type" other than "0" or
                                        // "1" leaves choice1layout untouched.
                                        if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                            if (it.get(j).id != null && it.get(
                                                    j
                                                ).id == 1 && it.get(
                                                    j
                                                ).paymentStatus == 0
                                            ) {
                                                activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.GONE
                                            } else if (it.get(j).id != null && it.get(
                                                    j
                                                ).id == 1 && it.get(
                                                    j
                                                ).paymentStatus != null && it.get(
                                                    j
                                                ).paymentStatus == 1
                                            ) {
                                                // With status 1 the label is updated and "Cash On
                                                // Delivery" is stored as 1, yet choice1layout is
                                                // still set to GONE.
                                                activityPreorderPaymentSelectionLayoutBinding.choice1.text =
                                                    "" + it.get(j).payment_description
                                                activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                    View.GONE
                                                appPreferences!!.setInt(
                                                    "Cash On Delivery",
                                                    it.get(j).id!!
                                                )
                                            }
                                        } else if (appPreferences!!.getStr("Delivery_Type") == "1") {
                                            activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                                View.GONE
                                        }
                                    } else if (appPreferences!!.getStr("OPT") == "1") {
                                        activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                            View.GONE
                                    }
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 1 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 1 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice1.text =
                                        "" + it.get(j).payment_description
                                    activityPreorderPaymentSelectionLayoutBinding.choice1layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "Cash On Delivery",
                                        it.get(j).id!!
                                    )
                                }
                                // Id 5 mirrors id 4: both statuses hide choice5layout, and only
                                // status 1 stores "RazorPay + Wallet" as 5.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 5 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 5 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice5layout.visibility =
                                        View.GONE
                                    appPreferences!!.setInt(
                                        "RazorPay + Wallet",
                                        it.get(j).id!!
                                    )
                                }
                                // Ids 6 and 7 hide their cards for either status and write no
                                // preference.
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 6 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 6 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice6layout.visibility =
                                        View.GONE
                                }
                                if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 7 && it.get(
                                        j
                                    ).paymentStatus == 0
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                } else if (it.get(j).id != null && it.get(
                                        j
                                    ).id == 7 && it.get(
                                        j
                                    ).paymentStatus != null && it.get(
                                        j
                                    ).paymentStatus == 1
                                ) {
                                    activityPreorderPaymentSelectionLayoutBinding.choice7layout.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            })
    }

}
