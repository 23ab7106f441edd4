/*
 * Wraps a nullable status flag and a nested CheckSumBody, both defaulting to null, as a
 * Serializable value.
 */
package com.melviren.android.model.paytm

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaytmCheckSumDetails(

    @Json(name = "status")
    var status: Boolean?=null,

    @Json(name = "body")
    var body: CheckSumBody? = null

):Serializable
