/*
 * Holds the fields of a pickup order request as a single value that Moshi can read and write, with
 * each Kotlin property tied to the snake_case JSON key in its @Json annotation.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this class's adapter at compile time. Each property is nullable and defaults to
 * null, so an empty instance can be made and filled in field by field. By default, Moshi leaves
 * null properties out of the JSON it writes. Java serialization of this object fails unless
 * Location is also Serializable, or both location fields are null.
 */
@JsonClass(generateAdapter = true)
data class PlacePickupOrder(
    @Json(name = "delivery_type")
    var deliveryType: Int? = null,
    @Json(name = "user_id")
    var userId: Int? = null,
    @Json(name = "category_id")
    var categoryId: Int? = null,
    @Json(name = "instructions")
    var instructions: String? = null,
    @Json(name = "items")
    var items: String? = null,
    @Json(name = "images")
    var images: String? = null,
    @Json(name = "no_contact_delivery")
    var noContactDelivery: Int? = null,
    @Json(name = "payment_method")
    var paymentMethod: Int? = null,
    @Json(name = "from")
    var from: Int? = null,
    @Json(name = "delivery_tip")
    var deliveryTip: Float? = null,
    @Json(name = "peak_charges")
    var peakCharges: Float? = null,
    @Json(name = "delivery_charge")
    var deliveryCharge: Float? = null,
    @Json(name = "total_amount")
    var totalAmount: Float? = null,
    @Json(name = "wallet_status")
    var wallet_status: Int? = null,
    @Json(name = "wallet_amount")
    var wallet_amount: Float? = null,
    @Json(name = "pickup_location")
    var pickupLocation: Location? = null,
    @Json(name = "delivery_location")
    var deliveryLocation: Location? = null
) : Serializable
