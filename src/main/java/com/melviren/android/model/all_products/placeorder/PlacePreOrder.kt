/*
 * Carries the request body for placing a pre-order: the user, shop, delivery date, time and
 * address, payment and wallet choices, the charge breakdown and the ordered products. Each
 * property is written under the snake_case key named in its @Json annotation. All fields are
 * nullable var properties that default to null, so callers can fill them in step by step. Java
 * serialization of an instance also serializes the products list, so its elements must be
 * serializable too.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi uses an adapter generated for this class instead of reflection. Because every parameter
 * has a default, a key missing from the JSON leaves that property null. Moshi normally omits null
 * properties when writing.
 */
@JsonClass(generateAdapter = true)
data class PlacePreOrder(

    @Json(name = "user_id")
    var userId: Int? = null,

    @Json(name = "cooking_instructions")
    var cooking_instructions: String? = null,

    @Json(name = "instructions")
   var instructions: String? = null,

    @Json(name = "delivery_date")
    var deliveryDate: String? = null,

    @Json(name = "delivery_time")
    var deliveryTime: String? = null,

    @Json(name = "no_contact_delivery")
    var noContactDelivery: Int? = null,

    @Json(name = "payment_method")
    var paymentMethod: Int? = null,

    @Json(name = "from")
    var from: Int? = null,

    @Json(name = "product_total")
    var productTotal: Float? = null,

    @Json(name = "wallet_status")
    var wallet_status: Int? = null,

    @Json(name = "wallet_amount")
    var wallet_amount: Float? = null,

    @Json(name = "order_total")
    var orderTotal: Float? = null,

    @Json(name = "coupon_id")
    var couponId: Int? = null,

    @Json(name = "coupon_discount")
    var couponDiscount: Float? = null,

    @Json(name = "delivery_charge")
    var deliveryCharge: Float? = null,

    @Json(name = "peak_charge")
    var peak_charge: Float? = null,

    @Json(name = "surge_charge")
    var surge_charge: Float? = null,

    @Json(name = "packing_charge")
    var packingCharge: Float? = null,

    @Json(name = "tax_amount")
    var taxAmount: Float? = null,

    @Json(name = "tip_amount")
    var tipAmount: Float? = null,

    @Json(name = "delivery_type")
    var deliveryType: Int? = null,

    @Json(name = "address_id")
    var addressId: Int? = null,

    @Json(name = "shop_id")
    var shopId: Int? = null,

    @Json(name = "products")
    var products: List<Products>? = null

):Serializable
