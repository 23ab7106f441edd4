/*
 * Holds the charges for an order (minimum order, tax, wallet amount, peak, surge, packing and
 * delivery charges with their notes, and an amount), all nullable so that JSON keys left out of
 * the data stay null.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryCharges(

    @Json(name = "status")
    var status: Boolean?=null,

    @Json(name = "message")
    var message: String?=null,

    @Json(name = "minimum_order")
    var min: Float?=null,

    @Json(name = "tax")
    var tax: Float?=null,

    @Json(name = "wallet_amount")
    var wallet: Float?=null,

    @Json(name = "peak_charge")
    var peakCharge: Float?=null,

    @Json(name = "peak_commend")
    var peakCommend: String?=null,

    @Json(name = "surge_charge")
    var surgeCharge: Float?=null,

    @Json(name = "surge_commend")
    var surgeCommend: String?=null,

    @Json(name = "packing_charge")
    var packagingCharge: Float?=null,

    @Json(name = "delivery_charge")
    var deliveryCharge: Float?=null,

    @Json(name = "amount")
    var amount: Float?=null

):Serializable
