/*
 * Moshi reads a status flag, a message and the object under the GTS key into this Serializable
 * holder; missing keys stay null.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetNearByDetails(
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "GTS")
    var getNearByArrayList: GetNearBy? = null
): Serializable
