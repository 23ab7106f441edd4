/*
 * Serializable shop banner record with nullable shop_id and banner fields, mapped to JSON keys of
 * the same names.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DealBanner(
    @Json(name = "shop_id")
    var shop_id: Int? = null,
    @Json(name = "banner")
    var banner: String? = null
) : Serializable
