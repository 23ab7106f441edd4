/*
 * Holds the app-wide settings payload read from a JSON response: version strings, contact and
 * social links, banner and splash image references, payment-provider identifiers, cart limits,
 * policy texts and payment redirect URLs. Moshi's generated adapter maps each JSON key given in
 * @Json onto its property, so Kotlin property names may differ from the wire keys, but the
 * annotation strings must match the server's keys exactly. Implementing Serializable lets the
 * whole object be handed between components, for example as an Intent extra.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is a nullable var defaulting to null, so a key missing from the JSON, or sent as
 * null, leaves null and every reader must handle that. Limits such as maximum_bucket_value and
 * maximum_quantity_limit arrive as String and need parsing before any arithmetic; only
 * connect_order_status and splash_screen_gif_time are Int.
 */
@JsonClass(generateAdapter = true)
data class APIKey(

    @Json(name = "andriod_app_feature_latest")
    var androidAppFeatureLatest: String? = null,

    @Json(name = "andriod_latest_version")
    var androidLatestVersion: String? = null,

    @Json(name = "ios_latest_version")
    var ios_latest_version: String? = null,

    @Json(name = "mobile_number")
    var mobile_number: String? = null,

    @Json(name = "whatsapp")
    var whatsapp: String? = null,

    @Json(name = "deal_of_the_day_banner")
    var dealOfTheDayBanner: String? = null,

    @Json(name = "pick_and_delivery_image")
    var pickupDropImage: String? = null,

    @Json(name = "header_image")
    var header_image: String? = null,

    @Json(name = "otp_message")
    var otp_message: String? = null,

    @Json(name = "facebook")
    var facebook: String? = null,

    @Json(name = "instagram")
    var instagram: String? = null,

    @Json(name = "map_key")
    var mapKey: String? = null,

    @Json(name = "razorpay_merchant_id")
    var merchantID: String? = null,

    @Json(name = "razorpay_merchant_key")
    var merchantKey: String? = null,

    @Json(name = "paytm_merchant_id")
    var paytmid: String? = null,

    @Json(name = "paytm_merchant_key")
    var paytmkey: String? = null,

    @Json(name = "UPIKey")
    var uPIKey: String? = null,

    @Json(name = "upi_merchant")
    var upiMerchant: String? = null,

    @Json(name = "maximum_bucket_value")
    var bucketAmount: String? = null,

    @Json(name = "maximum_quantity_limit")
    var cartCount: String? = null,

    @Json(name = "pre_order_image")
    var preOrderImage: String? = null,

    @Json(name = "minimum_wallet_order")
    var minimum_wallet_order: String? = null,

    @Json(name = "about_us")
    var aboutUs: String? = null,

    @Json(name = "contact_us")
    var contactUs: String? = null,

    @Json(name = "privacy_policy")
    var privacyPolicy: String? = null,

    @Json(name = "terms_conditions")
    var termsConditions: String? = null,

    @Json(name = "refund_policy")
    var refundPolicy: String? = null,

    @Json(name = "sms_option")
    var smsOption: String? = null,

    @Json(name = "splash_screen_gif")
    var splashImage: String? = null,

    @Json(name = "connect_order_status")
    var connect_order_status: Int? = null,

    @Json(name = "splash_screen_gif_time")
    var splash_screen_gif_time: Int? = null,

    @Json(name = "payment_success_url")
    var payment_success_url: String? = null,

    @Json(name = "payment_cancel_url")
    var payment_cancel_url: String? = null,


    ) : Serializable
