/*
 * A response envelope holding the list of GetOrder items under the key GTS, plus a status flag and
 * a message, all nullable.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetOrderDetails(

    @Json(name = "GTS")
    var getOrders: List<GetOrder>? = null,

    @Json(name = "status")
    var status: Boolean? = null,


    @Json(name = "message")
    var message: String? = null

)  : Serializable
