/*
 * Holds nine optional string fields that travel as one JSON object under the upper-case names in
 * each @Json annotation. Every field defaults to null, and the class is Serializable.
 */
package com.melviren.android.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Requesting an adapter ties this class to PaytmCheckSumInputJsonAdapter, which reads and writes
 * exactly these nine keys.
 */
@JsonClass(generateAdapter = true)
data class PaytmCheckSumInput(
    @Json(name = "MID")
    var mID: String? = null,
    @Json(name = "MKEY")
    var mKEY: String? = null,
    @Json(name = "ORDER_ID")
    var oRDER_ID: String? = null,
    @Json(name = "CHANNEL_ID")
    var cHANNEL_ID: String? = null,
    @Json(name = "WEBSITE")
    var wEBSITE: String? = null,
    @Json(name = "INDUSTRY_TYPE_ID")
    var iNDUSTRY_TYPE_ID: String? = null,
    @Json(name = "CUST_ID")
    var cUST_ID: String? = null,
    @Json(name = "TXN_AMOUNT")
    var tXN_AMOUNT: String? = null,
    @Json(name = "CALLBACK_URL")
    var cALLBACK_URL: String? = null
) : Serializable
