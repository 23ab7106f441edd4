/*
 * Request body carrying a location, several optional numeric ids and a count. Every property
 * defaults to null, so callers can set only what a request needs, and Serializable lets it be
 * passed between Android components.
 */
package com.melviren.android.model.all_products.cusine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CusineInput(@Json(name="latitude") var latitude: String? = null,
                       @Json(name="longitude") var longitude: String? = null,
                       @Json(name="cuisine_id") var cuisineId: Int? = null,
                       @Json(name="brand_id") var brandId: Int? = null,
                       @Json(name="preorder_id") var preorderId: Int? = null,
                       @Json(name="user_id") var userId: Int? = null,
                       @Json(name="count") var count: String? = null) : Serializable {

}
