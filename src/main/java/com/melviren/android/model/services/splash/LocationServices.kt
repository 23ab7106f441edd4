/*
 * Holds one location service entry whose four properties map to snake_case JSON keys; every
 * property is nullable, mutable and defaults to null, and the class is Serializable.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LocationServices(
    @field:Json(name = "service_id") var serviceId : Int?= null,
    @field:Json(name = "service_name") var serviceName : String?= null,
    @field:Json(name = "service_image") var serviceImage : String?= null,
    @field:Json(name = "service_status") var serviceStatus : Int?= null
):Serializable
