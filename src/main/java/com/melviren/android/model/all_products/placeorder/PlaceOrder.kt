/*
 * Models the order request body as nullable, null-defaulted properties, each mapped by @Json to
 * its snake_case key. Serializable lets it pass through Java serialization.
 */
package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's code generator builds this class's adapter. Because every property has a default,
 * missing keys leave null.
 */
@JsonClass(generateAdapter = true)
data class PlaceOrder(
        @Json(name = "delivery_balance")
        var deliveryCashCharge: Float? = null,

        @Json(name = "hash_id")
        var hashId: Int? = null,

        @Json(name = "user_id")
        var userId : Int? = null,

        @Json(name = "instructions")
        var instructions : String? = null,

        @Json(name = "cooking_instructions")
        var cooking_instructions : String? = null,

        @Json(name = "no_contact_delivery")
        var noContactDelivery : Int ?= null,

        @Json(name = "payment_method")
        var paymentMethod : Int ? = null,

        @Json(name = "from")
        var from : Int ? = null

        ): Serializable
