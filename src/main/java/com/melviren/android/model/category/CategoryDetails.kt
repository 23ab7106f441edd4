/*
 * Pairs a nullable list of HomeCategory entries, read from the JSON key GTS, with a nullable
 * status flag, and both default to null.
 */
package com.melviren.android.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryDetails(
    @Json(name = "GTS")
    var categoryArrayList: List<HomeCategory>? = null,
    @Json(name = "status")
    var status: Boolean? = null
): Serializable
