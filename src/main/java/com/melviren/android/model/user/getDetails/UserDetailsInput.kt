/*
 * Holds a user's profile and location fields as eleven nullable strings that default to null. It
 * is Java Serializable, and its @Json names set the wire keys, so name is sent as first_name and
 * token as fcm.
 */
package com.melviren.android.model.user.getDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserDetailsInput (
    @Json(name = "user_id")
    var userId:String? = null,
    @Json(name = "first_name")
    var name:String? = null,
    @Json(name = "last_name")
    var last_name:String? = null,
    @Json(name = "mobile_number")
    var mobile_number:String? = null,
    @Json(name = "user_alternate_number")
    var user_alternate_number:String? = null,
    @Json(name = "email")
    var email:String? = null,
    @Json(name = "fcm")
    var token : String? = null,
    @Json(name = "user_latitude")
    var user_latitude:String? = null,
    @Json(name = "user_longitude")
    var user_longitude:String? = null,
    @Json(name = "redeem_point")
    var redeem_point:String? = null,
    @Json(name = "referral")
    var referral:String? = null
):Serializable
