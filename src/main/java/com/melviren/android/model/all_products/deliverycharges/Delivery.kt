/*
 * Holds a user's latitude and longitude as nullable strings, mapped to the JSON keys "latitude"
 * and "longitude".
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Delivery(@Json(name = "latitude") var userLatitude: String? = null,
                    @Json(name = "longitude") var userLongitude: String? = null) : Serializable
