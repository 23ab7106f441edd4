/*
 * Holds one past order decoded from JSON, using the same keys as GetOrder plus order_image,
 * order_name and order_quantity. Every property is nullable with a null default, so a missing key
 * leaves its property null. Serializable allows instances to be passed where Java serialization is
 * required.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetPastOrder(
        @Json(name = "order_id") var orderId: Int? = null,
        @Json(name = "order_string") var orderString: String? = null,
        @Json(name = "order_date") var orderDate: String? = null,
        @Json(name = "order_time") var orderTime: Int? = null,
        @Json(name = "order_type") var orderType: Int? = null,
        @Json(name = "order_image") var order_image: String? = null,
        @Json(name = "order_name") var order_name: String? = null,
        @Json(name = "order_quantity") var order_quantity: Int? = null,
        @Json(name = "order_status") var orderStatus: Int? = null,
        @Json(name = "delivery_type") var deliveryType: Int? = null,
        @Json(name = "delivery_partner_id") var deliveryBoyId: Int? = null,
        @Json(name = "payment_mode") var paymentMode: Payment? = null,
        @Json(name = "rating_value") var ratingValue: Rating? = null
) : Serializable
