/*
 * Defines the seven-property data object that PlaceOrderStatusJsonAdapter builds from JSON, with
 * each @Json name giving the key used on the wire.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object holding any subset of the keys
 * still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class PlaceOrderStatus(
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "batch_order_id")
    var batch_order_id: String? = null,
    @Json(name = "batch_order_string")
    var batch_order_string: String? = null,
    @Json(name = "order_id")
    var orderId: Int? = null,
    @Json(name = "order_string")
    var orderString: String? = null,
    @Json(name = "prep_time")
    var prepTime: String? = null,
    @Json(name = "message")
    var message: String? = null,
) : Serializable
