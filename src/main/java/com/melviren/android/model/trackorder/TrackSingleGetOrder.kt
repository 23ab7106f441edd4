/*
 * Holds the details of one tracked order as parsed from JSON by Moshi, with each wire key bound to
 * a property through its Json annotation. Nested objects for payment mode, pickup and delivery
 * locations, user, offer, delivery partner, shop, products and combos are parsed into their own
 * model types. Every property is a nullable var defaulting to null, so a key absent from the
 * payload leaves its property null. Implementing Serializable lets the whole object be written
 * with Java serialization, which also requires each nested type to be serializable.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's code generator builds a JsonAdapter for this class at compile time, so parsing relies on
 * generated code rather than reflection. The Json names, not the Kotlin names, decide the keys
 * read: cod_status fills cod_online_status, pickndrop_images fills images, and no_contact_delivery
 * fills no_contact_deliery. Renaming a property therefore leaves parsing unchanged, while editing
 * a Json name changes which key is read.
 */
@JsonClass(generateAdapter = true)
data class TrackSingleGetOrder(

	@Json(name ="order_cancel_time")
	var order_cancel_time: Int? = null,

	@Json(name = "order_id")
	var order_id: Int? = null,

	@Json(name = "order_string")
	var order_string: String? = null,

	@Json(name = "order_date")
	var order_date: String? = null,

	@Json(name = "order_time")
	var order_time: Long? = null,

	@Json(name = "order_status")
	var order_status: Int? = null,

	@Json(name = "payment_status")
	var payment_status: Int? = null,

	@Json(name = "payment_mode")
	var payment_mode: TrackPayment? = null,

	@Json(name = "delivery_type")
	var delivery_type: Int? = null,

	@Json(name = "cod_status")
	var cod_online_status: String? = null,

	@Json(name = "total_amount")
	var total_amount: Float? = null,

	@Json(name = "product_total")
	var product_total:Float? = null,

	@Json(name = "addon_total")
	var addon_total:Float? = null,

	@Json(name = "beverage_total")
	var beverage_total:Float? = null,

	@Json(name = "delivery_charge")
	var delivery_charge: Float? = null,

	@Json(name = "peak_charge")
	var peak_charge: Float? = null,

	@Json(name = "surge_charge")
	var surge_charge: Float? = null,

	@Json(name = "packing_charge")
	var packing_charge: Float? = null,

	@Json(name = "wallet_amount")
	var wallet_amount: Float? = null,

	@Json(name = "tax_amount")
	var tax_amount: Float? = null,

	@Json(name = "tip_amount")
	var tip_amount: Float? = null,

	@Json(name = "no_contact_delivery")
	var no_contact_deliery: Int? = null,

	@Json(name = "elapsed_time")
	var elapsed_time: Int? = null,

	@Json(name = "instructions")
	var instructions: String? = null,

	@Json(name = "cooking_instructions")
	var cooking_instructions: String? = null,

	@Json(name = "change_amount")
	var change_amount: Float? = null,

	@Json(name = "items")
	var items: String? = null,

	@Json(name = "image")
	var image: String? = null,

	@Json(name = "pickndrop_images")
	var images:MutableList<String>? =null,

	@Json(name = "documents")
	var documents:MutableList<String>? =null,

	@Json(name = "category_name")
	var category_name: String? = null,

	@Json(name = "pickup_location")
	var pickup_location: TrackLocation? = null,

	@Json(name = "delivery_location")
	var delivery_location: TrackLocation? = null,

	@Json(name = "user")
	var user: TrackUser? = null,

	@Json(name = "offer")
	var offer: TrackOffer? = null,

	@Json(name = "delivery_partner")
	var delivery_partner: TrackDeliveryPartner? = null,

	@Json(name = "order_type")
	var order_type: String? = null,

	@Json(name = "delivery_date")
	var delivery_date: String?=null,

	@Json(name = "delivery_time")
	var delivery_time: String?=null,

	@Json(name = "shop")
	var shop: TrackShop?=null,

	@Json(name = "accepted_time")
	var accepted_time: Long? = null,

	@Json(name = "product")
	var product: List<TrackProduct>?=null,

	@Json(name = "combo")
	var combo: List<TrackCombo>?=null

):Serializable
