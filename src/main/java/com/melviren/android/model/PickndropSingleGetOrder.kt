/*
 * Holds a nullable category id and name that Moshi maps from the JSON keys pickn_category_id and
 * pickn_category_name.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PickndropSingleGetOrder(

    @Json(name = "pickn_category_id") var pickn_category_id: Int? = null,
    @Json(name = "pickn_category_name") var pickn_category_name: String? = null

) : Serializable
