/*
 * Holds an order's status flag, three integer codes and three Location entries for user, shop and
 * delivery partner. Each is mapped to a snake_case JSON key and defaults to null, so absent keys
 * stay null.
 */
package com.melviren.android.model.all_products.orderstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderStatus(
    @Json(name = "status")
    var status: Boolean? = null,
    @Json(name = "order_status")
    var orderStatus: Int? = null,
    @Json(name = "delivery_type")
    var deliveryType: Int? = null,
    @Json(name = "order_type")
    var orderType: Int? = null,
    @Json(name = "user")
    var user: Location? = null,
    @Json(name = "shop")
    var shop: Location? = null,
    @Json(name = "delivery_partner")
    var deliveryPartner: Location? = null
) : Serializable
