/*
 * Holds one service record mapped to snake_case JSON keys; all four fields are nullable and
 * default to null, so any subset may be supplied.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Service(
    @Json(name = "service_id")
    var serviceId: Int? = null,
    @Json(name = "service_name")
    var serviceName: String? = null,
    @Json(name = "service_image")
    var serviceImage: String? = null,
    @Json(name = "service_status")
    var serviceStatus: Int? = null
) : Serializable
