/*
 * Holds SEO text read from JSON (title, keyword, tag, schema and url); every field is nullable and
 * defaults to null, so missing keys are allowed.
 */
package com.melviren.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SEO(
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "keyword")
    var keyword: String? = null,
    @Json(name = "tag")
    var tag: String? = null,
    @Json(name = "schema")
    var schema: String? = null,
    @Json(name = "url")
    var url: String? = null
) : Serializable
