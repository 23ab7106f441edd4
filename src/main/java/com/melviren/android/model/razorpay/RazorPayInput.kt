/*
 * Holds an order id and an amount as optional strings, mapped from the order_id and amount JSON
 * keys.
 */
package com.melviren.android.model.razorpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RazorPayInput(
    @Json(name = "order_id")
    var orderId: String? = null,
    @Json(name = "amount")
    var amount: String? = null
) : Serializable
