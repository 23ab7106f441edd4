/*
 * Holds one area record (id, controller name and phone number, area name, control radius), each
 * nullable and null when missing, mapped to snake_case JSON keys and Java-serializable.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Area(
        @Json(name = "area_id")
        var area_id: Int? = null,
        @Json(name = "area_controller_name")
        var area_controller_name: String? = null,
        @Json(name = "area_controller_phone_number")
        var area_controller_phone_number: String? = null,
        @Json(name = "area_name")
        var area_name: String? = null,
        @Json(name = "area_control_radius")
        var area_control_radius: Int? = null
) : Serializable
