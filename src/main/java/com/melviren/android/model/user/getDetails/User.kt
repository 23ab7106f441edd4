/*
 * Holds one user's profile, wallet, referral and redeem-point data as decoded by Moshi, with each
 * property bound to its JSON key through @Json. Every property is a nullable var that defaults to
 * null, so an absent key decodes to null instead of failing, and fields can be changed after
 * decoding. Serializable lets the object go through Java serialization.
 */
package com.melviren.android.model.user.getDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this adapter at compile time. The keys differ: "my_referal" fills referral_code,
 * "referal" fills used_referral_code, and "referral" is a separate field. Only wallet is numeric;
 * points and dates stay strings.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_id") var id: String? = null,
    @Json(name = "first_name") var name: String? = null,
    @Json(name = "last_name") var last_name: String? = null,
    @Json(name = "user_phone_number") var mobileNumber: String? = null,
    @Json(name = "user_alternate_number") var user_alternate_number: String? = null,
    @Json(name = "user_email") var email: String? = null,
    @Json(name = "wallet") var wallet: Float? = null,
    @Json(name = "my_referal") var referral_code: String? = null,
    @Json(name = "referal") var used_referral_code: String? = null,
    @Json(name = "referral_content") var referral_content: String? = null,
    @Json(name = "user_redeem_points") var user_redeem_points: String? = null,
    @Json(name = "min_redeem_points") var min_redeem_points: String? = null,
    @Json(name = "redeem_status") var redeem_status: String? = null,
    @Json(name = "redeem_start_date") var redeem_start_date: String? = null,
    @Json(name = "redeem_end_date") var redeem_end_date: String? = null,
    @Json(name = "redeem_request") var redeem_request: String? = null,
    @Json(name = "redeem_request_message") var redeem_request_message: String? = null,
    @Json(name = "image") var image: String? = null,
    @Json(name = "dob") var dob: String? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "active") var active: String? = null,
    @Json(name = "total_point_earned") var totalPointEarned: String? = null,
    @Json(name = "user_verify") var mobileVerify: String? = null,
    @Json(name = "referral") var referral: String? = null
) : Serializable
