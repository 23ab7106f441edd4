/*
 * Holds one shop entry from a JSON response, decoded by Moshi into a single flat data class with
 * nested SEO, Area, City and a Coupon list. Every property is nullable and defaults to null, so a
 * key missing from the payload simply leaves its field null instead of failing the parse. Because
 * the class implements java.io.Serializable, it can be written with Java serialization only if the
 * nested objects it holds are serializable too.
 */
package com.melviren.android.model.services.splash

import com.melviren.android.model.SEO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TopPicks(

        @Json(name = "shop_id")
        var shop_id: Int? = null,

        @Json(name = "shop_name")
        var shop_name: String? = null,

        @Json(name = "mobile_number")
        var mobile_number: String? = null,

        @Json(name = "shop_image")
        var shop_image: String? = null,

        @Json(name = "shop_location")
        var shop_location: String? = null,

        @Json(name = "shop_banner")
        var shop_banner: String? = null,

        @Json(name = "shop_address")
        var shop_address: String? = null,

        @Json(name = "shop_description")
        var shop_description: String? = null,

        @Json(name = "shop_brand")
        var shop_brand: Int? = null,

        @Json(name = "shop_license")
        var shop_license: Long? = null,

        @Json(name = "shop_for_two")
        var shop_for_two: Float? = null,

        @Json(name = "shop_preparation_time")
        var shop_preparation_time: Int? = null,

        @Json(name = "self_pickup_status")
        var self_pickup_status: Int? = null,

        @Json(name = "shop_distance")
        var shop_distance: String? = null,

        @Json(name = "shop_tax")
        var shop_tax: Float? = null,

        @Json(name = "shop_exclusive")
        var shop_exclusive: Int? = null,

        @Json(name = "shop_minimum_order")
        var shop_minimum_order: Float? = null,

        @Json(name = "shop_packing_charge")
        var shop_packing_charge: Float? = null,

        @Json(name = "maximum_preparation")
        var maximum_preparation: String? = null,

        @Json(name = "shop_rating")
        var shop_rating: Double? = null,

        @Json(name = "seo")
        var seo: SEO? = null,

        @Json(name = "area")
        var area: Area? = null,

        @Json(name = "city")
        var city: City? = null,

        @Json(name = "shop_message")
        var shopMessage: String? = null,

        @Json(name = "shop_combo")
        var shop_combo: Int? = null,

        @Json(name = "shop_recommended")
        var shop_recommended: Int? = null,

        @Json(name = "shop_status")
        var shopStatus: Int? = null,

        @Json(name = "is_veg")
        var is_veg: Int? = null,

        @Json(name = "available_message ")
        var available_message: String? = null,

        @Json(name = "available_status ")
        var available_status: Int? = null,

        @Json(name = "shop_coupon")
        var shopCoupon: List<Coupon>? = null
) : Serializable
