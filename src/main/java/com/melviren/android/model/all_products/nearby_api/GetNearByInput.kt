/*
 * Holds location, paging, id and shop-list values, serialized under snake_case JSON names.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter makes Moshi use GetNearByInputJsonAdapter; since every property defaults to
 * null, an absent key and an explicit null decode alike.
 */
@JsonClass(generateAdapter = true)
data class GetNearByInput(

    @Json(name = "latitude")
    var latitude: String? = null,

    @Json(name = "longitude")
    var longitude: String? = null,

    @Json(name = "page")
    var page: Int? = null,

    @Json(name = "service_id")
    var serviceId: Int? = null,

    @Json(name = "user_id")
    var userId: Int? = null,

    @Json(name = "pre_order_id")
    var preOrderId: Int? = null,

    @Json(name = "shops")
    var shop_list: List<ShopList>? = null

) : Serializable
