/*
 * Holds a nullable status flag, message and coupon list (read from the "GTS" key), each null by
 * default, with Moshi generating its JSON adapter.
 */
package com.melviren.android.model.services

import com.melviren.android.model.all_products.nearby_api.Coupon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetSingleShopCouponsList(
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "message")
    var message: String? = null,

@Json(name = "GTS")
var shopCoupon: List<Coupon>? = null
) : Serializable
