/*
 * Holds one price variation of a product: an id, names, and four optional float prices, each
 * defaulting to null. Keys come from @Json. The class is Serializable, and incrementalUnit sits in
 * the body, so it is left out of equals, hashCode, toString and copy.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPriceVariation (
    @Json(name = "product_variation_id")
    var productVariationId: Int? = null,
    @Json(name = "product_variation_name")
    var productVariationName: String? = null,
    @Json(name = "product_variation_unit_name")
    var productVariationUnitName: String? = null,
    @Json(name = "product_price")
    var productPrice: Float? = null,
    @Json(name = "product_price_without_vat")
    var product_price_without_vat: Float? = null,
    @Json(name = "purchasing_amount")
    var purchasingAmount: Float? = null,
    @Json(name = "demo_product_price")
    var demoProductPrice: Float? = null
) : Serializable {
    // Read by the search list's rows; ProductPriceVariationJsonAdapter does not fill it.
    var incrementalUnit: String? = null
}
