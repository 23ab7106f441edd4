/*
 * Reads and writes Area as a JSON object with the five keys named in Area's @Json annotations.
 * fromJson walks the object once, storing each recognised value and clearing its bit in a mask,
 * and skips unknown keys. It then checks that mask to choose between the plain constructor and the
 * cached defaults constructor. toJson writes all five names in a fixed order and rejects a null
 * Area instead of writing it.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Area>() {
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "area_controller_name",
      "area_controller_phone_number", "area_name", "area_control_radius")

  /**
   * One Int? adapter serves both area_id and area_control_radius, and one String? adapter serves
   * the three text fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "areaId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "areaControllerName")

  /**
   * Filled the first time an object arrives with keys missing, then reused. If two threads race
   * here, each looks up the same constructor, so either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<Area>? = null

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Area").append(')') }

  public override fun fromJson(reader: JsonReader): Area {
    var areaId: Int? = null
    var areaControllerName: String? = null
    var areaControllerPhoneNumber: String? = null
    var areaName: String? = null
    var areaControlRadius: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          areaId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          areaControllerName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          areaControllerPhoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          areaName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          areaControlRadius = nullableIntAdapter.fromJson(reader)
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
    // When all five low bits are cleared, mask equals 0xffffffe0. Example:
    // {"area_id":3,"area_name":"N"} leaves mask 0xfffffff6, with bits 1, 2 and 4 still set. The
    // defaults constructor then sets areaControllerName, areaControllerPhoneNumber and
    // areaControlRadius to their null defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      return Area(
          areaId = areaId,
          areaControllerName = areaControllerName,
          areaControllerPhoneNumber = areaControllerPhoneNumber,
          areaName = areaName,
          areaControlRadius = areaControlRadius
      )
    } else {
      val localConstructor: Constructor<Area> =
          this.constructorRef ?: Area::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
           it }
      // After the five values, the defaults-constructor signature requires two more arguments: the
      // mask and a null marker.
      return localConstructor.newInstance(
          areaId,
          areaControllerName,
          areaControllerPhoneNumber,
          areaName,
          areaControlRadius,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are handed to the writer as JSON nulls. Whether their names remain in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: Area?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    nullableIntAdapter.toJson(writer, value_.areaId)
    writer.name("area_controller_name")
    nullableStringAdapter.toJson(writer, value_.areaControllerName)
    writer.name("area_controller_phone_number")
    nullableStringAdapter.toJson(writer, value_.areaControllerPhoneNumber)
    writer.name("area_name")
    nullableStringAdapter.toJson(writer, value_.areaName)
    writer.name("area_control_radius")
    nullableIntAdapter.toJson(writer, value_.areaControlRadius)
    writer.endObject()
  }
}
