/*
 * Holds one batch-orders response: the batches under key GTS, plus a status flag and a message,
 * all defaulting to null.
 */
package com.melviren.android.model.all_products.batch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetBatchOrderDetails(

	@Json(name = "GTS")
	var getOrders: List<BatchGetOrder>? = null,

	@Json(name = "status")
	var status: Boolean? = null,

	@Json(name = "message")
	var message: String? = null
) : Serializable
