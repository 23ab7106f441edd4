/*
 * Converts SearchRestaurantsInput to and from a JSON object with the keys user_id, latitude,
 * longitude and search_keyword. fromJson matches keys against a fixed options table and keeps each
 * value in a local. For each key it reads, it clears one bit in a mask. It then builds the object
 * directly or through Kotlin's default-arguments constructor, depending on that mask. The
 * constructor it looks up by reflection is cached in a volatile field shared by all calls.
 */
package com.melviren.android.model.all_products.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRestaurantsInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchRestaurantsInput>() {
  /**
   * selectName returns a position in this list, so the order here must match the branch numbers 0
   * to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "latitude",
      "longitude", "search_keyword")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<SearchRestaurantsInput>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SearchRestaurantsInput").append(')') }

  public override fun fromJson(reader: JsonReader): SearchRestaurantsInput {
    var userId: Int? = null
    var latitude: String? = null
    var longitude: String? = null
    var searchKeyword: String? = null
    // Starts with every bit set, and bits 0 to 3 are cleared as user_id, latitude, longitude and
    // search_keyword are read. An explicit JSON null still clears its bit, so null then replaces
    // any default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          searchKeyword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means the low four bits are all cleared, so every key was present. Example: if
    // only latitude is given, mask is -1 and 2.inv() = 0xfffffffd, so this branch is skipped. The
    // bits still set (0, 2 and 3) make the defaults constructor fill userId, longitude and
    // searchKeyword from their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return SearchRestaurantsInput(
          userId = userId,
          latitude = latitude,
          longitude = longitude,
          searchKeyword = searchKeyword
      )
    } else {
      val localConstructor: Constructor<SearchRestaurantsInput> =
          this.constructorRef ?:
          SearchRestaurantsInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          userId,
          latitude,
          longitude,
          searchKeyword,
          mask0,
          null
      )
    }
  }

  /**
   * Each of the four names is always written, with null properties passed to the writer as JSON
   * nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchRestaurantsInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("search_keyword")
    nullableStringAdapter.toJson(writer, value_.searchKeyword)
    writer.endObject()
  }
}
