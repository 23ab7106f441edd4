/*
 * Holds a payment mode's id and name, both nullable, null by default, and bound to snake_case JSON
 * keys.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackPayment (

    @Json(name = "payment_mode_id") var payment_mode_id : Int? = null,
    @Json(name = "payment_mode_name") var payment_mode_name : String? = null

) : Serializable
