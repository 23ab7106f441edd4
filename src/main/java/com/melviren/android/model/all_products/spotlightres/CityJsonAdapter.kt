/*
 * Converts City to and from a JSON object keyed city_id, city_name, city_status, city_latitude and
 * city_longitude. fromJson reads each known key through a shared nullable Int, String or Float
 * adapter and clears one bit of a mask per key seen. The mask then chooses between City's plain
 * constructor and a cached defaults constructor, so keys absent from the input keep City's
 * declared defaults. toJson writes all five keys in a fixed order.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<City>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city_id", "city_name",
      "city_status", "city_latitude", "city_longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cityName")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "cityLatitude")

  /**
   * Cached after the first reflective lookup; volatile so that a constructor stored by one thread
   * is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<City>? = null

  /**
   * Capacity 26 is the exact length of GeneratedJsonAdapter(City): 21 + 4 + 1.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("City").append(')') }

  override fun fromJson(reader: JsonReader): City {
    var cityId: Int? = null
    var cityName: String? = null
    var cityStatus: Int? = null
    var cityLatitude: Float? = null
    var cityLongitude: Float? = null
    // All bits set means no key seen yet; each key clears its own bit, from 0x1 for city_id up to
    // 0x10 for city_longitude.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cityId = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so City receives null here rather than its
          // default.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          cityStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          cityLatitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          cityLongitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0x1f.inv()) {
      City(
        cityId = cityId,
        cityName = cityName,
        cityStatus = cityStatus,
        cityLatitude = cityLatitude,
        cityLongitude = cityLongitude
      )
    } else {
      // For input holding only city_id and city_name, mask0 ends as ~0x3. Bits 0x4, 0x8 and 0x10
      // stay set, so the Kotlin defaults constructor applies defaults to status, latitude and
      // longitude, and the trailing null fills its marker parameter.
      val localConstructor: Constructor<City> = this.constructorRef ?:
          City::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          cityId,
          cityName,
          cityStatus,
          cityLatitude,
          cityLongitude,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: City?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value_.cityId)
    writer.name("city_name")
    nullableStringAdapter.toJson(writer, value_.cityName)
    writer.name("city_status")
    nullableIntAdapter.toJson(writer, value_.cityStatus)
    writer.name("city_latitude")
    nullableFloatAdapter.toJson(writer, value_.cityLatitude)
    writer.name("city_longitude")
    nullableFloatAdapter.toJson(writer, value_.cityLongitude)
    writer.endObject()
  }
}
