/*
 * Carries a response with a message, a status flag and one PreOrderList under the JSON key GTS,
 * each defaulting to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetSinglePreOrder(
    @Json(name = "message") var message: String? = null,
    @Json(name = "status") var status: Boolean? = null,
    @Json(name = "GTS") var getPickCategory: PreOrderList? = null
):Serializable
