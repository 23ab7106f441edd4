/*
 * Carries a status flag, a message and a user_address_id value as a Serializable JSON model, every
 * field nullable and defaulting to null.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddUserAddressStatus(@Json(name = "status")
                                var status: Boolean? = null,
                                @Json(name = "message")
                                var message: String? = null,
                                @Json(name = "user_address_id")
                                var addressId: String? = null) : Serializable
