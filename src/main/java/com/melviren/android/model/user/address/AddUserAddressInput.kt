/*
 * Carries a user address as a JSON-mapped data class. Every property is nullable with a null
 * default, so an instance can be built with any subset of fields, and keys missing from JSON stay
 * null.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddUserAddressInput(
        @Json(name="user_id")           var userId: Int? = null,
        @Json(name="address_name")      var addressName: String? = null,
        @Json(name="address_id")           var address_id: Int? = null,
        @Json(name="address")           var address: String? = null,
        @Json(name="city")              var city: String? = null,
        @Json(name="state")             var state: String? = null,
        @Json(name="country")           var country: String? = null,
        @Json(name="landmark")          var landmark: String? = null,
        @Json(name="user_alternate_number")      var user_alternate_number: String? = null,
        @Json(name="pincode")           var pincode: String? = null,
        @Json(name="latitude")          var latitude: String? = null,
        @Json(name="longitude")         var longitude: String? = null,
        @Json(name="user_street_number") var user_street_number: String? = null,
        @Json(name="user_street_name")  var user_street_name: String? = null,
        @Json(name="user_area_name")    var user_area_name: String? = null
) : Serializable
