/*
 * Holds a response with a nullable status flag, a message and a list of GetStratchCard entries
 * read from the JSON key GTS.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetStratchCardDetails(

    @Json(name = "status") var status: Boolean? = null,
    @Json(name = "message") var message: String? = null,
    @Json(name = "GTS") var getPickCategory: List<GetStratchCard>? = null

)  : Serializable
