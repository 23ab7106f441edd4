/*
 * Converts SelectedAddons to and from a JSON object with the single key addon_id. fromJson reads
 * addon_id through a nullable Int adapter and records in a bit mask whether the key was seen. That
 * mask picks either the plain constructor or a reflective default-argument constructor, which is
 * looked up once and then cached. toJson always writes the key back.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectedAddonsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedAddons>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addon_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "addon_id")

  @Volatile
  private var constructorRef: Constructor<SelectedAddons>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SelectedAddons)"
  }

  override fun fromJson(reader: JsonReader): SelectedAddons {
    var addon_id: Int? = null
    // Every bit starts set. A cleared bit marks a parameter taken from JSON, and a set bit tells
    // the default-argument constructor to use the Kotlin default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // addon_id
          addon_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With the key present, mask0 is -1 with bit 0 cleared, which is 0xFFFFFFFE. An empty object
    // {} leaves -1 and takes the else branch, where addon_id falls back to its null default.
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters are present
      SelectedAddons(
          addon_id = addon_id
      )
    } else {
      val localConstructor: Constructor<SelectedAddons> = this.constructorRef ?:
          SelectedAddons::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          addon_id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelectedAddons?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addon_id")
    nullableIntAdapter.toJson(writer, value_.addon_id)
    writer.endObject()
  }
}
