/*
 * Holds one optional addon_id, which Moshi reads from and writes to the JSON key addon_id.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SelectedAddons(
    @Json(name = "addon_id")
    var addon_id: Int? = null
):Serializable
