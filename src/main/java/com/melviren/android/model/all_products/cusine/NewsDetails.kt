/*
 * Response wrapper whose list of News arrives under the GTS key, together with a status flag and a
 * message; all three default to null.
 */
package com.melviren.android.model.all_products.cusine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NewsDetails(@Json(name="GTS") var newslist: List<News>? = null,
                       @Json(name="status")  var status: Boolean? = null,
                        @Json(name="message") var message: String? = null) : Serializable {

}
