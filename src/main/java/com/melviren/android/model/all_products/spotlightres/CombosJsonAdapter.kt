/*
 * Reads and writes Combos as a JSON object keyed combos_id, combos_name, combos_image and shop_id.
 * fromJson tracks the keys it has seen in a four-bit mask. When all four keys appeared it builds
 * Combos directly; otherwise it goes through a reflectively found defaults constructor, which is
 * cached in constructorRef. toJson always emits the four keys.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CombosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Combos>() {
  /**
   * Positions 0 to 3 in this list are the values that selectName hands to the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("combos_id", "combos_name",
      "combos_image", "shop_id")

  /**
   * One Int adapter serves both combosId and shopId, and one String adapter serves both combosName
   * and combosImage.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "combosId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "combosName")

  @Volatile
  private var constructorRef: Constructor<Combos>? = null

  /**
   * 28 is the length of GeneratedJsonAdapter(Combos).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Combos").append(')') }

  override fun fromJson(reader: JsonReader): Combos {
    var combosId: Int? = null
    var combosName: String? = null
    var combosImage: String? = null
    var shopId: Int? = null
    // Bits 0x1, 0x2, 0x4 and 0x8 are cleared as combos_id, combos_name, combos_image and shop_id
    // are read, even when the value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          combosId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          combosName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          combosImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          shopId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xf.inv()) {
      Combos(
        combosId = combosId,
        combosName = combosName,
        combosImage = combosImage,
        shopId = shopId
      )
    } else {
      // Example: an object with only shop_id leaves mask0 as ~0x8. Bits 0x1, 0x2 and 0x4 stay set,
      // so the defaults constructor gives the other three properties their null defaults.
      val localConstructor: Constructor<Combos> = this.constructorRef ?:
          Combos::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          combosId,
          combosName,
          combosImage,
          shopId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Combos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("combos_id")
    nullableIntAdapter.toJson(writer, value_.combosId)
    writer.name("combos_name")
    nullableStringAdapter.toJson(writer, value_.combosName)
    writer.name("combos_image")
    nullableStringAdapter.toJson(writer, value_.combosImage)
    writer.name("shop_id")
    nullableIntAdapter.toJson(writer, value_.shopId)
    writer.endObject()
  }
}
