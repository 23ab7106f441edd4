/*
 * Carries an address_id and a user_id, both nullable Int defaulting to null, for a JSON body
 * handled by DeleteUserAddressInputJsonAdapter.
 */
package com.melviren.android.model.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeleteUserAddressInput(@Json(name = "address_id")
                                  var addressId: Int? = null,
                                  @Json(name = "user_id")
                                  var user_id: Int? = null): Serializable
