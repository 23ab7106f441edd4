/*
 * Serializable response pairing a nullable SingleGetOrder list from the JSON key "GTS" with a
 * nullable status flag.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetCitiesDetails(

    @Json(name = "GTS")
    var getPickCategory: List<SingleGetOrder>? = null,
    @Json(name = "status")
    var status: Boolean? = null

) : Serializable
