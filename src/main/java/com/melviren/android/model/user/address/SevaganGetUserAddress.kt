/*
 * Holds one user address as it is read from or written to JSON, with each snake_case key mapped
 * onto a property. Every property is nullable and defaults to null, so any key may be missing from
 * the input. Serializable lets instances be written with Java serialization.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi use the generated SevaganGetUserAddressJsonAdapter instead of
 * reflection. The parameter order here must match that adapter's positional constructor calls.
 */
@JsonClass(generateAdapter = true)
data class SevaganGetUserAddress(
    @Json(name = "user_address_id")
    var addressId: Int? = null,
    @Json(name = "user_address_name")
    var addressName: String? = null,
    @Json(name = "user_address_details")
    var address: String? = null,
    @Json(name = "city")
    var city: String? = null,
    @Json(name = "state")
    var state: String? = null,
    @Json(name = "country")
    var country: String? = null,
    @Json(name = "user_address_landmark")
    var landmark: String? = null,

    @Json(name = "user_alternate_number")
    var user_alternate_number: String? = null,
    @Json(name = "pincode")
    var pincode: String? = null,
    @Json(name = "user_address_latitude")
    var latitude: String? = null,
    @Json(name = "user_address_longitude")
    var longitude: String? = null,
    @Json(name = "user_street_number")
    var user_street_number: String? = null,

    @Json(name = "user_street_name")
    var user_street_name: String? = null,
    @Json(name = "user_area_name")
    var user_area_name: String? = null
) : Serializable
