/*
 * Moshi data class for a cart tip with an id and an amount, both optional and null by default.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartTips(
        @Json(name = "tip_id")
        var tip_id: Int? = null,
        @Json(name = "tip_amount")
        var tip_amount: Float? = null
): Serializable
