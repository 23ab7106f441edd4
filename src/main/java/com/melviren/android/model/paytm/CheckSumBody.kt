/*
 * Holds the three nullable string fields of a Paytm checksum body, each defaulting to null, with
 * JSON keys equal to the property names.
 */
package com.melviren.android.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CheckSumBody(

    @Json(name = "txnToken")
    var txnToken:String? = null,

    @Json(name ="isPromoCodeValid")
    var isPromoCodeValid:String? = null,

    @Json(name="authenticated")
    var authenticated:String? = null

):Serializable
