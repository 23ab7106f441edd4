/*
 * Carries a restaurant search request as JSON: userId is a nullable Int, unlike the String user_id
 * in SearchProductsInput, while location and keyword stay nullable Strings defaulting to null.
 */
package com.melviren.android.model.all_products.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchRestaurantsInput(
    @Json(name = "user_id")
    var userId: Int? = null,
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "search_keyword")
    var searchKeyword: String? = null
) : Serializable
