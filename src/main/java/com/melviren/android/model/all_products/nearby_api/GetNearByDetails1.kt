/*
 * Like GetNearByDetails, except GTS holds a list of GetNearBy1 entries, and count is read as a
 * Boolean; missing keys stay null.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetNearByDetails1(
    @Json(name = "status")
    var status: Boolean? = null,

    @Json(name = "count")
    var count: Boolean? = null,

    @Json(name = "message")
    var message: String? = null,

    @Json(name = "GTS")
    var getNearByArrayList: List<GetNearBy1>? = null,
): Serializable
