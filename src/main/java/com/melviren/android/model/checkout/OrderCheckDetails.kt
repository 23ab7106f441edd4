/*
 * Maps one checkout to a Moshi JSON object, holding the user's coordinates as strings, money
 * amounts as nullable Float, ids and flag-like codes as nullable Int, and the products and combos
 * lists, each under the snake_case key named in its @Json annotation.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's codegen builds this class's adapter at compile time, and because every property defaults
 * to null, a key missing from the JSON leaves that value null instead of failing. Java
 * serialization of an instance also walks the products and combos lists, so their elements must be
 * Serializable too.
 */
@JsonClass(generateAdapter = true)
data class OrderCheckDetails(

    @Json(name = "user_latitude")
    var latitude: String? = null,

    @Json(name = "user_longitude")
    var longitude: String? = null,

    @Json(name = "select_offer")
    var select_offer: Int? = null,

    @Json(name = "product_total")
    var product_total: Float? = null,

    @Json(name = "addon_total")
    var addon_total: Float? = null,

    @Json(name = "beverage_total")
    var beverage_total: Float? = null,

    @Json(name = "wallet_status")
    var wallet_status: Int? = null,

    @Json(name = "wallet_amount")
    var wallet_amount: Float? = null,

    @Json(name = "order_total")
    var order_total: Float? = null,

    @Json(name = "coupon_id")
    var coupon_id: Int? = null,

    @Json(name = "coupon_discount")
    var coupon_discount: Float? = null,

    @Json(name = "delivery_charge")
    var delivery_charge: Float? = null,

    @Json(name = "packing_charge")
    var packing_charge: Float? = null,

    @Json(name = "tax_amount")
    var tax_amount: Float? = null,

    @Json(name = "tip_amount")
    var tip_amount: Float? = null,

    @Json(name = "peak_charge")
    var peak_charge: Float? = null,

    @Json(name = "surge_charge")
    var surge_charge: Float? = null,

    @Json(name = "delivery_type")
    var delivery_type: Int? = null,

    @Json(name = "user_id")
    var user_id: Int? = null,

    @Json(name = "address_id")
    var address_id: Int? = null,

    @Json(name = "shop_id")
    var shop_id: Int? = null,


    @Json(name = "products")
    var products : List<Products>? = null,

    @Json(name = "combos")
    var combos : List<Combos>? = null


) : Serializable
