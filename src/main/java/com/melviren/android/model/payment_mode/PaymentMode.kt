/*
 * One payment option as parsed by Moshi from keys such as payment_mode_id; every property is
 * nullable and defaults to null, so a missing key leaves null.
 */
package com.melviren.android.model.payment_mode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMode(
        @Json(name = "payment_mode_id")
        var id: Int? = null,
        @Json(name = "payment_mode_name")
        var paymentType: String? = null,
        @Json(name = "payment_description")
        var payment_description: String? = null,
        @Json(name = "payment_mode_status")
        var paymentStatus: Int? = null
) : Serializable
