package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Beverage relative variation response for the respective product
 */
@JsonClass(generateAdapter = true)
data class BeveragePriceVariation(

        @Json(name = "beverage_id")
        var beverageId: String? = null,

        @Json(name = "beverage_name")
        var beverageName: String? = null,

        @Json(name = "beverage_price")
        var beveragePrice: Float? = null,

        @Json(name = "beverage_price_without_vat")
        var beverage_price_without_vat: Float? = null

) : Serializable
