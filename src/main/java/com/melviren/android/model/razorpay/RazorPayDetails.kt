/*
 * Holds a record of ten optional string fields that Moshi maps from snake_case JSON keys. Every
 * field defaults to null, and the class is Serializable so instances can go through Java
 * serialization.
 */
package com.melviren.android.model.razorpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Every parameter has a default, so the adapter can build an instance from any subset of keys
 * present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class RazorPayDetails(
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "entity")
    var entity: String? = null,
    @Json(name = "amount")
    var amount: String? = null,
    @Json(name = "amount_paid")
    var amount_paid: String? = null,
    @Json(name = "amount_due")
    var amount_due: String? = null,
    @Json(name = "currency")
    var currency: String? = null,
    @Json(name = "receipt")
    var receipt: String? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "attempts")
    var attempts: String? = null,
    @Json(name = "created_at")
    var created_at: String? = null
) : Serializable
