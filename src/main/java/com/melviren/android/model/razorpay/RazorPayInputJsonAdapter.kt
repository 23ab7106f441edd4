/*
 * Converts RazorPayInput to and from JSON with Moshi. A two-bit presence mask picks between the
 * primary constructor and a cached, reflectively found defaults constructor, and writing emits
 * order_id and then amount.
 */
package com.melviren.android.model.razorpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RazorPayInputJsonAdapter(moshi: Moshi) : JsonAdapter<RazorPayInput>() {

  /**
   * Index 0 is order_id and index 1 is amount, matching the when branches and mask bit values 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_id",
      "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  @Volatile
  private var constructorRef: Constructor<RazorPayInput>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RazorPayInput").append(')')
  }

  override fun fromJson(reader: JsonReader): RazorPayInput? {
    var result: RazorPayInput? = null
    // Each bit starts set and is cleared once its key is read.
    var mask0 = -1
    var orderId: String? = null
    var amount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both keys were read. An object holding only
    // amount leaves mask0 at 0xfffffffd.
    if (mask0 == 0xfffffffc.toInt()) {
      result = RazorPayInput(
          orderId = orderId,
          amount = amount
      )
    } else {
      // Reached whenever a key was absent, including for an empty object, and the constructor is
      // cached after the first lookup.
      var constructorRef = this.constructorRef ?:
          (RazorPayInput::class.java.getDeclaredConstructor(java.lang.String::class.java,
              java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          this.constructorRef = it
      }
      result = constructorRef.newInstance(
          orderId,
          amount,
          mask0,
          null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RazorPayInput?) {
    // A null value throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
