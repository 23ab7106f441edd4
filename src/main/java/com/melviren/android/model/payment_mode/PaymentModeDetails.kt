/*
 * Wraps a payment-mode response: a message, a status flag and the list of PaymentMode entries read
 * from the GTS key, each null when absent.
 */
package com.melviren.android.model.payment_mode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentModeDetails(
        @Json(name = "message")
        var message: String? = null,
        @Json(name = "GTS")
        var paymentModeArrayList: List<PaymentMode>? = null,
        @Json(name = "status")
        var status: Boolean? = null) : Serializable
