/*
 * Moshi model for one news feed entry; the JSON body field is exposed as tips, and the id is kept
 * as a string.
 */
package com.melviren.android.model.all_products.cusine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class News(@Json(name = "news_feeds_id") var id: String? = null,
                @Json(name = "news_feeds_body") var tips: String? = null,
                @Json(name = "news_feeds_image") var image: String? = null) : Serializable {

}
