/*
 * Holds five optional strings (coordinates, version code and name, and device) that Moshi reads
 * and writes under the keys named in each @Json; every property is mutable and defaults to null.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ServicesInput(
    @Json(name = "latitude")
    var latitude: String? = null,
    @Json(name = "longitude")
    var longitude: String? = null,
    @Json(name = "version_code")
    var versionCode: String? = null,
    @Json(name = "version_name")
    var versionName: String? = null,
    @Json(name = "device")
    var device: String? = null
) : Serializable
