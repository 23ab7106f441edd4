/*
 * Wraps a nullable status flag and a nullable list of ComboProducts that is read from the JSON key
 * GTS.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AllComboProductsDetails (
    @Json(name = "status")
    var status: Boolean? = null,

    @Json(name = "GTS")
    var comboProducts: List<ComboProducts>? = null

) : Serializable
