/*
 * Holds one banner record from JSON; every field is optional and defaults to null, so a missing
 * key leaves it null.
 */
package com.melviren.android.model.services.splash

import com.melviren.android.model.all_products.nearby_api.ShopList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Serializing a Banner also serializes shop_list, so each ShopList must be serializable too.
 */
@JsonClass(generateAdapter = true)
data class Banner(
  @Json(name = "banner_id")
    var bannerId: Int? = null,
  @Json(name = "banner_image")
    var bannerImage: String? = null,
  @Json(name = "banner_location")
    var bannerLocation: String? = null,
  @Json(name = "shop_id")
    var shopId: Int? = null,
  @Json(name = "city_id")
    var city_id: String? = null,
  @Json(name = "status")
    var status: String? = null,
    @Json(name = "shop_list")
    var shop_list: List<ShopList>? = null
) : Serializable
