/*
 * Response model holding a nullable status flag, a message and the address list read from the
 * "GTS" key, each defaulting to null.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetUserAddressDetails(


        @Json(name = "status")
        var status: Boolean? = null,

        @Json(name = "message")
        var message: String? = null,

        @Json(name = "GTS")
        var userAddressArrayList: List<SevaganGetUserAddress>? = null
) : Serializable
