/*
 * Holds a delivery partner's details and map position from an order-tracking response, mapped from
 * JSON by Moshi.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The JSON key delivery_partner_image fills image, rating and review_count arrive as strings, and
 * absent keys leave properties null.
 */
@JsonClass(generateAdapter = true)
data class TrackDeliveryPartner(
    @Json(name = "delivery_partner_id")
    var delivery_partner_id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "phone")
    var phone: String? = null,
    @Json(name = "rating")
    var rating: String? = null,
    @Json(name = "review_count")
    var review_count: String? = null,
    @Json(name = "delivery_partner_image")
    var image: String? = null,
    @Json(name = "latitude")
    var latitude: Float? = null,
    @Json(name = "longitude")
    var longitude: Float? = null
): Serializable
