/*
 * Models a JSON status reply: a Boolean status, a message, contact numbers, user and order counts,
 * payment fields, a token, and a list of ActiveOrder read from the key "GTS".
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Unlike the other fields, userId and orderCount default to 0 rather than null when their keys are
 * absent.
 */
@JsonClass(generateAdapter = true)
data class StatusMessage(

    @Json(name="status")
    var status : Boolean? = null,

    @Json(name="message")
    var message : String? = null,

    @Json(name="mobile_number")
    var mobile_number : String? = null,

    @Json(name="whatsapp_number")
    var whatsapp_number : String? = null,

    @Json(name="user_id")
    var userId : Int? = 0,

    @Json(name="order_count")
    var orderCount : Int? = 0,

    @Json(name="url")
    var url : String? = null,


    @Json(name="hash_id")
    var hash_id : Int? = null,

    @Json(name="total_amount")
    var total_amount : Float? = null,

    @Json(name="token")
    var token : String? = null,

    @Json(name="GTS")
    var ordersArrayList : List<ActiveOrder>? = null

) : Serializable
