/*
 * Reads and writes Area as JSON with Moshi. fromJson walks the object once, decoding each of the
 * five known keys through one shared Int? adapter or one shared String? adapter and clearing that
 * key's bit in a mask, while unknown keys are skipped. When the object closes, the mask picks the
 * direct constructor if all five keys appeared. Otherwise it uses a cached reflective constructor
 * that fills the absent fields with their null defaults.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public final class AreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Area>() {
  /**
   * Positions 0 to 4 here are the when branch numbers in fromJson, so reordering this list without
   * the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_controller_name",
      "area_controller_phone_number", "area_name", "area_control_radius")

  /**
   * Shared by area_id and area_control_radius, just as the string adapter below serves all three
   * String fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "area_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "area_controller_name")

  /**
   * 26 is the exact length of the result: 21 + 4 + 1 characters.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Area").append(')') }

  public override fun fromJson(reader: JsonReader): Area {
    var area_id: Int? = null
    var area_controller_name: String? = null
    var area_controller_phone_number: String? = null
    var area_name: String? = null
    var area_control_radius: Int? = null
    // Bit i is cleared when option i is read (bit 0 for area_id through bit 4 for
    // area_control_radius), and bits still set mark keys the JSON lacked.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          area_id = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          area_controller_name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          area_controller_phone_number = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          area_name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          area_control_radius = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the entire unknown value, nested structures included, so the reader stays
          // positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits clear. For example, with only area_id and area_name
    // present, bits 0 and 3 are cleared, giving 0xfffffff6, so the reflective path runs.
    return if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      Area(
          area_id,
          area_controller_name,
          area_controller_phone_number,
          area_name,
          area_control_radius
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Area> = this.constructorRef ?:
          Area::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, 
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the five values, then the mask, then a null marker. For 0xfffffff6, the set
      // bits 1, 2 and 4 make controller name, phone number and radius take their null defaults.
      localConstructor.newInstance(
          area_id,
          area_controller_name,
          area_controller_phone_number,
          area_name,
          area_control_radius,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Area?) {
    if (value_ == null) {
      // Writing a null Area directly fails, so callers that need JSON null must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same fixed order as the options list, each followed by its value
    // from the shared adapters.
    writer.beginObject()
    writer.name("area_id")
    nullableIntAdapter.toJson(writer, value_.area_id)
    writer.name("area_controller_name")
    nullableStringAdapter.toJson(writer, value_.area_controller_name)
    writer.name("area_controller_phone_number")
    nullableStringAdapter.toJson(writer, value_.area_controller_phone_number)
    writer.name("area_name")
    nullableStringAdapter.toJson(writer, value_.area_name)
    writer.name("area_control_radius")
    nullableIntAdapter.toJson(writer, value_.area_control_radius)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<Area>? = null
}
