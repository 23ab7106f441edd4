/*
 * Holds one city record from JSON with id, name, status and coordinates, all nullable and
 * defaulting to null.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Latitude and longitude are Float, holding single precision.
 */
@JsonClass(generateAdapter = true)
data class City(
        @Json(name = "city_id")
        var city_id: Int? = null,
        @Json(name = "city_name")
        var city_name: String? = null,
        @Json(name = "city_status")
        var city_status: Int? = null,
        @Json(name = "city_latitude")
        var city_latitude: Float? = null,
        @Json(name = "city_longitude")
        var city_longitude: Float? = null
):Serializable
