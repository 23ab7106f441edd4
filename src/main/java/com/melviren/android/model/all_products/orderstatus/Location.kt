/*
 * Holds an optional latitude and longitude as Float values, mapped to JSON keys of the same names.
 */
package com.melviren.android.model.all_products.orderstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Location(

	@Json(name = "latitude")
	var latitude: Float? = null,

	@Json(name = "longitude")
	var longitude: Float? = null

) : Serializable
