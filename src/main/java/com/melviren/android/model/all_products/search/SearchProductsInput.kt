/*
 * Carries the parameters of a product search as JSON: hotel, keyword, user, location and count,
 * all nullable Strings defaulting to null, so a partial request can be built by name.
 */
package com.melviren.android.model.all_products.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchProductsInput(
    @Json(name = "hotel_id")
    var hotelId: String? = null,
    @Json(name = "search_keyword")
    var searchKeyword: String? = null,
    @Json(name = "user_id")
    var userId: String? = null,
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "count")
    var count: String? = null
) : Serializable
