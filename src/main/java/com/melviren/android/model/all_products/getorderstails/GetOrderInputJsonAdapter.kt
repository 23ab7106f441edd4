/*
 * Converts GetOrderInput to and from JSON with Moshi through its single "order_id" key and a
 * nullable Int adapter. Reading clears one mask bit when the key appears, and that mask picks the
 * constructor. Writing emits the key and then its value.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOrderInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderid")

  @Volatile
  private var constructorRef: Constructor<GetOrderInput>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GetOrderInput").append(')') }

  override fun fromJson(reader: JsonReader): GetOrderInput? {
    var orderid: Int? = null
    // Only bit 0 is used. It clears when order_id is read, even when the value is an explicit
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderid = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With order_id present the mask is 0xfffffffe and the primary constructor runs. For {} the
    // mask stays -1, so the defaults constructor builds the object with orderid at its default.
    if (mask0 == 0xfffffffe.toInt()) {
      return GetOrderInput(
          orderid = orderid
      )
    }
    // The lookup result is stored in constructorRef, so later reads that lack order_id skip the
    // reflective lookup.
    val localConstructor: Constructor<GetOrderInput> = this.constructorRef ?:
        GetOrderInput::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
        orderid,
        mask0,
        null
    )
  }

  /**
   * A null object throws NullPointerException; wrapping the adapter with nullSafe() allows null to
   * be written.
   */
  override fun toJson(writer: JsonWriter, value_: GetOrderInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_id")
    nullableIntAdapter.toJson(writer, value_.orderid)
    writer.endObject()
  }
}
