/*
 * Holds an optional message, a list of CartTips under the JSON key GTS, and a status flag.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TipDetails(
    @Json(name = "message")
    var message: String? = null,
    @Json(name = "GTS")
    var tipsArrayList: List<CartTips>? = null,
    @Json(name = "status")
    var status: Boolean? = null
):Serializable
