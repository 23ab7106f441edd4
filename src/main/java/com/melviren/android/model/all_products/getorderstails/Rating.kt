/*
 * Holds optional shop and delivery rating values under the JSON keys shop_rating_value and
 * delivery_rating_value, both defaulting to null.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Rating(

	@Json(name = "shop_rating_value")
	var shopRating: Float? = null,

	@Json(name = "delivery_rating_value")
	var deliveryRating: Float? = null
) : Serializable
