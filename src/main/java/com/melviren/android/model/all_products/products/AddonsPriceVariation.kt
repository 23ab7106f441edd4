/*
 * Holds one add-on's id, name, price and price without VAT as read from JSON; each property is
 * nullable, defaults to null, and the class is Serializable.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddonsPriceVariation (
    @Json(name = "addon_id")
    var addonId: String? = null,

    @Json(name = "addon_name")
    var addonName: String? = null,

    @Json(name = "addon_price")
    var addonPrice: Float? = null,

    @Json(name = "addon_price_without_vat")
    var addon_price_without_vat: Float? = null

) : Serializable
