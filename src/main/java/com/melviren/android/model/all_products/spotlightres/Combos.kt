/*
 * Holds one combo entry whose nullable properties all default to null; the Json annotations map
 * them to the snake_case keys that the generated Moshi adapter reads and writes.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Combos(
  @Json(name = "combos_id")
  var combosId: Int? = null,

  @Json(name = "combos_name")
  var combosName: String? = null,

  @Json(name = "combos_image")
  var combosImage: String? = null,

  @Json(name = "shop_id")
  var shopId: Int? = null
) : Serializable
