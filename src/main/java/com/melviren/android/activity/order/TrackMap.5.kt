package com.melviren.android.activity.order

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.adapter.order.GetSingleComboOrderRecipesAdapter
import com.melviren.android.adapter.order.GetSingleOrderRecipesAdapter
import com.melviren.android.adapter.pickndrop.DocumentAdapter
import com.melviren.android.adapter.pickndrop.ImageAdapter
import com.melviren.android.databinding.ActivitySingleOrderDetailsBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.getorderstails.GetOrderInput
import com.melviren.android.model.trackorder.GetSingleOrderDetails
import com.melviren.android.utils.AppPreferences
import com.razorpay.PaymentResultWithDataListener
import com.squareup.picasso.Picasso
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen that shows one order's details, its delivery partner, its charges and which action
 * buttons apply. It also receives Razorpay payment results through PaymentResultWithDataListener.
 */
class TrackMap : AppCompatActivity(), PaymentResultWithDataListener {
    lateinit var activitySingleOrderDetailsBinding: ActivitySingleOrderDetailsBinding
    private var appPreferences: AppPreferences? = null
    /**
     * Holds the last total_amount the server sent. It stays 0.0f until a successful response
     * carries a non-null total_amount.
     */
    private var overallTotalAmount: Float? = 0.0f

    /**
     * Holds the order's display string. It stays empty when the response has no order_string or an
     * empty one.
     */
    private var orderStringText: String = ""

