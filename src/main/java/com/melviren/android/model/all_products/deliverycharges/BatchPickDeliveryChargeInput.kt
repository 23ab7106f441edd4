/*
 * Carries a batch delivery-charge request: pickup coordinates and trip type as strings plus a list
 * of Delivery entries, all null by default, with restaurantLatitude and restaurantLongitude mapped
 * to the pickup_ keys.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BatchPickDeliveryChargeInput(
    @Json(name = "pickup_latitude")
    var restaurantLatitude: String? = null,
    @Json(name = "pickup_longitude")
    var restaurantLongitude: String? = null,
    @Json(name = "trip_type")
    var tripType: String? = null,
    @Json(name = "delivery_location")
    var deliveryLocation: List<Delivery>? = null
): Serializable
