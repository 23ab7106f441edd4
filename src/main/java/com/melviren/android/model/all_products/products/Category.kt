/*
 * Holds one product category as read from JSON, with each property mapped to its snake_case key.
 * Every property is nullable and defaults to null, and the class is Serializable.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "category_id")
    var categoryId: Int?= null,
    @Json(name = "category_name")
    var categoryName: String?= null,
    @Json(name = "category_image")
    var categoryImage: String?= null,
    @Json(name = "category_status")
    var categoryStatus: Int?= null,
    @Json(name = "product_count")
    var productCount: Int?= null

):Serializable{
}
