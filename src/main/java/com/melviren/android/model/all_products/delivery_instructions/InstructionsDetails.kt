/*
 * Holds the delivery instructions found under the JSON key GTS, together with a status flag and a
 * message. Each property is nullable and defaults to null.
 */
package com.melviren.android.model.all_products.delivery_instructions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InstructionsDetails(@Json(name = "GTS")
                               var instructionlist: List<Instructions>? = null,
                               @Json(name = "status")
                               var status: Boolean? = null,
                               @Json(name = "message")
                               var message: String? = null
) : Serializable
