/*
 * Holds one scratch card record whose JSON keys map one to one onto nullable properties that
 * default to null, so an absent key stays null. The amounts are Float while percentage is kept as
 * a String.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetStratchCard(
    @Json(name = "scratch_cards_id") var scratch_cards_id: Int? = null,
    @Json(name = "code") var code: String? = null,
    @Json(name = "img") var img: String? = null,
    @Json(name = "exp_date") var exp_date: String? = null,
    @Json(name = "offer_coupon_description") var offerCouponDescription: String? = null,
    @Json(name = "percentage") var percentage: String? = null,
    @Json(name = "min_amount") var min_amount: Float? = null,
    @Json(name = "max_amount") var max_amount: Float? = null,
    @Json(name = "available_status") var available_status: Int? = null,
    @Json(name = "status") var status: Int? = null
): Serializable
