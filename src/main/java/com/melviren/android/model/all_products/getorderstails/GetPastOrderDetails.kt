/*
 * Wraps a past-orders response: the order list under key "GTS", plus a status flag and a message,
 * each null when absent.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetPastOrderDetails(
        @Json(name = "GTS") var getOrders: List<GetPastOrder>? = null,
        @Json(name = "status") var status: Boolean? = null,
        @Json(name = "message") var message: String? = null
) : Serializable
