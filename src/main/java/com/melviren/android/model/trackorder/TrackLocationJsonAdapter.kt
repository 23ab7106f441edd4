/*
 * Converts TrackLocation objects to and from JSON for Moshi. fromJson reads six keys in any order,
 * and each key clears one mask bit. It uses the plain constructor only when all six keys appeared,
 * and a cached defaults constructor found by reflection otherwise. toJson writes the six keys in a
 * fixed order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackLocationJsonAdapter(moshi: Moshi) : JsonAdapter<TrackLocation>() {
  /**
   * Index order matches the when branches and the mask bits: "mobile_number" is index 3 and clears
   * bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address",
      "mobile_number", "latitude", "longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Cached after the first lookup so later partial objects skip reflection; it stays null until
   * some fromJson call misses a key.
   */
  @Volatile
  private var constructorRef: Constructor<TrackLocation>? = null

  /**
   * Capacity 35 is 21 for the prefix, 13 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TrackLocation").append(')')
  }

  override fun fromJson(reader: JsonReader): TrackLocation {
    var id: Int? = null
    var name: String? = null
    var address: String? = null
    var mobile_number: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
    // Every bit is set at the start; each key met clears its bit, including a key whose value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          mobile_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          latitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          longitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the low six bits gives 0xFFFFFFC0; with only id and name given, mask0 is
    // 0xFFFFFFFC, so the constructor path runs with the bits of value 4, 8, 16 and 32 still set.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // Every field was present, so the primary constructor can be called directly.
      @Suppress("UNCHECKED_CAST")
      return TrackLocation(
          id = id,
          name = name,
          address = address,
          mobile_number = mobile_number,
          latitude = latitude,
          longitude = longitude
      )
    } else {
      // The signature is the six property types, then an Int mask and the marker type; each set
      // bit makes its parameter take the declared default, which is null for every property here.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TrackLocation> = this.constructorRef ?:
          TrackLocation::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, String::class.java, String::class.java,
              Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          name,
          address,
          mobile_number,
          latitude,
          longitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackLocation?) {
    // A null value throws; writing JSON null needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("mobile_number")
    nullableStringAdapter.toJson(writer, value_.mobile_number)
    writer.name("latitude")
    nullableFloatAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableFloatAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
