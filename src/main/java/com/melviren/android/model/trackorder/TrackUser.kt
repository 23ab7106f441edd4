/*
 * Holds one user's address, name, phone and coordinates as read from JSON; every property is
 * nullable and defaults to null, so any absent key leaves null.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set, Moshi uses TrackUserJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class TrackUser(
        @Json(name = "user_address_id")
        var user_address_id: Int? = null,
        @Json(name = "user_address_details")
        var user_address_details: String? = null,
        @Json(name = "user_name")
        var user_name: String? = null,
        @Json(name = "user_phone_number")
        var user_phone_number: String? = null,
        @Json(name = "user_latitude")
        var user_latitude: Float? = null,
        @Json(name = "user_longitude")
        var user_longitude: Float? = null
) : Serializable
