/*
 * Moshi response model: a message, one Tips under "timer_details", and a status flag, all nullable
 * and defaulting to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TimersDetails(
		@Json(name = "message")
		var message: String? = null,

		@Json(name = "timer_details")
		var tipsArrayList: Tips? = null,

		@Json(name = "status")
		var status: Boolean? = null) : Serializable
