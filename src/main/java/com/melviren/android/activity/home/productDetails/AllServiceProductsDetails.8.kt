package com.melviren.android.activity.home.productDetails

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopPageBinding
import com.melviren.android.model.all_products.nearby_api.Coupon
import com.melviren.android.model.all_products.nearby_api.GetNearBy
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import java.io.IOException

/**
 * Shows one shop's details and, for sessions flagged by "New_AppLogin", its coupon strip;
 * everything is driven by loadServices.
 */
class AllServiceProductsDetails : AppCompatActivity() {
    lateinit var activitySingleShopPageBinding: ActivitySingleShopPageBinding

    var appPreferences: AppPreferences? = null

    /**
     * Starts at 0 and is changed only when a shop-details response carries a non-null shopStatus.
     */
    private var shopStatus: Int? = 0

    private var availableStatus: Int? = 0

    /**
     * Fetches coupons (when the login flag is set) and the shop details for hotel_id. Both
     * requests send the stored home coordinates and token, and fail with a NullPointerException if
     * the coordinates are absent.
     */
    private fun loadServices(hotel_id: Int) {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL + " " + Build.BRAND + " (" + Build.VERSION.RELEASE + ")"
    // Avoids repeating the maker in the label. For example, MANUFACTURER "Google" with a MODEL
    // starting with "Google" gives just the capitalised model string, while otherwise the
    // manufacturer is prefixed.
    val deviceName = if (model.startsWith(manufacturer)) {
    capitalize(model)
    } else {
    capitalize(manufacturer) + " " + model
    }
    Log.e("Demo Eats User", deviceName)
    if (appPreferences!!.getBool("New_AppLogin")) {
    activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE
    val couponsDetailsViewModel = ViewModelProviders.of(this).get<GetSingleShopCouponsDetailsViewModel>(GetSingleShopCouponsDetailsViewModel::class.java)
    couponsDetailsViewModel.init()
    couponsDetailsViewModel
    .getSingleShopCouponsDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!,
    appPreferences!!.getStr("HOME_USER_LONG")!!, appPreferences!!.getInt("STORE_ID")!!,
    "$deviceName (version - 1.1.1)", "${appPreferences!!.getStr("USERTOKEN")}", appPreferences!!)
    // A null body or an empty coupon list hides the coupon strip instead of leaving an empty
    // section visible.
    couponsDetailsViewModel.singleShopCouponsDetailsLiveData!!.observe(this, Observer { dataBean: GetSingleShopCouponsList? ->
    if (dataBean != null) {
    val shopCoupons: List<Coupon>? = dataBean.shopCoupon
    if (shopCoupons != null && !shopCoupons.isEmpty()) {
    getCouponList(shopCoupons)
    } else {
    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
    } else {
    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
    })
    getPastOrderDetails()
    } else {
    activitySingleShopPageBinding.couponLayout.visibility = View.GONE
    }
    val mViewModel = ViewModelProviders.of(this).get<GetSingleShopDetailsViewModel>(GetSingleShopDetailsViewModel::class.java)
        mViewModel.init()
        mViewModel
                .getSingleShopDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!,
                        appPreferences!!.getStr("HOME_USER_LONG")!!, hotel_id, "$deviceName (version - 1.1.1)", "${appPreferences!!.getStr("USERTOKEN")}", appPreferences!!)
        // When the response has data but getNearByArrayList is null, nothing on screen changes.
        // Only a null response switches to the "not available" state.
        mViewModel.singleShopDetailsLiveData!!.observe(this, Observer { dataBean: GetNearByDetails? ->
            if (dataBean != null) {
                val nearByArrayListBean: GetNearBy? = dataBean.getNearByArrayList
                if (nearByArrayListBean != null) {
                    activitySingleShopPageBinding.servicesDetails.visibility = View.VISIBLE
                    // shopId is force-unwrapped here, before the null check further down, so a
                    // response with a null shopId throws at this line.
                    loadCombo(nearByArrayListBean.shopId!!)
                    getRecentProducts(nearByArrayListBean.shopId!!)
                    loadCategory(nearByArrayListBean.shopId!!, nearByArrayListBean.shopRecommended)
                    if (nearByArrayListBean.shopRecommended != null && nearByArrayListBean.shopRecommended == 1) {
                        // This reads STORE_ID before it is overwritten with this shop's id further
                        // down, so the recommended list uses the previously stored id, not
                        // nearByArrayListBean.shopId.
                        val storeId = appPreferences!!.getInt("STORE_ID")!!
                        getRecommendedDetails(storeId)
                        getOrderStatus()
                    }
                    // Later screens read STORE_ID from preferences, so this response updates it
                    // only when shopId is non-null.
                    if (nearByArrayListBean.shopId != null) appPreferences!!.setInt("STORE_ID", nearByArrayListBean.shopId!!)
                    if (nearByArrayListBean.shopName != null && nearByArrayListBean.shopName != "") activitySingleShopPageBinding.shopName.text = nearByArrayListBean.shopName else {
                        activitySingleShopPageBinding.shopName.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopDescription != null && nearByArrayListBean.shopDescription != "") {
                        activitySingleShopPageBinding.shopDescription.text = nearByArrayListBean.shopDescription
                    } else {
                        activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopAddress != null && nearByArrayListBean.shopAddress != "") {
                        activitySingleShopPageBinding.shopAddress.text = nearByArrayListBean.shopAddress
                    } else {
                        activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                        activitySingleShopPageBinding.addressIcon2.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopLicense != null) {
                        activitySingleShopPageBinding.licenceLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding.licenceNumber.text = "Licence No " + nearByArrayListBean.shopLicense
                    } else {
                        activitySingleShopPageBinding.licenceLayout.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopCoupon != null && nearByArrayListBean.shopCoupon!!.isNotEmpty()) {
                        activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                        // All four branches below build the badge the same way: offerPercentage 0
                        // shows the flat amount, e.g. "₹ 50 OFF", otherwise e.g. "10% OFF". The
                        // delivery_charge value only picks the branch; it never changes the text.
                        if (nearByArrayListBean.shopCoupon!![0].delivery_charge != null) if (nearByArrayListBean.shopCoupon!![0].delivery_charge == 0) {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        } else if (nearByArrayListBean.shopCoupon!![0].delivery_charge == 1) {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        } else {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        } else {
                            if (nearByArrayListBean.shopCoupon!![0].offerPercentage == 0) activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) +
                                    " " + nearByArrayListBean.shopCoupon!![0].flatAmount + " OFF" else
                                activitySingleShopPageBinding.offer.text = nearByArrayListBean.shopCoupon!![0].offerPercentage.toString() + "% OFF"
                        }
                    } else {
                        activitySingleShopPageBinding.offer.visibility = View.GONE
                    }


                    if (nearByArrayListBean.shopBrand != null) {
                        if (nearByArrayListBean.shopBrand == 1) activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE else activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                    }
                    // A failed image request is printed and ignored, so the rest of the shop
                    // details still load.
                    try {
                        Glide.with(this).load(nearByArrayListBean.shopImage)
                                .placeholder(R.drawable.banner_loading)
                                .error(R.drawable.banner_loading)
                                .into(activitySingleShopPageBinding.shopImage)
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
                    // A shop counts as open only when shopStatus is 1 and available_status is also
                    // 1. Any other shopStatus shows the closed overlay. A null shopStatus leaves
                    // the overlay as it was.
                    if (nearByArrayListBean.shopStatus != null) {
                        if (nearByArrayListBean.shopStatus == 1) {
                            if (nearByArrayListBean.available_status == 1) {
                                activitySingleShopPageBinding.closedLayout.visibility = View.GONE
                            } else {
                                activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                            }
                        } else {
                            activitySingleShopPageBinding.closedLayout.visibility = View.VISIBLE
                        }
                    }
                    if (nearByArrayListBean.shopName != null && nearByArrayListBean.shopName != "") {
                        activitySingleShopPageBinding.serviceName.text = nearByArrayListBean.shopName + ""
                        activitySingleShopPageBinding.searchTitle.text = nearByArrayListBean.shopName
                    }
                    if (nearByArrayListBean.shopDescription != null && nearByArrayListBean.shopDescription != "") {
                        activitySingleShopPageBinding.serviceSpecial.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceSpecial.text = nearByArrayListBean.shopDescription + ""
                    } else {
                        activitySingleShopPageBinding.serviceSpecial.visibility = View.GONE
                    }
                    if (nearByArrayListBean.shopLocation != null && nearByArrayListBean.shopLocation != "") {
                        activitySingleShopPageBinding.cityName.text = nearByArrayListBean.shopLocation + ""
                    }
                    activitySingleShopPageBinding.serviceSpecial1.visibility = View.GONE
                    if (nearByArrayListBean.shopRating != null) {
                        activitySingleShopPageBinding.hotelRating.text = "" + nearByArrayListBean.shopRating
                    }
                    if (nearByArrayListBean.shopForTwo != null) {
                        // The "for two" text is set even when the amount is 0, but its layout is
                        // hidden in that case.
                        if (nearByArrayListBean.shopForTwo != 0f) activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE else activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                        activitySingleShopPageBinding.fortwo.text = resources.getString(R.string.amount_symbol) + " " + nearByArrayListBean.shopForTwo + " for two"
                    }
                    if (nearByArrayListBean.shopPreparationTime != null) {
                        activitySingleShopPageBinding.deliveryTime.text = nearByArrayListBean.shopPreparationTime.toString() + " mins"
                    }
                    if (nearByArrayListBean.shopDistance != null && nearByArrayListBean.shopDistance != "") {
                        activitySingleShopPageBinding.distance.text = nearByArrayListBean.shopDistance + ""
                    }
                    // Timing rows start hidden. They are shown below only when both open and close
                    // times are non-empty, or when a status message replaces them.
                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.GONE
                    activitySingleShopPageBinding.serviceTiming.visibility = View.GONE
                    if (nearByArrayListBean.shopExclusive != null) {
                        if (nearByArrayListBean.shopExclusive == 1) activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE else activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    } else activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                    if (nearByArrayListBean.shop_open_time != null && nearByArrayListBean.shop_open_time != "" && nearByArrayListBean.shop_close_time != null && nearByArrayListBean.shop_close_time != "") {
                        activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                        activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.shop_open_time + " - " + nearByArrayListBean.shop_close_time
                    }
                    // availableStatus and shopStatus keep their previous values (initially 0) when
                    // the response omits them.
                    if (nearByArrayListBean.available_status != null) {
                        availableStatus = nearByArrayListBean.available_status
                    }
                    // The closed message (shopStatus 0) and the availability message (shopStatus
                    // 1) are written after the open–close timing, so they overwrite that text. Red
                    // marks unavailability. The primary colour is used when the shop is available
                    // but still sends a message.
                    if (nearByArrayListBean.shopStatus != null) {
                        shopStatus = nearByArrayListBean.shopStatus
                        if (nearByArrayListBean.shopStatus == 0) {
                            if (nearByArrayListBean.shopMessage != null && nearByArrayListBean.shopMessage != "") {
                                activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.shopMessage
                                activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                            }
                        } else if (nearByArrayListBean.shopStatus == 1) {
                            if (nearByArrayListBean.available_status != 1) {
                                if (nearByArrayListBean.available_message != null && nearByArrayListBean.available_message != "") {
                                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                    activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.available_message
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            } else {
                                if (nearByArrayListBean.available_message != null && nearByArrayListBean.available_message != "") {
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.openingHrs.visibility = View.GONE
                                    activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.text = nearByArrayListBean.available_message
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                            }
                        }
                    }
                }
            } else {
                // With no shop data, the main, menu, product and details areas are hidden and only
                // the red "not available" message and toast remain.
                activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.browseMenu.visibility = View.GONE
                activitySingleShopPageBinding.productsLayout.visibility = View.GONE
                activitySingleShopPageBinding.servicesDetails.visibility = View.GONE
                activitySingleShopPageBinding.serviceTimeLayout.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                activitySingleShopPageBinding.serviceTiming.text = "Shop Details not available"
                activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                showCustomToast(Toast(this), "Shop Details not available", this)
            }
        })
    }
}
