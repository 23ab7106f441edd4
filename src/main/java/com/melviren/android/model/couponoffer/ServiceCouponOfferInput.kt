/*
 * Carries latitude, longitude, shop id, user id and coupon code, which Moshi maps to snake_case
 * keys; every property is nullable, defaults to null and can be reassigned after construction.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ServiceCouponOfferInput(
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "shop_id")
    var shopId: Int? = null,
    @Json(name = "user_id")
    var userId: Int? = null,
    @Json(name = "coupon_code")
    var couponCode: String? = null
):Serializable
