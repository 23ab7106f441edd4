/*
 * Converts TrackUser to and from JSON objects by key. fromJson reads keys in any order into locals
 * and records in a bit mask which ones arrived. It then builds the object through the plain
 * constructor, or, if keys were missing, through the Kotlin defaults constructor, found by
 * reflection and cached. toJson writes all six keys in fixed order through the per-type delegate
 * adapters.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackUserJsonAdapter(moshi: Moshi): JsonAdapter<TrackUser>() {
  /**
   * selectName returns the position in this list, so this order fixes the case numbers 0 to 5
   * below and the mask bits they clear.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_address_id",
      "user_address_details", "user_name", "user_phone_number", "user_latitude", "user_longitude")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "user_address_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "user_address_details")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "user_latitude")

  /**
   * Capacity 31 is the exact length of GeneratedJsonAdapter(TrackUser).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TrackUser").append(')') }

  @Volatile
  private var constructorRef: Constructor<TrackUser>? = null

  override fun fromJson(reader: JsonReader): TrackUser {
    var user_address_id: Int? = null
    var user_address_details: String? = null
    var user_name: String? = null
    var user_phone_number: String? = null
    var user_latitude: Float? = null
    var user_longitude: Float? = null
    // All bits start set, and each key read clears its bit, bit 0 for user_address_id up to bit 5
    // for user_longitude; an explicit JSON null still clears the bit, and a repeated key
    // overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user_address_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          user_address_details = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          user_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          user_phone_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          user_latitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          user_longitude = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all six keys were read are bits 0 to 5 clear, giving 0xffffffc0, and then the
    // plain constructor is enough.
    if (mask0 == 0xffffffc0.toInt()) {
      return TrackUser(
          user_address_id,
          user_address_details,
          user_name,
          user_phone_number,
          user_latitude,
          user_longitude
      )
    } else {
      // The extra Int and marker parameters belong to the defaults constructor, whose set mask
      // bits choose which arguments take their defaults; for example, reading only user_name gives
      // 0xfffffffb, so the other five stay at their default null.
      val localConstructor: Constructor<TrackUser> = this.constructorRef ?:
          TrackUser::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          user_address_id,
          user_address_details,
          user_name,
          user_phone_number,
          user_latitude,
          user_longitude,
          mask0,
          null
      )
    }
  }

  /**
   * Names are written even for null properties; the writer's serializeNulls setting decides
   * whether those pairs appear.
   */
  override fun toJson(writer: JsonWriter, value_: TrackUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_address_id")
    nullableIntAdapter.toJson(writer, value_.user_address_id)
    writer.name("user_address_details")
    nullableStringAdapter.toJson(writer, value_.user_address_details)
    writer.name("user_name")
    nullableStringAdapter.toJson(writer, value_.user_name)
    writer.name("user_phone_number")
    nullableStringAdapter.toJson(writer, value_.user_phone_number)
    writer.name("user_latitude")
    nullableFloatAdapter.toJson(writer, value_.user_latitude)
    writer.name("user_longitude")
    nullableFloatAdapter.toJson(writer, value_.user_longitude)
    writer.endObject()
  }
}
