/*
 * Holds one popular cuisine's id, name and image, each nullable and null by default, read from
 * snake_case JSON keys and Java-serializable.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PopularCuisines(

        @Json(name="cuisine_id") var cuisineId: Int? = null,
        @Json(name="cuisine_name") var cuisineName: String? = null,
        @Json(name="cuisine_image") var cuisineImage: String? = null
) : Serializable
