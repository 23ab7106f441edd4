/*
 * Wraps a banner response: a Splash list under JSON key "GTS" and a status flag, both nullable and
 * null by default.
 */
package com.melviren.android.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SplashBannerDetails (

    @Json(name = "GTS")
    var splash: List<Splash>? = null,

    @Json(name = "status")
    var status: Boolean? = null

): Serializable
