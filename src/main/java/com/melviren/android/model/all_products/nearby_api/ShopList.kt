/*
 * Holds one optional shop id, read from and written to JSON as shop_id, and is Serializable.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShopList(

    @Json(name = "shop_id")
    var shopId: Int? = null


) : Serializable
