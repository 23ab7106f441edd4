/*
 * Serializable holder for one nullable date string, mapped to the JSON key "date".
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DateList(
    @Json(name = "date")
    var date: String? = null
) : Serializable
