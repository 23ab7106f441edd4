/*
 * Serializable Moshi model holding a DealBanner list under the JSON key "GTS" and a status flag,
 * both defaulting to null.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetDealBannerDetails(

    @Json(name = "GTS")
    var getPickCategory: List<DealBanner>? = null,
    @Json(name = "status")
    var status: Boolean? = null

) : Serializable
