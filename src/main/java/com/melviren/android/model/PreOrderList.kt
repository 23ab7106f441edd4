/*
 * Holds one pre-order entry read from JSON: ids, booking start and end strings, a banner image,
 * and lists of delivery dates and times, with each property mapped to its snake_case key by @Json.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PreOrderList(

    @Json(name = "preorder_id")
    var preorder_id: Int? = null,

    @Json(name = "city_id")
    var city_id: Int? = null,

    @Json(name = "service_id")
    var service_id: Int? = null,

    @Json(name = "booking_start_date")
    var booking_start_date: String? = null,

    @Json(name = "booking_end_date")
    var booking_end_date: String? = null,

    @Json(name = "banner_image")
    var bannerImage: String? = null,

    @Json(name = "delivery_date")
    var delivery_date: List<DateList>? = null,

    @Json(name = "delivery_time")
    var delivery_time: List<TimeList>? = null

) : Serializable
