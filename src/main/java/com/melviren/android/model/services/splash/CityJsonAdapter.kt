/*
 * Reads and writes City as a JSON object, matching the five keys by their index in one options
 * table and handing each value to a boxed nullable adapter from Moshi. Reading accepts keys in any
 * order and builds the City after the object closes; writing always emits the keys in declaration
 * order.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<City>() {
  /**
   * Indexes 0 to 4 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city_id", "city_name",
      "city_status", "city_latitude", "city_longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "city_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city_name")

  /**
   * One Float adapter serves both latitude and longitude; the field name given is what Moshi
   * reports in errors.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "city_latitude")

  /**
   * 26 is the length of GeneratedJsonAdapter(City): 21 + 4 + 1.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("City").append(')')
  }

  public override fun fromJson(reader: JsonReader): City {
    var city_id: Int? = null
    var city_name: String? = null
    var city_status: Int? = null
    var city_latitude: Float? = null
    var city_longitude: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> city_id = nullableIntAdapter.fromJson(reader)
        1 -> city_name = nullableStringAdapter.fromJson(reader)
        2 -> city_status = nullableIntAdapter.fromJson(reader)
        3 -> city_latitude = nullableFloatAdapter.fromJson(reader)
        4 -> city_longitude = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return City(
        city_id = city_id,
        city_name = city_name,
        city_status = city_status,
        city_latitude = city_latitude,
        city_longitude = city_longitude,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: City?) {
    // Null values are rejected here; callers wanting null output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value_.city_id)
    writer.name("city_name")
    nullableStringAdapter.toJson(writer, value_.city_name)
    writer.name("city_status")
    nullableIntAdapter.toJson(writer, value_.city_status)
    writer.name("city_latitude")
    nullableFloatAdapter.toJson(writer, value_.city_latitude)
    writer.name("city_longitude")
    nullableFloatAdapter.toJson(writer, value_.city_longitude)
    writer.endObject()
  }
}
