/*
 * Converts JSON objects to and from City, mapping keys such as city_id onto the class's
 * properties. Reading walks the object's keys, stores each recognised value in a local and clears
 * one mask bit per key seen. The mask then decides the build: City's constructor is called
 * directly when all five keys appeared, and a reflective defaults constructor is used otherwise,
 * so absent keys take City's declared defaults. Writing emits all five keys in a fixed order,
 * using value adapters looked up once from the given Moshi instance.
 */
package com.melviren.android.model.all_products.nearby_api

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
   * The key order here must match the when branches in fromJson, because selectName returns the
   * index of the matched key, or -1 for a key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city_id", "city_name",
      "city_status", "city_latitude", "city_longitude")

  /**
   * One nullable Int adapter serves both city_id and city_status, so a JSON null yields null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cityName")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "cityLatitude")

  /**
   * Holds the constructor after the first reflective lookup so later partial objects skip
   * getDeclaredConstructor; volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<City>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("City").append(')') }

  override fun fromJson(reader: JsonReader): City {
    var cityId: Int? = null
    var cityName: String? = null
    var cityStatus: Int? = null
    var cityLatitude: Float? = null
    var cityLongitude: Float? = null
    // All bits start set, and bit n is cleared when key n is read, even if its value is null. An
    // explicit null therefore overrides a default, while a missing key keeps it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one and its bit simply stays
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          cityId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          cityName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          cityStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          cityLatitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          cityLongitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"city_id":1,"city_name":"A"} leaves mask0 at 0xfffffffc rather than the value with
    // five low bits cleared. The reflective branch then runs, and the set bits 2 to 4 make status,
    // latitude and longitude take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return City(
          cityId = cityId,
          cityName = cityName,
          cityStatus = cityStatus,
          cityLatitude = cityLatitude,
          cityLongitude = cityLongitude
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        City::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor parameter order: five fields, the mask as an
      // Int, then null for the marker parameter.
      return localConstructor.newInstance(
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
