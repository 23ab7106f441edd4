/*
 * Moshi model for one timer entry: six optional strings, each named after its JSON key and
 * defaulting to null, and Serializable for Java serialization.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tips(
								@Json(name = "timer_control_id")
								var timer_control_id: String? = null,

								@Json(name = "image")
								var image: String? = null,

								@Json(name = "end_date")
								var end_date: String? = null,

								@Json(name = "end_time")
								var end_time: String? = null,

								@Json(name = "description")
								var description: String? = null,

								@Json(name = "status")
								var status: String? = null) : Serializable
