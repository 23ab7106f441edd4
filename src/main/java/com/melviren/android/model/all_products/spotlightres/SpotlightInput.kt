/*
 * Carries the spotlight request location and count as nullable strings under the JSON keys
 * latitude, longitude and count.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SpotlightInput(
    @Json(name ="latitude")
    var latitude: String? = null,
    @Json(name ="longitude")
    var longitude: String? = null,
    @Json(name ="count")
    var count: String? = null
) : Serializable
