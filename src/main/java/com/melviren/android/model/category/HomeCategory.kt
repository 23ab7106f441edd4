/*
 * Describes one category entry with an optional id, name, image, product count and status, each
 * defaulting to null; CategoryDetails holds a list of these under the GTS key.
 */
package com.melviren.android.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeCategory(
    @Json(name = "category_id")
    var categoryId: Int? = null,
    @Json(name = "category_name")
    var categoryName: String? = null,
    @Json(name = "category_image")
    var categoryImage: String? = null,
    @Json(name = "product_count")
    var productCount: Int? = null,
    @Json(name = "category_status")
    var categoryStatus: Int? = null
): Serializable
