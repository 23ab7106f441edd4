/*
 * Describes one wallet entry with order references, an amount, a type code with text, and date and
 * time kept as strings; Moshi fills it from JSON and leaves absent keys null.
 */
package com.melviren.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Each property maps to the JSON key of the same name, including commend next to comment.
 */
@JsonClass(generateAdapter = true)
data class Wallet(
        @Json(name = "order_id")
        var order_id: String? = null,
        @Json(name = "order_string")
        var order_string: String? = null,
        @Json(name = "id")
        var id: String? = null,
        @Json(name = "amount")
        var amount: Float? = null,
        @Json(name = "commend")
        var commend: String? = null,
        @Json(name = "type")
        var type: Int? = null,
        @Json(name = "type_content")
        var type_content: String? = null,
        @Json(name = "comment")
        var comment: String? = null,
        @Json(name = "date")
        var date: String? = null,
        @Json(name = "time")
        var time: String? = null
) : Serializable
