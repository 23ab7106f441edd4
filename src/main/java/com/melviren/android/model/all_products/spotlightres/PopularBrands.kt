/*
 * Holds one shop entry from a JSON response, with nested Area and City objects and a list of
 * Coupon objects. Every property is a nullable var that defaults to null, so a key missing from
 * the JSON leaves that property null instead of failing the parse. Serializable lets instances go
 * through Java serialization, which also requires Area, City and Coupon to be serializable.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PopularBrands(
    @Json(name = "shop_id")
    var shopId: Int? = null,
    @Json(name = "shop_name")
    var shopName: String? = null,
    @Json(name = "shop_image")
    var shopImage: String? = null,

    @Json(name = "shop_address")
    var shopAddress: String? = null,

    @Json(name = "shop_description")
    var shopDescription: String? = null,

    @Json(name = "shop_exclusive")
    var shopExclusive: Int? = null,

    @Json(name = "shop_brand")
    var shopBrand: Int? = null,

    @Json(name = "shop_license")
    var shopLicense: Long? = null,

    @Json(name = "shop_for_two")
    var shopForTwo: Float? = null,

    @Json(name = "shop_preparation_time")
    var shopPreparationTime: Int? = null,

    @Json(name = "shop_rating")
    var shopRating: Double? = null,

    @Json(name = "shop_location")
    var shopLocation: String? = null,

    @Json(name = "shop_distance")
    var shopDistance: String? = null,

    @Json(name = "area")
    var area: Area? = null,

    @Json(name = "city")
    var city: City? = null,

    @Json(name = "shop_message")
    var shopMessage: String? = null,

    @Json(name = "shop_combo")
    var shopCombo: Int? = null,

    @Json(name = "shop_recommended")
    var shopRecommended: Int? = null,

    @Json(name = "shop_status")
    var shopStatus: Int? = null,

    @Json(name = "available_message")
    var available_message: String? = null,

    @Json(name = "available_status")
    var available_status: Int? = null,

    @Json(name = "is_veg")
    var is_veg: Int? = null,

    @Json(name = "shop_coupon")
    var shopCoupon: List<Coupon>? = null
):Serializable
