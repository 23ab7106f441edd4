/*
 * Holds one combo line from an order-tracking response, which Moshi reads and writes through
 * TrackComboJsonAdapter.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON leaves that property null.
 */
@JsonClass(generateAdapter = true)
data class TrackCombo(
    @Json(name = "combo_id")
    var combo_id: Int? = null,
    @Json(name = "combo_name")
    var combo_name: String? = null,
    @Json(name = "combo_price")
    var combo_price: Float? = null,
    @Json(name = "combo_price_without_tax")
    var combo_price_without_tax: Float? = null,
    @Json(name = "quantity")
    var quantity: Int? = null,
    @Json(name = "product")
    var product: List<ProductAddon>? = null
): Serializable
