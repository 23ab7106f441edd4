/*
 * Holds a rating's order, user, comment, rating value and delivery partner as nullable fields that
 * default to null, mapped to snake_case JSON keys.
 */
package com.melviren.android.model.appratingdetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RatingInput(
    @Json(name = "order_id")
    var orderId: Int? = null,
    @Json(name = "user_id")
    var userId: Int? = null,
    @Json(name = "comment")
    var comment: String? = null,
    @Json(name = "rating_value")
    var ratingValue: String? = null,
    @Json(name = "delivery_partner_id")
    var deliveryPartnerId: Int? = null
) : Serializable
