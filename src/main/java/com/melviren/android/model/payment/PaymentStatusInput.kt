/*
 * Holds the payment status fields sent and received as JSON. Every field is nullable and defaults
 * to null, and @Json gives the wire key wherever it differs from the Kotlin name.
 */
package com.melviren.android.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter = true makes Moshi use PaymentStatusInputJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class PaymentStatusInput  (
    @Json(name = "order_id") var orderid: Int? = null,
    @Json(name = "user_id") var userId: Int? = null,
    @Json(name = "status") var status: Int? = null,
    @Json(name = "payment_status") var payment_status: Int? = null,
    @Json(name = "message") var failedMsg: String? = null,
    @Json(name = "payment_method") var paymentMethod: String? = null,
    @Json(name = "razorpay_order_id") var razorpayOrderId: String? = null,
    @Json(name = "razorPayId") var razorPayId: String? = null
) : Serializable
