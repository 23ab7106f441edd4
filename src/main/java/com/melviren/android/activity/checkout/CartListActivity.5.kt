package com.melviren.android.activity.checkout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.database.OrderProductAddonsDatabase
import com.melviren.android.databinding.ActivitySingleCartPageBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import java.io.IOException

@Suppress("DEPRECATION")
class CartListActivity : AppCompatActivity() {

    var appPreferences: AppPreferences? = null
    lateinit var activitysinglecartpageBinding: ActivitySingleCartPageBinding

    var subTotalAmount: Float = 0.toFloat()
    var sub_total_amount_without_tax: Float = 0.toFloat()
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var bundle: Bundle? = null
    var logger: AppEventsLogger? = null
    private var shopStatus: Int? = 0
    var mMap: GoogleMap? = null
    private var UserMarker: Marker? = null
    private var userMarker: MarkerOptions? = null
    var userLat: String? = null
    var userLong: String? = null


    /**
     * Despite its name, this loads the stored cart, fetches the shop's details for the first cart
     * item, and renders the whole cart page (shop header, offer, pickup option, address/map, item
     * list, subtotals). With an empty cart it only shows the empty-cart state.
     */
    private fun getRestaurantName() {
        //now getting device name from the build info
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val brand = Build.BRAND
        val version_code: String = Build.VERSION.RELEASE
        // The device label is "<model> <brand> (<release>)". The manufacturer is prefixed only
        // when that label does not already start with it. The match is case-sensitive, so "Google"
        // is prefixed to a label starting with "Pixel".
        val model_details = "$model $brand ($version_code)"
        val device_name: String
        device_name = if (model_details.startsWith(manufacturer)) {
            capitalize(model_details)
        } else {
            capitalize(manufacturer) + " " + model_details
        }

        // Reset first so a pre-order id left by an earlier cart does not survive. The loop below
        // sets it again only if some item carries a non-"0" pre-order id.
        appPreferences!!.setStr("PRE_ORDER", "0")
        activitysinglecartpageBinding.cartLoading.visibility = View.VISIBLE
        val orderProductAddonsDatabase = OrderProductAddonsDatabase(this)
        val orderProductsArrayList = orderProductAddonsDatabase.allCartList()

        if (!orderProductsArrayList.isEmpty()) {
            countlist()
            for (product in orderProductsArrayList)
            {
                // When several items carry a pre-order id, the last one in list order wins.
                if(product.preOrderId!="0")
                {
                    appPreferences!!.setStr("PRE_ORDER", product.preOrderId)
                }
            }
            if(appPreferences!!.getStr("PRE_ORDER")!="0") {
                activitysinglecartpageBinding.cartTitle3.text = "Your Cart (PreOrder)"
            }
            activitysinglecartpageBinding.servicesDetails.visibility = View.VISIBLE
            val getSingleShopDetailsViewModel: GetSingleShopDetailsViewModel
            getSingleShopDetailsViewModel = ViewModelProviders.of(this).get(GetSingleShopDetailsViewModel::class.java)
            getSingleShopDetailsViewModel.init()

            // The shop is looked up from the first cart item only, so the page assumes every item
            // belongs to one restaurant. HOME_USER_LAT/LONG must be stored, and restaurantId must
            // parse as an Int, or this throws before any request.
            getSingleShopDetailsViewModel.getSingleShopDetails(this,
                appPreferences!!.getStr("HOME_USER_LAT")!!,
                appPreferences!!.getStr("HOME_USER_LONG")!!,
                orderProductsArrayList!![0].restaurantId!!.toInt(), "$device_name (version - 1.1.1)" ,appPreferences!!.getStr("USERTOKEN").toString(), appPreferences!!)
            // The observer re-runs the whole render on every emission. The subtotals are zeroed
            // again before summing, so repeated emissions do not double-count.
            val liveData = getSingleShopDetailsViewModel.singleShopDetailsLiveData!!
            liveData.observe(this, Observer { getNearByDetails ->

                if (getNearByDetails != null) {
                    activitysinglecartpageBinding.addToCartItemLayout.visibility = View.VISIBLE

                    val getNearBy = getNearByDetails.getNearByArrayList
                    if (getNearBy != null) {
                        activitysinglecartpageBinding.servicesDetails.visibility = View.VISIBLE
                        if (orderProductsArrayList!![0].serviceId != null) {
                            // SERVICE_ID is stored here before the analytics loop reads it back
                            // for fb_service_id.
                            appPreferences!!.setInt("SERVICE_ID", orderProductsArrayList!![0].serviceId!!.toInt())
                        }

                        if (getNearBy.shopId != null) {
                            appPreferences!!.setInt("STORE_ID", getNearBy.shopId!!)
                        }

                        if (getNearBy.shopName != null) {
                            // These STORE_* values are written before the address/map section
                            // below reads STORE_ADDRESS2, STORE_LAT and STORE_LONG. Moving that
                            // section above this point would make it show the previous shop's
                            // values.
                            appPreferences!!.setStr("STORE_ADDRESS1", getNearBy.shopName!!.toString())
                        }

                        if (getNearBy.shopAddress != null) {
                            appPreferences!!.setStr("STORE_ADDRESS2", getNearBy.shopAddress!!.toString())
                        }

                        if (getNearBy.shopPreparationTime != null) {
                            appPreferences!!.setStr("STORE_PREP_TIME", getNearBy.shopPreparationTime!!.toString())
                        }
                        //set Coupon here //
                        if (getNearBy.shopCoupon != null) {
                            if (!getNearBy.shopCoupon!!.isEmpty()) {
                                // The offer label becomes visible whenever the coupon list is
                                // non-empty. Its text is only set when the first coupon's
                                // delivery_charge is non-null; otherwise it keeps its layout text.
                                activitysinglecartpageBinding.offer.visibility = View.VISIBLE

                                if (getNearBy.shopCoupon!![0]!!.delivery_charge != null) {
                                    if (getNearBy.shopCoupon!![0]!!.delivery_charge == 1) {
                                        // A flat amount is shown only when offerPercentage is
                                        // exactly 0. Any other value, including null, goes into
                                        // the percentage text. Both delivery_charge branches
                                        // produce the same text.
                                        if (getNearBy.shopCoupon!![0]!!.offerPercentage == null || getNearBy.shopCoupon!![0]!!.offerPercentage != 0) {
                                            activitysinglecartpageBinding.offer.text = "" + (getNearBy.shopCoupon!![0]!!.offerPercentage) + "% OFF"
                                        } else {
                                            val amount = resources.getString(R.string.amount_symbol)
                                            activitysinglecartpageBinding.offer.text = "$amount " + ((getNearBy.shopCoupon!![0]!!.flatAmount)) + " OFF"
                                        }
                                    } else {
                                        if (getNearBy.shopCoupon!![0]!!.offerPercentage == null || getNearBy.shopCoupon!![0]!!.offerPercentage != 0) {
                                            activitysinglecartpageBinding.offer.text = "" + (getNearBy.shopCoupon!![0]!!.offerPercentage) + "% OFF"
                                        } else {
                                            val amount = resources.getString(R.string.amount_symbol)
                                            activitysinglecartpageBinding.offer.text = ("$amount " +
                                                    (getNearBy.shopCoupon!![0]!!.flatAmount) + " OFF")
                                        }
                                    }
                                }
                            } else {
                                activitysinglecartpageBinding.offer.visibility = View.GONE
                            }
                        } else {
                            activitysinglecartpageBinding.offer.visibility = View.GONE
                        }
                        //Set Shop Exclusive
                        if (getNearBy.shopExclusive != null) {
                            if (getNearBy.shopExclusive == 1) {
                                activitysinglecartpageBinding.exclusiveLayout.visibility = View.VISIBLE
                            } else {
                                activitysinglecartpageBinding.exclusiveLayout.visibility = View.GONE
                            }
                        } else {
                            activitysinglecartpageBinding.exclusiveLayout.visibility = View.GONE
                        }

                        //Set Shop Brand
                        if (getNearBy.shopBrand != null) {
                            if (getNearBy.shopBrand == 1) {
                                activitysinglecartpageBinding.brandLayout.visibility = View.VISIBLE
                            } else {
                                // INVISIBLE keeps the brand badge's space in the layout, unlike
                                // the GONE used for the other badges. A null shopBrand leaves the
                                // visibility untouched.
                                activitysinglecartpageBinding.brandLayout.visibility = View.INVISIBLE
                            }
                        }
                        //Set Shop Image
                        if (getNearBy.shopImage != null) {
                            activitysinglecartpageBinding.shopImage.visibility = View.VISIBLE
                            // A failed image load is only logged. The header still renders with
                            // the placeholder/error drawable.
                            try {
                                val shop_img_url = getNearBy.shopImage
                                Glide.with(this)
                                    .load(shop_img_url)
                                    .placeholder(R.drawable.banner_loading)
                                    .error(R.drawable.banner_loading)
                                    .into(activitysinglecartpageBinding.shopImage)
                            } catch (ex: IllegalStateException) { ex.printStackTrace()
                            } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                            } catch (ex: IOException) { ex.printStackTrace()
                            } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                            } catch (ex: Exception) { ex.printStackTrace() }
                        } else {
                            activitysinglecartpageBinding.shopImage.visibility = View.GONE
                        }

                        // Pre-orders never offer self pickup. Otherwise pickup is offered only
                        // when selfPickupStatus is exactly 1.
                        if(appPreferences!!.getStr("PRE_ORDER") != "0")
                        {
                            activitysinglecartpageBinding.radioButton2.visibility = View.GONE
                        }
                        else {
                            if (appPreferences!!.getStr("PRE_ORDER") == "0") {
                                if (getNearBy.selfPickupStatus != null) {
                                    if ((getNearBy.selfPickupStatus == 0)) {
                                        activitysinglecartpageBinding.radioButton2.visibility = View.GONE
                                    } else if ((getNearBy.selfPickupStatus == 1)) {
                                        activitysinglecartpageBinding.radioButton2.visibility = View.VISIBLE
                                    }
                                } else {
                                    activitysinglecartpageBinding.radioButton2.visibility = View.GONE
                                }
                            }
                        }

                        // Get Shop Details in cart page and services details
                        activitysinglecartpageBinding.searchTitle.text = getNearBy.shopName
                        if (getNearBy.shopName != null && getNearBy.shopName != "") {
                            activitysinglecartpageBinding.serviceName.text = "" + getNearBy.shopName
                        }
                        if (getNearBy.shopDescription != null && getNearBy.shopDescription != "") {
                            activitysinglecartpageBinding.serviceSpecial.visibility = View.VISIBLE
                            activitysinglecartpageBinding.serviceSpecial.text = "" + getNearBy.shopDescription
                        } else {
                            activitysinglecartpageBinding.serviceSpecial.visibility = View.GONE
                        }
                        if (getNearBy.shopLatitude != null && getNearBy.shopLongitude != null) {
                            appPreferences!!.setStr("STORE_LAT", getNearBy.shopLatitude!!.toString())
                            appPreferences!!.setStr("STORE_LONG", getNearBy.shopLongitude!!.toString())
                        }

                        if (getNearBy.shopLocation != null && getNearBy.shopLocation != "") {
                            activitysinglecartpageBinding.cityName.text = "" + getNearBy.shopLocation
                        }
                        if (getNearBy.shopRating != null) {
                            activitysinglecartpageBinding.hotelRating.text = "" + getNearBy.shopRating
                        }

                        if (getNearBy.shopForTwo != null) {
                            // With a for-two price of 0 the row is hidden, but its text is still
                            // filled in.
                            if (getNearBy.shopForTwo == 0.0f) {
                                activitysinglecartpageBinding.minOrderLayout.visibility = View.GONE
                            } else {
                                activitysinglecartpageBinding.minOrderLayout.visibility = View.VISIBLE
                            }
                            val amount = resources.getString(R.string.amount_symbol) + " " + getNearBy.shopForTwo + " for two"
                            activitysinglecartpageBinding.fortwo.text = amount
                        }
                        if (getNearBy.shopPreparationTime != null) {
                            activitysinglecartpageBinding.deliveryTime.text = "" + getNearBy.shopPreparationTime + " mins"
                        }
                        if (getNearBy.shopDistance != null && getNearBy.shopDistance != "") {
                            activitysinglecartpageBinding.distance.text = "" + getNearBy.shopDistance
                        }
                        // Hidden first so the timing line shows only when the status is 0 or 1 and
                        // a non-empty message exists. Status 0 is coloured red and status 1 in the
                        // primary colour.
                        activitysinglecartpageBinding.serviceTiming.visibility = View.GONE
                        if (getNearBy.shopStatus != null) {
                            // The last reported shop status is kept on the activity for use
                            // outside this observer.
                            shopStatus = getNearBy.shopStatus
                            if (getNearBy.shopStatus == 0) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitysinglecartpageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitysinglecartpageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            } else if (getNearBy.shopStatus == 1) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitysinglecartpageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitysinglecartpageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                            }
                        }

                        activitysinglecartpageBinding.noCartLayout.visibility = View.GONE
                        // The loading screen is hidden again only after a successful camera move
                        // below, or in the empty-cart branches. Any other path leaves it visible.
                        findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.VISIBLE

                        activitysinglecartpageBinding.cartList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        val cartProductsAdapter = CartProductsAdapter(this, orderProductsArrayList)
                        activitysinglecartpageBinding.cartList.adapter = cartProductsAdapter
                        activitysinglecartpageBinding.cartList.setNestedScrollingEnabled(false)
                        // Button text: logged out gives "Login". For Delivery_Type "0" with no
                        // chosen address (id 0) it asks for an address; otherwise it is "Proceed".
                        // A null or empty Delivery_Type leaves the text unchanged.
                        if (appPreferences!!.getBool("New_AppLogin")) {
                            if (appPreferences!!.getStr("Delivery_Type") != null) {
                                if (appPreferences!!.getStr("Delivery_Type") != "") {
                                    if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                        if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0) {
                                            if (appPreferences!!.getInt("SELECT_ADDRESS_ID") == 0) {
                                                activitysinglecartpageBinding.buttonContinue.text = "Select Address to Continue"
                                            }
                                        } else {
                                            activitysinglecartpageBinding.buttonContinue.text = "Proceed"
                                        }
                                    } else {
                                        activitysinglecartpageBinding.buttonContinue.text = "Proceed"
                                    }
                                }
                            }
                        } else {
                            activitysinglecartpageBinding.buttonContinue.text = "Login"
                        }
                        //Set map
                        if (appPreferences!!.getBool("New_AppLogin")) {
                            if (appPreferences!!.getStr("Delivery_Type") == "0") {
                                // For delivery ("0") the user's address is shown only once an
                                // address id is selected. USER_ADDRESS2 is preferred, falling back
                                // to USER_ADDRESS1.
                                if (appPreferences!!.getInt("SELECT_ADDRESS_ID") != 0) {
                                    activitysinglecartpageBinding.addressLayout1.visibility = View.VISIBLE
                                    if (appPreferences!!.getStr("USER_ADDRESS2") != null && appPreferences!!.getStr("USER_ADDRESS2") != "") {
                                        activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                        activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("USER_ADDRESS2")
                                    } else {
                                        activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                        activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("USER_ADDRESS1")
                                    }
                                    if (appPreferences!!.getStr("USER_LAT") != null && appPreferences!!.getStr("USER_LAT") != "") {
                                        if (appPreferences!!.getStr("USER_LONG") != null && appPreferences!!.getStr("USER_LONG") != "") {
                                            activitysinglecartpageBinding.mapLayout.visibility = View.VISIBLE
                                            userLat = appPreferences!!.getStr("USER_LAT").toString()
                                            userLong = appPreferences!!.getStr("USER_LONG").toString()
                                            // The stored coordinates must parse as doubles. This
                                            // parse sits outside the try below, so a non-numeric
                                            // value throws from the observer.
                                            val utarget = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                            userMarker = MarkerOptions()
                                            userMarker!!.position(utarget)
                                            userMarker!!.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_location_pin", 120, 120)))
                                            userMarker!!.title("Delivery Location")
                                            // The previous marker is removed before adding the new
                                            // one, so at most one location pin is on the map. With
                                            // no map yet, no marker is added.
                                            if (mMap != null) {
                                                if (UserMarker != null) {
                                                    UserMarker!!.remove()
                                                    UserMarker = mMap!!.addMarker(userMarker!!)
                                                } else {
                                                    UserMarker = mMap!!.addMarker(userMarker!!)
                                                }
                                            }
                                            try {
                                                val builder = LatLngBounds.Builder()
                                                val target = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                                userMarker = MarkerOptions()
                                                userMarker!!.position(target)
                                                userMarker!!.title("Delivery Location")
                                                // Zoom 20 is close to street level. The builder and
                                                // second MarkerOptions here are not used by the
                                                // camera move.
                                                val cameraPosition = CameraPosition.Builder().target(target).zoom(20.0f).build()
                                                // If mMap is still null this throws inside the try.
                                                // The exception is only logged and the loading
                                                // screen stays visible.
                                                mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                                                findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                                            } catch (e: Exception) { e.printStackTrace() }
                                        } else {
                                            activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                        }
                                    } else {
                                        activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                    }
                                } else {
                                    activitysinglecartpageBinding.addressLayout1.visibility = View.GONE
                                }
                            } else if (appPreferences!!.getStr("Delivery_Type") == "1") {

                                // For pickup ("1") the map shows the shop's stored location rather
                                // than the user's. It reuses userLat/userLong and the same
                                // single-marker field.
                                activitysinglecartpageBinding.addressLayout1.visibility = View.VISIBLE
                                if (appPreferences!!.getStr("STORE_ADDRESS2") != null && appPreferences!!.getStr("STORE_ADDRESS2") != "") {
                                    activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("STORE_ADDRESS2")
                                } else {
                                    activitysinglecartpageBinding.secondaryText.visibility = View.VISIBLE
                                    activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("STORE_ADDRESS2")
                                }

                                if (appPreferences!!.getStr("STORE_LAT") != null && appPreferences!!.getStr("STORE_LAT") != "") {
                                    if (appPreferences!!.getStr("STORE_LONG") != null && appPreferences!!.getStr("STORE_LONG") != "") {
                                        activitysinglecartpageBinding.mapLayout.visibility = View.VISIBLE
                                        userLat = appPreferences!!.getStr("STORE_LAT").toString()
                                        userLong = appPreferences!!.getStr("STORE_LONG").toString()

                                        val utarget = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                        userMarker = MarkerOptions()
                                        userMarker!!.position(utarget)
                                        userMarker!!.icon(BitmapDescriptorFactory.fromBitmap(resizeMapIcons("ic_location_pin", 120, 120)))
                                        userMarker!!.title("Shop Location")

                                        if (mMap != null) {
                                            if (UserMarker != null) {
                                                UserMarker!!.remove()
                                                UserMarker = mMap!!.addMarker(userMarker!!)
                                            } else {
                                                UserMarker = mMap!!.addMarker(userMarker!!)
                                            }
                                        }

                                        try {
                                            val builder = LatLngBounds.Builder()
                                            val target = LatLng(userLat!!.toDouble(), userLong!!.toDouble())
                                            userMarker = MarkerOptions()
                                            userMarker!!.position(target)
                                            userMarker!!.title("Shop Location")
                                            val cameraPosition = CameraPosition.Builder().target(target).zoom(20.0f).build()
                                            mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                                            findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                                        } catch (e: Exception) { e.printStackTrace() }
                                    } else {
                                        activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                    }
                                } else {
                                    activitysinglecartpageBinding.mapLayout.visibility = View.GONE
                                }
                            } else {
                                // Any other delivery type shows the shop's address line without a
                                // map.
                                activitysinglecartpageBinding.addressLayout1.visibility = View.VISIBLE
                                activitysinglecartpageBinding.secondaryText.text = appPreferences!!.getStr("STORE_ADDRESS2")

                            }
                        } else {
                            activitysinglecartpageBinding.addressLayout1.visibility = View.GONE
                        }
                        ////Set Map end

