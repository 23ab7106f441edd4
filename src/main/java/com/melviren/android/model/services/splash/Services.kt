/*
 * Wraps a response whose GTS key carries a list of HomeServices and whose status key carries a
 * nullable Boolean flag.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Services(
    @field:Json(name = "GTS")var services: List<HomeServices>? = null,
    @field:Json(name = "status") var status: Boolean?= null
):Serializable
