/*
 * Serializable model with a status flag and a PickndropSingleGetOrder list read from the JSON key
 * "GTS", both defaulting to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetPickCategory(

    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "GTS")
    var getPickCategory: List<PickndropSingleGetOrder>? = null

) : Serializable
