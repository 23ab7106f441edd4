/*
 * Converts SelectedBeverges to and from a JSON object with the keys beverage_id, beverage_name and
 * beverage_price. Each key is read and written through its own nullable Moshi adapter for Int,
 * String or Float. fromJson clears one bit of mask0 for each known key it meets. When all three
 * were seen, it calls the constructor directly; otherwise it calls the default-argument
 * constructor with the mask, so missing fields keep their defaults. That constructor is looked up
 * once and kept in constructorRef.
 */
package com.melviren.android.model.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectedBevergesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedBeverges>() {
  /**
   * selectName returns the index of a matched key in this order, 0 to 2, and the branches in
   * fromJson depend on it, so reordering these names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("beverage_id",
      "beverage_name", "beverage_price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "beverage_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "beverage_name")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "beverage_price")

  @Volatile
  private var constructorRef: Constructor<SelectedBeverges>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(SelectedBeverges)"
  }

  override fun fromJson(reader: JsonReader): SelectedBeverges {
    var beverage_id: Int? = null
    var beverage_name: String? = null
    var beverage_price: Float? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If the JSON repeats a key, the value is read again and the later one wins, while its bit
      // stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          // beverage_id
          beverage_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // beverage_name
          beverage_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // beverage_price
          beverage_price = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys clear bits 0 to 2, leaving 0xFFFFFFF8. JSON with only beverage_name gives
    // 0xFFFFFFFD, so beverage_id and beverage_price are left to their null defaults.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters are present
      SelectedBeverges(
          beverage_id = beverage_id,
          beverage_name = beverage_name,
          beverage_price = beverage_price
      )
    } else {
      val localConstructor: Constructor<SelectedBeverges> = this.constructorRef ?:
          SelectedBeverges::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          beverage_id,
          beverage_name,
          beverage_price,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelectedBeverges?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("beverage_id")
    nullableIntAdapter.toJson(writer, value_.beverage_id)
    writer.name("beverage_name")
    nullableStringAdapter.toJson(writer, value_.beverage_name)
    writer.name("beverage_price")
    nullableFloatAdapter.toJson(writer, value_.beverage_price)
    writer.endObject()
  }
}
