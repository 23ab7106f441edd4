package com.melviren.android.activity.pickupDrop

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySinglePickupCartPageBinding
import com.melviren.android.utils.AppPreferences

class PickupDropCartListActivity : AppCompatActivity() {
    private lateinit var activitySinglePickupCartPageBinding : ActivitySinglePickupCartPageBinding
    private lateinit var appPreferences: AppPreferences
    /**
     * Amounts used to build the total. They all start at zero, so any charge that is never set
     * adds nothing to the sum.
     */
    private var overallTotalAmount:Float = 0.0f
    private var deliveryCharges:Float=0.0f
    private var packingCharges:Float=0.0f
    private var taxPercentageAmount:Float=0.0f
    private var peakCharges:Float=0.0f
    private var tipCharges:Float=0.0f
    /**
     * Text shown alongside the peak charge when that charge is non-zero.
     */
    private var peakComments: String = ""

    // Fills the cart screen with the tip, wallet, peak charge and total amounts,
    // using the values saved in preferences.
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun getDeliveryCharges(){
        // The loading indicator is hidden first, so it is gone even if a later step throws.
        activitySinglePickupCartPageBinding.cartLoading.visibility=View.GONE
        // A stored tip of zero means no tip is chosen. tipCharges is only assigned in this branch,
        // so when the stored tip is zero it keeps its current value.
        if (appPreferences.getFloat("TIP_CHARGES")!=0.0f){
            tipCharges = appPreferences.getFloat("TIP_CHARGES")!!
            // Float equality against the three preset amounts picks which tip button is
            // highlighted. A tip that matches none of them goes to the "other" branch and is shown
            // in the amount field. Each preset string must be present and numeric, because the
            // non-null assertion and toFloat throw otherwise.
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
        // A zero tip shows the add-tip prompt instead of the tip amount row. The tip text is set
        // in both cases, so it always reflects tipCharges.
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

        // Only a logged-in user gets the charges and total filled in. Otherwise the button becomes
        // a login prompt and the totals are left as they are.
        if (appPreferences.getBool("New_AppLogin")){

            activitySinglePickupCartPageBinding.walletSection.visibility=View.GONE
            // The wallet text is prefixed with the currency symbol, while the surrounding section
            // is hidden.
            activitySinglePickupCartPageBinding.walletContent.text=resources.getString(R.string.amount_symbol).plus(appPreferences.getStr("USERWALLET"))

            if (peakCharges==0.0f){
                peakCharges=0.0f
            }
            else{
                // The peak description is written only when there is a peak charge to explain.
                activitySinglePickupCartPageBinding.peakChargeDescp.setText(peakComments)
                peakCharges = peakCharges
            }

            // The peak charge row is shown only for a non-zero peak charge, so a zero charge takes
            // no space on the screen.
            if (peakCharges==0.0f){
                activitySinglePickupCartPageBinding.peakChargeLayout.visibility=View.GONE
            }
            else{
                activitySinglePickupCartPageBinding.peakChargeLayout.visibility=View.VISIBLE
                activitySinglePickupCartPageBinding.peakCharge.setText(peakCharges.toString())
            }

            activitySinglePickupCartPageBinding.wallet.text=appPreferences.getFloat("Wallet_Pay").toString()
            // Wallet status "1" shows the wallet row only when the wallet amount is non-zero.
            // Status "0" always hides it. A missing, empty or other status leaves the row's
            // visibility unchanged.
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

            // The total is the sum of all charges minus the wallet amount. For example, delivery
            // 30 + packing 10 + tip 20 + peak 5 + tax 4.5 = 69.5, and a wallet amount of 15 leaves
            // 54.5.
            overallTotalAmount = (deliveryCharges + packingCharges + tipCharges + peakCharges + taxPercentageAmount) - appPreferences.getFloat("Wallet_Pay").toString().toFloat()

            // Rounds the total to two decimals. For example, 12.346 becomes 1234.6, rounds to
            // 1235, and divides back to 12.35. Dividing by 100.0 rather than 100 keeps the
            // decimals.
            overallTotalAmount = ((Math.round(overallTotalAmount * 100))/100.0).toFloat()
            activitySinglePickupCartPageBinding.total.text=resources.getString(R.string.amount_symbol)+" "+overallTotalAmount
            activitySinglePickupCartPageBinding.totalBill.text=overallTotalAmount.toString()
        }
        else{
            activitySinglePickupCartPageBinding.buttonContinue.text = "Login"
        }
    }

}
