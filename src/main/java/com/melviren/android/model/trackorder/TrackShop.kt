/*
 * Holds a shop's id, name, preparation time, description, address and coordinates. Every property
 * is nullable and defaults to null, so missing JSON keys leave nulls, and Serializable lets
 * instances be passed whole.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackShop(
        @field:Json(name = "shop_address_id") var shop_address_id: Int? = null,
        @field:Json(name = "shop_name") var shop_name: String? = null,
        @field:Json(name = "preparation_time") var preparation_time: Int? = null,
        @field:Json(name = "shop_description") var shop_description: String? = null,
        @field:Json(name = "shop_address") var shop_address: String? = null,
        @field:Json(name = "latitude") var latitude: Float? = null,
        @field:Json(name = "longitude") var longitude:Float? = null
):Serializable
