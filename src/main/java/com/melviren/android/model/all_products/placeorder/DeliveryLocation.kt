package com.melviren.android.model.all_products.placeorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One drop point of a batch pickup-and-drop order as it is sent: a Location (the fields of a
 * BatchDatabase row) with the items to drop there.
 */
@JsonClass(generateAdapter = true)
data class DeliveryLocation(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "mobile_number")
    var mobileNumber: String? = null,
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "items")
    var items: String? = null
) : Serializable
