/*
 * Converts between JSON objects and GetBatchOrderDetails with Moshi. fromJson reads the keys GTS,
 * status and message, decoding GTS as a list whose elements go to Moshi's adapter for
 * BatchGetOrder. It tracks which keys appeared in a three-bit mask, and toJson writes the same
 * three keys back. The delegate adapters are resolved once, and the reflective default-argument
 * constructor is cached across calls.
 */
package com.melviren.android.model.all_products.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetBatchOrderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GetBatchOrderDetails>() {
  /**
   * Indices 0 to 2 here must match the when branches and the mask bits 0x1, 0x2 and 0x4 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GTS",
      "status", "message")

  private val nullableListOfBatchGetOrderAdapter: JsonAdapter<List<BatchGetOrder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BatchGetOrder::class.java), emptySet(),
      "getOrders")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<GetBatchOrderDetails>? = null

  /**
   * 42 is the 21 characters of GeneratedJsonAdapter( plus 20 for GetBatchOrderDetails plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetBatchOrderDetails").append(')') }

  override fun fromJson(reader: JsonReader): GetBatchOrderDetails {
    var getOrders: List<BatchGetOrder>? = null
    var status: Boolean? = null
    var message: String? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          getOrders = this.nullableListOfBatchGetOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          status = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          message = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. A body lacking
    // message leaves bit 2 set, which gives a mask of -4, so it takes the reflective path, where
    // message gets its declared default of null.
    if (mask0 == -8) {
      return GetBatchOrderDetails(
          getOrders = getOrders,
          status = status,
          message = message
      )
    } else {
      // The parameter types must mirror the data class exactly, as List, Boolean and String,
      // followed by the Int mask and the marker; the result is cached in the volatile field as in
      // the other adapter.
      val constructorRef = this.constructorRef
          ?: GetBatchOrderDetails::class.java.getDeclaredConstructor(java.util.List::class.java,
              java.lang.Boolean::class.java, java.lang.String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
    return constructorRef.newInstance(
        getOrders, 
        status, 
        message, 
        mask0,
        null)
    }
  }

  /**
   * Keys are written in the same order as options, and a null list, status or message is passed to
   * its delegate as is.
   */
  override fun toJson(writer: JsonWriter, value_: GetBatchOrderDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("GTS")
    this.nullableListOfBatchGetOrderAdapter.toJson(writer, value_.getOrders)

    writer.name("status")
    this.nullableBooleanAdapter.toJson(writer, value_.status)

    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }
}
