/*
 * Holds the user id and page number sent when requesting order details; Moshi and Java
 * serialization both handle it.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetOrderDetailsInput (
    @field:Json(name = "user_id") var userId: Int? = null,
    @field:Json(name = "page") var page: Int? = null
) : Serializable
