/*
 * Holds one batch order as decoded from JSON, with its delivery, payment, pickup-location and
 * timing details plus a nested list of Orders. Moshi fills each property from the snake_case key
 * named in its Json annotation, so the "from" key lands in froms. Every property is nullable and
 * defaults to null, so a missing key or a JSON null leaves that property null rather than failing
 * the parse. The class is Serializable; writing an instance with a non-null orders list works only
 * if the Orders elements are serializable too.
 */
package com.melviren.android.model.all_products.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates an adapter at build time that reads through the constructor parameters, which is
 * why each name is on the param target; the field target covers reflective adapters. Types must
 * match the JSON: peak_charges, delivery_charge, total_amount and wallet_amount must be JSON
 * numbers, and status an integer. A quoted value such as "12.5" makes Moshi throw
 * JsonDataException. Tip, latitude and longitude are kept as strings.
 */
@JsonClass(generateAdapter = true)
data class BatchGetOrder(
    @field:Json(name = "batch_order_string")
    @param:Json(name = "batch_order_string")
    var batchOrderString: String? = null,

    @field:Json(name = "delivery_partner_id")
    @param:Json(name = "delivery_partner_id")
    var deliveryPartnerId: String? = null,

    @field:Json(name = "delivery_type")
    @param:Json(name = "delivery_type")
    var deliveryType: String? = null,

    @field:Json(name = "category_id")
    @param:Json(name = "category_id")
    var categoryId: String? = null,

    @field:Json(name = "from")
    @param:Json(name = "from")
    var froms: String? = null,

    @field:Json(name = "no_contact_delivery")
    @param:Json(name = "no_contact_delivery")
    var noContactDelivery: String? = null,

    @field:Json(name = "payment_method")
    @param:Json(name = "payment_method")
    var paymentMethod: String? = null,

    @field:Json(name = "delivery_tip")
    @param:Json(name = "delivery_tip")
    var deliveryTip: String? = null,

    @field:Json(name = "peak_charges")
    @param:Json(name = "peak_charges")
    var peakCharges: Float? = null,

    @field:Json(name = "delivery_charge")
    @param:Json(name = "delivery_charge")
    var deliveryCharge: Float? = null,

    @field:Json(name = "total_amount")
    @param:Json(name = "total_amount")
    var totalAmount: Float? = null,

    @field:Json(name = "wallet_status")
    @param:Json(name = "wallet_status")
    var walletStatus: String? = null,

    @field:Json(name = "wallet_amount")
    @param:Json(name = "wallet_amount")
    var walletAmount: Float? = null,

    @field:Json(name = "delivery_instructions")
    @param:Json(name = "delivery_instructions")
    var deliveryInstructions: String? = null,

    @field:Json(name = "pickup_location_id")
    @param:Json(name = "pickup_location_id")
    var pickupLocationId: String? = null,

    @field:Json(name = "pickup_location_name")
    @param:Json(name = "pickup_location_name")
    var pickupLocationName: String? = null,

    @field:Json(name = "pickup_location_address")
    @param:Json(name = "pickup_location_address")
    var pickupLocationAddress: String? = null,

    @field:Json(name = "pickup_mobile_number")
    @param:Json(name = "pickup_mobile_number")
    var pickupMobileNumber: String? = null,

    @field:Json(name = "pickup_location_latitude")
    @param:Json(name = "pickup_location_latitude")
    var pickupLocationLatitude: String? = null,

    @field:Json(name = "pickup_location_longitude")
    @param:Json(name = "pickup_location_longitude")
    var pickupLocationLongitude: String? = null,

    @field:Json(name = "date")
    @param:Json(name = "date")
    var date: String? = null,

    @field:Json(name = "time")
    @param:Json(name = "time")
    var time: String? = null,

    @field:Json(name = "accepted_time")
    @param:Json(name = "accepted_time")
    var acceptedTime: String? = null,

    @field:Json(name = "status")
    @param:Json(name = "status")
    var status: Int? = null,

    @field:Json(name = "orders")
    @param:Json(name = "orders")
    var orders: List<Orders>? = null
) : Serializable
