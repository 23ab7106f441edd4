/*
 * Five nullable, null-defaulting values bound by @Json to the keys mobile, fcm, referral, type and
 * device, with a Moshi adapter and Java serialization support.
 */
package com.melviren.android.model.user.mobilecheck

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserCheckMobileInput(
    @Json(name = "mobile") var mobileNumber: String? = null,
    @Json(name = "fcm") var fcmToken: String? = null,
    @Json(name = "referral") var referral: String? = null,
    @Json(name = "type") var type: Int? = null,
    @Json(name = "device") var device: String? = null
) : Serializable
