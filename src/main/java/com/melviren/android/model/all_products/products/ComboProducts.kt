/*
 * Holds one combo as read from JSON: scalar combo_* fields plus a nested AllProducts list under
 * combo_products. Every property is nullable and defaults to null, and implementing Serializable
 * lets instances be written with Java serialization.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ComboProducts(
    @Json(name = "combo_id")
    var comboId: Int?=null,
    @Json(name = "combo_type")
    var comboType: Int?=null,
    @Json(name = "combo_name")
    var comboName: String?=null,
    @Json(name = "combo_image")
    var comboImage: String?=null,
    @Json(name = "combo_price")
    var comboPrice: Float?=null,
    @Json(name = "combo_price_without_tax")
    var combo_price_without_tax: Float?=null,
    @Json(name = "combo_products")
    var allProductsArrayList: List<AllProducts>?=null
    ):Serializable{
}
