/*
 * Describes one order as Moshi reads it. The ids, time, type, status and delivery fields are
 * nullable Ints, and the order string and date are strings. payment_mode and rating_value are
 * parsed into Payment and Rating objects, and every property is mutable and defaults to null.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetOrder(
    @Json(name = "order_id")
    var orderId: Int? = null,

    @Json(name = "order_string")
    var orderString : String ?= null,

    @Json(name = "order_date")
    var orderDate: String ?= null,

    @Json(name = "order_time")
    var orderTime: Int? = null,

    @Json(name = "order_type")
    var orderType: Int? = null,

    @Json(name = "order_status")
    var orderStatus: Int? = null,

    @Json(name = "delivery_type")
    var deliveryType: Int? = null,

    @Json(name = "delivery_partner_id")
    var deliveryBoyId: Int? = null,

    @Json(name = "payment_mode")
    var paymentMode: Payment? = null,

    @Json(name = "rating_value")
    var ratingValue: Rating? = null


) : Serializable
