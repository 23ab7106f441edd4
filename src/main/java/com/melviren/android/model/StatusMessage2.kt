/*
 * Reads status as a String and maps the key out_of_service_msg to message; both default to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StatusMessage2(

    @Json(name="status")
    var status : String? = null,

    @Json(name="out_of_service_msg")
    var message : String? = null

) : Serializable
