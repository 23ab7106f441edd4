/*
 * Converts the order-details response to and from JSON with Moshi: the "GTS" key holds the list of
 * GetOrder items, alongside "status" and "message". Each key has its own nullable adapter. The
 * list adapter is built for List<GetOrder>, so its elements go through whatever adapter Moshi
 * holds for GetOrder. fromJson records the keys it sees in a bitmask that decides which
 * constructor builds the result.
 */
package com.melviren.android.model.all_products.getorderstails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOrderDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOrderDetails>() {
  /**
   * "GTS" is the JSON name for the getOrders property. Positions 0 to 2 select the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GTS",
      "status", "message")

  private val nullableListOfGetOrderAdapter: JsonAdapter<List<GetOrder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GetOrder::class.java), emptySet(),
      "getOrders")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<GetOrderDetails>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetOrderDetails").append(')') }

  override fun fromJson(reader: JsonReader): GetOrderDetails? {
    var getOrders: List<GetOrder>? = null
    var status: Boolean? = null
    var message: String? = null
    // Bits 0, 1 and 2 stand for GTS, status and message. An explicit JSON null still clears its
    // bit, so that property gets null rather than its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          getOrders = nullableListOfGetOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Three cleared bits (0xfffffff8) means every key was present, and the primary constructor is
    // used. For {"status":true} the mask is 0xfffffffd, with bits 0 and 2 still set, so getOrders
    // and message take their declared defaults through the constructor below.
    if (mask0 == 0xfffffff8.toInt()) {
      return GetOrderDetails(
          getOrders = getOrders,
          status = status,
          message = message
      )
    }
    // Cached after the first lookup, and volatile so other threads see the stored reference. The
    // trailing marker argument is passed as null.
    val localConstructor: Constructor<GetOrderDetails> = this.constructorRef ?:
        GetOrderDetails::class.java.getDeclaredConstructor(List::class.java,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        getOrders,
        status,
        message,
        mask0,
        null
    )
  }

  /**
   * Writes the keys in the order GTS, status, message. A null object throws instead of producing
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GetOrderDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GTS")
    nullableListOfGetOrderAdapter.toJson(writer, value_.getOrders)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
