/*
 * Places a wallet-paid order and provides adapters for cart product rows and saved-address rows.
 * WalletOrder shows a loading view and a processing dialog, logs a checkout-start event, builds a
 * PlaceOrder from values held in AppPreferences and sends it asynchronously. The Retrofit callback
 * then either clears the stored cart and checkout state and shows the server's message, or hides
 * the loading views and opens an alert. UserAddressAdapter tracks one selected row and, on tap,
 * writes that address into the activity's appPreferences field. The logger and mFirebaseAnalytics
 * fields must be assigned before WalletOrder runs, and appPreferences before an address row is
 * tapped.
 */
package com.melviren.android.activity.checkout

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.OrderProducts
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.user.address.SevaganGetUserAddress
import com.melviren.android.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartListActivity : AppCompatActivity() {

    /**
     * Read with !! by UserAddressAdapter's click handler; WalletOrder builds its own local
     * AppPreferences instead, so this field has to be set elsewhere before any address row is
     * tapped.
     */
    var appPreferences: AppPreferences? = null
    private var bundle: Bundle? = null
    /**
     * This and mFirebaseAnalytics are dereferenced with !! in WalletOrder and its success
     * callback, so a null here throws NullPointerException.
     */
    var logger: AppEventsLogger? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Returns as soon as the request is enqueued; the outcome is handled later in the callback.
     * Every step before the enqueue runs first, so a failure while building the request leaves the
     * loading screen and processing dialog showing with nothing sent.
     */
    private fun WalletOrder() {

        val loading_screen = findViewById<View>(R.id.loading_screen) as LinearLayout
        loading_screen.visibility = View.VISIBLE


        val mContext: Context = this@CartListActivity
        val appPreferences = AppPreferences(mContext)

        // The Facebook checkout event carries the payment label, ApiUtils date and time stamps,
        // and the user's name and mobile; Firebase gets the same event name with no parameters.
        val bundle = Bundle()
        bundle.putString("fb_mobile_payment", "Wallet Only")
        bundle.putString("fb_mobile_date", ApiUtils.currentDateStamp)
        bundle.putString("fb_mobile_time", ApiUtils.currentTimeStamp)
        bundle.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
        bundle.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
        logger!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, bundle)
        mFirebaseAnalytics!!.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, null)

        val dialog = Dialog(mContext)
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been added.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.setContentView(R.layout.dialog_order_placed_processing)
        // Back dismisses only this dialog; the request below is still sent and its callback still
        // acts on the result.
        dialog.setCancelable(true)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val cancel_order_layout = dialog.findViewById<View>(R.id.cancel_order_layout) as RelativeLayout
        cancel_order_layout.visibility = View.GONE

        // Every catch only prints the trace, so a failed show, such as BadTokenException when the
        // activity window is no longer valid, does not stop the order from being sent.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Opened here so the success callback can delete this order's rows by its hash.
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(mContext)

        val placeOrder = PlaceOrder()
        // Each !! throws NullPointerException before any request is sent if the key has no value,
        // for example when USERID or HashID is missing.
        placeOrder.userId = appPreferences.getInt("USERID")!!
        placeOrder.from = 1
        placeOrder.instructions = appPreferences.getStr("NOTE")!!
        placeOrder.cooking_instructions = appPreferences.getStr("COOKINGNOTE")!!
        val status: String = appPreferences.getStr("OPT")!!
        // OPT must hold integer text; "0" gives 0, while non-numeric text throws
        // NumberFormatException here. A successful order resets it to "0".
        val optInStatus: Int = status.toInt()
        placeOrder.noContactDelivery = optInStatus
        placeOrder.paymentMethod = appPreferences.getInt("Wallet Only")!!
        placeOrder.hashId = appPreferences.getInt("HashID")!!
        // Wallet orders are sent with no cash delivery charge.
        placeOrder.deliveryCashCharge = 0f
        val apiService = ApiUtils.apiService(mContext)
            .placeOrder(appPreferences.getStr("USERTOKEN").toString(), placeOrder)
        // On Android, Retrofit delivers these callbacks on the main thread, which is why they can
        // change views directly.
        apiService!!.enqueue(object : Callback<PlaceOrderStatus> {

            override fun onResponse(call: Call<PlaceOrderStatus>, response: Response<PlaceOrderStatus>) {

                try {
                    // Only HTTP 200 dismisses the processing dialog; the outcome is then decided
                    // by the status string in the body, not by the HTTP code.
                    if (response.code() == 200) {
                        dialog.dismiss()
                        val placeOrderMessage: PlaceOrderStatus? = response.body()
                        if (placeOrderMessage != null) {

                            // A status other than "404" or "200" does nothing beyond the dismissal
                            // above.
                            if (placeOrderMessage.status.equals("404")) {
                                loading_view.visibility = View.GONE
                                loading_lay.visibility = View.GONE
                                AlertController().openAlert(mContext)
                            } else if (placeOrderMessage.status.equals("200")) {

                                // Resets the stored checkout state so the next checkout starts
                                // from an empty cart.
                                appPreferences.setStr("CART", "0")
                                // Must run before HashID is zeroed on the next line, because it
                                // reads HashID to find this order's rows.
                                orderProductAddonsDatabase.deleteOrderByHash(appPreferences.getInt("HashID")!!)

                                appPreferences.setInt("HashID", 0)
                                appPreferences.setStr("OPT", "0")


                                appPreferences.removeKey("DELIVERY_ADDRESS")
                                appPreferences.removeKey("PAYMENT_TYPE")
                                appPreferences.removeKey("PAYMENT_TYPE_ID")
                                appPreferences.removeKey("PAYMENT_AMOUNT")
                                appPreferences.removeKey("SHIPPING_CHARGE")
                                appPreferences.removeKey("BASE_SUBTOTAL")
                                appPreferences.removeKey("DISCOUNT_TOTAL")
                                appPreferences.setStr("NOTE", "")


                                // Two bundles are needed: the Facebook purchase event gets
                                // currency and content fields, while the Firebase params add the
                                // order value and omit currency.
                                val bundle = Bundle()
                                bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, Globals.currency)
                                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Food Products")
                                bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, placeOrderMessage.orderValue)
                                bundle.putString("fb_mobile_order_id", placeOrderMessage.orderId)
                                bundle.putString("fb_mobile_payment", "Wallet Only")
                                bundle.putString("fb_mobile_date", ApiUtils.currentDateStamp)
                                bundle.putString("fb_mobile_time", ApiUtils.currentTimeStamp)
                                bundle.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
                                bundle.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
                                val params = Bundle()
                                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Food Products")
                                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, placeOrderMessage.orderValue)
                                params.putString("fb_mobile_payment", "Wallet Only")
                                params.putString("fb_mobile_order_value", placeOrderMessage.orderValue)
                                params.putString("fb_mobile_order_id", placeOrderMessage.orderId)
                                params.putString("fb_mobile_date", ApiUtils.currentDateStamp)
                                params.putString("fb_mobile_time", ApiUtils.currentTimeStamp)
                                params.putString("fb_mobile_user", appPreferences.getStr("USERNAME"))
                                params.putString("fb_mobile_user_mobile", appPreferences.getStr("USERMOBILE"))
                                // orderValue must be numeric text, for example "250.0" gives
                                // 250.0. If it is null, the resulting NullPointerException is
                                // swallowed by the catch below after the cart has already been
                                // cleared, so no message dialog appears.
                                logger!!.logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, placeOrderMessage.orderValue!!.toDouble(), bundle)
                                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
                                val primeMessageDialog = primeMessageDialog(mContext, placeOrderMessage.message!!)
                                primeMessageDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
                                primeMessageDialog.setContentView(R.layout.app_info_dialog)
                                // Not cancelable, so the OK button is the only way out of the
                                // dialog.
                                primeMessageDialog.setCancelable(false)
                                primeMessageDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                                val primeMessageShow: TextView = primeMessageDialog.findViewById<View>(R.id.message) as TextView
                                val primeMessageOk: TextView = primeMessageDialog.findViewById<View>(R.id.ok_button) as TextView
                                primeMessageShow.text = placeOrderMessage.message
                                try {
                                    primeMessageDialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                    e.printStackTrace()
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: RuntimeException) {
                                    e.printStackTrace()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                primeMessageOk.setOnClickListener {
                                    primeMessageDialog.dismiss()
                                    // finish removes this activity from the back stack, so Back
                                    // from the orders screen does not return to the emptied
                                    // checkout.
                                    startActivity(Intent(mContext, kkOrdersActivity::class.java))
                                    finish()
                                }

                            }
                        }
                    } else {
                        // Any HTTP code other than 200 only hides these views and leaves the
                        // stored cart state untouched.
                        loading_view.visibility = View.GONE
                        loading_lay.visibility = View.GONE
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

            }

            // Retrofit calls this for network errors and response conversion failures; the stored
            // cart state is left as it was.
            override fun onFailure(call: Call<PlaceOrderStatus>, t: Throwable) {
                loading_view.visibility = View.GONE
                loading_lay.visibility = View.GONE

                val alertController = AlertController()
                alertController.openAlert(mContext)
            }
        })
    }

    // Rounds half up, except exact .5 values which are truncated
    fun math(dm: Float): Int {
        // For non-negative input: 2.4 gives 2.9 and whole 2, so the result is 2; 2.6 gives 3.1 and
        // whole 3, so 3; 2.5 gives 3.0 and whole 3.
        val shifted = dm + 0.5f
        val whole = shifted.toInt()
        // The remainder is 0 only when dm + 0.5 has no fraction, so 2.5 takes this branch and
        // returns 2 rather than 3.
        return if ((shifted - whole) % 2 == 0f) {
            dm.toInt()
        } else {
            whole
        }
    }

    /**
     * Holds the cart item list and inflates one item_cart_product row per view holder.
     */
    inner class CartProductsAdapter(cont: Context, data: ArrayList<OrderProducts>) : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {

        var bundle: Bundle? = null
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        var appPreferences: AppPreferences? = null
        var orderProductDatabase: OrderProductAddonsDatabase? = null
        private var mLastClickTime: Long = 0
        val mContext: Context = cont
        var lapAllProducts: ArrayList<OrderProducts> = data

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the layout params are resolved.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product, parent, false)
            return ViewHolder(view)
        }

    }

    inner class UserAddressAdapter(mContext: Context, arrayList: List<SevaganGetUserAddress>) : RecyclerView.Adapter<UserAddressAdapter.MyViewHolder>() {

        private val servicesDetails: List<SevaganGetUserAddress> = arrayList
        var context: Context = mContext
        /**
         * -1 means no row is selected yet, so every row is drawn with the unselected background.
         */
        private var selectedPosition = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Only the row at selectedPosition gets the selected background; every other row is
            // reset to unselected on each bind.
            if (position == selectedPosition) {
                holder.layout.setBackgroundResource(R.drawable.address_filter_select)
            } else {
                holder.layout.setBackgroundResource(R.drawable.address_filter_unselect)
            }
            if (servicesDetails[position].addressName != null && servicesDetails[position].addressName != "") {
                holder.addressTitle.text = servicesDetails[position].addressName
            }
            if (servicesDetails[position].address != null && servicesDetails[position].address != "") {
                if (servicesDetails[position].state != null && servicesDetails[position].state != "") {
                    if (servicesDetails[position].city != null && servicesDetails[position].city != "") {
                        // The full form is used only when address, state and city are all
                        // non-empty; for example address "A", state "b" and city "c" give "A, B,
                        // c" with the state and city capitalised as "A, B, C". Otherwise only the
                        // address is shown.
                        holder.addressName.text = servicesDetails[position].address + ", " + servicesDetails[position].state.toString().capitalize() + ", " + servicesDetails[position].city.toString().capitalize()
                    } else {
                        holder.addressName.text = servicesDetails[position].address
                    }
                } else {
                    holder.addressName.text = servicesDetails[position].address
                }
            }
            // The listener captures position at bind time. Only rows with a non-null addressId
            // change the selection and stored values.
            holder.layout.setOnClickListener {
                if (servicesDetails[position].addressId != null) {
                    selectedPosition = position
                    holder.button.isChecked = true
                    if (servicesDetails[position].addressName != null && servicesDetails[position].addressName != "") {
                        // appPreferences here resolves to the outer activity's field, since this
                        // inner class has none of its own.
                        appPreferences!!.setStr("USER_ADDRESS1", servicesDetails[position].addressName)
                    }
                    if (servicesDetails[position].address != null && servicesDetails[position].address != "") {
                        appPreferences!!.setStr("USER_ADDRESS2", servicesDetails[position].address)
                    }
                    if (servicesDetails[position].addressId != null) {
                        // The same id is stored twice: as an Int under SELECT_ADDRESS_ID and as
                        // text under DEFAULT_ADDRESS_ID.
                        appPreferences!!.setInt("SELECT_ADDRESS_ID", servicesDetails[position].addressId!!)
                        appPreferences!!.setStr("DEFAULT_ADDRESS_ID", servicesDetails[position].addressId!!.toString())
                    }
                    // Coordinates are stored only when both are present, so the latitude and
                    // longitude are never updated one without the other.
                    if (servicesDetails[position].latitude != null && servicesDetails[position].longitude != null) {
                        appPreferences!!.setStr("USER_LAT", servicesDetails[position].latitude!!.toString())
                        appPreferences!!.setStr("USER_LONG", servicesDetails[position].longitude!!.toString())
                    }
                }
                // Runs even when addressId is null. Rebinding every row moves the selected
                // background from the previously selected row to this one.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return servicesDetails.size
        }

        /**
         * Looks up the radio button, title, address text and clickable container once per inflated
         * row.
         */
        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button: RadioButton = itemView.findViewById(R.id.button)
            val addressTitle: AppCompatTextView = itemView.findViewById(R.id.address_title)
            val addressName: AppCompatTextView = itemView.findViewById(R.id.address_name)
            val layout: RelativeLayout = itemView.findViewById(R.id.layout)
        }
    }
}
