/*
 * Holds an add-on's display name from the "name" key, null when absent.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductAddon(
    @Json(name = "name")
    var name: String? = null

) : Serializable
