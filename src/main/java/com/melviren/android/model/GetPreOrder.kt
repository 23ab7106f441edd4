/*
 * Serializable Moshi model carrying a message, a status flag and a PreOrderList list under "GTS";
 * all three default to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetPreOrder(

    @Json(name = "message")
    var message: String? = null,
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "GTS")
    var getPickCategory: List<PreOrderList>? = null

) : Serializable
