/*
 * Wraps a coupon response: a status flag, a message and the coupon list read from the "GTS" key,
 * all nullable and defaulting to null.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CouponCodeDetails(
        @Json(name = "status")
        var status: Boolean? = null,
        @Json(name = "message")
        var message: String? = null,
        @Json(name = "GTS")
        var couponOfferArrayList: List<CouponCode>? = null
) : Serializable
