/*
 * Holds a response's status flag and its single order, read from the "GTS" key; both default to
 * null.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetSingleOrderDetails(
    @Json(name = "status")
    var status: Boolean? = null,

    @Json(name = "GTS")
    var getOrders: TrackSingleGetOrder? = null

) : Serializable
