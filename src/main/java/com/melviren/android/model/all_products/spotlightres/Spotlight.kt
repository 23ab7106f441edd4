/*
 * Groups the spotlight response into five nullable lists: popular brands, top brands, cuisines,
 * coupons and combos. Each list is bound by Moshi to its own snake_case JSON key and defaults to
 * null when that key is absent.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Spotlight(



    @Json(name ="popular_brands")
    var popularBrands: List<PopularBrands>? = null,


    @Json(name ="popular_top_brands")
    var popular_top_brands: List<PopularTopBrands>? = null, //topbrand

    @Json(name ="popular_cuisines")
    var popularCuisines: List<PopularCuisines>? = null,

    @Json(name ="coupons")
    var coupons: List<Coupon>? = null,

    @Json(name ="combos")
    var combos: List<Combos>? = null
) : Serializable
