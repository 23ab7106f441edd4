/*
 * Moshi data class pairing a combo id, read from combo_id, with a quantity; both default to null.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Combos(
        @Json(name = "combo_id")
        var id: Int? = null,
        @Json(name = "quantity")
        var quantity: Int? = null
): Serializable
