/*
 * Holds coordinates, a count, and service, shop, user and device identifiers, all nullable and
 * defaulting to null. It supports both Moshi JSON and Java serialization.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Latitude, longitude and count are strings in JSON; only shop_id is a number.
 */
@JsonClass(generateAdapter = true)
data class GetServicesInput(
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "count")
    var count: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "service_id")
    var serviceId: String? = null,
    @Json(name = "shop_id")
    var shopId: Int? = null,
    @Json(name = "user_id")
    var userId: String? = null,
    @Json(name = "device")
    var device: String? = null
) : Serializable
