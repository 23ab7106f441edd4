/*
 * Holds one area's id, name, controller contact details and control radius as read from JSON.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key leaves it null. Because of
 * these defaults, AreaJsonAdapter switches to the defaults constructor whenever any key is absent.
 */
@JsonClass(generateAdapter = true)
data class Area(
        @field:Json(name = "area_id")
        var areaId: Int? = null,

        @field:Json(name = "area_controller_name")
        var areaControllerName: String? = null,

        @field:Json(name = "area_controller_phone_number")
        var areaControllerPhoneNumber: String? = null,

        @field:Json(name = "area_name")
        var areaName: String? = null,

        @field:Json(name = "area_control_radius")
        var areaControlRadius: Int? = null
) : Serializable
