/*
 * Request model sending one nullable user id under the "user_id" key.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class GetUserAddressInput(
        @Json(name = "user_id")
        var userId: String? = null
) : Serializable
