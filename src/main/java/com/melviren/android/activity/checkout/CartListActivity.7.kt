package com.melviren.android.activity.checkout

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.checkout.Combos
import com.melviren.android.model.checkout.OrderCheckDetails
import com.melviren.android.model.checkout.Products
import com.melviren.android.model.checkout.SelectedAddons
import com.melviren.android.model.checkout.SelectedBeverges
import com.melviren.android.utils.AppPreferences
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Cart screen that turns the locally stored cart into an order-check request and hands the charges
 * on to the payment step. The charge fields are expected to be filled before checkOrderDetails
 * runs, because they are sent as they stand.
 */
class CartListActivity: AppCompatActivity() {
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

    var overallTotalAmount: Float = 0.0f
    var sub_total_amount_without_tax: Float = 0.0f

    private var taxPercentageAmount: Float = 0.0f
    private var deliveryCharges: Float = 0.0f
    private var packingCharges: Float = 0.0f
    private var tipCharges: Float = 0.0f

    private var peakCharges: Float = 0.0f
    var surgeCharges: Float = 0.0f


    lateinit var appPreferences: AppPreferences

    // Builds the order details from the cart items and requests a payment hash for them.
    private fun checkOrderDetails() {
        val mOrderProducts: MutableList<Products> = ArrayList()
        val mOrderCombos: MutableList<Combos> = ArrayList()

        var mAddonSelectedList: ArrayList<SelectedAddons>
        var mBeveragesSelectedlist: ArrayList<SelectedBeverges>




        var beverage_total : Float = 0.0f
        var addon_total : Float = 0.0f

        mOrderProducts.clear()
        mOrderCombos.clear()
        val cartList = OrderProductAddonsDatabase(this@CartListActivity).allCartList()
        if (cartList.isNotEmpty()) {
            val cartListSize = cartList.size
            for (i in 0 until cartListSize) {

                // Combo lines send only the recipe id and quantity. Lines whose isCombo value is
                // neither "1" nor "0" are skipped entirely.
                if (cartList[i].isCombo() == "1"){
                    mOrderCombos.add(Combos(cartList[i].recipeId!!.toInt(),cartList[i].noQuantity!!.toInt()))
                }else if (cartList[i].isCombo() == "0") {
                    // Non-combo lines with an empty quantity or a zero recipe price are dropped
                    // from the request without any message.
                    if (cartList[i].noQuantity != "" && cartList[i].recipePrice != 0F) {
                        if (cartList[i].addonId == "") {
                            if (cartList[i].beveragesId == "") {
                                mAddonSelectedList = ArrayList()
                                mAddonSelectedList.clear()
                                mBeveragesSelectedlist = ArrayList()
                                mBeveragesSelectedlist.clear()
                                mOrderProducts.add(Products(
                                    cartList[i].recipeId!!.toInt(),
                                    cartList[i].priceId!!.toInt(),
                                    mAddonSelectedList,
                                    mBeveragesSelectedlist,
                                    cartList[i].noQuantity!!.toInt()
                                ))
                            } else {
                                try {
                                    val bevId = cartList[i].beveragesId!!
                                    val bevNames = cartList[i].beveragesName!!
                                    val bevAmount = cartList[i].beveragesAmount.toString()
                                    var bNames: Array<String>? = null
                                    var bAmount: Array<String>? = null
                                    // Beverage ids, names and amounts are comma-separated strings
                                    // read in parallel by position. The loop runs over the
                                    // amounts, so each id and name must line up with its amount.
                                    val bevArray: Array<String> = bevId.split(",").toTypedArray()
                                    bNames = bevNames.split(",").toTypedArray()
                                    bAmount = bevAmount.split(",").toTypedArray()
                                    if (bevArray.isNotEmpty()) {
                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        for (a in bAmount.indices) {
                                            if (bevArray[a] != null) {
                                                // beverage_total is declared outside the cart loop,
                                                // so it adds up across every cart line rather than
                                                // per product. Each amount is multiplied by that
                                                // line's quantity.
                                                beverage_total += cartList[i].noQuantity!!.toInt() * bAmount[a].toFloat()
                                                // The total is rounded to two decimals after every
                                                // addition. For example, quantity 2 with amounts
                                                // "10.5,3.25" gives 21.0, then 21.0 + 6.5 = 27.5.
                                                beverage_total = Math.round(100 * beverage_total) / 100.0f
                                                mBeveragesSelectedlist.add(SelectedBeverges(bevArray[a].toInt(),bNames[a].toString(),bAmount[a].toFloat()))
                                            }
                                        }
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            try {
                                // When a line has addons, the beverage string decides whether its
                                // beverages are parsed too. Without beverages, the product is sent
                                // with an empty beverage list.
                                if (cartList[i].beveragesId != "") {
                                    val addonIds = cartList[i].addonId!!
                                    val addonValues = cartList[i].addonAmount.toString()
                                    val addonIdArray: Array<String> = addonIds.split(",").toTypedArray()
                                    val addonValueArray: Array<String> =
                                        addonValues.split(",").toTypedArray()
                                    if (addonIdArray.isNotEmpty()) {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        for (a in addonValueArray.indices) {
                                            if (addonIdArray[a] != null) {
                                                // addon_total runs across all cart lines in the same
                                                // way as beverage_total, and is also rounded to two
                                                // decimals after each step.
                                                addon_total += cartList[i].noQuantity!!.toInt() * addonValueArray[a].toFloat()
                                                addon_total = Math.round(100 * addon_total) / 100.0f
                                                // Each addon sends only its id. Its price reaches
                                                // the server only through addon_total.
                                                mAddonSelectedList.add(SelectedAddons(addonIdArray[a].toInt()))
                                            }
                                        }
                                    } else {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                    }


                                    val bevId = cartList[i].beveragesId!!
                                    val bevNames = cartList[i].beveragesName!!
                                    val bevAmount = cartList[i].beveragesAmount.toString()
                                    var bNames: Array<String>? = null
                                    var bAmount: Array<String>? = null
                                    val bevArray: Array<String> = bevId.split(",").toTypedArray()
                                    bNames = bevNames.split(",").toTypedArray()
                                    bAmount = bevAmount.split(",").toTypedArray()
                                    if (bevArray.isNotEmpty()) {
                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        for (a in bAmount.indices) {
                                            if (bevArray[a] != null) {
                                                beverage_total += cartList[i].noQuantity!!.toInt() * bAmount[a].toFloat()
                                                beverage_total = Math.round(100 * beverage_total) / 100.0f
                                                mBeveragesSelectedlist.add(SelectedBeverges(bevArray[a].toInt(),bNames[a].toString(),bAmount[a].toFloat()))
                                            }
                                        }
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))
                                    }
                                } else {
                                    val addonIds = cartList[i].addonId!!
                                    val addonValues = cartList[i].addonAmount.toString()
                                    val addonIdArray: Array<String> = addonIds.split(",").toTypedArray()
                                    val addonValueArray: Array<String> =
                                        addonValues.split(",").toTypedArray()
                                    if (addonIdArray.isNotEmpty()) {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        for (a in addonValueArray.indices) {
                                            if (addonIdArray[a] != null) {


                                                addon_total += cartList[i].noQuantity!!.toInt() * addonValueArray[a].toFloat()
                                                addon_total = Math.round(100 * addon_total) / 100.0f
                                                mAddonSelectedList.add(SelectedAddons(addonIdArray[a].toInt()))

                                            }
                                        }

                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))
                                    } else {
                                        mAddonSelectedList = ArrayList()
                                        mAddonSelectedList.clear()
                                        mBeveragesSelectedlist = ArrayList()
                                        mBeveragesSelectedlist.clear()
                                        mOrderProducts.add(Products(
                                            cartList[i].recipeId!!.toInt(),
                                            cartList[i].priceId!!.toInt(),
                                            mAddonSelectedList,
                                            mBeveragesSelectedlist,
                                            cartList[i].noQuantity!!.toInt()
                                        ))

                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }



    // Every preference read with !! below must already be stored. A missing value throws here,
    // before any request is made.
    val mOrderCheckDetails = OrderCheckDetails()
        mOrderCheckDetails.latitude = appPreferences.getStr("HOME_USER_LAT")!!
        mOrderCheckDetails.longitude = appPreferences.getStr("HOME_USER_LONG")!!
        mOrderCheckDetails.user_id = appPreferences.getInt("USERID")!!
        mOrderCheckDetails.shop_id = appPreferences.getInt("STORE_ID")!!
        mOrderCheckDetails.address_id = appPreferences.getInt("SELECT_ADDRESS_ID")!!
        mOrderCheckDetails.combos = mOrderCombos
        mOrderCheckDetails.products = mOrderProducts
        mOrderCheckDetails.addon_total = addon_total
        mOrderCheckDetails.beverage_total = beverage_total
        // product_total is the pre-tax subtotal held by the activity, not a sum computed in this
        // method.
        mOrderCheckDetails.product_total = sub_total_amount_without_tax
        mOrderCheckDetails.coupon_id = appPreferences.getInt("SELECT_COUPON_ID")!!
        mOrderCheckDetails.coupon_discount = appPreferences.getFloat("Coupon_Applied")!!
        mOrderCheckDetails.delivery_charge = deliveryCharges
        mOrderCheckDetails.packing_charge = packingCharges
        mOrderCheckDetails.tax_amount = taxPercentageAmount
        mOrderCheckDetails.tip_amount = tipCharges
        mOrderCheckDetails.peak_charge = peakCharges
        mOrderCheckDetails.surge_charge = surgeCharges

        // Delivery_Type must hold an integer string, or toInt throws.
        mOrderCheckDetails.delivery_type = appPreferences.getStr("Delivery_Type")!!.toInt()

        // An empty SELECT_OFFERS value is sent as offer 0.
        if (appPreferences.getStr("SELECT_OFFERS").toString() != null){
            if (appPreferences.getStr("SELECT_OFFERS").toString() != ""){
                mOrderCheckDetails.select_offer = appPreferences.getStr("SELECT_OFFERS")!!.toInt()
            }else{
                mOrderCheckDetails.select_offer = 0
            }
        }else{
            mOrderCheckDetails.select_offer = 0
        }


        // Wallet_Status is parsed to an int before it is checked, so it must hold an integer
        // string. A status other than "1" or "0" leaves wallet_amount and order_total at the
        // defaults of OrderCheckDetails.
        mOrderCheckDetails.wallet_status = appPreferences.getStr("Wallet_Status")!!.toInt()
        if (appPreferences.getStr("Wallet_Status").toString() != null) {
            if (appPreferences.getStr("Wallet_Status").toString() != "") {
                if (appPreferences.getStr("Wallet_Status").toString() == "1") {
                    if (appPreferences.getFloat("Wallet_Pay").toString() !=null){
                        if (appPreferences.getFloat("Wallet_Pay").toString() !=""){
                            mOrderCheckDetails.wallet_amount = appPreferences.getFloat("Wallet_Pay")!!
                            // With the wallet in use, overallTotalAmount holds what is left to
                            // pay. The wallet part is added back so that order_total is the full
                            // order value. For example, 150.0 left plus 50.0 from the wallet sends
                            // 200.0.
                            mOrderCheckDetails.order_total = Math.round(100 * (overallTotalAmount+appPreferences.getFloat("Wallet_Pay")!!)) / 100.0f
                        }else{
                            mOrderCheckDetails.wallet_amount = 0.0f
                            // Without a wallet payment, overallTotalAmount itself is rounded to
                            // two decimals and sent as order_total. The rounded value is also what
                            // later decides between payment and WalletOrder.
                            overallTotalAmount = Math.round(100 * overallTotalAmount) / 100.0f
                            mOrderCheckDetails.order_total = overallTotalAmount
                        }
                    }else{
                        mOrderCheckDetails.wallet_amount = 0.0f
                        overallTotalAmount = Math.round(100 * overallTotalAmount) / 100.0f
                        mOrderCheckDetails.order_total = overallTotalAmount
                    }

                }else if (appPreferences.getStr("Wallet_Status").toString() == "0") {
                    mOrderCheckDetails.wallet_amount = 0.0f
                    overallTotalAmount = Math.round(100 * overallTotalAmount) / 100.0f
                    mOrderCheckDetails.order_total = overallTotalAmount
                }
            }
        }

        val mAPIService = ApiUtils.apiService(this)
        // The stored user token goes in as the authorization value. A refreshed token may come
        // back in the response headers.
        val call = mAPIService.generateHash(appPreferences.getStr("USERTOKEN").toString(), mOrderCheckDetails)
        call!!.enqueue(object : Callback<StatusMessage> {
            override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {

                if (response.isSuccessful) {
                    // A non-empty authorization header replaces the stored token, so later calls
                    // use the newest one.
                    var mUserToken = response.headers()["authorization"]
                    if (mUserToken != null) {
                        if (mUserToken != "") {
                            appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                        }
                    }
                    // A missing body or hash_id throws here, before HashID is saved.
                    val hashId = response.body()!!.hash_id!!.toInt()
                    // HashID is saved for the steps that follow the payment screen.
                    appPreferences!!.setInt("HashID", response.body()!!.hash_id!!)
                    // A remaining total of zero means the wallet covers the whole order, so the
                    // order is placed through WalletOrder instead of opening the payment screen.
                    if (overallTotalAmount != 0.0f){
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        // PaymentSelection receives each charge separately, plus the remaining
                        // total, as Float extras under these keys.
                        startActivity(Intent(this@CartListActivity, PaymentSelection::class.java)
                            .putExtra("delivery_charges", deliveryCharges)
                            .putExtra("packing_charges", packingCharges)
                            .putExtra("tip_charges", tipCharges)
                            .putExtra("peak_charge", peakCharges)
                            .putExtra("surge_charge", surgeCharges)
                            .putExtra("recipe_total_amount", sub_total_amount_without_tax)
                            .putExtra("tax_amount", taxPercentageAmount)
                            .putExtra("overall_total_amount", overallTotalAmount))
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }else if (overallTotalAmount == 0.0f){
                        WalletOrder()
                    }

                } else {
                    // Every error branch makes buttonContinue1 visible again so the user can retry
                    // the request.
                    if (response.code() == 400) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        try {
                            // The error body is read once with string(). A body that is not JSON,
                            // or has no "message" key, ends in the catch and shows the generic
                            // server error text.
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }
                    } else if (response.code() == 401) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        ApiUtils.sessionDialog(this@CartListActivity)
                    } else if (response.code() == 403) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        // On 403 and 404, a token sent in the authorization header is stored even
                        // though the request failed.
                        val mUserToken = response.headers()["authorization"]
                        if (mUserToken != null) {
                            if (mUserToken != "") {
                                appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                            }
                        }
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }

                    } else if (response.code() == 404) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        val mUserToken = response.headers()["authorization"]
                        if (mUserToken != null) {
                            if (mUserToken != "") {
                                appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                            }
                        }
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }
                    } else if (response.code() == 500) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }

                    } else if (response.code() == 901) {
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        ApiUtils.sessionDialog(this@CartListActivity)
                    } else {
                        // Any other status code also stores a returned token and shows the server
                        // message if one can be read.
                        activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                        val mUserToken = response.headers()["authorization"]
                        if (mUserToken != null) {
                            if (mUserToken != "") {
                                appPreferences!!.setStr("USERTOKEN", mUserToken.toString())
                            }
                        }
                        try {
                            val jsonObject = JSONObject(response.errorBody()!!.string())
                            if (jsonObject.getString("message").toString() != null) {
                                if (jsonObject.getString("message")
                                        .toString() != ""
                                ) {
                                    showCustomToast(
                                        Toast(this@CartListActivity),
                                        jsonObject.getString("message").toString(),
                                        this@CartListActivity
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showCustomToast(
                                Toast(this@CartListActivity),
                                "Server error, Please check again later",
                                this@CartListActivity
                            )
                        }
                    }
                }
            }

            // A network failure or an unreadable response reaches this point. The button is shown
            // again and a generic message is displayed; nothing stored is changed.
            override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
                activitysinglecartpageBinding.buttonContinue1!!.visibility = View.VISIBLE
                showCustomToast(
                    Toast(this@CartListActivity),
                    "Some Technical issue occurred,Please try again later",
                    this@CartListActivity
                )
            }

        })
    }

}
