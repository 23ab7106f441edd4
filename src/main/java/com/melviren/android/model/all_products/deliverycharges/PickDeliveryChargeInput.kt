/*
 * A Serializable Moshi model of two coordinate pairs kept as strings, latitude/longitude and
 * pickup_latitude/pickup_longitude, each nullable and null by default, with @Json giving each wire
 * key.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PickDeliveryChargeInput(
    @Json(name = "latitude")
    var userLatitude: String? = null,

    @Json(name = "longitude")
    var userLongitude: String? = null,

    @Json(name = "pickup_latitude")
    var restaurantLatitude: String? = null,

    @Json(name = "pickup_longitude")
    var restaurantLongitude: String? = null
) : Serializable
