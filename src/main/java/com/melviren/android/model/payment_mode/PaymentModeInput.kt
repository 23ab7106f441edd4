/*
 * Groups a latitude, a longitude and a total amount, all nullable strings defaulting to null,
 * which Moshi maps to the keys latitude, longitude and total_amount.
 */
package com.melviren.android.model.payment_mode

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentModeInput(
        @Json(name = "latitude")
        var userLatitude: String? = null,
        @Json(name = "longitude")
        var userLongitude: String? = null,
        @Json(name = "total_amount")
        var total: String? = null) : Serializable
