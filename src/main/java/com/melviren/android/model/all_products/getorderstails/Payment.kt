/*
 * Holds one optional payment mode name, stored under the JSON key payment_mode_name.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Payment(

	@Json(name = "payment_mode_name")
	var paymentModeName: String?=null
):Serializable
