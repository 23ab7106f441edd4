/*
 * Holds one place search result as three optional strings; the SecondaryText JSON key is
 * capitalized and the adapter must match it exactly.
 */
package com.melviren.android.model.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchLocation(
  @Json(name = "placeId") var placeId: String? = null,
  @Json(name = "SecondaryText") var secondaryText: String? = null,
  @Json(name = "primaryText") var primaryText: String? = null,
) : Serializable
