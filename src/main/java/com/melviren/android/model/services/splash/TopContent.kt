/*
 * Groups the banner, service and top-picks lists with a deal-of-the-day string; all four are
 * nullable, null by default, and mapped to their @Json keys.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TopContent(
    @Json(name = "banner")
    var banner: List<Banner>? = null,
    @Json(name = "service")
    var service: List<LocationServices>? = null,
    @Json(name = "top_picks")
    var topPicks: List<TopPicks>? = null,
    @Json(name = "deal_of_the_day")
    var dealOfTheDay: String? = null
) : Serializable
