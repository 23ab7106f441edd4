/*
 * Holds one notification news item as ten optional strings, all null by default, whose property
 * names are also their JSON keys.
 */
package com.melviren.android.model.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class News(
  var id: String? = null,
  var title: String? = null,
  var body: String? = null,
  var url: String? = null,
  var image: String? = null,
  var orderid: String? = null,
  var categoryid: String? = null,
  var status: String? = null,
  var type: String? = null,
  var dateTime: String? = null
)
