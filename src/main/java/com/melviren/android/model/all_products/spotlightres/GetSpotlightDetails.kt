/*
 * Holds a response's status flag and the Spotlight object read from the "GTS" key; both are
 * nullable, so either may be missing.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetSpotlightDetails(
    @Json(name = "status")
    var status: Boolean? = null,

    @Json(name = "GTS")
    var spotlight: Spotlight? = null
) : Serializable
