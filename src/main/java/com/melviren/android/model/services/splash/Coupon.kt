/*
 * Holds one coupon's data as read from JSON, with each property bound to a snake_case key through
 * @Json and filled by the generated CouponJsonAdapter. Every property is nullable with a null
 * default, so a key missing from the JSON just leaves its property null.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Coupon(
    //Offers
    @Json(name = "coupon_id")
    var offerId: Int? = null,

    @Json(name = "coupon_code")
    var offerCoupon: String? = null,

    @Json(name = "coupon_image")
    var coupon_image: String? = null,

    @Json(name = "terms")
    var terms: String? = null,

    @Json(name = "offer_coupon_description")
    var offerCouponDescription: String? = null,

    @Json(name = "percentage")
    var offerPercentage: Int? = null,

    @Json(name = "delivery_charge")
    var delivery_charge: Int? = null,

    @Json(name = "minimum_ordering_amount")
    var minimumOrderingAmount: Float? = null,

    @Json(name = "maximum_discount_amount")
    var maximumDiscountAmount : Float? = null,

    @Json(name = "flat_amount")
    var flatAmount :Float? = null,

    @Json(name = "for_shop")
    var forShop: Int? = null
) : Serializable
