/*
 * Carries a city's id, name, status code and Float coordinates.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class City(
        @field:Json(name = "city_id")
        var cityId: Int? = null,

        @field:Json(name = "city_name")
        var cityName: String? = null,

        @field:Json(name = "city_status")
        var cityStatus: Int? = null,

        @field:Json(name = "city_latitude")
        var cityLatitude: Float? = null,

        @field:Json(name = "city_longitude")
        var cityLongitude: Float? = null
) : Serializable
