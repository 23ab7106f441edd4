/*
 * Converts SearchLocation to and from JSON through Moshi. fromJson matches each key against a
 * fixed name table, reads its value as a nullable string and clears one mask bit per key found,
 * skipping unknown keys. If all three keys arrived it uses the plain constructor. Otherwise it
 * calls the synthetic defaults constructor, which it finds once by reflection and caches, and
 * passes the mask so absent fields keep their declared defaults. toJson writes all three keys in
 * one order, nulls included.
 */
package com.melviren.android.model.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchLocationJsonAdapter(moshi: Moshi) : JsonAdapter<SearchLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("placeId",
      "SecondaryText", "primaryText")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeId")

  @Volatile
  private var constructorRef: Constructor<SearchLocation>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SearchLocation)"
  }

  override fun fromJson(reader: JsonReader): SearchLocation {
    var constructorRef = constructorRef
    var placeId: String? = null
    var secondaryText: String? = null
    var primaryText: String? = null
    // Bit n stays set until the key at index n of options is read, and a key present with a JSON
    // null still clears its bit.
    var localMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          placeId = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0001.inv()
        }
        1 -> {
          secondaryText = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0002.inv()
        }
        2 -> {
          primaryText = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x0000_0004.inv()
        }
      }
    }
    reader.endObject()
    // Every field was read, so no defaults are needed
    if (localMask == 0xffff_fff8.toInt()) {
      return SearchLocation(
          placeId = placeId,
          secondaryText = secondaryText,
          primaryText = primaryText
      )
    }
    if (constructorRef == null) {
      constructorRef =
          SearchLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // The trailing null fills the marker parameter, which only sets the synthetic constructor's
    // signature apart from the plain one.
    return constructorRef.newInstance(placeId, secondaryText, primaryText, localMask, null)
  }

  override fun toJson(writer: JsonWriter, value_: SearchLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeId")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.name("SecondaryText")
    nullableStringAdapter.toJson(writer, value_.secondaryText)
    writer.name("primaryText")
    nullableStringAdapter.toJson(writer, value_.primaryText)

    writer.endObject()
  }
}
