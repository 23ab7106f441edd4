/*
 * Holds four optional integer identifiers, each defaulting to null, which Moshi maps to the
 * snake_case keys in the annotations; the class is also Java-serializable.
 */
package com.melviren.android.model.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryInput(
    @Json(name = "combo_id")
    var comboId: Int? = null,
    @Json(name = "shop_id")
    var shopId: Int? = null,
    @Json(name = "preorder_shop_id")
    var preorderShopId: Int? = null,
    @Json(name = "category_id")
    var categoryId: Int? = null
): Serializable
