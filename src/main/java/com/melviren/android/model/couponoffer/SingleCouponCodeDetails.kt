package com.melviren.android.model.couponoffer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * SingleCouponCodeDetails: This class contain single coupon details key and its value
 */
@JsonClass(generateAdapter = true)
data class SingleCouponCodeDetails (
        @Json(name = "status")
        var status: Boolean? = null,
        @Json(name = "message")
        var message: String? = null,
        @Json(name = "GTS")
        var couponOfferArrayList: CouponCode? = null
): Serializable
