/*
 * Holds one city record read from JSON: a numeric id and status, a name, and latitude and
 * longitude. Every field is nullable and defaults to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SingleGetOrder(

    @Json(name="city_id")
    var city_id : Int? = null,

    @Json(name="city_name")
    var city_name : String? = null,

    @Json(name="city_status")
    var city_status : Int? = null,

    @Json(name="city_latitude")
    var city_latitude : Float? = null,

    @Json(name="city_longitude")
    var city_longitude : Float? = null

) : Serializable
