/*
 * Holds a product id, variation id, quantity and the chosen add-on and beverage lists, each
 * nullable with a null default, and is Serializable, with a generated Moshi adapter.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Products (

	@Json(name ="id") var id :Int? = null,
	@Json(name ="variation_id") var variation_id :Int? = null,
	@Json(name ="selected_addons") var selected_addons :List<SelectedAddons>? = null,
	@Json(name ="selected_beverages") var selected_beverages :List<SelectedBeverges>? = null,
	@Json(name ="quantity") var quantity :Int? = null
) :Serializable
