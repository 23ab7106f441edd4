package com.melviren.android.activity.preorder

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import java.io.IOException

@SuppressLint("SetTextI18n")
class AllPreOrderProductDetails : AppCompatActivity() {

    private var shopStatus: Int? = 0
    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    private var appPreferences: AppPreferences? = null

    private fun loadServices(hotel_id: Int) {
        showShimmer()
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ")"
        var os = ""
        // Avoids repeating the manufacturer when the model string already begins with it. The
        // result is sent as the device label in both requests below.
        if (model.startsWith(manufacturer)) {
            os = capitalize(model)
        } else {
            os = capitalize(manufacturer) + " " + model
        }
        Log.e("Demo Eats User", os)

        // Coupons are requested only when New_AppLogin is set; otherwise the coupon layout stays
        // hidden.
        if (appPreferences!!.getBool("New_AppLogin")) {
            activitySingleShopPageBinding.couponLayout!!.visibility = View.VISIBLE
            val model: GetSingleShopCouponsDetailsViewModel =
                ViewModelProviders.of(this@AllPreOrderProductDetails)
                    .get(GetSingleShopCouponsDetailsViewModel::class.java)
            model.init()
            // HOME_USER_LAT, HOME_USER_LONG and STORE_ID must already be stored; the non-null
            // assertions throw if any is missing.
            model.getSingleShopCouponsDetails(
                this@AllPreOrderProductDetails,
                appPreferences!!.getStr("HOME_USER_LAT")!!,
                appPreferences!!.getStr("HOME_USER_LONG")!!,
                appPreferences!!.getInt("STORE_ID")!!,
                os + " (version - 1.1.1)",
                appPreferences!!.getStr("USERTOKEN").toString(),
                appPreferences!!
            )
            // A null response or an empty coupon list hides the coupon layout instead of leaving
            // it empty.
            model.getSingleShopCouponsDetailsLiveData()!!
                .observe(this@AllPreOrderProductDetails) { nearByDetails ->
                    if (nearByDetails != null) {
                        if (!nearByDetails.shopCoupon.isNullOrEmpty()) {
                            getCouponList(nearByDetails.shopCoupon)
                        } else {
                            activitySingleShopPageBinding.couponLayout!!.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding.couponLayout!!.visibility = View.GONE
                    }
                }
        } else {
            activitySingleShopPageBinding.couponLayout!!.visibility = View.GONE
        }

        val model1: GetSingleShopDetailsViewModel =
            ViewModelProviders.of(this@AllPreOrderProductDetails)
                .get(GetSingleShopDetailsViewModel::class.java)
        model1.init()
        model1.getSingleShopDetails(
            this@AllPreOrderProductDetails,
            appPreferences!!.getStr("HOME_USER_LAT")!!,
            appPreferences!!.getStr("HOME_USER_LONG")!!,
            hotel_id,
            os + " (version - 1.1.1)",
            appPreferences!!.getStr("USERTOKEN").toString(),
            appPreferences!!
        )
        model1.getSingleShopDetailsLiveData()!!.observe(this@AllPreOrderProductDetails) { nearByDetails ->
            if (nearByDetails != null) {
                // The shimmer stops on any non-null response, even when getNearByArrayList is null
                // and no details are filled in.
                hideShimmer()
                val nearby = nearByDetails.getNearByArrayList
                if (nearby != null) {
                    activitySingleShopPageBinding.servicesDetails!!.visibility = View.VISIBLE
                    // Products load with PRE_STORE_ID from preferences, not with hotel_id or the
                    // shopId returned here.
                    loadProducts(appPreferences!!.getInt("PRE_STORE_ID")!!)

                    // The coupon request above reads STORE_ID when loadServices is called, so it
                    // uses the value stored by an earlier response, not this one.
                    if (nearby.shopId != null) {
                        appPreferences!!.setInt("STORE_ID", nearby.shopId!!)
                    }

                    // Null and empty strings are treated alike: the view is hidden rather than
                    // shown blank.
                    if (nearby.shopName == null || nearby.shopName == "") {
                        activitySingleShopPageBinding.shopName.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.shopName.text = nearby.shopName
                    }

                    if (nearby.shopDescription == null || nearby.shopDescription == "") {
                        activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.shopDescription.text = nearby.shopDescription
                    }

                    // The address icon is hidden together with the text so no lone icon remains.
                    if (nearby.shopAddress == null || nearby.shopAddress == "") {
                        activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                        activitySingleShopPageBinding.addressIcon2.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.shopAddress.text = nearby.shopAddress
                    }

                    // Only null hides the licence; an empty string still shows "Licence No " with
                    // nothing after it.
                    if (nearby.shopLicense == null) {
                        activitySingleShopPageBinding.licenceLayout!!.visibility = View.GONE
                    } else {
                        activitySingleShopPageBinding.licenceLayout!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.licenceNumber!!.text =
                            "Licence No " + nearby.shopLicense
                    }

                    // The offer badge uses only the first coupon. When delivery_charge is null or
                    // 0, a non-zero offerPercentage shows as "20% OFF"; a zero percentage falls
                    // back to the flat amount, e.g. the currency symbol then "50 OFF". Any other
                    // delivery_charge hides the badge.
                    if (nearby.shopCoupon != null && nearby.shopCoupon!!.isNotEmpty()) {
                        activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                        if (nearby.shopCoupon!![0]!!.delivery_charge != null) {
                            if (nearby.shopCoupon!![0]!!.delivery_charge == 0) {
                                if (nearby.shopCoupon!![0]!!.offerPercentage != 0) {
                                    activitySingleShopPageBinding.offer.text =
                                        nearby.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                                } else {
                                    activitySingleShopPageBinding.offer.text =
                                        resources.getString(R.string.amount_symbol) + " " + nearby.shopCoupon!![0]!!.flatAmount + " OFF"
                                }
                            } else if (nearby.shopCoupon!![0]!!.delivery_charge == 1) {
                                activitySingleShopPageBinding.offer.visibility = View.GONE
                            } else {
                                activitySingleShopPageBinding.offer.visibility = View.GONE
                            }
                        } else {
                            if (nearby.shopCoupon!![0]!!.offerPercentage != 0) {
                                activitySingleShopPageBinding.offer.text =
                                    nearby.shopCoupon!![0]!!.offerPercentage.toString() + "% OFF"
                            } else {
                                activitySingleShopPageBinding.offer.text =
                                    resources.getString(R.string.amount_symbol) + " " + nearby.shopCoupon!![0]!!.flatAmount + " OFF"
                            }
                        }
                    } else {
                        activitySingleShopPageBinding.offer.visibility = View.GONE
                    }

                    // INVISIBLE keeps the brand layout's space in the row; the layout is shown
                    // only when shopBrand is exactly 1. A null shopBrand leaves the visibility
                    // unchanged.
                    if (nearby.shopBrand != null) {
                        if ((nearby.shopBrand != 1)) {
                            activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                        } else {
                            activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE
                        }
                    }
                    // Image loading errors are only logged, so the rest of the details still get
                    // filled. The same drawable serves as both placeholder and error image.
                    try {
                        Glide.with(this@AllPreOrderProductDetails).load(nearby.shopImage)
                            .placeholder(R.drawable.banner_loading)
                            .error(R.drawable.banner_loading)
                            .into(activitySingleShopPageBinding.shopImage)
                    } catch (ex: IllegalStateException) {
                        ex.printStackTrace()
                    } catch (ex: IllegalArgumentException) {
                        ex.printStackTrace()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    } catch (ex: IndexOutOfBoundsException) {
                        ex.printStackTrace()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (nearby.shopName != null && nearby.shopName != "") {
                        activitySingleShopPageBinding.serviceName!!.text =
                            nearby.shopName.toString() + ""
                        activitySingleShopPageBinding.searchTitle.text = nearby.shopName
                    }
                    if (nearby.shopDescription != null && nearby.shopDescription != "") {
                        activitySingleShopPageBinding.serviceSpecial!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceSpecial!!.text =
                            nearby.shopDescription.toString() + ""
                    } else {
                        activitySingleShopPageBinding.serviceSpecial!!.visibility = View.GONE
                    }
                    if (nearby.shopLocation != null && nearby.shopLocation != "") {
                        activitySingleShopPageBinding.cityName!!.text =
                            nearby.shopLocation.toString() + ""
                    }
                    activitySingleShopPageBinding.serviceSpecial1!!.visibility = View.GONE
                    if (nearby.shopRating != null) {
                        activitySingleShopPageBinding.hotelRating!!.text =
                            nearby.shopRating.toString() + ""
                    }
                    if (nearby.shopForTwo != null) {
                        // A zero shopForTwo hides the layout, but the text is still set.
                        if (nearby.shopForTwo == 0F) {
                            activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                        } else {
                            activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE
                        }
                        activitySingleShopPageBinding.fortwo!!.text =
                            this.getResources().getString(R.string.amount_symbol) + " " + nearby.shopForTwo + " for two"
                    }
                    if (nearby.shopPreparationTime != null) {
                        activitySingleShopPageBinding.deliveryTime!!.text =
                            nearby.shopPreparationTime.toString() + " mins"
                    }
                    if (nearby.shopDistance != null && nearby.shopDistance != "") {
                        activitySingleShopPageBinding.distance.text =
                            nearby.shopDistance.toString() + ""
                    }

                    activitySingleShopPageBinding.serviceTiming!!.visibility = View.GONE
                    // Only a value of exactly 1 shows the exclusive layout; null or any other
                    // value hides it.
                    if (nearby.shopExclusive != null) {
                        if ((nearby.shopExclusive != 1)) {
                            activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                        } else {
                            activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE
                        }
                    } else {
                        activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    }

                    // Hide the timing row first; it is shown again only when both open and close
                    // times are non-empty, or by the status block that follows.
                    activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.GONE
                    activitySingleShopPageBinding.serviceTiming!!.visibility = View.GONE
                    // Any non-null status other than 1 shows the layout as "Closed"; status 1
                    // hides it.
                    if (nearby.shopStatus != null) {
                        if ((nearby.shopStatus != 1)) {
                            activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding.closedText.text = "Closed"
                        } else {
                            if ((nearby.shopStatus != 1)) {
                                activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                                activitySingleShopPageBinding.closedText.text = "Not Available"
                            } else {
                                activitySingleShopPageBinding.closedLayout.visibility = View.GONE
                            }
                        }
                    }

                    // Runs before the shopStatus block below, so when a status is present, that
                    // block's message replaces this open/close time text.
                    if ((nearby.shop_open_time == null || nearby.shop_open_time == "")
                        || (nearby.shop_close_time == null || nearby.shop_close_time == "")
                    ) {
                    } else {
                        activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming!!.text =
                            "" + nearby.shop_open_time + " - " + nearby.shop_close_time
                    }

                    // Status 0 shows shopMessage in red. Status 1 shows shopMessage in the primary
                    // colour when available_status is 1, and otherwise available_message in red.
                    // Any other status leaves the timing row as set above.
                    if (nearby.shopStatus != null) {
                        // Kept in the field so the value outlives this callback; it stays 0 until
                        // a response with a status arrives.
                        shopStatus = nearby.shopStatus
                        if ((nearby.shopStatus == 0)) {
                            activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceTiming!!.text = nearby.shopMessage
                            activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                                this.getResources().getColor(R.color.red)
                            )
                        } else if ((nearby.shopStatus == 1)) {
                            if ((nearby.available_status == 1)) {
                                activitySingleShopPageBinding.serviceTimeLayout!!.visibility =
                                    View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.text =
                                    nearby.shopMessage
                                activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                                    this.getResources().getColor(R.color.colorPrimary)
                                )
                            } else {
                                activitySingleShopPageBinding.serviceTimeLayout!!.visibility =
                                    View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming!!.text =
                                    nearby.available_message
                                activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                                    this.getResources().getColor(R.color.red)
                                )
                            }
                        }
                    }
                }
            } else {
                // A null response replaces the page with the no-tab layout and shows the message
                // in red.
                hideShimmer()
                activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.servicesDetails!!.visibility = View.GONE
                activitySingleShopPageBinding.serviceTimeLayout!!.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming!!.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming!!.text = "Shop Details not available"
                activitySingleShopPageBinding.serviceTiming!!.setTextColor(
                    this.getResources().getColor(R.color.red)
                )
            }
        }
    }

    /**
     * The details section stays hidden until a response with shop data makes it visible.
     */
    private fun initializeId() {
        activitySingleShopPageBinding.servicesDetails!!.visibility = View.GONE
    }

    /**
     * Shows the message in a custom layout near the bottom, 250 pixels above the edge, replacing
     * the default toast view, for the short duration.
     */
    fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        // set the text of the TextView of the message
        val textView = layout.findViewById<AppCompatTextView>(R.id.text)
        textView.text = message
        this.setGravity(Gravity.BOTTOM, 0, 250)
        this.duration = Toast.LENGTH_SHORT
        this.view = layout
        this.show()
    }
}
