package com.melviren.android.activity.checkout

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.checkout.Combos
import com.melviren.android.model.checkout.OrderCheckDetails
import com.melviren.android.model.checkout.Products
import com.melviren.android.model.checkout.SelectedAddons
import com.melviren.android.model.checkout.SelectedBeverges
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentSelection : AppCompatActivity(),
    PaymentResultWithDataListener {
    private var appPreferences: AppPreferences? = null
    private var variable: String? = null
    private var deliveryCharges: Float? = 0f
    private var packingCharges: Float? = 0f
    private var recipeTotalAmount: Float? = 0f
    private var taxAmount: Float? = 0f
    var overallTotalAmount: Float? = 0f
    private var peak_charge: Float? = 0f
    private var surge_charge: Float? = 0f
    private var tipCharges: Float? = 0f

	// Builds the checkout products and combos from the cart, fills the order details
	// from preferences and sends the hash request.
	fun checkGenerateHash() {
		val products = arrayListOf<Products>()
		val combos = arrayListOf<Combos>()
		products.clear()
		combos.clear()
		val databaseHandler = OrderProductAddonsDatabase(this)
		val cartList = databaseHandler.allCartList()
		var addon_total = 0f
		var beverage_total = 0f
		for (i in cartList.indices) {
			val selectaddon = arrayListOf<SelectedAddons>()
			val selectBeverges = arrayListOf<SelectedBeverges>()
			val FreeCoin = cartList[i].isCombo
			val addonID = cartList[i].addonId
			val addonAmount = cartList[i].addonAmount
			// isCombo is compared through its text form, so "1" sends the row as a combo, "0" as a
			// product, and any other value leaves the row out of the request.
			if ("$FreeCoin" == "1") {
				combos.add(
					Combos(
						cartList[i].recipeId!!.toInt(),
						cartList[i].noQuantity!!.toInt()
					)
				)
			} else if ("$FreeCoin" == "0") {
				// Rows with an empty quantity or a zero recipe price are left out of both lists
				// and add nothing to the addon or beverage totals.
				if (cartList[i].noQuantity != "" && cartList[i].recipePrice != 0f) {
					if ("$addonID" != "") {
						try {
							selectaddon.clear()
							// addonId and addonAmount are parallel comma lists. The loop below
							// walks the amounts and reads the ID at the same index, so both lists
							// must have the same length.
							val addon_IDs = addonID!!.split(",")
							val addon_AMOUNT = addonAmount.toString().split(",")
							if (addon_IDs.isNotEmpty()) {
								selectaddon.clear()
								// If there are more amounts than IDs, the index read throws. The
								// catch below then drops the whole row, but any amounts already
								// added to addon_total stay counted.
								for (j in addon_AMOUNT.indices) {
									if (addon_IDs[j] != null) {
										// addon_total runs across every cart row and is weighted
										// by quantity. For example, quantity 2 with amounts "10,5"
										// adds 2*10 + 2*5 = 30.
										addon_total =
											addon_total + cartList[i].noQuantity!!.toInt() * addon_AMOUNT[j].toFloat()
										// This rounds the running total to two decimals after each
										// addition. For example, 10.456 becomes 1045.6, rounds to
										// 1046, and ends as 10.46.
										addon_total = (Math.round(addon_total * 100) / 100.0).toFloat()
										selectaddon.add(
											SelectedAddons(
												addon_IDs[j].toInt()
											)
										)
									}
								}
							}
							val BeverageID = cartList[i].beveragesId
							val BeverageName = cartList[i].beveragesName
							val Beverageamount = cartList[i].beveragesAmount.toString()
							// Addons are present but there is no beverage, so the product goes out
							// with an empty beverage list.
							if ("$BeverageID" == "") {

								products.add(
									Products(
										cartList[i].recipeId!!.toInt(),
										cartList[i].priceId!!.toInt(),
										selectaddon,
										selectBeverges,
										cartList[i].noQuantity!!.toInt()
									)
								)
							} else {
								selectBeverges.clear()

								// Beverage IDs, names and amounts are parallel comma lists indexed
								// together. Each must have at least as many entries as the amounts
								// list.
								val Beverage_IDs = BeverageID!!.split(",")
								val Beverage_Name = BeverageName!!.split(",")
								val Beverage_AMOUNT = Beverageamount!!.split(",")
								try {
									if (Beverage_IDs.isNotEmpty()) {
										selectBeverges.clear()
										for (j in Beverage_AMOUNT.indices) {
											if (Beverage_IDs[j] != null) {
												// beverage_total is accumulated and rounded the same
												// way as addon_total. For example, quantity 3 with
												// amount "4.5" adds 13.5.
												beverage_total =
													beverage_total + cartList[i].noQuantity!!.toInt() * Beverage_AMOUNT[j].toFloat()
												beverage_total =
													(Math.round(beverage_total * 100) / 100.0).toFloat()
												selectBeverges.add(
													SelectedBeverges(
														Beverage_IDs[j].toInt(),
														Beverage_Name[j].toString(),
														Beverage_AMOUNT[j].toFloat()
													)
												)
											}
										}
										// The product is added only after all of its beverages are
										// collected. An exception part way through skips the row,
										// while the amounts already added stay in beverage_total.
										products.add(
											Products(
												cartList[i].recipeId!!.toInt(),
												cartList[i].priceId!!.toInt(),
												selectaddon,
												selectBeverges,
												cartList[i].noQuantity!!.toInt()
											)
										)
									}
								} catch (e: Exception) {
									e.printStackTrace()
								}
							}

						} catch (e: Exception) {
							// Any parse failure here, such as a non-numeric ID, amount or
							// quantity, drops this row from the request without telling the user.
							e.printStackTrace()
						}
					} else {
						// Rows without addons may still carry beverages. These go through the same
						// parallel-list handling as above, with an empty addon list.
						val BeverageID = cartList[i].beveragesId
						if ("$BeverageID" != "") {
							val Beverageamount = cartList[i].beveragesAmount.toString()
							val BeverageName = cartList[i].beveragesName
							selectaddon.clear()
							selectBeverges.clear()
							// Beverages
							try {

								val Beverage_IDs = BeverageID!!.split(",")
								val Beverage_Name = BeverageName!!.split(",")
								val Beverage_AMOUNT = Beverageamount.split(",")

								if (Beverage_IDs.isNotEmpty()) {
									selectBeverges.clear()
									for (j in Beverage_AMOUNT.indices) {
										if (Beverage_IDs[j] != null) {
											beverage_total =
												beverage_total + cartList[i].noQuantity!!.toInt() * Beverage_AMOUNT[j].toFloat()
											beverage_total =
												(Math.round(beverage_total * 100) / 100.0).toFloat()
											selectBeverges.add(
												SelectedBeverges(
													Beverage_IDs[j].toInt(),
													Beverage_Name[j].toString(),
													Beverage_AMOUNT[j].toFloat()
												)
											)
										}
									}
									products.add(
										Products(
											cartList[i].recipeId!!.toInt(),
											cartList[i].priceId!!.toInt(),
											selectaddon,
											selectBeverges,
											cartList[i].noQuantity!!.toInt()
										)
									)
								}
							} catch (e: Exception) {
								e.printStackTrace()
							}
						} else {
							// A plain product with no addons and no beverages.
							selectaddon.clear()
							selectBeverges.clear()
							products.add(
								Products(
									cartList[i].recipeId!!.toInt(),
									cartList[i].priceId!!.toInt(),
									selectaddon,
									selectBeverges,
									cartList[i].noQuantity!!.toInt()
								)
							)
						}
					}
				}
			}
		}

		val orderCheckDetails = OrderCheckDetails()
		// Every one of these preferences must already be stored, because the !! throws before any
		// request is sent.
		orderCheckDetails.latitude = appPreferences!!.getStr("HOME_USER_LAT")!!
		orderCheckDetails.longitude = appPreferences!!.getStr("HOME_USER_LONG")!!
		orderCheckDetails.user_id = appPreferences!!.getInt("USERID")!!
		orderCheckDetails.shop_id = appPreferences!!.getInt("STORE_ID")!!
		orderCheckDetails.address_id = appPreferences!!.getInt("SELECT_ADDRESS_ID")!!
		orderCheckDetails.combos = combos
		orderCheckDetails.products = products
		orderCheckDetails.addon_total = addon_total
		orderCheckDetails.beverage_total = beverage_total
		// product_total, the charges and the tax come from the activity fields as they stand, not
		// from the cart rows gathered above.
		orderCheckDetails.product_total = recipeTotalAmount!!
		orderCheckDetails.coupon_id = appPreferences!!.getInt("SELECT_COUPON_ID")!!
		orderCheckDetails.coupon_discount = appPreferences!!.getFloat("Coupon_Applied")!!
		orderCheckDetails.delivery_charge = deliveryCharges!!
		orderCheckDetails.packing_charge = packingCharges!!
		orderCheckDetails.tax_amount = taxAmount!!
		orderCheckDetails.tip_amount = tipCharges!!
		orderCheckDetails.peak_charge = peak_charge!!
		orderCheckDetails.surge_charge = surge_charge!!

		// Delivery_Type must be stored as numeric text, or toInt throws.
		orderCheckDetails.delivery_type = appPreferences!!.getStr("Delivery_Type")!!.toInt()
		// A string template never yields null. A missing value therefore turns into the text
		// "null", passes both checks, and makes toInt throw.
		if("${appPreferences!!.getStr("SELECT_OFFERS")}" != null) {
			if("${appPreferences!!.getStr("SELECT_OFFERS")}" != "") {
				orderCheckDetails.select_offer = appPreferences!!.getStr("SELECT_OFFERS")!!.toInt()
			} else {
				orderCheckDetails.select_offer = 0
			}
		} else {
			orderCheckDetails.select_offer = 0
		}
		// Wallet_Status is parsed here, before the checks below, so a missing or non-numeric value
		// throws at this line.
		orderCheckDetails.wallet_status = appPreferences!!.getStr("Wallet_Status")!!.toInt()
		if("${appPreferences!!.getStr("Wallet_Status")}" != null) {
			if("${appPreferences!!.getStr("Wallet_Status")}" != "") {
				if("${appPreferences!!.getStr("Wallet_Status")}" == "1") {
					if(appPreferences!!.getFloat("Wallet_Pay")!! != 0f) {
						orderCheckDetails.wallet_amount = appPreferences!!.getFloat("Wallet_Pay")!!
						// When the wallet pays part of the order, the wallet share is added back
						// so order_total is the full amount. For example, 80.5 + 20 gives 100.5.
						// overallTotalAmount itself is left unrounded in this branch.
						orderCheckDetails.order_total = (Math.round((overallTotalAmount!! + appPreferences!!.getFloat("Wallet_Pay")!!)*100)/100.0).toFloat()
					}else{
						orderCheckDetails.wallet_amount = 0f
						// Without wallet use, the payable total is rounded to two decimals and
						// also stored back into overallTotalAmount, which startUploadProcess later
						// receives.
						overallTotalAmount = (Math.round(overallTotalAmount!!*100)/100.0).toFloat()
						orderCheckDetails.order_total = overallTotalAmount!!
					}
				}else if ("${appPreferences!!.getStr("Wallet_Status")}" == "0"){
					orderCheckDetails.wallet_amount = 0f
					overallTotalAmount = (Math.round(overallTotalAmount!!*100)/100.0).toFloat()
					orderCheckDetails.order_total = overallTotalAmount!!
				}
			}
		}


		val address_Service = ApiUtils.apiService(this)
		val call = address_Service.generateHash(
			"${appPreferences!!.getStr("USERTOKEN")}",
			orderCheckDetails
		)
		call!!.enqueue(object : Callback<StatusMessage> {
			override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
				if (response.isSuccessful) {
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							// The server may return a fresh token in the authorization header. A
							// non-empty value replaces the stored USERTOKEN so later calls use it.
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					// hash_id must be present in a successful body, or the !! throws inside the
					// callback.
					val hashID = response.body()!!.hash_id!!.toInt()
					appPreferences!!.setInt("HashID", response.body()!!.hash_id!!)
					// variable holds the chosen payment type. Without it, the hash is still saved
					// but no payment starts, and the user is asked to pick one.
					if (variable != null) {
						startUploadProcess(variable!!, overallTotalAmount)
					} else {
						findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
						showCustomToast(Toast(this@PaymentSelection),"Please select Payment Type",this@PaymentSelection)
					}
				} else if (response.code() == 400) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//400 Bad Request
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						// The error body can be read only once. It must be JSON with a "message"
						// field, or the toast fallback is shown instead.
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 401) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//401 Unauthorized client
					ApiUtils.sessionDialog(this@PaymentSelection)
				}  else if (response.code() == 403) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//403 Forbidden
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							// A 403 still carries an authorization header, so the token is updated
							// before the message is shown.
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 404) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//404 Not Found
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 500) {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//500 Internal Server Error
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}  else if (response.code() == 901) {
					// 901 is a server-specific code that is handled the same way as 401.
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					//Custom status code
					ApiUtils.sessionDialog(this@PaymentSelection)
				}  else {
					findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
					// Any other status refreshes the token and shows the server message when one
					// can be parsed.
					val Kotlin_ResponseHedaers: String? =
						response.headers().get("authorization")
					if (Kotlin_ResponseHedaers != null) {
						if (Kotlin_ResponseHedaers != "") {
							appPreferences!!.setStr("USERTOKEN", Kotlin_ResponseHedaers.toString())
						}
					}
					try {
						// get error message from service
						val Error_message = response.errorBody()!!.string()
						val jsonObject = JSONObject(Error_message)
						if (jsonObject.getString("message").toString() != null) {
							if (jsonObject.getString("message").toString() != "") {
								ApiUtils.loadErrorPopup(
									this@PaymentSelection,
									jsonObject.getString("message").toString()
								)
							}
						}
					} catch (e: Exception) {
						showCustomToast(Toast(this@PaymentSelection),"Server error, Please check again later",this@PaymentSelection)
					}
				}
			}

			override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
			}
		})
	}

}