    /**
     * Fetches one order by id and fills the whole screen from the response. The id must be
     * non-null, because the !! throws before any request is made. Every view update runs inside
     * the Retrofit callback, which comes back on the main thread on Android.
     */
    private fun getOrderStatus(orderIdText: Int?) {
        val getOrderInput = GetOrderInput()
        getOrderInput.orderid = orderIdText!!
        val service: APIService = ApiUtils.apiService(this)
        val call =
            service.getOrderSingleDetails(appPreferences!!.getStr("USERTOKEN").toString(), getOrderInput)
        call!!.enqueue(object : Callback<GetSingleOrderDetails?> {
            override fun onResponse(
                call: Call<GetSingleOrderDetails?>,
                response: Response<GetSingleOrderDetails?>
            ) {
                // The server can send a new token in the authorization header. It is saved before
                // isSuccessful is checked, so a token on an error response still replaces the
                // stored one. A missing or empty header leaves the stored token as it is.
                val token = response.headers()["authorization"]
                if (token != null && token != "") {
                    appPreferences!!.setStr("USERTOKEN", token.toString())
                }
                if (response.isSuccessful) {
                    Log.e("order_id2", orderIdText.toString())
                    // The loading screen is hidden only on a successful response. A failed call or
                    // an error status leaves it on screen.
                    findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                    // A successful response must carry a body and getOrders. Either one being null
                    // throws here, before any view is filled in.
                    val orderDetails = response.body()!!.getOrders!!
                    // Call and track are offered only from status 4 onward, and only once a
                    // partner is assigned. A partner_id of 0 counts as no partner. order_status
                    // must be non-null here, or the !! throws.
                    if (orderDetails.order_status!! >= 4) {
                        if (orderDetails.delivery_partner != null && orderDetails.delivery_partner!!.delivery_partner_id != 0) {
                            activitySingleOrderDetailsBinding.callLayout.visibility = View.VISIBLE
                            activitySingleOrderDetailsBinding.trackButton!!.visibility = View.VISIBLE
                            // The partner photo is loaded only for a non-empty URL. Picasso shows
                            // banner_loading while it loads and also when it fails. The error
                            // callback does nothing, so a failed load only leaves the placeholder.
                            if (orderDetails.delivery_partner!!.image != null && orderDetails.delivery_partner!!.image != "") {
                                activitySingleOrderDetailsBinding.deliveryImg.visibility =
                                    View.VISIBLE
                                try {
                                    Picasso.get().load(orderDetails.delivery_partner!!.image.toString())
                                        .placeholder(R.drawable.banner_loading)
                                        .error(R.drawable.banner_loading).into(
                                            activitySingleOrderDetailsBinding.deliveryImg,
                                            object : com.squareup.picasso.Callback {
                                                override fun onError(e: java.lang.Exception) {
                                                }

                                                override fun onSuccess() {}
                                            })
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: IllegalArgumentException) {
                                    e.printStackTrace()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                } catch (e: IndexOutOfBoundsException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // The first letter is capitalized in the device's default locale. An
                            // empty name leaves whatever text the layout already shows.
                            if (orderDetails.delivery_partner!!.name != null && orderDetails.delivery_partner!!.name != "") activitySingleOrderDetailsBinding.daliveryName.text =
                                orderDetails.delivery_partner!!.name!!.capitalize(Locale.getDefault())
                            // Rating and review count hide their own views when missing or empty.
                            // Name and phone instead keep their existing text.
                            if (orderDetails.delivery_partner!!.rating != null && orderDetails.delivery_partner!!.rating != "") activitySingleOrderDetailsBinding.daliveryRating.text =
                                orderDetails.delivery_partner!!.rating!!.toString() else activitySingleOrderDetailsBinding.daliveryRating.visibility =
                                View.GONE
                            if (orderDetails.delivery_partner!!.review_count != null && orderDetails.delivery_partner!!.review_count != "") activitySingleOrderDetailsBinding.ratingReview.text =
                                "(" + orderDetails.delivery_partner!!.review_count!! + ")" + " Reviews" else activitySingleOrderDetailsBinding.ratingReview!!.visibility =
                                View.GONE
                            if (orderDetails.delivery_partner!!.phone != null && orderDetails.delivery_partner!!.phone != "") activitySingleOrderDetailsBinding.daliveryPhone.text =
                                orderDetails.delivery_partner!!.phone!!
                            // The phone is checked again when the button is tapped. With no phone
                            // number, the tap does nothing.
                            activitySingleOrderDetailsBinding.call.setOnClickListener(View.OnClickListener {
                                // ACTION_DIAL only opens the dialer with the number filled in. It
                                // does not place the call, so no call permission is needed.
                                if (orderDetails.delivery_partner!!.phone != null && orderDetails.delivery_partner!!.phone != "") {
                                    val intent = Intent(
                                        Intent.ACTION_DIAL
                                    )
                                    intent.data =
                                        Uri.parse("tel:" + orderDetails.delivery_partner!!.phone)
                                    startActivity(intent)
                                }
                            })
                        } else {
                            // With no partner assigned, the received button is hidden too, not
                            // only call and track.
                            activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                            activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                            activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                        }
                    } else {
                        activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                        activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                    }
                    if (orderDetails.order_string != null && orderDetails.order_string != "") {
                        activitySingleOrderDetailsBinding.orderId.text =
                            "" + orderDetails.order_string
                        orderStringText = "" + orderDetails.order_string
                    }
                    if (orderDetails.order_date != null && orderDetails.order_time != null) {
                        // order_time is in epoch seconds. Date needs milliseconds, so for example
                        // 90 seconds becomes 90000 ms.
                        val time = orderDetails.order_time!!.toLong() * 1000
                        val date = Date(time)
                        // No locale is given here, so the AM/PM marker follows the device locale.
                        // The time is shown in the device's time zone.
                        val outputFormat: DateFormat = SimpleDateFormat("hh:mm a")
                        val dtDate = SimpleDateFormat("dd-MM-yyyy")
                        val sdf2 = SimpleDateFormat("E, dd MMM yyyy", Locale.US)
                        // order_date must be in dd-MM-yyyy form. SimpleDateFormat.parse throws
                        // ParseException on text that does not match. The result is then printed
                        // as, for example, "Mon, 05 Feb 2024" with US day and month names.
                        val Date = dtDate.parse(orderDetails.order_date.toString())
                        val formattedDate = sdf2.format(Date)
                        activitySingleOrderDetailsBinding.bookingDateTime.text =
                            "" + formattedDate + "\n " + outputFormat.format(date)
                    }

                    // The prep timer is shown only for order_type "0" in status 3 or 4. Every
                    // other type or status hides the timer.
                    if (orderDetails.order_type == "0") {
                        if (orderDetails.order_status == 3) {
                            callPrepTimer(orderDetails)
                        } else if (orderDetails.order_status == 4) {
                            callPrepTimer(orderDetails)
                        } else activitySingleOrderDetailsBinding.timerLayout!!.visibility =
                            View.GONE
                    } else activitySingleOrderDetailsBinding.timerLayout!!.visibility =
                        View.GONE

                    if (orderDetails.order_type != null) {
                        // Type "1" (pickup and drop) takes its name and address from
                        // pickup_location, which must then be non-null. Other types show the shop
                        // only when the shop's name and address are both non-empty.
                        if (orderDetails.order_type == "1") {
                            activitySingleOrderDetailsBinding.shopName.text =
                                "" + orderDetails.pickup_location!!.name
                            activitySingleOrderDetailsBinding.shopAddress.text =
                                "" + orderDetails.pickup_location!!.address
                        } else if (orderDetails.shop != null && orderDetails.shop!!.shop_name != null && orderDetails.shop!!.shop_name != "" && orderDetails.shop!!.shop_address != null && orderDetails.shop!!.shop_address != "") {
                            activitySingleOrderDetailsBinding.shopName.text =
                                "" + orderDetails.shop!!.shop_name
                            activitySingleOrderDetailsBinding.shopAddress.text =
                                "" + orderDetails.shop!!.shop_address
                        }

                    }

                    if (orderDetails.order_status != null) {
                        // Cancelling is never offered for status 0. Every other non-null status
                        // goes through the cancel-window check below.
                        if (orderDetails.order_status == 0) {
                            activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                View.GONE
                        } else {
                            // The order's start moment is rebuilt from two parts. The date comes
                            // from order_date and the time of day comes from order_time, formatted
                            // in the device time zone. It is then laid out in df's pattern so both
                            // strings share one format.
                            val timeFormat = SimpleDateFormat("HH:mm:ss")
                            val df = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                            val now = Date()
                            val time2 = orderDetails.order_time!!.toLong() * 1000
                            val date2 = Date(time2)
                            // order_time and order_cancel_time must be non-null here, or the !!
                            // throws.
                            val result1 = difftime(
                                orderDetails.order_date + " " + timeFormat.format(date2),
                                df.format(now),
                                orderDetails.order_cancel_time!!
                            )
                            // A negative result hides cancel. Otherwise the result is compared
                            // with order_cancel_time, and cancel stays visible only while the
                            // result is at most that value.
                            if (result1 < 0) activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                View.GONE else {
                                val result2 = difftime(
                                    orderDetails.order_date + " " + timeFormat.format(date2),
                                    df.format(now),
                                    orderDetails.order_cancel_time!!
                                )
                                if (result2 > orderDetails.order_cancel_time!!) activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                    View.GONE else activitySingleOrderDetailsBinding.cancelOrderLayout.visibility =
                                    View.VISIBLE
                            }
                        }

                    }

                    if (orderDetails.order_type != null) {
                        if (orderDetails.order_type == "1") {
                            // For pickup and drop orders, the items text, images and documents are
                            // shown only when present. images and documents must be non-null
                            // lists, though they may be empty.
                            if (orderDetails.items != null && orderDetails.items != "") {
                                activitySingleOrderDetailsBinding.pickupList!!.visibility =
                                    View.VISIBLE
                                activitySingleOrderDetailsBinding.items.text = orderDetails.items
                            } else activitySingleOrderDetailsBinding.pickupList!!.visibility =
                                View.GONE
                            if (orderDetails.images!!.size > 0) {
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.visibility =
                                    View.VISIBLE
                                activitySingleOrderDetailsBinding.imageLayout!!.visibility =
                                    View.VISIBLE
                                val imageAdapter =
                                    ImageAdapter(this@TrackMap, orderDetails.images!! as ArrayList<String>)
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.setLayoutManager(
                                    LinearLayoutManager(
                                        this@TrackMap,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                )
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.setAdapter(
                                    imageAdapter
                                )
                                // Nested scrolling is turned off so the list scrolls with the
                                // outer page and does not scroll on its own.
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.setNestedScrollingEnabled(
                                    false
                                )
                            } else {
                                activitySingleOrderDetailsBinding.imageRecyclerView!!.visibility =
                                    View.GONE
                                activitySingleOrderDetailsBinding.imageLayout!!.visibility =
                                    View.GONE
                            }

                            if (orderDetails.documents!!.size > 0) {
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.visibility =
                                    View.VISIBLE
                                activitySingleOrderDetailsBinding.documentLayout!!.visibility =
                                    View.VISIBLE
                                val documentAdapter =
                                    DocumentAdapter(this@TrackMap, orderDetails.documents!! as ArrayList<String>)
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.setLayoutManager(
                                    LinearLayoutManager(
                                        this@TrackMap,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                )
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.setAdapter(
                                    documentAdapter
                                )
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.setNestedScrollingEnabled(
                                    false
                                )
                            } else {
                                activitySingleOrderDetailsBinding.documentsRecyclerView!!.visibility =
                                    View.GONE
                                activitySingleOrderDetailsBinding.documentLayout!!.visibility =
                                    View.GONE
                            }
                        } else activitySingleOrderDetailsBinding.pickupList.visibility =
                            View.GONE
                    }

                    if (orderDetails.order_type != null) {
                        if (orderDetails.order_type == "1") {
                            // The toolbar title and the secondary text are picked by order_type
                            // first, then by delivery_type. Type "1" always uses
                            // delivery_location, which must then be non-null.
                            activitySingleOrderDetailsBinding.toolbarTitle.text =
                                "Order Status (Pickup & Drop)"
                            activitySingleOrderDetailsBinding.secondaryText.text =
                                orderDetails.delivery_location!!.name + "\n\n" + orderDetails.delivery_location!!.address
                        } else if (orderDetails.delivery_type != null) {
                            // delivery_type 0 is delivery and 2 is pre-order, and both show the
                            // user's address. 1 is self pickup, which shows the shop address and
                            // needs shop to be non-null. Other values change nothing here.
                            if (orderDetails.delivery_type == 0) {
                                activitySingleOrderDetailsBinding.toolbarTitle.text =
                                    "Order Status"
                                activitySingleOrderDetailsBinding.showTitle.text = "Deliver To"
                                if (orderDetails.user != null && orderDetails.user!!.user_address_details != null && orderDetails.user!!.user_address_details != "") activitySingleOrderDetailsBinding.secondaryText.text =
                                    "" + orderDetails.user!!.user_address_details
                            } else if (orderDetails.delivery_type == 1) {
                                activitySingleOrderDetailsBinding.toolbarTitle.text =
                                    "Order Status (Self Pickup)"
                                activitySingleOrderDetailsBinding.showTitle.text = "Pickup From"
                                if (orderDetails.shop!!.shop_address != null && orderDetails.shop!!.shop_address != "") activitySingleOrderDetailsBinding.secondaryText.text =
                                    "" + orderDetails.shop!!.shop_address
                            } else if (orderDetails.delivery_type == 2) {
                                activitySingleOrderDetailsBinding.toolbarTitle.text =
                                    "Order Status (Pre Order)"
                                activitySingleOrderDetailsBinding.showTitle.text = "Deliver To"
                                if (orderDetails.user != null && orderDetails.user!!.user_address_details != null && orderDetails.user!!.user_address_details != "") activitySingleOrderDetailsBinding.secondaryText.text =
                                    "" + orderDetails.user!!.user_address_details
                            }

                        }

                    }

                    // The product list and the combo list are each shown only when non-empty. An
                    // empty list counts the same as null.
                    if (orderDetails.product != null && !orderDetails.product!!.isEmpty()) {
                        activitySingleOrderDetailsBinding.productList.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.orderList!!.setLayoutManager(
                            LinearLayoutManager(
                                this@TrackMap,
                                RecyclerView.VERTICAL,
                                false
                            )
                        )
                        val orderDetailsAdapter =
                            GetSingleOrderRecipesAdapter(this@TrackMap, orderDetails.product!!)
                        activitySingleOrderDetailsBinding.orderList!!.setAdapter(
                            orderDetailsAdapter
                        )
                        activitySingleOrderDetailsBinding.orderList!!.setNestedScrollingEnabled(
                            false
                        )
                        ApiUtils.loadAnimation(activitySingleOrderDetailsBinding.orderList!!)
                    } else activitySingleOrderDetailsBinding.productList.visibility =
                        View.GONE
                    if (orderDetails.combo != null && !orderDetails.combo!!.isEmpty()) {
                        activitySingleOrderDetailsBinding.comboProductList.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.comboOrderList!!.setLayoutManager(
                            LinearLayoutManager(
                                this@TrackMap,
                                RecyclerView.VERTICAL,
                                false
                            )
                        )
                        val comboOrderDetailsAdapter = GetSingleComboOrderRecipesAdapter(
                            this@TrackMap,
                            orderDetails.combo!!
                        )
                        activitySingleOrderDetailsBinding.comboOrderList!!.setAdapter(
                            comboOrderDetailsAdapter
                        )
                        activitySingleOrderDetailsBinding.comboOrderList!!.setNestedScrollingEnabled(
                            false
                        )
                        ApiUtils.loadAnimation(activitySingleOrderDetailsBinding.comboOrderList!!)
                    } else activitySingleOrderDetailsBinding.comboProductList.visibility =
                        View.GONE

                    // A charge row is shown only when its amount is non-null and non-zero. A zero
                    // amount hides the row rather than showing 0.0.
                    if (orderDetails.product_total != null && orderDetails.product_total != 0f) {
                        activitySingleOrderDetailsBinding.subTotalLayout1.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.subTotal.text =
                            "" + orderDetails.product_total
                    } else activitySingleOrderDetailsBinding.subTotalLayout1.visibility =
                        View.GONE
                    if (orderDetails.delivery_charge != null && orderDetails.delivery_charge != 0f) {
                        activitySingleOrderDetailsBinding.deliveryLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.delivery.text =
                            "" + orderDetails.delivery_charge
                    } else activitySingleOrderDetailsBinding.deliveryLayout.visibility =
                        View.GONE
                    if (orderDetails.peak_charge != null && orderDetails.peak_charge != 0f) {
                        activitySingleOrderDetailsBinding.peakLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.peakCharge.text =
                            "" + orderDetails.peak_charge
                    } else activitySingleOrderDetailsBinding.peakLayout.visibility = View.GONE
                    if (orderDetails.surge_charge != null && orderDetails.surge_charge != 0f) {
                        activitySingleOrderDetailsBinding.surgeLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.surgeCharge.text =
                            "" + orderDetails.surge_charge
                    } else activitySingleOrderDetailsBinding.surgeLayout.visibility = View.GONE
                    if (orderDetails.packing_charge != null && orderDetails.packing_charge != 0f) {
                        activitySingleOrderDetailsBinding.packingLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.packing.text =
                            "" + orderDetails.packing_charge
                    } else activitySingleOrderDetailsBinding.packingLayout.visibility =
                        View.GONE
                    if (orderDetails.wallet_amount != null && orderDetails.wallet_amount != 0f) {
                        activitySingleOrderDetailsBinding.walletLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.wallet.text =
                            "" + orderDetails.wallet_amount
                    } else activitySingleOrderDetailsBinding.walletLayout.visibility = View.GONE
                    if (orderDetails.tax_amount != null && orderDetails.tax_amount != 0f) {
                        activitySingleOrderDetailsBinding.taxLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.tax.text =
                            "" + orderDetails.tax_amount
                    } else activitySingleOrderDetailsBinding.taxLayout.visibility = View.GONE
                    // The coupon row needs both an offer and a non-zero offer_amount. The coupon
                    // code is printed as it is, so a null code appears as the text "null".
                    if (orderDetails.offer != null && orderDetails.offer!!.offer_amount != null && orderDetails.offer!!.offer_amount != 0f) {
                        activitySingleOrderDetailsBinding.couponLayout.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.coupon.text =
                            "" + orderDetails.offer!!.offer_amount
                        activitySingleOrderDetailsBinding.couponTextTitle!!.text =
                            "Coupon Fee : (" + orderDetails.offer!!.offer_coupon_code + ")"
                    } else activitySingleOrderDetailsBinding.couponLayout.visibility = View.GONE
                    if (orderDetails.tip_amount != null && orderDetails.tip_amount != 0f) {
                        activitySingleOrderDetailsBinding.deliveryTipsLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.deliveryTips.text =
                            "" + orderDetails.tip_amount
                    } else activitySingleOrderDetailsBinding.deliveryTipsLayout.visibility =
                        View.GONE
                    if (orderDetails.instructions != null && orderDetails.instructions != "") {
                        activitySingleOrderDetailsBinding.deliveryInstructionsLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.deliveryInstructions.text =
                            "" + orderDetails.instructions
                    } else activitySingleOrderDetailsBinding.deliveryInstructionsLayout.visibility =
                        View.GONE
                    if (orderDetails.cooking_instructions != null && orderDetails.cooking_instructions != "") {
                        activitySingleOrderDetailsBinding.cookingInstructionsLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.cookingInstructions.text =
                            "" + orderDetails.cooking_instructions
                    } else activitySingleOrderDetailsBinding.cookingInstructionsLayout.visibility =
                        View.GONE
                    // delivery_date must be in dd-MM-yyyy form, like order_date. Any other text
                    // makes parse throw.
                    if (orderDetails.delivery_date != null && orderDetails.delivery_date != "") {
                        activitySingleOrderDetailsBinding.dateSlotLayout.visibility =
                            View.VISIBLE
                        val dtDate = SimpleDateFormat("dd-MM-yyyy")
                        val sdf2 = SimpleDateFormat("E, dd MMM yyyy", Locale.US)
                        val Date = dtDate.parse(orderDetails.delivery_date.toString())
                        val formattedDate = sdf2.format(Date)
                        activitySingleOrderDetailsBinding.deliveryDate.text =
                            "" + formattedDate
                    } else activitySingleOrderDetailsBinding.dateSlotLayout.visibility =
                        View.GONE
                    if (orderDetails.delivery_time != null && orderDetails.delivery_time != "") {
                        activitySingleOrderDetailsBinding.timeSlotLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.timeSlot.text =
                            "" + orderDetails.delivery_time
                    } else activitySingleOrderDetailsBinding.timeSlotLayout.visibility =
                        View.GONE
                    // The change line is built from the amount_symbol string resource plus the
                    // amount, for example "Requested Change amount is ₹ 50.0".
                    if (orderDetails.change_amount != null && orderDetails.change_amount != 0f) {
                        activitySingleOrderDetailsBinding.changeAmount.visibility = View.VISIBLE
                        activitySingleOrderDetailsBinding.changeAmount.text =
                            "Requested Change amount is " + getResources().getString(R.string.amount_symbol) + " " + orderDetails.change_amount
                    } else activitySingleOrderDetailsBinding.changeAmount.visibility = View.GONE
                    // The checkbox row is shown for any non-null value. Only 1 and 0 set the
                    // checked state and the text. Any other value keeps what the layout had
                    // before.
                    if (orderDetails.no_contact_deliery != null) {
                        activitySingleOrderDetailsBinding.checkbox.visibility = View.VISIBLE
                        if (orderDetails.no_contact_deliery == 1) {
                            activitySingleOrderDetailsBinding.optCheckbox.isChecked = true
                            activitySingleOrderDetailsBinding.optText.text = "Our delivery person will call you (or ring your doorbell) once the order is placed at your door. (Not applicable for COD)"
                        } else if (orderDetails.no_contact_deliery == 0) {
                            activitySingleOrderDetailsBinding.optCheckbox.isChecked = false
                            activitySingleOrderDetailsBinding.optText.text = "Our delivery partner will call to confirm.Please ensure that your address has all the required details"
                        }
                    } else activitySingleOrderDetailsBinding.checkbox.visibility = View.GONE

                    if (orderDetails.total_amount != null) {
                        activitySingleOrderDetailsBinding.totalAmount.text =
                            "" + orderDetails.total_amount
                        // Kept in a field so code outside this callback can use the latest order
                        // total.
                        overallTotalAmount = orderDetails.total_amount!!
                    }

                    // payment_mode must be non-null, or this throws. Only the name may be missing
                    // or empty.
                    if (orderDetails.payment_mode!!.payment_mode_name != null && orderDetails.payment_mode!!.payment_mode_name != "") {
                        activitySingleOrderDetailsBinding.modePaymentLayout.visibility =
                            View.VISIBLE
                        activitySingleOrderDetailsBinding.paymentMode.text =
                            "" + orderDetails.payment_mode!!.payment_mode_name
                    } else activitySingleOrderDetailsBinding.modePaymentLayout.visibility =
                        View.GONE

                    if (orderDetails.order_type != null) {
                        // order_type is a string holding a number. toInt throws
                        // NumberFormatException for text that is not a number. Values other than 0
                        // and 1 leave the buttons as they were.
                        when (orderDetails.order_type!!.toInt()) {
                            0 -> if (orderDetails.delivery_type != null) {
                                if (orderDetails.delivery_type == 0 || orderDetails.delivery_type == 2) {
                                    if (orderDetails.order_status != null) {
                                        // Statuses 0 and 1 hide every action button. Statuses 2 to
                                        // 8 hand the choice to checkPaymentButton. Status 9 is the
                                        // final one for delivery and pre-order: it hides pay and
                                        // track, loads the received-order details and hides the
                                        // call row.
                                        when (orderDetails.order_status) {
                                            0 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            1 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            2 -> checkPaymentButton(orderDetails)
                                            3 -> checkPaymentButton(orderDetails)
                                            4 -> checkPaymentButton(orderDetails)
                                            5 -> checkPaymentButton(orderDetails)
                                            6 -> checkPaymentButton(orderDetails)
                                            7 -> checkPaymentButton(orderDetails)
                                            8 -> checkPaymentButton(orderDetails)
                                            9 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                // The received button is not set here, so its
                                                // visibility is left to GetReceivedOrderDetails or
                                                // an earlier step.
                                                GetReceivedOrderDetails()
                                                activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                                            }
                                        }
                                    }
                                } else if (orderDetails.delivery_type == 1) {
                                    // Self pickup orders are complete once picked up (status 5)
                                    if (orderDetails.order_status != null) {
                                        // For self pickup, status 5 is handled like status 9 in
                                        // the delivery branch. Statuses above 5 have no branch, so
                                        // the buttons keep whatever visibility earlier steps gave
                                        // them.
                                        when (orderDetails.order_status) {
                                            0 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            1 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                            }
                                            2 -> checkPaymentButton(orderDetails)
                                            3 -> checkPaymentButton(orderDetails)
                                            4 -> checkPaymentButton(orderDetails)
                                            5 -> {
                                                activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                                activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                                GetReceivedOrderDetails()
                                                activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                            // Pickup and drop orders use the same status table as delivery. They
                            // do not depend on delivery_type.
                            1 -> if (orderDetails.order_status != null) {
                                when (orderDetails.order_status) {
                                    0 -> {
                                        activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                    }
                                    1 -> {
                                        activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.receivedButton!!.visibility = View.GONE
                                    }
                                    2 -> checkPaymentButton(orderDetails)
                                    3 -> checkPaymentButton(orderDetails)
                                    4 -> checkPaymentButton(orderDetails)
                                    5 -> checkPaymentButton(orderDetails)
                                    6 -> checkPaymentButton(orderDetails)
                                    7 -> checkPaymentButton(orderDetails)
                                    8 -> checkPaymentButton(orderDetails)
                                    9 -> {
                                        activitySingleOrderDetailsBinding.payNowButton!!.visibility = View.GONE
                                        activitySingleOrderDetailsBinding.trackButton!!.visibility = View.GONE
                                        GetReceivedOrderDetails()
                                        activitySingleOrderDetailsBinding.callLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // A failed call is only logged. The screen keeps its loading state and no retry is
            // made.
            override fun onFailure(call: Call<GetSingleOrderDetails?>, t: Throwable) {
                Log.e("Tag", t.localizedMessage)
            }
        })
    }
}
