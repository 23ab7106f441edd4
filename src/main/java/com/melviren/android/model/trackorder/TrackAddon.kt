/*
 * Holds an add-on's id, name and price as read from JSON; each is nullable and defaults to null
 * when its key is missing.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackAddon(

        @Json(name = "addon_id")
        var addon_id: Int? = null,

        @Json(name = "addon_name")
        var addon_name: String? = null,

        @Json(name = "addon_price")
        var addon_price: Float? = null

) : Serializable
