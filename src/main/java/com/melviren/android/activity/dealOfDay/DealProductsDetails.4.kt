package com.melviren.android.activity.dealOfDay

import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.databinding.ActivitySingleShopCustomizedProductBinding
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.singleshop.GetSingleShopCouponsDetailsViewModel
import com.melviren.android.viewmodel.singleshop.GetSingleShopDetailsViewModel
import java.io.IOException

class DealProductsDetails : AppCompatActivity() {

    private lateinit var activitySingleShopPageBinding: ActivitySingleShopCustomizedProductBinding
    private var appPreferences: AppPreferences? = null

    private var shopStatus: Int? = 0

    /**
     * Fills the single-shop screen for hotel_id: shows the coupon strip and a shimmer, then asks
     * two view models for coupons and shop details and binds each reply to views when its LiveData
     * fires. Every appPreferences!! and getStr(...)!! throws if preferences were not set up or a
     * key is missing, so this must run after appPreferences is assigned.
     */
    private fun loadServices(hotel_id: Int) {

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val brand = Build.BRAND
        val version = Build.VERSION.RELEASE
        var deviceName: String
        // Builds a label such as "Pixel 7 google (13)" that is sent with both requests as the
        // device description, with " (version - 1.1.1)" appended.
        deviceName = model + " " + brand + " (" + version + ")"
        // If the model string already begins with the manufacturer, it is only capitalized;
        // otherwise the capitalized manufacturer is put in front, giving e.g. "Samsung SM-G991B
        // samsung (13)". startsWith is case-sensitive, so a lower-case manufacturer against a
        // mixed-case model takes the prefix branch.
        if (deviceName.startsWith(manufacturer)) {
            deviceName = capitalize(deviceName)
        } else {
            deviceName = capitalize(manufacturer) + " " + deviceName
        }
        // Made visible up front so the coupon strip has room while loading; every path that finds
        // no coupons hides it again.
        activitySingleShopPageBinding.couponLayout.visibility = View.VISIBLE

        showShimmer()

        // toString() turns a null token into the text "null", so this value is never null when it
        // is passed on as the offer code.
        val Offer_Code = appPreferences!!.getStr("USERTOKEN").toString()
        // Coupons are only requested when the New_AppLogin flag is set; without it the coupon
        // strip is hidden and only shop details load.
        if (appPreferences!!.getBool("New_AppLogin")) {
            val getSingleShopCouponDetailsModel = ViewModelProviders.of(this)[GetSingleShopCouponsDetailsViewModel::class.java]
            getSingleShopCouponDetailsModel.init()
            // The coupon request uses the shop id saved under STORE_ID, not hotel_id. The details
            // reply below overwrites STORE_ID, so a later call may send a different id than this
            // one.
            getSingleShopCouponDetailsModel.getSingleShopCouponsDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, appPreferences!!.getInt("STORE_ID")!!, "$deviceName (version - 1.1.1)", Offer_Code, appPreferences!!)
            // Both a null reply and a reply with an empty or null coupon list hide the coupon
            // strip; only a non-empty list is handed to getCouponList.
            getSingleShopCouponDetailsModel.singleShopCouponsDetailsLiveData!!.observe(
                this,
                Observer { getSingleShopCouponDetails: GetSingleShopCouponsList? ->
                    if (getSingleShopCouponDetails != null) {
                        val shopCoupon = getSingleShopCouponDetails.shopCoupon
                        if (shopCoupon != null && shopCoupon.isNotEmpty()) {
                            getCouponList(shopCoupon)
                        } else {
                            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                        }
                    } else {
                        activitySingleShopPageBinding.couponLayout.visibility = View.GONE
                    }
                })
        } else {
            activitySingleShopPageBinding.couponLayout.visibility = View.GONE
        }

