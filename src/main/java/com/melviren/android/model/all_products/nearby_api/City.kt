/*
 * Holds one city record parsed from JSON, with nullable mutable id, name, status and float
 * coordinates that default to null. The class is Serializable and has a Moshi-generated adapter.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class City(

    @Json(name = "city_id")
    var cityId: Int? = null,

    @Json(name = "city_name")
    var cityName: String? = null,

    @Json(name = "city_status")
    var cityStatus: Int? = null,

    @Json(name = "city_latitude")
    var cityLatitude: Float? = null,

    @Json(name = "city_longitude")
    var cityLongitude: Float? = null

) : Serializable
