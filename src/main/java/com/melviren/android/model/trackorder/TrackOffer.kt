/*
 * Holds an offer's id, coupon code and amount, each nullable with a null default, marked for
 * Moshi's generated adapter and Serializable.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackOffer(
    @Json(name = "offer_id")
    var offer_id: Int? = null,
    @Json(name = "offer_coupon_code")
    var offer_coupon_code: String? = null,
    @Json(name = "offer_amount")
    var offer_amount: Float? = null
) : Serializable
