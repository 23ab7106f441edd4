/*
 * Holds one delivery order entry as eight nullable strings, each mapped to a snake_case JSON key
 * for Moshi; the class is also Java Serializable.
 */
package com.melviren.android.model.all_products.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON leaves that field null.
 * generateAdapter = true pairs the class with OrdersJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class Orders(
    @Json(name = "item")
var item: String? = null,
@Json(name = "delivery_location_id")
var deliveryLocationId: String? = null,
@Json(name = "delivery_location_name")
var deliveryLocationName: String? = null,
@Json(name = "delivery_location_address")
var deliveryLocationAddress: String? = null,
@Json(name = "delivery_location_mobile_number")
var deliveryLocationMobileNumber: String? = null,
@Json(name = "delivery_location_latitude")
var deliveryLocationLatitude: String? = null,
@Json(name = "delivery_location_longitude")
var deliveryLocationLongitude: String? = null,
@Json(name = "status")
var status: String? = null
):Serializable
