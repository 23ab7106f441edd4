/*
 * Reads and writes BatchDeliveryCharges as a JSON object through Moshi. fromJson maps keys by
 * index through a fixed name table. It decodes values with one shared nullable Boolean adapter and
 * one shared Float adapter, and tracks which fields arrived in a bitmask that picks the
 * constructor to call. toJson writes the four keys in a fixed order.
 */
package com.melviren.android.model.all_products.deliverycharges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchDeliveryChargesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchDeliveryCharges>() {
  /**
   * selectName returns a key's index in this table, so this order must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "total_distance",
      "total_delivery_charge", "total_task_charge")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "total_distance")

  /**
   * Cached on the first read that lacks a field; volatile makes the stored constructor visible
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<BatchDeliveryCharges>? = null

  /**
   * 42 is the exact result length: 21 prefix characters, 20 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BatchDeliveryCharges").append(')') }

  override fun fromJson(reader: JsonReader): BatchDeliveryCharges {
    var status: Boolean? = null
    var total_distance: Float? = null
    var totalDeliveryCharge: Float? = null
    var totalTaskCharge: Float? = null
    // Bits start set and each key read clears its own; an explicit JSON null still clears it, and
    // a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          total_distance = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          totalDeliveryCharge = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          totalTaskCharge = nullableFloatAdapter.fromJson(reader)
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
    // All four keys seen gives 0xfffffff0; only status seen gives 0xfffffffe, which takes the else
    // branch.
    if (mask0 == 0xfffffff0.toInt()) {
      return BatchDeliveryCharges(
        status = status,
        total_distance = total_distance,
        totalDeliveryCharge = totalDeliveryCharge,
        totalTaskCharge = totalTaskCharge
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The Kotlin defaults constructor takes the values plus the mask and a marker, and uses a
        // parameter's default wherever its mask bit is set.
        constructorRef = BatchDeliveryCharges::class.java.getDeclaredConstructor(
            java.lang.Boolean::class.java, java.lang.Float::class.java,
        java.lang.Float::class.java, java.lang.Float::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER) 
         this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
          status,
      total_distance,
      totalDeliveryCharge,
      totalTaskCharge,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BatchDeliveryCharges?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still pass through the nullable adapters, so whether their keys appear
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("total_distance")
    nullableFloatAdapter.toJson(writer, value_.total_distance)
    writer.name("total_delivery_charge")
    nullableFloatAdapter.toJson(writer, value_.totalDeliveryCharge)
    writer.name("total_task_charge")
    nullableFloatAdapter.toJson(writer, value_.totalTaskCharge)
    writer.endObject()
  }
}
