/*
 * Describes one top brand as three nullable strings (id, name and image), read from snake_case
 * JSON keys by Moshi and Serializable.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PopularTopBrands(

    @Json(name ="brand_id")
    var brand_id: String? = null,

    @Json( name ="brand_name")
    var brand_name: String? = null,

    @Json( name ="brand_image")
    var brand_image: String? = null



) : Serializable
