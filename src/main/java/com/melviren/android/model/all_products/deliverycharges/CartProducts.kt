/*
 * Pairs a product id with a quantity, both nullable strings defaulting to null, mapped to
 * snake_case JSON keys.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartProducts(
    @Json(name = "product_id")
    var productId: String? = null,
    @Json(name = "quantity")
    var quantity: String? = null,
): Serializable
