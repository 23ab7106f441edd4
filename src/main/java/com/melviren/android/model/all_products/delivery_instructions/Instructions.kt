/*
 * Holds one delivery instruction read from the JSON keys instruction_id, instruction and image.
 * Every property defaults to null, so a missing key leaves it null.
 */
package com.melviren.android.model.all_products.delivery_instructions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Instructions(@Json(name = "instruction_id")
                        var id: String? = null,
                        @Json(name = "instruction")
                        var instruction: String? = null,
                        @Json(name = "image")
                        var image: String? = null
) : Serializable
