/*
 * Holds a tracked location's id, name, address, mobile number and coordinates, all nullable with
 * null defaults, marked for Moshi's generated adapter and Serializable for serialized transfer.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackLocation(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "mobile_number")
    var mobile_number: String? = null,
    @Json(name = "latitude")
    var latitude: Float? = null,
    @Json(name = "longitude")
    var longitude: Float? = null
) : Serializable
