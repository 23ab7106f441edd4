/*
 * Holds a nullable start_time and end_time string pair that Moshi maps to the JSON keys of the
 * same names.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TimeList (

    @Json(name = "start_time")
    var start_time : String? = null,

    @Json(name = "end_time")
    var end_time : String? = null

): Serializable
