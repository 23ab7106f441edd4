/*
 * Wraps a response's status flag and message around the User that is read from the "GTS" key.
 */
package com.melviren.android.model.user.getDetails

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Any of the three fields may be null.
 */
@JsonClass(generateAdapter = true)
data class UserDetails(
    @Json(name = "status") var status:Boolean?=null,
    @Json(name = "message") var message:String?=null,
    @Json(name = "GTS") var user:User?=null
) : Serializable
