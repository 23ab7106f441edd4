/*
 * Holds one area record parsed from JSON. Each snake_case key maps to a nullable mutable property
 * that defaults to null, and the class is Serializable with a Moshi-generated adapter.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Area(

    @Json(name = "area_id")
    var areaId: Int? = null,

    @Json(name = "area_controller_name")
    var areaControllerName: String? = null,

    @Json(name = "area_controller_phone_number")
    var areaControllerPhoneNumber: String? = null,

    @Json(name = "area_name")
    var areaName: String? = null,

    @Json(name = "area_control_radius")
    var areaControlRadius: Int? = null

) : Serializable
