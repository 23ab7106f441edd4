package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A pickup or drop point of a pickup-and-drop order as it is sent: the saved address id, a name,
 * the address text, the contact number and the coordinates as strings.
 */
@JsonClass(generateAdapter = true)
data class Location(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "mobile_number")
    var mobileNumber: String? = null,
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null
) : Serializable
