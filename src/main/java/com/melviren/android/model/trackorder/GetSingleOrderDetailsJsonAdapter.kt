/*
 * Converts GetSingleOrderDetails to and from a JSON object with keys "status" and "GTS", handing
 * each value to a nullable adapter taken from the supplied Moshi. fromJson records in a bitmask
 * which keys appeared, then builds the object with the plain constructor or with a
 * default-argument constructor that is looked up once and kept in constructorRef; toJson writes
 * both keys back in a fixed order.
 */
package com.melviren.android.model.trackorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSingleOrderDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSingleOrderDetails>() {
  /**
   * The index order must match the when branches in fromJson: 0 is "status", 1 is "GTS".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "GTS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "status")

  private val nullableTrackSingleGetOrderAdapter: JsonAdapter<TrackSingleGetOrder?> =
      moshi.adapter(TrackSingleGetOrder::class.java, emptySet(), "getOrders")

  @Volatile
  private var constructorRef: Constructor<GetSingleOrderDetails>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetSingleOrderDetails)"

  override fun fromJson(reader: JsonReader): GetSingleOrderDetails {
    var status: Boolean? = null
    var getOrders: TrackSingleGetOrder? = null
    // Starts with every bit set, and each key read clears its bit (status is bit 0, GTS is bit 1),
    // even when the JSON value is null; a repeated key overwrites the value and clears the same
    // bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          getOrders = nullableTrackSingleGetOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields don't break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. With only "status" present the mask is 0xfffffffe,
    // so the else branch passes it to the Kotlin default-argument constructor, where the set bit 1
    // makes getOrders take its default of null.
    return if (mask0 == 0xfffffffc.toInt()) {
      GetSingleOrderDetails(
          status = status,
          getOrders = getOrders)
    } else {
      val localConstructor: Constructor<GetSingleOrderDetails> = this.constructorRef ?:
          GetSingleOrderDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          TrackSingleGetOrder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          status,
          getOrders,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetSingleOrderDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("GTS")
    nullableTrackSingleGetOrderAdapter.toJson(writer, value_.getOrders)
    writer.endObject()
  }
}
