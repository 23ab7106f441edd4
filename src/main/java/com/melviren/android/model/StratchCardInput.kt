/*
 * Holds two nullable Int ids, both null by default, which Moshi maps to the keys
 * "scratch_cards_id" and "order_id".
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class StratchCardInput (

    @Json(name = "scratch_cards_id")
    var scratch_cards_id :Int? = null,

    @Json(name = "order_id")
    var order_id :Int? = null

): Serializable
