/*
 * Converts RazorPayDetails to and from JSON with Moshi, reading all ten keys through one shared
 * nullable-String adapter. fromJson records which keys appeared in a bitmask. When all ten
 * appeared, it calls the primary constructor directly. Otherwise it looks up Kotlin's defaults
 * constructor by reflection once, caches it, and passes the mask so absent fields take their
 * defaults. toJson writes the keys in a fixed order.
 */
package com.melviren.android.model.razorpay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RazorPayDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RazorPayDetails>() {

  /**
   * The order of these names fixes the indices that selectName returns, from 0 for id to 9 for
   * created_at. Any reordering must be matched in the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "entity", "amount", "amount_paid", "amount_due",
      "currency", "receipt", "status", "attempts", "created_at")

  /**
   * One adapter serves all ten properties because each one is String?. The "id" argument only
   * labels the property for Moshi's messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Volatile so that a constructor cached by one thread is visible to others. A race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RazorPayDetails>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RazorPayDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): RazorPayDetails? {
    var result: RazorPayDetails? = null
    // Starts with every bit set. Bit n is cleared when the key at options index n is read, so a
    // bit still set marks a field that should take its default.
    var mask0 = -1
    var id: String? = null
    var entity: String? = null
    var amount: String? = null
    var amount_paid: String? = null
    var amount_due: String? = null
    var currency: String? = null
    var receipt: String? = null
    var status: String? = null
    var attempts: String? = null
    var created_at: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for any other key, whose name and
      // value are then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks id as present even when its JSON value was null.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          entity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          amount_paid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          amount_due = nullableStringAdapter.fromJson(reader)
          // 16 is bit 4, which matches options index 4.
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          receipt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          attempts = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          created_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning all ten keys were seen. For example,
    // a payload missing only receipt leaves bit 6 set, giving 0xfffffc40, and takes the reflective
    // path.
    if (mask0 == 0xfffffc00.toInt()) {
      result = RazorPayDetails(
          id = id,
          entity = entity,
          amount = amount,
          amount_paid = amount_paid,
          amount_due = amount_due,
          currency = currency,
          receipt = receipt,
          status = status,
          attempts = attempts,
          created_at = created_at
      )
    } else {
      // Looks up the constructor that takes the ten strings plus an int mask and a marker
      // argument, then stores it in the field so later calls skip the reflection.
      var constructorRef = this.constructorRef ?:
          (RazorPayDetails::class.java.getDeclaredConstructor(java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, java.lang.String::class.java, java.lang.String::class.java,
              java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
          this.constructorRef = it
      }
      // The constructor uses mask0 to substitute defaults for parameters whose bits are still set,
      // and the trailing null fills the marker slot.
      result = constructorRef.newInstance(
          id,
          entity,
          amount,
          amount_paid,
          amount_due,
          currency,
          receipt,
          status,
          attempts,
          created_at,
          mask0,
          null
      )
    }
    // Both branches assign result, so it is non-null here despite the nullable return type.
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RazorPayDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options and under their JSON names, not the Kotlin
    // property names.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("entity")
    nullableStringAdapter.toJson(writer, value_.entity)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("amount_paid")
    nullableStringAdapter.toJson(writer, value_.amount_paid)
    writer.name("amount_due")
    nullableStringAdapter.toJson(writer, value_.amount_due)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("receipt")
    nullableStringAdapter.toJson(writer, value_.receipt)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("attempts")
    nullableStringAdapter.toJson(writer, value_.attempts)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.endObject()
  }
}
