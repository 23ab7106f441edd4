/*
 * Holds latitude, longitude, coupon id, count and user id, which Moshi maps to snake_case JSON
 * keys; every property is nullable and defaults to null, so any subset can be sent or parsed.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CouponOfferInput(
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "coupon_id")
    var couponId: Int? = null,
    @Json(name = "count")
    var count: String? = null,
    @Json(name = "user_id")
    var userId: Int? = null
):Serializable
