/*
 * Holds one service entry parsed from JSON by a Moshi-generated adapter, mapping four snake_case
 * keys to nullable properties that stay null when their key is absent.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeServices(
    @Json(name = "service_id")
    var serviceId: Int? = null,

    @Json(name = "service_name")
    var serviceName: String? = null,

    @Json(name = "service_image")
    var serviceImage: String? = null,

    @Json(name = "service_status")
    var serviceStatus: Int? = null
) : Serializable
