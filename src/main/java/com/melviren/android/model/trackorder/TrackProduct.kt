/*
 * Holds a product's fields bound to snake_case JSON keys: id, name, price with and without VAT,
 * variation name, quantity, and nested add-on and beverage lists. Every field is nullable and null
 * by default, and the class is Serializable.
 */
package com.melviren.android.model.trackorder

import com.melviren.android.model.checkout.SelectedBeverges
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackProduct (

    @Json(name = "product_id") var product_id : Int? = null,
    @Json(name = "product_name") var product_name : String? = null,
    @Json(name = "product_price") var product_price : Float? = null,
    @Json(name = "product_price_without_vat") var product_price_without_vat : Float? = null,
    @Json(name = "product_variation_name") var product_variation_name : String? = null,
    @Json(name = "quantity") var quantity : Int? = null,
    @Json(name = "addon") var addon : List<TrackAddon>? = null,
    @Json(name = "beverages") var beverages : List<SelectedBeverges>? = null

) : Serializable
