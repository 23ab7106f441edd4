/*
 * Carries eight nullable, mutable values that Moshi maps to the snake_case JSON keys user_id
 * through otp; every property defaults to null, so an instance can be built with any subset set.
 */
package com.melviren.android.model.user.mobileverify

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserMobileInput(

    @Json(name = "user_id")
    var userId: String? = null,

    @Json(name = "mobile_verify")
    var mobileVerify: String? = null,

    @Json(name = "mobile_number")
    var mobile_number: String? = null,

    @Json(name = "referral")
    var referral: String? = null,

    @Json(name = "from")
    var from: Int? = null,

    @Json(name = "type")
    var type: Int? = null,

    @Json(name = "device")
    var device: String? = null,

    @Json(name = "otp")
    var otp: String? = null
) : Serializable
