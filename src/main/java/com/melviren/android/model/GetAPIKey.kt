/*
 * Serializable wrapper holding one nullable APIKey read from the JSON key "GTS".
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetAPIKey(
    @Json(name = "GTS")
    val contentList: APIKey? = null
) : Serializable
