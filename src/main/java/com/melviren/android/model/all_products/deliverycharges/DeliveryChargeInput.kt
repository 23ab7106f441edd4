/*
 * Holds the fields of a delivery-charge input: delivery type, coordinates, shop id, total, a
 * pre-order string, and two lists of CartProducts for products and combos. Every property is
 * nullable with a null default, so JSON carrying any subset of the keys can be read. The @Json
 * names map the properties to snake_case keys, and DeliveryChargeInputJsonAdapter performs the
 * conversion.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryChargeInput(@Json(name = "delivery_type") var deliveryType: String? = null,
                               @Json(name = "latitude") var userLatitude: String? = null,
                               @Json(name = "longitude") var userLongitude: String? = null,
                               @Json(name = "shop_id") var shopId: Int? = null,
                               @Json(name = "total") var total: Float? = null,
                               @Json(name = "pre_order") var preOrder: String? = null,
                               @Json(name = "products") var products: List<CartProducts>? = null,
                               @Json(name = "combo") var combo: List<CartProducts>? = null) : Serializable
