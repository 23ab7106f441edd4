/*
 * Request body holding the id of the order to fetch, written to JSON under "order_id".
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetOrderInput (
    @field:Json(name = "order_id") var orderid: Int? = null
) : Serializable
