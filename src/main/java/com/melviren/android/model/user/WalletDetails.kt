/*
 * Wraps a wallet response, with a message, a status flag and the Wallet entries read from the GTS
 * key, all nullable.
 */
package com.melviren.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WalletDetails(
        @Json(name = "message")
        var message: String? = null,
        @Json(name = "status")
        var status: Boolean? = null,
        @Json(name = "GTS")
        var walletArrayList: List<Wallet>? = null
) : Serializable
