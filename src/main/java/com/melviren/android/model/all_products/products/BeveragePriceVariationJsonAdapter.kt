/*
 * Converts BeveragePriceVariation values to and from JSON objects with four snake_case keys.
 * fromJson accepts the keys in any order and records in a bitmask which ones appeared. It then
 * builds the object either directly or through a reflective constructor that fills defaults for
 * missing keys. toJson always writes all four keys in a fixed order.
 */
package com.melviren.android.model.all_products.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeveragePriceVariationJsonAdapter(moshi: Moshi) : JsonAdapter<BeveragePriceVariation>() {
  /**
   * Key order sets the indices that selectName returns, so it must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("beverage_id", "beverage_name",
      "beverage_price", "beverage_price_without_vat")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "beverageId")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "beveragePrice")

  @Volatile
  private var constructorRef: Constructor<BeveragePriceVariation>? = null

  /**
   * The capacity of 44 is exactly the result length: 21 prefix characters, 22 for the class name
   * and one closing bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BeveragePriceVariation").append(')')
  }

  override fun fromJson(reader: JsonReader): BeveragePriceVariation {
    var beverageId: String? = null
    var beverageName: String? = null
    var beveragePrice: Float? = null
    var beveragePriceWithoutVat: Float? = null
    // Every bit starts set, and each key read clears its own bit (bit 0 through bit 3), even when
    // its JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          beverageId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          beverageName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          beveragePrice = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          beveragePriceWithoutVat = nullableFloatAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask is 0xfffffff0 only when all four keys appeared. With just beverage_id and
    // beverage_price it is 0xfffffffa, and the reflective branch runs.
    return if (mask == 0xfffffff0.toInt()) {
      BeveragePriceVariation(
        beverageId = beverageId,
        beverageName = beverageName,
        beveragePrice = beveragePrice,
        beverage_price_without_vat = beveragePriceWithoutVat
      )
    } else {
      // The Kotlin default-arguments constructor takes the mask as its extra int, where set bits
      // mark parameters to default. It is cached in constructorRef after the first lookup.
      val localConstructor = constructorRef ?:
          BeveragePriceVariation::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      localConstructor.newInstance(
          beverageId,
          beverageName,
          beveragePrice,
          beveragePriceWithoutVat,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BeveragePriceVariation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("beverage_id")
    nullableStringAdapter.toJson(writer, value_.beverageId)
    writer.name("beverage_name")
    nullableStringAdapter.toJson(writer, value_.beverageName)
    writer.name("beverage_price")
    nullableFloatAdapter.toJson(writer, value_.beveragePrice)
    writer.name("beverage_price_without_vat")
    nullableFloatAdapter.toJson(writer, value_.beverage_price_without_vat)
    writer.endObject()
  }
}
