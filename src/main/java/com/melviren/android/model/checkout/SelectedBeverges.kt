/*
 * Holds an optional beverage id, name and price, which Moshi maps to the JSON keys beverage_id,
 * beverage_name and beverage_price.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SelectedBeverges(
    @Json(name = "beverage_id")
    var beverage_id: Int?=null,
    @Json(name = "beverage_name")
    var beverage_name: String?=null,
    @Json(name = "beverage_price")
    var beverage_price: Float?=null
):Serializable
