/*
 * Holds the order id, user id, order status and comment sent as snake_case JSON keys; each
 * defaults to null and may be changed after creation.
 */
package com.melviren.android.model.all_products.orderstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CancelOrderInput(

    @Json(name = "order_id")
    var orderid: String? = null,
    @Json(name = "user_id")
    var userId: String? = null,
    @Json(name = "order_status")
    var orderStatus: String? = null,
    @Json(name = "comment")
    var comment: String? = null

) : Serializable