                        subTotalAmount = 0.0f
                        sub_total_amount_without_tax = 0.0f
                        // The totals were zeroed just above; each item adds quantity × (unit price
                        // + summed add-ons + summed beverages).
                        for (i in orderProductsArrayList.indices) {
                            // A fresh Facebook params Bundle is built per item. The Firebase
                            // bundle below is shared, so each item overwrites the previous item's
                            // keys.
                            val params = Bundle()
                            params.putString("Food_items", orderProductsArrayList[i].recipeName)
                            params.putString("Restaurant_name", activitysinglecartpageBinding.searchTitle.text.toString())
                            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, orderProductsArrayList[i].recipeId)
                            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, orderProductsArrayList[i].restaurantId)
                            params.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, orderProductsArrayList[i].noQuantity)
                            params.putString("fb_mobile_params_value", orderProductsArrayList[i].recipePrice!!.toString())

                            //Facebook Analytics Service Name and Ids
                            params.putString("fb_service_id", appPreferences!!.getInt("SERVICE_ID").toString())
                            params.putString("fb_service_name", appPreferences!!.getStr("SERVICE_NAME"))
                            params.putString("fb_currency", "SAR")
                            params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                            params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())

                            // The logged value is quantity × base recipe price only. Add-ons and
                            // beverages are not included, so it can be lower than the subtotal
                            // contribution.
                            logger!!.logEvent("click_go_to_cart", (orderProductsArrayList[i].noQuantity!!.toInt() * orderProductsArrayList[i].recipePrice!!).toDouble(), params)
                            //Firebase Analytics
                            bundle!!.putString("Food_items", orderProductsArrayList[i].recipeName.toString())
                            bundle!!.putString("Restaurant_name", activitysinglecartpageBinding.searchTitle.text.toString()) // Shop Name here
                            mFirebaseAnalytics!!.logEvent("click_go_to_cart", bundle)

                            // Items with an empty quantity or a zero price are still logged to
                            // analytics but add nothing to either subtotal.
                            if (!(orderProductsArrayList[i].noQuantity=="") && !(orderProductsArrayList[i].recipePrice==0f))
                            {
                                // Add-on and beverage amounts are comma-separated per-unit prices,
                                // and the with-VAT and without-VAT strings are parsed separately.
                                // Each piece must parse as a float, so "1.5,2" sums to 3.5. Any
                                // unparseable piece makes the catch skip the whole item, since the
                                // additions happen only after all parsing succeeds.
                                if (!(orderProductsArrayList[i].addonAmount=="")) {
                                    val addonValue = orderProductsArrayList[i].addonAmount.toString()
                                    val addonValue_without_vat = orderProductsArrayList[i].addonAmountWithoutVAT.toString()
                                    try {
                                        val valueAddonList = addonValue.split(",") // define separator
                                        var totalAddonAmount = 0f
                                        // This loop's i shadows the item index only inside the
                                        // loop. After it, i again refers to the current cart item.
                                        for (i in valueAddonList.indices) {
                                            val aFloat = (valueAddonList[i]).toFloat()
                                            totalAddonAmount += aFloat
                                        }
                                        //Split Addon price without tax
                                        val valueAddonListwithout = addonValue_without_vat.split(",") // define separator
                                        var totalAddonAmountWithoutVat = 0f
                                        for (i in valueAddonListwithout.indices) {
                                            val aFloat = (valueAddonListwithout[i]).toFloat()
                                            totalAddonAmountWithoutVat += aFloat
                                        }
                                        if (!(orderProductsArrayList[i].beveragesAmount=="")) {
                                            val beveragesValue = orderProductsArrayList[i].beveragesAmount.toString()
                                            val beveragesValue_without_vat = orderProductsArrayList[i].beveragesAmountWithoutVAT.toString()

                                            try {
                                                val valueBeveragesList = beveragesValue.split(",") // define separator
                                                var totalBeveragesAmount = 0f
                                                for (i in valueBeveragesList.indices) {
                                                    val aFloat = (valueBeveragesList[i]).toFloat()
                                                    totalBeveragesAmount += aFloat
                                                }

                                                val valuetotalBeveragesListWithoutVAT = beveragesValue_without_vat.split(",")
                                                var totalBeveragesAmountWithoutVAT = 0f
                                                for (i in valuetotalBeveragesListWithoutVAT.indices) {
                                                    val aFloat = (valuetotalBeveragesListWithoutVAT[i]).toFloat()
                                                    totalBeveragesAmountWithoutVAT += aFloat
                                                }
                                                // Example: quantity "2", price 10, add-ons "1.5,2"
                                                // (3.5) and beverages "4" add 2 × (10 + 3.5 + 4) =
                                                // 35. The without-tax line applies the same formula
                                                // to the without-VAT prices.
                                                subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!! + (totalAddonAmount) + (totalBeveragesAmount))
                                                sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!! + (totalAddonAmountWithoutVat) + (totalBeveragesAmountWithoutVAT))
                                            } catch (ex: IllegalStateException) {ex.printStackTrace()
                                            } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                                            } catch (ex: IOException) { ex.printStackTrace()
                                            } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                                            } catch (ex: Exception) { ex.printStackTrace() }
                                        } else {
                                            // Add-ons present but no beverages: quantity × (price
                                            // + add-ons).
                                            subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!! + totalAddonAmount)
                                            sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!! + totalAddonAmountWithoutVat)
                                        }


                                    } catch (ex: IllegalStateException) { ex.printStackTrace()
                                    } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                                    } catch (ex: IOException) { ex.printStackTrace()
                                    } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                                    } catch (ex: Exception) { ex.printStackTrace() }

                                } else if (!(orderProductsArrayList[i].beveragesAmount=="")) {
                                    val beveragesValue = orderProductsArrayList[i].beveragesAmount.toString()
                                    val beveragesValue_without_vat = orderProductsArrayList[i].beveragesAmountWithoutVAT.toString()
                                    try {
                                        val valueBeveragesList = beveragesValue.split(",") // define separator
                                        var totalBeveragesAmount = 0f
                                        for (i in valueBeveragesList.indices) {
                                            val aFloat = (valueBeveragesList[i]).toFloat()
                                            totalBeveragesAmount += aFloat
                                        }
                                        val valuetotalBeveragesListWithoutVAT = beveragesValue_without_vat.split(",")
                                        var totalBeveragesAmountWithoutVAT = 0f
                                        for (i in valuetotalBeveragesListWithoutVAT.indices) {
                                            val aFloat = (valuetotalBeveragesListWithoutVAT[i]).toFloat()
                                            totalBeveragesAmountWithoutVAT += aFloat
                                        }
                                        subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!! + totalBeveragesAmount)
                                        sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!! + totalBeveragesAmountWithoutVAT)
                                    } catch (ex: IllegalStateException) { ex.printStackTrace()
                                    } catch (ex: IllegalArgumentException) { ex.printStackTrace()
                                    } catch (ex: IOException) { ex.printStackTrace()
                                    } catch (ex: IndexOutOfBoundsException) { ex.printStackTrace()
                                    } catch (ex: Exception) { ex.printStackTrace() }

                                } else {
                                    // No add-ons or beverages: quantity × base price. A
                                    // non-integer quantity throws here outside any try.
                                    subTotalAmount += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePrice!!)
                                    sub_total_amount_without_tax += (orderProductsArrayList[i].noQuantity!!.toInt()) * (orderProductsArrayList[i].recipePriceWithoutVAT!!)
                                }
                            }

                        }

                        // Rounds to two decimals, e.g. 12.345 → round(1234.5) = 1235 → 12.35. Both
                        // totals are rounded before being passed on.
                        subTotalAmount = (Math.round(subTotalAmount * 100) / 100.0).toFloat()
                        sub_total_amount_without_tax = (Math.round(sub_total_amount_without_tax * 100) / 100.0).toFloat()

                        getDeliveryCharges(subTotalAmount, orderProductsArrayList,sub_total_amount_without_tax)
                        getInstructionsDetails()
                    }
                } else {
                    // A null response gets the same empty-cart view as an empty list. TIP_CHARGES
                    // is only reset in the empty-list branch.
                    countlist()
                    activitysinglecartpageBinding.cartLoading.visibility = View.GONE
                    activitysinglecartpageBinding.addToCartItemLayout.visibility = View.GONE
                    activitysinglecartpageBinding.noCartLayout.visibility = View.VISIBLE
                    activitysinglecartpageBinding.container.visibility = View.GONE
                    activitysinglecartpageBinding.bottomContainer.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
                }
            })
        } else {
            countlist()
            if (appPreferences != null) {
                // Any tip left from an earlier cart is cleared when the cart is found empty.
                appPreferences!!.setFloat("TIP_CHARGES", 0f)
            }
            activitysinglecartpageBinding.cartLoading.visibility = View.GONE
            activitysinglecartpageBinding.addToCartItemLayout.visibility = View.GONE
            activitysinglecartpageBinding.noCartLayout.visibility = View.VISIBLE
            activitysinglecartpageBinding.container.visibility = View.GONE
            activitysinglecartpageBinding.bottomContainer.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.loading_screen)!!.visibility = View.GONE
        }
    }

    /**
     * Looks up a drawable by resource name and scales it to width × height without filtering. If
     * no drawable has that name, the decode yields null and the trailing !! throws.
     */
    fun resizeMapIcons(iconName: String, width: Int, height: Int): Bitmap {
        val imageBitmap = BitmapFactory.decodeResource(resources, resources.getIdentifier(iconName, "drawable", packageName))
        return (if (imageBitmap != null) {
            Bitmap.createScaledBitmap(imageBitmap, width, height, false)
        } else imageBitmap)!!

    }
}
