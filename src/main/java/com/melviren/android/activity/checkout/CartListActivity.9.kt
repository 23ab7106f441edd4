package com.melviren.android.activity.checkout

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.deliverycharges.CartProducts
import com.melviren.android.model.all_products.deliverycharges.DeliveryChargeInput
import com.melviren.android.model.all_products.deliverycharges.DeliveryCharges
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Cart summary screen. It fetches delivery, packing, peak, surge and tax figures for the current
 * cart and shows the bill, tip choices, wallet and coupon sections.
 */
class CartListActivity : AppCompatActivity() {
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding
    var appPreferences: AppPreferences? = null
    /**
     * Last payable total shown on screen, rounded to two decimals. It is recomputed on every
     * charges response except when the coupon path takes over.
     */
    var overallTotalAmount = 0f
    private var deliveryCharges = 0f
    private var packingCharges = 0f
    private var peakCharges = 0f
    var surgeCharges = 0f
    private var tipCharges = 0f
    private var taxPercentageAmount = 0f
    /**
     * Subtotal before tax. The tax and the grand total in the response handler read this field,
     * not the same-named method parameter, so it must be set before the response arrives.
     */
    var sub_total_amount_without_tax = 0f
    /**
     * Kept as a string because it is shown directly in the "inc VAT" label and parsed with
     * toFloat() when tax is computed. It must always hold a parseable number.
     */
    private var taxPercentage: String = "0"
    /**
     * Restores the tip selection, splits the cart into products and combos, and requests charges
     * for this shop, location and delivery type. The bill is filled in asynchronously in the
     * callback, not when this method returns.
     */
    private fun getDeliveryCharges(sub_total_amount:Float,orderItemArrayList: ArrayList<OrderProducts>,
                                   sub_total_amount_without_tax:Float) {
        // Hides the cart spinner right away. The separate loading_screen view stays up until the
        // network callback hides it.
        activitysinglecartpageBinding.cartLoading.visibility = View.GONE
        // Highlight the tip button that matches the saved tip amount
        if (appPreferences!!.getFloat("TIP_CHARGES") != 0f) {
            // The tip is only taken from preferences when it is non-zero. When the saved tip is 0,
            // tipCharges keeps whatever value it already had.
            tipCharges = appPreferences!!.getFloat("TIP_CHARGES")!!
            val selectedTip = appPreferences!!.getFloat("TIP_CHARGES")
            // Preset amounts are stored as strings and parsed here. A missing preset fails on !!,
            // and non-numeric text throws NumberFormatException. The match uses exact float
            // equality, so 10.0 matches "10" but not "10.01".
            if (selectedTip == appPreferences!!.getStr(
                    "Amount1"
                )!!.toFloat()
            ) {
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            } else if (selectedTip == appPreferences!!.getStr(
                    "Amount2"
                )!!.toFloat()
            ) {
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            } else if (selectedTip == appPreferences!!.getStr(
                    "Amount3"
                )!!.toFloat()
            ) {
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            } else {
                // A tip that matches no preset is treated as a custom amount. The entry field is
                // revealed and prefilled with the saved value so it can be edited.
                activitysinglecartpageBinding.otherAmountLayout.visibility = View.VISIBLE
                activitysinglecartpageBinding.amount.setText(appPreferences!!.getFloat("TIP_CHARGES").toString())
                activitysinglecartpageBinding.otherPay.background =
                    resources.getDrawable(
                        R.drawable.filter_select
                    )
                activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.white))
                activitysinglecartpageBinding.ten.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.twenty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
                activitysinglecartpageBinding.thirty.background =
                    resources.getDrawable(
                        R.drawable.filter_unselect
                    )
                activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
            }
        } else if (appPreferences!!.getFloat("TIP_CHARGES") == 0f) {
            activitysinglecartpageBinding.otherPay.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.otherPay.setTextColor(resources.getColor(R.color.black))
            activitysinglecartpageBinding.ten.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.ten.setTextColor(resources.getColor(R.color.black))
            activitysinglecartpageBinding.twenty.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.twenty.setTextColor(resources.getColor(R.color.black))
            activitysinglecartpageBinding.thirty.background =
                resources.getDrawable(
                    R.drawable.filter_unselect
                )
            activitysinglecartpageBinding.thirty.setTextColor(resources.getColor(R.color.black))
        }

        val array_cart_items = ArrayList<CartProducts>()
        val array_cart_combo = ArrayList<CartProducts>()

        // Split the cart into plain products and combos
        for (j in 0 until orderItemArrayList!!.size) {
            // Only an isCombo() value of exactly "1" counts as a combo. Any other value, including
            // null, sends the line to the product list. The server receives the two groups as
            // separate lists.
            if (orderItemArrayList!!.get(j).isCombo().equals("1")) {
                array_cart_combo.add(
                    CartProducts(
                        orderItemArrayList!!.get(j).recipeId,
                        orderItemArrayList!!.get(j)!!.noQuantity
                    )
                )
            } else {
                array_cart_items.add(
                    CartProducts(
                        orderItemArrayList!!.get(j).recipeId,
                        orderItemArrayList!!.get(j)!!.noQuantity
                    )
                )
            }
        }

        val deliveryChargeInput = DeliveryChargeInput()
        deliveryChargeInput.deliveryType = appPreferences!!.getStr("Delivery_Type")
        deliveryChargeInput.shopId = appPreferences!!.getInt("STORE_ID")!!
        deliveryChargeInput.userLatitude = appPreferences!!.getStr("USER_LAT")!!.toString()
        deliveryChargeInput.userLongitude = appPreferences!!.getStr("USER_LONG")!!.toString()
        // The server is sent the parameter total, not the pre-tax field used later for the
        // displayed bill.
        deliveryChargeInput.total = sub_total_amount.toFloat()
        deliveryChargeInput.products = array_cart_items
        deliveryChargeInput.combo = array_cart_combo
        // PRE_ORDER is passed through as stored. The same "0" value later decides whether peak and
        // surge charges apply.
        deliveryChargeInput.preOrder = appPreferences!!.getStr("PRE_ORDER")!!

        val apiInterface: APIService = ApiUtils.apiService(this@CartListActivity)
        // The saved token is sent with every request. A replacement token from the response header
        // overwrites it, so later calls use the newer one.
        val call = apiInterface.getDeliveryPackingCharges(
            appPreferences!!.getStr("USERTOKEN").toString(),
            deliveryChargeInput)
        call!!.enqueue(object : Callback<DeliveryCharges?> {
            override fun onResponse(
                call: Call<DeliveryCharges?>,
                response: Response<DeliveryCharges?>
            ) {
                // The refreshed token is saved before the status is checked. Error responses such
                // as 403 therefore still rotate the stored token. An empty header value is ignored
                // so a valid token is never replaced with a blank one.
                val user_token = response.headers()["authorization"]
                if (user_token != null) {
                    if (user_token != "") {
                        appPreferences!!.setStr(
                            "USERTOKEN",
                            user_token.toString()
                        )
                    }
                }
                if (response.isSuccessful) {
                    val loader = findViewById<View>(R.id.loading_screen) as LinearLayout
                    loader.visibility = View.GONE
                    activitysinglecartpageBinding.contentLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.VISIBLE
                    val charges = response.body()
                    // A stored "Wallet Only" value of 0 hides the wallet section whatever balance
                    // the server reports. Any other value lets the balance decide.
                    val wallet_pay_only: Int = appPreferences!!.getInt("Wallet Only")!!
                    if (wallet_pay_only != 0) {
                        // A missing, zero or negative balance is stored as "0.0", so later screens
                        // always read a parseable number from USERWALLET.
                        if (charges!!.wallet == null || (charges!!.wallet == 0f)) {
                            appPreferences!!.setStr("USERWALLET","0.0")
                            activitysinglecartpageBinding.walletSection.visibility =
                                View.GONE

                        } else {
                            if ((charges.wallet.toString()).toFloat() > 0) {
                                appPreferences!!.setStr("USERWALLET", charges.wallet!!.toString())
                                activitysinglecartpageBinding.walletSection.visibility =
                                    View.VISIBLE
                                val currencyData: String = resources.getString(R.string.amount_symbol)
                                activitysinglecartpageBinding.walletContent.setText(
                                    currencyData + " " + appPreferences!!.getStr("USERWALLET"))
                            }
                            else {
                                appPreferences!!.setStr("USERWALLET","0.0")
                                activitysinglecartpageBinding.walletSection.visibility =
                                    View.GONE

                            }
                        }
                    }
                    else {
                        activitysinglecartpageBinding.walletSection.visibility = View.GONE
                    }

                    // A null or zero charge is saved as "0" rather than left stale. The values
                    // read back below therefore come from this response and not an earlier one.
                    if (charges!!.deliveryCharge == null || (charges!!.deliveryCharge == 0f)) {
                        appPreferences!!.setStr("Delivery_Charges", "0")
                    } else {
                        appPreferences!!.setStr(
                            "Delivery_Charges",
                            charges!!.deliveryCharge!!.toString()
                        )
                    }
                    if (charges!!.packagingCharge == null || (charges!!.packagingCharge == 0f)) {
                        appPreferences!!.setStr("Packing_Charges", "0")
                    } else {
                        appPreferences!!.setStr(
                            "Packing_Charges",
                            charges!!.packagingCharge!!.toString()
                        )
                    }

                    if(charges!!.tax == null || (charges!!.tax == 0f)) {
                        taxPercentage = "0"
                    }
                    else {
                        taxPercentage = charges!!.tax!!.toString()
                    }

                    // A delivery charge applies only to Delivery_Type "0". For any other type it
                    // is forced to 0 even if the server returned one.
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        if (appPreferences!!.getStr("Delivery_Charges") != "") {
                            deliveryCharges =
                                appPreferences!!.getStr("Delivery_Charges")!!.toFloat()
                        }
                    } else {
                        deliveryCharges = 0f
                    }
                    // An empty stored string leaves packingCharges at its previous value instead
                    // of failing inside toFloat().
                    if (appPreferences!!.getStr("Packing_Charges") != "") {
                        packingCharges =
                            appPreferences!!.getStr("Packing_Charges")!!.toFloat()
                    }
                        activitysinglecartpageBinding.subTotal.text = sub_total_amount_without_tax.toString()
                    activitysinglecartpageBinding.wallet.text =
                        appPreferences!!.getFloat("Wallet_Pay").toString()
                    // The applied-wallet row is shown only when the status is "1" and a non-zero
                    // amount is in use. Null, empty or unknown statuses leave the row's visibility
                    // unchanged.
                    if(appPreferences!!.getStr("Wallet_Status")!=null) {
                        if(appPreferences!!.getStr("Wallet_Status")!="") {
                            if (appPreferences!!.getStr("Wallet_Status") == "1") {
                                if (appPreferences!!.getFloat("Wallet_Pay")!! == 0f) {
                                    activitysinglecartpageBinding.walletLayout1.visibility =
                                        View.GONE
                                } else {
                                    activitysinglecartpageBinding.walletLayout1.visibility =
                                        View.VISIBLE
                                }
                            }
                            else if (appPreferences!!.getStr("Wallet_Status") == "0") {
                                activitysinglecartpageBinding.walletLayout1.visibility =
                                    View.GONE
                            }
                        }
                    }
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        if (deliveryCharges == 0f) {
                            activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE

                        } else {
                            activitysinglecartpageBinding.deliveryLayout.visibility =
                                View.VISIBLE
                            activitysinglecartpageBinding.delivery.text =
                                deliveryCharges.toString()
                        }
                    } else {
                        activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE
                    }
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        // Peak and surge charges apply only to immediate orders ("0") of
                        // Delivery_Type "0". Pre-orders and other types always get 0. When the
                        // server omits the field, the previous value is kept.
                        if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                            if (response.body()!!.peakCharge != null) {
                                if (response.body()!!.peakCharge == 0f) {
                                    peakCharges = 0f
                                } else {
                                    // The description label is updated only for a non-zero charge.
                                    // When the charge is zero the layout is hidden further down,
                                    // so stale text is never visible.
                                    activitysinglecartpageBinding.peakChargeDescp.text =
                                        response.body()!!.peakCommend.toString()
                                    peakCharges = response.body()!!.peakCharge!!
                                }
                            }
                        } else if (appPreferences!!.getStr("PRE_ORDER") != "0") {
                            peakCharges = 0f
                        }
                    } else {
                        peakCharges = 0f
                    }
                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                        if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                            if (response.body()!!.surgeCharge != null) {
                                if (response.body()!!.surgeCharge == 0f) {
                                    surgeCharges = 0f
                                } else {
                                    activitysinglecartpageBinding.surgeChargeDescp.text =
                                        response.body()!!.surgeCommend.toString()
                                    surgeCharges = response.body()!!.surgeCharge!!
                                }
                            }
                        } else if (appPreferences!!.getStr("PRE_ORDER") != "0") {
                            surgeCharges = 0f
                        }
                    } else {
                        surgeCharges = 0f
                    }

                    // Each charge row is hidden when its amount is exactly 0, so only charges that
                    // apply are listed.
                    if (packingCharges == 0f) {
                        activitysinglecartpageBinding.pakingLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.pakingLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.paking.text = packingCharges.toString()
                    }
                    if (peakCharges == 0f) {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.peakCharge.text = peakCharges.toString()
                    }
                    if (surgeCharges == 0f) {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.surgeCharge.text = surgeCharges.toString()
                    }

                    // The tip section is never shown for Delivery_Type "1". For other types, the
                    // "add tip" prompt appears only while no tip is set.
                    if (appPreferences!!.getStr("Delivery_Type") != "1") {
                        if (tipCharges == 0f) {
                            activitysinglecartpageBinding.addTiips.visibility = View.VISIBLE
                            activitysinglecartpageBinding.tip.text = tipCharges.toString()
                            activitysinglecartpageBinding.tipsAmtLayout.visibility = View.GONE
                            activitysinglecartpageBinding.tipsLayout.visibility = View.VISIBLE
                        } else {
                            activitysinglecartpageBinding.addTiips.visibility = View.GONE
                            activitysinglecartpageBinding.tipsAmtLayout.visibility = View.VISIBLE
                            activitysinglecartpageBinding.tip.text = tipCharges.toString()
                            activitysinglecartpageBinding.tipsLayout.visibility = View.VISIBLE
                        }
                    }

                    activitysinglecartpageBinding.taxPerText.text = "inc VAT ( "+ taxPercentage +"% )"

                    // Tax is computed from the stored field, not from the method argument
                    taxPercentageAmount = ((this@CartListActivity.sub_total_amount_without_tax / 100) * (taxPercentage).toFloat())
                    // The tax is rounded to a whole amount with Math.rint, which rounds halves to
                    // the even neighbour. So 22.5 becomes 22.0 and 23.5 becomes 24.0. A result of
                    // 0 hides the tax row.
                    taxPercentageAmount = (Math.rint(taxPercentageAmount.toDouble()).toInt()).toFloat()
                    if(taxPercentageAmount!=0f) {
                        activitysinglecartpageBinding.taxLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.tax.text = taxPercentageAmount.toString()
                    }
                    else {
                        activitysinglecartpageBinding.taxLayout.visibility = View.GONE
                    }

                    // Logged-out users see only the login prompt and the plain total. Address,
                    // coupon and proceed handling all require New_AppLogin.
                    if (appPreferences!!.getBool("New_AppLogin")) {
                        if (appPreferences!!.getStr("Delivery_Type") != null) {
                            if (appPreferences!!.getStr("Delivery_Type") != "") {
                                if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                    // An address id of 0 means none is chosen. Delivery orders
                                    // then cannot proceed until one is selected.
                                    if (appPreferences!!.getInt("SELECT_ADDRESS_ID") != 0) {
                                        activitysinglecartpageBinding.buttonContinue.text =
                                            "Proceed"
                                    } else if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0) {
                                        activitysinglecartpageBinding.buttonContinue.text =
                                            "Select Address to Continue"
                                    }
                                } else {
                                    activitysinglecartpageBinding.buttonContinue.text =
                                        "Proceed"
                                }
                            }
                        }
                        activitysinglecartpageBinding.couponLayout.visibility = View.VISIBLE
                        // When a coupon is applied and SELECT_OFFERS is "0", the total is worked
                        // out by checkCouponDetails with the charges just computed. The total is
                        // not recalculated in this branch itself.
                        if (appPreferences!!.getFloat("Coupon_Applied") != 0f) {
                            if (appPreferences!!.getStr("SELECT_OFFERS") != null) {
                                if (appPreferences!!.getStr("SELECT_OFFERS") != "") {
                                    if (appPreferences!!.getStr("SELECT_OFFERS") == "0") {
                                        // Surge charges are not among the values passed here.
                                        checkCouponDetails(
                                            sub_total_amount, deliveryCharges, packingCharges,
                                            peakCharges, tipCharges, taxPercentageAmount
                                        )

                                    } else if (appPreferences!!.getStr("SELECT_OFFERS") == "1") {

                                    }
                                }
                            }
                        } else {
                            activitysinglecartpageBinding.couponPriceLayout.visibility = View.GONE
                            activitysinglecartpageBinding.changeRedeemPoint.visibility = View.GONE
                            activitysinglecartpageBinding.couponText.text = ""
                            activitysinglecartpageBinding.couponText1.visibility = View.GONE
                            activitysinglecartpageBinding.offerText.visibility = View.GONE
                            activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                            // Total = pre-tax subtotal + delivery + packing + peak + surge + tip +
                            // rounded tax − wallet amount used. For example, 450 + 30 + 10 + 0 + 0
                            // + 20 + 22 − 50 = 482.
                            overallTotalAmount =
                                ((sub_total_amount_without_tax) + deliveryCharges + packingCharges + peakCharges + surgeCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                                    "Wallet_Pay"
                                ).toString().toFloat()
                            // This rounds to two decimals, for example 123.456 → 12345.6 → 12346 →
                            // 123.46. It happens before the value is shown in both total labels.
                            overallTotalAmount =
                                ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                            activitysinglecartpageBinding.total.text =
                                resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                            activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                        }
                    } else {
                        activitysinglecartpageBinding.buttonContinue.text = "Login to Continue"
                        activitysinglecartpageBinding.couponText.text = ""
                        activitysinglecartpageBinding.couponText1.visibility = View.GONE
                        activitysinglecartpageBinding.offerText.visibility = View.GONE
                        activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                        activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                        overallTotalAmount =
                            ((sub_total_amount_without_tax) + deliveryCharges + packingCharges + peakCharges + surgeCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                                "Wallet_Pay"
                            ).toString().toFloat()
                        overallTotalAmount =
                            ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                        activitysinglecartpageBinding.total.text =
                            resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                        activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                    }
                }
                else if (response.code() == 403) {
                    val loader = findViewById<View>(R.id.loading_screen) as LinearLayout
                    loader.visibility = View.GONE
                    activitysinglecartpageBinding.contentLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.VISIBLE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    // This path shows the parameter subtotal, while the total below uses the
                    // pre-tax field. The two figures can differ by the tax amount.
                    activitysinglecartpageBinding.subTotal.text = sub_total_amount.toString()
                    if (peakCharges == 0f) {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.peakCharge.text = peakCharges.toString()
                    }
                    activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE
                    activitysinglecartpageBinding.pakingLayout.visibility = View.GONE
                    activitysinglecartpageBinding.tipsLayout.visibility = View.GONE
                    activitysinglecartpageBinding.taxLayout.visibility = View.GONE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    overallTotalAmount =
                        ((sub_total_amount_without_tax) + deliveryCharges + peakCharges + surgeCharges + packingCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                            "Wallet_Pay"
                        ).toString().toFloat()
                    overallTotalAmount =
                        ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                    activitysinglecartpageBinding.total.text =
                        resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                    activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                }
                else {
                    // Any other error status reaches here. The loader is dismissed and the bill is
                    // still rendered from the current field values, so the screen is never left on
                    // the spinner.
                    val loader = findViewById<View>(R.id.loading_screen) as LinearLayout
                    loader.visibility = View.GONE
                    if (response.code() == 403) {
                        showCustomToast(
                            Toast(this@CartListActivity),
                            "Shop Service not available in selected location",
                            this@CartListActivity
                        )
                    }
                    activitysinglecartpageBinding.contentLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.VISIBLE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    activitysinglecartpageBinding.subTotal.text = sub_total_amount.toString()
                    if (peakCharges == 0f) {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.peakChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.peakCharge.text = peakCharges.toString()
                    }
                    if (surgeCharges == 0f) {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.GONE
                    } else {
                        activitysinglecartpageBinding.surgeChargeLayout.visibility = View.VISIBLE
                        activitysinglecartpageBinding.surgeCharge.text = surgeCharges.toString()
                    }

                    activitysinglecartpageBinding.deliveryLayout.visibility = View.GONE
                    activitysinglecartpageBinding.pakingLayout.visibility = View.GONE
                    activitysinglecartpageBinding.tipsLayout.visibility = View.GONE
                    activitysinglecartpageBinding.taxLayout.visibility = View.GONE
                    activitysinglecartpageBinding.couponLayout.visibility = View.GONE
                    activitysinglecartpageBinding.contentImage.setImageResource(R.drawable.small_add)
                    overallTotalAmount =
                        ((sub_total_amount_without_tax) + deliveryCharges + peakCharges + surgeCharges + packingCharges + tipCharges + taxPercentageAmount) - appPreferences!!.getFloat(
                            "Wallet_Pay"
                        ).toString().toFloat()
                    overallTotalAmount =
                        ((Math.round(overallTotalAmount * 100)) / 100.0).toFloat()
                    activitysinglecartpageBinding.total.text =
                        resources.getString(R.string.amount_symbol) + " " + overallTotalAmount
                    activitysinglecartpageBinding.totalBill.text = overallTotalAmount.toString()
                }
            }

            override fun onFailure(
                call: Call<DeliveryCharges?>,
                t: Throwable
            ) {
            }
        })
    }
}