        val getSingleShopDetailsViewModel = ViewModelProviders.of(this)[GetSingleShopDetailsViewModel::class.java]
        getSingleShopDetailsViewModel.init()
        // This request runs whether or not coupons were requested, and its reply arrives
        // independently of the coupon reply, so neither handler may assume the other has run.
        getSingleShopDetailsViewModel.getSingleShopDetails(this, appPreferences!!.getStr("HOME_USER_LAT")!!, appPreferences!!.getStr("HOME_USER_LONG")!!, hotel_id, "$deviceName (version - 1.1.1)", Offer_Code, appPreferences!!)
        getSingleShopDetailsViewModel.singleShopDetailsLiveData!!.observe(
            this,
            Observer { shopdeviceresponse: GetNearByDetails? ->
                if (shopdeviceresponse != null) {
                    /*If data found*/
                    val getNearBy = shopdeviceresponse.getNearByArrayList
                    // A non-null reply whose getNearByArrayList is null leaves the screen
                    // unchanged: the no-data layout below is shown only when the whole reply is
                    // null.
                    if (getNearBy != null) {
                        activitySingleShopPageBinding.servicesDetails.visibility = View.VISIBLE
                        // shopId!! throws here before the null check on the next line is reached,
                        // so a reply without a shop id crashes rather than skipping the STORE_ID
                        // update.
                        loadCombo(getNearBy.shopId!!)
                        if (getNearBy.shopId != null) {
                            appPreferences!!.setInt("STORE_ID", (getNearBy.shopId)!!)
                        }
                        if (getNearBy.shopLicense != null) {
                            activitySingleShopPageBinding.licenceLayout.visibility = View.VISIBLE
                            activitySingleShopPageBinding.licenceNumber.setText("Licence No " + getNearBy.shopLicense)
                        } else {
                            activitySingleShopPageBinding.licenceLayout.visibility = View.GONE
                        }
                        if (getNearBy.shopName != null && getNearBy.shopName != "") {
                            activitySingleShopPageBinding.shopName.setText(getNearBy.shopName)
                        } else {
                            activitySingleShopPageBinding.shopName.visibility = View.GONE
                        }
                        if (getNearBy.shopDescription != null && getNearBy.shopDescription != "") {
                            activitySingleShopPageBinding.shopDescription.text = getNearBy.shopDescription
                        } else {
                            activitySingleShopPageBinding.shopDescription.visibility = View.GONE
                        }
                        if (getNearBy.shopAddress != null && getNearBy.shopAddress != "") {
                            activitySingleShopPageBinding.shopAddress.text = getNearBy.shopAddress
                        } else {
                            activitySingleShopPageBinding.shopAddress.visibility = View.GONE
                            activitySingleShopPageBinding.addressIcon2.visibility = View.GONE
                        }
                        // Image load errors are logged and swallowed so a bad URL never stops the
                        // rest of the fields from binding; Glide also shows banner_loading while
                        // loading and on failure.
                        if (getNearBy.shopImage != null && getNearBy.shopImage != "") {
                            activitySingleShopPageBinding.shopImage.visibility = View.VISIBLE
                            try {
                                Glide.with(this@DealProductsDetails).load(getNearBy.shopImage)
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
                        } else {
                            activitySingleShopPageBinding.shopImage.visibility = View.GONE
                        }
                        if (getNearBy.shopCoupon != null && getNearBy.shopCoupon!!.isNotEmpty()) {
                            activitySingleShopPageBinding.offer.visibility = View.VISIBLE
                            // Only the first coupon is advertised in the offer badge.
                            val couponArrayList = getNearBy.shopCoupon!![0]
                            if (couponArrayList.delivery_charge != null) {
                                if (couponArrayList.delivery_charge == 0) {
                                    // In every delivery_charge branch the rule is the same: a
                                    // percentage is shown unless offerPercentage is exactly 0, in
                                    // which case the flat amount is shown. A null percentage takes
                                    // the first branch and prints "null% OFF". For example,
                                    // offerPercentage 20 gives "20% OFF", and 0 with flatAmount 50
                                    // gives the currency symbol followed by " 50 OFF".
                                    if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                        activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                    } else {
                                        activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                    }
                                } else if (couponArrayList.delivery_charge == 1) {
                                    if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                        activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                    } else {
                                        activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                    }
                                } else {
                                    if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                        activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                    } else {
                                        activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                    }
                                }
                            } else {
                                if (couponArrayList.offerPercentage == null || couponArrayList.offerPercentage != 0) {
                                    activitySingleShopPageBinding.offer.text = couponArrayList.offerPercentage.toString() + "% OFF"
                                } else {
                                    activitySingleShopPageBinding.offer.text = resources.getString(R.string.amount_symbol) + " " + couponArrayList.flatAmount + " OFF"
                                }
                            }
                        } else {
                            activitySingleShopPageBinding.offer.visibility = View.GONE
                        }
                        if (getNearBy.shopBrand != null) {
                            // Any brand value other than 1 uses INVISIBLE, which keeps the
                            // layout's space; a null brand leaves the visibility as set in the
                            // layout.
                            if (getNearBy.shopBrand == 1) {
                                activitySingleShopPageBinding.brandLayout.visibility = View.VISIBLE
                            } else {
                                activitySingleShopPageBinding.brandLayout.visibility = View.INVISIBLE
                            }
                        }
                        if (getNearBy.shopName != null && getNearBy.shopName != "") {
                            activitySingleShopPageBinding.serviceName.text = "" + getNearBy.shopName
                            activitySingleShopPageBinding.searchTitle.text = getNearBy.shopName
                        }
                        if (getNearBy.shopDescription != null && getNearBy.shopDescription != "") {
                            activitySingleShopPageBinding.serviceSpecial.visibility = View.VISIBLE
                            activitySingleShopPageBinding.serviceSpecial.text = "" + getNearBy.shopDescription
                        } else {
                            activitySingleShopPageBinding.serviceSpecial.visibility = View.GONE
                        }
                        if (getNearBy.shopLocation != null && getNearBy.shopLocation != "") {
                            activitySingleShopPageBinding.cityName.text = "" + getNearBy.shopLocation
                        }
                        activitySingleShopPageBinding.serviceSpecial1.visibility = View.GONE

                        if (getNearBy.shopRating != null) {
                            activitySingleShopPageBinding.hotelRating.text = "" + getNearBy.shopRating
                        }
                        if (getNearBy.shopForTwo != null) {
                            // A price for two of exactly 0.0 hides the minimum-order row, but the
                            // text is still filled in, e.g. " 0.0 for two" after the symbol.
                            if (getNearBy.shopForTwo == 0.0f) {
                                activitySingleShopPageBinding.minOrderLayout.visibility = View.GONE
                            } else {
                                activitySingleShopPageBinding.minOrderLayout.visibility = View.VISIBLE
                            }
                            activitySingleShopPageBinding.fortwo.text = resources.getString(R.string.amount_symbol) + " " + getNearBy.shopForTwo + " for two"
                        }
                        if (getNearBy.shopPreparationTime != null) {
                            activitySingleShopPageBinding.deliveryTime.text = getNearBy.shopPreparationTime.toString() + " mins"
                        }
                        if (getNearBy.shopDistance != null && getNearBy.shopDistance != "") {
                            activitySingleShopPageBinding.distance.text = "" + getNearBy.shopDistance
                        }
                        // Hidden by default; it is shown again only when a status of 0 or 1 comes
                        // with a non-empty message.
                        activitySingleShopPageBinding.serviceTiming.visibility = View.GONE


                        if (getNearBy.shopExclusive != null) {
                            if (getNearBy.shopExclusive == 1) {
                                activitySingleShopPageBinding.exclusiveLayout.visibility = View.VISIBLE
                            } else {
                                activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                            }
                        } else {
                            activitySingleShopPageBinding.exclusiveLayout.visibility = View.GONE
                        }
                        if (getNearBy.shopStatus != null) {
                            // The status is kept on the activity so other code can check it after
                            // this callback. When the reply has no status, the previous value
                            // stays, starting from 0.
                            shopStatus = getNearBy.shopStatus
                            // Status 0 shows the shop message in red and status 1 in the primary
                            // color; any other status leaves the timing text hidden.
                            if (getNearBy.shopStatus == 0) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                                }
                            } else if (getNearBy.shopStatus == 1) {
                                if (getNearBy.shopMessage != null && getNearBy.shopMessage != "") {
                                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                                    activitySingleShopPageBinding.serviceTiming.text = getNearBy.shopMessage
                                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                            }
                        }
                    }
                } else {
                    /*If data not found*/
                    activitySingleShopPageBinding.mainLayout.visibility = View.GONE
                    // A null reply swaps the main content for the no-data layout and reuses
                    // serviceTiming to show a fixed red message.
                    activitySingleShopPageBinding.noTabLayout.visibility = View.VISIBLE
                    activitySingleShopPageBinding.servicesDetails.visibility = View.GONE
                    activitySingleShopPageBinding.serviceTiming.visibility = View.VISIBLE
                    activitySingleShopPageBinding.serviceTiming.text = "Shop Details not available"
                    activitySingleShopPageBinding.serviceTiming.setTextColor(resources.getColor(R.color.red))
                }
            })
    }

}
