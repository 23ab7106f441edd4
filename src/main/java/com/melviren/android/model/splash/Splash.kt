/*
 * Holds one splash banner record for JSON; every field is nullable and defaults to null, so a key
 * missing from the payload leaves its field null.
 */
package com.melviren.android.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Splash (

    @Json(name = "splash_banner_id")
    var splash_banner_id:Int? =null,

    @Json(name = "splash_banner_title")
    var splash_banner_title:String? =null,

    @Json(name = "splash_banner_image")
    var splash_banner_image:String? =null,

    @Json(name = "splash_banner_content")
    var splash_banner_content:String? =null,

    @Json(name = "splash_banner_status")
    var splash_banner_status:Int? =null

): Serializable
