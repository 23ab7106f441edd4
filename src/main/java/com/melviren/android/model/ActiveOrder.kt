/*
 * Holds a nullable order string and order id, both defaulting to null; Moshi generates its
 * adapter.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ActiveOrder(
    @Json(name = "order_string") var order_string: String? = null,
    @Json(name = "order_id") var order_id: Int? = null
) : Serializable
